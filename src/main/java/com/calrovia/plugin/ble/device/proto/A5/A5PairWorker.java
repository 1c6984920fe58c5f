/*
 * Runs one pairing session with an A5-protocol device as a fixed queue of protocol actions: read
 * device info, disable and then enable notifications, answer the device's auth request, check a
 * random code, send the pair confirmation and report the result. GATT completion callbacks and
 * decoded device packets (through analyzeDataPacket) move currentWorkingflow forward. App answers
 * arriving through postPushMessage resume the steps that wait for the user. Each of those waiting
 * steps first checks currentWorkingflow, so an answer that arrives at the wrong step is logged or
 * ignored. Results go back to the app as LSDevicePairSetting objects through callbackDeviceData,
 * and onDisconnect supplies result -1 only if no result code was reported on the link.
 */
package com.calrovia.plugin.ble.device.proto.A5;

import android.annotation.SuppressLint;
import android.bluetooth.BluetoothGatt;
import android.bluetooth.BluetoothGattCharacteristic;
import android.content.Context;
import android.os.Handler;
import android.os.Message;
import android.util.Log;

import app.util.AppUtils;

import com.calrovia.plugin.ble.data.LSConnectState;
import com.calrovia.plugin.ble.data.LSDeviceInfo;
import com.calrovia.plugin.ble.data.LSDevicePairSetting;
import com.calrovia.plugin.ble.data.LSPairCommand;
import com.calrovia.plugin.ble.data.LSProtocolType;
import com.calrovia.plugin.ble.data.tracker.ATDataProfile;
import com.calrovia.plugin.ble.data.tracker.ATDeviceData;
import com.calrovia.plugin.ble.data.tracker.ATLoginInfo;
import com.calrovia.ble.bean.PairedConfirmInfo;
import com.calrovia.plugin.ble.data.tracker.ATPairConfirmRequest;
import com.calrovia.ble.bean.constant.PairedConfirmState;
import com.calrovia.plugin.ble.data.tracker.ATUserInfo;
import com.calrovia.plugin.ble.data.tracker.setting.ATStatusControlSetting;
import com.calrovia.plugin.ble.device.logic.push.PushMessage;
import com.calrovia.plugin.ble.device.proto.A5.parser.A5CommandBuilder;
import com.calrovia.plugin.ble.device.proto.A5.parser.A5ProtoDecoder;
import com.calrovia.plugin.ble.device.proto.BaseProtocolWorker;
import com.calrovia.plugin.ble.device.proto.GattUuids;
import com.calrovia.plugin.ble.device.proto.ProtoAction;
import com.calrovia.plugin.ble.device.proto.ProtoDecoderListener;
import com.calrovia.plugin.ble.device.proto.ProtoMessage;
import com.calrovia.plugin.ble.device.proto.ProtoPacket;
import com.calrovia.plugin.ble.device.proto.ProtocolRegistry;
import com.calrovia.plugin.ble.device.proto.ProtoCodec;
import com.calrovia.plugin.ble.link.gatt.CancelReason;
import com.calrovia.plugin.ble.link.gatt.CharacteristicAction;
import com.calrovia.plugin.ble.link.gatt.ConnectState;
import com.calrovia.plugin.ble.link.gatt.GattConfig;
import com.calrovia.plugin.ble.link.gatt.GattEvent;
import com.calrovia.plugin.ble.link.gatt.GattService;
import com.calrovia.plugin.ble.link.gatt.GattWriteResult;
import com.calrovia.plugin.ble.link.gatt.GattConnection;
import com.calrovia.plugin.ble.link.log.GeneralLogInfo;
import com.calrovia.plugin.ble.link.log.LogType;
import com.calrovia.ble.parser.ByteUtils;
import com.calrovia.plugin.ble.utils.CharacteristicUtils;

import java.util.ArrayList;
import java.util.LinkedList;
import java.util.List;
import java.util.Queue;
import java.util.UUID;

/**
 * Per-device pairing worker whose progress lives in currentWorkingflow and the fields below;
 * onConnected resets them, so each new link starts pairing from a clean state.
 */
