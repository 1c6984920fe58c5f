package app.core.common.util.ui;

import android.app.Activity;
import android.content.res.Resources;

/**
 * The system status bar: its height, and its colour on a page.
 */
public class StatusBarHelper {

    /**
     * The status bar's height in pixels, 0 where the system does not say.
     */
    public static int getStatusBarHeight() {
        Resources resources = Resources.getSystem();
        int id = resources.getIdentifier("status_bar_height", "dimen", "android");
        return id > 0 ? resources.getDimensionPixelSize(id) : 0;
    }

    public static void setStatusBarColor(Activity activity, int color) {
        activity.getWindow().setStatusBarColor(color);
    }
}
