package app.bind;

import com.brirenia.elsadex.settings.R;
import com.brirenia.elsadex.settings.devices.NewDialActivity;

import org.junit.Test;
import org.robolectric.annotation.Config;

import java.time.Duration;

import app.device.iw4.Iw4BandSession;
import app.permission.PermissionUtils;
import services.FindPhoneTest;
import start.AppStart;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.robolectric.Shadows.shadowOf;

/** The IW1 Lite's device tab hides the dial rows; its watch picture opens the band's dials. */
@Config(application = FindPhoneTest.LiteBandApplication.class)
public class LiteDialsJobTest extends Iw4BandSession {

    @Test
    public void theWatchPictureOpensTheLiteBandsDials() throws Exception {
        shadowOf(main.getApplication()).grantPermissions(PermissionUtils.storagePermissions);
        main.tabLayout.getTabAt(1).select();
        run(Duration.ofSeconds(1));
        assertFalse(main.findViewById(R.id.devices_info_item_dial_market).isShown());
        main.findViewById(R.id.layout_watch).performClick();
        assertEquals(NewDialActivity.class, AppStart.follow(null).getClass());
    }
}
