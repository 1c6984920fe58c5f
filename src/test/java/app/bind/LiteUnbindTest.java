package app.bind;

import android.os.Looper;

import com.brirenia.elsadex.settings.R;
import com.hb.devices.cache.DeviceCache;

import org.junit.Test;
import org.robolectric.annotation.Config;
import org.robolectric.shadows.ShadowToast;

import java.time.Duration;

import app.device.iw4.Iw4BandSession;
import devicebind.BindSteps;
import services.FindPhoneTest;
import sync.base.DeviceSyncManager;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

/** A connected IW1 Lite band is not unbound while it syncs; once the sync is over it is, and reset. */
@Config(application = FindPhoneTest.LiteBandApplication.class)
public class LiteUnbindTest extends Iw4BandSession {

    @Test
    public void theConnectedBandIsUnboundOnceItsSyncIsOver() throws Exception {
        main.tabLayout.getTabAt(1).select();
        run(Duration.ofSeconds(1));
        syncFromOverview();
        while (!DeviceSyncManager.syncing) {
            shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(50));
            Thread.sleep(20);
        }
        main.findViewById(R.id.activity_devices_info_unbind_btn).performClick();
        assertEquals(main.getString(R.string.device_sync_load_data), ShadowToast.getTextOfLatestToast());
        while (DeviceSyncManager.syncing) {
            shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(50));
            Thread.sleep(20);
        }
        assertTrue(DeviceCache.isBinded());
        main.findViewById(R.id.activity_devices_info_unbind_btn).performClick();
        run(Duration.ofSeconds(1));
        BindSteps.withText(main.getWindow().getDecorView(), main.getString(R.string.submit)).performClick();
        run(Duration.ofSeconds(3));
        assertTrue(commands().contains(6)); // the band's factory reset
        assertEquals("", band.boundUser);
        assertFalse(DeviceCache.isBinded());
    }
}
