/*
 * Drives a wristband through the inherited protocol object. Most calls write a finished byte frame
 * at once with protocol.writeCommand. Watch-face and heart-rate calls instead put their values in
 * shared fields (action, watchFaceId, the heart-rate settings) and queue a parameterless command
 * on protocol.commandQueue. Step goal, clock format and calibration are also saved to deviceStore
 * preferences before sending. File uploads build the header, checksum and block layout in
 * ReissueDataHolder before protocol.startUpload. The static instance and LocalBinder give callers
 * the running service.
 */
package com.melrenia.zhbraceletsdk.service;

import android.annotation.SuppressLint;
import android.bluetooth.BluetoothGatt;
import android.bluetooth.BluetoothGattCharacteristic;
import android.bluetooth.BluetoothGattService;
import android.content.Intent;
import android.content.SharedPreferences;
import android.os.Binder;
import android.os.IBinder;

import bracelet.bean.MusicInfo;
import health.device.sdk.model.DeviceParamCommand;
import health.device.sdk.model.SettingsCommand;
import health.callback.EmptyCallbackAdapter;
import health.callback.ModeTag;
import health.callback.PaceTag;
import health.callback.RangeCallback;
import health.callback.ReportTag;
import health.callback.UploadTag;
import bracelet.service.BleLog;
import bracelet.service.BleProtocol;
import com.zaldevel.ble.BleUuids;
import bracelet.service.BraceletService;
import app.ble.util.ByteUtils;
import app.bracelet.sdk.service.CrcTable;
import app.bracelet.sdk.service.DelayedSyncRunnable;
import bracelet.service.ReissueDataHolder;
import app.util.AppUtils;
import app.device.util.CommonUtils;

import java.nio.charset.StandardCharsets;
import java.text.SimpleDateFormat;
import java.util.Date;
import java.util.Locale;
import java.util.TimeZone;

import org.json.JSONException;
import org.json.JSONObject;

@SuppressLint("DefaultLocale")
public class ZhBraceletService extends BraceletService {

	/**
	 * Set in onCreate, so it stays null until the service is created, and a later creation
	 * replaces it.
	 */
	public static ZhBraceletService instance;
	/**
	 * Returned by onBind. Its service field points back to this instance.
	 */
	public final ZhBraceletService.LocalBinder binder2 = new ZhBraceletService.LocalBinder();

	@SuppressWarnings("static-access")
	@Override
	public void onCreate() {
		super.onCreate();
		this.instance = this;
	}

	public boolean isBound(String data){
		BleLog.log("ZhBraceletService.class", "beBind data = " + data);
		// Takes element 1 of the split string, reads it as hex and tests bit index 0 of byte 3.
		// Any exception while parsing, such as too few elements or bytes, returns false.
		try {
			String datas[] = data.split("");
			byte uid[] = CommonUtils.hexStringToBytes(datas[1]);
			int bit[] = CommonUtils.byteToBits(uid[3]);
			return bit[0] == 1;
		} catch (Exception e) {
			e.printStackTrace();
			return false;
		}
	}

	public void addSimplePerformerListenerLis(EmptyCallbackAdapter internalLis){
		BleLog.log("ZhBraceletService.class", "addSimplePerformerListenerLis");
		// The contains check keeps each listener registered at most once, however often it is
		// added.
		if(!protocol.listeners.contains(internalLis)){
			protocol.listeners.add(internalLis);
		}
	}

	public void removeSimplePerformerListenerLis(EmptyCallbackAdapter internalLis){
		BleLog.log("ZhBraceletService.class", "removeSimplePerformerListenerLis");
		if(protocol.listeners.contains(internalLis)){
			protocol.listeners.remove(internalLis);
		}
	}
	public static PaceTag sdkState;
	public static ModeTag onWatchStatusTimeOut(){
		return syncCallback;
	}

