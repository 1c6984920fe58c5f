package app.device.iw4;

import android.media.AudioManager;
import android.view.KeyEvent;

import org.greenrobot.eventbus.EventBus;
import org.greenrobot.eventbus.Subscribe;
import org.junit.Test;

import java.time.Duration;
import java.util.ArrayList;
import java.util.List;

import app.device.volume.VolumeEvent;

import static org.junit.Assert.assertEquals;

/** The band's music screen: it asks for what the phone plays, and its buttons control the phone's player. */
public class Iw4MusicTest extends Iw4BandSession {
    final List<Integer> keys = new ArrayList<>();

    /** The media keys the app sends to the phone's player (the notification listener presses them). */
    @Subscribe
    public void onMediaKey(VolumeEvent event) {
        keys.add(event.volume);
    }

    @Test
    public void theBandShowsThePhonesMusicAndControlsIt() throws Exception {
        AudioManager audio = main.getApplication().getSystemService(AudioManager.class);
        int max = audio.getStreamMaxVolume(AudioManager.STREAM_MUSIC);
        audio.setStreamVolume(AudioManager.STREAM_MUSIC, max / 2, 0);
        syncFromOverview(); // the band's listeners are set up by the first sync
        run(Duration.ofSeconds(2));
        band.settings.remove(85);
        band.press(85, (byte) 0); // the band opens its music screen
        run(Duration.ofSeconds(2));
        byte[] music = band.settings.get(85);
        assertEquals((int) (max / 2 / (float) max * 10000), ((music[0] & 0xFF) << 8) | (music[1] & 0xFF));
        assertEquals(1, music[2]); // nothing plays
        EventBus.getDefault().register(this);
        try {
            band.press(85, (byte) 1); // play/pause
            band.press(85, (byte) 4); // next
            run(Duration.ofSeconds(1));
            assertEquals(List.of(KeyEvent.KEYCODE_MEDIA_PLAY_PAUSE, KeyEvent.KEYCODE_MEDIA_NEXT), keys);
        } finally {
            EventBus.getDefault().unregister(this);
        }
    }
}
