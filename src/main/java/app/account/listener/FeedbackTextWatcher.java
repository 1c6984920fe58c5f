/*
 * Watches the feedback description; after every edit it marks the form changed, re-checks whether
 * submit can be enabled, and updates the character counter.
 */
package app.account.listener;

import android.text.Editable;
import android.text.TextWatcher;

import com.brirenia.elsadex.settings.account.activity.FeedbackSubmitActivity;

public class FeedbackTextWatcher implements TextWatcher {

    public final FeedbackSubmitActivity activity;

    public FeedbackTextWatcher(FeedbackSubmitActivity activity) {
        this.activity = activity;
    }

    @Override
    public void afterTextChanged(Editable s) {
        activity.hasUnsavedImages = true;
        activity.rightTextView.setEnabled(activity.isFeedbackValid());
        // The counter shows the box's current length over 500; for example, 42 characters shows
        // "42/500". The before and on change hooks are left empty.
        activity.feedbackSubmitBinding.contentNumText.setText(activity.feedbackSubmitBinding.descEdit.getText().toString().length() + "/500");

    }

    @Override
    public void beforeTextChanged(CharSequence s, int start, int count, int after) {

    }

    @Override
    public void onTextChanged(CharSequence s, int start, int before, int count) {

    }
}
