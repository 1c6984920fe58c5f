package scale;

import android.app.Activity;
import android.content.pm.PackageManager;
import android.os.Looper;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import com.brirenia.elsadex.MainActivity;
import com.brirenia.elsadex.activitydata.activity.WeightMeasuringActivity;
import com.brirenia.elsadex.settings.R;
import com.brirenia.elsadex.settings.devices.ScaleDeviceInfoActivity;
import com.brirenia.elsadex.settings.devices.bind.ChooseDeviceActivity;
import com.brirenia.elsadex.settings.devices.bind.DeviceScanActivity;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.annotation.Config;

import java.time.Duration;
import java.util.ArrayList;
import java.util.Collections;
import java.util.Date;
import java.util.List;

import app.bean.DeviceInfo;
import app.bean.weight.WeightingItem;
import app.device.util.CommonUtils;
import app.scale.cache.ScaleDeviceCache;
import app.scale2.BleManager;
import devicepeer.DevicePeers;
import devicepeer.ScalePeer;
import devicepeer.ZhBandPeer;
import start.AppStart;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

/** The GBF-2008-BF scale is bound, measures, reconnects, shows its info, is unbound. */
@RunWith(RobolectricTestRunner.class)
@Config(application = ScaleApplication.class)
public class ScaleJobsTest {
    ScalePeer scale;

    @Before
    public void phoneWithAScaleInRange() {
        scale = scaleInRange();
    }

    public static ScalePeer scaleInRange() {
        DevicePeers.phoneReady();
        shadowOf(RuntimeEnvironment.getApplication().getPackageManager()).setSystemFeature(PackageManager.FEATURE_BLUETOOTH_LE, true);
        return DevicePeers.add(new ScalePeer("C0:A6:00:11:22:33"));
    }

    /** The scale layer keeps singletons bound to this run's application and loopers. */
    @After
    public void forgetTheScaleLayer() {
        com.calrovia.ble.LsBleManager sdk = com.calrovia.ble.LsBleManager.getInstance();
        sdk.status = com.calrovia.ble.bean.constant.ManagerStatus.FREE;
        for (com.calrovia.ble.connect.DeviceWorker worker : new ArrayList<>(com.calrovia.ble.core.manager.DeviceWorkerRegistry.getInstance().getWorkers())) {
            sdk.stopWorker(worker.macAddress);
        }
        com.calrovia.ble.LsBleManager.instance = null;
        com.calrovia.ble.bluetooth.BluetoothAdapterHelper.instance = null;
        com.calrovia.ble.core.manager.DeviceWorkerRegistry.instance = null;
        com.calrovia.ble.manager.device.DeviceRegistry.instance = null;
        com.calrovia.ble.core.config.DeviceConfigManager.instance = null;
        app.scale2.ScaleManager.instance = null;
        app.scale2.ScaleManager.deviceDelegate = null;
        app.scale2.ScaleManager.deviceCallback = null;
        app.scale2.ScaleManager.deviceType = "";
        app.scale.ScaleType1Connector.instance = null;
        app.scale.bind.ScaleBindHelper.instance = null;
        app.scale.search.ScaleSearchManager.instance = null;
        app.scale.ScaleSdkDevice.instance = null;
        app.connect.ConnectManager.instance = null;
    }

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

