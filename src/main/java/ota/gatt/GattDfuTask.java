/*
 * Runs a firmware update over Bluetooth LE GATT for one device and reports progress and errors
 * through the thread callback. run checks prerequisites and hands off to runUpdateLoop. Each pass
 * of that loop calls loadServices (connect, switch the device into OTA mode if needed, resolve the
 * DFU characteristics), then performUpdate (enable notifications, negotiate MTU and buffer
 * checking, fetch the resume offset, stream the image, validate), then activates, waits, or moves
 * to the next image. Every blocking helper starts an asynchronous Android GATT call and waits on a
 * lock that a gattCallback method notifies; the two sides share errorState, the done flags,
 * notificationValue and connectionState. errorState is cleared before each operation and turned
 * into a DfuException when a callback sets it. The characteristic fields are filled only by
 * onServicesDiscovered, so a connect must come before any read, write or notification setup.
 */
package ota.gatt;

import android.annotation.TargetApi;
import android.bluetooth.BluetoothDevice;
import android.bluetooth.BluetoothGatt;
import android.bluetooth.BluetoothGattCallback;
import android.bluetooth.BluetoothGattCharacteristic;
import android.bluetooth.BluetoothGattDescriptor;
import android.bluetooth.BluetoothGattService;
import android.content.Context;
import android.os.Handler;
import android.text.TextUtils;

import com.realsil.sdk.core.bluetooth.BluetoothUuid;
import com.realsil.sdk.core.bluetooth.GlobalGatt;
import com.realsil.sdk.core.bluetooth.impl.BluetoothGattImpl;
import com.realsil.sdk.core.bluetooth.scanner.ScannerParams;
import com.realsil.sdk.core.logger.ZLogger;
import com.realsil.sdk.core.utility.DataConverter;
import com.realsil.sdk.dfu.DfuConstants;
import com.realsil.sdk.dfu.DfuException;
import com.realsil.sdk.dfu.core.DfuThreadCallback;
import com.realsil.sdk.dfu.core.gatt.GattDfuProfile;
import com.realsil.sdk.dfu.image.BaseBinInputStream;
import com.realsil.sdk.dfu.model.DfuConfig;
import com.realsil.sdk.dfu.model.OtaDeviceInfo;

import crc.CrcCalculator;
import task.DfuTaskBase;

import java.io.IOException;
import java.nio.ByteBuffer;
import java.nio.ByteOrder;
import java.util.ArrayList;
import java.util.List;
import java.util.Locale;
import java.util.UUID;

public class GattDfuTask extends DfuTaskBase implements GattDfuProfile {
    /**
     * Scan period in ms, used by createScannerParams and by loadServices when waitForDevice must
     * find the device again before connecting.
     */
    private static final int SCAN_TIMEOUT = 31000;
    /**
     * Upper bound for one connectGatt wait. After a first successful connect, connectDone is set
     * only once service discovery ends, so this also has to cover the BOND_TIME_MS delay and
     * discovery itself.
     */
    private static final int CONNECT_TIMEOUT = 32000;
    /**
     * Also used as the wait limit for descriptor writes in setNotification and for the MTU
     * callback in requestMtu.
     */
    private static final int WRITE_TIMEOUT = 15000;
    private static final int READ_TIMEOUT = 15000;
    /**
     * Default wait used by readNotification; reportOtaFunctionVersion and enableBufferCheckMode
     * pass 1600 ms to readNotificationResponse instead.
     */
    private static final int READ_NOTIFICATION_TIMEOUT = 10000;
    /**
     * Attempts per connectWithRetry round. connectRemoteDevice runs two rounds with resetGatt in
     * between, so it makes up to six attempts; connectOtaDevice runs one round of three.
     */
    private static final int MAX_CONNECT_RETRY_TIME = 3;
    /**
     * Delay between the connected callback and the start of service discovery; bondCheckRunnable
     * is posted with this delay.
     */
    private static final int BOND_TIME_MS = 1600;
    /**
     * Number of failed CRC checks on one buffer after which both buffer-check upload methods throw
     * error 275.
     */
    private static final int MAX_BUFFER_CHECK_RETRANS_TIME = 3;

    /**
     * When non-null, connectGatt and closeGatt go through this shared connection manager, which is
     * keyed by address, instead of BluetoothDevice.connectGatt and BluetoothGatt.close.
     * initGattConfig fills it.
     */
    public GlobalGatt globalGatt;
    /**
     * Handle of the current connection. connectGatt replaces it on every attempt, and all reads,
     * writes and notification setup go through it.
     */
    public BluetoothGatt gatt;

    /**
     * The default is replaced in initGattConfig and again in every onServicesDiscovered. Because
     * the four parses run in one try block, an unparsable config string leaves that UUID and every
     * UUID after it unchanged.
     */
    public UUID otaServiceUuid = Ota.OTA_SERVICE;
    /**
     * This field and the characteristic fields below are assigned in onServicesDiscovered. A
     * characteristic that the device lacks is left null there, and loadServices and
     * prepareOtaEnvironment check for null before using it.
     */
    public BluetoothGattService otaService;
    public BluetoothGattCharacteristic otaControlEnterCharacteristic;
    public BluetoothGattCharacteristic otaMacCharacteristic;
    public BluetoothGattCharacteristic patchVersionCharacteristic;
    public BluetoothGattCharacteristic appVersionCharacteristic;
    public BluetoothGattCharacteristic patchExtensionCharacteristic;
    public BluetoothGattCharacteristic deviceInfoCharacteristic;
    /**
     * Characteristics with short UUIDs from 0xFFE0 upward, collected in order until the first
     * missing one. prepareOtaEnvironment reads and concatenates them when the device reports a
     * non-zero otaVersion.
     */
    public List<BluetoothGattCharacteristic> imageVersionCharacteristics;

    public UUID dfuServiceUuid = Dfu.DFU_SERVICE;
    public BluetoothGattService dfuService;
    /**
     * Commands go to the control point and come back as notifications once performUpdate has
     * enabled them. Image packets go to the data characteristic, which discovery sets to write
     * without response.
     */
    public BluetoothGattCharacteristic controlPointCharacteristic;
    public BluetoothGattCharacteristic dataCharacteristic;
    public UUID dfuDataUuid = Dfu.DFU_DATA_CHARACTERISTIC;
    public UUID dfuControlPointUuid = Dfu.DFU_CONTROL_POINT_CHARACTERISTIC;
    /**
     * Looked up in the device information service during discovery.
     */
    public BluetoothGattCharacteristic pnpIdCharacteristic;

    /**
     * Payload of the last response notification, stored by handleNotification on the callback
     * thread and read on the task thread, hence volatile. writeCommand clears it before every
     * write, so readNotificationResponse only accepts a response that arrives after the command.
     */
    public volatile byte[] notificationValue = null;
    /**
     * Set by onDescriptorWrite after a successful write of the client characteristic configuration
     * descriptor; setNotification waits on it.
     */
    public volatile boolean notificationEnabled = false;
    /**
     * readNotificationResponse sets this to false just before waiting and handleNotification sets
     * it to true, so that after the wait a false value means the wait timed out.
     */
    public volatile boolean notificationReceived = false;
    /**
     * Set by onMtuChanged whatever its status, so that requestMtu stops waiting even when the MTU
     * request fails.
     */
    public volatile boolean mtuChanged = false;

    /**
     * Handler with no explicit Looper, bound to the thread that constructs the task; it runs
     * bondCheckRunnable after the bonding delay.
     */
    public Handler handler = new Handler();
    /**
     * Posted BOND_TIME_MS after onConnectionStateChange sets connectionState to 513. It starts
     * discovery only if the state is still 513, so a disconnect in the meantime (which sets the
     * state to 0) cancels discovery.
     */
    public Runnable bondCheckRunnable = new Runnable() {
        @Override
        public void run() {
            if (connectionState == 513) {
                // Take the current address of the device and get the bond state of it.
                int bondState = BluetoothDevice.BOND_NONE;
                // The bond state is only logged; discovery starts whatever its value.
                if (bluetoothAdapter != null) {
                    BluetoothDevice mFocusDevice = null;
                    try {
                        // getRemoteDevice throws for a malformed address. The exception is caught
                        // so that discovery still starts.
                        mFocusDevice = bluetoothAdapter.getRemoteDevice(deviceAddress);
                    } catch (Exception e) {
                        ZLogger.e(e.toString());
                    }
                    if (mFocusDevice != null) {
                        bondState = mFocusDevice.getBondState();
                    }
                }

                ZLogger.v(">> mBondState: " + bondState);
                discoverServices();
            }
        }
    };

    public GattDfuTask(Context context, DfuThreadCallback callback, DfuConfig config) {
        super(context, config, callback);
    }

    /**
     * Takes the shared GlobalGatt instance and loads the service and characteristic UUIDs from the
     * config. initialized is set even when parsing fails, and in that case the later UUIDs keep
     * their defaults.
     */
    @Override
    public void initGattConfig() {
        super.initGattConfig();
        globalGatt = GlobalGatt.getInstance();

        try {
            otaServiceUuid = UUID.fromString(config().getOtaServiceUuid());
            dfuServiceUuid = UUID.fromString(config().getDfuServiceUuid());
            dfuDataUuid = UUID.fromString(config().getDfuDataUuid());
            dfuControlPointUuid = UUID.fromString(config().getDfuControlPointUuid());
        } catch (Exception e) {
            e.printStackTrace();
            ZLogger.e(e.toString());
        }
        initialized = true;
    }

    /**
     * Builds scanner parameters with a scan period of SCAN_TIMEOUT ms.
     */
    @Override
    public ScannerParams createScannerParams() {
        ScannerParams params = new ScannerParams(17);
        params.setScanPeriod(SCAN_TIMEOUT);
        return params;
    }

    /**
     * Removes any pending bondCheckRunnable so that service discovery does not start on a
     * connection belonging to a stopped task, then runs the base cleanup. Always returns true.
     */
    @Override
    public boolean onStopped() {
        if (handler != null) {
            handler.removeCallbacks(bondCheckRunnable);
        }

        super.onStopped();
        return true;
    }

    /**
     * Thread body. It checks prerequisites, sets state 514, starts from the configured address and
     * runs the update loop. Any unexpected exception is reported with error code 0. When the task
     * ends in processState 525, that state is changed to 259.
     */
    @Override
    public void run() {
        super.run();

        try {
            setName("GattDfuTask");

            ZLogger.i("GattDfuTask running.");
            int errorCode = checkPrerequisites();
            //The prerequisites are wrong, finish.
            if (errorCode != 0) {
                handleError(errorCode, false);
                return;
            }
            updateState(514, true);
            deviceAddress = initialAddress;
            // loadServices reads dfuMode only when otaWorkMode is 0. False there means the device
            // is still in normal mode and must be told to enter OTA mode first.
            dfuMode = otaWorkMode != 0;

            runUpdateLoop();

            // The stream is closed here on normal exit from the loop; error paths close it in
            // handleError.
            closeStream(imageStream);
        } catch (Exception e) {
            e.printStackTrace();
            ZLogger.e(e.toString());
            handleError(0, false);
        }
        ZLogger.d(debug, "DfuThread stopped");
        if (processState == 525) {
            updateState(259, true);
        }
    }

    /**
     * Runs the update until all images are sent, an error happens or the task is aborted.
     */
    public final boolean runUpdateLoop() {
        // result becomes true only after the last image is handled. Every other outcome either
        // returns early (abort, failed load, failed update) or loops again after a one-second
        // pause.
        boolean result = false;
        int retryTimes = 0;
        do {
            boolean stop = true;
            if (aborted) {
                handleError(4128, true);
                return false;
            }
            try {
                if (!loadServices()) {
                    return false;
                }
                if (!performUpdate()) {
                    return false;
                }
                // bytesSentBuffer adds up the bytes of every image sent since the last activation.
                // Update mechanism 3 compares this total with the device's temporary buffer.
                bytesSentBuffer += progress().getBytesSent();
                if (progress().isLastImageFile()) {
                    ZLogger.d("no pendding image file to upload.");
                    progress().setActiveImageSize(bytesSentBuffer);
                    int state;
                    // When activation is disabled, the task stops in state 523 without sending the
                    // activate command, and activation is left to a later activeImage call.
                    if (!activeImageEnabled) {
                        state = 523;
                    } else {
                        // Activation drops the connection (see activateImage) before state 258 is
                        // reported.
                        sendActivateImage();
                        state = 258;
                    }
                    updateState(state, true);
                    result = true;
                } else {
                    ZLogger.d("has pendding image file to upload");
                    // Mechanism 1 activates each image on its own. The task returns to the initial
                    // address and mode and resets the byte total. In mode 18 envPrepared is
                    // cleared, so the next loadServices reads the device info again after the
                    // reboot.
                    if (remoteInfo().getUpdateMechanism() == 1) {
                        deviceAddress = initialAddress;
                        dfuMode = otaWorkMode != 0;
                        bytesSentBuffer = 0;
                        if (otaWorkMode == 18) {
                            envPrepared = false;
                        }
                        sendActivateImage();
                        prepareNextImage();
                    } else if (remoteInfo().getUpdateMechanism() == 3 && nextImageStream != null) {
                        ZLogger.v(String.format(Locale.US, "nextBinSize=%d, mBytesSentBuffer=%d, otaTempBufferSize=%d",
                                nextImageStream.remainSizeInBytes(), bytesSentBuffer,
                                remoteInfo().otaTempBufferSize * 4096));
                        // Mechanism 3 activates only when the next image would not fit in the
                        // device buffer. Example: otaTempBufferSize 4 gives 16384 bytes; with
                        // 10000 bytes already sent and 8000 remaining, 18000 > 16384, so the task
                        // activates, clears the address (forcing a scan) and starts the next image
                        // with dfuMode true.
                        if (nextImageStream.remainSizeInBytes() + bytesSentBuffer > remoteInfo().otaTempBufferSize * 4096) {
                            ZLogger.i("make device to enter the ota advertiser mode, and let the app continue update image");
                            deviceAddress = null;
                            dfuMode = true;
                            bytesSentBuffer = 0;
                            if (otaWorkMode == 18) {
                                envPrepared = false;
                            }
                            // Sends the same empty activation payload that sendActivateImage
                            // sends.
                            activateImage(new byte[]{});
                            prepareNextImage();
                        }
                    }
                }
            } catch (DfuException e) {
                retryTimes++;
                ZLogger.e(DfuConstants.parseOtaState(processState) + ", " + e.toString());
                // Error handling: abort (4128) is reported with a system reset. Codes 4097 and 265
                // are reported as they are. Any other code either leads to one reconnect-and-retry
                // or to a reset followed by the error report.
                int errorNumber = e.getErrorNumber();
                if (errorNumber == 4128) {
                    handleError(errorNumber, true);
                } else if (errorNumber != 4097 && errorNumber != 265) {
                    // A disconnection in standard mode is retried once.
                    if (otaWorkMode == 0 && retryTimes < 2 && (errorNumber & 0x800) != 0) {
                        // Only the first failure (retryTimes goes from 0 to 1) of a standard-mode
                        // run can be retried, and only for codes carrying 0x800, which the
                        // connection and discovery callbacks add to their status. The connection
                        // is torn down and the loop runs again.
                        terminateConnection(errorNumber);
                        stop = false;
                    } else {
                        // The system reset is sent before resetConnection and handleError, while
                        // the control point may still be reachable; in standard mode the
                        // connection state is then reset as well.
                        sendResetSystem();
                        if (otaWorkMode == 0) {
                            resetConnection();
                        }
                        handleError(errorNumber, false);
                    }
                } else {
                    handleError(errorNumber, false);
                }
                // stop is false only on the retry path. Every other DfuException ends the loop,
                // returning false.
                if (stop) {
                    return result;
                }
            }
            try {
                Thread.sleep(1000);
            } catch (InterruptedException e) {
                e.printStackTrace();
            }
        } while (!result);
        return result;
    }

