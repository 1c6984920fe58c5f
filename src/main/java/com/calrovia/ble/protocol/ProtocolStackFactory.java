/*
 * Builds the ordered step lists that drive a BLE session with a device. Each step is a
 * ProtocolMessage pairing an OperatingDirective with an optional payload. createSyncQueue and
 * createPairingQueue read the protocol type string from LsDeviceInfo and hand off to one builder
 * per protocol. The other builders are called directly for Wifi setup, unit setting, record
 * deletion, upgrade, DFU and unbind. Optional configuration writes come from DeviceConfigManager
 * through the get*Bytes helpers and appendUserMessages, gated by the device type string, so one
 * protocol can yield different queues for a weight scale ("01"), a fat scale ("02") or a pedometer
 * ("04").
 */
package com.calrovia.ble.protocol;

import com.calrovia.plugin.ble.link.gatt.ConnectMode;
import com.calrovia.ble.core.config.DeviceConfigManager;
import com.calrovia.ble.common.log.Logger;
import com.calrovia.ble.device.AlarmTimeUtil;
import com.calrovia.ble.bean.LsDeviceInfo;
import com.calrovia.ble.bean.PedometerAlarmClock;
import com.calrovia.ble.bean.PedometerUserInfo;
import com.calrovia.ble.bean.VibrationVoice;
import com.calrovia.ble.bean.WeightUserInfo;
import com.calrovia.ble.bean.constant.DeviceConfigInfoType;
import com.calrovia.ble.bean.constant.ProtocolType;
import com.calrovia.ble.parser.ByteUtils;

import app.util.AppUtils;

import java.util.Iterator;
import java.util.LinkedList;
import java.util.Map;
import java.util.Queue;
import java.util.Set;

/**
 * 动作队列工厂类
 */
public final class ProtocolStackFactory {

	/**
	 * 数据同步协议栈
	 */
	public static Queue createSyncQueue(LsDeviceInfo info) {
		// Stays null when the protocol type string matches no branch below, so an unknown type
		// reaches the caller as null, the same as invalid input.
		Queue operatingQueue = null;

		// A null info, a null protocol type or an empty string all return null after logging;
		// nothing is built and DeviceConfigManager is not consulted.
		if (info == null || info.getProtocolType() == null || info.getProtocolType().length() == 0) {
			Logger.log(null, "failed to get data sync protocol stack,info invalid...", 1);
			return null;
		}

		// Each branch compares the type string case-insensitively against an enum constant's name,
		// so "a2" and "A2" both select the A2 data sync queue; the first matching branch wins.
		if (ProtocolType.A2.name().equalsIgnoreCase(info.getProtocolType())) {
			operatingQueue = createDataSyncQueue(info);
		} 
		else if (ProtocolType.A3.name().equalsIgnoreCase(info.getProtocolType())) {
			// A3 uses the simple sync queue, which writes user info before the UTC time.
			operatingQueue = createSimpleSyncQueue(info);
		} 
		else if (ProtocolType.A3_1.name().equalsIgnoreCase(info.getProtocolType())) {
			// A3_1 adds a broadcast ID write between the XOR exchange and the UTC time.
			operatingQueue = createBroadcastSyncQueue(info);
		} 
		else if (ProtocolType.A3_3.name().equalsIgnoreCase(info.getProtocolType())) {
			// 测量
			operatingQueue = createMeasureQueue();
		} 
		else if (ProtocolType.A5.name().equalsIgnoreCase(info.getProtocolType())) {
			// 鉴权
			operatingQueue = createAuthQueue();
		}
		else if (ProtocolType.WECHAT_PEDOMETER.name().equalsIgnoreCase(info.getProtocolType())) {
			// Wechat计步器
			operatingQueue = createWechatPairingQueue();
		}
		else if (ProtocolType.WECHAT_WEIGHT_SCALE.name().equalsIgnoreCase(info.getProtocolType())) {
			// Wechat体重秤
			operatingQueue = createWechatPairingQueue();
		}
		else if (ProtocolType.WECHAT_CALL_PEDOMETER.name().equalsIgnoreCase(info.getProtocolType())) {
			// Wechat
			operatingQueue = createWechatPairingQueue();
		}
		else if (ProtocolType.WECHAT_GLUCOSE_METER.name().equalsIgnoreCase(info.getProtocolType())) {
			// Wechat血糖仪
			operatingQueue = createWechatPairingQueue();
		}
		else if (ProtocolType.KITCHEN_PROTOCOL.name().equalsIgnoreCase(info.getProtocolType())) {
			// 厨房设备
			return createKitchenScaleQueue();
		}
		else if (ProtocolType.GENERIC_FAT.name().equalsIgnoreCase(info.getProtocolType())) {
			// 通用体脂设备
			return createUtcTimeQueue();
		}
		else if (ProtocolType.A6.name().equalsIgnoreCase(info.getProtocolType())) {
			// The kitchen, generic fat and A6 branches return at once instead of assigning; the
			// outcome is the same, since only the return follows the chain. A6 is the only one of
			// the three that passes info on, because its queue depends on the register status and
			// device type.
			return createRegisterQueue(info);
		}
		else if (ProtocolType.STANDARD.name().equalsIgnoreCase(info.getProtocolType())) {
			// 标准协议的设备
			operatingQueue = createStandardSyncQueue();
		}

		// Null here means the type was non-empty but matched none of the branches, for example
		// "A4"; callers must handle a null queue.
		return operatingQueue;
	}

	/**
	 * 根据协议创建操作池
	 */
	public static Queue createQueueForProtocol(ProtocolType protocolType) {
		// Only WECHAT_PEDOMETER, WECHAT_CALL_PEDOMETER and A5 are handled; any other type,
		// including null, skips every branch and returns null.
		LinkedList operatingQueue = null;
		// The enum is compared by identity, so a null protocolType compares unequal to every
		// constant without throwing.
		if (ProtocolType.WECHAT_PEDOMETER == protocolType) {

			operatingQueue = new LinkedList();
			// None of these queues start with CONNECT_DEVICE, unlike createWechatPairingQueue and
			// createAuthQueue; the first step is reading device info.
			ProtocolMessage p1 = new ProtocolMessage(OperatingDirective.READ_DEVICE_INFO,null);
			ProtocolMessage p2 = new ProtocolMessage(OperatingDirective.SET_INDICATE_FOR_CHARACTERISTICS,null);
			ProtocolMessage p3 = new ProtocolMessage(OperatingDirective.WRITE_AUTH_RESPONSE_FOR_WECHAT,null);
			ProtocolMessage p4 = new ProtocolMessage(OperatingDirective.WRITE_INIT_RESPONSE_FOR_WECHAT,null);
			ProtocolMessage p5 = new ProtocolMessage(OperatingDirective.WAITING_TO_RECEIVE_DATA,null);
			
			// The four setup steps are passed to addFourItems in read, indicate, auth, init order,
			// and the wait for data is appended after them as the fifth step.
			AppUtils.addFourItems(operatingQueue, p1, p2, p3, p4);
			
			operatingQueue.add(p5);
			

		} else if (ProtocolType.WECHAT_CALL_PEDOMETER == protocolType) {

			operatingQueue = new LinkedList();
			ProtocolMessage p1 = new ProtocolMessage(OperatingDirective.READ_DEVICE_INFO,null);
			ProtocolMessage p2 = new ProtocolMessage(OperatingDirective.SET_INDICATE_FOR_CHARACTERISTICS,null);
			ProtocolMessage p3 = new ProtocolMessage(OperatingDirective.WAITING_TO_SEND_CALL_MESSAGE,null);

			// The call pedometer queue has no auth or init step; after setting indication it waits
			// to send a call message.
			operatingQueue.add(p1);
			operatingQueue.add(p2);
			operatingQueue.add(p3);
			

		} else if (ProtocolType.A5 == protocolType) {

			operatingQueue = new LinkedList();
			ProtocolMessage p1 = new ProtocolMessage(OperatingDirective.READ_DEVICE_INFO,null);
			ProtocolMessage p2 = new ProtocolMessage(OperatingDirective.SET_INDICATE_FOR_CHARACTERISTICS,null);
			ProtocolMessage p3 = new ProtocolMessage(OperatingDirective.WRITE_AUTH_RESPONSE,null);
			ProtocolMessage p4 = new ProtocolMessage(OperatingDirective.WAITING_TO_RECEIVE_DATA,null);
			
			// Same steps as createAuthQueue minus the leading CONNECT_DEVICE.
			AppUtils.addFourItems(operatingQueue, p1, p2, p3, p4);
			

		}

		return operatingQueue;
	}

