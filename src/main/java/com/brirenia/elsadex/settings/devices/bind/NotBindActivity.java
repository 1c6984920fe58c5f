/*
 * Landing screen shown when no device is bound. It sends the user to ChooseDeviceActivity, or
 * through ARouter to the main activity, and scanCallback opens DeviceScanActivity once the
 * Bluetooth and location checks pass. Touch is locked before each navigation and unlocked in
 * onResume.
 */
package com.brirenia.elsadex.settings.devices.bind;

import android.content.Intent;
import android.os.Bundle;
import android.view.View;


import com.alibaba.android.arouter.launcher.ARouter;
import com.brirenia.control.ui.BaseActivity;
import com.brirenia.elsadex.settings.R;

import app.clockdial.cloud.DeviceHelper;
import app.account.AccountManager;
import app.bluetooth.prompt.BluetoothPrompt;
import app.log.Analytics;
import app.log.Logger;

/**
 * @desc 无设备绑定页面
 */
public class NotBindActivity extends BaseActivity {
    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_not_bind);
    }

    public void gotoBindDevice(View view) {
        DeviceHelper.startActivity(this, ChooseDeviceActivity.class);
    }

    public void gotoMainActivity(View view) {
        // Locking touch blocks a second tap from starting a second navigation; onResume unlocks it
        // if the user comes back.
        setTouchLocked(true);
        ARouter.getInstance().build("/app/MainActivity").withTransition(R.anim.move_right_in_activity, R.anim.move_left_out_activity).navigation(this);
        // Finishing keeps this screen out of the back stack behind the main activity.
        finish();
    }

    public BluetoothPrompt.ResultCallback scanCallback = new BluetoothPrompt.ResultCallback() {
        @Override
        public void onGranted() {
            setTouchLocked(true);
            Bundle bundle = new Bundle();
            // The bundle has no entries, so no device type or source is set here.
            DeviceHelper.startActivity(NotBindActivity.this, DeviceScanActivity.class, false, bundle);
        }
        @Override
        public void onDenied() {
        }
    };

    @Override
    public String getPageName() {
        return "";
    }

    @Override
    public void onDestroy() {
        scanCallback = null;
        super.onDestroy();
    }
    @Override
    public void onResume() {
        super.onResume();
        // Releases the lock set before navigating away.
        setTouchLocked(false);
    }

    @Override
    public void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode,resultCode,data);
        // Once Bluetooth is on, the location check runs and then scanCallback. A refusal is only
        // logged, and the user stays on this screen.
        if (requestCode == 1) {
            //打开蓝牙
            if (BluetoothPrompt.isBluetoothEnabled()) {
                Logger.logInfo("用户选择：打开蓝牙", false);
                BluetoothPrompt.ensureLocationEnabled(this, scanCallback);
            }
            //拒绝打开蓝牙
            else {
                Logger.logInfo("用户选择：拒绝打开蓝牙", false);
                Analytics.logErrorCode(8002);
            }
        }

        if (requestCode == 2) {
            // Request code 2 repeats the location check and then goes on to the scan.
            BluetoothPrompt.ensureLocationEnabled(this, scanCallback);
        }
    }

    @Override
    public void onBackPressed() {
        // Leaving this screen resets the account state and then ends the whole process instead of
        // returning to an earlier page.
        super.onBackPressed();
        AccountManager.getInstance().reset();
        System.exit(0);
        android.os.Process.killProcess(android.os.Process.myPid());
    }
}