public class A5PairWorker extends BaseProtocolWorker {
	/**
	 * Login data handed to the app with the PairRequest callback once notifications are enabled;
	 * this class only reads it.
	 */
	public ATLoginInfo loginInfo;
	public ProtoCodec mDecoder;
	/**
	 * deviceRandom and userRandom start as different texts ("0" and "N"), so a random check that
	 * runs before both are filled in reports failure.
	 */
	public String deviceRandom = "0";
	public String userRandom = "N";
	/**
	 * Set only by setPairingConfirm from the app's answer; it decides whether
	 * WRITE_PAIR_CONFIRM_RESULT sends the confirm or cancels with code 2, and whether the final
	 * result is 0 or -1.
	 */
	public boolean userPairConfirmSuccess = false;
	/**
	 * Lets onDisconnect tell whether a result code already went out on this link, so it does not
	 * add a second -1.
	 */
	private boolean isPairResultReported = false;
	/**
	 * EnableDone moves on toward the auth step only while this is true; onConnected clears it.
	 */
	public boolean isLoginSuccess;
	/**
	 * Its serial number is echoed in every reply frame, so it must be non-null before the auth,
	 * random-check or confirm step runs.
	 */
	public ProtoPacket currentDataPackage;
	public A5PairWorker(String device) {
		super(device);
	}
	
	/**
	 * Resets per-connection state, then either reports a plain connection for an unknown service
	 * or builds the pairing queue and runs its first action. decodeListener is already set when
	 * the decoder is built, because field initializers run before the constructor body.
	 */
	@Override
	public void onConnected(GattConnection gattConnection,GattService bluetoothGattService,int connectionState){
		super.onConnected(gattConnection, bluetoothGattService, connectionState);
		mDeviceInfo = (LSDeviceInfo) gattConnection.getDeviceInfo();
		updateDeviceConnectState(LSConnectState.ConnectSuccess);
		this.isLoginSuccess = false; 
		this.currentCmdVersion = null;
		this.isSetNotifyDone = false;
		mDecoder = new A5ProtoDecoder(mDeviceAddress, decodeListener);
		userPairConfirmSuccess = false;
		isPairResultReported = false;
		LSProtocolType protoType = ProtocolRegistry.getInstance().getProtocolType(bluetoothGattService.getServiceUuid());
		// An unknown service still reports ConnectSuccess but starts no pairing step, so the app
		// sees a connection that never produces pairing callbacks.
		if(protoType==LSProtocolType.Unknown) {
			String logmsg = AppUtils.concatStrings("failed to parse protocol,undefined service = ",
					(bluetoothGattService.getServiceUuid()==null)?"null":bluetoothGattService.getServiceUuid().toString());
			GeneralLogInfo logMessage = this.getGeneralLogInfo(mDeviceAddress, logmsg, LogType.Warning_Message,null, true);
			this.printLogMessage(logMessage);
			callbackConnectState(ConnectState.ConnectSuccess);
			return;
		}
		// The characteristic queue built for this protocol type replaces the service's list; the
		// disable and enable steps later read their targets from it.
		Queue currentCharacteristics = CharacteristicUtils.buildCharacteristicQueue(bluetoothGattService.getCharacteristics(),protoType);
		mDeviceGattService.setCharacteristics(currentCharacteristics);
		
		String logmsg = "protocol=" + protoType + "; characteristics{"+CharacteristicUtils.describeCharacteristics(currentCharacteristics)+"}";
		GeneralLogInfo logMessage = this.getGeneralLogInfo(mDeviceAddress, logmsg, LogType.Data_Parse,null, true);
		printLogMessage(logMessage);
		mDeviceInfo.setProtocolType(protoType.toString());
		currentProtocolMessageQueue = createPairMsgQueue();
		// The first action (READ_DEVICE_INFO) is removed and run here; later actions come from
		// getNextWorkingflow in the GATT and packet callbacks.
		currentProtocolMessage = (ProtoMessage) currentProtocolMessageQueue.remove();		
		currentWorkingflow = currentProtocolMessage.getAction();
		handleProtocolWorkingflow(currentWorkingflow);
	}

