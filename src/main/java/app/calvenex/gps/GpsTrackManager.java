/*
 * Lazily created singleton that, while ignoreGps is false, stores each moving location point's
 * coordinates and adds its step to totalDistance. It also republishes GPS signal level as a
 * GpsLevelEvent on EventBus. It starts with GPS ignored and an empty list, and it clears the
 * CalveNex cache flag when built. durationSeconds is only read for logging here.
 */
package app.calvenex.gps;

import com.hb.devices.bo.measure.StepLatLon;
import com.hb.devices.cache.CalveNexCache;
import com.hb.devices.event.GpsLevelEvent;

import app.location.Locator;
import app.location.TrackListener;
import app.location.TrackPoint;
import app.bracelet.BraceletManager;

import java.util.LinkedList;
import java.util.List;

import org.greenrobot.eventbus.EventBus;

/**
 * 记步轨迹管理类，接收GPS位置和GPS等级回调，累加GPS距离
 */
public class GpsTrackManager implements TrackListener {

    public static GpsTrackManager instance;
    public String logPrefix = "app发起数据交换---";
    public int durationSeconds = 0;
    public double totalDistance = 0;
    public List<StepLatLon> gpsList = new LinkedList<>();//GPS数据
    public boolean ignoreGps = true;//是否忽略GPS数据，初始化为忽略

    public GpsTrackManager() {

        Locator.handleStatus(2000);
        gpsList.clear();
        ignoreGps = true;//默认为忽略GPS数据
        CalveNexCache.setIsCalveNex(false);
        BraceletManager.logInfo("CalveNexMangment ----- 初始化 ----- ");
    }

    /**
     * Not synchronized; the constructor's Locator and cache side effects run on the first call.
     */
    public static GpsTrackManager getInstance() {
        if (instance == null) {
            instance = new GpsTrackManager();
        }
        return instance;
    }

    @Override
    public void onPointChanged(TrackPoint trackpoint) {
        if (ignoreGps) {
            BraceletManager.logDebug("onLocationChanged---暂不接收GPS距离---");
            return;
        }
        // Points with no positive step are skipped entirely, so gpsList holds only points that
        // moved.
        if (trackpoint != null && trackpoint.distance > 0) {
            StepLatLon gpsBean = new StepLatLon();
            gpsBean.lon = trackpoint.lon;//经度
            gpsBean.lat = trackpoint.lat;//纬度

            gpsList.add(gpsBean);
            BraceletManager.logObject("收到距离变化通知---GPS--->", trackpoint);

            totalDistance += trackpoint.distance;
            BraceletManager.logInfo(logPrefix + "app发送数据---> " + totalDistance + ", durations: " + durationSeconds);
        }
    }

    @Override
    public void onProgressChanged(int level, int satelliteCount) {
        if (ignoreGps) {
            BraceletManager.logDebug("onGpsStatusChanged---暂不接收GPS回调---");
            return;
        }

        BraceletManager.logInfo("收到GPS等级变化---> signal: " + level + " , satelliteCount: " + satelliteCount);

        // Only the level is published; the satellite count is just logged.
        GpsLevelEvent gpsStateBean = new GpsLevelEvent();
        gpsStateBean.level = level;
        EventBus.getDefault().post(gpsStateBean);
    }

    @Override
    public void onStateChanged(int state) {
    }

}
