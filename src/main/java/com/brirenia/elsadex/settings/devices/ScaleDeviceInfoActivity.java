/*
 * Shows a bound scale's details and routes taps to its setting pages, unbinding and firmware
 * upgrade. The details are a name built from the MAC suffix, the firmware version, the MAC and the
 * battery level. onCreate fills the views, picks either a configured local upgrade or an online
 * OTA check, and builds the PairListener that unbind results go to. Battery level lives in
 * deviceInfo.energe: it is seeded from MMKV, updated by VoltageEvent, and both devicesUpgrade and
 * startUpgrade need it to be at least 50. The online upgrade runs devicesUpgrade, then the
 * Bluetooth check in otaCallback, then a cached or freshly fetched OTA result, showUpgradeDialog,
 * and finally startUpgrade, which opens ScaleDeviceUpgradeActivity.
 */
package com.brirenia.elsadex.settings.devices;

import android.app.Activity;
import android.content.Intent;
import android.os.Bundle;
import android.text.Html;
import android.text.TextUtils;
import android.view.Gravity;
import android.view.View;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.ProgressBar;
import android.widget.TextView;

import com.hb.devices.bo.DeviceBaseInfo;
import com.hb.devices.bo.HbBleDevice;
import com.hb.devices.cache.DeviceCache;
import com.hb.devices.event.RefreshConfigEvent;
import com.brirenia.common.bean.SelroVikType;
import com.brirenia.common.file.FileUtil;
import com.brirenia.common.net.response.OTAUpdateResult;
import com.brirenia.control.customview.DeviceDialogUtils;
import com.brirenia.control.ui.BaseActivity;
import com.brirenia.elsadex.settings.R;
import com.brirenia.elsadex.settings.account.activity.AppLanguageActivity;
import com.brirenia.elsadex.settings.customview.ListItemView;
import com.tencent.mmkv.MMKV;

import app.dialog.DialogFactory;
import app.log.Logger;
import app.bluetooth.prompt.BluetoothPrompt;
import app.bluetooth.prompt.CommonUtil;
import app.bluetooth.prompt.StringUtils;
import app.bluetooth.prompt.ToastUtils;
import app.popup.listener.BindCancelCallback;
import app.popup.listener.BindResetCallback;
import app.device.util.CommonUtils;
import app.device.callback3.ScaleDialogDismissListener;
import app.device.callback3.ScaleOtaResultCallback;
import app.device.callback3.ScaleOtaRetryClickListener;
import app.device.callback3.ScaleOtaUpdateClickListener;
import app.devices.databinding.SettingsItemBinding;
import app.callback.IntReporter;
import app.callback.PairListener;
import app.device.enums.FunctionSwitch;
import app.settings.dial.DialSettings;
import app.device.api2.DeviceOperator;
import app.device.api2.DeviceController;
import app.scale.cache.ScaleDeviceCache;
import app.event.scale.model.RecoveryEvent;
import app.scale.event.VoltageEvent;
import app.clockdial.cloud.DeviceHelper;
import app.scale2.ScaleManager;
import app.scale2.BleManager;
import app.util.AppUtils;
import ext.kit.upgrade.local.LocalUpgradeFiles;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;

import org.greenrobot.eventbus.EventBus;
import org.greenrobot.eventbus.Subscribe;
import org.greenrobot.eventbus.ThreadMode;

public class ScaleDeviceInfoActivity extends BaseActivity implements IntReporter {
    /**
     * Keyed by device MAC. A true entry means the online update check has already been started for
     * that device in this process, so reopening the page only shows the cached OTA result. The map
     * is static, so it outlives each activity instance.
     */
    public static HashMap<String, Boolean> updateQueried = new HashMap<>();
    public TextView nameText;
    public TextView versionText;
    public TextView macText;
    public TextView energyText;
    public ImageView deviceImage;
    public Button unbindButton;
    public ProgressBar energyBar;
    public DeviceBaseInfo deviceInfo;
    public SettingsItemBinding presenter;
    public ListItemView upgradeItem;