	/**
	 * 解析数据串口命令
	 * 
	 * @param dataPackage
	 */
	final void analyzeDataPacket(ProtoPacket dataPackage) {
		// The command is hex text, so "7B" parses to 123 (device random) and "E3" to 227
		// (pair-confirm status); any other command is ignored here.
		int cmdTag = Integer.parseInt(dataPackage.getPacketCommand(), 16);
		LSDevicePairSetting pairSetting = null;
		if (cmdTag == 123) {
			// The random is the hex text after the first six characters of the frame type, passed
			// through a hex-to-bytes-to-hex round trip.
			deviceRandom = ByteUtils.bytesToHex(ByteUtils.hexToBytes(dataPackage.getFrameType().substring(6)));
			// A random is accepted only right after the auth response was written; at any other
			// step pairing is cancelled with result -1.
			if(currentWorkingflow == ProtoAction.WRITE_AUTH_RESPONSE) {
				currentWorkingflow = getNextWorkingflow();
				String logmsg = AppUtils.newBuilderString("random number=").append(deviceRandom).append("; pairMode=")
						.append(this.getCurrentDevice().getPairMode()).append(", action=").append(currentWorkingflow).toString();
				GeneralLogInfo logMessage = this.getGeneralLogInfo(mDeviceAddress, logmsg, LogType.Pair_Results,null, true);
				this.printLogMessage(logMessage);
				// In pair mode 5 the device's own random is passed to setPairingRandom, so when
				// the step is WRITE_RANDOM_NUMBER_CHECK_RESULT the check compares it with itself
				// and passes without user input.
				if(getCurrentDevice().getPairMode()==5){
					setPairingRandom(deviceRandom);
				}else{
					// Other modes ask the app for the code; its answer comes back through
					// postPushMessage as RandomCodeConfirm with a String.
					pairSetting = new LSDevicePairSetting(mDeviceAddress);
					pairSetting.setPairCmd(LSPairCommand.RandomCodeConfirm);
					pairSetting.setObj(deviceRandom);
					this.callbackDeviceData(pairSetting);
				}
			}else {
				String logmsg = AppUtils.newBuilderString("pairing exception,cancel").append(currentWorkingflow).toString();
				GeneralLogInfo logMessage = this.getGeneralLogInfo(mDeviceAddress, logmsg, LogType.Warning_Message,null, true);
				this.printLogMessage(logMessage);
				this.cancelDeviceConnected(CancelReason.Cancel,-1);
			}
		} else if (cmdTag == 227) {
			ATDeviceData deviceData = ATDataProfile.parseData(dataPackage.getContentData(), mDeviceAddress);
			String logmsg = AppUtils.newBuilderString("#").append(deviceData.toString())
					.append(", action=").append(currentWorkingflow).toString();
			GeneralLogInfo logMessage = this.getGeneralLogInfo(mDeviceAddress, logmsg, LogType.Data_Parse,null, true);
			this.printLogMessage(logMessage);
			// Data that is not an ATPairConfirmRequest keeps status 0 and is treated as a
			// successful request.
			int statusCode = 0;
			if (deviceData instanceof ATPairConfirmRequest) {
				ATPairConfirmRequest deviceInfo = (ATPairConfirmRequest) deviceData;
				statusCode = deviceInfo.getStatus();
			}
			if (currentWorkingflow == ProtoAction.WRITE_RANDOM_NUMBER_CHECK_RESULT) {
				// The returned action is not used here.
				getNextWorkingflow();
			}
			// Status 0 asks the app to confirm pairing; any other status ends pairing with result
			// code 15.
			if (statusCode == 0) {
				pairSetting = new LSDevicePairSetting(mDeviceAddress);
				pairSetting.setObj(null);
				pairSetting.setPairCmd(LSPairCommand.PairConfirm);
				callbackDeviceData(pairSetting);
			} else {
				this.cancelDeviceConnected(CancelReason.Cancel,15);
			}
		}
	}

	/**
	 * @Title: callbackDevicePairedResults
	 * @Description: 回调配对结果
	 */
	private void callbackDevicePairedResults(int resultCode) {
		this.cancelTaskTimeout();
		isPairResultReported = true;
		LSDevicePairSetting pairSetting = new LSDevicePairSetting(mDeviceAddress);
		pairSetting.setObj(resultCode);
		pairSetting.setPairCmd(LSPairCommand.PairResults);
		pairSetting.setDevice(this.mDeviceInfo);
		this.callbackDeviceData(pairSetting);
	}

