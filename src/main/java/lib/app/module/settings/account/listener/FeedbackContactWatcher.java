package lib.app.module.settings.account.listener;

import android.text.Editable;
import android.text.TextWatcher;

import com.brirenia.elsadex.settings.account.activity.FeedbackSubmitActivity;

/**
 * An edit of the contact field marks the draft changed and rechecks the send button.
 */
public class FeedbackContactWatcher implements TextWatcher {

    public final FeedbackSubmitActivity activity;

    public FeedbackContactWatcher(FeedbackSubmitActivity activity) {
        this.activity = activity;
    }

    @Override
    public void afterTextChanged(Editable s) {
        activity.hasUnsavedImages = true;
        activity.rightTextView.setEnabled(activity.isFeedbackValid());
    }

    @Override
    public void beforeTextChanged(CharSequence s, int start, int count, int after) {
    }

    @Override
    public void onTextChanged(CharSequence s, int start, int before, int count) {
    }
}
