/*
 * Handles the result of a device switch. Status 7000 stores the bind time and the switched-to
 * device in DeviceCache. Every status, 7000 or not, is then forwarded to the caller's callback, if
 * there is one.
 */
package app.device2;

import com.hb.devices.cache.DeviceCache;

import app.util.AppUtils;
import app.callback.IntResultCallback;

//切换设备对象结果监听器
public class SwitchResultListener implements IntResultCallback {
    public final SwitchDeviceTask task;
    public SwitchResultListener(SwitchDeviceTask switchDeviceTask) {
        this.task = switchDeviceTask;
    }

    @Override
    public void onResult(int status) {
        AppUtils.setBoolFlag("switchToDevice切换设备结果为---> ", status, false);
        // Statuses other than 7000 leave the cache unchanged.
        switch (status) {
            case 7000: // 连接成功
                DeviceCache.saveBindDeviceTime(System.currentTimeMillis());
                DeviceCache.setDeviceFragmentSelectInfo(task.device);
                break;
        }
        if(task.callback != null) {
            task.callback.onResult(status);
        }
    }
}
