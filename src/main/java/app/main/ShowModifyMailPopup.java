/*
 * Runnable that shows a confirm-only bottom popup reporting a changed mail address, shortened for
 * display. Confirming clears the application's tokenExpired and dialogShown flags. Unless the
 * current activity's simple name is LoginActivity in any letter case, it then sets
 * ElsadexInfo.pendingInit, opens LoginActivity and finishes the current activity.
 */
package app.main;

import android.app.Activity;
import android.text.TextUtils;

import app.bluetooth.prompt.StringUtils;
import app.clockdial.cloud.DeviceHelper;
import app.control.ui.popup.config.PopupBuilder;
import app.popup.listener.BindResetCallback;

import com.brirenia.control.customview.xpopupview.impl.BottomConfirmPopupView;
import com.brirenia.fitdock.R;
import com.brirenia.elsadex.HbApplication;
import com.brirenia.elsadex.ElsadexInfo;
import com.brirenia.elsadex.settings.account.activity.LoginActivity;

public class ShowModifyMailPopup implements Runnable {
    public final HbApplication application;
    public final Activity activity;
    public final String email;

    public ShowModifyMailPopup(HbApplication application, Activity activity, String email) {
            this.application = application;
            this.activity = activity;
            this.email = email;
    }

    @Override
    public void run() {

        String emailDisplay = email;
        // A null or empty address shows as an empty string. A value that StringUtils.isEmail
        // rejects is shown unchanged.
        if (TextUtils.isEmpty(email)) {
            emailDisplay = "";
        } else if (StringUtils.isEmail(email)) {
            emailDisplay = email
                .replaceAll("^([^@])[^@]*?([^@]?)(@\\w+\\.[a-z]+(\\.[a-z]+)?)",
                    "$1...$2$3");
        }
        String content = activity.getString(R.string.modify_mail_success, emailDisplay);
        Activity mainActivity = this.activity;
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
        BottomConfirmPopupView dialog = new BottomConfirmPopupView(mainActivity);
        dialog.titleText = "";
        dialog.contentText = content;
        // Empty cancel text and no cancel listener leave confirm as the only choice.
        dialog.cancelText = "";
        dialog.confirmText = activity.getString(R.string.get_it);
        dialog.cancelListener = null;
        dialog.confirmListener = BindResetCallback;
        dialog.isNeedShowRedPointStyle = true;
        dialog.popupBuilder = builder;
        dialog.show();
    }
}
