// Stand-in for MMKV (com.tencent.mmkv.MMKV 1.2.14): the served library needs its native library,
// which does not load on a JVM. Same API for the members the app calls; each mmap id keeps its
// values in memory and writes them through to a file under <files dir>/mmkv, so they survive a
// restart.
package com.tencent.mmkv;

import android.content.Context;
import android.content.SharedPreferences;
import android.os.Parcel;
import android.os.Parcelable;

import java.io.DataInputStream;
import java.io.DataOutputStream;
import java.io.File;
import java.io.FileInputStream;
import java.io.FileOutputStream;
import java.io.IOException;
import java.lang.reflect.Field;
import java.util.HashMap;
import java.util.HashSet;
import java.util.LinkedHashMap;
import java.util.Map;
import java.util.Set;

public class MMKV implements SharedPreferences, SharedPreferences.Editor {
    private static final String DEFAULT_ID = "mmkv.default";
    private static final Map<String, MMKV> INSTANCES = new HashMap<>();
    private static String rootDir;

    private final File file;
    private final Map<String, Object> values = new LinkedHashMap<>();

    private MMKV(File file) {
        this.file = file;
        load();
    }

    public static String initialize(Context context) {
        String dir = context.getFilesDir().getAbsolutePath() + "/mmkv";
        synchronized (INSTANCES) {
            if (!dir.equals(rootDir)) {
                INSTANCES.clear();
            }
            rootDir = dir;
        }
        new File(dir).mkdirs();
        return dir;
    }

    public static MMKV defaultMMKV() {
        return mmkvWithID(DEFAULT_ID);
    }

    public static MMKV mmkvWithID(String mmapID) {
        synchronized (INSTANCES) {
            if (rootDir == null) {
                throw new IllegalStateException("You should Call MMKV.initialize() first.");
            }
            MMKV kv = INSTANCES.get(mmapID);
            if (kv == null) {
                kv = new MMKV(new File(rootDir, mmapID));
                INSTANCES.put(mmapID, kv);
            }
            return kv;
        }
    }

    // ---- typed encode / decode

    public boolean encode(String key, boolean value) {
        return put(key, value);
    }

    public boolean encode(String key, int value) {
        return put(key, value);
    }

    public boolean encode(String key, long value) {
        return put(key, value);
    }

    public boolean encode(String key, float value) {
        return put(key, value);
    }

    public boolean encode(String key, String value) {
        return put(key, value);
    }

    /** Keeps the parcelled bytes of the value, as MMKV does. */
    public boolean encode(String key, Parcelable value) {
        if (value == null) {
            return put(key, null);
        }
        Parcel parcel = Parcel.obtain();
        try {
            value.writeToParcel(parcel, value.describeContents());
            return put(key, parcel.marshall());
        } finally {
            parcel.recycle();
        }
    }

    public <T extends Parcelable> T decodeParcelable(String key, Class<T> tClass) {
        return decodeParcelable(key, tClass, null);
    }

    @SuppressWarnings("unchecked")
    public <T extends Parcelable> T decodeParcelable(String key, Class<T> tClass, T defaultValue) {
        Object bytes = get(key);
        if (!(bytes instanceof byte[]) || tClass == null) {
            return defaultValue;
        }
        Parcel parcel = Parcel.obtain();
        try {
            parcel.unmarshall((byte[]) bytes, 0, ((byte[]) bytes).length);
            parcel.setDataPosition(0);
            Field field = tClass.getField("CREATOR");
            Parcelable.Creator<T> creator = (Parcelable.Creator<T>) field.get(null);
            return creator == null ? defaultValue : creator.createFromParcel(parcel);
        } catch (ReflectiveOperationException e) {
            return defaultValue;
        } finally {
            parcel.recycle();
        }
    }

    public int decodeInt(String key) {
        return getInt(key, 0);
    }

    public long decodeLong(String key) {
        return getLong(key, 0L);
    }

    public float decodeFloat(String key) {
        return getFloat(key, 0f);
    }

    public double decodeDouble(String key) {
        Number n = number(get(key));
        return n == null ? 0.0 : n.doubleValue();
    }

    public String decodeString(String key) {
        return getString(key, null);
    }

    public Set<String> decodeStringSet(String key, Set<String> defaultValue) {
        return getStringSet(key, defaultValue);
    }

    public boolean containsKey(String key) {
        return get(key) != null;
    }

    public String[] allKeys() {
        synchronized (values) {
            return values.isEmpty() ? null : values.keySet().toArray(new String[0]);
        }
    }

    public void removeValueForKey(String key) {
        put(key, null);
    }

    // ---- SharedPreferences

    @Override
    public Map<String, ?> getAll() {
        throw new UnsupportedOperationException("use allKeys() instead, getAll() not implement because type-erasure inside mmkv");
    }

    @Override
    public String getString(String key, String defValue) {
        Object v = get(key);
        return v instanceof String ? (String) v : defValue;
    }

    @Override
    @SuppressWarnings("unchecked")
    public Set<String> getStringSet(String key, Set<String> defValues) {
        Object v = get(key);
        return v instanceof Set ? new HashSet<>((Set<String>) v) : defValues;
    }

