/*
 * Turns Bluetooth LE advertising records and device notification payloads into identifiers,
 * protocol names and typed measurement objects. The scan-record helpers walk the length-type-value
 * structures of advertisement data to pull out manufacturer bytes, the local name and service
 * UUIDs. resolveProtocolName, resolveProtocolCode and resolveDeviceType then map those UUIDs,
 * refined by name prefixes, to protocol and device-type codes through the shared ProtocolConfig
 * singleton. parsePacketData routes a HandlerMessage holding a hex string by PacketProfile either
 * to MessageParser or to the dedicated parsers below. The sport parsers among them swap the
 * message data for a repacked body while parsing and restore it on success.
 */
package com.calrovia.ble.parser;

import android.annotation.SuppressLint;
import android.text.TextUtils;
import android.util.Log;

import com.calrovia.plugin.ble.device.proto.GattUuids;
import com.calrovia.ble.device.ProtocolConfig;
import com.calrovia.ble.device.protocol.A6ProtocolHandler;
import com.calrovia.ble.device.protocol.parser.MessageParser;
import com.calrovia.ble.common.log.DeviceCacheManager;
import com.calrovia.ble.common.log.Logger;
import com.calrovia.ble.common.log.type.LogCategory;
import com.calrovia.ble.bean.ATSleepTimeData;
import com.calrovia.ble.bean.ATStatisticalData;
import com.calrovia.ble.bean.ATStepDetailData;
import com.calrovia.ble.bean.BadmintonData;
import com.calrovia.ble.bean.BaseDeviceProperty;
import com.calrovia.ble.bean.BasketballData;
import com.calrovia.ble.bean.BloodGlucoseData;
import com.calrovia.ble.bean.BodyBuildingData;
import com.calrovia.ble.bean.CyclingData;
import com.calrovia.ble.bean.DeviceLogData;
import com.calrovia.ble.bean.DeviceLogObject;
import com.calrovia.ble.bean.FootballData;
import com.calrovia.ble.bean.GamingData;
import com.calrovia.ble.bean.HandlerMessage;
import com.calrovia.ble.bean.LsDeviceInfo;
import com.calrovia.ble.bean.MoodRecord;
import com.calrovia.ble.bean.MoodbeamData;
import com.calrovia.ble.bean.NewMeasureData;
import com.calrovia.ble.bean.NewMeasureData.MeasureData;
import com.calrovia.ble.bean.PedometerData;
import com.calrovia.ble.bean.PedometerHealthWalking;
import com.calrovia.ble.bean.PedometerHeartRateData;
import com.calrovia.ble.bean.PedometerHeartRateStatisticsData;
import com.calrovia.ble.bean.PedometerHeartbeatData;
import com.calrovia.ble.bean.PedometerInfo;
import com.calrovia.ble.bean.PedometerOxygen;
import com.calrovia.ble.bean.PedometerRunningCalorieData;
import com.calrovia.ble.bean.PedometerRunningStatus;
import com.calrovia.ble.bean.PedometerSleepData;
import com.calrovia.ble.bean.PedometerSportsCalorieData;
import com.calrovia.ble.bean.PedometerSportsHeartRateData;
import com.calrovia.ble.bean.PedometerSportsPace;
import com.calrovia.ble.bean.PedometerSportsStatus;
import com.calrovia.ble.bean.PedometerVoltage;
import com.calrovia.ble.bean.PingPongData;
import com.calrovia.ble.bean.SportNotify;
import com.calrovia.ble.bean.SwimmingData;
import com.calrovia.ble.bean.VolleyballData;
import com.calrovia.ble.bean.WeightData_A2;
import com.calrovia.ble.bean.WeightData_A3;
import com.calrovia.ble.bean.WeightInitForA6;
import com.calrovia.ble.bean.WeightScaleTarget;
import com.calrovia.ble.bean.WeightScaleUnit;
import com.calrovia.ble.bean.WeightUserInfo;
import com.calrovia.ble.bean.YogaData;
import com.calrovia.ble.bean.constant.DeviceConfigInfoType;
import com.calrovia.ble.bean.constant.MessageType;
import com.calrovia.ble.bean.constant.PacketProfile;
import com.calrovia.ble.bean.constant.PedometerSportsType;
import com.calrovia.ble.bean.constant.ProductModel;
import com.calrovia.ble.bean.constant.ProtocolType;
import com.calrovia.ble.bean.constant.RemoteControlCmd;
import com.calrovia.ble.bean.constant.SexType;
import com.calrovia.ble.bean.constant.UnitType;
import com.calrovia.ble.bean.kchiing.KReminderInfo;

import java.io.UnsupportedEncodingException;
import java.nio.ByteBuffer;
import java.nio.ByteOrder;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;
import java.util.UUID;

public class DataParser {

	/**
	 * Shared configuration fetched once when the class loads. resolveDeviceType uses it to map
	 * UUID strings to device-type codes, and resolveProtocolByUuids uses it to get the service
	 * UUID strings of each protocol.
	 */
	public static ProtocolConfig protocolConfig = ProtocolConfig.getInstance();

	/**
	 * Takes the user count from the text after the last "." in mac, so "x.4" gives 4. A suffix
	 * that is not a number makes parseInt throw, and nothing here catches it.
	 */
	public static int parseMaxUserNumber(String mac, String version) {
		int max = 2;// default
		// A null mac or the "00" type cannot yield a count, so -1 is returned to the caller.
		if (mac == null || version == "00") {
			Logger.log(null,
					"Error!get max user number,type is unknow?-" + version,
					1);
			return -1;
		}

		// Type "08" accepts a missing suffix and keeps the default of 2.
		if (version == "08") {

			if (mac.lastIndexOf(".") != -1)
				max = Integer
						.parseInt(mac.substring((mac.lastIndexOf(".") + 1)));
			// A parsed 0 counts as unset, so "x.0" gives 2.
			if (max == 0)
				max = 2;
			Logger.log(null, version + " Max user number-" + max, 3);
			return max;
		} else {
			// Every other type needs the dot: "x.3" gives 3, while a value without a dot logs an
			// error and returns -1.
			if (mac.lastIndexOf(".") != -1) {
				String number = mac.substring((mac.lastIndexOf(".") + 1));
				Logger.log(null, version + " Max user number-" + number, 3);
				max = Integer.parseInt(number);
			} else {
				Logger.log(null, "Error!get max user number-"+version,
						1);
				return -1;
			}
		}
		return max;
	}

	/**
	 * 读取扫描记录中厂商自定义字段里的标志字节
	 * 
	 * @param scanRecord
	 * @return
	 */
	public static int parseManufacturerFlag(byte[] scanRecord) {
		// Walks the advertisement as length-type-value structures. Each starts with a length byte
		// that counts the type byte plus the payload. Returns payload byte 4 of a
		// manufacturer-specific (type 0xFF) structure whose length is at least 0xB, or 1 when
		// there is none. A later matching structure overwrites an earlier one.
		int i = 0, utpe = 1;
		while (i < scanRecord.length - 2) {
			// The length byte is read signed. A zero length marks padding and ends the walk.
			int tempLength = scanRecord[i++];
			if (tempLength == 0)
				break;
			int tempType = scanRecord[i++];
			// tempType holds the signed byte value, and (byte) 0xFF is -1, so this matches a type
			// byte of 0xFF.
			if (tempType == (byte) 0xFF) {// 厂商标识
				if (tempLength >= 0xB) {
					// i points at the first payload byte here, so this reads payload index 4. The
					// result keeps its sign, so bytes above 0x7F come back negative.
					utpe = scanRecord[i + 4];
				}
			}
			// Skips the payload. The length already counted the type byte consumed above, so only
			// length - 1 bytes remain.
			i += tempLength - 1;
		}

		return utpe;
	}

	public static String parseLocalName(byte[] scanRecord) {
		// Uses the same walk as parseManufacturerFlag. Returns the hex of the first two payload
		// bytes of the last qualifying manufacturer structure, or an empty string when none
		// qualifies.
		String name = "";
		int i = 0;
		while (i < scanRecord.length - 2) {
			int tempLength = scanRecord[i++];
			if (tempLength == 0)
				break;
			int tempType = scanRecord[i++];
			if (tempType == (byte) 0xFF) {// 厂商标识
				if (tempLength >= 0xB) {
					// i points just past the type byte, so payload bytes 0 and 1 are taken.
					byte[] bs = ByteUtils.subBytes(scanRecord, i, i + 2);
					name = ByteUtils.bytesToHex(bs);
				}

			}
			i += tempLength - 1;
		}

		return name;
	}

	// Hex of the third and fourth bytes of the manufacturer-specific field
	public static String parseManufacturerExtraCode(byte[] scanRecord) {
		// Same walk and length threshold as parseManufacturerFlag. When several manufacturer
		// structures qualify the last one wins, and an empty string means none did.
		String code = "";
		int i = 0;
		while (i < scanRecord.length - 2) {
			int tempLength = scanRecord[i++];
			if (tempLength == 0)
				break;
			int tempType = scanRecord[i++];
			if (tempType == (byte) 0xFF) {// 厂商标识
				if (tempLength >= 0xB) {
					code = ByteUtils.bytesToHex(ByteUtils.subBytes(scanRecord,
							i + 2, i + 4));
				}
			}
			i += tempLength - 1;
		}
		return code;
	}

	// Concatenated hex of all manufacturer-specific fields of a scan record
	public static String parseManufacturerData(byte[] scanRecord) {
		// Unlike the walks above, length and type are masked with 0xff, so lengths above 127 are
		// read as positive. Any exception during the walk is swallowed and the hex gathered so far
		// is returned.
		int i = 0;
		String data = "";
		try {
			while (i < scanRecord.length - 2) {
				int tempLength = scanRecord[i++] & 0xff;
				if (tempLength == 0)
					return data;
				int tempType = scanRecord[i++] & 0xff;
				if (tempType == 0xFF) {
					// The payload runs from i to i + length - 1. For example, a length of 5
					// appends 4 bytes as 8 hex characters.
					data = data
							+ ByteUtils.bytesToHex(ByteUtils.subBytes(
									scanRecord, i, tempLength - 1 + i));
				}
				i += tempLength - 1;
			}
			return data;
		} catch (Exception e) {
		}
		return data;
	}

	public static int getPrefixLength(String localName) {
		// Maps the first two characters to a length: "LS" gives 4, "SD" gives 2 and "BL" gives 1.
		// Null names, names of two characters or fewer and other prefixes keep 4.
		int len = 4;
		if (localName != null && localName.length() > 2) {
			String prefix = localName.substring(0, 2);
			if ("LS".equals(prefix)) {
				len = 4;
			} else if ("SD".equals(prefix)) {
				len = 2;
			} else if ("BL".equals(prefix)) {
				len = 1;
			}

		}
		return len;
	}

