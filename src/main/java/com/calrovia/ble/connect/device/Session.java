/*
 * Runs the pairing exchange for a scale. It stores the password and random-number packets the
 * device pushes, answers with a 0xA2 command holding their byte-wise XOR, writes a 0xA3 command,
 * and then reports pairing success through finish. execute walks the directives that nextDirective
 * supplies. A receive step waits until its data field is set, and receivePassword or receiveRandom
 * move the queue on when data arrives during the matching step. Write completions come back
 * through onWriteDone, and the static accessors read and change the inherited worker state for the
 * connection handler.
 */
package com.calrovia.ble.connect.device;

import android.content.Context;
import android.os.Handler;

import com.calrovia.ble.bean.LsDeviceInfo;
import com.calrovia.ble.bean.constant.CharacteristicStatus;
import com.calrovia.ble.bean.constant.DeviceConnectState;
import com.calrovia.ble.bean.constant.DisconnectStatus;
import com.calrovia.ble.bean.constant.ProtocolType;
import com.calrovia.ble.common.log.type.LogCategory;
import com.calrovia.ble.connect.DeviceWorker;
import com.calrovia.ble.connect.DeviceWorkerCallback;
import com.calrovia.ble.device.protocol.GenericProtocolHandler;
import com.calrovia.ble.parser.ByteUtils;
import com.calrovia.ble.protocol.OperatingDirective;
import com.calrovia.plugin.ble.link.gatt.ConnectMode;

import java.util.ArrayList;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Map;
import java.util.UUID;

/**
 * The pairing session of the plain scales (A2, A3): the device pushes its password (0xA0) and a
 * random number (0xA1), the app answers with the XOR of the two; user lists (0x83) are gathered
 * and handed over in one piece. {@link DeviceConnectionHandler} drives it from the GATT events;
 * a read, and any write, moves the queue on.
 */
public class Session extends DeviceWorker {

    /** How long the user list is gathered before it is handed over. */
    public static final long USER_LIST_DELAY = 1000L;

    /**
     * Whole packets, leading command byte included; xorResult skips that byte. Both stay null
     * until the packet arrives, and the receive steps test for null to decide whether to wait.
     */
    public byte[] password;
    public byte[] random;
    /**
     * Entries have the form "number:name" and are built by receiveUserList; resetSession replaces
     * the list with a new one rather than clearing it.
     */
    public ArrayList userList = new ArrayList();
    public final Map<String, String> deviceInformation = new LinkedHashMap<>();
    /**
     * -1 means the flag has not been set through setResultFlag or setSecondaryFlag.
     */
    public int resultFlag = -1;
    public int secondaryFlag = -1;
    public final UserListCallbackTask userListTask = new UserListCallbackTask(this);
    /**
     * Logs the step that got no reply and ends the session with result 3, the same code
     * resetSession reports. cancelTimeout removes it from workHandler.
     */
    public final Runnable timeoutRunnable = new Runnable() {
        @Override
        public void run() {
            printLogMessage(getGeneralLogInfo(macAddress, "no answer from the device at " + currentDirective, LogCategory.Warning_Message, null, true));
            finish(deviceInfo, 3);
        }
    };

    /**
     * The connection handler gets this session, so its GATT events reach the static accessors
     * below.
     */
    public Session(String macAddress, LsDeviceInfo deviceInfo, Context context) {
        super(macAddress, deviceInfo, context);
        protocolHandler = new GenericProtocolHandler(macAddress, null);
        setConnectionCallback(new DeviceConnectionHandler(this));
    }

    /** The XOR of the password and the random number, after the write command 0xA2. */
    public byte[] xorResult() {
        // Byte 0 is the command byte and is left out of the XOR; a missing packet counts as an
        // empty operand.
        byte[] p = password != null ? ByteUtils.subBytes(password, 1, password.length) : new byte[0];
        byte[] r = random != null ? ByteUtils.subBytes(random, 1, random.length) : new byte[0];
        // The shorter operand is padded with zeros. For password A0 01 02 03 and random A1 10 20:
        // p = 01 02 03, r = 10 20, n = 3, and the result is A2 11 22 03.
        int n = Math.max(p.length, r.length);
        byte[] out = new byte[n + 1];
        out[0] = (byte) 0xA2;
        for (int i = 0; i < n; i++) {
            out[i + 1] = (byte) ((i < p.length ? p[i] : 0) ^ (i < r.length ? r[i] : 0));
        }
        return out;
    }