	/**
	 * 测量协议栈
	 */

	public static Queue createMeasureQueue() {
		// The random-number and XOR steps carry null payloads here; only the UTC time and
		// disconnect steps get bytes at build time.
		LinkedList operatingQueue = new LinkedList();
		ProtocolMessage p1 = new ProtocolMessage(OperatingDirective.CONNECT_DEVICE, null);
		ProtocolMessage p2 = new ProtocolMessage(OperatingDirective.SET_NOTIFY_FOR_CHARACTERISTICS, null);
		ProtocolMessage p3 = new ProtocolMessage(OperatingDirective.RECEIVE_RANDOM_NUMBER, null);
		ProtocolMessage p4 = new ProtocolMessage(OperatingDirective.WRITE_XOR_RESULTS, null);
		// getUtcTimeBytes is called when the queue is built, not when this step runs, so any delay
		// between building and executing the queue is not reflected in the payload.
		ProtocolMessage p6 = new ProtocolMessage(OperatingDirective.WRITE_UTC_TIME, AlarmTimeUtil.getUtcTimeBytes());

		ProtocolMessage p7 = new ProtocolMessage(OperatingDirective.WRITE_START_MEASURE_COMMAND_TO_DEVICE, null);

		ProtocolMessage p8 = new ProtocolMessage(OperatingDirective.WRITE_DISCONNECT, AlarmTimeUtil.getDisconnectBytes());
		ProtocolMessage p9 = new ProtocolMessage(OperatingDirective.PROCESSING_UPLOADED_RESULTS, null);

		// The first call adds connect, notification setup and the random-number and XOR exchange.
		// The second call then adds UTC time, the start-measure command p7, disconnect and result
		// processing. No p5 is built in this queue.
		AppUtils.addFourItems(operatingQueue, p1, p2, p3, p4);
		AppUtils.addFourItems(operatingQueue, p6, p7, p8, p9);

		return operatingQueue;
	}

	/**
	 * Wifi配置协议栈
	 */
	public static Queue createWifiConfigQueue(String ssid, String password) {
		// Indication, not notification, is set before the two Wifi writes. The queue ends by
		// waiting for the device to drop the link rather than sending a disconnect command.
		LinkedList operatingQueue = new LinkedList();
		ProtocolMessage p1 = new ProtocolMessage(OperatingDirective.CONNECT_DEVICE, null);
		ProtocolMessage p2 = new ProtocolMessage(OperatingDirective.SET_INDICATE_FOR_CHARACTERISTICS, null);
		ProtocolMessage p3 = new ProtocolMessage(OperatingDirective.WRITE_WIFI_SSID, null);
		ProtocolMessage p4 = new ProtocolMessage(OperatingDirective.WRITE_WIFI_PASSWORD, null);
		ProtocolMessage p5 = new ProtocolMessage(OperatingDirective.WAITING_FOR_DISCONNECT, null);

		// Both payloads are attached after construction through setCommandData. The SSID is
		// encoded with the argument 1 and the password with 2, so swapping them changes which
		// field the device receives.
		p3.setCommandData(ByteUtils.encodeWifiSetting(ssid, 1));
		p4.setCommandData(ByteUtils.encodeWifiSetting(password, 2));

		operatingQueue.add(p1);
		operatingQueue.add(p2);
		operatingQueue.add(p3);
		operatingQueue.add(p4);
		operatingQueue.add(p5);

		return operatingQueue;
	}

	/**
	 * 数据同步协议栈
	 */
	public static Queue createDataSyncQueue(LsDeviceInfo info) {
		// For the A2 protocol the order is connect, notify, random number, XOR, UTC time, then any
		// configuration writes, then disconnect and result processing.
		LinkedList operatingQueue = new LinkedList();
		ProtocolMessage p1 = new ProtocolMessage(OperatingDirective.CONNECT_DEVICE, null);
		ProtocolMessage p2 = new ProtocolMessage(OperatingDirective.SET_NOTIFY_FOR_CHARACTERISTICS, null);
		ProtocolMessage p3 = new ProtocolMessage(OperatingDirective.RECEIVE_RANDOM_NUMBER, null);
		ProtocolMessage p4 = new ProtocolMessage(OperatingDirective.WRITE_XOR_RESULTS, null);
		ProtocolMessage p6 = new ProtocolMessage(OperatingDirective.WRITE_UTC_TIME, AlarmTimeUtil.getUtcTimeBytes());

		ProtocolMessage p7 = new ProtocolMessage(OperatingDirective.WRITE_DISCONNECT, AlarmTimeUtil.getDisconnectBytes());
		ProtocolMessage p9 = new ProtocolMessage(OperatingDirective.PROCESSING_UPLOADED_RESULTS, null);

		AppUtils.addFourItems(operatingQueue, p1, p2, p3, p4);
		// The UTC time is queued before every configuration write, unlike the simple sync queue,
		// which writes user info first.
		operatingQueue.add(p6);

		// All three lookups run for every device, but each returns bytes for one device type only:
		// user info for "01" or "02", alarm clock for "04", vibration voice for "01". Example: a
		// "01" scale with both settings stored gets WRITE_USER_INFO then WRITE_VIBRATION_VOICE; a
		// "04" pedometer gets at most WRITE_ALARM_CLOCK.
		byte[] userInfoBytes = getUserInfoBytes(info, ConnectMode.SYNCING);
		byte[] pedometerAlarmBytes = getAlarmClockBytes(info, ConnectMode.SYNCING);
		byte[] weightAlarmBytes = getVibrationVoiceBytes(info, ConnectMode.SYNCING);
		// The alarm clock, user info and vibration voice writes are appended in that fixed order,
		// and each is skipped when its lookup returned null.
		if (pedometerAlarmBytes != null) {
			ProtocolMessage message = new ProtocolMessage(OperatingDirective.WRITE_ALARM_CLOCK, pedometerAlarmBytes);
			operatingQueue.add(message);
		}
		if (userInfoBytes != null) {
			ProtocolMessage message = new ProtocolMessage(OperatingDirective.WRITE_USER_INFO, userInfoBytes);
			operatingQueue.add(message);
		}
		if (weightAlarmBytes != null) {
			ProtocolMessage message = new ProtocolMessage(OperatingDirective.WRITE_VIBRATION_VOICE, weightAlarmBytes);
			operatingQueue.add(message);
		}
		// Pedometers ("04") also get the settings from appendUserMessages, placed after the alarm
		// clock write and before the disconnect. info must be non-null here, as it is dereferenced
		// without a check.
		if ("04".equals(info.getDeviceType())) {// A2 计步器 添加用户信息
			appendUserMessages(info, operatingQueue);
		}
		// Disconnect and result processing always close the queue, whatever configuration steps
		// were added.
		operatingQueue.add(p7);
		operatingQueue.add(p9);

		return operatingQueue;
	}

