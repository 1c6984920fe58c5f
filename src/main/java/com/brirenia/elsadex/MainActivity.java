/*
 * Shows the main screen as three tabs (overview, devices, more) in a ViewPager that a
 * MainTabController drives. It also reacts to EventBus events from connected devices: a version
 * change or a finished sync leads to a firmware check and a bottom update popup, jump-rope events
 * open the start or count-down dialogs, and weight data opens the measuring screen. onCreate
 * builds the controller and registers with EventBus before initialize wires the views, the tabs
 * and a delayed storage-permission prompt. onResume reconnects devices and closes an update popup
 * that no longer applies, and onDestroy undoes the registrations and cancels the timer.
 */
package com.brirenia.elsadex;

import android.annotation.SuppressLint;
import android.app.ActivityManager;
import android.content.Context;
import android.content.Intent;
import android.content.pm.PackageManager;
import android.graphics.drawable.Drawable;
import android.os.Bundle;
import android.os.Handler;
import android.os.Looper;
import android.os.Message;
import android.text.TextUtils;
import android.view.MotionEvent;
import android.view.View;
import android.view.ViewGroup;

import androidx.core.app.ActivityCompat;
import androidx.core.content.ContextCompat;
import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentManager;
import androidx.fragment.app.FragmentTransaction;
import androidx.viewpager.widget.ViewPager;

import com.alibaba.android.arouter.facade.annotation.Route;
import com.alibaba.android.arouter.launcher.ARouter;
import com.google.android.material.tabs.TabLayout;
import com.hb.devices.bo.DeviceBaseInfo;
import com.hb.devices.bo.HbBleDevice;
import com.hb.devices.bo.jump.JumpStartBean;
import com.hb.devices.bo.jump.JumpTargetBean;
import com.hb.devices.cache.ConnectCache;
import com.hb.devices.cache.DeviceCache;
import com.hb.devices.event.VersionEvent;
import com.hb.devices.machine.cache.MachineCache;
import com.hb.devices.machine.jump.JumpShowGuidViewEvent;
import com.hb.devices.machine.jump.JumpStartEvent;
import com.hb.devices.machine.jump.ReStartJumpEvent;
import com.brirenia.common.bean.SelroVikType;
import com.brirenia.common.net.response.OTAUpdateResult;
import com.brirenia.control.customview.xpopupview.core.BasePopupView;
import com.brirenia.control.customview.xpopupview.core.BottomPopupView;
import com.brirenia.control.customview.xpopupview.core.CenterPopupView;
import com.brirenia.control.customview.xpopupview.impl.PositionPopupView;
import com.brirenia.control.ui.BaseActivity;
import com.brirenia.fitdock.R;
import com.brirenia.elsadex.activitydata.activity.WeightMeasuringActivity;
import com.brirenia.elsadex.settings.devices.DeviceNotifyListActivity;
import com.brirenia.elsadex.settings.devices.DeviceOperatingIntroActivity;
import com.brirenia.elsadex.ui.tab.TabItemView;
import com.tencent.mmkv.MMKV;

import eightbitlab.com.blurview.BlurView;
import eightbitlab.com.blurview.RenderScriptBlur;

import app.clockdial.cloud.DeviceFacade;
import app.clockdial.cloud.DeviceHelper;
import app.clockdial.cloud.DeviceSettingsFacade;
import app.clockdial.cloud.JumpUtils;
import app.rx.action.Action;
import app.rx.action.ThreadAction;
import app.dialog.DialogFactory;
import app.event.AppForegroundEvent;
import com.hb.devices.event.SyncFinishEvent;
import app.log.Logger;
import app.permission.PermissionUtils;
import app.bluetooth.prompt.CommonUtil;
import app.bluetooth.prompt.StringUtils;
import app.control.stack.ActivityStack;
import com.brirenia.control.ui.BaseFragment;
import app.control.ui.popup.config.PopupBuilder;
import core.app.control.widget.popup.enums.PopupPosition;
import app.main.OtaDialogCallback;
import app.main.OtaUpgradePopup;
import main.tabs.PageLimitTask;
import app.core.main.presenter.home.MainPageChangeListener;
import main.tabs.MainTabController;
import main.tabs.TabSelectTask;
import app.main.tabs.MainTabAdapter;
import app.main.tabs.MainTab;
import app.sport.jumpstart.CountDownDialog;
import app.sport.jumpstart.JumpStartDialog;
import app.callback.IntReporter;
import app.callback.ResultCallback;
import app.device.enums.ConnectMode;
import app.scale.cache.ScaleDeviceCache;
import app.scale.sdk.event.WeightDataEvent;

