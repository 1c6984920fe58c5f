/*
 * Handles a tap on a feedback type row: it records a change when a new type is picked, flags the
 * tapped row, and re-checks whether submit is enabled.
 */
package app.account.listener;

import android.view.View;

import com.brirenia.elsadex.settings.account.activity.FeedbackSubmitActivity;

import app.bluetooth.prompt.CommonUtil;
import app.device.ui.model.SectionItem;

import java.util.List;

public class FeedbackItemSelectListener implements com.chad.library.adapter.base.listener.OnItemClickListener {

    public final FeedbackSubmitActivity activity;

    public FeedbackItemSelectListener(FeedbackSubmitActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onItemClick(com.chad.library.adapter.base.BaseQuickAdapter<?, ?> baseQuickAdapter, View view, int position) {
        int type = activity.feedbackTypeAdapter.getSelectedPosition();
        // A change is recorded when nothing was selected yet (-1) or a different row is tapped;
        // tapping the selected row leaves the flag alone.
        if (type == -1 || type != position) {
            activity.hasUnsavedImages = true;
        }
        List<SectionItem> authConfigs = activity.feedbackTypeAdapter.getData();
        if (!CommonUtil.isEmptyList(authConfigs)) {
            // Sets hidden on the tapped row and clears it on every other row; an empty list skips
            // this and the refresh.
            for (int i = 0; i < authConfigs.size(); i++) {
                if (position == i) {
                    authConfigs.get(i).hidden = true;
                } else {
                    authConfigs.get(i).hidden = false;
                }
            }
            activity.feedbackTypeAdapter.notifyDataSetChanged();
        }
        // Runs even when the list is empty.
        activity.rightTextView.setEnabled(activity.isFeedbackValid());
    }
}
