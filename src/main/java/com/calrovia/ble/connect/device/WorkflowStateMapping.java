/*
 * Builds a static int table indexed by OperatingDirective position, for a switch elsewhere to
 * read. Each block references one enum constant and writes a fixed case value into a fixed slot,
 * so a constant missing at run time throws NoSuchFieldError. That error is caught and leaves its
 * slot at 0. Slots written by no block also stay 0, which no case value uses.
 */
package com.calrovia.ble.connect.device;

import com.calrovia.ble.protocol.OperatingDirective;

// Switch table from OperatingDirective ordinals to case indices.
public class WorkflowStateMapping {
	/**
	 * Sized from values() at class load, so there is one slot per constant. For example, with 50
	 * constants slot 2 holds 1, while slot 3, which no block writes, stays 0.
	 */
	public static final int[] $SwitchMap$com$calrovia$ble$core$protocol$OperatingDirective = new int[OperatingDirective.values().length];

	static {
		try {
			// The local variable exists only to touch the constant, so that a missing constant
			// raises the caught NoSuchFieldError.
			OperatingDirective directive = OperatingDirective.READ_DEVICE_INFO;
			$SwitchMap$com$calrovia$ble$core$protocol$OperatingDirective[2] = 1;
		} catch (NoSuchFieldError e) {}
		try {
			OperatingDirective directive = OperatingDirective.RECEIVE_PASSWORD;
			$SwitchMap$com$calrovia$ble$core$protocol$OperatingDirective[4] = 2;
		} catch (NoSuchFieldError e) {}
		try {
			OperatingDirective directive = OperatingDirective.WRITE_BROADCAST_ID;
			$SwitchMap$com$calrovia$ble$core$protocol$OperatingDirective[8] = 3;
		} catch (NoSuchFieldError e) {}
		try {
			OperatingDirective directive = OperatingDirective.RECEIVE_RANDOM_NUMBER;
			$SwitchMap$com$calrovia$ble$core$protocol$OperatingDirective[9] = 4;
		} catch (NoSuchFieldError e) {}
		try {
			OperatingDirective directive = OperatingDirective.WRITE_XOR_RESULTS;
			$SwitchMap$com$calrovia$ble$core$protocol$OperatingDirective[10] = 5;
		} catch (NoSuchFieldError e) {}
		try {
			OperatingDirective directive = OperatingDirective.SET_NOTIFY_FOR_CHARACTERISTICS;
			// Case values run 1 to 27 in block order, but the slots do not ascend: slot 10 gets 5,
			// then slot 5 gets 6.
			$SwitchMap$com$calrovia$ble$core$protocol$OperatingDirective[5] = 6;
		} catch (NoSuchFieldError e) {}
		try {
			OperatingDirective directive = OperatingDirective.OPERATING_SET_NOTIFY_FOR_KITCHEN_SCALE;
			$SwitchMap$com$calrovia$ble$core$protocol$OperatingDirective[7] = 7;
		} catch (NoSuchFieldError e) {}
		try {
			OperatingDirective directive = OperatingDirective.WRITE_BIND_USER_NUMBER;
			$SwitchMap$com$calrovia$ble$core$protocol$OperatingDirective[11] = 8;
		} catch (NoSuchFieldError e) {}
		try {
			OperatingDirective directive = OperatingDirective.WRITE_START_MEASURE_COMMAND_TO_DEVICE;
			$SwitchMap$com$calrovia$ble$core$protocol$OperatingDirective[22] = 9;
		} catch (NoSuchFieldError e) {}
		try {
			OperatingDirective directive = OperatingDirective.WRITE_UNBIND_USER_NUMBER;
			$SwitchMap$com$calrovia$ble$core$protocol$OperatingDirective[12] = 10;
		} catch (NoSuchFieldError e) {}
		try {
			OperatingDirective directive = OperatingDirective.WRITE_USER_INFO;
			$SwitchMap$com$calrovia$ble$core$protocol$OperatingDirective[13] = 11;
		} catch (NoSuchFieldError e) {}
		try {
			OperatingDirective directive = OperatingDirective.WRITE_ALARM_CLOCK;
			$SwitchMap$com$calrovia$ble$core$protocol$OperatingDirective[14] = 12;
		} catch (NoSuchFieldError e) {}
		try {
			OperatingDirective directive = OperatingDirective.WRITE_VIBRATION_VOICE;
			$SwitchMap$com$calrovia$ble$core$protocol$OperatingDirective[20] = 13;
		} catch (NoSuchFieldError e) {}
		try {
			OperatingDirective directive = OperatingDirective.WRITE_USER_MESSAGE_TO_PEDOMETER;
			$SwitchMap$com$calrovia$ble$core$protocol$OperatingDirective[23] = 14;
		} catch (NoSuchFieldError e) {}
		try {
			OperatingDirective directive = OperatingDirective.WRITE_CURRENT_STATE_TO_PEDOMETER;
			$SwitchMap$com$calrovia$ble$core$protocol$OperatingDirective[24] = 15;
		} catch (NoSuchFieldError e) {}
		try {
			OperatingDirective directive = OperatingDirective.WRITE_TARGET_STATE_TO_PEDOMETER;
			$SwitchMap$com$calrovia$ble$core$protocol$OperatingDirective[25] = 16;
		} catch (NoSuchFieldError e) {}
		try {
			OperatingDirective directive = OperatingDirective.WRITE_UNIT_CONVERSION_TO_PEDOMETER;
			$SwitchMap$com$calrovia$ble$core$protocol$OperatingDirective[26] = 17;
		} catch (NoSuchFieldError e) {}
		try {
			OperatingDirective directive = OperatingDirective.WRITE_PEDOMETER_USER_INFO_DONE;
			$SwitchMap$com$calrovia$ble$core$protocol$OperatingDirective[27] = 18;
		} catch (NoSuchFieldError e) {}
		try {
			OperatingDirective directive = OperatingDirective.WRITE_UTC_TIME;
			$SwitchMap$com$calrovia$ble$core$protocol$OperatingDirective[15] = 19;
		} catch (NoSuchFieldError e) {}
		try {
			OperatingDirective directive = OperatingDirective.WRITE_DISCONNECT;
			$SwitchMap$com$calrovia$ble$core$protocol$OperatingDirective[16] = 20;
		} catch (NoSuchFieldError e) {}
		try {
			OperatingDirective directive = OperatingDirective.WAITING_TO_RECEIVE_DATA;
			// This write needs at least 49 constants; with fewer, ArrayIndexOutOfBoundsException
			// is thrown. The catch does not cover it, so class initialization would fail.
			$SwitchMap$com$calrovia$ble$core$protocol$OperatingDirective[48] = 21;
		} catch (NoSuchFieldError e) {}
		try {
			OperatingDirective directive = OperatingDirective.WRITE_CURRENT_STATE_FOR_PEDOMETER_A2;
			$SwitchMap$com$calrovia$ble$core$protocol$OperatingDirective[21] = 22;
		} catch (NoSuchFieldError e) {}
		try {
			OperatingDirective directive = OperatingDirective.WRITE_BROADCAST_ID_ON_SYNC;
			$SwitchMap$com$calrovia$ble$core$protocol$OperatingDirective[28] = 23;
		} catch (NoSuchFieldError e) {}
		try {
			OperatingDirective directive = OperatingDirective.PROCESSING_PAIRED_RESULTS;
			$SwitchMap$com$calrovia$ble$core$protocol$OperatingDirective[29] = 24;
		} catch (NoSuchFieldError e) {}
		try {
			OperatingDirective directive = OperatingDirective.WRITE_DELETE_USER_RECORD;
			$SwitchMap$com$calrovia$ble$core$protocol$OperatingDirective[17] = 25;
		} catch (NoSuchFieldError e) {}
		try {
			OperatingDirective directive = OperatingDirective.WRITE_DEVICE_UNIT;
			$SwitchMap$com$calrovia$ble$core$protocol$OperatingDirective[18] = 26;
		} catch (NoSuchFieldError e) {}
		try {
			// Slot 19 receives 27, the highest case value in the table.
			OperatingDirective directive = OperatingDirective.WAITING_FOR_DISCONNECT;
			$SwitchMap$com$calrovia$ble$core$protocol$OperatingDirective[19] = 27;
		} catch (NoSuchFieldError e) {}
	}
}
