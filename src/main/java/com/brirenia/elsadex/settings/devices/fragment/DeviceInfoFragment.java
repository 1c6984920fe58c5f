/*
 * Runs the detail screen for the bound wearable. It shows the device name with a masked MAC, the
 * firmware, the battery, the connection status, up to three installed dials and a list of setting
 * rows. Each row's visibility and text come from the feature-support config and the stored
 * settings. onCreateView inflates the binding and wires listeners through initView and initEvent.
 * Once the view exists, onResume reloads device info, settings and dials, then redraws the
 * connection UI. Connection changes arrive through setStatus, and EventBus events refresh parts of
 * the screen on the main thread. Upgrade state flows from a cached or freshly queried OTA result
 * into the upgrade row and a dialog that, after a 50% battery check, opens the upgrade activity.
 */
package com.brirenia.elsadex.settings.devices.fragment;

import android.animation.ObjectAnimator;
import android.animation.ValueAnimator;
import android.content.Context;
import android.content.Intent;
import android.content.pm.PackageManager;
import android.os.Build;
import android.os.Bundle;
import android.provider.MediaStore;
import android.provider.Settings;
import android.text.Html;
import android.text.TextUtils;
import android.util.SparseArray;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.view.animation.LinearInterpolator;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.PopupWindow;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.core.content.ContextCompat;
import androidx.databinding.DataBindingUtil;
import androidx.recyclerview.widget.GridLayoutManager;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.listener.OnItemClickListener;
import com.hb.devices.bo.DeviceBaseInfo;
import com.hb.devices.bo.HbBleDevice;
import com.hb.devices.bo.clockdial.ClockFaceItem;
import com.hb.devices.bo.query.HeartValueZoneBean;
import com.hb.devices.bo.set.HeartRateWarnBean;
import com.hb.devices.bo.set.LongSitBean;
import com.hb.devices.bo.set.QuickModeBean;
import com.hb.devices.bo.weather.DeviceWeatherBean;
import com.hb.devices.cache.CloudDialCache;
import com.hb.devices.cache.DeviceCache;
import com.hb.devices.cache.DeviceSetCache;
import com.hb.devices.downfile.UpgradeListener;
import com.hb.devices.enums.ConfigQueryEnum;
import com.hb.devices.enums.VibrationLevelEnum;
import com.hb.devices.event.BatteryEvent;
import com.hb.devices.event.RefreshConfigEvent;
import com.hb.devices.event.UpdateDeviceInfoEvent;
import com.hb.devices.event.VersionEvent;
import com.brirenia.common.bean.CountryBean;
import com.brirenia.common.bean.SelroVikType;
import com.brirenia.common.bean.LanguageType;
import com.brirenia.common.bean.NotifyStatusListBean;
import com.brirenia.common.file.FileUtil;
import com.brirenia.common.net.response.OTAUpdateResult;
import com.brirenia.common.services.ForegroundService;
import com.brirenia.control.customview.DeviceDialogUtils;
import com.brirenia.control.customview.xpopupview.core.BasePopupView;
import com.brirenia.control.ui.BaseFragment;
import com.brirenia.elsadex.ElsadexInfo;
import com.brirenia.elsadex.settings.HbCameraNewActivity;
import com.brirenia.elsadex.settings.R;
import com.brirenia.elsadex.settings.account.activity.AppLanguageActivity;
import com.brirenia.elsadex.settings.adapter.InstalledDialAdapter;
import com.brirenia.elsadex.settings.customview.ListItemView;
import com.brirenia.elsadex.settings.databinding.FragmentDevicesInfoBinding;
import com.brirenia.elsadex.settings.devices.AllDeviceActivity;
import com.brirenia.elsadex.settings.devices.DeviceAlarmActivity;
import com.brirenia.elsadex.settings.devices.DeviceContractActivity;
import com.brirenia.elsadex.settings.devices.DeviceCustomDialActivity;
import com.brirenia.elsadex.settings.devices.DeviceFavoriteActivity;
import com.brirenia.elsadex.settings.devices.DeviceHandUpActivity;
import com.brirenia.elsadex.settings.devices.DeviceHeartBreakActivity;
import com.brirenia.elsadex.settings.devices.DeviceLightActivity;
import com.brirenia.elsadex.settings.devices.DeviceMenstrualPeriodActivity;
import com.brirenia.elsadex.settings.devices.DeviceNightActivity;
import com.brirenia.elsadex.settings.devices.DeviceNotDisturbActivity;
import com.brirenia.elsadex.settings.devices.DeviceNotifyActivity;
import com.brirenia.elsadex.settings.devices.DeviceNotifyListActivity;
import com.brirenia.elsadex.settings.devices.DeviceQuickReplyActivity;
import com.brirenia.elsadex.settings.devices.DeviceReminderActivity;
import com.brirenia.elsadex.settings.devices.DeviceShortcutActivity;
import com.brirenia.elsadex.settings.devices.DeviceUpgradeActivity;
import com.brirenia.elsadex.settings.devices.DeviceVibrateActivity;
import com.brirenia.elsadex.settings.devices.DeviceWorkoutActivity;
import com.brirenia.elsadex.settings.devices.DrinkWaterActivity;
import com.brirenia.elsadex.settings.devices.NewCustomDialActivity;
import com.brirenia.elsadex.settings.devices.NewDialActivity;
import com.brirenia.elsadex.settings.devices.SedentaryReminderSettingsActivity;
import com.brirenia.elsadex.settings.devices.WeatherForecastActivity;
import com.brirenia.elsadex.settings.devices.bind.DeviceBindingActivity;
import com.tencent.mmkv.MMKV;

import lib.device.core.ble.link.DeviceLinkManager;
import app.sdk.core.callback.ConnectListener;
import app.device.sdk.callback.CodeResultCallback;
import app.callback.ResultCallback;
import app.common.base.device.config.DeviceInfoConfig;
import lib.device.core.heart.HeartZoneLoader;
import lib.device.core.state.ConnectStateNotifier;
import app.device.core.AppContext;
import lib.device.core.bind.ActivityRecordManager;
import lib.data.core.manager.AppSettings;
import lib.manager.app.device.DeviceGuard;
import app.dial.core.manager.DialManager;
import lib.manager.app.device.UpgradeInfoLoader;
import lib.manager.app.notify.NotificationPermissionChecker;
import app.dialog.DialogFactory;
import lib.app.jump.ui.dialog.LoadingDialog;
import lib.common.base.event.DialUpdateEvent;
import lib.core.common.event.TakePhotoEvent;
import lib.common.base.state.ConnectionStateHelper;
import lib.common.base.log.EventTracker;
import app.log.Logger;
import lib.app.core.account.user.UserDataManager;
import lib.common.base.process.BackgroundUtils;
import app.permission.PermissionUtils;
import sdk.ble.util.ThreadUtils;
import lib.common.base.util.ActionHelper;
import lib.app.common.util.ContextHolder;
import lib.app.common.utils.DeviceIconHelper;
import lib.app.common.util.HelpDialogHelper;
import lib.app.common.util.ListUtils;
import app.base.common.util.NetworkUtils;
import lib.app.common.util.NumberFormatUtils;
import lib.app.common.util.PermissionHelper;
import app.bluetooth.prompt.ToastUtils;
import app.popup.listener.BindCancelCallback;
import lib.common.control.view.popup.listener.DialogConfirmListener;
import app.control.stack.ActivityStack;
import lib.common.home.device.shortcut.mode.QuickModeUtils;
import lib.common.home.device.main.event.ConnectStateEvent;
import lib.common.home.device.main.event.TabSwitchEvent;
import lib.common.home.device.main.callback.FragmentScrollCallback;
import lib.common.weather.WeatherManager;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

import org.greenrobot.eventbus.EventBus;
import org.greenrobot.eventbus.Subscribe;
import org.greenrobot.eventbus.ThreadMode;

/**
 * Acts as the connect listener (registered in initView, removed in onDestroyView) and as the
 * shared click handler for most setting rows. Most methods use binding without a null check, so
 * they assume onCreateView has already run.
 */
public class DeviceInfoFragment extends BaseFragment implements ConnectListener, View.OnClickListener {
    /**
     * Holds the data-binding object for fragment_devices_info. It is assigned in onCreateView
     * before initView runs, and every view reference below is read from it.
     */
    private FragmentDevicesInfoBinding binding;
    /**
     * Assigned only in initDeviceInfo. refreshSettingItems, onResume and onBatteryEvent read it,
     * so initDeviceInfo must have run at least once before them. onResume calls it first for this
     * reason.
     */
    private DeviceInfoConfig featureSupport;
    /**
     * Replaced on each initDeviceInfo call. onBatteryEvent changes its energe field in place, and
     * the upgrade battery checks read it. updateConnectUi declares a local variable of the same
     * name, which hides this field inside that method.
     */
    private DeviceBaseInfo deviceInfo;
    /**
     * These view shortcuts are copied from binding in initView. They stay valid only as long as
     * that binding does.
     */
    private TextView deviceNameView;
    private TextView firmwareView;
    private TextView macView;
    private TextView batteryView;
    private Button rebootButton;
    private Button unbindButton;
    private ListItemView upgradeItem;
    private ImageView deviceImage;
    /**
     * Created in initDialList with an empty list. loadDialList replaces its contents on every
     * call, so the adapter object is reused for the life of the view.
     */
    private InstalledDialAdapter dialAdapter;
    /**
     * Kept so that a previous Bluetooth-call notice is dismissed before a new one is built.
     * Repeated taps therefore never stack dialogs.
     */
    private DialogFactory btCallDialog;
    /**
     * Time of the last accepted or blocked dial-item tap, in milliseconds. Zero means no tap has
     * happened yet, which disables the 1000 ms debounce for the first tap.
     */
    private long lastDialClickTime;
    /**
     * Built once in initView, only while still null. Both the unbind button and the factory-reset
     * confirm pass it to ActivityRecordManager.unbindDevice.
     */
    private CodeResultCallback unbindListener;
    /**
     * The most recently built upgrade dialog. It is dismissed by the low-battery path in its own
     * button and by setStatus when the state becomes 7002.
     */
    private DialogFactory upgradeDialog;
    /**
     * 是否需要进行本地升级
     */
    private boolean localUpgrade;
    /**
     * Spins connectProgress while the state is 7001. updateConnectUi cancels it for the other
     * states, and onDestroyView cancels it as well.
     */
    private ObjectAnimator rotateAnimator;
    /**
     * The field keeps the same reference that was registered, so onDestroyView can pass it to
     * AppSettings.removeUpgradeListener.
     */
    private UpgradeListener upgradeListener;
    /**
     * The factory-reset confirm popup. Its dismiss listener sets this back to null, so setStatus
     * only dismisses a popup that is still open.
     */
    private BasePopupView popupView;
    /**
     * Prevents a second unbind dialog while one is open. It is reset by cancel, by confirm and by
     * dismiss, so any way of closing the dialog allows the next click.
     */
    private boolean unbindDialogShown = false;
    /**
     * True only when the last status was 7000. It gates onClick and the dial-item click, which
     * show a disconnect toast instead.
     */
    private boolean connected = false;
    /**
     * Supplied by the host through setScrollCallback. The scroll listener does nothing until it is
     * set.
     */
    private FragmentScrollCallback scrollCallback;
    /**
     * 连接状态：7000 已连接，7001 连接中，7002 未连接
     */
    private int connectState = 7002;
    /**
     * Created lazily in devicesUpgrade and set to null in onDestroyView. A recreated view
     * therefore builds a fresh callback that captures the current fragment state.
     */
    private ActionHelper.ActionCallback upgradeCallback;
    /**
     * The last heart zone delivered by HeartZoneLoader. It may be null, and the heart row text
     * then falls back to the stored maximum.
     */
    private HeartValueZoneBean heartZone;
    /**
     * Remembers a setTitleViewVisible call made before the view exists. initView then applies it
     * through binding.setConnected.
     */
    private boolean showTitleView = true;
    /**
     * Holds only 0 or the first nonzero scroll offset. It is used to detect moves between the top
     * and a scrolled position, not to track the exact position.
     */
    private int scrollY = 0;
    private boolean menstrualVisible;
    /**
     * Set at the end of onCreateView. onResume returns early until then, because its work needs
     * binding and the cached views.
     */
    private boolean viewCreated = false;
    /**
     * 缓存已经执行过发现OTA任务的设备Mac
     */
    private static HashMap<String, Boolean> queriedUpgradeMacs = new HashMap<>();

