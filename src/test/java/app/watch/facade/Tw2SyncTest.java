package app.watch.facade;

import com.hb.devices.db.DeviceDbHelp;
import com.hb.devices.po.activity.HbHealthDailyActivity;

import org.junit.Test;

import java.time.Duration;
import java.time.LocalDate;

import app.bluetooth.prompt.CommonUtil;

import static org.junit.Assert.assertEquals;

/** Refreshing the overview syncs the TW2 watch's steps into the database. */
public class Tw2SyncTest extends Tw2WatchSession {

    @Test
    public void refreshingTheOverviewSyncsTheWatchsStepsIntoTheDatabase() throws Exception {
        int[] hours = new int[24];
        hours[9] = 2500;
        LocalDate yesterday = LocalDate.now().minusDays(1);
        band.steps.put(yesterday, hours);
        syncFromOverview();
        run(Duration.ofSeconds(80));
        HbHealthDailyActivity day = stored(() -> DeviceDbHelp.getInstance(CommonUtil.appContext).getDailyActivityDao()
                .findActivityByDateAndMac(CommonUtil.dateToMillisDay(yesterday.toString()), band.address));
        assertEquals(2500, day.total_step_count);
        assertEquals("TW2", day.d_type);
    }
}
