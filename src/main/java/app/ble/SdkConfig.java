package app.ble;

/** Switches of the band SDK: music control registers the music and volume broadcasts. */
public class SdkConfig {
    public static boolean musicEnabled = true;
}
