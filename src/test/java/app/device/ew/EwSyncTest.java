package app.device.ew;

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
import devicepeer.JsonWatchPeer;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertNull;
import static org.robolectric.Shadows.shadowOf;

/** Refreshing the overview syncs the watch's day into the database. */
public class EwSyncTest extends EwWatchSession {

    @Test
    public void refreshingTheOverviewSavesTheWatchsStepsSleepHeartRatesAndTrainings() throws Exception {
        LocalDate yesterday = LocalDate.now().minusDays(1);
        JsonWatchPeer.Day day = new JsonWatchPeer.Day(yesterday);
        day.hourlySteps[9] = 4000;
        day.hourlyDistance[9] = 2800;
        day.hourlyCalories[9] = 150;
        day.hourlySteps[18] = 2500;
        day.hourlyDistance[18] = 1700;
        day.hourlyCalories[18] = 90;
        watch.days.add(day);
        JsonWatchPeer.Night night = new JsonWatchPeer.Night();
        night.wakeDay = yesterday;
        night.endHour = 7;
        night.lightMinutes = 300;
        night.deepMinutes = 120;
        night.awakeMinutes = 20;
        watch.nights.add(night);
        JsonWatchPeer.Rates rates = new JsonWatchPeer.Rates();
        rates.date = yesterday;
        rates.silentHeart = 58;
        rates.samples.add(new int[]{9 * 60, 88});
        rates.samples.add(new int[]{9 * 60 + 1, 96});
        watch.rates.add(rates);
        JsonWatchPeer.Training run = new JsonWatchPeer.Training();
        run.start = yesterday.atTime(18, 0);
        run.type = 2;
        run.seconds = 1800;
        run.steps = 2500;
        run.distance = 1700;
        run.calories = 90;
        run.avgHeartRate = 130;
        run.maxHeartRate = 160;
        watch.trainings.add(run);
        // the user pulls the overview down and lets go
        main.presenter.pagerAdapter.overviewFragment.binding.refreshLayout.setStateRefreshing(true);
        run(Duration.ofSeconds(30));
        String dayStart = CommonUtil.dateToMillisDay(yesterday.toString());
        String dayEnd = String.valueOf(Long.parseLong(dayStart) + 86_399_999L);
        HbHealthDailyActivity activity = query(() -> db().getDailyActivityDao().findActivityByDateAndMac(dayStart, MAC));
        assertNotNull(activity);
        assertEquals(6500, activity.total_step_count);
        assertEquals(4500, activity.total_distance);
        List<HbHealthSleep> nights = query(() -> db().getSleepDao().getSleepsByDateRange(dayStart, dayEnd));
        assertEquals(1, nights.size());
        assertEquals(440, nights.get(0).total_sleep_minutes);
        assertEquals(120, nights.get(0).deep_sleep_minutes);
        // the watch gives the wake-up time and the phases; the start and the awake minutes follow
        assertEquals(20, nights.get(0).awake_sleep_minutes);
        long wake = yesterday.atTime(7, 0).atZone(ZoneId.systemDefault()).toInstant().toEpochMilli();
        assertEquals(String.valueOf(wake - 440 * 60_000L), nights.get(0).sleep_start_time);
        HbBloodOxygen lastRate = query(() -> db().getBloodOxygenDao().findLatestInRange(dayStart, dayEnd, MAC));
        if (keepsHeartRates()) {
            assertEquals(96, lastRate.heartRate);
        } else {
            assertNull(lastRate);
        }
        long runStart = run.start.atZone(ZoneId.systemDefault()).toInstant().toEpochMilli();
        HbHealthTraining training = query(() -> db().getTrainingDao().getByDateAndMac(String.valueOf(runStart), MAC));
        assertNotNull(training);
        assertEquals(1700, training.distance);
    }

    /** Whether the bound type's capabilities let the driver keep the synced heart rates. */
    protected boolean keepsHeartRates() {
        return true;
    }

    static DeviceDbHelp db() {
        return DeviceDbHelp.getInstance(CommonUtil.appContext);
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
