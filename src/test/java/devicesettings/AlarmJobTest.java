package devicesettings;

import android.app.Activity;

import com.brirenia.elsadex.settings.R;
import com.brirenia.elsadex.settings.devices.DeviceAlarmActivity;
import com.brirenia.elsadex.settings.devices.DeviceAlarmAddActivity;
import com.hb.devices.cache.DeviceSetCache;

import org.junit.Test;

import java.nio.charset.StandardCharsets;
import java.time.Duration;

import app.device.iw4.Iw4BandSession;
import start.AppStart;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

/** An alarm added from the device tab is written through the band's driver and kept by the app. */
public class AlarmJobTest extends Iw4BandSession {

    @Test
    public void anAlarmAddedFromTheDeviceTabReachesTheBand() throws Exception {
        main.tabLayout.getTabAt(1).select();
        run(Duration.ofSeconds(1));
        main.findViewById(R.id.devices_info_item_alarm_item).performClick();
        Activity alarms = AppStart.follow(null);
        ((DeviceAlarmActivity) alarms).titleLayout.rightTextView.performClick();
        DeviceAlarmAddActivity add = (DeviceAlarmAddActivity) AppStart.follow(null);
        add.titleLayout.rightTextView.performClick();
        run(Duration.ofSeconds(2));
        byte[] kept = band.settings.get(9);
        assertEquals(1, kept[0]);
        assertTrue(new String(kept, StandardCharsets.UTF_8).endsWith(add.getString(R.string.device_shortcut_clock)));
        assertEquals(1, DeviceSetCache.getAlarm().size());
    }
}
