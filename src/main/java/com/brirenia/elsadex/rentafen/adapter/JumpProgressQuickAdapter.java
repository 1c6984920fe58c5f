/*
 * Renders jump-rope rounds as rows with a round number, skip count, duration and a horizontal bar.
 * setList turns each section's skip count into a bar percentage before handing the list to the
 * base adapter. convert reads that percentage back by the row's adapter position, so the stored
 * percents and the displayed rows must stay in the same order.
 */
package com.brirenia.elsadex.rentafen.adapter;

import android.widget.TextView;

import com.chad.library.adapter.base.BaseSectionQuickAdapter;
import com.chad.library.adapter.base.viewholder.BaseViewHolder;
import com.hb.devices.bo.jump.JumpItemBean;
import com.brirenia.control.customview.CustomProgressTextView;
import com.brirenia.elsadex.rentafen.R;

import lib.app.common.util.ListUtils;
import lib.app.common.util.NumberFormatUtils;
import shared.common.training.section.entity.JumpProgressSection;

import java.util.ArrayList;
import java.util.Collection;
import java.util.List;

/**
 * @Desc 跳绳进度适配器
 */

public class JumpProgressQuickAdapter extends BaseSectionQuickAdapter<JumpProgressSection, BaseViewHolder> {



    /**
     * Bar percentages parallel to the last non-empty list passed to setList; while null, bars only
     * get full opacity and no progress is set.
     */
    private ArrayList<Float> progressPercents;


    public JumpProgressQuickAdapter(int layoutResId, int sectionHeadResId, List<JumpProgressSection> data) {
        super(sectionHeadResId, data);
        setNormalLayout(layoutResId);
    }

    @Override
    public void convert(final BaseViewHolder helper, final JumpProgressSection item) {

        JumpItemBean jumpItemBean = item.jumpItem;

        int duration = jumpItemBean.durations;

        int position = helper.getAdapterPosition();

        TextView tvJumpProgressValue = helper.getView(R.id.tv_jump_progress_value);
        TextView tvJumpProgressPercentValue = helper.getView(R.id.tv_jump_progress_percent_value);
        TextView tvJumpProgressDuration = helper.getView(R.id.tv_jump_progress_duration);
        CustomProgressTextView pbJumpProgressPercent = helper.getView(R.id.pb_jump_progress_percent);

        // A single round is numbered 0; otherwise rows count from 1.
        if (getData().size() == 1) {
            tvJumpProgressValue.setText("0");
        } else {
            tvJumpProgressValue.setText(String.valueOf(position + 1));
        }

        tvJumpProgressPercentValue.setText(String.valueOf(jumpItemBean.skipCount));
        tvJumpProgressDuration.setText(NumberFormatUtils.formatDuration(duration, false));

        if (ListUtils.isNotEmpty(progressPercents)) {
            float percent = progressPercents.get(position);
            // A skip count equal to maxCount maps to 100/1.1 ≈ 90.909, which this clamp catches
            // and draws fully opaque; partial values are drawn at half alpha, and zero or less is
            // drawn opaque at 0.
            if (percent >= 90.9) {
                percent = 90.90909f;
                pbJumpProgressPercent.setAlpha(1.0f);
            } else if (percent > 0) {
                pbJumpProgressPercent.setAlpha(0.5f);
            } else {
                percent = 0;
                pbJumpProgressPercent.setAlpha(1.0f);
            }
            pbJumpProgressPercent.setProgress(percent);
        } else {
            pbJumpProgressPercent.setAlpha(1.0f);
        }

    }



    @Override
    public void setList(final Collection<? extends JumpProgressSection> list) {
        // A null or empty list keeps the earlier percents and only replaces the base list.
        if (ListUtils.isNotEmpty((List<JumpProgressSection>) list)) {
            ArrayList<Float> linkedList = new ArrayList<>();
            for (int i = 0; i < ((List<JumpProgressSection>) list).size(); i++) {
                JumpProgressSection section = ((List<JumpProgressSection>) list).get(i);
                JumpItemBean jumpItemBean = section.jumpItem;
                int maxCount = section.maxCount;
                float count = 0 ;
                if (maxCount > 0) {
                    count = jumpItemBean.skipCount + 0.0f;
                    // Scales against 110% of maxCount, so a round at maxCount fills about 91% of
                    // the bar; e.g. 50 skips with maxCount 100 gives 5000/110 ≈ 45.45. A maxCount
                    // of 0 or less gives 0 and avoids dividing by zero.
                    count = (count * 100) / (1.1f * maxCount);
                }
                linkedList.add(count);
            }
            progressPercents = new ArrayList<>();
            for (int i = 0; i < linkedList.size(); i++) {
                float percent = linkedList.get(i);
                progressPercents.add(percent);
            }
        }
        super.setList(list);
    }

    @Override
    public void convertHeader(final BaseViewHolder helper, final JumpProgressSection item) {

    }
}
