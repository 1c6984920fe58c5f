/*
 * Application class that does process-wide setup and reacts to account, device and location
 * events. onCreate finds the name of the running process by matching its pid. Only the process
 * named like the package gets the full setup: MMKV and its reset flags, account callbacks,
 * routing, lifecycle tracking, EventBus registration, cleanup of dial wallpaper files, a
 * phone-state receiver, a crash handler and font injection. Any other process only runs
 * CommonUtil.initApp. Once registered on EventBus, the token-timeout and email-change handlers log
 * out and either show a one-time popup over MainActivity or jump to login, and both location
 * handlers go through showGpsDialog. That method is guarded by gpsDialogShown. The static
 * initServices does the device-side setup and is called separately with the application.
 */
package com.brirenia.elsadex;

import android.app.Activity;
import android.app.ActivityManager;
import android.bluetooth.BluetoothAdapter;
import android.bluetooth.BluetoothDevice;
import android.content.Context;
import android.content.Intent;
import android.content.IntentFilter;
import android.text.TextUtils;
import android.util.Log;

import com.alibaba.android.arouter.launcher.ARouter;
import com.hb.devices.bo.HbBleDevice;
import com.hb.devices.bo.set.ImageParamBean;
import com.hb.devices.cache.DeviceCache;
import com.hb.devices.cache.DeviceSetCache;
import com.hb.devices.cache.CalveNexCache;
import com.hb.devices.event.BeginTrainEvent;
import com.hb.devices.event.FindPhoneEvent;
import com.hb.devices.machine.cache.MachineCache;
import com.selrovik.com.service.BleStateReceive;
import com.selrovik.com.service.DateTimeReceive;
import com.selrovik.com.service.PhoneStateReceiver;
import com.selrovik.com.service.VolumeReceiver;
import com.brirenia.common.file.FileUtil;
import com.brirenia.fitdock.R;
import com.brirenia.elsadex.settings.account.activity.LoginActivity;
import com.tencent.mmkv.MMKV;

import androidx.multidex.MultiDexApplication;

import io.github.inflationx.calligraphy3.CalligraphyConfig;
import io.github.inflationx.calligraphy3.CalligraphyInterceptor;

import app.account.AccountManager;
import app.control.stack.ActivityStack;
import app.blur.BlurHelper;
import app.dialog.DialogFactory;
import app.core.common.event.BackgroundLocationEvent;
import app.core.common.event.ChangeEmailEvent;
import app.core.common.event.TokenTimeOutEvent;
import app.log.CrashHandler;
import app.log.Logger;
import app.permission.PermissionUtils;
import app.bluetooth.prompt.AlertUtils;
import app.bluetooth.prompt.BluetoothPrompt;
import app.bluetooth.prompt.CommonUtil;
import app.bluetooth.prompt.ConfirmClickListener;
import app.bluetooth.prompt.LocationSettingsClickListener;
import app.bluetooth.prompt.RetryOnUiClickListener;
import app.bluetooth.prompt.StringUtils;
import app.bluetooth.prompt.ToastUtils;
import app.core.googlefit.GoogleFitListener;
import app.main.ActivityLifecycleTracker;
import app.main.ApplicationStartCallback;
import app.main.LoginErrorHandler;
import app.main.ShowLoginOtherDevicePopup;
import app.main.ShowModifyMailPopup;
import app.device.ui.listener.DfuModeSubscriber;
import app.device2.DeviceManager;
import app.device2.JumpManager;
import app.clockdial.cloud.DeviceHelper;
import app.callback.HealthDataListener;
import app.device.observer.SyncObserver;
import app.device.sync2.DailyActivityHelper;

import java.io.File;
import java.util.ArrayList;
import java.util.Collection;
import java.util.Collections;
import java.util.Iterator;
import java.util.List;

import org.greenrobot.eventbus.Subscribe;