	public void deleteDeviceWatchFace(String watchFaceId){
		BleLog.log("ZhBraceletService.class", "deleteDeviceWatchFace watchFaceId = " + watchFaceId);
		// Both watch-face calls queue the same command and differ only in the action string. The
		// id reaches the band through this field, not through the queued command.
		this.watchFaceId = watchFaceId;
		action = "APP_DELETE_DEVICE_WATCH_FACE";
		protocol.commandQueue.add(protocol.buildSimpleCommand(1));
	}

	public void setDeviceWatchFace(String watchFaceId){
		BleLog.log("ZhBraceletService.class", "setDeviceWatchFace watchFaceId = " + watchFaceId);
		this.watchFaceId = watchFaceId;
		action = "APP_SET_DEVICE_WATCH_FACE";
		protocol.commandQueue.add(protocol.buildSimpleCommand(1));
	}

	public void sendStepGoal(int stepGoal) {
		AppUtils.logDebugInt("setUserTargetStep step = ",stepGoal,"ZhBraceletService.class");
		// The goal is stored before the frame is built, so the preference changes whenever this
		// method is called.
		AppUtils.saveIntPreference(deviceStore,"step_target",stepGoal);

		// In every fixed frame built here, byte 3 equals the frame length minus 8 and byte 12 the
		// length minus 13. Here that is 9 and 4 for 17 bytes. Keep both in step when a frame
		// changes size.
		byte[] bytes = new byte[17];
		bytes[0] = (byte) 0xAB;
		bytes[3] = 9;
		bytes[8] = 1;
		bytes[10] = 3;
		bytes[12] = 4;
		// step goal, big-endian
		bytes[13] = (byte) (stepGoal >> 24);
		// Example: 10000 is 0x00002710, so bytes 13 to 16 become 00 00 27 10.
		bytes[14] = (byte) ((0xff0000 & stepGoal) >> 16);
		bytes[15] = (byte) ((0xff00 & stepGoal) >> 8);
		bytes[16] = (byte) (stepGoal & 0xff);
		protocol.writeCommand(bytes);
	}
	public void setBindListener(ReportTag listener){
		BleLog.log("ZhBraceletService.class", "setBindListener");
		bindListener = listener;
	}
	public void setCustomizedBindDeviceListener(UploadTag listener){
		BleLog.log("ZhBraceletService.class", "setCustomizedBindDeviceListener");
		customizedBindListener = listener;
	}

	public void setCustomerBindDevice(String id){
		BleLog.log("ZhBraceletService.class", "setCustomerBindDevice = id = " + id);
		byte[] idBytes = id.getBytes(StandardCharsets.UTF_8);
		int length = idBytes.length;
		// Example: id "abc" gives the payload {1, 3, 'a', 'b', 'c'} before extended-command
		// framing.
		byte[] bytes = new byte[length + 2];
		bytes[0] = 1;
		// The length is cast to one byte, so only ids of up to 255 UTF-8 bytes keep an exact
		// length here.
		bytes[1] = (byte) length;
		System.arraycopy(idBytes, 0, bytes, 2, idBytes.length);
		protocol.writeCommand(ByteUtils.buildExtendedCommand(bytes, (byte) 1, 17));
	}

	/**
	 * Sets the band's clock to the phone's: a named request with the local time
	 * (yyyy-MM-dd HH:mm:ss) and the time zone's offset in minutes.
	 */
	public void setDeviceTime(){
		JSONObject json = new JSONObject();
		try {
			json.put("request", "APP_REQUEST_SET_TIME");
			json.put("time", new SimpleDateFormat("yyyy-MM-dd HH:mm:ss", Locale.US).format(new Date()));
			// getOffset uses the current instant, so daylight saving is included. Example:
			// UTC+5:30 is 19800000 ms, which divided by 60000 gives 330.
			json.put("zoneOffset", TimeZone.getDefault().getOffset(System.currentTimeMillis()) / 60000);
		} catch (JSONException e) {
			// A JSONException is rethrown unchecked, so callers never see a checked exception.
			throw new IllegalStateException(e);
		}
		BleLog.log("ZhBraceletService.class", "setDeviceTime " + json);
		protocol.writeCommand(BleProtocol.buildFrame(json.toString().getBytes(StandardCharsets.UTF_8), 1, BleProtocol.NAMED_REQUEST, false));
	}

