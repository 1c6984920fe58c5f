/*
 * Starts location updates on the shared LocationTracker when the observed stream completes; the
 * subscribe, item and error callbacks do nothing. On completion it checks fine-location
 * permission, adds network updates only if Locator.hasStarted is set, always adds GPS updates, and
 * registers the GPS status listener, all using the listeners the tracker built.
 */
package app.location;

import android.Manifest;
import android.content.pm.PackageManager;
import android.location.LocationManager;

import app.log.Logger;

import io.reactivex.Observer;

public class LocationObserver implements Observer<String> {

    public final LocationTracker tracker;

    public LocationObserver(LocationTracker locationTracker) {
        this.tracker = locationTracker;
    }

    @Override
    public void onSubscribe(io.reactivex.disposables.Disposable d) {

    }

    @Override
    public void onNext(String s) {

    }

    @Override
    public void onError(Throwable e) {

    }

    //定位
    @Override
    public void onComplete() {
        //Observable发送完事件后调用
        try {
            if (androidx.core.content.ContextCompat.checkSelfPermission(tracker.context, Manifest.permission.ACCESS_FINE_LOCATION) != PackageManager.PERMISSION_GRANTED) {
                Logger.logInfo("没有定位权限，不能启动定位", false);
                return;
            }

            // Network updates use a zero interval and zero distance, so each network fix is passed
            // on.
            if (Locator.hasStarted) {
                //利用：LocationListener locationListener void onLocationChanged(Location location);获取位置信息
                tracker.locationManager.requestLocationUpdates(LocationManager.NETWORK_PROVIDER, 0, 0,
                        tracker.locationListener);
            }
            // GPS updates come at most every 2000 ms and need at least 2 metres of movement.
            tracker.locationManager.requestLocationUpdates(LocationManager.GPS_PROVIDER, 2000, 2, tracker.locationListener);
            tracker.locationManager.addGpsStatusListener(tracker.gpsStatusListener);
            Logger.logInfo("定位启动了", false);
        } catch (Exception e) {
            e.printStackTrace();
            // Any exception, such as a SecurityException, leaves the tracker's locationManager
            // null for later readers.
            tracker.locationManager = null;
        }
    }
}
