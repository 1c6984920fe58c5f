package lib.app.common.utils;

import android.content.res.Resources;
import android.util.DisplayMetrics;

/**
 * Checks on the device the app runs on.
 */
public class ConfigUtils {

    /** True on a narrow screen (under 360 dp wide), where the pie charts are drawn smaller. */
    public static boolean isCompactScreen() {
        DisplayMetrics metrics = Resources.getSystem().getDisplayMetrics();
        return metrics.widthPixels / metrics.density < 360;
    }
}
