/*
 * Schedules automatic device reconnection on a main-thread handler. autoReconnect first asks
 * canAutoReconnect whether a retry is allowed: the user must be logged in, a device must be bound
 * but not connected, the permissions, location and Bluetooth must be on, and neither the scan
 * screen nor the binding screen may be showing. If so, it picks a delay from three RetryPolicy
 * tiers by the saved failure count, and the delayed run only passes true to the caller's callback.
 * The count and the last-call time live in the cached AutoConnectBean, which is read, updated and
 * saved back on each accepted call; cancelAutoReconnect clears it along with all pending runs.
 */
package app.autoconnect;

import android.app.Activity;
import android.os.Handler;
import android.os.Looper;

import com.hb.devices.bo.AutoConnectBean;
import com.hb.devices.cache.ConnectCache;
import com.hb.devices.cache.DeviceCache;

import app.control.stack.ActivityStack;
import app.bluetooth.prompt.CommonUtil;
import app.callback.ResultCallback;
import app.data.DataHelper;
import app.device.connect.ConnectPresenter;
import app.log.Logger;
import app.permission.PermissionUtils;

import java.util.Date;

/**
 * 自动重连调度：按连续失败次数选择重连间隔（3分钟、10分钟或1小时）
 * */
public class AutoReconnect {

    /**
     * Every schedule and cancel goes through this handler, so delayed callbacks run on the UI
     * thread.
     */
    public static Handler handler = new Handler(Looper.getMainLooper());

    /**
     * 20 attempts three minutes apart: 3 × 60 × 1000 = 180000 ms.
     */
    public static final RetryPolicy shortRetryPolicy = new RetryPolicy(3L * 60L * 1000L, 20);

    /**
     * 6 attempts ten minutes apart: 600000 ms.
     */
    public static final RetryPolicy midRetryPolicy = new RetryPolicy(10L * 60L * 1000L, 6);

    /**
     * 24 attempts an hour apart: 3600000 ms. The three tiers together span 60 + 60 + 1440 = 1560
     * minutes of retries.
     */
    public static final RetryPolicy longRetryPolicy = new RetryPolicy(60L * 60L * 1000L, 24);

    /**
     * Schedules one delayed retry when reconnecting is allowed and cancels everything otherwise.
     * With a null callback the timer still runs and the count still grows, but nothing is
     * reported.
     */
    public static void autoReconnect(ResultCallback<Boolean> resultCallback) {
        if (canAutoReconnect()) {
            final AutoConnectBean autoConnectBean = ConnectCache.getAutoConnectBean();
            final long currentTimeMillis = System.currentTimeMillis();
            // lastFailTimeSpace holds the timestamp of the last accepted call, as the write-back
            // below shows, so this difference is the time elapsed since then.
            long j = currentTimeMillis - autoConnectBean.lastFailTimeSpace;
            // Calls within 10 seconds of the last accepted one, on either side thanks to abs, are
            // dropped without touching the count or the pending run. For example, last 100000 ms
            // and now 105000 ms gives 5000, which is below 10000, so the call is ignored.
            if (Math.abs(j) >= 10L * 1000L) {
                DataHelper.logResult("自动连接保存参数为--->", autoConnectBean, false);
                // Removes any earlier pending retry, so repeated failures leave at most one timer
                // from this method.
                handler.removeCallbacksAndMessages(null);
                final long intervalMinutes;
                // The tiers are checked in this order, each tier taking its maxCount attempts after
                // those of the tiers before it. With maxCount 20, 6 and 24, counts 0–19 wait 3
                // minutes, 20–25 wait 10 minutes, 26–49 wait one hour, and from 50 on no retry is
                // posted.
                if (autoConnectBean.count < shortRetryPolicy.maxCount) {
                    // Turns 180000 ms into 3 for the log text only; the delay itself uses
                    // intervalMs. The value is final so the Runnable can capture it.
                    intervalMinutes = shortRetryPolicy.intervalMs / 1000L / 60L;
                    Logger.logError("【提示】" + intervalMinutes + "分钟后去重连---> " + CommonUtil.formatDateTimeSeconds(new Date()), true);
                    handler.postDelayed(new Runnable() {
                        @Override
                        public void run() {
                            Logger.logError("【提示】开启" + intervalMinutes + "分钟重连---> " + CommonUtil.formatDateTimeSeconds(new Date()), true);
                            if (resultCallback != null) {
                                resultCallback.onResult(true);
                            }
                        }
                    }, shortRetryPolicy.intervalMs);
                } else if (autoConnectBean.count < shortRetryPolicy.maxCount + midRetryPolicy.maxCount) {
                    intervalMinutes = midRetryPolicy.intervalMs / 1000L / 60L;
                    Logger.logError("【提示】" + intervalMinutes + "分钟后去重连---> " + CommonUtil.formatDateTimeSeconds(new Date()), true);
                    handler.postDelayed(new Runnable() {
                        @Override
                        public void run() {
                            Logger.logError("【提示】开启" + intervalMinutes + "分钟重连---> " + CommonUtil.formatDateTimeSeconds(new Date()), true);
                            if (resultCallback != null) {
                                resultCallback.onResult(true);
                            }
                        }
                    }, midRetryPolicy.intervalMs);
                } else if (autoConnectBean.count < shortRetryPolicy.maxCount + midRetryPolicy.maxCount + longRetryPolicy.maxCount) {
                    intervalMinutes = longRetryPolicy.intervalMs / 1000L / 60L;
                    Logger.logError("【提示】" + intervalMinutes + "分钟后去重连---> " + CommonUtil.formatDateTimeSeconds(new Date()), true);
                    handler.postDelayed(new Runnable() {
                        @Override
                        public void run() {
                            Logger.logError("【提示】开启" + intervalMinutes + "分钟重连---> " + CommonUtil.formatDateTimeSeconds(new Date()), true);
                            if (resultCallback != null) {
                                resultCallback.onResult(true);
                            }
                        }
                    }, longRetryPolicy.intervalMs);
                }
                // The count is incremented even when no tier matched (50 or more), so it keeps
                // rising and no retry is posted until the cached bean is replaced.
                autoConnectBean.count++;
                // This becomes the reference time for the next 10-second check.
                autoConnectBean.lastFailTimeSpace = currentTimeMillis;
                ConnectCache.saveAutoConnectBean(autoConnectBean);
            }
        } else {
            // Any blocking condition, such as a connection already made, stops pending retries and
            // clears the saved bean.
            cancelAutoReconnect();
        }
    }

