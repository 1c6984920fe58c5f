package stride;

import android.Manifest;
import android.app.Activity;
import android.content.ComponentName;
import android.content.Context;
import android.location.Location;
import android.location.LocationManager;
import android.widget.ListView;

import com.brirenia.common.services.LocationService;
import com.brirenia.elsadex.settings.account.activity.CheckStrideActivity;
import com.brirenia.elsadex.settings.account.activity.RequestBackgroundLocationActivity;
import com.brirenia.elsadex.settings.devices.measure.CalveNexActivity;
import com.brirenia.control.customview.xpopupview.impl.BottomListPopupView;
import com.brirenia.common.bean.StrideCheckEntity;
import com.hb.devices.cache.DeviceCache;
import com.hb.devices.cache.StepTools;

import org.junit.Test;
import org.robolectric.Robolectric;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.annotation.Config;

import java.time.Duration;
import java.util.List;

import app.device.ew.EwWatchSession;
import devicepeer.JsonWatchPeer;
import start.AppStart;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

/**
 * The stride test of a watch that runs it with the phone's GPS (ID205L): a walk along a
 * known distance, stopped on the watch, stores the step length that the distance and the watch's
 * steps give, and opens its training, here on a German phone (metric units).
 */
@Config(qualifiers = "de")
public class CalibrationWalkTest extends EwWatchSession {

    /** The stride test opened from the stride screen as a user opens it, and started on the watch. */
    static CalveNexActivity startWalk(JsonWatchPeer watch) throws Exception {
        shadowOf(RuntimeEnvironment.getApplication()).grantPermissions(Manifest.permission.ACCESS_FINE_LOCATION,
                Manifest.permission.ACCESS_COARSE_LOCATION, Manifest.permission.ACCESS_BACKGROUND_LOCATION);
        shadowOf(locations()).setLocationEnabled(true);
        // the phone's location service, bound by the test screen as Android binds it
        LocationService service = Robolectric.buildService(LocationService.class).create().get();
        shadowOf(RuntimeEnvironment.getApplication()).setComponentNameAndServiceForBindService(
                new ComponentName(RuntimeEnvironment.getApplication(), LocationService.class), service.onBind(null));
        CheckStrideActivity stride = (CheckStrideActivity) AppStart.open("/settings/CheckStrideActivity", List.of());
        stride.binding.inputStrideWalkLayout.performClick();
        run(Duration.ofSeconds(1));
        BottomListPopupView popup = stride.runOptionPopup != null ? stride.runOptionPopup : stride.walkOptionPopup;
        ListView menu = popup.getContentView().findViewById(com.brirenia.common.ui.R.id.select_dialog_listview);
        menu.performItemClick(null, 0, 0); // test check, manual input, system default
        // background location is asked for first, then the test opens
        Activity asked = AppStart.follow(stride);
        ((RequestBackgroundLocationActivity) asked).viewBinding.requestButton.performClick();
        CalveNexActivity walk = (CalveNexActivity) AppStart.follow(asked);
        assertEquals("the walk row tests the walking stride", 1, walk.measureType);
        walk.startButton.performClick();
        runUntil(() -> watch.exchange != null, 10);
        assertTrue("the watch runs the test", watch.exchange != null);
        return walk;
    }

    /** The stride stored for the test's kind (walk or run), 0 when none is. */
    static float strideOf(CalveNexActivity walk) {
        StrideCheckEntity stride = StepTools.getStepLength(DeviceCache.getUserId(), walk.measureType);
        return stride == null ? 0 : stride.getLength();
    }

    static LocationManager locations() {
        return (LocationManager) RuntimeEnvironment.getApplication().getSystemService(Context.LOCATION_SERVICE);
    }

    @Test
    public void aWalkAlongAKnownDistanceStoresItsStepLength() throws Exception {
        CalveNexActivity walk = startWalk(watch);
        LocationManager locations = locations();
        // 15 fixes, 3 m apart northwards, one every 2 s
        double lat = 52.52;
        long time = System.currentTimeMillis();
        for (int i = 0; i < 15; i++) {
            Location fix = new Location(LocationManager.GPS_PROVIDER);
            fix.setLatitude(lat + i * 3 / 111_195.0);
            fix.setLongitude(13.405);
            fix.setAccuracy(5);
            fix.setTime(time + i * 2000L);
            fix.setElapsedRealtimeNanos((time + i * 2000L) * 1_000_000L);
            watch.exchangeSteps = i * 4; // the walker's steps, 75 cm each
            shadowOf(locations).simulateLocation(fix);
            run(Duration.ofSeconds(2));
        }
        // the phone sends the distance of each point it keeps to the watch, a second after the point
        int sent;
        do {
            sent = watch.exchangeDistance;
            runUntil(() -> false, 25);
        } while (watch.exchangeDistance != sent);
        assertTrue(String.valueOf(sent), sent > 0 && sent <= 42);
        float before = strideOf(walk);
        watch.stopExchange();
        runUntil(() -> strideOf(walk) != before, 100);
        // the app's distance over the watch's steps, in cm
        assertEquals(sent * 100.0 / watch.exchangeSteps, strideOf(walk), 1);
        // the test's training opens, its distance in this German phone's metres
        Activity detail = AppStart.follow(walk);
        List<String> texts = AppStart.visibleTexts(detail);
        int row = texts.indexOf(detail.getString(com.brirenia.elsadex.rentafen.R.string.acvt_distance));
        assertEquals(texts.toString(), List.of(String.valueOf(sent), detail.getString(com.brirenia.elsadex.rentafen.R.string.meter_unit)), texts.subList(row - 2, row));
    }
}
