/*
 * Supplies a cancel callback for the modify-mail screen that does nothing and does not keep the
 * activity it receives.
 */
package app.account.listener;

import app.popup.listener.BindCancelCallback;
import com.brirenia.elsadex.settings.account.activity.ModifyMailActivity;

public class ModifyMailCancelListener implements BindCancelCallback {

    public ModifyMailCancelListener(final ModifyMailActivity modifyMailActivity) {
    }

    @Override
    public void onCancel() {

    }
}
