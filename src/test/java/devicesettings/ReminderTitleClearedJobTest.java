package devicesettings;

import android.content.Intent;

import com.brirenia.elsadex.settings.R;
import com.brirenia.elsadex.settings.account.activity.EditTextActivity;
import com.brirenia.elsadex.settings.devices.DeviceReminderActivity;
import com.brirenia.elsadex.settings.devices.DeviceReminderAddActivity;
import com.calrovia.plugin.ble.data.tracker.setting.ATEventClockItem;

import org.junit.Test;
import org.robolectric.Robolectric;

import java.time.Duration;
import java.util.Arrays;
import java.util.List;

import app.device.iw1.Iw1TrackerSession;
import start.AppStart;

import static org.junit.Assert.assertEquals;
import static org.robolectric.Shadows.shadowOf;

/** A reminder whose title the user clears in the editor reaches the tracker with the reminder title. */
public class ReminderTitleClearedJobTest extends Iw1TrackerSession {

    @Test
    public void aReminderWhoseTitleIsClearedReachesTheTrackerAsAReminder() throws Exception {
        DeviceReminderActivity reminders = (DeviceReminderActivity) AppStart.open(DeviceReminderActivity.class.getName(), List.of());
        reminders.titleLayout.rightTextView.performClick();
        DeviceReminderAddActivity add = (DeviceReminderAddActivity) AppStart.follow(null);
        // the title row opens the text editor, whose text the user clears
        add.findViewById(R.id.activity_devices_custom_title).performClick();
        Intent edit = shadowOf(add).getNextStartedActivity();
        EditTextActivity editor = Robolectric.buildActivity(EditTextActivity.class, edit).setup().get();
        editor.editView.setEditText("");
        editor.titleLayout.rightTextView.performClick();
        shadowOf(add).receiveResult(edit, shadowOf(editor).getResultCode(), shadowOf(editor).getResultIntent());
        // 06:45 in the morning on the 12-hour wheels
        DeviceReminderAddActivity.getBinding(add).options1.setCurrentItem(5);
        DeviceReminderAddActivity.getBinding(add).options2.setCurrentItem(45);
        DeviceReminderAddActivity.getBinding(add).options3.setCurrentItem(0);
        add.titleLayout.rightTextView.performClick();
        run(Duration.ofSeconds(2));
        // the tracker's alarm list (0x79: count, then length and bytes of each) holds it
        byte[] list = tracker.settings.get(0x79);
        assertEquals(1, list[1]);
        ATEventClockItem onTracker = ATEventClockItem.parse(Arrays.copyOfRange(list, 3, 3 + list[2]));
        assertEquals(List.of(add.getString(R.string.reminder), "6:45"), List.of(onTracker.title, onTracker.time));
    }
}
