package app.common.util;

import android.bluetooth.BluetoothGatt;
import android.os.Handler;
import android.os.Looper;

import com.brirenia.common.net.response.DialCloudBean;
import com.hb.devices.bo.AlarmBean;
import com.hb.devices.bo.clockdial.ClockFaceItem;
import com.hb.devices.cache.DeviceCache;
import com.hb.devices.cache.DeviceSetCache;
import com.hb.devices.po.dial.HbCloudDialSort;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;
import java.util.concurrent.ExecutorService;
import java.util.concurrent.Executors;

import app.bluetooth.prompt.StringUtils;
import app.device.enums.DialStyle;
import app.log.Logger;
import lib.core.storage.file.FileStorage;

/**
 * Log shortcuts onto app.log.Logger, plus the small shared pieces that sit beside them: cloud dial
 * keys and sort lists, sport type checks, id and thread helpers.
 */
public class LogUtils {

    private static final ExecutorService executor = Executors.newSingleThreadExecutor();
    private static final Handler mainHandler = new Handler(Looper.getMainLooper());

    // ---------------------------------------------------------------- logging

    public static void log(String message) {
        Logger.logInfo(message, false);
    }

    /** Logs the message with the object written out; pushForce as for Logger.logObject. */
    public static void logObject(String message, Object object, boolean pushForce) {
        Logger.logObject(message, object, pushForce);
    }

    public static void logInfo(String message, boolean pushForce) { Logger.logInfo(message, pushForce); }
    public static void print(String message) { log(message); }
    public static void log(String message, Object object, boolean pushForce) { logObject(message, object, pushForce); }
    public static void logWithObject(String message, Object object, boolean pushForce) { logObject(message, object, pushForce); }
    public static void logData(String message, Object object, boolean pushForce) { logObject(message, object, pushForce); }
    public static void logValue(String message, Object object, boolean pushForce) { logObject(message, object, pushForce); }
    public static void logList(String message, Object object, boolean pushForce) { logObject(message, object, pushForce); }
    public static void printData(String message, Object object, boolean pushForce) { logObject(message, object, pushForce); }
    public static void printObject(String message, Object object, boolean pushForce) { logObject(message, object, pushForce); }

    // ---------------------------------------------------------------- threads

    /** Runs the task on the shared worker thread, one task after another. */
    public static void execute(Runnable task) {
        executor.execute(task);
    }

    public static void runOnMain(Runnable task) {
        mainHandler.post(task);
    }

    public static void closeGatt(BluetoothGatt gatt) {
        if (gatt != null) {
            gatt.close();
        }
    }

    // ---------------------------------------------------------------- cloud dials

    /** The key a dial sort uses for a face sub-style. */
    public static String getSubStyleKey(int subStyle) {
        return String.valueOf(subStyle);
    }

    /** The key of a face in the dial sort: its cloud skin id, or its sub-style key when it has no cloud data. */
    public static String getFaceKey(ClockFaceItem face) {
        if (face.clockCloudItem != null) {
            return face.clockCloudItem.skin_id;
        }
        return getSubStyleKey(face.subStyle);
    }

    /** The face that shows a cloud dial: the dial's sub-style is its skin id ("0x" and hex digits), its file the downloaded one. */
    public static ClockFaceItem toClockFaceItem(DialCloudBean bean, DialStyle style) {
        ClockFaceItem face = new ClockFaceItem(style, 3, DeviceCache.getBindDeviceType());
        face.subStyle = app.bluetooth.prompt.ui.DisplayUtils.parseHex(bean.skin_id);
        face.name = bean.name;
        face.clockCloudItem = bean;
        face.isInstallNeedFile = true;
        face.filePath = FileStorage.dialFile(bean.name, bean.name, bean.skin_id, bean.dial_skin_id).getPath();
        face.state = bean.status;
        if (bean.width > 0 && bean.height > 0) {
            face.width = bean.width;
            face.height = bean.height;
        }
        return face;
    }

    /** The skin ids of a stored dial sort, in order. */
    public static List<String> parseSortList(HbCloudDialSort sort) {
        if (sort == null || StringUtils.isEmpty(sort.sort)) {
            return new ArrayList<>();
        }
        return new ArrayList<>(Arrays.asList(sort.sort.split(",")));
    }

    /** The market type id in a group key such as "12". */
    public static int parseTypeId(String key) {
        return StringUtils.toInt(key);
    }

    // ---------------------------------------------------------------- sport types and values

    /** Pool (8) and open water (1008) swimming. */
    public static boolean isSwimType(int type) {
        return type == 8 || type == 1008;
    }

    /** Sports that record no distance. */
    public static boolean isNoDistanceType(int type) {
        switch (type) {
            case 1:
            case 2:
            case 4:
            case 8:
            case 101:
            case 102:
            case 201:
            case 202:
            case 203:
            case 401:
            case 402:
            case 1008:
                return false;
        }
        return true;
    }

    public static long parseMillis(String date) { return StringUtils.toLong(date); }
    public static long parseDateMillis(String date) { return StringUtils.toLong(date); }

    /** A new alarm id: one above the highest cached alarm id. */
    public static int nextId() {
        int max = 0;
        List<AlarmBean> alarms = DeviceSetCache.getAlarm();
        if (alarms != null) {
            for (AlarmBean alarm : alarms) {
                max = Math.max(max, alarm.id);
            }
        }
        return max + 1;
    }

    /** Each int as one byte; null gives an empty array. */
    public static byte[] toBytes(int[] values) {
        if (values == null) {
            return new byte[0];
        }
        byte[] bytes = new byte[values.length];
        for (int i = 0; i < values.length; i++) {
            bytes[i] = (byte) values[i];
        }
        return bytes;
    }

    /** Address of the bound band, empty when none is bound. */
    public static String getCurrentAddress() {
        return DeviceCache.getBindMac();
    }

    /** Local date and time to seconds since 1970; month is 1-based. */
    public static long toTimestamp(int year, byte month, byte day, byte hour, byte minute, byte second) {
        return app.util.AppUtils.toTimestamp(year, month, day, hour, minute, second);
    }

    /** Logs a line that closes a block of log output. */
    public static void flush() {
        Logger.log("----");
    }

    /** Tells the dial lists that the installed dials or their order changed. */
    public static void notifySortChanged() {
        org.greenrobot.eventbus.EventBus.getDefault().post(new app.device.ui.model.ValueHolder(null));
    }

    /** A measured walk long enough to work a stride out from: more than 0 m. */
    public static boolean isValidDistance(int metres) {
        return metres > 0;
    }

    /** A measured stride (cm per step) worth keeping: more than 0. */
    public static boolean isValidRatio(double ratio) {
        return ratio > 0;
    }
}
