package app.device.iw1;

import android.os.Looper;

import com.brirenia.elsadex.rentafen.activity.RentaFenActivity;
import com.brirenia.elsadex.rentafen.activity.TrainingDetailActivity;
import com.hb.devices.db.DeviceDbHelp;
import com.hb.devices.po.activity.HbHealthDailyActivity;
import com.hb.devices.po.activity.HbHealthSleep;
import com.hb.devices.po.training.HbHealthTraining;
import com.hb.devices.po.activity.HbBloodOxygen;

import org.junit.Test;

import java.time.Duration;
import java.time.LocalDate;
import java.time.ZoneId;
import java.util.List;
import java.util.concurrent.Callable;
import java.util.concurrent.Executors;

import app.bluetooth.prompt.CommonUtil;
import app.core.feature.rentafen.adapter.TrainingRecordAdapter;
import start.AppStart;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

/** Refreshing the overview asks the tracker for its data and saves it into the database. */
public class Iw1SyncTest extends Iw1TrackerSession {

    @Test
    public void refreshingTheOverviewSavesTheTrackersStepsSleepHeartRatesAndExercises() throws Exception {
        LocalDate yesterday = LocalDate.now().minusDays(1);
        long dayStart = yesterday.atStartOfDay(ZoneId.systemDefault()).toEpochSecond();
        tracker.daySteps.add(new long[]{dayStart, 6543, 2100, 4800, 61});
        tracker.hourSteps.add(new long[]{dayStart + 9 * 3600, 1200, 400, 900, 0});
        tracker.heartRates.add(new int[]{(int) dayStart + 10 * 3600, 60, 72, 80, 95});
        // a run: category 2, 30 minutes, 4000 steps, 3200 m, 250.0 kcal, heart rate 130 / 160, 10 to 30 % in the zones
        tracker.exercises.add(new long[]{2, dayStart + 18 * 3600, dayStart + 18 * 3600 + 1800, 4000, 3200, 2500, 130, 160, 10, 20, 30, 25, 15});
        tracker.sleeps.add(new long[]{dayStart - 2 * 3600, dayStart + 6 * 3600, 120, 300, 40, 20});
        // the user pulls the overview down and lets go
        main.presenter.pagerAdapter.overviewFragment.binding.refreshLayout.setStateRefreshing(true);
        run(Duration.ofSeconds(80));
        assertTrue(tracker.commands().toString(), tracker.settings.containsKey(0x6B));
        String day = CommonUtil.dateToMillisDay(yesterday.toString());
        HbHealthDailyActivity activity = query(() -> DeviceDbHelp.getInstance(CommonUtil.appContext)
                .getDailyActivityDao().findActivityByDateAndMac(day, MAC));
        assertNotNull(activity);
        assertEquals(6543, activity.total_step_count);
        String dayEnd = String.valueOf(Long.parseLong(day) + 86_399_999L);
        List<HbHealthSleep> nights = query(() -> DeviceDbHelp.getInstance(CommonUtil.appContext).getSleepDao()
                .getSleepsByDateRange(day, dayEnd));
        assertEquals(1, nights.size());
        assertEquals(480, nights.get(0).total_sleep_minutes);
        HbBloodOxygen lastRate = query(() -> DeviceDbHelp.getInstance(CommonUtil.appContext).getBloodOxygenDao()
                .findLatestInRange(day, dayEnd, MAC));
        assertEquals(95, lastRate.heartRate);
        HbHealthTraining run = query(() -> DeviceDbHelp.getInstance(CommonUtil.appContext).getTrainingDao()
                .getByDateAndMac(String.valueOf((dayStart + 18 * 3600) * 1000L), MAC));
        assertNotNull(run);
        assertEquals(3200, run.distance);
        assertEquals("10.0,20.0,30.0,25.0,15.0", run.heartRateZone); // percent, as the other families store it
        // the run's detail, opened from the training list, shows them so
        RentaFenActivity list = (RentaFenActivity) AppStart.open("/rentafen/RentaFenActivity", List.of());
        run(Duration.ofSeconds(5));
        ((TrainingRecordAdapter.RecordViewHolder) list.trainingFragment.trainingRecycler.findViewHolderForAdapterPosition(1)).contentLayout.performClick();
        TrainingDetailActivity detail = (TrainingDetailActivity) AppStart.follow(list);
        run(Duration.ofSeconds(5));
        assertEquals(List.of("10.0%", "30.0%", "15.0%"), List.of(detail.trainingDetailBinding.warmPercent.getText().toString(),
                detail.trainingDetailBinding.oxygenPercent.getText().toString(), detail.trainingDetailBinding.limitPercent.getText().toString()));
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
