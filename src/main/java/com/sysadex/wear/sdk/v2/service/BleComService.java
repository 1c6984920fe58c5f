package com.sysadex.wear.sdk.v2.service;

import android.app.AlarmManager;
import android.app.PendingIntent;
import android.app.Service;
import android.bluetooth.BluetoothAdapter;
import android.bluetooth.BluetoothGattCharacteristic;
import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;
import android.content.IntentFilter;
import android.os.Binder;
import android.os.Build;
import android.os.IBinder;
import android.os.SystemClock;
import android.text.TextUtils;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import app.protocol.ble.sdk.command.CmdBuilder;
import app.protocol.ble.sdk.data.Data0101;
import app.protocol.ble.sdk.data.Data0102;
import app.protocol.ble.sdk.data.Data0116;
import app.protocol.ble.sdk.data.Data0200;
import app.protocol.ble.sdk.data.Data0203;
import app.protocol.ble.sdk.data.Data0207;
import app.protocol.ble.sdk.data.Data020B;
import app.protocol.ble.sdk.data.record.Data0204;
import app.protocol.ble.sdk.data.record.Data0205;
import app.protocol.ble.sdk.data.record.Data0206;
import app.protocol.ble.sdk.data.record.Data0208;
import app.protocol.ble.sdk.data.record.Data0209;
import app.protocol.ble.sdk.data.record.Data020A;
import app.protocol.ble.sdk.data.record.Data02A0;
import app.protocol.ble.sdk.packet.PacketState;
import app.bracelet.sdk.service.PacketUtil;
import app.protocol.ble.sdk.util.HexUtil;
import app.protocol.ble.sdk.util.Timer;
import app.wear.ble.sdk.core.ListenerManager;
import app.wear.ble.sdk.core.cache.BleConfigLoader;
import app.wear.ble.sdk.core.listener.AckListener;
import app.wear.ble.sdk.core.listener.AtListener;
import app.wear.ble.sdk.core.listener.BigDataListener;
import app.wear.ble.sdk.core.listener.BleCallback;
import app.wear.ble.sdk.core.listener.CommandListener;
import com.teldazo.ble.BleManager.DataListener;
import app.wear.ble.sdk.core.listener.LogListener;
import app.wear.ble.sdk.core.listener.MtuListener;
import app.ble.model.BatteryInfo;
import app.wear.ble.sdk.core.model.BleCmdTask;
import app.wear.ble.sdk.core.model.BleMessage;
import app.wear.ble.sdk.core.model.Data0104;
import app.wear.ble.sdk.core.model.Data0252;
import lib.app.common.util.ErrorLogger;
import app.wear.ble.sdk.core.model.FssInfo;
import app.wear.ble.sdk.core.model.VersionInfo;
import app.wear.ble.sdk.core.model.VolumeData;
import app.wear.ble.sdk.core.parser.DataReceiver;
import app.wear.ble.sdk.core.parser.NotifyHandler2;
import app.wear.ble.sdk.core.parser.NotifyHandler4;
import app.wear.ble.sdk.core.parser.NotifyHandler6;
import bracelet.service.BleLog;
import app.wear.ble.sdk.core.util.BtUtil;
import app.wear.ble.sdk.core.util.SystemSwitch;

import cn.wandersnail.bluetooth.BTManager;

import com.sysadex.wear.sdk.v2.config.BleComConfig;
import com.polidea.rxandroidble2.RxBleConnection;

import cn.wandersnail.bluetooth.Connection;

import i.d.a.c.i0;
import i.d.a.c.w0;
import com.polidea.rxandroidble2.RxBleDevice;
import com.polidea.rxandroidble2.RxBleDeviceServices;

import io.reactivex.subjects.PublishSubject;

import java.util.ArrayList;
import java.util.List;
import java.util.Objects;
import java.util.UUID;
import java.util.concurrent.PriorityBlockingQueue;
import java.util.concurrent.TimeUnit;

import io.reactivex.ObservableSource;
import io.reactivex.Single;
import io.reactivex.Observable;

/**
 * 蓝牙连接管理服务
 */
public class BleComService extends Service implements DataReceiver {
    // 开始检查蓝牙连接
    public static final String START_CHECK_ACTION = "START_CHECK_BLE_CONNECT_ACTION";
    // 停止检查蓝牙连接
    public static final String STOP_CHECK_ACTION = "STOP_CHECK_BLE_CONNECT_ACTION";

    /**
     * Broadcast action shared by the alarm PendingIntent built in startCheckTimer and the filter
     * that timerReceiver is registered with; the alarm reaches the receiver only because both use
     * this same string.
     */
    private static final String CHECK_ACTION = "CHECK_BLE_CONNECT_ACTION";

    /**
     * Thirty seconds, the same span as the literal 30000 ms delay that timerReceiver uses when it
     * rearms the alarm.
     */
    private static final int CHECK_INTERVAL_MS = 30_000;

    /**
     * Starts at 514 and is overwritten with the config's MTU on every connectBleDevice call; the
     * device's own MTU reply goes to PacketUtil and the config, not to this field.
     */
    private int mtu = 514;

    /**
     * Set only in startCheckTimer and read by timerReceiver through the static getters, so it
     * stays null until the check timer has been started once.
     */
    private AlarmManager alarmManager;

    /**
     * The same PendingIntent is needed later by stopCheckTimer, because AlarmManager.cancel
     * matches the alarm by it.
     */
    private PendingIntent alarmIntent;

    // 记录上一次ESS执行结果
    private ErrorLogger lastEssResult;

    /**
     * Reached only through the static setAckListener and getAckListener helpers.
     */
    private AckListener ackListener;

    /**
     * Shared connection built by getConnectionObservable in connectDevice; every notification
     * setup, write and MTU request starts from it, so none of them may run before the first
     * connectDevice has assigned it.
     */
    private Observable<RxBleConnection> connectionObservable;

    private BleCallback callback;

    private boolean autoConnect = false;

    /**
     * Emitting any value ends every connectionObservable chain through takeUntil, which drops the
     * GATT link; it is the one disconnect trigger used by connectBleDevice, reconnect,
     * disconnectByApp, resetConnectionState and notifyDisconnect. The subject is never completed,
     * so the same instance serves every later connection.
     */
    private PublishSubject<Boolean> disconnectSubject = PublishSubject.create();

    /**
     * Null until the first connectDevice; isConnected and isConnecting read the live state from it
     * and both return false while it is null.
     */
    private RxBleDevice bleDevice;

    /**
     * Last state handled by onConnectionStateChange; together with lastStateChangeTime it drops a
     * repeat of the same state arriving within 100 ms.
     */
    private RxBleConnection.RxBleConnectionState connectionState;

    /**
     * Holds the write, notification and MTU subscriptions so they can be disposed together in
     * onDestroy, disconnectByApp and resetConnectionState. connectionSubscription is kept outside
     * it, so clearing this set does not stop a DISCONNECTED state from reaching its handler.
     */
    private final io.reactivex.disposables.CompositeDisposable disposables = new io.reactivex.disposables.CompositeDisposable();

    /**
     * Subscription to the device's connection state changes; connectDevice disposes the previous
     * one before making a new one, and onDestroy disposes it for good.
     */
    private io.reactivex.disposables.Disposable connectionSubscription;

    private io.reactivex.disposables.Disposable writeSubscription;

    // 记录最后执行的AT命令
    private String lastAtCmd = "";

    /**
     * Uuid passed last to subscribeCharacteristic; continueSetup reads it to choose the next
     * notification in the ffb4, ffb6, ffb2 chain, so any other call to subscribeCharacteristic
     * moves that chain as well.
     */
    private String currentCharacteristicUuid;

    // 蓝牙配置信息
    private BleComConfig config;

    /**
     * Empty until connectBleDevice runs; used for the bond and SPP calls and handed to
     * ListenerManager when the link reports CONNECTED.
     */
    private String macAddress = "";

    /**
     * Ordered by BleCmdTask's own comparison of its fields. Priorities come from the config's
     * per-command map with a default of 1, and resent tasks get 4. Tasks are added by addCmdTask,
     * addCmdTaskWithTime, resendCmd and the high-speed re-queue in processQueue; only processQueue
     * takes them out.
     */
    private PriorityBlockingQueue<BleCmdTask> taskQueue = new PriorityBlockingQueue<>();

    /**
     * Task most recently taken from the queue; replies, acknowledgements and failures are matched
     * against its command id. Finishing a command does not clear it; only clearCommandQueue sets
     * it to null.
     */
    private BleCmdTask currentTask;

    /**
     * True from the moment a task is sent until finishCurrentCommand, a retry setup, a high-speed
     * switch-back or checkBlockedQueue clears it; while true, processQueue leaves the queue
     * untouched, so queued tasks wait for the command in flight.
     */
    private boolean busy = false;

    /**
     * State of a chunked write: packets holds the chunks from splitPackets, sentPackets is the
     * index of the next chunk to write and totalPackets is the chunk count; resetPackets returns
     * all three to their empty values.
     */
    private int totalPackets = 0;

    private int sentPackets = 0;

    private List<byte[]> packets = null;

    /**
     * Time of the last connectDevice; connectBleDevice drops calls that arrive within 3000 ms of
     * it.
     */
    private long lastConnectTime = 0L;

    /**
     * Set only at the end of a successful startCheckTimer, so stopCheckTimer unregisters and
     * cancels only after a full start, and a second stop does nothing.
     */
    private boolean alarmRunning = false;

    /**
     * Set from the latest ESS reply in onAtResult and checked after a BDQ reply that counts as
     * bound.
     */
    private boolean essError = false;

    /**
     * timeoutTimer waits for the reply to the current command and is cancelled on an
     * acknowledgement, a matching result or clearCommandQueue; reconnectTimer holds the pending
     * ReconnectTask and is reused across reconnect calls.
     */
    private Timer timeoutTimer, reconnectTimer;

    // 大数据指令超时次数
    private int bigDataTimeoutCount = 0;

    // 通道是否已经建立
    private boolean notifying = false;

    // 是否正在连SPP
    private boolean sppConnecting = false;

    // 重发次数
    private int retryCount = 0;

    // 最后一次重发的指令
    private String lastCmdId;

    // 记录蓝牙指令发送命令最后一次的时间点
    private long lastSendTime = 0L;

    // 重复通知数据过滤缓存
    private byte[] lastNotify2 = null;
    /**
     * Each notification channel keeps its last passed payload and the time it arrived; a payload
     * is dropped as a duplicate only when its hex equals the previous one and it arrives inside
     * that channel's window, 50 ms for ffb2 and 10 ms for ffb4 and ffb6.
     */
    private long lastNotify2Time = 0L;
    private byte[] lastNotify4 = null;
    private long lastNotify4Time = 0L;
    private byte[] lastNotify6 = null;
    private long lastNotify6Time = 0L;

    // 是否有大数据请求头正在发送
    private boolean bigDataHeaderSending = false;

    // 是否正在传输文件
    private boolean fileTransferring = false;

    // 高速模式已经激活标志
    private boolean highModeActive = false;

    /**
     * Last connection returned by BTManager.createConnection; its onFail callback disconnects it
     * before trying again.
     */
    private Connection sppConnection;

    /**
     * Calls to connectSpp that got past its limit; capped at 10 and reset to 0 on SPP success, in
     * clearHeadCount and on app-initiated disconnects.
     */
    private int sppConnectCount = 0;

    /**
     * Rounds of the startSppReconnect loop; the loop stops once this reaches 5 and then sets it
     * back to 0.
     */
    private int sppConnectAttempts = 0;

    /**
     * Time of the last state passed through onConnectionStateChange; reset to 0 when the wall
     * clock changes.
     */
    private long lastStateChangeTime = 0L;

    /**
     * Changed only through the static increment helper and resetReconnectState.
     */
    private int connectAttemptCount = 0;

    /**
     * ReconnectTask ticks since the last CONNECTED state; from 5 onward reconnect stretches its
     * interval and each tick also raises reconnectBackoff.
     */
    private int reconnectCount = 0;

    /**
     * Grows by one on each ReconnectTask tick once five ticks have run; reconnect multiplies one
     * more than this value by 3500 ms to get its interval.
     */
    private int reconnectBackoff = 0;

    /**
     * Changed only through the static setReconnecting helper and resetReconnectState.
     */
    private boolean reconnecting = false;

    /**
     * Delay used for the last scheduled reconnect, and also the minimum gap reconnect keeps
     * between two schedules. resetReconnectState sets it to 0, so the first reconnect after a good
     * connection is never held back by it.
     */
    private int reconnectInterval = 0;

    /**
     * Time the last reconnect was scheduled; 0 after resetReconnectState, so the gap check passes
     * at once.
     */
    private long lastReconnectTime = 0L;

    /**
     * An alarm set with setExactAndAllowWhileIdle fires once, so this receiver rearms it for 30 s
     * later each time it runs; that re-arming turns the single alarm from startCheckTimer into a
     * repeating connection check. It depends on the alarm manager and intent that only
     * startCheckTimer fills in.
     */
    private final BroadcastReceiver timerReceiver = new BroadcastReceiver() {
        @Override
        public void onReceive(Context context, Intent intent) {
            BleLog.log("wl", "定时闹钟唤醒成功");
            getAlarmManager(BleComService.this).setExactAndAllowWhileIdle(AlarmManager.ELAPSED_REALTIME_WAKEUP, SystemClock.elapsedRealtime() + 30000, getTimerIntent(BleComService.this));
            // A dropped link leads to reconnect, which still applies its own guards on the stored
            // mac, the interval, the adapter, paused commands and notifying.
            if (!BleComService.this.isConnected()) {
                BleComService.this.reconnect();
            }
        }
    };

