package services;

import android.content.Intent;

import org.junit.After;
import org.junit.Test;

import java.time.Duration;
import java.util.Locale;

import app.device.iw4.Iw4BandSession;

import static org.junit.Assert.assertArrayEquals;
import static org.junit.Assert.assertTrue;

/** A new system language is set on the band, and the app closes its screens to restart in it. */
public class LocaleToBandTest extends Iw4BandSession {
    final Locale before = Locale.getDefault();

    @After
    public void restoreTheLanguage() {
        Locale.setDefault(before);
    }

    @Test
    public void aNewSystemLanguageIsSetOnTheBand() throws Exception {
        Locale.setDefault(Locale.GERMANY);
        main.sendBroadcast(new Intent(Intent.ACTION_LOCALE_CHANGED));
        run(Duration.ofSeconds(2));
        assertArrayEquals(new byte[]{0, 5}, band.settings.get(27)); // the band's German
        assertTrue(main.isFinishing());
    }
}
