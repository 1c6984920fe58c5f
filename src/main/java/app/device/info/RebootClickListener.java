/*
 * Handles the reboot control. It returns early when ScaleDeviceCache.checkDataLoaded(true) is
 * true, and shows a disconnected toast when ConnectCache reports no connection. Otherwise it asks
 * for confirmation, and on confirm it shows progress and sends the command through the current
 * DeviceManagerApi. Both branches of the PairListener hide the loading view; on success the
 * listener also sets connect state 7002 and finishes AllDeviceActivity.
 */
package app.device.info;

import android.view.View;

import com.hb.devices.cache.ConnectCache;
import com.brirenia.control.customview.DeviceDialogUtils;
import com.brirenia.elsadex.settings.R;
import com.brirenia.elsadex.settings.devices.AllDeviceActivity;

import app.bluetooth.prompt.ToastUtils;
import app.callback.PairListener;
import app.popup.listener.BindCancelCallback;
import app.popup.listener.BindResetCallback;
import app.device.api.DeviceManagerApi;
import app.device.observer.ConnectStateManager;
import app.device2.DeviceManager;
import app.log.Logger;
import app.scale.cache.ScaleDeviceCache;

public class RebootClickListener implements View.OnClickListener {

    public final DeviceInfoFragment fragment;

    public RebootClickListener(DeviceInfoFragment fragment) {
        this.fragment = fragment;
    }

    @Override
    public void onClick(View view) {
        if (ScaleDeviceCache.checkDataLoaded(true)) {
            return;
        }
        if (ConnectCache.isConnected()) {
            DeviceDialogUtils.showConfirm(fragment.getContext(), fragment.getString(R.string.devices_reboot_msg),
                fragment.getString(R.string.cancel),
                new BindCancelCallback() {
                    @Override
                    public void onCancel() {
                        // Cancel sends nothing to the device and only hides the loading view.
                        fragment.hideLoading();
                    }
                }, fragment.getString(R.string.submit),
                new BindResetCallback() {
                    @Override
                    public void onReset() {
                        fragment.showProgress();
                        PairListener listener = new PairListener() {
                            @Override
                            public void accept(int code, String message) {
                                // Only code 1 counts as success; every other code takes the
                                // failure branch.
                                if(code==1) {
                                    ToastUtils.show(fragment.getContext(), fragment.getString(R.string.restart_success));
                                    // The toast, the state change and finishing AllDeviceActivity
                                    // all happen before the loading view is hidden.
                                    ConnectStateManager.getInstance().setConnectState(7002, null);
                                    AllDeviceActivity.finishInstance();
                                    fragment.hideLoading();
                                } else{
                                    ToastUtils.show(fragment.getContext(), fragment.getString(R.string.restart_fail));
                                    fragment.hideLoading();
                                }
                            }
                        };
                        Logger.logInfo("app主动调用重启设备---",false);
                        // The command goes out only when checkConnected returns true and
                        // DeviceManager.currentDevice is non-null. The same listener is handed to
                        // checkConnected.
                        if(DeviceManager.getInstance().checkConnected(listener)){
                            DeviceManagerApi api = DeviceManager.currentDevice;
                            if(api!=null){
                                // The outcome of this call arrives in listener.accept above.
                                api.setDeviceConfig(listener);
                            }
                        }
                    }
                });
        } else {
            ToastUtils.show(fragment.getContext(), fragment.getString(R.string.device_disconnect_then_tips));
        }
    }
}
