package jumprope;

import android.app.Activity;
import android.os.Looper;

import androidx.fragment.app.Fragment;

import com.brirenia.elsadex.MainActivity;
import com.brirenia.elsadex.settings.devices.DeviceOperatingIntroActivity;
import com.brirenia.elsadex.settings.devices.bind.DeviceScanActivity;
import com.hb.devices.machine.cache.MachineCache;

import java.time.Duration;
import java.util.List;

import app.control.stack.ActivityStack;
import app.device.info.DeviceMainFragment;
import app.sport.jumpstart.JumpInfoFragment;
import devicepeer.DevicePeers;
import devicepeer.JumpRopePeer;
import start.AppStart;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

/** Steps of the jump-rope tests: the rope bound as a user binds it, the device tab that shows it. */
public final class JumpRope {
    public static final String MAC = "C0:22:33:44:55:66";

    private JumpRope() {
    }

    public static void idle(int seconds) {
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(seconds));
    }

    /**
     * Runs the app until the condition holds (at most 5 s of real time): the rope's reports pass
     * through the SDK's work thread and the app's background actions before they reach a screen.
     */
    public static void until(java.util.function.BooleanSupplier condition) throws InterruptedException {
        for (int i = 0; i < 250 && !condition.getAsBoolean(); i++) {
            shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(20));
            Thread.sleep(20);
        }
    }

    /**
     * Binds a JR02 rope in range as a user does: scan for JR02, pick the rope found, bind; the
     * first rope bound opens the beginner's guide, whose skip text closes it.
     */
    public static MainActivity bind(JumpRopePeer rope) throws Exception {
        DevicePeers.phoneReady();
        DevicePeers.add(rope);
        AppStart.launch();
        DeviceScanActivity scan = (DeviceScanActivity) AppStart.open(DeviceScanActivity.class.getName(), List.of("key_scan_device_type=JR02"));
        idle(11); // the rope scan reports what it found when it ends, after 10 s
        scan.listView.performItemClick(scan.listView.getChildAt(0), 0, 0);
        Activity screen = AppStart.follow(null);
        for (int i = 0; i < 8 && !(screen instanceof DeviceOperatingIntroActivity); i++) {
            idle(1);
            screen = AppStart.follow(screen);
        }
        // the first rope bound opens the beginner's guide over the main screen; its skip text closes it
        assertTrue(MachineCache.isShowGuidView());
        if (screen instanceof DeviceOperatingIntroActivity) {
            ((DeviceOperatingIntroActivity) screen).getTitleLayout().getTvRight().performClick();
            assertTrue(screen.isFinishing());
        }
        screen = ActivityStack.getInstance().getTopActivity();
        assertEquals(MainActivity.class, screen.getClass());
        return (MainActivity) screen;
    }

    /** Opens the device tab of the main screen; for a bound rope it holds the jump info card. */
    public static JumpInfoFragment deviceTab(MainActivity main) {
        main.tabLayout.getTabAt(1).select();
        idle(1);
        for (Fragment fragment : main.getSupportFragmentManager().getFragments()) {
            if (fragment instanceof DeviceMainFragment) {
                return ((DeviceMainFragment) fragment).jumpFragment;
            }
        }
        throw new AssertionError("no device tab");
    }
}
