package devicebind;

import android.Manifest;
import android.app.Activity;
import android.bluetooth.BluetoothAdapter;
import android.os.Looper;
import android.view.View;
import java.time.Duration;
import com.brirenia.elsadex.settings.devices.bind.DeviceScanActivity;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import com.brirenia.elsadex.settings.devices.bind.ChooseDeviceActivity;
import com.brirenia.elsadex.settings.devices.bind.NotBindActivity;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.annotation.Config;

import devicepeer.DevicePeers;
import devicepeer.ZhBandPeer;
import start.AppStart;

import static org.junit.Assert.assertEquals;
import static org.robolectric.Shadows.shadowOf;

@RunWith(RobolectricTestRunner.class)
@Config(application = NoDeviceApplication.class)
public class BindJobsTest {

    static View withText(View view, String text) {
        if (view instanceof TextView && text.contentEquals(((TextView) view).getText())) return view;
        if (view instanceof ViewGroup) {
            for (int i = 0; i < ((ViewGroup) view).getChildCount(); i++) {
                View found = withText(((ViewGroup) view).getChildAt(i), text);
                if (found != null) return found;
            }
        }
        return null;
    }

    @Test
    public void bindFromNotBound() throws Exception {
        com.brirenia.elsadex.ElsadexInfo.serverSwitchEnabled = true;
        app.log2.Logger.addTarget(new app.log2.LogTarget() {
            public boolean isLoggable(int i, String s) { return true; }
            public void write(int i, String tag, String msg) { System.out.println("LOG " + tag + " " + msg); }
        });
        DevicePeers.phoneReady();
        ZhBandPeer band = DevicePeers.add(new ZhBandPeer("IW1 Lite", "C0:11:22:33:44:66"));
        Activity screen = AppStart.launch();
        assertEquals(NotBindActivity.class, screen.getClass());
        withText(screen.getWindow().getDecorView(), screen.getString(com.brirenia.elsadex.settings.R.string.goto_bind_device)).performClick();
        screen = AppStart.follow(null);
        assertEquals(ChooseDeviceActivity.class, screen.getClass());
        RecyclerView list = ((ChooseDeviceActivity) screen).deviceListBinding.recyclerView;
        System.out.println("TEXTS " + AppStart.visibleTexts(screen));
        list.findViewHolderForAdapterPosition(3).itemView.performClick();
        screen = AppStart.follow(null);
        DeviceScanActivity scan = (DeviceScanActivity) screen;
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(6));
        System.out.println("FOUND " + scan.viewModel.isScanning.get() + app.device.binding.BleScanner.getInstance().devices + scan.viewModel.deviceList + " " + app.device2.DeviceManager.deviceType + " " + app.device2.DeviceManager.currentDevice);
        scan.listView.performItemClick(scan.listView.getChildAt(0), 0, 0);
        screen = AppStart.follow(null);
        System.out.println("SCREEN " + screen + " " + AppStart.visibleTexts(screen));
        for (int i = 0; i < 10; i++) {
            shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(1));
            screen = AppStart.follow(screen);
            System.out.println("SCREEN" + i + " " + screen + " " + AppStart.visibleTexts(screen) + " band " + band.boundUser + " frames " + band.frames.size() + " server " + AppStart.server.accountsByEmail.values().iterator().next().devices);
        }
    }

    /** The texts of the dialog shown last. */
    static java.util.List<String> dialogTexts() {
        java.util.List<String> texts = new java.util.ArrayList<>();
        collect(org.robolectric.shadows.ShadowDialog.getLatestDialog().getWindow().getDecorView(), texts);
        return texts;
    }

    static void collect(View view, java.util.List<String> texts) {
        if (view instanceof TextView && ((TextView) view).getText().length() > 0) texts.add(((TextView) view).getText().toString());
        if (view instanceof ViewGroup) for (int i = 0; i < ((ViewGroup) view).getChildCount(); i++) collect(((ViewGroup) view).getChildAt(i), texts);
    }

    static ChooseDeviceActivity openChooseDevice() throws Exception {
        Activity screen = AppStart.launch();
        assertEquals(NotBindActivity.class, screen.getClass());
        withText(screen.getWindow().getDecorView(), screen.getString(com.brirenia.elsadex.settings.R.string.goto_bind_device)).performClick();
        return (ChooseDeviceActivity) AppStart.follow(null);
    }

    @Test
    public void qrCodeTextPicksTheDevice() throws Exception {
        DevicePeers.phoneReady();
        shadowOf(RuntimeEnvironment.getApplication()).grantPermissions(Manifest.permission.CAMERA);
        ChooseDeviceActivity choose = openChooseDevice();
        choose.findViewById(com.brirenia.elsadex.settings.R.id.item_choose_scan_view).performClick();
        shadowOf(Looper.getMainLooper()).idle();
        android.content.Intent capture = shadowOf(choose).getNextStartedActivityForResult().intent;
        System.out.println("CAPTURE " + capture.getComponent());
        shadowOf(choose).receiveResult(capture, Activity.RESULT_OK, new android.content.Intent().putExtra("codedContent", "IW1 Lite-C01122334466-0-4321"));
        android.content.Intent bind = shadowOf(choose).getNextStartedActivity();
        com.hb.devices.bo.HbBleDevice device = (com.hb.devices.bo.HbBleDevice) bind.getSerializableExtra("key_device");
        System.out.println("QR " + bind.getComponent() + " " + device + " " + device.code);
    }

    @Test
    public void scanWithBluetoothOffShowsThePrompt() throws Exception {
        DevicePeers.phoneReady();
        ChooseDeviceActivity choose = openChooseDevice();
        BluetoothAdapter.getDefaultAdapter().disable();
        choose.deviceListBinding.recyclerView.findViewHolderForAdapterPosition(3).itemView.performClick();
        Activity scan = AppStart.follow(null);
        System.out.println("BTOFF " + scan + " " + BluetoothAdapter.getDefaultAdapter().isEnabled() + " " + dialogTexts());
    }
}
