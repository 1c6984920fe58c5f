package stride;

import android.app.Activity;
import android.app.Dialog;

import com.brirenia.elsadex.MainActivity;
import com.brirenia.elsadex.settings.account.activity.RequestBackgroundLocationActivity;
import com.hb.devices.cache.CalveNexCache;
import com.hb.devices.event.BeginTrainEvent;

import org.greenrobot.eventbus.EventBus;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.annotation.Config;
import org.robolectric.shadows.ShadowDialog;

import app.dialog.DialogFactory;
import app.permission.PermissionUtils;
import devicepeer.DevicePeers;
import start.AppStart;
import start.LoggedInApplication;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

/**
 * A training begun on the watch (BeginTrainEvent, as the calibration controller posts it) while
 * background GPS is not allowed opens the background-location request; allowing it stores the
 * choice and closes. The next training with the location permission denied shows the GPS prompt.
 */
@RunWith(RobolectricTestRunner.class)
@Config(application = LoggedInApplication.class)
public class BackgroundLocationTest {

    @Test
    public void beginTrainAsksForBackgroundLocationThenPromptsWhenLocationIsDenied() throws Exception {
        DevicePeers.phoneReady();
        shadowOf(RuntimeEnvironment.getApplication()).grantPermissions("android.permission.ACCESS_BACKGROUND_LOCATION");
        MainActivity main = (MainActivity) AppStart.launch();
        assertFalse(CalveNexCache.isAllowBackCollectGps());
        BeginTrainEvent begin = new BeginTrainEvent();
        begin.isAllowBackGps = false;
        EventBus.getDefault().post(begin);
        Activity screen = AppStart.follow(null);
        assertEquals(RequestBackgroundLocationActivity.class, screen.getClass());
        ((RequestBackgroundLocationActivity) screen).viewBinding.requestButton.performClick();
        AppStart.follow(screen);
        assertTrue(CalveNexCache.isAllowBackCollectGps());
        assertTrue(screen.isFinishing());

        shadowOf(RuntimeEnvironment.getApplication()).denyPermissions(PermissionUtils.locationPermissions);
        EventBus.getDefault().post(new BeginTrainEvent());
        AppStart.follow(main);
        Dialog prompt = ShadowDialog.getLatestDialog();
        assertTrue(prompt instanceof DialogFactory && prompt.isShowing());
        assertEquals(main.getString(com.brirenia.fitdock.R.string.gps_sport_title), ((DialogFactory) prompt).messageView.getText().toString());
    }
}
