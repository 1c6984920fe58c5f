package com.calrovia.ble.connect.upgrade;

import android.bluetooth.BluetoothGattCharacteristic;
import android.content.Context;

import com.calrovia.ble.bean.LsDeviceInfo;
import com.calrovia.ble.bean.constant.DeviceConnectState;
import com.calrovia.ble.bean.constant.DeviceUpgradeStatus;
import com.calrovia.ble.bean.constant.DisconnectStatus;
import com.calrovia.ble.bean.constant.ProtocolType;
import com.calrovia.ble.common.file.FileParseListener;
import com.calrovia.ble.common.log.type.LogCategory;
import com.calrovia.ble.connect.DeviceWorker;
import com.calrovia.ble.parser.ByteUtils;
import com.calrovia.ble.parser.FirmwareBlock;
import com.calrovia.ble.protocol.OperatingDirective;
import com.calrovia.plugin.ble.device.proto.GattUuids;
import com.calrovia.plugin.ble.link.gatt.ConnectMode;

import java.io.File;
import java.io.FileInputStream;
import java.io.IOException;
import java.util.ArrayList;
import java.util.List;
import java.util.Queue;
import java.util.UUID;

/**
 * What the three upgrade workers share: the firmware file cut into 20-byte packets, the DFU and
 * upgrade-mode commands, the progress and the result. The DFU control commands are the opcodes
 * of the legacy Nordic DFU the DFU service (0x1530) speaks: 1 start, 2 init, 3 receive image,
 * 4 validate, 5 activate and reset; the device answers 0x10 with the opcode and 0x11 with a
 * packet receipt.
 */
public abstract class BaseUpgradeWorker extends DeviceWorker {

    public static final int PACKET_SIZE = 20;
    /** Packets sent before the device confirms a block. */
    public static final int DEFAULT_BLOCK_SIZE = 10;

    public final File file;
    public List packets = new ArrayList();
    public List<FirmwareBlock> firmwareBlocks = new ArrayList<>();
    public FirmwareBlock currentBlock;
    public int packetIndex;
    public int blockIndex;
    public int blockSize = DEFAULT_BLOCK_SIZE;
    public int imageSize;
    public int totalLength;
    public int writtenPackets;
    public int upgradeModel;
    public String checkModel;
    public boolean connecting;
    public boolean readyFlag;
    public boolean indicateEnabled;
    public boolean upgradeMode;
    public boolean pendingDisable;
    public boolean writeSuccess;
    public boolean fileBlockPending;
    public boolean firmwareChecked;
    public boolean receiptNotified;
    public boolean imageSizeWritten;
    public boolean imageSizeResponded;
    public boolean packetWritten;
    public boolean packetResponded;
    public boolean validateWritten;
    public boolean validateResponded;
    public boolean disconnectRequested;

    public BaseUpgradeWorker(Context context, String macAddress, Queue queue, File file) {
        super(macAddress, newDeviceInfo(macAddress), context);
        this.operatingQueue = queue;
        this.file = file;
        this.status = DeviceUpgradeStatus.UNKNOWN;
    }

    public static LsDeviceInfo newDeviceInfo(String macAddress) {
        LsDeviceInfo info = new LsDeviceInfo();
        info.setMacAddress(macAddress);
        return info;
    }

    public void setUpgradeModel(int upgradeModel, String checkModel) {
        this.upgradeModel = upgradeModel;
        this.checkModel = checkModel;
    }

    /** Reads the file and hands its 20-byte packets (or the error) to the listener. */
    public void parseFile(FileParseListener listener) {
        parseFile(listener, false);
    }

    /**
     * Reads the file and hands the listener its packets, or with asBlocks its firmware blocks
     * (the whole file as one block), with the file length; or the error.
     */
    public void parseFile(FileParseListener listener, boolean asBlocks) {
        byte[] data;
        try {
            data = readFile(file);
        } catch (IOException e) {
            listener.onFileParsed(0, null, 0, null, String.valueOf(e));
            return;
        }
        firmwareBlocks = new ArrayList<>();
        firmwareBlocks.add(new FirmwareBlock(file.getName(), data));
        List split = ByteUtils.splitBytes(data, PACKET_SIZE);
        byte[] header = ByteUtils.subBytes(data, 0, Math.min(PACKET_SIZE, data.length));
        listener.onFileParsed(data.length, asBlocks ? new ArrayList(firmwareBlocks) : split, data.length, header, null);
    }

    public static byte[] readFile(File file) throws IOException {
        if (file == null || !file.isFile()) throw new IOException("no firmware file " + file);
        byte[] data = new byte[(int) file.length()];
        try (FileInputStream in = new FileInputStream(file)) {
            int off = 0;
            while (off < data.length) {
                int n = in.read(data, off, data.length - off);
                if (n < 0) break;
                off += n;
            }
        }
        return data;
    }

