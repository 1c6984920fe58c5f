/*
 * Tracks phone GPS during a workout, adds up distance from location updates and pushes the total
 * to the device. Points arrive through onPointChanged, which adds to the static autoMeasure and
 * calls pushDistance on the first point and then after more than 2.5 s. A background HandlerThread
 * re-checks GPS status every second through message 1000, unless GPS is usable and background
 * collection is allowed. A registered listener re-checks it on each connected result when a record
 * exists. Most state is static and is shared by every instance.
 */
package app.iw2.connection;

import android.os.Handler;
import android.os.HandlerThread;
import android.os.Message;

import com.hb.devices.bo.measure.StepLatLon;
import com.hb.devices.bo.measure.CalveNexAutoBean;
import com.hb.devices.cache.DeviceCache;
import com.hb.devices.cache.CalveNexCache;

import app.ble.BleDeviceApi;
import app.ble.model.SportRecord;
import app.device.callback.ResultListener;
import app.device.observer.ResultListenerRegistry;
import app.location.Locator;
import app.location.TrackListener;
import app.location.TrackPoint;
import app.log.Logger;

public class GpsTracker implements TrackListener
{
    /**
     * While false, onPointChanged ignores every point.
     */
    public static boolean sporting = true;
    /**
     * Time of the last push in ms; 0 means none yet, so the next point pushes at once.
     */
    public static long recordTime;
    public static CalveNexAutoBean autoMeasure;
    /**
     * pushDistance and the connection listener act only while this is non-null; reset sets it to
     * null.
     */
    public static SportRecord gpsRecord;
    public static GpsTracker instance;
    public HandlerThread handlerThread;
    public Handler handler;

    public final ResultListener gpsStateListener = new ResultListener() {
        // On a connected result, GPS is re-checked only when a record exists, so the only change
        // is that record's gpsState.
        @Override
        public void onResult(boolean connected) {
            if (connected) {
                SportRecord local = gpsRecord;
                if (local != null) {
                    checkGpsState(local);
                }
            }
        }
    };

    public GpsTracker() {
        handlerThread = new HandlerThread("IW2CheckGpsThread");
        handlerThread.start();
        handler = new Handler(handlerThread.getLooper()) {
            @Override
            public void handleMessage(Message msg) {
                super.handleMessage(msg);
                // Message 1000 is the periodic recheck; it runs on IW2CheckGpsThread with no
                // record.
                if (msg.what == 1000) {
                    checkGpsState(null);
                }
            }
        };
        ResultListenerRegistry.getInstance().removeListener(gpsStateListener);
        ResultListenerRegistry.getInstance().addListener(gpsStateListener);
        reset();
    }

    /**
     * Starts each tracker with an empty measurement tied to the current bound MAC, with sportType
     * -1 and no record.
     */
    public final void reset() {
        gpsRecord = null;
        autoMeasure = new CalveNexAutoBean();
        autoMeasure.clearData();
        autoMeasure.mac = DeviceCache.getBindMac();
        autoMeasure.sportType = -1;
    }

    /**
     * Synchronized, so pushes on this instance never overlap. The distance is truncated to int and
     * sent as config item 1, the record's gpsState is set to 1, and the measurement is saved.
     */
    public final synchronized void pushDistance() {
        if (autoMeasure != null && gpsRecord != null) {
            gpsRecord.gpsState = 1;
            BleDeviceApi.setConfigItem(1, (int) autoMeasure.distance, null);
            Logger.logObject("【GPS】给设备设置长度和配速---> ", gpsRecord, false);
            CalveNexCache.saveAutoMeasure(autoMeasure);
        }
    }

    /**
     * Status 2 from Locator counts as usable (state 1) and anything else as 0. With a record, only
     * its gpsState is set. Without one, a recheck is queued for 1 s later, unless GPS is usable
     * and background collection is allowed.
     */
    public final void checkGpsState(SportRecord record) {
        int gpsStatus = Locator.getGpsStatus();
        boolean backCollect = CalveNexCache.isAllowBackCollectGps();
        int state = (gpsStatus == 2) ? 1 : 0;
        if (record != null) {
            record.gpsState = state;
        } else if (backCollect && state != 0) {
            // allow back, don't restart
        } else {
            Handler h = handler;
            if (h != null) {
                // Pending 1000 messages are removed first, so only one recheck stays queued and
                // they don't pile up.
                h.removeMessages(1000);
                handler.sendEmptyMessageDelayed(1000, 1000L);
            }
        }
        // Once GPS is usable and background collection is allowed, polling stops and state 1 is
        // sent as config item 0; this also runs when a record was passed.
        if (state == 1 && backCollect) {
            handler.removeMessages(1000);
            BleDeviceApi.setConfigItem(0, state, null);
        }
    }

    @Override
    public void onPointChanged(TrackPoint point) {
        if (!sporting) {
            Logger.logError("onLocationChanged---暂不接收GPS距离---", true);
            return;
        }
        // A point without a positive distance adds neither a coordinate nor distance.
        if (point == null || point.distance <= 0.0 || autoMeasure == null) return;
        StepLatLon latLon = new StepLatLon();
        latLon.lat = point.lat;
        latLon.lon = point.lon;
        autoMeasure.gpsList.add(latLon);
        Logger.logObject("收到距离变化通知---GPS--->", point, false);
        autoMeasure.distance += point.distance;
        // The first point (recordTime 0) always pushes. Later points push only after more than
        // 2500 ms. Distance keeps accumulating in between, and abs still lets a push happen if the
        // clock moves backwards.
        if (recordTime <= 0L || Math.abs(System.currentTimeMillis() - recordTime) > 2500L) {
            recordTime = System.currentTimeMillis();
            pushDistance();
        }
    }

    @Override
    public void onProgressChanged(int level, int satelliteCount) {
    }

    @Override
    public void onStateChanged(int state) {
    }
}
