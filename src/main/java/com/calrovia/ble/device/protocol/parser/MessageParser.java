package com.calrovia.ble.device.protocol.parser;

import com.calrovia.ble.bean.HandlerMessage;
import com.calrovia.ble.bean.LsDeviceInfo;
import com.calrovia.ble.parser.ByteUtils;

import java.lang.reflect.Field;
import java.lang.reflect.Modifier;
import java.util.ArrayList;
import java.util.List;

/**
 * Reads a data bean from a packet by its fields. The packet (the message's hex data, or its
 * source bytes) starts with its command byte; after it the bean's instance fields follow in
 * declaration order, base class first, big-endian: boolean and byte one byte, short and char two,
 * int and long four (long is UTC seconds), float and double four as hundredths, enums one byte
 * (the ordinal), a String the rest of the packet. deviceId and broadcastId are not read from the
 * packet but taken from the message's device; fields of other types are skipped.
 */
public class MessageParser {

    public static <T> T parse(Class<T> type, HandlerMessage message) {
        byte[] data = bytesOf(message);
        if (type == null || data == null) return null;
        int[] offset = {1};
        T item = read(type, data, offset, message.getLsDevice());
        return item;
    }

    public static <T> List<T> parseList(Class<T> type, HandlerMessage message) {
        byte[] data = bytesOf(message);
        List<T> list = new ArrayList<>();
        if (type == null || data == null) return list;
        int[] offset = {1};
        while (offset[0] < data.length) {
            int before = offset[0];
            T item = read(type, data, offset, message.getLsDevice());
            if (item == null || offset[0] == before) break;
            list.add(item);
        }
        return list;
    }

    public static byte[] bytesOf(HandlerMessage message) {
        if (message == null) return null;
        Object data = message.getData();
        if (data instanceof String) return ByteUtils.hexToBytes((String) data);
        if (data instanceof byte[]) return (byte[]) data;
        return message.getSrcData();
    }

    public static List<Field> fieldsOf(Class<?> type) {
        List<Class<?>> chain = new ArrayList<>();
        for (Class<?> c = type; c != null && c != Object.class; c = c.getSuperclass()) chain.add(0, c);
        List<Field> fields = new ArrayList<>();
        for (Class<?> c : chain) {
            for (Field f : c.getDeclaredFields()) {
                int m = f.getModifiers();
                if (Modifier.isStatic(m) || Modifier.isFinal(m) || f.isSynthetic()) continue;
                fields.add(f);
            }
        }
        return fields;
    }

    public static <T> T read(Class<T> type, byte[] data, int[] offset, LsDeviceInfo device) {
        T item;
        try {
            item = type.getDeclaredConstructor().newInstance();
        } catch (Exception e) {
            return null;
        }
        for (Field f : fieldsOf(type)) {
            f.setAccessible(true);
            Class<?> t = f.getType();
            try {
                if ("deviceId".equals(f.getName()) && t == String.class) {
                    if (device != null) f.set(item, device.getDeviceId());
                    continue;
                }
                if ("broadcastId".equals(f.getName()) && t == String.class) {
                    if (device != null) f.set(item, device.getBroadcastID());
                    continue;
                }
                int o = offset[0];
                if (t == boolean.class) {
                    if (o + 1 > data.length) break;
                    f.setBoolean(item, data[o] != 0);
                    offset[0] += 1;
                } else if (t == byte.class) {
                    if (o + 1 > data.length) break;
                    f.setByte(item, data[o]);
                    offset[0] += 1;
                } else if (t == short.class || t == char.class) {
                    if (o + 2 > data.length) break;
                    int v = ((data[o] & 0xFF) << 8) | (data[o + 1] & 0xFF);
                    if (t == short.class) f.setShort(item, (short) v);
                    else f.setChar(item, (char) v);
                    offset[0] += 2;
                } else if (t == int.class || t == long.class || t == float.class || t == double.class) {
                    if (o + 4 > data.length) break;
                    long v = ((long) (data[o] & 0xFF) << 24) | ((data[o + 1] & 0xFF) << 16) | ((data[o + 2] & 0xFF) << 8) | (data[o + 3] & 0xFF);
                    if (t == int.class) f.setInt(item, (int) v);
                    else if (t == long.class) f.setLong(item, v);
                    else if (t == float.class) f.setFloat(item, v / 100f);
                    else f.setDouble(item, v / 100d);
                    offset[0] += 4;
                } else if (t.isEnum()) {
                    if (o + 1 > data.length) break;
                    Object[] constants = t.getEnumConstants();
                    int index = data[o] & 0xFF;
                    if (index < constants.length) f.set(item, constants[index]);
                    offset[0] += 1;
                } else if (t == String.class) {
                    if (o >= data.length) break;
                    f.set(item, ByteUtils.bytesToString(ByteUtils.subBytes(data, o, data.length)));
                    offset[0] = data.length;
                }
            } catch (IllegalAccessException e) {
                // field not writable: left at its default
            }
        }
        return item;
    }
}
