/*
 * Scans for Bluetooth devices of the type named in the launching intent, lists them, and opens
 * DeviceBindingActivity for the one picked. onCreate reads the extras, builds a
 * DeviceScanPresenter whose deviceList backs the ListView, and asks BluetoothPrompt to make sure
 * Bluetooth is on. When access is granted, scanCallback starts the scan: scales go through
 * BleManager and other devices through DeviceFacade, both feeding one DeviceListCallback.
 * selectedPosition decides how the Bluetooth and location flow resumes: at -1 it scans, and at
 * zero or more it binds. The static instance lets other code close the page, and onDestroy clears
 * the static scan state shared with DeviceFacade.
 */
package com.brirenia.elsadex.settings.devices.bind;

import android.content.Intent;
import android.os.Bundle;
import android.widget.ImageView;
import android.widget.ListView;

import com.alibaba.android.arouter.facade.annotation.Route;
import com.hb.devices.bo.HbBleDevice;
import com.brirenia.common.bean.SelroVikType;
import com.brirenia.control.customview.RippleView;
import com.brirenia.control.ui.BaseActivity;
import com.brirenia.elsadex.settings.R;

import app.clockdial.cloud.DeviceFacade;
import app.clockdial.cloud.DeviceHelper;
import app.clockdial.cloud.DeviceSettingsFacade;
import app.bluetooth.prompt.BluetoothPrompt;
import app.settings.adapter.DataBindingAdapter;
import app.devices.databinding.DeviceScanBinding;
import app.device.ui.listener.DeviceScanItemClickListener;
import app.log.Analytics;
import app.log.Logger;
import app.scale.util.ScaleDeviceUtils;
import app.scale2.BleManager;
import elsadex.devices.bind.pairing.DeviceListCallback;
import elsadex.devices.bind.pairing.DeviceScanPresenter;

/**
 * @des 扫描绑定页面
 */
@Route(path = "/device/scan")
public class DeviceScanActivity extends BaseActivity {

    /**
     * Set in onCreate. onDestroy clears it only if it still points to this activity, so a newer
     * page is not lost when an older one is destroyed.
     */
    public static DeviceScanActivity instance;
    public DeviceScanPresenter viewModel;
    public DataBindingAdapter<HbBleDevice> adapter;

    public RippleView rippleView;
    public ListView listView;

    /**
     * -1 means no device is chosen. bindCallback and onActivityResult test it to choose between
     * scanning again and binding the chosen entry.
     */
    public int selectedPosition = -1;

    public String deviceType;
    public int comeSource;
    public ImageView typeIcon;

    /**
     * Does nothing when no page is alive.
     */
    public static void closeInstance() {
        if(instance != null){
            instance.finish();
        }
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        instance = this;
        setTitle(getString(R.string.search_pariging));
        setTitleTextColor(R.color.color_cecece);

        // A missing source gives 0. A missing type leaves deviceType null, and the string
        // comparisons below then fall through to later branches.
        comeSource = getIntent().getIntExtra("key_come_source", 0);
        deviceType = getIntent().getStringExtra("key_scan_device_type");
        // The host's onReset runs the whole Bluetooth check again, so a retry from the not-found
        // dialog goes back through scanCallback.
        viewModel = new DeviceScanPresenter(this, new DeviceScanPresenter.ScanHost() {
            @Override
            public void onReset() {
                // Retry from the not-found dialog scans again.
                BluetoothPrompt.ensureBluetoothEnabled(DeviceScanActivity.this, scanCallback);
            }
        });
        ((DeviceScanBinding) binding).setViewModel(viewModel);

        rippleView = (RippleView) findViewById(R.id.activity_device_bind_rippleView);
        listView = (ListView) findViewById(R.id.activity_device_bind_listview);

        typeIcon = findViewById(R.id.activity_device_scan_type_icon);
        // The first matching check wins. A type that matches none of them, including null, gets
        // the square watch icon.
        if(SelroVikType.isWoLaiJump(deviceType)){
            typeIcon.setImageResource(R.drawable.ic_img_skip_device);
        } else if("GBF-2008-BF".equalsIgnoreCase(deviceType)) {
            typeIcon.setImageResource(R.drawable.ic_img_scales_device);
        } else if (SelroVikType.isEW4Device(deviceType) || "IW4".equalsIgnoreCase(deviceType)) {
            typeIcon.setImageResource(R.drawable.ic_img_watch_circle_device);
        } else if(SelroVikType.isIF1Device(deviceType)){
            typeIcon.setImageResource(R.drawable.ic_img_wristband_device);
        } else {
            typeIcon.setImageResource(R.drawable.ic_img_watch_square_device);
        }

        // The adapter wraps the presenter's deviceList itself, so entries the scan callback adds
        // are what the list shows, and bindCallback indexes that same list.
        adapter = new DataBindingAdapter<>(this, R.layout.item_device, viewModel.deviceList, 22);
        listView.setAdapter(adapter);
        listView.setOnItemClickListener(new DeviceScanItemClickListener(this));
        // The ripple stays idle until scanCallback.onGranted starts it.
        rippleView.setIsStart(false);
        DeviceSettingsFacade.applyDeviceSetting(deviceType, true);
        // If Bluetooth has to be enabled first, the flow continues in onActivityResult with
        // request code 1.
        BluetoothPrompt.ensureBluetoothEnabled(this, scanCallback);
    }

