/*
 * Result callback that refills the feedback-type adapter of a FeedbackSubmitActivity from the
 * loaded FeedbackTypeBean list. It wraps each bean in a SectionItem and sets the item's hidden
 * flag from the type passed in or from the saved draft. It then refreshes the list and the enabled
 * state of the right text view.
 */
package app.account.listener;

import com.brirenia.common.net.response.FeedbackTypeBean;
import com.brirenia.elsadex.settings.account.activity.FeedbackSubmitActivity;

import app.callback2.ResultCallback;
import app.bluetooth.prompt.CommonUtil;
import app.device.ui.model.SectionItem;

import java.util.List;

public class FeedbackTypeCallback implements ResultCallback {

    public final FeedbackSubmitActivity activity;
    public final int type;

    public FeedbackTypeCallback(FeedbackSubmitActivity activity,int type){
        this.activity = activity;
        this.type = type;
    }


    @Override
    public void onSuccess(Object o) {
        List<FeedbackTypeBean> list = (List<FeedbackTypeBean>) o;

        // Old items are cleared even when the new list is empty or null, but the notify and enable
        // refresh below run only for a non-empty list.
        activity.feedbackTypeAdapter.getData().clear();
        if (CommonUtil.isNotEmptyList(list)) {
            for (int i = 0; i < list.size(); i++) {
                FeedbackTypeBean bean = list.get(i);
                SectionItem item = new SectionItem(bean);
                // Types 3 and 4 flag only the first item; other types flag the item whose id
                // equals the draft's non-zero feedback id, so a draft id of 7 flags the bean with
                // id 7.
                if (type == 3 || type == 4) {
                    if (i == 0) {
                        item.hidden = true;
                    }
                } else if (activity.tempEntity != null) {
                    if (activity.tempEntity.getFeedbackId() != 0 && (bean.id == (activity.tempEntity.getFeedbackId()))) {
                        item.hidden = true;
                    }
                }
                activity.feedbackTypeAdapter.addData(item);
            }
            activity.feedbackTypeAdapter.notifyDataSetChanged();
            activity.rightTextView.setEnabled(activity.isFeedbackValid());
        }
    }

    @Override
    public void onFail(int i) {

    }
}
