package services;

import com.hb.devices.cache.DeviceCache;
import com.selrovik.com.service.NotificationMonitorService;

import org.junit.Test;

import java.time.Duration;

import app.device.iw4.Iw4BandSession;

import static org.junit.Assert.assertEquals;

/** Which notifications the listener keeps from the band. */
public class NotificationRulesTest extends Iw4BandSession {

    int pushes() {
        return java.util.Collections.frequency(commands(), 7);
    }

    @Test
    public void repeatsSystemAppsAndSwitchedOffAppsDoNotReachTheBand() throws Exception {
        NotificationMonitorService listener = NotificationToBandTest.bind();
        NotificationToBandTest.post(listener, "com.whatsapp", "Anna", "Lunch at noon?");
        run(Duration.ofSeconds(1));
        assertEquals(0, pushes()); // app notifications to the band are off

        DeviceCache.saveAllNotifyStatus(true);
        NotificationToBandTest.post(listener, "com.whatsapp", "Anna", "Lunch at noon?");
        NotificationToBandTest.post(listener, "com.whatsapp", "Anna", "Lunch at noon?");
        NotificationToBandTest.post(listener, "com.android.systemui", "USB", "Charging this device");
        NotificationToBandTest.post(listener, "com.whatsapp", "Anna", "");
        run(Duration.ofSeconds(1));
        assertEquals(1, pushes()); // the repeat, the system's and the empty one are dropped

        NotificationToBandTest.post(listener, "com.whatsapp", "Ben", "See you there");
        run(Duration.ofSeconds(1));
        assertEquals(2, pushes());
    }
}
