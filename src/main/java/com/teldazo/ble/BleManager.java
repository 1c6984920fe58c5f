/*
 * Keeps one BLE GATT connection to one device and sends commands to it one at a time. connect
 * opens the link, then GattCallback discovers services, picks the command and data
 * characteristics, and enables their notifications one descriptor write at a time. It then either
 * requests an MTU, when the data service exists, or waits two seconds, before marking the link
 * connected and notifying ConnectionListeners through the main-looper handler. Commands go into
 * taskQueue through send, sendWithType or sendWithTimeout, and sendNextRequest writes them one by
 * one; a request that expects a reply waits in sendQueue until a notification matches it or its
 * timeout fires. The flags operationInProgress, writeBusy and needWait are shared by the send
 * path, the GATT callbacks and the timeout runnables, and disconnect or release reset them; init
 * must run before connect so that the context and adapter are set.
 */
package com.teldazo.ble;

import android.annotation.SuppressLint;
import android.bluetooth.BluetoothAdapter;
import android.bluetooth.BluetoothDevice;
import android.bluetooth.BluetoothGatt;
import android.bluetooth.BluetoothGattCallback;
import android.bluetooth.BluetoothGattCharacteristic;
import android.bluetooth.BluetoothGattDescriptor;
import android.bluetooth.BluetoothGattService;
import android.bluetooth.BluetoothProfile;
import android.content.Context;
import android.os.Handler;
import android.os.Looper;
import android.text.TextUtils;
import android.util.Log;

import androidx.annotation.RequiresApi;

import com.teldazo.BluethoothBrocastReceiver;
import com.teldazo.bean.BleDevice;

import lib.ble.BleConstants;
import lib.ble.FirmwareUpdater;
import sdk.ble.UpgradeFlags;
import sdk.ble.connect.AdapterHelper;
import sdk.ble.connect.ConnectionPolicy;
import sdk.ble.connect.HandlerHelper;
import sdk.ble.connect.SendQueueManager;
import sdk.ble.connect.callback.BleStateCallback;
import sdk.ble.connect.callback.ConnectionListener;
import sdk.ble.connect.callback.ReleaseCallback;
import sdk.ble.connect.callback.WriteCallback;
import com.zaldevel.ble.BleUuids;
import sdk.ble.connect.gatt.PacketBuilder;
import sdk.ble.connect.gatt.PairingHelper;
import sdk.ble.device.DeviceNameHelper;
import bracelet.service.BleLog;
import sdk.ble.reflect.ReflectUtils;
import sdk.ble.transfer.DataWriteCallback;
import sdk.ble.transfer.GattOperator;
import sdk.ble.transfer.GattPackets;
import app.ble.util.ByteUtils;
import sdk.ble.util.DescriptorUtils;
import app.ble.util.HexUtils;
import sdk.ble.util.ThreadUtils;
import app.common.base.text.TextHelper;

import java.lang.reflect.Method;
import java.util.LinkedList;
import java.util.Queue;
import java.util.UUID;
import java.util.concurrent.CopyOnWriteArrayList;

/**
 * One shared instance, created lazily by getInstance, owns the GATT handle, the request queues and
 * the listener list, so every caller in the process talks to the same connection.
 */
public class BleManager implements BleConstants.BleResultCallback, BleStateCallback {


    public static final UUID emptyUuid = new UUID(0L, 0L);

    /**
     * connect and release close and replace gatt while holding this lock, so those two paths do
     * not close the same handle at the same time.
     */
    private static final Object gattLock = new Object();

    /**
     * Bound to the main looper in the constructor. It runs the post-connect delays, the 100 ms
     * clear after a flag 11 write and every listener notification, so listeners are called on the
     * main thread.
     */
    private static Handler mainHandler;

    private Context appContext;


    /**
     * Holds at most one request, the one waiting for a device reply, because sendNextRequest
     * clears it before adding. While it is not empty, sendNextRequest returns at once and nothing
     * else is written.
     */
    private LinkedList<Request> sendQueue;
    private LinkedList<Request> backlogQueue;
    /**
     * Counts retries: onRetry increments it, and a successful connection, a successful service
     * discovery or release resets it to 0.
     */
    private int reconnectCount;

    private BluetoothAdapter bluetoothAdapter;

    private BluetoothGatt gatt;
    /**
     * Static state read by isConnectedState, isConnecting and isDisconnected. It becomes
     * CONNECTING in beginConnecting, CONNECTED only in handleConnectedEvent, and DISCONNECTED in
     * disconnect and release.
     */
    private static int connectionState = BluetoothProfile.STATE_DISCONNECTED;
    /**
     * Delay in milliseconds used by resetTimeout, so 15000 ms, which is separate from the
     * per-request timeOut given in seconds.
     */
    public static int timeoutMillis = 1000 * 15;

    public static WriteCallback defaultCallback;

    /**
     * Set in beginConnecting and used only to log how many whole seconds the connection took.
     */
    private long connectStartTime;

    private AdapterHelper adapterHelper = AdapterHelper.getInstance();


    public boolean connecting = false;

    //是否正在发送数据
    private boolean operationInProgress;
    //数据通道是否被占用
    private boolean writeBusy = false;

    /**
     * Address of the device being connected, reported to listeners unless DeviceNameHelper
     * supplies a non-empty address.
     */
    private String targetAddress;
    /**
     * Registered once in the constructor, which runs only once because of the singleton.
     */
    public BluethoothBrocastReceiver broadcastReceiver = new BluethoothBrocastReceiver();

    /**
     * Passed to connectGatt, so every GATT event for the current connection arrives in this
     * object.
     */
    public GattCallback gattCallback = new GattCallback();


    //是否发现了需要的service
    private boolean serviceFound;
    //是否发现了服务
    private boolean servicesDiscovered;

    /**
     * Created lazily by getGattOperator around the current gatt and set to null on disconnect and
     * release, so the next connection builds a new one bound to the new handle.
     */
    private GattOperator gattHelper;
    //连接策略类
    public ConnectionPolicy connectionPolicy = new ConnectionPolicy();
    //发现服务器Runnable
    private final Runnable discoverRunnable = new Runnable() {
        @Override
        public void run() {
            // Second and last discoverServices attempt, posted 200 ms after discoverServices2
            // fails; if it also fails, onRetry disconnects.
            servicesDiscovered = gatt.discoverServices();
            if (!servicesDiscovered) {
                onRetry();
            }
        }
    };
    //发送管理类
    public SendQueueManager sendManager = new SendQueueManager();
    /**
     * enqueueRequest resets it to false and handleSendSuccess logs it; no other code shown here
     * reads it.
     */
    public boolean isDelaySend = false;

    //发送超时Runnable
    private Runnable timeoutRunnable = new Runnable() {
        @Override
        public void run() {
            // Fires when a request waited longer than its timeout for a reply.
            // sendManager.onTimeout is handed the waiting queue, then all three flags are cleared
            // so sendNextRequest can move to the next task.
            sendManager.onTimeout(sendQueue);
            operationInProgress = false;
            writeBusy = false;
            needWait = false;
            sendNextRequest();
        }
    };

    //重新发送runnable
    private Runnable resendRunnable = new Runnable() {
        @Override
        public void run() {
            // Posted 100 ms after a failed first write in sendNextRequest. It writes
            // currentRequest again, setting the value again because the characteristic object is
            // shared by every request and may hold other bytes.
            if (currentRequest != null) {
                BluetoothGattCharacteristic bgc = currentRequest.characteristic;
                bgc.setValue(currentRequest.value);
                // Marked busy before the write so that a sendNextRequest arriving meanwhile defers
                // instead of writing over this request.
                writeBusy = true;
                boolean isSuccess = writeGattCharacteristic(bgc);
                BleLog.log("数据重新发送结果:" + isSuccess + "" + HexUtils.toHex(currentRequest.value) + ",sendQueue.size:" + sendQueue.size(), BleConstants.DATA_TAG);
                if (!isSuccess) {
                    // No further resend: the timeout ends the request and frees the queue
                    HandlerHelper.getInstance().removeCallbacks(timeoutRunnable);
                    HandlerHelper.getInstance().postDelayed(timeoutRunnable, currentRequest.timeOut * 1000);
                }
            } else {
                BleLog.log("", BleConstants.DATA_TAG);
            }
        }
    };
    /**
     * The request whose first write failed and is waiting for resendRunnable; it is only set on
     * that path.
     */
    private Request currentRequest;

