/*
 * Hosts DownloadedDialFragment in fl_download_dial and shows a disconnect dialog when the device
 * connection reports a state other than 7000. If the fragment manager already holds a fragment in
 * that container, for example after the activity is recreated, that fragment is reused and no
 * second copy is added. The resumed flag and NewDialActivity's shared disconnectDialogShown flag
 * limit the dialog to one visible dial screen.
 */
package com.brirenia.elsadex.settings.devices;

import android.os.Bundle;

import androidx.fragment.app.FragmentManager;
import androidx.fragment.app.FragmentTransaction;

import com.brirenia.control.ui.BaseActivity;
import com.brirenia.elsadex.settings.R;

import app.dialog.DialogFactory;
import app.log.Logger;
import app.bluetooth.prompt.CommonUtil;
import app.dial.market.DownloadedDialFragment;
import app.device.callback3.DownloadDialCloseClickListener;
import app.callback.IntReporter;
import app.clockdial.cloud.DeviceFacade;

public class DownloadDialActivity extends BaseActivity implements IntReporter {

    public DownloadedDialFragment dialFragment;
    /**
     * Message text for the disconnect dialog, set in report.
     */
    public String disconnectTips;

    public DialogFactory disconnectDialog;
    /**
     * True between onResume and onPause; report only shows the dialog while this page is in front.
     */
    public boolean resumed;

    @Override
    public int getLayoutId() {
        return R.layout.activity_download_dial;
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);

        // Registered first in onCreate and removed in onDestroy.
        DeviceFacade.addConnectListener(this);

        getIntent();

        setTitle(getString(R.string.downloaded));

        FragmentManager mFragmentManager = getSupportFragmentManager();
        // The field is null on every fresh instance, so this lookup only finds a fragment the
        // framework restored into the container.
        if(dialFragment == null)
            dialFragment = (DownloadedDialFragment) mFragmentManager.findFragmentById(R.id.fl_download_dial);

        if(dialFragment == null) {
            dialFragment = new DownloadedDialFragment();
            FragmentTransaction transaction = mFragmentManager.beginTransaction();
            transaction.add(R.id.fl_download_dial, dialFragment);
            // commit schedules the add, so the fragment is attached a little after onCreate
            // returns.
            transaction.commit();
        }
    }

    @Override
    public String getPageName() {
        return null;
    }

    @Override
    public void report(int state) {
        // Any state other than 7000 is handled as a disconnect.
        if (state != 7000) {
            Logger.logInfoWithTag(TAG,"设备断开连接了",false);
            disconnectTips = getString(R.string.device_disconnect_then_tips);

            // No dialog when another activity is on top, when this page is paused, or when another
            // dial screen has already shown one.
            if (!CommonUtil.isAppTopActivity(DownloadDialActivity.class) || !resumed ||
                    NewDialActivity.disconnectDialogShown) {
                return;
            }
            if (disconnectDialog != null && disconnectDialog.isShowing()) {
                return;
            }
            // disconnectTips was just set to device_disconnect_then_tips, so this check matches on
            // every pass through this method.
            if (getString(R.string.please_open_ble).equals(disconnectTips)
                    || getString(R.string.device_disconnect_then_tips).equals(disconnectTips)) {
                disconnectDialog = DialogFactory.create(this, disconnectTips,
                        getString(R.string.get_it),
                        new DownloadDialCloseClickListener(this));
            }
            if (isFinishing()) {
                return;
            }
            disconnectDialog.show();
            // The shared flag makes the other dial screens skip their own dialog until
            // NewDialActivity clears it.
            NewDialActivity.disconnectDialogShown = true;
        }
    }

    @Override
    public void onDestroy() {
        super.onDestroy();
        // Dismissing a dialog that is still showing keeps its window from outliving the activity.
        if (disconnectDialog != null && disconnectDialog.isShowing()) {
            disconnectDialog.dismiss();
        }
        DeviceFacade.removeConnectListener(this);
    }

    @Override
    public void onResume() {
        super.onResume();
        this.resumed = true;
    }

    @Override
    public void onPause() {
        super.onPause();
        this.resumed = false;
    }
}