	// Four-character code taken from the device name between index 2 and the first "_"
	public static String getDeviceNameCode(String name) {
		// Takes the text between index 2 and the first "_", padded or cut to four characters. For
		// example, "LS405_ABC" gives "405 " and "LSABCDEF_1" gives "ABCD". Null names and names of
		// at most two characters give "GBF-".
		String code;
		if (name != null && name.length() > 2) {
			// indexOf returns -1 when there is no underscore, which is also below 2, so such names
			// return null as well.
			if (name.indexOf("_") < 2) {
				return null;
			}
			String prefix = name.substring(2, name.indexOf("_"));
			// An underscore exactly at index 2, as in "LS_X", leaves an empty code and returns
			// null.
			if ("".equals(prefix)) {
				return null;
			}
			// Appending four spaces before cutting keeps the code four characters long even for
			// short prefixes.
			code = (prefix + "    ").substring(0, 4);
		} else {
			code = "GBF-";
		}
		return code;
	}

	/**
	 * 将mac地址的最后一个字节减2
	 * 
	 * @param macAddress
	 * @return
	 */
	public static String adjustMacAddress(String macAddress) {
		// Null or empty input comes back unchanged. So does any address whose last octet fails to
		// parse, because the catch below falls through to the return.
		if (macAddress == null || macAddress.length() == 0)
			return macAddress;
		try {
			int type = macAddress.lastIndexOf(":");
			String str = macAddress.substring(type+1);
			byte macByte = (byte) Integer.parseInt(str, 16);
			// The byte cast makes the subtraction wrap. 0x01 - 2 becomes -1, whose unsigned form
			// 255 prints as "ff", so "AA:BB:CC:DD:EE:01" becomes "AA:BB:CC:DD:EE:FF".
			macByte = (byte) (macByte - 2);
			String strReal = Integer
					.toHexString(ByteUtils.toUnsignedInt(macByte));
			// Keeps two hex characters when the result is below 0x10.
			strReal = ByteUtils.padToLength(strReal, 2);

			String realMac = macAddress.substring(0, type) + ":" + strReal;

			// Upper-cases the whole address, including any lowercase octets left untouched in the
			// prefix.
			return realMac.toUpperCase();
		} catch (Exception e) {
			e.printStackTrace();
		}
		return macAddress;
	}

	public static String resolveProtocolName(String localName,
			List<UUID> serviceUuids) {

		// With no UUIDs this returns the UNKNOWN name rather than null. It can still return null
		// when resolveProtocolForServices matches nothing.
		if (serviceUuids == null || serviceUuids.size() <= 0) {
			return ProtocolType.UNKNOWN.name();
		}

		String protocol = resolveProtocolForServices(localName, serviceUuids);

		if (protocol != null) {
			// A WeChat pedometer match is narrowed by local name: "LS_SCA", "LS_W" and "1LS_W"
			// become the weight-scale protocol, and "1LS_G" and "LS_SHK" become the glucose-meter
			// protocol.
			if (ProtocolType.WECHAT_PEDOMETER.name().equalsIgnoreCase(protocol) && (localName!=null&&localName.length()>0)) {
				if (localName.startsWith("LS_SCA") || localName.startsWith("LS_W")|| localName.startsWith("1LS_W")) {
					return ProtocolType.WECHAT_WEIGHT_SCALE.name();
				} else if (localName.startsWith("1LS_G")
						|| localName.startsWith("LS_SHK")) {
					return ProtocolType.WECHAT_GLUCOSE_METER.name();
				}
			}
		}
		return protocol;
	}

	public static String resolveProtocolCode(String deviceName,
			List<UUID> serviceUuids) {

		// Returns a two-character device-type code. The value is "00" when there are no UUIDs.
		if (serviceUuids != null && serviceUuids.size() > 0) {

			String bagVersion = DataParser.resolveProtocolForServices(
					deviceName, serviceUuids);

			if (ProtocolType.WECHAT_PEDOMETER.name().equalsIgnoreCase(
					bagVersion)) {

				// For the WeChat protocol the code defaults to "04". It becomes "01" for names
				// starting "LS_SCA" or "LS_W", and "06" for "1LS_G" or "LS_SHK".
				String type = "04";
				if (deviceName != null && deviceName.length() > 0) {
					if (deviceName.startsWith("LS_SCA")
							|| deviceName.startsWith("LS_W")) {
						type = "01";
					} else if (deviceName.startsWith("1LS_G")
							|| deviceName.startsWith("LS_SHK")) {
						type = "06";
					}
				}
				return type;

			} else if (ProtocolType.A6.name().equalsIgnoreCase(bagVersion)) {
				// For A6 the code defaults to "01". Names starting "LS2", in any case, give "02",
				// and otherwise the presence of the A6 blood-pressure service gives "08".
				String type = "01";
				if (deviceName != null
						&& deviceName.toUpperCase().startsWith("LS2")) {
					type = "02";
				} else if(serviceUuids.contains(GattUuids.SERVICE_UUID_A6_BPM))
					type = "08";
				return type;
			} else
				return resolveDeviceType(serviceUuids);
		}

		return "00";
	}

	public static String resolveDeviceType(List<UUID> serviceUuids) {

		// Looks up each UUID's type in ProtocolConfig in list order and stops at the first result
		// other than "00". If none qualifies, the result is whatever the last lookup returned.
		if (serviceUuids == null || serviceUuids.size() <= 0)
			return "00";

		String deviceType = "00";
		for (UUID uuid : serviceUuids) {
			deviceType = protocolConfig.getDeviceType(uuid.toString());
			if (deviceType != "00") {
				// Characters 4 to 8 of a UUID string are the short 16-bit part for UUIDs built on
				// the Bluetooth base UUID.
				Logger.log(DeviceInfoProvider.class,
						"set device type—?" + deviceType + " uuid—?"
								+ uuid.toString().substring(4, 8),
						3);
				break;
			}
		}
		return deviceType;
	}

	/**
	 * 解析出设备的广播ID
	 * 
	 * @param scanRecord
	 * @param protocol
	 * @param mac
	 * @return
	 */
	public static String parseBroadcastId(byte[] scanRecord, String protocol,
			String mac) {

		// The broadcast ID depends on the protocol. A4 takes it from the tail of the scan record.
		// A5, A6 and the WeChat protocols use the MAC without colons, so "AA:BB:CC:DD:EE:FF" gives
		// "AABBCCDDEEFF". Any other protocol uses the advertised local name.
		if (protocol == null || protocol.length() == 0) {
			Logger.log(DeviceInfoProvider.class,
					"faield to parse device broadcast name,protocol is null..."
							+ mac, 3);
			return null;
		}

		if (protocol.equals(ProtocolType.A4.name())) {

			String tempStr = "";
			byte[] bleScanRecord = ByteUtils.trimBytes(scanRecord);
			StringBuilder stringBuilder = null;
			if (bleScanRecord.length > 0) {
				// Each byte is formatted as two uppercase hex digits plus a space, and the spaces
				// are stripped afterwards.
				stringBuilder = new StringBuilder(bleScanRecord.length);
				for (byte byteChar : bleScanRecord)
					stringBuilder.append(String.format("%02X ", byteChar));
			}
			tempStr = stringBuilder.toString().replace(" ", "");
			// The last 12 hex characters, that is the final six bytes of the trimmed record,
			// become the ID.
			String broadcastId = tempStr.substring(tempStr.length() - 12);

			Logger.log(
					DeviceInfoProvider.class,
					"current scan device broadcast name:"
							+ DataParser.parseBroadcastName(scanRecord)
							+ "; broadcast Id=" + broadcastId, 3);

			return broadcastId;
		} else if (protocol.equals(ProtocolType.A5.name())) {
			return mac.replace(":", "");
		} else if (protocol.equals(ProtocolType.WECHAT_PEDOMETER.name())) {
			return mac.replace(":", "");
		} else if (protocol.equals(ProtocolType.WECHAT_CALL_PEDOMETER.name())) {
			return mac.replace(":", "");
		} else if (protocol.equals(ProtocolType.WECHAT_WEIGHT_SCALE.name())) {
			return mac.replace(":", "");
		} else if (protocol.equals(ProtocolType.A6.name())) {
			return mac.replace(":", "");
		} else {

			// Protocols without a fixed rule use the advertised local name. When no name structure
			// exists, null is returned after logging.
			String broadcastId = DataParser.parseBroadcastName(scanRecord);

			if (broadcastId != null) {
				Logger.log(
						DeviceInfoProvider.class,
						"current scan device broadcast name:" + broadcastId
								+ "[" + mac + "]" + "; ;protocol :" + protocol,
						3);
				return broadcastId;
			} else {
				Logger.log(DeviceInfoProvider.class,
						"Failed to parse device broadcast name:" + broadcastId
								+ "[" + mac + "]", 3);
				return null;
			}
		}
	}

	/**
	 * 解析出此广播包的所有uuid。
	 * 
	 * @param scanRecord
	 *            广播包
	 * @return
	 */
	public static List<UUID> parseServiceUuids(byte[] scanRecord) {

		// Collects the service UUIDs from AD types 0x02, 0x03, 0x06 and 0x07 and skips every other
		// structure. Any exception, such as a buffer underflow on a truncated record, is printed,
		// and the UUIDs gathered so far are returned.
		List<UUID> serviceUuids = new ArrayList<UUID>();

		try {

			// All UUID's in advData are preceded by a length field and a type
			// field.
			// Thus we need at least two bytes.
			ByteBuffer buffer = ByteBuffer.wrap(scanRecord).order(
					ByteOrder.LITTLE_ENDIAN);

			while (buffer.remaining() > 2) {
				byte length = buffer.get();
				if (length == 0)
					break;

				byte type = buffer.get();
				switch (type) {

				// Each 16-bit UUID is read little-endian and placed into the Bluetooth base UUID,
				// so bytes 0F 18 give 0000180f-0000-1000-8000-00805f9b34fb. Formatter prints a
				// negative short as its unsigned 16-bit value, so a value such as 0xFE00 still
				// formats correctly.
				case 0x02: // Partial list of 16-bit UUIDs
				case 0x03: // Complete list of 16-bit UUIDs

					// length still counts the type byte. A structure of length 3 therefore yields
					// one UUID and leaves length at 1, which ends the loop.
					while (length >= 2) {
						UUID uuid = UUID
								.fromString(String.format(
										"%08x-0000-1000-8000-00805f9b34fb",
										buffer.getShort()));

						// 16-bit entries are de-duplicated. The 128-bit entries below are added
						// without this check.
						if (serviceUuids.contains(uuid) == false)
							serviceUuids.add(uuid);

						length -= 2;
					}
					break;

				case 0x06: // Partial list of 128-bit UUIDs
				case 0x07: // Complete list of 128-bit UUIDs
					while (length >= 16) {
						// The 128-bit value is little-endian over the air, so the first eight
						// bytes read are the least significant half.
						long lsb = buffer.getLong();
						long msb = buffer.getLong();
						serviceUuids.add(new UUID(msb, lsb));
						length -= 16;
					}
					break;

				default:
					// Skips the payload of an unhandled type. The type byte is already consumed,
					// so length - 1 bytes remain.
					buffer.position(buffer.position() + length - 1);
					break;
				}
			}

		} catch (Exception e) {
			e.printStackTrace();
		}

		return serviceUuids;
	}

