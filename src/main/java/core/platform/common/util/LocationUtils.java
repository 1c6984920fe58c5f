package core.platform.common.util;

import android.content.Context;

import app.bluetooth.prompt.CommonUtil;

/**
 * Whether the phone's location service is on.
 */
public class LocationUtils {

    public static boolean isLocationEnabled(Context context) {
        return CommonUtil.isLocationEnabled(context);
    }
}
