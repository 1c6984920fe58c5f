package devicesettings;

import com.brirenia.elsadex.MainActivity;
import com.brirenia.elsadex.settings.R;
import com.brirenia.elsadex.settings.devices.DeviceNotDisturbActivity;
import com.tencent.mmkv.MMKV;

import org.junit.Test;

import java.lang.reflect.Field;
import java.time.Duration;
import java.util.Map;

import app.device.iw4.Iw4BandSession;
import start.AppStart;

import static org.junit.Assert.assertTrue;

/** A watch setting made from the device tab shows again after the app starts anew. */
public class KeptAfterRestartTest extends Iw4BandSession {

    @Test
    public void theQuietWindowShowsAfterARestart() throws Exception {
        main.tabLayout.getTabAt(1).select();
        run(Duration.ofSeconds(1));
        main.findViewById(R.id.devices_info_item_not_disturb_item).performClick();
        ((DeviceNotDisturbActivity) AppStart.follow(null)).binding.switchTimed.switchView.performClick();
        run(Duration.ofSeconds(2));
        // a new process holds nothing in memory: the key-value store reads its files again
        Field held = MMKV.class.getDeclaredField("INSTANCES");
        held.setAccessible(true);
        ((Map<?, ?>) held.get(null)).clear();
        MainActivity again = (MainActivity) AppStart.launch();
        again.tabLayout.getTabAt(1).select();
        run(Duration.ofSeconds(1));
        again.findViewById(R.id.devices_info_item_not_disturb_item).performClick();
        DeviceNotDisturbActivity quiet = (DeviceNotDisturbActivity) AppStart.follow(null);
        assertTrue(quiet.binding.switchTimed.switchView.isSelected());
    }
}
