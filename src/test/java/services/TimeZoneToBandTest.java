package services;

import android.content.Intent;

import org.junit.After;
import org.junit.Test;

import java.time.Duration;
import java.util.Calendar;
import java.util.TimeZone;

import app.device.iw4.Iw4BandSession;

import static org.junit.Assert.assertEquals;

/** The band's clock follows the phone's when the phone's time zone changes. */
public class TimeZoneToBandTest extends Iw4BandSession {
    final TimeZone before = TimeZone.getDefault();

    @After
    public void restoreTheZone() {
        TimeZone.setDefault(before);
    }

    @Test
    public void aNewTimeZoneSetsTheBandsClock() throws Exception {
        TimeZone tokyo = TimeZone.getTimeZone("Asia/Tokyo");
        TimeZone.setDefault(tokyo);
        main.sendBroadcast(new Intent(Intent.ACTION_TIMEZONE_CHANGED).putExtra("time-zone", tokyo.getID()));
        run(Duration.ofSeconds(2));
        byte[] clock = band.settings.get(1); // year-2000, month, day, hour, minute, second
        Calendar now = Calendar.getInstance(tokyo);
        assertEquals(now.get(Calendar.DAY_OF_MONTH), clock[2]);
        assertEquals(now.get(Calendar.HOUR_OF_DAY), clock[3]);
    }
}
