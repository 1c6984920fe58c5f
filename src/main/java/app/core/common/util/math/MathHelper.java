package app.core.common.util.math;

import app.bluetooth.prompt.ui.DisplayUtils;

/**
 * Number rounding as the sleep charts place their bands: value cut to one decimal (toward zero).
 */
public class MathHelper {

    public static float roundValue(float value) {
        return Float.parseFloat(DisplayUtils.roundValue(value));
    }
}