	@SuppressLint("NewApi")
	private void cancelDeviceConnected(CancelReason cancelReason,int resultCode) {
		callbackDevicePairedResults(resultCode);
		this.cancelDeviceConnected(cancelReason);
	}
	
	/**
	 * Fixed step order; each step ends with a GATT callback, a device packet or an app answer, and
	 * that handler starts the next step.
	 */
	private Queue<ProtoMessage> createPairMsgQueue(){
		Queue<ProtoMessage> msgQueue = new LinkedList<ProtoMessage>();
		ProtoMessage readdeviceinfo = new ProtoMessage(ProtoAction.READ_DEVICE_INFO);
		ProtoMessage disable = new ProtoMessage(ProtoAction.DISABLE_CHARACTERISTIC);
		ProtoMessage enable = new ProtoMessage(ProtoAction.ENABLE_CHARACTERISTIC);
		ProtoMessage writeauthrsp = new ProtoMessage(ProtoAction.WRITE_AUTH_RESPONSE);
		ProtoMessage writerandom = new ProtoMessage(ProtoAction.WRITE_RANDOM_NUMBER_CHECK_RESULT);
		ProtoMessage writepairconfirm = new ProtoMessage(ProtoAction.WRITE_PAIR_CONFIRM_RESULT);
		ProtoMessage paircompleted = new ProtoMessage(ProtoAction.PROCESSING_PAIRED_RESULTS);
		ProtoMessage pairdisconnect = new ProtoMessage(ProtoAction.WRITE_DISCONNECT);
		msgQueue.add(readdeviceinfo);
		msgQueue.add(disable);
		msgQueue.add(enable);
		msgQueue.add(writeauthrsp);
		msgQueue.add(writerandom);
		msgQueue.add(writepairconfirm);
		msgQueue.add(paircompleted);
		msgQueue.add(pairdisconnect);
		return msgQueue;
	}
	