import io.reactivex.Observable;
import io.reactivex.Observer;
import io.reactivex.android.schedulers.AndroidSchedulers;
import io.reactivex.disposables.Disposable;

import java.util.List;
import java.util.concurrent.TimeUnit;

import org.greenrobot.eventbus.EventBus;
import org.greenrobot.eventbus.Subscribe;
import org.greenrobot.eventbus.ThreadMode;

@Route(path = "/app/MainActivity")
public class MainActivity extends BaseActivity implements IntReporter {
    /**
     * Holds the tab state. initialize fills its lists and views, and release is called both on
     * back press and in onDestroy.
     */
    public MainTabController presenter;

    public TabLayout tabLayout;
    public ViewPager viewPager;

    public int screenWidth;
    public int screenHeight;

    /**
     * The popup shown for a firmware update. pendingUpdate is the result it was built from;
     * onResume checks it, and report clears both fields.
     */
    public BottomPopupView updatePopup;
    public OTAUpdateResult pendingUpdate;

    public BlurView bottomBlurView;//模糊背景view
    public ViewGroup rootView;// 模糊背景被Activity的根window(布局)

    @Override
    public int getLayoutId() {
        return R.layout.main_activity;
    }

    @Override
    public String getPageName() {

        return null;
    }

    /**
     * The subscription of the three-second storage-prompt timer. It is disposed when the timer
     * completes or in onDestroy, whichever comes first.
     */
    public Disposable disposable;