    /**
     * Posted 20 ms after sendNextRequest finds the channel busy, and 10 s after a wait frame in
     * handleSendSuccess. It clears operationInProgress and writeBusy but leaves needWait as it is.
     */
    private Runnable waitTimeoutRunnable = new Runnable() {
        @Override
        public void run() {
            operationInProgress = false;
            writeBusy = false;
            sendNextRequest();
        }
    };
    /**
     * Set by a wait frame and cleared by a release frame, timeoutRunnable, disconnect or
     * clearQueues. While true, a matched reply in handleSendSuccess does not start the next send.
     */
    private boolean needWait = false;
    /**
     * CopyOnWriteArrayList lets the notify loops iterate while listeners are added or removed on
     * other threads.
     */
    private CopyOnWriteArrayList<ConnectionListener> listeners = new CopyOnWriteArrayList<>();
    /**
     * Pending requests in arrival order; enqueueRequest skips a request the list already contains,
     * as decided by Request's equality.
     */
    private final LinkedList<Request> taskQueue;//发送队列
    private static BleManager instance = null;
    private BleDevice bleDevice;
    private byte[] cachedData;

    /**
     * Private so that getInstance is the only way to build it; it creates the three queues, binds
     * mainHandler to the main looper and registers the broadcast receiver.
     */
    private BleManager() {
        this.taskQueue = new LinkedList<>();
        this.sendQueue = new LinkedList<>();
        this.backlogQueue = new LinkedList<>();
        HandlerHelper.getInstance();
        this.mainHandler = new Handler(Looper.getMainLooper());
        this.reconnectCount = 0;
        broadcastReceiver.register();
    }

    /**
     * Characteristic of MAIN_SERVICE that carries commands both ways: sendWithTimeout writes every
     * command through it, and its notifications go to handleWatchData.
     */
    private BluetoothGattCharacteristic writeNotifyCharacteristic;

    /**
     * Assigns the field on the given instance and returns the assigned value; the two setters
     * below follow the same pattern.
     */
    private static BluetoothGattCharacteristic setWriteNotifyCharacteristic(BleManager bleManager, BluetoothGattCharacteristic bgc) {
        return bleManager.writeNotifyCharacteristic = bgc;
    }

    private BluetoothGattCharacteristic dataNotifyCharacteristic;//数据通道的 接收  通道

    private static BluetoothGattCharacteristic setDataNotifyCharacteristic(BleManager bleManager, BluetoothGattCharacteristic bgc) {
        return bleManager.dataNotifyCharacteristic = bgc;
    }

    private BluetoothGattCharacteristic writeCharacteristic;// 数据通道的 发送 通道


    private static BluetoothGattCharacteristic setWriteCharacteristic(BleManager bleManager, BluetoothGattCharacteristic bgc) {
        return bleManager.writeCharacteristic = bgc;
    }

    /**
     * Immutable step of the post-discovery setup chain; processNextNotify turns each type into one
     * GATT read, write or descriptor write.
     */
    public static final class NotifyRequest {
        public enum Type {WRITE, READ, ENABLE_NOTIFICATIONS, ENABLE_INDICATIONS, DIS_ENABLE_NOTIFICATIONS, DIS_ENABLE_INDICATIONS}

        private final Type type;
        private final BluetoothGattCharacteristic characteristic;
        private final byte[] value;

        private NotifyRequest(Type type, BluetoothGattCharacteristic characteristic) {
            this.type = type;
            this.characteristic = characteristic;
            this.value = null;
        }

        private NotifyRequest(Type type, BluetoothGattCharacteristic characteristic, byte[] value) {
            this.type = type;
            this.characteristic = characteristic;
            this.value = value;
        }

        public Type getType() {
            return type;
        }

        public BluetoothGattCharacteristic getCharacteristic() {
            return characteristic;
        }

        public byte[] getValue() {
            return value;
        }

        /**
         * Factories for WRITE, READ and the two enable types; a WRITE step carries the bytes to
         * set on the characteristic, and the others carry none.
         */
        public static NotifyRequest newWrite(BluetoothGattCharacteristic characteristic, byte[] value) {
            return new NotifyRequest(NotifyRequest.Type.WRITE, characteristic, value);
        }

        public static NotifyRequest newRead(BluetoothGattCharacteristic characteristic) {
            return new NotifyRequest(NotifyRequest.Type.READ, characteristic);
        }

        public static NotifyRequest newEnableNotifications(BluetoothGattCharacteristic characteristic) {
            return new NotifyRequest(NotifyRequest.Type.ENABLE_NOTIFICATIONS, characteristic);
        }

        public static NotifyRequest newEnableIndications(BluetoothGattCharacteristic characteristic) {
            return new NotifyRequest(NotifyRequest.Type.ENABLE_INDICATIONS, characteristic);
        }
    }

    /**
     * Receives every GATT event for the connection opened in connect and drives the setup chain
     * from service discovery to MTU negotiation.
     */
    public class GattCallback extends BluetoothGattCallback {

        /**
         * Setup steps run strictly one at a time: each one starts only when the callback for the
         * previous one arrives.
         */
        private Queue<NotifyRequest> notifyQueue = new LinkedList<>();
        /**
         * True from a successful service discovery until the setup chain empties, so the
         * end-of-chain action runs once per discovery.
         */
        private boolean initInProgress;

        private GattCallback() {
        }

        @Override
        public void onConnectionStateChange(BluetoothGatt gatt, int status, int newState) {
            BleLog.log("onConnectionStateChange , [status = " + status + ", newState = " + newState + "]" + toString(), BleConstants.CONNECT_TAG);
            // All state changes go through handleConnectionState, which starts discovery or tears
            // the link down.
            handleConnectionState(gatt, status, newState);
        }

        @Override
        public void onMtuChanged(BluetoothGatt gatt, int mtu, int status) {
            // Only handled when the data service was found. Without it, processNextNotify never
            // requests an MTU and uses the two-second delayed path instead.
            if (serviceFound) {//服务是否找到了
                if (dataListener != null) {
                    dataListener.onMtuChanged(gatt.getDevice(), mtu, status);
                }
                // The negotiated MTU, not the requested 509, is what reaches handleBleConnected
                // and sets the GattOperator packet size.
                BleManager.this.handleBleConnected(gatt.getDevice(), mtu);
            }
            super.onMtuChanged(gatt, mtu, status);
        }

        @Override
        public void onServicesDiscovered(BluetoothGatt gatt, int status) {

            // Any non-success status refreshes the cached service table and then disconnects
            // through onRetry.
            if (status == BluetoothGatt.GATT_SUCCESS) {
                if (setupCharacteristics(gatt)) {
                    BleLog.log("onServicesDiscovered 开启服务成功", BleConstants.CONNECT_TAG);
                    // Starts the setup chain; enqueueNotifyRequests fills it and processNextNotify
                    // runs its first step.
                    initInProgress = true;
                    BleManager.this.reconnectCount = 0;
                    enqueueNotifyRequests();
                    processNextNotify();
                } else {
                    BleLog.log("Device is not supported", BleConstants.CONNECT_TAG);
                    // Reached only when neither the command characteristic nor the data notify
                    // characteristic exists, so the device cannot be used.
                    disconnect();
                    BleLog.log("onServicesDiscovered", BleConstants.CONNECT_TAG);
                }
            } else {
                refreshDeviceCache();
                onRetry();
            }
        }