public class HbApplication extends MultiDexApplication  {
    /**
     * Held as a field so that the same instance is the one registered for PHONE_STATE in the main
     * process.
     */
    public PhoneStateReceiver phoneStateReceiver = new PhoneStateReceiver();

    @Override
    public void attachBaseContext(Context base) {
        super.attachBaseContext(base);
        androidx.multidex.MultiDex.install(this);
    }
    // 登录过期/改邮箱弹窗是否已显示
    public boolean dialogShown = false;
    //Token是否已经过期
    public boolean tokenExpired = false;
    /**
     * Reached through EventBus only after onCreate registers this object, which happens in the
     * main process alone.
     */
    @Subscribe
    public void onTokenTimeOut(TokenTimeOutEvent tokenTimeOutEvent) {
        if (tokenTimeOutEvent == null) return;
        // A false tokenValid only triggers a silent auto-login; every other path logs out first
        // and then decides between a popup and the login screen.
        if (!tokenTimeOutEvent.tokenValid) {//需要尝试自动登录
            Logger.logInfo("onTokenTimeOut start autoLogin", false);
            AccountManager.getInstance().autoLogin(false);
        } else {
            Logger.logInfo("onTokenTimeOut goto LoginActivity", false);
            // The top activity is taken before logout; the final check uses it so that
            // LoginActivity is not opened on top of itself.
            Activity currentActivity = ActivityStack.getInstance().getTopActivity();
            //登出帐号
            AccountManager.getInstance().logout();

            int code = tokenTimeOutEvent.errorCode;
            if (code == 1200) {//session 过期，显示登录过期
                tokenExpired = true;
                // activeActivityCount is read here but never written in this class. When it is
                // positive and a MainActivity exists, the stack is popped down to that activity
                // and the handler returns without a login jump. If getMainActivity returns null,
                // currentActivity becomes null and control falls through to the login jump.
                if (activeActivityCount > 0) {
                    currentActivity = ActivityStack.getInstance().getMainActivity();
                    if (currentActivity != null) {
                        ActivityStack.getInstance().popUntil(MainActivity.class.getName());

                        // dialogShown is never cleared in this class, so after the first popup,
                        // later events with this code only pop the stack.
                        if (!dialogShown) {
                            dialogShown = true;
                            // EventBus delivers a plain @Subscribe on the posting thread, so the
                            // popup is moved to the UI thread.
                            currentActivity.runOnUiThread(new ShowLoginOtherDevicePopup(this, currentActivity));
                        }
                        return;
                    }
                }
            } else if (code == 1307) {

                // This code's text comes from the errorCodeMessage lookup, while any other code
                // shows the message carried by the event.
                ToastUtils.show(this, CommonUtil.errorCodeMessage(code));
            } else {
                ToastUtils.show(this, tokenTimeOutEvent.message);
            }

            if (currentActivity == null || !(currentActivity instanceof LoginActivity)) {
                // pendingInit is set only on the paths that navigate to LoginActivity, and is
                // raised before the jump starts.
                ElsadexInfo.pendingInit = true;
                DeviceHelper.jumpTo(this, LoginActivity.class, true, true);
            }
        }
    }