    /**
     * Connects to the device, makes it enter OTA mode if needed and loads the DFU service.
     */
    public final boolean loadServices() throws DfuException {
        // Standard mode (0) has two entry states. When dfuMode is true the device is already in
        // OTA mode and is connected directly. When it is false the task connects in normal mode,
        // reads device info, writes the enter-OTA command, then scans and reconnects. The other
        // modes connect once and use the DFU service directly.
        if (otaWorkMode == 0) {
            if (dfuMode) {
                // An empty address, as runUpdateLoop leaves it for mechanism 3, triggers a scan of
                // up to SCAN_TIMEOUT ms before connecting.
                if (TextUtils.isEmpty(deviceAddress)) {
                    waitForDevice(SCAN_TIMEOUT);
                }
                connectOtaDevice(deviceAddress);
                // Once the environment is prepared, later passes keep the device info and the
                // image list and only reload the current stream.
                if (!envPrepared) {
                    prepareOtaEnvironment();
                } else {
                    reloadStream();
                }
                // A null stream after preparation means there is nothing to send. Error 4097 is
                // reported, and runUpdateLoop returns without retrying.
                if (imageStream == null) {
                    handleError(4097, false);
                    return false;
                }
            } else {
                //1. Connect to the remote device and check the ota service.
                connectRemoteDevice(deviceAddress);
                // Codes 262 (service missing) and 263 (characteristic missing) match the ones
                // loadDfuService returns.
                int gattErrorCode;
                if (otaService == null) {
                    ZLogger.w("OTA SERVICE not found:" + otaServiceUuid.toString());
                    gattErrorCode = 262;
                } else if (otaControlEnterCharacteristic == null) {
                    ZLogger.w("not found OTA_CONTROL_ENTER_OTA_MODE_CHARACTERISTIC : " + Ota.OTA_CONTROL_ENTER_OTA_MODE_CHARACTERISTIC.toString());
                    gattErrorCode = 263;
                } else {
                    gattErrorCode = 0;
                }
                if (gattErrorCode != 0) {
                    throw new DfuException("load ota service failed", gattErrorCode);
                }
                // Device info and versions are read over this normal-mode connection, before the
                // device is told to leave it.
                if (!envPrepared) {
                    prepareOtaEnvironment();
                } else {
                    reloadStream();
                }

                if (imageStream == null) {
                    handleError(4097, false);
                    return false;
                }
                if (aborted) {
                    throw new DfuException("user aborted", 4128);
                }
                //2. Make the device enter OTA mode, the remote device will disconnect.
                boolean isSendDfuApplyResetCmdSuccess;
                // Without the enter-OTA characteristic the switch cannot be sent, and the task
                // fails with 280.
                if (otaControlEnterCharacteristic == null) {
                    isSendDfuApplyResetCmdSuccess = false;
                } else {
                    updateState(518, true);
                    ZLogger.d("<< OPCODE_ENTER_OTA_MODE(0x01), enable device to enter OTA mode");
                    try {
                        // Discovery sets this characteristic to write without response.
                        isSendDfuApplyResetCmdSuccess = sendCommand(otaControlEnterCharacteristic, Ota.OPCODE_ENTER_OTA_MODE, false);
                    } catch (DfuException e) {
                        // The device may disconnect before the write is acknowledged.
                        isSendDfuApplyResetCmdSuccess = e.getErrorNumber() != 267;
                        // Only error 267 (writeCharacteristic refused the write) counts as
                        // failure. Other errors, such as a missing callback, still count as
                        // success, since the device may restart before acknowledging. errorState
                        // is cleared so the next operation starts clean.
                        ZLogger.e("<< OPCODE_ENTER_OTA_MODE(0x01) failed, ignore it :" + e.getMessage());
                        errorState = 0;
                    }
                    try {
                        Thread.sleep(1000);//wait for a while.
                    } catch (InterruptedException e) {
                        e.printStackTrace();
                    }
                    // After a one-second pause, the connection state is reset and the handle
                    // closed, so the next connectGatt opens a new connection to the device running
                    // in OTA mode.
                    resetConnection();
                    closeGatt(gatt);
                }
                if (!isSendDfuApplyResetCmdSuccess) {
                    handleError(280, false);
                    return false;
                }
                waitForDevice(SCAN_TIMEOUT);
                //3. Connect to the device in OTA mode.
                connectOtaDevice(deviceAddress);
            }
            // In standard mode the DFU service is checked only after an OTA-mode connection,
            // because both branches above end with connectOtaDevice.
            int gattErrorCode = loadDfuService();
            if (gattErrorCode != 0) {
                throw new DfuException("load dfu service failed", gattErrorCode);
            }
            // Marks the device as being in OTA mode, so a retry pass or a following image skips
            // the enter-OTA step.
            dfuMode = true;
        } else {
            connectRemoteDevice(deviceAddress);

            // Outside standard mode the DFU service is checked before prepareOtaEnvironment,
            // because in mode 18 that method reads device info through the control point.
            int gattErrorCode = loadDfuService();
            if (gattErrorCode != 0) {
                throw new DfuException("load dfu service failed", gattErrorCode);
            }
            if (!envPrepared) {
                prepareOtaEnvironment();
            } else {
                reloadStream();
            }

            if (imageStream == null) {
                handleError(4097, false);
                return false;
            }
        }

        return true;
    }

    /**
     * Reads the remote device information and loads the image files.
     */
    public final void prepareOtaEnvironment() throws DfuException {
        // envPrepared is cleared first so that a failure part-way leaves it false and the next
        // pass prepares again. A fixed 1.5 s pause follows the state update before any reads.
        envPrepared = false;
        updateState(517, true);
        try {
            Thread.sleep(1500);
        } catch (InterruptedException e) {
            e.printStackTrace();
        }
        // A new OtaDeviceInfo replaces the previous one on every preparation; it is the object
        // later passed to onDeviceInfoChanged.
        otaDeviceInfo = new OtaDeviceInfo(2);
        // Device info comes from one of two sources. Mode 18 asks the control point and parses the
        // notification from offset 3. Other modes read the device info characteristic when it
        // exists.
        if (otaWorkMode == 18) {
            if (aborted) {
                throw new DfuException("user aborted", 4128);
            }
            ZLogger.d(String.format(Locale.US, "<< OPCODE_DFU_DEVICE_INFO (0x%02X)", (byte) 13));
            sendCommand(controlPointCharacteristic, new byte[]{}, false);
            ZLogger.d(debug, "... waiting OPCODE_DFU_DEVICE_INFO response");
            byte[] response = readNotification();
            checkResponseLength(response, 3);
            // Bytes 0 and 1 of a response are the type and opcode checked by handleNotification;
            // byte 2 is the status, and any value other than 1 fails with 270.
            if (response[2] != 1) {
                ZLogger.e("Get dev info failed");
                throw new DfuException("get remote dev info failed", 270);
            }
            remoteInfo().parse(response, 3);
        } else if (deviceInfoCharacteristic != null) {
            ZLogger.v(debug, "start to read remote dev info");
            byte[] value = readCharacteristic(gatt, deviceInfoCharacteristic);
            if (value == null) {
                ZLogger.e("Get dev info failed");
                throw new DfuException("get remote dev info failed", 270);
            }
            remoteInfo().parse(value);
            // Only the characteristic path sets the buffer check size from the device info.
            setBufferCheckSize(remoteInfo().maxBufferchecksize);
        }
        // For these IC types the device MAC is read. Fewer than six bytes fails with 277, and
        // bytes beyond the sixth are ignored.
        if ((remoteInfo().icType == 5 || remoteInfo().icType == 9 || remoteInfo().icType == 4 || remoteInfo().icType == 6
                || remoteInfo().icType == 7 || remoteInfo().icType == 8) && otaMacCharacteristic != null) {
            ZLogger.v(debug, "start to read remote dev Mac Addr info");
            byte[] value = readCharacteristic(gatt, otaMacCharacteristic);
            if (value == null || value.length < 6) {
                ZLogger.e("Get remote dev Mac Addr info failed, do nothing.");
                throw new DfuException("remote dev Mac Addr info error", 277);
            }
            byte[] mac = new byte[6];
            System.arraycopy(value, 0, mac, 0, 6);
            remoteInfo().setDeviceMac(mac);
        }
        // An otaVersion of 0 means versions come from separate patch, app and patch-extension
        // characteristics. Otherwise the image version characteristics are concatenated.
        if (remoteInfo().otaVersion == 0) {
            if (patchVersionCharacteristic != null) {
                ZLogger.v("read patch version");
                byte[] value = readCharacteristic(gatt, patchVersionCharacteristic);
                if (value != null) {
                    try {
                        ByteBuffer byteBuffer = ByteBuffer.wrap(value);
                        byteBuffer.order(ByteOrder.LITTLE_ENDIAN);
                        // Width rule: IC types 5 and 9 use a 32-bit little-endian int; every other
                        // type uses an unsigned 16-bit value. Example: bytes 34 12 give 0x1234 =
                        // 4660. A value too short for its width throws, and the catch below logs
                        // it and skips the version.
                        int version = remoteInfo().icType <= 3 || remoteInfo().icType != 5 && remoteInfo().icType != 9
                                ? byteBuffer.getShort(0) & 0xFFFF : byteBuffer.getInt(0);
                        remoteInfo().setPatchVersion(version);
                    } catch (Exception e) {
                        ZLogger.e(e.toString());
                    }
                }
            }
            if (appVersionCharacteristic != null) {
                ZLogger.v("read app version");
                byte[] value = readCharacteristic(gatt, appVersionCharacteristic);
                if (value != null) {
                    try {
                        ByteBuffer byteBuffer = ByteBuffer.wrap(value);
                        byteBuffer.order(ByteOrder.LITTLE_ENDIAN);
                        int version = remoteInfo().icType <= 3 || remoteInfo().icType != 5 && remoteInfo().icType != 9
                                ? byteBuffer.getShort(0) & 0xFFFF : byteBuffer.getInt(0);
                        remoteInfo().setAppVersion(version);
                    } catch (Exception e) {
                        ZLogger.e(e.toString());
                    }
                }
            }
            if (patchExtensionCharacteristic != null) {
                ZLogger.v("read patch extension version");
                byte[] value = readCharacteristic(gatt, patchExtensionCharacteristic);
                if (value != null) {
                    ByteBuffer byteBuffer = ByteBuffer.wrap(value);
                    byteBuffer.order(ByteOrder.LITTLE_ENDIAN);
                    // The extension version is always read as an unsigned 16-bit little-endian
                    // value, whatever the IC type.
                    int version = byteBuffer.getShort(0) & 0xFFFF;
                    remoteInfo().setPatchExtensionVersion(version);
                }
            }
        } else {
            // Values are joined in discovery order (0xFFE0 first) and null reads are skipped.
            // Example: two 4-byte values give one 8-byte array. If every read returns null, null
            // is stored.
            List<BluetoothGattCharacteristic> characteristics = imageVersionCharacteristics;
            byte[] imageVersionValues = null;
            if (characteristics != null && characteristics.size() > 0) {
                for (BluetoothGattCharacteristic characteristic : imageVersionCharacteristics) {
                    ZLogger.v(debug, "read image version : " + characteristic.getUuid().toString());
                    byte[] value = readCharacteristic(gatt, characteristic);
                    if (value != null) {
                        if (imageVersionValues == null) {
                            imageVersionValues = value;
                            continue;
                        }
                        byte[] merged = new byte[imageVersionValues.length + value.length];
                        System.arraycopy(imageVersionValues, 0, merged, 0, imageVersionValues.length);
                        System.arraycopy(value, 0, merged, imageVersionValues.length, value.length);
                        imageVersionValues = merged;
                    }
                }
                remoteInfo().setImageVersionValues(imageVersionValues);
            } else {
                remoteInfo().setImageVersionValues(null);
                ZLogger.w("no ImageVersionCharacteristics to read");
            }
        }
        ZLogger.d(debug, remoteInfo().toString());
        // Listeners see the new device info before the images are reloaded.
        DfuThreadCallback callback = threadCallback;
        if (callback != null) {
            callback.onDeviceInfoChanged(otaDeviceInfo);
        }
        // Images are reloaded after the device info is in place, and every stream is asked for its
        // size before envPrepared is set.
        reloadImage();
        List<BaseBinInputStream> streams = imageStreams;
        if (streams != null && streams.size() > 0) {
            for (BaseBinInputStream stream : imageStreams) {
                stream.getImageSize();
            }
        }
        envPrepared = true;
        ZLogger.d("Ota Environment prepared.");
    }

