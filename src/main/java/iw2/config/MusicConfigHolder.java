package iw2.config;

/** The phone's music state the watch asks for: play state (1 playing) and volume in percent. */
public class MusicConfigHolder {
    public int playState;
    public float volume;

    public MusicConfigHolder(int playState, float volume) {
        this.playState = playState;
        this.volume = volume;
    }

    /** Gives the current music state; the device info the app hands to BleDeviceApi provides it. */
    public interface MusicProvider {
        MusicConfigHolder getHolder();
    }
}
