/*
 * Relays the events that BleDeviceApi.updateFirmware reports during a firmware transfer to an
 * UpgradeListener. Integer payloads become progress calls, result code 0 becomes success, and
 * codes 1 to 4 become failure codes from 4201 to 4204. On success it logs the time elapsed since
 * the device's firmwareStartTime, which is set just before the transfer starts, and then moves
 * that timestamp to the current time.
 */
package iw2.config;

import com.teldazo.ble.HandlerBleDataResult;
import com.hb.devices.downfile.UpgradeListener;

import app.ble.sync.callback.BleResultCallback;
import app.log.Logger;
import app.bluetooth.prompt.CommonUtil;

import java.util.Date;

public class FirmwareUpgradeCallback implements BleResultCallback {
    public final Iw2DeviceImpl device;
    public final UpgradeListener listener;

    public FirmwareUpgradeCallback(Iw2DeviceImpl device, UpgradeListener backFirmwareListener) {
        this.device = device;
        this.listener = backFirmwareListener;
    }

    @Override
    public void onEvent(int resultCode, Object data) {
        // Progress is forwarded before the result code is checked, so a single event can report
        // both progress and success.
        if (data != null && data instanceof HandlerBleDataResult) {
            Object data2 = ((HandlerBleDataResult) data).data;
            if (data2 instanceof Integer) {
                if (listener != null)
                    listener.onProgress((Integer) data2);
            }
        }
        if (resultCode == 0 && listener != null) {
            Date now = new Date();
            long currentTimeInMillis = now.getTime();
            // splitMinutesSeconds returns minutes at index 0 and seconds at index 1, and both are
            // used only in the log line.
            long[] minsDurations = CommonUtil.splitMinutesSeconds(currentTimeInMillis - device.firmwareStartTime);
            Logger.logInfo("IW2DeviceImpl--",
                    "IW2升级成功---------> 时间 " + now.toString() + " 耗时 " + minsDurations[0] + " 分钟 " + minsDurations[1] + " 秒 "
                    , true);
            // Resetting the start time means any later measurement starts from this success.
            device.firmwareStartTime = currentTimeInMillis;
            listener.onSuccess();
        }

        // Only codes 1 to 4 enter this block; any other non-zero code produces no listener call.
        if (resultCode == 1 || resultCode == 2 || resultCode == 3 || resultCode == 4) {
            Logger.logInfo("IW2DeviceImpl--",
                    "IW2升级失败---------> resultCode " + resultCode, true);
            int errorCode = 4201;
            // Traced mapping: 1 keeps the default 4201, 2 gives 4203, 3 gives 4204 and 4 gives
            // 4202.
            switch (resultCode) {
                case 4:
                    errorCode = 4202;
                    break;
                case 2:
                    errorCode = 4203;
                    break;
                case 3:
                    errorCode = 4204;
                    break;
                case -1:
                    errorCode = 4205;
                    break;
                case 5:
                    errorCode = 4206;
                    break;
                case 6:
                    errorCode = 4207;
                    break;
                case 7:
                    errorCode = 4208;
                    break;
            }
            UpgradeListener tempFirmwareListener = listener;
            if (tempFirmwareListener != null) tempFirmwareListener.onFailed(errorCode);
        }
    }

}
