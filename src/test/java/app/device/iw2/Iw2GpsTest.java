package app.device.iw2;

import android.Manifest;
import android.content.Context;
import android.location.LocationManager;

import com.hb.devices.cache.CalveNexCache;

import org.junit.Test;

import java.time.Duration;

import static org.junit.Assert.assertArrayEquals;
import static org.robolectric.Shadows.shadowOf;

/** A workout on the watch asks for the phone's GPS; the watch is told its state. */
public class Iw2GpsTest extends Iw2WatchSession {

    @Test
    public void theWatchAskingForLocationIsToldThatGpsIsOn() throws Exception {
        shadowOf(main.getApplication()).grantPermissions(Manifest.permission.ACCESS_FINE_LOCATION, Manifest.permission.ACCESS_COARSE_LOCATION);
        shadowOf((LocationManager) main.getApplication().getSystemService(Context.LOCATION_SERVICE)).setProviderEnabled(LocationManager.GPS_PROVIDER, true);
        CalveNexCache.setIsAllowBackCollectGps(true);
        watch.send(3, 0x10, (byte) 1); // location wanted
        run(Duration.ofSeconds(2));
        // config item 0, the GPS state, is 1: on (four bytes, lowest first)
        assertArrayEquals(new byte[]{0, 1, 0, 0, 0}, watch.settings.get(0x030E));
    }
}
