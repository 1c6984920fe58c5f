/*
 * Runs the device settings screen for a bound wearable. It shows the name, masked MAC, firmware,
 * battery and up to three installed dial faces, and routes taps on setting rows to dedicated
 * activities. Connection codes arrive through report, once DeviceFacade.addConnectListener
 * registers this fragment, and through onResume reading ConnectCache; each change goes through
 * updateConnectionState, which restyles the header, starts or stops ForegroundService and, when
 * connected, pushes config and reloads device info. deviceInfo and deviceState stay null until
 * refreshDeviceInfo runs, yet refreshSettingItems, updateBattery and the upgrade methods read them
 * unchecked. Firmware upgrades take either a local-file path or an OTA lookup that feeds
 * showUpgradeHint and showUpgradeDialog.
 */
package app.device.info;

import android.animation.ObjectAnimator;
import android.animation.ValueAnimator;
import android.content.Context;
import android.content.Intent;
import android.os.Build;
import android.os.Bundle;
import android.os.Handler;
import android.text.Html;
import android.util.SparseArray;
import android.view.Gravity;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.view.animation.LinearInterpolator;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.PopupWindow;
import android.widget.TextView;

import androidx.databinding.DataBindingUtil;
import androidx.recyclerview.widget.GridLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import app.device2.DeviceManager;
import app.clockdial.cloud.DeviceFacade;
import app.clockdial.cloud.DeviceHelper;
import app.clockdial.cloud.DeviceSettingsFacade;
import app.util.AppUtils;
import app.account.AccountManager;
import app.account2.AccountUtil;
import app.dialog.DialogFactory;
import app.location.Locator;
import app.log.Analytics;
import app.log.Logger;
import app.notify.NotifyStatusHelper;
import app.permission.PermissionUtils;
import app.bluetooth.prompt.BluetoothPrompt;
import app.bluetooth.prompt.CommonUtil;
import app.bluetooth.prompt.LocaleUtils;
import app.bluetooth.prompt.PermissionGrantedCallback;
import app.bluetooth.prompt.StringUtils;
import app.bluetooth.prompt.ToastUtils;
import app.settings.adapter.InstalledDialAdapter;
import app.devices.databinding.DeviceSettingsBinding;
import app.device.util.CommonUtils;
import com.brirenia.control.ui.BaseFragment;
import app.popup.listener.BindCancelCallback;
import app.popup.listener.BindResetCallback;
import app.callback.IntReporter;
import app.callback.PairListener;
import app.callback.ResultCallback;
import app.device.sync2.CloudDialManager;
import app.device.enums.FunctionSwitch;
import app.device.enums.SignalLevel;
import app.device.BaseDeviceApi;
import app.settings.dial.DialSettings;
import app.scale.cache.ScaleDeviceCache;
import ext.kit.upgrade.local.LocalUpgradeFiles;

import com.hb.devices.bo.DeviceBaseInfo;
import com.hb.devices.bo.HbBleDevice;
import com.hb.devices.bo.clockdial.ClockFaceItem;
import com.hb.devices.bo.set.HeartRateWarnBean;
import com.hb.devices.bo.set.LongSitBean;
import com.hb.devices.bo.set.QuickModeBean;
import com.hb.devices.cache.ConnectCache;
import com.hb.devices.cache.DeviceCache;
import com.hb.devices.cache.DeviceSetCache;
import com.hb.devices.downfile.UpgradeListener;
import com.hb.devices.event.BatteryEvent;
import com.hb.devices.event.RefreshConfigEvent;
import com.hb.devices.event.UpdateDeviceInfoEvent;
import com.hb.devices.event.VersionEvent;
import com.brirenia.common.bean.CountryBean;
import com.brirenia.common.bean.SelroVikType;
import com.brirenia.common.bean.LanguageType;
import com.brirenia.common.bean.NotifyStatusListBean;
import com.brirenia.common.file.FileUtil;
import com.brirenia.common.net.request.AccountStatus;
import com.brirenia.common.net.response.OTAUpdateResult;
import com.brirenia.common.services.ForegroundService;
import com.brirenia.control.customview.DeviceDialogUtils;
import com.brirenia.elsadex.ElsadexInfo;
import com.brirenia.elsadex.settings.R;
import com.brirenia.elsadex.settings.account.activity.AppLanguageActivity;
import com.brirenia.elsadex.settings.customview.ListItemView;
import com.brirenia.elsadex.settings.devices.DeviceAlarmActivity;
import com.brirenia.elsadex.settings.devices.DeviceCustomDialActivity;
import com.brirenia.elsadex.settings.devices.DeviceHeartBreakActivity;
import com.brirenia.elsadex.settings.devices.DeviceLightActivity;
import com.brirenia.elsadex.settings.devices.DeviceNightActivity;
import com.brirenia.elsadex.settings.devices.DeviceNotDisturbActivity;
import com.brirenia.elsadex.settings.devices.DeviceNotifyActivity;
import com.brirenia.elsadex.settings.devices.DeviceNotifyListActivity;
import com.brirenia.elsadex.settings.devices.DeviceShortcutActivity;
import com.brirenia.elsadex.settings.devices.DeviceUpgradeActivity;
import com.brirenia.elsadex.settings.devices.DeviceVibrateActivity;
import com.brirenia.elsadex.settings.devices.NewDialActivity;
import com.brirenia.elsadex.settings.devices.SedentaryReminderSettingsActivity;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;

import org.greenrobot.eventbus.EventBus;
import org.greenrobot.eventbus.Subscribe;
import org.greenrobot.eventbus.ThreadMode;

/**
 * Implements IntReporter so the connect listener can push status codes into report, and
 * View.OnClickListener so most setting rows share one onClick that checks the connection before
 * dispatching by view id.
 */
public class DeviceInfoFragment extends BaseFragment implements IntReporter, View.OnClickListener {

    /**
     * Generated binding for fragment_devices_info; the view fields below are aliases taken from it
     * in onCreateView, and setDeviceModel, setConnectedFlag and deviceInfo on it feed the layout.
     */
    public DeviceSettingsBinding binding;
    public TextView deviceNameView;
    public TextView firmwareView;
    public TextView macView;
    public TextView batteryView;
    /**
     * Created only when getContext() is non-null in onCreateView; loadClockFaces assumes it exists
     * and fills it with at most three entries.
     */
    public InstalledDialAdapter clockFaceAdapter;
    public DarkThemeListener statusPresenter;

