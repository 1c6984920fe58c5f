package bracelet.service;

import org.junit.Test;

import java.nio.charset.StandardCharsets;
import java.util.List;

import bracelet.bean.LiteAlarmInfo;
import health.device.sdk.model.AlarmInfo;

import static org.junit.Assert.assertArrayEquals;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;

/** The band protocol's frame layout and the alarm lists' bit packing. */
public class BandProtocolTest {

    @Test
    public void aFrameCarriesTheBodyLengthVersionExtendedFlagCommandAndPayload() {
        byte[] frame = BleProtocol.buildFrame(new byte[]{7, 8}, 1, 0x7F, true);
        assertArrayEquals(new byte[]{(byte) 0xAB, 0, 0, 7, 0, 0, 0, 0, 1, (byte) 0x80, 0x7F, 0, 2, 7, 8}, frame);
        assertEquals(13, BleProtocol.buildFrame(null, 1, 17, false).length);
    }

    @Test
    public void alarmsUnpackTheirDateTimeBitsFlagsSnoozeAndTitle() {
        // 2024-11-23 06:50, id 3, on, repeat on days 1 and 6, snooze on, vibration 300, "Go"
        int b0 = (24 << 2) | (11 >> 2), b1 = ((11 & 3) << 6) | (23 << 1) | (6 >> 4), b2 = ((6 & 0xF) << 4) | (50 >> 2), b3 = (50 & 3) << 6;
        byte[] title = "Go".getBytes(StandardCharsets.UTF_8);
        byte[] payload = {0, 1, (byte) b0, (byte) b1, (byte) b2, (byte) b3, 3, (byte) (0x80 | 0x20 | 0x01),
                (byte) (0x80 | (300 >> 8)), (byte) 300, (byte) title.length, title[0], title[1]};
        List<AlarmInfo> alarms = BraceletService.parseAlarms(payload);
        assertEquals(1, alarms.size());
        AlarmInfo alarm = alarms.get(0);
        assertEquals(2024, alarm.year);
        assertEquals(11, alarm.month);
        assertEquals(23, alarm.day);
        assertEquals(6, alarm.hour);
        assertEquals(50, alarm.minute);
        assertEquals(3, alarm.id);
        assertTrue(alarm.onOff && alarm.repeatDay1 && alarm.repeatDay6);
        assertFalse(alarm.repeatDay0 || alarm.repeatDay2);
        assertTrue(alarm.smallSleepOnOff);
        assertEquals(300, alarm.vibrationTime);
        assertEquals("Go", alarm.title);
    }

    @Test
    public void aTrainingsSamplesAreTimedFromItsStartAndACutSampleIsDropped() {
        java.nio.ByteBuffer bytes = java.nio.ByteBuffer.allocate(21 + 8 + 5);
        // a run at 1,700,000,000 s for 600 s, 1500 m, 1800 steps, 90 kcal, heart rate 130 on average and 150 at most
        bytes.put((byte) 201).putInt(1_700_000_000).putInt(600).putInt(1500).putInt(1800).putShort((short) 90)
                .put((byte) 130).put((byte) 150);
        bytes.putShort((short) 300).put((byte) 140).put((byte) 45).putShort((short) 750).putShort((short) 900);
        bytes.put(new byte[]{0, 1, 2, 3, 4}); // the next sample is cut off
        health.device.sdk.model.SportModelInfo run = BraceletService.parseTraining(bytes.array());
        assertEquals("1700000000", run.recordPointDataId);
        assertEquals(1_700_000_000_000L, run.reportSportStartTime);
        assertEquals(1_700_000_600_000L, run.reportSportEndTime);
        assertEquals(201, run.recordPointSportType);
        assertEquals(150, run.reportMaxHeart);
        assertEquals(1, run.segments.size());
        assertEquals(1_700_000_300L, run.segments.get(0).timestamp);
        assertEquals(140, run.segments.get(0).heartRate);
        assertEquals(900, run.segments.get(0).cadence);
    }

    @Test
    public void aTruncatedAlarmListKeepsOnlyTheWholeAlarms() {
        // the count says two, but the second alarm is cut off; Lite alarms are 5 bytes each
        byte[] payload = {0, 2, 0, 0, 0, 0, 1, 0, 0, 0, 0, 0, 0};
        assertEquals(1, BraceletService.parseAlarms(payload).size());
        byte[] lite = {0, 0, (byte) ((7 << 4) | (30 >> 2)), (byte) (((30 & 3) << 6) | (2 << 3)), 9, 0, 0};
        List<LiteAlarmInfo> liteAlarms = BraceletService.parseLiteAlarms(lite);
        assertEquals(1, liteAlarms.size());
        assertEquals(7, liteAlarms.get(0).hour);
        assertEquals(30, liteAlarms.get(0).minute);
        assertEquals(2, liteAlarms.get(0).id);
        assertEquals(9, liteAlarms.get(0).data);
    }
}
