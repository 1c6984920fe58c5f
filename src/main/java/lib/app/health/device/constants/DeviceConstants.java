package lib.app.health.device.constants;

/**
 * Constants of the device screens.
 */
public class DeviceConstants {
    /** The lowest battery level a device card shows. */
    public static final int MIN_ENERGY = 0;
}
