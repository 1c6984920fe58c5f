package app.scale.util;

import com.brirenia.common.bean.SelroVikType;

/**
 * Scale type checks.
 */
public class ScaleDeviceUtils {

    public static boolean isScale(String deviceType) {
        return !android.text.TextUtils.isEmpty(deviceType) && SelroVikType.isScaleSw01Device(deviceType);
    }
}
