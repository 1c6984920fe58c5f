/*
 * Holds a LocationManager and the listeners that pass location fixes, satellite counts and GPS
 * state onward. The constructor builds the listeners at once, so they exist before anything
 * registers them with the manager. Fixes and satellite counts go as Messages to Locator.handler,
 * but only while a callback is set and that handler is non-null. GPS start and stop go straight to
 * the callback, and provider enable or disable goes to StateNotifier. warmupCount is state shared
 * between events: GPS start resets it, and satellite-status events use it to skip the first three.
 */
package app.location;

import android.Manifest;
import android.content.Context;
import android.content.pm.PackageManager;
import android.location.GpsSatellite;
import android.location.GpsStatus;
import android.location.Location;
import android.location.LocationListener;
import android.location.LocationManager;
import android.os.Bundle;
import android.os.Handler;
import android.os.Message;

import app.listener.StateNotifier;
import app.log.Logger;
import app.bluetooth.prompt.CommonUtil;

import java.util.Iterator;

public class LocationTracker {

    /**
     * Backing field for getInstance; the public constructor can still create separate instances.
     */
    public static LocationTracker instance;
    public Context context;
    public LocationManager locationManager;                 //定位管理器
    public LocationListener locationListener;                //定位监听器
    public GpsStatus.Listener gpsStatusListener;            //GPS状态的监听器
    /**
     * Also acts as a gate: location and satellite messages go out only while it is non-null, even
     * though they are sent to Locator.handler rather than to it.
     */
    public LocationTracker.LocationCallback callback;//LocationCallback定位回调
    public int warmupCount;                         // GPS启动后收到的卫星状态次数

    /**
     * 用于获取GPS状态变化回调
     */
    public interface LocationCallback {
        void onGPSEnable(boolean open);
    }

    /**
     * Synchronized so that concurrent first calls create only one tracker; once it exists, the
     * context passed to later calls is ignored.
     */
    public static synchronized LocationTracker getInstance(Context context) {
        if (instance == null) {
            instance = new LocationTracker(context);
        }
        return instance;
    }
    public LocationTracker(Context context) {
        this.context = context;
        initListeners();
    }

    public final void initListeners() {
        // The system service comes from CommonUtil.application, not from the constructor's
        // context; that context is used only for permission checks.
        locationManager = (LocationManager) CommonUtil.application.getSystemService(Context.LOCATION_SERVICE);
        //定位监听
        locationListener = new LocationListener() {
            @Override
            public void onLocationChanged(Location location) { //location类中封装了经度，纬度，海拔等所有信息
                Logger.logInfo( "LocationListener onLocationChanged location:" + location, false);

                if (location != null ) {
                    if( callback != null ){
                        // 通过Locator的Handler转发位置
                        Handler handler = Locator.handler;
                        if (handler != null) {
                            // The Message carries the Location in obj, tagged with LOCATION_MSG;
                            // null locations never reach here.
                            Message message = handler.obtainMessage();
                            message.obj = location;
                            message.what = Locator.LOCATION_MSG;
                            Locator.handler.sendMessage(message);
                        }
                    }
                }
            }

            @Override
            public void onProviderDisabled(String provider) { //定位提供者被禁用的时候
                Logger.logInfo( "onProviderDisabled", false);
                StateNotifier.getInstance().notifyListeners(false);
            }

            @Override
            public void onProviderEnabled(String provider) { //定位提供者被启用的时候
                Logger.logInfo( "onProviderEnabled", false);
                StateNotifier.getInstance().notifyListeners(true);
            }

            @Override
            public void onStatusChanged(String provider, int status, Bundle extras) { //定位提供者状态改变的时候
                Logger.logInfo( "onStatusChanged", false);

            }
        };

        //GPS状态监听
        gpsStatusListener = new GpsStatus.Listener() {
            @Override
            public void onGpsStatusChanged(int event) {

                if (event == GpsStatus.GPS_EVENT_FIRST_FIX) {
                    Logger.logInfo("onGpsStatusChanged FIRST_FIX", false);
                } else if (event == GpsStatus.GPS_EVENT_SATELLITE_STATUS) {
                    Logger.logInfo("onGpsStatusChanged SATELLITE_STATUS", false);

                    // getGpsStatus below needs fine-location permission, so without it the event
                    // is dropped.
                    if (androidx.core.content.ContextCompat.checkSelfPermission(context, Manifest.permission.ACCESS_FINE_LOCATION) != PackageManager.PERMISSION_GRANTED) {
                        return;
                    }

                    // The first three status events after a GPS start only raise warmupCount from
                    // 0 to 1, 2 and 3; the fourth and later events count satellites.
                    if (warmupCount < 3) {
                        // wait for gps warmup
                        warmupCount++;
                        return;
                    }
                    GpsStatus gpsStatus = locationManager.getGpsStatus(null); //取当前状态
                    int maxSatellites = gpsStatus.getMaxSatellites();
                    Iterator<GpsSatellite> iters = gpsStatus.getSatellites().iterator();
                    int count = 0;
                    // Only satellites used in the current fix are counted; for example, 12 listed
                    // satellites with 7 marked usedInFix give a count of 7.
                    while (iters.hasNext() && count <= maxSatellites) {
                        GpsSatellite s = iters.next();
                        // The number of satellites used to derive the fix.
                        if (s.usedInFix()) {
                            count++;
                        }
                    }
                    Logger.logInfo("GPSCount:" + count, false);
                    if( callback != null ){
                        // arg2为1表示卫星数量与上次相同
                        Handler handler = Locator.handler;
                        if (handler != null) {
                            Message message = handler.obtainMessage();
                            message.arg1 = count;
                            message.what = Locator.SATELLITE_MSG;
                            // arg2 is 1 when the count equals the previous one sent: 7 after 7
                            // gives 1, and 7 after 6 gives 0. lastSatelliteCount changes only when
                            // a message is actually sent.
                            message.arg2 = count == Locator.lastSatelliteCount ? 1 : 0;
                            Locator.handler.sendMessage(message);
                            Locator.lastSatelliteCount = count;
                        }
                    }

                }else if (event == GpsStatus.GPS_EVENT_STARTED) { //定位启动
                    Logger.logInfo("onGpsStatusChanged STARTED", false);
                    if( callback != null ){
                        callback.onGPSEnable(true);
                    }
                    // The reset makes every GPS start skip another three satellite-status events.
                    warmupCount = 0;
                } else if (event == GpsStatus.GPS_EVENT_STOPPED) { //定位结束
                    Logger.logInfo("onGpsStatusChanged STOPPED", false);
                    if( callback != null ){
                        callback.onGPSEnable(false);
                    }
                }
            }
        };
    }

}