	public static ProductModel getProductModel(LsDeviceInfo device) {
		// Picks the model from the first matching substring of the model number, in the order
		// shown. A number containing both "407" and "405" is therefore reported as Bonbon.
		String modelNumber = device.getModelNumber();
		String firmwareVersion=device.getSoftwareVersion();
		if (TextUtils.isEmpty(modelNumber)) {
			return ProductModel.Unknown;
		} else {
			if (modelNumber.contains("407")) {
				return ProductModel.Bonbon;
			} else if (modelNumber.contains("410")) {
				return ProductModel.BonbonC;
			} else if (modelNumber.contains("405")) {
				// For model "405" the software version from index 2 onward decides. Values up to
				// 19 give Mambo, 28 to 59 give MamboCall and 60 or more give MamboHR. Values 20 to
				// 27, values that are not numeric and values that overflow an int all fall back to
				// Mambo. For example, "XX65" gives MamboHR.
				if(!TextUtils.isEmpty(firmwareVersion)&& firmwareVersion.length() > 2){
					String firmcode=firmwareVersion.substring(2);
					if(TextUtils.isDigitsOnly(firmcode)){
						int fcode=0;
						try{
							fcode=Integer.parseInt(firmcode);
						}catch(Exception e){
							return ProductModel.Mambo;
						}
						if(fcode<=19){
							return ProductModel.Mambo;
						}else if(fcode>27 && fcode<=59){
							return ProductModel.MamboCall;
						}else if(fcode>=60){
							return ProductModel.MamboHR;
						}
					}
				}
				return ProductModel.Mambo;
			} else if (modelNumber.contains("415")) {
				return ProductModel.MamboWatch;
			} else if (modelNumber.contains("417")) {
				return ProductModel.Mambo2;
			} else if (modelNumber.contains("418")) {
				return ProductModel.Ziva;
			} else if (modelNumber.contains("421")) {
				return ProductModel.MamboDD;
			}else if (modelNumber.contains("422")) {
				return ProductModel.MamboMID;
			}else if (modelNumber.contains("428")) {
				return ProductModel.Mambo3;
			}
		}

		return ProductModel.Unknown;
	}

	/**
	 * 是否为秤DFU升级设备，统一的采用D做为为DFU模式的标示
	 * 
	 * @param name
	 * @return
	 */
	public static boolean isDfuDevice(String name) {

		if (name != null && name.length() > 0) {
			// A "LsD" prefix already covers "LsDfu". The check is case-sensitive.
			return (name.startsWith("LsD") || name.startsWith("LsDfu")) ? true
					: false;
		}
		return false;
	}

	public static int getBatteryLevel(LsDeviceInfo device, double voltage) {

		// Maps the voltage linearly between an empty and a full voltage that depend on the model.
		// The default range is 3.6 to 4.1 and Bonbon models use 2.1 to 3.0. For example, 3.85 V on
		// a default model gives (3.85 - 3.6) / 0.5 = 50%.
		ProductModel model = getProductModel(device);
		float battery_normal = 4.1f; // 100%电量电池电压
		float battery_end = 3.6f; // 0%电量电池电压
		if (model.equals(ProductModel.Bonbon)||model.equals(ProductModel.BonbonC)) {
			battery_normal = 3.0f;
			battery_end = 2.1f;
		} else if (model.equals(ProductModel.MamboWatch)|| model.equals(ProductModel.Mambo3)) {
			// MamboWatch and Mambo3 keep the default 3.6 floor. MamboHR uses 3.55 and Mambo and
			// MamboCall use 3.64, each with the 4.1 full level.
			battery_end = 3.6f;
		} else if (model.equals(ProductModel.MamboHR)) {
			battery_end = 3.55f;
		} else if (model.equals(ProductModel.MamboCall)
				|| model.equals(ProductModel.Mambo)) {
			battery_end = 3.64f;
		}
		// Values at or beyond the ends are clamped to 100 or 0 before dividing. Any failure while
		// formatting the percentage also yields 0.
		if (voltage >= battery_normal)
			return 100;
		if (voltage <= battery_end)
			return 0;
		try {
			double ab = battery_normal - battery_end;
			double percent = (voltage - battery_end) / ab;
			double finalPercent = 100 * percent;

			int i = Integer.parseInt(ByteUtils
					.formatDecimal(finalPercent, 0));

			return i;
		} catch (Exception e) {
		}

		return 0;
	}

	/**
	 * 根据服务UUID解析出协议名称
	 * 
	 * @param localName
	 * @param serviceUuids
	 * @return
	 */
	public static String resolveProtocolForServices(String localName,
			List<UUID> serviceUuids) {
		// With two or more UUIDs, a fixed priority of known services is checked first: A5, then
		// the standard blood-pressure service, then WeChat, then the A6 services. Only after these
		// does it fall back to the configured sets. A single UUID goes straight to
		// resolveProtocolByUuids. Null is returned when nothing matches or the list is empty.
		if (serviceUuids != null && serviceUuids.size() > 0) {

			if (serviceUuids.size() >= 2) {
				ProtocolType protocolVersion = ProtocolType.UNKNOWN;
				if (serviceUuids.contains(GattUuids.PEDOMETER_SERVICE_UUID_A5)) {
					return ProtocolType.A5.name();
				} else if (serviceUuids
						.contains(GattUuids.STANDARD_BLOOD_PRESSURE_SERVICE_UUID)) {
					return ProtocolType.STANDARD.name();
				} else if (serviceUuids
						.contains(GattUuids.PEDOMETER_SERVICE_UUID_WECHAT)) {
					return ProtocolType.WECHAT_PEDOMETER.name();

				} else if (serviceUuids
						.contains(GattUuids.DMD_A6_SCALE_SERVICE_UUID)
						|| serviceUuids.contains(GattUuids.SERVICE_UUID_A6_BPM)
						|| serviceUuids
								.contains(GattUuids.DMD_A6_0022_SCALE_SERVICE_UUID)) {
					return ProtocolType.A6.name();
				}
				String protocol = resolveProtocolByUuids(serviceUuids);
				// A failed match is only logged and recorded as a warning, and null is returned.
				if (protocol == null) {
					String msg = "failed to parse protocol with services:"
							+ DeviceInfoProvider.formatServiceUuids(serviceUuids)
							+ "[" + localName + "]";
					Log.e("LS-BLE", msg);
					DeviceCacheManager.getInstance().addMessage(null,
							LogCategory.Warning_Message, true, msg, null);
				}
				return protocol;
			}
			return resolveProtocolByUuids(serviceUuids);
		}
		return null;

	}

	/**
	 * 判断该广播是否含有某种厂商协议
	 * 
	 * @param serviceUuids
	 * @return
	 */
	public static String resolveProtocolByUuids(List<UUID> serviceUuids) {

		// Goes through the UUIDs in order and checks each against the configured sets in a fixed
		// order: A2, A3, generic fat, A4, kitchen, blood-pressure command start, A5, WeChat, A3_1,
		// upgrade, Apollo upgrade, A3_3. The first hit wins, so both the UUID order and the set
		// order decide the result.
		if (serviceUuids == null || serviceUuids.size() == 0) {
			return null;
		}

		for (UUID uuid : serviceUuids) {

			if (protocolConfig.getServiceUuids(ProtocolType.A2).contains(uuid.toString())) {
				return ProtocolType.A2.name();
			}

			if (protocolConfig.getServiceUuids(ProtocolType.A3).contains(uuid.toString())) {
				return ProtocolType.A3.name();
			}

			if (protocolConfig.getServiceUuids(ProtocolType.GENERIC_FAT).contains(
					uuid.toString())) {
				return ProtocolType.GENERIC_FAT.name();
			}

			if (protocolConfig.getServiceUuids(ProtocolType.A4).contains(uuid.toString())) {
				return ProtocolType.A4.name();
			}

			if (protocolConfig.getServiceUuids(ProtocolType.KITCHEN_PROTOCOL).contains(
					uuid.toString())) {
				return ProtocolType.KITCHEN_PROTOCOL.name();
			}

			if (protocolConfig.getServiceUuids(ProtocolType.BLOOD_PRESSURE_COMMAND_START_PROTOCOL).contains(
					uuid.toString())) {
				return ProtocolType.BLOOD_PRESSURE_COMMAND_START_PROTOCOL.name();
			}

			if (protocolConfig.getServiceUuids(ProtocolType.A5).contains(uuid.toString())) {
				return ProtocolType.A5.name();
			}

			if (protocolConfig.getServiceUuids(ProtocolType.WECHAT_PEDOMETER).contains(
					uuid.toString())) {
				return ProtocolType.WECHAT_PEDOMETER.name();
			}

			if (protocolConfig.getServiceUuids(ProtocolType.A3_1).contains(uuid.toString())) {
				return ProtocolType.A3_1.name();
			}

			if (protocolConfig.getServiceUuids(ProtocolType.UPGRADE).contains(uuid.toString())) {
				return ProtocolType.UPGRADE.name();
			}
			if (protocolConfig.getServiceUuids(ProtocolType.APOLLO_UPGRADE).contains(
					uuid.toString())) {
				return ProtocolType.APOLLO_UPGRADE.name();
			}
			if (protocolConfig.getServiceUuids(ProtocolType.A3_3).contains(uuid.toString())) {
				return ProtocolType.A3_3.name();
			}
			// These last two checks test the whole list rather than the current UUID. They can
			// therefore return A6 or STANDARD during the first iteration, before later UUIDs are
			// compared with the configured sets.
			if (serviceUuids.contains(GattUuids.DEVICE_SERVICE_UUID_A6)
					|| serviceUuids.contains(GattUuids.DMD_A6_SCALE_SERVICE_UUID)
					|| serviceUuids
							.contains(GattUuids.DMD_A6_0022_SCALE_SERVICE_UUID)
					|| serviceUuids.contains(GattUuids.SERVICE_UUID_A6_BPM)) {
						return ProtocolType.A6.name();
			}
			if (serviceUuids.contains(GattUuids.STANDARD_BLOOD_PRESSURE_SERVICE_UUID)) {
				return ProtocolType.STANDARD.name();
			}
		}
		return null;
	}

