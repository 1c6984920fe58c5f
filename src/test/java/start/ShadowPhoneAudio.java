package start;

import android.media.AudioManager;

import org.robolectric.annotation.Implementation;
import org.robolectric.annotation.Implements;
import org.robolectric.annotation.Resetter;
import org.robolectric.shadows.ShadowAudioManager;

import java.util.HashMap;
import java.util.Map;

/**
 * On Android the stream volumes belong to the phone: every AudioManager, got from whichever
 * context, reads and sets the same ones. Robolectric keeps them in each AudioManager; here they
 * are kept once.
 */
@Implements(AudioManager.class)
public class ShadowPhoneAudio extends ShadowAudioManager {
    static final Map<Integer, Integer> volumes = new HashMap<>();

    @Implementation
    @Override
    protected int getStreamVolume(int stream) {
        Integer volume = volumes.get(stream);
        return volume == null ? super.getStreamVolume(stream) : volume;
    }

    @Implementation
    @Override
    protected void setStreamVolume(int stream, int index, int flags) {
        super.setStreamVolume(stream, index, flags);
        volumes.put(stream, super.getStreamVolume(stream));
    }

    @Implementation
    @Override
    protected void adjustStreamVolume(int stream, int direction, int flags) {
        super.setStreamVolume(stream, getStreamVolume(stream), flags);
        super.adjustStreamVolume(stream, direction, flags);
        volumes.put(stream, super.getStreamVolume(stream));
    }

    @Resetter
    public static void reset() {
        ShadowAudioManager.reset();
        volumes.clear();
    }
}
