/*
 * Hosts a pager with a single InstalledFragment and blocks leaving the page while a dial is being
 * installed or replaced, or while ActivityRecordManager reports busy. On creation it sets up the
 * title bar and pager, registers an upgrade listener with AppSettings and registers itself as a
 * connection listener; onDestroy undoes both registrations and resets the static flags. Status
 * changes arrive through setStatus, which shows at most one tip dialog while the page is on top
 * and resumed.
 */
package com.brirenia.elsadex.settings.devices;

import android.app.AlertDialog;
import android.os.Bundle;
import android.view.View;

import com.hb.devices.downfile.UpgradeListener;
import com.brirenia.control.customview.MyFragmentPagerAdapter;
import com.brirenia.control.ui.BaseActivity;
import com.brirenia.elsadex.settings.R;
import com.brirenia.elsadex.settings.databinding.ActivityMyDialCustomBinding;
import com.brirenia.elsadex.settings.fragment.InstalledFragment;

import app.sdk.core.callback.ConnectListener;
import lib.device.core.bind.ActivityRecordManager;
import lib.data.core.manager.AppSettings;
import app.dial.core.manager.DialManager;
import app.dialog.DialogFactory;
import app.log.Logger;
import lib.app.common.util.ChartDataUtils;
import lib.app.common.util.OnSingleClickListener;
import app.bluetooth.prompt.ToastUtils;
import core.platform.connect.activity.tracker.ConnectionHelper;

import java.util.ArrayList;

public class NewCustomDialActivity extends BaseActivity implements ConnectListener {
    private ActivityMyDialCustomBinding binding;
    private DialogFactory tipDialog;
    private String dialogMessage;
    /**
     * Static, so every instance and other classes share it; the title bar back button reads it and
     * onDestroy clears it.
     */
    public static boolean replacingDial;
    private UpgradeListener upgradeListener;
    /**
     * Static flag for the disconnect tip dialog: set after showing it, cleared by its button and
     * in onDestroy, read by setStatus so dialogs do not stack.
     */
    public static boolean dialogShowing;
    /**
     * True only between onResume and onPause, so the dialog is offered only while this page is in
     * the foreground.
     */
    private boolean resumed;

    @Override
    public boolean useDataBinding() {
        return true;
    }

    @Override
    public String getPageName() {
        return null;
    }

    @Override
    public int getLayoutId() {
        return R.layout.activity_my_dial_custom;
    }

    @Override
    public void onBackPressed() {
        // The system back key checks DialManager.isInstalling, whereas the title bar button checks
        // the static replacingDial flag; both also wait while ActivityRecordManager is busy.
        if (DialManager.isInstalling() || ActivityRecordManager.isBusy()) {
            ToastUtils.show(this, getString(R.string.dial_replaceing_tips));
        } else {
            super.onBackPressed();
        }
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        if (viewDataBinding != null) {
            binding = ((ActivityMyDialCustomBinding) viewDataBinding);
        }
        // initPager dereferences binding, so this order relies on useDataBinding returning true.
        initView();
        registerConnectListener();
    }

    private void initView() {
        initTitleBar();
        initPager();
    }

    private void registerConnectListener() {
        ActivityRecordManager.addConnectListener(this);
    }

    private void initTitleBar() {
        setTitle(getString(R.string.device_custom_dial));
        setLeftClickListener(new OnSingleClickListener() {
            @Override
            public void onSingleClick() {
                if (replacingDial || ActivityRecordManager.isBusy()) {
                    ToastUtils.show(NewCustomDialActivity.this, getString(R.string.dial_replaceing_tips));
                } else {
                    finish();
                }
            }
        });
    }

    private void initPager() {
        ArrayList<androidx.fragment.app.Fragment> fragments = new ArrayList<>();
        InstalledFragment installedFragment = new InstalledFragment(false);
        fragments.add(installedFragment);

        binding.myDialPager.setOffscreenPageLimit(2);
        MyFragmentPagerAdapter fragmentPagerAdapter = new MyFragmentPagerAdapter(getSupportFragmentManager(), fragments, null);
        binding.myDialPager.setAdapter(fragmentPagerAdapter);
        // Kept in a field so onDestroy can remove this same object from AppSettings.
        upgradeListener = new UpgradeListener() {
            @Override
            public void onProgress(int progress) {

            }

            @Override
            public void onStart() {

            }

            @Override
            public void onSuccess() {

            }

            @Override
            public void onFailed(int code) {

            }

            @Override
            public void onFileError() {

            }

            @Override
            public void onCanceled() {

            }
        };
        AppSettings.addUpgradeListener(upgradeListener);

    }

    @Override
    public void onDestroy() {
        super.onDestroy();
        if (tipDialog != null && tipDialog.isShowing()) {
            tipDialog.dismiss();
        }
        if (upgradeListener != null) {
            AppSettings.removeUpgradeListener(upgradeListener);
        }
        // Both flags are static and would otherwise carry over to the next instance, blocking its
        // back button or suppressing its dialog.
        replacingDial = false;
        ActivityRecordManager.removeConnectListener(this);
        dialogShowing = false;
    }

    @Override
    public void onPause() {
        super.onPause();
        resumed = false;
    }

    @Override
    public void onResume() {
        super.onResume();
        resumed = true;
    }

    @Override
    public void setStatus(int status) {
        // Status 7000 does nothing; any other value is logged as a disconnect and sets the
        // disconnect message.
        if (status == 7000) {

        } else {
            Logger.log(TAG, "设备断开连接了");
            dialogMessage = getString(R.string.device_disconnect_then_tips);
            if (ChartDataUtils.isTopActivity(NewCustomDialActivity.class) && resumed) {
                /**
                 * 如果已经显示了提示框，就不显示
                 */
                if (!dialogShowing) {
                    showTipDialog();

                }
            }
        }
    }

    private void showTipDialog() {
        // A dialog that is already showing is left alone instead of being replaced.
        AlertDialog temp = tipDialog;
        if (temp != null && temp.isShowing()) {
            return;
        }
        // A dialog is built only for the Bluetooth-off or disconnect message; setStatus always
        // sets the disconnect one.
        if (getString(R.string.please_open_ble).equals(dialogMessage)
                || getString(R.string.device_disconnect_then_tips).equals(dialogMessage)) {
            tipDialog = DialogFactory.create(this, dialogMessage, getString(R.string.get_it), new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    // Clears the field, finishes the connection activities tracked by
                    // ConnectionHelper and this page, then lowers the static flag.
                    tipDialog = null;
                    ConnectionHelper.finishAll();
                    NewCustomDialActivity.this.finish();
                    dialogShowing = false;
                }
            });

        }
        // dialogShowing becomes true only when show is actually called on a live activity.
        if (!NewCustomDialActivity.this.isFinishing()) {
            tipDialog.show();
            dialogShowing = true;
        }
    }
}
