/*
 * Listens on the default EventBus for DFU mode events and, on the main thread, opens the firmware
 * upgrade screen from the activity on top of the stack, then closes the binding screen.
 * Constructing an object registers it; the static instance field is not assigned here. The upgrade
 * screen gets a local-firmware flag if a local file exists for the bound device type. Failing
 * that, it gets the cached OTA result's download details, and otherwise only the device.
 */
package app.device.ui.listener;

import android.app.Activity;
import android.content.Intent;

import app.log.Logger;
import app.bluetooth.prompt.StringUtils;
import app.control.stack.ActivityStack;
import app.common.util.LogUtils;

import com.hb.devices.bo.HbBleDevice;
import com.hb.devices.cache.DeviceCache;
import com.hb.devices.event.DfuModeEvent;
import com.brirenia.common.net.response.OTAUpdateResult;
import com.brirenia.elsadex.settings.devices.DeviceUpgradeActivity;
import com.brirenia.elsadex.settings.devices.bind.DeviceBindingActivity;

import org.greenrobot.eventbus.EventBus;
import org.greenrobot.eventbus.Subscribe;
import org.greenrobot.eventbus.ThreadMode;

/**
 * 接收DFU升级模式事件，跳转到升级页面
 */
public class DfuModeSubscriber {

    public static DfuModeSubscriber instance;

    public DfuModeSubscriber() {
        // The isRegistered check stops the same object from being registered twice, which EventBus
        // would reject with an exception.
        if (!EventBus.getDefault().isRegistered(this)) {
            EventBus.getDefault().register(this);
        }
    }

    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onDfuModeEvent(DfuModeEvent event) {
        if (null == event || null == event.device) {
            return;
        }
        LogUtils.log("收到了【升级模式】消息，进入升级页面---> ", event, false);

        HbBleDevice device = event.device;
        // With no activity on top there is nothing to start from, so the event is dropped.
        Activity act = ActivityStack.getInstance().getTopActivity();
        LogUtils.log("跳转Activity---> ", act, false);
        if (null == act) {
            return;
        }
        if (null == device) {
            Logger.logError("升级参数错误---", true);
            return;
        }

        // Local firmware takes priority over the server result, and it is looked up by the bound
        // device type rather than by the event's device.
        String localPath = ext.kit.upgrade.local.LocalUpgradeFiles.getLocalFirmware(DeviceCache.getBindDeviceType());

        if (!StringUtils.isEmpty(localPath)) {
            Logger.logInfo("检测到本地有固件，开始升级...", false);
            Intent intent = new Intent();
            intent.setClass(act, DeviceUpgradeActivity.class);
            intent.putExtra("key_local_upgrade", true);
            intent.putExtra("key_device", device);
            act.startActivity(intent);
            DeviceBindingActivity.finishInstance();
        } else {
            OTAUpdateResult otaUpdateResult = DeviceCache.getBindDeviceUpgradeInfo(device.deviceAddress);
            if (null != otaUpdateResult) {
                Logger.logInfo("跳转去DeviceUpgradeActivity---", false);
                Intent intent = new Intent();
                intent.setClass(act, DeviceUpgradeActivity.class);
                intent.putExtra("key_url", otaUpdateResult.fileUrl);
                // Size, flag and version arrive as strings and are parsed. Force update is true
                // only when the flag parses to 1.
                intent.putExtra("key_file_size", StringUtils.parseLong(otaUpdateResult.fileSize));
                intent.putExtra("key_file_md5", otaUpdateResult.md5);
                intent.putExtra("key_force_update", StringUtils.parseInt(otaUpdateResult.flag) == 1);
                intent.putExtra("key_ota_version", StringUtils.parseInt(otaUpdateResult.fwVer));
                intent.putExtra("key_device", device);

                act.startActivity(intent);
                DeviceBindingActivity.finishInstance();
            } else {
                Logger.logInfo("跳转去DeviceUpgradeActivity=======", false);
                Intent intent = new Intent();
                intent.setClass(act, DeviceUpgradeActivity.class);
                intent.putExtra("key_device", device);
                act.startActivity(intent);
                DeviceBindingActivity.finishInstance();
            }
        }
    }
}
