/*
 * Reacts to call events sent by the device by posting a volume event, setting the phone's music
 * volume or ending the call. It is a lazily created singleton and reaches the Android audio
 * service through the inherited context.
 */
package app.iw2.connection;

import android.content.Context;
import android.media.AudioManager;

import com.melteto.iw2.bean.DeviceCallType;

import app.device.volume.VolumeController;
import app.log.Logger;

public class CallStateHandler extends VolumeController {
    public static CallStateHandler instance;

    /**
     * Creates the instance on the first call and returns that same one afterwards.
     */
    public static CallStateHandler getInstance() {
        if (instance == null) instance = new CallStateHandler();
        return instance;
    }

    /** True while the phone rings or a call is going on. */
    public boolean isInCall() {
        AudioManager am = (AudioManager) context.getSystemService(Context.AUDIO_SERVICE);
        return am != null && (am.getMode() == AudioManager.MODE_IN_CALL || am.getMode() == AudioManager.MODE_RINGTONE);
    }

    public void handleCall(DeviceCallType call) {
        // Type 2 carries an int array whose first element picks the action; codes 1 and 2 post the
        // same event, and codes outside 1 to 5 do nothing.
        if (call.type == 2) {
            int[] extra = (int[]) call.extra;
            if (extra[0] == 1 || extra[0] == 2) postVolumeEvent(85);
            else if (extra[0] == 3) postVolumeEvent(88);
            else if (extra[0] == 4) postVolumeEvent(87);
            else if (extra[0] == 5) {
                int vol = extra[1];
                try {
                    AudioManager am = (AudioManager) context.getSystemService(Context.AUDIO_SERVICE);
                    if (am != null) {
                        int max = am.getStreamMaxVolume(AudioManager.STREAM_MUSIC);
                        // The device value is scaled as a percentage of the music stream's
                        // maximum: with max 15, a value of 60 gives (int)(60*15/100.0f) = 9; if
                        // max is 0 the raw value is used.
                        int target = max > 0 ? (int) (vol * max / 100.0f) : vol;
                        setDeviceVolume(target);
                    }
                } catch (Exception e) {
                    e.printStackTrace();
                }
            }
        } else if (call.type == 1) {
            // Type 1 ends the call through Logger.endCall; any other type is ignored.
            Logger.logInfoWithTag("IW2MusicManagement", "设备上挂断了电话...", false);
            Logger.endCall(context);
        }
    }
}
