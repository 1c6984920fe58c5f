/*
 * Drives a BLE watch link through connect, bind and history sync, then clears the device's stored
 * data, building on the inherited ConnectPresenter retry fields. A connect request
 * (startConnAndBind, switchToDevice, connectTo) runs checkConnectPrerequisites and the inherited
 * retryConnect, and the onPrepare override either reuses a live link or registers bleListener and
 * connects. onBleConnected queries upgrade status up to three times and then bind status. Bind
 * success forces a full clear and waits for a sync ack before onDeviceConnected pushes settings.
 * Command replies on cmdCallback are routed by header into config handlers or handleSyncResult,
 * and dispatchSyncData walks SyncManager's command list and reports progress. Delayed steps share
 * handler2, and removeCallbacksAndMessages(null) there cancels every step still queued.
 */
package app.iw2.connection;

import android.bluetooth.BluetoothGatt;
import android.os.Build;
import android.os.Handler;

import com.teldazo.bean.Alarm;
import com.teldazo.ble.HandlerBleDataResult;
import com.hb.devices.bo.HbBleDevice;
import com.hb.devices.bo.set.DayNightBean;
import com.hb.devices.bo.set.HeartRateWarnBean;
import com.hb.devices.bo.set.LongSitBean;
import com.hb.devices.cache.DeviceCache;
import com.hb.devices.cache.DeviceSetCache;
import com.hb.devices.cache.CalveNexCache;
import com.hb.devices.event.BatteryEvent;
import com.hb.devices.event.BeginTrainEvent;
import com.hb.devices.event.SyncFinishEvent;
import com.melteto.iw2.bean.DeviceCallType;
import com.melteto.iw2.bean.IW2SportType;
import com.brirenia.common.bean.BuriedPointBean;
import com.brirenia.common.bean.SelroVikType;

import app.ble.BleDeviceApi;
import app.ble.model.SportRecord;
import app.ble.model.AlarmSetting;
import app.ble.model.BatteryInfo;
import app.ble.bean.BuriedPointCount;
import app.ble.model.ExerciseMode;
import app.ble.model.HeartRateDay;
import app.ble.model.LightSchedule;
import app.ble.model.SleepDay;
import app.ble.model.SportData;
import app.ble.model.StepDay;
import app.ble.model.UserProfile;
import app.ble.sync.BleGattManager;
import app.ble.sync.callback.BindCallback;
import app.ble.sync.callback.BleConnectListener;
import app.ble.sync.callback.BleResultCallback;
import app.ble.sync.callback.DeviceCallback;
import app.ble.sync.command.CommandCodes;
import app.ble.sync.command.CommandFactory;
import app.callback.IntResultCallback;
import app.callback.PairListener;
import app.callback.ResultCallback;
import app.clockdial.cloud.DeviceHelper;
import app.device.connect.ConnectApi;
import app.device.connect.ConnectCallback;
import app.device.connect.ConnectPresenter;
import sync.base.DeviceSyncManager;
import iw2.config.DayNightCallback;
import iw2.config.Iw2DataImpl;
import iw2.config.Iw2DeviceImpl;
import device.command.CommandCodec;
import app.device.sync3.DeviceConfigLogic;
import app.location.Locator;
import app.log.Analytics;
import app.log.Logger;
import app.device.sync2.DeviceBindRepository;
import app.event.FeedbackStateHolder;
import app.bluetooth.prompt.CommonUtil;
import app.bluetooth.prompt.StringUtils;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.Collection;
import java.util.Iterator;
import java.util.LinkedList;
import java.util.List;
import java.util.concurrent.TimeUnit;

import org.greenrobot.eventbus.EventBus;
import org.greenrobot.eventbus.Subscribe;
import org.greenrobot.eventbus.ThreadMode;

public class Iw2ConnectionManager extends ConnectPresenter implements ConnectApi, ConnectCallback {

    private static final String TAG = "IW2ConnBindManagement---";

