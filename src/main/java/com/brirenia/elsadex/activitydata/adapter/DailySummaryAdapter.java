/*
 * Binds sectioned daily summary entries to a list, filling each normal row's DailySummaryItemView
 * with the item's value text, unit and title; header rows are inflated but left unfilled.
 */
package com.brirenia.elsadex.activitydata.adapter;

import com.chad.library.adapter.base.BaseSectionQuickAdapter;
import com.chad.library.adapter.base.viewholder.BaseViewHolder;
import com.brirenia.elsadex.activitydata.R;
import com.brirenia.elsadex.activitydata.view.DailySummaryItemView;

import internal.app.feature.health.bean.DailySummaryItem;

import java.util.List;

public class DailySummaryAdapter extends BaseSectionQuickAdapter<DailySummaryItem, BaseViewHolder> {
    /**
     * The base class takes the header layout in its constructor; the normal row layout is
     * registered afterwards.
     */
    public DailySummaryAdapter(int normalLayoutResId, int headLayoutResId, List<DailySummaryItem> data) {
        super(headLayoutResId, data);
        setNormalLayout(normalLayoutResId);
    }

    @Override
    public void convertHeader(final BaseViewHolder helper, final DailySummaryItem item) {
    }

    @Override
    public void convert(BaseViewHolder helper, DailySummaryItem item) {
        helper.<DailySummaryItemView>getView(R.id.tiv_item_training_detail).setContent(item.valueText, item.unit, item.title);
    }
}
