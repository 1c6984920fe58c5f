package app.account.listener;

import com.alibaba.android.arouter.launcher.ARouter;
import com.brirenia.elsadex.settings.R;
import com.brirenia.elsadex.settings.account.activity.RegisterActivity;
import com.tencent.mmkv.MMKV;

import app.callback.ResultCallback;

/**
 * 注册后续回调：
 * <ul>
 *   <li>重置提交按钮、重置邮箱提示标记并跳转主页</li>
 * </ul>
 */
public class RegisterAutoLoginCallback implements ResultCallback {
    public final RegisterCallback registerCallback;

    public RegisterAutoLoginCallback(RegisterCallback registerCallback) {
        this.registerCallback = registerCallback;
    }

    @Override
    public void onResult(Object obj) {
        Boolean isUp = (Boolean) obj;

        // The submit button and its label are restored before leaving, matching the failure path
        // in RegisterCallback.
        RegisterActivity.resetSubmitState(registerCallback.activity);
        registerCallback.activity.mBtnSubmit.setText(
                registerCallback.activity.getString(R.string.register));

        // Clears the is_has_close_email_tips flag for the new account.
        MMKV.defaultMMKV().putBoolean("is_has_close_email_tips", false);
        registerCallback.activity.saveDisabled = true;
        // Main screen opens with refresh=true. The slide transition must follow finish() to apply.
        ARouter.getInstance()
                .build("/app/MainActivity")
                .withBoolean("refresh", true)
                .navigation();
        registerCallback.activity.finish();
        registerCallback.activity.overridePendingTransition(
                R.anim.move_right_in_activity, R.anim.move_left_out_activity);
    }
}