	/**
	 * 设备单位设置
	 */
	public static Queue createDeviceUnitQueue() {
		// The unit write carries no payload at build time. The password received in the previous
		// step comes before it, and the queue ends by waiting for disconnect.
		LinkedList operatingQueue = new LinkedList();
		ProtocolMessage p1 = new ProtocolMessage(OperatingDirective.CONNECT_DEVICE, null);
		ProtocolMessage p2 = new ProtocolMessage(OperatingDirective.READ_DEVICE_INFO, null);
		ProtocolMessage p3 = new ProtocolMessage(OperatingDirective.SET_NOTIFY_FOR_CHARACTERISTICS, null);
		ProtocolMessage p4 = new ProtocolMessage(OperatingDirective.RECEIVE_PASSWORD, null);
		ProtocolMessage p5 = new ProtocolMessage(OperatingDirective.WRITE_DEVICE_UNIT, null);
		ProtocolMessage p6 = new ProtocolMessage(OperatingDirective.WAITING_FOR_DISCONNECT, null);
		AppUtils.addFourItems(operatingQueue, p1, p2, p3, p4);
		operatingQueue.add(p5);
		operatingQueue.add(p6);
		return operatingQueue;
	}

	/**
	 * 删除用户记录
	 */
	public static Queue createDeleteUserRecordQueue() {
		LinkedList operatingQueue = new LinkedList();
		ProtocolMessage p1 = new ProtocolMessage(OperatingDirective.CONNECT_DEVICE, null);
		ProtocolMessage p2 = new ProtocolMessage(OperatingDirective.READ_DEVICE_INFO, null);
		ProtocolMessage p3 = new ProtocolMessage(OperatingDirective.SET_NOTIFY_FOR_CHARACTERISTICS, null);
		ProtocolMessage p4 = new ProtocolMessage(OperatingDirective.RECEIVE_PASSWORD, null);
		// The delete-record payload comes from getDeleteUserRecordBytes when the queue is built,
		// and follows the same connect, read, notify and password steps as the unit queue.
		ProtocolMessage p5 = new ProtocolMessage(OperatingDirective.WRITE_DELETE_USER_RECORD, AlarmTimeUtil.getDeleteUserRecordBytes());
		ProtocolMessage p6 = new ProtocolMessage(OperatingDirective.WAITING_FOR_DISCONNECT, null);
		AppUtils.addFourItems(operatingQueue, p1, p2, p3, p4);
		operatingQueue.add(p5);
		operatingQueue.add(p6);
		return operatingQueue;
	}

	/**
	 * 同步协议栈
	 */
	public static Queue createSimpleSyncQueue(LsDeviceInfo info) {
		// Used for A3. The only optional step is the user info write, which is looked up in
		// SYNCING mode and so only exists for "01" and "02" devices.
		LinkedList operatingQueue = new LinkedList();
		ProtocolMessage p1 = new ProtocolMessage(OperatingDirective.CONNECT_DEVICE, null);
		ProtocolMessage p2 = new ProtocolMessage(OperatingDirective.SET_NOTIFY_FOR_CHARACTERISTICS, null);
		ProtocolMessage p3 = new ProtocolMessage(OperatingDirective.RECEIVE_RANDOM_NUMBER, null);
		ProtocolMessage p4 = new ProtocolMessage(OperatingDirective.WRITE_XOR_RESULTS, null);
		ProtocolMessage p6 = new ProtocolMessage(OperatingDirective.WRITE_UTC_TIME, AlarmTimeUtil.getUtcTimeBytes());

		ProtocolMessage p7 = new ProtocolMessage(OperatingDirective.WRITE_DISCONNECT, AlarmTimeUtil.getDisconnectBytes());
		ProtocolMessage p9 = new ProtocolMessage(OperatingDirective.PROCESSING_UPLOADED_RESULTS, null);

		AppUtils.addFourItems(operatingQueue, p1, p2, p3, p4);

		byte[] userInfoBytes = getUserInfoBytes(info, ConnectMode.SYNCING);
		if (userInfoBytes != null) {
			ProtocolMessage message = new ProtocolMessage(OperatingDirective.WRITE_USER_INFO, userInfoBytes);
			operatingQueue.add(message);
		}
		// Here the UTC time follows the optional user info write, the reverse of the order in
		// createDataSyncQueue and createBroadcastSyncQueue.
		operatingQueue.add(p6);
		operatingQueue.add(p7);
		operatingQueue.add(p9);
		return operatingQueue;
	}

	/**
	 * 广播同步协议栈
	 */
	public static Queue createBroadcastSyncQueue(LsDeviceInfo info) {
		// Used for A3_1. A broadcast ID write with no payload comes after the XOR exchange, then
		// the UTC time, then the optional user info.
		LinkedList operatingQueue = new LinkedList();
		ProtocolMessage p1 = new ProtocolMessage(OperatingDirective.CONNECT_DEVICE, null);
		ProtocolMessage p2 = new ProtocolMessage(OperatingDirective.SET_NOTIFY_FOR_CHARACTERISTICS, null);
		ProtocolMessage p3 = new ProtocolMessage(OperatingDirective.RECEIVE_RANDOM_NUMBER, null);
		ProtocolMessage p4 = new ProtocolMessage(OperatingDirective.WRITE_XOR_RESULTS, null);
		ProtocolMessage p5 = new ProtocolMessage(OperatingDirective.WRITE_BROADCAST_ID_ON_SYNC, null);
		ProtocolMessage p6 = new ProtocolMessage(OperatingDirective.WRITE_UTC_TIME, AlarmTimeUtil.getUtcTimeBytes());

		ProtocolMessage p7 = new ProtocolMessage(OperatingDirective.WRITE_DISCONNECT, AlarmTimeUtil.getDisconnectBytes());
		ProtocolMessage p9 = new ProtocolMessage(OperatingDirective.PROCESSING_UPLOADED_RESULTS, null);

		AppUtils.addFourItems(operatingQueue, p1, p2, p3, p4);

		operatingQueue.add(p5);
		operatingQueue.add(p6);

		byte[] userInfoBytes = getUserInfoBytes(info, ConnectMode.SYNCING);
		if (userInfoBytes != null) {
			ProtocolMessage message = new ProtocolMessage(OperatingDirective.WRITE_USER_INFO, userInfoBytes);
			operatingQueue.add(message);
		}
		operatingQueue.add(p7);
		operatingQueue.add(p9);
		return operatingQueue;
	}

