package devicesettings;

import android.app.Activity;
import android.widget.TextView;

import com.brirenia.control.customview.pickerview.view.WheelView;
import com.brirenia.elsadex.settings.R;
import com.brirenia.elsadex.settings.devices.DeviceNotDisturbActivity;
import com.hb.devices.cache.DeviceSetCache;

import org.junit.Test;

import java.time.Duration;
import java.util.Collections;

import app.device.iw4.Iw4BandSession;
import start.AppStart;

import org.robolectric.shadows.ShadowDialog;

import static org.junit.Assert.assertArrayEquals;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

/**
 * The timed do-not-disturb window switched on from the device tab, its end picked (6:15 AM), reaches
 * the band and the app's cache.
 */
public class DoNotDisturbJobTest extends Iw4BandSession {

    @Test
    public void aTimedQuietWindowReachesTheBand() throws Exception {
        main.tabLayout.getTabAt(1).select();
        run(Duration.ofSeconds(1));
        main.findViewById(R.id.devices_info_item_not_disturb_item).performClick();
        DeviceNotDisturbActivity quiet = (DeviceNotDisturbActivity) AppStart.follow(null);
        quiet.binding.switchTimed.switchView.performClick();
        quiet.binding.itemEndTime.performClick();
        // the picker's wheels: morning/afternoon, hour 01-12, minute in steps of 5
        ((WheelView) quiet.findViewById(R.id.options1)).setCurrentItem(0);
        ((WheelView) quiet.findViewById(R.id.options2)).setCurrentItem(5);
        ((WheelView) quiet.findViewById(R.id.options3)).setCurrentItem(3);
        // the button that keeps the pick reads "submit"
        assertEquals(quiet.getString(R.string.submit), ((TextView) quiet.findViewById(R.id.btnSubmit)).getText().toString());
        quiet.findViewById(R.id.btnSubmit).performClick();
        run(Duration.ofSeconds(2));
        // an unset window (0:00 to 0:00) becomes 23:00 to 7:00, and its end is then moved to 6:15
        assertArrayEquals(new byte[]{1, 23, 0, 6, 15}, band.settings.get(13));
        assertTrue(DeviceSetCache.getNotDisturb().isTimeAuto);
    }

    @Test
    public void aDrinkWaterEndPickedInTheAfternoonLeavesTheStartInTheMorning() throws Exception {
        Activity drink = AppStart.open("com.brirenia.elsadex.settings.devices.DrinkWaterActivity", Collections.emptyList());
        drink.findViewById(R.id.rl_sedentary_reminder_end).performClick();
        // the end's picker (a dialog): morning/afternoon, hour 1-12
        ((WheelView) ShadowDialog.getLatestDialog().findViewById(R.id.options1)).setCurrentItem(1);
        ShadowDialog.getLatestDialog().findViewById(R.id.btnSubmit).performClick();
        run(Duration.ofSeconds(1));
        assertEquals(drink.getString(R.string.morning), ((TextView) drink.findViewById(R.id.tv_sedentary_settings_begin_noon)).getText().toString());
        assertEquals(drink.getString(R.string.afternoon), ((TextView) drink.findViewById(R.id.tv_sedentary_settings_end_noon)).getText().toString());
    }
}