    /**
     * Target device, set by startConnect before any check runs. checkConnectPrerequisites rejects
     * null, and queryUpgradeStatus reads deviceAddress from it, so it must be set before
     * onBleConnected runs.
     */
    public HbBleDevice device;
    /**
     * Static sync percentage passed to SyncManager.updateProgress. dispatchSyncData keeps it at 99
     * or below and reports 99 just before onSyncSuccess.
     */
    public static int syncProgress;
    /**
     * True when the connect began through startConnAndBind and false for switchToDevice or
     * connectTo. It is passed to every DeviceConfigLogic.handleDeviceConfig call, and
     * onUnbindSuccess and onDone reset it.
     */
    public boolean switching;
    /**
     * Listener stored by onMessage; onUnbindSuccess calls it with (1, "") once the unbind steps
     * have run.
     */
    public PairListener connectCallback3;
    /**
     * Set by handleSyncResult when a final step packet contains a day other than today, and
     * cleared by empty results, frame replies and missing replies. postSync and postSetting case 7
     * read it to decide whether daily data is cleared on the device.
     */
    public
    boolean hasActivityDataPending;
    /**
     * Heart-rate counterpart of hasActivityDataPending, set from CommandCodec.hasNonTodayEntry on
     * plan-1 heart results and read by postSetting case 9.
     */
    public
    boolean hasHeartDataPending;
    /**
     * Set when any flattened sleep record ends on a day other than today; read by postSetting case
     * 8.
     */
    public
    boolean hasSleepDataPending;
    /**
     * Set from heart-rate results that did not arrive with plan 1; read by postSetting case 10.
     */
    public
    boolean hasCustomHeartDataPending;
    /**
     * Set to true whenever a non-empty final SportData list arrives, regardless of dates; read by
     * postSetting case 11.
     */
    public
    boolean hasTrainDataPending;
    /**
     * True when the last final buried-point report held at least one non-zero counter; read by
     * postSetting case 12.
     */
    public
    boolean hasBuriedPointData;
    /**
     * Lazily created by getInstance and set back to null by onDone, so the next getInstance builds
     * a fresh manager that registers itself with EventBus again.
     */
    public static Iw2ConnectionManager instance;
    /**
     * Subscription of the 500 ms volume sampling pipeline; onBleConnected disposes and rebuilds it
     * on each connection, and onDone disposes it.
     */
    public io.reactivex.disposables.Disposable timerDisposable;
    /**
     * Holder whose emitter receives {state, volume} pairs from onMusicState; it is replaced on
     * each connection and is null before the first one and after onDone.
     */
    public FeedbackStateHolder<int[]> volumeSubject;
    /**
     * Set by onBindSuccess. The first matching ack in handleSyncAck clears it and moves on to
     * reconnectDevice, so later acks are ignored.
     */
    public
    boolean waitingSyncAck;
    /**
     * Wall-clock millis at which the device last reported sport state 4. Connect, disconnect and
     * listener removal zero it, and postSetting case 14 compares it with syncSportRecordTime.
     */
    public
    long sportEndTime;
    /**
     * Reset to 0 before each upgrade query. bindCmdCallback treats a successful bind command as
     * bind success only while it is 1, and zeroes it first so a repeated reply cannot fire twice.
     */
    public
    int otaState;
    /**
     * Millis at which sport data (type 5) was last dispatched. postSetting case 14 clears all
     * history only when this is non-zero and no sport ended after it.
     */
    public
    long syncSportRecordTime;
    /**
     * Handler bound to the looper of the thread that built the manager; all queries, retries and
     * setting pushes are queued here.
     */
    public Handler handler2 = new Handler();
    /**
     * Last volume forwarded to volumeSubject. Starting at -1 means the first report of any volume
     * from 0 to 100 counts as a change.
     */
    public
    int volumeLevel = -1;
    /**
     * Set by startConnect; onPrepare gives up retrying once more than 60 seconds have passed since
     * this time.
     */
    public long startConnectTime = 0;
    /**
     * True once onPrepare has registered bleListener. onPrepare on an already live link calls
     * onBleConnected only while this is false, and removeBleListener clears it.
     */
    public boolean listenerAdded;
    /**
     * Link-state callbacks registered by onPrepare. While Iw2DeviceImpl reports isPushing,
     * connect, connected and timeout events return early, and a disconnect only reports failure.
     */
    public BleConnectListener bleListener = new BleConnectListener() {
        @Override
        public void onConnecting(String macAddress) {
            Logger.logInfoWithTag("appBleListener", "onBLEConnecting---------macAddress----> " + macAddress + " isUpdate " + Iw2DeviceImpl.getInstance().isPushing, true);
            if (Iw2DeviceImpl.getInstance().isPushing) {
                Logger.logError("IW2设备正在升级中，不处理连接状态变化!", true);
                return;
            }

            Iw2ConnectionManager.this.onConnecting();
        }

        @Override
        public void onConnected(BluetoothGatt gatt) {
            onBleConnected();
        }

        @Override
        public void onConnectTimeout() {
            Logger.logInfoWithTag("appBleListener","onBLEConnectTimeOut-------------",false);
            if (Iw2DeviceImpl.getInstance().isPushing) {
                Logger.logError("IW2设备正在升级中，不处理连接状态变化!", true);
                return;
            }
            Iw2ConnectionManager.this.onConnectFailed();
        }

        @Override
        public void onDisconnected(String macAddress) {
            // A drop clears both handlers so queued queries from the dead link cannot run. It
            // fails a sync in progress and closes the GATT, then retries the connection one second
            // later.
            Logger.logInfoWithTag("appBleListener", "onBLEDisConnected----macAddress---> " + macAddress + " isUpdate " + Iw2DeviceImpl.getInstance().isPushing, true);
            sportEndTime = 0;
            if (Iw2DeviceImpl.getInstance().isPushing) {
                Logger.logError("IW2设备正在升级中，不处理连接状态变化!", true);
                Iw2ConnectionManager.this.onConnectFailed();
                return;
            }
            handler.removeCallbacksAndMessages(null);
            handler2.removeCallbacksAndMessages(null);
            if (DeviceSyncManager.syncing) {
                SyncManager.getInstance().onSyncFailed();
            }
            // With false, BleDeviceApi.disconnect is skipped and BleGattManager.close always runs
            // (see disconnect).
            disconnect(false);
            handler2.postDelayed(new Runnable() {
                @Override
                public void run() {
                    retryConnect();
                }
            }, 1000);
        }
    };
    /**
     * Events the device starts itself: sport state changes, music and call state, system status
     * and location requests.
     */
    public DeviceCallback deviceCallback = new DeviceCallback() {

        @Override
        public void onSportChanged(SportRecord activityServiceHolder) {
            Logger.logInfoWithTag(TAG, " deviceCallback sport " + activityServiceHolder.toString(), true);
            // State 4 is the value the location branch below treats as the end of a sport. The
            // time is recorded for every sport type so postSetting case 14 can tell whether a
            // sport ended after the last sport sync.
            if (activityServiceHolder.state == 4) {
                sportEndTime = System.currentTimeMillis();
            }
            if (GpsTracker.instance == null) {
                GpsTracker.instance = new GpsTracker();
            }
            GpsTracker gpsTracker = GpsTracker.instance;
            // Only sport types that IW2SportType.isNeedLocation accepts touch GPS; states 1 to 4
            // map to start, pause, resume and end.
            if (IW2SportType.isNeedLocation(activityServiceHolder.sportType)) {
                int state = activityServiceHolder.state;
                if (state == 1) {
                    // Start resets the tracker, stores the record and start time, and re-adds the
                    // tracker as location listener. Removing it first keeps it from being
                    // registered twice.
                    gpsTracker.reset();
                    CalveNexCache.clearNullData();
                    GpsTracker.gpsRecord = activityServiceHolder;
                    GpsTracker.autoMeasure.sportType = IW2SportType.iw2ToAppType(activityServiceHolder.sportType);
                    GpsTracker.autoMeasure.startTime = System.currentTimeMillis();
                    Locator.removeLocationListener(gpsTracker);
                    Locator.addLocationListener(gpsTracker);
                    // Location updates start only when background GPS collection is allowed. The
                    // sporting flag, the reset recordTime and the saved auto measure are set
                    // either way. The second argument is true when the raw device sport type is 5.
                    if (CalveNexCache.isAllowBackCollectGps()) {
                        Locator.start2(true, GpsTracker.gpsRecord.sportType == 5, true);
                        Analytics.logEvent("GPS连接", "GPS连接状态", "success");
                    } else {
                        Analytics.logEvent("GPS连接", "GPS连接状态", "refuse");
                    }
                    GpsTracker.sporting = true;
                    GpsTracker.recordTime = 0L;
                    CalveNexCache.saveAutoMeasure(GpsTracker.autoMeasure);
                    Logger.logInfo("IW2ConnBindManagement------开始运动---> " + GpsTracker.sporting, false);
                } else if (state == 2) {
                    Locator.pause();
                    GpsTracker.sporting = false;
                    CalveNexCache.saveAutoMeasure(GpsTracker.autoMeasure);
                    Logger.logInfo("IW2ConnBindManagement------暂停运动---> " + GpsTracker.sporting, false);
                } else if (state == 3) {
                    Locator.resume();
                    GpsTracker.sporting = true;
                    CalveNexCache.saveAutoMeasure(GpsTracker.autoMeasure);
                    Logger.logInfo("IW2ConnBindManagement------恢复运动---> " + GpsTracker.sporting, false);
                } else if (state == 4) {
                    GpsTracker.gpsRecord = null;
                    GpsTracker.sporting = false;
                    Locator.stop();
                    Locator.removeLocationListener(gpsTracker);
                    GpsTracker.autoMeasure.endTime = System.currentTimeMillis();
                    CalveNexCache.saveAutoMeasure(GpsTracker.autoMeasure);
                    Logger.logInfo("IW2ConnBindManagement------结束运动---> " + GpsTracker.sporting, false);
                }
            }
        }

        @Override
        public void onSosChanged(int first, int second) {
            Logger.logInfoWithTag(TAG, " deviceCallback sos i " + first + " i1 " + second, false);
        }

        @Override
        public void onMusicState(int state, int volume) {
            Logger.logInfoWithTag(TAG, " deviceCallback music state " + state + " vol " + volume, true);
            // State 5 carries a volume change. The value is clamped to 100, dropped if unchanged,
            // and emitted to the sampled pipeline. For example, reports of 80, 80 and 120 emit 80,
            // skip the repeat, then emit 100. Every other state goes to CallStateHandler as type
            // 2.
            if (state == 5) {
                if (volume > 100) {
                    volume = 100;
                }
                if (volume != volumeLevel) {
                    volumeLevel = volume;
                    // Either holder or emitter may still be null before onBleConnected builds the
                    // pipeline or before it is subscribed; the value is then dropped, but
                    // volumeLevel is already updated.
                    if (volumeSubject != null) {
                        io.reactivex.ObservableEmitter emitter = volumeSubject.emitter;
                        if (emitter != null) {
                            emitter.onNext(new int[]{state, volume});
                        }
                    }
                }
            } else {
                DeviceCallType type = new DeviceCallType();
                type.type = 2;
                type.extra = new int[]{state, volume};
                CallStateHandler.getInstance().handleCall(type);
            }
        }

        @Override
        public void onCallState(int state) {
            Logger.logInfoWithTag(TAG, " deviceCallback call " + state, true);
            // Every call state except 4 is forwarded to CallStateHandler as type 1 with the state
            // as extra.
            if (state != 4) {
                DeviceCallType type = new DeviceCallType();
                type.type = 1;
                type.extra = state;
                CallStateHandler.getInstance().handleCall(type);
            }


        }

        @Override
        public void onCallDelay(int delay) {
            Logger.logInfoWithTag(TAG, " deviceCallback callDelay " + delay, false);
        }

        @Override
        public void onFindPhone(int state) {

        }

        @Override
        public void onSystemStatus(int status) {
            Logger.logInfoWithTag(TAG, "systemStataus:" + status, true);
            // Status 1 makes Iw2DataImpl drop its held data; other statuses are only logged.
            if (status == 1) {
                Iw2DataImpl.getInstance().clearData();
            }
        }

        @Override
        public void onLocationChanged(int state) {
            Logger.logInfoWithTag(TAG, "location:" + state, true);
            if (GpsTracker.instance == null) {
                GpsTracker.instance = new GpsTracker();
            }
            GpsTracker gpsTracker = GpsTracker.instance;
            boolean checkAutoBackLocation = CalveNexCache.isAllowBackCollectGps();
            // State 1 posts a BeginTrainEvent whose isAllowBackGps mirrors the background-GPS
            // setting, then has the tracker check GPS against the current record, which is null if
            // no sport has started.
            if (state == 1) {
                Logger.logInfoWithTag(TAG, "IW1---自动校准---是否允许后台收集gps----> " + checkAutoBackLocation, false);
                if (checkAutoBackLocation) {
 
                    BeginTrainEvent event = new BeginTrainEvent();
                    event.isAllowBackGps = true;
                    EventBus.getDefault().post(event);

                } else {

                    BeginTrainEvent event = new BeginTrainEvent();
                    event.isAllowBackGps = false;
                    EventBus.getDefault().post(event);
                }
                gpsTracker.checkGpsState(GpsTracker.gpsRecord);
            } else {
                // Any other state sends config item (0, 0), cancels message 1000 on the tracker's
                // handler and stops location updates.
                BleDeviceApi.setConfigItem(0, 0, null);
                if (gpsTracker.handler != null) {
                    gpsTracker.handler.removeMessages(1000);
                }
                Locator.stop();
                Locator.removeLocationListener(gpsTracker);
            }
        }
    };
    /**
     * Bind state 1 starts the post-bind sequence; any other value tears the link down through
     * onDisconnected, which reports failure.
     */
    public BindCallback bindCallback = new BindCallback() {
        @Override
        public void onBindState(int i) {
            Logger.logInfoWithTag(TAG, " deviceBindCallback bind state------------> " + i, true);
            if (i == 1) {
                onBindSuccess(Iw2ConnectionManager.this);
            } else {
                onDisconnected();
            }
        }
    };
    /**
     * Reply to the bind command. On code 0 with a sent command longer than 2 bytes, success is
     * acted on only while otaState is 1. A short or missing sent command is treated as an error.
     * Codes -1, -2 and 1 disconnect, and other codes are only logged.
     */
    public BleResultCallback bindCmdCallback = new BleResultCallback() {
        @Override
        public void onEvent(int i, Object o) {
            if (i == 0) {
                Logger.logInfoWithTag(TAG, "发起绑定成功--->" + i, true);
                if (o instanceof HandlerBleDataResult) {
                    HandlerBleDataResult result = (HandlerBleDataResult) o;
                    if (result.send != null && result.send.length > 2) {
                        Logger.logInfoWithTag(TAG, " cmdName " + CommandCodec.describeCommand(result.send) + "  发起绑定命令成功---mOtaState >" + otaState, false);
                        if (otaState == 1) {
                            otaState = 0;
                            onBindSuccess(Iw2ConnectionManager.this);
                        }
                    } else {
                        Logger.logInfoWithTag(TAG, " cmdName ** " + " 发起绑定命令响应错误--->", true);
                        onDisconnected();
                    }
                }
            } else {
                logMessage("" + i);
                if (i == -1) {
                    Logger.logInfoWithTag(TAG, "发起绑定失败--->" + i, true);
                    onDisconnected();
                } else if (i == -2) {
                    Logger.logInfoWithTag(TAG, "发起绑定失败 数据无效--->" + i, false);
                    onDisconnected();
                } else if (i == 1) {
                    Logger.logInfoWithTag(TAG, "发起绑定失败 蓝牙未连接--->" + i, true);
                    onDisconnected();
                }
            }
        }
    };
    /**
     * Shared reply handler for general commands, including every clearData request from
     * postSetting.
     */
    public BleResultCallback cmdCallback = new BleResultCallback() {
        @Override
        public void onEvent(int i, Object o) {
            if (i == 0) {
                Logger.logObject(TAG + "命令resoponse---> ", o, true);
                handleCommandResult(Iw2ConnectionManager.this, o);
            } else if (i == -1) {
                Logger.logObject(TAG + "*******命令res失败或没有回复******* currentThread " + Thread.currentThread().getName(), o, true);
                if (o instanceof HandlerBleDataResult) {
                    HandlerBleDataResult result = (HandlerBleDataResult) o;
                    if (result.send != null && result.send.length > 2) {
                        Logger.logInfoWithTag(TAG, " cmdName " + CommandCodec.describeCommand(result.send) + "  发送命令没有回复--->", true);
                        byte[] command = CommandCodec.copyCommandHeader(result.send);
                        if (Arrays.equals(command, CommandCodes.SYNC_ACTIVITY) ||
                                Arrays.equals(command, CommandCodes.SYNC_SLEEP) ||
                                Arrays.equals(command, CommandCodes.SYNC_HEART_RATE) ||
                                Arrays.equals(command, CommandCodes.SYNC_SPORT) ||
                                Arrays.equals(command, CommandCodes.SYNC_CUSTOM_HEART_RATE) ||
                                Arrays.equals(command, CommandCodes.SYNC_BURIED_POINT)) {
                            handleBleFailData(Iw2ConnectionManager.this, command);
                        } else if (Arrays.equals(command, CommandCodes.SYNC_ACK)) {
                            handleBleSendResult(Iw2ConnectionManager.this, result);
                        } else if (Arrays.equals(command, CommandCodes.FRAME_DATA)) {
                            handleBleDataResult(Iw2ConnectionManager.this, result);
                        }
                    }
                }
            } else if (i == 1) {
                Logger.logInfoWithTag(TAG, "发送命令失败 蓝牙未连接--->" + " currentThread " + Thread.currentThread().getName() + i, true);
            } else {
                Logger.logInfoWithTag(TAG, "发送命令失败 命令数据无效--->" + " currentThread " + Thread.currentThread().getName() + i, false);
            }
        }
    };

