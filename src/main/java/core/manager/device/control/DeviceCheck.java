package core.manager.device.control;

import com.hb.devices.cache.ConnectCache;

import app.bluetooth.prompt.CommonUtil;
import app.bluetooth.prompt.ToastUtils;

/**
 * Whether the device is away; showToast tells the user to connect it first.
 */
public class DeviceCheck {

    public static boolean isDisconnected(boolean showToast) {
        boolean disconnected = !ConnectCache.isConnected();
        if (disconnected && showToast) {
            ToastUtils.show(CommonUtil.application, CommonUtil.application.getString(com.brirenia.elsadex.settings.R.string.device_disconnect_then_tips));
        }
        return disconnected;
    }
}
