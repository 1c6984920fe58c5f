package app.ble.sync;

import android.annotation.SuppressLint;
import android.bluetooth.BluetoothAdapter;
import android.bluetooth.BluetoothDevice;
import android.bluetooth.BluetoothGatt;
import android.bluetooth.BluetoothGattCallback;
import android.bluetooth.BluetoothGattCharacteristic;
import android.bluetooth.BluetoothGattDescriptor;
import android.bluetooth.BluetoothProfile;
import android.content.Context;
import android.os.Build;
import android.os.Handler;
import android.os.Looper;
import android.text.TextUtils;
import android.util.Log;

import com.teldazo.ble.HandlerBleDataResult;

import app.common.util.LogUtils;
import app.ble.log.Logger;
import app.ble.StoragePaths;
import app.ble.OtaUpdater;
import app.ble.util.ByteUtils;
import app.ble.model.BleDevice;
import app.ble.sync.gatt.GattHelper;
import app.ble.sync.callback.BleConnectListener;
import app.ble.sync.callback.BleResultCallback;
import app.ble.sync.callback.LiveBleCallback;
import app.ble.sync.callback.LogBleCallback;
import app.ble.gatt.WatchManager;
import app.ble.queue.TaskScheduler;
import app.ble.task.PlateEntity;
import app.device.util.CommonUtils;

import java.lang.ref.WeakReference;
import java.util.ArrayList;
import java.util.LinkedList;
import java.util.UUID;
import java.util.concurrent.CopyOnWriteArrayList;

public class BleGattManager {

    public static final Object globalLock = new Object();

    public static BleGattManager instance = null;
    /**
     * Reply timeout in milliseconds, used when a partial reply or a busy channel restarts the
     * timer.
     */
    public static int MESSAGE_TIMEOUT = 5000;

    static {
        UUID.fromString("00001530-1212-efde-1523-785feabcd123");
    }

    public static BleResultCallback defaultCallback;
    public static Handler mainHandler;
    public Context context;
    public BluetoothAdapter bluetoothAdapter;
    public String deviceAddress;
    public WriteRequest lastRequest;
    public boolean receiving;
    public WriteRequest currentRequest;
    public BluetoothGattCharacteristic writeCharacteristic;
    public BluetoothGatt gatt;
    // 0 未连接，1 连接中，2 已连接
    public int connectionState = 0;
    public BleDevice currentDevice;
    public boolean operationInProgress;//传输是否忙碌(阻塞中)
    public boolean resolverEnabled = true;
    public BleScanner stateManager = BleScanner.getInstance();
    public boolean servicesDiscoveryStarted;
    public boolean channelBusy = false;//通道忙碌，不允许发送
    public long connectStartTime;  //用于计算蓝牙连接耗时

    public GattCallback gattCallback = new GattCallback();// 蓝牙连接回调
    public DeviceConnector reconnectHelper = new DeviceConnector();// 重连辅助类

    // 重新开启服务发现
    public final Runnable discoverServicesTask = new Runnable() {
        @Override
        public void run() {
            servicesDiscoveryStarted = gatt.discoverServices();
            if (!servicesDiscoveryStarted) {
                retryConnect(BleGattManager.this);
            }
        }
    };


    public CallbackNotifier responseHandler = new CallbackNotifier();
    public boolean delaySend = false;
    public Runnable timeoutTask = new Runnable() {
        @Override
        public void run() {
            synchronized (BleGattManager.this) {
            CallbackNotifier notifier = responseHandler;
            LinkedList<WriteRequest> queue = sendQueue;
            if (notifier == null) throw null;
            WriteRequest nextObj = queue.poll();
            if (nextObj != null) {
                Logger.i("没收到手环回复.." + ByteUtils.toHexString(nextObj.value));
                if (nextObj.callback != null && nextObj.flag != 2) {
                    HandlerBleDataResult result = new HandlerBleDataResult();
                    result.send = nextObj.value;
                    result.data = "没收到手环回复了";
                    Logger.d("timeOutCallback回调，code=-1,result=" + result.toString(), StoragePaths.bleDir);
                    BleResultCallback callback = nextObj.callback;
                    if (callback != null) {
                        LogUtils.runOnMain(() -> CallbackNotifier.notifyResultWithCode(callback, -1, result));
                    }
                    if (defaultCallback != null) {
                        defaultCallback.onResult(-1, result);
                    }
                }
            }
            operationInProgress = false;
            channelBusy = false;
            processQueue();
            }
        }
    };
    public int connectRetryCount = 0; // 服务发现重试次数
    public Runnable resendTask = new Runnable() {
        @Override
        public void run() {
            WriteRequest request = lastRequest;
            if (request != null) {
                BluetoothGattCharacteristic c = request.characteristic;
                // The shared characteristic may hold newer bytes by now, so the retried value is
                // copied onto it again. A second failure is not retried; the reply timer then
                // frees the queue.
                c.setValue(request.value);
                channelBusy = true;
                boolean result = writeToGatt(c);
                Logger.d("数据重新发送结果:" + result + ",发送数据:" + ByteUtils.toHexString(lastRequest.value)
                        + ",sendQueue.size:" + sendQueue.size(), StoragePaths.bleDir);
                MainThreadPoster.mainHandler.removeCallbacks(timeoutTask);
                if (result && (request.flag == 8 || request.flag == 9 || request.flag == 10)) {
                    operationInProgress = false;
                } else {
                    MainThreadPoster.INSTANCE.postDelayed(timeoutTask, request.timeout * 1000);
                }
            } else {
                Logger.d("发送lastRequest为空", StoragePaths.bleDir);
            }
        }
    };
    public Runnable resetTask = new Runnable() {
        @Override
        public void run() {
            operationInProgress = false;
            channelBusy = false;
            processQueue();
        }
    };
    public CopyOnWriteArrayList<BleConnectListener> bleListeners = new CopyOnWriteArrayList<>();
    public final LinkedList<WriteRequest> taskQueue = new LinkedList<WriteRequest>();
    public LinkedList<WriteRequest> sendQueue = new LinkedList<WriteRequest>();
    public LinkedList<WriteRequest> retryQueue = new LinkedList<WriteRequest>();