        private boolean setupCharacteristics(BluetoothGatt gatt) {
            if (gatt != null) {
                // Looked up on every discovery and null when MAIN_SERVICE or its characteristic is
                // missing.
                setWriteNotifyCharacteristic(BleManager.this, findCharacteristic(gatt, BleUuids.MAIN_SERVICE, BleUuids.MAIN_CHARACTERISTIC));//连接之后的通讯通道（包括接收和发送）
                BluetoothGattService service = gatt.getService(BleUuids.DATA_SERVICE);
                if (service != null) {//设备存在服务
                    // serviceFound is only set true here and only reset by disconnect and release;
                    // it decides between the MTU path and the delayed path, and whether pairing is
                    // attempted.
                    setServiceFound(BleManager.this, true);//已找到服务
                    setDataNotifyCharacteristic(BleManager.this, service.getCharacteristic(BleUuids.DATA_NOTIFY));//接收通道
                    setWriteCharacteristic(BleManager.this, service.getCharacteristic(BleUuids.DATA_WRITE));//发送通道
                }
            }
            // Fails only when both are missing. For example, a device with MAIN_CHARACTERISTIC but
            // no DATA_SERVICE passes, with serviceFound left false.
            if (getWriteNotifyCharacteristic(BleManager.this) == null && getDataNotifyCharacteristic(BleManager.this) == null) {
                return false;
            }
            return true;
        }

        @Override
        public void onCharacteristicRead(BluetoothGatt gatt, BluetoothGattCharacteristic characteristic, int status) {
            if (status == BluetoothGatt.GATT_SUCCESS) {
                // Only a successful read advances the setup chain; a failed read is not logged and
                // leaves the chain where it is.
                BleLog.log("Read Response received from " + characteristic.getUuid() + ", value: " + DescriptorUtils.characteristicValue(characteristic), BleConstants.CONNECT_TAG);
                processNextNotify();
            }
        }

        @Override
        public void onCharacteristicWrite(BluetoothGatt gatt, BluetoothGattCharacteristic characteristic, int status) {
            BleLog.log("onCharacteristicWrite status=" + status, BleConstants.DATA_TAG);
            if (status == BluetoothGatt.GATT_SUCCESS) {
                // Writes on the data channel belong to GattOperator's transfer, so they are
                // forwarded as packets and bypass the command queue logic below.
                if (characteristic.getUuid().toString().equals(BleUuids.DATA_WRITE.toString())) {
                    forwardCharacteristicData(BleManager.this, gatt, BleUuids.DATA_SERVICE, BleUuids.DATA_WRITE, status, characteristic.getValue());
                } else {
                    // During setup this advances the chain after a WRITE step; outside setup the
                    // chain is empty, so it only logs.
                    processNextNotify();
                    writeBusy = false;
                    // Flags 6 and 8 expect no reply, so they finish here: the callback gets null
                    // on the main thread and the next task is sent.
                    if (getLastRequest(BleManager.this) != null && (getLastRequest(BleManager.this).flag == 6 || getLastRequest(BleManager.this).flag == 8)) {//这些命令发送后无回应，在此处返回
                        operationInProgress = false;
                        invokeCallback(BleManager.this, getLastRequest(BleManager.this), null);
                        BleLog.log("onCharacteristicWrite 继续发送数据", BleConstants.DATA_TAG);
                        sendNextRequest();
                    } else if (getLastRequest(BleManager.this) != null && getLastRequest(BleManager.this).flag == 2) {
                        sendNextRequest();
                    }
                }
            } else {
                // A failed status is only logged; writeBusy and operationInProgress keep their
                // values until a timeout runnable or teardown clears them.
                BleLog.log("" + status, BleConstants.DATA_TAG);
            }
        }


        @Override
        public void onDescriptorWrite(BluetoothGatt gatt, BluetoothGattDescriptor descriptor, int status) {
            // Each successful descriptor write, such as one enabling notifications, runs the next
            // setup step.
            if (status == BluetoothGatt.GATT_SUCCESS) {
                BleLog.log("Data written to descr. " + descriptor.getUuid() + ", value: " + DescriptorUtils.descriptorValue(descriptor), BleConstants.CONNECT_TAG);
                processNextNotify();
            } else {
                BleLog.log("onDescriptorWrite is false", BleConstants.CONNECT_TAG);
            }
        }


        @Override
        public void onCharacteristicChanged(BluetoothGatt gatt, BluetoothGattCharacteristic c) {
            // Data-service notifications go straight to dataListener and never touch the command
            // queue.
            if (c.getUuid().toString().equalsIgnoreCase(BleUuids.DATA_NOTIFY.toString())) {
                BleLog.log("杰理通道数据", BleConstants.CONNECT_TAG);
                if (dataListener != null) {
                    dataListener.onDataReceived(gatt.getDevice(), c.getValue());
                }
                return;
            }
            // All other notifications are treated as command replies and are matched against
            // sendQueue.
            handleCharacteristicData(BleManager.this, gatt, c);
        }


        /**
         * The command characteristic is enabled first and the data notify characteristic second;
         * either is skipped when it was not found.
         */
        private void enqueueNotifyRequests() {
            if (BleManager.getWriteNotifyCharacteristic(BleManager.this) != null) {
                notifyQueue.add(NotifyRequest.newEnableNotifications(BleManager.getWriteNotifyCharacteristic(BleManager.this)));
            } else {
                BleLog.log("writeNotifyBgc is null", BleConstants.CONNECT_TAG);
            }
            if (BleManager.getDataNotifyCharacteristic(BleManager.this) != null) {
                BleLog.log("", BleConstants.CONNECT_TAG);
                notifyQueue.add(NotifyRequest.newEnableNotifications(BleManager.getDataNotifyCharacteristic(BleManager.this)));
            }
        }

        /**
         * Runs the next setup step, or the end-of-chain action when the queue is empty. A step
         * that writes nothing to the GATT, such as setNotification returning false, gets no
         * callback to run the step after it.
         */
        private void processNextNotify() {
            NotifyRequest notifyRequest = notifyQueue != null ? notifyQueue.poll() : null;
            BleLog.log("notifyRequest=" + notifyRequest, BleConstants.CONNECT_TAG);
            if (notifyRequest == null) {
                if (initInProgress) {
                    initInProgress = false;
                    if (serviceFound) {
                        if (getGatt(BleManager.this) != null) {
                            // Requests 512 - 3 = 509 bytes; onMtuChanged then reports what the
                            // device agreed to.
                            getGatt(BleManager.this).requestMtu(512 - 3);
                        }
                    } else {
                        // Without the data service there is no MTU step, so after 2000 ms the link
                        // is marked connected and the command queue is started.
                        getMainHandler().postDelayed(new Runnable() {
                            @Override
                            public void run() {
                                BleManager.handleConnected(BleManager.this, BleManager.getGatt(BleManager.this));//连接成功之后调用
                                operationInProgress = false;
                                sendNextRequest();
                            }
                        }, 2000);
                    }
                } else {
                    BleLog.log("mInitInProgress is false", BleConstants.CONNECT_TAG);
                }
                return;
            }
            // Each case issues one GATT operation whose callback, onCharacteristicWrite,
            // onCharacteristicRead or onDescriptorWrite, calls processNextNotify again.
            switch (notifyRequest.getType()) {
                case WRITE:
                    BluetoothGattCharacteristic bgc = notifyRequest.getCharacteristic();
                    bgc.setValue(notifyRequest.getValue());
                    BleManager.this.writeGattCharacteristic(bgc);
                    break;
                case READ:
                    BleManager.this.readCharacteristic(notifyRequest.getCharacteristic());
                    break;
                case ENABLE_NOTIFICATIONS:
                    BleManager.this.setNotification(notifyRequest.getCharacteristic(), true);
                    break;
                case ENABLE_INDICATIONS:
                    BleManager.this.setIndication(notifyRequest.getCharacteristic(), true);
                    break;
                case DIS_ENABLE_NOTIFICATIONS:
                    BleManager.this.setNotification(notifyRequest.getCharacteristic(), false);
                    break;
                case DIS_ENABLE_INDICATIONS:
                    BleManager.this.setIndication(notifyRequest.getCharacteristic(), false);
                    break;
            }
        }
    }

    /**
     * The request most recently written; onCharacteristicWrite reads its flag to decide whether
     * the write completes it.
     */
    private Request lastRequest;

    /**
     * Static bridge that lets GattCallback call dispatchGattData on the given instance.
     */
    private static void forwardCharacteristicData(BleManager bleManager, BluetoothGatt gatt, UUID serviceUuid, UUID writeUuid, int result, byte[] value) {
        bleManager.dispatchGattData(gatt, serviceUuid, writeUuid, result, value);
    }

    private static BluetoothGatt getGatt(BleManager bleManager) {
        return bleManager.gatt;
    }

    private boolean shouldSkipRetry() {
        return false;
    }

