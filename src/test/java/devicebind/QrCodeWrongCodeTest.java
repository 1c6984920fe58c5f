package devicebind;

import android.Manifest;
import android.app.Activity;
import android.content.Intent;

import com.brirenia.elsadex.MainActivity;
import com.brirenia.elsadex.settings.R;
import com.brirenia.elsadex.settings.devices.bind.ChooseDeviceActivity;
import com.brirenia.elsadex.settings.devices.bind.DeviceBindingActivity;
import com.brirenia.zxinglibrary.android.CaptureActivity;
import com.google.gson.JsonObject;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.annotation.Config;
import org.robolectric.shadow.api.Shadow;
import org.robolectric.shadows.ShadowBluetoothGatt;

import java.time.Duration;
import java.util.List;

import devicepeer.A5TrackerPeer;
import devicepeer.DevicePeers;
import start.AppStart;
import start.LoggedInApplication;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

/** A QR code with a wrong pairing code: the tracker refuses it, and the right code scanned next binds it. */
@RunWith(RobolectricTestRunner.class)
@Config(application = NoDeviceApplication.class)
public class QrCodeWrongCodeTest {

    @Test
    public void aWrongCodeFailsAndClosesTheLinkThenTheRightCodeBinds() throws Exception {
        DevicePeers.phoneReady();
        A5TrackerPeer tracker = DevicePeers.add(new A5TrackerPeer("IW1", "C0:11:22:33:44:66"));
        tracker.bound = false;
        tracker.pairingCode = "2754";
        shadowOf(RuntimeEnvironment.getApplication()).grantPermissions(Manifest.permission.CAMERA);
        ChooseDeviceActivity choose = BindSteps.chooseDeviceFromNotBound();
        Activity screen = scan(choose, "IW1-C01122334466-0-2745");
        // the tracker refuses the code: the bind-failed message, the link closed
        List<String> texts = AppStart.visibleTexts(screen);
        assertTrue(texts.toString(), texts.contains(screen.getString(R.string.bind_fail)));
        assertFalse(tracker.bound);
        assertTrue(((ShadowBluetoothGatt) Shadow.extract(tracker.gatt)).isClosed());
        screen.getWindow().getDecorView().findViewById(R.id.tv_cancel).performClick();
        screen = scan(choose, "IW1-C01122334466-0-2754");
        assertEquals(MainActivity.class, screen.getClass());
        assertTrue(tracker.commands().toString(), tracker.bound);
        BindSteps.run(Duration.ofSeconds(10));
        JsonObject reported = AppStart.server.accountsByEmail.get(LoggedInApplication.ACCOUNT.split(":")[0]).devices.get("C0:11:22:33:44:66");
        assertEquals(1, reported.get("status").getAsInt());
    }

    /** Scans the code with the scanner screen, which closes with its text, then waits for the pairing's end. */
    static Activity scan(ChooseDeviceActivity choose, String text) throws Exception {
        choose.findViewById(R.id.item_choose_scan_view).performClick();
        BindSteps.run(Duration.ofSeconds(1));
        Intent capture = shadowOf(choose).getNextStartedActivityForResult().intent;
        shadowOf(RuntimeEnvironment.getApplication()).clearNextStartedActivities();
        ActivityController<CaptureActivity> scanner = Robolectric.buildActivity(CaptureActivity.class, capture).setup();
        scanner.get().handleDecode(text);
        scanner.pause().stop().destroy();
        shadowOf(choose).receiveResult(capture, Activity.RESULT_OK, shadowOf(scanner.get()).getResultIntent());
        Activity screen = AppStart.follow(null);
        for (int i = 0; i < 40 && screen instanceof DeviceBindingActivity && ((DeviceBindingActivity) screen).presenter.dialog == null; i++) {
            BindSteps.run(Duration.ofSeconds(1));
            screen = AppStart.follow(screen);
        }
        return screen;
    }
}
