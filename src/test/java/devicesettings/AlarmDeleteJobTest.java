package devicesettings;

import com.brirenia.elsadex.settings.R;
import com.hb.devices.cache.DeviceSetCache;

import org.junit.Test;

import java.time.Duration;

import app.device.iw4.Iw4BandSession;

import static org.junit.Assert.assertArrayEquals;
import static org.junit.Assert.assertEquals;

/** An alarm deleted from the device tab's alarm list leaves the band and the app's cache. */
public class AlarmDeleteJobTest extends Iw4BandSession {

    @Test
    public void aDeletedAlarmLeavesTheBand() throws Exception {
        main.tabLayout.getTabAt(1).select();
        run(Duration.ofSeconds(1));
        AlarmSteps.addAlarm(main);
        run(Duration.ofSeconds(2));
        AlarmSteps.row(AlarmSteps.openAlarms(main), 0).findViewById(R.id.item_activity_devices_alarm_delete).performClick();
        run(Duration.ofSeconds(2));
        assertArrayEquals(new byte[]{0}, band.settings.get(9)); // no alarms
        assertEquals(0, DeviceSetCache.getAlarm().size());
    }
}
