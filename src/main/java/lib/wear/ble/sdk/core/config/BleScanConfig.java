package lib.wear.ble.sdk.core.config;

public class BleScanConfig {
}
