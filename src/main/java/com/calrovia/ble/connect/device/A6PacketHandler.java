/*
 * Routes decoded A6 packets for one pairing worker. A packet with a payload only yields an int
 * result code for the worker. Any other packet is acknowledged over the ACK characteristic and
 * recorded. It is then dispatched by its hex command to a worker handler, or to A6ProtocolHandler
 * for unlisted commands.
 */
package com.calrovia.ble.connect.device;

import app.util.AppUtils;
import com.calrovia.ble.common.log.Logger;
import com.calrovia.plugin.ble.device.proto.GattUuids;
import com.calrovia.ble.device.protocol.A6ProtocolHandler;
import com.calrovia.ble.device.callback.BaseCommandCallback;
import com.calrovia.ble.device.data.Packet;
import com.calrovia.ble.parser.ByteUtils;

public class A6PacketHandler extends BaseCommandCallback {

    public final A6PairingWorker manager;

    public A6PacketHandler(A6PairingWorker manager) {
        this.manager = manager;
    }

    @Override
    public void onPacketReceived(String macAddress, Packet pack) {

        if (pack == null) {
            return;
        }

        Logger.log(this, AppUtils.newBuilderString("A6 Packet=").append(pack.toString()).toString(),
                3);

        if(pack.hasPayload()) {
            // The payload is sliced with subBytes(…, 8) and the slice's byte order is reversed
            // before toInt; the int becomes the worker's result code and no ack is written for
            // this packet.
            byte[] appId = ByteUtils.subBytes(pack.getPayload(), 8);
            appId = ByteUtils.reverse(appId);
            int appIdInt = ByteUtils.toInt(appId);
            A6PairingWorker.setResultCode(manager, appIdInt);
            return;
        }

        // Send acknowledgment
        byte[] ack = A6PairingWorker.protocolOf(manager).encode(true);
        A6PairingWorker.writeCharacteristic(manager, ack, GattUuids.DEVICE_A6_WRITE_ACK_UUID);
        A6PairingWorker.recordPacket(manager, pack);
        // The command is a hex string: "2" gives 2, while "1000" gives 4096 and "1100" gives 4352,
        // both routed to handleDataPacket; a non-hex command throws NumberFormatException.
        int cmd = Integer.parseInt(pack.getCommand(), 16);
        switch (cmd) {
            case 2:
                A6PairingWorker.handleConnectAck(manager, pack);
                return;
            case 4:
                A6PairingWorker.handleAuthPacket(manager, pack);
                return;
            case 7:
                A6PairingWorker.handleDisconnectAck(manager, pack);
                return;
            case 4096:
            case 4352:
                A6PairingWorker.handleDataPacket(manager, pack);
                return;
            default:
                A6ProtocolHandler.handle(pack);
        }
    }
}