    /**
     * Static bridge to invokeRequestCallback, which reports success on the main thread.
     */
    private static void invokeCallback(BleManager bleManager, Request request, Object value) {
        bleManager.invokeRequestCallback(request, value);
    }


    //单例
    public static synchronized BleManager getInstance() {
        // synchronized, so concurrent first calls still build only one instance, which also sets
        // mainHandler.
        if (instance == null) {
            instance = new BleManager();
        }
        return instance;
    }

    public static Handler getMainHandler() {
        return mainHandler;
    }

    /**
     * Receives data-service notifications and the MTU result; it is set through setDataListener
     * and may be null.
     */
    private DataListener dataListener;

    /**
     * Handles a reply on the command characteristic; when sendManager matches it to the waiting
     * request, handleSendSuccess decides what to send next.
     */
    private void handleWatchData(BluetoothGatt gatt, BluetoothGattCharacteristic c) {
        byte[] value = c.getValue();
        // Works on a copy of the notified bytes, so later changes to the characteristic's value do
        // not alter what is matched.
        byte[] cache = new byte[value.length];
        ByteUtils.copy(value, cache);

        BleLog.log("收到手表数据:" + HexUtils.toHex(cache), BleConstants.DATA_TAG);
        // Reads index 4, so a reply shorter than five bytes throws here before any matching.
        BleLog.log("收到手表的数据长度为：" + HexUtils.format(cache[4]), BleConstants.DATA_TAG);

        // handleSendSuccess receives the original array, not the copy.
        if (sendManager.match(sendQueue, cache)) {
            handleSendSuccess(value);
        }
    }

    private static void handleCharacteristicData(BleManager bleManager, BluetoothGatt gatt, BluetoothGattCharacteristic c) {
        bleManager.handleWatchData(gatt, c);
    }

    private static BluetoothGattCharacteristic getWriteNotifyCharacteristic(BleManager bleManager) {
        return bleManager.writeNotifyCharacteristic;
    }

    private static BluetoothGattCharacteristic getDataNotifyCharacteristic(BleManager bleManager) {
        return bleManager.dataNotifyCharacteristic;
    }

    /**
     * Returns null when the service is missing, instead of failing, so callers check the result.
     */
    public BluetoothGattCharacteristic findCharacteristic(BluetoothGatt gatt, UUID service, UUID characteristic) {
        BluetoothGattService s = gatt.getService(service);
        if (s == null) {
            return null;
        }
        return s.getCharacteristic(characteristic);
    }


    /**
     * Callback for the data channel: MTU changes with the GATT status, and raw notification bytes
     * from DATA_NOTIFY.
     */
    public interface DataListener {
        void onMtuChanged(BluetoothDevice device, int size, int result);

        void onDataReceived(BluetoothDevice device, byte[] value);
    }

    /**
     * Resets all connection state and closes gatt without notifying listeners or failing the
     * waiting request, unlike disconnect.
     */
    public void release() {
        BleLog.log("", BleConstants.CONNECT_TAG);
        connectionState = BluetoothProfile.STATE_DISCONNECTED;
        clearQueues();
        writeNotifyCharacteristic = null;
        writeCharacteristic = null;
        dataNotifyCharacteristic = null;
        reconnectCount = 0;
        operationInProgress = false;
        serviceFound = false;
        writeBusy = false;
        gattHelper = null;
        // gatt is closed and cleared under gattLock so that connect does not close the same handle
        // at the same time.
        synchronized (gattLock) {
            if (gatt != null) {
                try {
                    gatt.close();
                } catch (Exception e) {
                    BleLog.verbose(e.getMessage());
                }
                // Runs even when close threw, because the exception is caught above.
                PairingHelper.releaseGatt(gatt);
                gatt = null;
            }
        }
    }

    /**
     * Reports success code 0 with the given value; the callback is posted to the main thread, and
     * nothing happens when the request or its callback is null.
     */
    private void invokeRequestCallback(final Request request, final Object val) {
        if (request != null && request.callback != null) {
            ThreadUtils.runOnMainThread(new Runnable() {
                @Override
                public void run() {
                    BleLog.verbose("callback....");
                    request.callback.onResult(0, val);
                }
            });
        }
    }

    /**
     * The last ReleaseCallback handed to enqueueRequest is kept here.
     */
    public WriteCallback pendingCallback;

    /**
     * Adds a request and tries to send at once; if something is already in flight, sendNextRequest
     * returns and a later completion sends this one.
     */
    private synchronized void enqueueRequest(int flag, Request request) {
        if (request == null) {
            return;
        }
        isDelaySend = false;
        if (request.callback instanceof ReleaseCallback) {
            pendingCallback = request.callback;
        }
        BleLog.verbose("enqueue，mTaskQueue.add,request:" + request + ",size:" + taskQueue.size());
        // Containment uses Request's equality, so an equal request already waiting is dropped, not
        // sent twice.
        if (!taskQueue.contains(request)) {
            taskQueue.add(request);
        } else {
            BleLog.verbose(" has contains,request:" + request + ",size:" + taskQueue.size());
        }
        // Called whether or not the request was added, so a duplicate still nudges the queue.
        sendNextRequest();
        taskQueue.size();
    }

    /**
     * Writes the next task when nothing awaits a reply and no write is in flight. It returns true
     * only when a write was started; every other path returns false. The next call comes from a
     * reply, a write callback, a timeout or a new request.
     */
    private synchronized boolean sendNextRequest() {
        // A request waiting for its reply blocks all others until it is matched, timed out or
        // cleared.
        if (!sendQueue.isEmpty()) {
            BleLog.log("", BleConstants.CONNECT_TAG);
            return false;
        }
        BleLog.log("...mOperationInProgress:" + operationInProgress + "" + taskQueue.size() + ",sendQueue:" + sendQueue.size() + "" + writeBusy, BleConstants.CONNECT_TAG);
        if (!operationInProgress && taskQueue.size() >= 0) {//避免两个数据同时发送
            // The previous write has not reported back yet, so a retry is scheduled 20 ms later
            // and the 15 s timeout is re-armed as a fallback.
            if (writeBusy) {
                BleLog.log("发送通道被占用，等待延时发送", BleConstants.CONNECT_TAG);
                resetTimeout();
                //延时20ms
                HandlerHelper.getInstance().postDelayed(waitTimeoutRunnable, 20);
                return false;
            }
            // An empty queue means nothing is pending, so the reply timeout is cancelled.
            if (taskQueue.isEmpty()) {
                HandlerHelper.getInstance().removeCallbacks(this.timeoutRunnable);
                return false;
            }
            Request request = taskQueue.poll();
            if (request == null) {
                BleLog.verbose("request is null");
                return false;
            }
            Log.e("ThreadWatcher", " is main Thread " + ThreadUtils.isMainThread());
            // Set before the write so that re-entrant calls during the write do not start a second
            // one.
            operationInProgress = true;
            BluetoothGattCharacteristic bgc = request.characteristic;
            // The characteristic is shared by all requests, so its value is set just before each
            // write.
            bgc.setValue(request.value);
            // Flag 5 sets UpgradeFlags.firmwareRequested, which changes how handleSendSuccess
            // treats a wait frame.
            if (request.flag == 5) {
                UpgradeFlags.firmwareRequested = true;
            }
            // Only the request sent now may wait for a reply.
            sendQueue.clear();
            //如果需要结果返回的，则放入到sendQueue，等待返回处理
            if (request.callback != null) {
                int flag = request.flag;
                // Flags 2, 6, 8, 9 and 10 expect no reply, so they never wait in sendQueue even
                // when they have a callback.
                if (flag != 6 && flag != 8 && flag != 2 && flag != 10 && flag != 9) {
                    sendQueue.add(request);
                }
            }
            // Kept for onCharacteristicWrite, which uses its flag to finish no-reply requests.
            lastRequest = request;
            writeBusy = true;
            boolean isSuccess = writeGattCharacteristic(bgc);
            BleLog.log("数据发送结果:" + isSuccess + "" + HexUtils.toHex(request.value) + ",sendQueue.size:" + sendQueue.size(), BleConstants.DATA_TAG);
            // A true result only means the write was queued in the Bluetooth stack; completion
            // comes later in onCharacteristicWrite or as a reply.
            if (isSuccess) {
                // Flag 11 is reported right away on the calling thread, and the queue is unblocked
                // 100 ms later on the main handler.
                if (request.flag == 11) {
                    if (request.callback != null) {
                        request.callback.onResult(0, null);
                    }
                    mainHandler.postDelayed(() -> {
                        clearOperationInProgress();
                    }, 100);
                } else if (lastRequest.flag == 6 ||
                        lastRequest.flag == 8 ||
                        request.flag == 2 ||
                        lastRequest.flag == 9 || lastRequest.flag == 10) {
                    // No-reply flags free the queue at once, and the next write still waits for
                    // writeBusy, which onCharacteristicWrite clears.
                    operationInProgress = false;
                } else {
                    // The timeout is given in seconds; for example, the default 5 from
                    // sendWithType arms timeoutRunnable at 5000 ms.
                    HandlerHelper.getInstance().removeCallbacks(this.timeoutRunnable);
                    HandlerHelper.getInstance().postDelayed(this.timeoutRunnable, lastRequest.timeOut * 1000);
                }
                return true;
            } else {
                // Flag 6 is not resent; operationInProgress stays true for it until another path
                // clears it.
                if (request.flag != 6) {
                    currentRequest = request;
                    operationInProgress = true;
                    BleLog.log("发送失败，重新发送", BleConstants.CONNECT_TAG);
                    HandlerHelper.getInstance().postDelayed(resendRunnable, 100);
                }
                return false;
            }
        }
        return false;
    }

