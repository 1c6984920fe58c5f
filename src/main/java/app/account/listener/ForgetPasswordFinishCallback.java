/*
 * Reset callback whose only action is to finish the owning ForgetPasswordActivity when onReset is
 * called.
 */
package app.account.listener;

import com.brirenia.elsadex.settings.account.activity.ForgetPasswordActivity;

import app.popup.listener.BindResetCallback;

public class ForgetPasswordFinishCallback implements BindResetCallback {

    public final ForgetPasswordActivity owner;

    public ForgetPasswordFinishCallback(ForgetPasswordActivity owner) {
        this.owner = owner;
    }

    @Override
    public void onReset() {
        owner.finish();
    }
}
