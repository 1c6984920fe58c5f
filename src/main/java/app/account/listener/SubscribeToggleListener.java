/*
 * Records the user info screen's subscription switch in the account as 1 for on or 0 for off, and
 * marks the info as needing upload.
 */
package app.account.listener;

import com.brirenia.elsadex.settings.account.activity.UserInfoActivity;
import com.brirenia.elsadex.settings.customview.ListItemView;

public class SubscribeToggleListener implements ListItemView.SwitchListener {
    public final UserInfoActivity activity;

    public SubscribeToggleListener(final UserInfoActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onSwitchChanged(final boolean status) {
        activity.uploadInfo = true;
        activity.account.subscribe = status ? 1 : 0;
    }
}
