package lib.app.common.util.math;

import app.bluetooth.prompt.ui.DisplayUtils;

/**
 * Number rounding as the sleep charts place their bands: value cut to one decimal (toward zero),
 * as text.
 */
public class MathUtils {

    public static String round(float value) {
        return DisplayUtils.roundValue(value);
    }
}
