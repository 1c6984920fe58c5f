package devicesettings;

import com.brirenia.control.customview.pickerview.view.WheelView;
import com.brirenia.elsadex.settings.R;
import com.brirenia.elsadex.settings.devices.DeviceNightActivity;

import org.junit.Test;

import java.time.Duration;

import app.device.iw4.Iw4BandSession;
import start.AppStart;

import static org.junit.Assert.assertEquals;

/** The timed night mode switched on from the device tab, its start picked (10:30 PM), reaches the band. */
public class NightModeJobTest extends Iw4BandSession {

    @Test
    public void aTimedNightModeReachesTheBand() throws Exception {
        DeviceNightActivity night = switchOnWithAfternoonStart(9);
        byte[] kept = band.settings.get(11);
        assertEquals(1, kept[0]);
        assertEquals(22, kept[1]);
        assertEquals(30, kept[2]);
        assertEquals(night.dayNight.endHour, kept[3]);
    }

    @Test
    public void aNoonStartKeepsNoonWhenThePickerIsOpenedAgain() throws Exception {
        DeviceNightActivity night = switchOnWithAfternoonStart(11);
        // 12:30 PM is picked; opened again and confirmed unchanged, it stays 12:30 PM
        night.nightBinding.startItem.performClick();
        night.findViewById(R.id.btnSubmit).performClick();
        run(Duration.ofSeconds(2));
        assertEquals(12, night.dayNight.startHour);
        assertEquals(30, night.dayNight.startMin);
    }

    /** Opens night mode from the device tab, switches it on and picks the start at the hour row's item, :30 PM. */
    private DeviceNightActivity switchOnWithAfternoonStart(int hourItem) throws Exception {
        main.tabLayout.getTabAt(1).select();
        run(Duration.ofSeconds(1));
        main.findViewById(R.id.devices_info_item_night_item).performClick();
        DeviceNightActivity night = (DeviceNightActivity) AppStart.follow(null);
        night.nightBinding.nightAutoItem.switchView.performClick();
        night.nightBinding.startItem.performClick();
        // the picker's wheels: morning/afternoon, hour 01-12, minute in steps of 5
        ((WheelView) night.findViewById(R.id.options1)).setCurrentItem(1);
        ((WheelView) night.findViewById(R.id.options2)).setCurrentItem(hourItem);
        ((WheelView) night.findViewById(R.id.options3)).setCurrentItem(6);
        night.findViewById(R.id.btnSubmit).performClick();
        run(Duration.ofSeconds(2));
        return night;
    }
}
