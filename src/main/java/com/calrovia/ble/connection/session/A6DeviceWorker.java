package com.calrovia.ble.connection.session;

import android.content.Context;

import com.calrovia.ble.bean.HandlerMessage;
import com.calrovia.ble.bean.LsDeviceInfo;
import com.calrovia.ble.bean.constant.PacketProfile;
import com.calrovia.ble.common.log.type.LogCategory;
import com.calrovia.ble.connect.device.A6ConnectionManager;
import com.calrovia.ble.connect.device.PedometerPacketHandler;
import com.calrovia.ble.device.data.Packet;
import com.calrovia.ble.parser.ByteUtils;
import com.calrovia.ble.parser.DataParser;
import com.calrovia.plugin.ble.device.proto.GattUuids;

/**
 * The A6 syncing session: the A6 session of {@link A6ConnectionManager}, plus the measurements
 * (weight and blood pressure data) the device sends once it waits for data. Each is
 * acknowledged, parsed by {@link DataParser#parsePacketData} and reported to the callback.
 */
public class A6DeviceWorker extends A6ConnectionManager {

    public A6DeviceWorker(String macAddress, LsDeviceInfo deviceInfo, Context context) {
        super(macAddress, deviceInfo, context);
        a6Handler.setCallback(new PedometerPacketHandler(this) {
            @Override
            public void onMeasureDataReceived(String mac, Packet packet) {
                onMeasureData(packet);
            }
        });
    }

    /** Parses one measurement packet and reports it; the device gets its acknowledgment first. */
    public void onMeasureData(Packet packet) {
        if (packet == null) return;
        writeCharacteristic(null, GattUuids.DEVICE_A6_WRITE_ACK_UUID, a6Handler.encode(true));
        PacketProfile profile = PacketProfile.getPacketCmd(packet.command);
        if (profile == PacketProfile.UNKNOWN) {
            profile = packet.command == 0x4901 ? PacketProfile.BPM_A6_DATA : PacketProfile.DEVICE_A6_WEIGHT_DATA;
        }
        byte[] raw = packet.raw != null ? packet.raw : new byte[0];
        byte[] data = ByteUtils.subBytes(raw, 2, raw.length);
        HandlerMessage message = new HandlerMessage();
        message.setData(ByteUtils.toHexString(data));
        message.setSrcData(data);
        message.setLsDevice(deviceInfo);
        message.setPacketProfile(profile);
        Object result = null;
        try {
            result = DataParser.parsePacketData(profile, message);
        } catch (RuntimeException e) {
            printLogMessage(getGeneralLogInfo(macAddress, "failed to parse measurement " + packet + ": " + e, LogCategory.Program_Exception, null, true));
        }
        printLogMessage(getGeneralLogInfo(macAddress, "measurement " + profile + " = " + result, LogCategory.Operating_Msg, null, true));
        if (result != null && callback != null) callback.onDataReceived(deviceInfo, profile, result);
    }
}
