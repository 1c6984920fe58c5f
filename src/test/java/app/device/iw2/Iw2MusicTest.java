package app.device.iw2;

import android.media.AudioManager;
import android.view.KeyEvent;

import org.junit.Test;

import java.time.Duration;

import static org.junit.Assert.assertArrayEquals;
import static org.junit.Assert.assertEquals;
import static org.robolectric.Shadows.shadowOf;

/** The watch's music keys control the phone's player, and the watch is told the new state. */
public class Iw2MusicTest extends Iw2WatchSession {

    @Test
    public void theWatchPausesThePlayerAndSetsItsVolume() throws Exception {
        AudioManager audio = main.getApplication().getSystemService(AudioManager.class);
        watch.send(3, 0x0A, (byte) 2, (byte) 0); // pause
        run(Duration.ofSeconds(2));
        assertEquals(KeyEvent.KEYCODE_MEDIA_PAUSE, shadowOf(audio).getDispatchedMediaKeyEvents().get(0).getKeyCode());
        assertArrayEquals(new byte[]{0, 2, 0}, watch.settings.get(0x0308));
        watch.send(3, 0x0A, (byte) 5, (byte) 50); // volume 50 %
        run(Duration.ofSeconds(1));
        Thread.sleep(700); // the driver samples volume keys every 500 ms on a timer of its own
        run(Duration.ofSeconds(2));
        // half the phone's music volume
        int max = audio.getStreamMaxVolume(AudioManager.STREAM_MUSIC);
        assertEquals(max / 2, audio.getStreamVolume(AudioManager.STREAM_MUSIC));
    }
}