    /**
     * Removes every pending run on the shared handler and saves null in place of the bean,
     * together with its count and last time.
     */
    public static void cancelAutoReconnect() {
        if (handler != null) {
            handler.removeCallbacksAndMessages(null);
            ConnectCache.saveAutoConnectBean(null);
        }
        Logger.logError("【提示】取消自动重连机制---", true);
    }

    /**
     * Returns false at the first failing check, in the order written, and logs which check stopped
     * it. An exception thrown inside the checks yields true.
     */
    public static boolean canAutoReconnect() {
        try {
            if (!DeviceCache.isLogin()) {
                Logger.logError("【提示】用户还未登录，不去重连设备", true);
                return false;
            }
            if (!ConnectCache.isBinded()) {
                Logger.logError("【提示】没有绑定设备，不去重连设备", true);
                return false;
            }
            if (ConnectCache.isConnected()) {
                Logger.logError("【提示】设备已经连接成功，不去重连设备", true);
                return false;
            }
            if (!PermissionUtils.hasAllPermissions(CommonUtil.application, PermissionUtils.bluetoothPermissions)) {
                Logger.logError("【提示】蓝牙权限没有打开，不去重连设备", true);
                return false;
            }
            if (!CommonUtil.isLocationEnabled(CommonUtil.application)) {
                Logger.logError("【提示】定位开关没有打开，不去重连设备", true);
                return false;
            }
            if (!PermissionUtils.hasAllPermissions(CommonUtil.application, PermissionUtils.locationPermissions)) {
                Logger.logError("【提示】定位权限没有打开，不去重连设备", true);
                return false;
            }
            if (!ConnectPresenter.isBluetoothEnabled()) {
                Logger.logError("【提示】蓝牙没有打开，不去重连设备", true);
                return false;
            }
            if (ConnectPresenter.isCaptureScreen()) {
                Logger.logError("【提示】在扫码界面，不去重连设备", true);
                return false;
            }
            boolean isBindDeVice = false;
            // A null top activity counts as not being on the binding screen. Otherwise the class
            // name is compared case-insensitively with the binding screen's fully qualified name.
            Activity topActivity = ActivityStack.getInstance().getTopActivity();
            if (null != topActivity) {
                String activityClassName = topActivity.getClass().getName();
                if(activityClassName.equalsIgnoreCase("com.brirenia.elsadex.settings.devices.bind.DeviceBindingActivity")) {
                    Logger.logError("【注意】App处于绑定界面---", true);
                    isBindDeVice = true;
                }
            }
            if (isBindDeVice) {
                Logger.logError("【提示】在绑定界面，不去重连设备", true);
                return false;
            }
            return true;
        } catch (Exception e) {
            e.printStackTrace();
            return true;
        }
    }

    /**
     * Pairs a retry delay with the number of attempts that use it. The fields are public and not
     * final, so changing a shared tier changes every later schedule.
     */
    public static class RetryPolicy {

        public int maxCount;
        public long intervalMs;

        /**
         * 重连策略构造函数
         *
         * @param intervalMs：间隔毫秒
         * @param maxCount：最大重连次数
         */
        public RetryPolicy(long intervalMs, int maxCount) {
            this.intervalMs = intervalMs;
            this.maxCount = maxCount;
        }

    }

}
