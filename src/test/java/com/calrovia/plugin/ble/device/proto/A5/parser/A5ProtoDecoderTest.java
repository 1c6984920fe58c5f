package com.calrovia.plugin.ble.device.proto.A5.parser;

import com.calrovia.plugin.ble.data.tracker.ATDataProfile;
import com.calrovia.plugin.ble.data.tracker.ATSleepReportData;
import com.calrovia.plugin.ble.data.tracker.ATStepSummary;
import com.calrovia.plugin.ble.device.proto.ProtoDecoderListener;
import com.calrovia.plugin.ble.device.proto.ProtoPacket;

import org.junit.Test;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.Collection;
import java.util.List;

import static org.junit.Assert.assertArrayEquals;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;

/** The A5 framing: version, content and XOR check byte, cut into 20-byte frames, and the data layouts. */
public class A5ProtoDecoderTest {
    final List<ProtoPacket> packets = new ArrayList<>();
    final List<ProtoPacket> logins = new ArrayList<>();
    final List<Collection<?>> untreated = new ArrayList<>();
    final A5ProtoDecoder decoder = new A5ProtoDecoder("C0:11:22:33:44:66", new ProtoDecoderListener() {
        @Override
        public void onPacketReceived(String deviceMac, ProtoPacket packet) {
            packets.add(packet);
        }

        @Override
        public void onUntreatedPackets(String deviceMac, Collection datas) {
            untreated.add(datas);
        }

        @Override
        public void onLoginResponse(String deviceMac, ProtoPacket packet) {
            logins.add(packet);
        }
    });

    List<byte[]> frames(byte[] encoded) {
        List<byte[]> frames = new ArrayList<>();
        for (int i = 0; i < encoded.length; i += 20) {
            frames.add(Arrays.copyOfRange(encoded, i, Math.min(encoded.length, i + 20)));
        }
        return frames;
    }

    @Test
    public void aLongPacketIsCutIntoNumberedFramesAndJoinedAgain() {
        byte[] content = new byte[30];
        content[0] = 0x57;
        for (int i = 1; i < content.length; i++) {
            content[i] = (byte) i;
        }
        List<byte[]> frames = frames(decoder.encodePackage("0102", content, "AA01"));
        // 2 version bytes + 30 + check byte = 33 bytes: frames of 16, 16 and 1
        assertEquals(3, frames.size());
        assertArrayEquals(new byte[]{1, 2, 2, 3}, Arrays.copyOf(frames.get(1), 4));
        assertEquals(5, frames.get(2).length);
        for (byte[] frame : frames) {
            decoder.decodePackage(null, frame, "AA01");
        }
        assertEquals(1, packets.size());
        assertTrue(packets.get(0).isVerified());
        assertEquals("57", packets.get(0).getPacketCommand());
        assertEquals("0102", packets.get(0).getPacketSerialNumber());
        assertArrayEquals(content, packets.get(0).getContentData());
        // the check byte is the XOR of the version and content bytes
        byte check = 0;
        for (byte b : new byte[]{(byte) 0xAA, 1}) check ^= b;
        for (byte b : content) check ^= b;
        assertEquals(check, frames.get(2)[4]);
    }

    @Test
    public void aWrongCheckByteMarksThePacketUnverified() {
        byte[] encoded = decoder.encodePackage("0007", new byte[]{0x1B, 0, 0, 0}, "AA01");
        encoded[encoded.length - 1] ^= 1;
        decoder.decodePackage(null, encoded, "AA01");
        assertEquals(1, packets.size());
        assertFalse(packets.get(0).isVerified());
    }

    @Test
    public void theLoginPacketGoesToTheLoginListenerAndAppPacketsUseSerial8000() {
        decoder.decodePackage(null, decoder.encodePackage("0001", new byte[]{0x02, 0, 5}, "AA01"), "AA01");
        assertEquals(1, logins.size());
        assertEquals(0, packets.size());
        assertArrayEquals(new byte[]{(byte) 0x80, 0, 1, 1}, Arrays.copyOf(decoder.encodePackage(null, new byte[]{0x6E, 0}, "AA01"), 4));
    }

    @Test
    public void framesOfAnUnfinishedPacketAreDroppedWhenAnotherPacketStarts() {
        byte[] content = new byte[20];
        content[0] = 0x55;
        List<byte[]> first = frames(decoder.encodePackage("0003", content, "AA01"));
        decoder.decodePackage(null, first.get(0), "AA01");
        decoder.decodePackage(null, decoder.encodePackage("0004", new byte[]{0x60, 0x55}, "AA01"), "AA01");
        // a later frame of the dropped packet alone makes no packet
        decoder.decodePackage(null, first.get(1), "AA01");
        assertEquals(1, untreated.size());
        assertEquals(1, packets.size());
        assertEquals("60", packets.get(0).getPacketCommand());
    }

    @Test
    public void stepAndSleepRecordsAreReadBigEndian() {
        byte[] steps = {0x1B, 0, 0, 1, 0x65, 0x4F, (byte) 0x9A, 0x00, 0, 0, 0x19, (byte) 0x8F, 0x08, 0x34, 0x12, (byte) 0xC0, 61};
        ATStepSummary summary = (ATStepSummary) ATDataProfile.parseData(steps, "C0:11:22:33:44:66");
        assertEquals(1, summary.getSteps().size());
        assertEquals("ATStepItem{utc=1699715584, step=6543, calories=210.0, distance=4800, restingHeartRate=61}",
                summary.getSteps().get(0).toString());
        byte[] night = {0x55, 0, 0, 0x65, 0x4F, 0x7E, (byte) 0xE0, 0x65, 0x4F, (byte) 0xF7, 0x60, 0, 120, 1, 44, 0, 40, 0, 20, 2, 0};
        ATSleepReportData sleep = (ATSleepReportData) ATDataProfile.parseData(night, "C0:11:22:33:44:66");
        assertEquals(0x654FF760L - 0x654F7EE0L, sleep.getGetupTime() - sleep.getBedTime());
        assertEquals(120, sleep.getDeepSleepDuration());
        assertEquals(300, sleep.getLightSleepDuration());
        assertEquals(2, sleep.getAwakeCount());
    }
}
