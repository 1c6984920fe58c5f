package app.main.feature.settings.device.scan;

import android.app.Activity;
import android.content.Intent;

import androidx.databinding.ObservableBoolean;
import androidx.databinding.ObservableField;

import com.brirenia.common.bean.SelroVikType;
import com.brirenia.control.customview.DeviceDialogUtils;
import com.brirenia.control.customview.xpopupview.core.BasePopupView;
import com.brirenia.elsadex.settings.R;
import com.brirenia.elsadex.settings.account.activity.FeedbackHelpActivity;
import com.hb.devices.bo.HbBleDevice;

import java.util.ArrayList;
import java.util.Collections;
import java.util.List;

import app.bluetooth.prompt.CommonUtil;
import app.callback.ResultCallback;
import app.clockdial.cloud.DeviceFacade;
import app.clockdial.cloud.DeviceHelper;
import app.device2.DeviceManager;
import app.popup.listener.BindCancelCallback;
import app.popup.listener.BindResetCallback;
import app.scale.util.ScaleDeviceUtils;
import app.scale2.BleManager;
import app.scale2.ScaleManager;
import lib.app.control.widget.popup.callback.ExtraClickCallback;
import lib.ble.scan.callback.ScanCallback;

/**
 * The state of the device scan screen: the ripple while it scans (isShowAnimView), the list title
 * once devices are found (isShowTitleView), the two tips and the devices found. Scales are found
 * through the scale BLE manager, other devices through the device facade.
 */
public class DeviceScanModel {

    public interface ScanModelListener {
        /** The user asks to scan again. */
        void onAction();
    }

    public final List<HbBleDevice> devices = new ArrayList<>();
    public final ObservableBoolean isShowAnimView = new ObservableBoolean(true);
    public final ObservableBoolean isShowTitleView = new ObservableBoolean(false);
    public final ObservableField<String> upTips = new ObservableField<>();
    public final ObservableField<String> downTips = new ObservableField<>();
    /** The last scan found nothing. */
    public boolean emptyResult;

    private Activity activity;
    private ScanModelListener listener;
    private boolean isScale;
    private ResultCallback<List<HbBleDevice>> resultCallback;
    private BasePopupView dialog;

    public DeviceScanModel(Activity activity, ScanModelListener listener, boolean multiModel) {
        this.activity = activity;
        this.listener = listener;
    }

    /** The picture of the device type scanned for; the square watch when nothing else fits. */
    public static int getDeviceImage(String deviceType) {
        if (SelroVikType.isWoLaiJump(deviceType)) {
            return R.drawable.ic_img_skip_device;
        } else if ("GBF-2008-BF".equalsIgnoreCase(deviceType)) {
            return R.drawable.ic_img_scales_device;
        } else if (SelroVikType.isEW4Device(deviceType) || "IW4".equalsIgnoreCase(deviceType)) {
            return R.drawable.ic_img_watch_circle_device;
        } else if (SelroVikType.isIF1Device(deviceType)) {
            return R.drawable.ic_img_wristband_device;
        }
        return R.drawable.ic_img_watch_square_device;
    }

    public void startScan(String deviceType, final ScanCallback callback) {
        isScale = ScaleDeviceUtils.isScale(deviceType);
        emptyResult = false;
        isShowAnimView.set(true);
        isShowTitleView.set(false);
        if (isScale) {
            upTips.set(activity.getString(R.string.stand_scale_not_move));
            downTips.set(activity.getString(R.string.put_scale_down));
        } else {
            upTips.set(activity.getString(R.string.auto_sacnning));
            downTips.set(activity.getString(R.string.please_take_it_near_the_phone));
        }
        if (callback != null) {
            callback.onScanStart();
        }
        resultCallback = new ResultCallback<List<HbBleDevice>>() {
            @Override
            public void onResult(List<HbBleDevice> found) {
                List<HbBleDevice> list = found != null ? found : new ArrayList<HbBleDevice>();
                for (HbBleDevice device : list) {
                    device.iconId = CommonUtil.deviceImageRes(device.deviceType);
                    device.rSSILevelBgId = device.getRSSILevelBgId();
                }
                try {
                    Collections.sort(list);
                } catch (Exception e) {
                    e.printStackTrace();
                }
                devices.clear();
                devices.addAll(list);
                isShowAnimView.set(false);
                isShowTitleView.set(!devices.isEmpty());
                emptyResult = devices.isEmpty();
                if (callback != null) {
                    callback.onScanProgress(list);
                    callback.onScanComplete(list);
                }
            }
        };
        if (isScale) {
            BleManager.startScan("", resultCallback);
        } else {
            DeviceFacade.scanDevices(deviceType, resultCallback);
        }
    }

    public void stopScan() {
        if (isScale) {
            ScaleManager.getInstance();
            if (ScaleManager.connectionManager != null) {
                ScaleManager.connectionManager.stopScan();
            }
        } else {
            DeviceFacade.scanning = false;
            DeviceManager.getInstance();
            if (DeviceManager.connectionManager != null) {
                DeviceManager.connectionManager.stopScan();
            }
        }
    }

    public void release() {
        if (DeviceFacade.scanCallback == resultCallback) {
            DeviceFacade.scanCallback = null;
        }
        BleManager.removeScanCallback(resultCallback);
        resultCallback = null;
        listener = null;
    }

    /** Nothing was found: cancel closes the screen, retry asks to scan again, help opens feedback help. */
    public void onNoDevice(String deviceType) {
        if (activity == null || activity.isFinishing()) {
            return;
        }
        dialog = DeviceDialogUtils.showCenterConfirm(activity, activity.getString(R.string.not_found_devices),
                activity.getString(R.string.bind_fail_msg, "IW1 / IW2 / " + " IW1 Lite / JR02"),
                activity.getString(R.string.cancel), new BindCancelCallback() {
                    @Override
                    public void onCancel() {
                        dialog.dismiss();
                        activity.finish();
                    }
                }, activity.getString(R.string.reset), new BindResetCallback() {
                    @Override
                    public void onReset() {
                        dialog.dismiss();
                        if (listener != null) {
                            listener.onAction();
                        }
                    }
                }, new ExtraClickCallback() {
                    @Override
                    public void onExtraClick() {
                        Intent intent = new Intent(activity, FeedbackHelpActivity.class);
                        intent.putExtra("device_scan_or_bind_fail", true);
                        DeviceHelper.startActivity(activity, intent);
                        activity.finish();
                    }
                });
    }
}
