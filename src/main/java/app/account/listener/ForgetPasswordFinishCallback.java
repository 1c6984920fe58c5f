package app.account.listener;

import com.brirenia.elsadex.settings.account.activity.ForgetPasswordActivity;

import app.popup.listener.BindResetCallback;

/**
 * On reset, finishes the enclosing activity held by owner.
 */
public class ForgetPasswordFinishCallback implements BindResetCallback {

    public final ForgetPasswordActivity.ResetPasswordCallback owner;

    public ForgetPasswordFinishCallback(ForgetPasswordActivity.ResetPasswordCallback owner) {
        this.owner = owner;
    }

    @Override
    public void onReset() {
        owner.this$0.finish();
    }
}