    @Subscribe
    public void onChangeEmail(ChangeEmailEvent changeEmailEvent) {
        // Follows the same flow as onTokenTimeOut, but the popup code is 1328 and the popup
        // carries the event's message to ShowModifyMailPopup.
        if (changeEmailEvent == null) return;
        if (!changeEmailEvent.tokenValid) {//需要尝试自动登录
            Logger.logInfo("onTokenTimeOut start autoLogin", false);
            AccountManager.getInstance().autoLogin(false);
        } else {
            Logger.logInfo("onTokenTimeOut goto LoginActivity", false);
            Activity currentActivity = ActivityStack.getInstance().getTopActivity();
            //登出帐号
            AccountManager.getInstance().logout();

            int code = changeEmailEvent.errorCode;
            if (code == 1328) {
                tokenExpired = true;
                if (activeActivityCount > 0) {
                    currentActivity = ActivityStack.getInstance().getMainActivity();
                    if (currentActivity != null) {
                        ActivityStack.getInstance().popUntil(MainActivity.class.getName());
                        String msg = changeEmailEvent.message;
                        if (!dialogShown) {
                            Logger.logInfo("showChangeEmailDialog msg=" + msg, false);
                            dialogShown = true;
                            currentActivity.runOnUiThread(new ShowModifyMailPopup(this, currentActivity, msg));
                        }
                        return;
                    }
                }
            } else if (code == 1307) {

                ToastUtils.show(this, CommonUtil.errorCodeMessage(code));
            } else {
                ToastUtils.show(this, changeEmailEvent.message);
            }

            if (currentActivity == null || !(currentActivity instanceof LoginActivity)) {
                // Unlike the token-timeout path, the account uuid is regenerated here before
                // LoginActivity opens.
                ElsadexInfo.pendingInit = true;
                //重置Uuid
                AccountManager.getInstance().generateUuid();
                DeviceHelper.jumpTo(this, LoginActivity.class, true, true);
            }
        }
    }
    /**
     * Static flag that HBActivity clears on create and reads when its timer fires; while it is
     * true, the splash finishes without navigating.
     */
    public static boolean navigationSuppressed = false;

    @Override
    public void onTerminate() {
        super.onTerminate();
        // Android calls onTerminate only in emulated process environments, so routing teardown
        // here does not run on real devices.
        ARouter.getInstance().destroy();
    }

    /**
     * Gates the popups in both account handlers: at zero, they always fall through to the login
     * jump.
     */
    public int activeActivityCount = 0;

