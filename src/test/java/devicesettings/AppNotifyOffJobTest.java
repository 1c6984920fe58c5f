package devicesettings;

import android.app.Notification;
import android.os.Process;
import android.service.notification.StatusBarNotification;

import com.brirenia.elsadex.settings.R;
import com.brirenia.elsadex.settings.devices.DeviceNotifyActivity;
import com.hb.devices.cache.DeviceCache;
import com.selrovik.com.service.NotificationMonitorService;

import org.junit.Test;
import org.robolectric.Robolectric;

import java.time.Duration;

import app.device.iw4.Iw4BandSession;
import start.AppStart;

import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;

/** Other apps' notifications switched off on the device tab's notify screen no longer reach the band. */
public class AppNotifyOffJobTest extends Iw4BandSession {

    @Test
    public void anAppSwitchedOffIsNotShownOnTheBand() throws Exception {
        DeviceCache.saveAllNotifyStatus(true); // the user turned notifications to the band on
        main.tabLayout.getTabAt(1).select();
        run(Duration.ofSeconds(1));
        main.findViewById(R.id.devices_info_item_notity_item).performClick();
        DeviceNotifyActivity notify = (DeviceNotifyActivity) AppStart.follow(null);
        notify.otherSwitch.performClick();
        assertFalse(DeviceCache.getNotifyListStatus().get(3));
        NotificationMonitorService listener = Robolectric.buildService(NotificationMonitorService.class).create().get();
        listener.onListenerConnected();
        Notification message = new Notification.Builder(listener, "messages").setContentTitle("Anna").setContentText("Lunch?").build();
        listener.onNotificationPosted(new StatusBarNotification("com.whatsapp", "com.whatsapp", 1, null, 10100, 0, message,
                Process.myUserHandle(), null, System.currentTimeMillis()));
        run(Duration.ofSeconds(2));
        assertNull(band.settings.get(7));
    }
}