    /**
     * Marks the link connected and notifies listeners on the main thread; when the data service
     * exists it also starts pairing.
     */
    private void handleConnectedEvent(BluetoothGatt gatt) {
        BleLog.log("蓝牙连接成功，总用时 = " + ((System.currentTimeMillis() - connectStartTime) / 1000), BleConstants.CONNECT_TAG);
        connectionState = BluetoothProfile.STATE_CONNECTED;
        mainHandler.post(() -> notifyListenersConnected(gatt));
        // getBleDevice returns the device stored by connect, so this relies on connect having run
        // for this link.
        if (serviceFound) {
            pairDevice(getBleDevice().deviceAddress);
        }
    }

    /**
     * Bonds with the device unless it is already bonded. Both steps call hidden BluetoothDevice
     * methods through reflection, and each step's exception is caught and logged so the other step
     * still runs.
     */
    @SuppressLint("MissingPermission")
    private void pairDevice(String address) {
        BluetoothAdapter bluetoothAdapter = PairingHelper.getAdapter();
        if (bluetoothAdapter != null) {
            //获取设备
            BluetoothDevice device = bluetoothAdapter.getRemoteDevice(address);
            // A bonded device needs no pairing, and the reflective calls are skipped.
            int state = device.getBondState();
            if (state == BluetoothDevice.BOND_BONDED) {//设备已经配对
                BleLog.log("设备已配对，不需要再进行配对", BleConstants.CONNECT_TAG);
            } else {
                BleLog.log("" + ReflectUtils.describe(device.getClass(), device), BleConstants.CONNECT_TAG);
                boolean isSuccess = false;
                try {
                    // Confirms pairing ahead of time; false or an exception is only logged.
                    isSuccess = ReflectUtils.setPairingConfirmation(device.getClass(), device, true);
                } catch (Exception e) {
                    BleLog.log(TextHelper.appendMessage(e, TextHelper.startBuilder(e, "setPairingConfirmation异常：")), BleConstants.CONNECT_TAG);
                }
                BleLog.log("蓝牙setPairingConfirmation结果：" + isSuccess, BleConstants.CONNECT_TAG);
                //进行配对
                boolean result = false;
                try {
                    // Starts bonding with an empty string argument; only the result is logged, and
                    // nothing waits for the bond to finish.
                    result = ReflectUtils.pair(device.getClass(), device, "");
                } catch (Exception e) {
                    BleLog.log(TextHelper.appendMessage(e, TextHelper.startBuilder(e, "")), BleConstants.CONNECT_TAG);
                }
                BleLog.log(result + "", BleConstants.CONNECT_TAG);
            }
        } else {
            BleLog.log("getBluetoothAdapter is null", BleConstants.CONNECT_TAG);
        }
    }

    /**
     * Replaces any earlier listener; null stops data-channel delivery.
     */
    public void setDataListener(DataListener listener) {
        this.dataListener = listener;
    }


    public void onDataResult(HandlerBleDataResult result) {

    }

    private static Request getLastRequest(BleManager bleManager) {
        return bleManager.lastRequest;
    }

    //连接状态改变
    private void handleConnectionState(BluetoothGatt gatt, int status, int newState) {
        // A non-success status tears the link down whatever newState says.
        if (status == BluetoothGatt.GATT_SUCCESS) {
            switch (newState) {
                case BluetoothProfile.STATE_CONNECTED:
                    handleConnectSuccess();
                    break;
                // A clean disconnect goes through the same teardown as an error.
                case BluetoothProfile.STATE_DISCONNECTED: {//断开
                    disconnect();
                    BleLog.log("收到蓝牙断开回调，蓝牙已断开", BleConstants.CONNECT_TAG);
                }
                break;
            }
        } else {
            // Logs an abnormal disconnect for any non-success status before the same teardown.
            BleLog.log("收到蓝牙断开回调，蓝牙已异常断开", BleConstants.CONNECT_TAG);
            disconnect();
        }
    }

    /**
     * Drops every earlier pending post on mainHandler, resets the retry count and starts service
     * discovery after 500 ms.
     */
    private void handleConnectSuccess() {
        BleLog.verbose("蓝牙连接成功处理 ====> 从连接开始到连上蓝牙总用时 = " + (System.currentTimeMillis() - connectStartTime) / 1000);
        mainHandler.removeCallbacksAndMessages(null);
        reconnectCount = 0;
        connectionPolicy.onConnected();
        // Without a handle there is nothing to discover; the link then stays in its current state.
        if (gatt == null) {
            return;
        }
        //开启服务状态监听-开启成功则回到onServicesDiscovered
        mainHandler.postDelayed(() -> discoverServices2(), 500);
    }

    /**
     * First discoverServices attempt; on failure discoverRunnable tries once more after 200 ms.
     */
    private void discoverServices2() {
        servicesDiscovered = gatt.discoverServices();
        if (!servicesDiscovered) {
            BleLog.verbose("开启通知服务失败，则再去尝试1次");
            mainHandler.postDelayed(discoverRunnable, 200);
        }
    }

    private static boolean setServiceFound(BleManager bleManager, boolean b) {
        return bleManager.serviceFound = b;
    }

    /**
     * Binds the helper to whatever gatt is current when it is first needed; later handles need
     * disconnect or release to clear it first.
     */
    private GattOperator getGattOperator() {
        if (gattHelper == null) {
            gattHelper = new GattOperator(appContext, gatt);
        }
        return gattHelper;
    }

    /**
     * Wraps a completed data-channel write as a packet with its GATT status and hands it to
     * GattOperator; with no gatt the event is dropped.
     */
    private void dispatchGattData(BluetoothGatt b, UUID serviceId, UUID charId, int val, byte[] rawData) {
        if (gatt != null) {
            GattOperator helper = getGattOperator();
            if (helper != null) {
                GattPackets.Packet packet = new GattPackets.Packet(b, serviceId, charId, rawData, null);
                packet.setStatus(val);
                helper.onPacketWritten(packet);
            }
        }
    }

    /**
     * Runs after MTU negotiation on the data-service path: it finishes the connection and starts
     * GattOperator with a packet size derived from the MTU.
     */
    private void handleBleConnected(BluetoothDevice bluetoothDevice, int mtuSize) {
        if (bluetoothDevice == null) {
            BleLog.log("-handleBleConnectedEvent- device is null.", BleConstants.CONNECT_TAG);
            return;
        }
        handleConnectedEvent(gatt);
        GattOperator helper = getGattOperator();
        // Six bytes are kept back from the MTU; for example, an MTU of 247 gives 241-byte packets,
        // and 509 gives 503.
        helper.setMtuSize(mtuSize - 6);
        helper.start();
    }

