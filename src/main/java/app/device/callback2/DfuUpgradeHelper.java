/*
 * Relays firmware upgrade events from the BLE DFU library to one app-supplied UpgradeListener held
 * in a static field. dfuListener sets the shared DeviceConnectManager.isDfuMode and
 * DeviceManager.clockDialUpdating flags at onPrepare and clears them in each end-of-run callback:
 * both success callbacks, cancel and failure. The static progress field holds the last value
 * forwarded, so within a run the listener only sees progress move forward. On failure the
 * library's reason becomes a numeric code, then the current connection is cancelled and a default
 * reconnect is started.
 */
package app.device.callback2;

import com.hb.devices.downfile.UpgradeListener;
import com.vallelia.ble.dfu.BleDFUState;

import app.device.enums.ConnectMode;
import app.device.bridge.DeviceManager;
import app.device.bind.DeviceConnectManager;

public class DfuUpgradeHelper {

    /**
     * Receiver for progress and outcome; while it is null, events only log and update the shared
     * flags.
     */
    public static UpgradeListener listener;
    /**
     * Highest value forwarded to the listener in the current run; onProgress compares against it
     * to drop lower reports.
     */
    public static int progress;//升级进度

    //固件升级监听
    public final static BleDFUState.IListener dfuListener = new BleDFUState.IListener() {
        @Override
        public void onPrepare() {
            //DFU第一步 准备中      0%
            DeviceConnectManager.isDfuMode = true;
            DeviceManager.clockDialUpdating = true;
            DeviceManager.logDebug("固件升级---onPrepare---isDfuMode : " + DeviceConnectManager.isDfuMode);
            // Resets the forward-only guard so a new run is not filtered against the previous
            // run's last value.
            progress = 0;
            if (listener != null) {
                listener.onProgress(0);
            }
        }

        @Override
        public void onDeviceInDFUMode() {
            DeviceManager.logDebug("固件升级---onDeviceInDFUMode---isDfuMode : " + DeviceConnectManager.isDfuMode);

        }

        @Override
        public void onProgress(int i) {
            DeviceManager.logDebug("固件升级---onProgress: " + i);//真正的DFU升级进度
            if(listener!=null) {
                // Values over 100 are dropped without touching progress, so 101 never reaches the
                // listener.
                if (i > 100) return;//过滤100%以上的进度
                // Drops regressions: after 45 is forwarded, a later 30 is ignored, while another
                // 45 is passed on again.
                if (i < progress) return;
                listener.onProgress(i);
                // Updated only after forwarding, and only while a listener is set.
                progress = i;
            }
        }

        @Override
        public void onRetry(int i) {
            DeviceManager.logDebug("固件升级---onRetry：" + i);
        }

        @Override
        public void onSuccessAndNeedToPromptUser() {
            DeviceManager.logDebug("固件升级---onSuccessAndNeedToPromptUser");
            if (listener != null) {
                // Forces a final 100 before onSuccess, even if the last forwarded value was lower.
                listener.onProgress(100);
                listener.onSuccess();
                progress = 0;
            }
            DeviceConnectManager.isDfuMode = false;
            DeviceManager.clockDialUpdating = false;
        }

        @Override
        public void onSuccess() {
            DeviceManager.logDebug("固件升级---onSuccess");
            if (listener != null) {
                listener.onProgress(100);
                listener.onSuccess();
                progress = 0;
            }
            DeviceConnectManager.isDfuMode = false;
            DeviceManager.clockDialUpdating = false;
        }

        @Override
        public void onCanceled() {
            DeviceManager.logDebug("固件升级---onCanceled");
            if (listener != null) {
                listener.onCanceled();
                progress = 0;
            }
            DeviceConnectManager.isDfuMode = false;
            DeviceManager.clockDialUpdating = false;
        }

        @Override
        public void onFailed(BleDFUState.FailReason failReason) {
            DeviceManager.logObject("固件升级---failReason: ", failReason);
            int reason;
            // Each listed reason maps to a fixed code; OPERATION_FAILED takes 4008, while any
            // unlisted reason, or a null one, falls through to 4007.
            if (failReason == BleDFUState.FailReason.ENTER_DFU_MODE_FAILED) {
                reason = 4001;
            } else if (failReason == BleDFUState.FailReason.NOT_FIND_TARGET_DEVICE) {
                reason = 4002;
            } else if (failReason == BleDFUState.FailReason.CONFIG_PARAS_ERROR) {
                reason = 4003;
            } else if (failReason == BleDFUState.FailReason.FILE_ERROR) {
                reason = 4004;
            } else if (failReason == BleDFUState.FailReason.PHONE_BLUETOOTH_ERROR) {
                reason = 4005;
            } else if (failReason == BleDFUState.FailReason.DEVICE_NOT_REBOOT) {
                reason = 4006;
            } else if (failReason == BleDFUState.FailReason.OPERATION_FAILED) {
                reason = 4008;
            } else {
                reason = 4007;
            }

            if (listener != null) {
                listener.onFailed(reason);
                progress = 0;
            }
            // The flags are cleared whether or not a listener is set, and before the reconnect
            // starts.
            DeviceConnectManager.isDfuMode = false;
            DeviceManager.clockDialUpdating = false;
            //断开后重新回连一次
            DeviceConnectManager.getInstance().cancel();
            DeviceManager.getInstance().connectDevice(ConnectMode.DEFAULT_CONNECT, null);
        }
    };

}
