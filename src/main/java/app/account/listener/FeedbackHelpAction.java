package app.account.listener;

import app.bluetooth.prompt.ThrottledClickListener;
import app.clockdial.cloud.DeviceHelper;
import app.main.Urls;

import com.brirenia.elsadex.settings.R;
import com.brirenia.elsadex.settings.account.activity.FeedbackHelpActivity;

/**
 * 帮助页面点击：打开反馈帮助网页
 */
public class FeedbackHelpAction extends ThrottledClickListener {
    public final FeedbackHelpActivity activity;

    public FeedbackHelpAction(FeedbackHelpActivity activity) {
        this.activity = activity;
    }

    /**
     * Opens the support URL titled with the feedback-help string. Clicks go through the throttled
     * base class.
     */
    @Override
    public void onThrottledClick() {
        DeviceHelper.openWebPage(activity,
                Urls.supportUrl,
                activity.getString(R.string.feedback_help));
    }
}
