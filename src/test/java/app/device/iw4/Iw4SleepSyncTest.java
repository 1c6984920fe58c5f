package app.device.iw4;

import com.hb.devices.db.DeviceDbHelp;
import com.hb.devices.po.activity.HbHealthSleep;
import com.hb.devices.po.activity.HbHealthSleepItem;

import org.junit.Test;

import java.time.Duration;
import java.time.LocalDate;
import java.time.ZoneId;
import java.util.ArrayList;
import java.util.List;
import java.util.concurrent.Executors;

import app.bluetooth.prompt.CommonUtil;
import app.dao.SleepItemDaoImpl;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

/** A night the band measured is synced into the database. */
public class Iw4SleepSyncTest extends Iw4BandSession {

    @Test
    public void aNightOnTheBandIsStoredWithItsStages() throws Exception {
        LocalDate woke = LocalDate.now().minusDays(1);
        band.sleep(woke.minusDays(1), 60, 110, 10, 2, 0, 2, 3, 0, 3, 4, 50, 4); // a short night: 3 hours or less
        // asleep at 23:00 (light), deep at 1:00, light at 3:30, awake at 6:30
        band.sleep(woke, 150, 300, 30, 23, 0, 2, 1, 0, 3, 3, 30, 2, 6, 30, 4);
        // light at 23:00, deep at 0:30, light at 2:50, awake at 6:20; the band's minutes (430) end the night at 6:10
        band.sleep(woke.minusDays(3), 140, 290, 0, 23, 0, 2, 0, 30, 3, 2, 50, 2, 6, 20, 4);
        syncFromOverview();
        run(Duration.ofSeconds(80));
        String day = CommonUtil.dateToMillisDay(woke.toString());
        HbHealthSleep night = stored(() -> DeviceDbHelp.getInstance(CommonUtil.appContext).getSleepDao()
                .getSleepsByDateRange(day, String.valueOf(Long.parseLong(day) + 86399999L))).get(0);
        assertEquals(150, night.deep_sleep_minutes);
        assertEquals(480, night.total_sleep_minutes); // an IW4 counts the awake minutes in
        assertEquals(1, night.deep_sleep_count);
        assertEquals(2, night.light_sleep_count);
        assertEquals(0, night.awake_count); // waking up at the end is no awake spell
        String dayBefore = CommonUtil.dateToMillisDay(woke.minusDays(1).toString());
        assertTrue(Executors.newSingleThreadExecutor().submit(() -> DeviceDbHelp.getInstance(CommonUtil.appContext).getSleepDao()
                .getSleepsByDateRange(dayBefore, String.valueOf(Long.parseLong(dayBefore) + 86399999L))).get().isEmpty());
        // the night began the evening before the day of waking
        assertEquals(woke.minusDays(1).atTime(23, 0).atZone(ZoneId.systemDefault()).toInstant().toEpochMilli(),
                Long.parseLong(night.sleep_start_time));
        String earlier = CommonUtil.dateToMillisDay(woke.minusDays(3).toString());
        HbHealthSleep thirdNight = stored(() -> DeviceDbHelp.getInstance(CommonUtil.appContext).getSleepDao()
                .getSleepsByDateRange(earlier, String.valueOf(Long.parseLong(earlier) + 86399999L))).get(0);
        List<Integer> lengths = new ArrayList<>();
        for (HbHealthSleepItem stage : stored(() -> ((SleepItemDaoImpl) DeviceDbHelp.getInstance(CommonUtil.appContext).getSleepItemDao())
                .getItemsByDateAndMac(thirdNight.sleep_start_time, thirdNight.sleep_ended_time, thirdNight.d_mac))) {
            lengths.add(stage.offsetMinute);
        }
        assertEquals(List.of(90, 140, 210), lengths); // the last light stage lasts until the wake-up at 6:20
    }
}
