package app.device.ew;

import android.view.View;
import android.widget.TextView;

import com.brirenia.elsadex.settings.R;
import com.brirenia.elsadex.settings.devices.DeviceAlarmActivity;
import com.brirenia.elsadex.settings.devices.DeviceAlarmAddActivity;
import com.google.gson.JsonElement;

import org.junit.Test;
import org.robolectric.annotation.Config;

import java.time.Duration;
import java.util.ArrayList;
import java.util.List;

import devicesettings.AlarmSteps;
import start.AppStart;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

/** On an EW4 watch, an alarm added, edited and deleted on the device tab's alarm page: the watch and the list follow. */
@Config(application = Ew4SyncTest.Ew4Application.class)
public class Ew4AlarmJobTest extends EwWatchSession {

    @Test
    public void anAlarmAddedEditedAndDeletedOnTheAlarmPageReachesTheWatchAndTheList() throws Exception {
        main.tabLayout.getTabAt(1).select();
        run(Duration.ofSeconds(1));
        AlarmSteps.openAlarms(main).titleLayout.rightTextView.performClick();
        DeviceAlarmAddActivity add = (DeviceAlarmAddActivity) AppStart.follow(null);
        add.ui.wheelCenter.setCurrentItem(20);
        add.titleLayout.rightTextView.performClick();
        run(Duration.ofSeconds(2));
        assertEquals(List.of(20), minutesOnWatch());
        View row = AlarmSteps.row(AlarmSteps.openAlarms(main), 0);
        assertTrue(time(row), time(row).contains(":20"));

        row.findViewById(R.id.layout_content).performClick();
        DeviceAlarmAddActivity edit = (DeviceAlarmAddActivity) AppStart.follow(null);
        edit.ui.wheelCenter.setCurrentItem(35);
        edit.titleLayout.rightTextView.performClick();
        run(Duration.ofSeconds(2));
        assertEquals(List.of(35), minutesOnWatch());
        DeviceAlarmActivity alarms = AlarmSteps.openAlarms(main);
        assertTrue(time(AlarmSteps.row(alarms, 0)), time(AlarmSteps.row(alarms, 0)).contains(":35"));

        AlarmSteps.row(alarms, 0).findViewById(R.id.item_activity_devices_alarm_delete).performClick();
        run(Duration.ofSeconds(2));
        assertEquals(List.of(), minutesOnWatch());
        assertEquals(View.VISIBLE, alarms.emptyView.getVisibility());
        assertEquals(0, alarms.recyclerView.getAdapter().getItemCount());
    }

    private static String time(View row) {
        return ((TextView) row.findViewById(R.id.item_activity_devices_alarm_time_tv)).getText().toString();
    }

    /** The minutes of the alarms the watch was last sent. */
    private List<Integer> minutesOnWatch() {
        List<Integer> minutes = new ArrayList<>();
        for (JsonElement alarm : watch.settings.get("setAlarm").getAsJsonArray()) {
            minutes.add(alarm.getAsJsonObject().get("alarmMinute").getAsInt());
        }
        return minutes;
    }
}