    /**
     * The count-down shown once a restarted jump has been accepted by the device.
     */
    public CountDownDialog jumpDialog;

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // The controller must exist before initialize, because initialize writes the views and
        // lists into it.
        presenter = new MainTabController(this);
        Logger.logInfo("=====================LetsfitInfo.isConnected==============2222222222222", false);
        // The check avoids the exception EventBus raises when the same subscriber registers twice.
        if (!EventBus.getDefault().isRegistered(this)) {
            EventBus.getDefault().register(this);
        }
        ARouter.getInstance().inject(this);
        initialize();

    }

    @SuppressLint("AutoDispose")
    private void initialize() {
        getTitleLayout().setVisibility(View.GONE);
        // Registers this screen with the device facade. onDestroy removes it again.
        DeviceFacade.addConnectListener(this);
        tabLayout = findViewById(R.id.tl_main);
        viewPager = findViewById(R.id.view_pager);
        bottomBlurView = findViewById(R.id.bottomBlurView);
        rootView = findViewById(R.id.root);
        //设置subView高斯模糊背景参数
        float radius = 20f;
        // The window background clears each blurred frame. The fixed-matrix setting tells the blur
        // view that its own position and scale do not change.
        Drawable windowBackground = getWindow().getDecorView().getBackground();
        bottomBlurView.setupWith(rootView)//设置高斯模糊背景顶层的根布局
                .setFrameClearDrawable(windowBackground)
                .setBlurAlgorithm(new RenderScriptBlur(this))
                .setBlurRadius(radius)
                .setHasFixedTransformationMatrix(true);
        // Stays false when the intent is missing, has no extras, or has no refresh key.
        boolean refresh = false;
        if (getIntent() != null && getIntent().getExtras() != null && getIntent().getExtras().containsKey("refresh")) {
            refresh = getIntent().getExtras().getBoolean("refresh");
        }
        MainTabController presenter = this.presenter;
        presenter.viewPager = viewPager;
        presenter.tabLayout = tabLayout;
        presenter.refresh = refresh;
        // Both lists are cleared before filling, so a repeated run does not append duplicates.
        // They are filled in the same order: position 0 is the overview, 1 the devices tab and 2
        // the more tab.
        presenter.tabItems.clear();
        presenter.tabItems.add(new TabItemView(presenter.activity, R.string.summary, R.drawable.selector_activitydata));
        presenter.tabItems.add(new TabItemView(presenter.activity, R.string.mine_devices, R.drawable.selector_training));
        presenter.tabItems.add(new TabItemView(presenter.activity, R.string.more, R.drawable.selector_setting));
        presenter.tabs.clear();
        presenter.tabs.add(MainTab.OVERVIEW);
        presenter.tabs.add(MainTab.DEVICE);
        presenter.tabs.add(MainTab.SETUP);
        Logger.logInfo("主页tab适配---> " + presenter.tabs.size() + " --- " + presenter.tabItems.size(), false);
        // On a first run, a new adapter is attached. Otherwise the adapter's cached fragments are
        // removed in one transaction and the adapter is told to rebuild, so old fragment instances
        // are not shown again.
        if (presenter.pagerAdapter == null) {
            MainTabAdapter adapter = presenter.pagerAdapter = new MainTabAdapter(
                    presenter.activity.getSupportFragmentManager(), presenter.tabs, presenter.refresh);
            presenter.viewPager.setAdapter(adapter);
            // Until the welcome flag is set, every page is kept alive (limit 3 for the three
            // tabs). PageLimitTask runs one second later on the controller's handler.
            if (!MMKV.defaultMMKV().getBoolean("has_pass_welcom", false)) {
                presenter.viewPager.setOffscreenPageLimit(presenter.tabs.size());
            }
            presenter.viewPager.addOnPageChangeListener(new MainPageChangeListener(presenter));
            presenter.setupTabs();
            presenter.handler.postDelayed(new PageLimitTask(presenter), 1000L);
        } else {
            presenter.setupTabs();
            MainTabAdapter adapter = presenter.pagerAdapter;
            FragmentManager fragmentManager = adapter.fm;
            // 移除已缓存的Fragment
            FragmentTransaction transaction = fragmentManager.beginTransaction();
            // Each cached fragment is removed only if it is non-null. The finally block commits
            // even when a removal throws.
            try {
                if (adapter.overviewFragment != null) {
                    transaction.remove(adapter.overviewFragment);
                }
                if (adapter.deviceFragment != null) {
                    transaction.remove(adapter.deviceFragment);
                }
                if (adapter.settingsFragment != null) {
                    transaction.remove(adapter.settingsFragment);
                }
                if (adapter.weightFragment != null) {
                    transaction.remove(adapter.weightFragment);
                }
            } catch (Exception e) {
                e.printStackTrace();
            } finally {
                // commitAllowingStateLoss avoids the exception a plain commit raises after the
                // state has been saved. executePendingTransactions applies the removals at once,
                // before notifyDataSetChanged asks the adapter for fragments again.
                transaction.commitAllowingStateLoss();
                adapter.fm.executePendingTransactions();
            }
            presenter.pagerAdapter.notifyDataSetChanged();
            presenter.handler.postDelayed(new TabSelectTask(presenter), 1000L);
        }
        // The prompt is scheduled only when the first-install flag is set and either no device is
        // bound or isSyncSucWithDays(5) is true. For example, the flag set and a bound device with
        // isSyncSucWithDays(5) false gives no prompt.
        boolean isShowDialog = MMKV.defaultMMKV().getBoolean("fist_install_reminder_sycn", false);
        boolean isSync = DeviceCache.isSyncSucWithDays(5);
        if (isShowDialog && (!ConnectCache.isBinded() || isSync)) {
            // timer emits once after three seconds and then completes, so the work sits in
            // onComplete and runs on the main thread.
            Observable.timer(3, TimeUnit.SECONDS)
                    .observeOn(AndroidSchedulers.mainThread())
                    .subscribe(new Observer<Long>() {
                        @Override
                        public void onSubscribe(Disposable d) {
                            // Kept so that onDestroy can cancel the timer if the screen closes
                            // before it fires.
                            disposable = d;
                        }

                        @Override
                        public void onNext(Long value) {
                        }

                        @Override
                        public void onError(Throwable e) {
                        }

                        @Override
                        public void onComplete() {
                            if (ContextCompat.checkSelfPermission(MainActivity.this, "android.permission.WRITE_EXTERNAL_STORAGE")
                                    == PackageManager.PERMISSION_DENIED) {
                                boolean isPermissionRefused = ActivityCompat.shouldShowRequestPermissionRationale(MainActivity.this, "android.permission.WRITE_EXTERNAL_STORAGE");
                                boolean isFirstCheckStorage = MMKV.defaultMMKV().getBoolean("first_open_app", true);
                                // The condition amounts to "rationale should be shown, or this is
                                // the first check". When the rationale is false, the dialog
                                // therefore appears only once, because first_open_app is cleared
                                // on the next line.
                                if (isPermissionRefused || (!isPermissionRefused && isFirstCheckStorage)) {
                                    MMKV.defaultMMKV().putBoolean("first_open_app", false);
                                    PermissionUtils.PermissionListener storageListener = new PermissionUtils.PermissionListener() {
                                        @Override
                                        public void onResult(boolean isAllGranted) {
                                            Logger.logInfo("requestPermissions isAllGranted:" + isAllGranted, false);
                                        }
                                    };
                                    // The dialog only explains the need for storage. The
                                    // permission request starts when the button is tapped, and its
                                    // result is only logged.
                                    DialogFactory.create(MainActivity.this, getString(R.string.storage_notice), ActivityStack.getInstance().getTopActivity().getString(R.string.get_it), new View.OnClickListener() {
                                        @Override
                                        public void onClick(View view) {
                                            PermissionUtils.requestPermissions(MainActivity.this, PermissionUtils.storagePermissions, storageListener);
                                        }
                                    }).show();
                                }
                            }
                            if (disposable != null) {
                                disposable.dispose();
                            }
                        }
                    });
        }
    }

    /**
     * A main-looper handler with no custom message handling. onDestroy clears all of its callbacks
     * and messages.
     */
    public Handler handler = new Handler(Looper.getMainLooper()) {
        @Override
        public void handleMessage(Message msg) {
            super.handleMessage(msg);
        }
    };

    @Override
    public void onDestroy() {
        // Undoes each registration made in onCreate and initialize, so the destroyed screen stops
        // receiving device callbacks and events.
        DeviceFacade.removeConnectListener(this);
        handler.removeCallbacksAndMessages(null);
        EventBus.getDefault().unregister(this);
        presenter.release();
        if (disposable != null) {
            disposable.dispose();
        }
        Logger.logInfoWithTag("MainActivity", "onDestroy", false);
        super.onDestroy();
    }

    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onVersionEvent(VersionEvent versionEvent) {
        if (versionEvent != null) {
            Logger.logInfo("收到版本变化通知---去查询设备版本更新信息----", false);
            // No callback is passed for the bound scale, so this method does not act on that
            // result. Only the jump-rope result goes through showUpdateDialogIfNeeded.
            if (ConnectCache.isBinded() && ConnectCache.isConnected()) {
                ScaleDeviceCache.fetchOtaUpdate(DeviceCache.getBindMac(), null);
            }
            if (MachineCache.getIsJumpBind() && JumpUtils.isConnected()) {
                ScaleDeviceCache.fetchOtaUpdate(MachineCache.getBindJumpDevice().deviceAddress, new ResultCallback() {
                    @Override
                    public void onResult(Object result) {
                        OTAUpdateResult updateResult = (OTAUpdateResult) result;
                        if (updateResult != null) {
                            // The jump device is looked up again when the result arrives, so the
                            // address used is the one bound at that moment.
                            showUpdateDialogIfNeeded(MainActivity.this, MachineCache.getBindJumpDevice().deviceAddress, updateResult);
                        }
                    }

                });
            }
        }
    }

    @Subscribe
    public void onCheckDeviceUpgrade(SyncFinishEvent connected) {
        // After the first sync that follows a first bind, the notification-settings prompt is
        // shown instead of the firmware check. The flag is cleared before the dialog, so the
        // prompt appears once.
        if (MMKV.defaultMMKV().getBoolean("first_bind_device_success", false)) {
            Logger.logInfo("第一次绑定需要弹出打开通知开关提示", false);
            MMKV.defaultMMKV().putBoolean("first_bind_device_success", false);
            DialogFactory.create(this, getString(R.string.go_to_set_notify),
                    ActivityStack.getInstance().getTopActivity().getString(R.string.go_set),
                    new View.OnClickListener() {
                        @Override
                        public void onClick(View view) {
                            DeviceHelper.startActivity(MainActivity.this, DeviceNotifyListActivity.class);
                        }
                    },
                    getString(R.string.cancel), null).show();
        } else {
            Logger.logInfo("同步成功数据，去检查下版本号", false);
            // Later syncs check the bound device for a firmware update. A null result is ignored.
            ScaleDeviceCache.fetchOtaUpdate(DeviceCache.getBindMac(), new ResultCallback() {
                @Override
                public void onResult(Object result) {
                    OTAUpdateResult updateResult = (OTAUpdateResult) result;
                    if (updateResult != null) {
                        showUpdateDialogIfNeeded(MainActivity.this, DeviceCache.getBindMac(), updateResult);
                    }
                }

            });
        }
    }

    /**
     * Applies three gates in order: the offered firmware is not newer than the installed one (only
     * when the device base info is known), this version was already dismissed for this device, and
     * shouldShowUpdate. Any earlier popup is dismissed before the last gate, and a new one then
     * replaces it in updatePopup.
     */
    public static void showUpdateDialogIfNeeded(MainActivity context, String bindDeviceMac, OTAUpdateResult updateResult) {
        if (updateResult != null) {
            DeviceBaseInfo info = DeviceSettingsFacade.getDeviceBaseInfo2(updateResult.deviceType);
            // Without base info, isLastVer is false and the later checks decide. For example, an
            // offered version parsing to 120 against an installed 120 counts as current and only
            // logs.
            boolean isLastVer = info != null && StringUtils.parseVersionCode(updateResult.fwVer) <= StringUtils.parseVersion(info.firmwareVersion);
            if (isLastVer) {
                Logger.logInfo("当前已经是最新版本", false);
            } else {
                // The dismissal key is the device string with the firmware version appended, so
                // dismissing one version does not hide a later one.
                boolean isOtaPrompt = MMKV.defaultMMKV().getBoolean(DeviceCache.getCommStrByDevice(bindDeviceMac) + updateResult.fwVer, false);
                if (isOtaPrompt) {
                    Logger.logInfo("已经提示过并且点击不再提醒了", false);
                } else {
                    if (context.updatePopup != null) {
                        context.updatePopup.dismiss();
                    }
                    if (context.shouldShowUpdate(updateResult)) {
                        context.pendingUpdate = updateResult;
                        // Stores the screen size on the activity. If screenSize returns null, the
                        // previous values stay.
                        int[] size = CommonUtil.screenSize(context);
                        if (size != null) {
                            context.screenWidth = size[0];
                            context.screenHeight = size[1];
                        }

                        // An anonymous bottom popup that uses the OTA layout. The OtaUpgradePopup
                        // is attached to it through the builder as its callback.
                        context.updatePopup = new BottomPopupView(context) {
                            @Override
                            public int getImplLayoutId() {
                                return R.layout.ota_xpop;
                            }
                        };
                        PopupBuilder popupBuilder = new PopupBuilder();
                        OtaUpgradePopup updatePopup = new OtaUpgradePopup(context, updateResult,bindDeviceMac);
                        popupBuilder.popupCallback = updatePopup;
                        BasePopupView popupView = context.updatePopup;
                        if (popupView instanceof CenterPopupView) {
                            PopupPosition popupType = PopupPosition.Center;
                        } else if (popupView instanceof BottomPopupView) {
                            PopupPosition popupType = PopupPosition.Bottom;
                        } else if (popupView instanceof PositionPopupView) {
                            PopupPosition popupType = PopupPosition.Position;
                        }
                        popupView.popupBuilder = popupBuilder;
                        // Shows the popup only if it is not already showing.
                        if (!context.updatePopup.isShow()) {
                            context.updatePopup.show();
                        }
                    }
                }
            }

        }
    }

    /**
     * Returns false for null, for the device type excluded below, and when the matching kind of
     * device is not bound (jump ropes checked through MachineCache, everything else through
     * ConnectCache). Otherwise it returns true when no bound device of that type is found or it
     * has no deviceId. It also returns true when the types match and the offered version parses
     * higher: a parsed 205 against 204 gives true, 204 against 204 gives false.
     */
    public final boolean shouldShowUpdate(OTAUpdateResult updateResult) {
        if (updateResult == null) {
            return false;
        }
        String updateDeviceType = updateResult.deviceType;
        // 拳击机不提示版本更新
        if("GBF-2008-BF".equals(updateDeviceType)){
            return false;
        }
        boolean isBound = SelroVikType.isWoLaiJump(updateDeviceType) ? MachineCache.getIsJumpBind() : ConnectCache.isBinded();
        if (!isBound) {
            return false;
        }
        HbBleDevice currentDevice = DeviceFacade.getBindDeviceByType(updateResult.deviceType);
        Logger.logInfo("MainActivity current bind device:" + currentDevice + ",updateResult:" + updateResult, false);
        return currentDevice == null || TextUtils.isEmpty(currentDevice.deviceId) ||
                //同一个类型
                (currentDevice.deviceType.equals(updateResult.deviceType) &&
                        //旧版本可以更新
                        StringUtils.parseVersion(updateResult.fwVer) > StringUtils.parseVersion(currentDevice.version));
    }

    @Override
    public void onBackPressed() {
        // Logs the traffic used since start, then finishes this screen and releases the controller
        // at once instead of using the default back handling.
        Logger.logInfoWithTag("HbTraffic",
                "流量--------hbTraffic：" + CommonUtil.trafficSinceStart(), false);
        finish();
        presenter.release();
    }

    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onAppForeBackgroudSwitchEvent(AppForegroundEvent event) {
        MainTabController presenter = this.presenter;
        if (presenter != null) {
            // Math.abs keeps the gap positive even if the clock moved back. A startTime of -1
            // means there is no baseline yet, so nothing is refreshed. For example, 400000 ms on
            // tab 1 with this screen on top refreshes and resets startTime, while 200000 ms only
            // logs an interval of 200.
            long interval = Math.abs(System.currentTimeMillis() - presenter.startTime);
            int selectedTabPosition = presenter.tabLayout.getSelectedTabPosition();
            // 超过5分钟且在前台的首页前两个tab，自动刷新数据
            if (presenter.startTime != -1L && interval > 300000L
                    && CommonUtil.isTopActivity(presenter.activity, MainActivity.class)
                    && (selectedTabPosition == 0 || selectedTabPosition == 1)) {
                Logger.logInfo("【自动同步】符合要求，去自动刷新数据，tabIndex---> " + selectedTabPosition
                        + ",间隔秒---> " + interval / 1000L, false);
                // The overview fragment is the one refreshed, even when tab 1 is selected.
                // refreshData runs only if createFragment returns a BaseFragment.
                Fragment fragment = presenter.pagerAdapter.createFragment(MainTab.OVERVIEW);
                if (fragment instanceof BaseFragment) {
                    ((BaseFragment) fragment).refreshData();
                }
                presenter.startTime = System.currentTimeMillis();
            } else {
                Logger.logInfo("【自动同步】不符合要求，不刷新，tabIndex---> " + selectedTabPosition
                        + ", 间隔秒---> " + interval / 1000L, false);
            }
        }
    }

    @SuppressLint("CheckResult")
    @Override
    public void onResume() {
        super.onResume();
        Logger.logInfoWithTag("MainActivity", "onResume", false);
        // On every resume, this tries to reconnect, refreshes the device manager and notifies
        // DeviceHelper.
        DeviceFacade.autoConnect(ConnectMode.DEFAULT_CONNECT, null);
        app.device2.DeviceManager.getInstance().refresh();
        DeviceHelper.onAppResume(presenter.activity.getApplicationContext());
        // Closes an open update popup once shouldShowUpdate no longer holds for its result, for
        // example after the device was unbound.
        if (updatePopup != null && !shouldShowUpdate(pendingUpdate)) {
            updatePopup.dismiss();
        }
    }

    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onJumpShowGuidViewEvent(JumpShowGuidViewEvent jumpShowGuidViewEvent) {
        // Opens the operating intro only while this screen is not finishing and a user is logged
        // in. The intro receives the intent_extra flag set to true.
        if (!isFinishing() && DeviceCache.isLogin()) {
            Intent intent = new Intent(this, DeviceOperatingIntroActivity.class);
            intent.putExtra("intent_extra", true);
            DeviceHelper.startActivity(this, intent);
        }
    }

    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onReStartJumpEvent(ReStartJumpEvent event) {
        Logger.logObject("重新发起一次跳绳----> ", event, false);
        if (event != null) {
            JumpStartBean startBean = new JumpStartBean();
            int sportType = event.sportType;
            JumpTargetBean targetParam = MachineCache.getJumpTargetParam();
            startBean.sportType = sportType;
            // The target depends on the sport type: 3001 takes the stored targetCount, 3002 takes
            // targetTimeSecond, and any other type takes 0. For example, type 3002 with a stored
            // 600 starts with target 600.
            if (sportType == 3001) {
                startBean.target = targetParam.targetCount;
            } else if (sportType == 3002) {
                startBean.target = targetParam.targetTimeSecond;
            } else {
                startBean.target = 0;
            }

            startBean.isStart = true;
            startBean.mac = MachineCache.getBindJumpDevice().deviceAddress;
            // The count-down is shown only when the device answers Boolean TRUE; a null or false
            // result leaves no dialog. DialogTask carries this screen and the start bean on to the
            // dialog callback.
            JumpUtils.startSkipForBound(startBean.sportType, startBean.target, new ResultCallback() {
                @Override
                public void onResult(Object result) {
                    Boolean isSuccess = (Boolean) result;
                    if (Boolean.TRUE.equals(isSuccess)) {
                        jumpDialog = CountDownDialog.getInstance(MainActivity.this, new OtaDialogCallback(new DialogTask(MainActivity.this, startBean)));
                        jumpDialog.show();
                    }
                }
            });
        }
    }

    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onJumpStartEvent(final JumpStartEvent event) {
        // Returns early when the event or its start bean is null.
        if (event == null || event.startBean == null) {
            return;
        }
        JumpStartBean startBean = event.startBean;
        boolean isServiceRunning = false;
        // For a start event, the start dialog opens unless a running task's base activity has the
        // JumpStartDialog class name. At most ten tasks are checked, names compare
        // case-insensitively, and the loop stops at the first match.
        if (startBean.isStart) {
            String className = JumpStartDialog.class.getName();
            ActivityManager am = (ActivityManager) getSystemService(Context.ACTIVITY_SERVICE);
            if (am != null) {
                List<ActivityManager.RunningTaskInfo> taskInfo = am.getRunningTasks(10);
                if (taskInfo != null) {
                    for (ActivityManager.RunningTaskInfo info : taskInfo) {
                        if (info.baseActivity != null && info.baseActivity.getClassName().equalsIgnoreCase(className)) {
                            isServiceRunning = true;
                            break;
                        }
                    }

                }
            }

            if (!isServiceRunning) {
                Logger.logObject("跳绳---收到设备发起运动的通知--->", event, false);
                JumpStartDialog.getInstance(this, event.startBean).show();
            }

        }
        int type = 1;
        // Runs for start and non-start events alike. The start bean is reposted on EventBus
        // through DeviceHelper.runAction with type 1, and event is final so that the anonymous
        // Action can read it.
        DeviceHelper.runAction(type, new Action() {
            @Override
            public void doAction(ThreadAction ta) {
                EventBus.getDefault().post(event.startBean);
            }
        });

    }

    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onReceiveWeightDataEvent(WeightDataEvent weightDataEvent) {
        if (weightDataEvent != null) {
            //这里要考虑已经有页面已经从外面启动
            boolean isStartAlready = MMKV.defaultMMKV().getBoolean("weight_measure_page", false);
            Logger.logInfo("【提示】体脂秤 收到体重数据通知---MainActivity--aBoolean--" + isStartAlready, false);
            if (!isStartAlready) {
                MMKV.defaultMMKV().putBoolean("weight_measure_page", true);
                Intent intent = new Intent(this, WeightMeasuringActivity.class);
                intent.putExtra("entity", weightDataEvent.entity);
                DeviceHelper.startActivity(this, intent);
                // Replaces the default transition with the slide-up animation for this launch.
                overridePendingTransition(R.anim.from_bottom_to_up, R.anim.from_not_up_to_bottom);
            }
        }
    }

    @Override
    public void report(int exceptionCode) {
        // Any code other than 7000 closes and forgets the update popup, while 7000 leaves it open.
        // Nothing happens when no popup is open.
        if (exceptionCode != 7000) {
            if (updatePopup != null) {
                updatePopup.dismiss();
                updatePopup = null;
                pendingUpdate = null;
            }
        }
    }

    /**
     * What the count-down before a restarted jump hands on: this screen and the jump to start.
     */
    public static class DialogTask {
        public final MainActivity mainActivity;
        public final JumpStartBean result;

        public DialogTask(MainActivity mainActivity, JumpStartBean result) {
            this.mainActivity = mainActivity;
            this.result = result;
        }
    }

    @Override
    public boolean dispatchTouchEvent(MotionEvent ev) {
        return super.dispatchTouchEvent(ev);
    }

    @Override
    public void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
    }
}