    /**
     * Called when a reply matches the waiting request. It checks for wait and release frames
     * before deciding whether to send the next task.
     */
    private void handleSendSuccess(byte[] value) {
        BleLog.verbose("发送消息成功 ," + "isDelaySend:" + isDelaySend + ""
                + taskQueue.size() + "]条消息未发送");
        operationInProgress = false;

        HandlerHelper.getInstance().removeCallbacks(waitTimeoutRunnable);
        // A wait frame is answered with a flag 13 response and pauses sending; outside an upgrade
        // the pause ends after 10 s through waitTimeoutRunnable.
        if (handleSuccessFrame(value)) {
            BleLog.log("sendBleSuccess,needWait", BleConstants.DATA_TAG);
            needWait = true;
            // During an upgrade the wait frame is acknowledged but ignored, and sending continues
            // at once.
            if (!UpgradeFlags.firmwareRequested && !FirmwareUpdater.isUpgrading()) {
                HandlerHelper.getInstance().postDelayed(waitTimeoutRunnable, 10000);
            } else {
                BleLog.log("升级过程中收到设备模式切换异常数据，直接继续升级", BleConstants.DATA_TAG);
                needWait = false;
                sendNextRequest();//继续发送升级
            }
        } else if (handleReleaseFrame(value)) {
            needWait = false;
            BleLog.log("sendBleSuccess,releaseWait", BleConstants.DATA_TAG);
            sendNextRequest();
        } else if (!needWait) {
            sendNextRequest();
        } else {
            BleLog.log("sendBleSuccess,需要等待发送", BleConstants.DATA_TAG);
        }
    }

    // 收到55 01 19帧时回应，之后恢复发送
    private boolean handleReleaseFrame(byte[] bArr) {
        boolean isRelease = false;
        // Needs at least eight bytes and a match on the first three; the response goes out as flag
        // 13 with no callback, so it never waits in sendQueue.
        if (bArr.length > 7) {
            if (bArr[0] == 85 && bArr[1] == 1 && bArr[2] == 25) {
                isRelease = true;
                sendWithType(13, PacketBuilder.buildReleaseResponse(), null);
            }
        }
        return isRelease;
    }

    // 收到55 01 1A帧时回应，之后暂停发送
    private boolean handleSuccessFrame(byte[] bArr) {
        boolean success = false;
        // Same rule as handleReleaseFrame: at least eight bytes and a match on the first three,
        // answered with flag 13 and no callback.
        if (bArr.length > 7) {
            if (bArr[0] == 85 && bArr[1] == 1 && bArr[2] == 26) {
                success = true;
                sendWithType(13, PacketBuilder.buildWaitResponse(), null);
            }
        }
        return success;
    }

    /**
     * Re-arms timeoutRunnable at the fixed timeoutMillis, 15 s, replacing any earlier schedule.
     */
    public void resetTimeout() {
        BleLog.log("resetTimeout..", BleConstants.DATA_TAG);
        HandlerHelper.getInstance().removeCallbacks(this.timeoutRunnable);
        HandlerHelper.getInstance().postDelayed(this.timeoutRunnable, timeoutMillis);
    }

    /**
     * Runs 100 ms after a flag 11 write so the queue can move on without a reply.
     */
    private void clearOperationInProgress() {
        operationInProgress = false;
        this.sendNextRequest();
    }

    /**
     * Static bridge used by the delayed runnable in processNextNotify.
     */
    private static void handleConnected(BleManager bleManager, BluetoothGatt gatt) {
        bleManager.handleConnectedEvent(gatt);
    }

    /**
     * Starts a connection and returns true once connectGatt has been called; the outcome arrives
     * later in gattCallback. It returns false when the policy refuses, the device is null or
     * anything throws.
     */
    @SuppressLint("MissingPermission")
    public synchronized boolean connect(BleDevice bleDevice) {
        try {

            connecting = false;
            // ConnectionPolicy decides whether this device may be connected now; a refusal is not
            // logged.
            if (!connectionPolicy.canConnect(bleDevice)) {
                return false;
            }

            // Uses the adapter stored by init; without init this throws, and the catch below
            // returns false.
            BluetoothDevice bluetoothDevice = bluetoothAdapter.getRemoteDevice(bleDevice.deviceAddress);

            if (bluetoothDevice == null) {
                BleLog.log("获取的远程设备不存在,不连接......", BleConstants.CONNECT_TAG);
                return false;
            }

            // An earlier handle is closed before a new one is opened, so at most one GATT client
            // is kept.
            synchronized (gattLock) {
                if (gatt != null) {
                    gatt.close();
                    gatt = null;
                    try {
                        // Waits 200 ms after closing while holding gattLock, which blocks the
                        // calling thread for that time.
                        Thread.sleep(200L);
                    } catch (InterruptedException e) {
                        e.printStackTrace();
                    }
                }
            }

            this.bleDevice = bleDevice;
            //修改状态为正在连接
            beginConnecting(bleDevice.deviceAddress);
            //参数        1.设备  2.是否自动连接（不使用）  3.gatt的回调  4.gatt服务的数据交换传输方式
            gatt = bluetoothDevice.connectGatt(appContext, false, gattCallback, BluetoothDevice.TRANSPORT_LE);

            BleLog.log("" + bleDevice.deviceAddress, BleConstants.CONNECT_TAG);
            return true;
        } catch (Throwable exception) {
            BleLog.log("" + exception.getMessage(), BleConstants.CONNECT_TAG);
        }
        return false;
    }

    /**
     * Records the target and start time, sets state to CONNECTING and tells listeners on the main
     * thread.
     */
    public void beginConnecting(String address) {
        BleLog.log("设备未被连接,正在连接中..." + address, BleConstants.CONNECT_TAG);
        targetAddress = address;
        connectStartTime = System.currentTimeMillis();
        connectionState = BluetoothProfile.STATE_CONNECTING;
        mainHandler.post(() -> notifyListenersConnectStart());//连接开始
    }

    private void notifyListenersConnectStart() {
        for (ConnectionListener connectionListener : listeners) {
            connectionListener.onConnecting(resolveTargetAddress());
        }
    }

    /**
     * Must run before connect: it stores the context used by connectGatt and GattOperator, and the
     * adapter used by connect.
     */
    public void init(Context appContext) {
        this.appContext = appContext;
        this.bluetoothAdapter = adapterHelper.getAdapter();
    }

    /**
     * A non-empty address from DeviceNameHelper wins; otherwise the address passed to
     * beginConnecting is used.
     */
    private String resolveTargetAddress() {
        return TextUtils.isEmpty(DeviceNameHelper.getAddress()) ? targetAddress : DeviceNameHelper.getAddress();
    }

    /**
     * Clears the queues and asks the stack to disconnect; the state-change callback that follows
     * runs disconnect, which closes the handle.
     */
    public void disconnectBluetooth() {
        try {
            this.clearQueues();
            if (this.gatt != null && !this.isDisconnected()) {
                this.gatt.disconnect();
            }
        } catch (Throwable e) {
            BleLog.log("disconnectBluethoothConnection 异常：" + e.getMessage(), BleConstants.CONNECT_TAG);
        }
    }

    /**
     * Full teardown: it cancels main-handler posts, closes gatt, fails the waiting request with
     * -1, clears queues and characteristics, releases GattOperator and notifies listeners.
     * Repeated calls do nothing once the state is DISCONNECTED.
     */
    public void disconnect() {
        if (connectionState == BluetoothProfile.STATE_DISCONNECTED) {
            return;
        }
        BleLog.log("蓝牙断开连接......", BleConstants.CONNECT_TAG);
        try {
            // Removes the pending discovery, the delayed connection post and any flag 11 clear, so
            // none runs on a closed link.
            mainHandler.removeCallbacksAndMessages(null);
            connectionState = BluetoothProfile.STATE_DISCONNECTED;
            if (gatt != null) {
                // Indications are disabled first; this only writes when the characteristic has the
                // INDICATE property.
                if (writeNotifyCharacteristic != null) {
                    disableIndications(writeNotifyCharacteristic);
                }
                PairingHelper.releaseGatt(gatt);
                gatt.close();
                gatt = null;
            }
            connecting = false;
            writeBusy = false;
            needWait = false;
            // 未收到回应的请求以失败结束
            if (!sendQueue.isEmpty()) {
                // Only the one waiting request is failed, called directly on the current thread;
                // it has a callback because sendNextRequest only queues requests that have one.
                Request request = sendQueue.poll();
                if (request != null) {
                    request.callback.onResult(-1, "");
                }
            }
            // Requests still in taskQueue are dropped without calling their callbacks.
            clearQueues();
            writeNotifyCharacteristic = null;
            writeCharacteristic = null;
            dataNotifyCharacteristic = null;
            serviceFound = false;
            // GattOperator is released and set to null so the next connection builds a new one.
            if (gattHelper != null) {
                gattHelper.release();
            }
            gattHelper = null;
            mainHandler.post(() -> notifyListenersDisconnected());
        } catch (Exception e) {
            BleLog.log(TextHelper.appendMessage(e, new StringBuilder("")), BleConstants.CONNECT_TAG);
        }
    }

