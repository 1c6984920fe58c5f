package lib.app.feature.activitydata.listener;

import com.brirenia.elsadex.activitydata.activity.NotHandleDataActivity;

import app.control.popup.BaseExpandListener;

/**
 * Popup callback of the member popup on the unhandled-data screen; it only holds the screen.
 */
public class MemberSwitchListener extends BaseExpandListener {
    public final NotHandleDataActivity activity;

    public MemberSwitchListener(NotHandleDataActivity activity) {
        this.activity = activity;
    }
}
