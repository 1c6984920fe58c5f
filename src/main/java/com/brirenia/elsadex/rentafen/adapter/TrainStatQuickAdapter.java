/*
 * Binds each training statistic row's value, tip and unit text and gives the value the number
 * typeface; section headers get no binding.
 */
package com.brirenia.elsadex.rentafen.adapter;

import android.widget.TextView;

import com.chad.library.adapter.base.BaseSectionQuickAdapter;
import com.chad.library.adapter.base.viewholder.BaseViewHolder;
import com.brirenia.elsadex.rentafen.R;

import lib.app.common.util.ViewUtils;
import shared.common.training.section.entity.TrainStatSection;

import java.util.List;

/**
 * @Desc 训练统计适配器
 */

public class TrainStatQuickAdapter extends BaseSectionQuickAdapter<TrainStatSection, BaseViewHolder> {

    public TrainStatQuickAdapter(int layoutResId, int sectionHeadResId, List<TrainStatSection> data) {
        super(sectionHeadResId, data);
        setNormalLayout(layoutResId);
    }

    @Override
    public void convert(final BaseViewHolder helper, final TrainStatSection item) {

        // The view is fetched only so the number typeface can be applied to it once its text is
        // set.
        TextView tvItemTrainStatValue = helper.getView(R.id.tv_item_train_stat_value);
        helper.setText(R.id.tv_item_train_stat_value, item.value);
        ViewUtils.applyNumberTypeface(getContext(), tvItemTrainStatValue);
        helper.setText(R.id.tv_item_train_stat_tip, item.tip);
        helper.setText(R.id.tv_item_train_stat_unit, item.unit);

    }

    @Override
    public void convertHeader(final BaseViewHolder helper, final TrainStatSection item) {

    }
}
