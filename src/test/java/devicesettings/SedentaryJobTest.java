package devicesettings;

import android.provider.Settings;

import com.brirenia.elsadex.settings.R;
import com.brirenia.elsadex.settings.devices.SedentaryReminderSettingsActivity;

import org.junit.Test;

import java.time.Duration;

import app.device.iw4.Iw4BandSession;
import start.AppStart;

import static org.junit.Assert.assertEquals;

/** The sedentary reminder switched on from the device tab reaches the band with its hourly interval. */
public class SedentaryJobTest extends Iw4BandSession {

    @Test
    public void theSedentaryReminderReachesTheBand() throws Exception {
        main.tabLayout.getTabAt(1).select();
        run(Duration.ofSeconds(1));
        main.findViewById(R.id.devices_info_item_sedentary_alert).performClick();
        SedentaryReminderSettingsActivity sit = (SedentaryReminderSettingsActivity) AppStart.follow(null);
        sit.sedentaryReminderBinding.onOffSwitch.setChecked(!sit.sedentaryReminderBinding.onOffSwitch.isChecked());
        run(Duration.ofSeconds(2));
        byte[] kept = band.settings.get(8); // on, start h:m, end h:m, interval (2 bytes)
        assertEquals(sit.onOff ? 1 : 0, kept[0]);
        assertEquals(sit.longSitBean.startHour, kept[1]);
        assertEquals(60, kept[5] << 8 | kept[6]);
    }

    @Test
    public void afternoonTimesPushedAsideKeepTheirHourInTwelveHourMode() throws Exception {
        Settings.System.putString(main.getContentResolver(), Settings.System.TIME_12_24, "12");
        main.tabLayout.getTabAt(1).select();
        run(Duration.ofSeconds(1));
        main.findViewById(R.id.devices_info_item_sedentary_alert).performClick();
        SedentaryReminderSettingsActivity sit = (SedentaryReminderSettingsActivity) AppStart.follow(null);
        // start 8:00 PM, the end's hour: the end moves on to 9:00 PM
        sit.sedentaryReminderBinding.beginRow.performClick();
        sit.startPicker.wheels[0].setCurrentItem(1);
        sit.startPicker.wheels[1].setCurrentItem(7);
        sit.startPicker.getContentView().findViewById(R.id.btnSubmit).performClick();
        // the end picker opens on 9:00 PM and is confirmed as it is
        sit.sedentaryReminderBinding.endRow.performClick();
        sit.endPicker.getContentView().findViewById(R.id.btnSubmit).performClick();
        assertEquals("9:00", sit.sedentaryReminderBinding.endValue.getText().toString());
        // end 8:00 PM, the start's hour: the start moves back to 7:00 PM; its picker opens there, confirmed as it is
        sit.sedentaryReminderBinding.endRow.performClick();
        sit.endPicker.wheels[1].setCurrentItem(7);
        sit.endPicker.getContentView().findViewById(R.id.btnSubmit).performClick();
        sit.sedentaryReminderBinding.beginRow.performClick();
        sit.startPicker.getContentView().findViewById(R.id.btnSubmit).performClick();
        assertEquals("7:00", sit.sedentaryReminderBinding.beginValue.getText().toString());
        // what is sent on: 7:00 PM to 8:00 PM
        assertEquals(19, sit.longSitBean.startHour);
        assertEquals(20, sit.longSitBean.endHour);
    }
}
