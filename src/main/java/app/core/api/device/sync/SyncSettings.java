package app.core.api.device.sync;

import app.callback.SyncListener;
import app.callback.Tag;

/**
 * Settings of the device sync shared by its callers: the listeners of the running sync, whether
 * the device may connect, and whether stored health data is uploaded without a device sync.
 */
public class SyncSettings {
    public static SyncListener userStateListener;
    public static Tag workTag;
    public static boolean connectable = true;
    public static boolean autoUpload = true;

    public static boolean isAutoUpload() {
        return autoUpload;
    }
}
