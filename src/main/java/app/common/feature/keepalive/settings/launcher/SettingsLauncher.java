package app.common.feature.keepalive.settings.launcher;

import android.content.Context;
import android.content.Intent;
import android.provider.Settings;

/**
 * Opens the system page where the app can be kept running in the background, so the bound
 * device stays connected.
 */
public class SettingsLauncher {

    /** The settings action for keeping the app alive; the same page for every device type. */
    public static String getSettingsAction(String deviceType) {
        return Settings.ACTION_IGNORE_BATTERY_OPTIMIZATION_SETTINGS;
    }

    public static void open(Context context, String action) {
        Intent intent = new Intent(action);
        intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
        context.startActivity(intent);
    }
}
