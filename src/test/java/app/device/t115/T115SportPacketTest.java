package app.device.t115;

import org.junit.After;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.annotation.Config;

import devicebind.NoDeviceApplication;
import devicepeer.DevicePeer;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

/**
 * Packets of a sport part that do not arrive whole: a small packet lost on the radio is asked for
 * again and the record completes; a report cut short is delivered with the fields before the cut
 * and still confirmed, as SportParsing says.
 */
@RunWith(RobolectricTestRunner.class)
@Config(application = NoDeviceApplication.class)
public class T115SportPacketTest {
    final T115Link link = new T115Link();

    @After
    public void close() {
        link.close();
    }

    @Test
    public void lostPacketIsAskedForAgainAndTruncatedReportIsStillConfirmed() throws Exception {
        link.connect(T115Link.run(1700000000));
        link.watch.losePacket = 2;
        link.watch.truncateReport = 40;

        link.watch.pushSportIds();
        T115Link.until(() -> link.watch.workouts.isEmpty());

        boolean resent = false;
        for (DevicePeer.Write write : link.watch.written) {
            resent |= java.util.Arrays.equals(new byte[]{0, 0, 1, 5, 2, 0}, write.value);
        }
        assertTrue("the lost second packet is asked for again", resent);
        assertEquals(1, link.records.size());
        // the cut falls inside the pace fields: start, duration, distance and calories are read, steps are not
        assertEquals(1200, link.records.get(0).getReportDistance());
        assertEquals(80, link.records.get(0).getReportCal());
        assertEquals(0, link.records.get(0).getReportTotalStep());
        assertEquals(5, link.records.get(0).getRecordPointSportData().size());
    }
}