    /** Starts the upgrade: connect, then the queue's steps. */
    public boolean startUpgrade() {
        notifyUpgrade(DeviceUpgradeStatus.CONNECT_DEVICE, 0);
        return start(ConnectMode.FREE, operatingQueue);
    }

    public void notifyUpgrade(DeviceUpgradeStatus newStatus, int code) {
        status = newStatus;
        printLogMessage(getGeneralLogInfo(macAddress, "upgrade status " + newStatus + ", code=" + code, LogCategory.Upgrade_Message, null, true));
        if (callback != null) callback.onUpgradeStateChanged(macAddress, newStatus, code);
    }

    public void notifyProgress() {
        int total = packets != null ? packets.size() : 0;
        if (total == 0 || callback == null) return;
        callback.onUpgradeProgress(macAddress, Math.min(100, packetIndex * 100 / total));
    }

    public void writeControl(int... bytes) {
        byte[] data = new byte[bytes.length];
        for (int i = 0; i < bytes.length; i++) data[i] = (byte) bytes[i];
        writeCharacteristic(GattUuids.DEVICE_DFU_SERVICE_UUID, GattUuids.DEVICE_DFU_CONTROL_POINT_UUID, data);
    }

    public void writePacket(byte[] data) {
        writeCharacteristic(GattUuids.DEVICE_DFU_SERVICE_UUID, GattUuids.DEVICE_DFU_PACKET_UUID, data);
    }

    /** The image sizes the DFU start expects: soft device, bootloader, application (little-endian). */
    public byte[] imageSizeBytes() {
        int size = imageSize > 0 ? imageSize : totalLength;
        byte[] out = new byte[12];
        out[8] = (byte) size;
        out[9] = (byte) (size >> 8);
        out[10] = (byte) (size >> 16);
        out[11] = (byte) (size >> 24);
        return out;
    }

    /** Writes the next block of packets (all that are left when blockSize is 0). */
    public void writeNextBlock() {
        if (packets == null) return;
        int end = blockSize > 0 ? Math.min(packets.size(), packetIndex + blockSize) : packets.size();
        for (; packetIndex < end; packetIndex++) {
            writePacket((byte[]) packets.get(packetIndex));
            writtenPackets++;
        }
        notifyProgress();
    }

    public boolean allPacketsWritten() {
        return packets == null || packetIndex >= packets.size();
    }

    @Override
    public void execute(OperatingDirective directive, byte[] data) {
        if (directive == null) directive = OperatingDirective.FREE;
        currentDirective = directive;
        switch (directive) {
            case WRITE_UPGRADE_MODE_TO_DEVICE:
                notifyUpgrade(DeviceUpgradeStatus.ENTER_UPGRADE_MODE, 0);
                writeCharacteristic(GattUuids.PEDOMETER_SERVICE_UUID_A5, GattUuids.PEDOMETER_A5_WRITE_CHARACTERISTIC_UUID, new byte[]{(byte) 0xA8, 1});
                return;
            case WRITE_START_DFU_COMMAND:
                notifyUpgrade(DeviceUpgradeStatus.UPGRADING, 0);
                writeControl(0x01, 0x04);
                return;
            case WRITE_IMAGE_SIZE_COMMAND:
                imageSizeWritten = true;
                writePacket(imageSizeBytes());
                return;
            case WRITE_INIT_DFU_COMMAND:
                writeControl(0x02, 0x00);
                return;
            case WRITE_RECEIVE_FIRMWARE_IMAGE_COMMAND:
                writeControl(0x03);
                return;
            case WRITE_FILE_DATA_TO_DEVICE:
            case WRITE_UPGRADE_FILE_HEADER:
                packetWritten = true;
                writeNextBlock();
                return;
            case WRITE_VALIDATE_FIRMWARE_COMMAND:
            case WRITE_START_VERIFY_COMMAND:
                validateWritten = true;
                writeControl(0x04);
                return;
            case WRITE_ACTIVATE_AND_RESET_COMMAND:
            case WRITE_START_UPGRADING_NOTIFY_COMMAND:
                writeControl(0x05);
                notifyUpgrade(DeviceUpgradeStatus.UPGRADE_SUCCESS, 0);
                return;
            case WRITE_FILE_DOWNLOAD_COMPLETE_COMMAND:
                writeControl(0x03, 0x01);
                return;
            default:
                super.execute(directive, data);
        }
    }

    /** A DFU write finished: packets go on until the block is out; commands move the queue. */
    public void onDfuWritten(byte[] value, UUID characteristic) {
        if (GattUuids.DEVICE_DFU_PACKET_UUID.equals(characteristic)) {
            if (currentDirective == OperatingDirective.WRITE_IMAGE_SIZE_COMMAND && imageSizeResponded) execute(nextDirective());
            return;
        }
        OperatingDirective d = currentDirective;
        if (d == OperatingDirective.WRITE_INIT_DFU_COMMAND || d == OperatingDirective.WRITE_RECEIVE_FIRMWARE_IMAGE_COMMAND || d == OperatingDirective.WRITE_FILE_DOWNLOAD_COMPLETE_COMMAND) {
            execute(nextDirective());
        }
    }