    /**
     * The isRegistered check keeps EventBus from registering the same object twice. The inherited
     * maxRetryCount is set to 8, and onDisconnected restores the same value.
     */
    public Iw2ConnectionManager() {
        if (!EventBus.getDefault().isRegistered(this)) {
            EventBus.getDefault().register(this);
        }
        maxRetryCount = 8;
    }

    public static void notifyConnected(Iw2ConnectionManager manager) {
        manager.onBleConnected();
    }

    public static void handleBleDataResult(Iw2ConnectionManager manager, HandlerBleDataResult result) {
        manager.handleFrameData(result);
    }

    public static void retryUpgradeQuery(Iw2ConnectionManager manager) {
        manager.queryUpgradeStatus();
    }

    /**
     * Schedules BindRetryTask 5 seconds out as a fallback, then asks for a forced clear
     * (postSetting 13 after 100 ms). A matching sync ack in handleSyncAck wipes handler2 first,
     * cancelling the fallback.
     */
    public static void onBindSuccess(Iw2ConnectionManager manager) {
        manager.handler2.postDelayed(new BindRetryTask(manager), 5000);
        manager.waitingSyncAck = true;
        manager.postSync(null, 0, true);
    }

    public static void scheduleReconnect(Iw2ConnectionManager manager) {
        manager.reconnectDevice();
    }

    /**
     * Creates the manager on first use or after onDone has cleared it; the constructor registers
     * it with EventBus.
     */
    public static Iw2ConnectionManager getInstance() {
        if (instance == null) {
            instance = new Iw2ConnectionManager();
        }
        return instance;
    }

    /**
     * Ignored while a firmware push runs. Otherwise the device and bind callbacks are registered
     * once each, the volume pipeline is rebuilt, the base handler is cleared and the upgrade query
     * is restarted with a fresh counter.
     */
    public final
    void onBleConnected() {
        sportEndTime = 0;
        Logger.logInfoWithTag("appBleListener", "onBLEConnected----------isUpdate " + Iw2DeviceImpl.getInstance().isPushing, true);
        if (Iw2DeviceImpl.getInstance().isPushing) {
            Logger.logError("IW2设备正在升级中，不处理连接状态变化!", true);
            return;
        }
        // The contains checks keep repeated connections from adding the same callback to the
        // shared lists more than once.
        DeviceCallback deviceCallback = this.deviceCallback;
        if (!BleDeviceApi.musicCallbacks.contains(deviceCallback)
                && deviceCallback != null) {
            BleDeviceApi.musicCallbacks.add(deviceCallback);
        }
        BindCallback listener = this.bindCallback;
        if (!BleDeviceApi.listeners.contains(listener)
                && listener != null) {
            BleDeviceApi.listeners.add(listener);
        }
        if (timerDisposable != null) {
            timerDisposable.dispose();
        }
        volumeSubject = null;
        timerDisposable = null;
        volumeSubject = new FeedbackStateHolder<>();
        // volumeSubject acts as the ObservableOnSubscribe source. ObservableSampleTimed with 500
        // ms and emitLast false passes only the newest pair from each window, like
        // Observable.sample, and Iw2CallConsumer receives it on the main thread.
        io.reactivex.Observable source = io.reactivex.Observable.create(volumeSubject);
        TimeUnit unit = TimeUnit.MILLISECONDS;
        io.reactivex.Scheduler scheduler = io.reactivex.schedulers.Schedulers.computation();
        // These null checks repeat the ones Observable.sample makes before building the same
        // operator.
        io.reactivex.internal.functions.ObjectHelper.requireNonNull(unit, "unit is null");
        io.reactivex.internal.functions.ObjectHelper.requireNonNull(scheduler, "scheduler is null");
        this.timerDisposable = new io.reactivex.internal.operators.observable.ObservableSampleTimed<>(source, 500L, unit, scheduler, false)
                .observeOn(io.reactivex.android.schedulers.AndroidSchedulers.mainThread())
                .subscribe(new Iw2CallConsumer(this));
        handler.removeCallbacksAndMessages(null);
        // Resetting the counter gives each new connection three upgrade-status attempts.
        upgradeRetryCount = 0;
        queryUpgradeStatus();
    }

    public
    int upgradeRetryCount;

    /**
     * Clears handler2 and sends a bind-state query 300 ms later. The count goes 1, 2, 3 across
     * calls, and a fourth call gives up through onDisconnected. The counter is reset only by
     * queryUpgradeStatus's fallback path.
     */
    public void queryBindStatus() {
        handler2.removeCallbacksAndMessages(null);
        if (bindRetryCount >= 3) {
            Logger.logInfoWithTag(TAG, "查询绑定状态【重试 3 完成】，失败，回调结果", true);
            onDisconnected();
        } else {
            bindRetryCount++;
            Logger.logInfoWithTag(TAG, "正在【查询绑定状态】，当前查询次数为：" + bindRetryCount, true);
            handler2.postDelayed(new Runnable() {
                @Override
                public void run() {
                    sendBindQuery(Iw2ConnectionManager.this);
                }
            }, 300);
        }
    }