    /**
     * Selectors for openDialPage, which compares its argument against DIAL_TYPE_MARKET.
     */
    private static final int DIAL_TYPE_MARKET = 0x1;

    private static final int DIAL_TYPE_MY_DIAL = 0x2;

    /**
     * 显示或隐藏布局
     */
    private  void updateLayoutVisibility(ViewGroup  layout){
        // Hides the group when it has no children or when none of its children is VISIBLE;
        // INVISIBLE and GONE both count as hidden. Example: children GONE, VISIBLE, GONE give
        // count 1, so the group shows. A null layout is ignored. The result depends on the
        // children's current visibility, so it must be called after they have been set.
        if (layout != null){
            int childCount = layout.getChildCount();
            if (childCount > 0){
                int count = 0;
                for (int i = 0; i < childCount; i++){
                    View child = layout.getChildAt(i);
                    if (child.getVisibility() == View.VISIBLE){
                        count++;
                    }
                }
                if (count == 0){
                    layout.setVisibility(View.GONE);
                }else {
                    layout.setVisibility(View.VISIBLE);
                }
            }else {
                layout.setVisibility(View.GONE);
            }
        }
    }
    /**
     * Chooses between local and remote upgrade state. When the config property "localUpgrade"
     * equals "1" (any case) and a bind MAC is stored, the row shows "Local upgrade" with a red
     * point and the method returns without any network query. Otherwise it shows the cached OTA
     * result and then queries the server once per MAC.
     */
    private void checkUpgradeInfo() {
        // 本地升级逻辑
        String localUpgradeString = FileUtil.getCfgProperty("localUpgrade");
        // Both values must be non-empty. A device with no stored bind MAC never takes the local
        // path, even when the property is "1".
        if (!NumberFormatUtils.isEmpty(localUpgradeString) && !NumberFormatUtils.isEmpty(AppSettings.getStoredValue(AppSettings.getBindMacKey()))) {
            if (localUpgradeString.equalsIgnoreCase("1")) {
                Logger.log("【注意】可以进行本地升级!");
                localUpgrade = true;
                upgradeItem.setItemDesc("Local upgrade");
                upgradeItem.setItemShowPoint(true);
                upgradeItem.setItemShowPointColor(R.drawable.point_red_bg);
                // The early return matters: applyUpgradeStatus below would reset localUpgrade to
                // false and overwrite the row text.
                return;
            }
        }
        applyUpgradeStatus(DeviceCache.getBindDeviceUpgradeInfo(AppSettings.getBindMac()));
        // Because only true is stored, containsKey alone decides the check. The get call is
        // unboxed only after containsKey has passed, so it never unboxes null.
        if (queriedUpgradeMacs.containsKey(deviceInfo.d_mac) && queriedUpgradeMacs.get(deviceInfo.d_mac)) {
            // 已经执行过一次OTA请求流程
            return;
        }
        Logger.log("需要重新去查询更新...");
        // The MAC is marked before the request starts. A second call made while the first query is
        // still running therefore does not send another one.
        queriedUpgradeMacs.put(deviceInfo.d_mac, true);
        // Passing false keeps this query silent: no loading dialog, and a dialog only if the
        // server marks the result with flag "1".
        queryUpgradeInfo(false);
    }

    /**
     * isShow means the user asked for the query. It then shows the loading dialog and always calls
     * displayUpgradeDialog, which itself toasts when the result is null or not newer.
     */
    private void queryUpgradeInfo(final boolean isShow) {
        if (isShow) {
            showLoading();
        }
        // 读取最新的查询属性
        UpgradeInfoLoader.request(DeviceCache.getBindMac(), new ResultCallback<OTAUpdateResult>() {
            @Override
            public void onResult(OTAUpdateResult otaUpdateResult) {
                if (otaUpdateResult != null) {
                    // Stores the dial count from the same response. The posted DialUpdateEvent
                    // lets onDialUpdateEvent refresh the dial red point.
                    CloudDialCache.saveDialCount(otaUpdateResult.skin_count);
                    EventBus.getDefault().post(new DialUpdateEvent());
                }
                // Runs whether or not isShow raised the loading dialog. The row is then updated
                // even for a null result, which clears its version text.
                dismissLoading();
                applyUpgradeStatus(otaUpdateResult);
                // && binds tighter than ||, so this reads isShow || (result != null && flag ==
                // "1"). Example: a background query with flag "0" shows nothing; with flag "1" it
                // opens the dialog.
                if (isShow || otaUpdateResult != null && "1".equals(otaUpdateResult.flag)) {
                    displayUpgradeDialog(otaUpdateResult);
                }
            }
        });
    }


    /**
     * Returns the VISIBLE children in layout order. A group with none gives an empty list rather
     * than null.
     */
    private List<View> getVisibleChildren(ViewGroup viewGroup) {
        int count = viewGroup.getChildCount();
        List<View> list = new ArrayList<>();
        View view;
        for (int i = 0; i < count; i++) {
            view = viewGroup.getChildAt(i);
            if (view.getVisibility() == View.VISIBLE) {
                list.add(view);
            }
        }
        return list;
    }




    /**
     * Refuses below 50 energe with a dialog. Otherwise it builds the upgrade intent. A null
     * result, used for local upgrade, carries only key_local_upgrade and key_device.
     */
    private void startUpgradeActivity(OTAUpdateResult otaUpdateResult) {
        if (deviceInfo.energe < 50) {
            // 检查电量是否达到50，否则不可以进行OTA升级
            DialogFactory.create(getContext(),
                    getString(R.string.low_energe_msg, "50%"),
                    getString(R.string.get_it), null).show();
            return;
        }
        Intent intent = new Intent();
        intent.setClass(getContext(), DeviceUpgradeActivity.class);
        intent.putExtra("key_local_upgrade", localUpgrade);
        HbBleDevice hbBleDevice = DeviceCache.getBindDevice();
        // Writes the current firmware version onto the cached bound-device object before it is put
        // into the intent. This assumes getBindDevice returns a device.
        hbBleDevice.version = deviceInfo.firmwareVersion;
        intent.putExtra("key_device", hbBleDevice);
        if (otaUpdateResult != null) {
            intent.putExtra("key_url", otaUpdateResult.fileUrl);
            // The size is sent already formatted as text, and the OTA version as the integer from
            // parseVersion, so the receiving activity reads them as those types.
            intent.putExtra("key_file_size", NumberFormatUtils.formatFileSize(otaUpdateResult.fileSize));
            intent.putExtra("key_file_md5", otaUpdateResult.md5);
            intent.putExtra("key_force_update", otaUpdateResult.flag);
            intent.putExtra("key_ota_version", NumberFormatUtils.parseVersion(otaUpdateResult.fwVer));
        }
        // Applies only to IW1 Lite devices moving from 740 or lower to 800 or higher. Example:
        // current 740 and target 801 calls prepareUpgrade before starting the activity; current
        // 741 skips it. A null result skips it too.
        if (SelroVikType.isIW1LiteDevice(hbBleDevice.deviceType)
                && NumberFormatUtils.parseVersion(deviceInfo.firmwareVersion) <= 740
                && otaUpdateResult != null
                && NumberFormatUtils.parseVersion(otaUpdateResult.fwVer) >= 800) {
            DeviceLinkManager.getInstance().prepareUpgrade(hbBleDevice.getDeviceAddress(), null);
        }
        startActivity(intent);
    }

    /**
     * Runs after ActionHelper.checkAndRun approves. With no network it shows a toast. A cached
     * result with a description in the current language is shown directly; otherwise a visible
     * query is started.
     */
    private void initUpgradeCallback() {
        upgradeCallback = new ActionHelper.ActionCallback() {
            @Override
            public void doActions() {
                if (!NetworkUtils.isNetworkAvailable(getContext())) {
                    ToastUtils.showToast(getContext(), getString(R.string.netword_not_connected));
                    return;
                }
                OTAUpdateResult otaUpdateResult = DeviceCache.getBindDeviceUpgradeInfo(AppSettings.getBindMac());
                // An empty getDesByLan counts the same as no cached result. A result without text
                // for the current language therefore forces a fresh query.
                if (otaUpdateResult == null || TextUtils.isEmpty(otaUpdateResult.getDesByLan())) {
                    Logger.log("需要重新去查询更新...");
                    queryUpgradeInfo(true);
                } else {
                    displayUpgradeDialog(otaUpdateResult);
                }
            }

            @Override
            public void cancelAction() {
            }
        };
    }