	/**
	 * 广播配对协议栈
	 */
	public static Queue createBroadcastPairingQueue(LsDeviceInfo info) {
		// Used for A2 pairing. The password is received first and the broadcast ID is written,
		// then the random-number and XOR exchange and the UTC time follow, all before any
		// configuration writes.
		LinkedList operatingQueue = new LinkedList();
		ProtocolMessage p1 = new ProtocolMessage(OperatingDirective.CONNECT_DEVICE, null);
		ProtocolMessage p2 = new ProtocolMessage(OperatingDirective.READ_DEVICE_INFO, null);
		ProtocolMessage p3 = new ProtocolMessage(OperatingDirective.SET_NOTIFY_FOR_CHARACTERISTICS, null);
		ProtocolMessage p4 = new ProtocolMessage(OperatingDirective.RECEIVE_PASSWORD, null);
		ProtocolMessage p5 = new ProtocolMessage(OperatingDirective.WRITE_BROADCAST_ID, AlarmTimeUtil.getBroadcastIdBytes());
		ProtocolMessage p6 = new ProtocolMessage(OperatingDirective.RECEIVE_RANDOM_NUMBER, null);
		ProtocolMessage p7 = new ProtocolMessage(OperatingDirective.WRITE_XOR_RESULTS, null);
		ProtocolMessage p8 = new ProtocolMessage(OperatingDirective.WRITE_UTC_TIME, AlarmTimeUtil.getUtcTimeBytes());
		ProtocolMessage p9 = new ProtocolMessage(OperatingDirective.WRITE_DISCONNECT, AlarmTimeUtil.getDisconnectBytes());
		ProtocolMessage p10 = new ProtocolMessage(OperatingDirective.PROCESSING_PAIRED_RESULTS, null);
		AppUtils.addFourItems(operatingQueue, p1, p2, p3, p4);
		AppUtils.addFourItems(operatingQueue, p5, p6, p7, p8);
		// The lookups use PAIRING mode, so DeviceConfigManager can return settings that differ
		// from those used in the sync queues; the gating by device type is the same.
		byte[] userInfoBytes = getUserInfoBytes(info, ConnectMode.PAIRING);
		byte[] pedometerAlarmBytes = getAlarmClockBytes(info, ConnectMode.PAIRING);
		byte[] weightAlarmBytes = getVibrationVoiceBytes(info, ConnectMode.PAIRING);
		if (pedometerAlarmBytes != null) {
			ProtocolMessage message = new ProtocolMessage(OperatingDirective.WRITE_ALARM_CLOCK, pedometerAlarmBytes);
			operatingQueue.add(message);
		}
		if (userInfoBytes != null) {
			ProtocolMessage message = new ProtocolMessage(OperatingDirective.WRITE_USER_INFO, userInfoBytes);
			operatingQueue.add(message);
		}
		if (weightAlarmBytes != null) {
			ProtocolMessage message = new ProtocolMessage(OperatingDirective.WRITE_VIBRATION_VOICE, weightAlarmBytes);
			operatingQueue.add(message);
		}
		// appendUserMessages always reads its settings in SYNCING mode, even inside this pairing
		// queue.
		if ("04".equals(info.getDeviceType())) {// 计步器 添加用户信息
			appendUserMessages(info, operatingQueue);
		}
		// The queue closes with disconnect and then PROCESSING_PAIRED_RESULTS rather than the
		// uploaded-results step used by the sync queues.
		operatingQueue.add(p9);
		operatingQueue.add(p10);
		return operatingQueue;
	}

	// 鉴权
	public static Queue createAuthQueue() {
		// Used for A5 sync: connect, read info, set indication, write the auth response, then wait
		// for data.
		LinkedList operatingQueue = new LinkedList();
		ProtocolMessage p1 = new ProtocolMessage(OperatingDirective.CONNECT_DEVICE, null);
		ProtocolMessage p2 = new ProtocolMessage(OperatingDirective.READ_DEVICE_INFO, null);
		ProtocolMessage p3 = new ProtocolMessage(OperatingDirective.SET_INDICATE_FOR_CHARACTERISTICS, null);
		ProtocolMessage p4 = new ProtocolMessage(OperatingDirective.WRITE_AUTH_RESPONSE, null);
		ProtocolMessage p5 = new ProtocolMessage(OperatingDirective.WAITING_TO_RECEIVE_DATA, null);
		AppUtils.addFourItems(operatingQueue, p1, p2, p3, p4);
		operatingQueue.add(p5);
		return operatingQueue;
	}

	/**
	 * 绑定配对协议栈
	 */
	public static Queue createBindPairingQueue(LsDeviceInfo info) {
		// Used to pair A3, A3_1 and A3_3 devices. It adds a bind user number write after the XOR
		// exchange, and a user info write is always queued.
		LinkedList operatingQueue = new LinkedList();
		ProtocolMessage p1 = new ProtocolMessage(OperatingDirective.CONNECT_DEVICE, null);
		ProtocolMessage p2 = new ProtocolMessage(OperatingDirective.READ_DEVICE_INFO, null);
		ProtocolMessage p3 = new ProtocolMessage(OperatingDirective.SET_NOTIFY_FOR_CHARACTERISTICS, null);
		ProtocolMessage p4 = new ProtocolMessage(OperatingDirective.RECEIVE_PASSWORD, null);
		ProtocolMessage p5 = new ProtocolMessage(OperatingDirective.WRITE_BROADCAST_ID, AlarmTimeUtil.getBroadcastIdBytes());
		ProtocolMessage p6 = new ProtocolMessage(OperatingDirective.RECEIVE_RANDOM_NUMBER, null);
		ProtocolMessage p7 = new ProtocolMessage(OperatingDirective.WRITE_XOR_RESULTS, null);
		ProtocolMessage p8 = new ProtocolMessage(OperatingDirective.WRITE_BIND_USER_NUMBER, null);
		ProtocolMessage p9 = new ProtocolMessage(OperatingDirective.WRITE_UTC_TIME, AlarmTimeUtil.getUtcTimeBytes());
		ProtocolMessage p10 = new ProtocolMessage(OperatingDirective.WRITE_DISCONNECT, AlarmTimeUtil.getDisconnectBytes());
		ProtocolMessage p11 = new ProtocolMessage(OperatingDirective.PROCESSING_PAIRED_RESULTS, null);
		AppUtils.addFourItems(operatingQueue, p1, p2, p3, p4);
		AppUtils.addFourItems(operatingQueue, p5, p6, p7, p8);
		// If no user info applies, for example a "04" device or nothing stored for a scale, a
		// default payload is written so that WRITE_USER_INFO is never missing from this queue.
		byte[] userInfoBytes = getUserInfoBytes(info, ConnectMode.PAIRING);
		if (userInfoBytes != null) {
			ProtocolMessage p = new ProtocolMessage(OperatingDirective.WRITE_USER_INFO, userInfoBytes);
			operatingQueue.add(p);
		} else {
			// The default is 15 bytes, first byte 0x51 and every other byte zero; the explicit
			// 0x00 matches the zero Java already stores in a new array.
			byte[] userInfoDefault = new byte[15];
			userInfoDefault[0] = 0x51;
			userInfoDefault[1] = 0x00;
			ProtocolMessage p = new ProtocolMessage(OperatingDirective.WRITE_USER_INFO, userInfoDefault);
			operatingQueue.add(p);
		}
		// UTC time, disconnect and paired-results processing follow the user info write in that
		// order.
		operatingQueue.add(p9);
		operatingQueue.add(p10);
		operatingQueue.add(p11);
		return operatingQueue;
	}