    /** Lets the app and the scale talk for a while, following the screens the app opens. */
    static Activity talk(Activity screen, int seconds) throws Exception {
        for (int i = 0; i < seconds; i++) {
            shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(1));
            screen = AppStart.follow(screen);
        }
        return screen;
    }

    /** From the screen with no device: the scale search, the scale found, bound; back on the main screen. */
    public static Activity bind() throws Exception {
        Activity screen = AppStart.launch();
        withText(screen.getWindow().getDecorView(), screen.getString(R.string.goto_bind_device)).performClick();
        ChooseDeviceActivity choose = (ChooseDeviceActivity) AppStart.follow(null);
        // The first commit's choose list offers no scale item; its click listener calls this for one.
        ChooseDeviceActivity.startDeviceScan(choose, "GBF-2008-BF");
        DeviceScanActivity scan = (DeviceScanActivity) AppStart.follow(null);
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(6));
        assertEquals("scales only", 1, scan.viewModel.deviceList.size());
        scan.listView.performItemClick(scan.listView.getChildAt(0), 0, 0);
        return talk(AppStart.follow(null), 8);
    }

    static List<WeightingItem> unassignedToday() throws Exception {
        List<WeightingItem> found = new ArrayList<>();
        CommonUtils.queryWeightByDate("-2", new Date(), items -> found.addAll(items != null ? items : Collections.emptyList()));
        for (int i = 0; i < 20 && found.isEmpty(); i++) {
            Thread.sleep(50);
            shadowOf(Looper.getMainLooper()).idle();
        }
        return found;
    }

    @Test
    public void theScaleFoundByTheScaleSearchIsBound() throws Exception {
        DevicePeers.add(new ZhBandPeer("IW1 Lite", "C0:11:22:33:44:66"));
        Activity screen = bind();
        assertTrue(screen + " left", screen instanceof MainActivity || screen.isFinishing());
        assertTrue(ScaleDeviceCache.isDeviceBound());
        assertEquals(scale.address, ScaleDeviceCache.getBindMac());
        assertEquals("A6-1.0.3", ScaleDeviceCache.getFirmwareVersion());
        List<List<DeviceInfo>> stored = new ArrayList<>();
        BleManager.fetchScaleDevices(ScaleDeviceCache.getLoginUserId(), o -> stored.add((List<DeviceInfo>) o));
        talk(screen, 1);
        assertEquals(scale.address, stored.get(0).get(0).d_mac);
        // the scale registered the phone and keeps the bound user, the one the app wrote to it
        assertTrue(scale.registered);
        assertEquals(scale.userInfo[0] & 0xFF, scale.boundUser);
    }

    @Test
    public void aSettledReadingIsShownAndStoredUnassigned() throws Exception {
        Activity main = bind();
        scale.stepOn(65.4, 520);
        Activity measuring = AppStart.follow(main);
        assertEquals(WeightMeasuringActivity.class, measuring.getClass());
        List<String> texts = AppStart.visibleTexts(measuring);
        assertTrue(texts.toString(), texts.contains("65.40") || texts.contains("144.2"));
        List<WeightingItem> stored = unassignedToday();
        // stored unassigned, with the impedance the scale measured
        assertTrue(stored.stream().anyMatch(item -> Math.abs(item.weight - 65.4) < 0.001 && Math.abs(item.resistivity - 520) < 0.001));
    }

    @Test
    public void aReadingWithMuscleAndBoneMassKeepsBoth() {
        // measurement 4802, remain count 0, flag bits 9 (muscle) and 10 (bone mass), 65.40 kg, muscle 450, bone mass 28
        byte[] packet = {0x48, 0x02, 0, 0, 0, 0, 0x06, 0, 0x19, (byte) 0x8C, 0x01, (byte) 0xC2, 0, 0x1C};
        com.calrovia.ble.bean.WeightData_A3 reading = com.calrovia.ble.parser.DataParser.parseWeightDataA3(packet, new com.calrovia.ble.bean.LsDeviceInfo());
        assertEquals(450, reading.getMuscleMassRatio(), 0);
        // in the scale of the fat-free mass
        assertEquals(280, reading.getBoneMass(), 0);
    }

    @Test
    public void liveAndBrokenPacketsAreNoReadings() throws Exception {
        Activity main = bind();
        long now = System.currentTimeMillis() / 1000;
        scale.send(0x4802, scale.measurement(3270, ScalePeer.FLAG_REALTIME | ScalePeer.FLAG_UTC, now, 0));
        scale.send(0x4802, new byte[]{0, 0, 0});
        assertEquals(main, talk(main, 3));
        for (WeightingItem stored : unassignedToday()) assertTrue(stored.weight != 32.7);
    }

    @Test
    public void theBindingScreenReconnectsTheBoundScale() throws Exception {
        bind();
        BleManager.disconnect();
        assertFalse(BleManager.isConnected());
        // the all-devices list opens this screen for a bound scale that is not connected
        Activity screen = AppStart.open("/settings/ScaleDeviceBindingActivity", Collections.emptyList());
        screen = talk(screen, 10);
        assertTrue(BleManager.isConnected());
        assertTrue(screen.isFinishing());
    }

    @Test
    public void theInfoScreenShowsTheScaleAndUnbindsIt() throws Exception {
        bind();
        // nothing in the first commit opens the scale info screen: it is opened by its class
        Activity info = AppStart.open(ScaleDeviceInfoActivity.class.getName(), Collections.emptyList());
        info = talk(info, 2);
        List<String> texts = AppStart.visibleTexts(info);
        assertTrue(texts.toString(), texts.contains("GBF-2008-BF 2233") && texts.contains("A6-1.0.3") && texts.contains("76%"));
        ((ScaleDeviceInfoActivity) info).unbindButton.performClick();
        shadowOf(Looper.getMainLooper()).idle();
        withText(info.getWindow().getDecorView(), info.getString(R.string.submit)).performClick();
        talk(info, 3);
        assertFalse(ScaleDeviceCache.isDeviceBound());
        assertEquals(1, scale.resets);
    }
}
