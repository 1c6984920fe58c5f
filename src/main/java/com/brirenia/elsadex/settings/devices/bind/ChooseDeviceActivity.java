/*
 * Lets the user start binding a wearable in one of two ways: by picking a device type from a
 * two-column sectioned list, or by scanning a QR code. Click handling lives in listener objects
 * built with this activity. The static helpers take the activity as a parameter so such objects
 * can drive the camera permission request and device scanning. A scan result comes back through
 * onActivityResult, which parses the text into a MAC address, pairing code and device type. It
 * then opens either DeviceBindingActivity in code mode or QRScanResultActivity. When
 * defaultDeviceType is non-empty, it fills in a missing type and causes codes naming a different
 * type to be rejected.
 */
package com.brirenia.elsadex.settings.devices.bind;

import android.content.Intent;
import android.os.Bundle;
import android.text.TextUtils;

import androidx.recyclerview.widget.GridLayoutManager;

import com.hb.devices.bo.HbBleDevice;
import com.brirenia.common.bean.SelroVikType;
import com.brirenia.control.ui.BaseActivity;
import com.brirenia.elsadex.settings.R;

import app.bluetooth.prompt.CommonUtil;
import app.bluetooth.prompt.StringUtils;
import app.clockdial.cloud.DeviceHelper;
import app.clockdial.cloud.DeviceSettingsFacade;
import app.device.enums.PairingMode;
import app.device.ui.listener.ClearDeviceTypeListener;
import app.device.ui.listener.DeviceTypeItemClickListener;
import app.device.ui.listener.FeedbackHelpCallback;
import app.device.ui.listener.OpenCaptureCallback;
import app.device.ui.model.SectionItem;
import app.devices.databinding.ContentListBinding;
import app.log.Logger;
import app.permission.PermissionUtils;
import app.scale2.ScaleManager;
import app.settings.adapter.QrDeviceAdapter;
import app.settings.adapter.SectionItemDecoration;

import java.util.ArrayList;
import java.util.List;

public class ChooseDeviceActivity extends BaseActivity {

    public ContentListBinding deviceListBinding;
    public QrDeviceAdapter adapter;
    public String defaultDeviceType = "";
    public long lastClickTime;

    @Override
    public boolean useDataBinding() {
        return true;
    }

    @Override
    public int getLayoutId() {
        return R.layout.activity_choose_device;
    }