    //注册蓝牙开关监听广播
    private void registerBluetoothReceiver() {
        // A failure to register is printed and swallowed, so the service still starts, only
        // without adapter state updates.
        try {
            IntentFilter intentFilter = new IntentFilter();
            intentFilter.addAction(BluetoothAdapter.ACTION_STATE_CHANGED);
            registerReceiver(bluetoothStateReceiver, intentFilter);
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    //解绑蓝牙开关监听广播
    private void unregisterBluetoothReceiver() {
        // Unregistering a receiver that was never registered throws; the exception is printed and
        // ignored.
        try {
            unregisterReceiver(bluetoothStateReceiver);
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    /**
     * When the adapter turns on, a reconnect is attempted through reconnect's usual guards;
     * turning off is only logged, and any reconnect attempted while the adapter is disabled
     * returns early anyway.
     */
    private final BroadcastReceiver bluetoothStateReceiver = new BroadcastReceiver() {
        @Override
        public void onReceive(Context context, Intent intent) {
            String action = intent.getAction();
            switch (action) {
                case BluetoothAdapter.ACTION_STATE_CHANGED:
                    // The new adapter state comes from EXTRA_STATE; intermediate states such as
                    // turning on or turning off fall through without action.
                    int blueState = intent.getIntExtra(BluetoothAdapter.EXTRA_STATE, 0);
                    switch (blueState) {
                        case BluetoothAdapter.STATE_ON:
                            BleLog.log("wl", "蓝牙打开");
                            reconnect();
                            break;
                        case BluetoothAdapter.STATE_OFF:
                            BleLog.log("wl", "蓝牙关闭");
                            break;
                    }
                    break;
            }
        }
    };

    /**
     * Handed to every client in onBind; clients reach this service through BleBinder.getService.
     */
    private BleBinder binder = new BleBinder();

    @Nullable
    @Override
    public IBinder onBind(Intent intent) {
        return binder;
    }

    @Override
    public void onCreate() {
        super.onCreate();
        // Both receivers stay registered for the service's whole life and are unregistered in
        // onDestroy; the alarm receiver is separate and only startCheckTimer registers it.
        registerBluetoothReceiver();
        registerTimeReceiver();
    }

    @Override
    public void onDestroy() {
        super.onDestroy();
        // Teardown disposes the state subscription and every write or notification subscription,
        // then stops the alarm and unregisters both receivers.
        if (connectionSubscription != null) {
            connectionSubscription.dispose();
        }
        disposables.clear();
        stopCheckTimer();
        unregisterBluetoothReceiver();
        unregisterTimeReceiver();
    }

    @Override
    public int onStartCommand(Intent intent, int flags, int startId) {
        // A null intent or one without an action changes nothing; only the two check actions start
        // or stop the alarm.
        if (intent == null || TextUtils.isEmpty(intent.getAction())) {
            return super.onStartCommand(intent, flags, startId);
        }
        if (START_CHECK_ACTION.equals(intent.getAction())) {
            startCheckTimer();
        } else if (STOP_CHECK_ACTION.equals(intent.getAction())) {
            stopCheckTimer();
        }
        return super.onStartCommand(intent, flags, startId);
    }

    /**
     * 开始定时任务
     */
    public void startCheckTimer() {

        // Registers timerReceiver for CHECK_ACTION, builds the PendingIntent and sets the first
        // alarm at the current elapsed time, so the first check runs at once and timerReceiver
        // rearms every later one. Any exception leaves alarmRunning false.
        try {
            // 注册广播
            IntentFilter mReceiverFilter = new IntentFilter(CHECK_ACTION);
            registerReceiver(timerReceiver, mReceiverFilter);
            // 创建定时器设定时间到时，执行广播
            alarmManager = (AlarmManager) getSystemService(ALARM_SERVICE);
            // From Android 12 every PendingIntent needs an explicit mutability flag; there
            // FLAG_IMMUTABLE replaces FLAG_UPDATE_CURRENT instead of being added to it.
            int requestFlag = PendingIntent.FLAG_UPDATE_CURRENT;
            if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.S) {
                requestFlag = PendingIntent.FLAG_IMMUTABLE;
            }
            alarmIntent = PendingIntent.getBroadcast(this, 0, new Intent(CHECK_ACTION),
                    requestFlag);
            alarmManager.setExactAndAllowWhileIdle(AlarmManager.ELAPSED_REALTIME_WAKEUP,
                    SystemClock.elapsedRealtime(), alarmIntent);
            alarmRunning = true;
            BleLog.log("wl", "开启闹钟定时任务");
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    /**
     * 停止定时任务
     */
    public void stopCheckTimer() {

        try {
            // Guarded because unregisterReceiver throws for a receiver that is not registered; a
            // failed startCheckTimer leaves alarmRunning false and this block is skipped.
            if (alarmRunning) {
                if (timerReceiver != null) {
                    unregisterReceiver(timerReceiver);
                }
                if (alarmIntent != null) {
                    alarmManager.cancel(alarmIntent);
                }
                alarmRunning = false;
            }
        } catch (Exception e) {
            e.printStackTrace();
        }
        BleLog.log("wl", "停止闹钟定时任务");
    }

    /**
     * 建立ble连接
     *
     * @param mac  设备的mac地址
     * @param listener 蓝牙连接结果回调
     */
    public synchronized void connectBleDevice(final String mac, BleComConfig bleComConfig, boolean autoConnect, @NonNull final BleCallback listener) {
        // The mac, callback, config and mtu are stored before the checks below, so even a call
        // that is dropped replaces them for later callbacks and reconnects.
        this.macAddress = mac;
        this.callback = listener;

        // A null config is swapped for defaults, so config is not null once this method has run.
        if (bleComConfig == null) {
            bleComConfig = new BleComConfig();
        }
        this.config = bleComConfig;
        this.autoConnect = autoConnect;

        this.mtu = bleComConfig.getMtu();

        // Calls made while a connection is being set up, or within 3000 ms of the last
        // connectDevice, return here. Example: after a connect at t=0 ms, a call at t=1000 ms is
        // dropped and one at t=3500 ms goes on.
        if (isConnecting() || System.currentTimeMillis() - lastConnectTime < 3000) {
            return;
        }
        // An already connected link is torn down through disconnectSubject, and connectDevice runs
        // only after the Timer's 1500 ms delay, leaving the teardown time to finish before a new
        // state subscription and connection are made.
        if (this.isConnected()) {
            disconnectSubject.onNext(Boolean.TRUE); // 断开连接
            BleLog.log("connectBleDevice", "连接时，gatt已经连接，主动断开重新连接。");
            new Timer().start(1500, new Timer.Callback() {
                @Override
                public void onTick(long time) {
                    connectDeviceStatic(BleComService.this, mac, listener);
                }
            });

            return;

        }
        // With no link and no connect in progress, the connection starts right away.
        connectDevice(mac, listener);
    }

    /**
     * 断开连接和重连接口
     */
    public synchronized void reconnect() {
        // Logs each guard value below in the same order, which shows which condition stopped a
        // reconnect.
        BleLog.log("reconnect", "isActiveDisconnect():" + isMacEmpty() + "---" + (System.currentTimeMillis() - lastReconnectTime < reconnectInterval) + "-----" + (!BluetoothAdapter.getDefaultAdapter().isEnabled()) + "----" + ListenerManager.getInstance().isCommandPaused() + "-----" + notifying);

        // 没连接成功，则进行重连
        if (isMacEmpty() || System.currentTimeMillis() - lastReconnectTime < reconnectInterval || !BluetoothAdapter.getDefaultAdapter().isEnabled() || ListenerManager.getInstance().isCommandPaused() || notifying) {

            // Returns when no mac is stored, the last schedule is younger than reconnectInterval,
            // the adapter is off, commands are paused, or notifying is true. Example: with
            // reconnectInterval 3500, a call 2000 ms after the last schedule returns here.
            return;
        }
        // The disconnect is emitted before the config checks, so even when auto reconnect turns
        // out to be off the current link is dropped.
        disconnectSubject.onNext(Boolean.TRUE); // 断开连接
        // The state subscription stays until the next connectDevice replaces it, so the
        // DISCONNECTED state of this link is still delivered.
        BleLog.log("reconnect", "重连之前先断开连接，防止在连接状态下重连");
        // The mac comes from w0 under the "last_mac_address" key, which connectDevice and the
        // CONNECTED state set and clearMacAndCancel blanks; after an app-initiated disconnect it
        // is empty and the guard above has already returned.
        String mac = w0.i().q("last_mac_address");
        // 从缓存中拿
        if (config == null) {
            // config is null when no connectBleDevice has run in this service, so the copy saved
            // on the last CONNECTED state is loaded instead.
            config = BleConfigLoader.load();
            BleLog.log("wl", "蓝牙连接通讯配置文件从缓存中获取：" + config.toString());
        }

        // With auto reconnect off nothing is scheduled and lastReconnectTime stays unchanged.
        if (!config.isAutoReconnect()) {
            BleLog.log("wl", "sdk无须自动重连。。。");
            return;
        }

        // 重连多次都失败，重连时间间隔递增
        if (reconnectCount >= 5) {
            // After five ticks the interval grows with reconnectBackoff. Example: reconnectCount 5
            // and reconnectBackoff 0 give 3500 ms; that tick raises reconnectBackoff to 1, so the
            // next schedule waits 7000 ms, and the one after 10500 ms.
            reconnectInterval = (reconnectBackoff + 1) * 3500;
        } else {
            reconnectInterval = 3500;
        }

        BleLog.log("reconnect", "重连间隔时间：" + reconnectInterval);

        // Stamped before the timer starts, so another reconnect within the interval returns at the
        // guard instead of scheduling a second tick.
        lastReconnectTime = System.currentTimeMillis();
        // 复用重连定时器
        if (reconnectTimer != null) {
            // Cancelling the pending tick keeps at most one ReconnectTask waiting; the same Timer
            // object is started again below.
            reconnectTimer.cancel();
        } else {
            reconnectTimer = new Timer();
        }
        // The mac is captured now; blanking the stored key later does not change this tick, but
        // clearMacAndCancel cancels the timer itself.
        reconnectTimer.start(reconnectInterval, new ReconnectTask(this, mac));
    }


    /**
     * Checks the stored key, not macAddress, so blanking the key through clearMacAndCancel is what
     * stops reconnects.
     */
    private boolean isMacEmpty() {
        return TextUtils.isEmpty(w0.i().q("last_mac_address"));
    }

    /**
     * 发送指令任务
     *
     * @param cmdId     指令号
     * @param cmdData   指令数据
     * @param cmdLevel  指令类型
     */
    public void addCmdTask(String cmdId, @NonNull byte[] cmdData, int cmdLevel) {
        BleLog.log("wl", "-------addBleCmdTask---------" + cmdId + ", hex data:" + HexUtil.toHex(cmdData));
        // Rejected commands are dropped with no callback: when disconnected, paused, before all
        // notifications are ready, or during a file transfer with tasks already queued when the id
        // is not a frame-transfer id. Example: during a transfer with one queued task, GBS is
        // dropped and 03F5 is accepted.
        if (!isConnected() || ListenerManager.getInstance().isCommandPaused() || !notifying || (taskQueue.size() > 0 && fileTransferring && !isHighPriorityCmd(cmdId))) {
            BleLog.log("wl", "-------addBleCmdTask---------" + isConnected() + "," + ListenerManager.getInstance().isCommandPaused() + "," + notifying + "," + fileTransferring);
            return;
        }
        try {
            // A stuck busy flag is cleared before queueing; the 10 ms sleep runs on the caller's
            // thread.
            checkBlockedQueue();
            Thread.sleep(10);
        } catch (Exception e) {
            e.printStackTrace();
        }
        BleCmdTask task = new BleCmdTask();
        task.setCreateTime(System.currentTimeMillis());
        task.setCmdId(cmdId);
        task.setData(cmdData);
        task.setType(cmdLevel);

        // The config's priority map overrides the default of 1; config must already be set, which
        // connectBleDevice or reconnect does.
        int priority = 1;
        if (config.getCmdPriorityMap().get(cmdId) != null) {
            priority = ((Integer) config.getCmdPriorityMap().get(cmdId)).intValue();
        }
        task.setPriority(priority);

        // Enqueued first, then processQueue runs, which sends at once when nothing is in flight;
        // whichever task sorts first in the queue goes out, not necessarily this one.
        taskQueue.add(task);
        processQueue();
    }
    /**
     * 发送指令任务
     *
     * @param cmdId     指令号
     * @param cmdData   指令数据
     * @param cmdLevel  指令类型
     */
    public void addCmdTaskWithTime(String cmdId, @NonNull byte[] cmdData, int cmdLevel,long startTime,long endTime) {
        // Same gates and priority lookup as addCmdTask; the start and end times ride on the task
        // and are copied into PacketState just before a big-data send.
        if (!isConnected() || ListenerManager.getInstance().isCommandPaused() || !notifying || (taskQueue.size() > 0 && fileTransferring && !isHighPriorityCmd(cmdId))) {
            BleLog.log("wl", "-------addBleCmdTask22---------" + isConnected() + "," + ListenerManager.getInstance().isCommandPaused() + "," + notifying + "," + fileTransferring);
            return;
        }
        try {
            checkBlockedQueue();
            Thread.sleep(10);
        } catch (Exception e) {
            e.printStackTrace();
        }
        BleCmdTask task = new BleCmdTask();
        task.setCreateTime(System.currentTimeMillis());
        task.setCmdId(cmdId);
        task.setData(cmdData);
        task.setType(cmdLevel);

        task.setStartTime(startTime);
        task.setEndTime(endTime);
        int priority = 1;
        if (config.getCmdPriorityMap().get(cmdId) != null) {
            priority = ((Integer) config.getCmdPriorityMap().get(cmdId)).intValue();
        }
        task.setPriority(priority);

        taskQueue.add(task);
        processQueue();
    }
    /**
     * 判断是否是高优先级指令
     *
     * @param cmdId
     *
     * @return
     */
    private boolean isHighPriorityCmd(String cmdId) {
        // The eight frame-transfer ids; they may be queued during a file transfer, and a parse
        // error or reply timeout on one of them clears the whole queue.
        return "03F0".equals(cmdId) || "03F3".equals(cmdId) || "03F1".equals(cmdId) || "03F4".equals(cmdId) || "03E0".equals(cmdId) || "03F5".equals(cmdId) || "03F6".equals(cmdId) || "03F7".equals(cmdId);
    }

    /**
     * 指令重发时，优先级提高，并立即发送
     *
     * @param task
     */
    private void resendCmd(BleCmdTask task) {

        // Re-queues a timed-out task at priority 4 and sends it through processQueue; unlike
        // addCmdTask, there is no file-transfer gate here.
        BleLog.log("wl", "-------resendCmd---------" + task.getCmdId() + ", hex data:" + HexUtil.toHex(task.getData()));

        if (!isConnected() || ListenerManager.getInstance().isCommandPaused() || !notifying) {
            return;
        }
        try {
            checkBlockedQueue();
            Thread.sleep(10);
        } catch (Exception e) {
            e.printStackTrace();
        }
        task.setPriority(4);
        taskQueue.add(task);
        processQueue();

        // 重发次数+1
        retryCount += 1;
        // lastCmdId is set after the task is queued; onAtSent and sendBigDataCmd keep retryCount
        // only when the next sent id matches it, so a resend does not reset its own count. Example
        // with a resend limit of 2: timeouts at counts 0, 1 and 2 resend, the timeout at count 3
        // finishes the command.
        lastCmdId = task.getCmdId();
    }

    /**
     * Blanks the stored mac so no reconnect follows, sends BDC, and resets the connection after
     * the Timer's 500 ms delay. The BDC payload is put in the no-timeout map first, so onAtSent
     * finishes it right after the write instead of waiting for a reply.
     */
    public synchronized void resetBindState() {
        clearMacAndCancel();
        config.getCmdNeedTimeoutMap().put(HexUtil.toHex(CmdBuilder.buildBdc(config.getBindKeys())), Boolean.FALSE);
        addCmdTask("BDC", CmdBuilder.buildBdc(config.getBindKeys()), 0);
        new Timer().start(500, new Timer.Callback() {
            @Override
            public void onTick(long time) {
                resetConnectionState();
            }
        });
    }

    /**
     * Same as resetBindState except that the last step is disconnectByApp, which also drops and
     * restarts the SPP link when one is needed.
     */
    public synchronized void resetBindStateAsync() {
        clearMacAndCancel();
        config.getCmdNeedTimeoutMap().put(HexUtil.toHex(CmdBuilder.buildBdc(config.getBindKeys())), Boolean.FALSE);
        addCmdTask("BDC", CmdBuilder.buildBdc(config.getBindKeys()), 0);
        new Timer().start(500, new Timer.Callback() {
            @Override
            public void onTick(long time) {
                resetAndDisconnect(BleComService.this);
            }
        });
    }

    /**
     * Static bridge that lets the anonymous timer callback above reach the private
     * disconnectByApp.
     */
    public static void resetAndDisconnect(BleComService bleComService) {
        bleComService.disconnectByApp();
    }

    /**
     * 指令处理
     */
    private synchronized void processQueue() {
        // Sends the queue head only when the link is connected, not paused and notifying, no
        // big-data header is in flight, the queue is not empty and nothing is busy; every other
        // exit leaves the queue as it was.
        BleLog.log("wl", "执行队列任务数量：" + taskQueue.size() + ", 当前状态：" + busy);
        try {
            if (!isConnected() || ListenerManager.getInstance().isCommandPaused() || !notifying || bigDataHeaderSending) {
                return;
            }
            if (taskQueue.size() == 0 || busy) {
                return;
            }
            // The 50 ms pause runs while this synchronized method holds the service's lock, so
            // other synchronized calls wait behind it.
            Thread.sleep(50);
            currentTask = taskQueue.remove();
            currentTask.setSendTime(System.currentTimeMillis());
            // Type 0 is written as an AT command and type 1 as big data; a task of any other type
            // is removed, nothing is sent and busy stays false.
            if (currentTask.getType() == 0) {
                sendAtCmd(currentTask);
            } else if (currentTask.getType() == 1) {
                // A type 1 task marked high-speed in the config map, while high-speed mode is off,
                // goes back into the queue and a CCS on command is queued. highModeActive is set
                // before the reply, so when the task comes up again it is sent with no second CCS.
                if (!highModeActive && config.getCmdHighModeMap().get(currentTask.getCmdId()) != null && (Boolean) config.getCmdHighModeMap().get(currentTask.getCmdId())) {
                    taskQueue.add(currentTask);
                    highModeActive = true;
                    sendCcs(true);
                } else {
                    // PacketState's static times are set for this task just before its send; tasks
                    // built by addCmdTask never set their own.
                    PacketState.startTime = currentTask.getStartTime();
                    PacketState.endTime = currentTask.getEndTime();
                    sendBigDataCmdFirst(currentTask);
                }
            }
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    /**
     * 切换高低速模式指令
     */
    private void sendCcs(boolean on) {
        // Queued like any AT command, so it passes the same gates and is dropped when the link is
        // not ready.
        addCmdTask("CCS", CmdBuilder.buildCcs(on), 0);
    }
    /**
     * 清空队列
     */
    public void clearCommandQueue() {
        // Empties the queue and resets every per-command flag and the reply timer; retryCount,
        // notifying and the chunk state are left as they are.
        taskQueue.clear();
        currentTask = null;
        busy = false;
        highModeActive = false;
        bigDataHeaderSending = false;
        fileTransferring = false;
        if (timeoutTimer != null) {
            timeoutTimer.cancel();
            timeoutTimer = null;
        }
        BleLog.log("wl", "清空蓝牙任务队列");
    }

    /**
     * 检查任务队列是否阻塞
     */
    private void checkBlockedQueue() {
        // Treats a busy command as stuck once its send is older than the timeout plus 2000 ms,
        // except BDQ and the frame ids 03F3 to 03F7. Example: with a timeout of 10000 ms, a task
        // sent 12500 ms ago is stuck, while one sent 11000 ms ago is not.
        if (busy && currentTask != null &&
                !currentTask.getCmdId().equals("BDQ") &&
                !currentTask.getCmdId().equals("03F5") &&
                !currentTask.getCmdId().equals("03F6") &&
                !currentTask.getCmdId().equals("03F4") &&
                !currentTask.getCmdId().equals("03F3") &&
                !currentTask.getCmdId().equals("03F7") &&
                currentTask.getSendTime() != 0 && System.currentTimeMillis() - currentTask.getSendTime() > config.getTimeout() + 2000) {
            BleLog.log("wl", "检查发现任务队列已经阻塞, 处理阻塞");
            // Only the two flags are cleared; the stuck task is neither retried nor reported, and
            // currentTask and the reply timer stay as they are.
            busy = false;
            bigDataHeaderSending = false;
        }
    }


    // 与设备建立连接
    private void connectDevice(String mac, @NonNull BleCallback listener) {
        try {
            // Starting from an empty queue means no command meant for the old link is sent on the
            // new one.
            clearCommandQueue();

            // The RxBleDevice for mac comes from the client ListenerManager holds; nothing
            // connects until a subscriber attaches further down.
            bleDevice = ListenerManager.getInstance().getRxBleClient().c(mac);
            lastConnectTime = System.currentTimeMillis();
            // The state subscription of an earlier connect is disposed before a new one is made,
            // so subscriptions do not pile up and deliver each state twice.
            if (connectionSubscription != null) {
                connectionSubscription.dispose();
            }
            // With auto-reconnect off, states go straight to the caller's listener and
            // onConnectionStateChange never runs. Then the connected mac is not handed to
            // ListenerManager, the config is not persisted, and a disconnect triggers no
            // reconnect.
            connectionSubscription = bleDevice.observeConnectionStateChanges().observeOn(io.reactivex.android.schedulers.AndroidSchedulers.mainThread()).subscribe(config.isAutoReconnect() ? this::onConnectionStateChange : listener::onConnectionStateChanged);

            // Building the observable does not connect; the characteristic subscription added
            // below is what first starts the link.
            connectionObservable = getConnectionObservable();

            // Stored before the link comes up, so a failed first attempt can still be retried by
            // reconnect.
            w0.i().B("last_mac_address", mac);

            // Starts the chain with ffb4; continueSetup moves on to ffb6 and then ffb2 as each
            // notification is enabled.
            disposables.add(subscribeCharacteristic("c2e6ffb4-e966-1000-8000-bef9c223df6a"));

        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    /**
     * 建立连接
     */
    private Observable<RxBleConnection> getConnectionObservable() {
        // Connects directly, with autoConnect passed as false. takeUntil ends the chain when
        // disconnectSubject emits, which drops the link, and ReplayingShare shares one connection
        // among all subscribers and replays it to late ones, so writes started long after the
        // connect reuse the same RxBleConnection.
        return bleDevice.establishConnection(false)
                .takeUntil(disconnectSubject) //断开连接后，释放建立的绑定关系
                .compose(com.jakewharton.rx.ReplayingShare.instance());
    }

    /**
     * Receives discovery, characteristic lookup and MTU errors. notifying is cleared before
     * reconnect because reconnect returns early while it is true, and because every queue gate
     * stops sending once it is false.
     */
    private synchronized void onConnectionError(Throwable throwable) {
        BleLog.log("wl", "Connection error: " + throwable);
        notifying = false;
        if (callback != null) {
            callback.onError(throwable);
        }
        reconnect();
    }

    /**
     * Subscribing to ffb4 again restarts the ffb4, ffb6, ffb2 chain through continueSetup.
     */
    private void onConnectionReceived(RxBleConnection bleConnection) {
        BleLog.log("wl", "Connection received");
        disposables.add(subscribeCharacteristic("c2e6ffb4-e966-1000-8000-bef9c223df6a"));
    }

    private void onConnectionFinished() {
        i0.l("wl", "---onConnectionFinished--");
    }

    /**
     * The caller's callback hears every state that passes the repeat filter before any local
     * handling; CONNECTED and DISCONNECTED get handled here, and other states only update the
     * tracking fields.
     */
    private void onConnectionStateChange(RxBleConnection.RxBleConnectionState state) {
        // 状态没有发生变化且间隔过短，不再回调
        if (state == null || (connectionState == state && System.currentTimeMillis() - lastStateChangeTime <= 100)) {
            // Example: CONNECTED at t=0 ms and CONNECTED again at t=80 ms, the second returns
            // here; a DISCONNECTED at t=80 ms still passes because the state differs.
            return;
        }
        if (callback != null) {
            callback.onConnectionStateChanged(state);
        }
        switch (state) {
            // 连接建立
            case CONNECTED:

                // The connected mac is published and stored, the config saved for reconnect to
                // load, and the reconnect counters reset, so the next drop starts again from a
                // 3500 ms delay.
                ListenerManager.getInstance().setConnectedMac(macAddress);
                w0.i().B("last_mac_address", macAddress);
                // 持久化缓存蓝牙配置信息
                BleConfigLoader.save(config);
                resetReconnectState();
                BleLog.log("wl", "连接成功， 设置缓存信息。");
                break;

            // 连接断开
            case DISCONNECTED:
                // While an SPP connect is in progress, a BLE disconnect leaves notifying and the
                // queue untouched and schedules no reconnect.
                if (!sppConnecting) {
                    notifying = false;
                    // 清空蓝牙指令任务队列
                    clearCommandQueue();
                    reconnect();
                    BleLog.log("wl", "-----onConnectionStateChange-----DISCONNECTED--");
                }
                break;
            default:
                break;
        }
        // Recorded after handling, so the 100 ms check compares against the last state that passed
        // the filter.
        connectionState = state;
        lastStateChangeTime = System.currentTimeMillis();
    }

    /**
     * The Single fails when the discovered services lack the uuid, and that error reaches
     * onConnectionError.
     */
    private static Single<BluetoothGattCharacteristic> getCharacteristic(String uuid, RxBleDeviceServices services) throws Exception {
        return services.getCharacteristic(UUID.fromString(uuid));
    }

    /**
     * Records the uuid for continueSetup, then for each connection the shared observable emits,
     * discovers services, finds the characteristic and calls onCharacteristicRead on the main
     * thread; errors go to onConnectionError and from there to reconnect.
     */
    private synchronized io.reactivex.disposables.Disposable subscribeCharacteristic(String uuid) {
        currentCharacteristicUuid = uuid;
        return connectionObservable.flatMapSingle(RxBleConnection::discoverServices).flatMapSingle(services -> getCharacteristic(uuid, services)).observeOn(io.reactivex.android.schedulers.AndroidSchedulers.mainThread()).subscribe(characteristic -> this.onCharacteristicRead(uuid, characteristic), this::onConnectionError, this::onConnectionFinished);
    }

    /**
     * Maps each found characteristic to its notification setup; any other uuid is ignored, and
     * then the setup chain stops there.
     */
    private void onCharacteristicRead(String uuid, BluetoothGattCharacteristic characteristic) throws Exception {
        BleLog.log("wl", "特征值服务获取成功：" + uuid);
        switch (uuid) {
            case "c2e6ffb2-e966-1000-8000-bef9c223df6a":
                disposables.add(getB2Observable());
                break;
            case "c2e6ffb4-e966-1000-8000-bef9c223df6a":
                disposables.add(getB4Observable());
                break;
            case "c2e6ffb6-e966-1000-8000-bef9c223df6a":
                disposables.add(getB6Observable());
                break;
            default:
                break;
        }
    }

    /**
     * setupBigDataNotification and setupB2Notification target the same ffb2 characteristic; they
     * differ only in the pipeline that uses them.
     */
    private static ObservableSource<Observable<byte[]>> setupBigDataNotification(RxBleConnection connection) throws Exception {
        return connection.setupNotification(UUID.fromString("c2e6ffb2-e966-1000-8000-bef9c223df6a"));
    }

    private static ObservableSource<Observable<byte[]>> setupB2Notification(RxBleConnection connection) throws Exception {
        return connection.setupNotification(UUID.fromString("c2e6ffb2-e966-1000-8000-bef9c223df6a"));
    }

    private static ObservableSource<Observable<byte[]>> setupB4Notification(RxBleConnection connection) throws Exception {
        return connection.setupNotification(UUID.fromString("c2e6ffb4-e966-1000-8000-bef9c223df6a"));
    }

    private static ObservableSource<Observable<byte[]>> setupB6Notification(RxBleConnection connection) throws Exception {
        return connection.setupNotification(UUID.fromString("c2e6ffb6-e966-1000-8000-bef9c223df6a"));
    }

    /**
     * These identity functions let flatMap flatten the inner observable that setupNotification
     * emits into a plain stream of payloads.
     */
    private static ObservableSource<byte[]> passBigDataNotification(Observable<byte[]> observable) throws Exception {
        return observable;
    }

    private static ObservableSource<byte[]> passB2Notification(Observable<byte[]> observable) throws Exception {
        return observable;
    }

    private static ObservableSource<byte[]> passB4Notification(Observable<byte[]> observable) throws Exception {
        return observable;
    }

    private static ObservableSource<byte[]> passB6Notification(Observable<byte[]> observable) throws Exception {
        return observable;
    }

    /**
     * 重新订阅大数据通知通道
     */
    private synchronized io.reactivex.disposables.Disposable subscribeBigDataChannel() {
        // Enables ffb2 notifications again and routes them to onNotifyBytes2 without calling
        // continueSetup, so notifying and the queue state stay as they are; returns null when not
        // connected.
        if (isConnected()) {
            return connectionObservable.flatMap(connection -> setupBigDataNotification(connection)).doOnNext(observable -> this.onBigDataChannelReset(observable)).flatMap(observable -> passBigDataNotification(observable)).observeOn(io.reactivex.android.schedulers.AndroidSchedulers.mainThread()).subscribe(bytes -> this.onNotifyBytes2(bytes), throwable -> this.onNotificationFailure(throwable));
        }
        return null;
    }

    private void onBigDataChannelReset(Observable<byte[]> observable) throws Exception {
        logBigDataChannelReset();
    }

    private void logBigDataChannelReset() {
        i0.l("wl", "重新设置大数据通知服务成功");
    }

    /**
     * A notification that fails to set up, or errors later, clears notifying, reports to the
     * callback and tries a reconnect, which can proceed because notifying is now false.
     */
    private synchronized void onNotificationFailure(Throwable throwable) {
        i0.l("wl", "---onNotificationSetupFailure--" + throwable);
        notifying = false;
        if (callback != null) {
            callback.onError(throwable);
        }
        reconnect();
    }

    /**
     * setupNotification emits its inner observable once the notification is enabled, so the
     * doOnNext step runs continueSetup after the ffb2 channel is ready; ffb2 payloads go to
     * onNotifyBytes2.
     */
    private synchronized io.reactivex.disposables.Disposable getB2Observable() {
        if (isConnected()) {
            return connectionObservable.flatMap(connection -> setupB2Notification(connection)).doOnNext(observable -> this.resumeSetupOnWrite(observable)).flatMap(observable -> passB2Notification(observable)).observeOn(io.reactivex.android.schedulers.AndroidSchedulers.mainThread()).subscribe(bytes -> this.onNotifyBytes2(bytes), throwable -> this.onNotificationFailure(throwable));
        }
        return null;
    }

    /**
     * ffb4 payloads go to onNotify4, and enabling this channel advances the chain to ffb6.
     */
    private synchronized io.reactivex.disposables.Disposable getB4Observable() {
        if (isConnected()) {
            return connectionObservable.flatMap(connection -> setupB4Notification(connection)).doOnNext(observable -> this.resumeSetupOnNotify(observable)).flatMap(observable -> passB4Notification(observable)).observeOn(io.reactivex.android.schedulers.AndroidSchedulers.mainThread()).subscribe(bytes -> this.onNotify4(bytes), throwable -> this.onNotificationFailure(throwable));
        }
        return null;
    }

    /**
     * ffb6 payloads go to onNotify6, and enabling this channel advances the chain to ffb2.
     */
    private synchronized io.reactivex.disposables.Disposable getB6Observable() {
        if (isConnected()) {
            return connectionObservable.flatMap(connection -> setupB6Notification(connection)).doOnNext(observable -> this.resumeSetupOnRead(observable)).flatMap(observable -> passB6Notification(observable)).observeOn(io.reactivex.android.schedulers.AndroidSchedulers.mainThread()).subscribe(bytes -> this.onNotify6(bytes), throwable -> this.onNotificationFailure(throwable));
        }
        return null;
    }

    /**
     * Writes each device capability key through w0, all false except isSupportNap, which is set
     * true; runs on every app-initiated disconnect, so the next device starts from these values.
     */
    private void resetDeviceSettings() {
        w0.i().F("support_zone", false);
        w0.i().F("isSupportCompressedDials", false);
        w0.i().F("isSupportQuickReply", false);
        w0.i().F("isSupportGpsSports", false);
        w0.i().F("isSupport14DaysWeather", false);
        w0.i().F("isSupportSportsPush", false);
        w0.i().F("isSupportNewWeather", false);
        w0.i().F("isSupportCallContact", false);
        w0.i().F("isSupportSportHrWarn", false);
        w0.i().F("isSupportSportTarget", false);
        w0.i().F("isSupportDND", false);
        w0.i().F("isSupportOnlineDial03F4", false);
        w0.i().F("isSupportWristLiftTime", false);
        w0.i().F("isIcType8763e", false);
        w0.i().F("isSupportPushClock", false);
        w0.i().F("isSupportClockRemark", false);
        w0.i().F("isSupport10Clocks", false);
        w0.i().F("isSupportOtaFss", false);
        w0.i().F("isSupportPushPlayer", false);
        w0.i().F("isSupportCallAudioSetting", false);
        w0.i().F("isSupportAutoDetectSetting", false);
        w0.i().F("isSupportBloodPressure", false);
        w0.i().F("isSupportMentalStress", false);
        w0.i().F("isSupportExerciseMorePush", false);
        w0.i().F("isSupportSetHrSwitch", false);
        w0.i().F("isSupportSetBoSwitch", false);
        w0.i().F("isSupportSetBpSwitch", false);
        w0.i().F("isSupportSetMsSwitch", false);
        w0.i().F("isSupportSystemSetting", false);
        w0.i().F("isSupportNap", true);
        w0.i().F("isSupportAntiAliasing", false);
        w0.i().F("isSupportOtaCheckAdp", false);
        w0.i().F("isSupportGetHardFault", false);
        w0.i().F("isSupportCrcChecksum", false);
        w0.i().F("isSupportRestingHR", false);
        w0.i().F("isSupportDeviceGps", false);
        w0.i().F("isIcType8763e", false);
    }

    /**
     * Passes a payload when more than 50 ms have gone by since the last passed one or when its hex
     * differs. Example: the same bytes 30 ms later are dropped, 60 ms later they pass; a different
     * payload passes at any time.
     */
    private synchronized void onNotifyBytes2(byte[] data) {
        // 50ms之内的相同重复数据回调过滤
        if (System.currentTimeMillis() - lastNotify2Time > 50 || !Objects.equals(HexUtil.toHex(data), HexUtil.toHex(this.lastNotify2))) {
            lastNotify2Time = System.currentTimeMillis();
            lastNotify2 = data;
            BleLog.log("wl", "device-> app notify2: " + HexUtil.toHex(data));
            // Also logs the payload decoded with the platform's default charset.
            BleLog.log("wl", "device-> app notify2: [" + new String(data) + "]");
            // NotifyHandler2 parses the payload and calls back into this service through the
            // DataReceiver methods, such as onBigDataResult and onParseError.
            NotifyHandler2.getInstance().handle(data, this);

            // LogListeners get the hex form; other listeners get nothing here.
            for (CommandListener l : ListenerManager.getInstance().getListeners()) {
                if (l instanceof LogListener) {
                    ((LogListener) l).onLog("device-> app notify2: " + HexUtil.toHex(data));
                }
            }
            return;
        }
        BleLog.log("wl", "device-> app notify2: 重复数据回调过滤");
    }

    /**
     * Same duplicate rule as onNotifyBytes2 with a 10 ms window.
     */
    private synchronized void onNotify4(byte[] value) {
        // 10ms之内的相同重复数据回调过滤
        if (System.currentTimeMillis() - lastNotify4Time > 10 || !Objects.equals(HexUtil.toHex(value), HexUtil.toHex(this.lastNotify4))) {
            lastNotify4Time = System.currentTimeMillis();
            lastNotify4 = value;
            BleLog.log("wl", "device-> app notify4: " + HexUtil.toHex(value));
            BleLog.log("wl", "device-> app notify4: " + new String(value));

            // The first three bytes are cut off and the rest is decoded and trimmed for
            // NotifyHandler4. Example: an 8-byte payload leaves 5 bytes of text; a payload shorter
            // than 3 bytes makes the array size negative and throws.
            byte[] bytes = new byte[value.length - 3];
            System.arraycopy(value, 3, bytes, 0, bytes.length);
            String atResult = new String(bytes).trim();
            NotifyHandler4.getInstance().handle(atResult, this);

            for (CommandListener l : ListenerManager.getInstance().getListeners()) {
                if (l instanceof LogListener) {
                    ((LogListener) l).onLog("device-> app notify4: " + new String(value));
                }
            }
            return;
        }
        BleLog.log("wl", "device-> app notify4: 重复数据回调过滤");
    }

    /**
     * 10 ms duplicate filter, then the first four bytes are removed and the rest goes to
     * NotifyHandler6 as raw bytes; payloads must hold at least 4 bytes. Example: a 12-byte payload
     * hands on 8 bytes.
     */
    private synchronized void onNotify6(byte[] value) {
        // 10ms之内的相同重复数据回调过滤
        if (System.currentTimeMillis() - lastNotify6Time > 10 || !Objects.equals(HexUtil.toHex(value), HexUtil.toHex(this.lastNotify6))) {
            lastNotify6Time = System.currentTimeMillis();
            lastNotify6 = value;
            BleLog.log("wl", "device-> app notify6: " + HexUtil.toHex(value));
            byte[] bytes = new byte[value.length - 4];
            System.arraycopy(value, 4, bytes, 0, bytes.length);
            NotifyHandler6.getInstance().handle(bytes, this);
            return;
        }
        BleLog.log("wl", "device-> app notify6: 重复数据回调过滤");
    }

    /**
     * One doOnNext hook per channel; each only advances continueSetup, which picks the next step
     * from currentCharacteristicUuid.
     */
    private void resumeSetupOnWrite(Observable<byte[]> observable) throws Exception {
        continueSetup();
    }

    private void resumeSetupOnNotify(Observable<byte[]> observable) throws Exception {
        continueSetup();
    }

    private void resumeSetupOnRead(Observable<byte[]> observable) throws Exception {
        continueSetup();
    }

    /**
     * 依次订阅 b4 -> b6 -> b2 通知通道，全部建立后开始通讯
     */
    private synchronized void continueSetup() {
        // Each step subscribes the next characteristic, so notifications are enabled one at a
        // time: ffb4, then ffb6, then ffb2. Reaching ffb2 means all three are in place.
        if (this.currentCharacteristicUuid.equals("c2e6ffb4-e966-1000-8000-bef9c223df6a")) {
            disposables.add(subscribeCharacteristic("c2e6ffb6-e966-1000-8000-bef9c223df6a"));
        } else if (this.currentCharacteristicUuid.equals("c2e6ffb6-e966-1000-8000-bef9c223df6a")) {
            disposables.add(subscribeCharacteristic("c2e6ffb2-e966-1000-8000-bef9c223df6a"));
        } else if (this.currentCharacteristicUuid.equals("c2e6ffb2-e966-1000-8000-bef9c223df6a")) {
            // notifying must turn true before the commands below are queued, since addCmdTask and
            // processQueue drop or hold every command while it is false.
            notifying = true;
            // A bound device gets onChannelReady, SPS and BDQ at once; an unbound one gets an MTU
            // query and SPS after the Timer's 1000 ms delay, and no onChannelReady from here.
            if (config.isBind()) {
                // 通讯通道建立成功
                if (callback != null) {
                    callback.onChannelReady();
                }
                // 通讯通道建立成功，就可以发送SPS指令了
                sendSps("AND");
                // 尝试绑定
                addCmdTask("BDQ", CmdBuilder.buildBdq(config.getBindKeys()), 0);
            } else {
                new Timer().start(1000, new Timer.Callback() {
                    @Override
                    public void onTick(long time) {
                        BleComService.this.sendMtuCmd();
                        BleComService.this.sendSps("AND");
                    }
                });
            }
        }
    }

    /**
     * Cast without a check: data must be a BleMessage, or the ClassCastException reaches the
     * caller. Every registered DataListener receives it.
     */
    @Override
    public <T> void onDataMessage(T data) {
        // 结构体数据回调
        BleMessage message = (BleMessage) data;
        for (CommandListener l : ListenerManager.getInstance().getListeners()) {
            if (l instanceof DataListener) {
                ((DataListener) l).onMessage(message);
            }
        }
    }


    /**
     * An acknowledgement for the current command only stops the reply timer; busy stays true, so a
     * result, a failure or checkBlockedQueue releases the command later. Once this has nulled
     * timeoutTimer, the end of onAtResult no longer finishes that command.
     */
    @Override
    public void onCmdAcknowledged(String key) {
        if (timeoutTimer != null && currentTask != null && key.equals(currentTask.getCmdId())) {
            timeoutTimer.cancel();
            timeoutTimer = null;
        }
    }

    @Override
    public void onParseError(Exception ex) {
        BleLog.log("wl", "指令返回数据解析异常：" + ex.toString());
        try {
            // Errors go to AT listeners when the current task is type 0 and to big-data listeners
            // otherwise; nothing is reported when there is no current task.
            if (currentTask != null) {
                if (currentTask.getType() == 0) {
                    for (CommandListener l : ListenerManager.getInstance().getListeners()) {
                        if (l instanceof AtListener) {
                            l.onParseError(ex.toString());
                        }
                    }
                } else {
                    for (CommandListener l : ListenerManager.getInstance().getListeners()) {
                        if (l instanceof BigDataListener) {
                            l.onParseError(ex.toString());
                        }
                    }
                }
            }
        } catch (Exception e) {
            e.printStackTrace();
        }

        // A parse error on a frame-transfer command ends the transfer by clearing the whole queue;
        // any other command is just finished so the next one can go.
        if (currentTask != null && ("03F0".equals(currentTask.getCmdId()) || "03F1".equals(currentTask.getCmdId()) || "03F3".equals(currentTask.getCmdId()) || "03F4".equals(currentTask.getCmdId()) || "03F5".equals(currentTask.getCmdId()) || "03F6".equals(currentTask.getCmdId()) || "03E0".equals(currentTask.getCmdId()) || "03F7".equals(currentTask.getCmdId()))) {
            clearCommandQueue();
            BleLog.log("wl", "分帧指令固件返回数据无效（格式错误），直接清空所有任务");
        } else {
            finishCurrentCommand(); // 结束当前指令
        }
    }

    /**
     * Casts data by command id and passes it to every BigDataListener; a wrong type throws
     * ClassCastException, which is printed, and the finish step below still runs. An unknown id
     * returns before that step, leaving the current command busy.
     */
    @Override
    public <T> void onBigDataResult(String cmdId, T data) {
        try {
            // Matching is case-insensitive here, but the finish step compares cmdId exactly as
            // given against the current task's id.
            switch (cmdId.toUpperCase()) {
                case "0401":
                    for (CommandListener l : ListenerManager.getInstance().getListeners()) {
                        if (l instanceof BigDataListener) {
                            ((BigDataListener) l).on0401Result();
                        }
                    }
                    break;
                case "0101": {
                    Data0101 result = (Data0101) data;
                    for (CommandListener l : ListenerManager.getInstance().getListeners()) {
                        if (l instanceof BigDataListener) {
                            ((BigDataListener) l).on0101Result(result);
                        }
                    }
                    break;
                }
                case "0103": {
                    byte[] bytes = (byte[]) data;
                    for (CommandListener l : ListenerManager.getInstance().getListeners()) {
                        if (l instanceof BigDataListener) {
                            ((BigDataListener) l).on0103Result(bytes);
                        }
                    }
                    break;
                }
                case "0102": {
                    Data0102 result = (Data0102) data;
                    for (CommandListener l : ListenerManager.getInstance().getListeners()) {
                        if (l instanceof BigDataListener) {
                            ((BigDataListener) l).on0102Result(result);
                        }
                    }
                    break;
                }
                case "0110": {
                    List list = (List) data;
                    for (CommandListener l : ListenerManager.getInstance().getListeners()) {
                        if (l instanceof BigDataListener) {
                            ((BigDataListener) l).on0110Result(list);
                        }
                    }
                    break;
                }
                case "0111": {
                    List list = (List) data;
                    for (CommandListener l : ListenerManager.getInstance().getListeners()) {
                        if (l instanceof BigDataListener) {
                            ((BigDataListener) l).on0111Result(list);
                        }
                    }
                    break;
                }
                case "0112": {
                    List list = (List) data;
                    for (CommandListener l : ListenerManager.getInstance().getListeners()) {
                        if (l instanceof BigDataListener) {
                            ((BigDataListener) l).on0112Result(list);
                        }
                    }
                    break;
                }
                case "0113": {
                    List list = (List) data;
                    for (CommandListener l : ListenerManager.getInstance().getListeners()) {
                        if (l instanceof BigDataListener) {
                            ((BigDataListener) l).on0113Result(list);
                        }
                    }
                    break;
                }
                // The 0117 result is carried as Data0116, the same type as 0116.
                case "0117": {
                    Data0116 result = (Data0116) data;
                    for (CommandListener l : ListenerManager.getInstance().getListeners()) {
                        if (l instanceof BigDataListener) {
                            ((BigDataListener) l).on0117Result(result);
                        }
                    }
                    break;
                }
                case "0114": {
                    List list = (List) data;
                    for (CommandListener l : ListenerManager.getInstance().getListeners()) {
                        if (l instanceof BigDataListener) {
                            ((BigDataListener) l).on0114Result(list);
                        }
                    }
                    break;
                }
                case "0115": {
                    List list = (List) data;
                    for (CommandListener l : ListenerManager.getInstance().getListeners()) {
                        if (l instanceof BigDataListener) {
                            ((BigDataListener) l).on0115Result(list);
                        }
                    }
                    break;
                }
                case "0180": {
                    List list = (List) data;
                    for (CommandListener l : ListenerManager.getInstance().getListeners()) {
                        if (l instanceof BigDataListener) {
                            ((BigDataListener) l).on0180Result(list);
                        }
                    }
                    break;
                }
                case "0181": {
                    List list = (List) data;
                    for (CommandListener l : ListenerManager.getInstance().getListeners()) {
                        if (l instanceof BigDataListener) {
                            ((BigDataListener) l).on0181Result(list);
                        }
                    }
                    break;
                }
                case "0182": {
                    List list = (List) data;
                    for (CommandListener l : ListenerManager.getInstance().getListeners()) {
                        if (l instanceof BigDataListener) {
                            ((BigDataListener) l).on0182Result(list);
                        }
                    }
                    break;
                }
                case "0187": {
                    List list = (List) data;
                    for (CommandListener l : ListenerManager.getInstance().getListeners()) {
                        if (l instanceof BigDataListener) {
                            ((BigDataListener) l).on0187Result(list);
                        }
                    }
                    break;
                }
                case "0183": {
                    List list = (List) data;
                    for (CommandListener l : ListenerManager.getInstance().getListeners()) {
                        if (l instanceof BigDataListener) {
                            ((BigDataListener) l).on0183Result(list);
                        }
                    }
                    break;
                }
                case "0186": {
                    List list = (List) data;
                    for (CommandListener l : ListenerManager.getInstance().getListeners()) {
                        if (l instanceof BigDataListener) {
                            ((BigDataListener) l).on0186Result(list);
                        }
                    }
                    break;
                }
                case "0184": {
                    List list = (List) data;
                    for (CommandListener l : ListenerManager.getInstance().getListeners()) {
                        if (l instanceof BigDataListener) {
                            ((BigDataListener) l).on0184Result(list);
                        }
                    }
                    break;
                }
                case "0185": {
                    List list = (List) data;
                    for (CommandListener l : ListenerManager.getInstance().getListeners()) {
                        if (l instanceof BigDataListener) {
                            ((BigDataListener) l).on0185Result(list);
                        }
                    }
                    break;
                }
                case "0200": {
                    Data0200 result = (Data0200) data;
                    for (CommandListener l : ListenerManager.getInstance().getListeners()) {
                        if (l instanceof BigDataListener) {
                            ((BigDataListener) l).on0200Result(result);
                        }
                    }
                    break;
                }
                case "0201": {
                    List list = (List) data;
                    for (CommandListener l : ListenerManager.getInstance().getListeners()) {
                        if (l instanceof BigDataListener) {
                            ((BigDataListener) l).on0201Result(list);
                        }
                    }
                    break;
                }
                case "0203": {
                    Data0203 result = (Data0203) data;
                    for (CommandListener l : ListenerManager.getInstance().getListeners()) {
                        if (l instanceof BigDataListener) {
                            ((BigDataListener) l).on0203Result(result);
                        }
                    }
                    break;
                }
                case "0204": {
                    Data0204 result = (Data0204) data;
                    for (CommandListener l : ListenerManager.getInstance().getListeners()) {
                        if (l instanceof BigDataListener) {
                            ((BigDataListener) l).on0204Result(result);
                        }
                    }
                    break;
                }
                case "0205": {
                    Data0205 result = (Data0205) data;
                    for (CommandListener l : ListenerManager.getInstance().getListeners()) {
                        if (l instanceof BigDataListener) {
                            ((BigDataListener) l).on0205Result(result);
                        }
                    }
                    break;
                }
                case "0206": {
                    Data0206 result = (Data0206) data;
                    for (CommandListener l : ListenerManager.getInstance().getListeners()) {
                        if (l instanceof BigDataListener) {
                            ((BigDataListener) l).on0206Result(result);
                        }
                    }
                    break;
                }
                case "0207": {
                    Data0207 result = (Data0207) data;
                    for (CommandListener l : ListenerManager.getInstance().getListeners()) {
                        if (l instanceof BigDataListener) {
                            ((BigDataListener) l).on0207Result(result);
                        }
                    }
                    break;
                }
                case "0208": {
                    Data0208 result = (Data0208) data;
                    for (CommandListener l : ListenerManager.getInstance().getListeners()) {
                        if (l instanceof BigDataListener) {
                            ((BigDataListener) l).on0208Result(result);
                        }
                    }
                    break;
                }
                case "020A": {
                    Data020A result = (Data020A) data;
                    for (CommandListener l : ListenerManager.getInstance().getListeners()) {
                        if (l instanceof BigDataListener) {
                            ((BigDataListener) l).on020AResult(result);
                        }
                    }
                    break;
                }
                case "0209": {
                    Data0209 result = (Data0209) data;
                    for (CommandListener l : ListenerManager.getInstance().getListeners()) {
                        if (l instanceof BigDataListener) {
                            ((BigDataListener) l).on0209Result(result);
                        }
                    }
                    break;
                }
                case "020B": {
                    Data020B result = (Data020B) data;
                    for (CommandListener l : ListenerManager.getInstance().getListeners()) {
                        if (l instanceof BigDataListener) {
                            ((BigDataListener) l).on020BResult(result);
                        }
                    }
                    break;
                }
                // 0118 and 0119 share one handler and both reach on0118Result.
                case "0118":
                case "0119": {
                    List list = (List) data;
                    for (CommandListener l : ListenerManager.getInstance().getListeners()) {
                        if (l instanceof BigDataListener) {
                            ((BigDataListener) l).on0118Result(list);
                        }
                    }
                    break;
                }
                case "0300":
                    for (CommandListener l : ListenerManager.getInstance().getListeners()) {
                        if (l instanceof BigDataListener) {
                            ((BigDataListener) l).on0300Result();
                        }
                    }
                    break;
                case "0301":
                    for (CommandListener l : ListenerManager.getInstance().getListeners()) {
                        if (l instanceof BigDataListener) {
                            ((BigDataListener) l).on0301Result();
                        }
                    }
                    break;
                case "0303":
                    for (CommandListener l : ListenerManager.getInstance().getListeners()) {
                        if (l instanceof BigDataListener) {
                            ((BigDataListener) l).on0303Result();
                        }
                    }
                    break;
                case "0304":
                    for (CommandListener l : ListenerManager.getInstance().getListeners()) {
                        if (l instanceof BigDataListener) {
                            ((BigDataListener) l).on0304Result();
                        }
                    }
                    break;
                case "030B":
                    for (CommandListener l : ListenerManager.getInstance().getListeners()) {
                        if (l instanceof BigDataListener) {
                            ((BigDataListener) l).on030BResult();
                        }
                    }
                    break;
                case "0305":
                    for (CommandListener l : ListenerManager.getInstance().getListeners()) {
                        if (l instanceof BigDataListener) {
                            ((BigDataListener) l).on0305Result();
                        }
                    }
                    break;
                case "0306":
                    for (CommandListener l : ListenerManager.getInstance().getListeners()) {
                        if (l instanceof BigDataListener) {
                            ((BigDataListener) l).on0306Result();
                        }
                    }
                    break;
                case "0307":
                    for (CommandListener l : ListenerManager.getInstance().getListeners()) {
                        if (l instanceof BigDataListener) {
                            ((BigDataListener) l).on0307Result();
                        }
                    }
                    break;
                case "0308":
                    for (CommandListener l : ListenerManager.getInstance().getListeners()) {
                        if (l instanceof BigDataListener) {
                            ((BigDataListener) l).on0308Result();
                        }
                    }
                    break;
                case "0309":
                    for (CommandListener l : ListenerManager.getInstance().getListeners()) {
                        if (l instanceof BigDataListener) {
                            ((BigDataListener) l).on0309Result();
                        }
                    }
                    break;
                case "030A":
                    for (CommandListener l : ListenerManager.getInstance().getListeners()) {
                        if (l instanceof BigDataListener) {
                            ((BigDataListener) l).on030AResult();
                        }
                    }
                    break;
                case "0402":
                    for (CommandListener l : ListenerManager.getInstance().getListeners()) {
                        if (l instanceof BigDataListener) {
                            ((BigDataListener) l).on0402Result();
                        }
                    }
                    break;
                case "0405":
                    for (CommandListener l : ListenerManager.getInstance().getListeners()) {
                        if (l instanceof BigDataListener) {
                            ((BigDataListener) l).on0405Result();
                        }
                    }
                    break;
                case "0406":
                    for (CommandListener l : ListenerManager.getInstance().getListeners()) {
                        if (l instanceof BigDataListener) {
                            ((BigDataListener) l).on0406Result();
                        }
                    }
                    break;
                case "03F0":
                case "03F3":
                case "03F1":
                case "03E0":
                case "03F4":
                case "03F5":
                case "03F6":
                case "03F7": {
                    // 分帧传输进度，小于0时状态为-1
                    int progressState = -1;
                    // Progress arrives as a Float. Example: -3.0 becomes state -1 with value 0;
                    // 42.7 becomes state 0 with value 42; exactly 100.0 also ends
                    // fileTransferring.
                    float floatValue = (Float) data;
                    if (floatValue < 0.0F) {
                        floatValue = 0.0F;
                    } else {
                        if (floatValue == 100.0F) {
                            fileTransferring = false;
                        }
                        progressState = 0;
                    }
                    for (CommandListener l : ListenerManager.getInstance().getListeners()) {
                        if (l instanceof BigDataListener) {
                            ((BigDataListener) l).onTransferProgress(progressState, (int) floatValue);
                        }
                    }
                    break;
                }
                case "0116": {
                    Data0116 result = (Data0116) data;
                    for (CommandListener l : ListenerManager.getInstance().getListeners()) {
                        if (l instanceof BigDataListener) {
                            ((BigDataListener) l).on0116Result(result);
                        }
                    }
                    break;
                }
                case "0403":
                    for (CommandListener l : ListenerManager.getInstance().getListeners()) {
                        if (l instanceof BigDataListener) {
                            ((BigDataListener) l).on0403Result();
                        }
                    }
                    break;
                case "0404":
                    for (CommandListener l : ListenerManager.getInstance().getListeners()) {
                        if (l instanceof BigDataListener) {
                            ((BigDataListener) l).on0404Result();
                        }
                    }
                    break;
                case "02A0": {
                    Data02A0 result = (Data02A0) data;
                    for (CommandListener l : ListenerManager.getInstance().getListeners()) {
                        if (l instanceof BigDataListener) {
                            ((BigDataListener) l).on02A0Result(result);
                        }
                    }
                    break;
                }
                case "0350":
                    for (CommandListener l : ListenerManager.getInstance().getListeners()) {
                        if (l instanceof BigDataListener) {
                            ((BigDataListener) l).on0350Result();
                        }
                    }
                    break;
                case "0250": {
                    List list = (List) data;
                    for (CommandListener l : ListenerManager.getInstance().getListeners()) {
                        if (l instanceof BigDataListener) {
                            ((BigDataListener) l).on0250Result(list);
                        }
                    }
                    break;
                }
                case "02F2": {
                    String result = (String) data;
                    for (CommandListener l : ListenerManager.getInstance().getListeners()) {
                        if (l instanceof BigDataListener) {
                            ((BigDataListener) l).on02F2Result(result);
                        }
                    }
                    break;
                }
                case "02E0": {
                    String result = (String) data;
                    for (CommandListener l : ListenerManager.getInstance().getListeners()) {
                        if (l instanceof BigDataListener) {
                            ((BigDataListener) l).on02E0Result(result);
                        }
                    }
                    break;
                }
                case "0351":
                    for (CommandListener l : ListenerManager.getInstance().getListeners()) {
                        if (l instanceof BigDataListener) {
                            ((BigDataListener) l).on0351Result();
                        }
                    }
                    break;
                case "0104": {
                    Data0104 result = (Data0104) data;
                    for (CommandListener l : ListenerManager.getInstance().getListeners()) {
                        if (l instanceof BigDataListener) {
                            ((BigDataListener) l).on0104Result(result);
                        }
                    }
                    break;
                }
                case "0252": {
                    Data0252 result = (Data0252) data;
                    for (CommandListener l : ListenerManager.getInstance().getListeners()) {
                        if (l instanceof BigDataListener) {
                            ((BigDataListener) l).on0252Result(result);
                        }
                    }
                    break;
                }
                case "0353":
                    for (CommandListener l : ListenerManager.getInstance().getListeners()) {
                        if (l instanceof BigDataListener) {
                            ((BigDataListener) l).on0353Result();
                        }
                    }
                    break;
                default:
                    return;
            }
        } catch (Exception e) {
            e.printStackTrace();
        }

        // 高速指令结束后，切换回低速模式
        if (taskQueue.size() == 0 && highModeActive && !ListenerManager.getInstance().isCommandPaused()) {
            // When high-speed mode is on and the queue has drained, busy is cleared and a CCS off
            // is queued, which then goes out through the normal send path. Otherwise a result
            // matching the current id finishes it, and a result for any other id leaves the
            // current command waiting.
            busy = false;
            fileTransferring = false;
            sendCcs(false);
        } else if (currentTask != null && cmdId.equals(currentTask.getCmdId())) {
            finishCurrentCommand();
        }
    }


    @Override
    public <T> void onAtResult(String cmd, T data) {
        try {
            BleLog.log("wl", "------parseAtResult---curBleCmdTask--" + (currentTask != null ? currentTask.getCmdId() : null) + ", --cmdId-" + cmd);
            // AT ids are matched case-insensitively; each case casts data to the type its parser
            // produced, and a wrong type is printed by the catch below.
            switch (cmd.toUpperCase()) {
                case "BDQ":
                    // BDQ statuses 1, 5 and 6 count as bound: SPP may be opened, the MTU is
                    // queried, and handleEssError runs when the last ESS reply was an error. Any
                    // other status disconnects from the app side, blanking the stored mac, and
                    // hands the status to onBindResult.
                    int status = (Integer) data;
                    if (status == 1 || status == 5 || status == 6) {
                        connectSpp();
                        sendMtuCmd();
                        if (essError) {
                            handleEssError();
                        }
                    } else {
                        disconnectByApp();
                        if (callback != null) {
                            callback.onBindResult(status);
                        }
                    }
                    break;
                case "BDC":
                    break;
                case "MTU":
                    // The MTU reply is a decimal string. Example: "247" sets PacketUtil's limit
                    // and the config MTU to 247 and queues a bind MTU command built from 247 that
                    // needs no reply. A non-number throws NumberFormatException before anything
                    // changes.
                    String mtuStr = (String) data;
                    if (!TextUtils.isEmpty(mtuStr)) {
                        int maxMtuLimit = Integer.parseInt(mtuStr);
                        PacketUtil.setMaxMtu(maxMtuLimit);
                        PacketUtil.setMtuReady(true);
                        config.setMtu(maxMtuLimit);
                        sendMtuBind(maxMtuLimit);

                        if (callback != null) {
                            callback.onMtuReady(macAddress, "");
                        }
                    }

                    break;
                case "GSV":
                    VersionInfo versionInfo = (VersionInfo) data;
                    for (CommandListener l : ListenerManager.getInstance().getListeners()) {
                        if (l instanceof AtListener) {
                            ((AtListener) l).onGsvResult(versionInfo);
                        }
                    }
                    break;
                case "GBS":
                    BatteryInfo batteryInfo = (BatteryInfo) data;
                    for (CommandListener l : ListenerManager.getInstance().getListeners()) {
                        if (l instanceof AtListener) {
                            ((AtListener) l).onGbsResult(batteryInfo);
                        }
                    }
                    break;
                case "GPV":
                    String gpvInfo = (String) data;
                    for (CommandListener l : ListenerManager.getInstance().getListeners()) {
                        if (l instanceof AtListener) {
                            ((AtListener) l).onGpvResult(gpvInfo);
                        }
                    }
                    break;
                case "GUT":
                    String time = (String) data;
                    for (CommandListener l : ListenerManager.getInstance().getListeners()) {
                        if (l instanceof AtListener) {
                            ((AtListener) l).onGutResult(time);
                        }
                    }
                    break;
                case "GTZ":
                    String timeZone = (String) data;
                    for (CommandListener l : ListenerManager.getInstance().getListeners()) {
                        if (l instanceof AtListener) {
                            ((AtListener) l).onGtzResult(timeZone);
                        }
                    }
                    break;
                case "STZ":
                    String tz = (String) data;
                    for (CommandListener l : ListenerManager.getInstance().getListeners()) {
                        if (l instanceof AtListener) {
                            ((AtListener) l).onStzResult(tz);
                        }
                    }
                    break;
                case "SUT":
                    String sut = (String) data;
                    for (CommandListener l : ListenerManager.getInstance().getListeners()) {
                        if (l instanceof AtListener) {
                            ((AtListener) l).onSutResult(sut);
                        }
                    }
                    break;
                case "GRH":
                    String grh = (String) data;
                    for (CommandListener l : ListenerManager.getInstance().getListeners()) {
                        if (l instanceof AtListener) {
                            ((AtListener) l).onGrhResult(grh);
                        }
                    }
                    break;
                case "SHM":
                    boolean shm = (Boolean) data;
                    for (CommandListener l : ListenerManager.getInstance().getListeners()) {
                        if (l instanceof AtListener) {
                            ((AtListener) l).onShmResult(shm);
                        }
                    }
                    break;
                case "SLG":
                    String lang = (String) data;
                    for (CommandListener l : ListenerManager.getInstance().getListeners()) {
                        if (l instanceof AtListener) {
                            ((AtListener) l).onSlgResult(Integer.parseInt(lang));
                        }
                    }
                    break;
                case "SDU":
                    String unit = (String) data;
                    for (CommandListener l : ListenerManager.getInstance().getListeners()) {
                        if (l instanceof AtListener) {
                            ((AtListener) l).onSduResult(Integer.parseInt(unit));
                        }
                    }
                    break;
                case "SMI":
                    String mi = (String) data;
                    for (CommandListener l : ListenerManager.getInstance().getListeners()) {
                        if (l instanceof AtListener) {
                            ((AtListener) l).onSmiResult(mi);
                        }
                    }
                    break;
                case "CVS":
                    boolean cvs = (Boolean) data;
                    for (CommandListener l : ListenerManager.getInstance().getListeners()) {
                        if (l instanceof AtListener) {
                            ((AtListener) l).onCvsResult(cvs);
                        }
                    }
                    break;
                case "CWS":
                    boolean cws = (Boolean) data;
                    for (CommandListener l : ListenerManager.getInstance().getListeners()) {
                        if (l instanceof AtListener) {
                            ((AtListener) l).onCwsResult(cws);
                        }
                    }
                    break;
                case "CPM":
                    boolean cpm = (Boolean) data;
                    for (CommandListener l : ListenerManager.getInstance().getListeners()) {
                        if (l instanceof AtListener) {
                            ((AtListener) l).onCpmResult(cpm);
                        }
                    }
                    break;
                case "CCS":
                    // The device's reply decides highModeActive, so a refused switch turns it back
                    // off.
                    highModeActive = (Boolean) data;
                    boolean ccs = highModeActive;
                    for (CommandListener l : ListenerManager.getInstance().getListeners()) {
                        if (l instanceof AtListener) {
                            ((AtListener) l).onCcsResult(ccs);
                        }
                    }
                    break;
                case "TFD":
                    for (CommandListener l : ListenerManager.getInstance().getListeners()) {
                        if (l instanceof AtListener) {
                            ((AtListener) l).onTfdResult();
                        }
                    }
                    break;
                case "AFP":
                    for (CommandListener l : ListenerManager.getInstance().getListeners()) {
                        if (l instanceof AtListener) {
                            ((AtListener) l).onAfpResult();
                        }
                    }
                    break;
                case "AFD":
                    for (CommandListener l : ListenerManager.getInstance().getListeners()) {
                        if (l instanceof AtListener) {
                            ((AtListener) l).onAfdResult();
                        }
                    }
                    break;
                case "TFP":
                    for (CommandListener l : ListenerManager.getInstance().getListeners()) {
                        if (l instanceof AtListener) {
                            ((AtListener) l).onTfpResult();
                        }
                    }
                    // TFP, DFP, DCC, TTP, GPS, FSS, ICM and an ESS with status 0 return instead of
                    // breaking, which skips the finish step at the end; their commands are
                    // released only by the reply timer or checkBlockedQueue.
                    return;
                case "DFP":
                    for (CommandListener l : ListenerManager.getInstance().getListeners()) {
                        if (l instanceof AtListener) {
                            ((AtListener) l).onDfpResult();
                        }
                    }
                    return;
                case "RST":
                    for (CommandListener l : ListenerManager.getInstance().getListeners()) {
                        if (l instanceof AtListener) {
                            ((AtListener) l).onRstResult();
                        }
                    }
                    break;
                case "RES":
                    for (CommandListener l : ListenerManager.getInstance().getListeners()) {
                        if (l instanceof AtListener) {
                            ((AtListener) l).onResResult();
                        }
                    }
                    break;
                case "OFF":
                    for (CommandListener l : ListenerManager.getInstance().getListeners()) {
                        if (l instanceof AtListener) {
                            ((AtListener) l).onOffResult();
                        }
                    }
                    break;
                case "CSC":
                    String ret = (String) data;
                    for (CommandListener l : ListenerManager.getInstance().getListeners()) {
                        if (l instanceof AtListener) {
                            ((AtListener) l).onCscResult(ret);
                        }
                    }
                    break;
                case "AUT":
                    boolean at = (Boolean) data;
                    for (CommandListener l : ListenerManager.getInstance().getListeners()) {
                        if (l instanceof AtListener) {
                            ((AtListener) l).onAutResult(at);
                        }
                    }
                    break;
                case "CLU":
                    for (CommandListener l : ListenerManager.getInstance().getListeners()) {
                        if (l instanceof AtListener) {
                            ((AtListener) l).onCluResult();
                        }
                    }
                    break;
                case "CLS":
                    for (CommandListener l : ListenerManager.getInstance().getListeners()) {
                        if (l instanceof AtListener) {
                            ((AtListener) l).onClsResult();
                        }
                    }
                    break;
                case "JMP":
                    String jump = (String) data;
                    for (CommandListener l : ListenerManager.getInstance().getListeners()) {
                        if (l instanceof AtListener) {
                            ((AtListener) l).onJmpResult(jump);
                        }
                    }
                    break;
                case "MCS":
                    VolumeData info = (VolumeData) data;
                    for (CommandListener l : ListenerManager.getInstance().getListeners()) {
                        if (l instanceof AtListener) {
                            // Type 0 goes to onMcsVolume, type 1 to onMcsState, and any other type
                            // to onMcsProgress.
                            if (info.getType() == 0) {
                                ((AtListener) l).onMcsVolume(info);
                                BleLog.log("wl", "音乐控制-设置音量：" + info.toString());
                            } else if (info.getType() == 1) {
                                ((AtListener) l).onMcsState(info);
                                BleLog.log("wl", "音乐控制-状态：" + info.toString());
                            } else {
                                ((AtListener) l).onMcsProgress(info);
                                BleLog.log("wl", "音乐控制-进度：" + info.toString());
                            }
                        }
                    }
                    break;
                case "CDC":
                    for (CommandListener l : ListenerManager.getInstance().getListeners()) {
                        if (l instanceof AtListener) {
                            ((AtListener) l).onCdcResult();
                        }
                    }
                    break;
                case "SUM":
                    String sum = (String) data;
                    for (CommandListener l : ListenerManager.getInstance().getListeners()) {
                        if (l instanceof AtListener) {
                            ((AtListener) l).onSumResult(sum);
                        }
                    }
                    break;
                case "GBT":
                    String gbt = (String) data;
                    for (CommandListener l : ListenerManager.getInstance().getListeners()) {
                        if (l instanceof AtListener) {
                            ((AtListener) l).onGbtResult(gbt);
                        }
                    }
                    break;
                case "SBT":
                    for (CommandListener l : ListenerManager.getInstance().getListeners()) {
                        if (l instanceof AtListener) {
                            ((AtListener) l).onSbtResult();
                        }
                    }
                    break;
                case "GAI":
                    String gai = (String) data;
                    for (CommandListener l : ListenerManager.getInstance().getListeners()) {
                        if (l instanceof AtListener) {
                            ((AtListener) l).onGaiResult(gai);
                        }
                    }
                    break;
                case "CFD":
                    String cfd = (String) data;
                    for (CommandListener l : ListenerManager.getInstance().getListeners()) {
                        if (l instanceof AtListener) {
                            ((AtListener) l).onCfdResult(cfd);
                        }
                    }
                    break;
                case "CHD":
                    boolean chd = (Boolean) data;
                    for (CommandListener l : ListenerManager.getInstance().getListeners()) {
                        if (l instanceof AtListener) {
                            ((AtListener) l).onChdResult(chd);
                        }
                    }
                    break;
                case "STU":
                    for (CommandListener l : ListenerManager.getInstance().getListeners()) {
                        if (l instanceof AtListener) {
                            ((AtListener) l).onStuResult();
                        }
                    }
                    break;
                case "PCC":
                    for (CommandListener l : ListenerManager.getInstance().getListeners()) {
                        if (l instanceof AtListener) {
                            ((AtListener) l).onPccResult();
                        }
                    }
                    break;
                case "DCC":
                    String dcc = (String) data;
                    for (CommandListener l : ListenerManager.getInstance().getListeners()) {
                        if (l instanceof AtListener) {
                            ((AtListener) l).onDccResult(Integer.parseInt(dcc));
                        }
                    }
                    return;
                case "TTP":
                    for (CommandListener l : ListenerManager.getInstance().getListeners()) {
                        if (l instanceof AtListener) {
                            ((AtListener) l).onTtpResult();
                        }
                    }
                    return;
                case "GPS":
                    boolean gps = (Boolean) data;
                    for (CommandListener l : ListenerManager.getInstance().getListeners()) {
                        if (l instanceof AtListener) {
                            ((AtListener) l).onGpsResult(gps);
                        }
                    }
                    return;
                case "FSS":
                    FssInfo fssInfo = (FssInfo) data;
                    // File-transfer state follows FSS replies. Example: type 23 with progress 40
                    // while idle sets fileTransferring, and a later type 23 with progress 100
                    // clears it; type 25 with progress 0 also clears it. A null FssInfo changes
                    // nothing and is still passed on.
                    if (fssInfo != null && fssInfo.getType() == 23) {
                        if (fssInfo.getProgress() > 0 && !fileTransferring) {
                            fileTransferring = true;
                        } else if (fssInfo.getProgress() == 100) {
                            fileTransferring = false;
                        }
                    } else if (fssInfo != null && fssInfo.getType() == 25 && fssInfo.getProgress() == 0) {
                        fileTransferring = false;
                    }

                    for (CommandListener l : ListenerManager.getInstance().getListeners()) {
                        if (l instanceof AtListener) {
                            ((AtListener) l).onFssResult(fssInfo);
                        }
                    }

                    return;
                case "SPS":
                    for (CommandListener l : ListenerManager.getInstance().getListeners()) {
                        if (l instanceof AtListener) {
                            ((AtListener) l).onSpsResult();
                        }
                    }

                    break;
                case "ESS":
                    ErrorLogger essInfo = (ErrorLogger) data;
                    lastEssResult = essInfo;
                    // Example: code 2 with status 13 is not an error; code 2 with status 4 is, and
                    // code 0 never is.
                    if (essInfo.getCode() != 0 && essInfo.getStatus() != 13) {
                        essError = true;
                    } else {
                        essError = false;
                    }
                    // Status 0 goes to onEssResult and returns early; any other status goes to
                    // onEssErrorResult and then to the normal finish step.
                    if (essInfo.getStatus() == 0) {
                        for (CommandListener l : ListenerManager.getInstance().getListeners()) {
                            if (l instanceof AtListener) {
                                ((AtListener) l).onEssResult(essInfo);
                            }
                        }
                        return;
                    } else {
                        for (CommandListener l : ListenerManager.getInstance().getListeners()) {
                            if (l instanceof AtListener) {
                                ((AtListener) l).onEssErrorResult(essInfo);
                            }
                        }
                    }
                    break;
                case "ICM":
                    String icm = (String) data;
                    for (CommandListener l : ListenerManager.getInstance().getListeners()) {
                        if (l instanceof AtListener) {
                            ((AtListener) l).onIcmResult(Integer.parseInt(icm));
                        }
                    }
                    return;
                case "GUV":
                    String guv = (String) data;
                    for (CommandListener l : ListenerManager.getInstance().getListeners()) {
                        if (l instanceof AtListener) {
                            ((AtListener) l).onGuvResult(guv);
                        }
                    }
                    break;
                case "SUI":
                    String sui = (String) data;
                    for (CommandListener l : ListenerManager.getInstance().getListeners()) {
                        if (l instanceof AtListener) {
                            ((AtListener) l).onSuiResult(sui);
                        }
                    }
                    break;
                case "GES":
                    String ges = (String) data;
                    for (CommandListener l : ListenerManager.getInstance().getListeners()) {
                        if (l instanceof AtListener) {
                            ((AtListener) l).onGesResult(Integer.parseInt(ges));
                        }
                    }
                    break;
                case "VAS":
                    // VAS, VSW and MVS replies switch the matching SystemSwitch setting: "1"
                    // enables it, any other number disables it, and a non-number throws before
                    // either.
                    if (Integer.parseInt((String) data) == 1) {
                        SystemSwitch.enableVas();
                    } else {
                        SystemSwitch.disableVas();
                    }
                    break;
                case "VSW":
                    if (Integer.parseInt((String) data) == 1) {
                        SystemSwitch.enableVsw(this);
                    } else {
                        SystemSwitch.disableVsw(this);
                    }
                    break;
                case "MVS":
                    if (Integer.parseInt((String) data) == 1) {
                        SystemSwitch.enableMvs(this);
                    } else {
                        SystemSwitch.disableMvs(this);
                    }
                    break;
                case "SOP":
                    String sop = (String) data;
                    for (CommandListener l : ListenerManager.getInstance().getListeners()) {
                        if (l instanceof AtListener) {
                            ((AtListener) l).onSopResult(Integer.parseInt(sop));
                        }
                    }
                    break;
                case "SST":
                    String sst = (String) data;
                    for (CommandListener l : ListenerManager.getInstance().getListeners()) {
                        if (l instanceof AtListener) {
                            ((AtListener) l).onSstResult(Integer.parseInt(sst));
                        }
                    }
                    break;
                case "SHR":
                    String shr = (String) data;
                    for (CommandListener l : ListenerManager.getInstance().getListeners()) {
                        if (l instanceof AtListener) {
                            ((AtListener) l).onShrResult(Integer.parseInt(shr));
                        }
                    }
                    break;
                case "SCV":
                    String scv = (String) data;
                    for (CommandListener l : ListenerManager.getInstance().getListeners()) {
                        if (l instanceof AtListener) {
                            ((AtListener) l).onScvResult(Integer.parseInt(scv));
                        }
                    }
                    break;
                case "GCV":
                    String gcv = (String) data;
                    for (CommandListener l : ListenerManager.getInstance().getListeners()) {
                        if (l instanceof AtListener) {
                            ((AtListener) l).onGcvResult(Integer.parseInt(gcv));
                        }
                    }
                    break;
                case "SMV":
                    String smv = (String) data;
                    for (CommandListener l : ListenerManager.getInstance().getListeners()) {
                        if (l instanceof AtListener) {
                            ((AtListener) l).onSmvResult(Integer.parseInt(smv));
                        }
                    }
                    break;
                case "GMV":
                    String gmv = (String) data;
                    for (CommandListener l : ListenerManager.getInstance().getListeners()) {
                        if (l instanceof AtListener) {
                            ((AtListener) l).onGmvResult(Integer.parseInt(gmv));
                        }
                    }
                    break;
                case "STO":
                    String sto = (String) data;
                    for (CommandListener l : ListenerManager.getInstance().getListeners()) {
                        if (l instanceof AtListener) {
                            ((AtListener) l).onStoResult(sto);
                        }
                    }
                    break;


                // Unknown AT ids return without the finish step, leaving the current command to
                // its timer.
                default:
                    return;
            }
        } catch (NumberFormatException e) {
            // Both handlers only print, so the finish step below still runs after a bad number or
            // a bad cast.
            e.printStackTrace();
        } catch (Exception e) {
            e.printStackTrace();
        }

        // 判断是否为at指令返回的数据
        if (timeoutTimer != null && currentTask != null && cmd.equals(currentTask.getCmdId())) {
            // Finishes the command only while its reply timer is still set and the ids match; if
            // the timer has already fired or an acknowledgement nulled it, this reply does not
            // release the queue.
            timeoutTimer.cancel();
            timeoutTimer = null;
            // 结束指令执行任务
            finishCurrentCommand();
        }


    }

    /**
     * Resets the SPP counter and, when SPP is needed and the bond state reads 12, drops the SPP
     * link and starts the startSppReconnect loop.
     */
    public synchronized void clearHeadCount() {
        sppConnectCount = 0;

        if (config.isNeedSppConnect() && BTManager.getInstance().getBondState(macAddress) == 12) {
            BTManager.getInstance().disconnectConnection(macAddress);
            startSppReconnect();
        }
    }

    /**
     * 执行at指令
     *
     * @param at at指令
     */
    public synchronized void sendAtCmd(BleCmdTask at) {

        // The task has already left the queue, so when the link is down it is lost and busy is not
        // set.
        if (!this.isConnected()) {
            return;
        }
        lastAtCmd = at.getCmdId();

        BleLog.log("wl", "----sendAtCmd---" + HexUtil.toHex(at.getData()) + ", cmd----" + new String(at.getData()));
        // busy is set before the write starts, so a second processQueue call cannot send alongside
        // it.
        busy = true;
        // A payload that fits one packet is written to ffb3 in a single call; a larger one is
        // split and written chunk by chunk, and its success path then runs through sendBigDataCmd
        // like a big-data command.
        if (at.getData().length <= PacketUtil.getPacketSize()) {
            io.reactivex.disposables.Disposable disposable = connectionObservable.firstOrError().flatMap(connection -> writeAtCommand(at, connection)).observeOn(io.reactivex.android.schedulers.AndroidSchedulers.mainThread()).subscribe(bytes -> this.onAtWritten(at, bytes), throwable -> this.onAtError(at, throwable));
            disposables.add(disposable);
        } else {
            this.splitPackets(at.getData());
            sendNextPacket(0);
        }
    }

    /**
     * Splits data into packets of PacketUtil's size, the last one holding the rest. Example: size
     * 20 and 45 bytes give three packets of 20, 20 and 5; 40 bytes give exactly two of 20. The
     * size must be above zero.
     */
    private void splitPackets(byte[] data) {
        packets = new ArrayList<>();
        if (data.length % PacketUtil.getPacketSize() == 0)
            totalPackets = data.length / PacketUtil.getPacketSize();
        else
            totalPackets = data.length / PacketUtil.getPacketSize() + 1;

        for (int i = 0; i < totalPackets; i++) {
            byte[] temp1;
            if (i != totalPackets - 1) temp1 = new byte[PacketUtil.getPacketSize()];
            else temp1 = new byte[data.length - (PacketUtil.getPacketSize() * i)];
            System.arraycopy(data, PacketUtil.getPacketSize() * i, temp1, 0, temp1.length);
            packets.add(temp1);
        }
    }

    /**
     * 分包发送：大数据指令写入 b1，AT 指令写入 b3
     */
    private void sendNextPacket(int cmdType) {
        // Writes the chunk at sentPackets to ffb1 for type 1 and to ffb3 otherwise; the next chunk
        // starts only from the success callback, which keeps chunks in order with one write at a
        // time.
        io.reactivex.disposables.Disposable disposable;
        if (cmdType == 1) {
            disposable = connectionObservable.firstOrError().flatMap(connection -> this.writePacket(connection)).observeOn(io.reactivex.android.schedulers.AndroidSchedulers.mainThread()).subscribe(bytes -> this.onPacketWritten(cmdType, bytes), throwable -> this.onPacketError(throwable));
        } else {
            disposable = connectionObservable.firstOrError().flatMap(connection -> this.getB3Write(connection)).observeOn(io.reactivex.android.schedulers.AndroidSchedulers.mainThread()).subscribe(bytes -> this.onAtPacketWritten(cmdType, bytes), throwable -> this.onPacketError(throwable));
        }


        disposables.add(disposable);
    }

    /**
     * Reads the chunk at sentPackets when the write is built, so sentPackets must not move until
     * that write reports back.
     */
    private Single<byte[]> writePacket(RxBleConnection connection) throws Exception {
        return connection.writeCharacteristic(UUID.fromString("c2e6ffb1-e966-1000-8000-bef9c223df6a"), this.packets.get(this.sentPackets));
    }

    private void onPacketWritten(int cmdType, byte[] bytes) throws Exception {
        this.onPacketSent(cmdType);
    }

    private void onAtPacketWritten(int cmdType, byte[] bytes) throws Exception {
        this.onPacketSent(cmdType);
    }

    private Single<byte[]> getB3Write(RxBleConnection connection) throws Exception {
        return connection.writeCharacteristic(UUID.fromString("c2e6ffb3-e966-1000-8000-bef9c223df6a"), this.packets.get(this.sentPackets));
    }

    /**
     * Counts the chunk just written; after the last one the chunk state is reset and
     * sendBigDataCmd starts the reply timer for the current task, otherwise the next chunk is
     * written. Example: with three chunks, the third success brings sentPackets to 3.
     */
    private void onPacketSent(int cmdType) {
        if (++sentPackets == totalPackets) {
            resetPackets();
            sendBigDataCmd(currentTask);
        } else {
            sendNextPacket(cmdType);
        }
    }

    private void resetPackets() {
        totalPackets = 0;
        sentPackets = 0;
        packets = null;
    }

    /**
     * A failed chunk drops the whole split and reports the current task as failed; the chunks
     * already written are not resent on their own.
     */
    private void onPacketError(Throwable throwable) {
        resetPackets();
        onCommandFailure(this.currentTask, throwable);
    }

    private void onWriteError(Throwable throwable) throws Exception {
        onCommandFailure(this.currentTask, throwable);
    }

    /**
     * Runs once an AT write succeeds. It drops a second success within 20 ms of any send, resets
     * the retry count for a new id, informs listeners, then either finishes at once for payloads
     * in the no-timeout map or starts the reply timer.
     */
    private synchronized void onAtSent(BleCmdTask bleCmdTask) {
        try {

            // lastSendTime is shared by the AT, big-data and failure paths, so this filter also
            // catches callbacks from another send within 20 ms. Example: a send stamped at t=0 and
            // this callback at t=15 ms return here, leaving busy set.
            if (System.currentTimeMillis() - lastSendTime <= 20) {
                BleLog.log("wl", "AT发送指令成功， 过滤重复回调");
                return;
            }
            BleLog.log("wl", "AT发送指令成功");
            lastSendTime = System.currentTimeMillis();
            // cmdName不一致，重发次数初始化0，不属于重发的指令
            if (!bleCmdTask.getCmdId().equals(lastCmdId)) {
                // A different id from the last resent one starts a fresh retry count.
                retryCount = 0;
            }
            for (CommandListener l : ListenerManager.getInstance().getListeners()) {
                if (l instanceof AtListener) {
                    l.onSendSuccess(bleCmdTask.getCmdId());
                } else if (l instanceof LogListener) {
                    ((LogListener) l).onLog("app -> device: " + new String(bleCmdTask.getData()));
                }
            }
            // 无需等待超时的指令，直接结束
            if (config.getCmdNeedTimeoutMap().get(HexUtil.toHex(bleCmdTask.getData())) != null) {
                // The map is keyed by the payload's hex, so the same id with a different payload
                // still waits for a reply.
                finishCurrentCommand();
                return;
            }
            // An older timer is cancelled so only the current command can time out.
            if (timeoutTimer != null) {
                timeoutTimer.cancel();
                timeoutTimer = null;
            }
            timeoutTimer = new Timer();
            // 绑定指令超时时间为32s
            int timeMs = config.getTimeout();
            if (bleCmdTask.getCmdId() == "BDQ") {
                timeMs = 32000;
            }
            // On timeout listeners hear of it, a CCS timeout turns high-speed mode off, and the
            // task is resent while retryCount is within getMaxCommandResendNum; after that the
            // command is finished so the queue moves on.
            timeoutTimer.start(timeMs, new Timer.Callback() {
                @Override
                public void onTick(long times) {
                    for (CommandListener l : ListenerManager.getInstance().getListeners()) {
                        if (l instanceof AtListener) {
                            l.onTimeout(bleCmdTask.getCmdId());
                        }
                    }

                    if ("CCS".equals(bleCmdTask.getCmdId())) {
                        setHighModeActive(BleComService.this, false);
                    }

                    // busy is cleared first because resendCmd sends through processQueue, which
                    // will not dequeue while busy.
                    if (config.isCommandResend() && retryCount <= config.getMaxCommandResendNum()) { // 指令重发
                        setBusy(BleComService.this, false);
                        resendCommand(BleComService.this, bleCmdTask);
                    } else {
                        finishCurrentCommand();
                    }
                }
            });
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    private void onAtWritten(BleCmdTask bleCmdTask, byte[] bytes) throws Exception {
        this.onAtSent(bleCmdTask);
    }

    private void onAtError(BleCmdTask bleCmdTask, Throwable throwable) throws Exception {
        onCommandFailure(bleCmdTask, throwable);
    }

    private void onBigDataError(Throwable throwable) throws Exception {
        onCommandFailure(this.currentTask, throwable);
    }

    /**
     * 指令发送失败处理
     *
     * @param bleCmdTask
     * @param throwable
     */
    private synchronized void onCommandFailure(BleCmdTask bleCmdTask, Throwable throwable) {
        // Shared failure path for AT, chunk, header and long writes. A TimeoutException retries
        // directly; any other error reports the failure and finishes the command.
        try {
            // The header flag is cleared even when the call is filtered below, so a failed header
            // does not hold back later big-data sends.
            if (bleCmdTask.getType() == 1) {
                bigDataHeaderSending = false;
                BleLog.log("wl", "大数据指令发送失败");
            }
            // A failure within 20 ms of the last send is ignored; busy then stays set until
            // checkBlockedQueue or another event clears it.
            if (System.currentTimeMillis() - lastSendTime <= 20) {
                BleLog.log("wl", "过滤大数据头指令发送失败，重复回调");
                return;
            }

            // The check is on the exception's text, so any throwable whose description contains
            // TimeoutException takes this path, including the 3 s header timeout set in
            // sendBigDataWithHead.
            if (throwable.toString().contains("TimeoutException")) {
                BleLog.log("wl", "发送指令超时：" + bleCmdTask.getCmdId() + ", 重发次数：" + retryCount);

                // Example: with retryCount from 0 to 3 the task is sent again at once, bypassing
                // the queue; at 4 the link is dropped and the queue cleared. retryCount grows on
                // every pass, and the retry path leaves busy set.
                if (retryCount > 3) { // 重发超过3次，断开连接并清空队列
                    notifyDisconnect();
                    clearCommandQueue();
                } else if (bleCmdTask.getType() == 0) {
                    sendAtCmd(bleCmdTask);
                } else {
                    sendBigDataCmdFirst(bleCmdTask);
                }
                retryCount++;
                return;
            }

            BleLog.log("wl", "发送指令失败：" + throwable);
            BleLog.log("wl", "发送指令失败：" + bleCmdTask.getCmdId() + ", 数据：" + HexUtil.toHex(bleCmdTask.getData()));
            // Stamping the time here makes a second failure callback within 20 ms hit the filter
            // above.
            lastSendTime = System.currentTimeMillis();
            // 绑定指令发送失败
            if (bleCmdTask.getCmdId() == "BDQ") {
                // 404 is handed to onBindResult when BDQ, or MTU on an unbound device, fails to
                // send.
                if (callback != null) {
                    callback.onBindResult(404);
                }
            }
            // 未绑定时mtu指令发送失败
            if (bleCmdTask.getCmdId() == "MTU" && !config.isBind()) {
                if (callback != null) {
                    callback.onBindResult(404);
                }
            }
            // Send failures go to AT listeners for type 0 tasks and to big-data listeners
            // otherwise.
            if (bleCmdTask.getType() == 0) {
                for (CommandListener l : ListenerManager.getInstance().getListeners()) {
                    if (l instanceof AtListener) {
                        l.onSendFailed(bleCmdTask.getCmdId());
                    }
                }
            } else {
                for (CommandListener l : ListenerManager.getInstance().getListeners()) {
                    if (l instanceof BigDataListener) {
                        l.onSendFailed(bleCmdTask.getCmdId());
                    }
                }
            }
        } catch (Exception e) {
            e.printStackTrace();
        }

        // Every failure that gets this far, including one that threw inside the try, finishes the
        // command so the queue moves on.
        finishCurrentCommand();
    }

    /**
     * 发送大数据指令
     *
     * @param task
     */
    public synchronized void sendBigDataCmdFirst(BleCmdTask task) {
        // Big-data payloads over 20 bytes go as a 20-byte header followed by the rest; 20 bytes or
        // fewer go as one command write. Example: a 50-byte payload sends bytes 0 to 19 as the
        // header and the 30-byte remainder after the header succeeds.
        try {
            if (!isConnected()) {
                return;
            }
            BleLog.log("wl", task.getName() + ",优先级：" + task.getPriority() + "----sendBigDataCmd---" + HexUtil.toHex(task.getData()));
            // busy is set before any write, so processQueue holds further tasks until a result or
            // a failure.
            busy = true;
            byte[] data1 = new byte[20];

            // 前20字节作为请求头，其余作为请求体
            if (task.getData().length > 20) {
                System.arraycopy(task.getData(), 0, data1, 0, 20);

                byte[] data = new byte[task.getData().length - 20];
                System.arraycopy(task.getData(), 20, data, 0, task.getData().length - 20);

                sendBigDataWithHead(task.getCmdId(), data1, data);
            } else {
                sendCmdPacket(task.getCmdId(), task.getData());
            }
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    /**
     * 发送短大数据指令
     *
     * @param cmdId
     * @param data
     */
    private void sendCmdPacket(String cmdId, @NonNull byte[] data) {
        // Writes to ffb1 in one call when the data fits a packet, otherwise splits it and writes
        // chunks through sendNextPacket(1); either way success ends in sendBigDataCmd.
        if (data.length <= PacketUtil.getPacketSize()) {
            io.reactivex.disposables.Disposable disposable = connectionObservable.firstOrError().flatMap(connection -> writeCmdFirst(data, connection)).observeOn(io.reactivex.android.schedulers.AndroidSchedulers.mainThread()).subscribe(bytes -> this.onWriteCompleted(bytes), throwable -> this.onWriteError(throwable));
            disposables.add(disposable);
        } else {
            splitPackets(data);
            sendNextPacket(1);
        }
    }

    /**
     * Starts the reply timer for whatever currentTask is when the write completes.
     */
    private void onWriteCompleted(byte[] bytes) throws Exception {
        sendBigDataCmd(currentTask);
    }

    private static Single<byte[]> writeCmdFirst(byte[] data, RxBleConnection connection) throws Exception {
        UUID uuid = UUID.fromString("c2e6ffb1-e966-1000-8000-bef9c223df6a");

        return connection.writeCharacteristic(uuid, data);
    }

    /**
     * 通过长写方式发送数据
     */
    private void sendLongWrite(byte[] cmdBody) {
        // Uses RxAndroidBle's long-write builder on ffb1; success runs sendBigDataCmd for the
        // current task and an error goes to onCommandFailure.
        io.reactivex.disposables.Disposable disposable = connectionObservable.flatMap(connection -> createLongWrite(cmdBody, connection)).subscribe(bytes -> this.onLongWriteCompleted(bytes), throwable -> this.onLongWriteError(throwable));
        disposables.add(disposable);
    }

    private static ObservableSource<byte[]> createLongWrite(byte[] data, RxBleConnection connection) throws Exception {
        return connection.createNewLongWriteBuilder().setCharacteristicUuid(UUID.fromString("c2e6ffb1-e966-1000-8000-bef9c223df6a")).setBytes(data).a(PacketUtil.getPacketSize()).build();
    }

    private void onLongWriteCompleted(byte[] bytes) throws Exception {
        sendBigDataCmd(currentTask);
    }

    private void onLongWriteError(Throwable throwable) throws Exception {
        onCommandFailure(this.currentTask, throwable);
    }

    /**
     * 发送大数据指令,包含head
     *
     * @param cmdId    指令id
     * @param cmdHeard 指令头部数据
     * @param data     剩余数据
     */
    private void sendBigDataWithHead(String cmdId, @NonNull byte[] cmdHeard, @NonNull byte[] data) {

        // Only one header may be in flight; a call made while one is pending returns without
        // sending anything.
        if (bigDataHeaderSending) {
            BleLog.log("wl", "当前有请求头任务正在发送， 拦截新的请求");
            return;
        }

        BleLog.log("wl", "大数据指令请求头：" + HexUtil.toHex(cmdHeard));
        BleLog.log("wl", "大数据指令请求体：" + HexUtil.toHex(data));

        for (CommandListener l : ListenerManager.getInstance().getListeners()) {
            if (l instanceof LogListener) {
                ((LogListener) l).onLog("app -> device: 大数据指令请求头：" + HexUtil.toHex(cmdHeard));
                ((LogListener) l).onLog("app -> device: 大数据指令请求体：" + HexUtil.toHex(data));
            }
        }
        // The header write has a 3 s limit; on success the body follows through
        // sendBigDataRemainder, and a timeout reaches onCommandFailure as a TimeoutException and
        // is retried there.
        io.reactivex.disposables.Disposable disposable = connectionObservable.firstOrError().flatMap(connection -> writeB1(cmdHeard, connection)).observeOn(io.reactivex.android.schedulers.AndroidSchedulers.mainThread()).timeout(3L, TimeUnit.SECONDS).subscribe(bytes -> this.sendBigDataRemainder(cmdId, data, bytes), throwable -> this.onBigDataError(throwable));
        disposables.add(disposable);

        // 标识当前有请求头任务正在发送， 则拦截新的请求
        bigDataHeaderSending = true;
    }

    private static Single<byte[]> writeB1(byte[] data, RxBleConnection connection) throws Exception {
        UUID uuid = UUID.fromString("c2e6ffb1-e966-1000-8000-bef9c223df6a");
        return connection.writeCharacteristic(uuid, data);
    }

    /**
     * Runs when the header write succeeds: clears the header flag, drops a duplicate success
     * within 20 ms, stamps lastSendTime and sends the body.
     */
    private synchronized void sendBigDataHeader(String cmdId, byte[] data) {
        try {

            bigDataHeaderSending = false;

            BleLog.log("wl", "大数据指令请求头发送成功");
            if (System.currentTimeMillis() - lastSendTime <= 20) {
                BleLog.log("wl", "过滤大数据头指令发送成功，重复回调");
                return;
            }
            lastSendTime = System.currentTimeMillis();

            // The pause comes after lastSendTime is stamped, so the body's success callback, which
            // arrives after the pause and the write, falls outside the 20 ms window that
            // sendBigDataCmd checks.
            Thread.sleep(20);
            sendCmdPacket(cmdId, data);
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    private void sendBigDataRemainder(String cmdId, byte[] data, byte[] res) throws Exception {
        sendBigDataHeader(cmdId, data);
    }

    /**
     * 大数据指令发送成功处理，启动超时计时
     *
     * @param task
     */
    private synchronized void sendBigDataCmd(BleCmdTask task) {
        // Runs after a big-data write succeeds. Like onAtSent it drops a repeat within 20 ms,
        // keeps retryCount only for a resend, informs big-data listeners, then finishes at once
        // for payloads in the no-timeout map or starts the reply timer.
        try {
            if (System.currentTimeMillis() - lastSendTime <= 20) {
                BleLog.log("wl", "大数据发送指令成功，过滤重复回调");
                return;
            }
            BleLog.log("wl", "大数据发送指令成功");
            lastSendTime = System.currentTimeMillis();
            // cmdName不一致，重发次数初始化0，不属于重发的指令
            if (!task.getCmdId().equals(lastCmdId)) {
                retryCount = 0;
            }

            for (CommandListener l : ListenerManager.getInstance().getListeners()) {
                if (l instanceof BigDataListener) {
                    l.onSendSuccess(task.getCmdId());
                }
            }

            // 无需等待超时的指令，直接结束
            if (config.getCmdNeedTimeoutMap().get(HexUtil.toHex(task.getData())) != null) {
                finishCurrentCommand();
                return;
            }

            if (timeoutTimer != null) {
                timeoutTimer.cancel();
                timeoutTimer = null;
            }
            timeoutTimer = new Timer();
            timeoutTimer.start(config.getTimeout(), new Timer.Callback() {
                @Override
                public void onTick(long times) {
                    // incrementBigDataTimeout returns the old value and the check reads the new
                    // one. The count is reset only here, so it totals timeouts since the last
                    // reset: the fourth one re-enables ffb2 notifications, sets the count back to
                    // 0 and clears the queue.
                    incrementBigDataTimeout(BleComService.this);
                    BleLog.log("wl", "-------大数据指令超时-------" + task.getCmdId());

                    // 大数据指令超时3次以上，主动重置大数据通道
                    if (getBigDataTimeoutCount(BleComService.this) > 3) {
                        resubscribeBigDataChannel(BleComService.this);
                        setTimeoutCount(BleComService.this, 0);
                        clearCommandQueue();
                        BleLog.log("wl", "-------多次大数据指令超时，主动重置大数据通道-------");
                        return;
                    }


                    for (CommandListener l : ListenerManager.getInstance().getListeners()) {
                        if (l instanceof BigDataListener) {
                            l.onTimeout(task.getCmdId());
                        }
                    }

                    // Frame-transfer commands are not resent by this timer: one timeout clears the
                    // whole queue.
                    if ("03F0".equals(task.getCmdId()) || "03F1".equals(task.getCmdId()) || "03F3".equals(task.getCmdId()) || "03F4".equals(task.getCmdId()) || "03F5".equals(task.getCmdId()) || "03F6".equals(task.getCmdId()) || "03E0".equals(task.getCmdId()) || "03F7".equals(task.getCmdId())) {
                        clearCommandQueue();
                        BleLog.log("wl", "分帧指令超时无响应时，直接清空所有任务");
                        return;
                    }

                    // Otherwise the task is resent within the retry limit; once the limit is used
                    // up, a drained queue in high-speed mode switches back to low speed, and any
                    // other case just finishes the command.
                    if (config.isCommandResend() && retryCount <= config.getMaxCommandResendNum()) { // 指令重发
                        setBusy(BleComService.this, false);
                        resendCommand(BleComService.this, task);
                    } else {
                        // 是否是高速指令,高速指令结束后，切换回来
                        if (getTaskQueue(BleComService.this).size() == 0 && isHighModeActive(BleComService.this) && !ListenerManager.getInstance().isCommandPaused()) {
                            setBusy(BleComService.this, false);
                            setFileTransferring(BleComService.this, false);
                            // 设置为低速模式
                            setCcsState(BleComService.this, false);
                        } else {
                            finishCommand(BleComService.this);
                        }
                    }
                }
            });
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    /**
     * Requests an MTU on the first connection the shared observable emits; the value goes to the
     * listener or, without one, to onMtuReceived, which stores it in config. An error reaches
     * onConnectionError, which triggers a reconnect. connectionObservable must exist, so this
     * needs a prior connectDevice.
     */
    public void requestMtuAsync(int mtu, MtuListener listener) {
        Observable mtuObservable = connectionObservable.flatMapSingle(connection -> requestMtu(mtu, connection)).take(1L).observeOn(io.reactivex.android.schedulers.AndroidSchedulers.mainThread());
        io.reactivex.functions.Consumer onMtu;
        if (listener != null) {
            onMtu = (io.reactivex.functions.Consumer<Integer>) listener::onMtu;
        } else {
            onMtu = (io.reactivex.functions.Consumer<Integer>) this::onMtuReceived;
        }
        io.reactivex.disposables.Disposable disposable = mtuObservable.subscribe(onMtu, (io.reactivex.functions.Consumer<Throwable>) this::onConnectionError);
        disposables.add(disposable);
    }

    private static Single<Integer> requestMtu(int i, RxBleConnection connection) throws Exception {
        return connection.requestMtu(i);
    }

    private void onMtuReceived(Integer a) {
        BleLog.log("wl", "MTU received: " + a);
        config.setMtu(a);
    }

    /**
     * 当前指令执行完毕,清除标志变量，同时执行任务队列中的下任务
     */
    private void finishCurrentCommand() {
        // Releases the busy flag and tries the next task; it neither cancels the reply timer nor
        // clears currentTask.
        busy = false;
        processQueue();
    }

    /**
     * AT commands are written to ffb3 in one call, the characteristic the chunked AT path also
     * uses.
     */
    private static Single<byte[]> writeAtCommand(BleCmdTask at, RxBleConnection connection) throws Exception {
        UUID uuid = UUID.fromString("c2e6ffb3-e966-1000-8000-bef9c223df6a");
        return connection.writeCharacteristic(uuid, at.getData());
    }

    /**
     * Blanks the stored mac first, so the DISCONNECTED state that follows finds no mac in
     * reconnect and nothing is scheduled.
     */
    private void disconnectByApp() {
        clearMacAndCancel();
        // 主动断开
        disconnectSubject.onNext(Boolean.TRUE);
        // The state subscription is replaced by a later connectDevice.

        disposables.clear();
        clearCommandQueue();
        resetDeviceSettings();
        sppConnectCount = 0;

        BleLog.log("wl", "App主动断开连接，清除缓存Mac地址");
        // When SPP is needed and the bond state reads 12, the SPP link is dropped and the
        // startSppReconnect loop begins.
        if (config.isNeedSppConnect() && BTManager.getInstance().getBondState(macAddress) == 12) {
            BTManager.getInstance().disconnectConnection(macAddress);
            startSppReconnect();
        }
    }

    /**
     * 主动断开蓝牙连接
     */
    public void resetConnectionState() {
        // Does the same as disconnectByApp but leaves any SPP link alone.
        clearMacAndCancel();
        // 主动断开
        disconnectSubject.onNext(Boolean.TRUE);

        disposables.clear();
        clearCommandQueue();
        resetDeviceSettings();
        sppConnectCount = 0;
        BleLog.log("wl", "App主动断开连接Ble， 清除缓存Mac地址");
    }

    private void clearWriteSubscription() {
        writeSubscription = null;
    }

    /**
     * Blanking the stored mac and cancelling the pending tick together stop automatic reconnects
     * until connectDevice stores a mac again.
     */
    private void clearMacAndCancel() {

        w0.i().B("last_mac_address", "");
        if (reconnectTimer != null) {
            reconnectTimer.cancel();
        }
    }

    public void sendSps(String str) {
        addCmdTask("SPS", CmdBuilder.buildSps(str), 0);
    }

    public void sendMtuCmd() {
        addCmdTask("MTU", CmdBuilder.buildMtuQuery(), 0);
    }

    /**
     * The bind payload is put in the no-timeout map before queueing, so the command ends right
     * after its write.
     */
    public void sendMtuBind(int mtu) {
        config.getCmdNeedTimeoutMap().put(HexUtil.toHex(CmdBuilder.buildMtu(mtu)), Boolean.FALSE);
        addCmdTask("MTU", CmdBuilder.buildMtu(mtu), 0);
    }


    /**
     * Scheduled by reconnect; as a static nested class it holds the service and the mac read at
     * scheduling time only through these two fields.
     */
    private static final class ReconnectTask implements Timer.Callback {
        private final String macAddress;
        private final BleComService bleComService;

        ReconnectTask(BleComService bleComService, String str) {
            this.bleComService = bleComService;
            this.macAddress = str;
        }

        @Override
        public void onTick(long temp) {
            if (TextUtils.isEmpty(macAddress)) {
                return;
            }
            // The count before the increment decides the backoff. Example: ticks that see counts 0
            // to 4 only raise the count; from the tick that sees 5 on, each tick also raises
            // reconnectBackoff by one.
            if (BleComService.incrementReconnectCount(bleComService) >= 5) {
                BleComService.incrementReconnectBackoff(bleComService);
            }
            // Uses the callback current at tick time, and goes straight to connectDevice, past
            // connectBleDevice's 3000 ms and connecting checks.
            BleComService.connectDeviceStatic(bleComService, macAddress, BleComService.getCallback(bleComService));
        }
    }

    /**
     * 断开蓝牙连接
     */
    private void notifyDisconnect() {
        // Only emits on disconnectSubject; the queue and flags are left to the caller and the
        // DISCONNECTED handler.
        disconnectSubject.onNext(Boolean.TRUE);
    }

    /**
     * Called on CONNECTED, so each new link starts reconnect spacing from 3500 ms with no backoff.
     */
    private void resetReconnectState() {
        connectAttemptCount = 0;
        reconnectCount = 0;
        reconnectBackoff = 0;
        reconnecting = false;
        reconnectInterval = 0;
        lastReconnectTime = 0L;
    }

    public class BleBinder extends Binder {
        public BleComService getService() {
            return BleComService.this;
        }
    }

    /**
     * Releases the SPP connection and runs again after the Timer's 500 ms delay while the bond
     * state reads 12 and fewer than 5 rounds have run; then it sets the round count back to 0 and
     * releases every connection. Example: starting from 0, five rounds run before the loop stops.
     */
    private void startSppReconnect() {
        BTManager.getInstance().releaseConnection(macAddress);
        sppConnectAttempts++;
        // 500ms后检查SPP连接状态
        new Timer().start(500, new Timer.Callback() {
            @Override
            public void onTick(long time) {
                if (BTManager.getInstance().getBondState(getMacAddress(BleComService.this)) == 12 && BleComService.getSppConnectAttempts(BleComService.this) < 5) {
                    BleComService.triggerSppReconnect(BleComService.this);
                } else {
                    BleComService.setSppAttempts(BleComService.this, 0);
                    BTManager.getInstance().releaseAllConnections();
                }
            }
        });
    }

    public static void triggerSppReconnect(BleComService bleComService) {
        bleComService.startSppReconnect();
    }

    /**
     * Each call past the limit counts toward sppConnectCount, so at most ten attempts run until a
     * success or a disconnect resets it. A bond state of 10 starts bonding, unless BtUtil.skipBond
     * says otherwise, and checks again after 6000 ms; 12 connects now; any other state checks
     * again after 2000 ms.
     */
    private void connectSpp() {
        if (!config.isNeedSppConnect()) {
            // When SPP is not needed, the isIcType8763e key is set false and sppConnecting is left
            // as it was.
            w0.i().F("isIcType8763e", false);
            return;
        }
        w0.i().F("isIcType8763e", true);
        // A call past the ten-attempt limit returns without touching sppConnecting.
        if (sppConnectCount < 10) {
            BleLog.log("wl-bt", "connectSpp次数：" + sppConnectCount);

            // While this is true, BLE DISCONNECTED states are ignored. onSuccess, a final failure
            // or a link that needs no connect clears it.
            sppConnecting = true;

            if (BTManager.getInstance().getBondState(macAddress) == 10) {
                if (!BtUtil.skipBond()) {
                    BTManager.getInstance().createBond(BluetoothAdapter.getDefaultAdapter().getRemoteDevice(macAddress));
                    new Timer().start(6000, new Timer.Callback() {
                        @Override
                        public void onTick(long time) {
                            onSppConnectTimeout(time);
                        }
                    });
                } else {
                    connectSppDevice();
                }
            } else if (BTManager.getInstance().getBondState(macAddress) == 12) {
                connectSppDevice();
            } else {
                new Timer().start(2000, new Timer.Callback() {
                    @Override
                    public void onTick(long time) {
                        onSppCheck(time);
                    }
                });
            }
            sppConnectCount++;
        }

    }

    private void onSppConnectTimeout(long time) {
        connectSpp();
    }

    private void onSppCheck(long time) {
        connectSpp();
    }

    /**
     * Connects only when BTManager returns a connection that is not yet connected and the BLE link
     * is up; otherwise sppConnecting is cleared so BLE disconnects are handled again.
     */
    private void connectSppDevice() {
        Connection connection = BTManager.getInstance().createConnection(BluetoothAdapter.getDefaultAdapter().getRemoteDevice(macAddress));
        sppConnection = connection;
        if (connection != null && !connection.isConnected() && isConnected()) {
            sppConnection.connect(null, new cn.wandersnail.bluetooth.ConnectCallback() {
                @Override
                public void onFail(@NonNull String errMsg, @Nullable Throwable throwable) {
                    // A failure under the ten-attempt limit disconnects and tries again through
                    // connectSpp; otherwise sppConnecting is cleared so BLE disconnect states take
                    // effect again.
                    BleLog.log("wl-bt", "SPP连接失败:" + errMsg);
                    // 缺少蓝牙权限时不再重试
                    if (!errMsg.contains("android.permission.BLUETOOTH") && BleComService.getSppConnectCount(BleComService.this) < 10) {
                        BleComService.getSppConnection(BleComService.this).disconnect();
                        BleComService.reconnectSpp(BleComService.this);
                    } else {
                        BleComService.setSppConnecting(BleComService.this, false);
                    }
                }

                @Override
                public void onSuccess() {
                    // A success resets the attempt counter, so a later failure gets a fresh ten
                    // attempts.
                    setSppConnectCount(BleComService.this, 0);
                    BleComService.setSppConnecting(BleComService.this, false);
                    BleLog.log("wl-bt", "SPP连接成功");
                }
            });
            BleLog.log("wl-bt", "BT开始连接");
        } else {
            sppConnecting = false;
        }
    }

    /**
     * Static helpers like this one give the anonymous and nested callbacks access to private
     * state; each setter returns the value it stored.
     */
    public static boolean setSppConnecting(BleComService bleComService, boolean sppConnecting) {
        bleComService.sppConnecting = sppConnecting;
        return sppConnecting;
    }

    public static void reconnectSpp(BleComService bleComService) {
        bleComService.connectSpp();
    }

    public static int setSppConnectCount(BleComService bleComService, int sppConnectCount) {
        bleComService.sppConnectCount = sppConnectCount;
        return sppConnectCount;
    }

    /**
     * Used by ReconnectTask and by the delayed connect in connectBleDevice; it skips
     * connectBleDevice's 3000 ms and connecting checks.
     */
    public static void connectDeviceStatic(BleComService service, String mac, BleCallback listener) {
        service.connectDevice(mac, listener);
    }

    public static void setCcsState(BleComService bleComService, boolean z) {
        bleComService.sendCcs(z);
    }

    /**
     * Returns null until startCheckTimer has run; timerReceiver uses it to rearm the alarm.
     */
    public static PendingIntent getTimerIntent(BleComService bleComService) {
        return bleComService.alarmIntent;
    }

    public static AlarmManager getAlarmManager(BleComService bleComService) {
        return bleComService.alarmManager;
    }

    private void handleEssError() {
    }

    /**
     * The guards measure gaps with System.currentTimeMillis, so a wall-clock change resets all
     * stored timestamps. Example: setting the clock back one hour makes now minus lastConnectTime
     * about -3,600,000, below 3000, and connectBleDevice would refuse calls for about an hour
     * without this reset.
     */
    public BroadcastReceiver timeChangeReceiver = new BroadcastReceiver() {
        @Override
        public void onReceive(Context context, Intent intent) {
            if (intent == null) {
                return;
            }
            String action = intent.getAction();

            // Only these three actions, the same three added in registerTimeReceiver, reset the
            // timestamps; anything else is ignored.
            if (action != null && !action.isEmpty() && (action.equals(Intent.ACTION_TIME_CHANGED) || action.equals(Intent.ACTION_DATE_CHANGED) || action.equals(Intent.ACTION_TIMEZONE_CHANGED))) {
                // 重置缓存时间
                clearCounters(BleComService.this);
                BleLog.log("wl", "手机系统时间发生变更，重置缓存时间");
            }
        }
    };

    private void unregisterTimeReceiver() {
        try {
            unregisterReceiver(timeChangeReceiver);
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    /**
     * Paired with unregisterTimeReceiver in onDestroy.
     */
    private void registerTimeReceiver() {
        // 动态注册系统时间更改事件
        IntentFilter filter = new IntentFilter();
        filter.addAction(Intent.ACTION_TIME_CHANGED);
        filter.addAction(Intent.ACTION_TIMEZONE_CHANGED);
        filter.addAction(Intent.ACTION_DATE_CHANGED);
        registerReceiver(timeChangeReceiver, filter);
    }

    /**
     * Only timestamps go back to 0; counters, flags and the queue keep their values.
     */
    private void resetCounters() {
        lastSendTime = 0L;
        lastConnectTime = 0L;
        lastReconnectTime = 0L;
        lastStateChangeTime = 0L;
        lastNotify2Time = 0L;
        lastNotify4Time = 0L;
        lastNotify6Time = 0L;
    }

    public static int setTimeoutCount(BleComService bleComService, int bigDataTimeoutCount) {
        bleComService.bigDataTimeoutCount = bigDataTimeoutCount;
        return bigDataTimeoutCount;
    }

    public static void clearCounters(BleComService bleComService) {
        bleComService.resetCounters();
    }

    public static boolean setReconnecting(BleComService bleComService, boolean reconnecting) {
        bleComService.reconnecting = reconnecting;
        return reconnecting;
    }

    public static boolean isReconnecting(BleComService bleComService) {
        return bleComService.reconnecting;
    }

    public static int getBigDataTimeoutCount(BleComService bleComService) {
        return bleComService.bigDataTimeoutCount;
    }

    public static PriorityBlockingQueue<BleCmdTask> getTaskQueue(BleComService bleComService) {
        return bleComService.taskQueue;
    }

    public static Connection getSppConnection(BleComService bleComService) {
        return bleComService.sppConnection;
    }

    public static boolean setHighModeActive(BleComService bleComService, boolean highModeActive) {
        bleComService.highModeActive = highModeActive;
        return highModeActive;
    }

    public static void resendCommand(BleComService bleComService, BleCmdTask bleCmdTask) {
        bleComService.resendCmd(bleCmdTask);
    }

    /**
     * Post-increment: returns the count before adding one; sendBigDataCmd's timer ignores that
     * value and reads the new one through getBigDataTimeoutCount.
     */
    public static int incrementBigDataTimeout(BleComService bleComService) {
        return bleComService.bigDataTimeoutCount++;
    }

    public static boolean setBusy(BleComService bleComService, boolean busy) {
        bleComService.busy = busy;
        return busy;
    }

    public static boolean setFileTransferring(BleComService bleComService, boolean fileTransferring) {
        bleComService.fileTransferring = fileTransferring;
        return fileTransferring;
    }

    public static BleCallback getCallback(BleComService bleComService) {
        return bleComService.callback;
    }

    public static io.reactivex.disposables.Disposable resubscribeBigDataChannel(BleComService bleComService) {
        return bleComService.subscribeBigDataChannel();
    }

    public static BleComConfig getConfig(BleComService bleComService) {
        return bleComService.config;
    }

    public static boolean isHighModeActive(BleComService bleComService) {
        return bleComService.highModeActive;
    }

    public static boolean isNotifying(BleComService bleComService) {
        return bleComService.notifying;
    }

    public static int getResendCount(BleComService bleComService) {
        return bleComService.retryCount;
    }

    public static AckListener setAckListener(BleComService bleComService, AckListener ackListener) {
        bleComService.ackListener = ackListener;
        return ackListener;
    }

    public static AckListener getAckListener(BleComService bleComService) {
        return bleComService.ackListener;
    }

    public static int getReconnectBackoff(BleComService bleComService) {
        return bleComService.reconnectBackoff;
    }

    public static int incrementReconnectBackoff(BleComService bleComService) {
        return bleComService.reconnectBackoff++;
    }

    public static int setReconnectBackoff(BleComService bleComService, int reconnectBackoff) {
        bleComService.reconnectBackoff = reconnectBackoff;
        return reconnectBackoff;
    }

    public static int setSppAttempts(BleComService bleComService, int sppConnectAttempts) {
        bleComService.sppConnectAttempts = sppConnectAttempts;
        return sppConnectAttempts;
    }

    public static int getSppConnectCount(BleComService bleComService) {
        return bleComService.sppConnectCount;
    }

    public static int setReconnectCount(BleComService bleComService, int reconnectCount) {
        bleComService.reconnectCount = reconnectCount;
        return reconnectCount;
    }

    /**
     * Returns the count before adding one; ReconnectTask compares that old value with 5.
     */
    public static int incrementReconnectCount(BleComService bleComService) {
        return bleComService.reconnectCount++;
    }

    public static int getConnectAttemptCount(BleComService bleComService) {
        return bleComService.connectAttemptCount;
    }

    public static int incrementConnectAttemptCount(BleComService bleComService) {
        return bleComService.connectAttemptCount++;
    }

    public static int getSppConnectAttempts(BleComService bleComService) {
        return bleComService.sppConnectAttempts;
    }

    public static void resetState(BleComService bleComService) {
        bleComService.resetReconnectState();
    }

    public static String getMacAddress(BleComService bleComService) {
        return bleComService.macAddress;
    }

    public static void finishCommand(BleComService bleComService) {
        bleComService.finishCurrentCommand();
    }

    /**
     * Reads the live RxAndroidBle state, not the filtered connectionState field, so it can differ
     * from what callbacks last reported.
     */
    public boolean isConnected() {
        return bleDevice != null && bleDevice.getConnectionState() == RxBleConnection.RxBleConnectionState.CONNECTED;
    }

    /**
     * Used only by connectBleDevice, to drop calls while a link is still being set up.
     */
    private boolean isConnecting() {
        return bleDevice != null && bleDevice.getConnectionState() == RxBleConnection.RxBleConnectionState.CONNECTING;
    }

    /**
     * Null until connectBleDevice runs or reconnect loads the saved config.
     */
    public BleComConfig getBleComConfig() {
        return config;
    }

}
