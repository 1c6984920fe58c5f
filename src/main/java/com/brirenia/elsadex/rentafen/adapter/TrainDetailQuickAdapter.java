/*
 * Fills each training detail row with its title, value and unit and marks it completed or not;
 * section headers get no binding.
 */
package com.brirenia.elsadex.rentafen.adapter;

import com.chad.library.adapter.base.BaseSectionQuickAdapter;
import com.chad.library.adapter.base.viewholder.BaseViewHolder;
import com.brirenia.elsadex.rentafen.R;
import com.brirenia.elsadex.rentafen.ui.TrainingItemView;

import shared.common.training.section.entity.TrainDetailSection;

import java.util.List;

/**
 * @Desc 训练详情适配器
 */

public class TrainDetailQuickAdapter extends BaseSectionQuickAdapter<TrainDetailSection, BaseViewHolder> {

    public TrainDetailQuickAdapter(int layoutResId, int sectionHeadResId, List<TrainDetailSection> data) {
        super(sectionHeadResId, data);
        setNormalLayout(layoutResId);
    }

    @Override
    public void convert(final BaseViewHolder helper, final TrainDetailSection item) {
        TrainingItemView trainingItemView = helper.getView(R.id.tiv_item_training_detail);
        trainingItemView.setContent(item.title, item.value, item.unit);
        // A percent of 100 or more counts as completed; anything lower, including negative values,
        // shows the incomplete state.
        if (item.percent >= 100) {
            trainingItemView.showCompleted();
        } else {
            trainingItemView.showIncomplete();
        }
    }

    @Override
    public void convertHeader(final BaseViewHolder helper, final TrainDetailSection item) {

    }
}
