/*
 * Click handler that, once the throttling base class lets a click through, asks
 * FeedbackSubmitActivity to handle exit for the given activity.
 */
package app.account.listener;

import app.bluetooth.prompt.ThrottledClickListener;
import com.brirenia.elsadex.settings.account.activity.FeedbackSubmitActivity;

public class FeedbackExitTask extends ThrottledClickListener{

    public final FeedbackSubmitActivity activity;

    public FeedbackExitTask(FeedbackSubmitActivity activity){
        this.activity =activity;
    }
    @Override
    public void onThrottledClick() {
        FeedbackSubmitActivity.onExitRequested(activity);
    }
}