    /**
     * Same retry pattern as queryBindStatus: attempts 1 to 3 each send an upgrade-status query
     * after 300 ms, and a fourth call moves on to the bind query with a fresh count. device must
     * be non-null because the log line reads its address.
     */
    public final void queryUpgradeStatus() {
        handler2.removeCallbacksAndMessages(null);
        if (upgradeRetryCount >= 3) {
            Logger.logInfoWithTag(TAG, "查询升级状态【重试 3 完成】，失败，回调结果", true);
            bindRetryCount = 0;
            queryBindStatus();
        } else {
            upgradeRetryCount++;
            Logger.logInfoWithTag(TAG, "正在【查询升级状态】，当前查询次数为：" + upgradeRetryCount + " mac " + device.deviceAddress, true);
            handler2.postDelayed(new Runnable() {
                @Override
                public void run() {
                    // Cleared before each query so a stale value from an earlier query cannot make
                    // bindCmdCallback report bind success.
                    otaState = 0;
                    UpgradeStatusCallback upgradeStatusCallback = new UpgradeStatusCallback(Iw2ConnectionManager.this);
                    if (BleDeviceApi.ensureConnected(upgradeStatusCallback)) {
                        BleDeviceApi.sendBytes(CommandFactory.create(CommandCodes.QUERY_UPGRADE_STATUS), upgradeStatusCallback);
                    }
                }
            }, 300);
        }
    }

    public int bindRetryCount;
    /** Set while the bind runs; the next config query is then skipped once. */
    public boolean syncing;
    /** Set when a settings push changed the device config. */
    public boolean configModified;
    public ConnectCallback connectResultCallback;

    /**
     * Runs on the main thread and only logs when the bound device type passes
     * SelroVikType.isIW2Device.
     */
    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onSyncFinishEvent(SyncFinishEvent event) {
        if (event != null) {
            if (SelroVikType.isIW2Device(DeviceCache.getBindDeviceType())) {
                Logger.logInfo("IW2ConnBindManagement------------------->同步插入数据完成了", false);
            }
        }
    }

    /**
     * Runs onDeviceConnected for the current device 400 ms later on handler2; the BLE link itself
     * is not touched.
     */
    public final void reconnectDevice() {
        handler2.postDelayed(new Runnable() {
            @Override
            public void run() {
                onDeviceConnected(device);
            }
        }, 400);
    }

    /**
     * Checks run in order: push in progress, Bluetooth off, no device. Each failure calls
     * onConnectFailed before returning false, so callers only need to return.
     */
    public boolean checkConnectPrerequisites() {
        if (Iw2DeviceImpl.getInstance().isPushing) {
            Logger.logErrorWithTag(TAG, "【提示】设备正在升级...", false);
            onConnectFailed();
            return false;
        }
        if (!isBluetoothEnabled()) {
            Logger.logErrorWithTag(TAG, "【提示】蓝牙没有打开", false);
            onConnectFailed();
            return false;
        }
        if (device == null) {
            Logger.logErrorWithTag(TAG, "【提示】连接的设备为空", false);
            onConnectFailed();
            return false;
        }
        return true;
    }

    /**
     * Clearing listenerAdded makes the next onPrepare register bleListener again rather than
     * treating the link as already handled.
     */
    public void removeBleListener() {
        sportEndTime = 0;
        listenerAdded = false;
        BleDeviceApi.removeListener(bleListener);
    }

    /**
     * Runs when the UNBIND command succeeds. It deletes the cached device for the current user and
     * tears the link down with a failure report, then pauses data handling, recycles the device
     * layer and tells the stored PairListener.
     */
    public void onUnbindSuccess() {
        switching = false;
        Logger.logInfoWithTag(TAG, "-----设备解绑---unBindSucActions----", false);
        DeviceSyncManager.syncing = false;
        if (device != null) {
            DeviceCache.deleteDevice(DeviceCache.getUserId(), device.deviceAddress);
        }
        setAutoBind(true);
        Iw2DataImpl.getInstance().pause();
        Iw2DeviceImpl.getInstance().recycle();

        if (connectCallback3 != null) {
            connectCallback3.accept(1, "");
        }
        Logger.logInfoWithTag(TAG, "-----设备解绑---完成----", true);
    }

    /**
     * Resets the inherited retry counter and connects with switching set to true.
     */
    @Override
    public void startConnAndBind(HbBleDevice device, IntResultCallback callback) {
        retryCount = 0;
        startConnect(device, true, callback);
    }

    /**
     * Same as startConnAndBind, but with switching set to false.
     */
    @Override
    public void switchToDevice(HbBleDevice device, IntResultCallback callback) {
        Logger.logObject(TAG + " 正在切换设备为：", device, true);
        retryCount = 0;
        startConnect(device, false, callback);
    }

    public static void handleBleSendResult(Iw2ConnectionManager manager, HandlerBleDataResult result) {
        manager.handleSyncAck(result);
    }

    /**
     * The reply to the bind-state query goes to BindStatusCallback, and it is sent only if
     * ensureConnected accepts that callback.
     */
    public static void sendBindQuery(Iw2ConnectionManager manager) {
        BindStatusCallback bindStatusCallback = new BindStatusCallback(manager);
        if (BleDeviceApi.ensureConnected(bindStatusCallback)) {
            BleDeviceApi.sendBytes(CommandFactory.create(CommandCodes.QUERY_BIND_STATE), bindStatusCallback);
        }
    }

    /**
     * With true, the BLE disconnect is requested and the GATT is closed unless the phone matches
     * one listed brand and model. With false, the GATT is always closed, because !z alone makes
     * the condition true.
     */
    public final void disconnect(boolean z) {
        if (z) {
            BleDeviceApi.disconnect();
        }
        if (!z || !Build.BRAND.equalsIgnoreCase("Honor") || !Build.MODEL.equalsIgnoreCase("CHM-TL00")) {
            BleGattManager.getInstance().close();
        }
    }

    /**
     * One connect attempt. A live link is handed to onBleConnected unless bleListener is already
     * registered. Otherwise sync is reset, the listener is dropped, and the start is either
     * deferred or made directly.
     */
    @Override
    public void onPrepare() {
        if (!checkConnectPrerequisites()) {
            return;
        }
        if (BleDeviceApi.isConnected()) {
            Logger.logInfoWithTag("connectSdk", "onBLEConnected------------->isAddBleListener " + listenerAdded, true);
            if (!listenerAdded) {
                onBleConnected();
            }
            return;
        }
        DeviceSyncManager.syncing = false;
        removeBleListener();
        // A different bound MAC, or one phone brand and model, defers the start 200 ms through
        // DelayedStartTask. An empty or matching MAC on other phones registers bleListener and
        // connects at once.
        if (StringUtils.isNotEmpty(DeviceCache.getBindMac()) && !DeviceCache.getBindMac().equalsIgnoreCase(device.deviceAddress)) {
            handler2.postDelayed(new DelayedStartTask(this, true),
                    200);
        } else {
            if (Build.BRAND.equalsIgnoreCase("HUAWEI")
                    && Build.MODEL.equalsIgnoreCase("MAR-LX1A")) {
                handler2.postDelayed(new DelayedStartTask(this, false),
                        200);
            } else {
                listenerAdded = true;
                BleDeviceApi.addBleListener(bleListener);
                Logger.logInfoWithTag("connectSdk", " connect " + device.deviceAddress, true);
                BleDeviceApi.connect(DeviceHelper.toBleDevice(device));
            }
        }
        // Once more than a minute has passed since startConnect, retryCount is set to
        // maxRetryCount so the retry budget is spent. Math.abs makes a clock change in either
        // direction count as elapsed time.
        if (Math.abs(System.currentTimeMillis() - startConnectTime) > 60 * 1000) {
            Logger.logInfoWithTag("connectSDK", "连接超过1分钟，强制中断连接，startConnectTime：" + startConnectTime, false);
            retryCount = maxRetryCount;
        }
    }



    /**
     * The target is replaced before the checks run, so a rejected call still changes device. The
     * callback goes into the inherited connectCallback.
     */
    public void startConnect(HbBleDevice device, boolean z, IntResultCallback callback) {
        this.device = device;
        if (!checkConnectPrerequisites()) {
            return;
        }
        switching = z;
        this.connectCallback = callback;
        startConnectTime = System.currentTimeMillis();
        Logger.logInfoWithTag("connectSDK", "startConnectTime：" + startConnectTime, false);
        retryConnect();
    }

    /**
     * Restores the retry limit and tears the link down with a failure report.
     */
    @Override
    public void onDisconnected() {
        maxRetryCount = 8;
        setAutoBind(true);
    }

    /**
     * Reconnects to the cached bound device; if the cache returns null, the prerequisite check
     * fails and reports failure.
     */
    @Override
    public void connectTo(IntResultCallback callback) {
        Logger.logInfo(TAG + "开始自动连接设备...", true);
        retryCount = 0;
        startConnect(DeviceCache.getBindDevice(), false, callback);
    }