	@SuppressLint("NewApi")
	public static String parseBroadcastName(byte[] scanRecord) {

		// Returns the text of the last shortened or complete local name structure (AD types 0x08
		// and 0x09), or null when none is present. The walk reads a copy of the record.
		byte[] recData = Arrays.copyOf(scanRecord, scanRecord.length);

		int offset = 0;
		byte[] tmp = null;

		while (offset < recData.length - 2) {
			int len = recData[offset++];
			if (len == 0)
				break;
			int type = recData[offset++];
			if (type == 0x08 || type == 0x09) {

				// The buffer is one byte longer than the name, because len counts the type byte.
				// The spare byte stays 0 and goes through trimBytes together with the name.
				tmp = new byte[len];
				int i = 0;
				// Copies len - 1 name bytes and moves offset past them, so no separate skip is
				// needed for this type.
				while (len > 1) {
					tmp[i] = (byte) recData[offset];
					i++;

					len -= 1;
					offset += 1;
				}
			} else {
				// Other types skip their payload, which is len minus the type byte.
				len -= 1;
				offset += len;
			}
		}

		String str = null;

		if (tmp != null && tmp.length > 0) {
			return ByteUtils.bytesToString(ByteUtils.trimBytes(tmp));
		}
		return str;
	}

	public static int calcPercentIndex(int total, int current) {
		// Gives a progress percentage. The result is 100 once current reaches or passes total, and
		// otherwise at most 99, so 100 means done.
		int percent = total / 100;
		int pi = 100;

		if (total == current || current > total)
			return pi;

		// Totals below 100 use plain integer division, so total 50 with current 25 gives 50.
		if (percent == 0)
			return current * 100 / total;

		if ((current % percent) < percent) {
			// Divides by one percent of the total. Total 1000 with current 995 gives 99. Total 250
			// with current 240 gives 240 / 2 = 120, which is capped to 99.
			pi = current / percent;
			if (pi == 100 || pi > 100)
				pi = 99;
		} else {
			pi = 0;
		}

		return pi;
	}

	public static Object parseSportData(HandlerMessage message) {

		// Packet layout: byte 0 is the command, byte 1 the sport mode, byte 2 the data type, then
		// a range field, then the body. The body is repacked behind the command byte, parsed with
		// a class chosen by mode, and the original hex is put back on success.
		if (message == null || message.getData() == null) {
			return null;
		}
		String data = (String) message.getData();
		byte[] bytes = ByteUtils.hexToBytes(data);

		int sportsModeCode = ByteUtils.toUnsignedInt(bytes[1]);
		PedometerSportsType sportsMode = PedometerSportsType
				.getPedometerSportsType(sportsModeCode);
		int dataType = ByteUtils.toUnsignedInt(bytes[2]);

		int validRange;
		int isproanddev;
		int dindex = 3;
		// Case numbers index EnumSwitchMaps' table for the sport type's ordinal. Cases 1 and 2
		// carry a 4-byte range field and cases 3 to 19 a 2-byte one. For 2-byte fields, bit 0
		// flags that the packet's last two bytes hold the maximum and average pitch.
		switch (EnumSwitchMaps.$SwitchMap$com$calrovia$ble$bean$constant$PedometerSportsType[sportsMode
				.ordinal()]) {
		case 1:
		case 2:
			byte[] bs1 = new byte[4];
			System.arraycopy(bytes, 3, bs1, 0, 4);
			validRange = ByteUtils.fourBytesToInt(bs1);
			isproanddev = 0;
			dindex = 7;
			break;
		case 3:
		case 4:
		case 5:
		case 6:
		case 7:
		case 8:
		case 9:
		case 10:
		case 11:
		case 12:
		case 13:
		case 14:
		case 15:
		case 16:
		case 17:
		case 18:
		case 19:
			byte[] bs2 = new byte[2];
			System.arraycopy(bytes, 3, bs2, 0, 2);
			validRange = ByteUtils.twoBytesToInt(bs2);
			dindex = 5;
			isproanddev = (validRange & 0x00000001) == 1 ? 1 : 0;
			break;
		default:
			validRange = 0;
			isproanddev = 0;
			break;
		}
		// Example: a 20-byte packet with a 2-byte range gives dindex 5 and nothing 16. The
		// repacked array is the command byte followed by bytes 5 to 19.
		int nothing = bytes.length - dindex + 1;
		// 获得后段数据
		byte[] thedata = new byte[nothing];
		System.arraycopy(bytes, dindex, thedata, 1, nothing - 1);
		thedata[0] = bytes[0];

		// MessageParser reads the message's data, so the repacked hex has to be set before the
		// parse calls below.
		message.setData(ByteUtils.bytesToHex(thedata));

		PedometerSportsStatus sportsStatus = null;

		switch (EnumSwitchMaps.$SwitchMap$com$calrovia$ble$bean$constant$PedometerSportsType[sportsMode
				.ordinal()]) {

		case 1:
			message.setSportMode(sportsMode);
			sportsStatus = (PedometerSportsStatus) MessageParser.parse(
					SwimmingData.class, message);
			break;
		case 2:
			// Case 2 goes through parsePacketData with the running-status profile and sets no
			// sport mode on the message first.
			sportsStatus = (PedometerSportsStatus) parsePacketData(
					PacketProfile.RUNNING_STATUS_DATA, message);
			break;
		case 3:
			message.setSportMode(sportsMode);
			sportsStatus = (BodyBuildingData) MessageParser.parse(
					BodyBuildingData.class, message);
			// The pitch values come from the last two bytes of the original packet, not the
			// repacked one.
			if (isproanddev == 1) {
				((BodyBuildingData) sportsStatus).setMaxPitch(bytes[bytes.length - 2] & 0xFF);
				((BodyBuildingData) sportsStatus).setAvgPitch(bytes[bytes.length - 1] & 0xFF);
			}
			break;
		case 4:
			message.setSportMode(sportsMode);
			sportsStatus = (CyclingData) MessageParser.parse(
					CyclingData.class, message);
			break;
		case 5:
			message.setSportMode(sportsMode);
			sportsStatus = (BasketballData) MessageParser.parse(
					BasketballData.class, message);
			if (isproanddev == 1) {
				((BasketballData) sportsStatus).setMaxPitch(bytes[bytes.length - 2] & 0xFF);
				((BasketballData) sportsStatus).setAvgPitch(bytes[bytes.length - 1] & 0xFF);
			}
			break;
		case 6:
			message.setSportMode(sportsMode);
			sportsStatus = (FootballData) MessageParser.parse(
					FootballData.class, message);
			if (isproanddev == 1) {
				((FootballData) sportsStatus).setMaxPitch(bytes[bytes.length - 2] & 0xFF);
				((FootballData) sportsStatus).setAvgPitch(bytes[bytes.length - 1] & 0xFF);
			}
			break;
		case 7:
			message.setSportMode(sportsMode);
			sportsStatus = (BadmintonData) MessageParser.parse(
					BadmintonData.class, message);
			if (isproanddev == 1) {
				((BadmintonData) sportsStatus).setMaxPitch(bytes[bytes.length - 2] & 0xFF);
				((BadmintonData) sportsStatus).setAvgPitch(bytes[bytes.length - 1] & 0xFF);
			}
			break;
		case 8:
			message.setSportMode(sportsMode);
			sportsStatus = (VolleyballData) MessageParser.parse(
					VolleyballData.class, message);
			if (isproanddev == 1) {
				((VolleyballData) sportsStatus).setMaxPitch(bytes[bytes.length - 2] & 0xFF);
				((VolleyballData) sportsStatus).setAvgPitch(bytes[bytes.length - 1] & 0xFF);
			}
			break;
		case 9:
			message.setSportMode(sportsMode);
			sportsStatus = (PingPongData) MessageParser.parse(
					PingPongData.class, message);
			if (isproanddev == 1) {
				((PingPongData) sportsStatus).setMaxPitch(bytes[bytes.length - 2] & 0xFF);
				((PingPongData) sportsStatus).setAvgPitch(bytes[bytes.length - 1] & 0xFF);
			}
			break;
		case 10:
			message.setSportMode(sportsMode);
			sportsStatus = (YogaData) MessageParser.parse(
					YogaData.class, message);
			if (isproanddev == 1) {
				((YogaData) sportsStatus).setMaxPitch(bytes[bytes.length - 2] & 0xFF);
				((YogaData) sportsStatus).setAvgPitch(bytes[bytes.length - 1] & 0xFF);
			}
			break;
		case 11:
			message.setSportMode(sportsMode);
			sportsStatus = (GamingData) MessageParser.parse(
					GamingData.class, message);
			if (isproanddev == 1) {
				((GamingData) sportsStatus).setMaxPitch(bytes[bytes.length - 2] & 0xFF);
				((GamingData) sportsStatus).setAvgPitch(bytes[bytes.length - 1] & 0xFF);
			}
			break;
		case 12:
			// Case 12 parses as a walking record without setting the sport mode on the message.
			sportsStatus = (PedometerSportsStatus) MessageParser.parse(
					PedometerHealthWalking.class, message);
			PedometerHealthWalking walking = (PedometerHealthWalking) sportsStatus;
			if (isproanddev == 1) {
				walking.setMaxPitch(bytes[bytes.length - 2] & 0xFF);
				walking.setAvgPitch(bytes[bytes.length - 1] & 0xFF);
			}
			break;
		case 13:
		case 14:
		case 15:
		case 16:
		case 17:
		case 18:
		case 19:
			message.setSportMode(sportsMode);
			sportsStatus = (PedometerSportsStatus) MessageParser.parse(
					PedometerRunningStatus.class, message);
			PedometerRunningStatus runningStatus = (PedometerRunningStatus) sportsStatus;
			if (isproanddev == 1) {
				runningStatus.setMaxPitch(bytes[bytes.length - 2] & 0xFF);
				runningStatus.setAvgPitch(bytes[bytes.length - 1] & 0xFF);
			}
			break;
		default:
			break;

		}
		// On success the original hex is restored and the common fields are stamped. The reserved
		// value is the whole range field, flag bit included. On failure the message keeps the
		// repacked hex, which is the text the warning records.
		if (sportsStatus != null) {
			sportsStatus.setDataType(dataType);
			sportsStatus.setSportsMode(sportsMode);
			sportsStatus.setReserved(validRange);
			message.setData(data);
			return sportsStatus;
		} else {
			String msg = "failed to parse sport data,has exception >>"
					+ message.getData();
			DeviceCacheManager.getInstance().addMessage(null,LogCategory.Warning_Message, true,
					msg, null);
		}
		return null;
	}