    /**
     * A new instance is registered with DeviceSettingsFacade on each onCreateView, and
     * onDestroyView removes this same instance, so it must not be replaced between those two
     * calls.
     */
    public UpgradeListener upgradeListener;
    public Button actionButton;
    public Button syncButton;
    public ImageView deviceImage;
    public ListItemView upgradeItem;
    /**
     * Cached connection flag that onClick checks; set from ConnectCache in onResume and from the
     * code in report, true only for 7000.
     */
    public boolean isConnected = false;
    /**
     * Passed to DeviceFacade.unbindDevice during factory reset; created lazily once and kept when
     * the view is recreated.
     */
    public PairListener dialChangeListener;
    /**
     * Built lazily in devicesUpgrade and cleared in onDestroyView, so a recreated view builds a
     * new one.
     */
    public BluetoothPrompt.ResultCallback upgradeCallback;
    /**
     * Static, so it outlives the fragment: a MAC mapped to true skips the automatic OTA query in
     * refreshDeviceInfo for the rest of the process. For example, the first refresh for an address
     * stores true and calls fetchOtaUpdate; a second onResume only calls showUpgradeHint with the
     * cached info.
     */
    public static HashMap<String, Boolean> upgradeCheckedMacs = new HashMap<>();
    public long lastSyncTime;
    /**
     * Replaced by showUpgradeDialog each time it builds a dialog, just before showing it.
     */
    public DialogFactory upgradeDialog;
    // 7000 connected, 7001 connecting, 7002 disconnected
    public int connectStatus = 7002;
    /**
     * Null until refreshDeviceInfo runs; updateBattery, devicesUpgrade, isUpToDate,
     * startUpgradeActivity, refreshSettingItems and onBatteryEvent dereference it without a check.
     */
    public DeviceBaseInfo deviceInfo;
    public ListItemView extraItem;
    /**
     * Capability flags for the bound device, loaded in refreshDeviceInfo; every supports branch in
     * refreshSettingItems, and devicesNotify, reads it.
     */
    public DialSettings deviceState;
    public boolean isSyncing = false;
    /**
     * Spins arrowIcon while the status is 7001; built in onCreateView and cancelled in
     * onDestroyView and in every other status branch.
     */
    public ObjectAnimator rotateAnimator;
    /**
     * Pushed into binding.setEnabledFlag once, when the view is created.
     */
    public boolean defaultSwitchState = true;

    public int pendingAction = 0;
    /**
     * True only when refreshDeviceInfo finds the localUpgrade config flag equal to "1" and a local
     * firmware file for the bound type; showUpgradeHint resets it. When true, devicesUpgrade skips
     * the OTA battery and Bluetooth steps and goes straight to startUpgradeActivity(null).
     */
    public boolean isLocalUpgrade = false;

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        // attachToRoot is false because the fragment framework attaches the returned root itself.
        binding = DataBindingUtil.inflate(LayoutInflater.from(getContext()), R.layout.fragment_devices_info, container, false);
        // The guard matters because EventBus throws when the same subscriber registers twice, and
        // the view can be recreated while this fragment instance lives on.
        if (!EventBus.getDefault().isRegistered(this)) {
            EventBus.getDefault().register(this);
        }
        // From here on, report receives connection status codes; onDestroyView removes the
        // listener.
        DeviceFacade.addConnectListener(this);
        // These aliases are what refreshDeviceInfo and updateBattery write into.
        deviceNameView = binding.valueText;
        firmwareView = binding.footerText;
        macView = binding.subtitleText;
        batteryView = binding.titleText;
        actionButton = binding.leftButton;
        syncButton = binding.rightButton;
        upgradeItem = binding.settingsItem18;
        extraItem = binding.settingsItem9;
        deviceImage = binding.icon;
        binding.settingsItem4.setBackground(null);
        binding.setEnabledFlag(defaultSwitchState);
        Context cxt = getContext();
        if (cxt != null) {
            ArrayList<ClockFaceItem> clockDialList = new ArrayList<>();
            // Three columns, matching the adapter's third argument and the three-item cap in
            // loadClockFaces.
            RecyclerView.LayoutManager layoutManager = new GridLayoutManager(cxt, 3);
            binding.recyclerList.setLayoutManager(layoutManager);
            clockFaceAdapter = new InstalledDialAdapter(cxt, clockDialList, 3);
            binding.recyclerList.setAdapter(clockFaceAdapter);
            clockFaceAdapter.setOnItemClickListener(new DeviceItemClickListener(this, cxt));
        }
        // The two buttons get dedicated listeners instead of onClick, so they are not blocked by
        // its connection check.
        actionButton.setOnClickListener(new RebootClickListener(this));
        syncButton.setOnClickListener(new UnbindClickListener(this));
        // These rows all go through onClick, which rejects taps while disconnected and then
        // dispatches by view id.
        binding.settingsItem12.setOnClickListener(this);
        binding.settingsItem1.setOnClickListener(this);
        binding.settingsItem7.setOnClickListener(this);
        binding.settingsItem18.setOnClickListener(this);
        binding.settingsItem11.setOnClickListener(this);
        binding.settingsItem10.setOnClickListener(this);
        binding.settingsItem8.setOnClickListener(this);
        binding.settingsItem15.setOnClickListener(this);
        binding.settingsItem3.setOnClickListener(this);
        binding.settingsItem6.setOnClickListener(this);
        binding.settingsItem13.setOnClickListener(this);
        binding.settingsItem4.setOnClickListener(this);
        binding.settingsItem9.setOnClickListener(this);
        binding.settingsItem14.setOnClickListener(this);
        binding.settingsItem19.setOnClickListener(this);
        // The watch layout is looked up by id; deviceSetting treats it like the dial market row.
        binding.getRoot().findViewById(R.id.layout_watch).setOnClickListener(this);
        // The hint text has its own listener, so it stays tappable while disconnected, when it
        // shows the reconnect prompt.
        binding.hintText.setOnClickListener(new ShowBindingClickListener(this));
        binding.scrollContainer.setOnScrollChangeListener(new ScrollStateListener(this));
        binding.settingsItem12.setBackground(null);
        binding.settingsItem1.setBackground(null);
        binding.settingsItem7.setBackground(null);
        binding.settingsItem18.setBackground(null);
        binding.settingsItem11.setBackground(null);
        binding.settingsItem10.setBackground(null);
        binding.settingsItem8.setBackground(null);
        binding.settingsItem15.setBackground(null);
        binding.settingsItem3.setBackground(null);
        binding.settingsItem6.setBackground(null);
        binding.settingsItem13.setBackground(null);
        binding.settingsItem4.setBackground(null);
        binding.settingsItem9.setBackground(null);
        binding.settingsItem14.setBackground(null);
        binding.settingsItem17.setBackground(null);
        // One full turn per second, repeated indefinitely at constant speed; started only in the
        // 7001 branch of updateConnectionState.
        rotateAnimator = ObjectAnimator.ofFloat(binding.arrowIcon, "rotation", 0, 360);
        rotateAnimator.setDuration(1000);
        rotateAnimator.setRepeatCount(ValueAnimator.INFINITE);
        rotateAnimator.setInterpolator(new LinearInterpolator());
        // A database query, which Room refuses on the main thread.
        DeviceHelper.execute(action -> CloudDialManager.getInstance().findDialBySkin(DeviceManager.getInstance().getDeviceView().getDialUser()));
        // Reuses an existing listener, so a fragment whose view is recreated keeps the same unbind
        // callback.
        if (dialChangeListener == null) {
            dialChangeListener = new UnbindResultCallback(this);
        }
        // Paired with removeUpgradeListener in onDestroyView.
        upgradeListener = new UpgradeProgressListener(this);
        DeviceSettingsFacade.addUpgradeListener(upgradeListener);

