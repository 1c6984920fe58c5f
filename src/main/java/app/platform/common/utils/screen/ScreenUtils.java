package app.platform.common.utils.screen;

import android.app.Activity;
import android.util.DisplayMetrics;

import app.bluetooth.prompt.ui.DisplayUtils;

/**
 * Screen sizes in pixels.
 */
public class ScreenUtils {

    public static int dp2px(float dp) {
        return DisplayUtils.dpToPx(dp);
    }

    public static int dpToPx(float dp) {
        return DisplayUtils.dpToPx(dp);
    }

    public static int getScreenHeight(Activity activity) {
        DisplayMetrics metrics = activity.getResources().getDisplayMetrics();
        return metrics.heightPixels;
    }
}
