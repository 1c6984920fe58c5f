/*
 * Displays the QR scan result page: useDataBinding returns true, so BaseActivity inflates
 * activity_qr_scan_result through data binding, and onCreate adds the title.
 */
package com.brirenia.elsadex.settings.devices.bind;

import android.os.Bundle;

import com.brirenia.control.ui.BaseActivity;
import com.brirenia.elsadex.settings.R;

import app.devices.databinding.QrScanResultBinding;

public class QRScanResultActivity extends BaseActivity {

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        if (binding != null) {
            QrScanResultBinding dataBinding = (QrScanResultBinding) binding;
        }
        setTitle(getString(R.string.qr_scan_result));
    }

    @Override
    public int getLayoutId() {
        return R.layout.activity_qr_scan_result;
    }

    @Override
    public String getPageName() {
        return null;
    }

    @Override
    public boolean useDataBinding() {
        return true;
    }

}
