package devicebind;

import com.brirenia.elsadex.settings.R;
import com.hb.devices.cache.DeviceCache;

import androidx.test.platform.app.InstrumentationRegistry;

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

    @Test
    public void unbindAnsweredWhileTheAppIsInTheBackground() throws Exception {
        main.tabLayout.getTabAt(1).select();
        run(Duration.ofSeconds(1));
        main.findViewById(R.id.activity_devices_info_unbind_btn).performClick();
        run(Duration.ofSeconds(1));
        BindSteps.click(main, R.string.submit);
        // the user leaves the app before the band answers
        InstrumentationRegistry.getInstrumentation().callActivityOnPause(main);
        InstrumentationRegistry.getInstrumentation().callActivityOnStop(main);
        run(Duration.ofSeconds(3));
        assertFalse(DeviceCache.isBinded());
    }
}
