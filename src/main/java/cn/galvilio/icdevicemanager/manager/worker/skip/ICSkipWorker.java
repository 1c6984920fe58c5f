package cn.galvilio.icdevicemanager.manager.worker.skip;

import cn.galvilio.icdevicemanager.common.ICLoggerHandler;
import cn.galvilio.icdevicemanager.common.ICStreamBuffer;
import cn.galvilio.icdevicemanager.manager.worker.base.ICBaseWorker;
import cn.galvilio.icdevicemanager.model.data.ICSkipData;
import cn.galvilio.icdevicemanager.model.data.ICSkipFreqData;
import cn.galvilio.icdevicemanager.model.device.ICDeviceInfo;
import cn.galvilio.icdevicemanager.model.other.ICConstant;
import cn.galvilio.icdevicemanager.model.other.ICSkipParam;
import cn.galvilio.icdevicemanager.model.other.ICUpgradeProgress;
import cn.galvilio.icdevicemanager.notify.ble.model.publish.ICBlePWriteDataModel;
import cn.galvilio.icdevicemanager.notify.ble.model.upload.ICBleCharacteristicModel;
import cn.galvilio.icdevicemanager.notify.setting.ICSettingPublishEvent;
import cn.galvilio.icdevicemanager.notify.worker.ICWUploadEvent;

import java.io.ByteArrayOutputStream;
import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

/**
 * Worker of a jump rope. The rope serves SERVICE with a write characteristic (WRITE) and a
 * notify characteristic (NOTIFY). Every message is a frame: HEAD, command, payload length,
 * payload, and a check byte that is the low 8 bits of the sum of command, length and payload.
 * Numbers in payloads are little-endian.
 * <p>
 * Phone to rope: CMD_DEVICE_INFO, CMD_BATTERY, CMD_START (mode byte, target u16), CMD_STOP,
 * CMD_HISTORY. Rope to phone: RSP_DEVICE_INFO (hardware version, firmware version, each a length
 * byte and ASCII), RSP_BATTERY (percent), RSP_SKIP_DATA (a live report, or the result once its
 * stabilized byte is 1), RSP_ACK (command, status 0 = done), RSP_HISTORY (one stored result),
 * RSP_HISTORY_END.
 * <p>
 * Firmware upgrade: CMD_OTA_START (file size u32), then CMD_OTA_DATA (offset u32 and up to
 * OTA_CHUNK bytes) for each acknowledged chunk, then CMD_OTA_END (CRC-32 of the file u32). The
 * rope acknowledges each with RSP_ACK; any status other than 0 ends the upgrade as failed.
 * <p>
 * Skip data payload: mode u8, target u16, start time u32 (seconds), elapsed u16 (seconds), jumps
 * u16, calories u16 (tenths of kcal), fat burn efficiency u8, stabilized u8, average frequency u16,
 * fastest frequency u16, stretch count u8, then per stretch: duration u16, jumps u16.
 */
public class ICSkipWorker extends ICBaseWorker {
    public static final String SERVICE = "0000ffb0-0000-1000-8000-00805f9b34fb";
    public static final String WRITE = "0000ffb1-0000-1000-8000-00805f9b34fb";
    public static final String NOTIFY = "0000ffb2-0000-1000-8000-00805f9b34fb";

    public static final int HEAD = 0xA5;
    public static final int CMD_DEVICE_INFO = 0x01;
    public static final int CMD_BATTERY = 0x02;
    public static final int CMD_START = 0x03;
    public static final int CMD_STOP = 0x04;
    public static final int CMD_HISTORY = 0x05;
    public static final int CMD_OTA_START = 0x10;
    public static final int CMD_OTA_DATA = 0x11;
    public static final int CMD_OTA_END = 0x12;
    public static final int OTA_CHUNK = 12;
    public static final int RSP_DEVICE_INFO = 0x81;
    public static final int RSP_BATTERY = 0x82;
    public static final int RSP_SKIP_DATA = 0x83;
    public static final int RSP_ACK = 0x84;
    public static final int RSP_HISTORY = 0x85;
    public static final int RSP_HISTORY_END = 0x86;