	public void setGoal(int type, int data){
		BleLog.log("ZhBraceletService.class", "setGoal type = " + type + " data = " + data);
		protocol.writeCommand(ByteUtils.buildCommand(new byte[]{}, (byte) 1, 111));
	}
	public void setAuxiliaryExercise(int command, int distance, int speed){
		BleLog.log("ZhBraceletService.class", "setAuxiliaryExercise command = " + command + " distance = " + distance + " speed = " + speed);
		byte[] bytes = null;
		// Commands 0 and 1 send their own value as a one-byte payload, and 2 sends an empty
		// payload. Any other value passes a null payload. Distance and speed appear only in the
		// log line.
		if (command != 0 && command != 1) {
			if (command == 2) {
				bytes = new byte[]{};
			}
		} else {
			bytes = new byte[]{(byte) command};
		}
		protocol.writeCommand(ByteUtils.buildExtendedCommand(bytes, (byte) 1, 16));
	}
	public void sendSwitchState(SettingsCommand switchInfo){
		BleLog.log("ZhBraceletService.class", "setSwitchState mSwitchInfo = " + switchInfo.toString());
		boolean switchBit7 = switchInfo.switchBit7;
		boolean switchBit6 = switchInfo.switchBit6;
		boolean switchBit5 = switchInfo.switchBit5;
		boolean switchBit1 = switchInfo.switchBit1;
		boolean switchBit2 = switchInfo.switchBit2;
		byte[] bytes = new byte[14];
		// Each set switch adds its own bit: bit7 is 0x80, bit6 0x40, bit5 0x20, bit2 0x04 and bit1
		// 0x02. Example: bit7 and bit1 alone give 0x82.
		int flags = 0;
		bytes[0] = (byte) 0xAB;
		bytes[3] = 6;
		bytes[8] = 1;
		bytes[10] = 30;
		bytes[12] = 1;
		if (switchBit7) {
			flags = 128;
		}
		if (switchBit6) {
			flags |= 0x40;
		}
		if (switchBit5) {
			flags |= 0x20;
		}
		if (switchBit2) {
			flags |= 4;
		}
		bytes[13] = (byte) (switchBit1 ? flags | 2 : flags);
		protocol.writeCommand(bytes);
	}
	/**
	 * Set the heart rate monitor
	 *
	 * @param enabled
	 *            enabel or disable
	 * @param warning  open the warning
	 * @param alertThreshold  Feed back after the heart rate threshold
	 */
	public void setHeartRateMonitor(boolean enabled, boolean warning, int alertThreshold){
		BleLog.log("ZhBraceletService.class", "setHeartRateMonitor isOpen = " + enabled + " isWarning = " + warning + " warningValue = " + alertThreshold);
		// The queued command takes no arguments, so these settings travel only through the fields
		// set here, next to action. Another call before it is sent overwrites them.
		action = "APP_SET_HEART_RATE_MONITOR";
		heartRateMonitorOpen= enabled ;
		warningValue = alertThreshold;
		warningEnabled = warning ;
		protocol.commandQueue.add(protocol.buildSimpleCommand(1));
	}
	/**
	 * Set the 24-hour system or 12-hour system
	 *
	 * @param timeFormat
	 *            time format flag
	 */
	public void setTimeFormat(boolean timeFormat){
		BleLog.log("ZhBraceletService.class", "setTimeFormat time = " + timeFormat);
		SharedPreferences.Editor colockType = deviceStore.getPreferences().edit();
		colockType.putBoolean("colock_type", timeFormat);
		// commit writes synchronously, so the clock format is stored before the frame is written.
		colockType.commit();
		byte[] bytes = new byte[14];
		bytes[0] = (byte) 0xAB;
		bytes[3] = 6;
		bytes[8] = 1;
		bytes[10] = 9;
		bytes[12] = 1;
		bytes[13] = (byte) (timeFormat ? 1 : 0);
		protocol.writeCommand(bytes);
	}

