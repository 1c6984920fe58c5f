/*
 * Records a workout that the watch starts and controls. onExerciseNotify drives the state by
 * status: 0 starts, 1 ends, 3 pauses and 4 resumes, each time saving currentMeasure through
 * CalveNexCache. While recording, GPS points sent to onPointChanged add to the track and distance,
 * and pace and distance are pushed to the bound device at most about every 2.5 s. All state is
 * static, so every instance shares one measurement. A connection listener registered in the
 * constructor sends the exercise confirmation for a held pendingNotify once a connection is
 * reported.
 */
package app.device.config.sync;

import com.hb.devices.bo.measure.StepLatLon;
import com.hb.devices.bo.measure.CalveNexAutoBean;
import com.hb.devices.cache.DeviceCache;
import com.hb.devices.cache.CalveNexCache;
import com.melteto.sw.bean.SwSportType;
import com.calrovia.plugin.ble.LSBluetoothManager;
import com.calrovia.plugin.ble.data.tracker.ATExerciseNotify;
import com.calrovia.plugin.ble.data.tracker.ATExerciseType;
import com.calrovia.plugin.ble.data.tracker.setting.ATExerciseInfoSetting;
import com.calrovia.plugin.ble.data.tracker.setting.ATExerciseNotifyConfirm;
import com.calrovia.plugin.ble.data.tracker.setting.ATGpsStatus;

import app.location.Locator;
import app.location.TrackListener;
import app.location.TrackPoint;
import app.log.Analytics;
import app.log.Logger;
import app.device.callback.ResultListener;
import app.device.observer.ResultListenerRegistry;
import app.util.AppUtils;
import app.common.util.LogUtils;

import java.util.List;

public class ExerciseTracker implements TrackListener {

    public static ExerciseTracker instance;

    /**
     * Starts as true, so points are accepted before the first start notification.
     */
    public static boolean isRecording = true;
    public static ATExerciseType exerciseType = ATExerciseType.Unknown;
    /**
     * 0 means not pushed yet, so the next accepted point pushes at once.
     */
    public static long lastPushTime;
    public static CalveNexAutoBean currentMeasure;

    public static ATExerciseNotify pendingNotify;

    /**
     * Static and final, so every instance registers this same object.
     */
    public static final ResultListener connectionListener = new ResultListener() {
        @Override
        public void onResult(boolean connect) {
            if (connect && pendingNotify != null) {
                pushExerciseConfirm(pendingNotify);
            }
        }
    };

    public ExerciseTracker() {
        // Removes any earlier registration before adding, so building many trackers leaves one
        // copy of the listener.
        ResultListenerRegistry registry = ResultListenerRegistry.getInstance();
        List<ResultListener> listeners = registry.listeners;
        if (listeners != null) {
            listeners.remove(connectionListener);
        }
        ResultListenerRegistry.getInstance().addListener(connectionListener);
        resetMeasure();
    }

    /**
     * Maps Locator's GPS status code to the reply: 2 success, 1 failure, 3 refused, and any other
     * value such as 0 unavailable. It sends the reply to the bound MAC.
     */
    public static void pushExerciseConfirm(final ATExerciseNotify notify) {
        ATGpsStatus atGpsStatus;

        switch (Locator.getGpsStatus()) {
            case 2:
                atGpsStatus = ATGpsStatus.PositioningSuccess;
                break;
            case 1:
                atGpsStatus = ATGpsStatus.PositioningFailure;
                break;
            case 3:
                atGpsStatus = ATGpsStatus.Refuse;
                break;
            default:
                atGpsStatus = ATGpsStatus.Unavailable;
                break;
        }
        ATExerciseNotifyConfirm confirm = new ATExerciseNotifyConfirm(notify, atGpsStatus);
        LSBluetoothManager.getInstance().pushSyncSetting(
                DeviceCache.getBindMac(), confirm,
                Iw1DeviceManager.getInstance().getSettingListener());
    }

    public final void resetMeasure() {
        pendingNotify = null;
        currentMeasure = new CalveNexAutoBean();
        currentMeasure.clearData();
        currentMeasure.mac = DeviceCache.getBindMac();
        // -1 stays as the sport type until a start notification sets a real one.
        currentMeasure.sportType = -1;
    }

