package lib.app.common.util;

import app.bluetooth.prompt.CommonUtil;
import app.bluetooth.prompt.ui.DisplayUtils;

/**
 * dp and sp to pixels on the app's screen.
 */
public class DensityUtils {

    public static int dpToPx(float dp) { return DisplayUtils.dpToPx(dp); }
    public static int dp2px(float dp) { return DisplayUtils.dpToPx(dp); }
    public static int a(float dp) { return DisplayUtils.dpToPx(dp); }

    public static int sp2px(float sp) {
        float scaledDensity = CommonUtil.application.getResources().getDisplayMetrics().scaledDensity;
        return (int) (sp * scaledDensity + 0.5F);
    }

    /** A pixel size worked out as a fraction, rounded to whole pixels. */
    public static int roundToPx(float px) {
        return Math.round(px);
    }
}
