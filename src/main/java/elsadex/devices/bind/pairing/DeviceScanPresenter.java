/*
 * Holds the scan screen's state: the found devices, the observable flags bound to the layout, and
 * the not-found dialog with its cancel, retry and help actions. DeviceListCallback fills this
 * state when a scan completes, and stopScanning halts the scale or device manager scan depending
 * on isScaleDevice. Retry is passed to the ScanHost, which decides how to scan again.
 */
package elsadex.devices.bind.pairing;

import android.app.Activity;
import android.content.Intent;

import androidx.databinding.ObservableBoolean;

import com.hb.devices.bo.HbBleDevice;
import com.brirenia.control.customview.DeviceDialogUtils;
import com.brirenia.control.customview.xpopupview.core.BasePopupView;
import com.brirenia.elsadex.settings.R;
import com.brirenia.elsadex.settings.account.activity.FeedbackHelpActivity;

import app.popup.listener.BindCancelCallback;
import lib.app.control.widget.popup.callback.ExtraClickCallback;
import app.popup.listener.BindResetCallback;
import app.callback.ResultCallback;
import core.ble.device.link.manager.DeviceConnectionManager;
import core.ble.scale.link.ScaleConnectionManager;
import app.scale2.ScaleManager;
import app.device2.DeviceManager;
import app.clockdial.cloud.DeviceFacade;
import app.clockdial.cloud.DeviceHelper;

import java.util.ArrayList;
import androidx.databinding.ObservableField;

import java.util.List;

/**
 * function:扫描设备
 */
public class DeviceScanPresenter {
    public boolean isScaleDevice;
    /**
     * Final, so the list is emptied and refilled in place, and any holder of this reference sees
     * each new result.
     */
    public final List<HbBleDevice> deviceList = new ArrayList<>();

    /**
     * True when a scan came back empty while the scan screen was not on top, so the dialog was not
     * shown at that time.
     */
    public boolean noDevicesFound;
    public ObservableBoolean hasDevices = new ObservableBoolean(false);
    public ObservableBoolean isScanning = new ObservableBoolean(true);
    public ObservableField<String> titleText = new ObservableField<>();
    public ObservableField<String> messageText = new ObservableField<>();
    public BasePopupView dialog;
    public Activity activity;
    public ScanHost listener;

    public DeviceScanPresenter(Activity activity, ScanHost listener) {
        this.activity = activity;
        this.listener = listener;
    }

    public void showNotFoundDialog() {
        // Any exception while building or showing the dialog is printed and swallowed, so a
        // failure here leaves no dialog and dialog keeps its previous value.
        try {
            dialog = DeviceDialogUtils.showCenterConfirm(activity, activity.getString(R.string.not_found_devices),
                    activity.getString(R.string.bind_fail_msg,
                            "IW1 / IW2 / "
                                    + " IW1 Lite / JR02"),
                    activity.getString(R.string.cancel), new BindCancelCallback() {
                        @Override
                        public void onCancel() {
                            // Both buttons dismiss through the stored dialog field, which holds
                            // the popup returned by showCenterConfirm.
                            dialog.dismiss();
                            activity.finish();
                        }
                    }, activity.getString(R.string.reset), new BindResetCallback() {
                        @Override
                        public void onReset() {
                            dialog.dismiss();
                            // Without a host, the retry button only closes the dialog.
                            if (listener != null) {
                                listener.onReset();
                            }
                        }
                    }, new ExtraClickCallback() {
                        @Override
                        public void onExtraClick() {
                            // Opens the help screen flagged as coming from a scan or bind failure,
                            // then finishes the scan screen with a slide transition.
                            Intent feedbackHelpIntent = new Intent(activity, FeedbackHelpActivity.class);
                            feedbackHelpIntent.putExtra("device_scan_or_bind_fail", true);
                            DeviceHelper.startActivity(activity, feedbackHelpIntent);
                            activity.finish();
                            activity.overridePendingTransition(R.anim.move_right_in_activity, R.anim.move_left_out_activity);
                        }
                    });
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    public interface ScanHost {
        void onReset();
    }

    public ResultCallback<List<HbBleDevice>> scanCallback;

    /**
     * 停止扫描
     */
    public void stopScanning() {
        if (isScaleDevice) {
            // 停止扫描体脂秤
            ScaleManager.getInstance();
            ScaleConnectionManager scaleConnectionManager = ScaleManager.connectionManager;
            if (scaleConnectionManager != null) {
                scaleConnectionManager.stopScan();
            }
        } else {
            // 将状态设置成非扫描
            DeviceFacade.scanning = false;
            // 停止扫描
            DeviceManager.getInstance();
            DeviceConnectionManager deviceConnectionManager = DeviceManager.connectionManager;
            if (deviceConnectionManager != null) {
                deviceConnectionManager.stopScan();
            }
        }
    }
}