    /** Setting events waiting for the rope's acknowledgement, by command. */
    public final Map<Integer, Integer> pendingSettings = new HashMap<>();
    /** Bytes received that do not yet make a whole frame. */
    public ByteArrayOutputStream received = new ByteArrayOutputStream();
    /** Set once the link has been up; only a link that dropped is connected again at once. */
    public boolean linked;
    /** The firmware being sent, null when no upgrade runs. */
    public byte[] firmware;
    public int firmwareOffset;

    @Override
    public void initWorker() {
        connect();
    }

    @Override
    public void onConnectState(ICConstant.ICDeviceConnectState state, Exception error) {
        if (state == ICConstant.ICDeviceConnectState.ICDeviceConnectStateConnected) {
            linked = true;
            discoverServices();
            return;
        }
        boolean dropped = linked;
        linked = false;
        received.reset();
        for (Integer eventId : pendingSettings.values()) {
            postFeedBackSettingEvent(eventId, ICConstant.ICSettingCallBackCode.ICSettingCallBackCodeDeviceNotConnected);
        }
        pendingSettings.clear();
        if (firmware != null) {
            firmware = null;
            postUpgrade(ICConstant.ICUpgradeStatus.ICUpgradeStatusFail, 0);
        }
        if (bStop) {
            postWorkerOver();
        } else {
            postWorkerEvent(ICWUploadEvent.ICWUploadEventType.ICWUploadEventTypeDisConnected, null);
            if (dropped) {
                postReConnect();
            }
        }
    }

    @Override
    public void onDiscoverServices(List<String> services, Exception error) {
        if (services != null) {
            for (String service : services) {
                if (SERVICE.equalsIgnoreCase(service)) {
                    discoverCharacteristics(SERVICE);
                    return;
                }
            }
        }
        ICLoggerHandler.logInfo(device.getMacAddr(), "skip service not found");
        stop();
    }

    @Override
    public void onDiscoverCharacteristics(String service, List<ICBleCharacteristicModel> characteristics, Exception error) {
        if (error == null) {
            setNotify(true, SERVICE, NOTIFY);
        } else {
            stop();
        }
    }

    @Override
    public void onUpdateNotificationState(String service, ICBleCharacteristicModel characteristic, Exception error) {
        if (error != null) {
            stop();
            return;
        }
        postWorkerEvent(ICWUploadEvent.ICWUploadEventType.ICWUploadEventTypeConnected, null);
        send(CMD_DEVICE_INFO, new byte[0]);
        send(CMD_BATTERY, new byte[0]);
        send(CMD_HISTORY, new byte[0]);
    }

    @Override
    public void onSettingCmdEvent(Integer eventId, ICSettingPublishEvent.ICSettingPublishCode code, Object model) {
        if (state != ICConstant.ICDeviceConnectState.ICDeviceConnectStateConnected) {
            postFeedBackSettingEvent(eventId, ICConstant.ICSettingCallBackCode.ICSettingCallBackCodeDeviceNotConnected);
            return;
        }
        if (code == ICSettingPublishEvent.ICSettingPublishCode.ICSettingPublishCodeSetSkipMode) {
            ICSkipParam param = (ICSkipParam) model;
            ICStreamBuffer payload = ICStreamBuffer.createWithSize(8);
            payload.WriteByte((byte) param.mode.ordinal());
            payload.WriteShort((short) param.setting);
            Integer previousStart = pendingSettings.put(CMD_START, eventId);
            if (previousStart != null) {
                postFeedBackSettingEvent(previousStart, ICConstant.ICSettingCallBackCode.ICSettingCallBackCodeFailed);
            }
            send(CMD_START, payload.GetBuffer());
        } else if (code == ICSettingPublishEvent.ICSettingPublishCode.ICSettingPublishCodeSetSkipStop) {
            Integer previousStop = pendingSettings.put(CMD_STOP, eventId);
            if (previousStop != null) {
                postFeedBackSettingEvent(previousStop, ICConstant.ICSettingCallBackCode.ICSettingCallBackCodeFailed);
            }
            send(CMD_STOP, new byte[0]);
        } else {
            super.onSettingCmdEvent(eventId, code, model);
        }
    }