    /**
     * Stops a second unbind confirmation from opening while one is showing; both dialog buttons
     * set it back to false.
     */
    public boolean unpairing = false;
    /**
     * Set true in onCreate only when local upgrade is configured and a local firmware file exists.
     * updateUpgradeItem resets it to false, and startUpgrade passes it on as key_local_upgrade.
     */
    public boolean localUpgrade = false;
    public DialSettings deviceConfig;
    public PairListener connectCallback;
    /**
     * Rebuilt in each onCreate with only the new instance, then cleared and nulled in onDestroy;
     * finishAll walks it.
     */
    public static List<Activity> activities;
    /**
     * Holds the last dialog built by showUpgradeDialog.
     */
    public DialogFactory dialog;

    /**
     * Runs after BluetoothPrompt.ensureBluetoothEnabled from devicesUpgrade. With no network it
     * only shows a toast. Otherwise a cached result is shown at once, or queryUpdate is called
     * with needShow true so the fetch result can be shown. A denial does nothing.
     */
    public BluetoothPrompt.ResultCallback otaCallback = new BluetoothPrompt.ResultCallback() {
        @Override
        public void onGranted() {
            if (!CommonUtil.isNetworkAvailable(ScaleDeviceInfoActivity.this)) {
                ToastUtils.show(ScaleDeviceInfoActivity.this, getString(R.string.netword_not_connected));
            } else {
                OTAUpdateResult otaUpdateResult = ScaleDeviceCache.getOtaUpgradeInfo();
                // A result with no description for the current language counts as missing, because
                // the dialog body is built from getDesByLan().
                if (otaUpdateResult == null || TextUtils.isEmpty(otaUpdateResult.getDesByLan())) {
                    Logger.logInfo("需要重新去查询更新...", false);
                    queryUpdate(ScaleDeviceInfoActivity.this, true);
                } else {
                    showUpgradeDialog(ScaleDeviceInfoActivity.this, otaUpdateResult);
                }
            }
        }

        @Override
        public void onDenied() {}
    };

    /**
     * Marks the upgrade row from an OTA result and always clears localUpgrade. A newer fwVer shows
     * its formatted version with a red point; for example, an OTA value of 105 against installed
     * firmware 104. A null or not-newer result leaves the row blank with no point.
     */
    public final void updateUpgradeItem(OTAUpdateResult otaUpdateResult) {
        localUpgrade = false;
        if (otaUpdateResult == null || isLatestVersion(otaUpdateResult)) {
            upgradeItem.setItemDesc("");
            upgradeItem.setItemShowPoint(false);
        } else {
            upgradeItem.setItemDesc(StringUtils.formatVersion(otaUpdateResult.fwVer));
            upgradeItem.setItemShowPoint(true);
            upgradeItem.setItemShowPointColor(R.drawable.point_red_bg);
        }
    }

    @Override
    public int getLayoutId() {
        return R.layout.activity_scale_devices_info;
    }

    @Override
    public boolean useDataBinding() {
        return true;
    }

