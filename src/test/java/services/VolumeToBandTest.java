package services;

import android.content.Intent;
import android.media.AudioManager;

import org.junit.Test;

import java.time.Duration;

import app.device.iw4.Iw4BandSession;

import static org.junit.Assert.assertEquals;

/** The phone's media volume is shown on the band's music screen. */
public class VolumeToBandTest extends Iw4BandSession {

    @Test
    public void aVolumeChangeOnThePhoneIsSentToTheBand() throws Exception {
        AudioManager audio = main.getApplication().getSystemService(AudioManager.class);
        int max = audio.getStreamMaxVolume(AudioManager.STREAM_MUSIC);
        audio.setStreamVolume(AudioManager.STREAM_MUSIC, max - 2, 0);
        main.sendBroadcast(new Intent("android.media.VOLUME_CHANGED_ACTION"));
        run(Duration.ofSeconds(2));
        byte[] music = band.settings.get(85);
        assertEquals((int) ((max - 2) / (float) max * 10000), ((music[0] & 0xFF) << 8) | (music[1] & 0xFF));
    }
}
