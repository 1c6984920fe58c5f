package healthsync;

import com.brirenia.elsadex.MainActivity;
import com.hb.devices.db.DeviceDbHelp;
import com.hb.devices.po.training.HbHealthTraining;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.annotation.Config;

import java.nio.charset.StandardCharsets;
import java.time.LocalDate;
import java.time.ZoneId;

import apiserver.ApiServer;
import app.bluetooth.prompt.CommonUtil;
import app.dao.HbHealthTrainingDao;
import devicepeer.ZhBandPeer;
import start.AppStart;
import start.LoggedInApplication;

import static healthsync.HealthSyncTest.activeAccount;
import static healthsync.HealthSyncTest.await;
import static healthsync.HealthSyncTest.bandInRange;
import static healthsync.HealthSyncTest.offMain;
import static healthsync.HealthSyncTest.syncTheBand;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

/** A training the band recorded is synced into the database and uploaded from the overview. */
@RunWith(RobolectricTestRunner.class)
@Config(application = LoggedInApplication.class)
public class TrainingSyncTest {

    @Test
    public void aTrainingOnTheBandIsStoredAndUploaded() throws Exception {
        ApiServer.Account account = activeAccount();
        ZhBandPeer band = bandInRange(account);
        long start = LocalDate.now().minusDays(1).atTime(18, 0).atZone(ZoneId.systemDefault()).toEpochSecond();
        // an outdoor run of 30 minutes and 5 km, a sample every 10 minutes
        band.train(201, start, 1800, 5000, 4800, 300, 140, 170,
                0, 130, 100, 1666, 1600, 600, 140, 100, 1666, 1600, 1200, 150, 100, 1668, 1600);
        syncTheBand((MainActivity) AppStart.launch());
        String tid = String.valueOf(start);
        await(() -> account.trainings.containsKey(tid));
        // the end of the history's records moves the sync on to today's
        assertTrue(band.frames.stream().anyMatch(frame -> new String(frame, StandardCharsets.UTF_8).contains("GET_SPORT_IDS_TODAY")));
        HbHealthTrainingDao dao = (HbHealthTrainingDao) DeviceDbHelp.getInstance(CommonUtil.appContext).getDeviceHistoryDao();
        HbHealthTraining training = offMain(() -> dao.getByUuid(tid));
        assertEquals(start * 1000, Long.parseLong(training.date));
        assertEquals(1800, training.durations);
        assertEquals(5000, training.distance);
        assertEquals(140, training.avg_hr_value);
        assertEquals(170, training.max_hr_value);
    }
}
