package app.device.t115;

import android.Manifest;
import android.app.Application;
import android.content.ComponentName;
import android.os.Looper;

import com.zaldevel.ble.BluetoothService;
import com.zaldevel.ble.ControlBleTools;
import com.zaldevel.ble.bean.DevSportInfoBean;
import com.zaldevel.ble.bean.SportRequestBean;
import com.zaldevel.ble.bean.SportStatusBean;
import com.zaldevel.ble.callback.CallBackUtils;
import com.zaldevel.ble.callback.SportCallBack;

import org.robolectric.Robolectric;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.android.controller.ServiceController;

import java.time.Duration;
import java.util.ArrayList;
import java.util.List;
import java.util.function.BooleanSupplier;

import devicepeer.DevicePeers;
import devicepeer.T115Peer;

import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

/**
 * Steps of the T115 tests: the watch SDK's BluetoothService as Android runs it (created, bound by
 * ControlBleTools.init), linked to a T115Peer, and the sport records the SDK hands the app.
 */
final class T115Link {
    static final String MAC = "C4:7F:0E:11:22:33";
    final T115Peer watch = new T115Peer(MAC);
    final List<DevSportInfoBean> records = new ArrayList<>();
    ServiceController<BluetoothService> controller;

    /** A run of 5 s, 1200 m, 80 kcal, 1500 steps at 120 bpm. */
    static T115Peer.Workout run(int start) {
        T115Peer.Workout run = new T115Peer.Workout();
        run.start = start;
        run.duration = 5;
        run.distance = 1200;
        run.calories = 80;
        run.steps = 1500;
        run.heart = 120;
        return run;
    }

    /** Starts the SDK's service and connects to the watch, which holds the given workouts. */
    BluetoothService connect(T115Peer.Workout... workouts) throws InterruptedException {
        Application app = RuntimeEnvironment.getApplication();
        DevicePeers.phoneReady();
        shadowOf(app).grantPermissions(Manifest.permission.BLUETOOTH_CONNECT, Manifest.permission.BLUETOOTH_SCAN);
        DevicePeers.add(watch);
        watch.workouts.addAll(List.of(workouts));
        controller = Robolectric.buildService(BluetoothService.class).create();
        shadowOf(app).setComponentNameAndServiceForBindService(new ComponentName(app, BluetoothService.class),
                controller.get().onBind(null));
        ControlBleTools.getInstance().init(app);
        CallBackUtils.sportCallBack = new SportCallBack() {
            @Override
            public void onDevSportInfo(DevSportInfoBean devSportInfoBean) {
                records.add(devSportInfoBean);
            }

            @Override
            public void onSportRequest(SportRequestBean sportRequestBean) {
            }

            @Override
            public void onSportStatus(SportStatusBean sportStatusBean) {
            }
        };
        controller.get().connect(watch.name, watch.address);
        until(() -> ControlBleTools.getInstance().isConnect());
        assertTrue(ControlBleTools.getInstance().isConnect());
        return controller.get();
    }

    void close() {
        CallBackUtils.sportCallBack = null;
        if (controller != null) {
            controller.destroy();
        }
    }

    /** Runs the app until the condition holds (at most 30 s of real time). */
    static void until(BooleanSupplier condition) throws InterruptedException {
        for (int i = 0; i < 1500 && !condition.getAsBoolean(); i++) {
            shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(20));
            Thread.sleep(20);
        }
    }
}
