package app.account.listener;

import app.callback2.ResultCallback;
import app.bluetooth.prompt.CommonUtil;
import app.bluetooth.prompt.ToastUtils;
import app.log.Logger;
import app.util.AppUtils;

import com.brirenia.control.customview.DeviceDialogUtils;
import com.brirenia.elsadex.settings.R;
import com.brirenia.elsadex.settings.account.activity.ModifyMailActivity;

/**
 * 修改邮箱回调
 */
public class ModifyMailCallback implements ResultCallback {
    public final ModifyMailActivity activity;

    public ModifyMailCallback(ModifyMailActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onFail(int errorCode, String message) {
        // Cleared before any other handling so the change can be submitted again after a failure.
        activity.isSubmitting = false;
        AppUtils.setBoolFlagPair(AppUtils.newBuilderThree(
                "更改邮箱 发送失败22::", errorCode, ":::").toString(),
                activity.loadingPopup == null, false);

        // Error 1308 gets the mail-in-use text; every other code uses the shared code-to-message
        // lookup.
        String msg = errorCode == 1308
                ? activity.getString(R.string.mail_used)
                : CommonUtil.errorCodeMessage(errorCode);
        // The code is always appended, so the toast reads like "…[1308]".
        ToastUtils.showWithGravity(activity, msg + "[" + errorCode + "]", 16);

        // The loading popup is optional; with none shown, this step is skipped.
        if (activity.loadingPopup != null) {
            activity.loadingPopup.delayDismiss(300L);
        }
    }

    @Override
    public void onSuccess(Object obj) {
        String email = (String) obj;
        Logger.logInfo("更改邮箱 发送成功", false);
        if (activity.loadingPopup != null) {
            activity.loadingPopup.dismiss();
        }
        // Success does not close this page. The bottom dialog passes the user's choice to
        // ModifyMailCancelListener or LogoutActionListener.
        DeviceDialogUtils.showBottomConfirmFlag(activity, "",
                activity.getString(R.string.notification_mail_text),
                activity.getString(R.string.cancel),
                new ModifyMailCancelListener(activity),
                activity.getString(R.string.get_it),
                new LogoutActionListener(activity), true);
    }
}