    @Override
    public void execute(OperatingDirective directive, byte[] data) {
        // A null directive is treated as FREE and falls through to the base class.
        if (directive == null) directive = OperatingDirective.FREE;
        switch (directive) {
            case RECEIVE_PASSWORD:
                currentDirective = directive;
                // The packet may arrive before or after this step is reached. If it is already
                // stored, the queue moves on here; otherwise receivePassword moves it on when the
                // packet comes.
                if (password != null) execute(nextDirective());
                return;
            case RECEIVE_RANDOM_NUMBER:
                currentDirective = directive;
                if (random != null) execute(nextDirective());
                return;
            case WRITE_XOR_RESULTS:
                currentDirective = directive;
                // Nothing advances here; the next step starts from onWriteDone once the write
                // completes.
                writeCommand(xorResult());
                return;
            case WRITE_BIND_USER_NUMBER:
                currentDirective = directive;
                // The second byte is the user number, fixed at 1.
                writeCommand(new byte[]{(byte) 0xA3, 1});
                return;
            case PROCESSING_PAIRED_RESULTS:
                currentDirective = directive;
                // Marks the device as paired and reports result 0; the timeout path reports 3.
                if (deviceInfo != null) deviceInfo.setPairStatus(1);
                finish(deviceInfo, 0);
                return;
            default:
                super.execute(directive, data);
        }
    }

    /** Any write finished: the queue moves on; after WRITE_DISCONNECT the link is dropped. */
    public void onWriteDone() {
        OperatingDirective d = currentDirective;
        // After the disconnect command, nextDirective is taken once. Only the pairing-result step
        // runs; any other value drops the link with status REQUEST.
        if (d == OperatingDirective.WRITE_DISCONNECT) {
            OperatingDirective next = nextDirective();
            if (next == OperatingDirective.PROCESSING_PAIRED_RESULTS) execute(next);
            else disconnect(DisconnectStatus.REQUEST);
            return;
        }
        // The step is picked by its enum name, so renaming a directive changes whether a write
        // completion moves the queue on. Receive and notify steps ignore write completions.
        if (d.name().startsWith("WRITE_")) execute(nextDirective());
    }

    @Override
    public void disconnect() {
        disconnect(DisconnectStatus.REQUEST);
    }

    public static ArrayList getUserList(Session w) {
        return w.userList;
    }

    public static void setLogEntry(Session w, LogMessage message) {
        w.printLogMessage(message);
    }

    public static LogMessage createLogEntry(Session w, String mac, String message, LogCategory category, String remark, boolean save) {
        return w.getGeneralLogInfo(mac, message, category, remark, save);
    }

    public static String getLogOwner(Session w) {
        return w.macAddress;
    }

    public static DeviceWorkerCallback getUserListCallback(Session w) {
        // Falls back to an empty callback, so callers can report the user list without a null
        // check.
        return w.callback != null ? w.callback : new DeviceWorkerCallback() {};
    }

    public static String getUserListDevice(Session w) {
        return w.macAddress;
    }

    public static void setUserList(Session w, ArrayList list) {
        w.userList = list;
    }

    public static void setErrorLogEntry(Session w, LogMessage message) {
        w.printLogMessage(message);
    }

    public static LogMessage createErrorLogEntry(Session w, String mac, String message, LogCategory category, String remark, boolean save) {
        return w.getGeneralLogInfo(mac, message, category, remark, save);
    }

    public static String getErrorLogOwner(Session w) {
        return w.macAddress;
    }

    /**
     * Runs the single-argument execute of the base class for the directive instead of only storing
     * it.
     */
    public static void setWorkflowState(Session w, OperatingDirective directive) {
        w.execute(directive);
    }

    /**
     * Returns whatever nextDirective yields, the same as getNextState.
     */
    public static OperatingDirective getReadResult(Session w) {
        return w.nextDirective();
    }

    public static void setNotifyEnabled(Session w, boolean enabled) {
        w.notifyEnabled = enabled;
    }

    /** Indications are on: the waiting steps (password) can now be answered. */
    public static void setCharacteristicStatus(Session w, CharacteristicStatus status) {
        w.characteristicStatus = status;
        // An ENABLE_DONE only moves the queue on while the notify or indicate setup step is
        // current. At any other time the status is just recorded.
        if (status == CharacteristicStatus.ENABLE_DONE && (w.currentDirective == OperatingDirective.SET_NOTIFY_FOR_CHARACTERISTICS || w.currentDirective == OperatingDirective.SET_INDICATE_FOR_CHARACTERISTICS)) w.execute(w.nextDirective());
    }

    public static void setServiceUuid(Session w, UUID uuid) {
        w.serviceUuid = uuid;
    }

    public static void setProtocol(Session w, ProtocolType type) {
        w.protocolType = type;
    }

    public static ProtocolType getProtocol(Session w) {
        return w.protocolType;
    }

    public static LsDeviceInfo getDevice(Session w) {
        return w.deviceInfo;
    }

    public static void setConnectState(Session w, DeviceConnectState state) {
        w.notifyState(state);
    }

    public static UUID getServiceUuid(Session w) {
        return w.serviceUuid;
    }

    public static OperatingDirective getNextState(Session w) {
        return w.nextDirective();
    }

