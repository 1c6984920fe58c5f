package devicesettings;

import android.view.View;

import com.brirenia.elsadex.settings.R;
import com.brirenia.elsadex.settings.devices.DeviceShortcutActivity;
import com.calrovia.plugin.ble.data.tracker.setting.ATWatchPage;
import com.hb.devices.cache.DeviceSetCache;

import org.junit.Test;

import java.time.Duration;

import app.device.enums.QuickMode;
import app.device.iw1.Iw1TrackerSession;
import start.AppStart;

import static org.junit.Assert.assertArrayEquals;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

/** The watch's shortcut picked on the device tab (a device with quick modes) reaches the tracker. */
public class ShortcutJobTest extends Iw1TrackerSession {

    @Test
    public void theExerciseShortcutReachesTheTracker() throws Exception {
        main.tabLayout.getTabAt(1).select();
        run(Duration.ofSeconds(1));
        View row = main.findViewById(R.id.devices_info_item_shortcut_item);
        assertTrue(row.isShown());
        row.performClick();
        DeviceShortcutActivity shortcuts = (DeviceShortcutActivity) AppStart.follow(null);
        // the first row is the shortcut set now (today's overview), the next one exercise
        shortcuts.shortcutBinding.recyclerView.findViewHolderForAdapterPosition(1).itemView
                .findViewById(R.id.custom_choose_item).performClick();
        run(Duration.ofSeconds(2));
        // one configuration item: type 9 (hotkey page), one byte, the page
        assertArrayEquals(new byte[]{0x69, 1, 9, 1, (byte) ATWatchPage.Exercise.getCommand()}, tracker.settings.get(0x69));
        assertEquals(QuickMode.Exercise, DeviceSetCache.getQuickMode().modeType);
    }
}
