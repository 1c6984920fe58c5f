package lib.app.jump.ui.dialog;

import android.content.Context;

import app.clockdial.cloud.DeviceHelper;

/**
 * The one loading dialog of the app (DeviceHelper.showLoading).
 */
public class LoadingDialog {

    public static void show(Context context) {
        DeviceHelper.showLoading(context);
    }

    public static void dismiss() {
        DeviceHelper.hideLoading();
    }
}
