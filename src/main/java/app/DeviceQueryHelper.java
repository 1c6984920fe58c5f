package app;

import app.bracelet.BraceletManager;

/**
 * Runs before each settings query of a band: makes sure the band manager, and through it the band
 * service binding, exists.
 */
public class DeviceQueryHelper {

    public static void prepare() {
        BraceletManager.getInstance();
    }
}