    @Override
    public void onCreate() {
        super.onCreate();
        int pid = android.os.Process.myPid();
        // Stays empty if ActivityManager is null or no entry matches the pid; it then cannot equal
        // the package name, so only the basic setup runs.
        String processName = "";
       // Get the name of the process to which it belongs
        ActivityManager am = (ActivityManager) getApplicationContext().getSystemService(Context.ACTIVITY_SERVICE);
       if (am != null) {
            List<ActivityManager.RunningAppProcessInfo> runningApps = am.getRunningAppProcesses();
            if (runningApps != null && !runningApps.isEmpty()) {
                Iterator<ActivityManager.RunningAppProcessInfo> iterator = runningApps.iterator();

                while(iterator.hasNext()) {
                    ActivityManager.RunningAppProcessInfo procInfo = iterator.next();
                    if (procInfo.pid == pid) {
                        processName = procInfo.processName;
                        break;
                    }
                }
            }
        }
        String packageName = getPackageName();
       // If it belongs to the main process, do the full initialization, otherwise only the basic one
        if (packageName.equals(processName)) {
            // Called with the context before any other MMKV.defaultMMKV() use below.
            MMKV.initialize(this);
            // Read only for logging.
            long lastExitAppTime = MMKV.defaultMMKV().getLong("exit_app_time",0L);
            Log.v("HbLog","lastExitAppTime:" + lastExitAppTime);
            //kill app 重启，是否需要检查邮箱
            MMKV.defaultMMKV().putBoolean("is_has_close_email_tips",false);
            // Cleared on each main-process start; HBActivity sets it back to true when the splash
            // shows.
            MMKV.defaultMMKV().putBoolean("has_pass_welcom", false);
            //标识是否在体重测量界面上
            MMKV.defaultMMKV().putBoolean("weight_measure_page", false);
            //标识是否应该切换到体重测量界面
            MMKV.defaultMMKV().putBoolean("assign_weight_page", false);
            //判断activity 是否已经存在
            MMKV.defaultMMKV().putBoolean("capture_activity_exist", false);
            CommonUtil.initApp(this);
            //进行初始化
            AccountManager.init(this);
            // Both callbacks receive this application and are installed right after
            // AccountManager.init, before anything else in onCreate uses the instance.
            AccountManager.getInstance().initCallback = new ApplicationStartCallback(this);
            AccountManager.getInstance().loginCallback = new LoginErrorHandler(this);
            ARouter.init(this);
            registerActivityLifecycleCallbacks(new ActivityLifecycleTracker(this));
            SyncObserver syncObserver = SyncObserver.getInstance();
            GoogleFitListener googleFitListener = new GoogleFitListener();
            List<HealthDataListener> listeners = syncObserver.listeners;
            // The listener is added only when the list exists; a null list skips Google Fit
            // forwarding.
            if (listeners != null && !listeners.contains(googleFitListener)) {
                syncObserver.listeners.add(googleFitListener);
            }
            //注册监听
            org.greenrobot.eventbus.EventBus.getDefault().register(this);
            //清理表盘壁纸的临时文件
            ImageParamBean imageParamBean = DeviceSetCache.getClockDial().imageParamBean;
            // Cleanup trace, with P standing for the getCommByDeviceType() prefix: if the saved
            // file is P_a_source.png, the base name is P_a.png. Then P_a_thumb.png and P_a.png
            // reduce to P_a.png and are kept, while P_b_source.png reduces to P_b.png and is
            // deleted.
            if (imageParamBean != null) {
                File file = imageParamBean.file;
                if (file != null && file.exists() && imageParamBean.file.isFile()) {
                    String imageParamBeanPath = imageParamBean.file.getAbsolutePath();
                    if (StringUtils.isNotEmpty(imageParamBeanPath)) {
                        imageParamBeanPath = imageParamBeanPath.replace("_source", "");
                        File mFile = new File(imageParamBeanPath);
                        File file1 = mFile.getParentFile();
                        String name = mFile.getName();
                        Logger.logInfoWithTag("clearDialWallpaperTemp"," 保存的壁纸文件所在的文件夹 parent "+file1, false);
                        Logger.logInfoWithTag("clearDialWallpaperTemp"," 保存的壁纸文件 name "+name, false);
                        if (null != file1) {
                            File[] files = file1.listFiles();
                            if (null != files) {
                                for (int i = 0; i < files.length; i++) {
                                    //原图和缩略图带有 _source 和 _thumb 后缀，先去掉后缀再比较
                                    String tempFile = files[i].getName();
                                    // Files whose names do not start with the current device
                                    // type's prefix are never touched, even in the same folder.
                                    if (tempFile.startsWith(DeviceCache.getCommByDeviceType())) {
                                        String tempParams = tempFile.replace("_source", "").replace("_thumb", "");
                                        if (!tempParams.equals(name)) {
                                            Logger.logInfo("初进APP删除临时文件-----> tempFile " + tempFile, false);
                                            FileUtil.deleteFile(files[i]);
                                        }
                                    }
                                }
                            }
                        }

                    }
                }
            }

            BlurHelper.init(this);
            //重置数据加载完毕状态
            ElsadexInfo.dataReady = false;
            //监听来电状态
            IntentFilter intentFilter = new IntentFilter();
            intentFilter.addAction("android.intent.action.PHONE_STATE");
            registerReceiver(phoneStateReceiver, intentFilter);
            // Installed after the rest of setup; it replaces the default handler for every thread
            // in the process.
            Thread.setDefaultUncaughtExceptionHandler(new CrashHandler(getApplicationContext()));
   // Dynamic font loading
            ArrayList list = new ArrayList<>();
            CalligraphyConfig.Builder builder = new CalligraphyConfig.Builder();
            CalligraphyConfig config = builder.setDefaultFontPath("fonts/Fitdockfont-Regular.ttf").setFontAttrId(R.attr.fontPath).build();
            list.add(new CalligraphyInterceptor(config));
            int size = list.size();
            List interceptors;
            // The list always holds one interceptor here, so the singletonList branch runs; the
            // other branches cover zero or several.
            if (size != 0) {
                if (size != 1) {
                    interceptors = new ArrayList<>((Collection) list);
                } else {
                    interceptors = Collections.singletonList(list.get(0));
                }
            } else {
                interceptors = Collections.emptyList();
            }
            io.github.inflationx.viewpump.ViewPump.Builder pumpBuilder = io.github.inflationx.viewpump.ViewPump.builder();
            for (Object interceptor : interceptors) pumpBuilder.addInterceptor((io.github.inflationx.viewpump.Interceptor) interceptor);
            // ViewPump.init installs the Calligraphy interceptor globally, so inflated text views
            // get the default font or the fontPath attribute.
            io.github.inflationx.viewpump.ViewPump.init(pumpBuilder.build());
        } else {
            CommonUtil.initApp(this);
        }
    }

