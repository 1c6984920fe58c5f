package app.device.iw4;

import android.os.Looper;

import com.hb.devices.cache.DeviceCache;
import com.hb.devices.db.DeviceDbHelp;
import com.hb.devices.po.activity.HbHealthDailyActivity;

import org.junit.Test;

import java.time.Duration;
import java.time.LocalDate;
import java.util.concurrent.Executors;

import app.bluetooth.prompt.CommonUtil;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

/** Refreshing the overview syncs the band's data into the database. */
public class Iw4SyncTest extends Iw4BandSession {

    @Test
    public void refreshingTheOverviewSyncsTheBandsStepsIntoTheDatabase() throws Exception {
        int[] hours = new int[24];
        hours[8] = 1200;
        hours[17] = 3400;
        LocalDate yesterday = LocalDate.now().minusDays(1);
        band.steps.put(yesterday, hours);
        band.battery = 64;
        // the user pulls the overview down and lets go
        main.presenter.pagerAdapter.overviewFragment.binding.refreshLayout.setStateRefreshing(true);
        run(Duration.ofSeconds(80));
        assertTrue(commands().toString(), commands().contains(23));
        assertEquals("112", DeviceCache.getBindDeviceVersion());
        HbHealthDailyActivity day = null;
        for (int i = 0; i < 100 && day == null; i++) {
            // Room is read off the main thread, as the app reads it
            day = Executors.newSingleThreadExecutor().submit(() -> DeviceDbHelp.getInstance(CommonUtil.appContext)
                    .getDailyActivityDao().findActivityByDateAndMac(CommonUtil.dateToMillisDay(yesterday.toString()), band.address)).get();
            Thread.sleep(50);
            shadowOf(Looper.getMainLooper()).idle();
        }
        assertNotNull(day);
        assertEquals(4600, day.total_step_count);
    }
}