    /**
     * Runs one action: most branches start a GATT read, notify change or write whose completion
     * callback advances the flow, while the user-gated steps are re-entered from the setPairing
     * methods; a null or unmatched action is only logged.
     */
    private void handleProtocolWorkingflow(ProtoAction protocolStatus) {
		GeneralLogInfo logMessage = null;
		if(protocolStatus != null) {
			if(protocolStatus == ProtoAction.READ_DEVICE_INFO) {
				List<String> deviceinfo = new ArrayList<String>();
				// 2A28 is the standard Bluetooth Software Revision String characteristic; ReadDone
				// for it advances to the disable step.
				deviceinfo.add("2A28");
				this.readCharacteristic(deviceinfo);
			}else if(protocolStatus == ProtoAction.RESET_MTU) {
				// RESET_MTU does no GATT work and runs the following action at once.
				this.handleProtocolWorkingflow(this.getNextWorkingflow());
			}else if(protocolStatus == ProtoAction.DISABLE_CHARACTERISTIC) {
				List<String> notify = new ArrayList<String>();
				// Only A501 is disabled; DisableDone then advances to the enable step.
				notify.add("A501");
				this.disableCharacteristic(notify,  this.mDeviceGattService.getCharacteristics());
			}else if(protocolStatus == ProtoAction.ENABLE_CHARACTERISTIC) {
				this.enableCharacteristic(null, this.mDeviceGattService.getCharacteristics());
			}else if(protocolStatus == ProtoAction.WRITE_AUTH_RESPONSE) {
				// Pair mode maps to the command mode: 4 gives 4, 5 gives 5, and any other value
				// gives 3, so pair mode 1 sends mode 3.
				int cmdMode = 3;
				int pairMode = this.getCurrentDevice().getPairMode();
				if(pairMode==4) {
					cmdMode = 4;
				}else if(pairMode==5) {
					cmdMode = 5;
				}
				byte[] cmdData = A5CommandBuilder.buildAuthResponse(currentCmdVersion, cmdMode);
				String guId = currentDataPackage.getPacketSerialNumber();
				// The reply reuses the serial of the last received packet and the current command
				// version, and is written as command 0x01.
				byte[] sendCmd = mDecoder.encodePackage(guId, cmdData, currentCmdVersion);
				writeCommandToDevice(sendCmd, 0x01, null);
			}else if(protocolStatus == ProtoAction.WRITE_RANDOM_NUMBER_CHECK_RESULT) {
				// In pair mode 5, userRandom was set to deviceRandom, so this is true; otherwise
				// it holds the code the app entered.
				boolean checkIsSuccess = deviceRandom.equals(this.userRandom);
				Log.e("LS-BLE","random number verify >> " + deviceRandom + "; compare=" + this.userRandom + "; isok?" + checkIsSuccess);
				byte[] cmdData = A5CommandBuilder.buildRandomCheck(this.userRandom, checkIsSuccess);
				String guId = currentDataPackage.getPacketSerialNumber();
				byte[] sendCmd = mDecoder.encodePackage(guId, cmdData, currentCmdVersion);
				// Written as command 0x7B, the same value as the random packet's tag 123.
				writeCommandToDevice(sendCmd, 0x7B, null);
			}else if(protocolStatus == ProtoAction.RECEIVE_CONFIRM_PAIR) {
				LSDevicePairSetting pairSetting = new LSDevicePairSetting(mDeviceAddress);
				pairSetting.setObj(null);
				pairSetting.setPairCmd(LSPairCommand.PairConfirm);
				callbackDeviceData(pairSetting);
			}else if(protocolStatus == ProtoAction.WRITE_PAIR_CONFIRM_RESULT) {
				if(userPairConfirmSuccess){
					// 60 and 1.75 are sent when the device info carries no user info.
					float weight = 60f;float height=1.75f;
					ATUserInfo userInfo = this.mDeviceInfo.getUserInfo();
					if(userInfo != null) {
						weight = userInfo.getWeight();
						height = userInfo.getHeight();
						String logmsg = AppUtils.newBuilderString("pairing,update user info=").append(userInfo.toString())
								.toString();
						logMessage = this.getGeneralLogInfo(mDeviceAddress, logmsg, LogType.Warning_Message,
								null, true);
						this.printLogMessage(logMessage);
					}
					byte[] cmdData = A5CommandBuilder.buildPairConfirm(userPairConfirmSuccess, weight,height);
					String guId = currentDataPackage.getPacketSerialNumber();
					byte[] sendCmd = mDecoder.encodePackage(guId, cmdData, currentCmdVersion);
					writeCommandToDevice(sendCmd, 0xE3, null);
				}else {
					// A declined confirmation ends pairing with result code 2.
					this.cancelDeviceConnected(CancelReason.Cancel,2);
				}
			}else if(protocolStatus == ProtoAction.PROCESSING_PAIRED_RESULTS) {
				// Reached from postCharacteristicWrite after the last 0xE3 chunk; reports 0 for a
				// confirmed pairing, else -1.
				this.callbackDevicePairedResults(userPairConfirmSuccess?0:-1);
			}else {
				String logmsg = "failed to handle msg action,undefined=" + protocolStatus;
				logMessage = this.getGeneralLogInfo(mDeviceAddress, logmsg, LogType.Warning_Message,null, true);		
				this.printLogMessage(logMessage);
			}
		}else {
			logMessage = this.getGeneralLogInfo(mDeviceAddress, "failed to handle msg action,is null.", LogType.Warning_Message,null, true);		
			this.printLogMessage(logMessage);
		}
	}
	
    /**
     * Sends a status-control setting of 0, framed with the fixed serial "8000" rather than a
     * received packet's serial, so it needs no currentDataPackage.
     */
    private void loginReset() {
		ATStatusControlSetting setting = new ATStatusControlSetting(0);
		byte[] cmd = setting.encodeCmdBytes();
		String guid = "8000";
		byte[] sendBytes = mDecoder.encodePackage(guid, cmd, currentCmdVersion);
		writeCommandToDevice(sendBytes, setting.getCmd(), null);
	}
	
    
	/**
	 * Only these four states are forwarded as ConnectState; any other state is dropped with no
	 * callback.
	 */
	private void updateDeviceConnectState(LSConnectState connectState) {
		if (LSConnectState.ConnectSuccess == connectState || LSConnectState.Disconnect == connectState
				|| LSConnectState.ConnectFailure == connectState || LSConnectState.Connecting == connectState) {
			ConnectState state = ConnectState.fromStatus(connectState.getStatus());
			this.callbackConnectState(state);
		}
	}
	
	
	/**
	 * 写入命令到设备
	 * @param command
	 * @param cmd
	 * @param tag
	 */
	@SuppressLint("InlinedApi")
	final synchronized void writeCommandToDevice(byte[] command, int cmd,String tag) {
		this.addRsponsePacket(command, GattUuids.PEDOMETER_SERVICE_UUID_A5, GattUuids.PEDOMETER_A5_WRITE_CHARACTERISTIC_UUID, BluetoothGattCharacteristic.WRITE_TYPE_DEFAULT,cmd,tag);
		this.handleNextBluetoothGattEvent();
	}
	
