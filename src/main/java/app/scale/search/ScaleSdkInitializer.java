package app.scale.search;

import app.scale.ScaleType1Connector;

/**
 * Starts the scale SDK once: ScaleType1Connector.stop() initializes LsBleManager and its logs,
 * and returns at once when that was done before.
 */
public class ScaleSdkInitializer {

    public static void initialize() {
        ScaleType1Connector.getInstance().stop();
    }
}