    /**
     * Tries to connect to the device using BLE.
     *
     * @param address the device to connect
     * @return the error code or 0 if there's none
     */
    public final int connectGatt(final String address) {
        // Result codes: 0 means connected with services discovered. 259 means the wait was
        // interrupted, 260 means no callback arrived before CONNECT_TIMEOUT, 264 means a callback
        // came but discovery did not set state 514. Any other code is whatever a callback stored
        // (status ORed with 0x800).
        setConnectionState(256);
        errorState = 0;
        connectDone = false;
        ZLogger.d(debug, "Connecting to device..." + address);
        BluetoothDevice mFocusDevice = null;
        try {
            mFocusDevice = bluetoothAdapter.getRemoteDevice(address);
        } catch (Exception e) {
            ZLogger.e(e.toString());
        }
        if (globalGatt != null) {
            // The callback is unregistered before connecting so that a retry does not leave the
            // same callback registered twice for this address.
            globalGatt.unRegisterCallback(address, gattCallback);
            globalGatt.connect(address, gattCallback);
            gatt = globalGatt.getBluetoothGatt(address);
            try {
                synchronized (connectLock) {
                    // The flags are checked under the lock that the callbacks use for notifyAll,
                    // so a callback that already ran before this point is not missed.
                    if (!connectDone && errorState == 0) {
                        ZLogger.d(debug, "wait for connect gatt for " + CONNECT_TIMEOUT + " ms");
                        connectLock.wait(CONNECT_TIMEOUT);
                    }
                }
            } catch (final InterruptedException e) {
                ZLogger.e("Sleeping interrupted : " + e.toString());
                errorState = 259;
            }
        } else {
            if (mFocusDevice != null) {
                // Direct path with autoConnect false, used when no shared connection manager is
                // set.
                gatt = mFocusDevice.connectGatt(context, false, gattCallback);
                try {
                    synchronized (connectLock) {
                        if (!connectDone && errorState == 0) {
                            ZLogger.d(debug, "wait for connect gatt for " + CONNECT_TIMEOUT + " ms");
                            connectLock.wait(CONNECT_TIMEOUT);
                        }
                    }
                } catch (final InterruptedException e) {
                    ZLogger.e("Sleeping interrupted : " + e.toString());
                    errorState = 259;
                }
            } else {
                // An address that getRemoteDevice rejected leaves gatt null and skips the wait, so
                // the result below is 260.
                gatt = null;
            }
        }

        if (errorState == 0) {
            if (!connectDone) {
                ZLogger.w("wait for connect, but can not connect with no callback");
                errorState = 260;
            } else if (gatt == null || connectionState != 514) {
                ZLogger.w("connect with some error, please check. mConnectionState=" + connectionState);
                errorState = 264;
            }
        }

        if (errorState == 0) {
            ZLogger.v(debug, "connected the RCU which going to upgrade");
        }
        return errorState;
    }

    /**
     * Connects to the device, retrying up to the given number of times.
     *
     * @return the error code or 0 if connected
     */
    public final int connectWithRetry(String address, int maxRetryTimes) {
        // Returns 0 on the first success, 4128 if the task is aborted before an attempt, or the
        // last error after maxRetryTimes failures, with a 1.6 s pause after each failure.
        int tryConnectTime = 0;
        int errorCode;
        while (!aborted) {
            errorCode = connectGatt(address);
            if (errorCode == 0) {
                return 0;
            }
            // Removing the 0x800 flag exposes the raw GATT status. Example: 0x885 becomes 133
            // (0x85), and in that case disconnect is skipped; the handle is closed either way.
            if ((errorCode & ~0x800) != 133) {
                disconnectGatt(gatt);
            } else {
                ZLogger.w("connect fail with GATT_ERROR, do not need disconnect");
            }
            closeGatt(gatt);
            try {
                Thread.sleep(1600);
            } catch (InterruptedException e) {
                e.printStackTrace();
            }
            tryConnectTime++;
            ZLogger.d("tryConnectTime=" + tryConnectTime);
            if (tryConnectTime >= maxRetryTimes) {
                return errorCode;
            }
        }
        return 4128;
    }

    /**
     * Closes the connection.
     */
    public final void closeGatt(BluetoothGatt blueGatt) {
        // Closes through the shared manager when present, otherwise directly. State 1280 is set
        // even when the handle is null, and disconnectGatt treats that state as already
        // disconnected.
        if (blueGatt != null) {
            final BluetoothDevice device = blueGatt.getDevice();
            ZLogger.d(debug, "close gatt connection: " + device.getAddress());
            if (globalGatt != null)
                globalGatt.closeGatt(device.getAddress());
            else
                blueGatt.close();
        }
        setConnectionState(1280);
    }

    /**
     * Sends the reset command with withoutResponse true. In writeCommand that flag only skips the
     * abort checks, so the reset still goes out after an abort. Failures are logged, and
     * errorState is cleared so that they do not affect later steps.
     */
    public final void sendResetSystem() {
        try {
            ZLogger.d("<< OPCODE_DFU_RESET_SYSTEM (0x05)");
            sendCommand(controlPointCharacteristic, new byte[]{}, true);
        } catch (DfuException e) {
            ZLogger.e("Send OPCODE_DFU_RESET_SYSTEM failed, ignore it, errorcode= " + e.getErrorNumber());
            errorState = 0;
        }
    }

    /**
     * Central error exit. Abort overrides the code with 4128, which is also the only code that
     * skips state 260. The method optionally resets the device, stops scanning, closes the stream,
     * tears down the connection and reports onError. It then sets aborted, so every later guarded
     * operation throws 4128.
     */
    public final void handleError(int errorCode, boolean needReset) {
        if (aborted) {
            errorCode = 4128;
        }
        if (errorCode != 4128) {
            updateState(260, true);
        }
        ZLogger.d(String.format("error = 0x%04X, needReset=%b", errorCode, needReset));
        if (needReset) {
            sendResetSystem();
        }
        scanner.scanDevice(false);
        closeStream(imageStream);
        terminateConnection(errorCode);
        DfuThreadCallback callback = threadCallback;
        if (callback != null) {
            callback.onError(errorCode);
        }
        aborted = true;
    }

    /**
     * Disconnects, refreshes the gatt cache and closes the connection.
     */
    public final void terminateConnection(int error) {
        try {
            Thread.sleep(1000);
        } catch (final InterruptedException e) {
            e.printStackTrace();
        }
        ZLogger.d(String.format("terminateConnection, error = 0x%04X", error));

        if (gatt != null) {
            disconnectGatt(gatt);
            BluetoothGattImpl.refresh(gatt);
            closeGatt(gatt);
        }
    }

    /**
     * Checks the fields filled by discovery in order and returns the first failure: 262 for the
     * service, 263 for the control point or data characteristic, 0 when all are present.
     */
    public final int loadDfuService() {
        if (dfuService == null) {
            ZLogger.w("DFU_SERVICE not found:" + dfuServiceUuid.toString());
            return 262;
        }

        if (controlPointCharacteristic == null) {
            ZLogger.w("not found DFU_CONTROL_POINT_UUID : " + dfuControlPointUuid.toString());
            return 263;
        } else {
            ZLogger.v(debug, "find DFU_CONTROL_POINT_UUID: " + dfuControlPointUuid.toString());
        }

        if (dataCharacteristic == null) {
            ZLogger.w("not found DFU_DATA_UUID :" + dfuDataUuid.toString());
            return 263;
        } else {
            ZLogger.v(debug, "find DFU_DATA_UUID: " + dfuDataUuid.toString());
        }
        return 0;
    }

    /**
     * Connects to the remote device, trying once more after a reset when the first attempts fail.
     */
    public final void connectRemoteDevice(final String address) throws DfuException {
        // Runs one retry round; if that fails without an abort, runs resetGatt and a second round.
        // The last error is thrown, so a code carrying 0x800 reaches runUpdateLoop's one-time
        // retry.
        if (aborted) {
            throw new DfuException("user aborted", 4128);
        }

        updateState(516, true);
        int errorCode = connectWithRetry(address, MAX_CONNECT_RETRY_TIME);
        if (errorCode == 0)
            return;
        if (errorCode == 4128)
            throw new DfuException("aborted, connectRemoteDevice failed", errorCode);

        resetGatt();
        // Connect to remote device with retry.
        errorCode = connectWithRetry(address, MAX_CONNECT_RETRY_TIME);
        if (errorCode == 0)
            return;

        if (errorCode == 4128)
            throw new DfuException("aborted, connectRemoteDevice failed", errorCode);

        // Connection failed with retry.
        throw new DfuException("connectRemoteDevice failed", errorCode);
    }

    /**
     * Like connectRemoteDevice, but reports state 520 and runs only one round of
     * MAX_CONNECT_RETRY_TIME attempts.
     */
    public final void connectOtaDevice(final String address) throws DfuException {
        if (aborted) {
            throw new DfuException("user aborted", 4128);
        }

        updateState(520, true);

        // Connect to remote device with retry.
        int errorCode = connectWithRetry(address, MAX_CONNECT_RETRY_TIME);
        if (errorCode == 0)
            return;
        if (errorCode == 4128)
            throw new DfuException("aborted, connectRemoteDevice failed", errorCode);

        // Connection failed with retry.
        throw new DfuException("connectOtaRemoteDevice failed", errorCode);
    }

    /**
     * Returns true only for a response with status 1. A timeout (767) or a short response (766)
     * while reading counts as unsupported, and errorState is cleared. A failure of the write
     * itself is not caught and propagates.
     */
    private boolean reportOtaFunctionVersion() throws DfuException {
        if (controlPointCharacteristic == null) {
            ZLogger.w("no mControlPointCharacteristic found");
            return false;
        }
        if (aborted) {
            throw new DfuException("user aborted", 4128);
        }

        boolean isSupported;
        ZLogger.d("<< OPCODE_DFU_REPORT_OTA_FUNCTION_VERSION(0x09)");
        sendCommand(controlPointCharacteristic, new byte[]{}, false);
        try {
            ZLogger.d(debug, "Reading OPCODE_DFU_REPORT_OTA_FUNCTION_VERSION notification");
            byte[] response = readNotificationResponse(1600);
            checkResponseLength(response, 3);
            byte status = response[2];
            if (status == 1) {
                ByteBuffer.wrap(response).order(ByteOrder.LITTLE_ENDIAN);
                isSupported = true;
            } else {
                isSupported = false;
                ZLogger.w("reportOtaFunctionVersion failed, status: " + status);
            }
        } catch (DfuException e) {
            isSupported = false;
            // The remote may not support this command.
            ZLogger.e("Reading OPCODE_DFU_REPORT_OTA_FUNCTION_VERSION notification failed, just think remote is normal function.");
            errorState = 0;
        }
        return isSupported;
    }

    /**
     * On status 1 the response must be at least 7 bytes. Example: bytes 3..6 = 00 10 F4 00 give
     * maxBufferSize 0x1000 = 4096 and bufferCheckMtuSize 0x00F4 = 244. A status-1 response shorter
     * than that throws 766, which the catch turns into unsupported.
     */
    private boolean enableBufferCheckMode() throws DfuException {
        if (controlPointCharacteristic == null) {
            ZLogger.w("no mControlPointCharacteristic found");
            return false;
        }
        if (aborted) {
            throw new DfuException("user aborted", 4128);
        }

        boolean isSupported;
        ZLogger.d("<< OPCODE_DFU_ENABLE_BUFFER_CHECK_MODE(0x09)");
        sendCommand(controlPointCharacteristic, new byte[]{}, false);
        try {
            ZLogger.d(debug, "... Reading OPCODE_DFU_ENABLE_BUFFER_CHECK_MODE notification");
            byte[] response = readNotificationResponse(1600);
            checkResponseLength(response, 3);
            if (response[2] == 1) {
                checkResponseLength(response, 7);
                ByteBuffer byteBuffer = ByteBuffer.wrap(response);
                byteBuffer.order(ByteOrder.LITTLE_ENDIAN);
                // Both values are built from individual bytes, so the buffer's byte order has no
                // effect on them.
                int maxBufferSize = ((byteBuffer.get(4) & 0xff) << 8) | (byteBuffer.get(3) & 0xff);
                int bufferCheckMtuSize = (byteBuffer.get(5) & 0xff) | ((byteBuffer.get(6) & 0xff) << 8);
                ZLogger.v(debug, "maxBufferSize=" + maxBufferSize + ", bufferCheckMtuSize=" + bufferCheckMtuSize);

                setBufferCheckSize(maxBufferSize);
                setBufferCheckParams(0, bufferCheckMtuSize);
                isSupported = true;
            } else {
                isSupported = false;
            }
        } catch (DfuException e) {
            isSupported = false;
            // The remote may not support this command.
            ZLogger.e("Read DFU_REPORT_OTA_FUNCTION_VERSION failed, just think remote is normal function.");
            errorState = 0;
        }
        return isSupported;
    }