    /**
     * Every construction replaces the shared static mainHandler.
     */
    public BleGattManager() {
        mainHandler = new Handler(Looper.getMainLooper());
    }

    /**
     * Lazily creates the one shared instance. It is synchronized so concurrent first calls get the
     * same object.
     */
    public static synchronized BleGattManager getInstance() {
        if (instance == null) {
            instance = new BleGattManager();
        }
        return instance;
    }

    /**
     * Turning reconnection off also cancels any pending attempt and stops its scan.
     */
    public void setReconnectEnabled(boolean enabled) {
        DeviceConnector connector = reconnectHelper;
        connector.autoReconnect = enabled;
        if (!enabled) {
            Logger.d("取消重连:", StoragePaths.logDir);
            connector.cancel();
            BleScanner.getInstance().removeListener(connector.scanCallback);
            BleScanner.getInstance().setScanning(false);
        }
    }

    // 清空所有队列
    public void clearQueues() {
        taskQueue.clear();
        sendQueue.clear();
        retryQueue.clear();
        operationInProgress = false;
        channelBusy = false;
        MainThreadPoster.mainHandler.removeCallbacks(timeoutTask);
    }

    // 关闭蓝牙资源
    public void close() {
        Logger.i("关闭蓝牙资源");
        connectionState = 0;
        clearQueues();
        writeCharacteristic = null;
        connectRetryCount = 0;
        operationInProgress = false;
        channelBusy = false;
        // gatt is closed and cleared under globalLock so that connect() cannot replace it halfway.
        synchronized (globalLock) {
            if (gatt != null) {
                try {
                    gatt.close();
                } catch (Exception e) {
                    Logger.i(e.getMessage());
                }
                LogUtils.closeGatt(gatt);
                gatt = null;
            }
        }

    }

    public void disconnect() {
        clearQueues();
        if (gatt != null) {
            LogUtils.closeGatt(gatt);
            if (gatt != null) {
                gatt.disconnect();
                cleanupConnection();
            }
            // On this device model the GATT is also closed at once and cleanup runs a second time,
            // so listeners receive onDisconnected twice.
            if (Build.BRAND.equalsIgnoreCase("Honor") && Build.MODEL.equalsIgnoreCase("CHM-TL00")) {
                close();
                cleanupConnection();
            }
        }
    }

    public boolean isConnected() {
        // Only state 2 counts; state 1 (connecting) does not.
        return connectionState == 2;
    }

    // 通知所有监听器重置状态
    public void notifyAllListeners() {
        for (BleConnectListener listener : bleListeners) {
            listener.onReset();
        }
    }


