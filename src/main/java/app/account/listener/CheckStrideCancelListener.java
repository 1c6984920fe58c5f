/*
 * Handles the cancel action of the stride check's not-connected popup by only dismissing it, with
 * no change to connection state or navigation.
 */
package app.account.listener;

import app.popup.listener.BindCancelCallback;
import com.brirenia.elsadex.settings.account.activity.CheckStrideActivity;

public class CheckStrideCancelListener implements BindCancelCallback {
    
    public final CheckStrideActivity activity;
    
    public CheckStrideCancelListener(final CheckStrideActivity activity) {
        this.activity = activity;
    }
    
    @Override
    public void onCancel() {
        activity.noConnectPopup.dismiss();
    }
}
