package devicesettings;

import com.brirenia.elsadex.settings.R;
import com.brirenia.elsadex.settings.devices.DeviceVibrateActivity;
import com.hb.devices.cache.DeviceSetCache;

import org.junit.Test;

import java.time.Duration;

import app.device.enums.SignalLevel;
import app.device.iw1.Iw1TrackerSession;
import start.AppStart;

import static org.junit.Assert.assertArrayEquals;
import static org.junit.Assert.assertEquals;

/**
 * A vibration level picked on the device tab reaches the tracker (IW1: the ZH bands of IW4, TW2
 * and IW1 Lite have no vibration level, their drivers send nothing for it).
 */
public class VibrationJobTest extends Iw1TrackerSession {

    @Test
    public void theLowVibrationReachesTheTracker() throws Exception {
        main.tabLayout.getTabAt(1).select();
        run(Duration.ofSeconds(1));
        main.findViewById(R.id.devices_info_item_vibrate_item).performClick();
        DeviceVibrateActivity vibrate = (DeviceVibrateActivity) AppStart.follow(null);
        vibrate.listBinding.listView.performItemClick(null, 2, 2);
        run(Duration.ofSeconds(2));
        // one configuration item: type 5 (vibration), one byte, the level's command
        assertArrayEquals(new byte[]{0x69, 1, 5, 1, 1}, tracker.settings.get(0x69));
        assertEquals(SignalLevel.LOW, DeviceSetCache.getVibrationLevel());
    }
}