	public void onAGpsTimeOut(){
		BleLog.log("ZhBraceletService.class", "factorySetting");
		//恢复出厂设置
		protocol.pendingPackets.add(0,new byte[]{(byte) 0xAB, 0X00, 0X00, 0X05,0X00, 0X00, 0X00, 0X00, 0X01,(byte) 0X80, 0X06, 0X00, 0X00});
	}

	public void setTarget(int type, int target){
		BleLog.log("ZhBraceletService.class", "setTarget type = " + type + " target = " + target);
		protocol.writeCommand(ByteUtils.buildCommand(new byte[]{}, (byte) 1, 111));
	}


	public void startUploadBigData(String type, byte[] fileBytes, RangeCallback listener){
		BleLog.log("ZhBraceletService.class", "startUploadBigData fileByte = " + fileBytes.length);
		// The listener is stored even when the lookups below fail and no upload starts.
		protocol.uploadListener = listener;
		BluetoothGatt gatt = protocol.gatt;
		// If the GATT connection, upload service or characteristic is missing, the method returns
		// without sending anything.
		if (gatt != null) {
			BluetoothGattService service = gatt.getService(BleUuids.UPLOAD_SERVICE_UUID);
			if (service != null) {
				BluetoothGattCharacteristic characteristic = service.getCharacteristic(BleUuids.UPLOAD_CHARACTERISTIC_UUID);
				protocol.uploadCharacteristic = characteristic;
				if (characteristic != null) {
					// Write type 1 is BluetoothGattCharacteristic.WRITE_TYPE_NO_RESPONSE.
					characteristic.setWriteType(1);
					protocol.uploadStartTime = System.currentTimeMillis();
					protocol.uploadBlockIndex = 0;
					protocol.uploadPacketIndex = 0;
					ReissueDataHolder holder = ReissueDataHolder.getInstance();
					int packetLength = BleProtocol.packetLength;
					// The first packet of each block carries 6 bytes less than packetLength, and
					// the packets after it carry 2 bytes less.
					int firstPayload = packetLength - 6;
					holder.firstPacketSize = firstPayload;
					byte[] header = new byte[22];
					header[0] = 0;
					// The type code in header byte 1 is 16 for "watch" (any case), 1 for the empty
					// string and 32 for anything else.
					if ("watch".equalsIgnoreCase(type)) {
						header[1] = 16;
					} else if ("".equalsIgnoreCase(type)) {
						header[1] = 1;
					} else {
						header[1] = 32;
					}
					for (int i = 0; i < 16; i++) {
						header[i + 2] = 0;
					}
					// file length, little-endian
					header[18] = (byte) (fileBytes.length & 0xff);
					header[19] = (byte) (fileBytes.length >> 8 & 0xff);
					header[20] = (byte) (fileBytes.length >> 16 & 0xff);
					header[21] = (byte) (fileBytes.length >> 24 & 0xff);
					int contentLength = fileBytes.length + 22;
					byte[] content = new byte[contentLength];
					System.arraycopy(header, 0, content, 0, 22);
					System.arraycopy(fileBytes, 0, content, 22, fileBytes.length);
					// table-driven checksum over header and file
					int crc = -1;
					for (int i = 0; i < contentLength; i++) {
						byte b = content[i];
						crc = CrcTable.TABLE[(crc ^ b) & 0xff] ^ crc >>> 8;
					}
					int checksum = ~crc;
					// The checksum is appended low byte first.
					byte[] checksumBytes = {(byte) checksum, (byte) (checksum >> 8), (byte) (checksum >> 16), (byte) (checksum >> 24)};
					int totalLength = fileBytes.length + 22 + 4;
					// holder.data is what gets uploaded: header, file, then checksum. content is
					// only used to compute the checksum.
					byte[] data = holder.data = new byte[totalLength];
					holder.totalLength = totalLength;
					System.arraycopy(header, 0, data, 0, 22);
					System.arraycopy(fileBytes, 0, holder.data, 22, fileBytes.length);
					System.arraycopy(checksumBytes, 0, holder.data, 22 + fileBytes.length, 4);
					// Example with packetLength 20: 200 packets per block, first payload 14,
					// others 18, so the block size is 199 * 18 + 14 = 3596.
					int followingPackets = (holder.packetsPerBlock = 4000 / packetLength) - 1;
					int payload = packetLength - 2;
					int blockSize = followingPackets * payload + firstPayload;
					holder.blockSize = blockSize;
					int total = holder.totalLength;
					int remainder = total % blockSize;
					int blockCount = total / blockSize;
					// Rounds up. A 5000-byte file gives 5026 total bytes, remainder 1430, so 2
					// blocks.
					if (remainder != 0) {
						blockCount++;
					}
					holder.blockCount = blockCount;
					// Continuing the example, the last block holds 1430 bytes. 1430 - 14 = 1416 =
					// 78 * 18 + 12, so it needs 78 + 1 + 1 = 80 packets.
					int lastBlockSize = holder.data.length - (blockCount - 1) * holder.blockSize;
					if (lastBlockSize <= firstPayload) {
						holder.lastBlockPacketCount = 1;
					} else {
						int rest = lastBlockSize - firstPayload;
						int fullPackets = rest / payload;
						int leftover = rest % payload;
						int packets = fullPackets + 1;
						holder.lastBlockPacketCount = leftover != 0 ? packets + 1 : packets;
					}
					protocol.startUpload();
				}
			}
		}
	}

