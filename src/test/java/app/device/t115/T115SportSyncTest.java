package app.device.t115;

import com.zaldevel.ble.ControlBleTools;
import com.zaldevel.ble.bean.DevSportInfoBean;

import org.junit.After;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.annotation.Config;

import java.util.List;

import devicebind.NoDeviceApplication;
import devicepeer.T115Peer;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

/**
 * A T115 watch connected through the SDK's BluetoothService offers its stored workouts; the SDK
 * fetches each by its ids, SportParsing parses it into a record for the app, and the confirmation
 * lets the watch delete it.
 */
@RunWith(RobolectricTestRunner.class)
@Config(application = NoDeviceApplication.class)
public class T115SportSyncTest {
    final T115Link link = new T115Link();

    @After
    public void close() {
        link.close();
    }

    @Test
    public void connectAndSyncSportRecords() throws Exception {
        T115Peer.Workout run = T115Link.run(1700000000);
        link.connect(run);

        link.watch.pushSportIds();
        T115Link.until(() -> link.watch.workouts.isEmpty());

        assertEquals(1, link.records.size());
        DevSportInfoBean record = link.records.get(0);
        assertEquals(1700000000000L, record.getReportSportStartTime());
        assertEquals(1200, record.getReportDistance());
        assertEquals(80, record.getReportCal());
        assertEquals(1500, record.getReportTotalStep());
        assertEquals(120, record.getReportAvgHeart());
        assertEquals(5, record.getRecordPointSportData().size());
        assertEquals(120, record.getRecordPointSportData().get(0).heart);
        // one request by ids (point and report part), then the confirmation of both
        assertEquals(List.of(ControlBleTools.FITNESS_SPORT_DATA_BY_IDS, ControlBleTools.CONFIRM_FITNESS_SPORT_DATA_BY_IDS), link.watch.commands);
        assertTrue(ControlBleTools.getInstance().isConnect());
    }
}
