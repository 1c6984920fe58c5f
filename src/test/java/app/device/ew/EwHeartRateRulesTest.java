package app.device.ew;

import org.junit.Test;

import java.time.Duration;
import java.time.LocalDate;
import java.util.List;

import app.bluetooth.prompt.CommonUtil;
import devicepeer.JsonWatchPeer;

import static org.junit.Assert.assertEquals;

/** The driver keeps only plausible heart rates of a sync. */
public class EwHeartRateRulesTest extends EwWatchSession {

    @Test
    public void heartRatesOutsideFortyToTwoHundredTwentyAreNotSaved() throws Exception {
        LocalDate yesterday = LocalDate.now().minusDays(1);
        JsonWatchPeer.Day day = new JsonWatchPeer.Day(yesterday);
        day.hourlySteps[9] = 800;
        watch.days.add(day);
        JsonWatchPeer.Rates rates = new JsonWatchPeer.Rates();
        rates.date = yesterday;
        rates.samples.add(new int[]{9 * 60, 35});
        rates.samples.add(new int[]{9 * 60 + 1, 120});
        rates.samples.add(new int[]{9 * 60 + 2, 230});
        watch.rates.add(rates);
        main.presenter.pagerAdapter.overviewFragment.binding.refreshLayout.setStateRefreshing(true);
        run(Duration.ofSeconds(30));
        String dayStart = CommonUtil.dateToMillisDay(yesterday.toString());
        String dayEnd = String.valueOf(Long.parseLong(dayStart) + 86_399_999L);
        // every heart rate the app keeps for the watch, whatever its value
        List<Integer> saved = EwSyncTest.query(() -> {
            List<Integer> values = new java.util.ArrayList<>();
            try (android.database.Cursor rows = EwSyncTest.db().query(new androidx.sqlite.db.SimpleSQLiteQuery(
                    "select heartRate from HbBloodOxygen where d_mac = ? and date >= ? and date <= ?", new Object[]{MAC, dayStart, dayEnd}))) {
                while (rows.moveToNext()) {
                    values.add(rows.getInt(0));
                }
            }
            return values;
        });
        assertEquals(java.util.Collections.singletonList(120), saved);
    }
}
