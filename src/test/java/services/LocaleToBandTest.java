package services;

import android.content.Intent;

import org.junit.After;
import org.junit.Test;

import java.security.Permission;
import java.time.Duration;
import java.util.Locale;

import app.device.iw4.Iw4BandSession;

import static org.junit.Assert.assertArrayEquals;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.fail;

/** A new system language is set on the band, and then the app ends its process to restart in it. */
public class LocaleToBandTest extends Iw4BandSession {
    final Locale before = Locale.getDefault();

    @After
    public void restoreTheLanguage() {
        Locale.setDefault(before);
    }

    @Test
    public void aNewSystemLanguageIsSetOnTheBand() throws Exception {
        Locale.setDefault(Locale.GERMANY);
        // the app's System.exit is caught here, or it would end the test's process too
        System.setSecurityManager(new SecurityManager() {
            @Override
            public void checkPermission(Permission permission) {
            }

            @Override
            public void checkExit(int status) {
                throw new SecurityException("exit " + status);
            }
        });
        try {
            main.sendBroadcast(new Intent(Intent.ACTION_LOCALE_CHANGED));
            run(Duration.ofSeconds(2));
            fail("the app did not end");
        } catch (SecurityException ended) {
            assertEquals("exit 0", ended.getMessage());
        } finally {
            System.setSecurityManager(null);
        }
        run(Duration.ofSeconds(1));
        assertArrayEquals(new byte[]{0, 5}, band.settings.get(27)); // the band's German
    }
}