    @Override
    public String getPageName() {
        return null;
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // EventBus throws when the same subscriber is registered twice, so registration is
        // guarded. Registering routes VoltageEvent, RecoveryEvent and RefreshConfigEvent to the
        // MAIN-thread handlers below.
        if(!EventBus.getDefault().isRegistered(this)){
            EventBus.getDefault().register(this);
        }
        // Registers this page as an IntReporter, so connection state changes reach report().
        BleManager.addConnectListener(this);
        DeviceOperator deviceOperator = ScaleManager.deviceCallback;
        if (deviceOperator != null) {
            deviceOperator.release();
        }
        // The list is replaced, not appended to, so finishAll only reaches the newest instance.
        activities = new ArrayList<>();
        activities.add(this);
        nameText = findViewById(R.id.activity_devices_info_name_tv);
        versionText = findViewById(R.id.activity_devices_info_version_tv);
        macText = findViewById(R.id.activity_devices_info_mac_tv);
        energyText = findViewById(R.id.activity_devices_info_energe_tv);
        unbindButton = findViewById(R.id.activity_devices_info_unbind_btn);
        energyBar = findViewById(R.id.activity_devices_info_energe_bar);
        upgradeItem=findViewById(R.id.devices_info_item_upgrade_item);
        deviceImage = findViewById(R.id.activity_devices_info_device_img);
        // The d_mac, firmwareVersion, deviceType and energe fields read here are used throughout
        // the page.
        deviceInfo = CommonUtils.getDeviceInfo();
        presenter = (SettingsItemBinding) this.binding;
        // Fall back to a default state when no provider is available
        DeviceController stateProvider = ScaleManager.deviceDelegate;
        DialSettings state;
        if (stateProvider != null) {
            state = stateProvider.getDeviceState();
        } else {
            state = app.settings.dial.DefaultDialSettings.getInstance();
        }
        // Kept for devicesNotify and also bound to the layout. It may be the default settings
        // object when ScaleManager has no delegate.
        deviceConfig = state;
        presenter.setState(state);
        // The same name, with the last four characters of the MAC as its suffix, is used for both
        // the title and the name label.
        String deviceName = "GBF-2008-BF " + StringUtils.lastChars(deviceInfo.d_mac, 4);
        setTitle(deviceName);
        setTitleTextColor(R.color.color_e4e4e4);
        deviceImage.setImageResource(CommonUtil.deviceImageRes(deviceInfo.deviceType));
        nameText.setText(deviceName);
        versionText.setText(StringUtils.formatVersion(deviceInfo.firmwareVersion));
        AppUtils.appendAndShow(new StringBuilder(getString(R.string.mac)).append("  "), deviceInfo.d_mac, macText);
        // The cached battery string is read under the cache prefix and parsed into energe.
        // refreshEnergy in onResume then shows it, before any VoltageEvent arrives.
        String battery = MMKV.defaultMMKV().getString(ScaleDeviceCache.getCachePrefix() + "bind_device_battery", "");
        deviceInfo.energe = StringUtils.parseIntOrZero("" + battery);
        unbindButton.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                if (!unpairing) {
                    unpairing = true;
                    deviceInfo.d_type.equals("IW1");
                    DeviceDialogUtils.showConfirm(ScaleDeviceInfoActivity.this, getString(R.string.force_unpair_msg), getString(R.string.cancel), new BindCancelCallback() {

                        @Override
                        public void onCancel() {
                            unpairing = false;
                        }

                    }, getString(R.string.submit), new BindResetCallback() {
                        @Override
                        public void onReset() {
                            // The flag is cleared before unbinding so the button works again. The
                            // unbind result comes back through connectCallback.accept.
                            unpairing = false;
                            runIfNotFinishing();
                            BleManager.unbind(connectCallback);
                        }
                    });
                }
            }
        });
        if (!EventBus.getDefault().isRegistered(this)) {
            EventBus.getDefault().register(this);
        }

        // Local upgrade needs three things: the config property "localUpgrade" equal to "1"
        // (ignoring case), the property non-empty, and a non-empty local firmware entry for the
        // bound device type. Otherwise the online path below runs.
        String localUpgradeType = FileUtil.getCfgProperty("localUpgrade");
        if (!StringUtils.isEmptyString(localUpgradeType) && !StringUtils.isEmptyString(LocalUpgradeFiles.getLocalFirmware(DeviceCache.getBindDeviceType()))
                && localUpgradeType.equalsIgnoreCase("1")) {
            Logger.logInfoWithTag("【Scale】ScaleDevice", "【注意】可以进行本地升级!:", true);
            localUpgrade = true;
            upgradeItem.setItemDesc("Local upgrade");
            upgradeItem.setItemShowPoint(true);
            upgradeItem.setItemShowPointColor(R.drawable.point_red_bg);
        } else {
            // The cached OTA status is shown first, so the row is filled even when no fetch
            // follows.
            updateUpgradeItem(ScaleDeviceCache.getOtaUpgradeInfo());
            // 只有第一次进入页面的时候，读取数据了
            if (!updateQueried.containsKey(deviceInfo.d_mac) || !updateQueried.get(deviceInfo.d_mac)) {
                Logger.logInfoWithTag("【Scale】ScaleDevice", "需要重新去查询更新...", true);
                // The MAC is marked before the fetch returns, so a failed fetch is not retried by
                // reopening the page. Tapping upgrade still fetches again through otaCallback and
                // queryUpdate.
                updateQueried.put(deviceInfo.d_mac, true);
                // The false second argument is the same flag queryUpdate passes as needShow.
                ScaleDeviceCache.fetchOtaUpdate(ScaleDeviceCache.getBindMac(), new ScaleOtaResultCallback(ScaleDeviceInfoActivity.this,false));
            }
        }

        // Created once per instance and shared by unbind and factory recovery. A result of 1
        // finishes AllDeviceActivity and this page; any other result leaves both open.
        if (connectCallback == null) {
            connectCallback = new PairListener() {

                @Override
                public void accept(int result, String msg) {

                    if (result == 1) {
                        AllDeviceActivity.finishInstance();
                        runSafelyOnUiThread();
                        finish();
                    } else {
                        runSafelyOnUiThread();
                    }
                }
            };
        }

    }


    /**
     * Static entry point for code that holds the activity, such as the OTA result callbacks; it
     * only delegates to updateUpgradeItem.
     */
    public static void refreshUpgradeItem(ScaleDeviceInfoActivity activity, OTAUpdateResult updateResult){
        activity.updateUpgradeItem(updateResult);
    }
    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onDeviceSettingChanged(RefreshConfigEvent configEvent) {
        Logger.logInfo("onDeviceSettingChanged", false);
    }

    @Override
    public void onDestroy() {
        // otaCallback is dropped, the page is unsubscribed from events and connection reports, and
        // the shared activities list is emptied and nulled, which makes finishAll a no-op.
        otaCallback = null;
        EventBus.getDefault().unregister(this);
        BleManager.removeConnectListener(this);
        if (null != activities) {
            activities.clear();
            activities = null;
        }
        EventBus.getDefault().unregister(this);
        runSafelyOnUiThread();
        super.onDestroy();
    }

    /**
     * Opens a setting page chosen by the tapped view's id. The recover item instead asks for
     * confirmation and then unbinds with connectCallback, so a result of 1 closes the page just as
     * a normal unbind does. Cancel does nothing, and an unknown id is ignored.
     */
    public void deviceSetting(View view) {
        int id = view.getId();
        if (id == R.id.devices_info_item_not_disturb_item) {
            DeviceHelper.openPage(ScaleDeviceInfoActivity.this, DeviceNotDisturbActivity.class);
        } else if (id == R.id.devices_info_item_night_item) {
            DeviceHelper.openPage(ScaleDeviceInfoActivity.this, DeviceNightActivity.class);
        } else if (id == R.id.devices_info_item_light_item) {
            DeviceHelper.openPage(ScaleDeviceInfoActivity.this, DeviceLightActivity.class);
        } else if (id == R.id.devices_info_item_shortcut_item) {
            DeviceHelper.openPage(ScaleDeviceInfoActivity.this, DeviceShortcutActivity.class);
        } else if (id == R.id.devices_info_item_custom_dial_item) {
            DeviceHelper.openPage(ScaleDeviceInfoActivity.this, DeviceCustomDialActivity.class);
        } else if (id == R.id.devices_info_item_vibrate_item) {
            DeviceHelper.openPage(ScaleDeviceInfoActivity.this, DeviceVibrateActivity.class);
        } else if (id == R.id.devices_info_item_heart_notify_item) {
            DeviceHelper.openPage(ScaleDeviceInfoActivity.this, DeviceHeartBreakActivity.class);
        } else if (id == R.id.devices_info_item_recover_item) {
            DeviceDialogUtils.showConfirm(this, getString(R.string.recover_confirm),
                    getString(R.string.cancel), new BindCancelCallback() {
                        @Override
                        public void onCancel() {
                        }
                    }, getString(R.string.submit), new BindResetCallback() {
                        @Override
                        public void onReset() {
                            BleManager.unbind(connectCallback);
                        }
                    });
        }
    }

    public void devicesAlarm(View view) {
        DeviceHelper.openPage(ScaleDeviceInfoActivity.this, DeviceAlarmActivity.class);
    }

    public void devicesLanguage(View view) {
        Bundle bundle = new Bundle();
        // Tells AppLanguageActivity it was opened from this device page.
        bundle.putBoolean("Key_come_from", true);
        DeviceHelper.openPage(ScaleDeviceInfoActivity.this, AppLanguageActivity.class, false, bundle);
    }

    public void devicesNotify(View view) {
        // Opens the list-style notify page when the settings support it, otherwise the single
        // notify page.
        if (deviceConfig.supportsNotifyList()) {
            DeviceHelper.openPage(ScaleDeviceInfoActivity.this, DeviceNotifyListActivity.class);
        } else {
            DeviceHelper.openPage(ScaleDeviceInfoActivity.this, DeviceNotifyActivity.class);
        }
    }

    /**
     * The local path goes straight to startUpgrade(null), where the battery is checked. Online,
     * the battery blocks here only when a cached OTA result exists. For example, energe 30 with a
     * cached result shows the low-energy dialog, but energe 30 with no cache still goes to the
     * Bluetooth prompt; startUpgrade checks again later.
     */
    public void devicesUpgrade(View view) {
        if (localUpgrade) {
            startUpgrade(null);
        } else {
            if (ScaleDeviceCache.getOtaUpgradeInfo() == null || deviceInfo.energe >= 50) {
                BluetoothPrompt.ensureBluetoothEnabled(this, otaCallback);
            } else {
                DialogFactory dialogFactory = DialogFactory.create(this, getString(R.string.low_energe_msg), getString(R.string.get_it), null);
                dialogFactory.show();
            }
        }
    }

    /**
     * Static entry point for listeners holding the activity; it delegates to startUpgrade.
     */
    public static void startUpgradeFromActivity(ScaleDeviceInfoActivity activity,OTAUpdateResult otaUpdateResult){
        activity.startUpgrade(otaUpdateResult);
    }
    /**
     * Refuses below 50% battery, or else opens the upgrade page with the bound device. For a null
     * result (the local path) only key_local_upgrade and key_device are sent. Otherwise the URL,
     * formatted size, MD5, force flag and the parsed integer fwVer are sent too.
     */
    public final void startUpgrade(OTAUpdateResult result) {
        if (deviceInfo.energe < 50) {
            DialogFactory dialogFactory = DialogFactory.create(ScaleDeviceInfoActivity.this, getString(R.string.low_energe_msg), getString(R.string.get_it), null);
            dialogFactory.show();
        } else {
            Intent intent = new Intent();
            intent.setClass(ScaleDeviceInfoActivity.this, ScaleDeviceUpgradeActivity.class);
            intent.putExtra("key_local_upgrade", localUpgrade);
            HbBleDevice hbBleDevice = ScaleDeviceCache.getBindDevice();
            Logger.logInfo(" 升级页面11 ::" + LocalUpgradeFiles.getLocalFirmware(hbBleDevice.deviceType) + "::" + hbBleDevice.deviceType, false);
            // The version shown on this page overwrites the one on the cached bound device object
            // before it is handed over.
            hbBleDevice.version = deviceInfo.firmwareVersion;
            intent.putExtra("key_device", hbBleDevice);
            if (result != null) {
                intent.putExtra("key_url", result.fileUrl);
                intent.putExtra("key_file_size", StringUtils.formatFileSize(result.fileSize));
                intent.putExtra("key_file_md5", result.md5);
                intent.putExtra("key_force_update", result.flag);
                intent.putExtra("key_ota_version", StringUtils.parseIntOrZero(result.fwVer));
            }
            DeviceHelper.openIntent(ScaleDeviceInfoActivity.this, intent);
        }
    }


    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onRecoveryEvent(RecoveryEvent event) {
        if (null == event) {
            throw new NullPointerException();
        }
    }


    @Override
    public void onResume() {
        super.onResume();
        // This picks up energe as read in onCreate or changed by VoltageEvent while the page was
        // in the background.
        refreshEnergy();
        // Alarm config is synced for every device; IW2-type devices also sync screen light,
        // no-disturb, dial plate and auto sport monitor.
        ScaleDeviceCache.syncConfig(FunctionSwitch.Alarm);
        if (SelroVikType.isIW2Device(DeviceCache.getBindDeviceType())) {
            ScaleDeviceCache.syncConfig(FunctionSwitch.ScreenLight);
            ScaleDeviceCache.syncConfig(FunctionSwitch.NoDisturb);
            ScaleDeviceCache.syncConfig(FunctionSwitch.DialPlate);
            ScaleDeviceCache.syncConfig(FunctionSwitch.AutoSportMonitor);
        }
    }

    /**
     * With needShow true, runIfNotFinishing is called before the fetch, and the flag is passed on
     * so the result callback can act on it.
     */
    public static void queryUpdate(ScaleDeviceInfoActivity activity,boolean needShow) {
        if(needShow){
            activity.runIfNotFinishing();
        }
        ScaleDeviceCache.fetchOtaUpdate(ScaleDeviceCache.getBindMac(), new ScaleOtaResultCallback(activity,needShow));
    }

    public final void refreshEnergy() {
        // For example, an energe of 72 shows "72%" and sets the bar's progress to 72.
        energyText.setText(deviceInfo.energe + "%");
        energyBar.setProgress(deviceInfo.energe);
    }

    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onBatteryEvent(VoltageEvent voltageEvent) {
        if (voltageEvent != null) {
            Logger.logInfoWithTag("【Scale】ScaleDevice", AppUtils.newBuilderString("设备电量更新了----> ").append(voltageEvent.voltageLevel).toString(), true);
            deviceInfo.energe = voltageEvent.voltageLevel;
            refreshEnergy();
        }
    }



    /**
     * A null result counts as latest. Otherwise parseIntOrZero(fwVer) is compared with
     * parseVersionCode of the installed firmware; for example, 120 against 120 returns true, so no
     * upgrade is offered.
     */
    public final boolean isLatestVersion(OTAUpdateResult otaUpdateResult) {
        if (otaUpdateResult == null) {
            return true;
        } else {
            int ota = StringUtils.parseIntOrZero(otaUpdateResult.fwVer);
            int fw = StringUtils.parseVersionCode(deviceInfo.firmwareVersion);
            return ota <= fw;
        }
    }

    @Override
    public void report(int state) {
        // Any state except 7000 closes the listed activities and this page; the log line marks it
        // as the device disconnecting.
        if (state != 7000) {
            Logger.logInfoWithTag("【Scale】ScaleDevice", "设备断开连接了，关闭设备详情页", true);
            finishAll();
            finish();
        }
    }

    /**
     * Skips null entries and does nothing once onDestroy has nulled the list.
     */
    public static void finishAll() {
        if (activities != null) {
            for (Activity activity : activities) {
                if (activity != null) {
                    activity.finish();
                }
            }
        }
    }


    /**
     * A null result, or an online result that isn't newer, only shows a toast. In local mode any
     * non-null result reaches the dialog. The message holds the version label, the formatted
     * fwVer, the content label, then the description. The HTML is parsed, and only its text
     * survives the toString.
     */
    public static void showUpgradeDialog(ScaleDeviceInfoActivity dActivity, OTAUpdateResult otaUpdateResult) {
        if (null==otaUpdateResult) {
            ToastUtils.show(dActivity, dActivity.getString(R.string.no_upgrade_version_info));
        } else if (!dActivity.localUpgrade && dActivity.isLatestVersion(otaUpdateResult)) {
            // 设备版本号大于fir返回的版本号--->最新固件，无需升级
            ToastUtils.show(dActivity, dActivity.getString(R.string.no_upgrade_version_info));
        } else {
            StringBuilder builder = new StringBuilder(dActivity.getString(R.string.version)+":");
            builder.append("  ");
            String fwVer = StringUtils.formatVersion(otaUpdateResult.fwVer);
            builder.append(fwVer).append("\n");
            builder.append(dActivity.getString(R.string.content)).append("\n");
            builder.append(Html.fromHtml(otaUpdateResult.getDesByLan()));
            DialogFactory dialog = null;
            // 强制更新
            if (otaUpdateResult.flag.equalsIgnoreCase("1")) {
                dialog = new DialogFactory(dActivity, false, false);
                dialog.setTitle(dActivity.getString(R.string.devices_info_item_upgrade), false);
                dialog.setMessage(builder.toString());
                dialog.setButtons(dActivity.getString(R.string.get_it), new ScaleOtaRetryClickListener(dActivity, otaUpdateResult), null, null);
                dialog.setMessageGravity(Gravity.CENTER_VERTICAL);
            } else {
                dialog = new DialogFactory(dActivity, false, false);
                dialog.setTitle(dActivity.getString(R.string.devices_info_item_upgrade), false);
                dialog.setMessage(builder.toString());
                dialog.setButtons(dActivity.getString(R.string.submit), new ScaleOtaUpdateClickListener(dActivity, otaUpdateResult), dActivity.getString(R.string.cancel), new ScaleDialogDismissListener(dActivity));
                dialog.setMessageGravity(Gravity.CENTER_VERTICAL);
            }
            // Gravity is set through the field, on the message view if it already exists, and
            // through the setter, before the dialog is shown.
            dActivity.dialog = dialog;
            dialog.messageGravity = Gravity.CENTER_VERTICAL;
            if (dialog.messageView != null) {
                dialog.messageView.setGravity(Gravity.CENTER_VERTICAL);
            }
            dialog.setMessageGravity(Gravity.CENTER_VERTICAL);
            dialog.show();
        }
    }

}
