/*
 * A deprecated QR pairing screen that only sets up its view: the title and, when a device_type
 * extra is supplied, a right-hand title action wired to a ScanCallback built on this activity. It
 * hides the torch image and resets the IW1 device settings each time it is created. Its lifecycle
 * overrides only call through to the base class.
 */
package com.brirenia.elsadex.settings.devices.bind;

import android.os.Bundle;
import android.text.TextUtils;
import android.view.MotionEvent;
import android.view.View;

import com.brirenia.control.ui.BaseActivity;
import com.brirenia.elsadex.settings.R;

import app.clockdial.cloud.DeviceSettingsFacade;
import app.device.ui.listener.ScanCallback;
import app.devices.databinding.CaptureBinding;

@Deprecated
public class DevicePairingActivity extends BaseActivity {
    public CaptureBinding pairingBinding;
    public String deviceType = "";

    @Override
    public boolean useDataBinding() {
        return true;
    }

    @Override
    public int getLayoutId() {
        return R.layout.activity_device_pairing;
    }

    @Override
    public String getPageName() {
        return null;
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // The base class supplies the binding because useDataBinding returns true; the torch image
        // access below relies on pairingBinding being set.
        if (binding != null) {
            pairingBinding = (CaptureBinding) binding;
        }
        Bundle extras = getIntent().getExtras();
        if (extras != null && extras.containsKey("device_type")) {
            deviceType = extras.getString("device_type");
        }


        setTitle(getString(R.string.qr_parigng));

        // With no device type, no title action is configured; the listener is attached only when
        // the base class created a title layout.
        if (!TextUtils.isEmpty(deviceType)) {
            setTitleRightText(getString(R.string.search_device));
            setTitleRightColor(R.color.tab_enable);
            ScanCallback scanCallback = new ScanCallback(this);

            if (this.titleLayout != null) {
                this.titleLayout.setRightTextClickListener(scanCallback);
            }
        }

        pairingBinding.torchImage.setVisibility(View.INVISIBLE);

        // The reset always targets IW1, whatever deviceType holds.
        DeviceSettingsFacade.resetDevice("IW1");

    }

    @Override
    public void onDestroy() {
        super.onDestroy();
    }

    @Override
    public void onPause() {
        super.onPause();
    }

    @Override
    public boolean onTouchEvent(MotionEvent event) {
        return super.onTouchEvent(event);
    }

    @Override
    public void onResume() {
        super.onResume();
    }
}
