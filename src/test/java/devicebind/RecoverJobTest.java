package devicebind;

import com.brirenia.elsadex.settings.R;
import com.hb.devices.cache.DeviceCache;

import org.junit.Test;

import java.time.Duration;

import app.device.iw4.Iw4BandSession;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;

/** Restoring the band's factory settings from the device tab: the band forgets its user and the app the band. */
public class RecoverJobTest extends Iw4BandSession {

    @Test
    public void recoverFromTheDeviceTab() throws Exception {
        main.tabLayout.getTabAt(1).select();
        run(Duration.ofSeconds(1));
        main.findViewById(R.id.devices_info_item_recover_item).performClick();
        run(Duration.ofSeconds(1));
        BindSteps.click(main, R.string.submit);
        run(Duration.ofSeconds(3));
        assertEquals("", band.boundUser);
        assertFalse(DeviceCache.isBinded());
    }
}