    public BluetoothPrompt.ResultCallback scanCallback = new BluetoothPrompt.ResultCallback() {
        @Override
        public void onGranted() {
            rippleView.setIsStart(true);
            DeviceScanPresenter presenter = viewModel;
            // Resetting hasDevices and raising isScanning before the scan starts makes the bound
            // views show the scanning state from a clean slate on every retry.
            presenter.hasDevices.set(false);
            presenter.isScanning.set(true);
            presenter.isScaleDevice = ScaleDeviceUtils.isScale(deviceType);
            // The callback is created once and reused on retries. onDestroy relies on this single
            // instance when it compares it with DeviceFacade.scanCallback and removes it from
            // BleManager.
            if (presenter.scanCallback == null) {
                presenter.scanCallback = new DeviceListCallback(presenter);
            }
            // Scales are found through the scale BLE manager, other devices through the device facade
            if (presenter.isScaleDevice) {
                presenter.titleText.set(presenter.activity.getString(R.string.stand_scale_not_move));
                presenter.messageText.set(presenter.activity.getString(R.string.put_scale_down));
                BleManager.startScan("", presenter.scanCallback);
            } else {
                presenter.titleText.set(presenter.activity.getString(R.string.auto_sacnning));
                presenter.messageText.set(presenter.activity.getString(R.string.please_take_it_near_the_phone));
                DeviceFacade.scanDevices(deviceType, presenter.scanCallback);
            }
        }
        @Override
        public void onDenied() {
            // Without Bluetooth the page has nothing to show, so it closes.
            finish();
        }
    };

    public BluetoothPrompt.ResultCallback bindCallback = new BluetoothPrompt.ResultCallback() {
        @Override
        public void onGranted() {
            // Guards against a bind request with no selection.
            if (selectedPosition < 0) {
                return;
            }
            // selectedPosition must still be a valid index into deviceList; an index at or past
            // its size throws IndexOutOfBoundsException.
            HbBleDevice device = viewModel.deviceList.get(selectedPosition);
            Intent intent = new Intent();
            intent.setClass(DeviceScanActivity.this, DeviceBindingActivity.class);
            // The device, the source and a first-step flag are handed on to DeviceBindingActivity.
            intent.putExtra("key_device", device);
            intent.putExtra("key_come_source",comeSource);
            intent.putExtra("FIRST_STEP_MEASURE", true);
            DeviceHelper.startActivity(DeviceScanActivity.this, intent);
        }
        @Override
        public void onDenied() {
        }
    };

    @Override
    public void onResume() {
        super.onResume();
        // This static flag is raised on every resume and lowered only in onDestroy.
        DeviceFacade.scanning = true;
        // The dialog reappears on resume only when the list is still empty and the presenter has
        // marked the scan as having found nothing.
        if(viewModel.deviceList.size()==0 && viewModel.noDevicesFound) {
            viewModel.showNotFoundDialog();
        }
    }

    @Override
    public void onDestroy() {
        // viewModel is set to null at the end of this block.
        if (viewModel != null) {
            viewModel.stopScanning();
            viewModel.stopScanning();
            viewModel.listener = null;
            // The shared static callback is cleared only if it is this page's callback, so a scan
            // owned by another screen keeps its callback.
            if (DeviceFacade.scanCallback == viewModel.scanCallback) {
                DeviceFacade.scanCallback = null;
            }
            BleManager.removeScanCallback(viewModel.scanCallback);
            viewModel=null;
        }
        if (instance == this) {
            instance = null;
        }
        scanCallback = null;
        bindCallback = null;
        DeviceFacade.scanning = false;
        log("onDestroy-----");
        super.onDestroy();
    }

    @Override
    public int getLayoutId() {
        return R.layout.activity_device_scan;
    }

    @Override
    public String getPageName() {
        return "设备绑定界面";
    }

    @Override
    public boolean useDataBinding(){
        return true;
    }

    @Override
    public void onActivityResult(final int requestCode, final int resultCode, final Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // Request code 1 is the Bluetooth-enable result. After it the location check runs, and it
        // resumes scanning or binding depending on selectedPosition.
        if (requestCode == 1) {
            //打开蓝牙
            if (BluetoothPrompt.isBluetoothEnabled()) {
                Logger.logInfo("用户选择：打开蓝牙", false);
                if (selectedPosition < 0) {
                    BluetoothPrompt.ensureLocationEnabled(this, scanCallback);
                } else {
                    BluetoothPrompt.ensureLocationEnabled(this, bindCallback);
                }
            }
            //拒绝打开蓝牙
            else {
                Logger.logInfo("用户选择：拒绝打开蓝牙", false);
                Analytics.logErrorCode(8002);
                // A refusal closes the page only when no device is chosen; with a selection the
                // list stays open.
                if (selectedPosition < 0) {
                    finish();
                }
            }
        }

        // Request code 2 repeats the location check with the same scan-or-bind choice.
        if (requestCode == 2) {
            if (selectedPosition < 0) {
                BluetoothPrompt.ensureLocationEnabled(this, scanCallback);
            } else {
                BluetoothPrompt.ensureLocationEnabled(this, bindCallback);
            }
        }
    }
}