    // 队列处理
    public final synchronized boolean processQueue() {
        Logger.i("...mOperationInProgress:" + operationInProgress + ",发送队列size:" + taskQueue.size() + ",sendQueue:" + sendQueue.size() + "，isBusy：" + channelBusy);
        if (operationInProgress) {
            return false;
        }

        // A busy channel is forced free by resetTask after 20 ms, even if no onCharacteristicWrite
        // arrives. The reply timer is restarted with MESSAGE_TIMEOUT first.
        if (channelBusy) {
            Logger.i("发送通道被占用，等待重新发送");
            resetTimeout();
            MainThreadPoster.INSTANCE.postDelayed(resetTask, 20);
            return false;
        }

        if (taskQueue.isEmpty()) {
            Logger.i("mTaskQueue队列为空");
            return false;
        }

        WriteRequest request = taskQueue.poll();
        if (request == null) {
            Logger.i("request is null");
            return false;
        }
        //有新任务要发送
        operationInProgress = true;
        BluetoothGattCharacteristic c = request.characteristic;
        // All requests share one characteristic object, so its value must be set from the request
        // immediately before each write.
        c.setValue(request.value);
        boolean result;
        if (request.flag == 5) {
            OtaUpdater.upgrading = true;
        }
        // Only one request ever waits for a reply. Starting a new write discards any earlier
        // unanswered request without calling its callback or the timeout path.
        sendQueue.clear();
        // Requests with no callback, or with flag 2, 6, 8, 9 or 10, are never matched against
        // replies and never reach timeoutTask.
        if (request.callback != null && request.flag != 6 &&
                request.flag != 8 &&
                request.flag != 2
                && request.flag != 10 && request.flag != 9) {
            sendQueue.add(request);
        }
        currentRequest = request;
        channelBusy = true;
        result = writeToGatt(c);
        Logger.d("result:" + result + "发送数据:" + ByteUtils.toHexString(request.value) + ",sendQueue.size:" + sendQueue.size(), StoragePaths.bleDir);
        if (!result) {
            // A rejected write is retried after 100 ms. operationInProgress stays true meanwhile,
            // so no other request can slip in. Flag 6 is not rescheduled here.
            if (request.flag != 6) {
                lastRequest = request;
                operationInProgress = true;
                Logger.d("发送失败，重新发送", "");
                MainThreadPoster.INSTANCE.postDelayed(resendTask, 100);
            }
            return false;
        }
        // Flag 11 reports success (code 0, null result) as soon as the write is accepted. It
        // releases the queue 100 ms later without waiting for a reply.
        if (request.flag == 11) {
            if (request.callback != null) {
                request.callback.onResult(0, null);
            }
            mainHandler.postDelayed(new Runnable() {
                @Override
                public void run() {
                    operationInProgress = false;
                    processQueue();

                }
            }, 100);

            return true;
        } else {
            // Flags 6, 8, 9 and 10 free the queue as soon as the write is accepted and get no
            // reply timer. For 6 and 8 the callback comes from onCharacteristicWrite.
            if (currentRequest.flag == 6 ||
                    currentRequest.flag == 8 ||
                    currentRequest.flag == 9 ||
                    currentRequest.flag == 10) {
                operationInProgress = false;
            } else {
                MainThreadPoster.mainHandler.removeCallbacks(timeoutTask);
                // timeout is in seconds, so the value 5 from sendData gives a 5000 ms timer. The
                // previous timer is removed first, so only one is ever pending.
                MainThreadPoster.INSTANCE.postDelayed(timeoutTask, currentRequest.timeout * 1000);
            }
            return true;
        }

    }

    /**
     * Restarts the reply timer at MESSAGE_TIMEOUT milliseconds.
     */
    public void resetTimeout() {
        Logger.d("resetTimeout..", StoragePaths.bleDir);
        MainThreadPoster.mainHandler.removeCallbacks(timeoutTask);
        MainThreadPoster.INSTANCE.postDelayed(timeoutTask, MESSAGE_TIMEOUT);
    }

    // 连接到设备
    @SuppressLint("MissingPermission")
    public boolean connect(BleDevice device) {
        // The state drops to 0 before the reconnect check, so a refused attempt leaves the session
        // reported as not connected.
        connectionState = 0;
        if (!reconnectHelper.canReconnect(device)) return false;

        // 获取远程设备
        BluetoothDevice remoteDevice = bluetoothAdapter.getRemoteDevice(device.mDeviceAddress);
        if (remoteDevice == null) {
            Logger.i("获取的远程设备不存在,不连接......");
            return false;
        }

        // 清理现有连接
        synchronized (globalLock) {
            if (gatt != null) {
                gatt.close();
                gatt = null;
                try {
                    Thread.sleep(200); // 等待资源释放
                } catch (InterruptedException e) {
                    e.printStackTrace();
                }
            }
        }

        // 设置连接状态
        currentDevice = device;
        String address = device.mDeviceAddress;
        Logger.i("设备未被连接,正在连接中..." + address);
        deviceAddress = address;
        connectStartTime = System.currentTimeMillis();
        connectionState = 1;

        // 通知监听器
        mainHandler.post(() -> {
            for (BleConnectListener listener : bleListeners) {
                // Listeners receive the current address from LogUtils when it is non-empty,
                // otherwise the address being connected.
                listener.onConnecting(TextUtils.isEmpty(LogUtils.getCurrentAddress()) ? deviceAddress : LogUtils.getCurrentAddress());
            }
        });

        // 连接GATT
        Logger.i("connectGatt......");
        // autoConnect is false, so this is one direct attempt. Its outcome arrives in
        // gattCallback.
        gatt = remoteDevice.connectGatt(context, false, gattCallback);
        return true;
    }

    /** Tells the listeners that reconnecting gave up. */
    public void handleConnectTimeout() {
        for (BleConnectListener listener : bleListeners) {
            listener.onConnectTimeout();
        }
    }

    // 重试连接
    public static void retryConnect(BleGattManager session) {
        session.connectRetryCount++;
        Logger.i("开启服务失败，次数 = " + session.connectRetryCount);
        session.disconnect();
    }

