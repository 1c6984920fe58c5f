package com.zaldevel.ble;

import java.util.HashMap;
import java.util.Map;
import java.util.UUID;

/**
 * GATT and RFCOMM UUIDs of the watches and bands: the standard client configuration descriptor,
 * device name and serial port profile, and the vendor services with their characteristics.
 * getName gives a short label for logs.
 */
public class BleUuids {
    public static final UUID CLIENT_CONFIG = UUID.fromString("00002902-0000-1000-8000-00805f9b34fb");
    public static final UUID CLIENT_CONFIG_UUID = CLIENT_CONFIG;
    public static final UUID CLIENT_CONFIG_DESCRIPTOR = CLIENT_CONFIG;
    public static final UUID DEVICE_NAME = UUID.fromString("00002a00-0000-1000-8000-00805f9b34fb");
    public static final UUID SPP = UUID.fromString("00001101-0000-1000-8000-00805f9b34fb");

    /** Watch service (T115 family): commands, protobuf messages, sport data, themes, voice. */
    public static final UUID SERVICE = UUID.fromString("0000fe00-0000-1000-8000-00805f9b34fb");
    public static final UUID COMMAND = UUID.fromString("0000fe01-0000-1000-8000-00805f9b34fb");
    public static final UUID PROTOBUF = UUID.fromString("0000fe02-0000-1000-8000-00805f9b34fb");
    public static final UUID SPORT = UUID.fromString("0000fe03-0000-1000-8000-00805f9b34fb");
    public static final UUID THEME = UUID.fromString("0000fe04-0000-1000-8000-00805f9b34fb");
    public static final UUID ALEXA = UUID.fromString("0000fe05-0000-1000-8000-00805f9b34fb");
    /** Service UUID the watches put in their advertisement's service data. */
    public static final UUID SERVICE_DATA_UUID = UUID.fromString("0000fe06-0000-1000-8000-00805f9b34fb");

    /** Band service (ZH bracelets): frames are written to WRITE_CHAR_UUID and notified on NOTIFY_CHAR_UUID. */
    public static final UUID SERVICE_UUID = UUID.fromString("6e400001-b5a3-f393-e0a9-e50e24dcca9e");
    public static final UUID WRITE_CHAR_UUID = UUID.fromString("6e400002-b5a3-f393-e0a9-e50e24dcca9e");
    public static final UUID NOTIFY_CHAR_UUID = UUID.fromString("6e400003-b5a3-f393-e0a9-e50e24dcca9e");
    /** Band bulk upload (dials, firmware). */
    public static final UUID UPLOAD_SERVICE_UUID = UUID.fromString("6e400004-b5a3-f393-e0a9-e50e24dcca9e");
    public static final UUID UPLOAD_CHARACTERISTIC_UUID = UUID.fromString("6e400005-b5a3-f393-e0a9-e50e24dcca9e");

    /** Data service of the other bands: write and notify channels. */
    public static final UUID DATA_SERVICE = UUID.fromString("0000ff00-0000-1000-8000-00805f9b34fb");
    public static final UUID DATA_WRITE = UUID.fromString("0000ff01-0000-1000-8000-00805f9b34fb");
    public static final UUID DATA_NOTIFY = UUID.fromString("0000ff02-0000-1000-8000-00805f9b34fb");
    public static final UUID MAIN_SERVICE = UUID.fromString("0000ff10-0000-1000-8000-00805f9b34fb");
    public static final UUID MAIN_CHARACTERISTIC = UUID.fromString("0000ff11-0000-1000-8000-00805f9b34fb");

    public static final Map<UUID, String> NAMES = new HashMap<>();

    static {
        NAMES.put(CLIENT_CONFIG, "CLIENT_CONFIG");
        NAMES.put(DEVICE_NAME, "DEVICE_NAME");
        NAMES.put(SPP, "SPP");
        NAMES.put(SERVICE, "SERVICE");
        NAMES.put(COMMAND, "COMMAND");
        NAMES.put(PROTOBUF, "PROTOBUF");
        NAMES.put(SPORT, "SPORT");
        NAMES.put(THEME, "THEME");
        NAMES.put(ALEXA, "ALEXA");
        NAMES.put(SERVICE_UUID, "BAND_SERVICE");
        NAMES.put(WRITE_CHAR_UUID, "BAND_WRITE");
        NAMES.put(NOTIFY_CHAR_UUID, "BAND_NOTIFY");
        NAMES.put(UPLOAD_SERVICE_UUID, "UPLOAD_SERVICE");
        NAMES.put(UPLOAD_CHARACTERISTIC_UUID, "UPLOAD");
        NAMES.put(DATA_SERVICE, "DATA_SERVICE");
        NAMES.put(DATA_WRITE, "DATA_WRITE");
        NAMES.put(DATA_NOTIFY, "DATA_NOTIFY");
        NAMES.put(MAIN_SERVICE, "MAIN_SERVICE");
        NAMES.put(MAIN_CHARACTERISTIC, "MAIN_CHARACTERISTIC");
    }

    /** The label of uuid, or the UUID itself when it has none. */
    public static String getName(UUID uuid) {
        String name = NAMES.get(uuid);
        return name != null ? name : String.valueOf(uuid);
    }
}
