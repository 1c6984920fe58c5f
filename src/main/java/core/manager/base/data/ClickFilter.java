package core.manager.base.data;

import app.scale.cache.ScaleDeviceCache;

/**
 * Holds back a tap on a device link while the device is loading its data.
 */
public class ClickFilter {

    public static boolean isFastClick(boolean showToast) {
        return ScaleDeviceCache.checkDataLoaded(showToast);
    }
}