    /**
     * Tears the link down without calling onConnectFailed.
     */
    @Override
    public void cancel() {
        setAutoBind(false);
    }

    
    /**
     * Queues InitSettingTask 200 ms out and binds the device. It forces the heart-rate warning on
     * and following age, and turns the long-sit notice off, saving both before refreshing
     * Iw2DataImpl and setting wear mode.
     */
    public void onDeviceConnected(HbBleDevice device) {
        handler2.postDelayed(new InitSettingTask(this, false), 200);
        bindDevice(device);
        HeartRateWarnBean heartRateWarnBean = DeviceSetCache.getHeartRateWarn();
        heartRateWarnBean.isOpen = true;
        heartRateWarnBean.isFollowAge = true;
        DeviceSetCache.saveHeartRateWarn(heartRateWarnBean);

        LongSitBean longSitBean = DeviceSetCache.getLongSitNotice();
        longSitBean.onOff = false;
        DeviceSetCache.saveLongSitNotice(longSitBean);
        Iw2DataImpl iw2DataImpl = Iw2DataImpl.getInstance();
        iw2DataImpl.refresh();
        Iw2DataImpl.getInstance().setWearMode(true, null);
    }


    /**
     * Compares the first 8 bytes of the sent frame with the known data frames, clears that frame's
     * pending flag and dispatches the type. The custom heart-rate frame keeps the default 8, and
     * unknown frames pass -1, leaving dispatchSyncData to look the type up from the same bytes.
     */
    public final void handleFrameData(HandlerBleDataResult result) {
        int dataType = 8;
        byte[] basis = CommandCodec.copyPadded(result.send, 8);

        if (Arrays.equals(basis, CommandCodec.ACTIVITY_FRAME)) {
            dataType = 1;
            hasActivityDataPending = false;
        } else if (Arrays.equals(basis, CommandCodec.SLEEP_FRAME)) {
            dataType = 2;
            hasSleepDataPending = false;
        } else if (Arrays.equals(basis, CommandCodec.SPORT_FRAME)) {
            dataType = 5;
            hasTrainDataPending = false;
        } else if (Arrays.equals(basis, CommandCodec.HEART_RATE_FRAME)) {
            dataType = 3;
            hasHeartDataPending = false;
        } else if (Arrays.equals(basis, CommandCodec.CUSTOM_HEART_RATE_FRAME)) {
            hasCustomHeartDataPending = false;
        } else {
            dataType = -1;
        }
        Logger.logInfoWithTag(TAG, " handleFrameData 【提示】dataType--->" + dataType + " cmdTypes " + Arrays.toString(basis), true);

        dispatchSyncData(dataType, basis);
    }

    /**
     * Drops the listener, clears the sync flag and fully disconnects; true also reports failure.
     * Exceptions are printed and swallowed so teardown never throws to the caller.
     */
    @Override
    public void setAutoBind(boolean z) {
        try {
            removeBleListener();
            DeviceSyncManager.syncing = false;
            disconnect(true);
            if (z) {
                onConnectFailed();
            }
            Logger.logInfo(TAG + "----断开--- 当前设备连接---并移除监听-----", true);
        } catch (Exception e) {
            e.printStackTrace();
        }

    }

    /**
     * Stores the listener that onUnbindSuccess will notify, and clears Iw2DataImpl's data.
     */
    @Override
    public void onMessage(String message, PairListener listener) {
        this.connectCallback3 = listener;
        Iw2DataImpl.getInstance().clearData();
    }

    public void handleBatteryResponse(Object o) {
        if (o instanceof BatteryInfo) {
            BatteryInfo battery = (BatteryInfo) o;
            Logger.logObject(TAG + " 命令response 读取电量 ", battery, true);
            int energy = battery.engry;
            // Only a positive level is stored and broadcast as a BatteryEvent; zero or negative
            // readings leave the last value in place.
            if (energy > 0) {
                Iw2DataImpl.energy = energy;
                BatteryEvent event = new BatteryEvent();
                event.energe = Iw2DataImpl.energy;
                EventBus.getDefault().post(event);
            }
        }
    }

    /**
     * Undoes everything a connection set up: EventBus registration, queued steps, the volume
     * pipeline, both shared device callbacks and bleListener. It then clears the singleton.
     */
    @Override
    public void onDone() {
        switching = false;
        EventBus.getDefault().unregister(this);
        if (handler2 != null) {
            handler2.removeCallbacksAndMessages(null);
        }
        if (timerDisposable != null) {
            timerDisposable.dispose();
        }
        volumeSubject = null;
        timerDisposable = null;
        BleDeviceApi.musicCallbacks.remove(deviceCallback);
        BleDeviceApi.listeners.remove(bindCallback);
        removeBleListener();
        if (instance != null) {
            instance = null;
        }
    }

    /**
     * Requests device info; DeviceIdCallback receives the reply along with the given string.
     */
    public static void handleBindStatus(Iw2ConnectionManager manager, String s) {
        DeviceIdCallback deviceIdCallback = new DeviceIdCallback(manager, s);
        if (BleDeviceApi.checkConnected(deviceIdCallback)) {
            BleDeviceApi.sendBytes(CommandFactory.create(CommandCodes.QUERY_DEVICE_INFO), deviceIdCallback);
        }
    }

    /**
     * Stores the id both under its own key and on the cached bound device record, saves the
     * version, then reports MAC, parsed version code, version and id to DeviceBindRepository, with
     * CloudFaceCallback receiving the result.
     */
    public static void bindDeviceWithId(Iw2ConnectionManager manager, String deviceId, String version) {
        DeviceCache.saveBindDeviceId(deviceId);
        HbBleDevice device = DeviceCache.getBindDevice();
        device.deviceId = (deviceId);
        DeviceCache.saveBindDevice(device);
        DeviceCache.saveBindDeviceVersion(version);

        CloudFaceCallback cloudFaceCallback = new CloudFaceCallback(manager, version);
        DeviceBindRepository.getInstance().updateBoundDeviceInfo(DeviceCache.getBindMac(), StringUtils.parseVersionCode(version), version, null, deviceId, cloudFaceCallback);
    }


    /**
     * Replies to a sent command (send longer than 2 bytes) are routed by the sent header. Anything
     * else is treated as a device report and routed by the received header. Config replies go to
     * DeviceConfigLogic and sync replies go to handleSyncResult with plan 1 for heart rate, 2 for
     * custom heart rate and 0 otherwise.
     */
    public static void handleCommandResult(Iw2ConnectionManager manager, Object data) {
        if (data instanceof HandlerBleDataResult) {
            HandlerBleDataResult result = (HandlerBleDataResult) data;
            if (result.send != null && result.send.length > 2) {
                Logger.logInfoWithTag(TAG, " cmdName " + CommandCodec.describeCommand(result.send) + "  发送命令成功--->", true);
                byte[] send = CommandCodec.copyCommandHeader(result.send);
                if (Arrays.equals(send, CommandCodes.USER_INFO) ||
                        Arrays.equals(send, CommandCodes.ALARMS) ||
                        Arrays.equals(send, CommandCodes.NUMERIC_SETTING) ||
                        Arrays.equals(send, CommandCodes.LIGHT_SCHEDULE) ||
                        Arrays.equals(send, CommandCodes.ALARM_SETTING) ||
                        Arrays.equals(send, CommandCodes.EXERCISE_MODE) ||
                        Arrays.equals(send, CommandCodes.BATTERY)) {
                    Logger.logObject(TAG + " handleCheckData------>", result, false);
                    byte[] command = CommandCodec.copyCommandHeader(result.send);
                    Object resData = result.data;
                    if (Arrays.equals(command, CommandCodes.USER_INFO)) {
                        if (resData instanceof UserProfile) {
                            DeviceConfigLogic.handleDeviceConfig(manager.switching, resData);
                        }
                    } else if (Arrays.equals(command, CommandCodes.ALARMS)) {
                        // Alarms are applied only from the last packet (hasNext false). An empty
                        // list clears the stored alarms, and a non-empty list whose first entry is
                        // not an Alarm is ignored.
                        if (resData != null && resData instanceof List) {
                            List list = (List) resData;
                            if (list.size() > 0) {
                                if (list.get(0) instanceof Alarm && !result.hasNext) {
                                    DeviceConfigLogic.updateAlarmData(list);
                                }
                            } else {
                                DeviceConfigLogic.updateAlarmData(new ArrayList<Alarm>());
                            }
                        }
                    } else if (Arrays.equals(command, CommandCodes.LIGHT_SCHEDULE)) {
                        if (resData instanceof LightSchedule) {
                            DeviceConfigLogic.handleDeviceConfig(manager.switching, resData);
                        }
                    } else if (Arrays.equals(command, CommandCodes.EXERCISE_MODE)) {
                        if (resData instanceof ExerciseMode) {
                            DeviceConfigLogic.handleDeviceConfig(manager.switching, resData);
                        }
                    } else if (Arrays.equals(command, CommandCodes.ALARM_SETTING)) {
                        if (resData instanceof AlarmSetting) {
                            DeviceConfigLogic.handleDeviceConfig(manager.switching, resData);
                        }
                    } else if (Arrays.equals(command, CommandCodes.NUMERIC_SETTING)) {
                        if (resData instanceof Integer) {
                            int flag = (int) resData;
                            // A numeric-setting reply of 0 is not passed on.
                            if (flag != 0) {
                                DeviceConfigLogic.handleDeviceConfig(manager.switching, resData);
                            }
                        }
                    } else if (Arrays.equals(command, CommandCodes.BATTERY)) {
                        if (resData instanceof BatteryInfo) {
                            DeviceConfigLogic.handleDeviceConfig(manager.switching, resData);
                        }
                    }

                } else {
                    if (Arrays.equals(send, CommandCodes.SYNC_ACTIVITY) ||
                            Arrays.equals(send, CommandCodes.SYNC_SLEEP) ||
                            Arrays.equals(send, CommandCodes.SYNC_HEART_RATE) ||
                            Arrays.equals(send, CommandCodes.SYNC_SPORT) ||
                            Arrays.equals(send, CommandCodes.SYNC_CUSTOM_HEART_RATE) ||
                            Arrays.equals(send, CommandCodes.SYNC_BURIED_POINT)) {
                        if (Arrays.equals(send, CommandCodes.SYNC_HEART_RATE)) {
                            manager.handleSyncResult(result, 1);
                        } else if (Arrays.equals(send, CommandCodes.SYNC_CUSTOM_HEART_RATE)) {
                            manager.handleSyncResult(result, 2);
                        } else {
                            manager.handleSyncResult(result, 0);
                        }
                    } else if (Arrays.equals(send, CommandCodes.UNBIND)) {
                        manager.onUnbindSuccess();
                    } else if (Arrays.equals(send, CommandCodes.SYNC_ACK)) {
                        manager.handleSyncAck(result);
                    } else if (Arrays.equals(send, CommandCodes.FRAME_DATA)) {
                        manager.handleFrameData(result);
                    }
                }
            } else {
                // Report path: the two ignored headers are dropped first, then the sync reports
                // and the ack report are routed like their command counterparts.
                byte[] recevied = CommandCodec.copyCommandHeader(result.recevied);
                if (!Arrays.equals(recevied, CommandCodes.IGNORED_REPORT) && !Arrays.equals(recevied, CommandCodec.IGNORED_FRAME)) {
                    if (Arrays.equals(recevied, CommandCodec.ACTIVITY_REPORT) ||
                            Arrays.equals(recevied, CommandCodec.SLEEP_REPORT) ||
                            Arrays.equals(recevied, CommandCodec.SPORT_REPORT) ||
                            Arrays.equals(recevied, CommandCodec.HEART_RATE_REPORT) ||
                            Arrays.equals(recevied, CommandCodec.CUSTOM_HEART_RATE_REPORT) ||
                            Arrays.equals(recevied, CommandCodec.BURIED_POINT_REPORT)) {
                        if (Arrays.equals(recevied, CommandCodec.HEART_RATE_REPORT)) {
                            manager.handleSyncResult(result, 1);
                        } else if (Arrays.equals(recevied, CommandCodec.CUSTOM_HEART_RATE_REPORT)) {
                            manager.handleSyncResult(result, 2);
                        } else {
                            manager.handleSyncResult(result, 0);
                        }
                    } else if (Arrays.equals(recevied, CommandCodec.SYNC_ACK_REPORT)) {
                        manager.handleSyncAck(result);
                    }
                }
            }
        }
    }

