/*
 * Plays an alert made of the device's default ringtone and a repeating vibration, and stops it
 * again. The vibrator is looked up once when the class loads and the ringtone is created on first
 * use; both are then shared by every caller through static fields. CommonUtil.application must be
 * set before this class is first touched.
 */
package app.bluetooth.prompt;

import android.content.Context;
import android.media.AudioManager;
import android.media.Ringtone;
import android.media.RingtoneManager;
import android.net.Uri;
import android.os.Vibrator;

public class AlertUtils {
    public static Vibrator vibrator;
    public static Ringtone ringtone;

    static {
        AudioManager audioManager = (AudioManager) CommonUtil.application.getSystemService(Context.AUDIO_SERVICE);
        vibrator = (Vibrator) CommonUtil.application.getSystemService(Context.VIBRATOR_SERVICE);
    }

    public static void stopAlert() {
        if (vibrator != null) {
            vibrator.cancel();
        }
        if (ringtone != null && ringtone.isPlaying()) {
            ringtone.stop();
        }
    }

    public static void startAlert() {
        try {
            if (ringtone == null) {
                Uri notification = RingtoneManager.getDefaultUri(RingtoneManager.TYPE_RINGTONE);
                ringtone = RingtoneManager.getRingtone(CommonUtil.application, notification);
                if (ringtone == null) return;
            }
            if (!ringtone.isPlaying()) ringtone.play();
            // The pattern alternates off and on times in milliseconds, starting with a 1000 ms
            // pause. Repeat index 0 loops it from the start until stopAlert cancels it.
            long[] pattern = {1000, 800, 1000, 800};
            vibrator.vibrate(pattern, 0);
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

}
