package app.account.listener;

import app.bluetooth.prompt.PermissionGrantedCallback;

import com.brirenia.elsadex.settings.account.activity.FeedbackSubmitActivity;

/**
 * 意见反馈 - 打开相册动作
 */
public class FeedbackSubmitRetryAction implements PermissionGrantedCallback {
    public final FeedbackSubmitActivity activity;

    public FeedbackSubmitRetryAction(FeedbackSubmitActivity activity) {
        this.activity = activity;
    }

    /**
     * Holds only the activity; completion opens the gallery.
     */
    @Override
    public void onComplete() {
        FeedbackSubmitActivity.openGallery(activity);
    }
}
