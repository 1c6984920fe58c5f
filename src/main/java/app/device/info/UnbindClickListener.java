/*
 * Handles the unbind button. It logs the tap, returns when ScaleDeviceCache.checkDataLoaded(true)
 * is true, and otherwise shows a bottom confirm dialog unless one is already open.
 * fragment.isSyncing serves as the open-dialog flag: it is set when the dialog appears and cleared
 * on cancel, confirm or dismiss, so repeated taps cannot stack dialogs. Confirm shows progress and
 * asks DeviceFacade to unbind the bound device, reporting to fragment.dialChangeListener.
 */
package app.device.info;

import android.view.View;
import android.widget.PopupWindow;

import com.hb.devices.cache.DeviceCache;
import com.brirenia.control.customview.DeviceDialogUtils;
import com.brirenia.elsadex.settings.R;

import app.clockdial.cloud.DeviceFacade;
import app.popup.listener.BindCancelCallback;
import app.popup.listener.BindResetCallback;
import app.log.Logger;
import app.scale.cache.ScaleDeviceCache;
import app.util.AppUtils;

public class UnbindClickListener implements View.OnClickListener {

    public final DeviceInfoFragment fragment;

    public UnbindClickListener(DeviceInfoFragment fragment) {
        this.fragment = fragment;
    }

    @Override
    public void onClick(View v) {  // unbind
        Logger.logInfo(AppUtils.newBuilderString("点击了解绑按钮 hasShowDialog:").append(fragment.isSyncing).toString(), false);
        if(ScaleDeviceCache.checkDataLoaded(true)){
            Logger.logInfo("点击了解绑按钮，正在同步数据", false);
            return;
        }
        if (!fragment.isSyncing) {
            Logger.logInfo("点击了解绑按钮，弹出解绑对话框", false);
            fragment.isSyncing = true;

            // A device type of exactly "IW1" (case-sensitive) selects the force-unpair message;
            // every other type gets the standard unbind text. d_type must be non-null here.
            boolean forceUnpair = fragment.deviceInfo.d_type.equals("IW1");
            String confirmText = forceUnpair ? fragment.getString(R.string.force_unpair_msg) : fragment.getString(R.string.devices_unbind_msg);
            DeviceDialogUtils.showBottomConfirmWithListener(fragment.getContext(), null, confirmText,
                fragment.getString(R.string.cancel),
                new BindCancelCallback() {
                    @Override
                    public void onCancel() {
                        fragment.isSyncing = false;
                    }
                }, fragment.getString(R.string.submit),
                new BindResetCallback() {
                    @Override
                    public void onReset() {
                        // The flag is cleared before the unbind starts, so a later tap can open
                        // the dialog again while the unbind is still running.
                        fragment.isSyncing = false;
                        fragment.showProgress();
                        DeviceFacade.unbindDevice(DeviceCache.getBindDevice(), fragment.dialChangeListener);
                    }
                }, new PopupWindow.OnDismissListener() {
                    @Override
                    public void onDismiss() {
                        // Dismiss also clears the flag, which covers closes that use neither
                        // button.
                        fragment.isSyncing = false;
                    }
                });
        }
    }
}
