package devicesettings;

import android.content.Intent;
import android.view.View;
import android.widget.ListView;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import com.brirenia.control.customview.DeviceDialogUtils;
import com.brirenia.elsadex.settings.R;
import com.brirenia.elsadex.settings.account.activity.EditTextActivity;
import com.brirenia.elsadex.settings.devices.DeviceReminderActivity;
import com.brirenia.elsadex.settings.devices.DeviceReminderAddActivity;
import com.calrovia.plugin.ble.data.tracker.setting.ATEventClockItem;
import com.calrovia.plugin.ble.data.tracker.setting.ATEventClockState;
import com.calrovia.plugin.ble.data.tracker.setting.ATWeekDay;

import org.junit.Test;
import org.robolectric.Robolectric;

import java.time.Duration;
import java.util.Arrays;
import java.util.List;

import app.device.iw1.Iw1TrackerSession;
import start.AppStart;

import static org.junit.Assert.assertEquals;
import static org.robolectric.Shadows.shadowOf;

/**
 * A reminder added on the tracker's reminder list, its title, days and time set through its rows,
 * reaches the tracker and shows in the list; its switch turns it off there and its delete removes it.
 */
public class ReminderAddJobTest extends Iw1TrackerSession {

    @Test
    public void aReminderSetThroughItsRowsReachesTheTrackerAndTheList() throws Exception {
        DeviceReminderActivity reminders = (DeviceReminderActivity) AppStart.open(DeviceReminderActivity.class.getName(), List.of());
        reminders.titleLayout.rightTextView.performClick();
        DeviceReminderAddActivity add = (DeviceReminderAddActivity) AppStart.follow(null);
        // the title row opens the text editor, which answers "Pills"
        assertEquals(View.VISIBLE, add.findViewById(R.id.activity_devices_custom_title).getVisibility());
        add.findViewById(R.id.activity_devices_custom_title).performClick();
        Intent edit = shadowOf(add).getNextStartedActivity();
        EditTextActivity editor = Robolectric.buildActivity(EditTextActivity.class, edit).setup().get();
        editor.editView.setEditText("Pills");
        editor.titleLayout.rightTextView.performClick();
        shadowOf(add).receiveResult(edit, shadowOf(editor).getResultCode(), shadowOf(editor).getResultIntent());
        // the repeat row offers every day ticked, from Sunday; the user leaves Sunday and Monday
        add.findViewById(R.id.activity_devices_repeat).performClick();
        ListView days = DeviceDialogUtils.currentListPopup.getContentView().findViewById(R.id.select_dialog_listview);
        for (int day = 2; day < 7; day++) {
            days.performItemClick(days.getAdapter().getView(day, null, days), day, day);
        }
        DeviceDialogUtils.currentListPopup.getContentView().findViewById(R.id.tv_confirm).performClick();
        // 06:45 in the morning on the 12-hour wheels
        DeviceReminderAddActivity.getBinding(add).options1.setCurrentItem(5);
        DeviceReminderAddActivity.getBinding(add).options2.setCurrentItem(45);
        DeviceReminderAddActivity.getBinding(add).options3.setCurrentItem(0);
        add.titleLayout.rightTextView.performClick();
        run(Duration.ofSeconds(2));
        ATEventClockItem onTracker = onTracker();
        assertEquals(List.of("Pills", "6:45", ATEventClockState.Enable, List.of(ATWeekDay.Monday, ATWeekDay.Sunday)),
                List.of(onTracker.title, onTracker.time, onTracker.state, onTracker.repeatDay));

        RecyclerView list = AppStart.open(DeviceReminderActivity.class.getName(), List.of()).findViewById(R.id.activity_devices_info_device_recyclerView);
        View row = row(list);
        assertEquals("Pills", ((TextView) row.findViewById(R.id.item_activity_devices_alarm_time_tv)).getText().toString());
        row.findViewById(R.id.item_activity_devices_alarm_swtich).performClick();
        run(Duration.ofSeconds(2));
        assertEquals(ATEventClockState.Disable, onTracker().state);
        row.findViewById(R.id.item_activity_devices_alarm_delete).performClick();
        run(Duration.ofSeconds(2));
        // the tracker's complete alarm list holds it no more, nor does the reminder list
        assertEquals(List.of(0, 0), List.of((int) tracker.settings.get(0x79)[1], list.getAdapter().getItemCount()));
    }

    /** The one alarm of the tracker's last alarm list (0x79: count, then length and bytes of each). */
    private ATEventClockItem onTracker() {
        byte[] list = tracker.settings.get(0x79);
        assertEquals(1, list[1]);
        return ATEventClockItem.parse(Arrays.copyOfRange(list, 3, 3 + list[2]));
    }

    private static View row(RecyclerView list) {
        list.measure(View.MeasureSpec.makeMeasureSpec(1080, View.MeasureSpec.EXACTLY),
                View.MeasureSpec.makeMeasureSpec(1920, View.MeasureSpec.EXACTLY));
        list.layout(0, 0, 1080, 1920);
        return list.findViewHolderForAdapterPosition(0).itemView;
    }
}
