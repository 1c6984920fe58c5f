package devicebind;

import com.brirenia.elsadex.settings.R;
import com.hb.devices.cache.DeviceCache;

import org.junit.Test;

import java.time.Duration;

import app.device.iw4.Iw4BandSession;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;

/** Unbinding the bound band from the device tab: the band forgets the user, the app the band. */
public class UnbindJobTest extends Iw4BandSession {

    @Test
    public void unbindFromTheDeviceTab() throws Exception {
        main.tabLayout.getTabAt(1).select();
        run(Duration.ofSeconds(1));
        main.findViewById(R.id.activity_devices_info_unbind_btn).performClick();
        run(Duration.ofSeconds(1));
        BindSteps.click(main, R.string.submit);
        run(Duration.ofSeconds(3));
        assertEquals("", band.boundUser);
        assertFalse(DeviceCache.isBinded());
    }
}
