package lib.app.common.util;

import android.app.Activity;

import app.bluetooth.prompt.ToastUtils;
import app.permission.PermissionUtils;

/**
 * Asks for the camera before a screen uses it: a hint first, the refusal text when the user says no.
 */
public class PermissionHelper {

    public interface PermissionCallback {
        void onGranted();
    }

    public static void requestCameraPermission(final Activity activity, int tipsRes, final int refusedRes, final PermissionCallback callback) {
        if (PermissionUtils.hasPermissions(activity, PermissionUtils.cameraPermissions)) {
            callback.onGranted();
            return;
        }
        ToastUtils.show(activity, activity.getString(tipsRes));
        PermissionUtils.requestPermissions(activity, PermissionUtils.cameraPermissions, granted -> {
            if (granted) {
                callback.onGranted();
            } else {
                ToastUtils.show(activity, activity.getString(refusedRes));
            }
        });
    }

    public static void requestPermission(Activity activity, int tipsRes, int refusedRes, PermissionCallback callback) {
        requestCameraPermission(activity, tipsRes, refusedRes, callback);
    }
}