	/**
	 * When flag bit 0 is clear the rate is byte 1. When it is set, the rate comes from bytes 1-2.
	 * A packet too short for its form gives 0. Non-string data or other UUIDs return null. utc is
	 * the receive time in seconds.
	 */
	public static Object parseStandardHeartRate(
			LsDeviceInfo lsDevice, Object data, UUID serviceUUID,
			UUID characteristicUUID) {

		if (lsDevice == null || data == null || serviceUUID == null
				|| characteristicUUID == null) {
			return null;
		}

		PedometerHeartRateData heartRate = null;

		if (data instanceof String) {
			String charactericData = (String) data;
			// hex 字符串
			if (charactericData.length() <= 0)
				return null;
			byte[] bytes = ByteUtils.hexToBytes(charactericData);

			// Only the standard heart-rate service paired with its measurement characteristic is
			// decoded, so other pairs return null. For example, "0048" has flag bit 0 clear and
			// gives 72.
			if (serviceUUID.equals(GattUuids.STANDARD_HEART_RATE_SERVICE_UUID)
					&& characteristicUUID
							.equals(GattUuids.STANDARD_HEART_RATE_MEASUREMENT_UUID)) {
				int value = 0;
				if ((bytes[0] & 0x01) == 0) {
					if (bytes.length >= 2)
						value = bytes[1] & 0xff;
				} else {
					if (bytes.length >= 3) {
						byte[] bs = new byte[2];
						System.arraycopy(bytes, 1, bs, 0, 2);
						value = ByteUtils.twoBytesToInt(bs);
					}
				}
				// 封装
				heartRate = new PedometerHeartRateData();
				heartRate.setDeviceId(lsDevice.getDeviceId());
				heartRate.setUtc(System.currentTimeMillis() / 1000);
				heartRate.addHeartRates(value);
				heartRate.setType(0);
				heartRate.setBroadcastId(lsDevice.getBroadcastID());
			}
		}

		return heartRate;
	}

	public static Object parsePacketData(PacketProfile profile,
			HandlerMessage message) {
		Object result = null;
		Class<?> dataClass;
		// Cases index EnumSwitchMaps' table for the profile's ordinal. Most cases return directly.
		// Cases that only set dataClass break out to the generic MessageParser.parse at the end.
		// Unmapped profiles return null.
		switch (EnumSwitchMaps.$SwitchMap$com$calrovia$ble$bean$constant$PacketProfile[profile
				.ordinal()]) {
		case 2:
		case 14:
		case 15:
		case 17:
		case 22:
			return MessageParser.parse(PedometerInfo.class, message);
		case 3:
		case 4:
		case 18:
		case 20:
		case 23:
		case 24:
			return MessageParser.parseList(PedometerData.class, message);
		case 5:
		case 19:
		case 25:
			return MessageParser.parse(PedometerSleepData.class, message);
		case 6:
		case 10:
			return MessageParser.parse(PedometerHeartRateData.class, message);
		case 7:
			dataClass = PedometerRunningCalorieData.class;
			break;
		case 8:
			dataClass = PedometerHeartRateStatisticsData.class;
			break;
		case 9:
			dataClass = SwimmingData.class;
			break;
		case 11: {
			result = MessageParser.parse(PedometerRunningStatus.class, message);
			// Running status records get data type 0 for model numbers starting "415", and 1 for
			// "417", "418" or "421". Other models keep the parsed type. A missing model number is
			// logged, and the parsed record is still returned.
			String modelNumber = message.getLsDevice().getModelNumber();
			if (modelNumber != null && modelNumber.length() > 0) {
				if (modelNumber.startsWith("415")) {
					((PedometerRunningStatus) result).setDataType(0);
				} else if (modelNumber.startsWith("417")
						|| modelNumber.startsWith("418")
						|| modelNumber.startsWith("421")) {
					((PedometerRunningStatus) result).setDataType(1);
				}
				return result;
			}
			DeviceCacheManager.getInstance().addMessage(null,
					LogCategory.Warning_Message, false,
					"failed to set running status type,model number is null..",
					null);
			return result;
		}
		case 12:
		case 21:
			// These profiles need no decoding and hand back the raw hex string.
			return message.getData();
		case 13:
			dataClass = PedometerOxygen.class;
			break;
		case 16: {
			LsDeviceInfo lsDevice = message.getLsDevice();
			// On A5 devices this payload becomes a reminder object, and on every other protocol it
			// is parsed as A2 weight data.
			if (lsDevice.getProtocolType() != null
					&& lsDevice.getProtocolType().equalsIgnoreCase(
							ProtocolType.A5.name())) {
				byte[] bs = ByteUtils.hexToBytes((String) message.getData());
				return new KReminderInfo(bs);
			}
			return MessageParser.parse(WeightData_A2.class, message);
		}
		case 26: {
			SportNotify notify = parseSportNotify((String) message.getData());
			if (message.getLsDevice() != null) {
				notify.setDeviceId(message.getLsDevice().getDeviceId());
			}
			return notify;
		}
		case 27:
			return parseSportData(message);
		case 28: {
			String modelNumber = message.getLsDevice().getModelNumber();
			int version = parseVersionNumber(message.getLsDevice()
					.getFirmwareVersion());
			// Model "422" with a firmware version number below 22 gets null and a warning instead
			// of pace data. For example, "V21" gives 21.
			if (modelNumber != null && modelNumber.startsWith("422")
					&& version < 22) {
				String msg = "failed to softwareVersion Lower than 22, model:"
						+ modelNumber + ",version:" + version;
				DeviceCacheManager.getInstance().addMessage(null,
						LogCategory.Warning_Message, false, msg, null);
				return result;
			}
			return parseSportPaceData(message);
		}
		case 29:
			return parseWeightDataA3(
					ByteUtils.hexToBytes((String) message.getData()),
					message.getLsDevice());
		case 30:
			return parseSportHeartRateData(message);
		case 31:
			return parseSportCalorieData(message);
		case 32:
			return parseStandardHeartRate(message.getLsDevice(),
					message.getData(), message.getServiceName(),
					message.getCharacteristicName());
		case 33:
			return parseDeviceLog(message);
		case 34:
			dataClass = PedometerHeartbeatData.class;
			break;
		case 35:
			dataClass = BloodGlucoseData.class;
			break;
		case 36:
			return parseNewMeasureData(message);
		case 37:
			return parseRemoteControlCmd(message);
		case 38:
			return parseMoodData(message);
		case 39: {
			byte[] bs = ByteUtils.hexToBytes((String) message.getData());
			return new KReminderInfo(bs);
		}
		case 40: {
			byte[] bs = ByteUtils.hexToBytes((String) message.getData());
			return new ATStepDetailData(bs);
		}
		case 41: {
			byte[] bs = ByteUtils.hexToBytes((String) message.getData());
			return new ATStatisticalData(bs);
		}
		case 42: {
			byte[] bs = ByteUtils.hexToBytes((String) message.getData());
			return new ATSleepTimeData(bs);
		}
		case 43:
			return A6ProtocolHandler.parse(
					ByteUtils.hexToBytes((String) message.getData()),
					message.getLsDevice());
		default:
			return result;
		}
		// Reached only by the cases that assigned dataClass and used break.
		result = MessageParser.parse(dataClass, message);
		return result;
	}

	public static Object parseSportHeartRateData(HandlerMessage message) {

		// Uses the same repacking as parseSportData, but with no range field, so the body always
		// starts at byte 3. For example, a 10-byte packet becomes the command byte followed by
		// bytes 3 to 9. The original hex is restored on success.
		if (message == null || message.getData() == null) {
			return null;
		}

		String data = (String) message.getData();
		byte[] bytes = ByteUtils.hexToBytes(data);

		int sportsModeCode = ByteUtils.toUnsignedInt(bytes[1]);
		PedometerSportsType sportsMode = PedometerSportsType
				.getPedometerSportsType(sportsModeCode);
		int dataType = ByteUtils.toUnsignedInt(bytes[2]);

		int dindex = 3;
		int nothing = bytes.length - dindex + 1;
		// 获得后段数据
		byte[] thedata = new byte[nothing];
		System.arraycopy(bytes, dindex, thedata, 1, nothing - 1);
		thedata[0] = bytes[0];
		message.setData(ByteUtils.bytesToHex(thedata));

		PedometerSportsHeartRateData rateData = MessageParser
				.parse(PedometerSportsHeartRateData.class,
						message);

		if (rateData != null) {
			rateData.setDataType(dataType);
			rateData.setSportsMode(sportsMode);
			message.setData(data);
			return rateData;
		} else {
			String msg = "failed to parse sport heart rate data,has exception >>"
					+ message.getData();
			DeviceCacheManager.getInstance().addMessage(null,LogCategory.Warning_Message, true,
					msg, null);
		}
		return null;

	}

	public static Object parseSportCalorieData(HandlerMessage message) {

		// Same repack, parse and restore sequence as parseSportHeartRateData, producing a sports
		// calorie record.
		if (message == null || message.getData() == null) {
			return null;
		}

		String data = (String) message.getData();
		byte[] bytes = ByteUtils.hexToBytes(data);

		int sportsModeCode = ByteUtils.toUnsignedInt(bytes[1]);
		PedometerSportsType sportsMode = PedometerSportsType
				.getPedometerSportsType(sportsModeCode);
		int dataType = ByteUtils.toUnsignedInt(bytes[2]);
		int dindex = 3;
		int nothing = bytes.length - dindex + 1;
		// 获得后段数据
		byte[] thedata = new byte[nothing];
		System.arraycopy(bytes, dindex, thedata, 1, nothing - 1);
		thedata[0] = bytes[0];
		message.setData(ByteUtils.bytesToHex(thedata));

		PedometerSportsCalorieData sportsData = MessageParser
				.parse(PedometerSportsCalorieData.class, message);

		if (sportsData != null) {
			sportsData.setDataType(dataType);
			sportsData.setSportsMode(sportsMode);
			message.setData(data);
			return sportsData;
		} else {
			String msg = "failed to parse sport calorie data,has exception >>"
					+ message.getData();
			DeviceCacheManager.getInstance().addMessage(null,LogCategory.Warning_Message, true,
					msg, null);
		}
		return null;

	}