    /**
     * Sends the current image to the device and validates it.
     */
    public final boolean performUpdate() throws DfuException {
        // Aborting here still sends a system reset through handleError, unlike the later abort
        // checks, which throw.
        if (aborted) {
            handleError(4128, true);
            return false;
        }

        // A device that requires encryption fails with 4113 before anything is sent if the local
        // encryption is not ready.
        if (remoteInfo().isAesEncryptEnabled() && !isEncryptionReady()) {
            handleError(4113, false);
            return false;
        }

        updateState(521, true);
        ZLogger.d(String.format("mOtaWorkMode=%s, ICType=%s", DfuConstants.parseOtaMode(otaWorkMode), DfuConstants.parseIcType(remoteInfo().icType)));
        if (debug) {
            ZLogger.v(progress().toString());
        }

        // Notifications on the control point must be on before any command that expects a
        // response. The MTU result is ignored; if onMtuChanged arrives and the config allows it,
        // packetSize becomes mtu - 3.
        setNotification(gatt, controlPointCharacteristic, true);
        requestMtu(gatt, 256);
        // For IC types up to 3, buffer checking depends on the function version query. If that is
        // supported, the buffer size comes from the report: a 4-byte little-endian int at offset
        // 3. A failing status becomes status | 0x200, for example 3 becomes 0x203.
        if (remoteInfo().icType <= 3) {
            //Support report function information in firmware control.
            remoteOtaFunctionInfo = reportOtaFunctionVersion() ? 1 : 0;
            ZLogger.v(debug, "mRemoteOtaFunctionInfo=" + remoteOtaFunctionInfo);
            if (remoteOtaFunctionInfo == 1) {
                if (aborted) {
                    throw new DfuException("user aborted", 4128);
                }
                ZLogger.d("<<  OPCODE_DFU_REPORT_CURRENT_BUFFER_SIZE(0x0A)");
                sendCommand(controlPointCharacteristic, new byte[]{}, false);
                ZLogger.d(debug, "... Reading OPCODE_DFU_REPORT_CURRENT_BUFFER_SIZE notification");
                byte[] response = readNotification();
                checkResponseLength(response, 3);
                byte state = response[2];
                if (state != 1) {
                    ZLogger.e("Get remote buffer size info failed, status: " + state);
                    throw new DfuException("Get remote buffer size info failed", state | 0x200);
                } else {
                    checkResponseLength(response, 7);
                    ByteBuffer byteBuffer = ByteBuffer.wrap(response);
                    byteBuffer = byteBuffer.order(ByteOrder.LITTLE_ENDIAN);
                    int maxBufferCheckSize = byteBuffer.getInt(3);
                    ZLogger.d(String.format(Locale.US, "maxBufferCheckSize=(0x%04X, %d)", maxBufferCheckSize, maxBufferCheckSize));
                    setBufferCheckSize(maxBufferCheckSize);
                }
            }
        } else {
            // Other IC types use buffer checking only when the device info reports it enabled and
            // the enable command succeeds.
            ZLogger.d("isBufferCheckEnabled=" + remoteInfo().isBufferCheckEnabled());
            if (!remoteInfo().isBufferCheckEnabled()) {
                remoteOtaFunctionInfo = 0;
            } else {
                remoteOtaFunctionInfo = enableBufferCheckMode() ? 1 : 0;
            }
            ZLogger.v(debug, "mRemoteOtaFunctionInfo=" + remoteOtaFunctionInfo);
        }

        // 1. Connection parameter update, standard mode only
        if (otaWorkMode == 0) {
            // Standard mode only. A missing or failed response is ignored, but a failed write
            // still throws.
            if (aborted) {
                throw new DfuException("user aborted", 4128);
            }
            ZLogger.d("<< OPCODE_DFU_CONNECTION_PARAMETER_UPDATE(0x07)");
            sendCommand(controlPointCharacteristic, new byte[]{}, false);
            try {
                ZLogger.d(debug, "... waiting OPCODE_DFU_CONNECTION_PARAMETER_UPDATE(0x07) response");
                readNotification();
            } catch (DfuException e) {
                // The remote may not support this command.
                ZLogger.w("ignore connection parameters update exception: " + e.getMessage());
                errorState = 0;
            }
        }

        // Progress starts before the offset query, so the values in progress match the current
        // image.
        progress().start();
        int icId = progress().getCurImageId();
        if (aborted) {
            throw new DfuException("user aborted", 4128);
        }

        // 2. Get target image info
        ZLogger.d(debug, "<< OPCODE_DFU_REPORT_TARGET_IMAGE_INFO(0x06)");
        byte[] nCmd = new byte[]{};
        sendCommand(controlPointCharacteristic, nCmd, false);

        ZLogger.d(debug, "... Reading OPCODE_DFU_REPORT_TARGET_IMAGE_INFO(0x06) notification");
        // Any response shorter than 3 bytes is given the status 0xFE, which fails with 766 like
        // any status other than 1.
        byte[] view = readNotification();
        int length = view == null ? 0 : view.length;
        int status = length > 2 ? view[2] : (byte) 0xFE;
        if (status != 1) {
            ZLogger.e(String.format("0x%02X, Get target image info failed", new Object[]{Integer.valueOf(766)}));
            throw new DfuException("Get target image info failed", 766);
        } else {
            // 2.1 Get new mImageUpdateOffset
            ByteBuffer byteBuffer = ByteBuffer.wrap(view);
            byteBuffer = byteBuffer.order(ByteOrder.LITTLE_ENDIAN);
            // Layout depends on length. With 11 or more bytes, the version is at 3..4 and the
            // offset at 7..10; with 9 or 10 bytes, the offset is at 5..8. Example: bytes 7..10 =
            // 00 10 00 00 give offset 4096. Shorter successful responses leave both fields as they
            // were.
            if (length >= 11) {
                originalFwVersion = byteBuffer.getShort(3) & 0xFFFF;
                imageUpdateOffset = byteBuffer.getInt(7);
            } else if (length >= 9) {
                originalFwVersion = byteBuffer.getShort(3) & 0xFFFF;
                imageUpdateOffset = byteBuffer.getInt(5);
            }
            ZLogger.d(String.format(Locale.US, "mOriginalFwVersion=%d, mImageUpdateOffset=0x%08X(%d)", originalFwVersion, imageUpdateOffset, imageUpdateOffset));

            // With resume disabled the device's offset is discarded and the image always starts
            // from zero.
            if (!config().isBreakpointResumeEnabled()) {
                imageUpdateOffset = 0x0;
                ZLogger.d(String.format(Locale.US, "BreakpointResume disable: mImageUpdateOffset=0x%08X(%d)", 0x0, imageUpdateOffset));
            }
        }

        // Offset 0 means a fresh start. The 17-byte command is opcode 0x01 followed by a 16-byte
        // block: the 12 header bytes and four zero bytes, encrypted as one AES block when the
        // device requires it.
        if (imageUpdateOffset == 0x00) {
            if (aborted) {
                throw new DfuException("user aborted", 4128);
            }
            // 3. Start DFU with the image header
            ZLogger.v("<< OPCODE_DFU_START_DFU(0x01)");
            byte[] headerBuf = new byte[16];
            System.arraycopy(imageStream.getHeaderBuf(), 0, headerBuf, 0, 12);
            byte[] value = new byte[17];
            value[0] = 0x01;
            if (remoteInfo().isAesEncryptEnabled()) {
                System.arraycopy(aesHelper.aesEncrypt(headerBuf, 0, 16), 0, value, 1, 16);
            } else {
                System.arraycopy(headerBuf, 0, value, 1, 16);
            }
            sendCommand(controlPointCharacteristic, value, false);

            ZLogger.v(debug, "... Reading OPCODE_DFU_START_DFU(0x01) notification");
            byte[] startResponse = readNotification();
            checkResponseLength(startResponse, 3);
            byte startStatus = startResponse[2];
            if (startStatus != 1) {
                ZLogger.e(String.format("0x%02X(not supported), start dfu failed", new Object[]{Byte.valueOf(startStatus)}));
                throw new DfuException("start dfu failed", 766);
            }
        }

        // In mode 16, for IC types up to 3 with latency updates enabled, every image after the
        // first waits 10 s before sending.
        if (otaWorkMode == 16
                && remoteInfo().icType <= 3 && config().isConParamUpdateLatencyEnabled() && progress().getCurrentFileIndex() > 0) {
            try {
                Thread.sleep(10 * 1000);
            } catch (InterruptedException e) {
                e.printStackTrace();
            }
        }
        // 4. Send the firmware image
        if (imageUpdateOffset - 12 >= progress().getImageSizeInBytes()) {
            ZLogger.d("Last send reach the bottom");
        } else {
            if (remoteInfo().icType <= 3) {
                // In mode 17 the local stream is re-positioned when it disagrees with the device.
                // The 12 header bytes are then added to the image size, and to bytesSent when
                // resuming, because the first mode-17 packet carries the header.
                if (otaWorkMode == 17) {
                    receiveFwImage(progress().getCurImageId(), imageUpdateOffset);
                    // Make sure the local offset matches the remote offset.
                    if (progress().getBytesSent() != imageUpdateOffset) {
                        ZLogger.d("mBytesSent != mImageUpdateOffset, reload image bin file");
                        reloadImage();
                        seekImage(imageUpdateOffset, false);
                    }
                    if (progress().getBytesSent() != 0) {
                        progress().addBytesSent(12);
                    }
                    progress().addImageSizeInBytes(12);
                    ZLogger.d(progress().toString());
                } else {
                    // Other modes report 12 instead of 0 as the starting offset on a fresh start.
                    receiveFwImage(progress().getCurImageId(), imageUpdateOffset == 0 ? 12 : imageUpdateOffset);
                    // Make sure the local offset matches the remote offset.
                    if (progress().getBytesSent() != imageUpdateOffset) {
                        ZLogger.d("mBytesSent != mImageUpdateOffset, reload image bin file");
                        reloadImage();
                        seekImage(imageUpdateOffset, false);
                    }
                    ZLogger.v(progress().toString());
                }
                // remoteOtaFunctionInfo, set above, chooses between CRC-checked buffers and plain
                // packet streaming.
                if (remoteOtaFunctionInfo == 1) {
                    updateImageWithBufferCheck(gatt, dataCharacteristic, imageStream);
                } else {
                    uploadFirmwareImage(gatt, dataCharacteristic, imageStream);
                }
            } else {
                if (remoteInfo().icType != 4 && remoteInfo().icType != 6 && remoteInfo().icType != 7
                        && remoteInfo().icType != 8 && remoteInfo().icType != 5 && remoteInfo().icType != 9) {
                    // prepareImageOffset turns an offset of 0 into 12 and re-positions the stream
                    // to match the device.
                    prepareImageOffset(progress().getCurImageId());
                } else {
                    prepareImageOffset(progress().getCurImageId());
                }
                if (remoteOtaFunctionInfo == 1) {
                    updateImageWithCheckBufferForBeeUpdate(gatt, dataCharacteristic);
                } else {
                    uploadFirmwareImageForBeeUpdate(gatt, dataCharacteristic, imageStream);
                }
            }
        }

        // Mode 18 records which image id was sent for each file index.
        if (otaWorkMode == 18) {
            sentImageIds[progress().getCurrentFileIndex()] = imageStream.getImageId();
        }

        progress().sendOver();
        // Mode 17 pauses 30 ms after the last packet before the validate command.
        if (otaWorkMode == 17) {
            try {
                Thread.sleep(30);
            } catch (InterruptedException e) {
                e.printStackTrace();
            }
        }
        int icCurId = progress().getCurImageId();
        if (aborted) {
            throw new DfuException("user aborted", 4128);
        }

        // 5. Send Validate Firmware
        byte[] command = new byte[]{};
        ZLogger.d("<< OPCODE_DFU_VALIDATE_FW_IMAGE (0x03)");
        sendCommand(controlPointCharacteristic, command, false);

        ZLogger.d(debug, "... waiting DFU_VALIDATE_FW_IMAGE response");
        byte[] validateResponse = readNotification();
        checkResponseLength(validateResponse, 3);
        byte validateStatus = validateResponse[2];
        // Status 1 returns true, status 5 fails with 517, and any other status fails with 766.
        if (validateStatus == 1) {
            return true;
        } else if (validateStatus == 5) {
            ZLogger.e(String.format("0x%02X, Validate FW failed", new Object[]{Byte.valueOf(validateStatus)}));
            throw new DfuException("Validate FW failed", 517);
        } else {
            ZLogger.e(String.format("0x%02X(not supported), Validate FW failed", new Object[]{Byte.valueOf(validateStatus)}));
            throw new DfuException("Validate FW failed", 766);
        }
    }

