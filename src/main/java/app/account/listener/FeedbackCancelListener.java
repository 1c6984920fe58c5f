package app.account.listener;

import android.view.View;

/**
 * 意见反馈 - 关闭图片来源选择弹窗
 */
public class FeedbackCancelListener implements View.OnClickListener {
    public final FeedbackImageSelectCallback submitCallback;

    public FeedbackCancelListener(FeedbackImageSelectCallback submitCallback) {
        this.submitCallback = submitCallback;
    }

    /**
     * Acts on the popupView that FeedbackImageSelectCallback stores on the activity before showing
     * it.
     */
    @Override
    public void onClick(View v) {
        submitCallback.activity.popupView.dismiss();
    }

}