	/**
	 * Wechat设备协议栈
	 */
	public static Queue createWechatPairingQueue() {
		// Shared by all four Wechat protocol types in createSyncQueue; the queue is the same
		// whatever the device kind.
		LinkedList operatingQueue = new LinkedList();
		
		ProtocolMessage p1 = new ProtocolMessage(OperatingDirective.CONNECT_DEVICE,null);
		ProtocolMessage p2 = new ProtocolMessage(OperatingDirective.READ_DEVICE_INFO,null);
		ProtocolMessage p3 = new ProtocolMessage(OperatingDirective.SET_INDICATE_FOR_CHARACTERISTICS,null);
		ProtocolMessage p4 = new ProtocolMessage(OperatingDirective.WRITE_AUTH_RESPONSE_FOR_WECHAT,null);
		ProtocolMessage p5 = new ProtocolMessage(OperatingDirective.WRITE_INIT_RESPONSE_FOR_WECHAT,null);
		ProtocolMessage p6 = new ProtocolMessage(OperatingDirective.WAITING_TO_RECEIVE_DATA,null);
		
		AppUtils.addFourItems(operatingQueue, p1, p2, p3, p4);
		operatingQueue.add(p5);
		operatingQueue.add(p6);

		return operatingQueue;
	}

	/**
	 * 配对协议栈
	 */
	public static Queue createPairingQueue(LsDeviceInfo info) {
		// Unlike createSyncQueue, only A2, A3, A3_1, A3_3, A5 and A6 are handled here; any other
		// type returns null.
		Queue operatingQueue = null;

		// Invalid input is treated as in createSyncQueue: logged and returned as null.
		if (info == null || info.getProtocolType() == null || info.getProtocolType().length() == 0) {
			Logger.log(null, "failed to get device pairing protocol stack,info invalid...", 1);
			return null;
		}
		// A2 maps to broadcast pairing; A3, A3_1 and A3_3 share the bind pairing queue; A5 gets
		// the pair confirm queue; A6 gets createBindQueue.
		if (ProtocolType.A2.name().equalsIgnoreCase(info.getProtocolType())) {
			// 广播配对
			operatingQueue = createBroadcastPairingQueue(info);
		} else if (ProtocolType.A3_1.name().equalsIgnoreCase(info.getProtocolType()) || ProtocolType.A3_3.name().equalsIgnoreCase(info.getProtocolType())
				|| ProtocolType.A3.name().equalsIgnoreCase(info.getProtocolType())) {
			// 绑定配对
			operatingQueue = createBindPairingQueue(info);
		} else if (ProtocolType.A5.name().equalsIgnoreCase(info.getProtocolType())) {
			// A5配对
			operatingQueue = createPairConfirmQueue(info);
		} else if (ProtocolType.A6.name().equalsIgnoreCase(info.getProtocolType())) {
			// A6配对
			operatingQueue = createBindQueue(info);
		}

		return operatingQueue;
	}

	/**
	 * A5配对的确认协议栈
	 */
	public static Queue createPairConfirmQueue(LsDeviceInfo info) {
		// Reads the device ID rather than device info, then runs two exchanges after the auth
		// response: random number then check result, and pair confirm then confirm result.
		LinkedList operatingQueue = new LinkedList();
		ProtocolMessage p1 = new ProtocolMessage(OperatingDirective.CONNECT_DEVICE, null);
		ProtocolMessage p2 = new ProtocolMessage(OperatingDirective.READ_DEVICE_ID, null);
		ProtocolMessage p3 = new ProtocolMessage(OperatingDirective.SET_INDICATE_FOR_CHARACTERISTICS, null);
		ProtocolMessage p4 = new ProtocolMessage(OperatingDirective.WRITE_AUTH_RESPONSE, null);
		// The RECEIVE_RANDOM_NUMBER step carries the broadcast ID bytes as its payload, while the
		// same directive carries null in every other queue.
		ProtocolMessage p5 = new ProtocolMessage(OperatingDirective.RECEIVE_RANDOM_NUMBER, AlarmTimeUtil.getBroadcastIdBytes());
		ProtocolMessage p6 = new ProtocolMessage(OperatingDirective.WRITE_RANDOM_NUMBER_CHECK_RESULT, null);
		ProtocolMessage p7 = new ProtocolMessage(OperatingDirective.RECEIVE_CONFIRM_PAIR, null);
		ProtocolMessage p8 = new ProtocolMessage(OperatingDirective.WRITE_PAIR_CONFIRM_RESULT, null);
		ProtocolMessage p9 = new ProtocolMessage(OperatingDirective.PROCESSING_PAIRED_RESULTS, null);
		ProtocolMessage p10 = new ProtocolMessage(OperatingDirective.WRITE_DISCONNECT, AlarmTimeUtil.getDisconnectBytes());
		AppUtils.addFourItems(operatingQueue, p1, p2, p3, p4);
		AppUtils.addFourItems(operatingQueue, p5, p6, p7, p8);
		// Paired-results processing is queued before the disconnect here, the reverse of the bind
		// and broadcast pairing queues.
		operatingQueue.add(p9);
		operatingQueue.add(p10);
		return operatingQueue;
	}

	/**
	 * 厨房设备同步协议栈(不需要连接时间同步用户信息)
	 */
	public static Queue createKitchenScaleQueue() {
		// Four steps only: no UTC time, no user info and no disconnect; notification uses a
		// directive specific to the kitchen scale.
		LinkedList operatingQueue = new LinkedList();
		ProtocolMessage p1 = new ProtocolMessage(OperatingDirective.CONNECT_DEVICE, null);
		ProtocolMessage p2 = new ProtocolMessage(OperatingDirective.READ_DEVICE_INFO, null);
		ProtocolMessage p3 = new ProtocolMessage(OperatingDirective.OPERATING_SET_NOTIFY_FOR_KITCHEN_SCALE, null);
		ProtocolMessage p4 = new ProtocolMessage(OperatingDirective.PROCESSING_UPLOADED_RESULTS, null);
		AppUtils.addFourItems(operatingQueue, p1, p2, p3, p4);

		return operatingQueue;
	}

