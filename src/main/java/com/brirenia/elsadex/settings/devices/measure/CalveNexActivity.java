/*
 * Runs a timed stride check for running or walking with the bound device, and shows the distance,
 * the elapsed time and the pace. A tap on start goes through startSport, the optional Bluetooth,
 * location and background-location checks, and then checkBatteryAndStart, which starts, pauses or
 * resumes based on calveNexBean.actionType. EventBus events from the device drive pause, resume,
 * stop and distance updates. Connection reports and state-change callbacks can also stop a
 * session. stopMeasure saves the bean and waits five seconds before it scans or closes. A later
 * SyncFinishEvent finds the matching training record and opens its detail screen. The bean, the
 * chronometer and the main-thread handler are state that every one of these paths reads or
 * changes.
 */
package com.brirenia.elsadex.settings.devices.measure;

import android.content.ComponentName;
import android.content.Context;
import android.content.Intent;
import android.content.ServiceConnection;
import android.net.Uri;
import android.os.Build;
import android.os.Bundle;
import android.os.CountDownTimer;
import android.os.Handler;
import android.os.IBinder;
import android.os.Looper;
import android.os.PowerManager;
import android.os.SystemClock;
import android.provider.Settings;
import android.text.SpannableString;
import android.text.TextUtils;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import com.alibaba.android.arouter.launcher.ARouter;
import com.hb.devices.bo.HealthTrainBean;
import com.hb.devices.bo.measure.CalveNexBean;
import com.hb.devices.cache.ConnectCache;
import com.hb.devices.cache.DeviceCache;
import com.hb.devices.cache.DeviceSetCache;
import com.hb.devices.cache.CalveNexCache;
import com.hb.devices.event.GpsLevelEvent;
import com.hb.devices.event.CalveNexActionEvent;
import com.hb.devices.event.CalveNexEvent;
import com.hb.devices.event.SyncFinishEvent;
import com.brirenia.common.bean.UnitBean;
import com.brirenia.common.services.LocationService;
import com.brirenia.control.customview.HbChronometer;
import com.brirenia.control.customview.LongPressButton;
import com.brirenia.control.customview.PointLevelView;
import com.brirenia.control.customview.TextButton;
import com.brirenia.control.customview.dialog.PositionNoticeView;
import com.brirenia.control.customview.xpopupview.widget.LoadingPopupView;
import com.brirenia.control.ui.BaseActivity;
import com.brirenia.elsadex.settings.R;
import com.tencent.mmkv.MMKV;

import app.util.AppUtils;
import app.callback.IntReporter;
import app.callback.ResultCallback;
import app.device.enums.ConnectMode;
import app.device.observer.ConnectStateManager;
import app.device.BaseDeviceApi;
import app.device.sync2.TrainingQueryByTimeRange;
import app.device.sync2.ExcludedTrainingTypes;
import app.scale.cache.ScaleDeviceCache;
import app.dialog.DialogFactory;
import app.log.Analytics;
import app.log.Logger;
import app.listener.Listener;
import app.listener.StateNotifier;
import app.permission.PermissionUtils;
import app.bluetooth.prompt.BluetoothEnableListener;
import app.bluetooth.prompt.BluetoothPrompt;
import app.bluetooth.prompt.CommonUtil;
import app.bluetooth.prompt.StringUtils;
import app.control.ui.popup.config.PopupBuilder;
import core.app.control.widget.popup.enums.PopupPosition;
import j.n.f.o.f.calvenex.CalveNexChronometerListener;
import j.n.f.o.f.calvenex.CalveNexFinishClickListener;
import j.n.f.o.f.calvenex.CalveNexLoadTask;
import j.n.f.o.f.calvenex.CalveNexLongPressListener;
import j.n.f.o.f.calvenex.CalveNexToggleClickListener;
import j.n.f.o.f.calvenex.SyncAllClickListener;
import app.device2.DeviceManager;
import app.clockdial.cloud.DeviceFacade;
import app.clockdial.cloud.DeviceHelper;
import app.clockdial.cloud.DeviceSettingsFacade;

import app.common.util.LogUtils;

import java.util.List;

import org.greenrobot.eventbus.EventBus;
import org.greenrobot.eventbus.Subscribe;
import org.greenrobot.eventbus.ThreadMode;

/**
 * Screen for a stride check by running or walking. The measuring state lives in
 * calveNexBean.actionType: 1 not started, 2 started, 3 paused, 4 resumed, 5 stopped. Start,
 * pause, resume and stop can come from the start button, from device events or from a lost
 * connection.
 */
