package lib.manager.app.notify;

import android.content.Context;

import app.clockdial.cloud.DeviceHelper;

/**
 * Whether the app may read the phone's notifications (to pass them on to the watch).
 */
public class NotificationPermissionChecker {

    public static boolean isEnabled(Context context) {
        return DeviceHelper.isNotificationListenerEnabled(context);
    }
}
