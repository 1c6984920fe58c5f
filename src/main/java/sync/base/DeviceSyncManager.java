/*
 * Holds static sync state shared by every manager instance: progress, the two listeners, the
 * syncing flag, the main handler and the start time. The constructor subscribes the instance to
 * EventBus so that a SyncFinishEvent drives progress to 100. updateProgress posts UI updates to
 * mainHandler, canStartSync gates a sync and reports a failure to both listeners, and startTimeout
 * arms a 150-second watchdog that calls finishSync. finishSync clears pending posts, logs the
 * duration, and ends with the subclass's onFinish. mainHandler is never assigned here and must be
 * set before any of these methods run.
 */
package sync.base;

import android.os.Handler;

import com.hb.devices.cache.ConnectCache;
import com.hb.devices.cache.DeviceCache;
import com.hb.devices.cache.CalveNexCache;
import com.hb.devices.event.SyncFinishEvent;
import com.brirenia.common.file.FileUtil;
import com.brirenia.control.customview.smartrefresh.header.CustomHeader;
import com.brirenia.honfit.healthcard.R;
import com.brirenia.elsadex.ElsadexInfo;

import app.bluetooth.prompt.CommonUtil;
import app.bluetooth.prompt.StringUtils;
import app.callback.SyncListener;
import app.callback.Tag;
import app.homecard.SyncProgressCallback;
import app.log.Analytics;
import app.log.Logger;

import java.util.HashMap;

import org.greenrobot.eventbus.EventBus;
import org.greenrobot.eventbus.Subscribe;
import org.greenrobot.eventbus.ThreadMode;

/**
 * Description: 设备同步管理base
 */

public abstract class DeviceSyncManager {
    /**
     * Static and shared by all instances; updateProgress only lets it stay the same or rise.
     */
    public static int progress;//进度
    public static Tag listener;
    public static SyncListener progressListener;

    /**
     * Cleared in finishSync; it is not set to true anywhere here.
     */
    public static boolean syncing;//是否应该在同步中
    /**
     * Dereferenced without a null check in updateProgress, startTimeout and finishSync, so it must
     * be assigned first.
     */
    public static Handler mainHandler;
    /**
     * Used in finishSync for the duration and for the timestamp in the log file line.
     */
    public static long syncStartTime;//同步起始时间

    /**
     * The check keeps the same instance from being registered with EventBus twice.
     */
    public DeviceSyncManager() {
        //用于界面更新同步进度
        if (!EventBus.getDefault().isRegistered(this)) {
            EventBus.getDefault().register(this);
        }
    }

    public void updateProgress(final int percent) {
        mainHandler.post(new Runnable() {
            @Override
            public void run() {
                // Drops any value below the current one and any value above 100; for example, with
                // progress at 60, a post of 40 is ignored and 100 still goes through.
                if (progress > percent) {
                    return;
                }
                if (percent > 100) {
                    return;
                }
                progress = percent;
                //首页界面刷新进度
                if (listener != null) {
                    // The cast requires listener to be a SyncProgressCallback.
                    SyncProgressCallback callback = (SyncProgressCallback) listener;
                    // The header is updated only while the fragment is visible; its second
                    // argument is true only at 100 percent.
                    if (callback.fragment.isVisible()) {
                        ((CustomHeader) callback.fragment.binding.refreshLayout.getRefreshHeader())
                                .setSyncProgress(String.format(callback.fragment.getString(R.string.synced), percent + "%"), percent == 100);
                    }
                }
                //同步界面进度刷新接口
                if (progressListener != null) {
                    progressListener.onProgress(percent);
                }
            }
        });
    }