	public static Object parseSportPaceData(HandlerMessage message) {

		// Same repack, parse and restore sequence as parseSportHeartRateData, producing a pace
		// record.
		if (message == null || message.getData() == null) {
			return null;
		}

		String data = (String) message.getData();
		byte[] bytes = ByteUtils.hexToBytes(data);

		int sportsModeCode = ByteUtils.toUnsignedInt(bytes[1]);
		PedometerSportsType sportsMode = PedometerSportsType
				.getPedometerSportsType(sportsModeCode);
		int dataType = ByteUtils.toUnsignedInt(bytes[2]);
		int dindex = 3;
		int nothing = bytes.length - dindex + 1;
		// 获得后段数据
		byte[] thedata = new byte[nothing];
		System.arraycopy(bytes, dindex, thedata, 1, nothing - 1);
		thedata[0] = bytes[0];
		message.setData(ByteUtils.bytesToHex(thedata));

		PedometerSportsPace sportsPace = MessageParser
				.parse(PedometerSportsPace.class, message);

		if (sportsPace != null) {
			sportsPace.setDataType(dataType);
			sportsPace.setSportsMode(sportsMode);
			message.setData(data);
			return sportsPace;
		} else {
			String msg = "failed to parse sport pace data,has exception >>"
					+ message.getData();
			DeviceCacheManager.getInstance().addMessage(null,LogCategory.Warning_Message, true,
					msg, null);
		}
		return null;
	}

	public static SportNotify parseSportNotify(String data) {

		// Byte 0 must equal the sports-mode-notify command value, or null is returned. Bytes 1 to
		// 3 give the request type, the status and the sport type, so at least four bytes are
		// needed.
		if (data == null || data.length() == 0)
			return null;

		byte[] bs = ByteUtils.hexToBytes(data);

		int passive = ByteUtils.toUnsignedInt(bs[0]);

		if (PacketProfile.SPORTS_MODE_NOTIFY.getCommndValue() != passive) {
			return null;
		}

		int role = ByteUtils.toUnsignedInt(bs[1]);
		int status = ByteUtils.toUnsignedInt(bs[2]);
		int type = ByteUtils.toUnsignedInt(bs[3]);

		SportNotify notify = new SportNotify();
		notify.setRequestType(role);
		notify.setSportStatus(status);
		notify.setSportsType(PedometerSportsType.getPedometerSportsType(type));

		return notify;
	}

	public static MoodbeamData parseMoodData(HandlerMessage message) {

		// Byte 1 must be 1, otherwise null is returned after logging. Bytes 2 to 4 hold the
		// length, count and remaining amount, and 5-byte records follow: a 4-byte time and then a
		// status byte.
		MoodbeamData moodData = new MoodbeamData();
		moodData.setDeviceId(message.getLsDevice().getDeviceId());
		moodData.setBroadcastId(message.getLsDevice().getBroadcastID());
		String data = (String) message.getData();
		byte[] nitride = ByteUtils.hexToBytes(data);
		if (ByteUtils.toUnsignedInt(nitride[1]) == 1) {
			moodData.setLength(ByteUtils.toUnsignedInt(nitride[2]));
			moodData.setCount(ByteUtils.toUnsignedInt(nitride[3]));
			moodData.setRemainingAmount(ByteUtils.toUnsignedInt(nitride[4]));
			List<MoodRecord> list = new ArrayList<MoodRecord>();
			int i = 5;
			// The do-while always reads one record, then continues while at least five bytes
			// remain. A 15-byte packet gives records at 5 and 10. The count from byte 3 is stored
			// but does not bound the loop.
			do {
				int k = 4;
				byte[] bs = new byte[k];
				System.arraycopy(nitride, i, bs, 0, k);
				i += k;
				int status = ByteUtils.toUnsignedInt(nitride[i]);
				long time = ByteUtils.fourBytesToInt(bs);

				list.add(new MoodRecord(time, status));
				i += 1;
			} while (nitride.length - i >= 5);
			moodData.setRecords(list);
		} else {
			Log.e("LS-BLE", "failed to parse device data,undefined >> "
					+ message.getSrcData());
			return null;
		}

		return moodData;
	}

	public static DeviceLogData parseDeviceLog(HandlerMessage message) {

		// Byte 0 is skipped and bytes 1 to 4 hold the flag. Entries follow, each made of a 4-byte
		// UTC, a length byte, its bitwise inverse, a 2-byte error code and then that many bytes of
		// UTF-8 text. Entries parsed before a failed check are kept.
		if (message == null || message.getData() == null) {
			return null;
		}

		String data = (String) message.getData();

		DeviceLogData logData = new DeviceLogData();
		logData.setDeviceId(message.getLsDevice().getDeviceId());
		logData.setBroadcastId(message.getLsDevice().getBroadcastID());

		byte[] bs = ByteUtils.hexToBytes(data);

		int current = 1;

		byte[] tempBS = new byte[4];
		System.arraycopy(bs, current, tempBS, 0, 4);
		int flag = ByteUtils.fourBytesToInt(tempBS);

		int index = 5;

		while (index < bs.length) {

			tempBS = new byte[4];
			System.arraycopy(bs, index, tempBS, 0, 4);
			int utc = ByteUtils.fourBytesToInt(tempBS);

			index += 4;

			byte lenByte = bs[index];
			int len = ByteUtils.toUnsignedInt(lenByte);

			index += 1;

			byte invertLenByte = bs[index];
			int invertLen = ByteUtils.toUnsignedInt(invertLenByte);

			index += 1;

			tempBS = new byte[2];
			System.arraycopy(bs, index, tempBS, 0, 2);
			index += 2;
			int errorCode = ByteUtils.twoBytesToInt(tempBS);

			// The inverse byte guards the length. For example, len 0x05 needs invertLen 0xFA,
			// since 0x05 ^ 0xFA = 0xFF. A mismatch stops the parse.
			if ((len ^ invertLen) != 0xff) {
				Logger.log(null, "device log len and invertLen check err",
						1);
				break;
			}

			String content = "";
			// Content is read only when it ends within the array. Otherwise
			// parsing stops.
			if ((index + len) <= bs.length) {
				byte[] strBS = new byte[len];

				System.arraycopy(bs, index, strBS, 0, len);

				try {
					content = new String(strBS, "UTF-8").trim();
				} catch (UnsupportedEncodingException e) {
					e.printStackTrace();
					content = "";
				}
			} else {
				Logger.log(null, "device log size Less than content len:" + len,
						1);
				break;
			}
			index += len;

			DeviceLogObject logObject = new DeviceLogObject();

			logObject.setUtc(utc);
			logObject.setLen(len);
			logObject.setInvertLen(invertLen);
			logObject.setErrorCode(errorCode);
			logObject.setErrorContent(content);

			logData.addLog(logObject);

		}

		logData.setFlag(flag);

		return logData;
	}

	public static NewMeasureData parseNewMeasureData(HandlerMessage message) {
		// Header: byte 0 is skipped, bytes 1 to 4 hold the flag, 5 to 8 the UTC, 9 to 10 the
		// delta, 11 to 12 the remaining count and 13 to 14 the sample count. Samples start at byte
		// 15.
		if (message == null || message.getData() == null) {
			return null;
		}
		String data = (String) message.getData();
		NewMeasureData LMeasureData = new NewMeasureData();
		LMeasureData.setDeviceId(message.getLsDevice().getDeviceId());
		LMeasureData.setBroadcastId(message.getLsDevice().getBroadcastID());
		byte[] nitride = ByteUtils.hexToBytes(data);
		// Flag

		int current = 1;
		byte[] bs = new byte[4];
		System.arraycopy(nitride, current, bs, 0, 4);
		current += 4;
		int flag = ByteUtils.fourBytesToInt(bs);

		// Each 2-bit field gives a byte width from 0 to 3. For example, flag 0x15 sets all three
		// widths to 1, so every sample takes 5 bytes: x, y, z, heart rate and steps.
		int gSensorSize = flag & 0x00000003;
		int heartRateSize = (flag >> 2) & 0x00000003;
		int stepSize = (flag >> 4) & 0x00000003;

		bs = new byte[4];
		System.arraycopy(nitride, current, bs, 0, 4);
		current += 4;
		int utc = ByteUtils.fourBytesToInt(bs);

		bs = new byte[2];
		System.arraycopy(nitride, current, bs, 0, 2);
		current += 2;
		int deltaUtc = ByteUtils.twoBytesToInt(bs);

		bs = new byte[2];
		System.arraycopy(nitride, current, bs, 0, 2);
		current += 2;
		int remainCount = ByteUtils.twoBytesToInt(bs);

		bs = new byte[2];
		System.arraycopy(nitride, current, bs, 0, 2);
		current += 2;
		int count = ByteUtils.twoBytesToInt(bs);
		int position = current;
		// When all widths are 0 no samples are read, even if count is nonzero. The count itself is
		// not stored, only the resulting list.
		if (gSensorSize != 0 || heartRateSize != 0 || stepSize != 0) {
			for (int j = 0; j < count; j++) {

				int xData = 0, yData = 0, zData = 0, heartRate = 0, steps = 0;

				int tmpLen = 0;
				if (gSensorSize > 0) {
					bs = new byte[4];
					// Each field is copied into the last bytes of a zeroed four-byte buffer before
					// conversion. A width of 2 therefore fills positions 2 and 3.
					System.arraycopy(nitride, position, bs, 4 - gSensorSize,
							tmpLen = (gSensorSize));
					xData = ByteUtils.fourBytesToInt(bs);
					position += tmpLen;

					bs = new byte[4];
					System.arraycopy(nitride, position, bs, 4 - gSensorSize,
							tmpLen = (gSensorSize));
					yData = ByteUtils.fourBytesToInt(bs);
					position += tmpLen;

					bs = new byte[4];
					System.arraycopy(nitride, position, bs, 4 - gSensorSize,
							tmpLen = (gSensorSize));
					zData = ByteUtils.fourBytesToInt(bs);
					position += tmpLen;

				}

				if (heartRateSize > 0) {
					bs = new byte[4];
					System.arraycopy(nitride, position, bs, 4 - heartRateSize,
							tmpLen = (heartRateSize));
					heartRate = ByteUtils.fourBytesToInt(bs);
					position += tmpLen;
				}

				if (stepSize > 0) {
					bs = new byte[4];
					System.arraycopy(nitride, position, bs, 4 - stepSize,
							tmpLen = (stepSize));
					steps = ByteUtils.fourBytesToInt(bs);
					position += tmpLen;
				}

				MeasureData measureData = new MeasureData(xData, yData, zData,
						heartRate, steps);

				LMeasureData.addMeasureData(measureData);

			}
		}

		LMeasureData.setgSensorSize(gSensorSize);
		LMeasureData.setHeartRateSize(heartRateSize);
		LMeasureData.setStepSize(stepSize);
		LMeasureData.setUtc(utc);
		LMeasureData.setDeltaUtc(deltaUtc);
		LMeasureData.setRemainCount(remainCount);
		return LMeasureData;
	}