    /**
     * Uploads the firmware image that is pointed by the image stream.
     *
     * @param gatt           the GATT device
     * @param characteristic the characteristic to write
     * @param binInputStream the input stream from which the firmware will be read
     * @throws DfuException thrown if characteristic failed to be written or firmware input stream cannot be read
     */
    public final void uploadFirmwareImage(final BluetoothGatt gatt, final BluetoothGattCharacteristic characteristic, final BaseBinInputStream binInputStream) throws DfuException {
        // Each pass of the loop reads one packet, encrypts it if required and writes it. The loop
        // ends when uploadDone becomes true, when a read returns nothing after the file is
        // complete, or with an exception.
        ZLogger.d(String.format(Locale.US, "uploadFirmwareImage: %s", DfuConstants.parseOtaMode(otaWorkMode)));
        beginUpload();

        errorState = 0;
        uploadDone = false;
        int bufferSize = packetSize;
        final byte[] buffer = new byte[bufferSize];
        while (!uploadDone) {
            if (aborted) {
                throw new DfuException("user aborted", 4128);
            }
            // Mode 17 reads the stream directly; the other modes let prepareStream set up the
            // stream before each packet.
            if (otaWorkMode != 17) {
                prepareStream(binInputStream);
            }
            ZLogger.v(debug, progress().toString());
            beforeSend();

            int size;
            try {
                if (otaWorkMode == 17) {
                    int bytesSent = progress().getBytesSent();
                    // The first mode-17 packet holds the 12-byte header followed by packetSize -
                    // 12 bytes of image. Example: packetSize 244 gives 12 header bytes and 232
                    // image bytes.
                    if (bytesSent == 0) {
                        byte[] headerBuf = new byte[packetSize];
                        binInputStream.read(headerBuf, packetSize - 12);

                        System.arraycopy(binInputStream.getHeaderBuf(), 0, buffer, 0, 12);
                        // remain header buf
                        System.arraycopy(headerBuf, 0, buffer, 12, packetSize - 12);
                        size = packetSize;
                    } else {
                        // When bytesSent % 256 is exactly 240, only 16 bytes are read, so the next
                        // packet starts on a 256-byte boundary. Example: 496 % 256 = 240, so 16
                        // bytes bring the total to 512.
                        if (bytesSent % 256 != 0 && bytesSent % 256 % 240 == 0) {
                            size = binInputStream.read(buffer, 16);
                        } else {
                            size = binInputStream.readPacket(buffer);
                        }
                    }
                } else {
                    size = binInputStream.read(buffer, bufferSize);
                }

                // Near the end, size is clipped to the remaining byte count, so that bytes past
                // the end of the image are never sent.
                if (progress().getRemainSizeInBytes() < packetSize) {
                    ZLogger.d(debug, "reach the end of the file, only read some");
                    size = progress().getRemainSizeInBytes();
                }

                // An empty read is an error (257) unless progress already counts the file as
                // complete, in which case the method returns.
                if (size <= 0) {
                    if (!progress().isFileSendOver()) {
                        ZLogger.e("Error while reading file with size: " + size);
                        throw new DfuException("Error while reading file", 257);
                    } else {
                        ZLogger.i("image file has already been send over");
                        return;
                    }
                }

                // Encryption mode 0 encrypts only the first 16-byte block. Other modes encrypt
                // every full block. A trailing partial block stays plain. Example: 40 bytes in a
                // non-zero mode encrypts bytes 0..31 and leaves 32..39 as they are.
                if (remoteInfo().isAesEncryptEnabled()) {
                    int encryptSize = size;
                    while (encryptSize > 0) {
                        if (encryptSize >= 16) {
                            System.arraycopy(aesHelper.aesEncrypt(buffer, size - encryptSize, 16), 0, buffer, size - encryptSize, 16);
                        } else {
                            break;
                        }
                        if (remoteInfo().getAesEncryptMode() == 0) {
                            break;
                        }
                        encryptSize -= 16;
                    }
                }
                // Progress is not advanced here; onCharacteristicWrite adds the written length
                // when the data characteristic write completes.
                writeCommand(gatt, characteristic, buffer, size, false);
                afterSend();
            } catch (IOException e) {
                throw new DfuException("Error while reading file", 257);
            }

            afterChunk();
        }
    }

    /**
     * Uploads the image buffer by buffer and lets the remote check the CRC of every buffer.
     */
    public final void updateImageWithBufferCheck(final BluetoothGatt gatt, final BluetoothGattCharacteristic characteristic, BaseBinInputStream imageStream) throws DfuException {
        // Reads one buffer of currentMaxBufferSize bytes and sends it in packets. It then asks the
        // device for the buffer's CRC and confirms or rejects the buffer. A rejected buffer is
        // resent from the same copy; after three failures for one buffer the method throws 275.
        ZLogger.d(debug, String.format(Locale.US, "updateImageWithCheckBufferForBee1, packetSize=%d, mCurrentMaxBufferSize=%d", packetSize, currentMaxBufferSize));

        errorState = 0;
        uploadDone = false;
        int bufferSize = packetSize;
        final byte[] buffer = new byte[bufferSize];
        final byte[] checkBuf = new byte[currentMaxBufferSize];
        while (!uploadDone) {
            if (aborted) {
                throw new DfuException("user aborted", 4128);
            }
            if (otaWorkMode != 17) {
                prepareStream(imageStream);
            }

            ZLogger.v(debug, progress().toString());

            int size;
            try {
                //Read the data exactly the maxBufferSize.
                size = imageStream.read(checkBuf);
                // The last buffer is clipped to the remaining image size.
                if (progress().getRemainSizeInBytes() < size) {
                    size = progress().getRemainSizeInBytes();
                    ZLogger.i(debug, "Reach the bottom of the image,  checkImageBufferSize: " + size);
                }
            } catch (IOException e) {
                throw new DfuException("Error while reading file", 257);
            }
            byte[] bufferCheckArray = new byte[currentMaxBufferSize];

            // The retry counter is declared inside the outer loop, so each buffer gets its own
            // three attempts.
            int bufferCheckRetransTimes = 0;
            boolean isBufferCheckSuccess;
            do {
                int pos;
                int packetLength;
                // Example: size 1000 and packetSize 244 give packets of 244, 244, 244, 244 and 24
                // bytes.
                for (pos = 0; pos < size; pos += packetLength) {
                    packetLength = Math.min(bufferSize, size - pos);
                    System.arraycopy(checkBuf, pos, buffer, 0, packetLength);
                    // With encryption, only the first 16 bytes of each packet are encrypted,
                    // whatever the encryption mode; packets shorter than 16 bytes go out as they
                    // are.
                    if (remoteInfo().isAesEncryptEnabled() && packetLength >= 16) {
                        System.arraycopy(aesHelper.aesEncrypt(buffer, 0, 16), 0, buffer, 0, 16);
                    } else if (packetLength <= 0) {
                        ZLogger.e("Error while reading file with bufferSize= " + packetLength);
                        throw new DfuException("Error while reading file", 257);
                    }
                    // bufferCheckArray keeps the bytes exactly as written, after encryption, so
                    // the local CRC covers the same data the device received.
                    System.arraycopy(buffer, 0, bufferCheckArray, pos, packetLength);
                    writeCommand(gatt, characteristic, buffer, packetLength, false);
                    afterSend();
                }
                ZLogger.v(debug, "pos: " + pos + ", checkImageBufferSize: " + size);
                final int crc = CrcCalculator.calculate(bufferCheckArray, 0, size);
                if (aborted) {
                    throw new DfuException("user aborted", 4128);
                }
                ZLogger.d(String.format("<< OPCODE_DFU_CHECK_CURRENT_BUFFER(0x0B) , crc=0x%04X", crc));
                sendCommand(controlPointCharacteristic, new byte[]{}, false);

                ZLogger.d(debug, "... waiting CHECK_CURRENT_BUFFER response");
                byte[] view = readNotification();
                checkResponseLength(view, 3);
                byte status = view[2];
                if (status == 1) {
                    checkResponseLength(view, 5);
                    // The remote CRC is little-endian in bytes 3 and 4. Example: 34 12 give
                    // 0x1234.
                    int checkRemote = ((view[3] & 0xff) | (((view[4] << 8) & 0xff00)));
                    if (checkRemote == crc) {
                        isBufferCheckSuccess = true;
                    } else {
                        ZLogger.w("CRC check error, local: " + crc + ", remote : " + checkRemote);
                        isBufferCheckSuccess = false;
                    }
                } else {
                    ZLogger.w("check current buffer failed, status: " + status);
                    isBufferCheckSuccess = false;
                }
                if (!isBufferCheckSuccess) {
                    // Progress is rolled back by the buffer size because onCharacteristicWrite had
                    // already counted those bytes.
                    progress().addBytesSent(-size);
                    bufferCheckRetransTimes += 1;
                    ZLogger.w("check failed, retransBufferCheckTimes: " + bufferCheckRetransTimes);
                }
                if (aborted) {
                    throw new DfuException("user aborted", 4128);
                }
                ZLogger.d("<< OPCODE_DFU_ENSURE_CURRENT_BUFFER(0x0C)");
                // Second byte 0 accepts the buffer and 1 rejects it so it can be resent.
                byte[] result = new byte[]{12, (byte) (isBufferCheckSuccess ? 0x00 : 0x01)};
                sendCommand(controlPointCharacteristic, result, false);
                // The limit is checked after the confirm command, so the device learns of the
                // third rejection before the exception.
                if (bufferCheckRetransTimes >= MAX_BUFFER_CHECK_RETRANS_TIME) {
                    ZLogger.e("Error while buffer check, reach max try times: " + bufferCheckRetransTimes + ", MAX_BUFFER_CHECK_RETRANS_TIME: " + MAX_BUFFER_CHECK_RETRANS_TIME);
                    throw new DfuException("Error while buffer check", 275);
                }
            } while (!isBufferCheckSuccess);
        }
    }

    private void updateImageWithCheckBufferForBeeUpdate(final BluetoothGatt gatt, final BluetoothGattCharacteristic characteristic) throws DfuException {
        ZLogger.v("updateImageWithCheckBufferForBeeUpdate");
        errorState = 0;
        uploadDone = false;
        int retransTimes = 0;
        while (!uploadDone) {
            if (aborted) {
                throw new DfuException("user aborted", 4128);
            }
            // The device drives the position here. Each CRC response carries a new offset, and the
            // stream is re-positioned when it disagrees with local progress. retransTimes is reset
            // on each success, so three consecutive failures throw 275.
            int bufferSize = currentMaxBufferSize;
            byte[] readBuf = new byte[bufferSize];
            while (true) {
                ZLogger.v(debug, String.format(Locale.US, "mCurrentMaxBufferSize=%d, mImageUpdateOffset=0x%08X(%d)",
                        currentMaxBufferSize, imageUpdateOffset, imageUpdateOffset));
                int checkImageBufferSize;
                try {
                    // Re-positioning happens on any retry, or when the device offset is not -1 and
                    // differs from local bytes plus the 12-byte header. Example: offset 4108 with
                    // 4000 bytes sent gives 4012 ≠ 4108, so the stream is reloaded and moved to
                    // 4108.
                    if (retransTimes > 0 || imageUpdateOffset != -1 && imageUpdateOffset != progress().getBytesSent() + 12) {
                        ZLogger.d("the last sent to remote may not alignment, reinstall input stream");
                        reloadImage();
                        seekImage(imageUpdateOffset, true);
                    }
                    // Offset 0: the buffer starts with the 12-byte header and is filled with up to
                    // bufferSize - 12 image bytes; the image size grows by 12 and bytesSent
                    // restarts at 0.
                    if (imageUpdateOffset == 0) {
                        System.arraycopy(imageStream.getHeaderBuf(), 0, readBuf, 0, 12);
                        int remainSize = bufferSize - 12;
                        byte[] remainBuf = new byte[remainSize];
                        checkImageBufferSize = imageStream.read(remainBuf, remainSize);
                        if (checkImageBufferSize > 0) {
                            System.arraycopy(remainBuf, 0, readBuf, 12, checkImageBufferSize);
                            checkImageBufferSize += 12;
                        } else {
                            checkImageBufferSize = 12;
                        }
                        progress().addImageSizeInBytes(12);
                        progress().setBytesSent(0);
                    } else if (imageUpdateOffset != 12) {
                        int readSize = Math.min(currentMaxBufferSize, imageStream.remainSizeInBytes());
                        checkImageBufferSize = imageStream.read(readBuf, readSize);
                    } else {
                        // Offset 12 (header already delivered) reads bufferSize - 12 bytes and
                        // restarts bytesSent at 0.
                        checkImageBufferSize = imageStream.read(readBuf, bufferSize - 12);
                        progress().setBytesSent(0);
                    }
                    ZLogger.d(debug, String.format(Locale.US, "checkImageBufferSize=%d", checkImageBufferSize));
                    if (progress().getRemainSizeInBytes() < checkImageBufferSize) {
                        checkImageBufferSize = progress().getRemainSizeInBytes();
                        ZLogger.v(debug, "reach bottom, only read some,  checkImageBufferSize: " + checkImageBufferSize);
                    }
                } catch (IOException e) {
                    throw new DfuException("Error while reading file", 257);
                }
                ZLogger.d(progress().toString());
                // A read that yields nothing while the file is incomplete fails with 257;
                // otherwise the inner loop ends.
                if (checkImageBufferSize <= 0) {
                    if (!progress().isFileSendOver()) {
                        ZLogger.e("Error while reading file with size: " + checkImageBufferSize);
                        throw new DfuException("Error while reading file", 257);
                    }
                    ZLogger.i("image file has already been send over");
                    break;
                }
                int checkBufLength = currentMaxBufferSize;
                byte[] checkBuf = new byte[checkBufLength];
                // Packets here use the size reported by enableBufferCheckMode, not packetSize.
                int mtuSize = bufferCheckMtuSize;
                byte[] packet = new byte[mtuSize];
                int pos = 0;
                while (pos < checkImageBufferSize) {
                    int size = Math.min(mtuSize, checkImageBufferSize - pos);
                    System.arraycopy(readBuf, pos, packet, 0, size);
                    // In encryption mode 0 only the first 16-byte block of each packet is
                    // encrypted; other modes encrypt each full block, and a trailing partial block
                    // stays plain.
                    if (remoteInfo().isAesEncryptEnabled()) {
                        int encryptPos = 0;
                        do {
                            if (encryptPos >= size) {
                                break;
                            }
                            int encryptSize = Math.min(size - encryptPos, 16);
                            if (encryptSize < 16) {
                                ZLogger.d("encryptSize < 16, no need to encrypt:" + encryptSize);
                                break;
                            }
                            System.arraycopy(aesHelper.aesEncrypt(packet, encryptPos, 16), 0, packet, encryptPos, 16);
                            encryptPos += 16;
                        } while (remoteInfo().getAesEncryptMode() != 0);
                    }
                    writeCommand(gatt, characteristic, packet, size, false);
                    System.arraycopy(packet, 0, checkBuf, pos, size);
                    pos += size;
                    afterSend();
                }
                if (aborted) {
                    throw new DfuException("user aborted", 4128);
                }
                if (debug) {
                    ZLogger.v(String.format(Locale.US, "bufferCheck (%d) >> (%d) %s",
                            checkImageBufferSize, checkBufLength, DataConverter.bytes2Hex(checkBuf)));
                }
                calculateCrc(checkBuf, checkImageBufferSize);
                ZLogger.d(debug, "<< OPCODE_DFU_REPORT_BUFFER_CRC(0x0A)");
                byte[] crcCmd = {};
                sendCommand(controlPointCharacteristic, crcCmd, false);
                ZLogger.d(debug, "... waiting OPCODE_DFU_REPORT_BUFFER_CRC(0x0A) response");
                byte[] response = readNotification();
                // The response must carry the status at byte 2 and the device's next offset as a
                // little-endian int at bytes 3..6.
                checkResponseLength(response, 7);
                byte status = response[2];
                ByteBuffer byteBuffer = ByteBuffer.wrap(response);
                byteBuffer.order(ByteOrder.LITTLE_ENDIAN);
                imageUpdateOffset = byteBuffer.getInt(3);
                ZLogger.d(debug, String.format(Locale.US, "status:0x%04X, mImageUpdateOffset=0x%08X(%d)",
                        status, imageUpdateOffset, imageUpdateOffset));
                boolean isBufferCheckSuccess;
                // Status 1 accepts the buffer, and 5, 6 and 7 ask for it to be resent. Status 8
                // fails as 0x208, and anything else fails as 766.
                if (status == 1) {
                    isBufferCheckSuccess = true;
                } else if (status == 5 || status == 6 || status == 7) {
                    isBufferCheckSuccess = false;
                } else if (status == 8) {
                    throw new DfuException("DFU_STATUS_FLASH_ERASE_ERROR", status | 0x200);
                } else {
                    throw new DfuException("ERROR_OPCODE_RESPONSE_NOT_SUPPORTED", 766);
                }
                // On failure, progress is rolled back by the buffer length, since the write
                // callbacks already counted it.
                if (!isBufferCheckSuccess) {
                    progress().addBytesSent(-checkImageBufferSize);
                    retransTimes++;
                    ZLogger.w("check failed, retransTimes: " + retransTimes);
                } else {
                    retransTimes = 0;
                }
                if (retransTimes >= MAX_BUFFER_CHECK_RETRANS_TIME) {
                    ZLogger.e("Error while buffer check, reach max try times: " + retransTimes
                            + ", MAX_BUFFER_CHECK_RETRANS_TIME: " + MAX_BUFFER_CHECK_RETRANS_TIME);
                    throw new DfuException("Error while buffer check", 275);
                }
                if (isBufferCheckSuccess) {
                    break;
                }
            }
        }
    }

