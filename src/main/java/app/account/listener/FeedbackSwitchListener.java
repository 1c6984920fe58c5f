/*
 * Throttled click handler that toggles the selected state of the log check icon and marks the
 * feedback form as changed through hasUnsavedImages.
 */
package app.account.listener;

import com.brirenia.elsadex.settings.account.activity.FeedbackSubmitActivity;

import app.bluetooth.prompt.ThrottledClickListener;

public class FeedbackSwitchListener extends ThrottledClickListener {

    public final FeedbackSubmitActivity activity;

    public FeedbackSwitchListener(FeedbackSubmitActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onThrottledClick() {
        // Inverts the current state, so each accepted click flips it.
        activity.feedbackSubmitBinding.logCheckIcon.setSelected(!activity.feedbackSubmitBinding.logCheckIcon.isSelected());
        activity.hasUnsavedImages = true;
    }
}