    /**
     * Drops a waiting reply only when no other task is queued.
     */
    public void clearSendQueueIfIdle() {
        if (taskQueue.isEmpty()) {
            sendQueue.clear();
        }
    }

    /**
     * Empties all three queues and clears the send flags. Only timeoutRunnable is cancelled; an
     * already posted waitTimeoutRunnable or resendRunnable still runs later.
     */
    public void clearQueues() {
        BleLog.log("", BleConstants.DATA_TAG);
        taskQueue.clear();
        sendQueue.clear();
        backlogQueue.clear();
        operationInProgress = false;
        writeBusy = false;
        needWait = false;
        HandlerHelper.getInstance().removeCallbacks(timeoutRunnable);
    }

    public BluetoothAdapter getBluetoothAdapter() {
        return this.bluetoothAdapter;
    }

    public BluetoothGatt getBluetoothGatt() {
        return this.gatt;
    }


    /**
     * True only after handleConnectedEvent, which is after setup completes, not when the GATT link
     * first connects.
     */
    public boolean isConnectedState() {
        return connectionState == BluetoothProfile.STATE_CONNECTED;
    }

    /**
     * Same result as isConnectedState; sendWithTimeout uses it to refuse commands before setup
     * ends.
     */
    public boolean isGattConnected() {
        return this.isConnectedState();
    }

    /**
     * True when the data service was found in the latest discovery.
     */
    public boolean isServiceReady() {
        return this.serviceFound;
    }

    public boolean isConnecting() {
        return connectionState == BluetoothProfile.STATE_CONNECTING;
    }

    public boolean isDisconnected() {
        return connectionState == BluetoothProfile.STATE_DISCONNECTED;
    }


    /**
     * Delegates to FirmwareUpdater.isFirmwareFlagSet.
     */
    private boolean checkFirmwareFlag() {
        return FirmwareUpdater.isFirmwareFlagSet();
    }

    /**
     * Calls the hidden BluetoothGatt refresh method through reflection to drop cached services,
     * and returns its result. Any exception, including a missing method, yields false.
     */
    private boolean refreshDeviceCache() {
        BleLog.log("refreshDeviceCache", BleConstants.CONNECT_TAG);
        if (gatt != null) {
            try {
                BleLog.log("mBluetoothGatt--refreshDeviceCache", BleConstants.CONNECT_TAG);
                BluetoothGatt localBluetoothGatt = gatt;
                Method localMethod = localBluetoothGatt.getClass().getMethod("refresh");
                if (localMethod != null) {
                    boolean bool = (Boolean) localMethod.invoke(localBluetoothGatt);
                    return bool;
                }
            } catch (Exception localException) {
                localException.printStackTrace();
                BleLog.log("An exception occured while refreshing device", BleConstants.CONNECT_TAG);
            }
        }
        return false;
    }

    /**
     * Counts the attempt and disconnects; the count is only logged here.
     */
    private void onRetry() {
        reconnectCount++;
        BleLog.verbose(reconnectCount + "");
        this.disconnectBluetooth();
    }

    /**
     * Registers the callback with sendManager, then queues the request with its flag and timeout
     * in seconds. A null characteristic is only logged.
     */
    private synchronized void sendGattWrite(int flag, BluetoothGatt mBluetoothGatt, int timeOut, BluetoothGattCharacteristic characteristic, byte[] value, WriteCallback callback) {
        sendManager.register(callback);
        if (characteristic != null && (characteristic.getProperties() | BluetoothGattCharacteristic.PROPERTY_WRITE) > 0) {
            // The flag is stored on the request, where sendNextRequest and the callbacks read it.
            enqueueRequest(flag, Request.createWithTimeout(characteristic, value, callback, flag, timeOut));
        } else if (characteristic != null) {
            BleLog.verbose("发送数据失败 , c.getProperties():" + characteristic.getProperties());
        } else {
            BleLog.verbose("发送数据失败 , c is null");
        }
    }

    /**
     * Uses a 5 second reply timeout.
     */
    public synchronized void sendWithType(final int flag, final byte[] value, WriteCallback callback) {
        sendWithTimeout(flag, value, 5, callback);
    }

    /**
     * Rejects commands before setup completes or without a command characteristic, filters
     * commands during upgrades, then queues the rest. Rejections report through sendManager.fail.
     */
    public synchronized void sendWithTimeout(final int flag, final byte[] value, int timeOut, WriteCallback callback) {
        // Setup must have finished, not just the GATT link, for commands to be accepted.
        if (isGattConnected()) {
            if (this.gatt == null) {
                BleLog.log("mBluetoothGatt is null!", BleConstants.CONNECT_TAG);
                sendManager.fail("mBluetoothGatt is null", callback);
                return;
            }
            // Looked up again when missing, for example after release cleared it while the state
            // still reads connected.
            if (this.writeNotifyCharacteristic == null) {//和设备沟通通道
                this.writeNotifyCharacteristic = findCharacteristic(gatt, BleUuids.MAIN_SERVICE, BleUuids.MAIN_CHARACTERISTIC);
                if (this.writeNotifyCharacteristic == null) {
                    sendManager.fail("writeNotifyBgc is null", callback);
                    return;
                }
            }
            // While UpgradeFlags reports an upgrade, only flags 5, 6 and 7 pass; others fail with
            // an empty message.
            if (UpgradeFlags.isUpgrading() && flag != 5 && flag != 6 && flag != 7) {
                BleLog.log("正在升级，取消其他命令发送", BleConstants.CONNECT_TAG);
                sendManager.fail("", callback);
                return;
            }

            // During a FirmwareUpdater upgrade every command is dropped without calling its
            // callback.
            if (FirmwareUpdater.isUpgrading()) {
                BleLog.log("杰理正在升级，取消其他命令发送", BleConstants.CONNECT_TAG);
                return;
            }
            sendGattWrite(flag, this.gatt, timeOut, writeNotifyCharacteristic, value, callback);
        } else {
            BleLog.log("", BleConstants.CONNECT_TAG);
            sendManager.fail("device not connected", callback);
        }
    }

    /**
     * Plain command with flag 0, the default 5 second timeout and normal reply matching.
     */
    public synchronized void send(final byte[] value, WriteCallback callback) {
        sendWithType(0, value, callback);
    }

    /**
     * Returns false without a handle, without the READ property, or when the stack refuses; the
     * result arrives in onCharacteristicRead.
     */
    public final boolean readCharacteristic(BluetoothGattCharacteristic characteristic) {
        BluetoothGatt gatt = this.gatt;
        if (gatt != null && characteristic != null) {
            if ((characteristic.getProperties() & BluetoothGattCharacteristic.PROPERTY_READ) == 0) {
                return false;
            }
            BleLog.log("Reading characteristic " + characteristic.getUuid(), BleConstants.CONNECT_TAG);
            BleLog.log("gatt.readCharacteristic(" + characteristic.getUuid() + ")", BleConstants.CONNECT_TAG);
            return gatt.readCharacteristic(characteristic);
        }
        return false;
    }

