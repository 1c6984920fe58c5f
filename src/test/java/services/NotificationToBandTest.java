package services;

import android.app.Notification;
import android.os.Process;
import android.service.notification.StatusBarNotification;

import com.hb.devices.cache.DeviceCache;
import com.selrovik.com.service.NotificationMonitorService;

import org.junit.Test;
import org.robolectric.Robolectric;

import java.nio.charset.StandardCharsets;
import java.time.Duration;

import app.device.iw4.Iw4BandSession;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

/**
 * Phone notifications reach the bound band through the notification listener that the system
 * binds once the user has given the app notification access.
 */
public class NotificationToBandTest extends Iw4BandSession {

    /** The system binds the listener and hands it a notification another app posted. */
    static NotificationMonitorService post(NotificationMonitorService listener, String app, String title, String text) {
        Notification notification = new Notification.Builder(listener, "messages").setContentTitle(title).setContentText(text).build();
        listener.onNotificationPosted(new StatusBarNotification(app, app, 1, null, 10100, 0, notification,
                Process.myUserHandle(), null, System.currentTimeMillis()));
        return listener;
    }

    static NotificationMonitorService bind() {
        NotificationMonitorService listener = Robolectric.buildService(NotificationMonitorService.class).create().get();
        listener.onListenerConnected();
        return listener;
    }

    @Test
    public void aNotificationOfAnEnabledAppIsShownOnTheBand() throws Exception {
        DeviceCache.saveAllNotifyStatus(true); // the user turned notifications to the band on
        post(bind(), "com.whatsapp", "Anna", "Lunch at noon?");
        run(Duration.ofSeconds(2));
        byte[] push = band.settings.get(7);
        assertEquals(6, push[0]); // the band's WhatsApp icon
        String shown = new String(push, StandardCharsets.UTF_8);
        assertTrue(shown, shown.contains("Anna") && shown.contains("Lunch at noon?"));
    }
}
