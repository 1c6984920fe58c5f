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

    /*
     * The other texts of a training row and of a month's totals, as app.data.core.format.TrainingTextFormatter
     * gives them.
     */
    public static boolean showsDistance(int sportType) { return app.data.core.format.TrainingTextFormatter.isDistanceSport(sportType); }

    public static boolean isHeartRateSport(int sportType) { return app.data.core.format.TrainingTextFormatter.showsHeartRate(sportType); }

    public static boolean showsAvgSpeed(int sportType) { return app.data.core.format.TrainingTextFormatter.showsAvgSpeed(sportType); }

    public static String formatSpeed(boolean asSpeed, int pace) { return app.data.core.format.TrainingTextFormatter.formatSpeed(asSpeed, pace); }

    /** A pace as speed or pace; a swimming pace (per 100) always as pace. */
    public static String formatSpeedValue(boolean asSpeed, int pace, boolean swimming) { return formatSpeed(asSpeed && !swimming, pace); }

    public static SpannableString buildSpeedText(String value, String unit, float scale, boolean bold, int color, boolean withSpace) {
        return app.data.core.format.TrainingTextFormatter.formatValue(value, unit, scale, bold, color, withSpace);
    }

    /** A step that waits for Bluetooth, its permissions and location: doActions runs it, cancelAction gives it up. */
    public interface ActionCallback {
        void doActions();

        void cancelAction();
    }

    /** Asks for Bluetooth first, then its permissions and location (BluetoothPrompt's flow; request codes 1 and 2). */
    public static void requestPermission(android.app.Activity activity, ActionCallback callback) {
        BluetoothPrompt.ensureBluetoothEnabled(activity, toResultCallback(callback));
    }

    /** With Bluetooth on, asks for its permissions and location, then runs the step. */
    public static void runAction(android.app.Activity activity, ActionCallback callback) {
        BluetoothPrompt.ensureLocationEnabled(activity, toResultCallback(callback));
    }

    private static BluetoothPrompt.ResultCallback toResultCallback(final ActionCallback callback) {
        return new BluetoothPrompt.ResultCallback() {
            @Override
            public void onDenied() {
                if (callback != null) {
                    callback.cancelAction();
                }
            }

            @Override
            public void onGranted() {
                if (callback != null) {
                    callback.doActions();
                }
            }
        };
    }

    /** A prompt dialog held weakly, as BluetoothPrompt keeps its own. */
    public static class Dialog extends BluetoothPrompt.PromptDialogHolder {
        public Dialog(app.dialog.DialogFactory dialog) {
            super(dialog);
        }

        public void dismiss() {
            dismissDialog();
        }
    }

    /**
     * Saves the account's notification switches: the packages switched on are added to the stored
     * list ("hb_notify_list_status_" + uid, each name followed by ';'), those switched off removed.
     */
    public static void saveNotifyStatus(String uid, com.brirenia.common.bean.NotifyStatusListBean listBean) {
        if (android.text.TextUtils.isEmpty(uid) || listBean == null) {
            return;
        }
        com.tencent.mmkv.MMKV mmkv = com.tencent.mmkv.MMKV.defaultMMKV();
        String statusStr = mmkv.getString("hb_notify_list_status_" + uid, "");
        StringBuilder added = new StringBuilder();
        java.util.List<com.brirenia.common.bean.NotifyStatusBean> beans = new java.util.ArrayList<>();
        if (listBean.selectedPackages != null) {
            beans.addAll(listBean.selectedPackages);
        }
        if (listBean.unselectedPackages != null) {
            beans.addAll(listBean.unselectedPackages);
        }
        for (com.brirenia.common.bean.NotifyStatusBean bean : beans) {
            if (bean.isOpen) {
                if (!(";" + statusStr).contains(";" + bean.packageName + ";") && (";" + added).indexOf(";" + bean.packageName + ";") < 0) {
                    added.append(bean.packageName).append(";");
                }
            } else {
                statusStr = (";" + statusStr).replace(";" + bean.packageName + ";", ";").substring(1);
            }
        }
        statusStr = (statusStr + added).replace(";;", ";");
        mmkv.putString("hb_notify_list_status_" + uid, statusStr);
    }
}
