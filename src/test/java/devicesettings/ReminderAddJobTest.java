package devicesettings;

import com.brirenia.elsadex.settings.devices.DeviceReminderActivity;
import com.brirenia.elsadex.settings.devices.DeviceReminderAddActivity;

import org.junit.Test;

import java.util.List;

import app.device.iw4.Iw4BandSession;
import start.AppStart;

import static org.junit.Assert.assertEquals;

/** Add on the band's reminder list opens the screen that adds a reminder. */
public class ReminderAddJobTest extends Iw4BandSession {

    @Test
    public void addOnTheReminderListOpensTheAddScreen() throws Exception {
        DeviceReminderActivity reminders = (DeviceReminderActivity) AppStart.open(DeviceReminderActivity.class.getName(), List.of());
        reminders.titleLayout.rightTextView.performClick();
        assertEquals(DeviceReminderAddActivity.class, AppStart.follow(null).getClass());
    }
}
