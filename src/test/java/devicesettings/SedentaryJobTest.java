package devicesettings;

import com.brirenia.elsadex.settings.R;
import com.brirenia.elsadex.settings.devices.SedentaryReminderSettingsActivity;

import org.junit.Test;

import java.time.Duration;

import app.device.iw4.Iw4BandSession;
import start.AppStart;

import static org.junit.Assert.assertEquals;

/** The sedentary reminder switched on from the device tab reaches the band with its hourly interval. */
public class SedentaryJobTest extends Iw4BandSession {

    @Test
    public void theSedentaryReminderReachesTheBand() throws Exception {
        main.tabLayout.getTabAt(1).select();
        run(Duration.ofSeconds(1));
        main.findViewById(R.id.devices_info_item_sedentary_alert).performClick();
        SedentaryReminderSettingsActivity sit = (SedentaryReminderSettingsActivity) AppStart.follow(null);
        sit.binding52.onOffSwitch.setChecked(!sit.binding52.onOffSwitch.isChecked());
        run(Duration.ofSeconds(2));
        byte[] kept = band.settings.get(8); // on, start h:m, end h:m, interval (2 bytes)
        assertEquals(sit.onOff ? 1 : 0, kept[0]);
        assertEquals(sit.longSitBean.startHour, kept[1]);
        assertEquals(60, kept[5] << 8 | kept[6]);
    }
}