	/**
	 * A6设备同步协议栈
	 */
	public static Queue createRegisterQueue(LsDeviceInfo info) {
		// A6 sync. The steps run connect, read device info, read feature info and set indication,
		// then optional registration, then auth, then either the init response or the UTC time.
		LinkedList operatingQueue = new LinkedList();
		ProtocolMessage p1 = new ProtocolMessage(OperatingDirective.CONNECT_DEVICE, null);
		ProtocolMessage p2 = new ProtocolMessage(OperatingDirective.READ_DEVICE_INFO, null);
		ProtocolMessage p3 = new ProtocolMessage(OperatingDirective.READ_FEATURE_INFO, null);
		ProtocolMessage p4 = new ProtocolMessage(OperatingDirective.SET_INDICATE_FOR_CHARACTERISTICS, null);
		ProtocolMessage p5 = new ProtocolMessage(OperatingDirective.REQUEST_DEVICE_ID, null);
		ProtocolMessage p6 = new ProtocolMessage(OperatingDirective.WRITE_REGISTER, null);
		ProtocolMessage p7 = new ProtocolMessage(OperatingDirective.WRITE_AUTH_RESPONSE, null);
		ProtocolMessage p8 = new ProtocolMessage(OperatingDirective.WRITE_INIT_RESPONSE, null);
		// The UTC time step carries no payload at build time, unlike the queues that call
		// getUtcTimeBytes.
		ProtocolMessage p9 = new ProtocolMessage(OperatingDirective.WRITE_UTC_TIME, null);
		
		ProtocolMessage p10 = new ProtocolMessage(OperatingDirective.START_MEASURE_DATA, null); //用于触发测量

		ProtocolMessage p11 = new ProtocolMessage(OperatingDirective.WAITING_TO_RECEIVE_DATA, null);
		
		AppUtils.addFourItems(operatingQueue, p1, p2, p3, p4);
		// A register status of 0 adds the device ID request and register write before auth; any
		// other value skips both.
		if (info.getRegisterStatus() == 0) {
			operatingQueue.add(p5);
			operatingQueue.add(p6);
		}
		// After auth, a known type other than "08" gets the init response, while "08" or a null
		// type gets the UTC time instead. Example: "01" yields auth, init, start measure, UTC
		// time, wait; "08" yields auth, UTC time, start measure, wait.
		operatingQueue.add(p7);
		
		// 8设备没有初始化响应
		if (info.getDeviceType() != null && !"08".equalsIgnoreCase(info.getDeviceType())) {
			operatingQueue.add(p8);
		} else {
			operatingQueue.add(p9);
		}
		operatingQueue.add(p10);
		// Only type "01" gets a UTC time step after the start-measure trigger; "08" already had it
		// before, so no path adds it twice.
		if(info.getDeviceType() != null && "01".equalsIgnoreCase(info.getDeviceType())){
			operatingQueue.add(p9);
		}
		// Waiting for data is always the last step.
		operatingQueue.add(p11);
		
		return operatingQueue;
	}
	
	/**
	 * 通用体脂设备同步协议栈
	 */
	public static Queue createUtcTimeQueue() {
		// Generic fat devices get connect, read info, UTC time, notification setup and result
		// processing, with no auth and no disconnect write.
		LinkedList operatingQueue = new LinkedList();
		ProtocolMessage p1 = new ProtocolMessage(OperatingDirective.CONNECT_DEVICE, null);
		ProtocolMessage p2 = new ProtocolMessage(OperatingDirective.READ_DEVICE_INFO, null);
		ProtocolMessage p3 = new ProtocolMessage(OperatingDirective.SET_NOTIFY_FOR_CHARACTERISTICS, null);
		ProtocolMessage p4 = new ProtocolMessage(OperatingDirective.WRITE_UTC_TIME, AlarmTimeUtil.getUtcTimeBytes());
		ProtocolMessage p5 = new ProtocolMessage(OperatingDirective.PROCESSING_UPLOADED_RESULTS, null);
		// p4 (UTC time) is passed before p3 (notification setup), so the time write comes ahead of
		// enabling notifications in this queue.
		AppUtils.addFourItems(operatingQueue, p1, p2, p4, p3);
		operatingQueue.add(p5);

		return operatingQueue;
	}
	
	/**
	 * A6设备绑定协议栈
	 */
	public static Queue createBindQueue(LsDeviceInfo info) {
		// A6 pairing. The steps run the same first four as createRegisterQueue, optional
		// registration, then auth, user info, UTC time, bind state request, bind notice, and
		// finally disconnect.
		LinkedList operatingQueue = new LinkedList();
		ProtocolMessage p1 = new ProtocolMessage(OperatingDirective.CONNECT_DEVICE, null);
		ProtocolMessage p2 = new ProtocolMessage(OperatingDirective.READ_DEVICE_INFO, null);
		ProtocolMessage p3 = new ProtocolMessage(OperatingDirective.READ_FEATURE_INFO, null);
		ProtocolMessage p4 = new ProtocolMessage(OperatingDirective.SET_INDICATE_FOR_CHARACTERISTICS, null);
		ProtocolMessage p5 = new ProtocolMessage(OperatingDirective.WRITE_AUTH_RESPONSE, null);
		ProtocolMessage p6 = new ProtocolMessage(OperatingDirective.REQUEST_DEVICE_ID, null);
		ProtocolMessage p7 = new ProtocolMessage(OperatingDirective.WRITE_REGISTER, null);
		ProtocolMessage p8 = new ProtocolMessage(OperatingDirective.WRITE_INIT_RESPONSE, null);
		ProtocolMessage p9 = new ProtocolMessage(OperatingDirective.REQUEST_BIND_STATE, null);
		ProtocolMessage p10 = new ProtocolMessage(OperatingDirective.WRITE_BIND_NOTICE, null);
		ProtocolMessage p11 = new ProtocolMessage(OperatingDirective.WRITE_UTC_TIME, null);
		ProtocolMessage p12 = new ProtocolMessage(OperatingDirective.WRITE_USER_INFO, null);
		ProtocolMessage p13 = new ProtocolMessage(OperatingDirective.WRITE_DISCONNECT, AlarmTimeUtil.getDisconnectBytes());
		AppUtils.addFourItems(operatingQueue, p1, p2, p3, p4);
		// Registration depends on register status exactly as in createRegisterQueue: 0 adds the
		// device ID request and register write.
		if (info.getRegisterStatus() == 0) {
			operatingQueue.add(p6);
			operatingQueue.add(p7);
		}
		// The arguments are passed in the order auth, user info, UTC time, bind state, which
		// differs from the p-number order. User info and UTC time carry null payloads here.
		AppUtils.addFourItems(operatingQueue, p5, p12, p11, p9);
		operatingQueue.add(p10);
		operatingQueue.add(p13);

		return operatingQueue;
	}

	/**
	 * 标准协议设备同步协议栈
	 */
	public static Queue createStandardSyncQueue() {
		// Standard-protocol sync reads device info, feature and battery, syncs the device time,
		// and only then sets indication, before waiting for disconnect.
		LinkedList operatingQueue = new LinkedList();
		ProtocolMessage p1 = new ProtocolMessage(OperatingDirective.CONNECT_DEVICE, null);
		ProtocolMessage p2 = new ProtocolMessage(OperatingDirective.READ_DEVICE_INFO, null);
		ProtocolMessage p3 = new ProtocolMessage(OperatingDirective.READ_FEATURE_INFO, null);
		ProtocolMessage p4 = new ProtocolMessage(OperatingDirective.READ_BATTERY_INFO, null);
		ProtocolMessage p5 = new ProtocolMessage(OperatingDirective.SYNCING_DEVICE_TIME, null);
		ProtocolMessage p6 = new ProtocolMessage(OperatingDirective.SET_INDICATE_FOR_CHARACTERISTICS, null);
		ProtocolMessage p7 = new ProtocolMessage(OperatingDirective.WAITING_FOR_DISCONNECT, null);
		AppUtils.addFourItems(operatingQueue, p1, p2, p3, p4);
		operatingQueue.add(p5);
		operatingQueue.add(p6);
		operatingQueue.add(p7);

		return operatingQueue;
	}
	
