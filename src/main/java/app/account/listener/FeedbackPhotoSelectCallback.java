package app.account.listener;

import com.brirenia.common.bean.XpopViewDataBean;
import com.brirenia.elsadex.settings.R;
import com.brirenia.elsadex.settings.account.activity.FeedbackSubmitActivity;

import java.util.List;

import lib.app.control.widget.popup.callback.ItemSelectCallback;

/**
 * 意见反馈 - 选择照片来源回调
 */
public class FeedbackPhotoSelectCallback implements ItemSelectCallback {
    public final FeedbackImageSelectCallback submitCallback;

    public FeedbackPhotoSelectCallback(FeedbackImageSelectCallback submitCallback) {
        this.submitCallback = submitCallback;
    }

    @Override
    public void onItemSelected(int position, Object obj) {
        XpopViewDataBean item = (XpopViewDataBean) obj;
        // The popup closes before the choice is acted on, whichever item was picked.
        submitCallback.activity.popupView.dismiss();

        // Matches by localized text, so labels must equal take_photo or album. Photo requests 4,
        // album 3, others nothing.
        if (submitCallback.activity.getString(R.string.take_photo).equals(item.getValue())) {
            FeedbackSubmitActivity.requestPermission(submitCallback.activity, 4);
        } else if (submitCallback.activity.getString(R.string.album).equals(item.getValue())) {
            FeedbackSubmitActivity.requestPermission(submitCallback.activity, 3);
        }
    }

    @Override
    public void onItemsChanged(List positions, List items) {

    }
}
