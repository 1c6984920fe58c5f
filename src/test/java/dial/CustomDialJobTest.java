package dial;

import com.brirenia.elsadex.settings.R;
import com.brirenia.elsadex.settings.devices.DeviceCustomDialActivity;
import com.hb.devices.bo.clockdial.ClockFaceItem;

import org.junit.Test;

import java.time.Duration;

import app.device.iw4.Iw4BandSession;
import start.AppStart;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

/** The custom dial row of the device tab: the face shown is submitted and the band shows it. */
public class CustomDialJobTest extends Iw4BandSession {

    @Test
    public void theChosenFaceIsSetOnTheBand() throws Exception {
        main.tabLayout.getTabAt(1).select();
        run(Duration.ofSeconds(1));
        main.findViewById(R.id.devices_info_item_custom_dial_item).performClick();
        run(Duration.ofSeconds(1));
        DeviceCustomDialActivity custom = (DeviceCustomDialActivity) AppStart.follow(null);
        ClockFaceItem face = custom.clockFaceController.getCurrentItem();
        custom.rightText.performClick();
        run(Duration.ofSeconds(3));
        assertTrue(custom.isFinishing());
        assertEquals(String.valueOf(face.subStyle), band.actions.get("APP_SET_DEVICE_WATCH_FACE").getString("watchFaceId"));
    }
}