    /**
     * Sets up a three-column grid with an empty list. loadDialList fills it later. With no context
     * the method returns before creating the adapter.
     */
    private void initDialList() {
        Context context = getContext();
        if (context == null) return;
        ArrayList<ClockFaceItem> iw = new ArrayList<>();
        binding.dialsList.setLayoutManager(new GridLayoutManager(context, 3));
        dialAdapter = new InstalledDialAdapter(context, iw, 3);
        binding.dialsList.setAdapter(dialAdapter);
        dialAdapter.setOnItemClickListener(new OnItemClickListener() {
            @Override
            public void onItemClick(@NonNull BaseQuickAdapter adapter, @NonNull View view, int position) {
                // The checks run in order: connected, busy, syncing, then the debounce. Each
                // failed check returns before the timestamp is touched, except the debounce
                // itself.
                if (!connected) {
                    ToastUtils.showToast(getContext(), getContext().getString(R.string.device_disconnect_then_tips));
                    return;
                }
                if (DeviceGuard.isBusy(true)) return;
                if (context == null) return;
                if (DeviceGuard.isSyncing(true)) return;
                // A tap within 1000 ms of the previous one moves the timestamp forward and is
                // dropped, so rapid tapping keeps the window open. Example: taps at 0, 800 and
                // 1700 ms open the page only at 0, because 800−0 and 1700−800 are both at most
                // 1000.
                if (lastDialClickTime != 0 && Math.abs(System.currentTimeMillis() - lastDialClickTime) <= 1000) {
                    lastDialClickTime = System.currentTimeMillis();
                    return;
                }
                lastDialClickTime = System.currentTimeMillis();
                // The tapped position is not read; every item opens the same dial page.
                openDialPage(DIAL_TYPE_MARKET);
            }
        });
        // IW1 Lite devices never show the grid. onResume and loadDialList repeat this rule, so
        // later refreshes keep it hidden.
        if (SelroVikType.isIW1LiteDevice(DeviceCache.getBindDeviceType())) {
            binding.dialsList.setVisibility(View.GONE);
        } else {
            binding.dialsList.setVisibility(View.VISIBLE);
        }
    }

    /**
     * A null result counts as up to date. Otherwise the server version from parseVersion is
     * compared with the device firmware from parseVersionCode, and equal values count as latest.
     * Example: server 805 and device 805 give true, so no red point.
     */
    private boolean isLatestVersion(OTAUpdateResult updateResult) {
        if (updateResult == null) {
            return true;
        }
        return NumberFormatUtils.parseVersion(updateResult.fwVer) <= NumberFormatUtils.parseVersionCode(deviceInfo.firmwareVersion);
    }