	public void syncMusicInfo(MusicInfo musicInfo){
		BleLog.log("ZhBraceletService.class", "syncMusicInfo mMusicInfo = " + musicInfo.toString());
		String title = musicInfo.title;
		// getBytes uses the platform default charset. A null or empty title adds no bytes.
		byte[] titleBytes = (title != null && !title.equals("") ? musicInfo.title : "").getBytes();
		byte[] bytes = new byte[titleBytes.length + 16];
		int i = 0;
		bytes[0] = (byte) 0xAB;
		// The 3 added in bytes 3 and 12 covers the two volume bytes and the state byte. Example:
		// title "ab" gives an 18-byte frame with byte 3 = 10 and byte 12 = 5.
		bytes[3] = (byte) (titleBytes.length + 5 + 3);
		bytes[8] = 1;
		bytes[9] = (byte) 0x80;
		bytes[10] = 85;
		bytes[12] = (byte) (titleBytes.length + 3);
		int progress = musicInfo.volume;
		// A volume outside 0 to 10000 is sent as 0xFFFF, and a state outside 0 to 1 as 0xFF,
		// below.
		if (progress >= 0 && progress <= 10000) {
			bytes[13] = (byte) ((0xff00 & progress) >> 8);
			bytes[14] = (byte) (progress & 0xff);
		} else {
			bytes[13] = -1;
			bytes[14] = -1;
		}
		int playState = musicInfo.state;
		if (playState >= 0 && playState <= 1) {
			bytes[15] = (byte) (playState & 0xff);
		} else {
			bytes[15] = -1;
		}
		for (; i < titleBytes.length; i++) {
			bytes[i + 16] = titleBytes[i];
		}
		protocol.writeCommand(bytes);
	}
	public void bindDevice(int type){
		AppUtils.logDebugInt("bindDevice type = ", type, "ZhBraceletService.class");
		protocol.writeCommand(ByteUtils.buildCommand(new byte[]{(byte) type}, (byte) 1, 108));
	}
	public void setUserCalibration(DeviceParamCommand calibration){
		BleLog.log("ZhBraceletService.class", "setUserCalibration mUserCalibration = " + calibration.toString());
		// The raw values are stored and kept on protocol. Only the frame copy is clamped, and the
		// diastolic value is never put in the frame.
		AppUtils.saveIntPreference(deviceStore, "user_calibration_hr", calibration.heartRate);
		AppUtils.saveIntPreference(deviceStore, "user_calibration_sbp", calibration.systolicPressure);
		AppUtils.saveIntPreference(deviceStore, "user_calibration_dbp", calibration.diastolicPressure);
		protocol.userCalibration = calibration;
		int systolic = calibration.systolicPressure;
		int heartRate = calibration.heartRate;
		// Clamped to 0 to 250 so each fits one unsigned byte. Example: 300 becomes 250, and -5
		// becomes 0.
		if (systolic > 250) {
			systolic = 250;
		} else if (systolic <= 0) {
			systolic = 0;
		}
		if (heartRate > 250) {
			heartRate = 250;
		} else if (heartRate <= 0) {
			heartRate = 0;
		}
		byte[] bytes = new byte[15];
		bytes[0] = (byte) 0xAB;
		bytes[3] = 7;
		bytes[8] = 1;
		bytes[10] = 31;
		bytes[12] = 2;
		bytes[13] = (byte) systolic;
		bytes[14] = (byte) heartRate;
		protocol.writeCommand(bytes);
	}