    /** A DFU notification: 0x11 receipts continue the data, 0x10 answers finish a command. */
    public void onDfuData(byte[] value) {
        if (value == null || value.length == 0) return;
        if ((value[0] & 0xFF) == 0x11) {
            if (allPacketsWritten()) execute(nextDirective());
            else writeNextBlock();
        } else if ((value[0] & 0xFF) == 0x10 && value.length > 2 && value[2] != 1) {
            notifyUpgrade(DeviceUpgradeStatus.UPGRADE_FAILURE, value[2]);
            disconnect(DisconnectStatus.CANCEL);
        } else if ((value[0] & 0xFF) == 0x10 && value.length > 2) {
            int opcode = value[1] & 0xFF;
            if (opcode == 0x01) {
                imageSizeResponded = true;
                if (currentDirective == OperatingDirective.WRITE_IMAGE_SIZE_COMMAND) execute(nextDirective());
            } else if (opcode == 0x04) {
                validateResponded = true;
                if (currentDirective == OperatingDirective.WRITE_VALIDATE_FIRMWARE_COMMAND || currentDirective == OperatingDirective.WRITE_START_VERIFY_COMMAND) execute(nextDirective());
            }
        }
    }

    public static void updateConnectState(BaseUpgradeWorker w, DeviceConnectState state) {
        w.notifyState(state);
    }

    public static boolean isDisconnectRequested(BaseUpgradeWorker w) {
        return w.disconnectRequested || w.userCancelled || w.disconnectStatus == DisconnectStatus.REQUEST;
    }

    public static void disconnect(BaseUpgradeWorker w, DisconnectStatus status) {
        if (status == DisconnectStatus.CANCEL && w.status != DeviceUpgradeStatus.UPGRADE_SUCCESS) w.notifyUpgrade(DeviceUpgradeStatus.UPGRADE_FAILURE, 1);
        w.disconnectRequested = true;
        w.disconnect(status);
    }

    /** Non-null while the upgrade still needs the link (the device restarts into upgrade mode). */
    public static Object getPendingReconnect(BaseUpgradeWorker w) {
        return w.status == DeviceUpgradeStatus.ENTER_UPGRADE_MODE || w.status == DeviceUpgradeStatus.UPGRADING ? w : null;
    }

    public static void reconnect(BaseUpgradeWorker w) {
        w.reconnect();
    }

    public static void setConnecting(BaseUpgradeWorker w, boolean connecting) {
        w.connecting = connecting;
    }

    public static void setProtocolType(BaseUpgradeWorker w, ProtocolType type) {
        w.protocolType = type;
    }

    public static ProtocolType getProtocolType(BaseUpgradeWorker w) {
        return w.protocolType;
    }

    public static void setServicesConnectState(BaseUpgradeWorker w, DeviceConnectState state) {
        w.notifyState(state);
    }

    public static void setIndicateEnabled(BaseUpgradeWorker w, boolean enabled) {
        w.indicateEnabled = enabled;
        w.notifyEnabled = enabled;
    }

    public static void executeStep(BaseUpgradeWorker w, OperatingDirective directive) {
        w.execute(directive);
    }

    public static OperatingDirective getStepAfterDisable(BaseUpgradeWorker w) {
        return w.nextDirective();
    }

    public static boolean isIndicateReady(BaseUpgradeWorker w) {
        return w.indicateEnabled;
    }

    public static boolean isWorkflowReady(BaseUpgradeWorker w) {
        return w.readyFlag;
    }

    public static OperatingDirective getIndicateStep(BaseUpgradeWorker w) {
        return w.currentDirective;
    }

    /** Makes the step current without carrying it out. */
    public static void handleIndicateStep(BaseUpgradeWorker w, OperatingDirective directive) {
        w.currentDirective = directive;
    }

    public static OperatingDirective getNextIndicateStep(BaseUpgradeWorker w) {
        return w.nextDirective();
    }

    public static OperatingDirective getStepAfterIndicate(BaseUpgradeWorker w) {
        return w.currentDirective;
    }

    public static OperatingDirective getUpgradeModeStep(BaseUpgradeWorker w) {
        return w.currentDirective;
    }

    public static void setReadyFlag(BaseUpgradeWorker w, boolean ready) {
        w.readyFlag = ready;
    }

    public static String getDeviceAddress(BaseUpgradeWorker w) {
        return w.macAddress;
    }

    public static LsDeviceInfo getDevice(BaseUpgradeWorker w) {
        return w.deviceInfo;
    }

    public static void setConnectState(BaseUpgradeWorker w, DeviceConnectState state) {
        w.notifyState(state);
    }
}