    @Subscribe
    public void onFindPhone(FindPhoneEvent event) {
        if (event == null) {
            return;
        }
        if (event.isStart){
            AlertUtils.startAlert();
        }else {
            AlertUtils.stopAlert();
        }
    }

    @Subscribe
    public void onTrainBegin(BeginTrainEvent event) {
        if (event == null) {
            return;
        }
        // Without background GPS permission, the request screen opens with measure type -99 and a
        // bottom-up transition. Otherwise the GPS dialog is tried on the top activity.
        if (!CalveNexCache.isAllowBackCollectGps()) {
            ARouter.getInstance().build("/settings/RequestBackgroundLocationActivity")
                    .withInt("step_measure_activity_measure_type", -99)
                    .withTransition(R.anim.from_bottom_to_up, R.anim.from_not_up_to_bottom)
                    .navigation();
        } else {
            showGpsDialog(null, false);
        }
    }

    /**
     * Shows at most one GPS prompt at a time by using gpsDialogShown, which only the callback
     * clears. If location is on and permissions are granted, onGranted runs at once and the flag
     * returns to false without a dialog. If location is on but a permission is denied, a retry
     * dialog appears. If location is off, a dialog offering settings or cancel appears.
     */
    public final void showGpsDialog(String excludeActivityName, boolean forceMainActivity) {
        if (!gpsDialogShown) {
            Activity activity;
            if (forceMainActivity)
                activity = ActivityStack.getInstance().getMainActivity();
            else {
                activity = ActivityStack.getInstance().getTopActivity();
                // Example: a top activity whose simple name matches excludeActivityName is swapped
                // for the previous activity, which may be null and then cancels the prompt.
                if (!TextUtils.isEmpty(excludeActivityName))//过滤此Activity
                    if (activity != null && activity.getClass().getSimpleName().equals(excludeActivityName)) activity = ActivityStack.getInstance().getPreviousActivity();
            }
            //有可能为空，则放弃显示
            if (activity == null) return;
            // Set before any dialog is created, so a second call while the prompt is open returns
            // immediately.
            gpsDialogShown = true;
            String tip = activity.getString(R.string.gps_sport_title);
            BluetoothPrompt.ResultCallback callback = new BluetoothPrompt.ResultCallback() {
                @Override
                public void onGranted() {
                    gpsDialogShown = false;
                }

                @Override
                public void onDenied() {
                    gpsDialogShown = false;
                }
            };
            if (CommonUtil.isLocationEnabled(activity)) {
                if (PermissionUtils.isAnyDenied(activity, PermissionUtils.locationPermissions)) {
                    DialogFactory.create(activity,
                            tip,
                            activity.getString(com.brirenia.elsadex.theme.R.string.get_it),
                            new RetryOnUiClickListener(activity, callback)).show();
                } else {
                    //权限都已经开启，回调成功
                    callback.onGranted();
                }
            } else {
                // BluetoothPrompt.currentDialog is a shared static slot, so an open prompt is
                // dismissed before the new one takes its place.
                if (BluetoothPrompt.currentDialog != null && BluetoothPrompt.currentDialog.isShowing())
                    BluetoothPrompt.currentDialog.dismissDialog();

                BluetoothPrompt.currentDialog = new BluetoothPrompt.PromptDialogHolder(
                        DialogFactory.create(activity, tip,
                                activity.getString(com.brirenia.elsadex.theme.R.string.go_set),
                                new LocationSettingsClickListener(activity, callback),
                                activity.getString(com.brirenia.elsadex.theme.R.string.cancel),
                                new ConfirmClickListener(callback)));
                BluetoothPrompt.currentDialog.show();
            }
        }
    }