    /**
     * Accepts WRITE or WRITE_NO_RESPONSE and uses the value already set on the characteristic. A
     * true result only means the stack accepted the write.
     */
    public final boolean writeGattCharacteristic(BluetoothGattCharacteristic characteristic) {
        BluetoothGatt gatt = this.gatt;
        if (gatt != null && characteristic != null) {
            if ((characteristic.getProperties() & (BluetoothGattCharacteristic.PROPERTY_WRITE | BluetoothGattCharacteristic.PROPERTY_WRITE_NO_RESPONSE)) == 0) {
                BleLog.log("Writing characteristic 不支持写功能", BleConstants.CONNECT_TAG);
                return false;
            }
            boolean result = gatt.writeCharacteristic(characteristic);
            BleLog.log("gatt.writeCharacteristic(" + characteristic.getUuid() + ")" + result + "," + HexUtils.toHex(characteristic.getValue()), BleConstants.CONNECT_TAG);
            return result;
        }
        BleLog.log("写characteristic is  null ", BleConstants.CONNECT_TAG);
        return false;
    }

    /**
     * Turns off local notification delivery and writes the disable value to the client
     * configuration descriptor; without the INDICATE property nothing happens and false is
     * returned.
     */
    @RequiresApi(api = 18)
    public final boolean disableIndications(BluetoothGattCharacteristic characteristic) {
        BluetoothGatt gatt = this.gatt;
        boolean result = false;
        if (gatt != null && characteristic != null) {
            if ((characteristic.getProperties() & BluetoothGattCharacteristic.PROPERTY_INDICATE) == 0) {
                return false;
            }
            result = gatt.setCharacteristicNotification(characteristic, false);
            BleLog.log("disableIndications " + characteristic.getUuid() + "," + result, BleConstants.CONNECT_TAG);
            UUID descriptorUuid = BleUuids.CLIENT_CONFIG_DESCRIPTOR;
            BluetoothGattDescriptor descriptor = characteristic.getDescriptor(descriptorUuid);
            if (descriptor != null) {
                descriptor.setValue(BluetoothGattDescriptor.DISABLE_NOTIFICATION_VALUE);
                BleLog.log("disableIndications for " + characteristic.getUuid(), BleConstants.CONNECT_TAG);
                BleLog.log("gatt.writeDescriptor(" + descriptorUuid + ", value=0x02-01)", BleConstants.CONNECT_TAG);
                return gatt.writeDescriptor(descriptor);
            }
        }
        return result;
    }

    /**
     * Sends bytes on the data channel through GattOperator. When the write is refused at once, the
     * callback also gets false along with the device, service, characteristic and bytes.
     */
    public boolean writeData(BluetoothDevice device, byte[] value, DataWriteCallback callback) {
        if (gatt != null) {
            GattOperator helper = getGattOperator();
            if (helper != null) {
                UUID serviceUuid = BleUuids.DATA_SERVICE;
                UUID writeUuid = BleUuids.DATA_WRITE;
                boolean result = helper.write(serviceUuid, writeUuid, value, callback);
                if (!result && callback != null) {
                    callback.onWriteResult(device, serviceUuid, writeUuid, false, value);
                }
                return result;
            }
            BleLog.log("bleDevice is null", BleConstants.CONNECT_TAG);
        }
        return false;
    }

    /**
     * Enables or disables indications locally and through the client configuration descriptor; the
     * descriptor write result is returned, and false comes back without the INDICATE property or
     * the descriptor.
     */
    public final boolean setIndication(BluetoothGattCharacteristic characteristic, boolean enable) {
        BluetoothGatt gatt = this.gatt;
        if (gatt != null && characteristic != null) {
            if ((characteristic.getProperties() & BluetoothGattCharacteristic.PROPERTY_INDICATE) == 0) {
                return false;
            }
            boolean result = gatt.setCharacteristicNotification(characteristic, enable);
            BleLog.log("gatt.setCharacteristicNotification(" + characteristic.getUuid() + ", " + result + ")", BleConstants.CONNECT_TAG);
            UUID descriptorUuid = BleUuids.CLIENT_CONFIG_DESCRIPTOR;
            BluetoothGattDescriptor descriptor = characteristic.getDescriptor(descriptorUuid);
            if (descriptor != null) {
                descriptor.setValue(enable ? BluetoothGattDescriptor.ENABLE_INDICATION_VALUE
                        : BluetoothGattDescriptor.DISABLE_NOTIFICATION_VALUE);
                BleLog.log("Enabling indications for " + characteristic.getUuid(), BleConstants.CONNECT_TAG);
                BleLog.log("gatt.writeDescriptor(" + descriptorUuid + ", value=0x02-00)", BleConstants.CONNECT_TAG);
                return gatt.writeDescriptor(descriptor);
            }
        }
        return false;
    }

    /**
     * Same as setIndication for the NOTIFY property; the local setCharacteristicNotification
     * result is ignored, and only the descriptor write decides the return value.
     */
    public final boolean setNotification(BluetoothGattCharacteristic characteristic, boolean enable) {
        BluetoothGatt gatt = this.gatt;
        if (gatt != null && characteristic != null) {
            if ((characteristic.getProperties() & BluetoothGattCharacteristic.PROPERTY_NOTIFY) == 0) {
                return false;
            }
            BleLog.log("gatt.setCharacteristicNotification(" + characteristic.getUuid() + ", true)", BleConstants.CONNECT_TAG);
            gatt.setCharacteristicNotification(characteristic, enable);
            UUID descriptorUuid = BleUuids.CLIENT_CONFIG_DESCRIPTOR;
            BluetoothGattDescriptor descriptor = characteristic.getDescriptor(descriptorUuid);
            if (descriptor != null) {
                descriptor.setValue(enable ? BluetoothGattDescriptor.ENABLE_NOTIFICATION_VALUE
                        : BluetoothGattDescriptor.DISABLE_NOTIFICATION_VALUE);
                BleLog.log("Enabling notifications for " + characteristic.getUuid(), BleConstants.CONNECT_TAG);
                BleLog.log("gatt.writeDescriptor(" + descriptorUuid + ", value=0x01-00)", BleConstants.CONNECT_TAG);
                return gatt.writeDescriptor(descriptor);
            }
        }
        return false;
    }

    /**
     * Device given to the latest connect call; null before any connect.
     */
    public BleDevice getBleDevice() {
        return bleDevice;
    }

    /**
     * Ignores null and listeners already added, so each one is notified once per event.
     */
    public void addListener(ConnectionListener connectionListener) {
        if (connectionListener != null && !listeners.contains(connectionListener)) {
            listeners.add(connectionListener);
        }
    }

    /**
     * Null or an empty list leaves the list unchanged.
     */
    public void removeListener(ConnectionListener connectionListener) {
        if (null != connectionListener && !listeners.isEmpty()) {
            listeners.remove(connectionListener);
        }
    }

    /**
     * Runs on the main thread through mainHandler; each listener gets the current gatt.
     */
    private void notifyListenersConnected(BluetoothGatt gatt) {
        for (ConnectionListener connectionListener : listeners) {
            BleLog.log(connectionListener == null ? "null" : connectionListener.toString(), BleConstants.CONNECT_TAG);
            if (connectionListener != null) {
                connectionListener.onConnected(gatt);
            }
        }
    }

    /**
     * Reports the address from resolveTargetAddress to each listener on the main thread.
     */
    private void notifyListenersDisconnected() {
        for (ConnectionListener connectionListener : listeners) {
            BleLog.log(connectionListener == null ? "null" : connectionListener.toString(), BleConstants.CONNECT_TAG);
            if (connectionListener != null) {
                connectionListener.onDisconnected(resolveTargetAddress());
            }
        }
    }

    /**
     * Only tells listeners, on the main thread, that the attempt was cancelled; the connection and
     * queues are untouched.
     */
    public void cancelPending() {
        BleLog.log("", BleConstants.CONNECT_TAG);
        this.mainHandler.post(() -> notifyListenersCancelled());
    }

    private void notifyListenersCancelled() {
        for (ConnectionListener connectionListener : listeners) {
            connectionListener.onCancelled();
        }
    }

    /**
     * Counts tasks not yet sent; a request waiting for its reply is not included.
     */
    public int getQueueSize() {
        return this.taskQueue.size();
    }

    public int getConnectionState() {
        return connectionState;
    }

    //设置是否需要自动连接
    public void setAutoReconnect(boolean autoReconnect) {
        this.connectionPolicy.setAutoConnect(autoReconnect);

    }

    /**
     * ConnectionPolicy decides the result for the device and flag.
     */
    public boolean checkConnectPolicy(BleDevice device, int flag) {
        return this.connectionPolicy.check(device, flag);
    }

}