    // 发送数据
    public synchronized void write(byte[] data, BleResultCallback callback) {
        writeWithType(0, data, callback);
    }

    public synchronized void writeWithType(int dataOperation, byte[] data, BleResultCallback callback) {
        sendData(dataOperation, data, 5, callback);
    }

    // 添加写请求
    public final synchronized void addWriteRequest(int dataOperation, int timeout, BluetoothGattCharacteristic c, byte[] data, BleResultCallback callback) {
        // The newest LogBleCallback and LiveBleCallback are held weakly for streamed 139 and 135
        // frames. Once they are collected, those frames reach nobody.
        CallbackNotifier x = responseHandler;
        if (x == null) throw null;
        if (callback instanceof LogBleCallback) {
            x.listenerRef = new WeakReference<>((LogBleCallback) callback);
        }
        if (callback instanceof LiveBleCallback) {
            x.handlerRef = new WeakReference<>((LiveBleCallback) callback);
        }
        if (c != null && (c.getProperties() | BluetoothGattCharacteristic.PROPERTY_WRITE) > 0) {
            enqueue(new WriteRequest(c, data, callback, dataOperation, timeout));
        } else if (c != null) {
            Logger.i("发送数据失败 , c.getProperties():" + c.getProperties());
        } else {
            Logger.i("发送数据失败 , c is null");
        }
    }

    // 加入请求队列
    public final synchronized void enqueue(WriteRequest request) {
        if (request == null) {
            return;
        }
        delaySend = false;
        boolean isLiveCallback = request.callback instanceof LiveBleCallback;
        Logger.i("enqueue，mTaskQueue.add,request:" + request + ",size:" + taskQueue.size());
        if (!taskQueue.contains(request)) {
            taskQueue.add(request);
        } else {
            Logger.i(" has contains,request:" + request + ",size:" + taskQueue.size());
        }
        processQueue();
        int len = taskQueue.size();
    }

    // 将数据写入GATT特征值
    public final boolean writeToGatt(BluetoothGattCharacteristic c) {
        boolean result = false;
        if (c == null) {
            Logger.i("internalWriteCharacteristic....characteristic is null");
            return false;
        }
        if (gatt == null) {
            Logger.i("internalWriteCharacteristic....mBluetoothGatt is null");
            return false;
        }
        c.setWriteType(c.getWriteType());
        try {
            result = gatt.writeCharacteristic(c);
        } catch (Exception ex) {
            ex.printStackTrace();
            Logger.i("writeCharacteristic 发送异常...." + ex.toString());
            connectionState = 0;
        }
        return result;
    }

    // 连接成功，通知监听器
    public static void onConnected(BleGattManager session, BluetoothGatt gatt) {
        Logger.i("蓝牙连接成功，总用时 = " + (System.currentTimeMillis() - session.connectStartTime) / 1000L);
        // The state becomes 2 immediately; listeners are notified later on the main thread.
        session.connectionState = 2;
        mainHandler.post(() -> session.notifyConnected(gatt));
    }

    public void notifyConnected(BluetoothGatt gatt) {
        for (BleConnectListener listener : bleListeners) {
            Logger.d(listener == null ? "null" : listener.toString(), StoragePaths.logDir);
            if (listener != null) {
                listener.onConnected(gatt);
            }
        }
    }

    public void cleanupConnection() {
        Logger.i("蓝牙断开连接......");
        //连接异常，清理任务，回调
        WatchManager watchManager = WatchManager.getInstance();

        if (watchManager == null) throw null;
        // The watch manager's static instance is reset and its listeners detached, so none of them
        // hear more from this connection.
        WatchManager.INSTANCE = null;
        watchManager.listener = null;
        watchManager.connectionCallback = null;
        watchManager.plateListener = null;
        // All pending work on the shared mainHandler is cleared first, including the delayed
        // onConnected and the discovery retry. Nothing from the dead connection runs after the
        // disconnect notice.
        mainHandler.removeCallbacksAndMessages(null);
        connectionState = 0;
        channelBusy = false;
        clearQueues();
        writeCharacteristic = null;

        // 通知监听器
        mainHandler.post(() -> {
            for (BleConnectListener listener : bleListeners) {
                Logger.d(listener == null ? "null" : listener.toString(),StoragePaths.logDir);
                if (listener != null) {
                    listener.onDisconnected(TextUtils.isEmpty(LogUtils.getCurrentAddress()) ? deviceAddress : LogUtils.getCurrentAddress());
                }
            }
        });
    }