    @Override
    public void onUploadData(byte[] data, String service, ICBleCharacteristicModel characteristic, Exception error) {
        if (data == null || error != null || characteristic == null || !NOTIFY.equalsIgnoreCase(characteristic.uuid)) {
            return;
        }
        received.write(data, 0, data.length);
        byte[] buffer = received.toByteArray();
        int start = 0;
        while (buffer.length - start >= 4) {
            if ((buffer[start] & 0xFF) != HEAD) {
                start++;
                continue;
            }
            int length = buffer[start + 2] & 0xFF;
            if (buffer.length - start < length + 4) {
                break;
            }
            int sum = 0;
            for (int i = start + 1; i < start + 3 + length; i++) {
                sum += buffer[i] & 0xFF;
            }
            if ((sum & 0xFF) == (buffer[start + 3 + length] & 0xFF)) {
                byte[] payload = new byte[length];
                System.arraycopy(buffer, start + 3, payload, 0, length);
                onFrame(buffer[start + 1] & 0xFF, payload);
                start += length + 4;
            } else {
                ICLoggerHandler.logInfo(device.getMacAddr(), "bad check byte, frame dropped");
                start++;
            }
        }
        received.reset();
        received.write(buffer, start, buffer.length - start);
    }

    public void onFrame(int command, byte[] payload) {
        ICStreamBuffer buffer = ICStreamBuffer.createWithData(payload);
        switch (command) {
            case RSP_DEVICE_INFO: {
                ICDeviceInfo info = new ICDeviceInfo();
                info.hardwareVer = readString(buffer);
                info.firmwareVer = readString(buffer);
                postWorkerEvent(ICWUploadEvent.ICWUploadEventType.ICWUploadEventTypeUploadDeviceInfo, info);
                break;
            }
            case RSP_BATTERY:
                postWorkerEvent(ICWUploadEvent.ICWUploadEventType.ICWUploadEventTypeUploadDataEx, buffer.ReadByte());
                break;
            case RSP_SKIP_DATA:
                postWorkerEvent(ICWUploadEvent.ICWUploadEventType.ICWUploadEventTypeUploadData, readSkipData(buffer));
                break;
            case RSP_HISTORY:
                postWorkerEvent(ICWUploadEvent.ICWUploadEventType.ICWUploadEventTypeUploadHistoryData, readSkipData(buffer));
                break;
            case RSP_ACK: {
                int acked = buffer.ReadByte();
                int status = buffer.ReadByte();
                if (acked == CMD_OTA_START || acked == CMD_OTA_DATA || acked == CMD_OTA_END) {
                    onUpgradeAck(acked, status);
                    break;
                }
                Integer eventId = pendingSettings.remove(acked);
                if (eventId != null) {
                    postFeedBackSettingEvent(eventId, status == 0 ? ICConstant.ICSettingCallBackCode.ICSettingCallBackCodeSuccess
                            : ICConstant.ICSettingCallBackCode.ICSettingCallBackCodeFailed);
                }
                break;
            }
            default:
                break;
        }
    }

    public void startUpgrade(byte[] file) {
        if (state != ICConstant.ICDeviceConnectState.ICDeviceConnectStateConnected || file == null || file.length == 0) {
            postUpgrade(ICConstant.ICUpgradeStatus.ICUpgradeStatusFail, 0);
            return;
        }
        firmware = file;
        firmwareOffset = 0;
        ICStreamBuffer payload = ICStreamBuffer.createWithSize(8);
        payload.WriteInt(file.length);
        postUpgrade(ICConstant.ICUpgradeStatus.ICUpgradeStatusUpgrading, 0);
        send(CMD_OTA_START, payload.GetBuffer());
    }

