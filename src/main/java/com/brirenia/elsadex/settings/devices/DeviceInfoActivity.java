/*
 * Hosts the device information fragment under a title made of the device name and a masked MAC,
 * and closes device pages when a connection report comes in. A static list tracks the activities
 * to close together. onCreate resets that list with this activity, and onDestroy clears it and
 * sets it to null. The activity registers as a connect listener on creation and removes itself on
 * destroy. report finishes every listed activity, and itself, for any state other than the one it
 * ignores.
 */
package com.brirenia.elsadex.settings.devices;

import android.app.Activity;
import android.os.Bundle;

import androidx.fragment.app.FragmentManager;
import androidx.fragment.app.FragmentTransaction;

import com.hb.devices.bo.DeviceBaseInfo;
import com.brirenia.control.ui.BaseActivity;
import com.brirenia.elsadex.settings.R;

import app.callback.IntReporter;
import app.log.Logger;
import app.bluetooth.prompt.StringUtils;
import app.devices.databinding.DeviceSettingsBinding;
import app.device.info.DeviceInfoFragment;
import app.clockdial.cloud.DeviceFacade;
import app.clockdial.cloud.DeviceSettingsFacade;

import java.util.ArrayList;
import java.util.List;

public class DeviceInfoActivity extends BaseActivity implements IntReporter {
    /**
     * Shared across instances. It is null until addActivity or onCreate creates it, and null again
     * after onDestroy.
     */
    public static List<Activity> activities;
    public DeviceBaseInfo deviceInfo;

    @Override
    public String getPageName() {
        return "\u8bbe\u5907\u4fe1\u606f";
    }

    @Override
    public boolean useDataBinding() {
        return false;
    }

    public static void addActivity(Activity activity) {
        // Created lazily so callers can add an activity before any instance exists; null
        // activities are skipped.
        if (activities == null) {
            activities = new ArrayList();
        }
        if (activity != null) {
            activities.add(activity);
        }
    }

    public static void removeActivity(Activity activity) {
        if (activity != null) {
            List<Activity> list = activities;
            if (list != null && list.size() != 0) {
                activities.remove(activity);
            }
        }
    }

    public static void finishAll() {
        List<Activity> list = activities;
        if (list != null) {
            // Finishes each entry but leaves it in the list; onDestroy clears the list.
            for (Activity activity : list) {
                if (activity != null) {
                    activity.finish();
                }
            }
        }
    }

    @Override
    public int getLayoutId() {
        return R.layout.activity_devices_info_empty;
    }

    @Override
    public void onCreate(Bundle bundle) {
        super.onCreate(bundle);
        DeviceFacade.addConnectListener(this);
        // Starts a fresh list on every creation, dropping earlier entries, and then adds this
        // activity.
        activities = new ArrayList();
        addActivity(this);
        this.deviceInfo = DeviceSettingsFacade.getBaseInfo();
        StringBuilder sb = new StringBuilder();
        sb.append(this.deviceInfo.d_name);
        sb.append(" ");
        // The title is the device name, one space, then the MAC as returned by maskMacAddress with
        // argument 4.
        sb.append(StringUtils.maskMacAddress(this.deviceInfo.d_mac, 4));
        setTitle(sb.toString());
        setTitleTextColor(R.color.color_e4e4e4);
        DeviceInfoFragment deviceInfoFragment = new DeviceInfoFragment();
        deviceInfoFragment.defaultSwitchState = false;
        DeviceSettingsBinding fragmentBinding = deviceInfoFragment.binding;
        // The switch default is set on the field, while the enabled flag is set only if the
        // fragment already has a binding at this point.
        if (fragmentBinding != null) {
            fragmentBinding.setEnabledFlag(Boolean.valueOf(false));
        }
        FragmentManager supportFragmentManager = getSupportFragmentManager();
        FragmentTransaction transaction = supportFragmentManager.beginTransaction();
        transaction.replace(R.id.fl_device_info, deviceInfoFragment);
        transaction.commit();
    }

    @Override
    public void onDestroy() {
        DeviceFacade.removeConnectListener(this);
        List<Activity> list = activities;
        if (list != null) {
            list.clear();
            // Set to null so that a later addActivity builds a new list.
            activities = null;
        }
        runSafelyOnUiThread();
        super.onDestroy();
    }

    @Override
    public void onResume() {
        super.onResume();
    }

    // Any state other than 7000 closes all device pages
    @Override
    public void report(int state) {
        if (state != 7000) {
            Logger.logInfo("设备断开连接了，关闭设备详情页", false);
            finishAll();
            // Also finishes itself, whether or not it was still in the list.
            finish();
        }
    }
}
