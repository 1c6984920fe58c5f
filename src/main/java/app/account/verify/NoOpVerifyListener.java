package app.account.verify;

import app.popup.listener.BindResetCallback;

/**
 * Confirm button of the verify-mail notice: the notice only closes.
 */
public class NoOpVerifyListener implements BindResetCallback {
    public final EmailVerifyView card;

    public NoOpVerifyListener(EmailVerifyView card) {
        this.card = card;
    }

    @Override
    public void onReset() {
    }
}
