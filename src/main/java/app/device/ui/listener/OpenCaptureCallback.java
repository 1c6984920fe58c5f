/*
 * Runs once permission is granted. It applies settings for any preselected device type, then opens
 * the QR capture screen with request code 1100, unless an MMKV flag says that screen is already
 * open.
 */
package app.device.ui.listener;

import android.content.Intent;
import android.text.TextUtils;

import app.bluetooth.prompt.PermissionGrantedCallback;
import app.clockdial.cloud.DeviceHelper;
import app.clockdial.cloud.DeviceSettingsFacade;

import com.brirenia.elsadex.settings.devices.bind.ChooseDeviceActivity;
import com.brirenia.zxinglibrary.android.CaptureActivity;
import com.tencent.mmkv.MMKV;

/**
 * 打开扫码页面
 */
public class OpenCaptureCallback implements PermissionGrantedCallback {
    public final ChooseDeviceActivity activity;

    public OpenCaptureCallback(ChooseDeviceActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onComplete() {
        if (!TextUtils.isEmpty(activity.defaultDeviceType)) {
            DeviceSettingsFacade.applyDeviceSetting(activity.defaultDeviceType, true);
        }

        // 扫码页已打开时不再重复打开
        if (MMKV.defaultMMKV().getBoolean("capture_activity_exist", false)) {
            return;
        }

        Intent i = new Intent();
        i.setClass(activity, CaptureActivity.class);
        // The type is passed even when it is empty.
        i.putExtra("device_type", activity.defaultDeviceType);
        // The flag is set before launching, so a second grant arriving soon after stops at the
        // check above. The flag has to be cleared somewhere else, or capture can never open again.
        MMKV.defaultMMKV().putBoolean("capture_activity_exist", true);
        DeviceHelper.startActivityForResult(activity, i, 1100);
    }
}