    @Subscribe
    public void onBackgroundLocationEvent(BackgroundLocationEvent event) {
        if (event == null) return;
        // Passes the event's activity name to exclude and whether to force MainActivity.
        showGpsDialog(event.activityName, event.useMainActivity);
    }

    /**
     * Read and written only by showGpsDialog and its callbacks.
     */
    public boolean gpsDialogShown = false;

    /**
     * 服务启动后 的初始化工作
     */
    public static void initServices(HbApplication myApplication) {
        //初始化设备
        String mDeviceType = DeviceCache.getBindDeviceType();
        // With no bound device type stored, the current device type is left unchanged.
        if (StringUtils.isNotEmpty(mDeviceType)) {
            DeviceManager.changeDeviceType(mDeviceType);
        }
        // All three receivers share one try: if one registration throws, the ones after it are
        // skipped, but the rest of the method still runs.
        try {
            //监听蓝牙状态
            BleStateReceive bleStateReceive = new BleStateReceive();
            IntentFilter intentFilter = new IntentFilter();
            intentFilter.addAction(BluetoothAdapter.ACTION_STATE_CHANGED);
            intentFilter.addAction(BluetoothDevice.ACTION_ACL_DISCONNECTED);
            intentFilter.addAction(BluetoothDevice.ACTION_ACL_CONNECTED);
            myApplication.registerReceiver(bleStateReceive, intentFilter);
            //监听音量变化
            VolumeReceiver volumeReceiver = new VolumeReceiver();
            IntentFilter volumeFilter = new IntentFilter();
            volumeFilter.addAction("android.media.VOLUME_CHANGED_ACTION");
            myApplication.registerReceiver(volumeReceiver, volumeFilter);
            //注册监听手机时间和时区改变
            DateTimeReceive dateTimeReceive = new DateTimeReceive();
            IntentFilter dateTimeFilter = new IntentFilter();
            dateTimeFilter.addAction(Intent.ACTION_TIME_CHANGED);
            dateTimeFilter.addAction(Intent.ACTION_TIMEZONE_CHANGED);
            myApplication.registerReceiver(dateTimeReceive, dateTimeFilter);
        } catch (Exception exception) {
            exception.printStackTrace();
        }
        DailyActivityHelper.getInstance().updateExistHealthyData();
        JumpManager jumpManager = JumpManager.getInstance();
        // A jump manager is created only for a logged-in user with a bound jump device that has a
        // non-empty address.
        if (DeviceCache.isLogin()) {
            HbBleDevice bingJumpBleDevice = MachineCache.getBindJumpDevice();
            Logger.logObject("当前已绑定的跳绳----> ", bingJumpBleDevice, false);
            if (bingJumpBleDevice != null) {
                if (StringUtils.isNotEmpty(bingJumpBleDevice.deviceAddress)) {//确保设备是绑定过的设备
                    jumpManager.getJumpManager(bingJumpBleDevice);
                }
            }
        }
        Logger.logInfo("设备基础初始化--- 完毕 ----", false);
        //设备升级消息监听
        if (DfuModeSubscriber.instance == null) {
            DfuModeSubscriber.instance = new DfuModeSubscriber();
        }
        // sessionPrefix records the bound device type as it was when initServices ran.
        Logger.logInfo("升级消息监听初始化了---", false);
        //记录上次的设备信息
        ElsadexInfo.sessionPrefix = DeviceCache.getBindDeviceType();
    }
}
