package com.calrovia.plugin.ble.device.proto.A5;

import android.bluetooth.BluetoothGatt;

import com.calrovia.plugin.ble.data.LSErrorCode;
import com.calrovia.plugin.ble.data.LSUpgradeState;
import com.calrovia.plugin.ble.device.proto.GattUuids;
import com.calrovia.plugin.ble.device.proto.ProtocolGattListener;
import com.calrovia.plugin.ble.link.gatt.GattWriteResult;

import java.io.File;
import java.io.FileInputStream;
import java.io.IOException;
import java.util.UUID;
import java.util.zip.CRC32;

/**
 * Sends a file to the watch over the file transfer service (A700): a start packet (01, size and
 * CRC-32, 4 bytes each) on A702, which the watch acknowledges on A701 with 01 and status 00;
 * then the file in writes without response on A703, each as long as the link allows; then an
 * end packet (03) on A702, which the watch answers with 03 and status 00 when the file checked
 * out. A cancel is 04 on A702.
 */
public class OtaPlugin {
    public static final int CMD_START = 0x01;
    public static final int CMD_END = 0x03;
    public static final int CMD_CANCEL = 0x04;

    public final A5SyncWorker worker;
    public final String deviceMac;
    public final File file;
    public byte[] fileData;
    public int offset;
    public int packetSize = 20;
    public int packetIndex;
    public boolean running;

    public OtaPlugin(A5SyncWorker worker, String deviceMac, File file) {
        this.worker = worker;
        this.deviceMac = deviceMac;
        this.file = file;
    }

    public final ProtocolGattListener gattHandler = new ProtocolGattListener() {
        @Override
        public void postCharacteristicChange(UUID serviceUUID, UUID characteristicUUID, byte[] value) {
            onIndication(value);
        }

        @Override
        public void postCharacteristicWrite(UUID serviceUUID, UUID characteristicUUID, byte[] value, GattWriteResult gattWrite) {
            if (running && GattUuids.APOLLO_DEVICE_DFU_WRITE_WITHOUT_RESPONSE_UUID.equals(characteristicUUID)) {
                sendNextPacket();
            }
        }

        @Override
        public void postMtuChanged(BluetoothGatt gatt, int mtu, int status) {
            if (status == BluetoothGatt.GATT_SUCCESS && mtu > 23) {
                packetSize = mtu - 3;
            }
            sendStart();
        }
    };

    public ProtocolGattListener getGattHandler() {
        return gattHandler;
    }

    public void start() {
        try {
            fileData = readFile(file);
        } catch (IOException e) {
            worker.callbackUpgradeState(LSUpgradeState.UpgradeFailure, LSErrorCode.FileFormatError.getCode());
            return;
        }
        running = true;
        offset = 0;
        packetIndex = 0;
        if (!worker.applyMtuValue(247)) {
            sendStart();
        }
    }

    private static byte[] readFile(File file) throws IOException {
        byte[] data = new byte[(int) file.length()];
        FileInputStream in = new FileInputStream(file);
        try {
            int read = 0;
            while (read < data.length) {
                int count = in.read(data, read, data.length - read);
                if (count < 0) break;
                read += count;
            }
        } finally {
            in.close();
        }
        return data;
    }

    private void sendStart() {
        if (!running || packetIndex > 0) return;
        CRC32 crc = new CRC32();
        crc.update(fileData);
        long value = crc.getValue();
        int size = fileData.length;
        byte[] start = new byte[]{CMD_START, (byte) (size >> 24), (byte) (size >> 16), (byte) (size >> 8), (byte) size,
                (byte) (value >> 24), (byte) (value >> 16), (byte) (value >> 8), (byte) value};
        packetIndex = 1;
        worker.writeOtaDataPacket(start, GattUuids.APOLLO_DEVICE_DFU_WRITE_RESPONSE_UUID, packetIndex);
    }

    private void sendNextPacket() {
        if (!running) return;
        if (offset >= fileData.length) {
            worker.writeOtaDataPacket(new byte[]{CMD_END}, GattUuids.APOLLO_DEVICE_DFU_WRITE_RESPONSE_UUID, 1);
            return;
        }
        int length = Math.min(packetSize, fileData.length - offset);
        byte[] packet = new byte[length];
        System.arraycopy(fileData, offset, packet, 0, length);
        offset += length;
        packetIndex++;
        worker.writeOtaFileData(packet, GattUuids.APOLLO_DEVICE_DFU_WRITE_WITHOUT_RESPONSE_UUID, packetIndex);
        worker.callbackUpgradeProgress((int) (offset * 100L / fileData.length));
    }

    private void onIndication(byte[] value) {
        if (!running || value == null || value.length < 2) return;
        int cmd = value[0] & 0xFF;
        boolean ok = value[1] == 0;
        if (cmd == CMD_START) {
            if (ok) {
                sendNextPacket();
            } else {
                running = false;
                worker.callbackUpgradeState(LSUpgradeState.UpgradeFailure, LSErrorCode.DeviceUnsupported.getCode());
            }
        } else if (cmd == CMD_END) {
            running = false;
            if (ok) {
                worker.callbackUpgradeState(LSUpgradeState.UpgradeSuccess, LSErrorCode.Success.getCode());
            } else {
                worker.callbackUpgradeState(LSUpgradeState.VerifyFailure, LSErrorCode.FileVerificationFailed.getCode());
            }
        }
    }

    public void cancel() {
        if (!running) return;
        running = false;
        worker.writeOtaDataPacket(new byte[]{CMD_CANCEL}, GattUuids.APOLLO_DEVICE_DFU_WRITE_RESPONSE_UUID, 1);
    }

    /**
     * Only the control packets are logged, not every block of the file.
     */
    public boolean isEnableLog(UUID characteristic, int index, byte[] packet) {
        return !GattUuids.APOLLO_DEVICE_DFU_WRITE_WITHOUT_RESPONSE_UUID.equals(characteristic);
    }
}
