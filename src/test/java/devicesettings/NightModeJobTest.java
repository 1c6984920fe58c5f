package devicesettings;

import com.brirenia.elsadex.settings.R;
import com.brirenia.elsadex.settings.devices.DeviceNightActivity;

import org.junit.Test;

import java.time.Duration;

import app.device.iw4.Iw4BandSession;
import start.AppStart;

import static org.junit.Assert.assertEquals;

/** The timed night mode switched on from the device tab reaches the band. */
public class NightModeJobTest extends Iw4BandSession {

    @Test
    public void aTimedNightModeReachesTheBand() throws Exception {
        main.tabLayout.getTabAt(1).select();
        run(Duration.ofSeconds(1));
        main.findViewById(R.id.devices_info_item_night_item).performClick();
        DeviceNightActivity night = (DeviceNightActivity) AppStart.follow(null);
        night.nightBinding.nightAutoItem.switchView.performClick();
        run(Duration.ofSeconds(2));
        byte[] kept = band.settings.get(11);
        assertEquals(1, kept[0]);
        assertEquals(night.dayNight.startHour, kept[1]);
        assertEquals(night.dayNight.endHour, kept[3]);
    }
}