	/**
	 * 微信设备升级协议栈
	 */
	public static Queue createWechatUpgradeQueue() {
		// Wechat upgrade: after the Wechat auth, upgrade mode is set, the file header and file
		// data are written, then verify, download-complete and start-upgrading commands, then the
		// wait for data.
		LinkedList operatingQueue = new LinkedList();
		ProtocolMessage p1 = new ProtocolMessage(OperatingDirective.CONNECT_DEVICE, null);
		ProtocolMessage p2 = new ProtocolMessage(OperatingDirective.SET_INDICATE_FOR_CHARACTERISTICS, null);
		ProtocolMessage p3 = new ProtocolMessage(OperatingDirective.WRITE_AUTH_RESPONSE_FOR_WECHAT, null);
		ProtocolMessage p4 = new ProtocolMessage(OperatingDirective.WRITE_UPGRADE_MODE_TO_DEVICE, null);
		ProtocolMessage p5 = new ProtocolMessage(OperatingDirective.WRITE_UPGRADE_FILE_HEADER, null);
		ProtocolMessage p6 = new ProtocolMessage(OperatingDirective.WRITE_FILE_DATA_TO_DEVICE, null);
		ProtocolMessage p7 = new ProtocolMessage(OperatingDirective.WRITE_START_VERIFY_COMMAND, null);
		ProtocolMessage p8 = new ProtocolMessage(OperatingDirective.WRITE_FILE_DOWNLOAD_COMPLETE_COMMAND, null);
		ProtocolMessage p9 = new ProtocolMessage(OperatingDirective.WRITE_START_UPGRADING_NOTIFY_COMMAND, null);
		ProtocolMessage p10 = new ProtocolMessage(OperatingDirective.WAITING_TO_RECEIVE_DATA, null);
		AppUtils.addFourItems(operatingQueue, p1, p2, p3, p4);
		AppUtils.addFourItems(operatingQueue, p5, p6, p7, p8);
		operatingQueue.add(p9);
		operatingQueue.add(p10);
		return operatingQueue;
	}

	/**
	 * 通用Dfu设备升级协议栈
	 */
	public static Queue createDfuQueue() {
		// DFU steps are all created with null payloads. p7, the file data write, is created out of
		// sequence with the other names.
		LinkedList operatingQueue = new LinkedList();
		ProtocolMessage p1 = new ProtocolMessage(OperatingDirective.CONNECT_DEVICE, null);
		ProtocolMessage p2 = new ProtocolMessage(OperatingDirective.SET_INDICATE_FOR_CHARACTERISTICS, null);
		ProtocolMessage p3 = new ProtocolMessage(OperatingDirective.WRITE_START_DFU_COMMAND, null);
		ProtocolMessage p4 = new ProtocolMessage(OperatingDirective.WRITE_IMAGE_SIZE_COMMAND, null);
		ProtocolMessage p5 = new ProtocolMessage(OperatingDirective.WRITE_INIT_DFU_COMMAND, null);
		ProtocolMessage p6 = new ProtocolMessage(OperatingDirective.WRITE_RECEIVE_FIRMWARE_IMAGE_COMMAND, null);
		ProtocolMessage p8 = new ProtocolMessage(OperatingDirective.WRITE_VALIDATE_FIRMWARE_COMMAND, null);
		ProtocolMessage p9 = new ProtocolMessage(OperatingDirective.WRITE_ACTIVATE_AND_RESET_COMMAND, null);
		ProtocolMessage p7 = new ProtocolMessage(OperatingDirective.WRITE_FILE_DATA_TO_DEVICE, null);
		ProtocolMessage p10 = new ProtocolMessage(OperatingDirective.WAITING_TO_RECEIVE_DATA, null);

		AppUtils.addFourItems(operatingQueue, p1, p2, p3, p4);
		// The file data write (p7) is placed after the receive-image command and before the
		// validate command; the argument order, not the variable numbers, sets the queue order.
		AppUtils.addFourItems(operatingQueue, p5, p6, p7, p8);
		operatingQueue.add(p9);
		operatingQueue.add(p10);
		return operatingQueue;
	}

	/**
	 * 设备升级协议栈
	 */
	public static Queue createUpgradeModeQueue() {
		// A four-step queue that only switches the device into upgrade mode and then waits for
		// data.
		LinkedList operatingQueue = new LinkedList();
		ProtocolMessage p1 = new ProtocolMessage(OperatingDirective.CONNECT_DEVICE, null);
		ProtocolMessage p2 = new ProtocolMessage(OperatingDirective.SET_INDICATE_FOR_CHARACTERISTICS, null);
		ProtocolMessage p3 = new ProtocolMessage(OperatingDirective.WRITE_UPGRADE_MODE_TO_DEVICE, null);
		ProtocolMessage p4 = new ProtocolMessage(OperatingDirective.WAITING_TO_RECEIVE_DATA, null);
		AppUtils.addFourItems(operatingQueue, p1, p2, p3, p4);
		return operatingQueue;
	}

	/**
	 * 升级文件协议栈
	 */
	public static Queue createUpgradeFileQueue() {
		// There is no characteristic setup step here; the queue goes straight from connect to the
		// upgrade mode write.
		LinkedList operatingQueue = new LinkedList();
		ProtocolMessage p1 = new ProtocolMessage(OperatingDirective.CONNECT_DEVICE, null);
		ProtocolMessage p3 = new ProtocolMessage(OperatingDirective.WRITE_UPGRADE_MODE_TO_DEVICE, null);
		ProtocolMessage p4 = new ProtocolMessage(OperatingDirective.WRITE_UPGRADE_FILE_HEADER, null);
		ProtocolMessage p5 = new ProtocolMessage(OperatingDirective.WRITE_FILE_DATA_TO_DEVICE, null);
		ProtocolMessage p9 = new ProtocolMessage(OperatingDirective.WRITE_START_VERIFY_COMMAND, null);
		ProtocolMessage p6 = new ProtocolMessage(OperatingDirective.WRITE_FILE_DOWNLOAD_COMPLETE_COMMAND, null);
		ProtocolMessage p7 = new ProtocolMessage(OperatingDirective.WRITE_START_UPGRADING_NOTIFY_COMMAND, null);
		ProtocolMessage p8 = new ProtocolMessage(OperatingDirective.WAITING_TO_RECEIVE_DATA, null);
		// The verify command (p9) is passed before download complete (p6) and start upgrading
		// (p7), so the variable numbers do not follow the queue order.
		AppUtils.addFourItems(operatingQueue, p1, p3, p4, p5);
		AppUtils.addFourItems(operatingQueue, p9, p6, p7, p8);
		return operatingQueue;
	}

	/**
	 * 设备解绑协议栈
	 */
	public static Queue createUnbindQueue(LsDeviceInfo info) {
		// Unbind: after setup, the queue receives auth and writes the auth response, requests the
		// unbind state, writes the unbind notice, receives the result, then disconnects.
		LinkedList operatingQueue = new LinkedList();
		ProtocolMessage p1 = new ProtocolMessage(OperatingDirective.CONNECT_DEVICE, null);
		ProtocolMessage p2 = new ProtocolMessage(OperatingDirective.READ_DEVICE_INFO, null);
		ProtocolMessage p3 = new ProtocolMessage(OperatingDirective.READ_FEATURE_INFO, null);
		ProtocolMessage p4 = new ProtocolMessage(OperatingDirective.SET_INDICATE_FOR_CHARACTERISTICS, null);
		ProtocolMessage p5 = new ProtocolMessage(OperatingDirective.RECEIVE_AUTH, null);
		ProtocolMessage p6 = new ProtocolMessage(OperatingDirective.WRITE_AUTH_RESPONSE, null);
		ProtocolMessage p7 = new ProtocolMessage(OperatingDirective.WRITE_UNBIND_NOTICE, null);
		ProtocolMessage p8 = new ProtocolMessage(OperatingDirective.RECEIVE_UNBIND_RESULT, null);
		ProtocolMessage p9 = new ProtocolMessage(OperatingDirective.REQUEST_UNBIND_STATE, null);
		ProtocolMessage p10 = new ProtocolMessage(OperatingDirective.WRITE_DISCONNECT, AlarmTimeUtil.getDisconnectBytes());
		AppUtils.addFourItems(operatingQueue, p1, p2, p3, p4);
		// The unbind state request (p9) is queued before the unbind notice (p7), and the unbind
		// result is received after the notice.
		AppUtils.addFourItems(operatingQueue, p5, p6, p9, p7);
		operatingQueue.add(p8);
		operatingQueue.add(p10);
		return operatingQueue;
	}