    // 主要的发送数据方法
    public synchronized void sendData(int dataOperation, byte[] data, int timeout, BleResultCallback callback) {

        // Each check reports through notifyError and returns without queueing. The characteristic
        // is looked up once and cached until cleanup clears it.
        if (!isConnected()) {
            Logger.e("设备未连接....");
            responseHandler.notifyError("device not connected", callback);
            return;
        }
        if (gatt == null) {
            Logger.e("mBluetoothGatt is null!");
            responseHandler.notifyError("mBluetoothGatt is null", callback);
            return;
        }

        // 查找写入特征值
        if (writeCharacteristic == null) {
            writeCharacteristic = GattHelper.findCharacteristic(gatt, GattHelper.SERVICE_UUID, GattHelper.CHARACTERISTIC_UUID);
            if (writeCharacteristic == null) {
                responseHandler.notifyError("mWriteNormalGattCharacteristic is null", callback);
                return;
            }
        }
        // During OTA only dataOperation 0 requests are refused; other requests are still queued.
        if (OtaUpdater.upgrading) {
            if (dataOperation == 0) {
                Logger.d("is ota", StoragePaths.logDir);
                responseHandler.notifyError("is Ota", callback);
                return;
            }
        }
        addWriteRequest(dataOperation, timeout, writeCharacteristic, data, callback);
    }

    // GATT 回调处理
    public class GattCallback extends BluetoothGattCallback {

        // 连接状态改变回调
        @Override
        public void onConnectionStateChange(BluetoothGatt gatt, int status, int newState) {
            Logger.i("onConnectionStateChange , [status = " + status + ", newState = " + newState + ",isResolverState = " + resolverEnabled + "]" + toString());
            // With resolverEnabled off, connection and discovery events are ignored completely, so
            // no cleanup happens either.
            if (!resolverEnabled) {
                return;
            }

            // 处理连接状态
            if (status == BluetoothGatt.GATT_SUCCESS) {
                switch (newState) {
                    case BluetoothProfile.STATE_CONNECTED:
                        // 记录连接成功耗时
                        Logger.i("蓝牙连接成功处理 ====> 从连接开始到连上蓝牙总用时 = " + ((System.currentTimeMillis() - connectStartTime) / 1000));

                        // 清理任务并建立连接
                        mainHandler.removeCallbacksAndMessages(null);
                        connectRetryCount = 0;
                        BleScanner.getInstance().removeListener(reconnectHelper.scanCallback);

                        // 开启服务发现
                        BluetoothGatt currentGatt = BleGattManager.this.gatt;
                        if (currentGatt != null) {
                            servicesDiscoveryStarted = currentGatt.discoverServices();
                            if (!servicesDiscoveryStarted) {
                                Logger.i("开启通知服务失败，则再去尝试1次");
                                // Discovery is retried once after 200 ms. If that also fails,
                                // retryConnect disconnects.
                                mainHandler.postDelayed(discoverServicesTask, 200);
                            }
                        }
                        break;

                    case BluetoothProfile.STATE_DISCONNECTED:
                        // 清理连接
                        cleanupConnection();
                        break;
                }
            } else {
                // 连接出错，清理连接
                cleanupConnection();
            }
        }

        // 服务发现回调
        @Override
        public void onServicesDiscovered(BluetoothGatt gatt, int status) {
            Logger.i("onServicesDiscovered , [status = " + status + ",isResolverState = " + resolverEnabled + "]");
            if (!resolverEnabled) {
                return;
            }

            if (status == BluetoothGatt.GATT_SUCCESS) {
                Logger.i("开启服务成功");
                connectRetryCount = 0;
                UUID c = GattHelper.CHARACTERISTIC_UUID;
                // 启用 Gatt 特征值通知
                if (gatt != null) {
                    BluetoothGattCharacteristic gattCharacteristic = GattHelper.findCharacteristic(gatt, GattHelper.SERVICE_UUID, c);
                    if (gattCharacteristic != null && (gattCharacteristic.getProperties() | BluetoothGattCharacteristic.PROPERTY_NOTIFY) > 0) {
                        boolean enabled = gatt.setCharacteristicNotification(gattCharacteristic, true);
                        String logStr = "uuid:" + c + ",enable:true,setCharacteristicNotification:" + enabled;
                        if (enabled && c.equals(gattCharacteristic.getUuid())) {
                            BluetoothGattDescriptor clientConfig = gattCharacteristic.getDescriptor(GattHelper.DESCRIPTOR_UUID);
                            clientConfig.setValue(BluetoothGattDescriptor.ENABLE_NOTIFICATION_VALUE);
                            gatt.writeDescriptor(clientConfig);
                        }
                    }
                }
                // 延迟启用通知服务
                new Handler(Looper.getMainLooper()).postDelayed(new EnableNotifyTask(BleGattManager.this), 2000);
            } else {
                // 服务发现失败，重试连接
                retryConnect(BleGattManager.this);
            }
        }

        // 描述符写入回调
        @Override
        public void onDescriptorWrite(BluetoothGatt gatt, BluetoothGattDescriptor descriptor, int status) {
            Logger.i("onDescriptorWrite ,status: " + status + " , isResolverState = " + resolverEnabled);
            // Whatever the descriptor write status, the session is marked connected and the queue
            // is started 1 s later. Until then isConnected() is false and sendData rejects every
            // request.
            mainHandler.postDelayed(new Runnable() {
                @Override
                public void run() {
                    onConnected(BleGattManager.this, gatt);
                    operationInProgress = false;
                    processQueue();
                }


            }, 1000);
        }