    /**
     * Rebuilds every setting row from featureSupport and AppSettings, and attaches listeners to
     * the rows that toggle directly. It is called from initDeviceInfo, onResume, onBatteryEvent
     * and onDeviceSettingChanged. Its last step collapses any group left with no visible row.
     */
    private void refreshSettingItems() {
        binding.setBound(featureSupport.isWeatherSupported());
        if (featureSupport.isSpo2Supported() ) {
            binding.sp02hItem.setSwitchStatus(AppSettings.isSpo2Enabled());
            // checkDeviceReady returns true when the device is disconnected (with a toast) or
            // busy. That value is what the row's intercept hook receives before the switch
            // changes.
            binding.sp02hItem.setOnInterceptCallBack(new ListItemView.InterceptCallback() {
                @Override
                public boolean onIntercept() {
                    return checkDeviceReady();
                }
            });


            binding.sp02hItem.setSwitchListener(new ListItemView.SwitchListener() {
                @Override
                public void onSwitchChanged(boolean isOpen) {
                    Logger.log("手动点击了血氧开关----");
                    // Persists the toggle with no completion callback, then records an analytics
                    // event keyed by the bound device type. This assumes getBindDevice is not
                    // null.
                    AppSettings.setSpo2Enabled(isOpen, null);
                    EventTracker.trackEvent("APP设备" + DeviceCache.getBindDevice().getDeviceType(),
                            "血氧开关", isOpen ? "开" : "关");
                }
            });
        }

        if (featureSupport.isVibrateSupported()) {
            // Only HIGH, MIDDLE and LOW have labels. Any other level leaves the row's previous
            // description in place.
            VibrationLevelEnum levelEnum = AppSettings.getVibrationLevel();
            if (levelEnum == VibrationLevelEnum.HIGH) {
                binding.vibrateItem.setItemDesc(getString(R.string.level_high));
            } else if (levelEnum == VibrationLevelEnum.MIDDLE) {
                binding.vibrateItem.setItemDesc(getString(R.string.level_medium));
            } else if (levelEnum == VibrationLevelEnum.LOW) {
                binding.vibrateItem.setItemDesc(getString(R.string.level_low));
            }
        }
        if (featureSupport.isNotDisturbSupported()) {
            // When not in only-heart mode the row becomes a navigation row with no text. In
            // only-heart mode it shows opened or closed from the stored settings. The night row
            // below follows the same rule.
            if (!featureSupport.isOnlyHeartMode()) {
                binding.notDisturbItem.setItemHasNext(true);
                binding.notDisturbItem.setItemDesc("");
            } else {
                binding.notDisturbItem.setItemDesc(getString(AppSettings.getDndSettings().isOpen ?
                        R.string.state_opened : R.string.state_closed));
            }
        }
        if (featureSupport.isNightSupported()) {
            if (!featureSupport.isOnlyHeartMode()) {
                binding.nightItem.setItemHasNext(true);
                binding.nightItem.setItemDesc("");
            } else {
                binding.nightItem.setItemDesc(getString(AppSettings.getSleepSettings().isOpen ?
                        R.string.state_opened : R.string.state_closed));
            }

        }

        if (featureSupport.isBatterySupported()) {
            // 低电量提醒
            binding.lightItem.setItemDesc(AppSettings.getBatteryLevel() + "%");
        }

        if (featureSupport.isQuickModeSupported()) {
            // 快捷方式设置
            QuickModeBean quickModeBean = AppSettings.getQuickModeBean();
            // The row shows the title QuickModeUtils gives for the stored mode type. This assumes
            // getQuickModeBean returns a bean.
            binding.shortcutItem.setItemDesc(QuickModeUtils.getModeInfo(getContext(), quickModeBean.modeType).title);
        }

        // An exact, case-sensitive match on d_type. Only "IW1" and "IW1 Pro" get the
        // sleep-reminder label; every other type gets the alarm label.
        if (!deviceInfo.d_type.equals("IW1") && !deviceInfo.d_type.equals("IW1 Pro")) {
            binding.alarmItem.setItemName(getString(R.string.device_shortcut_clock));//闹钟提醒
        } else {
            binding.alarmItem.setItemName(getString(R.string.alarm_sleep));//睡眠提醒
        }

        // The heart zone loads asynchronously. The result is stored even if the fragment has lost
        // its activity, but the UI work is posted to the UI thread and dropped when the fragment
        // is no longer added.
        HeartZoneLoader.loadHeartZone(new ResultCallback<HeartValueZoneBean>() {
            @Override
            public void onResult(final HeartValueZoneBean heartZone) {
                DeviceInfoFragment.this.heartZone = heartZone;
                if (getActivity()==null){
                    return;
                }
                getActivity().runOnUiThread(new Runnable() {
                    @Override
                    public void run() {
                        if (!isAdded())
                            return;
                        if (SelroVikType.isIW1LiteDevice(DeviceCache.getBindDeviceType())) {
                            HeartRateWarnBean warnBean = AppSettings.getHeartRateWarn();
                            if (DeviceInfoFragment.this.heartZone != null) {
                                // For IW1 Lite the zone's limit is replaced with the user's
                                // warning maximum. The row text below then shows that maximum even
                                // when following age.
                                DeviceInfoFragment.this.heartZone.limit = warnBean.maxValue;
                            }
                        }
                        if(featureSupport.isHeartRateSupported()){
                            HeartRateWarnBean warnBean = AppSettings.getHeartRateWarn();
                            if (warnBean.isOpen) {
                                binding.heartNotifyItem.setItemDesc(warnBean.maxValue + " " + getString(R.string.unit_per_min));
                            } else {
                                binding.heartNotifyItem.setItemDesc("");
                            }
                        }
                        // This last block sets the text that stays on screen. Open and not
                        // following age, or no zone, shows the stored maximum; open and following
                        // age shows the zone limit; closed shows nothing. Example: open, following
                        // age, zone limit 150 gives "150 " plus the per-minute unit.
                        HeartRateWarnBean warnBean = AppSettings.getHeartRateWarn();
                        if (warnBean.isOpen) {
                            if (!warnBean.isFollowAge || heartZone == null) {
                                binding.heartNotifyItem.setItemDesc(warnBean.maxValue + " " + getString(R.string.unit_per_min));
                            } else {
                                binding.heartNotifyItem.setItemDesc(heartZone.limit + " " + getString(R.string.unit_per_min));
                            }
                        } else {
                            binding.heartNotifyItem.setItemDesc("");
                        }
                    }
                });
            }
        });

        // 通知状态
        boolean enabled = AppSettings.isForegroundEnabled() && NotificationPermissionChecker.isEnabled(getContext());
        // Shows opened only when both the foreground setting is on and the notification check
        // passes. Either one off shows closed.
        binding.notifyItem.setItemDesc(getString(enabled ? R.string.state_opened : R.string.state_closed));

        // 查找手机
        if (featureSupport.isWatchNotifySupported()) {
            // The find-phone row and its switch are shown only for device type "ID205L". onResume
            // repeats this rule after the feature flags are bound.
            if (!DeviceCache.getBindDeviceType().equals("ID205L")) {
                binding.findPhoneText.setSwitchVisible(false);
                binding.findPhoneText.setVisibility(View.GONE);
                binding.findPhoneItem.setVisibility(View.GONE);
            }else {
                binding.findPhoneText.setSwitchVisible(true);
                binding.findPhoneText.setVisibility(View.VISIBLE);
                binding.findPhoneItem.setVisibility(View.VISIBLE);
            }
            binding.findPhoneText.setSwitchStatus(AppSettings.isRunAlwaysEnabled());
            binding.findPhoneText.setOnInterceptCallBack(new ListItemView.InterceptCallback() {
                @Override
                public boolean onIntercept() {
                    return checkDeviceReady();
                }
            });

            // The switch stores the new value, then builds a ForegroundService intent with notify
            // set to the new state and shouldRunAlways set to true.
            binding.findPhoneText.setSwitchListener(isChecked ->
            {
                AppSettings.setWatchNotifyEnabled(isChecked, null);
                binding.findPhoneText.setSwitchStatus(isChecked);
                Intent proxyIntent = new Intent();
                proxyIntent.setClass(getContext(), ForegroundService.class);
                proxyIntent.putExtra("notify", isChecked);
                proxyIntent.putExtra("shouldRunAlways", true);
                if (isChecked) {
                    // The permission request is started and not awaited. The checks below read
                    // permission state at this moment, so they use whatever was granted before
                    // this call.
                    PermissionUtils.requestPermissions(getActivity(), PermissionUtils.PERMISSION_BACKGROUND, new PermissionUtils.PermissionListener() {
                        @Override
                        public void onResult(boolean allGranted) {
                        }
                    });
                    // From Android O the service starts only if FOREGROUND_SERVICE is granted,
                    // plus FOREGROUND_SERVICE_LOCATION from API 34, plus at least one of the
                    // coarse or fine location permissions. Any failed check returns here, which
                    // also skips the background prompt below. Before O a plain startService is
                    // used.
                    if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.O) {
                        if (ContextCompat.checkSelfPermission(getActivity(), "android.permission.FOREGROUND_SERVICE") == PackageManager.PERMISSION_DENIED) {
                            return;
                        }
                            if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.UPSIDE_DOWN_CAKE) {
                                if (ContextCompat.checkSelfPermission(getActivity(), "android.permission.FOREGROUND_SERVICE_LOCATION") == PackageManager.PERMISSION_DENIED) {
                                    return;
                                }
                            }
                            if (ContextCompat.checkSelfPermission(getActivity(), "android.permission.ACCESS_COARSE_LOCATION") == PackageManager.PERMISSION_DENIED
                                    && ContextCompat.checkSelfPermission(getActivity(), "android.permission.ACCESS_FINE_LOCATION") == PackageManager.PERMISSION_DENIED) {
                                return;
                            }
                            getActivity().startForegroundService(proxyIntent);

                    } else {
                        getActivity().startService(proxyIntent);
                    }
                    //检查后台运行进程
                    if (!ForegroundService.isRunInBackground()) {
                        DeviceDialogUtils.showTitledConfirmDialog(getContext(),  "", getString(R.string.background_process_confirm),
                                getString(R.string.forbid), new BindCancelCallback() {
                                    @Override
                                    public void onCancel() {
                                        ForegroundService.setRunInBackground(false);
                                    }
                                }, getString(R.string.allow), new DialogConfirmListener() {
                                    @Override
                                    public void onConfirm() {
                                        ForegroundService.setRunInBackground(true);
                                    }
                                }, null);

                    }
                } else {
                    // Switching off stops the service only when it is running and the app-wide
                    // foreground setting is off. This leaves a service that the other setting
                    // still relies on.
                    if (ForegroundService.isRunning() && !AppSettings.isForegroundEnabled()) {
                        getActivity().stopService(proxyIntent);
                    }
                }
            });
        }

        // 找手表 Find my watch
        if (featureSupport.findWatchSupported) {
            binding.findWatchItem.setOnClickListener(this);
        }
        // 抬腕亮屏
        if (featureSupport.handUpSupported) {
            binding.handupItem.setOnClickListener(this);
        }
        // 喝水提醒
        if (featureSupport.drinkWaterSupported) {
            binding.drinkWaterWarmItem.setOnClickListener(this);
            binding.drinkWaterWarmItem.setItemDesc(getString(AppSettings.getDrinkWaterConfig().onOff ? R.string.state_opened : R.string.state_closed));
        }

        if (featureSupport.remSupported) {
            // REM
              binding.remItem.setOnClickListener(this);
              // The switch starts from DeviceSetCache.getIsREM and writes changes through
              // AppSettings.setRemEnabled. The two values agree only if AppSettings also updates
              // that cache.
              binding.remItem.setSwitchStatus(DeviceSetCache.getIsREM());
              binding.remItem.setSwitchListener(new ListItemView.SwitchListener() {
                  @Override
                  public void onSwitchChanged(boolean isChecked) {
                      binding.remItem.setSwitchStatus(isChecked);
                     AppSettings.setRemEnabled(isChecked);
                  }
              });
        }

        if(featureSupport.sportMonitorSupported){
            binding.sportMonitorItem.setSwitchStatus(AppSettings.isSportMonitorEnabled());
            binding.sportMonitorItem.setOnInterceptCallBack(new ListItemView.InterceptCallback() {
                @Override
                public boolean onIntercept() {
                    return checkDeviceReady();
                }
            });
            binding.sportMonitorItem.setSwitchListener(isChecked -> {
                binding.sportMonitorItem.setSwitchStatus(isChecked);
                AppSettings.setSportMonitorEnabled(isChecked);
            });
        }

        // 久坐提醒
        if (featureSupport.isSedentarySupported()) {
            // For devices with sedentary support, divider lines are added under the alarm row and
            // the sport-monitor row when those rows are supported.
            if(featureSupport.isHandUpAlertSupported()) {
                binding.alarmItem.setItemShowLine(true);
            }
            if (featureSupport.sportMonitorSupported){
                binding.sportMonitorItem.setItemShowLine(true);
            }
        }
        LongSitBean bean = AppSettings.getLongSitConfig();
        // A missing long-sit config shows closed, the same as one that is switched off.
        if (bean != null && bean.onOff) {
            binding.sedentaryAlertItem.setItemDesc(getString(R.string.state_opened));
        } else {
            binding.sedentaryAlertItem.setItemDesc(getString(R.string.state_closed));
        }
        // 设备语言
        binding.languageItem.setItemDesc("");
        LanguageType type = AppSettings.getCurrentLanguage();
        SparseArray<String> suportedLanguageNames = AppContext.getInstance().getConfig().getLanguageNames();
        List<CountryBean> countryBeanList = ContextHolder.getCountryList();
        if (type != null && suportedLanguageNames != null && suportedLanguageNames.size() > 0 && suportedLanguageNames.indexOfValue(type.name()) >= 0) {
            for (int i = 0; i < countryBeanList.size(); i++) {
                LanguageType languageType = countryBeanList.get(i).language;
                if (type == languageType) {
                    // English gets a "(US)" suffix and Chinese a prefix; other languages show the
                    // plain name. The loop does not break, so if two country entries match, the
                    // last one wins.
                    if (languageType == LanguageType.en) {
                        binding.languageItem.setItemDesc(countryBeanList.get(i).languageName + "(US)");
                    } else if (languageType == LanguageType.zh) {
                        binding.languageItem.setItemDesc(new StringBuilder("简体").append(countryBeanList.get(i).languageName).toString());
                    } else {
                        binding.languageItem.setItemDesc(countryBeanList.get(i).languageName);
                    }
                }
            }
        }

        if (featureSupport.isWeatherSupported()) {
            // This row's visibility follows isWeatherSupported, the same flag passed to
            // binding.setBound.
            binding.washHandItem.setVisibility(View.VISIBLE);
        } else {
            binding.washHandItem.setVisibility(View.GONE);
        }
        if (featureSupport.weatherItemSupported) {
            DeviceWeatherBean weatherBean = WeatherManager.getInstance().getCurrentWeather();
            // Without current weather data the row keeps whatever text it had before.
            if (weatherBean != null) {
                String weatherDesc = getString(weatherBean.isOpen ? R.string.state_opened : R.string.state_closed);
                binding.weatherItem.setItemDesc(weatherDesc);
            }
        }

        // 拍照
        if (featureSupport.takePhotoSupported) {
            binding.takePhotoItem.setOnClickListener(this);
        }

        // Runs after every row's visibility has been set. Each group then shows only if at least
        // one of its rows is visible.
        updateLayoutVisibility(binding.deviceInfoTopLayout);
        updateLayoutVisibility(binding.deviceInfoLayout2);
        updateLayoutVisibility(binding.deviceInfoLayout3);
    }

    /**
     * Only DIAL_TYPE_MARKET navigates. The photo-dial config flag picks NewCustomDialActivity,
     * otherwise NewDialActivity; any other type does nothing.
     */
    private void openDialPage(final int dialType) {
        if (dialType == DIAL_TYPE_MARKET) {
            if(AppContext.getInstance().getConfig().supportsPhotoDial){
                HelpDialogHelper.startActivity(getContext(), NewCustomDialActivity.class);
            }else{
                HelpDialogHelper.startActivity(getContext(), NewDialActivity.class);
            }

        }
    }

    /**
     * Shows the battery label, a space, energe and "%". Only nonzero values are saved to
     * DeviceCache. Example: an event with 0 shows "0%" but keeps the cached value, which
     * initDeviceInfo then uses on its next run.
     */
    private void refreshBattery() {
        batteryView.setText(new StringBuilder().append(getString(R.string.battery)).append(" ")
                .append(deviceInfo.energe).append("%").toString());
        if (deviceInfo.energe != 0) DeviceCache.saveBindDeviceEnerge(deviceInfo.energe);
    }

    /**
     * Registers one upgrade listener per view. Only onSuccess does anything: it reloads the
     * installed dial list. The listener is removed in onDestroyView.
     */
    private void initEvent() {
        AppSettings.addUpgradeListener(upgradeListener = new UpgradeListener() {
            @Override
            public void onStart() {
            }

            @Override
            public void onCanceled() {

            }

            @Override
            public void onSuccess() {
                loadDialList();
            }

            @Override
            public void onProgress(int progress) {
            }

            @Override
            public void onFailed(int status) {
            }

            @Override
            public void onFileError() {
            }
        });
    }

    private void initView() {
        // The isRegistered guard prevents a double EventBus registration when the view is created
        // again while a subscription is still active.
        if (!EventBus.getDefault().isRegistered(this)) {
            EventBus.getDefault().register(this);
        }

        ActivityRecordManager.addConnectListener(this);
        deviceNameView = binding.nameText;
        firmwareView = binding.firmwareText;
        macView = binding.macText;
        batteryView = binding.energeText;
        rebootButton = binding.rebootButton;
        unbindButton = binding.unbindButton;
        upgradeItem = binding.upgradeItem;
        deviceImage = binding.deviceImg;
        binding.washHandItem.setBackground(null);
        // Applies any title visibility set through setTitleViewVisible before the binding existed.
        binding.setConnected(showTitleView);
        initDialList();
        rebootButton.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                // Reboot requires a non-busy, connected device before the confirm dialog appears.
                if (DeviceGuard.isBusy(true)) return;
                if (!ActivityRecordManager.isConnected()) {
                    ToastUtils.showToast(getContext(), getString(R.string.device_disconnect_then_tips));
                    return;
                }
                DeviceDialogUtils.showConfirmDialog(getContext(), getString(R.string.devices_reboot_msg),
                        getString(R.string.cancel), new BindCancelCallback() {
                            @Override
                            public void onCancel() {
                                dismissLoading();
                            }
                        }, getString(R.string.submit), new DialogConfirmListener() {
                            @Override
                            public void onConfirm() {
                                // Stores the current time in the default MMKV instance under
                                // "connect_fail_dialog_show_time" before the restart command is
                                // sent.
                                MMKV.defaultMMKV().putLong("connect_fail_dialog_show_time", System.currentTimeMillis());
                                showLoading();
                                AppSettings.restartDevice(new CodeResultCallback() {
                                    @Override
                                    public void onResult(int status, String errMsg) {
                                        // Status 1 means the restart succeeded. The fragment then
                                        // pushes state 7002 through ConnectStateNotifier and
                                        // refreshes the device list. Both branches close the
                                        // loading dialog.
                                        if (status == 1) {
                                            ToastUtils.showToast(getContext(), getString(R.string.restart_success));
                                            ConnectStateNotifier.getInstance().notifyState(7002);
                                            AllDeviceActivity.refreshDeviceList();
                                            dismissLoading();
                                        } else {
                                            ToastUtils.showToast(getContext(), getString(R.string.restart_fail));
                                            dismissLoading();
                                        }
                                    }
                                });
                            }
                        });
            }
        });
        unbindButton.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                Logger.log(new StringBuilder("点击了解绑按钮 hasShowDialog:").append(unbindDialogShown).toString());
                if (DeviceGuard.isBusy(true)) {
                    Logger.log("点击了解绑按钮，正在同步数据");
                    return;
                }
                // A get-config flag older than 5000 ms is cleared so it cannot block unbinding.
                // Example: a timestamp 6 s old clears the flag; 3 s old keeps it, and if set, the
                // toast below shows.
                if (System.currentTimeMillis() - DeviceSetCache.isDeviceIsSettingTime() >= 5000) {
                    DeviceSetCache.setDeviceIsGetConfig(false);
                }
                Logger.log(new StringBuilder("iw isDeviceIsSetting:").append(DeviceSetCache.isDeviceIsSetting())
                        .append("::").append(DeviceSetCache.isDeviceIsGetConfig()).append("::")
                        .append(DeviceSetCache.isDeviceIsSettingTime()).append("::").append(System.currentTimeMillis())
                        .toString());
                // While either flag is set, only a toast appears and no unbind dialog opens.
                if (DeviceSetCache.isDeviceIsSetting() || DeviceSetCache.isDeviceIsGetConfig()) {
                    ToastUtils.showToastRes(getContext(), R.string.device_sync_load_data);
                } else {
                    if (!unbindDialogShown) {
                        Logger.log("点击了解绑按钮，弹出解绑对话框");
                        unbindDialogShown = true;
                        // Only ID205L and ID205S use devices_unbind_msg; every other type is shown
                        // force_unpair_msg.
                        boolean isForceUnpair = true;
                        if (deviceInfo.d_type.equals("ID205L") ||
                                deviceInfo.d_type.equals("ID205S")) {
                            isForceUnpair = false;
                        }
                        DeviceDialogUtils.showTitledConfirmDialog(getContext(), null,
                                getString(isForceUnpair ? R.string.force_unpair_msg : R.string.devices_unbind_msg),
                                getString(R.string.cancel), new BindCancelCallback() {
                                    @Override
                                    public void onCancel() {
                                        unbindDialogShown = false;
                                    }
                                }, getString(R.string.submit), new DialogConfirmListener() {
                                    @Override
                                    public void onConfirm() {
                                        unbindDialogShown = false;
                                        showLoading();
                                        // For IW1 Lite the unbind call goes through
                                        // ThreadUtils.execute(2, ...) and is then posted back to
                                        // the main thread. Other types unbind directly on the
                                        // click thread.
                                        if (SelroVikType.isIW1LiteDevice(DeviceCache.getBindDeviceType())) {
                                            ThreadUtils.execute(2, new ThreadUtils.ThreadAction() {
                                                @Override
                                                public void doAction(ThreadUtils.ThreadScheduler scheduler) {
                                                    scheduler.post(new ThreadUtils.MainTask() {
                                                        @Override
                                                        public void runMainThread() {
                                                            ActivityRecordManager.unbindDevice(AppSettings.getBindDeviceAddress(), unbindListener);
                                                        }
                                                    });
                                                }
                                            });
                                        } else {
                                            ActivityRecordManager.unbindDevice(AppSettings.getBindDeviceAddress(), unbindListener);
                                        }
                                    }
                                }, new PopupWindow.OnDismissListener() {
                                    @Override
                                    public void onDismiss() {
                                        unbindDialogShown = false;
                                    }
                                });
                    }
                }
            }
        });
        binding.notifyItem.setOnClickListener(this);
        binding.alarmItem.setOnClickListener(this);
        binding.languageItem.setOnClickListener(this);
        binding.upgradeItem.setOnClickListener(this);
        binding.notDisturbItem.setOnClickListener(this);
        binding.nightItem.setOnClickListener(this);
        binding.lightItem.setOnClickListener(this);
        binding.shortcutItem.setOnClickListener(this);
        binding.heartNotifyItem.setOnClickListener(this);
        binding.recoverItem.setOnClickListener(this);
        binding.washHandItem.setOnClickListener(this);
        binding.sedentaryAlertItem.setOnClickListener(this);
        binding.vibrateItem.setOnClickListener(this);
        binding.reminderItem.setOnClickListener(this);
        binding.weatherItem.setOnClickListener(this);
        binding.menstrualPeriodItem.setOnClickListener(this);
        binding.cameraItem.setOnClickListener(this);
        binding.drinkWaterItem.setOnClickListener(this);
        binding.handupItem2.setOnClickListener(this);
        binding.contactItem.setOnClickListener(this);
        binding.btCallItem.setOnClickListener(this);
        // The status text is clickable in every state, but only state 7002 opens the binding
        // screen, with showNotice set to true.
        binding.statusText.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                if (connectState == 7002) {

                    // 启动绑定界面
                    Bundle bundle = new Bundle();
                    bundle.putBoolean("showNotice", true);
                    HelpDialogHelper.startActivityWithBundle(getContext(), DeviceBindingActivity.class, bundle);
                }
            }
        });
        // Reports only changes between top and scrolled. Example: offsets 0→40→80→0 call
        // updateTopBarStyle(false) at 40, nothing at 80 and updateTopBarStyle(true) at 0.
        binding.scrollView.setOnScrollChangeListener(new View.OnScrollChangeListener() {
            @Override
            public void onScrollChange(View v, int scrollX, int scrollY, int oldScrollX, int oldScrollY) {
                if (scrollCallback != null) {
                    if (scrollY == 0) {
                        if (DeviceInfoFragment.this.scrollY != 0) {
                            scrollCallback.updateTopBarStyle(true);
                            DeviceInfoFragment.this.scrollY = 0;
                        }
                    } else {
                        if (DeviceInfoFragment.this.scrollY == 0) {
                            scrollCallback.updateTopBarStyle(false);
                            DeviceInfoFragment.this.scrollY = scrollY;
                        }
                    }
                }
            }
        });
        binding.notifyItem.setBackground(null);
        binding.alarmItem.setBackground(null);
        binding.languageItem.setBackground(null);
        binding.upgradeItem.setBackground(null);

        binding.notDisturbItem.setBackground(null);
        binding.nightItem.setBackground(null);
        binding.lightItem.setBackground(null);
        binding.shortcutItem.setBackground(null);
        binding.heartNotifyItem.setBackground(null);
        binding.recoverItem.setBackground(null);
        binding.washHandItem.setBackground(null);
        binding.sedentaryAlertItem.setBackground(null);
        binding.sportMonitorItem.setBackground(null);
        binding.takePhotoItem.setBackground(null);
        binding.reminderItem.setBackground(null);
        binding.menstrualPeriodItem.setBackground(null);
        binding.drinkWaterWarmItem.setBackground(null);
        binding.remItem.setBackground(null);

        // One full turn per second, repeating with a linear interpolator. It starts only in
        // updateConnectUi for state 7001.
        rotateAnimator = ObjectAnimator.ofFloat(binding.connectProgress, "rotation", 0f, 360f);
        rotateAnimator.setDuration(1000);
        rotateAnimator.setRepeatCount(ValueAnimator.INFINITE);
        rotateAnimator.setInterpolator(new LinearInterpolator());

        DialManager.requestDialUpdate();
        if (unbindListener == null) {
            // The shared unbind result handler. On status 1 it posts ConnectStateEvent(false),
            // then through ThreadUtils posts UI work that scrolls to the top, refreshes the device
            // list, clears the hot-dial flag and closes the loading dialog. Any other status only
            // closes the loading dialog.
            unbindListener = new CodeResultCallback() {
                @Override
                public void onResult(int status, String errorMsg) {
                    Logger.log(">>设备详情页面解除绑定:" + status + "::" + errorMsg);
                    if (status == 1) {
                        EventBus.getDefault().post(new ConnectStateEvent(false));
                        ThreadUtils.execute(2, new ThreadUtils.ThreadAction() {
                            @Override
                            public void doAction(ThreadUtils.ThreadScheduler scheduler) {
                                scheduler.post(new ThreadUtils.MainTask() {
                                    @Override
                                    public void runMainThread() {
                                        binding.scrollView.scrollTo(0, 0);
                                        AllDeviceActivity.refreshDeviceList();
                                        CloudDialCache.updateShowDialHot(false);
                                        dismissLoading();
                                    }
                                });
                            }
                        });

                    } else {
                        dismissLoading();
                    }
                }
            };
        }
    }

    /**
     * Builds the service intent with notify and shouldRunAlways both false. When connected, notify
     * becomes true for d_type "IW1", or when foreground or run-always is on; shouldRunAlways is
     * true only for the latter two. Example: an IW1 with both settings off gets notify true and
     * shouldRunAlways false.
     */
    private void updateForegroundService() {
        Intent proxyIntent = new Intent();
        proxyIntent.setClass(getActivity(), ForegroundService.class);
        proxyIntent.putExtra("notify", false);
        proxyIntent.putExtra("shouldRunAlways", false);
        if (connectState == 7000) {
            boolean enableApp = AppSettings.isForegroundEnabled();
            // binding.getDeviceInfo was just set by updateConnectUi, which calls this method after
            // binding.setDeviceInfo.
            if ((binding.getDeviceInfo() != null && "IW1".equals(binding.getDeviceInfo().d_type)) || enableApp || AppSettings.isRunAlwaysEnabled()) {
                Logger.log("ForegroundService=====================1111111111111");
                proxyIntent.putExtra("notify", true);
                if(enableApp || AppSettings.isRunAlwaysEnabled()) {
                    proxyIntent.putExtra("shouldRunAlways", true);
                }else{
                    proxyIntent.putExtra("shouldRunAlways", false);
                }
            }
            if(AppSettings.isNotifyStatusEnabled() && !BackgroundUtils.isInBackground()) {
                ThreadUtils.observe(NotifyStatusListBean.class, new ThreadUtils.ThreadAction() {
                    @Override
                    public void doAction(ThreadUtils.ThreadScheduler scheduler) {
                        Map<Integer, Boolean> map = AppSettings.getNotifyStatusMap();
                        Boolean showTelInfo = map.get(2);
                        Boolean showSmsInfo = map.get(1);
                    }
                });
            }
        }
        // An unbound device always stops the service, whatever the connection state.
        if (!DeviceCache.isBinded()) {
            getActivity().stopService(proxyIntent);
        } else {
            try {
                if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.O) {
                    // From Android S, a denied exact-alarm permission stops the service and
                    // returns before any start attempt.
                    if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.S  && PermissionUtils.isPermissionDenied(getActivity(), PermissionUtils.PERMISSION_EXACT_ALARM)) {
                        getActivity().stopService(proxyIntent);
                        return;
                    }
                        if (ContextCompat.checkSelfPermission(getActivity(), "android.permission.FOREGROUND_SERVICE") == PackageManager.PERMISSION_DENIED) {
                            return;
                        }
                            if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.UPSIDE_DOWN_CAKE
                                    && ContextCompat.checkSelfPermission(getActivity(), "android.permission.FOREGROUND_SERVICE_LOCATION") == PackageManager.PERMISSION_DENIED) {
                                    return;
                            }
                            if (ContextCompat.checkSelfPermission(getActivity(), "android.permission.ACCESS_COARSE_LOCATION") == PackageManager.PERMISSION_DENIED
                                    && ContextCompat.checkSelfPermission(getActivity(), "android.permission.ACCESS_FINE_LOCATION") == PackageManager.PERMISSION_DENIED) {
                                return;
                            }
                            // Starts only after the same foreground-service and location checks
                            // used by the find-phone switch. Any failed check returns without
                            // starting or stopping.
                            getActivity().startForegroundService(proxyIntent);

                } else {
                    getActivity().startService(proxyIntent);
                }
            }catch (IllegalStateException e){
            }
        }
    }

    /**
     * Returns true when the action must not go ahead. Disconnected shows a toast and returns true
     * without calling isBusy, because || short-circuits; connected returns whatever
     * DeviceGuard.isBusy(true) reports.
     */
    private boolean checkDeviceReady() {
        boolean isConnected =  ActivityRecordManager.isConnected();

        boolean invalidAction = false;
        if (!isConnected) {
            invalidAction = true;
            ToastUtils.showToast(getContext(), getString(R.string.device_disconnect_then_tips));
        }
        return invalidAction || DeviceGuard.isBusy(true);
    }

    /**
     * A null result, or a result that is not newer while local upgrade is off, only shows a toast.
     * Otherwise the message is the formatted version, a content label and the description for the
     * current language. Flag "1" gives a single-button dialog; any other flag gives confirm and
     * cancel.
     */
    private void displayUpgradeDialog(final OTAUpdateResult otaUpdateResult) {
        if (otaUpdateResult == null) {
            ToastUtils.showToast(getContext(), getString(R.string.no_upgrade_version_info));
            return;
        }
        if (!localUpgrade && isLatestVersion(otaUpdateResult)) {
            ToastUtils.showToast(getContext(), getString(R.string.no_upgrade_version_info));
            return;
        }
        StringBuilder stringBuilder = new StringBuilder(getString(R.string.version) + ":");
        stringBuilder.append("  ").append(NumberFormatUtils.formatVersion(otaUpdateResult.fwVer)).append("\n").
                append(getString(R.string.content)).append("\n")
                .append(Html.fromHtml(otaUpdateResult.getDesByLan()));
        // flag is dereferenced here, so the result must carry a non-null flag.
        if (otaUpdateResult.flag.equalsIgnoreCase("1")) {
            upgradeDialog = DialogFactory.create(getContext(),
                    getString(R.string.devices_info_item_upgrade),
                    stringBuilder.toString(),
                    getString(R.string.get_it), new View.OnClickListener() {
                        @Override
                        public void onClick(View v) {
                            // energe is read at click time, not when the dialog was built. A
                            // battery drop while the dialog is open still triggers the low-battery
                            // dialog, which replaces the upgrade dialog.
                            if (deviceInfo.energe < 50) {
                                // 检查电量是否达到50，否则不可以进行OTA升级
                                if (upgradeDialog != null) {
                                    upgradeDialog.dismiss();
                                }
                                DialogFactory.create(getContext(),
                                        getString(R.string.low_energe_msg, "50%"),
                                        getString(R.string.get_it), null).show();
                                return;
                            }
                            startUpgradeActivity(otaUpdateResult);
                        }
                    });
        } else {
            upgradeDialog = DialogFactory.create(getContext(), getString(R.string.devices_info_item_upgrade),
                    stringBuilder.toString(), getString(R.string.submit), new View.OnClickListener() {
                        @Override
                        public void onClick(View v) {
                            // The confirm button returns early if the fragment has been detached
                            // since the dialog opened.
                            if (!isAdded()){
                                return;
                            }
                            if (deviceInfo.energe < 50) {
                                // 检查电量是否达到50，否则不可以进行OTA升级
                                if (upgradeDialog != null) {
                                    upgradeDialog.dismiss();
                                }
                                DialogFactory.create(getContext(),
                                        getString(R.string.low_energe_msg, "50%"),
                                        getString(R.string.get_it), null).show();
                                return;
                            }
                            startUpgradeActivity(otaUpdateResult);
                        }
                    }, getString(R.string.cancel), new View.OnClickListener() {
                        @Override
                        public void onClick(View view) {
                            upgradeDialog.dismiss();
                        }
                    });
        }
        upgradeDialog.setTitleSize(16);
        upgradeDialog.setContentSize(16);
        upgradeDialog.show();
    }

    /**
     * Always clears localUpgrade, so checkUpgradeInfo's local path must return before calling it.
     * A null or not-newer result clears the row; a newer one shows the formatted server version
     * with a red point.
     */
    private void applyUpgradeStatus(OTAUpdateResult otaUpdateResult) {
        localUpgrade = false;
        if (otaUpdateResult == null || isLatestVersion(otaUpdateResult)) {
            upgradeItem.setItemDesc("");
            upgradeItem.setItemShowPoint(false);
        } else {
            upgradeItem.setItemDesc(NumberFormatUtils.formatVersion(otaUpdateResult.fwVer));
            upgradeItem.setItemShowPoint(true);
            upgradeItem.setItemShowPointColor(R.drawable.point_red_bg);
        }
    }

    /**
     * Asynchronous. The callback clears the adapter, then adds at most the first three dials.
     * Example: five results add items 0, 1 and 2. An empty or null result hides the grid. The
     * callback uses binding and dialAdapter, so it expects the view to still exist.
     */
    private void loadDialList() {
        DialManager.queryDialList(new ResultCallback<List<ClockFaceItem>>() {
            @Override
            public void onResult(List<ClockFaceItem> result) {
                dialAdapter.getData().clear();
                if (ListUtils.isNotEmpty(result)) {
                    ArrayList<ClockFaceItem> list = new ArrayList<>();
                    for (int i = 0; i < result.size(); i++) {
                        if (i < 3) {
                            list.add(result.get(i));
                        }
                    }
                    dialAdapter.addData(list);
                    if (!SelroVikType.isIW1LiteDevice(DeviceCache.getBindDeviceType())){
                        binding.dialsList.setVisibility(View.VISIBLE);
                    }
                } else {
                    binding.dialsList.setVisibility(View.GONE);
                }
                dialAdapter.notifyDataSetChanged();
            }
        });
    }
    /**
     * Returns without doing anything when there is no activity or it is finishing or destroyed.
     * Otherwise the dismiss is posted to the UI thread, so it can be called from any thread.
     */
    public void dismissLoading(){
        if(getActivity()==null){
            return;
        }
        if (getActivity().isFinishing() || getActivity().isDestroyed()) {
            return;
        }
        getActivity().runOnUiThread(new Runnable() {
            @Override
            public void run() {
        LoadingDialog.dismiss();
            }
        });
    }
    /**
     * Handles the row ids that onClick does not match itself. onClick has already checked the
     * connection and the busy state, so the isBusy calls here repeat that check just before
     * navigating.
     */
    public void deviceSetting(View view) {
        int id = view.getId();
        if (id == R.id.devices_info_item_not_disturb_item) {//勿扰
            HelpDialogHelper.startActivity(getContext(), DeviceNotDisturbActivity.class);
        } else if (id == R.id.devices_info_item_night_item) {//夜间模式
            HelpDialogHelper.startActivity(getContext(), DeviceNightActivity.class);
        } else if (id == R.id.devices_info_item_light_item) {
            HelpDialogHelper.startActivity(getContext(), DeviceLightActivity.class);
        } else if (id == R.id.devices_info_item_shortcut_item) {//快捷键
            HelpDialogHelper.startActivity(getContext(), DeviceShortcutActivity.class);
        } else if (id == R.id.devices_info_item_custom_dial_item) {
            HelpDialogHelper.startActivity(getContext(), DeviceCustomDialActivity.class);
        } else if (id == R.id.devices_info_item_vibrate_item) {
            HelpDialogHelper.startActivity(getContext(), DeviceVibrateActivity.class);
        } else if (id == R.id.devices_info_item_heart_notify_item) {//心率预警
            HelpDialogHelper.startActivity(getContext(), DeviceHeartBreakActivity.class);
        } else if (id == R.id.devices_info_item_recover_item) {//恢复出厂设置
            // The reset confirm first calls resetDevice, then unbinds with the same listener as
            // the unbind button, so a successful reset also leaves the screen unbound.
            popupView = DeviceDialogUtils.showConfirmPopup(getContext(), getString(R.string.recover_confirm),
                    getString(R.string.cancel), new BindCancelCallback() {
                        @Override
                        public void onCancel() {
                        }
                    }, getString(R.string.submit), new DialogConfirmListener() {
                        @Override
                        public void onConfirm() {
                            AppSettings.resetDevice();
                            ActivityRecordManager.unbindDevice(AppSettings.getBindDeviceAddress(), unbindListener);
                        }
                    }, new PopupWindow.OnDismissListener() {
                        @Override
                        public void onDismiss() {
                            popupView = null;
                        }
                    });
        } else if (id == R.id.devices_info_item_dial_market) {
            if (DeviceGuard.isBusy(true)) return;
            openDialPage(DIAL_TYPE_MARKET);
        } else if (id == R.id.layout_watch) {//表盘设置
            if (DeviceGuard.isBusy(true)) return;
            openDialPage(DIAL_TYPE_MARKET);
        } else if (id == R.id.devices_info_item_my_dial) {//我的表盘
            if (DeviceGuard.isBusy(true)) return;
            // DIAL_TYPE_MY_DIAL does not equal DIAL_TYPE_MARKET, so openDialPage opens nothing for
            // this row.
            openDialPage(DIAL_TYPE_MY_DIAL);
        } else if (id == R.id.devices_info_item_sedentary_alert) {
            //久坐提醒
            if (DeviceGuard.isBusy(true)) return;
            HelpDialogHelper.startActivity(getContext(), SedentaryReminderSettingsActivity.class);
        } else if (id == R.id.devices_info_item_weather_item) {//天气预报
            if (DeviceGuard.isBusy(true)) return;
            HelpDialogHelper.startActivity(getContext(), WeatherForecastActivity.class);
        } else if (id == R.id.devices_info_item_find_watch) {//找手表
            if (DeviceGuard.isBusy(true)) return;
            AppSettings.findWatch();
        } else if (id == R.id.devices_info_item_quick_reply) {//快捷回复
            if (DeviceGuard.isBusy(true)) return;
            HelpDialogHelper.startActivity(getContext(), DeviceQuickReplyActivity.class);
        }else if (id == R.id.devices_info_item_favorite) {//收藏
            if (DeviceGuard.isBusy(true)) return;
            HelpDialogHelper.startActivity(getContext(), DeviceFavoriteActivity.class);
        }else if (id == R.id.devices_info_item_workout) {//训练
            if (DeviceGuard.isBusy(true)) return;
            HelpDialogHelper.startActivity(getContext(), DeviceWorkoutActivity.class);
        }else if (id == R.id.devices_info_item_take_photo) {
            if (DeviceGuard.isBusy(true)) return;
            // Camera permission is requested with explanation and refusal texts. The launch runs
            // only in onGranted.
            PermissionHelper.requestCameraPermission(getActivity(), R.string.need_camera_permission_upload_feedback_tips, R.string.camera_permission_refuse_tips, new PermissionHelper.PermissionCallback() {
                @Override
                public void onGranted() {
                    Intent startCameraIntent = new Intent(MediaStore.ACTION_IMAGE_CAPTURE);
                    // The camera opens only if some activity resolves the capture intent. The
                    // class is then set to HbCameraNewActivity, and take-photo mode is switched on
                    // after launch.
                    if (startCameraIntent.resolveActivity(getActivity().getPackageManager()) != null) {
                        startCameraIntent.putExtra("android.intent.extra.quickCapture",true);
                        startCameraIntent.setClass(getActivity(), HbCameraNewActivity.class);
                        startActivity(startCameraIntent);
                        // Take-photo mode is switched off again by onFinishTakePhoto and at the
                        // start of onResume.
                        AppSettings.setTakePhotoMode(true, null);
                    }
                }
            });
        }
    }

    public void devicesAlarm(View view) {
        HelpDialogHelper.startActivity(getContext(), DeviceAlarmActivity.class);
    }

    /**
     * Key_come_from 标志来源于哪个页面
     */
    public void devicesLanguage(View view) {
        Bundle bundle = new Bundle();
        bundle.putBoolean("Key_come_from", true);
        HelpDialogHelper.startActivityWithBundle(getContext(), AppLanguageActivity.class, bundle);
    }

    /**
     * 消息通知跳转
     */
    public void devicesNotify(View view) {
        // Devices with notify-list support get the list screen; the rest get the single
        // notification settings screen.
        if (featureSupport.isNotifyListSupported()) {
            HelpDialogHelper.startActivity(getContext(), DeviceNotifyListActivity.class);
        } else {
            HelpDialogHelper.startActivity(getContext(), DeviceNotifyActivity.class);
        }
    }

    /**
     * 设备升级
     */
    public void devicesUpgrade(View view) {
        // Local upgrade starts with a null result, and startUpgradeActivity still enforces the 50
        // energe limit. Without local upgrade, the battery check here runs only when a cached
        // upgrade result exists.
        if (localUpgrade) {
            startUpgradeActivity(null);
        } else {
            if (DeviceCache.getBindDeviceUpgradeInfo(AppSettings.getBindMac()) != null && deviceInfo.energe < 50) {
                // 检查电量是否达到50，否则不可以进行OTA升级
                DialogFactory.create(getContext(),
                        getString(R.string.low_energe_msg, "50%"),
                        getString(R.string.get_it), null).show();
                return;
            }
            if (upgradeCallback == null) {
                initUpgradeCallback();
            }
            // checkAndRun decides whether doActions runs; the network check and the query happen
            // inside the callback.
            ActionHelper.checkAndRun(getActivity(), upgradeCallback);
        }
    }

    /**
     * Reloads the bound device info and feature flags from AppSettings. It then refreshes the
     * header, the upgrade row, the setting rows and the battery, in that order. onResume,
     * onVersionEvent and updateConnectUi (when connected) call it.
     */
    public void initDeviceInfo() {
        deviceInfo = AppSettings.getBindDeviceInfo();
        Logger.log(new StringBuilder(">>设备第一次绑定baseInfo:")
                .append(deviceInfo.toString()).append("::").append(deviceInfo.d_mac).append("::")
                .append(deviceInfo.firmwareVersion).toString());
        // A zero battery reading falls back to the value cached for this MAC, which refreshBattery
        // saves only when nonzero.
        if (deviceInfo.energe == 0) deviceInfo.energe = DeviceCache.getBindDeviceEnerge(deviceInfo.d_mac);
        rebootButton.setVisibility(View.VISIBLE);
        featureSupport = AppSettings.getFeatureSupport();
        menstrualVisible = featureSupport.isMenstrualVisible;
         binding.setLoading(AppSettings.isDeviceBound() || AppSettings.isDeviceSyncing());
        deviceImage.setImageResource(DeviceIconHelper.getDeviceIcon(deviceInfo.deviceType));
        // These device types join the name and the masked MAC with no space; every other type puts
        // one space between them.
        if (SelroVikType.isIW1LitePDevice(deviceInfo.deviceType)
                || SelroVikType.isEW1PDevice(deviceInfo.deviceType)
                || SelroVikType.isIW2LDevice(deviceInfo.deviceType)
                || SelroVikType.isE19Device(deviceInfo.deviceType)
                || SelroVikType.isIW2PDevice(deviceInfo.deviceType)
                || "EW1 L".equals(deviceInfo.deviceType)
                || "IW1 Lite L".equals(deviceInfo.deviceType)) {
            deviceNameView.setText(deviceInfo.d_name + NumberFormatUtils.maskMac(deviceInfo.d_mac, 4));
        } else {
            deviceNameView.setText(deviceInfo.d_name + " " + NumberFormatUtils.maskMac(deviceInfo.d_mac, 4));
        }
        firmwareView.setText(NumberFormatUtils.formatVersion(deviceInfo.firmwareVersion));
        macView.setText(new StringBuilder().append(getString(R.string.mac)).append("  ").append(deviceInfo.d_mac).toString());
        // checkUpgradeInfo reads deviceInfo.d_mac, so it must run after deviceInfo is reassigned
        // above. refreshSettingItems needs the featureSupport assigned above.
        checkUpgradeInfo();
        refreshSettingItems();
        refreshBattery();
    }

    public void setScrollCallback(FragmentScrollCallback fragmentScrollCall) {
        this.scrollCallback = fragmentScrollCall;
    }

    /**
     * Without a binding the value is only stored, and initView applies it when the view is
     * created.
     */
    public void setTitleViewVisible(boolean visible) {
        showTitleView = visible;
        if (binding != null) {
            binding.setConnected(visible);
        }
    }

    public void updateConnectAppearance(boolean connected) {
        // Disconnected dims the battery views and the frame to 0.4 alpha. The frame and the
        // connected layout swap visibility, so exactly one of them shows.
        float alpha = connected ? 1f : 0.4f;
        binding.energeIcon.setAlpha(alpha);
        binding.energeLayout.setAlpha(alpha);
        binding.frameView.setAlpha(alpha);
        if (connected) {
            binding.frameView.setVisibility(View.GONE);
            binding.connectedLayout.setVisibility(View.VISIBLE);
        } else {
            binding.frameView.setVisibility(View.VISIBLE);
            binding.connectedLayout.setVisibility(View.GONE);
        }
    }

    public void showLoading(){
        if(getActivity()==null){
            return;
        }
        if (getActivity().isFinishing()) {
            return;
        }
        getActivity().runOnUiThread(new Runnable() {
            @Override
            public void run() {
                // Checks again inside the posted task, because the activity can start finishing
                // between the post and the run.
                if (getActivity().isFinishing()) {
                    return;
                }
                LoadingDialog.show(getContext());
            }
        });
    }

    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onBatteryEvent(BatteryEvent event) {
        if (event != null) {
            Logger.log(new StringBuilder("设备电量更新了---1111-> ").append(event.energe).toString());
            deviceInfo.energe = event.energe;
            refreshBattery();
            if(SelroVikType.isZHDevice(DeviceCache.getBindDeviceType())){
                refreshSettingItems();
                if(featureSupport.isNightSupported()) {
                    binding.nightItem.setVisibility(View.VISIBLE);
                }else{
                    binding.nightItem.setVisibility(View.GONE);
                }
            }
        }
    }

    @Override
    public void onClick(View view) {
        if(!connected){
            ToastUtils.showToast(getContext(),getContext().getString(R.string.device_disconnect_then_tips));
            return;
        }
        if (DeviceGuard.isBusy(true)) return;
        if (view.getId() == R.id.devices_info_item_notity_item) {
            devicesNotify(view);
        } else if (view.getId() == R.id.devices_info_item_alarm_item) {
            devicesAlarm(view);
        } else if (view.getId() == R.id.devices_info_item_language_item) {
            devicesLanguage(view);
        } else if (view.getId() == R.id.devices_info_item_upgrade_item) {
            devicesUpgrade(view);
        } else if (view.getId() == R.id.devices_info_item_reminder) {
            HelpDialogHelper.startActivity(getContext(), DeviceReminderActivity.class);
        } else if (view.getId() == R.id.devices_info_item_menstrual_period) {
            HelpDialogHelper.startActivity(getContext(), DeviceMenstrualPeriodActivity.class);
        } else if (view.getId() == R.id.devices_info_item_drink_water_warm) {
            HelpDialogHelper.startActivity(getContext(), DrinkWaterActivity.class);
        } else if (view.getId() == R.id.devices_info_item_handup_item_2) {
            HelpDialogHelper.startActivity(getContext(), DeviceHandUpActivity.class);
        } else if (view.getId() == R.id.devices_info_item_contact) {
            HelpDialogHelper.startActivity(getContext(), DeviceContractActivity.class);
        } else if (view.getId() == R.id.devices_info_item_bt_call) {
            if (btCallDialog != null) {
                btCallDialog.dismiss();
            }
            // G25 devices get the "G25-CALL " prefix and all others "E22-CALL ", followed by the
            // masked MAC, inside the notice text. The go-set button opens the system Bluetooth
            // settings.
            String deviceTag = SelroVikType.isG25Device(DeviceCache.getBindDeviceType()) ? "G25-CALL " : "E22-CALL ";
            btCallDialog = DialogFactory.create(getContext(), getString(R.string.device_contact_bt_notice, new StringBuilder(deviceTag).append(NumberFormatUtils.maskMac(DeviceCache.getBindMac(), 4)).toString()), ActivityStack.getInstance().getContext().getApplicationContext().getString(R.string.go_set), new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    Intent intent = new Intent(Settings.ACTION_BLUETOOTH_SETTINGS);
                    startActivity(intent);
                }
            }, getString(com.brirenia.elsadex.theme.R.string.cancel), null);
            btCallDialog.show();
        } else {
            deviceSetting(view);
        }
    }

    @Override
    public void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
    }

    @Nullable
    @Override
    public View onCreateView(@NonNull LayoutInflater inflater, @Nullable ViewGroup container, @Nullable Bundle savedInstanceState) {
        // The order matters: initView creates the adapter, animator and unbind listener that later
        // methods use. viewCreated is set last, so onResume skips its work until setup is
        // complete.
        binding = DataBindingUtil.inflate(LayoutInflater.from(getContext()), R.layout.fragment_devices_info, container, false);
        initView();
        initEvent();
        viewCreated = true;
        return binding.getRoot();
    }

    @Override
    public void onDestroyView() {
        // Removes the subscriptions and listeners added in initView and initEvent, closes any
        // loading dialog, and drops upgradeCallback so a new view builds its own.
        upgradeCallback = null;
        rotateAnimator.cancel();
        EventBus.getDefault().unregister(this);
        ActivityRecordManager.removeConnectListener(this);
        EventBus.getDefault().unregister(this);
        dismissLoading();
        AppSettings.removeUpgradeListener(upgradeListener);
        super.onDestroyView();
    }

    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onDeviceSettingChanged(RefreshConfigEvent event) {
        Logger.log("onDeviceSettingChanged");
        DialManager.syncDialState();
        refreshSettingItems();
        loadDialList();
    }

    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onDialUpdateEvent(final DialUpdateEvent event) {
        Logger.log(new StringBuilder("onDialUpdateEvent:").append(DialManager.hasDialUpdate()).toString());
        if (binding.pointImage != null) {
            if (DialManager.hasDialUpdate()) {
                binding.pointImage.setVisibility(View.VISIBLE);
            } else {
                binding.pointImage.setVisibility(View.GONE);
            }
        }
    }

    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onFinishTakePhoto(TakePhotoEvent event){
        AppSettings.setTakePhotoMode(false, null);
    }

    @Override
    public void onResume() {
        super.onResume();
        if (!viewCreated) {
            return;
        }
        AppSettings.setTakePhotoMode(false,null);
        loadDialList();
        connected=ActivityRecordManager.isConnected();
        initDeviceInfo();
        refreshSettingItems();
        connectState= ActivityRecordManager.getConnectState();
        updateConnectUi();
        Logger.log(new StringBuilder(">>设备连接状态：").append(connected).toString());
        DialManager.syncDialState();
        if (SelroVikType.isIW1LiteDevice(DeviceCache.getBindDeviceType())){
            binding.dialsList.setVisibility(View.GONE);
        }
        Logger.log(new StringBuilder("isMenstrualPeriod：").append(menstrualVisible).toString());
        // Hidden by default. It is shown only when the feature flag is set and the user's gender
        // value is 2; menstrualVisible records which case applied.
        binding.menstrualPeriodItem.setVisibility(View.GONE);
        if (featureSupport.isMenstrualVisible) {
            if (UserDataManager.getInstance().gender != 2) {
                menstrualVisible = false;
                binding.menstrualPeriodItem.setVisibility(View.GONE);
            } else {
                menstrualVisible = true;
                binding.menstrualPeriodItem.setVisibility(View.VISIBLE);
            }
        }
        binding.setViewModel(featureSupport);
        // Enabled when any of the four feature flags or featureSupport.connected is true.
        binding.setEnabled(featureSupport.isNotDisturbSupported()
                || featureSupport.isNightSupported()
                || featureSupport.isBatterySupported()
                || featureSupport.isVibrateSupported()
                || featureSupport.connected);
        if (featureSupport.isWatchNotifySupported()) {
            if (!DeviceCache.getBindDeviceType().equals("ID205L")) {
                binding.findPhoneText.setSwitchVisible(false);
                binding.findPhoneText.setVisibility(View.GONE);
                binding.findPhoneItem.setVisibility(View.GONE);
            }else {
                binding.findPhoneText.setSwitchVisible(true);
                binding.findPhoneText.setVisibility(View.VISIBLE);
                binding.findPhoneItem.setVisibility(View.VISIBLE);
            }
        }

    }

    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onSwitchMainTabEvent(TabSwitchEvent event) {
        Logger.log(new StringBuilder(" DeviceMainFragment onSwitchMainTabEvent:event").append(event.tab).toString());
        // Only tab 1 refreshes, and only while DeviceGuard does not report a pause.
        if (event.tab == 1 && !DeviceGuard.isPaused()) {
            updateConnectUi();
        }
    }

    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onUpdateDeviceInfoEvent(UpdateDeviceInfoEvent event) {
        Logger.log("onUpdateDeviceInfoEvent");
        // Asks DialManager to check for dial updates again. The result arrives later as a
        // DialUpdateEvent.
        DialManager.requestDialUpdate();
    }

    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onVersionEvent(VersionEvent event) {
        // Device info is reloaded, which also re-checks upgrades, only when the device is both
        // bound and connected.
        if (event != null) {
            Logger.log(">>DeviceInfo收到版本变化通知---去查询设备版本更新信息----");
            if (ActivityRecordManager.isBinded() && ActivityRecordManager.isConnected()) {
                initDeviceInfo();
            }
        }
    }

    @Override
    public void setStatus(int status) {
        connectState = status;
        connected = (status == 7000);
        ElsadexInfo.deviceConnected = connected;
        ConnectionStateHelper.setAppConnected(connected);
        updateConnectUi();
        Logger.log(new StringBuilder(">>设备连接状态：").append(status == 7000).toString());
        if(status == 7002){
            if(upgradeDialog!=null){
                upgradeDialog.dismiss();
            }
            if(popupView!=null){
                popupView.dismiss();
            }
        }
    }


    /**
     * Pushes the current bound device info to the binding. The layout is expanded only for 7000,
     * and visible for 7000 and 7001. It then updates the status text, the spinner and the dimming,
     * syncs the foreground service, and when connected, queries the device config and reloads the
     * device info.
     */
    private void updateConnectUi() {
        ActivityRecordManager.isBinded();
        DeviceBaseInfo deviceInfo = AppSettings.getBindDeviceInfo();
        binding.setDeviceInfo(deviceInfo);
        binding.setExpanded(connectState == 7000);
        binding.setVisible(connectState == 7000 || connectState == 7001);
        if (connectState == 7000) {
            // 已连接
            binding.connectProgress.setVisibility(View.GONE);
            // 隐藏连接指示动画
            rotateAnimator.cancel();
            binding.statusText.setText(getString(R.string.device_connected));
            binding.statusText.setTextColor(getContext().getColor(R.color.white));
            updateConnectAppearance(true);
        } else if (connectState == 7002) {
            // 重新连接
            binding.connectProgress.setVisibility(View.GONE);
            // 隐藏连接指示动画
            rotateAnimator.cancel();
            binding.statusText.setText(getString(R.string.reconnect));
            binding.statusText.setTextColor(getContext().getColor(R.color.color_32D74B));
            updateConnectAppearance(false);
        } else if (connectState == 7001) {
            // 连接中
            binding.connectProgress.setVisibility(View.VISIBLE);
            rotateAnimator.cancel();
            // Cancelling before start makes the spinner restart from zero rotation instead of
            // keeping an earlier run.
            rotateAnimator.start();
            binding.statusText.setTextColor(getContext().getColor(R.color.white));
            binding.statusText.setText(getString(R.string.device_connecting));
            updateConnectAppearance(false);
        }
        updateForegroundService();
        if (connectState == 7000) {
            // Types that are none of XJ, ZH or IW2P query only Alarm. The IW4 check is reached
            // only by types that matched one of those three. It queries All only when the parsed
            // version is at most 0 or at least 809. Example: 808 queries nothing and 809 queries
            // All. All other matching types query All.
            if (!SelroVikType.isXJDevice(DeviceCache.getBindDeviceType())
                    && !SelroVikType.isZHDevice(DeviceCache.getBindDeviceType())
                    && !SelroVikType.isIW2PDevice(DeviceCache.getBindDeviceType())) {
                DeviceGuard.queryConfig(ConfigQueryEnum.Alarm);
            } else if (SelroVikType.isIW4Device(DeviceCache.getBindDeviceType())) {
                int version = NumberFormatUtils.parseVersion(deviceInfo.firmwareVersion);
                if (version <= 0 || version >= 809) {
                    DeviceGuard.queryConfig(ConfigQueryEnum.All);
                }
            } else {
                DeviceGuard.queryConfig(ConfigQueryEnum.All);
            }
            initDeviceInfo();
        }
    }

    @Override
    public String getScreenName() {
        // This screen name is the fixed string "DeviceMainFragment", not the class name.
        return "DeviceMainFragment";
    }

}