    /**
     * Uploads the firmware image that is pointed by the image stream.
     *
     * @param gatt           the GATT device
     * @param characteristic the characteristic to write
     * @param binInputStream the input stream from which the firmware will be read
     * @throws DfuException
     */
    private void uploadFirmwareImageForBeeUpdate(final BluetoothGatt gatt, final BluetoothGattCharacteristic characteristic, final BaseBinInputStream binInputStream) throws DfuException {
        // Sends packets like uploadFirmwareImage but never calls prepareStream, and builds a
        // header-led packet whenever imageUpdateOffset is 0. When called from performUpdate,
        // prepareImageOffset has already changed an offset of 0 to 12.
        ZLogger.d(String.format(Locale.US, "uploadFirmwareImageForBeeUpdate: %s", DfuConstants.parseOtaMode(otaWorkMode)));
        beginUpload();

        errorState = 0;
        uploadDone = false;
        int bufferSize = packetSize;
        final byte[] buffer = new byte[bufferSize];
        byte[] headerBuf;
        while (!uploadDone) {
            if (aborted) {
                throw new DfuException("user aborted", 4128);
            }

            beforeSend();
            if (debug) {
                ZLogger.v(progress().toString());
            }
            int size;
            try {
                // Mode 17 uses the same header and 256-byte-boundary rules as uploadFirmwareImage.
                if (otaWorkMode == 17) {
                    int bytesSent = progress().getBytesSent();
                    if (bytesSent == 0) {
                        headerBuf = new byte[packetSize];
                        binInputStream.read(headerBuf, packetSize - 12);

                        System.arraycopy(binInputStream.getHeaderBuf(), 0, buffer, 0, 12);
                        // remain header buf
                        System.arraycopy(headerBuf, 0, buffer, 12, packetSize - 12);
                        size = packetSize;
                    } else {
                        if (bytesSent % 256 != 0 && bytesSent % 256 % 240 == 0) {
                            size = binInputStream.read(buffer, 16);
                        } else {
                            size = binInputStream.readPacket(buffer);
                        }
                    }
                } else if (imageUpdateOffset != 0) {
                    size = binInputStream.read(buffer, bufferSize);
                } else {
                    headerBuf = new byte[packetSize];
                    binInputStream.read(headerBuf, packetSize - 12);

                    System.arraycopy(binInputStream.getHeaderBuf(), 0, buffer, 0, 12);
                    // remain header buf
                    System.arraycopy(headerBuf, 0, buffer, 12, packetSize - 12);
                    size = packetSize;
                }

                // The last packet is clipped to the remaining image size; an empty read ends the
                // upload only when progress counts the file as complete.
                if (progress().getRemainSizeInBytes() < packetSize) {
                    ZLogger.d("reach the end of the file, only read some");
                    size = progress().getRemainSizeInBytes();
                }
                if (size <= 0) {
                    if (!progress().isFileSendOver()) {
                        ZLogger.e("Error while reading file with size: " + size);
                        throw new DfuException("Error while reading file", 257);
                    } else {
                        ZLogger.i("image file has already been send over");
                        return;
                    }
                }

                // Encryption follows the same block rule as uploadFirmwareImage: only the first
                // block in mode 0, every full block otherwise.
                if (remoteInfo().isAesEncryptEnabled()) {
                    int encryptSize = size;
                    while (encryptSize > 0) {
                        if (encryptSize >= 16) {
                            System.arraycopy(aesHelper.aesEncrypt(buffer, size - encryptSize, 16), 0, buffer, size - encryptSize, 16);
                        } else {
                            break;
                        }
                        if (remoteInfo().getAesEncryptMode() == 0) {
                            break;
                        }
                        encryptSize -= 16;
                    }
                }
            } catch (IOException e) {
                throw new DfuException("Error while reading file", 257);
            }
            writeCommand(gatt, characteristic, buffer, size, false);
            afterSend();

            afterChunk();
        }
    }

    /**
     * Does nothing when the state is already 0 or 1280. Otherwise it sets 1024, asks the stack to
     * disconnect and resets the connection state; it does not close the handle.
     */
    public final void disconnectGatt(final BluetoothGatt gatt) {
        if (connectionState == 0 || connectionState == 1280) {
            ZLogger.d(debug, "already disconnect");
            return;
        }

        if (gatt != null) {
            setConnectionState(1024);
            ZLogger.v(debug, "disconnect()");
            gatt.disconnect();
            resetConnection();
        } else {
            ZLogger.d(debug, "gatt == null");
            setConnectionState(0);
        }
    }

    /**
     * Writes at most size bytes and blocks until onCharacteristicWrite answers.
     * onCharacteristicWrite decides through writeRetry whether the same bytes must go out again.
     * withoutResponse only disables the abort checks. Returns false without writing when value is
     * null or size is negative.
     */
    public final boolean writeCommand(BluetoothGatt gatt, BluetoothGattCharacteristic characteristic, byte[] value, int size, final boolean withoutResponse) throws DfuException {
        if (!withoutResponse && aborted) {
            throw new DfuException("user aborted", 4128);
        }
        if (value == null || size < 0) {
            ZLogger.w("value == null || size < 0");
            return false;
        }

        // Clearing the previous response here makes the following readNotificationResponse wait
        // for the answer to this command.
        notificationValue = null;
        writeRetry = true;
        boolean isCallCalled = false;
        int sendTimes = 0;
        final int mMaxWriteRetries = 3;
        // Each pass sets writeDone to false; a retry pass first waits one second and checks for
        // abort again.
        while (writeRetry) {
            writeDone = false;
            if (sendTimes > 0) {
                try {
                    ZLogger.d(debug, "re-send command just wait a while");
                    Thread.sleep(1000);
                } catch (InterruptedException e) {
                    e.printStackTrace();
                }
                if (!withoutResponse && aborted) {
                    throw new DfuException("user aborted", 4128);
                }
            }
            // Write the data to the device
            if (gatt == null) {
                ZLogger.w("gatt == null");
                isCallCalled = false;
            } else if (characteristic == null) {
                ZLogger.w("characteristic == null");
                isCallCalled = false;
            } else {
                final byte[] sendBytes;

                // Only the first size bytes are sent, so a reused packet buffer can be larger than
                // the packet.
                if (value.length > size) {
                    sendBytes = new byte[size];
                    System.arraycopy(value, 0, sendBytes, 0, size);
                } else {
                    sendBytes = value;
                }

                if (debug) {
                    ZLogger.v(String.format(Locale.US, "", characteristic.getUuid(), sendBytes.length, DataConverter.bytes2Hex(sendBytes)));
                }
                characteristic.setValue(sendBytes);
                isCallCalled = gatt.writeCharacteristic(characteristic); // request will be queued, if result is true, then wait for operate result callback.
            }

            // The wait happens only while connectionState is 514; in any other state there is no
            // wait, so an unacknowledged write fails at once with 261.
            if (isCallCalled) {
                synchronized (writeLock) {
                    try {
                        if (!writeDone && connectionState == 514) {
                            writeLock.wait(WRITE_TIMEOUT);
                        }
                    } catch (final InterruptedException e) {
                        ZLogger.e("mWriteLock Sleeping interrupted," + "e:" + e);
                        if (errorState == 0) {
                            errorState = 259;
                        }
                    }
                }

                if (errorState == 0 && !writeDone) {
                    ZLogger.e("send command but no callback");
                    errorState = 261;
                }
            } else {
                // A null handle, a null characteristic, or a write refused by the stack all end in
                // 267.
                ZLogger.w("writePacket failed");
                errorState = 267;
                isCallCalled = false;
            }
            // Retry cap: each pass that does not hit the cap increments sendTimes. Example: four
            // passes take it from 0 to 4, and the fifth pass sees 4 > 3, sets 268 and throws.
            if (errorState == 0 && sendTimes > mMaxWriteRetries) {
                ZLogger.e("send command reach max try time");
                errorState = 268;
            } else {
                sendTimes++;
            }
            if (errorState != 0) {
                throw new DfuException("Error while send command", errorState);
            }
        }
        // Reached only after a pass whose callback cleared writeRetry without errors, so the
        // result is true here.
        return isCallCalled;
    }

    /**
     * A null value becomes size -1, which makes writeCommand return false without writing.
     */
    public final boolean sendCommand(final BluetoothGattCharacteristic characteristic, byte[] value, final boolean withoutResponse) throws DfuException {
        int size = value != null ? value.length : -1;
        return writeCommand(gatt, characteristic, value, size, withoutResponse);
    }

    /**
     * Returns null without error for a null handle or characteristic, or for a characteristic
     * without the read property. Otherwise it waits on readLock for onCharacteristicRead and
     * throws 279 if the stack refuses the read or 261 if no callback arrives.
     */
    public final byte[] readCharacteristic(final BluetoothGatt gatt, final BluetoothGattCharacteristic characteristic) throws DfuException {
        if (aborted) {
            throw new DfuException("user aborted", 4128);
        }
        if (gatt == null) {
            ZLogger.w("gatt == null");
            return null;
        }
        if (characteristic == null) {
            ZLogger.w("characteristic == null");
            return null;
        }

        final boolean canRead = (characteristic.getProperties() & BluetoothGattCharacteristic.PROPERTY_READ) != 0;
        if (!canRead) {
            ZLogger.w("characteristic not support PROPERTY_READ");
            return null;
        }

        errorState = 0;
        readValue = null;
        readDone = false;

        // Read the characteristic
        final boolean success = gatt.readCharacteristic(characteristic);
        if (success) {
            // Wait for the device's callback
            synchronized (readLock) {
                try {
                    // As with writes, the wait only happens while connectionState is 514.
                    if (errorState == 0 && !readDone && connectionState == 514) {
                        readLock.wait(READ_TIMEOUT);
                    }
                } catch (final InterruptedException e) {
                    ZLogger.e("mCharacteristicReadCalledLock Sleeping interrupted," + "e:" + e);
                    errorState = 259;
                }
            }

            if (errorState == 0 && !readDone) {
                ZLogger.w("read value but no callback");
                errorState = 261;
            }
        } else {
            ZLogger.w("readCharacteristic failed");
            errorState = 279;
        }

        if (errorState != 0) {
            throw new DfuException("Error while send command", errorState);
        }
        return readValue;
    }

