/*
 * Relays the events that BleDeviceApi.updateFirmware reports during a clock-face push to an
 * UpgradeListener. Integer payloads become progress calls. Code 0 becomes success, logged with the
 * time elapsed since the device's wallpaperStartTime. Codes 1 to 4 become onFailed(0).
 */
package iw2.config;

import com.teldazo.ble.HandlerBleDataResult;
import com.hb.devices.downfile.UpgradeListener;

import app.ble.sync.callback.BleResultCallback;
import app.log.Logger;
import app.bluetooth.prompt.CommonUtil;

import java.util.Date;

public class WallpaperPushCallback implements BleResultCallback {
    public final Iw2DeviceImpl device;
    public final UpgradeListener listener;

    public WallpaperPushCallback(Iw2DeviceImpl device, UpgradeListener backWallpaperListener) {
        this.device = device;
        this.listener = backWallpaperListener;
    }

    @Override
    public void onEvent(int resultCode, Object data) {
        // Progress is forwarded before the result code is checked, so a single event can carry
        // both progress and a result.
        if (data != null && data instanceof HandlerBleDataResult) {
            Object p = ((HandlerBleDataResult) data).data;
            if (p instanceof Integer) {
                if (listener != null)
                    listener.onProgress((Integer) p);
            }
        }
        if (resultCode == 0 && listener != null) {
            Date now = new Date();
            long endTime = now.getTime();
            long[] minsDurations = CommonUtil.splitMinutesSeconds(endTime - device.wallpaperStartTime);
            Logger.logInfo("IW2DeviceImpl--",
                    "IW2 pushWallpaper成功---------> 时间 " + now.toString() + " 耗时 " + minsDurations[0] + " 分钟 " + minsDurations[1] + " 秒 "
                    , true);
            // Moves the start time to the end of this push, so a later measurement starts from
            // here.
            device.wallpaperStartTime = endTime;
            listener.onSuccess();
        } else if (resultCode == 1 || resultCode == 2 || resultCode == 3 || resultCode == 4) {
            Logger.logInfo("IW2DeviceImpl--",
                    "IW2 pushWallpaper失败---------resultCode>" + resultCode, true);
            if (listener != null) listener.onFailed(0);
        }
    }
}