	public void onOtaPrepareTimeOut(){
		BleLog.log("ZhBraceletService.class", "syncTime");
		String zone = new SimpleDateFormat("", Locale.getDefault()).format(new Date());
		// Only a string longer than 4 characters is parsed, read as a sign, two hour digits, then
		// minutes from index 3.
		if (zone.length() > 4) {
			// time zone offset in quarter hours
			int offset = 0;
			try {
				int minutes = Integer.parseInt(zone.substring(3));
				String sign = zone.substring(0, 1);
				// The offset is counted in quarter hours. Example: "+0530" gives 5 * 4 + 30 * 4 /
				// 60 = 22, and "-0530" gives -22.
				offset = Integer.parseInt(zone.substring(1, 3)) * 4 + minutes * 4 / 60;
				if (!sign.equalsIgnoreCase("+")) {
					offset = -offset;
				}
			} catch (Exception e) {
				e.printStackTrace();
			}
			protocol.writeCommand(ByteUtils.buildCommand(new byte[]{(byte) offset}, (byte) 1, 105));
		}
		// The delayed runnable is posted 200 ms later whether or not the offset frame was sent.
		protocol.mainHandler.postDelayed(new DelayedSyncRunnable(protocol),200L);
	}

	public void connectDevice(String address){
		BleLog.log("ZhBraceletService.class", "connectDevice = " + address);
		// The address is stored and the timeout count reset even when the address is null. Only a
		// non-null address starts a connection.
		deviceStore.setDeviceAddress(address);
		timeOutNum = 0;
		if(address!=null) connectDevice();
		else BleLog.log("ZhBraceletService.class", "connectDevice = null");
	}
	/**
	 * 解绑手环
	 */
	@Override
	public void disconnectDevice(){
		BleLog.log("ZhBraceletService.class", "disconnectDevice");
		// The stored address is cleared first, even when there is no GATT connection to close.
		deviceStore.setDeviceAddress("");
		if (bluetoothGatt != null) {
			bluetoothGatt.disconnect();
		}
	}
	/**
	 * 当与手环连接成功后，判断在线
	 */
	@Override
	public boolean isConnected(){
		BleLog.log("ZhBraceletService.class", "getBleConnectState");
		return connected;
	}

	// 当activity和service相互绑定的时候
	@Override
	public IBinder onBind(Intent intent) {
		// Clients that bind receive LocalBinder and reach the running instance through its service
		// field.
		return binder2;
	}
	// 当activity和service相互解绑的时候
	@Override
	public boolean onUnbind(Intent intent) {
		return super.onUnbind(intent);
	}

	/**
	 * Its service field is fixed to the enclosing instance when the binder is created.
	 */
	public class LocalBinder extends Binder {
		public final ZhBraceletService service = ZhBraceletService.this;
	}
}
