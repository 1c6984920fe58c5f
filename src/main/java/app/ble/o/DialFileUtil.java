package app.ble.o;

/** File helper of the dial builder; BleDeviceApi keeps the one instance. */
public class DialFileUtil {
    public static DialFileUtil instance;
}