    /**
     * A sent command longer than 8 bytes is checked and the received bytes are then skipped, even
     * if the sent command does not match. Only with no usable sent command are the received bytes
     * checked. A match while waitingSyncAck wipes handler2, cancelling BindRetryTask, and
     * continues with reconnectDevice.
     */
    public final void handleSyncAck(HandlerBleDataResult result) {
        if (result.send != null && result.send.length > 8) {
            byte[] bytes = CommandCodec.copyPadded(result.send, 8);
            if (Arrays.equals(bytes, CommandCodec.ACK_SEND_FRAME)) {
                if (waitingSyncAck) {
                    waitingSyncAck = false;
                    handler2.removeCallbacksAndMessages(null);
                    reconnectDevice();
                }
            }
        } else if (result.recevied != null && result.recevied.length > 8) {
            byte[] bytes = CommandCodec.copyPadded(result.recevied, 8);
            if (Arrays.equals(bytes, CommandCodec.ACK_RECEIVED_FRAME)) {
                if (waitingSyncAck) {
                    waitingSyncAck = false;
                    handler2.removeCallbacksAndMessages(null);
                    reconnectDevice();
                }
            }
        }
    }

    /**
     * A sync command that got no reply clears its pending flag and is dispatched as its data type,
     * so the sequence moves on as if the device had sent nothing. Custom heart rate maps to 8 and
     * buried points to 11.
     */
    public static void handleBleFailData(Iw2ConnectionManager manager, byte[] codes) {
        int dataType = -1;
        if (Arrays.equals(codes, CommandCodes.SYNC_ACTIVITY)) {
            manager.hasActivityDataPending = false;
            dataType = 1;
        } else if (Arrays.equals(codes, CommandCodes.SYNC_SLEEP)) {
            manager.hasSleepDataPending = false;
            dataType = 2;
        } else if (Arrays.equals(codes, CommandCodes.SYNC_SPORT)) {
            manager.hasTrainDataPending = false;
            dataType = 5;
        } else if (Arrays.equals(codes, CommandCodes.SYNC_HEART_RATE)) {
            manager.hasHeartDataPending = false;
            dataType = 3;
        } else if (Arrays.equals(codes, CommandCodes.SYNC_CUSTOM_HEART_RATE)) {
            manager.hasCustomHeartDataPending = false;
            dataType = 8;
        } else if (Arrays.equals(codes, CommandCodes.SYNC_BURIED_POINT)) {
            manager.hasBuriedPointData = false;
            dataType = 11;
        }
        Logger.logInfoWithTag(TAG, " handleBleFailData 【提示】dataType--->" + dataType + " cmdTypes " + Arrays.toString(codes), true);
        manager.dispatchSyncData(dataType, codes);

    }