	/**
	 * 
	 * @description:parseProfileData : 解析出秤的个性化设置数据
	 * @param profile
	 * @param bytes
	 * @param device
	 * @return
	 */
	public static BaseDeviceProperty parseProfileData(PacketProfile profile,
			byte[] bytes, LsDeviceInfo device) {

		BaseDeviceProperty property = null;
		// Cases index EnumSwitchMaps' table for the profile's ordinal. 44, 45 and 46 go to the
		// user info, target and unit parsers, and every other profile yields null.
		switch (EnumSwitchMaps.$SwitchMap$com$calrovia$ble$bean$constant$PacketProfile[profile
				.ordinal()]) {
		case 44:
			property = parseWeightUserInfo(bytes, device);
			break;
		case 45:
			property = parseWeightScaleTarget(bytes, device);
			break;
		case 46:
			property = parseWeightScaleUnit(bytes, device);
			break;
		default:
			property = null;
			break;
		}

		return property;
	}

	public static WeightUserInfo parseWeightUserInfo(byte[] bytes,
			LsDeviceInfo device) {

		// Layout: byte 2 is the user number, byte 3 the sex (0 is male, anything else female),
		// byte 4 the age, bytes 5 to 6 the height in hundredths, bit 0 of byte 7 the athlete flag,
		// byte 8 the activity level and bytes 9 to 10 the weight in hundredths. For example, 6550
		// gives 65.5. User number and age stay signed bytes.
		byte userNumber = bytes[2];
		SexType sex = bytes[3] == 0 ? SexType.MALE : SexType.FEMALE;
		byte age = bytes[4];
		float height = ByteUtils.twoBytesToInt(ByteUtils.subBytes(bytes, 5, 7)) / 100.0F;
		boolean isAthlete = (bytes[7] & 1) == 1;
		int athleteActivityLevel = bytes[8] & 0xff;
		float weight = ByteUtils.twoBytesToInt(ByteUtils.subBytes(bytes, 9, 11)) / 100.0F;

		WeightUserInfo userInfo = new WeightUserInfo();
		userInfo.setProductUserNumber(userNumber);
		userInfo.setSex(sex);
		userInfo.setAge(age);
		userInfo.setHeight(height);
		userInfo.setAthlete(isAthlete);
		userInfo.setAthleteActivityLevel(athleteActivityLevel);
		userInfo.setWeight(weight);
		userInfo.setDeviceId(device.getDeviceId());
		return userInfo;
	}

	public static WeightScaleUnit parseWeightScaleUnit(byte[] bytes,
			LsDeviceInfo device) {

		// Byte 2 is compared with each unit's command value. A code matching none of them falls
		// back to kilograms.
		byte unitCode = bytes[2];
		UnitType unit = UnitType.UNIT_KG;
		if (unitCode == unit.getCommand()) {
			unit = UnitType.UNIT_KG;
		} else if (unitCode == UnitType.UNIT_LB.getCommand()) {
			unit = UnitType.UNIT_LB;
		} else if (unitCode == UnitType.UNIT_ST.getCommand()) {
			unit = UnitType.UNIT_ST;
		} else if (unitCode == UnitType.UNIT_JIN.getCommand()) {
			unit = UnitType.UNIT_JIN;
		}

		WeightScaleUnit scaleUnit = new WeightScaleUnit(unit);
		scaleUnit.setBroadcastId(device.getBroadcastID());
		scaleUnit.setDeviceId(device.getDeviceId());
		return scaleUnit;
	}

	public static PacketProfile getPacketProfile(int commndValue) {

		// Linear search in declaration order, so the first profile with a matching command value
		// wins. No match gives UNKNOWN.
		PacketProfile[] values = PacketProfile.values();
		for (PacketProfile packet : values) {

			if (packet.getCommndValue() == commndValue) {
				return packet;
			}
		}

		return PacketProfile.UNKNOWN;
	}

	public static DeviceConfigInfoType getDeviceConfigInfoType(String type) {

		// Codes "00" to "06" map case-insensitively to configuration types. Anything else, null
		// included, returns null.
		if ("00".equalsIgnoreCase(type)) {
			return DeviceConfigInfoType.MOMBO_PLUS_PEDOMETER_FLASH_INFO;
		}

		if ("01".equalsIgnoreCase(type)) {
			return DeviceConfigInfoType.A5_PEDOMETER_USER_INFO;
		}

		if ("02".equalsIgnoreCase(type)) {
			return DeviceConfigInfoType.A5_PEDOMETER_ALARM_CLOCK;
		}

		if ("03".equalsIgnoreCase(type)) {
			return DeviceConfigInfoType.PEDOMETER_INCOMING_CALL_MESSAGE;
		}

		if ("04".equalsIgnoreCase(type)) {
			return DeviceConfigInfoType.A5_HEART_RATE_DETECTION;
		}
		if ("05".equalsIgnoreCase(type)) {
			return DeviceConfigInfoType.A5_PEDOMETER_SEDENTARY;
		}

		if ("06".equalsIgnoreCase(type)) {
			return DeviceConfigInfoType.A5_PEDOMETER_ANTI_LOST;
		}

		return null;
	}

	/**
	 * 解析A3重量数据
	 * 
	 * @param bytes
	 *            A3数据
	 * @param device
	 *            设备信息
	 * @return 返回A3重量数据
	 */
	public static WeightData_A3 parseWeightDataA3(byte[] bytes,
			LsDeviceInfo device) {

		// Layout: bytes 2 to 3 hold the remaining count, 4 to 7 the flag and 8 to 9 the weight in
		// hundredths. Optional fields follow in the fixed order of the checks below, and index
		// advances only for the fields that are present. For example, flag 0x0C puts the user ID
		// at byte 10 and the UTC at bytes 11 to 14.
		WeightData_A3 weightData = new WeightData_A3();
		int remainCount = ByteUtils.twoBytesToInt(ByteUtils.subBytes(bytes, 2, 4));
		int flag = ByteUtils.fourBytesToInt(ByteUtils.subBytes(bytes, 4, 8));
		// 解析重量单位
		int softwareUnit = flag & 3;
		UnitType unit = UnitType.UNIT_KG;
		UnitType[] values = UnitType.values();
		// The unit is the first UnitType whose command equals the low two flag bits, with
		// kilograms as the default.
		for (UnitType e : values) {
			if (softwareUnit == e.getCommand()) {
				unit = e;
				break;
			}
		}

		// 标识是否有用户数据
		boolean isUserId = ((flag >> 2) & 0x00000001) == 1;
		// 标识是否包含utc时间戳
		boolean isUtc = ((flag >> 3) & 0x00000001) == 1;
		// 标识是否包含时区信息
		boolean isZone = ((flag >> 4) & 0x00000001) == 1;
		// 标识是否包含日期信息
		boolean isDate = ((flag >> 5) & 0x00000001) == 1;
		// 标识是否包含bmi
		boolean isBmi = ((flag >> 6) & 0x00000001) == 1;
		// 标识是否包含体脂率
		boolean isFatRatio = ((flag >> 7) & 0x00000001) == 1;
		// 标识是否包含基础代谢数据
		boolean isBMR = ((flag >> 8) & 0x00000001) == 1;
		// 标识是否包含肌肉率
		boolean isMuscleRate = ((flag >> 9) & 0x00000001) == 1;
		// 标识是否包含骨量
		boolean isMacRate = ((flag >> 10) & 0x00000001) == 1;
		// 标识是否包含去脂重量
		boolean isLbm = ((flag >> 11) & 0x00000001) == 1;
		// 标识是否包含蛋白质
		boolean isProtein = ((flag >> 12) & 0x00000001) == 1;
		// 标识是否包含水含量
		boolean isWaterRatio = ((flag >> 13) & 0x00000001) == 1;
		// 标识是否包含阻抗
		boolean isImpedance = ((flag >> 14) & 0x00000001) == 1;
		// 标识是否包含心率
		boolean isHeartRate = ((flag >> 16) & 0x00000001) == 1;

		// 标识是否包括实时传输
		boolean isRealtimeData = ((flag >> 15) & 0x00000001) == 1;
		weightData.setRealtimeData(isRealtimeData);

		// Bit 15 is read after bit 16, but only presence matters here; the byte order of the
		// fields is fixed by the checks below.
		boolean isBabyWeight = ((flag >> 17) & 0x00000001) == 1;

		// For example, raw 6550 times 0.01 gives 65.5.
		float reportWeight = (float) (ByteUtils.twoBytesToInt(ByteUtils.subBytes(bytes, 8, 10)) * 0.01);
		weightData.setRemainCount(remainCount);

		switch (softwareUnit) {

		case 0:
			weightData.setDeviceSelectedUnit("Kg");
			break;
		case 1:
			weightData.setDeviceSelectedUnit("LB");
			break;
		case 2:
			weightData.setDeviceSelectedUnit("St");
			break;
		case 3:
			weightData.setDeviceSelectedUnit("Jin");
			break;
		}
		// Going through String.valueOf keeps the float's short decimal text. 65.53f therefore
		// becomes 65.53 instead of the widened 65.529998779296875.
		weightData.setWeight(Double.parseDouble(String.valueOf(reportWeight)));
		int index = 10;

		if (isUserId) {

			// The user ID is the first optional field, so when present it is always at byte 10.
			int userId = bytes[10] & 0xFF;
			weightData.setUserId(userId);
			index = 11;
		}

		if (isUtc) {

			byte[] bs = ByteUtils.subBytes(bytes, index, index + 4);
			int utc = ByteUtils.fourBytesToInt(bs);

			weightData.setUtc(utc);
			index += 4;
		}

		if (isZone) {
			int zone = bytes[index] & 0xFF;
			weightData.setTimeZone(zone);
			index += 1;
		}

		if (isDate) {

			byte[] bs = ByteUtils.subBytes(bytes, index, index + 2);
			int year = ByteUtils.twoBytesToInt(bs);
			int month = bytes[index + 2] & 0xFF;
			int day = bytes[index + 3] & 0xFF;
			int hour = bytes[index + 4] & 0xFF;
			int min = bytes[index + 5] & 0xFF;
			int sec = bytes[index + 6] & 0xFF;
			index += 7;
			weightData.setDate(year, month, day, hour, min, sec);
		}

		if (isBmi) {

			byte[] bs = ByteUtils.subBytes(bytes, index, index + 2);
			int bmi = ByteUtils.twoBytesToInt(bs);

			// BMI, fat ratio, basal metabolism and muscle ratio are scaled by 10. Bone, fat-free
			// mass, soft lean mass and water are scaled by 100.
			weightData.setBmi(bmi * 10);
			index += 2;
		}

		if (isFatRatio) {

			byte[] bs = ByteUtils.subBytes(bytes, index, index + 2);
			int fatRatio = ByteUtils.twoBytesToInt(bs);

			weightData.setBodyFatRatio(fatRatio * 10);
			index += 2;
		}
		if (isBMR) {

			byte[] bs = ByteUtils.subBytes(bytes, index, index + 2);
			int metabolism = ByteUtils.twoBytesToInt(bs);
			weightData.setBasalMetabolism(metabolism * 10);
			index += 2;
		}

		if (isMuscleRate) {

			byte[] bs = ByteUtils.subBytes(bytes, index, index + 2);
			int muscleRate = ByteUtils.twoBytesToInt(bs);

			weightData.setMuscleMassRatio(muscleRate * 10);
			index += 2;
		}
		if (isMacRate) {

			byte[] bs = ByteUtils.subBytes(bytes, index, index + 2);
			int macRate = ByteUtils.twoBytesToInt(bs);

			weightData.setBoneMass(macRate * 100);
			index += 2;
		}
		if (isLbm) {

			byte[] bs = ByteUtils.subBytes(bytes, index, index + 2);
			int lbmRate = ByteUtils.twoBytesToInt(bs);

			weightData.setFatFreeMass(lbmRate * 100);
			index += 2;
		}
		if (isProtein) {

			byte[] bs = ByteUtils.subBytes(bytes, index, index + 2);
			int proteinRate = ByteUtils.twoBytesToInt(bs);

			weightData.setSoftLeanMass(proteinRate * 100);
			index += 2;
		}
		if (isWaterRatio) {

			byte[] bs = ByteUtils.subBytes(bytes, index, index + 2);
			int waterRate = ByteUtils.twoBytesToInt(bs);

			weightData.setBodyWaterRatio(waterRate * 100);
			index += 2;
		}

		if (isImpedance) {

			byte[] bs = ByteUtils.subBytes(bytes, index, index + 2);
			int impedance = ByteUtils.twoBytesToInt(bs);

			weightData.setImpedance(impedance);
			index += 2;
		}

		if (isHeartRate) {

			int heartRate = ByteUtils.toUnsignedInt(bytes[index]);
			weightData.setHeartRate(heartRate);
			index += 1;
		}
		// Baby weight is the last field, so index is not advanced after it. For example, raw 350
		// gives 3.5.
		if (isBabyWeight) {
			float babyw = 0;
			babyw = ByteUtils.twoBytesToInt(ByteUtils.subBytes(bytes, index, index + 2));
			weightData.setBabyWeight(babyw * 0.01f);
		}
		weightData.setBroadcastId(device.getBroadcastID());
		weightData.setDeviceId(device.getDeviceId());
		return weightData;
	}

