package app.scale.bind;

import com.calrovia.ble.LsBleManager;
import com.calrovia.ble.PairCallback;
import com.calrovia.ble.ReceiveDataCallback;
import com.calrovia.ble.bean.LsDeviceInfo;
import com.calrovia.ble.bean.WeightData_A3;
import com.calrovia.ble.bean.constant.DeviceConnectState;
import com.hb.devices.bo.HbBleDevice;

import org.greenrobot.eventbus.EventBus;

import java.util.Map;

import app.bean.weight.WeightingItem;
import app.callback.IntResultCallback;
import app.callback.PairListener;
import app.clockdial.cloud.DeviceHelper;
import app.connect.ConnectManager;
import app.device.connect.ConnectPresenter;
import app.device.scale.ScaleConnector;
import app.log.Logger;
import app.scale.sdk.event.WeightDataEvent;
import app.scale.sync2.SyncAction;
import app.scale.sync2.SyncContext;
import scale.callback.ValueMapCallback;

/**
 * Binds the scale and keeps its measurements coming: pairs it when the SDK says so, then runs the
 * SDK's data receive service for it (ScaleConnector.connectWithRetry). The first connection of a
 * bind saves the binding; every stable measurement is shown (WeightDataEvent) and stored.
 */
public class ScaleBindHelper extends ScaleConnector {

    public static ScaleBindHelper instance;

    /** The device being bound. */
    public HbBleDevice bindDevice;
    /** The device the data receive service connects to. */
    public HbBleDevice bleDevice;
    public PairListener unbindListener;
    public boolean scanning;
    /** True from startBind with a new device until its first connection is saved. */
    public boolean binding;

    public final PairCallback pairingListener = new PairCallback() {
        @Override
        public void onPairResults(LsDeviceInfo device, int status) {
            Logger.logInfoWithTag("【Scale】ScaleType1Bind", "pair result " + status + " " + device, true);
            if (status != 0 || bindDevice == null) {
                if (bindDevice != null) onBindFailed();
                return;
            }
            if (device != null) {
                bindDevice.extra = device;
                // the firmware version read while pairing is the one the binding keeps
                bindDevice.version = device.getFirmwareVersion();
            }
            startBind(bindDevice, true, bindCallback);
        }
    };

    public final ReceiveDataCallback dataCallback = new ReceiveDataCallback() {
        @Override
        public void onDeviceConnectStateChange(DeviceConnectState state, String broadcastId) {
            Logger.logInfoWithTag("【Scale】ScaleType1Bind", "connect state " + state + " " + broadcastId, false);
            if (state == DeviceConnectState.CONNECTED_SUCCESS) {
                if (binding && bleDevice != null) {
                    binding = false;
                    bindSuccess(bleDevice);
                } else {
                    handler.removeCallbacksAndMessages(null);
                    ConnectManager.getInstance().setConnectState(7000, null);
                }
            } else if (state == DeviceConnectState.DISCONNECTED) {
                ConnectManager.getInstance().setConnectState(7002, null);
            }
        }

        @Override
        public void onReceiveWeightDataA3(WeightData_A3 data) {
            onMeasurement(data);
        }
    };

    /** A bind can start with a device picked and Bluetooth on. */
    public boolean canBind() {
        return bindDevice != null && ConnectPresenter.isBluetoothEnabled();
    }

    public void setScanning(boolean scanning) {
        this.scanning = scanning;
    }

    /**
     * Connects to the device through the data receive service, with one retry; newBind marks the
     * first connection of a binding, which saves it.
     */
    public void startBind(HbBleDevice device, boolean newBind, IntResultCallback callback) {
        if (device == null) {
            if (callback != null) callback.onResult(7002);
            return;
        }
        bleDevice = device;
        binding = newBind || !app.scale.cache.ScaleDeviceCache.isDeviceBound();
        if (callback != null) bindCallback = callback;
        retryCount = 0;
        connectWithRetry();
    }

    /** Both attempts failed: the receive service stops looking for the device. */
    public void onConnectFailed() {
        binding = false;
        LsBleManager.getInstance().stopDataReceiveService();
    }

    /**
     * A measurement of the scale: the stable ones are shown and stored; the live values of an
     * unsettled weighing are only logged.
     */
    public void onMeasurement(WeightData_A3 data) {
        if (data == null) return;
        Logger.logInfoWithTag("【Scale】ScaleType1Bind", "weight data " + data, true);
        if (data.isRealtimeData()) return;
        EventBus.getDefault().post(new WeightDataEvent(toWeightingItem(data)));
        SyncContext context = new SyncContext();
        context.reader.records.add(data);
        DeviceHelper.execute(new SyncAction(context, new ValueMapCallback() {
            @Override
            public void dispatch(int type, Map<Integer, Integer> taskMap) {
                Logger.logInfoWithTag("【Scale】ScaleType1Bind", "weight saved " + taskMap, false);
            }
        }));
    }

    public static WeightingItem toWeightingItem(WeightData_A3 data) {
        WeightingItem item = new WeightingItem();
        item.uid = "-2";
        item.weight = data.getWeight();
        item.date = String.valueOf(data.getUtc() > 0 ? data.getUtc() * 1000L : System.currentTimeMillis());
        item.d_mac = DeviceHelper.toMac(data.getBroadcastId());
        item.resistivity = data.getImpedance();
        item.bmi = data.bmi;
        item.pbf = data.bodyFatRatio;
        item.muscle = data.muscleMassRatio;
        item.basal_metabolism = data.basalMetabolism;
        item.ffm = data.fatFreeMass;
        item.water = data.bodyWaterRatio;
        return item;
    }
}
