package app.main;

import android.app.Activity;

import app.clockdial.cloud.DeviceHelper;
import app.control.ui.popup.config.PopupBuilder;
import app.popup.listener.BindResetCallback;

import com.brirenia.control.customview.xpopupview.impl.BottomConfirmPopupView;
import com.brirenia.fitdock.R;
import com.brirenia.elsadex.HbApplication;
import com.brirenia.elsadex.ElsadexInfo;
import com.brirenia.elsadex.settings.account.activity.LoginActivity;

/**
 * Shows popup when user logs in from another device
 * Prompts user to acknowledge and return to login screen
 */
public class ShowLoginOtherDevicePopup implements Runnable {

    public final HbApplication application;
    public final Activity activity;

    public ShowLoginOtherDevicePopup(HbApplication application, Activity activity) {
            this.application = application;
            this.activity = activity;
    }

    @Override
    public void run() {
        // Confirm clears tokenExpired and dialogShown, so a later expiry can show the
        // popup again. It then opens LoginActivity and finishes this activity, unless this
        // activity's simple name already is LoginActivity (case ignored).
        BindResetCallback BindResetCallback = new BindResetCallback() {
            @Override
            public void onReset() {
                application.tokenExpired = false;
                application.dialogShown = false;
                if (!activity.getClass().getSimpleName().equalsIgnoreCase("LoginActivity")) {
                    ElsadexInfo.pendingInit = true;
                    DeviceHelper.startActivity(activity, LoginActivity.class, true, null);
                    activity.finish();
                }
            }
        };
        PopupBuilder builder = new PopupBuilder();
        builder.forceConfirm = true;
        BottomConfirmPopupView dialog = new BottomConfirmPopupView(activity);
        dialog.titleText = "";
        dialog.contentText = activity.getString(R.string.login_other_device);
        // The left button text is empty and there is no cancel listener, so confirm is the only
        // action wired here.
        dialog.cancelText = "";
        dialog.confirmText = activity.getString(R.string.get_it);
        dialog.cancelListener = null;
        dialog.confirmListener = BindResetCallback;
        dialog.isNeedShowRedPointStyle = true;
        dialog.popupBuilder = builder;
        dialog.show();
    }
}
