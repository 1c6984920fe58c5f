/*
 * Shows a data-bound feedback screen whose only button hands control to a FeedbackGoOnTask built
 * with this activity. The binding is taken from the base class's binding after super.onCreate and
 * cast to the screen's own binding type; the click listener is attached through it.
 */
package com.brirenia.elsadex.settings.account.activity;

import android.os.Bundle;

import androidx.annotation.Nullable;

import com.brirenia.control.ui.BaseActivity;
import com.brirenia.elsadex.settings.R;

import app.account.listener.FeedbackGoOnTask;
import com.brirenia.elsadex.settings.databinding.ActivityFeedbackGoOnBinding;

public class FeedbackGoOnActivity extends BaseActivity {

    public ActivityFeedbackGoOnBinding goOnBinding;

    @Override
    public int getLayoutId() {
        return R.layout.activity_feedback_go_on;
    }

    @Override
    public boolean useDataBinding() {
        return true;
    }

    @Override
    public void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // binding is read only after super.onCreate has run; when it is null, goOnBinding is left
        // unset.
        if (binding != null) {
            goOnBinding = (ActivityFeedbackGoOnBinding) binding;
        }

        goOnBinding.feedbackGoOnButton.setOnClickListener(new FeedbackGoOnTask(this));
    }

    @Override
    public String getPageName() {
        return null;
    }
}