public class CalveNexActivity extends BaseActivity
        implements IntReporter, Listener {
    private static final String TAG = "CalveNexActivity";
    /**
     * The intent extra overwrites this in onCreate, and 2 stays the fallback. The value 2 selects
     * the running title, and any other value selects the walking title.
     */
    public int measureType = 2;
    /**
     * This bean is the single live record of the session. Each state change saves it through
     * DeviceHelper.saveCalveNex, and onCalveNexEvent also saves it through CalveNexCache.
     */
    public CalveNexBean calveNexBean;

    public TextView distanceTv;
    public HbChronometer timerView;
    public TextView paceTv;
    public TextView tipsTv;
    public TextButton startButton;
    public LongPressButton stopButton;
    public PointLevelView gpsLevelView;
    public ImageView noticeImage;

    /**
     * Every delayed step goes through this main-looper handler, and stopMeasure and onDestroy
     * clear it with removeCallbacksAndMessages(null).
     */
    public Handler handler = new Handler(Looper.getMainLooper());
    /**
     * This field is non-null only while a 15-second reconnect countdown is running, which lets
     * report() skip repeated disconnect codes.
     */
    public CountDownTimer disconnectTimer;
    public LoadingPopupView loadingPopupView;

    public PositionNoticeView positionNoticeView;
    /**
     * This holds the elapsedRealtime value taken at the last pause, and resumeMeasuring uses it to
     * move the chronometer base forward by the paused time.
     */
    public long pauseElapsedTime;
    //定位服务对象
    public LocationService locationService;
    public ServiceConnection serviceConnection;
    /**
     * onCreate sets this from the return value of bindService, so it can be true before
     * onServiceConnected runs. onDestroy unbinds only when it is true.
     */
    public boolean isServiceBound = false;
    /**
     * This flag keeps the click listener on the notice image from being set more than once.
     */
    public boolean hasNoticeClickListener = false;

    /**
     * When isForward is true, the notice always shows and the stored flag is cleared, so the
     * automatic show in onCreate happens only until the first time. When isForward is false, the
     * call toggles the notice between shown and dismissed. The view is created lazily on the first
     * call.
     */
    public final void showPositionNotice(boolean isForward) {
        if (positionNoticeView == null)
            positionNoticeView = new PositionNoticeView(this);

        if (isForward) {
            positionNoticeView.show();
            MMKV.defaultMMKV().putBoolean("show_position_stride_notice", false);
            return;
        }

        if (positionNoticeView.isShow()) {
            positionNoticeView.dismiss();
        } else {
            positionNoticeView.show();
        }
    }

    /** Shows the loading dialog while all data is synced again (onSyncFinishEvent closes it). */
    public void prepareSync() {
        runIfNotFinishing();
    }

    /**
     * This ends the session in three steps. It cancels the countdown and the popup, freezes the
     * chronometer and refreshes the distance. Then it saves the bean with actionType 5 and
     * isSendData false. After a five-second delay, it either starts a device scan (isSyncAll true)
     * or closes the screen. In both cases it resets actionType to 1 afterwards.
     */
    public final void stopMeasure(final boolean isSyncAll) {
        Logger.logInfo("停止步长测试----> " + isSyncAll, false);
        Analytics.logSimpleEvent("测试校准");

        runIfNotFinishing();

        cancelPendingWork();

        updateDistanceUi();
        timerView.started = false;
        timerView.updateTicking();

        // Pending callbacks are cleared before the delayed finish step is posted, so the delayed
        // step itself survives. If the activity is destroyed within the five seconds, onDestroy
        // clears it and it never runs.
        handler.removeCallbacksAndMessages(null);

        calveNexBean.isSendData = false;
        calveNexBean.actionType = 5;

        DeviceHelper.saveCalveNex(calveNexBean);

        final Runnable finishRunnable = new Runnable() {
            @Override
            public void run() {
                // The delayed step does nothing if the activity has already started finishing in
                // the meantime, for example after the user left.
                if (CalveNexActivity.this.isFinishing()) return;

                if (isSyncAll) {
                    Logger.logInfo("============调用【同步全部】数据==============", false);
                    DeviceManager.getInstance().startScan();
                } else {
                    runSafelyOnUiThread();
                    finish();
                }
                calveNexBean.actionType = 1;
            }
        };

        // The five-second delay runs on the main handler. Another stop within that window posts a
        // second step only after the first one has been cleared.
        handler.postDelayed(finishRunnable, 5000);
    }


    @Override
    public int getLayoutId() {
        return R.layout.activity_step_measure;
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        if (!EventBus.getDefault().isRegistered(this))
            EventBus.getDefault().register(this);
        ConnectStateManager.getInstance().addConnectListener(this);
        List<Listener> stateListeners = StateNotifier.getInstance().listeners;
        if (stateListeners != null) {
            stateListeners.add(this);
        }

        // A missing extra falls back to 2, which gives the running title and sportType 2.
        measureType = getIntent().getIntExtra("step_measure_activity_measure_type", 2);
        this.setTitle(getString(measureType == 2 ? R.string.run_for_check_stride : R.string.walk_for_check_stride));
        setTitleRightVisible(View.VISIBLE);
        CalveNexBean lastRecord = CalveNexCache.getCalveNexHistoryByType(measureType);
        // The "last record" action is offered only when a history entry of this type has a
        // non-empty tId. Otherwise the right title text is cleared and its click listener is
        // removed.
        if (lastRecord != null && !StringUtils.isEmpty(lastRecord.tId)) {
            setTitleRightText(getString(R.string.last_record));
            setTitleRightColor(R.color.color_32D74B);
            CalveNexLoadTask loadTask = new CalveNexLoadTask(this, lastRecord);
            if (titleLayout != null) {
                titleLayout.setRightTextClickListener(loadTask);
            }
        } else {
            if (titleLayout != null) {
                titleLayout.getTvRight().setText("");
                titleLayout.setRightTextClickListener(null);
                titleLayout.requestLayout();
            }
        }
        distanceTv = findViewById(R.id.activity_step_measure_distance_tv);
        timerView = findViewById(R.id.activity_step_measure_timer);
        timerView.setText("00:00:00");
        paceTv = findViewById(R.id.activity_step_measure_per_speed);
        tipsTv = findViewById(R.id.activity_step_measure_tips_msg);
        startButton = findViewById(R.id.activity_step_measure_start_btn);
        stopButton = findViewById(R.id.activity_step_measure_stop_btn);
        gpsLevelView = findViewById(R.id.activity_step_measure_gps_level);
        noticeImage = findViewById(R.id.img_notice);

        tipsTv.setText(this.getString(R.string.background_run));

        // The long-press stop button starts without a countdown. checkBatteryAndStart turns the
        // countdown on when a session begins.
        stopButton.setTimerDown(false);
        stopButton.reset();
        stopButton.setCallBack(new CalveNexLongPressListener(this));

        if (noticeImage != null) {
            // The notice image is shown only on devices that CommonUtil reports as one of three
            // vendors. On those devices, the position notice also opens automatically while the
            // stored flag is still true.
            if (!CommonUtil.isXiaomi() && !CommonUtil.isHuawei() && !CommonUtil.isSamsung()) {
                noticeImage.setVisibility(View.GONE);
            } else {
                if (!hasNoticeClickListener) {
                    noticeImage.setVisibility(View.VISIBLE);
                    noticeImage.setOnClickListener(new CalveNexToggleClickListener(this));
                    hasNoticeClickListener = true;
                }

                if (MMKV.defaultMMKV().getBoolean("show_position_stride_notice", true)) {
                    showPositionNotice(true);
                }
            }
        }

        // Every visit starts with a fresh bean in actionType 1 that is tied to the bound MAC and
        // the chosen sport type. As a result, isMeasuring() is false and the back button works
        // until the first start.
        calveNexBean = new CalveNexBean();
        calveNexBean.clearData();
        calveNexBean.mac = DeviceCache.getBindMac();
        calveNexBean.sportType = measureType;
        calveNexBean.actionType = 1;
        updateDistanceUi();

        Intent intent = new Intent();
        intent.setClass(this, LocationService.class);
        // The bound LocationService is used only in onPause, to show its notification while a
        // measurement runs in the background.
        serviceConnection = new ServiceConnection() {
            @Override
            public void onServiceConnected(ComponentName name, IBinder service) {
                LocationService.LocationBinder binder = (LocationService.LocationBinder) service;
                locationService = binder.getService();
                isServiceBound = true;
            }

            @Override
            public void onServiceDisconnected(ComponentName name) {
                // The binding stays until unbindService; only the service object is gone.
                locationService = null;
            }
        };
        isServiceBound = bindService(intent, serviceConnection, Context.BIND_AUTO_CREATE);
    }

    @Override
    public void onDestroy() {
        // Teardown cancels the stop button's countdown and this screen's own timer and popup. It
        // then clears the handler, so a pending finish step from stopMeasure cannot run after
        // destruction.
        stopButton.countDownTimer.cancel();
        stopButton.countDownTimer = null;
        cancelPendingWork();

        handler.removeCallbacksAndMessages(null);

        EventBus.getDefault().unregister(this);
        ConnectStateManager.getInstance().removeConnectListener(this);
        List<Listener> stateListeners = StateNotifier.getInstance().listeners;
        if (stateListeners != null) {
            stateListeners.remove(this);
        }

        // The service is unbound only when bindService reported success, and the flag is cleared
        // so that this cannot happen twice.
        if (isServiceBound) {
            unbindService(serviceConnection);
            isServiceBound = false;
        }

        DeviceManager.getInstance();
        // If DeviceManager has a secondary device client, that client is released when the screen
        // goes away.
        BaseDeviceApi deviceClient = DeviceManager.secondaryDevice;
        if (deviceClient != null) {
            deviceClient.release();
        }

        super.onDestroy();
    }

    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onGpsLevelEvent(GpsLevelEvent gpsLevelEvent) {
        if (gpsLevelEvent != null) gpsLevelView.setLevel(gpsLevelEvent.level);
    }

    @Override
    public void onPause() {
        super.onPause();
        // The notification appears only when a session is in actionType 2, 3 or 4, the service is
        // connected and background GPS collection is allowed.
        if (isMeasuring() && locationService != null && CalveNexCache.isAllowBackCollectGps())
            locationService.showNotification();
    }

    @Override
    public void onResume() {
        super.onResume();
        Logger.logInfo("CalveNexActivity----onResume---", false);
        DeviceSettingsFacade.getBaseInfo();
    }

    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onCalveNexActionEvent(CalveNexActionEvent event) {
        if (event == null) return;

        // Device-side actions 3, 4 and 5 map to pause, resume and stop. Stop first copies the
        // device's totalStep into the bean and then calls stopMeasure(true), so it ends with a
        // device scan instead of closing the screen. Any other action value is ignored.
        switch (event.actionType) {
            case 3:
                LogUtils.logObject("收到暂停的通知--->  ", calveNexBean, false);
                pauseMeasuring();
                break;
            case 4:
                LogUtils.logObject("收到恢复的通知--->  ", calveNexBean, false);
                resumeMeasuring();
                break;
            case 5:
                LogUtils.logObject("收到停止测量的通知--->  ", calveNexBean, false);
                calveNexBean.totalStep = event.totalStep;
                stopMeasure(true);
                break;
        }
    }

    /**
     * This flag is set to true when checkGpsAndStart begins its prompt flow and cleared by either
     * result of gpsDialogCallback. report() reads it to repeat the location prompt after code
     * 7000.
     */
    public boolean pendingGpsPrompt = false;

    /**
     * When location is granted and the device is connected, the session goes on to
     * checkBatteryAndStart. Before a first start on Android O or later, the background-location
     * request runs first, and checkBatteryAndStart follows whatever the user answers. When the
     * device is not connected, an automatic connect starts instead, and the session does not start
     * here.
     */
    public BluetoothPrompt.ResultCallback gpsDialogCallback = new BluetoothPrompt.ResultCallback() {
        @Override
        public void onGranted() {
            pendingGpsPrompt = false;
            if (ConnectCache.isConnected()) {
                if (calveNexBean.actionType == 1 &&
                        Build.VERSION.SDK_INT >= Build.VERSION_CODES.O) {
                    PermissionUtils.requestPermissions(CalveNexActivity.this, PermissionUtils.backgroundLocationPermissions,
                            new PermissionUtils.PermissionListener() {
                                @Override
                                public void onResult(boolean granted) {
                                    checkBatteryAndStart();
                                }
                            });
                } else {
                    checkBatteryAndStart();
                }
            } else {
                runIfNotFinishing();
                DeviceFacade.autoConnect(ConnectMode.DEFAULT_CONNECT, null);
            }
        }

        @Override
        public void onDenied() {
            pendingGpsPrompt = false;
        }
    };


    /**
     * This method takes a View, so it can serve as a click handler. When background GPS collection
     * is allowed, it adds the Bluetooth and location checks before the battery check. Otherwise it
     * goes straight to the battery check.
     */
    public void startSport(View view) {
        boolean allowBackCollectGps = CalveNexCache.isAllowBackCollectGps();
        Logger.logInfo("CalveNexActivity-"
                + "是否允许是否后台采集gps---> " + allowBackCollectGps, false);
        if (allowBackCollectGps) {
            checkGpsAndStart();
        } else {
            checkBatteryAndStart();
        }
    }

    /**
     * 检查蓝牙、定位权限、定位功能
     */
    public final void checkGpsAndStart() {
        // The flag is set before any dialog, so a connection report that arrives while the prompt
        // is open can repeat the prompt.
        pendingGpsPrompt = true;
        String message = getString(R.string.step_measure_gps_msg);

        String bluetoothPrompt = getString(R.string.step_measure_open_gps_msg);
        BluetoothPrompt.ResultCallback callback = gpsDialogCallback;
        if (BluetoothPrompt.isBluetoothEnabled()) {
            BluetoothPrompt.requestLocationPermission(this, message, bluetoothPrompt, callback);
        } else {
            // When Bluetooth is off, error code 8000 is logged and any shared prompt dialog still
            // showing is dismissed. Then a new dialog asking to turn Bluetooth on is stored in
            // BluetoothPrompt.currentDialog, so only one such dialog stays open.
            Analytics.logErrorCode(8000);
            if (BluetoothPrompt.currentDialog != null
                    && BluetoothPrompt.currentDialog.isShowing()) {
                BluetoothPrompt.currentDialog.dismissDialog();
            }
            BluetoothPrompt.currentDialog = new BluetoothPrompt.PromptDialogHolder(
                    DialogFactory.create(this,
                            getString(com.brirenia.elsadex.theme.R.string.please_open_ble),
                            getString(com.brirenia.elsadex.theme.R.string.get_it),
                            new BluetoothEnableListener(this)));
            BluetoothPrompt.currentDialog.show();
        }
    }

    /**
     * This clears both reconnect artifacts together and nulls them, so the next disconnect report
     * builds a fresh countdown and popup.
     */
    public final void cancelPendingWork() {
        if (disconnectTimer != null) {
            disconnectTimer.cancel();
            disconnectTimer = null;
        }
        if (loadingPopupView != null) {
            loadingPopupView.dismiss();
            loadingPopupView = null;
        }
    }

    public final void checkBatteryAndStart() {
        // At a device energy level of 25 or below, the session does not start. The low-battery
        // dialog's submit button closes the screen, and cancel only dismisses it.
        if (DeviceSettingsFacade.getBaseInfo().energe <= 25) {
            DialogFactory.create(this, getString(R.string.device_low_energe),
                    getString(R.string.submit), new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    finish();
                }
            }, getString(R.string.cancel), null).show();
            return;
        }

        if (ScaleDeviceCache.checkDataLoaded(true)) return;

        // The start, pause and resume logic below runs only when isBatteryPromptShown returns
        // false. Otherwise the tap changes nothing.
        if (!DeviceHelper.isBatteryPromptShown()) {


            PowerManager powerManager = (PowerManager) getSystemService(POWER_SERVICE);
            boolean isIgnoringBatteryOptimizations = false;
            if (powerManager != null) {
                isIgnoringBatteryOptimizations = powerManager.isIgnoringBatteryOptimizations(getPackageName());
            }

            Logger.logInfo("isIgnoringBatteryOptimizations:" + isIgnoringBatteryOptimizations, false);

            // If the app is not exempt from battery optimization, the system exemption screen
            // opens on every tap. A failure to start that intent is only printed, and the rest of
            // the method still runs.
            if (!isIgnoringBatteryOptimizations) {
                try {
                    Intent intent = new Intent(Settings.ACTION_REQUEST_IGNORE_BATTERY_OPTIMIZATIONS); // 直接打开弹窗页面
                    intent.setData(Uri.parse("package:" + getPackageName()));
                    startActivity(intent);
                } catch (Exception e) {
                    e.printStackTrace();
                }
            }
            gpsLevelView.setVisibility(View.VISIBLE);
            setTitleRightVisible(View.GONE);

            stopButton.setTimerDown(true);

            calveNexBean.isSendData = false;

            // This branch turns the single start button into a toggle based on actionType. Value 1
            // starts a new session, 3 resumes it, and 2 or 4 pauses it. Value 5 falls through with
            // no action.
            if (calveNexBean.actionType == 1) {
                // 未开始测量过
                stopButton.reset();
                calveNexBean.clearData();
                calveNexBean.startTime = AppUtils.currentTimeMillis();
                calveNexBean.actionType = 2;
                DeviceHelper.setPaused(false);
                DeviceHelper.saveCalveNex(calveNexBean);
                // The base is set to the current moment just before the hours are computed, so
                // hours comes out as 0 and the format becomes "00:%s". A chronometer text of
                // "12:34" would then show as "00:12:34".
                timerView.setBase(SystemClock.elapsedRealtime());
                // The calculation is milliseconds divided by 1000, then by 60 and then by 60
                // again. For example, 3,600,000 ms gives 1 hour.
                int hours = (int) ((SystemClock.elapsedRealtime() - timerView.getBase()) / 1000L / 60L / 60L);
                if (hours < 10) {
                    timerView.setFormat("0" + hours + ":%s");
                } else {
                    timerView.setFormat(hours + ":%s");
                }
                timerView.started = true;
                timerView.updateTicking();
                timerView.setOnChronometerTickListener(new CalveNexChronometerListener(this));
                startButton.setBackgroundResource(R.drawable.ic_btn_pause);
                startButton.setMsgText(this.getString(R.string.pause));
                stopButton.setVisibility(View.VISIBLE);
            } else if (calveNexBean.actionType == 3) {
                // 未恢复过 点击恢复
                resumeMeasuring();
            } else if (calveNexBean.actionType == 2
                    || calveNexBean.actionType == 4) {
                // 点击暂停
                pauseMeasuring();
            }
        }
    }

    /**
     * Paused sessions (3) count as measuring together with started (2) and resumed (4). Not
     * started (1) and stopped (5) do not.
     */
    public final boolean isMeasuring() {
        return calveNexBean.actionType == 2
                || calveNexBean.actionType == 4
                || calveNexBean.actionType == 3;
    }

    public final void pauseMeasuring() {
        // A repeated pause is ignored, so pauseElapsedTime keeps the moment of the first pause and
        // is not moved later.
        if (calveNexBean.actionType == 3) return;
        calveNexBean.isSendData = false;
        calveNexBean.actionType = 3;
        DeviceHelper.setPaused(true);
        DeviceHelper.saveCalveNex(calveNexBean);
        startButton.setBackgroundResource(R.drawable.ic_btn_start);
        startButton.setMsgText(this.getString(R.string.resume));
        timerView.started = false;
        timerView.updateTicking();
        pauseElapsedTime = SystemClock.elapsedRealtime();
    }

    public final void resumeMeasuring() {
        // A repeated resume is ignored, so the paused time is not added to the chronometer base a
        // second time.
        if (calveNexBean.actionType == 4) return;

        calveNexBean.isSendData = false;
        calveNexBean.actionType = 4;
        DeviceHelper.setPaused(false);
        DeviceHelper.saveCalveNex(calveNexBean);
        startButton.setBackgroundResource(R.drawable.ic_btn_pause);
        startButton.setMsgText(this.getString(R.string.pause));
        // 把暂停的时长补到计时基准上
        long base = timerView.getBase();
        // The base moves forward by the time spent paused. For example, with base 1000, a pause at
        // 5000 and a resume at 8000, the new base is 8000 - 5000 + 1000 = 4000. The elapsed time
        // then reads 4000 again, the same as at the pause.
        timerView.setBase(SystemClock.elapsedRealtime() - pauseElapsedTime + base);
        timerView.started = true;
        timerView.updateTicking();
    }

    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onCalveNexEvent(CalveNexEvent calveNexEvent) {
        if (calveNexEvent == null) return;

        LogUtils.logObject("收到距离变化通知---> ", calveNexEvent, false);

        // Events with a distance of zero or less are dropped. A valid event replaces the distance,
        // the step count and the whole GPS list instead of adding to them, and is then saved as
        // the current test.
        if (calveNexEvent.distance > 0) {
            calveNexBean.distance = calveNexEvent.distance;
            calveNexBean.totalStep = calveNexEvent.totalStep;
            calveNexBean.gpsList.clear();
            calveNexBean.gpsList.addAll(calveNexEvent.gpsList);
            CalveNexCache.saveCalveNexTest(calveNexBean);
            updateDistanceUi();
        }
    }

    public final void updateDistanceUi() {
        // Posted to the UI thread so that it can be called from any thread.
        this.runOnUiThread(new Runnable() {
            @Override
            public void run() {
                // The pace is shown only once the distance is positive, which also keeps the 1000
                // / distance division away from zero. The value is durations scaled to 1000
                // distance units, converted by kmToMiles when the DeviceSetCache unit is 1. It is
                // then split into minutes and seconds. If durations is 300 for a distance of 1000,
                // the pace is 300, and with whole-number division and remainder, minutes 5 and
                // seconds 0 give 05'00''.
                if (calveNexBean.distance > 0) {
                    int durationEveryKmOrMi = (int) CommonUtil.multiplyRounded(calveNexBean.durations, 1000d / calveNexBean.distance);
                    if (DeviceSetCache.getUnit().distance == 1) {
                        durationEveryKmOrMi = (int) CommonUtil.kmToMiles((double) durationEveryKmOrMi);
                    }
                    // 配速格式 mm'ss''
                    StringBuilder builder = new StringBuilder();
                    int minutes = CommonUtil.safeDivide(durationEveryKmOrMi, 60);
                    int seconds = (int) CommonUtil.safeMod(durationEveryKmOrMi - minutes * 60, 60L);
                    if (minutes < 10) {
                        builder.append("0");
                    }
                    if (minutes >= 0) {
                        builder.append(minutes);
                        builder.append("'");
                    }
                    if (seconds < 10) {
                        builder.append("0");
                    }
                    builder.append(seconds);
                    builder.append("''");
                    paceTv.setText(TextUtils.isEmpty(builder.toString())
                            ? "" + durationEveryKmOrMi
                            : builder.toString());
                }

                SpannableString distanceTemp = null;
                Context context = CalveNexActivity.this;
                UnitBean unitBean = DeviceSettingsFacade.getUnit();
                int currentSportType = calveNexBean.sportType;
                int sportType;
                // Only sport types 1 and 2 show a distance. Any other type shows a plain "0".
                switch (currentSportType) {
                    case 1:
                        sportType = 1;
                        break;
                    case 2:
                        sportType = 2;
                        break;
                    default:
                        sportType = 0;
                        break;
                }
                int distance = (int) calveNexBean.distance;
                // This fraction is passed to highlightSuffix together with the unit text, which
                // sits on its own line after the number.
                float percent = 0.2f;
                if (sportType > 0) {
                    // In imperial units, metres are turned into feet with 3.2808398950131235 feet
                    // per metre. Below 5280 feet the value is shown in feet, and from 5280 up it
                    // is divided by 5280 to show miles. In metric units, values below 1000 are
                    // shown as metres, and from 1000 up they are divided by 1000, so 1500 metres
                    // becomes formatFloat(1.5) with the kilometre label.
                    if (unitBean.distance == 1) {
                        int distanceMi = (int) (distance * 3.2808398950131235);
                        if (distanceMi < 5280) {
                            distanceTemp = CommonUtil.highlightSuffix(StringUtils.formatFloat((float) distanceMi),
                                    new StringBuilder("\n")
                                            .append(context.getString(com.brirenia.elsadex.theme.R.string.devices_info_unit_item_hight_FT)).toString(), percent);
                        } else {
                            distanceTemp = CommonUtil.highlightSuffix(StringUtils.formatFloat((float) distanceMi / 5280),
                                    new StringBuilder("\n")
                                            .append(context.getString(com.brirenia.elsadex.theme.R.string.devices_info_unit_item_distance_mi)).toString(), percent);
                        }
                    } else {
                        if (distance < 1000) {
                            distanceTemp = CommonUtil.highlightSuffix(AppUtils.concatIntString(distance, ""),
                                    new StringBuilder("\n")
                                            .append(context.getString(com.brirenia.elsadex.theme.R.string.meter_unit)).toString(), percent);
                        } else {
                            distanceTemp = CommonUtil.highlightSuffix(StringUtils.formatFloat((float) distance / 1000),
                                    new StringBuilder("\n")
                                            .append(context.getString(com.brirenia.elsadex.theme.R.string.thousand_meter_unit)).toString(), percent);
                        }
                    }
                } else {
                    distanceTemp = new SpannableString("0");
                }
                Logger.logInfo("步长测试校准界面显示---> distance : " + calveNexBean.distance + ", disTemp: " + distanceTemp, false);
                distanceTv.setText(distanceTemp);
            }
        });
    }

    @Override
    public void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // Request code 1 returns from the Bluetooth prompt. If Bluetooth is now on, the location
        // prompt follows, and a grant only calls runIfNotFinishing without starting the session.
        // If Bluetooth is still off, error 8002 is logged and the screen closes.
        if (requestCode == 1) {
            if (BluetoothPrompt.isBluetoothEnabled()) {
                Logger.logInfo("用户选择：打开蓝牙", false);
                BluetoothPrompt.requestLocationPermission(this,
                        getString(R.string.step_measure_gps_msg),
                        getString(R.string.step_measure_open_gps_msg), new BluetoothPrompt.ResultCallback() {
                            @Override
                            public void onGranted() {
                                runIfNotFinishing();
                            }

                            @Override
                            public void onDenied() {
                            }
                        });
            } else {
                Logger.logInfo("用户选择：拒绝打开蓝牙", false);
                Analytics.logErrorCode(8002);
                finish();
            }
        }
        // Request code 2 restarts the whole Bluetooth and location check chain.
        if (requestCode == 2) {
            checkGpsAndStart();
        }
    }

    @Override
    public void onBackPressed() {
        // Back is ignored in every state except actionType 1. This includes the five-second stop
        // window, because stopMeasure sets actionType to 5 until its delayed step runs.
        boolean cancelable = calveNexBean != null && calveNexBean.actionType == 1;
        if (cancelable)
            super.onBackPressed();
    }

    /**
     * With a tId, the stored training record is loaded by id and handed to openTrainingDetail.
     * Without a tId, the screen simply closes.
     */
    public final void fetchTrainingRecord(CalveNexBean trainingRecord, boolean showStride) {
        if (trainingRecord != null && !StringUtils.isEmpty(trainingRecord.tId)) {

            DeviceHelper.queryTrainingById(trainingRecord.tId, new ResultCallback() {
                @Override
                public void onResult(Object object) {
                    openTrainingDetail((HealthTrainBean) object, showStride);
                }
            });

        } else {
            finish();
        }
    }

    public final void openTrainingDetail(HealthTrainBean trainingRecord, boolean showStride) {
        // The detail screen opens only for a record with a non-empty tId. The "isCheckStep" key
        // receives showStride, while the "showStride" key is always true. Whenever showStride is
        // true, this screen closes even if no record could be opened.
        if (trainingRecord != null && !TextUtils.isEmpty(trainingRecord.tId)) {
            Bundle bundle = new Bundle();
            bundle.putBoolean("isCheckStep", showStride);
            bundle.putBoolean("showStride", true);
            bundle.putParcelable("training", trainingRecord);
            ARouter.getInstance()
                    .build("/rentafen/DetailActivity")
                    .withTransition(com.brirenia.common.R.anim.move_right_in_activity, com.brirenia.common.R.anim.move_left_out_activity)
                    .with(bundle)
                    .navigation(this);
        }
        if (showStride)
            finish();
    }


    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onSyncFinishEvent(SyncFinishEvent event) {
        if (event == null) return;

        Logger.logInfo("步长测试界面---同步完成了---", false);
        if (isFinishing()) return;

        runSafelyOnUiThread();
        // A cached test that already has a tId is opened directly. Otherwise, the session's own
        // distance and steps must pass validation before the record is looked up by time range.
        CalveNexBean calveNex = CalveNexCache.getCalveNexTest();

        if (calveNex != null && !StringUtils.isEmpty(calveNex.tId)) {
            fetchTrainingRecord(calveNex, true);
            return;
        }

        // The ratio is distance divided by steps, times 100, rounded to whole units. For example,
        // 800 for distance and 1000 steps give 80. The screen closes without a lookup when
        // totalStep is zero or below or when the distance or the ratio fails the LogUtils checks.
        double ratio = CommonUtil.roundScale(CommonUtil.divideRounded(calveNexBean.distance, (double) calveNexBean.totalStep) * 100, 0);
        if (calveNexBean.totalStep <= 0 || !LogUtils.isValidDistance((int) calveNexBean.distance) || !LogUtils.isValidRatio(ratio)) {
            finish();
            return;
        }

        // The lookup uses the session start time in seconds and the bound MAC, and the training
        // types listed in ExcludedTrainingTypes are left out of it.
        String startTimeBySec = String.valueOf(calveNexBean.getStartTimeBySec());
        String deviceMac = calveNexBean.mac;
        TrainingQueryByTimeRange task = new TrainingQueryByTimeRange(
                ExcludedTrainingTypes.getInstance(),
                startTimeBySec, deviceMac, new ResultCallback() {
            @Override
            public void onResult(Object object) {
                HealthTrainBean health = (HealthTrainBean) object;

                // If no record is found, a dialog offers a full sync again through
                // SyncAllClickListener or an exit through CalveNexFinishClickListener.
                if (health == null) {
                    DialogFactory.create(CalveNexActivity.this, getString(R.string.data_sync_fail_try_again),
                            getString(R.string.submit),
                            new SyncAllClickListener(CalveNexActivity.this),
                            getString(R.string.cancel),
                            new CalveNexFinishClickListener(CalveNexActivity.this)).show();
                    return;
                }

                openTrainingDetail(health, true);
            }
        });
        DeviceHelper.runTask(task);
    }

    @Override
    public void report(int code) {
        Logger.logInfo("接收到连接状态变化---> " + code, false);
        switch (code) {
            // Code 7000 cancels any running reconnect countdown and its popup. If a location
            // prompt was pending before the first start, the prompt is shown again with the same
            // callback.
            case 7000: {
                cancelPendingWork();

                runSafelyOnUiThread();
                if (pendingGpsPrompt && (calveNexBean != null && calveNexBean.actionType == 1)) {
                    BluetoothPrompt.requestLocationPermission(this,
                            getString(R.string.step_measure_gps_msg),
                            getString(R.string.step_measure_open_gps_msg), gpsDialogCallback);
                }
                break;
            }

            // Codes 7001 and 7002 matter only while a session is in actionType 2, 3 or 4. The
            // first such code shows a popup that cannot be dismissed by touching outside or
            // pressing back, and starts a 15-second countdown. Further codes return early while
            // that countdown exists.
            case 7001:
            case 7002:
                runSafelyOnUiThread();
                if (isMeasuring()) {
                    if (disconnectTimer != null) return;

                    Logger.logError(TAG + "---设备已断开，重新去连接设备，开始倒计时--- ", true);
                    if (disconnectTimer == null) {
                        if (loadingPopupView == null) {
                            PopupBuilder popupBuilder = new PopupBuilder();
                            popupBuilder.dismissOnTouchOutside = false;
                            String loadingText = getString(R.string.device_connecting_check_tips);
                            PopupPosition position = PopupPosition.Center;
                            LoadingPopupView popupView = new LoadingPopupView(CalveNexActivity.this);
                            popupView.title = loadingText;
                            popupView.setup();
                            popupBuilder.dismissOnBackPressed = false;
                            popupView.popupBuilder = popupBuilder;
                            loadingPopupView = popupView;
                        }
                        loadingPopupView.show();
                        // The countdown has a total of 15,000 ms and ticks every 1,000 ms, so it
                        // logs about 15 times. Unless code 7000 cancels it first, onFinish calls
                        // stopMeasure(false), which closes the screen five seconds later.
                        disconnectTimer = new CountDownTimer(15 * 1000, 1000) {
                            @Override
                            public void onFinish() {
                                if (CalveNexActivity.this.isFinishing()) return;
                                stopMeasure(false);
                            }

                            @Override
                            public void onTick(long millisUntilFinished) {
                                if (CalveNexActivity.this.isFinishing()) return;
                                Logger.logInfo(TAG + "---设备已断开，倒计时---> " + millisUntilFinished / 1000, false);
                            }
                        };
                        disconnectTimer.start();
                    }
                }
                break;
        }
    }

    @Override
    public void onStateChanged(boolean enabled) {
        Logger.logInfo("接收到 GPS 开关的变化---> " + enabled, false);
        // A disabled state during a session in actionType 2, 3 or 4 ends it through
        // stopMeasure(false). An enabled state, or any state outside a session, is only logged.
        if (!enabled && isMeasuring()) {
            stopMeasure(false);
        }
    }

    @Override
    public String getPageName() {
        return null;
    }

}
