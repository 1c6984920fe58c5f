package lib.wear.ble.sdk.core.listener;

public interface BleScanResultListener {
}
