package services;

import android.app.Notification;
import android.os.Process;
import android.service.notification.StatusBarNotification;

import com.hb.devices.cache.DeviceCache;
import com.selrovik.com.service.NotificationMonitorService;

import org.junit.Test;

import java.time.Duration;
import java.util.Collections;

import app.device.iw4.Iw4BandSession;

import static org.junit.Assert.assertEquals;

/** Notifications that carry only a ticker text, no body, reach the band like any other. */
public class TickerOnlyNotificationsTest extends Iw4BandSession {

    @Test
    public void twoNotificationsWithOnlyATickerTextBothReachTheBand() throws Exception {
        NotificationMonitorService listener = NotificationToBandTest.bind();
        DeviceCache.saveAllNotifyStatus(true);
        for (String sender : new String[]{"Anna", "Ben"}) {
            Notification notification = new Notification.Builder(listener, "messages")
                    .setContentTitle(sender).setTicker(sender + " sent a photo").build();
            listener.onNotificationPosted(new StatusBarNotification("com.whatsapp", "com.whatsapp", 1, null, 10100, 0,
                    notification, Process.myUserHandle(), null, System.currentTimeMillis()));
        }
        run(Duration.ofSeconds(1));
        assertEquals(2, Collections.frequency(commands(), 7)); // different tickers, no body text: not a repeat
    }
}