    public void onUpgradeAck(int acked, int status) {
        if (firmware == null) {
            return;
        }
        if (status != 0) {
            int percent = firmwareOffset * 100 / firmware.length;
            firmware = null;
            postUpgrade(ICConstant.ICUpgradeStatus.ICUpgradeStatusFail, percent);
            return;
        }
        if (acked == CMD_OTA_END) {
            firmware = null;
            postUpgrade(ICConstant.ICUpgradeStatus.ICUpgradeStatusSuccess, 100);
            return;
        }
        if (acked == CMD_OTA_DATA) {
            firmwareOffset = Math.min(firmware.length, firmwareOffset + OTA_CHUNK);
            postUpgrade(ICConstant.ICUpgradeStatus.ICUpgradeStatusUpgrading, firmwareOffset * 100 / firmware.length);
        }
        ICStreamBuffer payload = ICStreamBuffer.createWithSize(OTA_CHUNK + 8);
        if (firmwareOffset >= firmware.length) {
            java.util.zip.CRC32 crc = new java.util.zip.CRC32();
            crc.update(firmware);
            payload.WriteInt((int) crc.getValue());
            send(CMD_OTA_END, payload.GetBuffer());
            return;
        }
        int length = Math.min(OTA_CHUNK, firmware.length - firmwareOffset);
        byte[] chunk = new byte[length];
        System.arraycopy(firmware, firmwareOffset, chunk, 0, length);
        payload.WriteInt(firmwareOffset);
        payload.WriteData(chunk);
        send(CMD_OTA_DATA, payload.GetBuffer());
    }

    public void postUpgrade(ICConstant.ICUpgradeStatus status, int percent) {
        postWorkerEvent(ICWUploadEvent.ICWUploadEventType.ICWUploadEventTypeDeviceOperate, new ICUpgradeProgress(status, percent));
    }

    public static String readString(ICStreamBuffer buffer) {
        int length = buffer.ReadByte();
        byte[] bytes = new byte[length];
        int read = buffer.Read(bytes, length);
        return new String(bytes, 0, read, java.nio.charset.StandardCharsets.US_ASCII);
    }

    public static ICSkipData readSkipData(ICStreamBuffer buffer) {
        ICSkipData data = new ICSkipData();
        int mode = buffer.ReadByte();
        ICConstant.ICSkipMode[] modes = ICConstant.ICSkipMode.values();
        data.mode = mode < modes.length ? modes[mode] : ICConstant.ICSkipMode.ICSkipModeFreedom;
        data.setting = buffer.ReadShort();
        data.time = buffer.ReadInt() & 0xFFFFFFFFL;
        data.elapsed_time = buffer.ReadShort();
        data.skip_count = buffer.ReadShort();
        data.calories_burned = buffer.ReadShort() / 10.0;
        data.fat_burn_efficiency = buffer.ReadByte();
        data.isStabilized = buffer.ReadByte() == 1;
        data.avg_freq = buffer.ReadShort();
        data.fastest_freq = buffer.ReadShort();
        int stretches = buffer.ReadByte();
        data.freqs = new ArrayList<>();
        for (int i = 0; i < stretches && !buffer.isEOF(); i++) {
            ICSkipFreqData freq = new ICSkipFreqData();
            freq.duration = buffer.ReadShort();
            freq.skip_count = buffer.ReadShort();
            data.freqs.add(freq);
        }
        return data;
    }

    /** Frames a command and writes it to the rope. */
    public void send(int command, byte[] payload) {
        byte[] frame = new byte[payload.length + 4];
        frame[0] = (byte) HEAD;
        frame[1] = (byte) command;
        frame[2] = (byte) payload.length;
        System.arraycopy(payload, 0, frame, 3, payload.length);
        int sum = 0;
        for (int i = 1; i < frame.length - 1; i++) {
            sum += frame[i] & 0xFF;
        }
        frame[frame.length - 1] = (byte) sum;
        writeData(frame, SERVICE, WRITE, ICBlePWriteDataModel.ICBlePWriteDataType.ICBlePWriteDataTypeWriteWithResponse);
    }
}