    /**
     * Turns a sync reply into stored data and a data type. Non-empty lists are identified by their
     * first element, empty lists by the sent header, and a final BuriedPointCount becomes
     * analytics events. plan 1 routes heart data to type 3, and any other plan to 8.
     */
    public final void handleSyncResult(HandlerBleDataResult result, int plan) {
        int dataType = -1;
        if (result.data != null) {
            if (result.data instanceof List) {
                List data = (List) result.data;
                if (data.size() > 0) {
                    Object object = data.get(0);
                    // Step days are stored only from the final packet. For example, days for today
                    // and yesterday make the flag true, so a later postSync queues clear command
                    // 14.
                    if (object instanceof StepDay && !result.hasNext) {
                        boolean hasNonTodayData = false;
                        if (!CommonUtil.isEmptyList(data)) {
                            for (int i = 0; i < data.size(); i++) {
                                StepDay stepDay = (StepDay) data.get(i);
                                if (!CommandCodec.isToday(stepDay.year, stepDay.month, stepDay.day)) {
                                    hasNonTodayData = true;
                                    break;
                                }
                            }
                        }
                        hasActivityDataPending = hasNonTodayData;
                        SyncManager.getInstance().getCache().dataHandler.addActivityData(data);
                        dataType = 1;
                    } else if (object instanceof HeartRateDay) {
                        // Heart-rate lists are stored from every packet, since hasNext is not
                        // checked here.
                        if (plan == 1) {
                            hasHeartDataPending = CommandCodec.hasNonTodayEntry(data);
                            SyncManager.getInstance().getCache().dataHandler.addActivityHeart(data);
                            dataType = 3;
                        } else {
                            hasCustomHeartDataPending = CommandCodec.hasNonTodayEntry(data);
                            SyncManager.getInstance().getCache().dataHandler.addActivityHeart(data);
                            dataType = 8;
                        }
                    } else if (object instanceof SportData && !result.hasNext) {
                        hasTrainDataPending = true;
                        SyncManager.getInstance().getCache().dataHandler.addTrain(data);
                        dataType = 5;
                    } else if (object instanceof List) {
                        ArrayList<SleepDay> all = new ArrayList<>();
                        if (CommonUtil.isNotEmptyList(data)) {
                            for (int i = 0; i < data.size(); i++) {
                                all.addAll((Collection<? extends SleepDay>) data.get(i));
                            }
                        }
                        boolean hasNonTodaySleep = false;
                        if (!CommonUtil.isEmptyList(all)) {
                            for (int i = 0; i < all.size(); i++) {
                                SleepDay sleepDay = all.get(i);
                                if (!CommandCodec.isToday(sleepDay.eYear, sleepDay.eMonth, sleepDay.eDay)) {
                                    hasNonTodaySleep = true;
                                    break;
                                }
                            }
                        }
                        hasSleepDataPending = hasNonTodaySleep;
                        SyncManager.getInstance().getCache().dataHandler.addSleep(all);
                        dataType = 2;
                    }
                } else {
                    if (result.send != null && result.send.length > 2) {
                        byte[] send = CommandCodec.copyCommandHeader(result.send);
                        // An empty activity list is stored only from the final packet. The other
                        // types clear their flag and store an empty list whatever hasNext is.
                        if (Arrays.equals(send, CommandCodes.SYNC_ACTIVITY) && !result.hasNext) {
                            hasActivityDataPending = false;
                            SyncManager.getInstance().getCache().dataHandler.addActivityData(new ArrayList<StepDay>());
                            dataType = 1;
                        } else if (Arrays.equals(send, CommandCodes.SYNC_HEART_RATE)) {
                            hasHeartDataPending = false;
                            SyncManager.getInstance().getCache().dataHandler.addActivityHeart(new ArrayList<HeartRateDay>());
                            dataType = 3;
                        } else if (Arrays.equals(send, CommandCodes.SYNC_CUSTOM_HEART_RATE)) {
                            hasCustomHeartDataPending = false;
                            SyncManager.getInstance().getCache().dataHandler.addActivityHeart(new ArrayList<HeartRateDay>());
                            dataType = 8;
                        } else if (Arrays.equals(send, CommandCodes.SYNC_SLEEP)) {
                            hasSleepDataPending = false;
                            SyncManager.getInstance().getCache().dataHandler.addSleep(new ArrayList<SleepDay>());
                            dataType = 2;
                        } else if (Arrays.equals(send, CommandCodes.SYNC_SPORT)) {
                            hasTrainDataPending = false;
                            SyncManager.getInstance().getCache().dataHandler.addTrain(new ArrayList<SportData>());
                            dataType = 5;
                        }
                    }
                }
            } else if (result.data instanceof BuriedPointCount) {
                if (!result.hasNext) {
                    BuriedPointCount buriedPointCount = (BuriedPointCount) result.data;
                    LinkedList<BuriedPointBean> buriedPointBeans = new LinkedList<>();
                    buriedPointBeans.add(new BuriedPointBean("表盘主页", "上滑", buriedPointCount.mainPageUpCount));

                    buriedPointBeans.add(new BuriedPointBean("表盘主页", "下滑", buriedPointCount.mainPageDownCount));
                    buriedPointBeans.add(new BuriedPointBean("表盘主页", "左滑", buriedPointCount.mainPageLeftCount));
                    buriedPointBeans.add(new BuriedPointBean("表盘主页", "右滑", buriedPointCount.mainPageRightCount));
                    buriedPointBeans.add(new BuriedPointBean("控制中心", "勿扰模式设置", buriedPointCount.scToNoDisturb));
                    buriedPointBeans.add(new BuriedPointBean("控制中心", "夜间模式设置", buriedPointCount.scToLight));
                    buriedPointBeans.add(new BuriedPointBean("控制中心", "抬腕设置", buriedPointCount.scToUpHand));
                    buriedPointBeans.add(new BuriedPointBean("控制中心", "所有设置入口", buriedPointCount.scToSet));

                    buriedPointBeans.add(new BuriedPointBean("app列表", "运动", buriedPointCount.sportCount));
                    buriedPointBeans.add(new BuriedPointBean("app列表", "今日活动", buriedPointCount.todayPageCount));
                    buriedPointBeans.add(new BuriedPointBean("app列表", "心率", buriedPointCount.hrPageCount));
                    buriedPointBeans.add(new BuriedPointBean("app列表", "血氧", buriedPointCount.boPageCount));
                    buriedPointBeans.add(new BuriedPointBean("app列表", "冥想", buriedPointCount.breathPageCount));
                    buriedPointBeans.add(new BuriedPointBean("app列表", "计时器", buriedPointCount.timePageCount));
                    buriedPointBeans.add(new BuriedPointBean("app列表", "秒表", buriedPointCount.secondPageCount));
                    buriedPointBeans.add(new BuriedPointBean("app列表", "闹钟", buriedPointCount.alarmPageCount));
                    buriedPointBeans.add(new BuriedPointBean("app列表", "音乐控制", buriedPointCount.musicPageCount));
                    buriedPointBeans.add(new BuriedPointBean("app列表", "设置", buriedPointCount.setPageCount));

                    buriedPointBeans.add(new BuriedPointBean("设置", "抬腕亮屏", buriedPointCount.setToUpHandCount));

                    buriedPointBeans.add(new BuriedPointBean("设置", "勿扰模式", buriedPointCount.setToNoDisturbCount));
                    buriedPointBeans.add(new BuriedPointBean("设置", "亮度设置", buriedPointCount.setToLightCount));
                    buriedPointBeans.add(new BuriedPointBean("设置", "更换表盘", buriedPointCount.setToDialplateCount));
                    buriedPointBeans.add(new BuriedPointBean("设置", "重启", buriedPointCount.setToResetCount));
                    buriedPointBeans.add(new BuriedPointBean("设置", "重置", buriedPointCount.setToFactoryCount));
                    buriedPointBeans.add(new BuriedPointBean("设置", "关机", buriedPointCount.setToTurnOffCount));

                    buriedPointBeans.add(new BuriedPointBean("设置", "监管信息", buriedPointCount.setToGuanCount));
                    buriedPointBeans.add(new BuriedPointBean("设置", "关于", buriedPointCount.setToAboutCount));
                    buriedPointBeans.add(new BuriedPointBean("设置", "屏显时长", buriedPointCount.setToLightTimeCount));
                    buriedPointBeans.add(new BuriedPointBean("返回上一级", "非表盘界面按键", buriedPointCount.singClickCount));

                    Iterator<BuriedPointBean> iterator = buriedPointBeans.iterator();
                    while (iterator.hasNext()) {
                        // Counters equal to 0 are removed before logging, so hasBuriedPointData is
                        // true only when at least one screen was used.
                        if (iterator.next().count == 0) {
                            iterator.remove();
                        }
                    }
                    if (CommonUtil.isEmptyList(buriedPointBeans)) {
                        hasBuriedPointData = false;
                    } else {
                        hasBuriedPointData = true;
                    }
                    Logger.logObject(TAG + " 设备埋点上报列表---> ", buriedPointBeans, true);
                    Analytics.logBuriedPoints(buriedPointBeans);
                    dataType = 11;
                }
            }
            byte[] send = null;
            if (result.send != null && result.send.length > 2) {
                send = CommandCodec.copyCommandHeader(result.send);
            }
            // Dispatch happens when the type is known or the packet is final. A final device
            // report of unknown type has no sent header and arrives as (-1, null), which
            // dispatchSyncData treats as the end of the sync.
            if (dataType != -1 || !result.hasNext) {
                dispatchSyncData(dataType, send);
            }
        }
    }


    /**
     * Sequencer for one sync run. Each type's first result marks it done in commandResults, sends
     * the next command in syncCommands and raises syncIndex. When syncIndex reaches the list
     * length, the sync is reported as successful.
     */
    public final void dispatchSyncData(int dataType, byte[] cmdTypes) {
        Logger.logInfoWithTag(TAG, "【提示】dataType--->" + dataType + " cmdTypes " + Arrays.toString(cmdTypes), true);
        // A reply whose type cannot be told ends the whole sync as successful: progress 99, a 600
        // ms sleep on the calling thread, then onSyncSuccess.
        if (dataType == -1 && cmdTypes == null) {
            Logger.logInfoWithTag(TAG, "【提示】 同步命令响应有问题 dataType--->" + dataType, true);
            try {
                syncProgress = 99;
                SyncManager.getInstance().updateProgress(syncProgress);
                Thread.sleep(600);
                SyncManager.getInstance().onSyncSuccess();
            } catch (InterruptedException e) {
                e.printStackTrace();
            }
            return;
        }
        // The sent header is mapped back to a type. The custom heart-rate header is not among
        // them, so it stays -1 and returns at the next check.
        if (dataType == -1) {
            // 通过上报数据对应的命令确定数据类型
            if (Arrays.equals(cmdTypes, CommandCodes.SYNC_ACTIVITY)) {
                dataType = 1;
            } else if (Arrays.equals(cmdTypes, CommandCodes.SYNC_SLEEP)) {
                dataType = 2;
            } else if (Arrays.equals(cmdTypes, CommandCodes.SYNC_SPORT)) {
                dataType = 5;
            } else if (Arrays.equals(cmdTypes, CommandCodes.SYNC_HEART_RATE)) {
                dataType = 3;
            } else if (Arrays.equals(cmdTypes, CommandCodes.SYNC_BURIED_POINT)) {
                dataType = 11;
            }
        }
        //如果数据类型还是找不到，可能是其他命令
        if (dataType == -1) {
            Logger.logInfoWithTag(TAG, "【提示】dataType--->" + dataType + " isSyncData " + DeviceSyncManager.syncing, true);
            return;
        }
        if (dataType == 5) {
            syncSportRecordTime = System.currentTimeMillis();
        }
        // true means this type was already counted, so a repeated end reply is ignored. null means
        // the type is not in this run's sequence, so it only re-reports progress from the current
        // syncIndex.
        Boolean aBoolean = SyncManager.commandResults.get(dataType);
        Logger.logInfoWithTag(TAG, "【提示】dataType--->" + dataType + " isReturn " + aBoolean, true);
        if (aBoolean != null && aBoolean) {
            Logger.logInfoWithTag(TAG, "【原始提示】已经返回过一次结束命令了，不参与计数--->" + dataType, true);
            return;
        }

        if (aBoolean != null) {
            int nextType = -1;
            // The next type follows the first position holding dataType. A type at the end of the
            // list gives -1 and sends nothing further.
            if (SyncManager.syncCommands.length > 0) {
                for (int i = 0; i < SyncManager.syncCommands.length; i++) {
                    if (dataType == SyncManager.syncCommands[i]) {
                        int nextIndex = i + 1;
                        if (nextIndex <= SyncManager.syncCommands.length - 1) {
                            nextType = SyncManager.syncCommands[nextIndex];
                            break;
                        } else {
                            nextType = -1;
                            break;
                        }
                    }
                }
            }
            if (nextType == -1) {
                Logger.logInfo("IW2ConnBindManagement--------【原始】同步数据CMD发送完成----", true);
            } else {
                Logger.logInfo("IW2ConnBindManagement--------发送下一个同步CMD----> " + nextType, true);
                SyncManager.getInstance().sendCommand(nextType);
                SyncManager.commandResults.put(nextType, false);
            }
            SyncManager.commandResults.put(dataType, true);
            SyncManager.syncIndex++;
        }

        if (SyncManager.syncIndex > 0) {
            if (SyncManager.syncIndex == SyncManager.syncCommands.length) {
                try {
                    syncProgress = 99;
                    SyncManager.getInstance().updateProgress(syncProgress);
                    Thread.sleep(600);
                    Logger.logInfo(TAG + "【原始】本次同步的命令已全部返回----------------", true);
                    SyncManager.getInstance().onSyncSuccess();
                } catch (InterruptedException e) {
                    e.printStackTrace();
                }
            } else {
                // Integer division runs before the multiply. With 3 commands and syncIndex 2, 100
                // / 3 * 2 gives 66, which is passed to percentString and parsePercent; any result
                // of 100 or more is held at 99.
                syncProgress = StringUtils.parsePercent(CommonUtil.percentString(100 / SyncManager.syncCommands.length * SyncManager.syncIndex, 100));
                if (syncProgress >= 100) {
                    syncProgress = 99;
                }
                Logger.logInfo(TAG + "【原始】完成一次---> type: " + dataType + ", count: " + SyncManager.syncIndex + ", 百分比: " + syncProgress, true);
                SyncManager.getInstance().updateProgress(syncProgress);
            }
        }
    }