	/**
	 * 获取用户信息字节
	 */
	public static byte[] getUserInfoBytes(LsDeviceInfo mLsDeviceInfo, ConnectMode connectMode) {
		// Returns the stored user info bytes only for fat scales ("02") and weight scales ("01");
		// any other type, an empty or null type, or no stored info gives null. mLsDeviceInfo must
		// be non-null, since getDeviceType is called on it.
		WeightUserInfo userInfo_custom = DeviceConfigManager.getInstance().getWeightUserInfo(mLsDeviceInfo, connectMode);
		String deviceType = mLsDeviceInfo.getDeviceType();
		if (userInfo_custom != null && deviceType != null && deviceType.length() != 0) {
			// Both recognised types return the same getBytes result; they differ only in the log
			// text.
			if (deviceType.equals("02")) { // 体脂秤
				Logger.log(ProtocolStackFactory.class, "custom  fat scale user info : " + userInfo_custom.toString(), 3);
				return userInfo_custom.getBytes();
			} else if (deviceType.equals("01")) { // 体重秤
				Logger.log(ProtocolStackFactory.class, "custom user info : " + userInfo_custom.toString(), 3);
				return userInfo_custom.getBytes();
			}
		}

		// Null tells the callers to skip WRITE_USER_INFO, except createBindPairingQueue, which
		// writes its default payload instead.
		return null;
	}

	/**
	 * 获取闹钟数据
	 */
	public static byte[] getAlarmClockBytes(LsDeviceInfo mLsDeviceInfo, ConnectMode connectMode) {
		// Returns alarm clock bytes only for pedometers ("04") that have a stored alarm clock;
		// every other case gives null, so no WRITE_ALARM_CLOCK step is queued.
		PedometerAlarmClock pedometerAlarmClock = DeviceConfigManager.getInstance().getPedometerAlarmClock(mLsDeviceInfo, connectMode);
		String deviceType = mLsDeviceInfo.getDeviceType();
		if (pedometerAlarmClock != null && deviceType != null && deviceType.length() != 0) {
			if (deviceType.equals("04")) { // 计步器
				Logger.log(ProtocolStackFactory.class, "write pedometer alarm clock...", 3);
				return pedometerAlarmClock.getBytes();
			}
		}
		return null;
	}

	/**
	 * 获取体重振动音数据
	 */
	public static byte[] getVibrationVoiceBytes(LsDeviceInfo mLsDeviceInfo, ConnectMode connectMode) {
		// Returns vibration voice bytes only for weight scales ("01") that have a stored setting;
		// fat scales ("02") get null here even though they do get user info.
		VibrationVoice vibrationVoice = DeviceConfigManager.getInstance().getVibrationVoice(mLsDeviceInfo, connectMode);
		String deviceType = mLsDeviceInfo.getDeviceType();
		if (vibrationVoice != null && deviceType != null && deviceType.length() != 0) {
			if (deviceType.equals("01")) { // 体重秤
				Logger.log(ProtocolStackFactory.class, "write weight scale vibration voice...", 3);
				return vibrationVoice.getBytes();
			}
		}

		return null;
	}

	// 添加计步器用户信息
	public static void appendUserMessages(LsDeviceInfo mLsDeviceInfo, Queue operatingQueue) {
		// Fetches the pedometer user info in SYNCING mode and turns it into per-setting byte
		// arrays through getPedometerConfigData, then appends one write step per recognised
		// setting directly onto the caller's queue.
		PedometerUserInfo pedometerUserInfo = DeviceConfigManager.getInstance().getPedometerUserInfo(mLsDeviceInfo, ConnectMode.SYNCING);
		Map<DeviceConfigInfoType, byte[]> userMessages = DeviceConfigManager.getInstance().getPedometerConfigData(pedometerUserInfo);
		// A null or empty map appends nothing, not even the done marker.
		if (userMessages == null || userMessages.size() == 0) {
			return;
		}
		// Set once any write step is appended, so that the done marker is only queued when at
		// least one setting was written.
		boolean hasSettingItem = false;
		Set<Map.Entry<DeviceConfigInfoType, byte[]>> set = userMessages.entrySet();
		Iterator<Map.Entry<DeviceConfigInfoType, byte[]>> iterator = set.iterator();
		// Steps are appended in the map's iteration order, so the order of the pedometer writes
		// depends on the map implementation that getPedometerConfigData returns.
		while (iterator.hasNext()) {
			Map.Entry<DeviceConfigInfoType, byte[]> entry = iterator.next();
			DeviceConfigInfoType key = entry.getKey();
			byte[] value = entry.getValue();
			// An entry with null bytes is skipped and does not count as a setting item.
			if (value == null) {
				continue;
			}
			// The four checks are independent, and each key can match at most one of them; keys of
			// any other type add nothing and leave hasSettingItem unchanged.
			if (key == DeviceConfigInfoType.A2_PEDOMETER_USER_MESSAGE) {
				Logger.log(null, "set user message to pedometer :" + ByteUtils.toHexString(value), 2);
				ProtocolMessage p1 = new ProtocolMessage(OperatingDirective.WRITE_USER_MESSAGE_TO_PEDOMETER, value);
				operatingQueue.add(p1);
				hasSettingItem = true;
			}
			if (key == DeviceConfigInfoType.A2_PEDOMETER_WEEK_TARGET_STATE) {
				Logger.log(null, "set target state to pedometer :" + ByteUtils.toHexString(value), 2);
				ProtocolMessage p1 = new ProtocolMessage(OperatingDirective.WRITE_TARGET_STATE_TO_PEDOMETER, value);
				operatingQueue.add(p1);
				hasSettingItem = true;
			}
			if (key == DeviceConfigInfoType.A2_PEDOMETER_CURRENT_STATE) {
				Logger.log(null, "set current state to pedometer :" + ByteUtils.toHexString(value), 2);
				ProtocolMessage p1 = new ProtocolMessage(OperatingDirective.WRITE_CURRENT_STATE_TO_PEDOMETER, value);
				operatingQueue.add(p1);
				hasSettingItem = true;
			}
			if (key == DeviceConfigInfoType.A2_PEDOMETER_UNIT_CONVERSION) {
				Logger.log(null, "set unit conversion  to pedometer :" + ByteUtils.toHexString(value), 2);
				ProtocolMessage p1 = new ProtocolMessage(OperatingDirective.WRITE_UNIT_CONVERSION_TO_PEDOMETER, value);
				operatingQueue.add(p1);
				hasSettingItem = true;
			}
		}
		// Example: a map holding only the user message and unit conversion entries yields those
		// two writes followed by WRITE_PEDOMETER_USER_INFO_DONE; a map whose values are all null
		// yields nothing.
		if (hasSettingItem) {
			ProtocolMessage p1 = new ProtocolMessage(OperatingDirective.WRITE_PEDOMETER_USER_INFO_DONE, null);
			operatingQueue.add(p1);
		}

	}
}
