package lib.app.settings.device.qr.result;

import android.app.Activity;
import android.content.Intent;
import android.text.TextUtils;

import com.brirenia.elsadex.settings.devices.bind.DeviceBindingActivity;
import com.brirenia.elsadex.settings.devices.bind.QRScanResultActivity;
import com.hb.devices.bo.HbBleDevice;

import app.bluetooth.prompt.StringUtils;
import app.clockdial.cloud.DeviceHelper;
import app.clockdial.cloud.DeviceSettingsFacade;
import app.device.enums.PairingMode;
import app.log.Logger;

/**
 * The text of a scanned device QR code, read the way the device chooser reads it: "https:" codes
 * ("<url> MAC:<mac> CODE:<code>"), labelled codes ("[type] MAC:<mac> CODE:<code>") and dashed codes
 * ("type-mac-x-code" or "type-mac"). A code of a known type opens binding in code mode; anything
 * else opens the scan result page.
 */
public class QrCodeHandler {

    public static void handleResult(Activity activity, String resultStr, String defaultDeviceType) {
        if (TextUtils.isEmpty(resultStr)) {
            DeviceHelper.startActivity(activity, new Intent(activity, QRScanResultActivity.class));
            return;
        }
        String deviceMacAddress = null;
        String code = null;
        String deviceType = "";
        if (resultStr.contains("https:")) {
            String[] strArray = resultStr.replace("https:", "").replace("MAC:", "").replace("CODE:", "").replace("SN:", "").split(" ");
            if (strArray.length > 2 && StringUtils.isMac(strArray[1])) {
                deviceMacAddress = StringUtils.toMac(strArray[1]);
                code = strArray[2];
            }
        } else if (resultStr.contains("MAC:")) {
            String[] strArray = resultStr.replace("MODEL:", "").replace("MAC:", "").replace("CODE:", "").split(" ");
            if (strArray.length > 1) {
                if (StringUtils.isMac(strArray[0])) {
                    deviceMacAddress = StringUtils.toMac(strArray[0]);
                    code = strArray[1];
                } else if (StringUtils.isMac(strArray[1]) && strArray.length > 2) {
                    deviceMacAddress = StringUtils.toMac(strArray[1]);
                    code = strArray[2];
                    deviceType = strArray[0];
                }
            }
        } else {
            String[] strArray = resultStr.split("-");
            if (strArray.length >= 4) {
                deviceMacAddress = StringUtils.toMac(strArray[1]);
                code = strArray[3];
                deviceType = strArray[0];
            } else if (strArray.length == 2) {
                deviceMacAddress = StringUtils.toMac(strArray[1]);
                code = "";
                deviceType = strArray[0];
            }
        }
        Logger.logInfo("扫码解析result: mac:" + deviceMacAddress + ",code:" + code + ",type:" + deviceType, false);
        if (TextUtils.isEmpty(deviceType)) {
            deviceType = defaultDeviceType;
        }
        if (!TextUtils.isEmpty(defaultDeviceType) && !defaultDeviceType.equals(deviceType)) {
            DeviceHelper.startActivity(activity, new Intent(activity, QRScanResultActivity.class));
            return;
        }
        if (TextUtils.isEmpty(deviceMacAddress) || TextUtils.isEmpty(deviceType)
                || !"/IW1/IW1 Pro/IW2/IW1 Lite/ID205L/ID205S/".contains("/" + deviceType + "/")) {
            DeviceHelper.startActivity(activity, new Intent(activity, QRScanResultActivity.class));
            return;
        }
        HbBleDevice device = new HbBleDevice();
        device.setDeviceAddress(deviceMacAddress);
        device.setDeviceType(deviceType);
        device.setDeviceName(deviceType);
        DeviceSettingsFacade.resetDevice(deviceType);
        device.setModeEnum(PairingMode.CODE_MODE);
        device.code = code;
        Intent intent = new Intent(activity, DeviceBindingActivity.class);
        intent.putExtra("key_device", device);
        intent.putExtra("key_come_source", true);
        DeviceHelper.startActivity(activity, intent);
    }
}