    /**
     * A forced call on a live, idle link zeroes both sport times and queues full clear 13.
     * Otherwise any pending flag queues post-sync clear 14, and with neither the sport times are
     * just zeroed. delaySeconds + 100 is used as a millisecond delay, so 0 waits 100 ms.
     */
    public final void postSync(ResultCallback<Boolean> result, int delaySeconds, boolean forceClear) {
        if (BleDeviceApi.isConnected() && !DeviceSyncManager.syncing && forceClear) {
            //当前清除全部设备存储数据
            sportEndTime = 0;
            syncSportRecordTime = 0;
            postSetting(13, delaySeconds + 100, result, forceClear);
        } else if (BleDeviceApi.isConnected() && !DeviceSyncManager.syncing && (hasActivityDataPending || hasSleepDataPending || hasHeartDataPending || hasCustomHeartDataPending || hasTrainDataPending || hasBuriedPointData)) {
            //同步完成数据以后，单独接口清除数据
            postSetting(14, delaySeconds + 100, result, forceClear);
        } else {
            sportEndTime = 0;
            syncSportRecordTime = 0;
        }
    }

    /**
     * Runs the numbered step on handler2 after the delay, reading link state and pending flags at
     * run time rather than at posting. Steps 1 to 6 push stored settings, and 7 to 12 clear one
     * data type each. 13 clears everything after bind, and 14 clears all history after a sync.
     */
    public final void postSetting(int command, long delay, ResultCallback<Boolean> result, boolean forceClear) {
        handler2.postDelayed(new Runnable() {
            @Override
            public void run() {
                switch (command) {
                    case 1:
                        Iw2DataImpl.getInstance().setDeviceUseInfo(DeviceSetCache.getUserInfo(), null);
                        return;
                    case 2:
                        Iw2DataImpl.getInstance().setLanguage(DeviceSetCache.getDeviceLanguage(), null);
                        return;
                    case 3:
                        Iw2DataImpl.getInstance().requestByCode(DeviceSetCache.getTargetStepCount(), null);
                        return;
                    case 4:
                        Iw2DataImpl.getInstance().setUnit(DeviceSetCache.getUnit(), null);
                        return;
                    case 5: {
                        Iw2DataImpl dataImpl = Iw2DataImpl.getInstance();
                        DayNightBean dayNight = DeviceSetCache.getDayNight();
                        // The screen light is read from the device first; DayNightCallback
                        // receives the cached day/night setting along with it.
                        BleDeviceApi.getScreenLight(new DayNightCallback(dataImpl, dayNight, null));
                        return;
                    }
                    case 6:
                        // Step 6 is the only one that calls the ResultCallback. It also clears the
                        // need-modify flag, so settings are counted as pushed once the long-sit
                        // notice is sent.
                        Iw2DataImpl.getInstance().setLongSit(DeviceSetCache.getLongSitNotice(), null);

                        DeviceSetCache.setIsNeedModifyDeviceParam(false);
                        if (result != null) {
                            result.onResult(true);
                        }
                        Logger.logInfo("IW2ConnBindManagement---------基础设备配置项----完毕-----", false);
                        return;
                    case 7:
                        if (BleDeviceApi.isConnected() && !DeviceSyncManager.syncing) {
                            if (forceClear || hasActivityDataPending) {
                                Logger.logInfo("IW2ConnBindManagement---------删除日常数据----发送指令----->", false);
                                // getInstance() runs when the step executes, so the reply goes to
                                // the current singleton's cmdCallback, and one is created if
                                // onDone has cleared it. The clear codes 1, 2, 3, 8, 5 and 11
                                // match the dispatch types used above.
                                BleDeviceApi.clearData(1, getInstance().cmdCallback);
                                return;
                            }
                            return;
                        }
                        return;
                    case 8:
                        if (BleDeviceApi.isConnected() && !DeviceSyncManager.syncing) {
                            if (forceClear || hasSleepDataPending) {
                                Logger.logInfo("IW2ConnBindManagement---------删除睡眠数据----发送指令----->", false);
                                BleDeviceApi.clearData(2, getInstance().cmdCallback);
                                return;
                            }
                            return;
                        }
                        return;
                    case 9:
                        if (BleDeviceApi.isConnected() && !DeviceSyncManager.syncing) {
                            if (forceClear || hasHeartDataPending) {
                                Logger.logInfo("IW2ConnBindManagement---------删除全天心率数据----发送指令----->", false);
                                BleDeviceApi.clearData(3, getInstance().cmdCallback);
                                return;
                            }
                            return;
                        }
                        return;
                    case 10:
                        if (BleDeviceApi.isConnected() && !DeviceSyncManager.syncing) {
                            if (forceClear || hasCustomHeartDataPending) {
                                Logger.logInfo("IW2ConnBindManagement---------删除定制心率数据----发送指令----->", false);
                                BleDeviceApi.clearData(8, getInstance().cmdCallback);
                                return;
                            }
                            return;
                        }
                        return;
                    case 11:
                        if (BleDeviceApi.isConnected() && !DeviceSyncManager.syncing) {
                            if (forceClear || hasTrainDataPending) {
                                Logger.logInfo("IW2ConnBindManagement---------删除运动数据----发送指令----->", false);
                                BleDeviceApi.clearData(5, getInstance().cmdCallback);
                                return;
                            }
                            return;
                        }
                        return;
                    case 12:
                        if (BleDeviceApi.isConnected() && !DeviceSyncManager.syncing) {
                            if (forceClear || hasBuriedPointData) {
                                Logger.logInfo("IW2ConnBindManagement---------删除埋点数据----发送指令----->", false);
                                BleDeviceApi.clearData(11, getInstance().cmdCallback);
                                return;
                            }
                            return;
                        }
                        return;
                    case 13:
                        // Only a forced request clears everything; the flag is checked again in
                        // case the call was queued through another path.
                        if (BleDeviceApi.isConnected() && !DeviceSyncManager.syncing && forceClear) {
                            Logger.logInfo("IW2ConnBindManagement---------绑定后清空数据----发送指令----->", false);
                            BleDeviceApi.clearData(100, getInstance().cmdCallback);
                            return;
                        }
                        return;
                    case 14:
                        if (BleDeviceApi.isConnected() && !DeviceSyncManager.syncing && !forceClear) {
                            Logger.logInfo("IW2ConnBindManagement---------同步后是否删除全部历史数据---------> sycnSportRecordTime " + syncSportRecordTime + " sportEndTime " + sportEndTime + " sportEndTime > sycnSportRecordTime " + (sportEndTime > syncSportRecordTime), false);
                            // 只有同步过运动记录，且之后没有新结束的运动时才删除全部历史数据
                            if (syncSportRecordTime != 0 && (sportEndTime <= 0 || sportEndTime <= syncSportRecordTime)) {
                                sportEndTime = 0;
                                syncSportRecordTime = 0;
                                Logger.logInfo("IW2ConnBindManagement---------同步后删除全部历史数据----发送指令----->", false);
                                BleDeviceApi.clearData(99, getInstance().cmdCallback);
                                return;
                            }
                            sportEndTime = 0;
                            syncSportRecordTime = 0;
                            return;
                        }
                        sportEndTime = 0;
                        syncSportRecordTime = 0;
                        return;
                    default:
                        return;
                }
            }
        }, delay);
    }


}