    /**
     * Enables or disables notifications of the characteristic and writes its
     * Client Characteristic Configuration Descriptor when its state differs.
     *
     * @param gatt
     * @param characteristic
     * @param enable         Results in writing True or False to the Client Characteristic Configuration Descriptor
     * @throws DfuException
     */
    public final void setNotification(final BluetoothGatt gatt, final BluetoothGattCharacteristic characteristic, final boolean enable) throws DfuException {
        // Check if characteristic is valid
        final int properties = characteristic.getProperties();
        // A characteristic without the notify property is silently skipped; this is not reported
        // as an error.
        if ((properties & BluetoothGattCharacteristic.PROPERTY_NOTIFY) == 0) {
            ZLogger.w("check properties failed: " + properties);
            return;
        }
        // Enable notifications locally
        ZLogger.v(debug, "setCharacteristicNotification() - uuid: " + characteristic.getUuid() + " enabled: " + enable);
        // Both flags are cleared before the local enable so that only a descriptor-write callback
        // for this call can set notificationEnabled.
        errorState = 0;
        notificationEnabled = false;
        gatt.setCharacteristicNotification(characteristic, enable);
        // Enable Notification on the remote device
        final BluetoothGattDescriptor cccd = characteristic.getDescriptor(CLIENT_CHARACTERISTIC_CONFIG);
        if (cccd != null) {
            boolean isCccdEnabled = false;
            // The cached descriptor counts as enabled when it holds two bytes, the first positive
            // and the second zero, e.g. 01 00. When the cached state already matches the request,
            // the method returns without writing.
            if (cccd.getValue() != null && cccd.getValue().length == 2 && cccd.getValue()[0] > 0 && cccd.getValue()[1] == 0x00) {
                isCccdEnabled = true;
            }
            ZLogger.d("current cccd state: " + isCccdEnabled);
            if (enable && isCccdEnabled) {
                ZLogger.w("cccd already enabled");
                return;
            } else {
                if (!enable && !isCccdEnabled) {
                    ZLogger.w("cccd already disable");
                    return;
                }
                cccd.setValue(enable ? BluetoothGattDescriptor.ENABLE_NOTIFICATION_VALUE : BluetoothGattDescriptor.DISABLE_NOTIFICATION_VALUE);
                // When the stack refuses the descriptor write there is no wait, and the check
                // below turns it into 266.
                boolean isEnabled = gatt.writeDescriptor(cccd);
                if (isEnabled) {
                    // gatt.writeDescriptor(...) method is asynchronous. Wait for the onDescriptorWrite(...) callback
                    synchronized (notificationLock) {
                        if (errorState == 0 && !notificationEnabled) {
                            ZLogger.d(debug, "wait write Characteristic Notification " + WRITE_TIMEOUT + "ms");
                            try {
                                notificationLock.wait(WRITE_TIMEOUT);
                            } catch (InterruptedException e) {
                                ZLogger.e("wait writeDescriptor interrupted: " + e.toString());
                            }
                        }
                    }
                }
            }
        }
        // Also reached when the characteristic has no configuration descriptor, which therefore
        // fails with 266.
        if (errorState == 0 && !notificationEnabled) {
            ZLogger.e((enable ? "Enabling " : "Disabling") + " notifications failed");
            errorState = 266;
        }

        if (errorState != 0) {
            throw new DfuException("Unable to set notifications state", errorState);
        }
        ZLogger.v(debug, (enable ? "Enabe" : "Disable") + " notifications success");
    }

    /**
     * Asks for a larger MTU and waits on notificationLock up to WRITE_TIMEOUT for mtuChanged.
     * Returns false when the request is refused or no callback arrives; an interruption is only
     * logged.
     */
    @TargetApi(23)
    public final boolean requestMtu(BluetoothGatt gatt, int mtu) {
        errorState = 0;
        mtuChanged = false;
        ZLogger.d(debug, "requestMtu: " + mtu);
        boolean ret = gatt.requestMtu(mtu);
        if (!ret) {
            ZLogger.w("requestMtu failed");
            return false;
        }
        try {
            synchronized (notificationLock) {
                if (!mtuChanged && errorState == 0) {
                    ZLogger.i(debug, "wait mtu request callback for " + WRITE_TIMEOUT + "ms");
                    notificationLock.wait(WRITE_TIMEOUT);
                }
            }
        } catch (final InterruptedException e) {
            ZLogger.e("requestMtu: Sleeping interrupted, e = " + e);
        }
        if (!mtuChanged && errorState == 0) {
            ZLogger.d(debug, "requestMtu No CallBack");
            return false;
        }
        return true;
    }

    /**
     * Waits up to READ_NOTIFICATION_TIMEOUT (10 s) for the response to the last command.
     */
    public final byte[] readNotification() throws DfuException {
        return readNotificationResponse(READ_NOTIFICATION_TIMEOUT);
    }

    /**
     * Callers index the status at byte 2 and later fields, so a null or short response is turned
     * into 766 before any indexing.
     */
    private static void checkResponseLength(byte[] response, int minLength) throws DfuException {
        if (response == null || response.length < minLength) {
            ZLogger.e("invalid response length: " + (response == null ? 0 : response.length) + ", expected at least " + minLength);
            throw new DfuException("invalid response", 766);
        }
    }

    /**
     * Waits until a notification is received.
     *
     * @return the value of the received notification
     * @throws DfuException
     */
    public final byte[] readNotificationResponse(int timeMs) throws DfuException {
        // notificationReceived starts as true so that, when no wait happens, the timeout check
        // below does not fire.
        errorState = 0;
        notificationReceived = true;

        try {
            synchronized (notificationLock) {
                // No wait when a response already arrived after the last write. When the
                // connection is not in state 514 there is no wait either, and a null value is
                // returned, which checkResponseLength turns into 766.
                if (errorState == 0 && notificationValue == null && connectionState == 514) {
                    notificationReceived = false;
                    ZLogger.v(debug, "wait for notification, wait for " + timeMs + "");
                    notificationLock.wait(timeMs);
                }

                // After a timed-out wait, notificationReceived is still false, which gives 767.
                if (errorState == 0 && !notificationReceived) {
                    ZLogger.e("wait for notification, but not come");
                    errorState = 767;
                }
            }
        } catch (final InterruptedException e) {
            ZLogger.e("readNotificationResponse interrupted, " + e.toString());
            errorState = 259;
        }

        if (errorState != 0) {
            throw new DfuException("Unable to receive notification", errorState);
        }
        // The value is not cleared here; the next writeCommand clears it.
        return notificationValue;
    }

    /**
     * Sends the receive-image command on the control point and does not wait for a response;
     * imageId and offset are not placed in the command.
     */
    public final void receiveFwImage(int imageId, int offset) throws DfuException {
        if (aborted) {
            throw new DfuException("user aborted", 4128);
        }
        byte[] command = new byte[]{};
        ZLogger.d("<< OPCODE_DFU_RECEIVE_FW_IMAGE (0x02)");
        sendCommand(controlPointCharacteristic, command, false);
    }

    /**
     * An offset of 0 becomes 12, counting the header as delivered. When local progress disagrees
     * with the offset (and the offset is not -1), the image is reloaded and moved to it. Example:
     * offset 0 becomes 12, and bytesSent 0 ≠ 12 causes a reload and a seek to 12.
     */
    public final void prepareImageOffset(int icId) throws DfuException {
        if (imageUpdateOffset == 0x00) {
            imageUpdateOffset = 12;
            ZLogger.d(debug, String.format(Locale.US, "Fisrt Packet, mImageUpdateOffset=0x%08X(%d)", 12, imageUpdateOffset));
        } else {
            ZLogger.d(debug, String.format(Locale.US, "mImageUpdateOffset=0x%08X(%d)", imageUpdateOffset, imageUpdateOffset));
        }

        receiveFwImage(icId, imageUpdateOffset);
        if (progress().getBytesSent() != imageUpdateOffset && imageUpdateOffset != -1) {
            ZLogger.d("mBytesSent != mImageUpdateOffset, reload image bin file");
            reloadImage();
            seekImage(imageUpdateOffset, false);
        }
    }

    /**
     * Sends the activate command and then drops the connection and closes the stream. Send
     * failures other than abort are ignored because the device may restart without acknowledging.
     * Abort goes through handleError, which tears down the connection itself.
     */
    public final void activateImage(final byte[] value) throws DfuException {
        updateState(524, true);
        if (aborted) {
            throw new DfuException("user aborted", 4128);
        }
        try {
            // The remote resets after this command, so errors are ignored.
            ZLogger.d("<< OPCODE_DFU_ACTIVE_IMAGE_RESET(0x04)");
            sendCommand(controlPointCharacteristic, value, false);
        } catch (DfuException e) {
            if (e.getErrorNumber() == 4128) {
                handleError(4128, true);
                return;
            } else {
                ZLogger.d("Send the last command have some error, ignore it, " + e.getErrorNumber());
                errorState = 0;
            }
        }
        terminateConnection(0);
        closeStream(imageStream);
        ZLogger.i("image active success");
    }

    /**
     * Activation with an empty payload, as used by runUpdateLoop and activeImage.
     */
    public final void sendActivateImage() throws DfuException {
        activateImage(new byte[]{});
    }

    /**
     * Reconnects first if the connection was dropped. Then it either activates (state 258, with
     * exceptions from the send swallowed) or resets the device and ends the task with 274. Returns
     * true after either branch, false only when the base check or the reconnect fails.
     */
    @Override
    public boolean activeImage(boolean active) {
        if (!super.activeImage(active)) {
            return false;
        }
        if (connectionState != 514) {
            ZLogger.d(debug, "start to re-connect the RCU which going to active image, current state is: " + connectionState);
            int errorCode = connectWithRetry(deviceAddress, MAX_CONNECT_RETRY_TIME);
            if (errorCode != 0) {
                ZLogger.e("Something error in OTA process, errorCode: " + errorCode + "mProcessState" + processState);
                handleError(errorCode, true);
                return false;
            }
        }
        if (active) {
            try {
                sendActivateImage();
            } catch (DfuException e) {
                e.printStackTrace();
            }
            updateState(258, true);
        } else {
            sendResetSystem();
            if (otaWorkMode != 16) {
                resetConnection();
            }
            handleError(274, false);
        }
        return true;
    }

    public final boolean discoverServices() {
        // Starts discovery on the current handle. With no handle, or when the stack refuses, it
        // sets 258 and wakes connectGatt at once. When the task is aborted it returns false
        // without waking, so connectGatt waits until its timeout.
        if (gatt == null) {
            ZLogger.w("mBluetoothGatt == null");
            errorState = 258;
            try {
                synchronized (connectLock) {
                    connectDone = true;
                    connectLock.notifyAll();
                }
            } catch (Exception e) {
                ZLogger.e(e.toString());
            }
            return false;
        }
        if (aborted) {
            ZLogger.w("task already aborted, ignore");
            return false;
        }

        ZLogger.d(debug, "Attempting to start service discovery...");
        final boolean success = gatt.discoverServices();
        ZLogger.d(debug, "discoverServices " + (success ? "succeed" : "failed"));

        if (!success) {
            errorState = 258;
            try {
                synchronized (connectLock) {
                    connectDone = true;
                    connectLock.notifyAll();
                }
            } catch (Exception e) {
                ZLogger.e(e.toString());
            }
        }
        return success;
    }

    private static void logProperties(BluetoothGattCharacteristic characteristic) {
        if (characteristic != null) {
            ZLogger.v("properties: " + characteristic.getProperties());
        }
    }

