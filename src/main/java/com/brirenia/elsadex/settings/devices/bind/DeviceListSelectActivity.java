/*
 * Offers a fixed set of watch types to bind manually. Each handler passes its type to
 * startBinding, which opens DeviceBindingActivity with come source 2, the findAndBind branch
 * there. It then closes DeviceScanActivity's open instance and this screen. The static instance is
 * set in onCreate and cleared in onDestroy.
 */
package com.brirenia.elsadex.settings.devices.bind;

import android.content.Intent;
import android.os.Bundle;
import android.view.View;

import com.hb.devices.bo.HbBleDevice;
import com.brirenia.control.ui.BaseActivity;
import com.brirenia.elsadex.settings.R;

import app.clockdial.cloud.DeviceHelper;

public class DeviceListSelectActivity extends BaseActivity {
    public static DeviceListSelectActivity instance;

    @Override
    public int getLayoutId() {
        return R.layout.activity_device_list_select;
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        instance = this;
        setTitle(getString(R.string.manual_addition));
    }

    public final void startBinding(String deviceType) {
        // The device carries only its type; no address is set here.
        HbBleDevice device = new HbBleDevice();
        device.setDeviceType(deviceType);
        Intent intent = new Intent();
        intent.setClass(this, DeviceBindingActivity.class);
        intent.putExtra("key_device", device);
        intent.putExtra("key_come_source", 2);
        DeviceHelper.startActivity(this, intent);
        DeviceScanActivity.closeInstance();
        finish();
    }

    /**
     * These handlers have the public void name(View) shape that Android layout onClick attributes
     * call; the view argument is unused.
     */
    public void autoBind216(View view) {
        startBinding("ID216");
    }

    /**
     * auto connect to ID205L and start bind
     */
    public void autoBind205L(View view) {
        startBinding("ID205L");
    }

    /**
     * auto bind 205S
     */
    public void autoBind205s(View view) {
        startBinding("ID205S");
    }


    /**
     * auto bind 215G
     */
    public void autoBind215G(View view) {
        startBinding("ID215G");
    }

    @Override
    public void onDestroy() {
        instance = null;
        super.onDestroy();
    }

    @Override
    public String getPageName() {
        return null;
    }
}
