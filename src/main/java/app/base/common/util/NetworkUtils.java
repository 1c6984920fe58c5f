package app.base.common.util;

import android.content.Context;

import app.bluetooth.prompt.CommonUtil;

/**
 * Whether the phone has a usable network, for the screens that check before a server call.
 */
public class NetworkUtils {

    public static boolean isNetworkAvailable(Context context) {
        return CommonUtil.isNetworkAvailable(context);
    }

    public static boolean isConnected(Context context) {
        return isNetworkAvailable(context);
    }

    public static boolean isNetworkConnected(Context context) {
        return isNetworkAvailable(context);
    }
}