    /**
     * Callbacks run on a Bluetooth binder thread. Each one stores its result or error in the
     * shared fields and then notifies the lock the task thread is waiting on.
     */
    public final BluetoothGattCallback gattCallback = new BluetoothGattCallback() {

        // Synchronized on the callback object, so notifications are handled one at a time. Values
        // shorter than 2 bytes are dropped, and only response type 16 is processed.
        private synchronized void handleNotification(byte[] value) {

            if (value == null || value.length < 2) {
                ZLogger.w("notification data invalid");
                return;
            }

            final int responseType = value[0] & 0xFF;
            final int requestOpCode = value[1] & 0xFF;
            ZLogger.v(debug, String.format("responseType = %02X , requestOpCode = %02X", responseType, requestOpCode));

            if (responseType == 16) {
                switch (requestOpCode) {
                    // Opcode 8 reports the busy flag from byte 2 (missing counts as 0). It wakes
                    // busyLock waiters and is never stored as a command response.
                    case 8: {
                        // [2] is the busy mode flag.
                        final int busyMode = value.length >= 3 ? value[2] : 0;
                        ZLogger.d("remote state changed, busyMode=" + busyMode);
                        synchronized (busyLock) {
                            remoteBusy = busyMode == 1;
                            busyLock.notifyAll();
                        }
                        break;
                    }
                    // Opcode 7 is stored and signalled like any other response, so the read in
                    // performUpdate's connection-parameter step returns.
                    case 7: {
                        synchronized (notificationLock) {
                            ZLogger.i("ignore connection parameters notification");
                            notificationValue = value;
                            notificationReceived = true;
                            notificationLock.notifyAll();
                        }
                        break;
                    }
                    default:
                        synchronized (notificationLock) {
                            notificationValue = value;
                            notificationReceived = true;
                            notificationLock.notifyAll();
                        }
                        break;
                }
            }
        }

        // Every outcome sets writeDone and notifies writeLock. On success writeRetry is cleared.
        // For the data characteristic the written length is added to progress; e.g. a 244-byte
        // packet adds 244.
        @Override
        public void onCharacteristicWrite(BluetoothGatt gatt, BluetoothGattCharacteristic characteristic, int status) {
            final byte[] value = characteristic.getValue();
            if (status == BluetoothGatt.GATT_SUCCESS) {
                writeRetry = false;
                if (dfuDataUuid != null && dfuDataUuid.equals(characteristic.getUuid())) {
                    if (value != null) {
                        progress().addBytesSent(value.length);
                        onBytesSent();
                    } else {
                        ZLogger.w("characteristic'value is null, exception");
                    }
                }
            } else if (status == BluetoothGatt.GATT_FAILURE || status == 143) {
                // On the data characteristic, GATT_FAILURE sets writeRetry so writeCommand resends
                // the same packet after a second. Status 143 is counted as written. For other
                // characteristics these statuses leave both flags unchanged.
                if (dfuDataUuid != null && dfuDataUuid.equals(characteristic.getUuid())) {
                    if (status != 143) {
                        // The image packet will be written again.
                        writeRetry = true;
                        ZLogger.d(debug, "write image packet error, status=" + status + ", please retry.");
                    } else {
                        writeRetry = false;
                        if (value != null) {
                            progress().addBytesSent(value.length);
                            onBytesSent();
                        } else {
                            ZLogger.w("characteristic'value is null, exception");
                        }
                    }
                }
            } else {
                // Any other status is stored ORed with 0x400, e.g. 0x0D becomes 0x40D, and
                // writeCommand throws it.
                errorState = status | 0x400;
                ZLogger.w(String.format("Characteristic write error: 0x%04X", errorState));
            }
            synchronized (writeLock) {
                writeDone = true;
                writeLock.notifyAll();
            }
        }

        // Stores the value on success or the status ORed with 0x400 on failure, then wakes
        // readCharacteristic.
        @Override
        public void onCharacteristicRead(BluetoothGatt gatt, BluetoothGattCharacteristic characteristic, int status) {
            if (status == BluetoothGatt.GATT_SUCCESS) {
                readValue = characteristic.getValue();
            } else {
                errorState = status | 0x400;
                ZLogger.e(String.format(Locale.US, "read Characteristic error:0x%04X", errorState));
            }

            synchronized (readLock) {
                readDone = true;
                readLock.notifyAll();
            }
        }

        // The value is read from the characteristic at callback time and passed to
        // handleNotification.
        @Override
        public void onCharacteristicChanged(final BluetoothGatt gatt, final BluetoothGattCharacteristic characteristic) {
            // Obtain data received as notification
            final byte[] value = characteristic.getValue();
            handleNotification(value);
        }

        // Only a successful write of the client configuration descriptor marks notifications as
        // enabled; a failed write stores the status ORed with 0x400.
        @Override
        public void onDescriptorWrite(BluetoothGatt gatt, BluetoothGattDescriptor descriptor, int status) {
            if (status == BluetoothGatt.GATT_SUCCESS) {
                if (CLIENT_CHARACTERISTIC_CONFIG.equals(descriptor.getUuid())) {
                    notificationEnabled = true;
                }
            } else {
                errorState = status | 0x400;
            }

            onCallbackDone();
        }

        // Connection callback. It returns without signalling when the task is aborted, in which
        // case connectGatt waits until its timeout.
        @Override
        public void onConnectionStateChange(final BluetoothGatt gatt, final int status, final int newState) {
            if (status == BluetoothGatt.GATT_SUCCESS) {
                if (newState == BluetoothGatt.STATE_CONNECTED) {
                    if (aborted) {
                        ZLogger.w("task already aborted, ignore");
                        return;
                    }
                    gatt.getDevice().getBondState();
                    // On the first connected callback it sets state 513, schedules discovery after
                    // BOND_TIME_MS and returns without signalling, so connectGatt keeps waiting
                    // until discovery ends.
                    if (connectionState != 513) {
                        setConnectionState(513);
                        ZLogger.d("delay to discover service for : " + BOND_TIME_MS);
                        if (handler != null) {
                            handler.removeCallbacks(bondCheckRunnable);
                            handler.postDelayed(bondCheckRunnable, BOND_TIME_MS);
                        } else {
                            discoverServices();
                        }
                        return;
                    }
                } else if (newState == BluetoothGatt.STATE_DISCONNECTED) {
                    // A clean disconnect during state 521 stores 0x800 (status 0 ORed with 0x800),
                    // which lets runUpdateLoop's one-time reconnect apply.
                    if (processState == 521) {
                        errorState = status | 0x800;
                        ZLogger.d(debug, "disconnect in OTA process, mErrorState: " + errorState);
                    }
                    setConnectionState(0);
                }
            } else {
                if (newState == BluetoothGatt.STATE_DISCONNECTED) {
                    setConnectionState(0);
                }
                // A non-success status is stored ORed with 0x800, e.g. 133 becomes 0x885, which
                // connectWithRetry recognises to skip the disconnect.
                errorState = status | 0x800;
            }
            // Reached for disconnects, for failures and for a repeated connected callback; each
            // wakes connectGatt.
            synchronized (connectLock) {
                connectDone = true;
                connectLock.notifyAll();
            }
        }

        // Fills every service and characteristic field, sets state 514 on success and always wakes
        // connectGatt, except when the task was aborted.
        @Override
        public void onServicesDiscovered(final BluetoothGatt gatt, final int status) {
            if (aborted) {
                ZLogger.w("task already aborted, ignore");
                return;
            }
            if (status == BluetoothGatt.GATT_SUCCESS) {
                try {
                    // UUIDs are parsed from config again here, so each discovery uses the current
                    // config.
                    otaServiceUuid = UUID.fromString(config().getOtaServiceUuid());
                    dfuServiceUuid = UUID.fromString(config().getDfuServiceUuid());
                    dfuDataUuid = UUID.fromString(config().getDfuDataUuid());
                    dfuControlPointUuid = UUID.fromString(config().getDfuControlPointUuid());
                } catch (Exception e) {
                    e.printStackTrace();
                    ZLogger.e(e.toString());
                }
                //Get optional otaService.
                otaService = gatt.getService(otaServiceUuid);
                if (otaService != null) {
                    ZLogger.v(debug, "find OTA_SERVICE: " + otaServiceUuid.toString());
                    otaControlEnterCharacteristic = otaService.getCharacteristic(Ota.OTA_CONTROL_ENTER_OTA_MODE_CHARACTERISTIC);
                    if (otaControlEnterCharacteristic == null && otaWorkMode == 0) {
                        ZLogger.w("OTA_CONTROL_ENTER_OTA_MODE_CHARACTERISTIC not found: " + Ota.OTA_CONTROL_ENTER_OTA_MODE_CHARACTERISTIC);
                    } else {
                        if (debug) {
                            ZLogger.d("find OTA_CONTROL_ENTER_OTA_MODE_CHARACTERISTIC = " + Ota.OTA_CONTROL_ENTER_OTA_MODE_CHARACTERISTIC);
                            logProperties(otaControlEnterCharacteristic);
                        }
                    }
                    if (otaControlEnterCharacteristic != null) {
                        // The enter-OTA command is written without response.
                        otaControlEnterCharacteristic.setWriteType(BluetoothGattCharacteristic.WRITE_TYPE_NO_RESPONSE);
                    }
                    otaMacCharacteristic = otaService.getCharacteristic(Ota.OTA_DEVICE_MAC_CHARACTERISTIC_UUID);
                    if (otaMacCharacteristic == null) {
                        ZLogger.w("OTA_MAC_ADDR_CHARACTERISTIC_UUID not found:" + Ota.OTA_DEVICE_MAC_CHARACTERISTIC_UUID);
                    } else {
                        if (debug) {
                            ZLogger.d("find OTA_MAC_ADDR_CHARACTERISTIC_UUID = " + Ota.OTA_DEVICE_MAC_CHARACTERISTIC_UUID);
                            logProperties(otaControlEnterCharacteristic);
                        }
                    }
                    patchVersionCharacteristic = otaService.getCharacteristic(Ota.OTA_PATCH_VERSION_CHARACTERISTIC_UUID);
                    if (patchVersionCharacteristic == null) {
                        ZLogger.w("OTA_READ_PATCH_CHARACTERISTIC_UUID not found:" + Ota.OTA_PATCH_VERSION_CHARACTERISTIC_UUID);
                    } else {
                        if (debug) {
                            ZLogger.d("find OTA_PATCH_VERSION_CHARACTERISTIC_UUID: " + Ota.OTA_PATCH_VERSION_CHARACTERISTIC_UUID.toString());
                            logProperties(patchVersionCharacteristic);
                        }
                    }
                    appVersionCharacteristic = otaService.getCharacteristic(Ota.OTA_APP_VERSION_CHARACTERISTIC_UUID);
                    if (appVersionCharacteristic == null) {
                        ZLogger.w("OTA_READ_APP_CHARACTERISTIC_UUID not found: " + Ota.OTA_APP_VERSION_CHARACTERISTIC_UUID);
                    } else {
                        if (debug) {
                            ZLogger.d("find OTA_APP_VERSION_CHARACTERISTIC_UUID: " + Ota.OTA_APP_VERSION_CHARACTERISTIC_UUID.toString());
                            logProperties(appVersionCharacteristic);
                        }
                    }

                    patchExtensionCharacteristic = otaService.getCharacteristic(Ota.OTA_PATCH_EXTENSION_VERSION_CHARACTERISTIC_UUID);
                    if (patchExtensionCharacteristic == null) {
                        ZLogger.w("OTA_PATCH_EXTENSION_VERSION_CHARACTERISTIC_UUID not found:" + Ota.OTA_PATCH_EXTENSION_VERSION_CHARACTERISTIC_UUID);
                    } else {
                        if (debug) {
                            ZLogger.d("find OTA_PATCH_EXTENSION_VERSION_CHARACTERISTIC_UUID: " + Ota.OTA_PATCH_EXTENSION_VERSION_CHARACTERISTIC_UUID.toString());
                            logProperties(patchExtensionCharacteristic);
                        }
                    }
                    deviceInfoCharacteristic = otaService.getCharacteristic(Ota.OTA_DEVICE_INFO_CHARACTERISTIC_UUID);
                    if (deviceInfoCharacteristic == null) {
                        ZLogger.w("OTA_DEVICE_INFO_CHARACTERISTIC_UUID not found:" + Ota.OTA_DEVICE_INFO_CHARACTERISTIC_UUID);
                    } else {
                        if (debug) {
                            ZLogger.d("find OTA_DEVICE_INFO_CHARACTERISTIC_UUID: " + Ota.OTA_DEVICE_INFO_CHARACTERISTIC_UUID);
                            logProperties(deviceInfoCharacteristic);
                        }
                    }
                    imageVersionCharacteristics = new ArrayList<>();
                    // Probes short UUIDs 0xFFE0 through 0xFFEE and stops at the first gap.
                    // Example: with 0xFFE0 and 0xFFE1 present and 0xFFE2 missing, the list holds
                    // two entries.
                    for (int shortUuid = 0xFFE0; shortUuid < 0xFFEF; shortUuid++) {
                        UUID imgUuid = BluetoothUuid.fromShortValue(shortUuid);
                        BluetoothGattCharacteristic imgCharacteristic = otaService.getCharacteristic(imgUuid);
                        if (imgCharacteristic == null) {
                            ZLogger.w(debug, "not found image version characteristic:" + imgUuid.toString());
                            break;
                        } else {
                            ZLogger.v(debug, "find image version characteristic: " + imgUuid.toString());
                            imageVersionCharacteristics.add(imgCharacteristic);
                        }
                    }
                } else {
                    ZLogger.w("OTA_SERVICE not found: " + otaServiceUuid.toString());
                }

                dfuService = gatt.getService(dfuServiceUuid);
                if (dfuService == null)
                    ZLogger.w("DFU_SERVICE not found:" + dfuServiceUuid);
                else {
                    ZLogger.v(debug, "find DFU_SERVICE: " + dfuServiceUuid.toString());
                    controlPointCharacteristic = dfuService.getCharacteristic(dfuControlPointUuid);
                    if (controlPointCharacteristic == null)
                        ZLogger.w("not found DFU_CONTROL_POINT_UUID: " + dfuControlPointUuid.toString());
                    else {
                        ZLogger.v(debug, "find DFU_CONTROL_POINT_UUID: " + dfuControlPointUuid.toString());
                        // Control point writes are acknowledged; data packets are written without
                        // response, and onCharacteristicWrite still fires for them and advances
                        // progress.
                        controlPointCharacteristic.setWriteType(BluetoothGattCharacteristic.WRITE_TYPE_DEFAULT);
                        dataCharacteristic = dfuService.getCharacteristic(dfuDataUuid);
                        if (dataCharacteristic == null) {
                            ZLogger.w("not found DFU_DATA_UUID: " + dfuDataUuid.toString());
                        } else {
                            ZLogger.v(debug, "find DFU_DATA_UUID: " + dfuDataUuid.toString());
                            dataCharacteristic.setWriteType(BluetoothGattCharacteristic.WRITE_TYPE_NO_RESPONSE);
                        }
                    }
                }

                BluetoothGattService disService = gatt.getService(Dis.DEVICE_INFORMATION_SERVICE);
                if (disService == null)
                    ZLogger.w("DEVICE_INFORMATION_SERVICE not found:" + Dis.DEVICE_INFORMATION_SERVICE);
                else {
                    ZLogger.v(debug, "find DEVICE_INFORMATION_SERVICE: " + Dis.DEVICE_INFORMATION_SERVICE.toString());
                    pnpIdCharacteristic = disService.getCharacteristic(Dis.DIS_PNP_ID_CHARACTERISTIC);
                    if (pnpIdCharacteristic == null)
                        ZLogger.w("DIS_PNP_ID_CHARACTERISTIC not found:" + Dis.DIS_PNP_ID_CHARACTERISTIC);
                    else
                        ZLogger.v(debug, "find DIS_PNP_ID_CHARACTERISTIC: " + Dis.DIS_PNP_ID_CHARACTERISTIC.toString());
                }

                // 514 is set only here, after every lookup, and connectGatt uses it as the success
                // marker.
                setConnectionState(514);
            } else {
                // A failed discovery is stored ORed with 0x800 so that it counts as a connection
                // error.
                errorState = status | 0x800;
            }

            synchronized (connectLock) {
                connectDone = true;
                connectLock.notifyAll();
            }
        }

        // On success, and only when the config allows MTU updates, packetSize becomes mtu minus
        // the 3-byte ATT header, e.g. 247 gives 244. mtuChanged is set even on failure so
        // requestMtu stops waiting.
        @Override
        public void onMtuChanged(BluetoothGatt gatt, int mtu, int status) {
            if (status == BluetoothGatt.GATT_SUCCESS) {
                ZLogger.v("" + mtu);
                if (config().isMtuUpdateEnabled()) {
                    packetSize = mtu - 3;
                    if (debug)
                        ZLogger.d("onMtuChanged MAX_PACKET_SIZE: " + packetSize);
                }
            }
            mtuChanged = true;
            onCallbackDone();
        }
    };
}
