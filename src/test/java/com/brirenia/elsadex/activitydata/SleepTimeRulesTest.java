package com.brirenia.elsadex.activitydata;

import com.brirenia.elsadex.activitydata.activity.SetSleepTimeActivity;
import com.brirenia.fitdock.R;
import com.hb.devices.bo.SleepMonitorSection;
import com.hb.devices.cache.DeviceSetCache;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.annotation.Config;

import java.util.List;

import start.AppStart;
import start.LoggedInApplication;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

/** The 12-hour wheels of the sleep time screen around midnight. */
@RunWith(RobolectricTestRunner.class)
@Config(application = LoggedInApplication.class)
public class SleepTimeRulesTest {

    @Test
    public void twelveInTheMorningIsMidnightAndShowsAsTwelveAgain() throws Exception {
        AppStart.launch();
        SetSleepTimeActivity times = (SetSleepTimeActivity) AppStart.open(SetSleepTimeActivity.class.getName(), List.of());
        times.setSleepTimeBinding.bedRow.performClick();
        times.startPicker.wheels[0].setCurrentItem(0);
        times.startPicker.wheels[1].setCurrentItem(11);
        times.startPicker.wheels[2].setCurrentItem(3);
        times.startPicker.getContentView().findViewById(R.id.btnSubmit).performClick();
        SleepMonitorSection kept = DeviceSetCache.getSleepMonitor();
        assertEquals(0, kept.startHour);
        assertEquals(15, kept.startMin);

        SetSleepTimeActivity again = (SetSleepTimeActivity) AppStart.open(SetSleepTimeActivity.class.getName(), List.of());
        String morning = again.getString(R.string.morning);
        assertTrue(AppStart.visibleTexts(again).toString(), AppStart.visibleTexts(again).contains("12:15" + morning));
        assertEquals(List.of(0, 11, 3), again.startPickerPosition);
    }
}
