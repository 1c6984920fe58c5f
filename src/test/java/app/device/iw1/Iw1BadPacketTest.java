package app.device.iw1;

import org.junit.Test;

import java.time.Duration;

import static org.junit.Assert.assertEquals;

/** A packet whose check byte is wrong is refused (its command, 00) and not taken as data. */
public class Iw1BadPacketTest extends Iw1TrackerSession {

    @Test
    public void aPacketWithABadCheckByteIsRefused() throws Exception {
        int before = tracker.received.size();
        tracker.sendCorrupted(new byte[]{0x1A, 1, 2});
        run(Duration.ofSeconds(2));
        assertEquals(1, tracker.refused);
        assertEquals(before + 1, tracker.received.size());
        assertEquals(0x1A, tracker.received.get(before)[0]);
    }
}
