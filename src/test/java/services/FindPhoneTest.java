package services;

import android.content.Context;
import android.media.RingtoneManager;
import android.net.Uri;
import android.os.Vibrator;

import org.junit.Test;
import org.robolectric.annotation.Config;
import org.robolectric.shadows.ShadowMediaPlayer;

import java.time.Duration;

import app.device.iw4.Iw4BandSession;
import start.LoggedInApplication;

import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

/** The band of an IW1 Lite asks for the phone: the phone rings and vibrates. */
@Config(application = FindPhoneTest.LiteBandApplication.class)
public class FindPhoneTest extends Iw4BandSession {

    /** The start with an IW1 Lite bound instead of the IW4. */
    public static class LiteBandApplication extends LoggedInApplication {
        @Override
        public void onCreate() {
            System.setProperty("start.device", "IW1 Lite:" + DEVICE.split(":", 2)[1]);
            super.onCreate();
            System.clearProperty("start.device");
        }
    }

    @Test
    public void theBandFindsThePhone() throws Exception {
        main.presenter.pagerAdapter.overviewFragment.binding.refreshLayout.setStateRefreshing(true); // the user syncs the band
        run(Duration.ofSeconds(2));
        Uri tone = Uri.parse("content://media/internal/audio/media/7"); // the phone's ringtone
        RingtoneManager.setActualDefaultRingtoneUri(main, RingtoneManager.TYPE_RINGTONE, tone);
        ShadowMediaPlayer.setMediaInfoProvider(source -> new ShadowMediaPlayer.MediaInfo(3000, 0));
        band.press(50);
        run(Duration.ofSeconds(1));
        assertTrue(shadowOf((Vibrator) main.getSystemService(Context.VIBRATOR_SERVICE)).isVibrating());
    }
}
