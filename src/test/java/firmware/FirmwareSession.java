package firmware;

import android.os.Looper;

import com.brirenia.elsadex.settings.R;
import com.brirenia.elsadex.settings.devices.DeviceUpgradeActivity;

import org.robolectric.annotation.Config;
import org.robolectric.shadows.ShadowDialog;

import java.time.Duration;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.function.BooleanSupplier;

import account.LoggedInPhoneApplication;
import apiserver.DeviceApi;
import app.device.iw4.Iw4BandSession;
import devicebind.BindSteps;
import start.AppStart;

import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

/**
 * The IW4 session with Retrofit answering on the main thread as on a phone (the device tab's
 * upgrade item shows the server's answer in its views), a wait for what the app's HTTP and file
 * threads bring about in real time, and the upgrade to a newer firmware that the device tab offers.
 */
@Config(application = LoggedInPhoneApplication.class)
public abstract class FirmwareSession extends Iw4BandSession {

    /** Runs the main looper, a fifth of a simulated second at a time, until done holds (at most 60 s of real time). */
    public static void waitFor(String what, BooleanSupplier done) throws InterruptedException {
        long end = System.currentTimeMillis() + 60_000;
        while (!done.getAsBoolean() && System.currentTimeMillis() < end) {
            shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(200));
            Thread.sleep(50);
        }
        assertTrue(what, done.getAsBoolean());
    }

    /** Firmware 1.2.0 as the band reads it: its version code (120) first; three blocks long. */
    static byte[] image() {
        byte[] image = new byte[9000];
        Arrays.fill(image, (byte) 7);
        image[0] = 0;
        image[1] = 120;
        return image;
    }

    /** After a sync, the upgrade item of the device tab offers firmware 1.2.0; the user takes it. */
    DeviceUpgradeActivity takeTheOffer() throws Exception {
        AppStart.server.firmware.put("IW4", new DeviceApi.Firmware("1.2.0", "Faster sync", image()));
        main.presenter.pagerAdapter.overviewFragment.binding.refreshLayout.setStateRefreshing(true);
        run(Duration.ofSeconds(80));
        main.tabLayout.getTabAt(1).select();
        run(Duration.ofSeconds(1));
        main.findViewById(R.id.devices_info_item_upgrade_item).performClick();
        waitFor("the offer of 1.2.0", () -> ShadowDialog.getLatestDialog() != null && BindSteps.texts(
                ShadowDialog.getLatestDialog().getWindow().getDecorView(), new ArrayList<>()).toString().contains("1.2.0"));
        BindSteps.withText(ShadowDialog.getLatestDialog().getWindow().getDecorView(), main.getString(R.string.submit)).performClick();
        return (DeviceUpgradeActivity) AppStart.follow(null);
    }
}