    @Override
    public String getPageName() {
        return null;
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {

        super.onCreate(savedInstanceState);
        // The base class supplies the inflated binding because useDataBinding returns true; the
        // list setup below relies on deviceListBinding being set here.
        if (binding != null) {
            deviceListBinding = ((ContentListBinding) binding);
        }


        setTitle(getString(R.string.bind_device));

        // Device entries are laid out two per row.
        deviceListBinding.recyclerView.setLayoutManager(new GridLayoutManager(this, 2));
        deviceListBinding.recyclerView.addItemDecoration(new SectionItemDecoration(8f, 8f, 16f, 0f));

        findViewById(R.id.item_choose_scan_view).setOnClickListener(new ClearDeviceTypeListener(this));
        List<SectionItem> data = new ArrayList<>();
        new SectionItem(true, getString(R.string.qr_parigng));

        // The first SectionItem argument marks a header and the second is the shown text; this
        // header is added collapsed, and the device entries are appended after it in list order.
        SectionItem discover = new SectionItem(true, getString(R.string.search_pariging));
        discover.expanded = false;
        data.add(discover);

        // Shown names come from SelroVikType's display-name lookup for each type key, except JR02,
        // which is shown literally.
        data.add(new SectionItem(false, SelroVikType.getDeviceDisplayNameByType("IW1")));
        data.add(new SectionItem(false, SelroVikType.getDeviceDisplayNameByType("IW2")));
        data.add(new SectionItem(false, SelroVikType.getDeviceDisplayNameByType("IW1 Lite")));
        data.add(new SectionItem(false, "JR02"));

        // The adapter gets one layout for device items and a separate one for header items.
        adapter = new QrDeviceAdapter(R.layout.item_choose_device, R.layout.item_choose_device_header, data);

        deviceListBinding
                .recyclerView.setAdapter(adapter);
        adapter.setOnItemClickListener(new DeviceTypeItemClickListener(this));


        deviceListBinding.titleText.setOnClickListener(new FeedbackHelpCallback(this));
    }

    /**
     * 请求相机权限
     */
    public static void requestCameraPermission(ChooseDeviceActivity activity) {

        // The same rationale string fills both prompt text parameters, and
        // checkPermissionAndPrompt reports its outcome to an OpenCaptureCallback built on the
        // activity.
        int rationaleId = R.string.need_use_camera_to_scan_tips;
        OpenCaptureCallback callback = new OpenCaptureCallback(activity);
        CommonUtil.checkPermissionAndPrompt(activity, rationaleId, rationaleId, PermissionUtils.CAMERA, "camera_requested", callback);
    }

    /**
     * 开始进入到设备连接的逻辑
     */
    public static void startDeviceScan(ChooseDeviceActivity activity, String deviceType) {

        Intent intent;
        // Both branches open DeviceScanActivity with the type under key_scan_device_type; only the
        // preparation differs. GBF-2008-BF is configured through ScaleManager, with the type set
        // before getInstance is called, while every other type goes through
        // DeviceSettingsFacade.applyDeviceSetting.
        if (!"GBF-2008-BF".equals(deviceType)) {
            DeviceSettingsFacade.applyDeviceSetting(deviceType, true);
            intent = new Intent();
            intent.setClass(activity, DeviceScanActivity.class);
            intent.putExtra("key_scan_device_type", deviceType);
            DeviceHelper.startActivity(activity, intent);
        } else {
            ScaleManager.setDeviceType(deviceType);
            ScaleManager.getInstance();
            intent = new Intent();
            intent.setClass(activity, DeviceScanActivity.class);
            intent.putExtra("key_scan_device_type", deviceType);
            DeviceHelper.startActivity(activity, intent);
        }
    }

    @Override
    public void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // Only results for request code 1100 that carry a data intent are handled; the scanned
        // text arrives in the codedContent extra.
        if (requestCode == 1100 && data != null) {
            String resultStr = data.getStringExtra("codedContent");
            Logger.logInfo("Scanned: " + resultStr, false);
            if (TextUtils.isEmpty(resultStr)) {
                /* 二维码信息为空，进行提示 */
                Intent scanResultIntent = new Intent(this, QRScanResultActivity.class);
                DeviceHelper.startActivity(this, scanResultIntent);
                return;
            }

            // 依次解析三种格式：含 https: 的、含 MAC: 标签的、以 - 分隔的
            String deviceMacAddress = null;
            String code = null;
            String deviceType = "";
            // Example: "https:abc MAC:AABBCCDDEEFF CODE:1234" loses its labels and becomes "abc
            // AABBCCDDEEFF 1234". The second token must pass isMac and the third becomes the code.
            // This format never sets a device type.
            if (resultStr.contains("https:")) {
                resultStr = resultStr.replace("https:", "").replace("MAC:", "").replace("CODE:", "").replace("SN:", "");
                String[] strArray = resultStr.split(" ");
                if (strArray.length > 2 && StringUtils.isMac(strArray[1])) {
                    deviceMacAddress = StringUtils.toMac(strArray[1]);
                    code = strArray[2];
                } else {
                    deviceMacAddress = null;
                    code = null;
                }
                Logger.logInfo("扫码解析结果1: " + " deviceMac " + deviceMacAddress + " code " + code, false);
            } else if (resultStr.contains("MAC:")) {
                // Example: "MODEL:IW2 MAC:AABBCCDDEEFF CODE:77" becomes "IW2 AABBCCDDEEFF 77". If
                // isMac rejects the first token, the second is taken as the MAC, the third as the
                // code and the first as the type. With only two tokens in that order, the code is
                // empty.
                resultStr = resultStr.replace("MODEL:", "").replace("MAC:", "").replace("CODE:", "");
                String[] strArray = resultStr.split(" ");
                if (strArray.length > 1) {
                    // 第一段即为MAC
                    if (StringUtils.isMac(strArray[0])) {
                        deviceMacAddress = StringUtils.toMac(strArray[0]);
                        code = strArray[1];
                    } else if (StringUtils.isMac(strArray[1])) {
                        // 第一段为设备类型，第二段为MAC
                        deviceMacAddress = StringUtils.toMac(strArray[1]);
                        code = strArray.length > 2 ? strArray[2] : "";
                        deviceType = strArray[0];
                    } else {
                        deviceMacAddress = null;
                        code = null;
                    }
                } else {
                    deviceMacAddress = null;
                    code = null;
                }
                Logger.logInfo("扫码解析结果2:  " + "mac:" + deviceMacAddress + ",code:" + code + ",type:" + deviceType, false);
            } else {
                // Example: "IW1-AABBCCDDEEFF-x-5678" gives type IW1, the MAC from the second part
                // and code 5678, with the third part ignored. "IW1-AABBCCDDEEFF" gives the same
                // type and MAC with an empty code. One or three parts leave the MAC null. Unlike
                // the other formats, the MAC part is not checked with isMac here.
                String[] strArray = resultStr.split("-");
                if (strArray != null && strArray.length >= 4) {
                    deviceMacAddress = StringUtils.toMac(strArray[1]);
                    code = strArray[3];
                    deviceType = strArray[0];
                } else if (strArray != null && strArray.length == 2) {
                    deviceMacAddress = StringUtils.toMac(strArray[1]);
                    code = "";
                    deviceType = strArray[0];
                } else {
                    deviceMacAddress = null;
                    code = null;
                }
                Logger.logInfo("扫码解析结果3:  " + "mac:" + deviceMacAddress + ",code:" + code + ",type:" + deviceType, false);
            }
            Logger.logInfo("扫码解析result: " + " deviceMacAddress " + deviceMacAddress, false);
            // A code without its own type inherits defaultDeviceType, so the mismatch test below
            // fires only when the code names a type that differs from a non-empty default.
            if (TextUtils.isEmpty(deviceType)) {
                deviceType = defaultDeviceType;
            }

            if (!TextUtils.isEmpty(defaultDeviceType) && !TextUtils.isEmpty(deviceType) && !defaultDeviceType.equals(deviceType)) {
                DeviceHelper.startActivity(this, new Intent(this, QRScanResultActivity.class));
                return;
            }
            // If no format yielded a MAC, the user is sent to the QR result page.
            if (TextUtils.isEmpty(deviceMacAddress)) {
                DeviceHelper.startActivity(this, new Intent(this, QRScanResultActivity.class));
            } else {
                HbBleDevice device = new HbBleDevice();
                device.setDeviceAddress(deviceMacAddress);
                boolean isDevice = false;
                // The type must equal one whole entry of the slash-delimited list; wrapping it in
                // slashes keeps a partial name such as "IW" or "205L" from matching. A type
                // inherited from defaultDeviceType must pass the same test.
                if (!TextUtils.isEmpty(deviceType) && (!TextUtils.isEmpty(deviceType) && "/IW1/IW1 Pro/IW2/IW1 Lite/ID205L/ID205S/".contains("/" + deviceType + "/"))) {
                    device.setDeviceType(deviceType);
                    device.setDeviceName(deviceType);
                    isDevice = true;
                }
                if (isDevice) {
                    // Settings for the type are reset before the binding screen opens. The device
                    // goes in code mode with the parsed code, which is empty for two-part dash
                    // codes.
                    DeviceSettingsFacade.resetDevice(deviceType);
                    device.setModeEnum(PairingMode.CODE_MODE);
                    device.code = code;
                    Intent intent = new Intent(this, DeviceBindingActivity.class);
                    intent.putExtra("key_device", device);
                    intent.putExtra("key_come_source", true);
                    DeviceHelper.startActivity(this, intent);

                } else {
                    DeviceHelper.startActivity(this, new Intent(this, QRScanResultActivity.class));
                }
            }
        }
    }
}
