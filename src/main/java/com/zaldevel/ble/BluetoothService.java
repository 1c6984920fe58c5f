/*
 * Runs as an Android service that keeps one Bluetooth LE link to a bound device and moves framed
 * data over it, with an optional RFCOMM socket to the same address. A background thread polls
 * cmdList and, once the link is ready, writes a header packet to the COMMAND characteristic.
 * COMMAND notifications then drive the packet writes, busy waits, confirmations and resends, while
 * replies reassembled from PROTOBUF packets retire the command at the head of the queue. Sport
 * data, bulk theme uploads and the BleUuids.ALEXA stream use their own characteristics, each
 * parsed on a TaskDispatcher worker after dispatchNotification routes it. Connecting runs connect,
 * then connectDevice, then BleBluetoothGattCallback (discover, enable notifications one at a time,
 * request the MTU), then onReady, and most failures end in scheduleRetry; sendReady, sendFinished,
 * timeoutCount and mtu are static and shared by every thread and instance.
 */
package com.zaldevel.ble;

import android.Manifest;
import android.annotation.SuppressLint;
import android.app.Notification;
import android.app.Service;
import android.bluetooth.BluetoothAdapter;
import android.bluetooth.BluetoothDevice;
import android.bluetooth.BluetoothGatt;
import android.bluetooth.BluetoothGattCallback;
import android.bluetooth.BluetoothGattCharacteristic;
import android.bluetooth.BluetoothGattDescriptor;
import android.bluetooth.BluetoothGattService;
import android.bluetooth.BluetoothManager;
import android.bluetooth.BluetoothProfile;
import android.bluetooth.BluetoothSocket;
import android.content.Context;
import android.content.Intent;
import android.content.pm.PackageManager;
import android.media.MediaPlayer;
import android.os.Binder;
import android.os.Build;
import android.os.Handler;
import android.os.IBinder;
import android.os.Looper;
import android.text.TextUtils;

import androidx.annotation.Nullable;
import androidx.core.content.ContextCompat;

import com.zh.ble.wear.protobuf.CommonProtos;
import com.zh.ble.wear.protobuf.WearProtos;
import com.zaldevel.ble.bean.ScanDeviceBean;
import com.zaldevel.ble.callback.BleStateCallBack;
import com.zaldevel.ble.callback.CallBackUtils;
import com.zaldevel.ble.callback.ConnectTrackingCallBack;
import com.zaldevel.ble.callback.ScanDeviceCallBack;
import com.zaldevel.ble.parsing.BleParsing;
import com.zaldevel.ble.parsing.FitnessParsing;
import com.zaldevel.ble.parsing.ParsingStateManager;
import com.zaldevel.ble.parsing.SportParsing;
import com.zaldevel.ble.scan.BaseBleScanner;
import com.zaldevel.ble.scan.MyBleScanState;
import com.zaldevel.ble.scan.NordicsemiBleScanner;
import com.zaldevel.ble.scan.SimpleScanCallback;
import android.bluetooth.le.ScanResult;
import com.zaldevel.ble.utils.BleLogModeUtils;
import com.zaldevel.ble.utils.BleUtils;
import com.zaldevel.ble.utils.CrcUtils;
import com.zaldevel.ble.utils.DisReasonUtils;
import com.zaldevel.ble.utils.NotificationClickReceiver;
import com.zaldevel.ble.utils.NotificationUtils;
import com.zaldevel.ble.utils.UnitConversionUtils;

import app.common.base.text.TextHelper;

import java.io.ByteArrayOutputStream;
import java.io.IOException;
import java.io.InputStream;
import java.io.OutputStream;
import java.lang.reflect.Method;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.Collections;
import java.util.List;
import java.util.UUID;
import bracelet.service.BleLog;

public class BluetoothService extends Service {


    private static final String TAG = BluetoothService.class.getSimpleName();

    /**
     * The MAC address of the bound device
     */
    public static String bindAddress = "";

    /**
     * The name of the bound device
     */
    public static String bindName = "";

    /**
     * The title of the foreground notification
     */
    public static String notificationTitle = "";

    /**
     * The content of the foreground notification
     */
    public static String notificationContent = "";

    /**
     * The icon of the foreground notification
     */
    public static int notificationIcon = 0;

    /**
     * Whether to play silent background audio
     */
    public static boolean musicEnabled = false;

    /**
     * The delay before the background audio is played again, default is 5 seconds
     */
    public static long silenceDelay = 5000L;

    /**
     * Delay time before each BLE characteristic write
     */
    public static int writeDelay = 10;

    /**
     * Body of serviceThread, started once in onCreate: a polling loop that keeps at most one
     * command in flight. The head of cmdList stays in the list while it is being sent and is
     * removed only when a reply, a no-reply id, a busy drop or the timeout rule below retires it.
     * Setting sendReady without removing the head therefore makes this loop send the same command
     * again.
     */
    public Runnable commandThreadRunnable = new Runnable() {
        @Override
        public void run() {
            // threadRunning is cleared by releaseResources, and the interrupt there breaks the
            // sleep below; the generic catch swallows the InterruptedException and the loop then
            // ends on this check.
            while (threadRunning) {
                try {
                    // Each pass happens at most once per CMD_THREAD_SLEEP_TIME, so a sendReady set
                    // by a notification can take up to that long to start the next command.
                    Thread.sleep(BleCommonAttributes.CMD_THREAD_SLEEP_TIME);

                    /*
                    Only send commands while the BLE connection is established
                    */
                    if (getConnectState(BluetoothService.this) == BluetoothProfile.STATE_CONNECTED) {

                        /*
                        sendReady is set again once the previous command has been handled
                        */
                        if (isSendReady()) {

                            // With sendReady true and an empty queue the loop just idles; the
                            // continue below also skips the timeout check, which only matters
                            // while a command is in flight.
                            if (cmdList.size() > 0) {
                                BleLog.debug(TAG, "CMDThread send size = " + cmdList.size());
                                // Get the next command
                                sendingData = cmdList.get(0);
                                // Clearing both flags marks the command as in flight: sendReady
                                // comes back through a confirmation, a busy wait, a matching reply
                                // or the timeout, and sendFinished through the finally block of
                                // sendPendingBleData.
                                sendReady = false;
                                sendFinished = false;

                                // Record command start time
                                lastActivityTime = System.currentTimeMillis();

                                // Only the header goes out here; the packets follow in
                                // sendPendingBleData once the device answers on COMMAND with 00 00
                                // 01 01 00 00. The same static mtu is used there to cut the
                                // command into packets.
                                byte[] bytes = PacketBuilder.buildHeader(mtu, sendingData);
                                writeCharacteristic(bytes, BleUuids.SERVICE, BleUuids.COMMAND);
                            }
                            continue;
                        }
                        // Reached only while a command is in flight. lastActivityTime is also
                        // refreshed by every incoming PROTOBUF and sport packet, so an active
                        // transfer postpones this timeout; Math.abs makes a clock jump in either
                        // direction count as elapsed time.
                        if (lastActivityTime != 0 && Math.abs(System.currentTimeMillis() - lastActivityTime) > BleCommonAttributes.SINGLE_CMD_TIME_OUT) {
                            // Increment timeout count
                            timeoutCount++;
                            BleLog.error(TAG, "process_cmd_runnable send cmd time out : timeoutNum = " + timeoutCount + "，cmdList = " + cmdList.size() + ", service:" + this);
                            int dataId = -1;
                            try {
                                // If the in-flight bytes are not a valid SEWear message, dataId
                                // stays -1 and only the count rule decides.
                                WearProtos.SEWear sewear = WearProtos.SEWear.parseFrom(sendingData);
                                dataId = sewear.getId();
                            } catch (Exception e) {
                                e.printStackTrace();
                                BleLog.error(TAG, "process_cmd_runnable Exception :" + e);
                            }
                            // Worked case: the first timeout of an ordinary command only sets
                            // sendReady, so the same head is sent again; the second consecutive
                            // timeout makes timeoutCount 2 and drops it, while a command with id
                            // 48 is dropped on its first timeout. Removal compares by identity, so
                            // the head goes only if it is still the very array that was sent;
                            // after cleanCmdList or a prioritized insert at index 0 nothing is
                            // removed.
                            if (dataId == 48 || timeoutCount > 1) {
                                // Remove timed out command
                                if (cmdList.size() > 0 && sendingData == cmdList.get(0)) {
                                    // timeoutCount is also cleared when a reply retires a fully
                                    // written command in parseStartBytes.
                                    cmdList.remove(0);
                                }
                                // Set to null
                                sendingData = null;
                                // Reset timeout count
                                timeoutCount = 0;
                            }
                            // Allow sending
                            sendReady = true;
                        }
                    }
                } catch (Exception e) {
                    // Any exception, including the interrupt from releaseResources, is logged and
                    // the loop goes on; only threadRunning ends it.
                    e.printStackTrace();
                    TextHelper.logException("process_cmd_runnable Exception :", e, TAG);
                }
            }
        }
    };

    /**
     * One binder for all clients; onBind always returns it and its getService hands out this
     * instance.
     */
    private final LocalBinder binder = new LocalBinder();

    private BluetoothManager bluetoothManager;

    /**
     * Filled by initializeAdapter during onCreate; stays null if the system has no Bluetooth
     * manager or adapter.
     */
    public BluetoothAdapter bluetoothAdapter;

    /**
     * The current GATT client, set by connectDevice and set to null by disconnect after close.
     * BleBluetoothGattCallback compares each event's gatt with it to ignore events from earlier
     * clients, and every write method returns silently while it is null.
     */
    private BluetoothGatt gatt;


    /**
     * Receiver for named scan results, set by scanDevice and cleared by stopDevice and
     * releaseResources; while it is null, results are only compared with bindAddress for logging.
     */
    private ScanDeviceCallBack scanCallBack;

    /**
     * Created lazily by stopDevice, scanDevice or startScan, always with scanResultCallback, so
     * every scan reports into the same listener.
     */
    private BaseBleScanner bleScanner;

    /**
     * Usable payload bytes per write, shared by every instance. The start value 244 equals the
     * 247-byte MTU requested after discovery minus the 3-byte ATT header; onMtuChanged replaces it
     * with the granted value minus 3, and command packets carry mtu - 2 bytes of data each.
     */
    private static int mtu = 244;

    /**
     * Receives numeric link states: 1 when a device object exists and an attempt starts, 2 from
     * onReady, 4 after CONNECT_TIMES is exceeded, and 0 when a link that had reached onReady is
     * torn down.
     */
    private BleStateCallBack bleStateCallBack;

    // Command list
    private final List<byte[]> cmdList = Collections.synchronizedList(new ArrayList<byte[]>());

    /**
     * The command in flight, the same array object as cmdList.get(0) at the moment it was taken.
     * Parsers compare by identity before removing the head, read it to resend lost packets and
     * parse it to match reply ids; null when nothing is in flight.
     */
    private byte[] sendingData;
    // Flag for sending ready
    private static boolean sendReady = false;

    /**
     * Consecutive send timeouts of the in-flight command; static, so the command thread,
     * writeCharacteristic and the accessors all share one counter.
     */
    private static int timeoutCount = 0;

    // Send completed
    private static boolean sendFinished = false;

    /**
     * connected turns true only in onReady, after notifications and the MTU request; connecting is
     * true from connect until onReady or disconnect, and makes connect ignore a second request for
     * the same device.
     */
    private boolean connected = false;
    private boolean connecting = false;

    /**
     * Stay null and 0 unless startForegroundNotification ran with both a title and a content set.
     */
    private Notification notification = null;
    private int notificationId = 0;

    /**
     * Set to the service itself at the end of onCreate and used for permission checks and
     * connectGatt.
     */
    private Context context;

    /**
     * Main-looper handler that only ever holds connectTimeoutRunnable; cleared whenever an attempt
     * succeeds, gives up or is retried.
     */
    private Handler connectTimeoutHandler;
    // Listener for scan results
    private final SimpleScanCallback scanResultCallback = new SimpleScanCallback() {

        /**
         * Callback for scanning BLE devices
         */
        @Override
        public void onBleScan(List<ScanResult> results) {
            // A null batch is only logged; an empty one passes through without effect.
            if (results != null) {
                BleLog.debug(TAG, "scanDevice onBleScan size = " + results.size());
                // Android S requires permissions
                if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.S) {
                    // From Build.VERSION_CODES.S on, the whole batch is dropped before any result
                    // is read when BLUETOOTH_CONNECT is not granted, not just the names.
                    String permissions = Manifest.permission.BLUETOOTH_CONNECT;
                    // Check single permission
                    int result = ContextCompat.checkSelfPermission(getContext(BluetoothService.this), permissions);
                    if (result != PackageManager.PERMISSION_GRANTED) {
                        BleLog.info(TAG, "scanDevice onBleScan missing permissions:" + permissions);
                        return;
                    }
                }
                for (ScanResult scanResult : results) {
                    ScanDeviceBean scanDeviceBean = new ScanDeviceBean(scanResult);
                    // Results without a name are skipped, even when their address matches the
                    // bound device.
                    if (scanDeviceBean.name != null && scanDeviceBean.name.length() > 0) {
                        ScanDeviceCallBack scanCallBack = getScanCallBack(BluetoothService.this);
                        if (scanCallBack != null) {
                            scanCallBack.onBleScan(scanDeviceBean);
                        } else {
                            // With no listener a result is only logged, and only when its address
                            // matches bindAddress regardless of letter case.
                            if (scanDeviceBean.address.equalsIgnoreCase(bindAddress)) {
                                BleLog.debug(TAG, "onBleScan mac is found, device  = " + scanDeviceBean.name + ", Address:" + scanDeviceBean.address);
                            }
                        }
                    }
                }
            } else {
                BleLog.debug(TAG, "scanDevice onBleScan results = null");
            }
        }

        // The per-device callback and the stop notification are left empty; only the batched
        // onBleScan above is used.
        @Override
        public void onBleScan(BluetoothDevice device, int rssi, byte[] scanRecord) {
        }

