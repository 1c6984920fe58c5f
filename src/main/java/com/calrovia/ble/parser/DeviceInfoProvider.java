package com.calrovia.ble.parser;

import com.calrovia.ble.bean.LsDeviceInfo;
import com.calrovia.ble.manager.device.DeviceRegistry;

import java.util.List;
import java.util.UUID;

/**
 * Text forms of UUIDs and services for the logs, and lookups of registered devices.
 */
public class DeviceInfoProvider {

    public static final String SDK_VERSION = "calrovia-ble";

    /** The 16-bit part of a base UUID ("a621"), the whole UUID otherwise. */
    public static String uuidToString(UUID uuid) {
        if (uuid == null) return "null";
        String text = uuid.toString();
        if (text.endsWith("-0000-1000-8000-00805f9b34fb") && text.startsWith("0000")) return text.substring(4, 8);
        return text;
    }

    public static String describe(UUID uuid) {
        return uuidToString(uuid);
    }

    public static String formatServiceUuids(List<UUID> uuids) {
        if (uuids == null) return "[]";
        StringBuilder sb = new StringBuilder("[");
        for (int i = 0; i < uuids.size(); i++) {
            if (i > 0) sb.append(", ");
            sb.append(uuidToString(uuids.get(i)));
        }
        return sb.append(']').toString();
    }

    public static String formatServices(List<UUID> uuids) {
        return formatServiceUuids(uuids);
    }

    public static String describeServices(List<UUID> uuids) {
        return "services=" + formatServiceUuids(uuids);
    }

    /** The broadcast id of a registered device, null when the MAC is not registered. */
    public static String findDeviceInfo(String mac) {
        LsDeviceInfo device = DeviceRegistry.getInstance().getDevice(mac);
        if (device == null) return null;
        return device.getBroadcastID() != null ? device.getBroadcastID() : device.getMacAddress();
    }

    /** The SDK and platform, for request headers and logs. */
    public static String getDeviceInfo() {
        return SDK_VERSION + ";android " + android.os.Build.VERSION.RELEASE + ";" + android.os.Build.MODEL;
    }
}