    @Override
    public int getInt(String key, int defValue) {
        Number n = number(get(key));
        return n == null ? defValue : n.intValue();
    }

    @Override
    public long getLong(String key, long defValue) {
        Number n = number(get(key));
        return n == null ? defValue : n.longValue();
    }

    @Override
    public float getFloat(String key, float defValue) {
        Number n = number(get(key));
        return n == null ? defValue : n.floatValue();
    }

    @Override
    public boolean getBoolean(String key, boolean defValue) {
        Object v = get(key);
        return v instanceof Boolean ? (Boolean) v : defValue;
    }

    @Override
    public boolean contains(String key) {
        return containsKey(key);
    }

    @Override
    public Editor edit() {
        return this;
    }

    @Override
    public void registerOnSharedPreferenceChangeListener(OnSharedPreferenceChangeListener listener) {
        throw new UnsupportedOperationException("Not implement in MMKV");
    }

    @Override
    public void unregisterOnSharedPreferenceChangeListener(OnSharedPreferenceChangeListener listener) {
        throw new UnsupportedOperationException("Not implement in MMKV");
    }

    // ---- SharedPreferences.Editor: every put is written at once

    @Override
    public Editor putString(String key, String value) {
        put(key, value);
        return this;
    }

    @Override
    public Editor putStringSet(String key, Set<String> values) {
        put(key, values == null ? null : new HashSet<>(values));
        return this;
    }

    @Override
    public Editor putInt(String key, int value) {
        put(key, value);
        return this;
    }

    @Override
    public Editor putLong(String key, long value) {
        put(key, value);
        return this;
    }

    @Override
    public Editor putFloat(String key, float value) {
        put(key, value);
        return this;
    }

    @Override
    public Editor putBoolean(String key, boolean value) {
        put(key, value);
        return this;
    }

    @Override
    public Editor remove(String key) {
        put(key, null);
        return this;
    }

    @Override
    public Editor clear() {
        synchronized (values) {
            values.clear();
            save();
        }
        return this;
    }

    @Override
    public boolean commit() {
        return true;
    }

    @Override
    public void apply() {
    }

    // ---- storage

    /** Values carry no type in MMKV: a boolean reads back as 1 or 0 from the number getters. */
    private static Number number(Object v) {
        if (v instanceof Boolean) {
            return (Boolean) v ? 1 : 0;
        }
        return v instanceof Number ? (Number) v : null;
    }

    private Object get(String key) {
        synchronized (values) {
            return values.get(key);
        }
    }

    private boolean put(String key, Object value) {
        synchronized (values) {
            if (value == null) {
                values.remove(key);
            } else {
                values.put(key, value);
            }
            return save();
        }
    }

    private boolean save() {
        try (DataOutputStream out = new DataOutputStream(new FileOutputStream(file))) {
            out.writeInt(values.size());
            for (Map.Entry<String, Object> e : values.entrySet()) {
                out.writeUTF(e.getKey());
                writeValue(out, e.getValue());
            }
            return true;
        } catch (IOException e) {
            return false;
        }
    }

    private void load() {
        if (!file.isFile()) {
            return;
        }
        try (DataInputStream in = new DataInputStream(new FileInputStream(file))) {
            int count = in.readInt();
            for (int i = 0; i < count; i++) {
                String key = in.readUTF();
                values.put(key, readValue(in));
            }
        } catch (IOException e) {
            values.clear();
        }
    }

    private static void writeValue(DataOutputStream out, Object v) throws IOException {
        if (v instanceof Boolean) {
            out.writeByte('Z');
            out.writeBoolean((Boolean) v);
        } else if (v instanceof Integer) {
            out.writeByte('I');
            out.writeInt((Integer) v);
        } else if (v instanceof Long) {
            out.writeByte('J');
            out.writeLong((Long) v);
        } else if (v instanceof Float) {
            out.writeByte('F');
            out.writeFloat((Float) v);
        } else if (v instanceof String) {
            byte[] b = ((String) v).getBytes("UTF-8");
            out.writeByte('S');
            out.writeInt(b.length);
            out.write(b);
        } else if (v instanceof byte[]) {
            out.writeByte('B');
            out.writeInt(((byte[]) v).length);
            out.write((byte[]) v);
        } else {
            Set<?> set = (Set<?>) v;
            out.writeByte('T');
            out.writeInt(set.size());
            for (Object s : set) {
                writeValue(out, s);
            }
        }
    }

    private static Object readValue(DataInputStream in) throws IOException {
        switch (in.readByte()) {
            case 'Z':
                return in.readBoolean();
            case 'I':
                return in.readInt();
            case 'J':
                return in.readLong();
            case 'F':
                return in.readFloat();
            case 'S': {
                byte[] b = new byte[in.readInt()];
                in.readFully(b);
                return new String(b, "UTF-8");
            }
            case 'B': {
                byte[] b = new byte[in.readInt()];
                in.readFully(b);
                return b;
            }
            default: {
                int n = in.readInt();
                Set<Object> set = new HashSet<>();
                for (int i = 0; i < n; i++) {
                    set.add(readValue(in));
                }
                return set;
            }
        }
    }
}
