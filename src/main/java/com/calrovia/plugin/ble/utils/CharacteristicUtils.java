package com.calrovia.plugin.ble.utils;

import android.bluetooth.BluetoothAdapter;
import android.bluetooth.BluetoothGattCharacteristic;

import com.calrovia.plugin.ble.data.LSProtocolType;
import com.calrovia.plugin.ble.data.other.TimePeriod;

import java.text.SimpleDateFormat;
import java.util.Collection;
import java.util.Date;
import java.util.LinkedList;
import java.util.Locale;
import java.util.Queue;
import java.util.UUID;

/**
 * Address, UUID, message-key and time helpers of the plugin.
 */
public class CharacteristicUtils {

    /**
     * "aabbccddeeff" or "aa:bb:cc:dd:ee:ff" as "AA:BB:CC:DD:EE:FF"; null when it is no address.
     */
    public static String formatAddress(String macAddress) {
        if (macAddress == null) return null;
        String hex = macAddress.replace(":", "").trim().toUpperCase();
        if (hex.length() != 12) return null;
        StringBuilder sb = new StringBuilder();
        for (int i = 0; i < 12; i += 2) {
            if (i > 0) sb.append(':');
            sb.append(hex, i, i + 2);
        }
        String mac = sb.toString();
        return BluetoothAdapter.checkBluetoothAddress(mac) ? mac : null;
    }

    public static String format(String macAddress) {
        String mac = formatAddress(macAddress);
        return mac != null ? mac : macAddress;
    }

    /**
     * The 16-bit short name of a UUID on the Bluetooth base, such as "A500".
     */
    public static String format(UUID uuid) {
        return getCharacteristicName(uuid);
    }

    public static String getCharacteristicName(UUID uuid) {
        if (uuid == null) return "null";
        return uuid.toString().substring(4, 8).toUpperCase();
    }

    public static String getCharacteristicName(BluetoothGattCharacteristic characteristic) {
        return characteristic == null ? "null" : getCharacteristicName(characteristic.getUuid());
    }

    /**
     * Key of a pushed message: its command and the device it went to, such as "249-AABBCCDDEEFF".
     */
    public static String buildMsgKey(int cmd, String mac) {
        if (mac == null) return null;
        return cmd + "-" + mac.replace(":", "").toUpperCase();
    }

    public static String getMessageKey(int cmd, String mac) {
        return buildMsgKey(cmd, mac);
    }

    public static String formatTime(long time) {
        return new SimpleDateFormat("yyyy-MM-dd HH:mm:ss", Locale.ENGLISH).format(new Date(time));
    }

    public static TimePeriod getTimePeriod(long startTime) {
        long duration = System.currentTimeMillis() - startTime;
        if (startTime <= 0 || duration < 0) return TimePeriod.UNKNOWN;
        if (duration < 60 * 1000L) return TimePeriod.LESS_THAN_ONE_MINUTE;
        if (duration < 10 * 60 * 1000L) return TimePeriod.LESS_THAN_TEN_MINUTES;
        if (duration < 60 * 60 * 1000L) return TimePeriod.LESS_THAN_ONE_HOUR;
        return TimePeriod.MORE_THAN_ONE_HOUR;
    }

    /**
     * The characteristics of the main service that the protocol notifies, indicates or writes on.
     * With an unknown protocol the queue is empty.
     */
    public static Queue<BluetoothGattCharacteristic> buildCharacteristicQueue(Collection<BluetoothGattCharacteristic> characteristics, LSProtocolType protocolType) {
        Queue<BluetoothGattCharacteristic> queue = new LinkedList<>();
        if (characteristics == null || protocolType == null || protocolType == LSProtocolType.Unknown) return queue;
        int used = BluetoothGattCharacteristic.PROPERTY_NOTIFY | BluetoothGattCharacteristic.PROPERTY_INDICATE
                | BluetoothGattCharacteristic.PROPERTY_WRITE | BluetoothGattCharacteristic.PROPERTY_WRITE_NO_RESPONSE
                | BluetoothGattCharacteristic.PROPERTY_READ;
        for (BluetoothGattCharacteristic characteristic : characteristics) {
            if ((characteristic.getProperties() & used) != 0) {
                queue.add(characteristic);
            }
        }
        return queue;
    }

    public static Queue<BluetoothGattCharacteristic> getCharacteristicQueue(Collection<BluetoothGattCharacteristic> characteristics, LSProtocolType protocolType) {
        return buildCharacteristicQueue(characteristics, protocolType);
    }

    public static String queueToString(Collection<BluetoothGattCharacteristic> queue) {
        if (queue == null) return "null";
        StringBuilder sb = new StringBuilder();
        for (BluetoothGattCharacteristic characteristic : queue) {
            if (sb.length() > 0) sb.append(',');
            sb.append(getCharacteristicName(characteristic));
        }
        return sb.toString();
    }

    public static String describeCharacteristics(Collection<BluetoothGattCharacteristic> queue) {
        return queueToString(queue);
    }
}