    /**
     * 是否可以同步
     * @return
     */
    public boolean canStartSync() {
        // Three checks run in order: a bound device, a live connection, then
        // CalveNexCache.isCalveNex() being false. Each failure reports result 0 with an empty
        // count map to both listeners.
        if (!DeviceCache.isBinded()) {
            Logger.logError("【提示】还没有绑定设备，无法同步数据...", true);
            if (listener != null) {
                ((SyncProgressCallback) listener).onSyncProgress(0,  new HashMap<Integer, Integer>());
            }
            if (progressListener != null) {
                progressListener.onSyncData(0, new HashMap<Integer, Integer>());
            }
            return false;
        }

        if (!ConnectCache.isConnected()) {
            Logger.logError("【提示】设备没有连接，不能同步数据...", true);
            if (listener != null) {
                ((SyncProgressCallback) listener).onSyncProgress(0, new HashMap<Integer, Integer>());
            }
            if (progressListener != null) {
                progressListener.onSyncData(0, new HashMap<Integer, Integer>());
            }
            return false;
        }

        if(CalveNexCache.isCalveNex()){
            Logger.logError("【提示】正在进行步长测试，暂不同步数据...", true);
            if (listener != null) {
                ((SyncProgressCallback) listener).onSyncProgress(0,  new HashMap<Integer, Integer>());
            }
            if (progressListener != null) {
                progressListener.onSyncData(0,  new HashMap<Integer, Integer>());
            }
            return false;
        }
        return true;
    }

    /**
     * 解绑
     */
    public void release() {
        // Removing every callback with a null token also cancels the timeout and any queued
        // progress posts.
        EventBus.getDefault().unregister(this);
        if (mainHandler != null) {
            mainHandler.removeCallbacksAndMessages(null);
        }
    }

    /**
     * Watchdog run when a sync does not finish in time; it closes the sync through the same
     * finishSync path.
     */
    public Runnable timeoutRunnable = new Runnable() {
        @Override
        public void run() {
            Logger.logInfo("同步设备数据---超时了----", true);
            Analytics.logErrorCode(8301);
            finishSync();
        }
    };

    /**
     * 开启同步超时计时器
     */
    public void startTimeout() {
        mainHandler.removeCallbacks(timeoutRunnable);
        // 150000 ms is 150 seconds; removing the runnable first means that calling again restarts
        // the countdown instead of stacking two timeouts.
        mainHandler.postDelayed(timeoutRunnable, 150000L);
    }

    public void finishSync() {
        Analytics.logEvent("APP设备" + DeviceCache.getBindDevice().getDeviceType(), "同步成功", "同步成功");
        syncing = false;
        // Cancels the pending timeout so that finishSync does not run a second time for the same
        // sync.
        mainHandler.removeCallbacksAndMessages(null);
        long endSyncTime = System.currentTimeMillis();

        long diffTime = endSyncTime - syncStartTime;
        // Durations under one second are not sent to analytics.
        if(diffTime >= 1000L){
            double mSyncTime = CommonUtil.divideLong(diffTime, 10000.0d);
            // The reported value is ten times roundToLong's result, so it is always a multiple of
            // 10.
            long mSyncTimeCeil = StringUtils.roundToLong(mSyncTime) * 10L;
            String mLogTime = String.valueOf(mSyncTimeCeil);
            Logger.logInfo("同步时长为： " + diffTime + "， 统计耗时为---> " + mLogTime, false);
            Analytics.logEvent("设备同步事件", "device_sync_time", mLogTime); //同步时长
        }
        // When the flag is set, one line per sync is appended to a date-named file in the logger
        // folder.
        if (ElsadexInfo.writeLogFile) {
            String time = CommonUtil.formatDateTimeSecondsStr(String.valueOf(syncStartTime));
            StringBuilder builder = new StringBuilder();
            builder.append(time).append(",uId: ").append(DeviceCache.getUserId()).append(",deviceType：").append(DeviceCache.getBindDeviceType())
                    .append(",mac：").append(DeviceCache.getBindMac()).append(",firmware：").append(DeviceCache.getBindDeviceVersion())
                    .append(",app：").append(CommonUtil.appVersionName()).append(",syncTime: ").append(diffTime).append("\n");
            FileUtil.save(builder.toString(), FileUtil.getFile("logger", CommonUtil.todayDateString() + "_syncTime.txt"));
        }
        Logger.logInfo("原始同步数据---完成时间：" + endSyncTime + ", 同步总耗时： " + diffTime, false);
        //同步完成回调
        onFinish();
    }

    /**
     * 同步完成，更新进度到100
     * @param event
     */
    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onSyncFinishEvent(SyncFinishEvent event) {
        // Posted by SyncFinishAction once data insertion is done; updateProgress(100) then passes
        // both of its range checks.
        if (event != null) {
            Logger.logInfo("【原始】同步的数据插入完毕，将进度置为100%", false);
            updateProgress(100);
        }
    }

    /**
     * Subclass hook, called as the last step of finishSync.
     */
    public abstract void onFinish();

}
