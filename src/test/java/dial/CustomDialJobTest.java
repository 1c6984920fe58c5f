package dial;

import android.graphics.drawable.Drawable;
import android.view.View;

import com.brirenia.elsadex.settings.R;
import com.brirenia.elsadex.settings.devices.DeviceCustomDialActivity;
import com.hb.devices.bo.clockdial.ClockFaceItem;
import com.hb.devices.cache.DeviceSetCache;

import org.junit.Test;

import java.time.Duration;

import app.device.iw4.Iw4BandSession;
import start.AppStart;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotSame;
import static org.junit.Assert.assertTrue;

/**
 * The custom dial row of the device tab: a colour and a font are chosen, the face shown is submitted;
 * the band shows it and the app keeps the dial with its colour and font. The chosen colour shows
 * selected, and the swatches stay hidden on a face that is not a colour face.
 */
public class CustomDialJobTest extends Iw4BandSession {

    @Test
    public void theChosenFaceIsSetOnTheBand() throws Exception {
        main.tabLayout.getTabAt(1).select();
        run(Duration.ofSeconds(1));
        main.findViewById(R.id.devices_info_item_custom_dial_item).performClick();
        run(Duration.ofSeconds(1));
        DeviceCustomDialActivity custom = (DeviceCustomDialActivity) AppStart.follow(null);
        ClockFaceItem face = custom.clockFaceController.getCurrentItem();
        View yellow = custom.findViewById(R.id.img_3);
        Drawable unselected = yellow.getBackground().getCurrent();
        yellow.performClick();
        assertNotSame(unselected, yellow.getBackground().getCurrent());
        assertFalse(yellow.isShown());
        custom.findViewById(R.id.img_text_2).performClick();
        custom.rightText.performClick();
        run(Duration.ofSeconds(3));
        assertTrue(custom.isFinishing());
        assertEquals(String.valueOf(face.subStyle), band.actions.get("APP_SET_DEVICE_WATCH_FACE").getString("watchFaceId"));
        assertEquals(2, DeviceSetCache.getClockDial().colorIndex);
        assertEquals(1, DeviceSetCache.getClockDial().textIndex);
    }
}
