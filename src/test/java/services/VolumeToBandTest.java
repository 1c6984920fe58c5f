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
    public void eachVolumeChangeOnThePhoneIsSentToTheBand() throws Exception {
        AudioManager audio = main.getApplication().getSystemService(AudioManager.class);
        int max = audio.getStreamMaxVolume(AudioManager.STREAM_MUSIC);
        for (int level : new int[]{3, max - 1}) { // a first change, then a later one
            audio.setStreamVolume(AudioManager.STREAM_MUSIC, level, 0);
            main.sendBroadcast(new Intent("android.media.VOLUME_CHANGED_ACTION"));
            run(Duration.ofSeconds(2));
            byte[] music = band.settings.get(85);
            assertEquals((int) (level / (float) max * 10000), ((music[0] & 0xFF) << 8) | (music[1] & 0xFF));
        }
    }
}
