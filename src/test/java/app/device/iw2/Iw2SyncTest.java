package app.device.iw2;

import android.os.Looper;

import com.hb.devices.db.DeviceDbHelp;
import com.hb.devices.po.activity.HbBloodOxygen;
import com.hb.devices.po.activity.HbHealthDailyActivity;
import com.hb.devices.po.activity.HbHealthSleep;
import com.hb.devices.po.training.HbHealthTraining;

import org.junit.Test;

import java.time.Duration;
import java.time.LocalDate;
import java.time.ZoneId;
import java.util.List;
import java.util.concurrent.Callable;
import java.util.concurrent.Executors;

import app.bluetooth.prompt.CommonUtil;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

/** Refreshing the overview asks the watch for its data and saves it into the database. */
public class Iw2SyncTest extends Iw2WatchSession {

    @Test
    public void refreshingTheOverviewSavesTheWatchsStepsSleepHeartRatesAndTrainings() throws Exception {
        LocalDate day = LocalDate.now().minusDays(1);
        LocalDate before = day.minusDays(1);
        int y = day.getYear(), m = day.getMonthValue(), d = day.getDayOfMonth();
        // steps, calories (tenths of kcal) and metres of 08:00 and 09:00
        watch.stepDays.add(new int[]{y, m, d, 8, 0, 1200, 500, 900, 2300, 800, 1700});
        // 23:00 to 07:00: 480 minutes, 120 deep, 300 light, 40 REM, 20 awake
        watch.sleeps.add(new int[]{before.getYear(), before.getMonthValue(), before.getDayOfMonth(), 23, 0,
                y, m, d, 7, 0, 480, 3, 120, 2, 300, 12, 40, 1, 20});
        // from 10:00 every 5 minutes: 72, 78, 75
        watch.heartRates.add(new int[]{y, m, d, 10, 0, 5, 72, 5, 6, 5, -3});
        // a run (type 2) 18:00:00 to 18:30:00: 1800 s, 3200 m, 250 kcal
        watch.sports.add(new int[]{2, y, m, d, 18, 0, 0, y, m, d, 18, 30, 0, 1800, 3200, 250});
        main.presenter.pagerAdapter.overviewFragment.binding.refreshLayout.setStateRefreshing(true);
        run(Duration.ofSeconds(60));

        String dayStart = CommonUtil.dateToMillisDay(day.toString());
        String dayEnd = String.valueOf(Long.parseLong(dayStart) + 86_399_999L);
        HbHealthDailyActivity activity = query(() -> DeviceDbHelp.getInstance(CommonUtil.appContext)
                .getDailyActivityDao().findActivityByDateAndMac(dayStart, MAC));
        assertNotNull(activity);
        assertEquals(3500, activity.total_step_count);
        List<HbHealthSleep> nights = query(() -> DeviceDbHelp.getInstance(CommonUtil.appContext).getSleepDao()
                .getSleepsByDateRange(dayStart, dayEnd));
        assertEquals(1, nights.size());
        assertEquals(120, nights.get(0).deep_sleep_minutes);
        HbBloodOxygen lastRate = query(() -> DeviceDbHelp.getInstance(CommonUtil.appContext).getBloodOxygenDao()
                .findLatestInRange(dayStart, dayEnd, MAC));
        assertEquals(75, lastRate.heartRate);
        long runStart = day.atTime(18, 0).atZone(ZoneId.systemDefault()).toEpochSecond() * 1000L;
        HbHealthTraining run = query(() -> DeviceDbHelp.getInstance(CommonUtil.appContext).getTrainingDao()
                .getByDateAndMac(String.valueOf(runStart), MAC));
        assertNotNull(run);
        assertEquals(3200, run.distance);
        // what was synced is deleted from the watch
        assertTrue(watch.stepDays.isEmpty() && watch.sports.isEmpty());
    }

    /** Room is read off the main thread, as the app reads it; the inserts may still be running. */
    static <T> T query(Callable<T> read) throws Exception {
        T found = null;
        for (int i = 0; i < 100 && (found == null || found instanceof List && ((List<?>) found).isEmpty()); i++) {
            found = Executors.newSingleThreadExecutor().submit(read).get();
            Thread.sleep(50);
            shadowOf(Looper.getMainLooper()).idle();
        }
        return found;
    }
}
