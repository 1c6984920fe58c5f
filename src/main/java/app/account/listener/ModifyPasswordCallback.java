package app.account.listener;

import app.account.AccountManager;
import app.account.callback.AccountCallback;
import app.bluetooth.prompt.ToastUtils;
import app.clockdial.cloud.DeviceHelper;

import com.brirenia.elsadex.ElsadexInfo;
import com.brirenia.elsadex.settings.R;
import com.brirenia.elsadex.settings.account.activity.LoginActivity;
import com.brirenia.elsadex.settings.account.activity.ModifyPasswordActivity;

/**
 * 密码修改回调 
 */
public class ModifyPasswordCallback implements AccountCallback {
    public final ModifyPasswordActivity activity;

    public ModifyPasswordCallback(ModifyPasswordActivity activity) {
        this.activity = activity;
    }

    /** 成功 → 退出登录并跳转到登录页 */
    @Override
    public void onSuccess(Object obj) {
        String token = (String) obj;
        // Touch is unlocked on both success and failure, so no reply leaves the screen locked.
        activity.setTouchLocked(false);

        // A changed password ends the session. The logout and pendingInit are done before
        // LoginActivity starts, and this page then finishes.
        AccountManager.getInstance().logout();
        ElsadexInfo.pendingInit = true;
        DeviceHelper.startActivity(activity, LoginActivity.class, true, null);
        activity.finish();
    }

    /** 失败 → 提示错误信息 */
    @Override
    public void onFail(int errorCode, String message) {
        activity.setTouchLocked(false);

        // Code 1307 gets the localized old-password text; any other code shows the server message
        // as given.
        if (errorCode == 1307) {
            ToastUtils.show(activity, activity.getString(R.string.old_password_error));
        } else {
            ToastUtils.show(activity, message);
        }
    }
}