    public void onExerciseNotify(ATExerciseNotify notify) {
        if (notify == null) {
            return;
        }
        // Notifications with flag 1 are ignored entirely.
        if (notify.getFlag() == 1) {
            return;
        }
        switch (notify.getStatus()) {
            case 0:
                // The reset comes first, so a new start always begins a fresh measurement and
                // drops any pending confirmation.
                resetMeasure();
                CalveNexCache.clearNullData();
                currentMeasure.sportType = SwSportType.swToAppType(notify.getCategory().getValue());
                currentMeasure.startTime = AppUtils.currentTimeMillis();
                //如果有老的，就清除掉
                Locator.removeLocationListener(this);
                Locator.addLocationListener(this);
                //输出gps的状态
                if (CalveNexCache.isAllowBackCollectGps()) {
                    // GPS starts only when background collection is allowed; the second argument
                    // is true only for Cycling.
                    Locator.start2(true, notify.getCategory() == ATExerciseType.Cycling, true);
                    Analytics.logEvent("GPS连接", "GPS连接状态", "success");
                } else {
                    Analytics.logEvent("GPS连接", "GPS连接状态", "refuse");
                }
                //开始记录了
                isRecording = true;
                lastPushTime = 0;
                //记录到内存和持久化
                CalveNexCache.saveAutoMeasure(currentMeasure);
                AppUtils.appendBoolAndSet(new StringBuilder().append("IW1------开始运动---> "), isRecording, false);
                break;
            case 1:
                pendingNotify = null;
                isRecording = false;
                Locator.stop();
                Locator.removeLocationListener(this);
                currentMeasure.endTime = AppUtils.currentTimeMillis();
                //记录到内存和持久化
                CalveNexCache.saveAutoMeasure(currentMeasure);
                AppUtils.appendBoolAndSet(new StringBuilder().append("IW1------结束运动---> "), isRecording, false);
                break;
            case 3:
                Locator.pause();
                isRecording = false;
                //记录到内存和持久化
                CalveNexCache.saveAutoMeasure(currentMeasure);
                AppUtils.appendBoolAndSet(new StringBuilder().append("IW1------暂停运动---> "), isRecording, false);
                break;
            case 4:
                Locator.resume();
                isRecording = true;
                //记录到内存和持久化
                CalveNexCache.saveAutoMeasure(currentMeasure);
                AppUtils.appendBoolAndSet(new StringBuilder().append("IW1------恢复运动---> "), isRecording, false);
                break;
            // Status 2 and any other value change nothing.
            default:
                break;
        }
    }

    /**
     * Synchronized so that pushes from different threads do not interleave. Pace is cast to short
     * and distance is truncated, for example 1234.9 becomes 1234.
     */
    public final synchronized void pushExerciseInfo(int sportPace) {
        if (currentMeasure == null) {
            return;
        }
        ATExerciseInfoSetting exerciseInfoSetting = new ATExerciseInfoSetting((short) sportPace, (int) currentMeasure.distance);
        LSBluetoothManager.getInstance().pushSyncSetting(
                DeviceCache.getBindMac(), exerciseInfoSetting,
                Iw1DeviceManager.getInstance().getSettingListener());
        LogUtils.log("【GPS】给设备设置长度和配速---> ", exerciseInfoSetting, false);
        //记录到内存和持久化
        CalveNexCache.saveAutoMeasure(currentMeasure);
    }


    @Override
    public void onPointChanged(TrackPoint trackPoint) {
        if (isRecording) {
            // Points with a distance of zero or less add neither a track point nor distance.
            if (trackPoint != null && trackPoint.distance > 0 && currentMeasure != null) {
                StepLatLon stepLatLon = new StepLatLon();
                stepLatLon.lat = trackPoint.lat;
                stepLatLon.lon = trackPoint.lon;
                currentMeasure.gpsList.add(stepLatLon);

                LogUtils.log("收到距离变化通知---GPS--->", trackPoint, false);
                //累加 一个轨迹点
                currentMeasure.distance += trackPoint.distance;
                //添加一个2.5秒的控制
                if (lastPushTime <= 0 || Math.abs(System.currentTimeMillis() - lastPushTime) > 2500) {
                    lastPushTime = System.currentTimeMillis();
                    pushExerciseInfo(trackPoint.paceAvg);
                }
            }
        } else {
            Logger.logError("onLocationChanged---暂不接收GPS距离---", true);
        }
    }

    @Override
    public void onStateChanged(int i) {

    }

    @Override
    public void onProgressChanged(int level, int satelliteCount) {

    }


}