	@Override
	public boolean getReconnectPermission(int reconnectCount) {
		return false;
	}
	
	@Override
	public String getWriteCharacteristicStatus() {
		return null;
	}
	
	@Override
	public void init(Context context, Handler handler, GattConfig gattConfig) {
		super.init(context, handler, gattConfig);
	}
	
	@Override
	public boolean isEnableLogUpgradeFileAllData(UUID characteristicUUID, int cmd, byte[] value) {
		return true;
	}
	
	@Override
	public void onCancel(int reason) {
		super.onCancel(reason);
	}
	
	@Override
	public void onDisconnect(CancelReason cancelReason) {
		super.onDisconnect(cancelReason);
		// A disconnect reports pairing result -1 only if no result was reported on this link.
		if(!isPairResultReported) {
			this.callbackDevicePairedResults(-1);
		}
	}
	
	/**
	 * Returns 1 when the code is stored and the check is sent, 12 when the step has passed and the
	 * code repeats the stored one, and 13 otherwise; within the check step each call overwrites
	 * userRandom and sends the check again.
	 */
	public int setPairingRandom(String code){
		if(currentWorkingflow == ProtoAction.WRITE_RANDOM_NUMBER_CHECK_RESULT) {
			userRandom = code;
			this.handleProtocolWorkingflow(this.currentWorkingflow);
			return 1;
		}else if(userRandom!=null&&code!=null&&code.equals(userRandom)){
			String logmsg = "device pair,app input repeat random code";
			GeneralLogInfo logMsginfo = this.getGeneralLogInfo(mDeviceAddress, logmsg,
					LogType.Warning_Message, "", true);
			this.printLogMessage(logMsginfo);
			return 12;
		}else{
			String logmsg = AppUtils.concatStrings("device unrequest,app input random code:",code);
			GeneralLogInfo logMsginfo = this.getGeneralLogInfo(mDeviceAddress, logmsg, LogType.Warning_Message, "", true);
			this.printLogMessage(logMsginfo);
			return  13;
		}
	}
	
	/**
	 * Valid only while waiting at WRITE_AUTH_RESPONSE: true sends the auth response, false
	 * disconnects and leaves any result code to onDisconnect.
	 */
	public void setPairingRequest(boolean isConfirm){
		if(this.currentWorkingflow == ProtoAction.WRITE_AUTH_RESPONSE) {
			if(isConfirm){
				this.handleProtocolWorkingflow(this.currentWorkingflow);
			}else{
				this.disconnect();
			}
		}else {
			String logmsg = AppUtils.newBuilderString("failed to send pair request confirm,status error")
					.append(currentWorkingflow).toString();
			GeneralLogInfo logMessage = this.getGeneralLogInfo(mDeviceAddress, logmsg, LogType.Warning_Message,null, true);
			this.printLogMessage(logMessage);	
		}
	}
	
	/**
	 * Outside the confirm step the answer is ignored without a log.
	 */
	public void setPairingConfirm(boolean isConfirm){
		if(this.currentWorkingflow == ProtoAction.WRITE_PAIR_CONFIRM_RESULT) {
			this.userPairConfirmSuccess = isConfirm;
			this.handleProtocolWorkingflow(this.currentWorkingflow);
		}
		
	}