	/**
	 * 
	 * @description:parseWeightScaleTarget : 解析体脂秤目标体重
	 * @param bytes
	 * @param device
	 * @return
	 */
	public static WeightScaleTarget parseWeightScaleTarget(byte[] bytes,
			LsDeviceInfo device) {

		// Byte 2 is passed on as the passive value. Bytes 4 to 7 are the target weight, passed on
		// unscaled.
		byte passive = bytes[2];
		byte checkSum = bytes[3];

		int targetWeight = ByteUtils.fourBytesToInt(ByteUtils.subBytes(bytes, 4, 8));

		WeightScaleTarget target = new WeightScaleTarget(passive, targetWeight);
		target.setBroadcastId(device.getBroadcastID());
		target.setDeviceId(device.getDeviceId());

		return target;
	}

	public static WeightInitForA6 parseWeightInitForA6(byte[] initData) {

		// Bits 0 to 5 of byte 2 are flags. Bits 0 to 2 each add one value byte from byte 3 onward,
		// in the order MTU, slave latency, supervisory timeout. For example, flags 0x05 put the
		// MTU at byte 3 and the timeout at byte 4. Bits 3 to 5 only set booleans.
		WeightInitForA6 init = new WeightInitForA6();

		boolean isInitMtu = (initData[2] & 0x00000001) == 0x01;
		boolean isInitSlaveLatency = (initData[2] >> 1 & 0x00000001) == 0x01;
		boolean isInitConnectSupervisoryTimeout = (initData[2] >> 2 & 0x00000001) == 0x01;
		boolean isInitUtc = (initData[2] >> 3 & 0x00000001) == 0x01;
		boolean isInitTimezone = (initData[2] >> 4 & 0x00000001) == 0x01;
		boolean isInitStamp = (initData[2] >> 5 & 0x00000001) == 0x01;

		int index = 3;

		if (isInitMtu) {

			int mtu = initData[index] & 0XFF;
			init.setMtu(mtu);
			index++;
		}

		if (isInitSlaveLatency) {

			int slaveLatency = initData[index] & 0xFF;
			init.setSlaveLatency(slaveLatency);
			index++;
		}

		if (isInitConnectSupervisoryTimeout) {
			int connectSupervisoryTimeout = initData[index] & 0xFF;
			init.setSupervisoryTimeOut(connectSupervisoryTimeout);
			index++;
		}

		init.setSettingUtc(isInitUtc);
		init.setSettingTimeZone(isInitTimezone);
		init.setSettingTimeStamp(isInitStamp);

		return init;
	}

	/**
	 * 解析设备电量信息
	 * @param bytes
	 * @return
	 */
	public static PedometerVoltage parseVoltage(byte[] bytes) {
		// Packets of seven bytes or fewer give flag -1, voltage -1 and percent 0. Otherwise, when
		// bit 1 of byte 6 is set, byte 7 is the percentage and voltage is 0.
		int wakupflag = -1;
		float voltage = -1;
		int powerpercent = 0;
		if (bytes.length > 6) {
			wakupflag = bytes[6]&0xFF;
			if ((wakupflag & 2) == 2) {
				// use percent
				powerpercent = ByteUtils.toUnsignedInt(bytes[7]);
				voltage = 0;
			} else {
				// With bit 1 clear, bytes 7 and 8 are millivolts. For example, 3850 gives 3.85.
				byte[] voltagebuffer = new byte[] { bytes[7], bytes[8] };
				voltage = (float) ByteUtils.twoBytesToInt(voltagebuffer)/1000;
			}
		}
		PedometerVoltage v = new PedometerVoltage(wakupflag, voltage,
				powerpercent);
		return v;
	}

	public static RemoteControlCmd parseRemoteControlCmd(HandlerMessage message) {
		// The action code is byte 1. A packet too short to have it throws inside the try and
		// leaves Unknown.
		RemoteControlCmd cmd = RemoteControlCmd.Unknown ;
		byte[] bytes = ByteUtils.hexToBytes((String) message.getData());
		try {
			int action = ByteUtils.toUnsignedInt(bytes[1]);
			cmd = RemoteControlCmd.getRemoteControlCmd(action);
		} catch (Exception e) {
			e.printStackTrace();
		}
		return cmd;
	}

	public static int getFirstByte(byte[] bytes) {
		// Returns the signed value, so a first byte of 0xFF also gives -1, the same as null or
		// empty input.
		if (bytes != null && bytes.length > 0) {
			return bytes[0];
		} else {
			return -1;
		}
	}

	// Whether the highest bit of the first byte is set
	public static boolean hasHighBitFlag(byte[] bytes) {
		// Converts the first byte to hex and back, so 0x80 to 0xFF return true. An empty array
		// makes bytes[0] throw.
		return bytes != null
				&& (Integer.parseInt(ByteUtils.bytesToHex(new byte[] { bytes[0] }), 16) & 0x80) == 128;
	}

	// Number after the first character of a version string, e.g. "V22" -> 22
	public static int parseVersionNumber(String version) {
		// Null, one-character or non-numeric versions give 0.
		if (version != null && version.length() > 1) {
			String number = version.substring(1);
			try {
				return Integer.parseInt(number);
			} catch (Exception e) {
			}
		}
		return 0;
	}

	public static boolean isAckResponse(String receivedData) {
		if (receivedData == null) {
			return false;
		}

		// An optional leading "AA01" is stripped before reading. The packet is an ACK when hex
		// characters 4 to 5, the third byte, equal 1. For example, "AA01" followed by "100201" is
		// an ACK.
		String temp = new String(receivedData);
		if (receivedData.startsWith("AA01")) {
			temp = receivedData.substring(4);
		}

		if (temp.length() >= 6) {
			String length = temp.substring(4, 6);
			if (Integer.parseInt(length, 16) == 1) {
				return true;
			}
		}

		return false;
	}

	public static MessageType getMessageType(String receivedData) {
		if (receivedData == null) {
			return null;
		}

		// After an optional "AA01" prefix, hex characters 2 to 3, the second byte, select the
		// type. For example, "0104" gives SMS. Unlisted codes and data shorter than four
		// characters give null.
		String buffer = new String(receivedData);
		if (receivedData.startsWith("AA01")) {
			buffer = receivedData.substring(4);
		}

		if (buffer.length() >= 4) {
			String sType = buffer.substring(2, 4);
			int type = Integer.parseInt(sType, 16);

			switch (type) {
			case 0x2:
				return MessageType.ALL;
			case 0x4:
				return MessageType.SMS;
			case 0x05:
				return MessageType.WECHAT;
			case 0x06:
				return MessageType.QQ;
			case 0x07:
				return MessageType.FACEBOOK;
			case 0x08:
				return MessageType.TWITTER;
			case 0x09:
				return MessageType.LINE;
			case 0x0A:
				return MessageType.GMAIL;
			case 0x0B:
				return MessageType.KAKAO;
			case 0x0C:
				return MessageType.WHATSAPP;
			case 0xfe:
				return MessageType.SE_WELLNESS;
			}
		}

		return null;
	}

	public static String parseMacAddress(byte[] bytes) {

		try {
			// Packets of 11 bytes or more take bytes 2 to 7. Shorter ones take their last six
			// bytes. The result is uppercase hex without separators, and arrays under six bytes
			// end in the catch and return "".
			byte[] mac = new byte[6];

			if (bytes.length >= 11) {
				System.arraycopy(bytes, 2, mac, 0, 6);
			} else {
				System.arraycopy(bytes, bytes.length - 6, mac, 0, 6);
			}
			return ByteUtils.bytesToHex(mac).toUpperCase();
		} catch (Exception e) {
			e.printStackTrace();
		}

		return "";
	}

	public static int parseDeviceStatus(byte[] bytes) {
		// Returns the unsigned value of byte 10 for packets of at least 11 bytes, and 0 otherwise
		// or on any exception.
		try {

			int deviceStatus = 0;

			if (bytes.length >= 11) {

				byte[] mac = new byte[6];
				System.arraycopy(bytes, 2, mac, 0, 6);

				ByteUtils.bytesToHex(mac).toUpperCase();

				byte[] statusByte = new byte[1];
				System.arraycopy(bytes, 10, statusByte, 0, 1);
				deviceStatus = ByteUtils.toUnsignedInt(statusByte[0]);
			}

			return deviceStatus;

		} catch (Exception e) {
			e.printStackTrace();
		}
		return 0;
	}
}
