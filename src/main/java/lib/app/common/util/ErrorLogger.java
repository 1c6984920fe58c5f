package lib.app.common.util;

import android.content.Context;
import android.text.SpannableString;

import com.hb.devices.bo.HealthTrainBean;

import app.bluetooth.prompt.BluetoothPrompt;
import app.bluetooth.prompt.CommonUtil;
import app.clockdial.cloud.DeviceHelper;
import app.log.Logger;

/**
 * Logging of results next to their message (onto app.log.Logger), and the small checks and
 * value texts the data screens share.
 */
public class ErrorLogger {

    /** Logs the message with the object written out; pushForce as for Logger.logObject. */
    public static void log(String message, Object object, boolean pushForce) { Logger.logObject(message, object, pushForce); }
    public static void log(String message, Object object) { log(message, object, false); }
    public static void logData(String message, Object object, boolean pushForce) { log(message, object, pushForce); }
    public static void logResult(String message, Object object, boolean pushForce) { log(message, object, pushForce); }
    public static void logObject(String message, Object object) { log(message, object, false); }
    public static void error(String message, Object object) { log(message, object, false); }
    public static void logError(String message, Object object) { log(message, object, false); }
    public static void record(String message, Object object) { log(message, object, false); }
    public static void print(String message, Object object) { log(message, object, false); }

    public static Context getContext() { return CommonUtil.application; }

    public static boolean isBluetoothEnabled() { return BluetoothPrompt.isBluetoothEnabled(); }

    /** True while the app's loading dialog is up. */
    public static boolean isEnabled() { return DeviceHelper.dialog != null && DeviceHelper.dialog.isShowing(); }

    /** Rope skipping. */
    public static boolean isJumpSport(int sportType) { return CommonUtil.isSkipType(sportType); }

    /** A training's distance (or its value for sports without one) with its unit. */
    public static SpannableString buildDistanceContent(Context context, int sportType, int distance, int value, boolean bold, float scale) {
        return CommonUtil.valueSpan(context, sportType, distance, value, bold, scale);
    }

    /** The value followed by its unit drawn smaller by scale. */
    public static SpannableString buildCountContent(String value, String unit, float scale) { return CommonUtil.highlightSuffix(value, unit, scale); }

    public static SpannableString buildTrainingContent(Context context, HealthTrainBean bean, float scale) { return CommonUtil.trainSummarySpan(context, bean, scale); }
}
