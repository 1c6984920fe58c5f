package com.calrovia.plugin.ble.device.proto.A5.parser;

import com.calrovia.ble.parser.ByteUtils;
import com.calrovia.plugin.ble.device.proto.ProtoCodec;
import com.calrovia.plugin.ble.device.proto.ProtoDecoderListener;
import com.calrovia.plugin.ble.device.proto.ProtoPacket;

import java.io.ByteArrayOutputStream;
import java.nio.charset.StandardCharsets;
import java.util.ArrayList;
import java.util.List;
import java.util.UUID;

/**
 * Frames and unframes A5 packets.
 * <p>
 * A packet is the command version (two bytes, AA 01 on the A5 service, none on the WeChat
 * service), the content (command byte and its data) and one check byte, the XOR of every byte
 * before it. It travels in frames of at most 20 bytes: packet serial number (2 bytes), frame index
 * (1 to count), frame count, then up to 16 bytes of the packet. Replies echo the serial number of
 * the packet they answer; packets the app starts use 8000.
 * <p>
 * In a decoded ProtoPacket, packetCommand is the command as two hex digits, contentData the
 * content, and frameType the version and content as hex.
 */
public class A5ProtoDecoder extends ProtoCodec {
    public static final int FRAME_SIZE = 20;
    public static final int FRAME_HEADER_SIZE = 4;

    public final ProtoDecoderListener listener;
    public String pendingSerialNumber;
    public int pendingFrameCount;
    public List<byte[]> pendingFrames = new ArrayList<>();

    public A5ProtoDecoder(String deviceMac, ProtoDecoderListener listener) {
        this.deviceMac = deviceMac;
        this.listener = listener;
    }

    /**
     * The command of a hex command string, or 255 when it is not one byte of hex.
     */
    public static int parsePackageCommand(String packetCommand) {
        try {
            int cmd = Integer.parseInt(packetCommand, 16);
            return cmd >= 0 && cmd < 255 ? cmd : 255;
        } catch (Exception e) {
            return 255;
        }
    }

    public static byte checkCode(byte[] bytes, int length) {
        byte code = 0;
        for (int i = 0; i < length; i++) {
            code ^= bytes[i];
        }
        return code;
    }

    @Override
    public byte[] encodePackage(String serialNumber, byte[] content, String commandVersion) {
        if (content == null) return null;
        ByteArrayOutputStream body = new ByteArrayOutputStream();
        if (commandVersion != null && commandVersion.length() == 4) {
            body.write(ByteUtils.hexToBytes(commandVersion), 0, 2);
        }
        body.write(content, 0, content.length);
        byte[] packet = body.toByteArray();
        byte[] checked = new byte[packet.length + 1];
        System.arraycopy(packet, 0, checked, 0, packet.length);
        checked[packet.length] = checkCode(packet, packet.length);
        int sn = serialNumber != null ? Integer.parseInt(serialNumber, 16) : 0x8000;
        int payloadSize = FRAME_SIZE - FRAME_HEADER_SIZE;
        int count = (checked.length + payloadSize - 1) / payloadSize;
        ByteArrayOutputStream out = new ByteArrayOutputStream();
        for (int index = 0; index < count; index++) {
            int from = index * payloadSize;
            int length = Math.min(payloadSize, checked.length - from);
            out.write((sn >> 8) & 0xFF);
            out.write(sn & 0xFF);
            out.write(index + 1);
            out.write(count);
            out.write(checked, from, length);
        }
        return out.toByteArray();
    }

    @Override
    public synchronized void decodePackage(UUID uuid, byte[] value, String commandVersion) {
        if (value == null || value.length <= FRAME_HEADER_SIZE) return;
        String serialNumber = String.format("%02X%02X", value[0] & 0xFF, value[1] & 0xFF);
        int index = value[2] & 0xFF;
        int count = value[3] & 0xFF;
        // A frame of another packet, or a first frame, drops what was collected before.
        if (index == 1 || !serialNumber.equals(pendingSerialNumber) || index != pendingFrames.size() + 1) {
            if (!pendingFrames.isEmpty() && listener != null) {
                listener.onUntreatedPackets(deviceMac, new ArrayList<>(pendingFrames));
            }
            pendingFrames.clear();
            if (index != 1) return;
            pendingSerialNumber = serialNumber;
            pendingFrameCount = count;
        }
        pendingFrames.add(value);
        if (pendingFrames.size() < pendingFrameCount) return;
        ByteArrayOutputStream body = new ByteArrayOutputStream();
        for (byte[] frame : pendingFrames) {
            body.write(frame, FRAME_HEADER_SIZE, frame.length - FRAME_HEADER_SIZE);
        }
        pendingFrames.clear();
        ProtoPacket packet = toPacket(serialNumber, count, value.length, body.toByteArray(), commandVersion);
        if (packet == null || listener == null) return;
        if (parsePackageCommand(packet.getPacketCommand()) == A5CommandBuilder.CMD_LOGIN) {
            listener.onLoginResponse(deviceMac, packet);
        } else {
            listener.onPacketReceived(deviceMac, packet);
        }
    }

    private ProtoPacket toPacket(String serialNumber, int count, int lastFrameLength, byte[] body, String commandVersion) {
        int versionLength = commandVersion != null && commandVersion.length() == 4 ? 2 : 0;
        if (body.length < versionLength + 2) return null;
        int length = body.length - 1;
        ProtoPacket packet = new ProtoPacket();
        packet.setCommandVersion(commandVersion);
        packet.setPacketSerialNumber(serialNumber);
        packet.setTotalPacketLength(body.length);
        packet.setFrameSerialNumber(count);
        packet.setFrameCount(count);
        packet.setFrameLength(lastFrameLength);
        byte[] versionAndContent = new byte[length];
        System.arraycopy(body, 0, versionAndContent, 0, length);
        packet.setFrameType(ByteUtils.toHexString(versionAndContent));
        byte[] content = new byte[length - versionLength];
        System.arraycopy(body, versionLength, content, 0, content.length);
        packet.setContentData(content);
        packet.setPacketCommand(String.format("%02X", content[0] & 0xFF));
        String expect = String.format("%02X", body[length] & 0xFF);
        String actual = String.format("%02X", checkCode(body, length) & 0xFF);
        packet.setExpectCRC(expect);
        packet.setActualCRC(actual);
        packet.setVerified(expect.equals(actual));
        return packet;
    }

    /**
     * The incoming-call packets for the ANCS text characteristic: command 01, length, message id
     * 00, call state 01 (ringing) and the number, cut into writes of at most 20 bytes.
     */
    public static List<byte[]> formatIncomingCallMessage(String phoneNumber) {
        byte[] number = (phoneNumber != null ? phoneNumber : "").getBytes(StandardCharsets.UTF_8);
        int numberLength = Math.min(number.length, 64);
        byte[] packet = new byte[4 + numberLength];
        packet[0] = 0x01;
        packet[1] = (byte) (2 + numberLength);
        packet[2] = 0x00;
        packet[3] = 0x01;
        System.arraycopy(number, 0, packet, 4, numberLength);
        List<byte[]> list = new ArrayList<>();
        for (int from = 0; from < packet.length; from += FRAME_SIZE) {
            int to = Math.min(packet.length, from + FRAME_SIZE);
            byte[] part = new byte[to - from];
            System.arraycopy(packet, from, part, 0, part.length);
            list.add(part);
        }
        return list;
    }
}
