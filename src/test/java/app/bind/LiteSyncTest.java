package app.bind;

import com.hb.devices.db.DeviceDbHelp;
import com.hb.devices.po.training.HbHealthTraining;

import org.junit.Test;
import org.robolectric.annotation.Config;

import java.time.Duration;
import java.time.LocalDate;
import java.time.ZoneId;

import app.bluetooth.prompt.CommonUtil;
import app.dao.HbHealthTrainingDao;
import app.device.iw4.Iw4BandSession;
import services.FindPhoneTest;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;

/** An IW1 Lite band syncs without the customization request: its trainings reach the database. */
@Config(application = FindPhoneTest.LiteBandApplication.class)
public class LiteSyncTest extends Iw4BandSession {

    @Test
    public void refreshingTheOverviewSyncsTheLiteBandsTrainings() throws Exception {
        long start = LocalDate.now().minusDays(1).atTime(7, 0).atZone(ZoneId.systemDefault()).toEpochSecond();
        band.train(201, start, 1200, 3000, 3900, 180, 135, 160, 0, 130, 90, 1500, 1950, 600, 140, 90, 1500, 1950);
        syncFromOverview();
        run(Duration.ofSeconds(10));
        assertFalse(commands().toString(), commands().contains(23));
        HbHealthTrainingDao dao = (HbHealthTrainingDao) DeviceDbHelp.getInstance(CommonUtil.appContext).getDeviceHistoryDao();
        HbHealthTraining training = stored(() -> dao.getByUuid(String.valueOf(start)));
        assertEquals(1200, training.durations);
        assertEquals(3000, training.distance);
        assertEquals("IW1 Lite", training.d_type);
    }
}