        return binding.getRoot();
    }

    @Override
    public void onDestroyView() {
        // Clearing it here makes devicesUpgrade build a fresh callback after the view is
        // recreated.
        upgradeCallback = null;
        // Stops the infinite rotation so it does not keep animating a view that is going away.
        rotateAnimator.cancel();
        EventBus.getDefault().unregister(this);
        DeviceFacade.removeConnectListener(this);
        EventBus.getDefault().unregister(this);
        // Closes any loading dialog opened by showProgress; hideLoading itself returns early if
        // the activity is finishing or destroyed.
        hideLoading();
        DeviceSettingsFacade.removeUpgradeListener(upgradeListener);
        super.onDestroyView();
    }

    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onDeviceSettingChanged(RefreshConfigEvent event) {
        Logger.logInfo("onDeviceSettingChanged", false);
        DeviceHelper.reloadSettings();
        refreshSettingItems();
        loadClockFaces();
    }

    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onVersionEvent(VersionEvent event) {
        // Refreshes only when a device is both bound and connected; refreshDeviceInfo may then
        // start an OTA query if this MAC is not yet in upgradeCheckedMacs.
        if (event != null) {
            Logger.logInfo(">>DeviceInfo收到版本变化通知---去查询设备版本更新信息----", false);
            if (ConnectCache.isBinded() && ConnectCache.isConnected()) {
                refreshDeviceInfo();
            }
        }
    }

    @Override
    public String getScreenName() {
        return "DeviceMainFragment";
    }

    @Override
    public void onResume() {
        // The order matters: refreshDeviceInfo loads deviceInfo and deviceState before
        // refreshSettingItems reads them, and connectStatus is read from ConnectCache before
        // updateConnectionState styles the header. When connected, updateConnectionState calls
        // refreshDeviceInfo a second time.
        super.onResume();
        loadClockFaces();
        isConnected = ConnectCache.isConnected();
        refreshDeviceInfo();
        refreshSettingItems();
        connectStatus = ConnectCache.getConnectStatus();
        updateConnectionState();
        Logger.logInfo(">>设备连接状态：" + isConnected, false);
        DeviceHelper.reloadSettings();
        DeviceHelper.queryStatus(0, new PointVisibilityCallback(this));
    }

    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onUpdateDeviceInfoEvent(UpdateDeviceInfoEvent event) {
        // Only re-resolves the dial on a background thread; the info rows are not refreshed here.
        Logger.logInfo("onUpdateDeviceInfoEvent", false);
        // A database query, which Room refuses on the main thread.
        DeviceHelper.execute(action -> CloudDialManager.getInstance().findDialBySkin(DeviceManager.getInstance().getDeviceView().getDialUser()));
    }

    /**
     * Maps connectStatus to the header: 7000 shows white connected text, 7002 shows a green
     * reconnect prompt, and 7001 shows the spinning arrow with connecting text. Any other code
     * leaves the header unchanged but still runs the service and sync logic below.
     */
    public final void updateConnectionState() {
        ConnectCache.isBinded();
        DeviceBaseInfo info = DeviceSettingsFacade.getBaseInfo();
        // The same object is read back below for its d_type.
        binding.deviceInfo = info;
        if (connectStatus == 7000) {
            binding.arrowIcon.setVisibility(View.GONE);
            rotateAnimator.cancel();
            binding.hintText.setText(getString(R.string.device_connected));
            binding.hintText.setTextColor(getContext().getColor(R.color.white));
            setConnectedUi(true);
        } else if (connectStatus == 7002) {
            binding.arrowIcon.setVisibility(View.GONE);
            rotateAnimator.cancel();
            binding.hintText.setText(getString(R.string.reconnect));
            binding.hintText.setTextColor(getContext().getColor(R.color.color_32D74B));
            setConnectedUi(false);

        } else if (connectStatus == 7001) {
            binding.arrowIcon.setVisibility(View.VISIBLE);
            // Cancel-then-start restarts the spin from its first frame on each repeated 7001
            // report.
            rotateAnimator.cancel();
            rotateAnimator.start();
            binding.hintText.setTextColor(getContext().getColor(R.color.white));
            binding.hintText.setText(getString(R.string.device_connecting));
            setConnectedUi(false);
        }

        // Both extras default to false and change only when connected, so a bound but disconnected
        // device starts the service with notify off.
        Intent intent = new Intent();
        intent.setClass(getActivity(), ForegroundService.class);
        intent.putExtra("notify", false);
        intent.putExtra("shouldRunAlways", false);
        if (connectStatus == 7000) {
            boolean notificationActive = DeviceCache.getNotifyStatus();
            DeviceBaseInfo boundInfo = binding.deviceInfo;
            // && binds tighter than ||, so this reads: an IW1 device, OR notification mirroring
            // on, OR find-phone on. For example, a non-IW1 device with notifications off and
            // find-phone on gets notify true and shouldRunAlways true; an IW1 with both off gets
            // notify true and shouldRunAlways false.
            if (boundInfo != null && "IW1".equals(boundInfo.d_type) || notificationActive || DeviceSetCache.getFindPhoneStatus()) {
                Logger.logInfo("ForegroundService=====================1111111111111", false);
                intent.putExtra("notify", true);
                if (notificationActive || DeviceSetCache.getFindPhoneStatus()) {
                    intent.putExtra("shouldRunAlways", true);
                } else {
                    intent.putExtra("shouldRunAlways", false);
                }
            }
            if (DeviceSettingsFacade.isFeatureEnabled()) {
                // Skips the load when NotifyStatusHelper.listLoaded is already true.
                if (!NotifyStatusHelper.listLoaded) {
                    DeviceHelper.loadData(NotifyStatusListBean.class, new NotifyStatusAction(this));
                }
            }
        }
        // The service runs whenever a device is bound, whatever the status, and is stopped when
        // nothing is bound. From Android O, starting a service while the app is in the background
        // can throw IllegalStateException; the catch keeps the screen alive in that case.
        if (DeviceCache.isBinded()) {
            try {
                if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.O) {
                    getActivity().startForegroundService(intent);
                } else {
                    getActivity().startService(intent);
                }
            } catch (IllegalStateException e) {
                e.printStackTrace();
            }
        } else {
            getActivity().stopService(intent);
        }
        // This local shadows the field; the field isConnected is not updated here.
        final boolean isConnected = connectStatus == 7000;
        if (isConnected) {
            // IW2 and ZH device types sync the full config; every other type syncs only alarms.
            if (SelroVikType.isIW2Device(DeviceCache.getBindDeviceType()) || SelroVikType.isZHDevice(DeviceCache.getBindDeviceType())) {
                ScaleDeviceCache.syncConfig(FunctionSwitch.All);
            } else {
                ScaleDeviceCache.syncConfig(FunctionSwitch.Alarm);
            }
            // Runs on connect so battery, firmware and the upgrade hint reflect the device now
            // reached.
            refreshDeviceInfo();
        }
    }

    public final void updateBattery() {
        // Needs deviceInfo to be loaded. Only non-zero levels are persisted, so a 0 reading never
        // overwrites the cached level; refreshDeviceInfo falls back to that cache when the live
        // value is 0.
        batteryView.setText(getString(R.string.battery) + " " + deviceInfo.energe + "%");
        int val = deviceInfo.energe;
        if (val != 0) {
            DeviceCache.saveBindDeviceEnerge(val);
        }
    }

    @Override
    public void report(int code) {
        // Receives each status code from the connect listener, stores it, and keeps Locator's BLE
        // timing. On connect it clears lastBleTime and any pending check. Otherwise it records the
        // disconnect time only if none is recorded and schedules a check. For example, a
        // disconnect at T sets lastBleTime to T; a second non-7000 report at T+30 s keeps T but
        // queues another delayed message.
        boolean connected = true;
        connectStatus = code;
        isConnected = code == 7000;
        ElsadexInfo.dataReady = code == 7000;
        if (code == 7000) {
            Locator.lastBleTime = 0L;
            Handler handler = Locator.handler;
            if (handler != null) {
                handler.removeMessages(Locator.BLE_CHECK_MSG);
            }
        } else {
            if (Locator.lastBleTime == 0L) {
                Locator.lastBleTime = System.currentTimeMillis();
            }
            Handler handler = Locator.handler;
            if (handler != null) {
                // 2 * 60 * 1000 is 120000 ms, two minutes.
                handler.sendEmptyMessageDelayed(Locator.BLE_CHECK_MSG, 2 * 60 * 1000);
            }
        }
        Logger.logInfoWithTag(Locator.tag, "locator setBleConnected connected:" + (code == 7000) + ",lastBleDisconnectTime:" + Locator.lastBleTime, true);
        // Runs the full header and service update for every reported code, not only for changes.
        updateConnectionState();
        if (code != 7000) {
            connected = false;
        }
        Logger.logInfo(">>设备连接状态：" + connected, false);
    }

    public void deviceSetting(View view) {
        // Fallback dispatcher for rows that onClick does not handle itself. The dial market, watch
        // layout, my-dial and sedentary rows first call checkDataLoaded(true) and return when it
        // is true, the same check onClick already applied.
        int id = view.getId();
        if (id == R.id.devices_info_item_not_disturb_item) {
            DeviceHelper.startActivity(getContext(), DeviceNotDisturbActivity.class);
        } else if (id == R.id.devices_info_item_night_item) {
            DeviceHelper.startActivity(getContext(), DeviceNightActivity.class);
        } else if (id == R.id.devices_info_item_light_item) {
            DeviceHelper.startActivity(getContext(), DeviceLightActivity.class);
        } else if (id == R.id.devices_info_item_shortcut_item) {
            DeviceHelper.startActivity(getContext(), DeviceShortcutActivity.class);
        } else if (id == R.id.devices_info_item_custom_dial_item) {
            DeviceHelper.startActivity(getContext(), DeviceCustomDialActivity.class);
        } else if (id == R.id.devices_info_item_vibrate_item) {
            DeviceHelper.startActivity(getContext(), DeviceVibrateActivity.class);
        } else if (id == R.id.devices_info_item_heart_notify_item) {
            DeviceHelper.startActivity(getContext(), DeviceHeartBreakActivity.class);
        } else if (id == R.id.devices_info_item_recover_item) {
            // Factory reset asks for confirmation first; cancelling does nothing.
            DeviceDialogUtils.showConfirm(getContext(),
                    getString(R.string.recover_confirm),
                    getString(R.string.cancel), new BindCancelCallback() {
                        @Override
                        public void onCancel() {

                        }
                    }, getString(R.string.submit), new BindResetCallback() {
                        @Override
                        public void onReset() {
                            // When confirmed, clears the secondary device's data if one exists,
                            // clears user data, then unbinds the bound device and reports the
                            // result to dialChangeListener.
                            Logger.logInfo("调用恢复出厂设置---", true);
                            DeviceManager.getInstance();
                            BaseDeviceApi device = DeviceManager.secondaryDevice;
                            if (device != null) {
                                device.clearData();
                            }
                            DeviceSettingsFacade.clearUserData();
                            DeviceFacade.unbindDevice(DeviceCache.getBindDevice(), dialChangeListener);
                        }
                    });
        } else if ((id == R.id.devices_info_item_dial_market) || (id == R.id.layout_watch)) {
            if (ScaleDeviceCache.checkDataLoaded(true)) {
                return;
            }
            // Code 1 opens NewDialActivity once storage permission is granted.
            requestStoragePermission(1);
        } else if (id == R.id.devices_info_item_my_dial) {
            if (ScaleDeviceCache.checkDataLoaded(true)) {
                return;
            }
            requestStoragePermission(2);
        } else if (id == R.id.devices_info_item_sedentary_alert) {
            if (ScaleDeviceCache.checkDataLoaded(true)) {
                return;
            }
            DeviceHelper.startActivity(getContext(), SedentaryReminderSettingsActivity.class);
        }
    }

    @Override
    public void onClick(View view) {
        // Checks run in order: disconnected shows a toast and stops; then the checkDataLoaded
        // gate; then four ids go to dedicated methods and every other id falls through to
        // deviceSetting.
        if (!isConnected) {
            ToastUtils.show(getContext(),getContext().getString(R.string.device_disconnect_then_tips));
            return;
        }
        if (ScaleDeviceCache.checkDataLoaded(true))
            return;
        int viewId = view.getId();
        if (viewId == R.id.devices_info_item_notity_item) {
            devicesNotify(view);
            return;
        }
        if (viewId == R.id.devices_info_item_alarm_item) {
            devicesAlarm(view);
            return;
        }
        if (viewId == R.id.devices_info_item_language_item) {
            devicesLanguage(view);
            return;
        }
        if (viewId == R.id.devices_info_item_upgrade_item) {
            devicesUpgrade(view);
            return;
        }
        deviceSetting(view);
    }

    public void devicesAlarm(View view) {
        DeviceHelper.startActivity(getContext(), DeviceAlarmActivity.class);
    }

    public void devicesLanguage(View view) {
        Bundle bundle = new Bundle();
        bundle.putBoolean("Key_come_from", true);
        DeviceHelper.startActivity(getContext(), AppLanguageActivity.class, false, bundle);
    }

    public void devicesNotify(View view) {
        // deviceState must already be loaded; the list-based notify screen is chosen when the
        // device supports it.
        if (deviceState.supportsNotifyList()) {
            DeviceHelper.startActivity(getContext(), DeviceNotifyListActivity.class);
        } else {
            DeviceHelper.startActivity(getContext(), DeviceNotifyActivity.class);
        }
    }

    public void devicesUpgrade(View view) {
        // 从本地判断升级情况
        if (isLocalUpgrade) {
            startUpgradeActivity(null);
            return;
        }

        // The low-battery dialog appears only when cached upgrade info exists for the bound MAC.
        // For example, energe 49 with cached info shows the dialog; energe 49 with no cached info
        // goes on to the Bluetooth check.
        if (DeviceCache.getBindDeviceUpgradeInfo(DeviceCache.getBindMac()) != null && deviceInfo.energe < 50) {
            DialogFactory.create(getContext(), getString(R.string.low_energe_msg), getString(R.string.get_it), null).show();
            return;
        }
        if (upgradeCallback == null) {
            upgradeCallback = new UpgradeCheckCallback(this);
        }
        // Bluetooth must be on before upgradeCallback continues the flow; the callback instance is
        // reused between taps.
        BluetoothPrompt.ensureBluetoothEnabled(getActivity(), upgradeCallback);
    }



    public final void showUpgradeHint(OTAUpdateResult upgradeInfo) {
        // Resets the local-upgrade flag because this is the OTA path. A red dot and the target
        // version appear only when the update is newer than the installed firmware; otherwise the
        // row is cleared.
        isLocalUpgrade = false;
        if (upgradeInfo != null && !isUpToDate(upgradeInfo)) {
            upgradeItem.setItemDesc(StringUtils.formatFirmwareVersion(upgradeInfo.fwVer));
            upgradeItem.setItemShowPoint(true);
            upgradeItem.setItemShowPointColor(R.drawable.point_red_bg);
        } else {
            upgradeItem.setItemDesc("");
            upgradeItem.setItemShowPoint(false);
        }
    }

    public final void loadClockFaces() {
        // Clears the current data first and always notifies the adapter, so a null or empty result
        // shows an empty grid. For example, five skins show only the first three.
        DeviceHelper.queryClockFaces(new ResultCallback() {
            @Override
            public void onResult(Object o) {
                // Unchecked cast: the query result is expected to be a List of ClockFaceItem.
                List<ClockFaceItem> clockSkins = (List<ClockFaceItem>) o;
                clockFaceAdapter.getData().clear();
                if (CommonUtil.isNotEmptyList(clockSkins)) {
                    List<ClockFaceItem> newList = new ArrayList<>();
                    for (int i = 0; i < clockSkins.size(); i++) {
                        if (i < 3)
                            newList.add(clockSkins.get(i));
                    }
                    clockFaceAdapter.setNewInstance(newList);
                }

                clockFaceAdapter.notifyDataSetChanged();
            }
        });
    }

    public void refreshDeviceInfo() {
        // The log call dereferences deviceInfo, so getBaseInfo must return a non-null value here.
        deviceInfo = DeviceSettingsFacade.getBaseInfo();
        Logger.logInfo(AppUtils.newBuilderString(">>设备第一次绑定baseInfo:")
                .append(deviceInfo.toString()).append("::")
                .append(deviceInfo.d_mac).append("::")
                .append(deviceInfo.firmwareVersion).toString(), false);
        DeviceBaseInfo info = deviceInfo;
        // An energe of 0 means no live reading, so the level cached for this MAC by updateBattery
        // is used instead.
        if (info.energe == 0) {
            info.energe = DeviceCache.getBindDeviceEnerge(info.d_mac);
        }

        actionButton.setVisibility(View.VISIBLE);
        deviceState = DeviceSettingsFacade.getDataManager();
        binding.setDeviceModel(deviceState);
        if (!SelroVikType.isBind205S(DeviceCache.getBindDeviceType())) {
            DeviceSettingsFacade.isBind205LDevice();
        }

        deviceImage.setImageResource(CommonUtil.deviceImageRes(deviceInfo.deviceType));
        // The name row shows the MAC masked through maskMac with 4, while macView shows it in
        // full.
        deviceNameView.setText(deviceInfo.d_name + " " + StringUtils.maskMac(deviceInfo.d_mac, 4));
        firmwareView.setText(StringUtils.formatFirmwareVersion(deviceInfo.firmwareVersion));
        macView.setText(getString(R.string.mac) + "  " + deviceInfo.d_mac);

        String localUpgradeFlag = FileUtil.getCfgProperty("localUpgrade");
        // Local upgrade needs all three: a non-empty flag, a non-empty local firmware entry for
        // the bound type, and the flag equal to "1" ignoring case.
        if (!StringUtils.isEmptyString(localUpgradeFlag) && !StringUtils.isEmptyString(LocalUpgradeFiles.getLocalFirmware(DeviceCache.getBindDeviceType())) && localUpgradeFlag.equalsIgnoreCase("1")) {
            Logger.logInfo("【注意】可以进行本地升级!", false);
            isLocalUpgrade = true;

            upgradeItem.setItemDesc("Local upgrade");
            upgradeItem.setItemShowPoint(true);
            upgradeItem.setItemShowPointColor(R.drawable.point_red_bg);
        } else {
            // Cached OTA info gives an immediate hint; the network query runs only once per MAC
            // per process.
            showUpgradeHint(DeviceCache.getBindDeviceUpgradeInfo(DeviceCache.getBindMac()));
            if (!upgradeCheckedMacs.containsKey(deviceInfo.d_mac) || !upgradeCheckedMacs.get(deviceInfo.d_mac)) {
                Logger.logInfo("需要重新去查询更新...", false);
                // The MAC is marked before the fetch, so refreshes that happen while the query is
                // in flight do not start duplicates.
                upgradeCheckedMacs.put(deviceInfo.d_mac, true);
                ScaleDeviceCache.fetchOtaUpdate(DeviceCache.getBindMac(), new OtaUpdateCallback(this, false));
            }
        }
        // Runs after deviceState is set, which refreshSettingItems needs.
        refreshSettingItems();
        updateBattery();
    }

    public void showProgress() {
        // Checked both before posting and again inside the runnable, because the activity can
        // finish in between.
        if (getActivity() == null) {
            return;
        }

        if (getActivity().isFinishing()) {
            return;
        }

        getActivity().runOnUiThread(new Runnable() {
            @Override
            public void run() {
                if (getActivity().isFinishing()) {
                    return;
                }
                DeviceHelper.showLoading(getContext());
            }
        });
    }

    public final boolean isUpToDate(OTAUpdateResult otaVersion) {
        // A null result counts as up to date. Otherwise the server fwVer code is compared with the
        // installed firmware code, and equal codes count as up to date; for example, 120 against
        // 120 returns true.
        if (otaVersion == null) {
            return true;
        }
        return StringUtils.versionCode(otaVersion.fwVer) <= StringUtils.firmwareCode(deviceInfo.firmwareVersion);
    }

    public final void startUpgradeActivity(OTAUpdateResult otaVersion) {
        // The threshold is 50: a level of 50 proceeds, 49 shows the low-battery dialog.
        if (deviceInfo.energe < 50) {
            DialogFactory.create(getContext(), getString(R.string.low_energe_msg), getString(R.string.get_it), null).show();
        } else {
            Intent intent = new Intent();
            intent.setClass(getContext(), DeviceUpgradeActivity.class);
            intent.putExtra("key_local_upgrade", isLocalUpgrade);
            HbBleDevice device = DeviceCache.getBindDevice();
            // Writes the current firmware into the cached device object before it goes into the
            // intent.
            device.version = deviceInfo.firmwareVersion;
            intent.putExtra("key_device", device);
            // OTA extras are added only with non-null info, so the local path sends the device and
            // the local flag alone.
            if (otaVersion != null) {
                intent.putExtra("key_url", otaVersion.fileUrl);
                intent.putExtra("key_file_size", StringUtils.parseFileSize(otaVersion.fileSize));
                intent.putExtra("key_file_md5", otaVersion.md5);
                intent.putExtra("key_force_update", otaVersion.flag);
                intent.putExtra("key_ota_version", StringUtils.versionCode(otaVersion.fwVer));
            }
            startActivity(intent);
        }
    }

    public final void requestStoragePermission(final int i) {
        CommonUtil.showStoragePermission(getActivity(), R.string.need_storage_permission_tips, R.string.storage_permission_refuse_tips, new PermissionGrantedCallback() {
            @Override
            public void onComplete() {
                if (i == 1) {
                    DeviceHelper.startActivity(getContext(), NewDialActivity.class);
                }
            }
        });
    }

    // Shows a toast when disconnected; blocks the switch when disconnected or clicked too fast
    public static boolean isDisconnectBlocked(DeviceInfoFragment fragment) {
        // Returns true to veto the switch when disconnected, after showing a toast. It reads
        // ConnectCache directly rather than the isConnected field. When already blocked, the
        // short-circuit skips checkDataLoaded.
        boolean blocked = false;
        if (!ConnectCache.isConnected()) {
            ToastUtils.show(fragment.getContext(), fragment.getString(R.string.device_disconnect_then_tips));
            blocked = true;
        }
        return blocked || ScaleDeviceCache.checkDataLoaded(true);
    }

    public final void refreshSettingItems() {
        // Each optional row is configured only when deviceState reports support, and it needs
        // deviceInfo loaded as well. Rows for unsupported features keep whatever the layout or an
        // earlier call set.
        boolean isIW1Lite = SelroVikType.isIW1LiteDevice(DeviceCache.getBindDeviceType());
        binding.setConnectedFlag(isIW1Lite);
        if (deviceState.supportsOxygen()) {
            binding.settingsItem16.setSwitchStatus(DeviceSetCache.getBloodOxygenMonitor());
            // The intercept runs before the switch changes; returning true from
            // isDisconnectBlocked vetoes the tap.
            binding.settingsItem16.setOnInterceptCallBack(new ListItemView.InterceptCallback() {
                @Override
                public boolean onIntercept() {
                    return isDisconnectBlocked(DeviceInfoFragment.this);
                }
            });
            binding.settingsItem16.setSwitchListener(new ListItemView.SwitchListener() {
                @Override
                public void onSwitchChanged(boolean on) {
                    Logger.logInfo("手动点击了血氧开关----", false);
                    Logger.logInfo("调用了设置血氧开关---> isOpen: " + on, false);
                    // Sends the new state to the device asynchronously with no callback; no cache
                    // is written here.
                    DeviceManager.getInstance().setEnabledAsync(on, null);
                    Analytics.logEvent("APP设备" + DeviceCache.getBindDevice().getDeviceType(), "血氧开关", on ? "开" : "关");
                }
            });
        }
        if (deviceState.supportsVibrationLevel()) {
            SignalLevel level = DeviceSetCache.getVibrationLevel();
            // Any other level leaves the description as it was.
            if (level == SignalLevel.HIGH) {
                binding.settingsItem19.setItemDesc(getString(R.string.level_high));
            } else if (level == SignalLevel.MIDDLE) {
                binding.settingsItem19.setItemDesc(getString(R.string.level_medium));
            } else if (level == SignalLevel.LOW) {
                binding.settingsItem19.setItemDesc(getString(R.string.level_low));
            }
        }
        if (deviceState.supportsFindPhone()) {
            // Without notify support the row becomes plain navigation with no description; with
            // it, the row shows whether Do Not Disturb is open.
            if (!deviceState.supportsNotify()) {
                binding.settingsItem11.setItemHasNext(true);
                binding.settingsItem11.setItemDesc("");
            } else {
                binding.settingsItem11.setItemDesc(getString(DeviceSetCache.getNotDisturb().isOpen ? R.string.state_opened : R.string.state_closed));
            }
        }
        if (deviceState.supportsVibration()) {
            if (!deviceState.supportsNotify()) {
                binding.settingsItem10.setItemHasNext(true);
                binding.settingsItem10.setItemDesc("");
            } else {
                binding.settingsItem10.setItemDesc(getString(DeviceSetCache.getDayNight().isOpen ? R.string.state_opened : R.string.state_closed));
            }
        }
        if (deviceState.supportsPressure()) {
            // Shows the cached day brightness as a percentage.
            binding.settingsItem8.setItemDesc(DeviceSetCache.getBrightness().dayBright + "%");
        }
        if (deviceState.supportsQuickMode()) {
            QuickModeBean quickMode = DeviceSetCache.getQuickMode();
            binding.settingsItem15.setItemDesc(CommonUtils.buildShortcutBean(getContext(), quickMode.modeType).title);
        }
        // d_type must be non-null here. IW1 and IW1 Pro label this row as a sleep alarm; other
        // types get the shortcut clock label.
        if (deviceInfo.d_type.equals("IW1") || deviceInfo.d_type.equals("IW1 Pro")) {
            binding.settingsItem1.setItemName(getString(R.string.alarm_sleep));
        } else {
            binding.settingsItem1.setItemName(getString(R.string.device_shortcut_clock));
        }

        if (deviceState.supportsWeatherSync()) {
            HeartRateWarnBean heartRateWarn = DeviceSetCache.getHeartRateWarn();
            // Shows the upper rate limit per minute when the warning is on, and a blank
            // description when it is off.
            if (heartRateWarn.isOpen) {
                binding.settingsItem6.setItemDesc(heartRateWarn.maxValue + " " + getString(R.string.unit_per_min));
            } else {
                binding.settingsItem6.setItemDesc("");
            }
        }

        // Shown as open only when the cached notify status is on and the app is also allowed to
        // post notifications.
        boolean isNotificationEnabled = DeviceCache.getNotifyStatus() && DeviceHelper.isNotifyAllowed(getContext());
        binding.settingsItem12.setItemDesc(getString(isNotificationEnabled ? R.string.state_opened : R.string.state_closed));

        if (deviceState.supportsCamera()) {
            binding.settingsItem5.setSwitchStatus(DeviceSetCache.getFindPhoneStatus());
            binding.settingsItem5.setOnInterceptCallBack(new ListItemView.InterceptCallback() {
                @Override
                public boolean onIntercept() {
                    return isDisconnectBlocked(DeviceInfoFragment.this);
                }
            });
            binding.settingsItem5.setSwitchListener(new ListItemView.SwitchListener() {
                @Override
                public void onSwitchChanged(boolean on) {
                    // Sends the find-phone state to the device and mirrors it on the switch.
                    // Turning it on requests vibrate permission (the result is not used), starts
                    // the service with both extras true, and asks to allow background running if
                    // that is not yet allowed. Turning it off stops the service only if it is
                    // running and notification mirroring is also off, since that setting also
                    // keeps the service on.
                    DeviceSettingsFacade.setFindPhone(on, null);
                    binding.settingsItem5.setSwitchStatus(on);
                    Intent intent = new Intent();
                    intent.setClass(getContext(), ForegroundService.class);
                    intent.putExtra("notify", on);
                    intent.putExtra("shouldRunAlways", true);
                    if (on) {
                        PermissionUtils.requestPermissions(getActivity(), PermissionUtils.vibratePermissions, new PermissionUtils.PermissionListener() {
                            @Override
                            public void onResult(boolean result) {

                            }
                        });
                        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.O) {
                            getActivity().startForegroundService(intent);
                        } else {
                            getActivity().startService(intent);
                        }
                        if (!ForegroundService.isRunInBackground()) {
                            DeviceDialogUtils.showBottomConfirmWithListener(getContext(), "", getString(R.string.background_process_confirm), getString(R.string.forbid), new BindCancelCallback() {
                                @Override
                                public void onCancel() {
                                    ForegroundService.setRunInBackground(false);
                                }
                            }, getString(R.string.allow), new BindResetCallback() {
                                @Override
                                public void onReset() {
                                    ForegroundService.setRunInBackground(true);
                                }
                            }, (PopupWindow.OnDismissListener) null);
                        }
                    } else if (ForegroundService.running && !DeviceCache.getNotifyStatus()) {
                        getActivity().stopService(intent);
                    }
                }
            });
        }
        if (deviceState.supportsAlarm()) {
            binding.settingsItem17.setSwitchStatus(DeviceSetCache.getIsSportMonitor());
            binding.settingsItem17.setOnInterceptCallBack(new ListItemView.InterceptCallback() {
                @Override
                public boolean onIntercept() {
                    return isDisconnectBlocked(DeviceInfoFragment.this);
                }
            });
            binding.settingsItem17.setSwitchListener(new ListItemView.SwitchListener() {
                @Override
                public void onSwitchChanged(boolean on) {
                    // The cache is saved even when the device is not reached, so the next refresh
                    // shows the chosen value; setAutoConnect is sent only when connected and a
                    // secondary device exists.
                    binding.settingsItem17.setSwitchStatus(on);
                    if (DeviceManager.getInstance().checkConnected(null)) {
                        BaseDeviceApi device = DeviceManager.secondaryDevice;
                        if (device != null) {
                            device.setAutoConnect(on);
                        }
                    }
                    DeviceSetCache.saveIsSportMonitor(on);
                }
            });
        }


        if (deviceState.supportsStress()) {
            // With stress support, the low-power and alarm rows show divider lines when they are
            // present.
            if (deviceState.supportsLowPower()) {
                binding.settingsItem1.setItemShowLine(true);
            }
            if (deviceState.supportsAlarm()) {
                binding.settingsItem17.setItemShowLine(true);
            }
            binding.settingsItem2.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                }
            });
        }

        LongSitBean longSit = DeviceSettingsFacade.getLongSitSetting();
        // A null long-sit setting is shown as closed.
        if (longSit != null && longSit.onOff) {
            binding.settingsItem14.setItemDesc(getString(R.string.state_opened));
        } else {
            binding.settingsItem14.setItemDesc(getString(R.string.state_closed));
        }
        LanguageType language = DeviceSettingsFacade.getLanguage();
        SparseArray array = DeviceManager.getInstance().getDeviceView().getLanguageNames();
        // The country list is built once, when empty, while names are re-localised on every call.
        if (LocaleUtils.languageCountries.size() == 0) {
            LocaleUtils.buildCountries(true, LocaleUtils.getLanguageCodes());
        }
        LocaleUtils.updateCountryNames(true);
        List<CountryBean> list = LocaleUtils.languageCountries;
        // The description is set only when the device's language-name array holds the current
        // language's name. English gets a "(US)" suffix and zh gets a simplified-Chinese prefix.
        if (language != null && array != null && array.size() > 0 && array.indexOfValue(language.name()) >= 0) {
            for (int i = 0; i < list.size(); i++) {
                LanguageType type = list.get(i).language;
                if (language == type) {
                    if (type == LanguageType.en) {
                        binding.settingsItem7.setItemDesc(list.get(i).languageName + "(US)");
                    } else if (type == LanguageType.zh) {
                        binding.settingsItem7.setItemDesc(AppUtils.newBuilderString("简体").append(list.get(i).languageName).toString());
                    } else {
                        binding.settingsItem7.setItemDesc(list.get(i).languageName);
                    }
                }
            }
        }

        if (deviceState.supportsAccountFeature()) {
            AccountManager.getInstance();
            // The account row is shown only when the feature is supported and the account is not
            // an offline one.
            if (!AccountStatus.isOfflineAccount(AccountUtil.accountInfo.status)) {
                binding.settingsItem4.setVisibility(View.VISIBLE);
            } else {
                binding.settingsItem4.setVisibility(View.GONE);
            }
        } else {
            binding.settingsItem4.setVisibility(View.GONE);
        }
        if (deviceState.supportsExtraItem()) {
            binding.settingsItem9.setVisibility(View.GONE);
        } else {
            binding.settingsItem9.setVisibility(View.GONE);
        }
    }

    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onBatteryEvent(BatteryEvent event) {
        // Stores the live level, then updateBattery shows it and persists it if non-zero;
        // deviceInfo must already be loaded.
        if (event != null) {
            AppUtils.appendAndSetFlag(AppUtils.newBuilderString("设备电量更新了---1111-> "), event.energe, false);
            deviceInfo.energe = event.energe;
            updateBattery();
        }
    }

    public void hideLoading() {
        if (getActivity() == null) {
            return;
        }

        // Also checks isDestroyed before posting, which showProgress does not.
        if (getActivity().isFinishing() || getActivity().isDestroyed()) {
            return;
        }

        getActivity().runOnUiThread(new Runnable() {
            @Override
            public void run() {
                DeviceHelper.hideLoading();
            }
        });
    }

    public void setConnectedUi(boolean connected) {
        // Disconnected dims the content, footer and frame to 40% alpha, shows the frame overlay
        // and hides the header; connected does the reverse at full opacity.
        binding.contentLayout.setAlpha(connected ? 1f : 0.4f);
        binding.footerLayout.setAlpha(connected ? 1f : 0.4f);
        binding.frameContainer.setAlpha(connected ? 1f : 0.4f);
        binding.frameContainer.setVisibility(connected ? View.GONE : View.VISIBLE);
        binding.headerLayout.setVisibility(connected ? View.VISIBLE : View.GONE);
    }

    public static void showUpgradeDialog(DeviceInfoFragment deviceInfoFragment, OTAUpdateResult otaVersion) {
        // A null result, or a non-local result that isUpToDate accepts, shows the same no-update
        // toast. Otherwise the message holds the formatted version, a content heading and the HTML
        // description for the current language.
        if (otaVersion == null) {
            ToastUtils.show(deviceInfoFragment.getContext(), deviceInfoFragment.getString(R.string.no_upgrade_version_info));
        } else if (!deviceInfoFragment.isLocalUpgrade && deviceInfoFragment.isUpToDate(otaVersion)) {
            ToastUtils.show(deviceInfoFragment.getContext(), deviceInfoFragment.getString(R.string.no_upgrade_version_info));
        } else {
            StringBuilder sb = new StringBuilder(deviceInfoFragment.getString(R.string.version)).append(":");
            sb.append("  ").append(StringUtils.formatFirmwareVersion(otaVersion.fwVer)).append("\n");
            sb.append(deviceInfoFragment.getString(R.string.content)).append("\n");
            sb.append(Html.fromHtml(otaVersion.getDesByLan()));
            // flag must be non-null. "1" gives a single acknowledge button and no cancel, and the
            // same flag is what startUpgradeActivity sends as key_force_update; any other value
            // gives submit and cancel buttons.
            if (otaVersion.flag.equalsIgnoreCase("1")) {
                DialogFactory dialog = new DialogFactory(deviceInfoFragment.getContext(), false, false);
                dialog.setTitle(deviceInfoFragment.getString(R.string.devices_info_item_upgrade), false);
                dialog.setMessage(sb.toString());
                dialog.setButtons(deviceInfoFragment.getString(R.string.get_it), new OtaLowEnergyClickListener(deviceInfoFragment, otaVersion), null, null);
                dialog.setMessageGravity(Gravity.CENTER_VERTICAL);
                deviceInfoFragment.upgradeDialog = dialog;
            } else {
                DialogFactory dialog = new DialogFactory(deviceInfoFragment.getContext(), false, false);
                dialog.setTitle(deviceInfoFragment.getString(R.string.devices_info_item_upgrade), false);
                dialog.setMessage(sb.toString());
                dialog.setButtons(deviceInfoFragment.getString(R.string.submit), new OtaLowEnergyRetryClickListener(deviceInfoFragment, otaVersion), deviceInfoFragment.getString(R.string.cancel), new DismissDialogClickListener(deviceInfoFragment));
                dialog.setMessageGravity(Gravity.CENTER_VERTICAL);
                deviceInfoFragment.upgradeDialog = dialog;
            }
            // CENTER_VERTICAL is applied to the field, to the message view if it exists, and
            // through the setter before the dialog is shown.
            DialogFactory dialog = deviceInfoFragment.upgradeDialog;
            dialog.messageGravity = Gravity.CENTER_VERTICAL;
            TextView messageView = dialog.messageView;
            if (messageView != null) {
                messageView.setGravity(Gravity.CENTER_VERTICAL);
            }
            deviceInfoFragment.upgradeDialog.setMessageGravity(Gravity.CENTER_VERTICAL);
            deviceInfoFragment.upgradeDialog.show();
        }
    }

    public static void queryUpgradeInfo(DeviceInfoFragment deviceInfoFragment, boolean z) {
        // Only a user-started check (z true) shows the loading dialog; z is also passed to
        // OtaUpdateCallback. The automatic query in refreshDeviceInfo passes false.
        if (z) {
            deviceInfoFragment.showProgress();
        }
        ScaleDeviceCache.fetchOtaUpdate(DeviceCache.getBindMac(), new OtaUpdateCallback(deviceInfoFragment, z));
    }

    public static void refreshClockFaces(DeviceInfoFragment deviceInfoFragment) {
        // Static entry point for the helper classes that receive this fragment in their
        // constructors.
        deviceInfoFragment.loadClockFaces();
    }

}