	@Override
	public void postPushMessage(PushMessage sender) {
		if (null != sender && null != sender.getSetting()) {
			LSDevicePairSetting pairSetting = sender.getSetting();
			LSPairCommand pairCmd = pairSetting.getPairCmd();
			Object objValue = pairSetting.getObj();
			String logmsg = "push pairing msg=" + objValue + ", cmd=" + pairCmd;
			GeneralLogInfo logMessage = this.getGeneralLogInfo(mDeviceAddress, logmsg, LogType.Operating_Msg,
					null, true);
			this.printLogMessage(logMessage);
			if(LSPairCommand.RandomCodeConfirm==pairCmd && objValue instanceof String){
				setPairingRandom((String) objValue);
			}else if(LSPairCommand.PairConfirm==pairCmd && objValue instanceof PairedConfirmInfo) {
				PairedConfirmInfo pairConfirm = (PairedConfirmInfo) objValue;
				this.setPairingConfirm(pairConfirm.getConfirmState()==PairedConfirmState.Success);
			}else if(LSPairCommand.PairRequest==pairCmd && objValue instanceof Boolean){
				this.setPairingRequest((Boolean) objValue);
			}else {
				String undefined = "undefined pair command=" + pairCmd;
				logMessage = this.getGeneralLogInfo(mDeviceAddress, undefined, LogType.Warning_Message,null, true);
				this.printLogMessage(logMessage);
			}
		}
	}
	
	@Override
	public void postCharacteristicChange(UUID serviceUUID, UUID characteristicUUID, byte[] value) {
		// Only notifications from the A5 service are decoded; the decoder passes finished packets
		// to decodeListener.
		if(serviceUUID != null && serviceUUID.equals(GattUuids.PEDOMETER_SERVICE_UUID_A5)) {
			mDecoder.decodePackage(characteristicUUID, value, "AA01");
		}
	}
	
	@Override
	public void postCharacteristicRead(UUID serviceUUID, UUID characteristicUUID, byte[] value) {
		// Reads from other services are neither parsed nor used to advance the GATT queue.
		if(GattUuids.DEVICEINFO_SERVICE_UUID.equals(serviceUUID)) {
			this.parseCharacteristicReadResults(serviceUUID, characteristicUUID, value);
			this.handleNextBluetoothGattEvent();
		}
	}

	@Override
	public void postCharacteristicWrite(UUID serviceUUID, UUID characteristicUUID, byte[] value,
			GattWriteResult gattWrite) {
		this.handleNextBluetoothGattEvent();
		Log.e("LS-BLE","postCharacteristicWrite >> " + this.currentWorkingflow + "; index="+gattWrite.getIndex()+"; count="+gattWrite.getCount());
		if(ProtoAction.WRITE_PAIR_CONFIRM_RESULT==this.currentWorkingflow) {
			if(gattWrite.getCommand()==0xE3) {
				if(gattWrite.getIndex()==gattWrite.getCount()) {
					this.handleProtocolWorkingflow(this.getNextWorkingflow());
				}
			}
		}
	}

	@Override
	public void postGattOperationTimeout(CharacteristicAction action, GattEvent event) {
	}
	
	@Override
	public void postHandleMessage(Message msg) {
	}
	
	@Override
	public void postMtuChanged(BluetoothGatt gatt, int mtu, int status) {
	}

	@Override
	public void postCharacteristicActionStateChange(CharacteristicAction action,
			UUID serviceUUID, UUID characteristicUUID){
		if(CharacteristicAction.ReadDone==action) {
			if(ProtoAction.READ_DEVICE_INFO==currentWorkingflow) {
				handleProtocolWorkingflow(this.getNextWorkingflow());
			}else {
				this.handleNextBluetoothGattEvent();
			}
		}else if(CharacteristicAction.DisableDone==action) {
			this.handleProtocolWorkingflow(this.getNextWorkingflow());
		}else if(CharacteristicAction.EnableDone==action) {
			isSetNotifyDone = true;
			if(isLoginSuccess) {
				if(this.currentWorkingflow == ProtoAction.ENABLE_CHARACTERISTIC) {
					this.currentWorkingflow = this.getNextWorkingflow();
					if(this.currentWorkingflow == ProtoAction.WRITE_AUTH_RESPONSE) {
						LSDevicePairSetting pairSetting = new LSDevicePairSetting(mDeviceAddress);
						pairSetting.setObj(loginInfo);
						pairSetting.setPairCmd(LSPairCommand.PairRequest);
						this.callbackDeviceData(pairSetting);
					}
				}
			}
		}
	}
	
	/**
	 * Receives every decoded A5 packet and holds this worker to act on it.
	 */
	public ProtoDecoderListener decodeListener = new A5PairHandler(this);
}
