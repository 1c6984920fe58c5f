package devicesettings;

import com.brirenia.elsadex.settings.R;
import com.brirenia.elsadex.settings.devices.DeviceLightActivity;
import com.hb.devices.cache.DeviceSetCache;

import org.junit.Test;

import java.time.Duration;

import app.device.iw4.Iw4BandSession;
import start.AppStart;

import static org.junit.Assert.assertArrayEquals;
import static org.junit.Assert.assertEquals;

/** A brightness picked on the device tab's screen goes to the band as its level of five. */
public class BrightnessJobTest extends Iw4BandSession {

    @Test
    public void theBrightestChoiceReachesTheBand() throws Exception {
        main.tabLayout.getTabAt(1).select();
        run(Duration.ofSeconds(1));
        main.findViewById(R.id.devices_info_item_light_item).performClick();
        DeviceLightActivity light = (DeviceLightActivity) AppStart.follow(null);
        int last = light.limits.size() - 1;
        light.lightBinding.listView.performItemClick(null, last, last);
        run(Duration.ofSeconds(2));
        assertArrayEquals(new byte[]{5}, band.settings.get(10)); // 100% of 0..5
        assertEquals(100, DeviceSetCache.getBrightness().dayBright);
    }
}
