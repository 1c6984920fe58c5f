/*
 * Backs a sectioned feedback-topic picker. Each item row shows its FeedbackTypeBean name and a
 * check icon chosen by the item's selected flag. Selection lives only in those flags:
 * setSelectedPosition rewrites every flag and redraws, and getSelectedPosition and getSelectedItem
 * find the flag again by scanning the data list.
 */
package com.brirenia.elsadex.settings.adapter;

import androidx.annotation.LayoutRes;
import androidx.annotation.NonNull;

import com.chad.library.adapter.base.BaseSectionQuickAdapter;
import com.chad.library.adapter.base.viewholder.BaseViewHolder;
import com.brirenia.common.net.response.FeedbackTypeBean;
import com.brirenia.elsadex.settings.R;

import lib.app.common.util.ListUtils;
import lib.app.module.settings.feedback.entity.FeedbackPointItem;

import java.util.List;

public class FeedbackPointsAdapter extends BaseSectionQuickAdapter<FeedbackPointItem, BaseViewHolder> {

    public FeedbackPointsAdapter(@LayoutRes int layoutResId, int sectionHeadResId, List<FeedbackPointItem> data) {
        // The section head layout goes to the superclass, and item rows get their own layout
        // through setNormalLayout.
        super(sectionHeadResId, data);
        setNormalLayout(layoutResId); // 设置非头部布局文件
    }

    @Override
    public void convertHeader(@NonNull final BaseViewHolder helper, @NonNull final FeedbackPointItem item) {

    }

    @Override
    public void convert(@NonNull BaseViewHolder helper, FeedbackPointItem item) {
        // Every non-header item must carry a FeedbackTypeBean as its data, or this cast throws.
        FeedbackTypeBean feedbackPointItem = (FeedbackTypeBean) item.getData();
        // 描述
        helper.setText(R.id.tv_feedback_points_desc, feedbackPointItem.name);
        // 选中状态
        helper.setImageResource(R.id.iv_feedback_points_check, item.selected ? R.drawable.ic_selected_circle : R.drawable.ic_no_selected_circle);

    }

    public FeedbackPointItem getSelectedItem() {
        int position = getSelectedPosition();
        if (position == -1) {
            return null;
        }
        return getItem(position);
    }

    /**
     * Returns the data index of the first flagged item, or -1 for an empty list or no selection.
     * Header items sit in the same list, so they count toward the index.
     */
    public int getSelectedPosition() {
        List<FeedbackPointItem> data = this.getData();
        if (!ListUtils.isEmpty(data)) {
            for (int i = 0; i < data.size(); i++) {
                FeedbackPointItem feedbackPointItem = data.get(i);
                if (feedbackPointItem.selected) {
                    return i;
                }
            }
        }
        return -1;
    }

    /**
     * Any index outside the list, such as -1, clears every flag. An empty list is left alone and
     * no redraw is requested.
     */
    public void setSelectedPosition(int index) {
        List<FeedbackPointItem> data = this.getData();
        if (!ListUtils.isEmpty(data)) {
            for (int i = 0; i < data.size(); i++) {
                if (index == i) {
                    data.get(i).selected = true;
                } else {
                    data.get(i).selected = false;
                }
            }
            notifyDataSetChanged();
        }
    }

}