    public static void setDisconnectStatus(Session w, DisconnectStatus status) {
        w.disconnectStatus = status;
    }

    public static Runnable getKeepAliveTimer(Session w) {
        return w.keepAliveRunnable;
    }

    public static int getKeepAliveCount(Session w) {
        return w.retryCount;
    }

    public static Handler getTimeoutHandler(Session w) {
        return w.handler;
    }

    public static Runnable getKeepAliveRunnable(Session w) {
        return w.keepAliveRunnable;
    }

    public static Handler getDelayHandler(Session w) {
        return w.workHandler;
    }

    public static boolean isUserDisconnect(Session w) {
        return w.userCancelled;
    }

    /** Non-null while someone waits for the pairing result. */
    public static Object getPairingWorker(Session w) {
        return w.callback;
    }

    public static void clearPairing(Session w) {
        w.clearState();
    }

    public static ConnectMode getConnectMode(Session w) {
        return w.connectMode;
    }

    public static OperatingDirective getWorkflowState(Session w) {
        return w.currentDirective;
    }

    /**
     * Returns the same field as getWorkflowState.
     */
    public static OperatingDirective getDisconnectWaitState(Session w) {
        return w.currentDirective;
    }

    public static OperatingDirective getPreviousState(Session w) {
        return w.previousDirective;
    }

    public static String getMacAddress(Session w) {
        return w.macAddress;
    }

    public static String getRecordValue(Session w) {
        return w.connectInfo;
    }

    /**
     * Drops the received password, random number and user list, clears the base state, and then
     * tells any waiting callback that pairing failed with result 3.
     */
    public static void resetSession(Session w) {
        w.password = null;
        w.random = null;
        w.userList = new ArrayList();
        w.clearState();
        if (w.callback != null) w.callback.onPairResult(w.deviceInfo, 3);
    }

    public static void receivePassword(Session w, byte[] data) {
        w.password = data;
        // The packet is always stored. The queue moves on here only if this step is already
        // current; otherwise execute picks up the stored data when the step is reached.
        if (w.currentDirective == OperatingDirective.RECEIVE_PASSWORD) w.execute(w.nextDirective());
    }

    public static void receiveRandom(Session w, byte[] data) {
        w.random = data;
        if (w.currentDirective == OperatingDirective.RECEIVE_RANDOM_NUMBER) w.execute(w.nextDirective());
    }

    /** One packet of the user list: [0x83][user number][name...]; handed over once no more come. */
    public static void receiveUserList(Session w, byte[] data) {
        // For the packet 83 02 41 6E 61, byte 1 gives 2 and the rest is turned into a string, so
        // the entry is "2:" followed by that text. & 0xFF keeps numbers 128 to 255 positive. A
        // one-byte packet adds nothing but still restarts the timer.
        if (data.length > 1) w.userList.add((data[1] & 0xFF) + (data.length > 2 ? ":" + ByteUtils.bytesToString(ByteUtils.subBytes(data, 2, data.length)) : ""));
        // Removing and reposting the task restarts the wait, so the list is handed over
        // USER_LIST_DELAY ms after the last packet, not the first.
        w.workHandler.removeCallbacks(w.userListTask);
        w.workHandler.postDelayed(w.userListTask, USER_LIST_DELAY);
    }

    public static Object getInfoCallback(Session w) {
        return w.callback;
    }

    public static DeviceWorkerCallback getInfoHandler(Session w) {
        return w.callback != null ? w.callback : new DeviceWorkerCallback() {};
    }

    public static LsDeviceInfo getDeviceInfo(Session w) {
        return w.deviceInfo;
    }

    public static void cancelTimeout(Session w) {
        w.workHandler.removeCallbacks(w.timeoutRunnable);
    }

    public static void setResultFlag(Session w, int flag) {
        w.resultFlag = flag;
    }

    public static void setSecondaryFlag(Session w, int flag) {
        w.secondaryFlag = flag;
    }

    public static void handleWriteDone(Session w) {
        w.onWriteDone();
    }

    public static void handleCharacteristicData(Session w, UUID service, UUID characteristic, byte[] data) {
        // Values are keyed by the characteristic alone, so a second read of the same
        // characteristic overwrites the first. A null value is stored as an empty string, and the
        // LinkedHashMap keeps the read order.
        w.deviceInformation.put(com.calrovia.ble.parser.DeviceInfoProvider.uuidToString(characteristic), data != null ? new String(data, java.nio.charset.StandardCharsets.UTF_8).trim() : "");
    }

    public static void notifyReadFinished(Session w) {
        // Logs only the number of values collected and passes false as the last argument, the same
        // save flag the timeout message sets to true.
        w.printLogMessage(w.getGeneralLogInfo(w.macAddress, "read " + w.deviceInformation.size() + " values", LogCategory.Read_Character, null, false));
    }
}