        @Override
        public void onBleScanStop(MyBleScanState errorCode) {
        }

    };

    // BLE scan start timestamp
    private long scanStartTime = 0;
    /**
     * Holds only stopScanRunnable; stopBleScan clears it, so a manual stop also cancels the
     * pending automatic one.
     */
    private Handler scanHandler;
    // Stop scanning
    private Runnable stopScanRunnable = new Runnable() {
        // Posted by startScan to end the scan after SCAN_PERIOD_BLE_SERVICE.
        @Override
        public void run() {
            BleLog.debug(TAG, "stopScanDeviceRunnable ");
            stopScanning(BluetoothService.this);
        }
    };

    /**
     * Stop Bluetooth scanning
     */
    private void stopBleScan() {

        // scanStartTime is only set by startScan, so a scan started through scanDevice stops here
        // without a duration log.
        BleLog.debug(TAG, "stopBleScan");

        if (scanStartTime != 0) {
            // The start timestamp is turned into the duration in place, then logged by one-second
            // bucket: a scan stopped 2500 ms after it began becomes 2500 and logs "A 3", anything
            // over 6000 ms logs "B 6". The field is zeroed afterwards.
            scanStartTime = System.currentTimeMillis() - scanStartTime;

            // Statistical data: scan duration
            if (scanStartTime <= 1000) {
                BleLog.debug(TAG, "Bluetooth Scan time A 1: " + scanStartTime);
            } else if (scanStartTime > 1000 && scanStartTime <= 2000) {
                BleLog.debug(TAG, "Bluetooth Scan time A 2: " + scanStartTime);
            } else if (scanStartTime > 2000 && scanStartTime <= 3000) {
                BleLog.debug(TAG, "Bluetooth Scan time A 3: " + scanStartTime);
            } else if (scanStartTime > 3000 && scanStartTime <= 4000) {
                BleLog.debug(TAG, "Bluetooth Scan time A 4: " + scanStartTime);
            } else if (scanStartTime > 4000 && scanStartTime <= 5000) {
                BleLog.debug(TAG, "Bluetooth Scan time A 5: " + scanStartTime);
            } else if (scanStartTime > 5000 && scanStartTime <= 6000) {
                BleLog.debug(TAG, "Bluetooth Scan time A 6: " + scanStartTime);
            } else {
                BleLog.debug(TAG, "Bluetooth Scan time B 6: " + scanStartTime);
            }

            // Clear timestamp
            scanStartTime = 0;
        }

        // Remove callback
        scanHandler.removeCallbacksAndMessages(null);
        // Stop scanning
        if (bleScanner != null) bleScanner.onStopBleScan();
    }

    /**
     * Runs CONNECT_TIMEOUT after connectGatt unless onConnectionStateChange reported a connection
     * and removed it. A link not yet marked ready is reported as failed and connect runs again
     * through reconnectDevice; connectCount is not reset, so each timeout counts toward
     * CONNECT_TIMES.
     */
    public Runnable connectTimeoutRunnable = new Runnable() {
        @Override
        public void run() {
            BleLog.debug(TAG, "connectTimeOutRunnable  ");
            // connectState becomes STATE_CONNECTED only in onReady, so this tests for a fully
            // prepared link.
            if (getConnectState(BluetoothService.this) == BluetoothProfile.STATE_CONNECTED) {
                BleLog.info(TAG, "connectTimeOutRunable device connect state = true");
                return;
            }
            if (CallBackUtils.connectTrackingCallBack != null) {
                CallBackUtils.connectTrackingCallBack.onConnectState(ConnectTrackingCallBack.ConnectTrackingState.FAILED,
                        BleCommonAttributes.CONNECT_TIMEOUT + "ms连接不上");
            }
            // reconnectDevice clears connecting first, so connect does not reject the retry as a
            // duplicate of the current attempt.
            removeConnectTimeOutHandler();
            reconnectDevice(bindName, bindAddress);
        }
    };

    /**
     * Delays connectDevice and SPP retries; connect clears it first, so only the newest request
     * runs.
     */
    private Handler connectHandler;
    // Record the number of retries
    private int connectCount = 0;

    /**
     * Public entry for linking a device. Under the service lock it checks the permission and
     * inputs, records the device as bound, tears down any current link with disconnect(), then
     * posts connectDevice after DELAYED_CONNECT_TIME. The first attempt of a series (connectCount
     * 0) also starts a timed scan, and any exception, such as an invalid address passed to
     * getRemoteDevice, goes to scheduleRetry.
     */
    public void connect(String name, String address) {
        synchronized (this) {
            // Android S requires permissions
            if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.S) {
                String permissions = Manifest.permission.BLUETOOTH_CONNECT;
                // Check single permission
                int result = ContextCompat.checkSelfPermission(context, permissions);
                if (result != PackageManager.PERMISSION_GRANTED) {
                    BleLog.info(TAG, "missing permissions:" + permissions);
                    return;
                }
            }
            BleLog.error(TAG, "connect name = " + name + " address = " + address + " isConnecting " + connecting);

            // An empty name or address returns before bindAddress changes, so the previous binding
            // stays as it was.
            if (TextUtils.isEmpty(name) || TextUtils.isEmpty(address)) {
                BleLog.debug(TAG, "connect cancel, name or address is empty");
                return;
            }

            // A repeat call for the device already being connected is ignored; a call for any
            // other device goes on and replaces it.
            if (connecting && TextUtils.equals(bindName, name) && TextUtils.equals(bindAddress, address)) {
                BleLog.debug(TAG, "connect cancel, already connecting");
                return;
            }
            // getRemoteDevice rejects addresses with lowercase hex digits, so the address is
            // stored and used in upper case; the scan callback compares without regard to case
            // anyway.
            bindAddress = address.toUpperCase();
            bindName = name;
            // disconnect() also clears connecting, empties the command queue, resets the parsers
            // and closes the old client, so pending commands are lost and the new attempt starts
            // from an empty state.
            disconnect();
            BleLogModeUtils.setMode(BleLogModeUtils.MODE_CONNECT);
            // Connect new device
            try {
                BluetoothDevice device = bluetoothAdapter.getRemoteDevice(address.toUpperCase());

                if (device == null) {
                    BleLog.error(TAG, "connect device  == null");
                    connecting = false;
                    scheduleRetry();
                    return;
                } else {
                    // State 1 is reported as soon as a device object exists, before any GATT call
                    // is made.
                    if (bleStateCallBack != null) bleStateCallBack.onConnectState(1);
                }

                connecting = true;
                // Start scanning

                if (connectCount == 0) {
                    // Later attempts of the same series, from timeouts or retries, skip the scan.
                    startScan();
                }

                // Clearing connectHandler drops an earlier pending connectDevice or SPP retry, so
                // two quick calls lead to one attempt.
                connectHandler.removeCallbacksAndMessages(null);
                connectHandler.postDelayed(() -> {
                            connectDevice(device, name, address);
                        },
                        BleCommonAttributes.DELAYED_CONNECT_TIME);
            } catch (Exception e) {
                e.printStackTrace();
                BleLog.error(TAG, "connect device  Exception :" + e);
                scheduleRetry();
            }
        }
    }


    /**
     * Runs on the main looper from connect's delayed post. It counts attempts in connectCount and
     * abandons the series once CONNECT_TIMES is exceeded; otherwise it opens a new GATT client
     * with the shared gattCallback and arms connectTimeoutRunnable.
     */
    private void connectDevice(BluetoothDevice device, String name, String address) {

        // When requested, first open a GATT connection to a placeholder address once
        if (needConnectGatt) {
            // needConnectGatt is set by enableTimeoutRunnable, so after a notification enable
            // timed out the next attempt first opens a GATT client to a placeholder address with
            // DummyGattCallback, once, before connecting the real device.
            needConnectGatt = false;
            BluetoothDevice placeholderDevice = bluetoothAdapter.getRemoteDevice("AA:BB:CC:DD:EE:FF");
            DummyGattCallback callback = new DummyGattCallback(this);
            if (placeholderDevice != null)
                placeholderDevice.connectGatt(context, false, callback);
        }

        // The tracking start event is skipped when the target itself is the placeholder address.
        if (CallBackUtils.connectTrackingCallBack != null && !TextUtils.equals(device.getAddress(), "AA:BB:CC:DD:EE:FF")) {
            CallBackUtils.connectTrackingCallBack.onStartConnect();
        }

        // Pre-increment: with CONNECT_TIMES of 3, calls one to three connect and the fourth
        // reports state 4, schedules a delayed disconnect-and-reconnect and resets the count to 0,
        // so that retry starts a new series that scans again.
        if (++connectCount > BleCommonAttributes.CONNECT_TIMES) {
            removeConnectTimeOutHandler();
            if (bleStateCallBack != null) bleStateCallBack.onConnectState(4);
            scheduleRetry();
            if (CallBackUtils.connectTrackingCallBack != null) {
                CallBackUtils.connectTrackingCallBack.onConnectState(ConnectTrackingCallBack.ConnectTrackingState.FAILED, "连接超时");
            }
            connectCount = 0;
            return;
        }

        // Connect Bluetooth
        gatt = Build.VERSION.SDK_INT >= Build.VERSION_CODES.O
                ? device.connectGatt(context, false, gattCallback, BluetoothDevice.TRANSPORT_LE, BluetoothDevice.PHY_LE_1M_MASK)
                : device.connectGatt(context, false, gattCallback, BluetoothDevice.TRANSPORT_LE);

        // gatt now holds the new client (autoConnect false, LE transport, and from
        // Build.VERSION_CODES.O the 1M PHY), so events from any earlier client fail the identity
        // check in the callback.
        BleLog.debug(TAG, Thread.currentThread().getName() + ", connect device  = " + device.getName() + ", Address:" + device.getAddress() + ", BondState:" + device.getBondState() + ", Type:" + device.getType() + "," + gatt);

        DisReasonUtils.getInstance().record(TAG, "connect name = " + name + " address = " + address + "connect device  = " + device.getName() + ", Address:" + device.getAddress() + ", BondState:" + device.getBondState() + ", Type:" + device.getType());

        // Any older timeout is removed first, so only one connectTimeoutRunnable is pending at a
        // time.
        removeConnectTimeOutHandler();
        connectTimeoutHandler.postDelayed(connectTimeoutRunnable, BleCommonAttributes.CONNECT_TIMEOUT);
    }

    /**
     * RFCOMM socket of the SPP path; replaced by each connectSPP and closed in releaseResources.
     */
    private BluetoothSocket socket;
    /**
     * Thread owning the current socket; its write method is also the liveness probe in connectSPP.
     */
    private ConnectThread connectThread;

    /**
     * True only between onReady and the next disconnect.
     */
    public boolean isConnect() {
        return connected;
    }

    public boolean isConnecting() {
        return connecting;
    }

    /**
     * Holds BluetoothProfile.STATE_CONNECTED from onReady until disconnect resets it to 0; the
     * command thread and the connect timeout read it, and disconnect reports state 0 only when it
     * was CONNECTED.
     */
    private int connectState = 0;

    /**
     * Keeps the ConnectThread read loop alive; set when a socket is being created and cleared when
     * creation fails.
     */
    public boolean sppRunning = false;
    /**
     * Failed socket connects in the current series; ConnectThread.run reads and updates it through
     * the static accessors.
     */
    private int sppRetryCount = 0;

    /**
     * Opens an RFCOMM socket to bindAddress with the BleUuids.SPP service id and starts a
     * ConnectThread that connects and then reads. If a thread exists and an empty write to it does
     * not throw, the link is taken as alive and reported as success without reconnecting. Failures
     * are reported through connectSppCallback.onFail.
     */
    @SuppressLint("MissingPermission")
    public void connectSPP() {
        // Nothing is bound: returns without calling either callback.
        if (bindAddress.equals("")) return;
        // There is already a connection
        if (connectThread != null && connectThread.write(new byte[0])) {
            if (CallBackUtils.connectSppCallback != null) {
                CallBackUtils.connectSppCallback.onSuccess();
            }
            return;
        }

        synchronized (this) {
            BluetoothDevice mBluetoothDevice = bluetoothAdapter.getRemoteDevice(bindAddress.toUpperCase());
            if (mBluetoothDevice == null) {
                if (CallBackUtils.connectSppCallback != null) {
                    CallBackUtils.connectSppCallback.onFail();
                }
                return;
            }
            // Set before the old socket is closed, so the new thread's read loop can run once it
            // connects.
            sppRunning = true;
            // A socket left from an earlier connect is closed first; its reader thread ends with it
            if (socket != null) {
                try {
                    socket.close();
                } catch (IOException e) {
                    e.printStackTrace();
                }
                socket = null;
            }
            try {
                // The socket is only created here; the blocking connect happens in
                // ConnectThread.run.
                socket = mBluetoothDevice.createRfcommSocketToServiceRecord(BleUuids.SPP);
            } catch (Exception e) {
                BleLog.debug(TAG, "获取Socket失败");
                sppRunning = false;
                if (CallBackUtils.connectSppCallback != null) {
                    CallBackUtils.connectSppCallback.onFail();
                }
                e.printStackTrace();
            }
            // Reached after a thrown exception as well as a null result, since the old socket was
            // set to null above.
            if (socket == null) {
                BleLog.error(TAG, "连接失败:获取Socket失败");
                sppRunning = false;
                if (CallBackUtils.connectSppCallback != null) {
                    CallBackUtils.connectSppCallback.onFail();
                }
                return;
            }
            connectThread = new ConnectThread(socket);
            connectThread.start();
        }
    }

    /**
     * Owns one RFCOMM socket: run() connects it, reports the outcome and then reads until
     * sppRunning is cleared or a read fails, while write() can be called from other threads
     * through sendData.
     */
    public class ConnectThread extends Thread {
        private final InputStream inputStream;
        private final OutputStream outputStream;
        private final BluetoothSocket socket;

        public ConnectThread(BluetoothSocket socket) {
            this.socket = socket;
            // The streams are fetched once at construction; a failure is only logged and leaves
            // them null.
            InputStream inputStream = null;
            OutputStream outputStream = null;
            try {
                inputStream = socket.getInputStream();
                outputStream = socket.getOutputStream();
            } catch (IOException e) {
                BleLog.error(TAG, "Error occurred when creating InputStream/OutputStream:" + e);
            }
            this.inputStream = inputStream;
            this.outputStream = outputStream;
        }

        /**
         * Returns whether the bytes reached the stream without an IOException; connectSPP writes
         * zero bytes this way to test the link.
         */
        public boolean write(byte[] data) {
            try {
                outputStream.write(data);
                BleLog.debug(TAG, "Send: " + BleUtils.bytes2HexString(data));
                return true;
            } catch (IOException e) {
                BleLog.error(TAG, "Error occurred when sending data:" + e);
            }
            return false;
        }

        @Override
        @SuppressLint("MissingPermission")
        public void run() {
            try {
                // Blocks this thread until the socket connects or fails.
                socket.connect();
                BleLog.debug(TAG, "连接成功");
            } catch (Exception e) {
                e.printStackTrace();
                BleLog.error(TAG, "连接失败:" + e.getMessage());
                // Retry rule: failures one and two post connectSPP again after
                // DELAYED_CONNECT_TIME on connectHandler, the third resets the counter to 0 and
                // reports onFail. Worked: 0 fails to 1 and retries, 1 fails to 2 and retries, 2
                // fails and gives up, so three attempts in all; a success leaves the counter
                // unchanged.
                if (getSppRetryCount(BluetoothService.this) < 2) {
                    incrementSppRetryCount(BluetoothService.this);
                    getConnectHandler(BluetoothService.this).removeCallbacksAndMessages(null);
                    getConnectHandler(BluetoothService.this).postDelayed(() -> connectSPP(),
                            BleCommonAttributes.DELAYED_CONNECT_TIME);
                } else {
                    setSppRetryCount(BluetoothService.this, 0);
                    // Connection failed
                    if (CallBackUtils.connectSppCallback != null) {
                        CallBackUtils.connectSppCallback.onFail();
                    }
                }
                return;
            }
            // Connection successful
            if (CallBackUtils.connectSppCallback != null) {
                CallBackUtils.connectSppCallback.onSuccess();
            }
            // Received bytes are only copied and logged here; nothing else in this class consumes
            // them.
            byte[] buffer = new byte[1024];
            int bytesRead;
            while (sppRunning) {
                try {
                    // Wait until data is available
                    while (inputStream.available() == 0 && sppRunning && System.currentTimeMillis() >= 0L) {
                    }
                    // Read data
                    bytesRead = inputStream.read(buffer);
                    // Arrays.copyOf trims to the count actually read, so 20 bytes read into the
                    // 1024-byte buffer give a 20-byte copy.
                    byte[] data = Arrays.copyOf(buffer, bytesRead);
                    BleLog.debug(TAG, "Received: " + BleUtils.bytes2HexString(data));
                } catch (IOException e) {
                    BleLog.error(TAG, "Error occurred when reading from InputStream:" + e);
                    break;
                }
            }
        }
    }

    /**
     * Frames the payload with buildFrame and writes it over the SPP socket; does nothing without a
     * ConnectThread, and the result of the write is ignored.
     */
    public void sendData(byte[] value) {
        if (connectThread != null) {
            byte[] data = buildFrame(value);
            connectThread.write(data);
        }
    }

    /**
     * Frame layout: byte 0 is 1, bytes 1 and 2 hold value.length + 4 high byte first, then the
     * payload, then the CRC from appendCrc. Example: a 10-byte payload gives the header 01 00 0E
     * and 13 bytes before the CRC.
     */
    private byte[] buildFrame(byte[] value) {
        // Generate complete protocol data
        byte[] result = new byte[value.length + 3];
        result[0] = (byte) 1;
        result[1] = (byte) (((value.length + 4) >> 8) & 255);
        result[2] = (byte) ((value.length + 4) & 255);
        System.arraycopy(value, 0, result, 3, value.length);
        // Calculate CRC
        result = appendCrc(result);
        return result;
    }

    /**
     * Append verification bits
     */
    private byte[] appendCrc(byte[] orgData) {
        // Calculate CRC bytes
        byte[] crcBytes = CrcUtils.calculate(orgData);
        // Append CRC bytes
        byte[] result = new byte[orgData.length + crcBytes.length];
        // The CRC is computed over the whole input, header included, and its bytes go at the end;
        // their count is whatever CrcUtils.calculate returns.
        System.arraycopy(orgData, 0, result, 0, orgData.length);
        System.arraycopy(crcBytes, 0, result, result.length - crcBytes.length, crcBytes.length);
        return result;
    }


    /**
     * Drops every queued command, the one in flight included; that command's later reply finds a
     * different head, or none, and removes nothing.
     */
    public void cleanCmdList() {
        cmdList.clear();
    }

    /**
     * Appends at the tail, to be sent after everything before it is retired; cmdList is a
     * synchronized list, so any thread may add.
     */
    public void writeCmd(byte[] value) {
        BleLog.info(TAG, "writeCmd");
        cmdList.add(value);
    }

    /**
     * Puts the command ahead of the rest without displacing the one in flight. When sendReady is
     * true nothing is in flight and index 0 is sent next; otherwise index 0 is the in-flight
     * command, so the new one goes to index 1. Example: [A, B] with A in flight becomes [A, X, B];
     * an empty queue simply receives it.
     */
    public void writePrioritizedCmd(byte[] value) {
        BleLog.info(TAG, "writePrioritizedCmd");
        if (cmdList.size() > 0) {
            cmdList.add(sendReady ? 0 : 1, value);
        } else {
            cmdList.add(value);
        }
    }

    /**
     * Time of the last readCharacteristic call, exposed through getLastReadTime.
     */
    private long lastReadTime = 0;
    // Queue of characteristics waiting to be read
    private final List<BluetoothGattCharacteristic> readQueue = Collections.synchronizedList(new ArrayList<>());
    // Set when reading has finished or timed out with an empty queue
    private boolean characteristicBusy = false;
    /**
     * False from readCharacteristic until onCharacteristicRead or readTimeoutRunnable sets it
     * back.
     */
    private boolean readReady = true;
    private Handler readTimeoutHandler;
    /**
     * Fires ENABLE_CHARACTERISTIC_TIME_OUT after a read that got no onCharacteristicRead; it frees
     * the reader and, when readQueue is empty, sets characteristicBusy.
     */
    private final Runnable readTimeoutRunnable = new Runnable() {
        @Override
        public void run() {
            BleLog.warn(TAG, "ReadCharacteristicRunnable timeout ");
            setReadReady(BluetoothService.this, true);
            if (getReadQueue(BluetoothService.this).size() == 0) {
                setCharacteristicBusy(BluetoothService.this, true);
            }
        }
    };

    /**
     * Starts one characteristic read; reached only through startReadCharacteristic, since it is
     * private. The read timeout is armed before gatt.readCharacteristic, so a read that never
     * completes still frees readReady, and the return value of the read call is not checked.
     */
    private void readCharacteristic(BluetoothGatt gatt, BluetoothGattCharacteristic characteristic) {
        lastReadTime = System.currentTimeMillis();
        try {
            if (gatt != null) {
                // Android S requires permissions
                if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.S) {
                    String permissions = Manifest.permission.BLUETOOTH_CONNECT;
                    // Check single permission
                    int result = ContextCompat.checkSelfPermission(context, permissions);
                    if (result != PackageManager.PERMISSION_GRANTED) {
                        BleLog.info(TAG, "missing permissions:" + permissions);
                        return;
                    }
                }
                BleLog.info(TAG, "readCharacteristic  = " + characteristic.getUuid());
                // Any previous read timeout is replaced, so only the latest read is being timed.
                readReady = false;
                clearReadTimeout();
                readTimeoutHandler.postDelayed(readTimeoutRunnable, BleCommonAttributes.ENABLE_CHARACTERISTIC_TIME_OUT);
                gatt.readCharacteristic(characteristic);
            } else {
                BleLog.info(TAG, "readCharacteristic gatt = null ");
            }
        } catch (Exception e) {
            e.printStackTrace();
            TextHelper.logException("readCharacteristic Exception :", e, TAG);
        }
    }

    /**
     * Resets the read bookkeeping only while CallBackUtils.sifliDfuDeviceCallBack is set;
     * otherwise it does nothing.
     */
    private void clearReadQueue() {
        if (hasSifliDfuCallback()) {
            readQueue.clear();
            lastReadTime = 0;
            characteristicBusy = false;
            readReady = true;
        }
    }

    private void clearReadTimeout() {
        if (readTimeoutHandler != null) {
            readTimeoutHandler.removeCallbacksAndMessages(null);
        }
    }

    private long lastNotifyTime = 0;
    // Queue for subscription tasks
    private final List<BluetoothGattCharacteristic> notifyQueue = Collections.synchronizedList(new ArrayList<>());
    /**
     * Set by enableTimeoutRunnable and cleared by clearNotifyQueue before the next round of
     * enables.
     */
    private boolean notifyPending = false;

    // Specifies whether a descriptor write operation is in progress
    private boolean descriptorWriting = false;
    /**
     * Cleared by enableTimeoutRunnable and set back by clearNotifyQueue at the next discovery.
     */
    private boolean notifyReady = true;

    // Whether to connect the placeholder address before the next connection
    private boolean needConnectGatt = false;

    /**
     * Time the last GATT connection was reported, written by the callback and read through
     * getConnectTime.
     */
    private long connectTime = 0L;

    /**
     * Fallback id reader for payloads that do not parse as SEWear: returns byte 1 as converted by
     * BleUtils.byte2Int, or 0 for null, arrays shorter than 2 bytes or a conversion error.
     */
    private int getWearDataId(byte[] data) {
        int wearId = 0;
        try {
            if (data == null || data.length < 2) {
                return wearId;
            }
            byte[] bytes = Arrays.copyOfRange(data, 1, 2);
            wearId = BleUtils.byte2Int(bytes, false);
        } catch (Exception e) {
            e.printStackTrace();
            TextHelper.logException("displayData1 getWearDataId wearId Exception : ", e, TAG);
        }
        return wearId;
    }

    /**
     * Teardown run from onDestroy: disconnects, leaves the foreground state, stops the scanner,
     * cancels the main-looper handlers, stops the command thread and the silent audio, and closes
     * the SPP socket. All steps share one try, so an exception skips every step after it.
     */
    private void releaseResources() {
        try {
            disconnect();
            removeNotification();
            if (bleScanner != null) {
                bleScanner.onStopBleScan();
                bleScanner = null;
                scanCallBack = null;
            }
            bleStateCallBack = null;
            if (connectTimeoutHandler != null) {
                connectTimeoutHandler.removeCallbacksAndMessages(null);
            }
            if (commandHandler != null) {
                commandHandler.removeCallbacksAndMessages(null);
            }
            if (mainHandler != null) {
                mainHandler.removeCallbacksAndMessages(null);
            }
            if (enableTimeoutHandler != null) {
                enableTimeoutHandler.removeCallbacksAndMessages(null);
            }
            if (readTimeoutHandler != null) {
                readTimeoutHandler.removeCallbacksAndMessages(null);
            }
            if (connectHandler != null) {
                connectHandler.removeCallbacksAndMessages(null);
            }
            if (comboHandler != null) {
                comboHandler.removeCallbacksAndMessages(null);
            }
            if (comboTimeoutHandler != null) {
                comboTimeoutHandler.removeCallbacksAndMessages(null);
            }
            // Cleared before the interrupt, so the command loop, woken from its sleep, sees the
            // flag and exits.
            threadRunning = false;
            if (serviceThread != null) {
                serviceThread.interrupt();
                serviceThread = null;
            }
            stopPlayMusic();
            mediaPlayer = null;
            if (socket != null) {
                socket.close();
            }
        } catch (Exception e) {
            e.printStackTrace();
            BleLog.info(TAG, "release Exception :" + e);
        }
    }

    /**
     * Returned by onBind; in-process clients call getService to reach this instance directly.
     */
    public class LocalBinder extends Binder {
        public BluetoothService getService() {
            return BluetoothService.this;
        }
    }

    /**
     * Enables notifications for one characteristic: sets the local flag, then writes
     * ENABLE_NOTIFICATION_VALUE to its CLIENT_CONFIG descriptor. The enable timeout is armed just
     * before writeDescriptor, and onDescriptorWrite clears it and moves to the next
     * characteristic. Returns the writeDescriptor result, or false for a missing permission, a
     * null gatt or any exception, including a characteristic without that descriptor.
     */
    private boolean enableNotification(BluetoothGatt gatt, BluetoothGattCharacteristic characteristic) {
        lastNotifyTime = System.currentTimeMillis();
        try {
            if (gatt != null) {
                // Android S requires permissions
                if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.S) {
                    String permissions = Manifest.permission.BLUETOOTH_CONNECT;
                    // Check single permission
                    int result = ContextCompat.checkSelfPermission(context, permissions);
                    if (result != PackageManager.PERMISSION_GRANTED) {
                        BleLog.info(TAG, "missing permissions:" + permissions);
                        return false;
                    }
                }
                BleLog.info(TAG, "enableNotification  = " + characteristic.getUuid());
                // The result of setCharacteristicNotification is overwritten below; only the
                // descriptor write decides the return value.
                boolean status = gatt.setCharacteristicNotification(characteristic, true);
                BluetoothGattDescriptor descriptor = characteristic.getDescriptor(BleUuids.CLIENT_CONFIG);
                descriptor.setValue(BluetoothGattDescriptor.ENABLE_NOTIFICATION_VALUE);
                descriptorWriting = false;
                clearEnableTimeout();
                enableTimeoutHandler.postDelayed(enableTimeoutRunnable, BleCommonAttributes.ENABLE_CHARACTERISTIC_TIME_OUT);
                status = gatt.writeDescriptor(descriptor);
                return status;
            } else {
                BleLog.info(TAG, "enableNotificationBoolean gatt = null false");
                return false;
            }
        } catch (Exception e) {
            e.printStackTrace();
            TextHelper.logException("enableNotificationBoolean Exception :", e, TAG);
            return false;
        }
    }

    private void clearEnableTimeout() {
        if (enableTimeoutHandler != null) {
            enableTimeoutHandler.removeCallbacksAndMessages(null);
        }
    }

    /**
     * Empties the queue and restores notifyPending and notifyReady; onServicesDiscovered calls it
     * before queuing a new round.
     */
    private void clearNotifyQueue() {
        notifyQueue.clear();
        notifyPending = false;
        notifyReady = true;
    }

    /**
     * Holds only enableTimeoutRunnable; cleared by onDescriptorWrite, disconnect and
     * releaseResources.
     */
    private Handler enableTimeoutHandler;
    // Runs when enabling a notification times out, then reconnects
    private final Runnable enableTimeoutRunnable = new Runnable() {
        // Runs when a descriptor write has not completed within ENABLE_CHARACTERISTIC_TIME_OUT.
        // Besides reporting, it sets needConnectGatt so the next connectDevice opens the
        // placeholder client first, then schedules the disconnect-and-reconnect.
        @Override
        public void run() {
            BleLog.warn(TAG, " enableNotification channel timeout ");
            if (CallBackUtils.connectTrackingCallBack != null) {
                CallBackUtils.connectTrackingCallBack.onEnableState(ConnectTrackingCallBack.ConnectTrackingState.FAILED, "使能服务超时");
            }

            setNeedConnectGatt(BluetoothService.this, true);
            setNotifyReady(BluetoothService.this, false);
            setDescriptorWriting(BluetoothService.this, false);
            setNotifyPending(BluetoothService.this, true);

            retryConnection(BluetoothService.this);
        }
    };


    public Notification getNotification() {
        return notification;
    }

    public int getNotificationId() {
        return notificationId;
    }

    /**
     * Runs commandThreadRunnable; created once in onCreate and interrupted and dropped in
     * releaseResources.
     */
    private Thread serviceThread = null;
    // Whether the thread is in running state
    private boolean threadRunning = true;

    /**
     * 1-based index of the last PROTOBUF data packet parsed.
     */
    private int currentPacket = 0;
    // Number of received packets
    private int receivedCount = 0;

    /**
     * Stops scanning and forgets the scan listener; a scanner is created first if none exists, so
     * the stop always has a target.
     */
    public void stopDevice() {
        if (bleScanner == null) {
            bleScanner = new NordicsemiBleScanner(this, scanResultCallback);
        }
        bleScanner.onStopBleScan();
        scanCallBack = null;
    }

    /**
     * Starts an open-ended scan for a caller: unlike startScan it does not check isScanning, does
     * not time the scan and posts no automatic stop.
     */
    public void scanDevice(ScanDeviceCallBack callBack) {
        scanCallBack = callBack;
        BleLog.warn(TAG, "start scan device");
        if (bleScanner == null) {
            bleScanner = new NordicsemiBleScanner(this, scanResultCallback);
        }
        bleScanner.onStartBleScan();
    }

    /**
     * Start scanning
     */
    private void startScan() {
        // Same lazy creation as scanDevice, with the same listener.
        if (bleScanner == null) {
            bleScanner = new NordicsemiBleScanner(this, scanResultCallback);
        }
        // A running scan is left alone, including its pending automatic stop.
        if (bleScanner.isScanning()) {
            return;
        }
        // Bluetooth scan start timestamp
        scanStartTime = System.currentTimeMillis();
        // Stopped before starting so the scanner begins a fresh scan.
        bleScanner.onStopBleScan();
        bleScanner.onStartBleScan();
        // Any earlier pending stop is replaced, so the scan ends SCAN_PERIOD_BLE_SERVICE from now
        // unless stopped sooner.
        scanHandler.removeCallbacksAndMessages(null);
        scanHandler.postDelayed(stopScanRunnable, BleCommonAttributes.SCAN_PERIOD_BLE_SERVICE);
    }


    /**
     * Packet count announced by the last PROTOBUF start packet.
     */
    private int totalPackets = 0;
    /**
     * Reassembled PROTOBUF message, held only while parseStartBytes handles it.
     */
    private byte[] mergedData = null;
    /**
     * 1-based number of the large sport packet being received, read from its first small packet.
     */
    private int currentLargePacket = 0;
    /**
     * Sport payload accumulated across large packets until the last one arrives.
     */
    private byte[] sportData = null;

    /**
     * Reconnect to the given device
     *
     * @param address
     */
    public void reconnectDevice(String name, String address) {
        // Forces a new attempt for the given device: clearing connecting keeps connect's duplicate
        // check from rejecting the device already being connected. The connect timeout and
        // disconnectAndReconnect call it with the bound values.
        BleLog.warn(TAG, "reconnectDevice bindName=" + bindName + " bindAddress=" + bindAddress);
        bindAddress = address;
        bindName = name;
        connecting = false;
        connect(name, address);
    }


    /**
     * Remove connection timeout handler
     */
    public void removeConnectTimeOutHandler() {
        // Called when the GATT reports a connection and whenever a series gives up or a retry is
        // scheduled.
        if (connectTimeoutHandler != null) {
            BleLog.debug(TAG, "removeConnectTimeOutHandler");
            connectTimeoutHandler.removeCallbacksAndMessages(null);
        }
    }

    /**
     * Returns the command queue, the send flags and every reassembly buffer to their start values
     * and clears the parsers' stored data. sendReady becomes true, but the command thread still
     * waits for connectState to be CONNECTED.
     */
    private void resetState() {
        /*
         * Initialize parameters
         */
        cmdList.clear();
        // A fresh link may send as soon as onReady marks it connected; nothing is left in flight.
        sendReady = true;
        sendFinished = false;

        lastActivityTime = 0L;

        sendingData = null;

        totalPackets = 0;
        currentPacket = 0;
        receivedBitmask = 0;
        mergedData = null;
        receivedCount = 0;

        currentPacketIndex = 0;
        expectedSmallPackets = 0;
        receivedSmallCount = 0;
        receivedSmallBitmask = 0;
        currentLargePacket = 0;
        totalLargePackets = 0;
        smallPackets = null;
        sportData = null;

        // Clear historical data
        SportParsing.getInstance().initParams();
        FitnessParsing.initParams();
        ParsingStateManager.initParams();
    }

    /**
     * Tears down the link under the service lock: resets send and receive state, cancels the
     * delayed connect, command, enable, read, reassembly and busy timers, reports state 0 once if
     * the link had reached onReady, aborts a running upload and closes the GATT client.
     * bindAddress is kept, so a pending retry still reconnects; disconnect(true) clears it first.
     */
    public void disconnect() {
        synchronized (this) {
            // Android S requires permissions
            if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.S) {
                String permissions = Manifest.permission.BLUETOOTH_CONNECT;
                // Check single permission
                int result = ContextCompat.checkSelfPermission(context, permissions);
                if (result != PackageManager.PERMISSION_GRANTED) {
                    BleLog.info(TAG, "missing permissions:" + permissions);
                    return;
                }
            }
            BleLog.debug(TAG, "disconnect");
            connected = false;
            connecting = false;

            /*
             *  Initialize parameters
             *  初始化参数
             */
            resetState();

            BleLogModeUtils.reset();

            // Clear previous tasks
            if (connectHandler != null) {
                connectHandler.removeCallbacksAndMessages(null);
            }
            if (commandHandler != null) {
                commandHandler.removeCallbacksAndMessages(null);
            }
            if (enableTimeoutHandler != null) {
                enableTimeoutHandler.removeCallbacksAndMessages(null);
            }
            if (readTimeoutHandler != null) {
                readTimeoutHandler.removeCallbacksAndMessages(null);
            }
            if (comboHandler != null) {
                comboHandler.removeCallbacksAndMessages(null);
            }
            if (comboTimeoutHandler != null) {
                comboTimeoutHandler.removeCallbacksAndMessages(null);
            }
            if (busyWaitHandler != null) {
                busyWaitHandler.removeCallbacksAndMessages(null);
            }
            // Only a link that had reached onReady counts as a disconnect for the state callback
            // and the reason log.
            if (connectState == BluetoothProfile.STATE_CONNECTED) {

                if (bleStateCallBack != null) bleStateCallBack.onConnectState(0);
                DisReasonUtils.getInstance().recordDisconnect();
            }
            connectState = 0;

            // An unfinished upload gets its timers cleared and uploadTimeoutRunnable run right
            // away on the upload handler, so the listener hears onTimeout at once instead of after
            // 20000 ms.
            if (ThemeUploadState.getInstance().uploading && !ThemeUploadState.getInstance().finished) {
                ThemeUploadState.getInstance().getHandler().removeCallbacksAndMessages(null);
                ThemeUploadState.getInstance().getHandler().post(uploadTimeoutRunnable);
            }
            try {
                if (gatt != null) {
                    BleLog.debug(TAG, "disconnect device mBluetoothGatt == " + gatt);
                    // Close and release all resources; the BluetoothGatt instance is not usable after closing
                    gatt.close();
                    // close() is used without a separate GATT disconnect call; the null makes
                    // later events of this client fail the identity check in
                    // BleBluetoothGattCallback.
                    gatt = null;
                } else {
                    BleLog.debug(TAG, "disconnect device mBluetoothGatt == null");
                }
            } catch (Exception e) {
                e.printStackTrace();
                BleLog.error(TAG, "disconnect Exception :" + e);
            }
        }
    }

    /**
     * Central retry path: cancels the connect timeout, wipes every task pending on mainHandler,
     * including the discovery timeout and queued callbacks, then runs disconnectAndReconnect after
     * DELAYED_RXERROR_TIME. Repeated calls collapse into one pending retry.
     */
    private void scheduleRetry() {
        removeConnectTimeOutHandler();
        synchronized (BluetoothService.this) {
            mainHandler.removeCallbacksAndMessages(null);
            mainHandler.postDelayed(() -> disconnectAndReconnect(), BleCommonAttributes.DELAYED_RXERROR_TIME);
        }
    }

    /**
     * Disconnect and reconnect
     */
    private void disconnectAndReconnect() {
        // Uses the bound values as they are when it runs; if disconnect(true) emptied them in the
        // meantime, connect returns early on the empty name.
        disconnect();
        reconnectDevice(bindName, bindAddress);
    }


    /**
     * Disconnect, optionally forgetting the bound device
     *
     * @param type
     */
    public void disconnect(boolean type) {


        // true also forgets the bound device, so pending or later retries stop in connect's
        // empty-name check.
        if (type) {
            bindAddress = "";
            bindName = "";
        }
        disconnect();
    }

    /**
     * Fills bluetoothManager and bluetoothAdapter once each and returns false when either is
     * unavailable; onCreate ignores the result.
     */
    private boolean initializeAdapter() {
        try {
            // For API level 18 and above, get a reference to BluetoothAdapter through
            // BluetoothManager.
            if (bluetoothManager == null) {
                bluetoothManager = (BluetoothManager) getSystemService(Context.BLUETOOTH_SERVICE);
                if (bluetoothManager == null) {
                    BleLog.debug(TAG, "Unable to initialize BluetoothManager.");
                    return false;
                }
            }

            if (bluetoothAdapter == null) {
                bluetoothAdapter = bluetoothManager.getAdapter();
                if (bluetoothAdapter == null) {
                    BleLog.debug(TAG, "Unable to obtain a BluetoothAdapter.");
                    return false;
                }
            }

            return true;
        } catch (Exception e) {
            e.printStackTrace();
            TextHelper.logException("initialize Exception :", e, TAG);
            return false;
        }
    }

    private final String tag = "alexa_tag";

    /**
     * Sequence value from byte 4 of the BleUuids.ALEXA start packet; a data packet whose first
     * byte equals it ends the stream.
     */
    private int alexaSeq = 0;
    /**
     * Collects payload bytes across packets until the last one; reset after each completed stream.
     */
    private final ByteArrayOutputStream byteArrayOutputStream = new ByteArrayOutputStream();

    /**
     * Starts a bulk upload over BLE: resets the statistics and the piece counter, hands the type
     * and bytes to ThemeUploadState.prepare, and sends the first piece header. Later pieces follow
     * the device's replies through parseThemeBytes.
     */
    public void uploadTheme(String formatting, byte[] bytes) {
        uploadStartTime = System.currentTimeMillis();
        uploadSize = bytes.length;
        lostPackets = 0;

        themePieceIndex = 0;
        ThemeUploadState.getInstance().prepare(formatting, bytes);
        startUploadThemePiece();
    }

    /**
     * Same start as uploadTheme, but every piece goes over the SPP socket without waiting for any
     * reply from the device.
     */
    public void uploadThemeSpp(String formatting, byte[] bytes) {
        uploadStartTime = System.currentTimeMillis();
        uploadSize = bytes.length;
        lostPackets = 0;

        themePieceIndex = 0;
        ThemeUploadState.getInstance().prepare(formatting, bytes);
        startUploadThemePieceSpp();
    }

    /**
     * Sets the piece counter directly; the start methods increment before sending, so a value of n
     * makes the next piece sent n + 1.
     */
    public void setThemeCurPiece(int themePieceIndex) {
        this.themePieceIndex = themePieceIndex;
    }

    /**
     * Builds one packet of a piece; themeIndex is the 1-based piece and packetIndex the 1-based
     * packet inside it. Packet 1 carries a 6-byte header (packet number, 0, then piece count and
     * piece index, each low byte first) and firstPacketSize data bytes; later packets carry a
     * 2-byte header and firstPacketSize + 4 bytes, so every full packet has the same total length.
     * The final packet of the last piece holds just the remaining bytes.
     */
    public byte[] sendThemePiece(int packetIndex, int themeIndex) {
        byte[] headerData;
        if (packetIndex == 1) {
            headerData = new byte[] {(byte) packetIndex, 0,
                    (byte) (ThemeUploadState.getInstance().pieceCount & 0xFF), (byte) ((ThemeUploadState.getInstance().pieceCount >> 8) & 0xFF),
                    (byte) (themeIndex & 0xFF), (byte) ((themeIndex >> 8) & 0xFF) };
        } else {
            headerData = new byte[]{(byte) packetIndex, 0};
        }

        byte[] dataThemeBlock;
        if (themeIndex < ThemeUploadState.getInstance().pieceCount) {
            int srcPos;
            if (packetIndex == 1) {
                dataThemeBlock = new byte[ThemeUploadState.getInstance().firstPacketSize];
                // Packet 1 starts at its piece's offset: with pieceSize 4096, piece 3 starts at
                // 8192.
                srcPos = (themeIndex - 1) * ThemeUploadState.getInstance().pieceSize;
            } else {
                dataThemeBlock = new byte[ThemeUploadState.getInstance().firstPacketSize + 4];
                // Offset past packet 1 and packetIndex - 2 full later packets. Example: pieceSize
                // 4096, firstPacketSize 238, piece 2, packet 3 gives 4096 + 238 + 242 = 4576.
                srcPos = (themeIndex - 1) * ThemeUploadState.getInstance().pieceSize + ThemeUploadState.getInstance().firstPacketSize +
                        (ThemeUploadState.getInstance().firstPacketSize + 4) * (packetIndex - 2);
            }
            System.arraycopy(ThemeUploadState.getInstance().data, srcPos, dataThemeBlock, 0, dataThemeBlock.length);
        } else {
            int srcPos;
            if (packetIndex == 1) {
                // Bytes left from the start of the last piece; they form packet 1 only when the
                // last piece has a single packet. Example: 10000 bytes with pieceSize 4096 leave
                // 1808 for piece 3.
                int lastThemeSize = ThemeUploadState.getInstance().dataLength -
                        ThemeUploadState.getInstance().pieceSize * (themeIndex - 1);
                if (ThemeUploadState.getInstance().lastPiecePackets == packetIndex) {
                    dataThemeBlock = new byte[lastThemeSize];
                } else {
                    dataThemeBlock = new byte[ThemeUploadState.getInstance().firstPacketSize];
                }
                srcPos = (themeIndex - 1) * ThemeUploadState.getInstance().pieceSize;
            } else {
                srcPos = (themeIndex - 1) * ThemeUploadState.getInstance().pieceSize + ThemeUploadState.getInstance().firstPacketSize +
                        (ThemeUploadState.getInstance().firstPacketSize + 4) * (packetIndex - 2);
                // For a later packet of the last piece the remainder counts from this packet's own
                // offset and becomes its size when it is the final packet (lastPiecePackets).
                int lastThemeSize = ThemeUploadState.getInstance().dataLength - srcPos;
                if (ThemeUploadState.getInstance().lastPiecePackets == packetIndex) {
                    dataThemeBlock = new byte[lastThemeSize];
                } else {
                    dataThemeBlock = new byte[ThemeUploadState.getInstance().firstPacketSize + 4];
                }
            }
            System.arraycopy(ThemeUploadState.getInstance().data, srcPos, dataThemeBlock, 0, dataThemeBlock.length);
        }

        // Header then data; with firstPacketSize 238 a full later packet is 2 + 242 = 244 bytes,
        // the same as packet 1's 6 + 238.
        byte[] sendData = new byte[headerData.length + dataThemeBlock.length];
        System.arraycopy(headerData, 0, sendData, 0, headerData.length);
        System.arraycopy(dataThemeBlock, 0, sendData, headerData.length, dataThemeBlock.length);
        return sendData;
    }

    private long uploadStartTime = 0;
    private long uploadSize = 0;
    /**
     * Resent packets counted for this upload's summary log; ThemeUploadState.lostCount is counted
     * alongside for the loss report.
     */
    private int lostPackets = 0;
    /**
     * Posted 20000 ms after each piece header or resend and also run at once by disconnect during
     * an upload. It leaves the log mode that matches the type and reports onTimeout; uploading is
     * cleared only when a listener exists.
     */
    @SuppressLint("DefaultLocale")
    private final Runnable uploadTimeoutRunnable = () -> {
        if (TextUtils.equals(ThemeUploadState.getInstance().type, "ota")) {
            BleLogModeUtils.exitMode(BleLogModeUtils.MODE_OTA);
        } else if (TextUtils.equals(ThemeUploadState.getInstance().type, "lto")) {
            BleLogModeUtils.exitMode(BleLogModeUtils.MODE_LTO);
        } else if (TextUtils.equals(ThemeUploadState.getInstance().type, "watch")) {
            BleLogModeUtils.exitMode(BleLogModeUtils.MODE_WATCH);
        } else if (TextUtils.equals(ThemeUploadState.getInstance().type, "avatar")) {
            BleLogModeUtils.setMode(BleLogModeUtils.MODE_AVATAR);
        }
        if (CallBackUtils.uploadBigDataListener != null) {
            CallBackUtils.uploadBigDataListener.onTimeout();
            ThemeUploadState.getInstance().uploading = false;
        }
    };

    /**
     * Called when the device reports a piece complete (00 00 01 00 on THEME). Before the last
     * piece it sends the next header; after it, it reports loss, success and speed and leaves the
     * log mode. Success is posted to mainHandler, where it also cancels the upload timeout.
     */
    @SuppressLint("DefaultLocale")
    private void finishBleUpload() {
        if (themePieceIndex == ThemeUploadState.getInstance().pieceCount) {
            if (CallBackUtils.errorLogCallBack != null && ThemeUploadState.getInstance().pieceCount != 0) {
                // Resent packets per piece: 2 resends over 8 pieces give 0.25, logged as 0.25; a
                // zero rate is not reported.
                double rate = (ThemeUploadState.getInstance().lostCount * 1.0) / (ThemeUploadState.getInstance().pieceCount);
                if (rate > 0) {

                    CallBackUtils.errorLogCallBack.onResult("丢包 -- 丢包数量: " + ThemeUploadState.getInstance().lostCount + ",总包数: " + ThemeUploadState.getInstance().pieceCount + ",丢包率 -- " + String.format("%.2f", rate));
                }
            }

            if (CallBackUtils.uploadBigDataListener != null) {
                mainHandler.post(() -> {
                    CallBackUtils.uploadBigDataListener.onSuccess();
                    ThemeUploadState.getInstance().getHandler().removeCallbacksAndMessages(null);
                });
            }
            // Cleared at once on this thread, while the success callback runs later on the main
            // looper.
            ThemeUploadState.getInstance().uploading = false;

            try {
                long l = System.currentTimeMillis();
                long time = l - uploadStartTime;
                // KB/s from bytes and ms: 102400 bytes in 2000 ms give 100 / 2 = 50. The division
                // is in float, so a zero duration gives Infinity rather than an exception.
                float speed = uploadSize / 1024.0F / (time / 1000.0F);

                BleLog.info(TAG, "sent successfully   = time : " + time + " ms, data size : "
                        + UnitConversionUtils.formatSize(uploadSize) + ", speed : "
                        + UnitConversionUtils.formatSpeed(speed) + " kb/s, lost packets : " + lostPackets);
            } catch (Exception e) {
                e.printStackTrace();
                TextHelper.logException("sendNextPiece Exception :", e, TAG);
            }

            if (TextUtils.equals(ThemeUploadState.getInstance().type, "ota")) {
                BleLogModeUtils.exitMode(BleLogModeUtils.MODE_OTA);
            } else if (TextUtils.equals(ThemeUploadState.getInstance().type, "lto")) {
                BleLogModeUtils.exitMode(BleLogModeUtils.MODE_LTO);
            } else if (TextUtils.equals(ThemeUploadState.getInstance().type, "watch")) {
                BleLogModeUtils.exitMode(BleLogModeUtils.MODE_WATCH);
            } else if (TextUtils.equals(ThemeUploadState.getInstance().type, "avatar")) {
                BleLogModeUtils.setMode(BleLogModeUtils.MODE_AVATAR);
            }
        } else {
            startUploadThemePiece();

        }
    }

    /**
     * SPP counterpart of finishBleUpload, called right after each piece is written instead of on a
     * device reply. Until the last piece it starts the next one, which runs as a new
     * TaskDispatcher task.
     */
    @SuppressLint("DefaultLocale")
    private void finishSppUpload() {
        if (themePieceIndex == ThemeUploadState.getInstance().pieceCount) {
            if (CallBackUtils.errorLogCallBack != null && ThemeUploadState.getInstance().pieceCount != 0) {
                double rate = (ThemeUploadState.getInstance().lostCount * 1.0) / (ThemeUploadState.getInstance().pieceCount);
                if (rate > 0) {

                    CallBackUtils.errorLogCallBack.onResult("丢包 -- 丢包数量: " + ThemeUploadState.getInstance().lostCount + ",总包数: " + ThemeUploadState.getInstance().pieceCount + ",丢包率 -- " + String.format("%.2f", rate));
                }
            }

            if (CallBackUtils.uploadBigDataListener != null) {
                mainHandler.post(() -> {
                    CallBackUtils.uploadBigDataListener.onSuccess();
                    ThemeUploadState.getInstance().getHandler().removeCallbacksAndMessages(null);
                });
            }
            ThemeUploadState.getInstance().uploading = false;

            try {
                long l = System.currentTimeMillis();
                long time = l - uploadStartTime;
                float speed = uploadSize / 1024.0F / (time / 1000.0F);

                BleLog.info(TAG, "sent successfully   = time : " + time + " ms, data size : "
                        + UnitConversionUtils.formatSize(uploadSize) + ", speed : "
                        + UnitConversionUtils.formatSpeed(speed) + " kb/s, lost packets : " + lostPackets);
            } catch (Exception e) {
                e.printStackTrace();
                TextHelper.logException("sendNextPieceSpp Exception :", e, TAG);
            }

            if (TextUtils.equals(ThemeUploadState.getInstance().type, "ota")) {
                BleLogModeUtils.exitMode(BleLogModeUtils.MODE_OTA);
            } else if (TextUtils.equals(ThemeUploadState.getInstance().type, "lto")) {
                BleLogModeUtils.exitMode(BleLogModeUtils.MODE_LTO);
            } else if (TextUtils.equals(ThemeUploadState.getInstance().type, "watch")) {
                BleLogModeUtils.exitMode(BleLogModeUtils.MODE_WATCH);
            }
        } else {
            startUploadThemePieceSpp();
        }
    }

    /**
     * 1-based number of the piece being sent, 0 before the first; the start methods increment it
     * and the finish methods compare it with pieceCount to find the end.
     */
    private int themePieceIndex = 0;

    /**
     * Advances to the next piece, picks its packet count, restarts the 20000 ms upload timeout and
     * writes the piece header on a worker thread. The packets only follow when the device answers
     * 00 00 01 01 on THEME.
     */
    public void startUploadThemePiece() {
        themePieceIndex++;

        ThemeUploadState.getInstance().uploading = true;
        // Example with pieceCount 3: pieces 1 and 2 leave at least one more and use
        // packetsPerPiece, piece 3 uses lastPiecePackets.
        if ((ThemeUploadState.getInstance().pieceCount - themePieceIndex) >= 1) {
            packets = ThemeUploadState.getInstance().packetsPerPiece;
        } else {
            packets = ThemeUploadState.getInstance().lastPiecePackets;
        }
        BleLog.info(TAG, "upload large piece  = " + ThemeUploadState.getInstance().pieceCount + " - " + themePieceIndex);
        ThemeUploadState.getInstance().getHandler().removeCallbacksAndMessages(null);
        ThemeUploadState.getInstance().getHandler().postDelayed(uploadTimeoutRunnable, 20000);
        TaskDispatcher.getInstance().execute(() -> sendCurrentThemePiece());
    }

    /**
     * SPP twin of startUploadThemePiece: its worker writes the header and every packet back to
     * back and then runs finishSppUpload.
     */
    public void startUploadThemePieceSpp() {
        themePieceIndex++;

        ThemeUploadState.getInstance().uploading = true;
        if ((ThemeUploadState.getInstance().pieceCount - themePieceIndex) >= 1) {
            packets = ThemeUploadState.getInstance().packetsPerPiece;
        } else {
            packets = ThemeUploadState.getInstance().lastPiecePackets;
        }
        BleLog.info(TAG, "upload large piece  = " + ThemeUploadState.getInstance().pieceCount + " - " + themePieceIndex);
        ThemeUploadState.getInstance().getHandler().removeCallbacksAndMessages(null);
        ThemeUploadState.getInstance().getHandler().postDelayed(uploadTimeoutRunnable, 20000);
        TaskDispatcher.getInstance().execute(() -> sendCurrentThemePieceSpp());
    }

    // Number of packets in the current piece
    private int packets = 0;

    /**
     * Piece header 00 00 00 00 nn 00 with the packet count in byte 4; the cast keeps only its low
     * 8 bits, so 17 goes out as 0x11.
     */
    private byte[] buildThemeHeader(int packetCount) {
        return new byte[]{0, 0, 0, 0, (byte) packetCount, 0};
    }

    /**
     * Only the header; parseThemeBytes continues when the device answers on THEME.
     */
    private void sendCurrentThemePiece() {
        writeThemeCharacteristic(buildThemeHeader(packets));
    }

    /**
     * Header, packets and end check run in one task with no reply from the device in between.
     */
    private void sendCurrentThemePieceSpp() {
        writeSppPacket(buildThemeHeader(packets));
        uploadDataPiecesSpp();
        finishSppUpload();
    }

    /**
     * Writes every packet of the current piece in order, each write blocking in
     * writeThemeCharacteristic until accepted or out of retries, then posts progress. Runs on a
     * TaskDispatcher worker started from parseThemeBytes.
     */
    @SuppressLint("SetTextI18n")
    private void uploadDataPieces() {
        try {
            for (int pieceIndex = 0; pieceIndex < packets; ) {

                // Incremented before use, so packets 1 through packets are sent.
                pieceIndex++;
                writeThemeCharacteristic(sendThemePiece(pieceIndex, themePieceIndex));

            }

            if (CallBackUtils.uploadBigDataListener != null) {
                mainHandler.post(() -> reportUploadProgress());
            }
        } catch (Exception e) {
            e.printStackTrace();
            TextHelper.logException("uploadDataPiece Exception :", e, TAG);
        }
    }

    /**
     * Reports pieces done out of pieceCount; runs on the main looper.
     */
    private void reportUploadProgress() {
        CallBackUtils.uploadBigDataListener.onProgress(themePieceIndex, ThemeUploadState.getInstance().pieceCount);
    }

    @SuppressLint("SetTextI18n")
    private void uploadDataPiecesSpp() {
        try {
            for (int pieceIndex = 0; pieceIndex < packets; ) {

                pieceIndex++;
                writeSppPacket(sendThemePiece(pieceIndex, themePieceIndex));

            }

            if (CallBackUtils.uploadBigDataListener != null) {
                mainHandler.post(() -> reportUploadProgressSpp());
            }
        } catch (Exception e) {
            e.printStackTrace();
            TextHelper.logException("uploadDataPieceSpp Exception :", e, TAG);
        }
    }

    private void reportUploadProgressSpp() {
        CallBackUtils.uploadBigDataListener.onProgress(themePieceIndex, ThemeUploadState.getInstance().pieceCount);
    }

    /**
     * Writes the packets of the in-flight command after the device asked for them. Commands with
     * id 21 or 17 are retired at once with NO_ERROR; any other id starts ParsingStateManager's
     * reply timeout and waits for parseStartBytes. sendFinished is set in every case, which
     * parseStartBytes needs before it frees the thread.
     */
    private void sendPendingBleData() {

        byte[] data = sendingData;

        if (data == null || data.length == 0) {
            BleLog.info(TAG, "sendBleData2 send   = null");
            return;
        }

        int dataId = -1;
        try {
            try {
                WearProtos.SEWear sewear = WearProtos.SEWear.parseFrom(data);
                dataId = sewear.getId();
            } catch (Exception e) {
                e.printStackTrace();
                BleLog.error(TAG, "sendBleData2 Exception :" + e);
            }
            // Write all packets of the command
            int packetIndex = 1;
            // A one-packet command goes to buildPacket whole; longer ones are cut into mtu - 2
            // byte chunks. Example with mtu 244, a 500-byte command and packetCount 3: chunks of
            // 242, 242 and 500 - 2 * 242 = 16 bytes from offsets 0, 242 and 484.
            while (packetIndex < PacketBuilder.packetCount + 1) {
                byte[] valueData;
                if (PacketBuilder.packetCount == 1) {
                    valueData = PacketBuilder.buildPacket(sendingData, 1);
                    writeCharacteristic(valueData, BleUuids.SERVICE, BleUuids.COMMAND);
                } else {
                    byte[] valueDatas;
                    // Reassigned for the last packet only, which takes whatever remains after the
                    // full chunks.
                    int len = mtu - 2;
                    if (packetIndex == PacketBuilder.packetCount) {
                        len = sendingData.length - (packetIndex - 1) * len;
                        valueDatas = new byte[len];
                    } else {
                        valueDatas = new byte[len];
                    }
                    System.arraycopy(sendingData, (packetIndex - 1) * (mtu - 2), valueDatas, 0, len);
                    valueData = PacketBuilder.buildPacket(valueDatas, packetIndex);
                    writeCharacteristic(valueData, BleUuids.SERVICE, BleUuids.COMMAND);
                }
                packetIndex++;
            }

            // Callback status
            if (sendingData != null && sendingData.length > 0) {
                // Retiring here frees the command thread without a PROTOBUF reply; the identity
                // check removes the head only if it is still this command.
                if (dataId == 21 || dataId == 17) {
                    // No reply expected, report success immediately
                    if (cmdList.size() > 0 && sendingData == cmdList.get(0)) {
                        cmdList.remove(0);
                    }
                    sendingData = null;
                    sendReady = true;

                    ParsingStateManager.callbackState(dataId, CommonProtos.SEErrorCode.NO_ERROR);
                } else {
                    // Any other id stays in flight until a matching reply, a timeout or a busy
                    // drop.
                    ParsingStateManager.startTimeOut(dataId);

                }


            }
        } catch (Exception e) {
            e.printStackTrace();
            // Callback failed to set
            ParsingStateManager.callbackState(dataId, CommonProtos.SEErrorCode.SET_FAILED);
            BleLog.info(TAG, "sendBleData2 Exception : " + e);
        } finally {
            // Set even when a write threw, so a reply that arrives later can still free the
            // thread.
            sendFinished = true;
        }
    }

    /**
     * Runs checkMissingSportPacket after a pause of PROTOBUF_COMBO_PACK_TIMEOUT in a sport
     * transfer.
     */
    private Handler comboHandler;
    /**
     * Same pause timer for PROTOBUF transfers, running checkMissingStartPacket.
     */
    private Handler comboTimeoutHandler;
    // Record the progress of receiving sports data
    private int totalLargePackets = 0;


    /**
     * Acknowledges a complete large sport packet on SPORT; the two counts are only logged.
     */
    private void ackSportPacket(int totalLargePackets, int currentLargePacket) {
        writeCharacteristic(PacketBuilder.buildAck(), BleUuids.SERVICE, BleUuids.SPORT);
        BleLog.debug(TAG, "Receive progress    = " + totalLargePackets + " - " + currentLargePacket);
    }

    /**
     * Handles THEME notifications: 00 00 01 01 means send the piece's packets, 00 00 01 00 means
     * the piece is complete, and 00 00 01 05 with a 2-byte packet number asks for that packet
     * again. Arrays shorter than the bytes tested end in the exception handler.
     */
    private void parseThemeBytes(byte[] data) {
        if (data == null) {
            return;
        }
        try {
            if (data[0] == 0 && data[1] == 0 && data[2] == 1) {
                if (data[3] == 1) {
                    // Upload data blocks
                    uploadDataPieces();
                }
                // Piece completed
                if (data[3] == 0) {
                    finishBleUpload();
                }
            }
            if (data[0] == 0 && data[1] == 0 && data[2] == 1 && data[3] == 5) {
                // A packet number that byte2Int does not yield as positive is ignored.
                int curPacket = BleUtils.byte2Int(Arrays.copyOfRange(data, 4, 6), false);
                if (curPacket > 0) {
                    BleLog.debug(TAG, BleUuids.getName(BleUuids.THEME) + " loses   = The " + curPacket + "th");
                    lostPackets++;
                    ThemeUploadState.getInstance().lostCount++;

                    ThemeUploadState.getInstance().getHandler().removeCallbacksAndMessages(null);
                    ThemeUploadState.getInstance().getHandler().postDelayed(uploadTimeoutRunnable, 20000);

                    // The resend is written straight from this worker and restarts nothing else;
                    // the 20000 ms timer was restarted just above.
                    writeThemeCharacteristic(sendThemePiece(curPacket, themePieceIndex));
                }
            }
        } catch (Exception e) {
            e.printStackTrace();
            TextHelper.logException("displayData4 Exception :", e, TAG);
        }
    }

    /**
     * Cleared in disconnect and releaseResources and handed out through getCommandHandler.
     */
    private Handler commandHandler;

    /**
     * Handles COMMAND notifications that steer the in-flight command: 00 00 01 01 00 00 sends its
     * packets, 00 00 01 02 00 00 signals busy, 00 00 01 03 00 00 confirms, and 00 00 01 05 nn nn
     * asks for packet nn again. Arrays shorter than 4 bytes are ignored.
     */
    private void parseControlBytes(byte[] byteArray) {
        if (byteArray == null || byteArray.length < 4) {
            return;
        }
        // The device asks for the command data
        if (byteArray.length >= 6 && byteArray[0] == 0 && byteArray[1] == 0 && byteArray[2] == 1 && byteArray[3] == 1 && byteArray[4] == 0 && byteArray[5] == 0) {
            sendPendingBleData();
        }
        // BLE BUSY
        if (byteArray.length >= 6 && byteArray[0] == 0 && byteArray[1] == 0 && byteArray[2] == 1 && byteArray[3] == 2 && byteArray[4] == 0 && byteArray[5] == 0) {

            // Drop the command if it is 4K or larger
            if ((mtu - 2) * PacketBuilder.packetCount >= 4096 && cmdList.size() > 0) {
                // Example with mtu 244: a command of 17 packets spans 242 * 17 = 4114 bytes and is
                // dropped, while one of 16 packets (3872 bytes) stays to be sent again. The
                // removal is by position and sendingData keeps its array.
                cmdList.remove(0);
            }
            // After WAIT_DEVICE_BUSY, sendReady lets the command thread send the head again, the
            // same command unless it was just dropped; a new busy reply restarts the wait.
            busyWaitHandler.removeCallbacksAndMessages(null);
            busyWaitHandler.postDelayed(() -> {
                        sendReady = true;
                    },
                    BleCommonAttributes.WAIT_DEVICE_BUSY);
        }
        // Confirmation
        if (byteArray.length >= 6 && byteArray[0] == 0 && byteArray[1] == 0 && byteArray[2] == 1 && byteArray[3] == 3 && byteArray[4] == 0 && byteArray[5] == 0) {
            // Confirmation frees the thread without removing the head; removal happens when the
            // reply is reassembled in parseStartBytes.
            sendReady = true;
        }
        // Supplementary data

        if (byteArray[0] == 0 && byteArray[1] == 0 && byteArray[2] == 1 && byteArray[3] == 5) {
            // curPacket is 1-based; resendLostPacket checks the upper bound against packetCount.
            int curPacket = BleUtils.byte2Int(Arrays.copyOfRange(byteArray, 4, 6), false);

            if (curPacket > 0) {

                BleLog.debug(TAG, BleUuids.getName(BleUuids.COMMAND) + " loses   = The " + curPacket + "th");
                resendLostPacket(curPacket);

            }
        }

    }


    /**
     * Slots for PROTOBUF data packets, sized by the start packet; slot i holds packet i + 1
     * without its 2-byte index.
     */
    private byte[][] receivedPackets = null;

    /**
     * Small-packet count announced by the current sport start packet.
     */
    private int expectedSmallPackets = 0;
    private int receivedSmallCount = 0;
    private int currentPacketIndex = 0;
    /**
     * Bit i is set when small packet i + 1 arrives; 1L << n uses only the low six bits of n, so
     * the mask tells at most 64 packets apart.
     */
    private long receivedSmallBitmask = 0;

    /**
     * Payloads of the current large sport packet, slot i for small packet i + 1.
     */
    private byte[][] smallPackets = null;

    /**
     * Parse sport data packets: small packets are collected into a large packet,
     * and large packets are merged until all have been received.
     *
     * @param byteArray
     */
    private void parseSportBundle(byte[] byteArray) {
        // The service lock serializes this with parseStartBytes, dispatchNotification, connect and
        // disconnect, since each packet is parsed in its own TaskDispatcher task.
        synchronized (this) {
            if (byteArray == null || byteArray.length <= 0) {
                return;
            }
            try {
                // Start record last activity time
                lastActivityTime = System.currentTimeMillis();
                // Start packet: bytes 0 to 3 zero and bytes 4 and 5 the small-packet count,
                // answered with a start ack on SPORT; other arrays beginning 00 00 are logged and
                // ignored.
                if (byteArray[0] == 0 && byteArray[1] == 0) {
                    // Start packet
                    if (byteArray[2] == 0 && byteArray[3] == 0) {
                        // Get the number of small packets
                        byte[] lengthData = Arrays.copyOfRange(byteArray, 4, 6);
                        int count = BleUtils.byte2Int(lengthData, false);
                        // Reset data
                        expectedSmallPackets = count;
                        smallPackets = new byte[count][];
                        // Acknowledge the start packet
                        byte[] bytes = PacketBuilder.buildStartAck();
                        writeCharacteristic(bytes, BleUuids.SERVICE, BleUuids.SPORT);
                    } else {
                        BleLog.error(TAG, BleUuids.getName(BleUuids.SPORT) + " other   = " + BleUtils.bytes2HexString(byteArray));
                    }
                    return;
                }

                // First read PacketIndex
                currentPacketIndex = BleUtils.byte2Int(Arrays.copyOfRange(byteArray, 0, 2), false);

                // Indices above the announced count, and any data packet before a start packet,
                // are dropped.
                if (smallPackets == null || currentPacketIndex > smallPackets.length) {
                    BleLog.error(TAG, BleUuids.getName(BleUuids.SPORT) + " wrong   = current packet out of range : " + BleUtils.bytes2HexString(byteArray));
                    return;
                }

                // 如果是首包，先解析大包信息
                if (currentPacketIndex == 1) {
                    // Only small packet 1 carries the large-packet numbers: bytes 2 and 3 the
                    // total and bytes 4 and 5 this one's number, both 1-based.
                    totalLargePackets = BleUtils.byte2Int(Arrays.copyOfRange(byteArray, 2, 4), false);
                    currentLargePacket = BleUtils.byte2Int(Arrays.copyOfRange(byteArray, 4, 6), false);
                } else if (currentPacketIndex <= 0) {
                    BleLog.error(TAG, BleUuids.getName(BleUuids.SPORT) + " wrong   = current packet <= 0 : " + BleUtils.bytes2HexString(byteArray));
                    return;
                }

                // Extract data
                if (currentPacketIndex == 1) {
                    // 首包数据从第7个字节开始
                    smallPackets[0] = new byte[byteArray.length - 6];
                    System.arraycopy(byteArray, 6, smallPackets[0], 0, smallPackets[0].length);
                } else {
                    // 跳过前两个字节，多包直接存储
                    smallPackets[currentPacketIndex - 1] = new byte[byteArray.length - 2];
                    System.arraycopy(byteArray, 2, smallPackets[currentPacketIndex - 1], 0, smallPackets[currentPacketIndex - 1].length);
                }

                // Mark the packet as received
                receivedSmallBitmask |= (1L << (currentPacketIndex - 1));
                // Duplicates are counted again, so a resent packet can bring the count to the
                // total even after a loss.
                receivedSmallCount++;

                // Waits while the last index has not been seen and the count is short. Example
                // with 5 expected: after 1, 2 and 4 it waits; when 5 arrives the gap check asks
                // for 3, and when 3 arrives the count is 5, so the check runs again and passes.
                if (currentPacketIndex < expectedSmallPackets && receivedSmallCount < expectedSmallPackets) {
                    // Restart the check for missing packets
                    comboHandler.removeCallbacksAndMessages(null);
                    // Restarted on every packet, so the missing-packet request only fires after a
                    // pause of PROTOBUF_COMBO_PACK_TIMEOUT.
                    comboHandler.postDelayed(() -> {
                        checkMissingSportPacket();
                    }, BleCommonAttributes.PROTOBUF_COMBO_PACK_TIMEOUT);

                    return;
                }


                // Asks for the lowest missing packet only; each resent packet runs this check
                // again until none is missing. Every return inside the try skips the reset at the
                // end of the method, so partial state is kept between packets.
                if (requestMissingSportPacket()) {
                    lastActivityTime = System.currentTimeMillis();
                    return;
                }

                // Cancel timeout task
                comboHandler.removeCallbacksAndMessages(null);

                final int finalTotalLargePackets = totalLargePackets;
                final int finalCurrentLargePacket = currentLargePacket;

                // The ack goes out on a separate worker, so this locked section does not wait on
                // the write retries.
                TaskDispatcher.getInstance().execute(() -> {
                    ackSportPacket(finalTotalLargePackets, finalCurrentLargePacket);
                });
                SportParsing.getInstance().startParsingTimeOut();
                SportParsing.getInstance().refreshProgressByCombined();
                currentPacketIndex = 0;
                expectedSmallPackets = 0;
                receivedSmallCount = 0;
                receivedSmallBitmask = 0;

                // Large packet 1 starts a new sportData and later ones are appended, so their
                // order of arrival is their order in the data.
                if (currentLargePacket == 1) {
                    // Merge the first large packet directly
                    sportData = BleUtils.byteMerger(smallPackets);
                } else {
                    // Append subsequent large packets
                    sportData = BleUtils.byteMerger(sportData, BleUtils.byteMerger(smallPackets));
                }

                smallPackets = null;


                // If the current large packet is not the last one, return directly
                if (currentLargePacket < totalLargePackets) {
                    // Returning keeps sportData and the large-packet numbers for the next large
                    // packet; only the final one reaches the parser and the reset below.
                    return;
                }

                // All large packets received
                BleLog.error(TAG, BleUuids.getName(BleUuids.SPORT) + " allHexSportData   = " + BleUtils.bytes2HexString(sportData));
                // The sport parser takes the data as an array of hex strings.
                String[] hexData = BleUtils.bytes2HexStringBytes(sportData);
                SportParsing.getInstance().parsing(hexData);
            } catch (Exception e) {
                e.printStackTrace();
                BleLog.error(TAG, "displayData3 Exception :" + e);

            }
            // Reset the receive state

            receivedSmallCount = 0;
            // Reached after the final large packet or after an exception, which discards the whole
            // transfer.
            receivedSmallBitmask = 0;
            currentPacketIndex = 0;
            expectedSmallPackets = 0;
            smallPackets = null;
            currentLargePacket = 0;
            totalLargePackets = 0;
            sportData = null;
        }
    }

    /**
     * Holds the pending sendReady after a busy reply; disconnect clears it.
     */
    private Handler busyWaitHandler;

    /**
     * Handles BleUuids.ALEXA notifications. First byte 0 starts a stream and stores alexaSeq; 1
     * carries a code in byte 3, where 1, 3 and 5 are acknowledged and reported and 2 carries data
     * from byte 6; any other first byte is a data packet with data from byte 2. Each step posts a
     * status to voiceCallBack on the main looper.
     */
    private void parseAlexaBytes(byte[] byteArray) {
        try {

            int packetType = byteArray[0] & 255;
            if (packetType == 0) {

                // Taken as a signed byte, matching the signed first byte it is compared with
                // later.
                alexaSeq = byteArray[4];
                byte[] sendData = PacketBuilder.buildStartAck();
                writeDataOfAlexa(sendData);
                mainHandler.post(() -> {
                    CallBackUtils.voiceCallBack.onStatus(0);
                });
            } else if (packetType == 1) {
                byte cmd = byteArray[3];
                if (cmd == 1) {
                    byte[] sendData = PacketBuilder.buildAck();
                    writeDataOfAlexa(sendData);
                    mainHandler.post(() -> {
                        CallBackUtils.voiceCallBack.onStatus(1);
                    });
                } else if (cmd == 2) {
                    int len = byteArray.length - 6;
                    byte[] data = new byte[len];
                    System.arraycopy(byteArray, 6, data, 0, len);
                    try {
                        byteArrayOutputStream.write(data);
                    } catch (IOException e) {
                        e.printStackTrace();
                    }
                    mainHandler.post(() -> {
                        CallBackUtils.voiceCallBack.onStatus(2);
                    });
                    // With alexaSeq 1 the code-2 packet itself is acknowledged.
                    if (alexaSeq == 1) {
                        byte[] sendData = PacketBuilder.buildAck();
                        writeDataOfAlexa(sendData);
                    }
                } else if (cmd == 3) {
                    byte[] sendData = PacketBuilder.buildAck();
                    writeDataOfAlexa(sendData);
                    mainHandler.post(() -> {
                        CallBackUtils.voiceCallBack.onStatus(3);
                    });
                } else if (cmd == 5) {
                    byte[] sendData = PacketBuilder.buildAck();
                    writeDataOfAlexa(sendData);
                    mainHandler.post(() -> {
                        CallBackUtils.voiceCallBack.onStatus(5);
                    });
                }
            } else {
                int len = byteArray.length - 2;
                byte[] data = new byte[len];
                System.arraycopy(byteArray, 2, data, 0, len);
                try {
                    byteArrayOutputStream.write(data);
                } catch (IOException e) {
                    e.printStackTrace();
                }

                mainHandler.post(() -> {
                    CallBackUtils.voiceCallBack.onStatus(2);
                });
                // Example: alexaSeq 4 makes the packet whose first byte is 4 the last; its ack is
                // written, the collected bytes are copied out with toByteArray and the buffer is
                // reset for the next stream.
                if (alexaSeq == byteArray[0]) {
                    byte[] sendData = PacketBuilder.buildAck();
                    writeDataOfAlexa(sendData);
                    // Audio receiving completed; hand over a copy before the buffer is reset
                    byte[] body = byteArrayOutputStream.toByteArray();
                    mainHandler.post(() -> {
                        CallBackUtils.voiceCallBack.onRawBodyResult(body);
                    });
                    byteArrayOutputStream.reset();
                }
            }

        } catch (Exception e) {
            e.printStackTrace();
            BleLog.info(TAG, "displayData5 Exception :" + e);
        }
    }

    /**
     * Handles the result of a read; only DEVICE_NAME is used. While sifliDfuDeviceCallBack is set,
     * the read name replaces a non-empty bindName, and a name containing SIFLI_DFU_OTA_NAME in any
     * letter case reports bindAddress to that callback.
     */
    private void parseReadCharacteristic(BluetoothGattCharacteristic characteristic) {
        try {
            byte[] characteristicValue = characteristic.getValue();
            if (characteristicValue == null) {
                return;
            }
            BleLog.debug(TAG, "characteristic data = " + BleUtils.bytes2HexString(characteristicValue));
            if (characteristic.getUuid().equals(BleUuids.DEVICE_NAME)) {
                // new String(byte[]) decodes with the platform default charset.
                String name = new String(characteristicValue);
                BleLog.debug(TAG, BleUuids.getName(BleUuids.DEVICE_NAME) + " = " + name);

                if (hasSifliDfuCallback()) {
                    if (!TextUtils.isEmpty(bindName)) {
                        if (!TextUtils.equals(bindName, name)) {
                            bindName = name;
                        }
                    }

                    if (bindName != null && bindName.toUpperCase().contains(BleCommonAttributes.SIFLI_DFU_OTA_NAME.toUpperCase())) {
                        CallBackUtils.sifliDfuDeviceCallBack.onSifliDfuMac(bindAddress);
                    }
                }
            }
        } catch (Exception e) {
            e.printStackTrace();
            TextHelper.logException("characteristicRead e:", e, TAG);
        }
    }

    /**
     * Time of the last command start or incoming PROTOBUF or sport packet; the command thread's
     * timeout counts from it, and 0 switches that check off.
     */
    private long lastActivityTime = 0L;

    /**
     * Scans bits 0 to expectedSmallPackets - 1, asks on SPORT for the first packet missing and
     * returns true; false when all are present or on an exception. Example: mask 0b1011 with 4
     * expected asks for packet 3.
     */
    private boolean requestMissingSportPacket() {
        try {
            for (int packetIndex = 0; packetIndex < expectedSmallPackets; packetIndex++) {
                // Find the first packet that has not been received
                if (!BleUtils.getBinaryBit(receivedSmallBitmask, packetIndex)) {
                    BleLog.debug(TAG, BleUuids.getName(BleUuids.SPORT) + " loses   = The " + currentLargePacket + "th large packet loses the " + (packetIndex + 1) + "th small packet");
                    // Request to resend the packet
                    byte[] bytes = PacketBuilder.buildResendRequest(packetIndex + 1);
                    writeCharacteristic(bytes, BleUuids.SERVICE, BleUuids.SPORT);
                    return true;
                }
            }
        } catch (Exception e) {
            e.printStackTrace();
            TextHelper.logException("isProtobuf3Repackage Exception : ", e, TAG);
        }
        return false;
    }

    /**
     * Same search over receivedBitmask and totalPackets, with the request written to PROTOBUF.
     */
    private boolean requestMissingProtobufPacket() {
        try {
            for (int i = 0; i < totalPackets; i++) {
                // Find the first packet that has not been received
                if (!BleUtils.getBinaryBit(receivedBitmask, i)) {
                    BleLog.debug(TAG, BleUuids.getName(BleUuids.PROTOBUF) + " loses   = The " + (i + 1) + " th");
                    // Request to resend the packet
                    byte[] bytes = PacketBuilder.buildResendRequest(i + 1);
                    writeCharacteristic(bytes, BleUuids.SERVICE, BleUuids.PROTOBUF);
                    return true;
                }
            }
        } catch (Exception e) {
            e.printStackTrace();
            TextHelper.logException("isProtobuf1Repackage Exception : ", e, TAG);
        }
        return false;
    }

    /**
     * Timer path after a pause in a PROTOBUF transfer; refreshing lastActivityTime when it had to
     * ask keeps the command timeout from firing while the resend is awaited.
     */
    private void checkMissingStartPacket() {
        if (requestMissingProtobufPacket()) {
            lastActivityTime = System.currentTimeMillis();
        }
    }

    /**
     * Bit i is set when PROTOBUF packet i + 1 arrives; cleared after each complete message.
     */
    private long receivedBitmask = 0;

    private void checkMissingSportPacket() {
        if (requestMissingSportPacket()) {
            lastActivityTime = System.currentTimeMillis();
        }
    }

    /**
     * Complete the current command when it is the single sport data request
     *
     */
    public void sportSingleCompleted() {
        // Retires the in-flight command only when its SEWear id is 119, freeing the thread without
        // a PROTOBUF reply; any other or unparsable command is left as it is.
        try {
            byte[] data = sendingData;
            if (data == null) {
                return;
            }
            WearProtos.SEWear sewear = WearProtos.SEWear.parseFrom(data);
            if (sewear.getId() != 119) {
                return;
            }
            // Remove command
            if (cmdList.size() > 0 && sendingData == cmdList.get(0)) {
                cmdList.remove(0);
            }
            // Set to null
            sendingData = null;
            // Allow sending
            sendReady = true;

        } catch (Exception e) {
            e.printStackTrace();
            TextHelper.logException("sportSingleCompleted Exception :", e, TAG);
        }
    }

    /**
     * Rebuilds packet curPacket of the in-flight command the way sendPendingBleData cut it and
     * writes it to COMMAND. A number above packetCount is ignored, and a one-packet command is
     * copied whole.
     */
    private void resendLostPacket(int curPacket) {
        try {
            byte[] data = sendingData;

            if (data == null || data.length == 0) {
                BleLog.info(TAG, "displayData2Supplementary sendingData == null");
                return;
            }

            if (curPacket > PacketBuilder.packetCount) {
                BleLog.info(TAG, "displayData2Supplementary curPacket out of range : " + curPacket);
                return;
            }

            byte[] valueData;
            int len = mtu - 2;

            // Example with mtu 244, 500 bytes and packetCount 3: curPacket 3 copies 500 - 484 = 16
            // bytes from offset 484.
            if (curPacket == PacketBuilder.packetCount) {
                len = data.length - (curPacket - 1) * len;
                valueData = new byte[len];
            } else {
                valueData = new byte[len];
            }
            System.arraycopy(data, (curPacket - 1) * (mtu - 2), valueData, 0, len);
            byte[] bytes = PacketBuilder.buildPacket(valueData, curPacket);
            writeCharacteristic(bytes, BleUuids.SERVICE, BleUuids.COMMAND);
        } catch (Exception e) {
            e.printStackTrace();
            TextHelper.logException("displayData2Supplementary Exception :", e, TAG);
        }
    }

    /**
     * Sends an upload packet over SPP through sendData; it still returns without sending when the
     * connect permission is missing or no GATT client exists.
     */
    private void writeSppPacket(byte[] value) {
        try {
            // Android S requires permissions
            if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.S) {
                String permissions = Manifest.permission.BLUETOOTH_CONNECT;
                // Check single permission
                int result = ContextCompat.checkSelfPermission(context, permissions);
                if (result != PackageManager.PERMISSION_GRANTED) {
                    BleLog.info(TAG, "missing permissions:" + permissions);
                    return;
                }
            }

            if (gatt == null) {
                return;
            }

            sendData(value);
            BleLog.info(TAG, BleUuids.getName(BleUuids.SPP) + " write   = " + BleUtils.bytes2HexString(value));
        } catch (Exception e) {
            e.printStackTrace();
            BleLog.info(TAG, "writeCharacteristic Exception :" + e);
        }
    }


    /**
     * Writes one value to a characteristic of the open GATT client and blocks the calling thread
     * until the stack accepts it or the retries run out. Missing permission, client, service or
     * characteristic end the call silently.
     */
    public void writeCharacteristic(byte[] value, UUID serviceUuid, UUID characteristicUuid) {

        // Android S requires permissions
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.S) {
            String permissions = Manifest.permission.BLUETOOTH_CONNECT;
            // Check single permission
            int result = ContextCompat.checkSelfPermission(context, permissions);
            if (result != PackageManager.PERMISSION_GRANTED) {
                BleLog.info(TAG, "missing permissions:" + permissions);
                return;
            }
        }
        try {
            if (gatt == null) {
                return;
            }

            BluetoothGattService service = gatt.getService(serviceUuid);
            if (service == null) {
                return;
            }

            BluetoothGattCharacteristic characteristic = service.getCharacteristic(characteristicUuid);
            if (characteristic == null) {
                return;
            }

            // If the delay is set to be greater than 0 and less than or equal to 200ms
            if (writeDelay > 0 && writeDelay <= 200) {
                // Sleep for the corresponding time
                try {
                    // writeDelay outside 1 to 200 ms means no pause before the write.
                    Thread.sleep(writeDelay);
                } catch (InterruptedException e) {
                    e.printStackTrace();
                }
            }

            characteristic.setValue(value);
            boolean status = gatt.writeCharacteristic(characteristic);

            int MAX_TRY_COUNT = 100;
            int failNum = 0;
            // Android accepts one GATT operation at a time, so a false is retried up to 100 times
            // with sleeps of 1, 2, up to 100 ms, at most 5050 ms on top of writeDelay.
            for (int i = 1; i <= MAX_TRY_COUNT && !status; i++) {
                failNum++;
                try {
                    Thread.sleep(i);
                } catch (InterruptedException e) {
                    e.printStackTrace();
                }
                status = gatt.writeCharacteristic(characteristic);
            }
            String statusFalse = status ? "" : " status = false";
            String statusNum = failNum > 0 ? " failNum = " + failNum : "";
            BleLog.info(TAG, BleUuids.getName(characteristicUuid) + " write   = " + BleUtils.bytes2HexString(value) + statusFalse + statusNum);

            // Reset the timeout count when a header packet could not be written at all
            if (failNum == MAX_TRY_COUNT && value.length == 6 && value[0] == 0 && value[1] == 0 && value[2] == 0 && value[3] == 0 && value[4] != 0 && value[5] == 0) {
                // A six-byte 00 00 00 00 nn 00 value with nn non-zero that failed all 100 retries
                // resets the counter, so the command thread's next timeout resends instead of
                // dropping.
                timeoutCount = 0;
            }

        } catch (Exception e) {
            e.printStackTrace();
            TextHelper.logException("writeCharacteristic Exception :", e, TAG);
        }
    }

    /**
     * Same write-and-retry loop as writeCharacteristic, fixed to THEME under SERVICE and without
     * the timeout-count rule.
     */
    private void writeThemeCharacteristic(byte[] value) {

        try {
            // Android S requires permissions
            if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.S) {
                String permissions = Manifest.permission.BLUETOOTH_CONNECT;
                // Check single permission
                int result = ContextCompat.checkSelfPermission(context, permissions);
                if (result != PackageManager.PERMISSION_GRANTED) {
                    BleLog.info(TAG, "missing permissions:" + permissions);
                    return;
                }
            }
            if (gatt == null) {
                return;
            }

            BluetoothGattService service = gatt.getService(BleUuids.SERVICE);
            if (service == null) {
                return;
            }

            BluetoothGattCharacteristic characteristic = service.getCharacteristic(BleUuids.THEME);
            if (characteristic == null) {
                return;
            }

            // If the delay is set to be greater than 0 and less than or equal to 200ms
            if (writeDelay > 0 && writeDelay <= 200) {
                // Sleep for the corresponding time
                try {
                    Thread.sleep(writeDelay);
                } catch (InterruptedException e) {
                    e.printStackTrace();
                }
            }

            characteristic.setValue(value);
            boolean status = gatt.writeCharacteristic(characteristic);

            int MAX_TRY_COUNT = 100;
            int failNum = 0;
            for (int i = 1; i <= MAX_TRY_COUNT && !status; i++) {
                failNum++;
                try {
                    Thread.sleep(i);
                } catch (InterruptedException e) {
                    e.printStackTrace();
                }
                status = gatt.writeCharacteristic(characteristic);
            }
            String statusFalse = status ? "" : " status = false";
            String statusNum = failNum > 0 ? " failNum = " + failNum : "";
            BleLog.info(TAG, BleUuids.getName(BleUuids.THEME) + " write   = " + BleUtils.bytes2HexString(value) + statusFalse + statusNum);

        } catch (Exception e) {
            e.printStackTrace();
            BleLog.info(TAG, "writeCharacteristic Exception :" + e);
        }
    }

    /**
     * Gate for the steps in clearReadQueue and parseReadCharacteristic that depend on
     * sifliDfuDeviceCallBack.
     */
    private boolean hasSifliDfuCallback() {
        return CallBackUtils.sifliDfuDeviceCallBack != null;
    }

    /**
     * Same write loop, fixed to BleUuids.ALEXA under SERVICE; this writer does not check
     * BLUETOOTH_CONNECT itself.
     */
    @SuppressLint("MissingPermission")
    public void writeDataOfAlexa(byte[] value) {

        try {

            if (gatt == null) {
                return;
            }

            BluetoothGattService service = gatt.getService(BleUuids.SERVICE);
            if (service == null) {
                return;
            }

            BluetoothGattCharacteristic characteristic = service.getCharacteristic(BleUuids.ALEXA);
            if (characteristic == null) {
                return;
            }

            // If the delay is set to be greater than 0 and less than or equal to 200ms
            if (writeDelay > 0 && writeDelay <= 200) {
                // Sleep for the corresponding time
                try {
                    Thread.sleep(writeDelay);
                } catch (InterruptedException e) {
                    e.printStackTrace();
                }
            }

            characteristic.setValue(value);
            boolean status = gatt.writeCharacteristic(characteristic);

            int MAX_TRY_COUNT = 100;
            int failNum = 0;
            for (int i = 1; i <= MAX_TRY_COUNT && !status; i++) {
                failNum++;
                try {
                    Thread.sleep(i);
                } catch (InterruptedException e) {
                    e.printStackTrace();
                }
                status = gatt.writeCharacteristic(characteristic);
            }
            String statusFalse = status ? "" : " status = false";
            String statusNum = failNum > 0 ? " failNum = " + failNum : "";
            BleLog.info(TAG, BleUuids.getName(BleUuids.ALEXA) + " write   = " + BleUtils.bytes2HexString(value) + statusFalse + statusNum);

        } catch (Exception e) {
            e.printStackTrace();
            BleLog.warn("alexa_tag" + "SEND", "send data Exception :" + e);
        }
    }

    /**
     * Routes a notification by characteristic UUID to a parser that runs later on a TaskDispatcher
     * worker; empty values and unknown UUIDs are dropped. The lock covers only the routing, and
     * the parsers take their own lock where they need it.
     */
    private void dispatchNotification(BluetoothGattCharacteristic characteristic) {
        synchronized (this) {
            byte[] byteArray = characteristic.getValue();
            if (byteArray != null && byteArray.length > 0) {
                if (characteristic.getUuid().equals(BleUuids.PROTOBUF)) {
                    handleStartPacket(byteArray);
                } else if (characteristic.getUuid().equals(BleUuids.COMMAND)) {
                    handleSupplementaryPacket(byteArray);
                } else if (characteristic.getUuid().equals(BleUuids.SPORT)) {
                    handleSportPacket(byteArray);
                } else if (characteristic.getUuid().equals(BleUuids.THEME)) {
                    handleThemePacket(byteArray);
                } else if (characteristic.getUuid().equals(BleUuids.ALEXA)) {
                    handleAlexaPacket(byteArray);
                }
            }
        }
    }

    private void handleStartPacket(byte[] byteArray) {
        TaskDispatcher.getInstance().execute(() -> parseStartBytes(byteArray));
    }

    private void handleSupplementaryPacket(byte[] byteArray) {
        TaskDispatcher.getInstance().execute(() -> parseControlBytes(byteArray));
    }

    private void handleSportPacket(byte[] byteArray) {
        TaskDispatcher.getInstance().execute(() -> parseSportBundle(byteArray));
    }

    private void handleThemePacket(byte[] byteArray) {
        TaskDispatcher.getInstance().execute(() -> parseThemeBytes(byteArray));
    }

    private void handleAlexaPacket(byte[] byteArray) {
        TaskDispatcher.getInstance().execute(() -> parseAlexaBytes(byteArray));
    }

    /**
     * Reassembles a PROTOBUF message from a start packet (00 00 00 00 and a 2-byte count) and
     * numbered data packets (2-byte 1-based index, then payload), then parses it and retires the
     * matching command. Counters persist between packets because every return inside the try skips
     * the reset at the end; that reset runs after a complete message or an exception.
     */
    private void parseStartBytes(byte[] byteArray) {
        synchronized (this) {
            if (byteArray == null) {
                return;
            }
            try {

                lastActivityTime = System.currentTimeMillis();
                // Start packet
                if (byteArray[0] == 0 && byteArray[1] == 0) {
                    // A start packet allocates fresh slots and is acknowledged at once on
                    // PROTOBUF; other arrays beginning 00 00 are logged and ignored.
                    if (byteArray[2] == 0 && byteArray[3] == 0) {

                        totalPackets = BleUtils.byte2Int(Arrays.copyOfRange(byteArray, 4, 6), false);

                        // Reset data
                        receivedPackets = new byte[totalPackets][];
                        // Acknowledge the start packet
                        byte[] bytes = PacketBuilder.buildStartAck();
                        writeCharacteristic(bytes, BleUuids.SERVICE, BleUuids.PROTOBUF);

                    } else {
                        BleLog.error(TAG, BleUuids.getName(BleUuids.PROTOBUF) + " other   = " + BleUtils.bytes2HexString(byteArray));
                    }
                    return;
                }

                // A data packet without a start packet
                if (receivedPackets == null) {
                    BleLog.error(TAG, BleUuids.getName(BleUuids.PROTOBUF) + " illegal = not asked : " + BleUtils.bytes2HexString(byteArray));
                    return;
                }


                // Parse current packet
                currentPacket = BleUtils.byte2Int(Arrays.copyOfRange(byteArray, 0, 2), false);

                // Index 0 or lower is rejected before it is used as an array position.
                if (currentPacket <= 0) {
                    BleLog.error(TAG, BleUuids.getName(BleUuids.PROTOBUF) + " illegal= curPacket <= 0 : " + BleUtils.bytes2HexString(byteArray));
                    return;
                }

                if (currentPacket > receivedPackets.length) {
                    BleLog.error(TAG, BleUuids.getName(BleUuids.PROTOBUF) + " illegal= curPacket out of range : " + BleUtils.bytes2HexString(byteArray));
                    return;
                }

                // Parse data
                byte[] data = new byte[byteArray.length - 2];
                System.arraycopy(byteArray, 2, data, 0, data.length);

                // A resent packet overwrites its slot with the same position, so the order of
                // arrival does not matter.
                receivedPackets[currentPacket - 1] = data;
                // Mark the packet as received
                receivedBitmask |= (1L << (currentPacket - 1));

                // Duplicates also count. Example with 3 packets and 2 lost: on 3 the check asks
                // for 2; when 2 arrives the count is 3, so the gap check runs again and passes.
                receivedCount++;

                // The pause timer restarts on every packet while the message is incomplete.
                if (currentPacket < totalPackets && receivedCount < totalPackets) {
                    // Restart the check for missing packets
                    comboTimeoutHandler.removeCallbacksAndMessages(null);
                    comboTimeoutHandler.postDelayed(() -> {
                        checkMissingStartPacket();
                    }, BleCommonAttributes.PROTOBUF_COMBO_PACK_TIMEOUT);
                    return;
                }


                if (requestMissingProtobufPacket()) {
                    lastActivityTime = System.currentTimeMillis();
                    return;
                }

                // Cancel timeout task
                comboTimeoutHandler.removeCallbacksAndMessages(null);
                // Send data received callback
                byte[] bytes = PacketBuilder.buildAck();
                // The final ack is written before parsing, so the device is answered even if
                // BleParsing throws.
                writeCharacteristic(bytes, BleUuids.SERVICE, BleUuids.PROTOBUF);
                mergedData = BleUtils.byteMerger(receivedPackets);

                // Every reply is parsed, whether or not it matches the in-flight command.
                BleParsing.parsing(mergedData);

                if (sendingData != null) {
                    int cmdId;
                    int dataId;
                    try {
                        // Both are parsed as SEWear to compare ids; if either fails, byte 1 of
                        // each is used through getWearDataId.
                        cmdId = WearProtos.SEWear.parseFrom(sendingData).getId();
                        dataId = WearProtos.SEWear.parseFrom(mergedData).getId();
                    } catch (Exception e) {
                        e.printStackTrace();
                        BleLog.error(TAG, "displayData1 readWear Exception : " + e);
                        cmdId = getWearDataId(sendingData);
                        dataId = getWearDataId(mergedData);
                    }

                    // Command 165 switches the log to MODE_SYNC on any reply.
                    if (cmdId == 165) {
                        BleLogModeUtils.setMode(BleLogModeUtils.MODE_SYNC);
                    }

                    // A matching id retires the command, and ids 164, 195 and 4109 retire it on
                    // any reply. Freeing the thread also needs sendFinished, so a reply that
                    // overtakes the packet writes removes the head but leaves sendReady to the
                    // timeout; for the three fixed ids with another reply, NO_ERROR is reported
                    // for the command's own id.
                    if (cmdId == dataId || cmdId == 164 || cmdId == 195 || cmdId == 4109) {
                        // Remove command
                        if (cmdList.size() > 0 && sendingData == cmdList.get(0)) {
                            cmdList.remove(0);
                        }
                        // Allow sending once the command has been fully written
                        if (sendFinished) {
                            // Clearing sendingData together with sendReady ends the in-flight
                            // state for the command thread.
                            sendingData = null;
                            sendReady = true;
                            // Reset timeout count
                            timeoutCount = 0;
                        }

                        if (cmdId != dataId) {
                            ParsingStateManager.callbackState(cmdId, CommonProtos.SEErrorCode.NO_ERROR);
                        }
                    }
                }
            } catch (Exception e) {
                e.printStackTrace();
                BleLog.error(TAG, "displayData1 Exception :" + e);
            }

            // Reset quantity
            receivedCount = 0;
            // receivedPackets and totalPackets are kept; the next start packet replaces them.
            receivedBitmask = 0;
            mergedData = null;
        }
    }

    /**
     * Main-looper handler for callbacks, the discovery timeout and retries; scheduleRetry clears
     * every task on it.
     */
    private Handler mainHandler;


    /**
     * Replaces any earlier listener; releaseResources clears it.
     */
    public void setBleStateCallBack(BleStateCallBack bleStateCallBack) {
        this.bleStateCallBack = bleStateCallBack;
    }

    // Player for the silent background audio
    private MediaPlayer mediaPlayer;

    /**
     * Start playing background audio
     */
    private void startMusicPlayback() {
        // Starts the silent player only if it exists and is idle; does nothing while musicEnabled
        // is false.
        if (!musicEnabled) return;
        try {
            if (mediaPlayer != null && !mediaPlayer.isPlaying()) {
                mediaPlayer.start();
            }
        } catch (Exception e) {
            e.printStackTrace();
            TextHelper.logException("startPlayMusic Exception :", e, TAG);
        }
    }

    /**
     * Runs on a worker after playback completes: sleeps silenceDelay, 5000 ms unless changed, then
     * starts again, so the silent track repeats with a pause.
     */
    private void delayPlayMusic() {
        // Wait for a while before playing background audio
        try {
            Thread.sleep(silenceDelay);
        } catch (InterruptedException e) {
            e.printStackTrace();
        }
        startMusicPlayback();
    }

    /**
     * Stop playing background audio
     */
    private void stopPlayMusic() {
        // Background audio is disabled
        if (!musicEnabled) return;
        // A released player cannot be restarted, so silenceMusic creates a new one each time.
        try {
            if (mediaPlayer != null) {
                mediaPlayer.stop(); // Stop playing
                mediaPlayer.release(); // Release resources
                mediaPlayer = null; // Reset reference
            }
        } catch (Exception e) {
            e.printStackTrace();
            TextHelper.logException("stopPlayMusic Exception :", e, TAG);
        }
    }

    /**
     * Silent music
     */
    public void silenceMusic() {
        // Background audio is disabled
        if (!musicEnabled) {
            stopPlayMusic();
            return;
        }

        try {
            // The previous player is released before a new one is created from R.raw.silence at
            // volume 0, so at most one player exists at a time.
            stopPlayMusic();
            mediaPlayer = MediaPlayer.create(getApplicationContext(), R.raw.silence);
            if (mediaPlayer != null) {
                mediaPlayer.setVolume(0.0f, 0.0f); // Ensure volume is 0
                mediaPlayer.setOnCompletionListener(mp -> onMusicCompleted(mp)); // Callback after playback completion
                mediaPlayer.setOnErrorListener((mp, what, extra) -> onMusicError(mp, what, extra)); // 处理错误
                startMusicPlayback();
            }
        } catch (Exception e) {
            e.printStackTrace();
            TextHelper.logException("silenceMusic Exception :", e, TAG);
        }
    }

    /**
     * Hands the pause to a worker so the completion callback returns at once.
     */
    private void onMusicCompleted(MediaPlayer mp) {
        // Music playback completed, wait for a while and play again
        TaskDispatcher.getInstance().execute(() -> delayPlayMusic());
    }

    /**
     * Returning false leaves the error unhandled, after which MediaPlayer calls the completion
     * listener, which schedules another start.
     */
    private static boolean onMusicError(MediaPlayer mp, int what, int extra) {
        return false;
    }

    @Override
    @Nullable
    public IBinder onBind(Intent intent) {
        return binder;
    }

    /**
     * One callback object for the life of the service, shared by every connectGatt call; it
     * filters events by comparing the gatt argument with the current client.
     */
    private final BluetoothGattCallback gattCallback = new BleBluetoothGattCallback(this);

    /**
     * All handlers are created before the command thread starts, and context is assigned last;
     * nothing called earlier in onCreate reads that field, and the command thread only reaches
     * code that does once a link is connected.
     */
    @Override
    public void onCreate() {
        super.onCreate();
        startForegroundNotification();
        silenceMusic();
        initializeAdapter();

        mainHandler = new Handler(Looper.getMainLooper());
        enableTimeoutHandler = new Handler(Looper.getMainLooper());
        readTimeoutHandler = new Handler(Looper.getMainLooper());

        connectTimeoutHandler = new Handler(Looper.getMainLooper());
        commandHandler = new Handler(Looper.getMainLooper());

        scanHandler = new Handler(Looper.getMainLooper());
        connectHandler = new Handler(Looper.getMainLooper());
        comboHandler = new Handler(Looper.getMainLooper());
        comboTimeoutHandler = new Handler(Looper.getMainLooper());
        busyWaitHandler = new Handler(Looper.getMainLooper());

        ThemeUploadState.getInstance().init();
        if (serviceThread == null) {
            serviceThread = new Thread(commandThreadRunnable);
            serviceThread.start();
            // The thread waits until onReady sets sendReady; threadRunning is already true from
            // its initializer.
            threadRunning = true;
            sendReady = false;
        }
        context = this;
    }

    @Override
    public void onDestroy() {
        releaseResources();
        super.onDestroy();
    }

    /**
     * 去掉
     */
    public void removeNotification() {
        // Mirrors startForegroundNotification: without a title or content no foreground state was
        // entered, so there is nothing to stop; true also removes the notification.
        if (TextUtils.isEmpty(notificationTitle) || TextUtils.isEmpty(notificationContent)) {
            return;
        }
        stopForeground(true);
    }

    /**
     * 在手机上开启一个前台服务
     */
    private void startForegroundNotification() {
        // Enters the foreground with a notification whose tap sends CLICK_NOTIFICATION to
        // NotificationClickReceiver; the class hash code serves as the notification id and is kept
        // for getNotificationId. Without a title and content the service stays in the background.
        try {
            if (TextUtils.isEmpty(notificationTitle) || TextUtils.isEmpty(notificationContent)) {
                return;
            }
            Intent intent = new Intent(getApplicationContext(), NotificationClickReceiver.class);
            intent.setAction("CLICK_NOTIFICATION");
            Notification mNotification = NotificationUtils.createNotification(this, notificationTitle, notificationContent, notificationIcon, intent);
            startForeground(BluetoothService.this.getClass().hashCode(), mNotification);
            notification = mNotification;
            notificationId = BluetoothService.this.getClass().hashCode();
        } catch (Exception e) {
            e.printStackTrace();
            TextHelper.logException("startForgeGround Exception :", e, TAG);
        }
    }

    /**
     * Calls BluetoothGatt's hidden refresh method through reflection and returns its result; false
     * for a missing permission, a null gatt, or a failed lookup or call.
     */
    public boolean refreshDeviceCache(BluetoothGatt gatt) {
        try {
            // Android S requires permissions
            if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.S) {
                String permissions = Manifest.permission.BLUETOOTH_CONNECT;
                // Check single permission
                int result = ContextCompat.checkSelfPermission(context, permissions);
                if (result != PackageManager.PERMISSION_GRANTED) {
                    BleLog.info(TAG, "missing permissions:" + permissions);
                    return false;
                }
            }
            if (gatt != null) {
                BleLog.debug(TAG, "refreshDeviceCache refreshing device mBluetoothGatt = " + gatt);
                final Method refresh = gatt.getClass().getMethod("refresh");
                if (refresh != null) {
                    return (boolean) refresh.invoke(gatt);
                }
            }
        } catch (Exception e) {
            e.printStackTrace();
            TextHelper.logException("An exception occured while refreshing device e", e, TAG);
        }

        return false;
    }

    public static String getBindAddress() {
        return bindAddress;
    }

    public static String getBindName() {
        return bindName;
    }

    public static int getMTU() {
        return mtu;
    }

    /**
     * Stores the usable payload size for every instance; onMtuChanged passes the negotiated MTU
     * minus 3.
     */
    public void setMTU(int size) {
        BleLog.debug(TAG, "mtu --- " + size);
        mtu = size;
    }

    // Static accessors to the service state

    public static long getLastActivityTime(BluetoothService service) {
        return service.lastActivityTime;
    }

    public static long setLastActivityTime(BluetoothService service, long time) {
        service.lastActivityTime = time;
        return time;
    }

    public static int getSppRetryCount(BluetoothService service) {
        return service.sppRetryCount;
    }

    /**
     * Post-increment: returns the count before adding one.
     */
    public static int incrementSppRetryCount(BluetoothService service) {
        return service.sppRetryCount++;
    }

    public static int setSppRetryCount(BluetoothService service, int count) {
        service.sppRetryCount = count;
        return count;
    }

    public static Handler getConnectHandler(BluetoothService service) {
        return service.connectHandler;
    }

    public static BluetoothGatt getGatt(BluetoothService service) {
        return service.gatt;
    }

    /**
     * Gives the nested callback and runnables access to the private scheduleRetry.
     */
    public static void retryConnection(BluetoothService service) {
        service.scheduleRetry();
    }

    public static int setTimeoutCount(int count) {
        timeoutCount = count;
        return count;
    }

    public static int getTimeoutCount() {
        return timeoutCount;
    }

    /**
     * Post-increment, like incrementSppRetryCount: returns the old value.
     */
    public static int incrementTimeoutCount() {
        return timeoutCount++;
    }

    public static int setConnectCount(BluetoothService service, int count) {
        service.connectCount = count;
        return count;
    }

    public static long setConnectTime(BluetoothService service, long time) {
        service.connectTime = time;
        return time;
    }

    public static long getConnectTime(BluetoothService service) {
        return service.connectTime;
    }

    public static Context getContext(BluetoothService service) {
        return service.context;
    }

    public static String getTag() {
        return TAG;
    }

    public static void startReadCharacteristic(BluetoothService service, BluetoothGatt gatt, BluetoothGattCharacteristic characteristic) {
        service.readCharacteristic(gatt, characteristic);
    }

    public static void handleCharacteristicRead(BluetoothService service, BluetoothGattCharacteristic characteristic) {
        service.parseReadCharacteristic(characteristic);
    }

    public static boolean startEnableNotification(BluetoothService service, BluetoothGatt gatt, BluetoothGattCharacteristic characteristic) {
        return service.enableNotification(gatt, characteristic);
    }

    public static void handleCharacteristicChanged(BluetoothService service, BluetoothGattCharacteristic characteristic) {
        service.dispatchNotification(characteristic);
    }

    public static boolean setConnecting(BluetoothService service, boolean connecting) {
        service.connecting = connecting;
        return connecting;
    }

    public static boolean setConnected(BluetoothService service, boolean connected) {
        service.connected = connected;
        return connected;
    }

    /**
     * Static like the field, so it affects the command thread of every instance.
     */
    public static boolean setSendReady(boolean ready) {
        sendReady = ready;
        return ready;
    }

    public static boolean isSendReady() {
        return sendReady;
    }

    public static boolean setSendFinished(boolean finished) {
        sendFinished = finished;
        return finished;
    }

    public static byte[] setSendingData(BluetoothService service, byte[] data) {
        service.sendingData = data;
        return data;
    }

    public static byte[] getSendingData(BluetoothService service) {
        return service.sendingData;
    }

    public static int setConnectState(BluetoothService service, int state) {
        service.connectState = state;
        return state;
    }

    public static int getConnectState(BluetoothService service) {
        return service.connectState;
    }

    public static boolean isSifliDfuMode(BluetoothService service) {
        return service.hasSifliDfuCallback();
    }

    public static boolean setReadReady(BluetoothService service, boolean ready) {
        service.readReady = ready;
        return ready;
    }

    public static boolean isReadReady(BluetoothService service) {
        return service.readReady;
    }

    public static int getPacketMtu() {
        return mtu;
    }

    public static Handler getCommandHandler(BluetoothService service) {
        return service.commandHandler;
    }

    public static boolean setCharacteristicBusy(BluetoothService service, boolean busy) {
        service.characteristicBusy = busy;
        return busy;
    }

    public static boolean isCharacteristicBusy(BluetoothService service) {
        return service.characteristicBusy;
    }

    public static boolean setDescriptorWriting(BluetoothService service, boolean writing) {
        service.descriptorWriting = writing;
        return writing;
    }

    public static boolean isDescriptorWriting(BluetoothService service) {
        return service.descriptorWriting;
    }

    /**
     * Does nothing unless sifliDfuDeviceCallBack is set, as clearReadQueue does.
     */
    public static void resetReadQueue(BluetoothService service) {
        service.clearReadQueue();
    }

    public static boolean setNotifyPending(BluetoothService service, boolean pending) {
        service.notifyPending = pending;
        return pending;
    }

    public static boolean isNotifyPending(BluetoothService service) {
        return service.notifyPending;
    }

    public static void resetNotifyQueue(BluetoothService service) {
        service.clearNotifyQueue();
    }

    public static boolean setNotifyReady(BluetoothService service, boolean ready) {
        service.notifyReady = ready;
        return ready;
    }

    public static boolean isNotifyReady(BluetoothService service) {
        return service.notifyReady;
    }

    public static long getLastReadTime(BluetoothService service) {
        return service.lastReadTime;
    }

    public static long getLastNotifyTime(BluetoothService service) {
        return service.lastNotifyTime;
    }

    public static boolean setNeedConnectGatt(BluetoothService service, boolean need) {
        service.needConnectGatt = need;
        return need;
    }

    public static ScanDeviceCallBack getScanCallBack(BluetoothService service) {
        return service.scanCallBack;
    }

    /**
     * Returns the live synchronized list; iterating over it needs a lock on the list itself.
     */
    public static List<BluetoothGattCharacteristic> getReadQueue(BluetoothService service) {
        return service.readQueue;
    }

    public static List<BluetoothGattCharacteristic> getNotifyQueue(BluetoothService service) {
        return service.notifyQueue;
    }

    public static void clearReadTimeoutCallbacks(BluetoothService service) {
        service.clearReadTimeout();
    }

    public static void clearEnableTimeoutCallbacks(BluetoothService service) {
        service.clearEnableTimeout();
    }

    public static void stopScanning(BluetoothService service) {
        service.stopBleScan();
    }

    public static void resetParams(BluetoothService service) {
        service.resetState();
    }

    public static Handler getMainHandler(BluetoothService service) {
        return service.mainHandler;
    }

    public static BleStateCallBack getBleStateCallBack(BluetoothService service) {
        return service.bleStateCallBack;
    }

    public static boolean isThreadRunning(BluetoothService service) {
        return service.threadRunning;
    }

    /**
     * The live command queue, not a copy of it; the command thread reads index 0 of this same
     * list.
     */
    public static List<byte[]> getCmdList(BluetoothService service) {
        return service.cmdList;
    }

    /**
     * The link's GATT callback: connected, it discovers the services (timed by
     * DiscoverServicesTimeoutTask), turns on the notifications of the watch service one after
     * another, asks for a larger MTU and then reports the link ready; notifications go to
     * dispatchNotification. A drop of a link that is still wanted is retried.
     */
    @SuppressLint("MissingPermission")
    public static class BleBluetoothGattCallback extends BluetoothGattCallback {
        public final BluetoothService service;
        /**
         * DiscoverServicesTimeoutTask for this callback, posted on mainHandler for CONNECT_TIMEOUT
         * when the link comes up and removed when discovery reports or the link drops.
         */
        private final Runnable discoverTimeout;

        public BleBluetoothGattCallback(BluetoothService service) {
            this.service = service;
            this.discoverTimeout = new DiscoverServicesTimeoutTask(this);
        }

        @Override
        public void onConnectionStateChange(BluetoothGatt gatt, int status, int newState) {
            BleLog.debug(TAG, "onConnectionStateChange status = " + status + ", newState = " + newState);
            // Events from any client other than the current one, such as an older closed client,
            // are ignored.
            if (gatt != getGatt(service)) {
                return;
            }
            ConnectTrackingCallBack tracking = CallBackUtils.connectTrackingCallBack;
            // A connected state with a non-success status matches neither branch and is ignored.
            if (status == BluetoothGatt.GATT_SUCCESS && newState == BluetoothProfile.STATE_CONNECTED) {
                service.removeConnectTimeOutHandler();
                // Success ends the attempt series, so the next connect counts from zero and scans
                // again.
                setConnectCount(service, 0);
                setConnectTime(service, System.currentTimeMillis());
                if (tracking != null) {
                    tracking.onConnectState(ConnectTrackingCallBack.ConnectTrackingState.SUCCEED, "");
                }
                getMainHandler(service).postDelayed(discoverTimeout, BleCommonAttributes.CONNECT_TIMEOUT);
                gatt.discoverServices();
            } else if (newState == BluetoothProfile.STATE_DISCONNECTED) {
                getMainHandler(service).removeCallbacks(discoverTimeout);
                if (tracking != null) {
                    tracking.onConnectState(ConnectTrackingCallBack.ConnectTrackingState.FAILED, "status = " + status);
                }
                // disconnect() sets gatt to null, so later events from this client fail the check
                // above.
                service.disconnect();
                if (!TextUtils.isEmpty(bindAddress)) {
                    retryConnection(service);
                }
            }
        }

        @Override
        public void onServicesDiscovered(BluetoothGatt gatt, int status) {
            // Discovery has answered, so its timeout is cancelled before anything else.
            getMainHandler(service).removeCallbacks(discoverTimeout);
            BluetoothGattService watchService = gatt.getService(BleUuids.SERVICE);
            ConnectTrackingCallBack tracking = CallBackUtils.connectTrackingCallBack;
            // A failed discovery or a missing SERVICE retries the whole connection.
            if (status != BluetoothGatt.GATT_SUCCESS || watchService == null) {
                if (tracking != null) {
                    tracking.onDiscoverServicesState(ConnectTrackingCallBack.ConnectTrackingState.FAILED, "status = " + status);
                }
                retryConnection(service);
                return;
            }
            if (tracking != null) {
                tracking.onDiscoverServicesState(ConnectTrackingCallBack.ConnectTrackingState.SUCCEED, "");
            }
            // Queues each characteristic of SERVICE that has a CLIENT_CONFIG descriptor, in the
            // order getCharacteristics returns them; enableNext enables them one at a time because
            // a descriptor write must finish before the next GATT operation.
            resetNotifyQueue(service);
            for (BluetoothGattCharacteristic characteristic : watchService.getCharacteristics()) {
                if (characteristic.getDescriptor(BleUuids.CLIENT_CONFIG) != null) {
                    getNotifyQueue(service).add(characteristic);
                }
            }
            enableNext(gatt);
        }

        @Override
        public void onDescriptorWrite(BluetoothGatt gatt, BluetoothGattDescriptor descriptor, int status) {
            // The status is not checked, so a failed write moves on to the next characteristic
            // like a successful one.
            clearEnableTimeoutCallbacks(service);
            setDescriptorWriting(service, false);
            enableNext(gatt);
        }

        /** Turns on the next queued notification; with none left, asks for the MTU. */
        private void enableNext(BluetoothGatt gatt) {
            List<BluetoothGattCharacteristic> queue = getNotifyQueue(service);
            // A descriptor write that never completes is caught by enableTimeoutRunnable, which
            // enableNotification arms before writing.
            if (!queue.isEmpty()) {
                setDescriptorWriting(service, true);
                startEnableNotification(service, gatt, queue.remove(0));
                return;
            }
            if (CallBackUtils.connectTrackingCallBack != null) {
                CallBackUtils.connectTrackingCallBack.onEnableState(ConnectTrackingCallBack.ConnectTrackingState.SUCCEED, "");
            }
            // 247 asks for 244 payload bytes plus the 3-byte header; if the request cannot be
            // issued, the link becomes ready with the current mtu.
            if (!gatt.requestMtu(247)) {
                onReady(gatt);
            }
        }

        @Override
        public void onMtuChanged(BluetoothGatt gatt, int mtu, int status) {
            if (status == BluetoothGatt.GATT_SUCCESS) {
                // Only a successful exchange changes mtu, so a granted 185 gives 182; either way
                // the link becomes ready.
                service.setMTU(mtu - 3);
            }
            if (CallBackUtils.connectTrackingCallBack != null) {
                CallBackUtils.connectTrackingCallBack.onMTUState(status == BluetoothGatt.GATT_SUCCESS
                        ? ConnectTrackingCallBack.ConnectTrackingState.SUCCEED : ConnectTrackingCallBack.ConnectTrackingState.FAILED, "mtu = " + mtu);
            }
            onReady(gatt);
        }

        /** The link carries commands from now on. */
        private void onReady(BluetoothGatt gatt) {
            // connectState CONNECTED together with sendReady true is what lets the command thread
            // start sending.
            setConnectState(service, BluetoothProfile.STATE_CONNECTED);
            setConnected(service, true);
            setConnecting(service, false);
            setSendReady(true);
            BleLogModeUtils.exitMode(BleLogModeUtils.MODE_CONNECT);
            BleStateCallBack stateCallBack = getBleStateCallBack(service);
            if (stateCallBack != null) {
                // State 2 is posted to the main looper; a scheduleRetry before it runs cancels it
                // with every other task on mainHandler.
                getMainHandler(service).post(() -> stateCallBack.onConnectState(2));
            }
        }

        @Override
        public void onCharacteristicRead(BluetoothGatt gatt, BluetoothGattCharacteristic characteristic, int status) {
            // Clears the read timeout and frees the reader whatever the status, then parses the
            // value.
            clearReadTimeoutCallbacks(service);
            setReadReady(service, true);
            handleCharacteristicRead(service, characteristic);
        }

        @Override
        public void onCharacteristicChanged(BluetoothGatt gatt, BluetoothGattCharacteristic characteristic) {
            // Runs on the GATT callback thread; dispatchNotification passes the work to a worker
            // at once.
            handleCharacteristicChanged(service, characteristic);
        }
    }
}
