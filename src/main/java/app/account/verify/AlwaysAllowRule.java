package app.account.verify;

import app.control.popup.BaseExpandListener;

/**
 * Popup listener of the verify-mail notice: the notice may always be closed.
 */
public class AlwaysAllowRule extends BaseExpandListener {
    public final EmailVerifyView card;

    public AlwaysAllowRule(EmailVerifyView card) {
        this.card = card;
    }

    @Override
    public boolean canDismiss() {
        return true;
    }
}
