package app.ble.o;

/** File helper of the dial builder; BleDeviceApi keeps the one instance. */
public class FileUtil2 {
    public static FileUtil2 instance;
}
