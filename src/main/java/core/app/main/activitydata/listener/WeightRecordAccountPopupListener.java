package core.app.main.activitydata.listener;

import com.brirenia.elsadex.activitydata.activity.WeightRecordActivity;

import app.control.popup.BaseExpandListener;

/**
 * Popup callback of the member popup on the weight record screen; it reacts to none of the popup's
 * events.
 */
public class WeightRecordAccountPopupListener extends BaseExpandListener {
    public final WeightRecordActivity activity;

    public WeightRecordAccountPopupListener(WeightRecordActivity activity) {
        this.activity = activity;
    }
}