        // 特征变化回调 - 处理从手环收到的数据
        @Override
        public void onCharacteristicChanged(BluetoothGatt gatt, BluetoothGattCharacteristic characteristic) {
            // 表盘数据接收
            if (receiving) {
                WatchManager watchManager = WatchManager.getInstance();
                byte[] value = characteristic.getValue();
                if (value != null && value.length > 2) {
                    try {
                        watchManager.handler.removeCallbacks(watchManager.timeoutTask);
                        // Frames starting with 31 bypass the watch-face and 0xBC handling below,
                        // but still go through reply matching.
                        if (value[0] != 31) {
                            if ((value[0] & 0xff) == 188 && value[1] == 53) {
                                int low = value[2] & 0xff;
                                // The total payload length is little-endian in bytes 2 and 3, so
                                // 0x10, 0x02 gives 0x0210 = 528. The short cast turns lengths of
                                // 0x8000 and above negative, so they fail the total > 0 test.
                                short total = (short) ((value[3] & 0xff) << 8 | low);
                                watchManager.totalCount = total;
                                // The 6-byte header must be present and the payload in this first
                                // frame must fit the announced total; otherwise the frame is
                                // ignored.
                                if (total > 0 && value.length >= 6 && value.length - 6 <= total) {
                                    int received = watchManager.receivedCount = value.length - 6;
                                    // Each header frame allocates a fresh buffer, discarding any
                                    // earlier partial transfer.
                                    System.arraycopy(value, 6, watchManager.plateData = new byte[total], 0, received);
                                    watchManager.plateReceivedFinished = watchManager.receivedCount >= watchManager.totalCount;
                                    Log.e("QcWatchManager",
                                            "onReceivedData.. mTotalCount: " + watchManager.totalCount + ", mReceivedCount: " + watchManager.receivedCount
                                            + ", mPlateReceivedFinished: " + watchManager.plateReceivedFinished);
                                    if (watchManager.plateReceivedFinished) {
                                        Log.e("QcWatchManager", "onReceiver All data1 data: " + CommonUtils.bytesToHex(watchManager.plateData));
                                        // A payload of two bytes or fewer is reported as an empty
                                        // list instead of being parsed.
                                        if (watchManager.plateData.length > 2) {
                                            Log.e("QcWatchManager", "mCallback: ============");
                                            if (watchManager.plateListener != null) {
                                                watchManager.plateListener.onPlateList(CommonUtils.parseTlvList(watchManager.plateData));
                                            }
                                        } else {
                                            ArrayList<PlateEntity> list = new ArrayList<>();
                                            if (watchManager.plateListener != null) {
                                                watchManager.plateListener.onPlateList(list);
                                            }
                                        }
                                    }
                                }
                            } else if (!watchManager.plateReceivedFinished) {
                                try {
                                    // Continuation frames are copied whole at receivedCount. A
                                    // frame that would overflow the buffer, or that arrives before
                                    // any header, throws inside this try and is dropped without
                                    // moving receivedCount.
                                    System.arraycopy(value, 0, watchManager.plateData, watchManager.receivedCount, value.length);
                                    boolean finished;
                                    if ((watchManager.receivedCount += value.length) >= watchManager.totalCount) {
                                        finished = true;
                                    } else {
                                        finished = false;
                                    }
                                    watchManager.plateReceivedFinished = finished;
                                    if (finished) {
                                        Log.e("QcWatchManager", "onReceiver All data2 data: " + CommonUtils.bytesToHex(watchManager.plateData));
                                        if (watchManager.plateData.length > 2) {
                                            if (watchManager.plateListener != null) {
                                                watchManager.plateListener.onPlateList(CommonUtils.parseTlvList(watchManager.plateData));
                                            }
                                        } else if (watchManager.plateListener != null) {
                                            ArrayList<PlateEntity> list = new ArrayList<>();
                                            watchManager.plateListener.onPlateList(list);
                                        }
                                    }
                                } catch (Exception e) {
                                    e.printStackTrace();
                                }
                            } else if ((value[0] & 0xff) == 188) {
                                if (value[1] != 54 && value[1] != 55 && value[1] != 56 && value[1] != 57) {
                                    if (value[1] == 1 || value[1] == 2 || value[1] == 3 || value[1] == 4
                                            || value[1] == 5 || value[1] == 49 || value[1] == 50 || value[1] == 51) {
                                        // A 7-byte frame with a positive last byte aborts the
                                        // whole transfer: the scheduler queue is cleared and error
                                        // 1004 is reported.
                                        if (value.length == 7 && value[6] > 0) {
                                            TaskScheduler.getInstance().taskQueue.clear();
                                            if (watchManager.listener != null) {
                                                watchManager.listener.onError(1004);
                                            }
                                        } else {
                                            TaskScheduler.getInstance().notifyWaiters();
                                            int progress = ++watchManager.progressCount * 100 / 0;
                                            if (progress >= 100 || value[1] == 4 || value[1] == 5) {
                                                progress = 100;
                                            }
                                            if (watchManager.listener != null) {
                                                watchManager.listener.onProgress(progress);
                                            }
                                            if (progress == 100 && watchManager.listener != null) {
                                                watchManager.listener.onComplete();
                                            }
                                        }
                                    }
                                } else {
                                    // Sub-commands 54 to 57 each advance TaskScheduler. For 57, a
                                    // 7-byte frame with a positive last byte clears the scheduler
                                    // queue and reports failure; otherwise it reports success.
                                    // Sub-commands 54 to 56 only count progress.
                                    TaskScheduler.getInstance().notifyWaiters();
                                    if (value[1] == 57) {
                                        if (value.length == 7 && value[6] > 0) {
                                            TaskScheduler.getInstance().taskQueue.clear();
                                            if (watchManager.connectionCallback != null) {
                                                watchManager.connectionCallback.onFailed();
                                            }
                                        } else if (watchManager.connectionCallback != null) {
                                            watchManager.connectionCallback.onSuccess();
                                        }
                                    } else {
                                        watchManager.progressCount++;
                                    }
                                }
                            }
                        }
                    } catch (Exception e) {
                        e.printStackTrace();
                    }
                }
            }

            // 处理完成后是否继续发送下一条
            boolean sendNext = true;
            byte[] data = characteristic.getValue();
            // rev has the same length as the received value, and is empty when getValue returned
            // null; the length checks below cover both cases.
            byte[] rev = new byte[data != null ? data.length : 0];
            if (data != null) {
                if (data.length >= rev.length) {
                    System.arraycopy(data, 0, rev, 0, rev.length);
                } else {
                    System.arraycopy(data, 0, rev, 0, data.length);
                }
            }
            Logger.d("接收到手环数据==" + ByteUtils.toHexString(rev), StoragePaths.bleDir);
            if (rev.length > 4) {
                Logger.d("数据长度" + (rev[4] & 0xff), StoragePaths.bleDir);
            }
            // 处理收到的数据
            synchronized (BleGattManager.this) {
            CallbackNotifier handler = responseHandler;
            LinkedList<WriteRequest> sendQueue = BleGattManager.this.sendQueue;
            if (handler == null) throw null;
            // 判断是否为OTA升级期间
            if (OtaUpdater.upgrading && (rev.length < 2 || rev[1] != 0xa)) {
                Logger.d("升级数据", StoragePaths.bleDir);
                // OTA升级数据
            } else {
                HandlerBleDataResult result;
                // 是否继续按 hasNext 处理回复
                boolean checkHasNext = true;
                try {
                    // 尝试解析数据
                    result = handler.manager.parse(rev);
                    result.recevied = rev;

                    // 如果不是设备发送的数据
                    if (!result.isSendByDevice) {
                        Logger.d("设备主动发送过来的", StoragePaths.bleDir);
                        sendNext = false;
                        checkHasNext = false;

                        // 实时log数据
                    } else if (result.responseType == 139) {
                        WeakReference<BleResultCallback> listenerRef = handler.listenerRef;
                        if (listenerRef != null && listenerRef.get() != null) {
                            handler.notifyResult(handler.listenerRef.get(), result);
                        }
                        Logger.d("实时log 数据", StoragePaths.bleDir);
                        BleGattManager deviceManager = BleGattManager.getInstance();
                        if (deviceManager.taskQueue.isEmpty()) {
                            Logger.d("清除队列数据", StoragePaths.bleDir);
                            deviceManager.sendQueue.clear();
                        }
                        checkHasNext = false;
                        // 实时数据
                    } else if (result.responseType == 135) {
                        Logger.d("实时数据," + handler.finished + ",liveState:" + handler.retryCount, StoragePaths.bleDir);
                        WriteRequest poll = sendQueue.peekFirst();
                        // The byte is promoted with sign extension, so comparing with 0xffffff87
                        // is true exactly when the byte is 0x87. Only a head request with second
                        // byte 0x04 and third byte 0x87 is consumed here.
                        if (poll != null && poll.value[1] == 0x04 && poll.value[2] == 0xffffff87) {
                            poll = sendQueue.poll();
                            handler.buffer = poll.value;
                            // Byte 7 of the consumed request sets the live state. A value of 0
                            // sets finished and, on the first such request, sets retryCount to 1.
                            // A value of 1 clears finished. Other values leave both unchanged.
                            if (poll.value[7] == 0x0) {
                                if (!handler.finished) {
                                    handler.retryCount = 1;
                                }
                                handler.finished = true;
                            } else if (poll.value[7] == 0x1) {
                                handler.finished = false;
                            }
                        }
                        result.send = handler.buffer;
                        WeakReference<LiveBleCallback> handlerRef = handler.handlerRef;
                        if (handlerRef != null && handlerRef.get() != null) {
                            handler.notifyResult(handler.handlerRef.get(), result);
                        }
                        BleGattManager deviceManager = BleGattManager.getInstance();
                        if (deviceManager.taskQueue.isEmpty()) {
                            Logger.d("清除队列数据", StoragePaths.bleDir);
                            deviceManager.sendQueue.clear();
                        }
                        // After live data the queue advances only while retryCount is 1 and the
                        // consumed request carried a LiveBleCallback. Otherwise the channel stays
                        // blocked until the timeout fires.
                        if (handler.retryCount == 1 && poll != null && poll.callback instanceof LiveBleCallback) {
                            Logger.d("callback is LiveBleCallback" + handler.retryCount, StoragePaths.bleDir);
                        } else {
                            sendNext = false;
                        }
                        checkHasNext = false;
                    } else {
                        // 普通数据处理
                        handler.finished = false;
                        handler.retryCount = 0;
                    }

                } catch (Exception e) {
                    e.printStackTrace();
                    result = new HandlerBleDataResult();
                    result.data = e;
                }

                if (checkHasNext) {
                    if (!result.hasNext) {

                        if (!sendQueue.isEmpty()) {
                            Logger.d("from sendRequset.." + sendQueue.size(), StoragePaths.bleDir);
                            WriteRequest template = sendQueue.getFirst();
                            handler.owner = template;
                            boolean matched = true;
                            if (template != null) {
                                byte[] sent = template.value;
                                if (sent != null && sent.length > 3 && rev.length > 3) {
                                    // A reply belongs to the head request when its third byte
                                    // equals the request's third byte with the top bit set. A
                                    // request with byte 0x15 expects 0x95. If either frame has 3
                                    // bytes or fewer, the check is skipped and the reply counts as
                                    // a match.
                                    byte expected = (byte) ((sent[2] & 0xff) | 0x80);
                                    byte received = (byte) (rev[2] & 0xff);
                                    Logger.d(",send:" + Integer.toHexString(expected) + ",rev:" + Integer.toHexString(received), StoragePaths.bleDir);
                                    // On a mismatch the head request stays in sendQueue. sendNext
                                    // is still true, so the next write goes out, and processQueue
                                    // clears sendQueue, which drops that request without a
                                    // callback.
                                    if (expected != received) {
                                        Logger.d("发送和回复不一致，不处理", StoragePaths.bleDir);
                                        matched = false;
                                    }
                                }
                            }
                            if (matched) {
                                WriteRequest request = sendQueue.poll();
                                handler.owner = request;
                                if (request != null) {
                                    result.send = request.value;
                                    handler.notifyResult(request.callback, result);
                                } else {
                                    Logger.d(request == null ? "request is null" : request.toString(), StoragePaths.bleDir);
                                }
                            }
                        }
                    } else {
                        //等待最后一个包返回数据
                        Logger.d("等待手环返回数据..", StoragePaths.bleDir);
                        BleGattManager deviceManager = BleGattManager.getInstance();
                        deviceManager.resetTimeout();
                        // While a multi-part reply is in progress, each frame restarts the
                        // MESSAGE_TIMEOUT timer. A 0x55 0x04 0x81 frame drops the waiting request
                        // without a callback and lets the queue move on. Any other partial frame
                        // keeps the channel blocked.
                        if (rev.length > 2 && rev[0] == 0x55 && rev[1] == 0x04 && rev[2] == 0xffffff81) {
                            Logger.d("移除获取帧的回调..", StoragePaths.bleDir);
                            sendQueue.poll();
                        } else {
                            Logger.d("false...");
                            sendNext = false;
                        }
                    }
                }
            }
            // Releasing the block and cancelling the timer before processQueue lets the next
            // queued request go out now.
            if (sendNext) {
                Logger.i("发送消息成功 ,isDelaySend:" + delaySend + ", 还有[" + taskQueue.size() + "]条消息未发送");
                operationInProgress = false;
                MainThreadPoster.mainHandler.removeCallbacks(timeoutTask);
                processQueue();
            }
            }
        }

        @Override
        public void onCharacteristicWrite(BluetoothGatt gatt, BluetoothGattCharacteristic characteristic, int status) {
            String data = ByteUtils.toHexString(characteristic.getValue());
            channelBusy = false;
            WriteRequest req = currentRequest;
            // Every write acknowledgement frees the channel, but only flag 6 and 8 requests are
            // completed here, with a null result. The status is ignored.
            if (req == null || !(req.flag == 6 || req.flag == 8)) {
                return;
            }
            operationInProgress = false;
            Logger.d("onCharacteristicWrite..", StoragePaths.logDir);
            WriteRequest request = currentRequest;
            if (request != null && request.callback != null) {
                LogUtils.runOnMain(new CallbackTask(BleGattManager.this, request, null));
            }
            processQueue();
        }
    }
}
