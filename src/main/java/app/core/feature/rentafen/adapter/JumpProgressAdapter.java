/*
 * Shows jump-rope sessions as rows with a rank number, skip count, duration and progress bar.
 * setList() turns each row's skip count into a bar percentage, scaled by a maximum carried in the
 * row's itemType field. It stores the results in progressPercents before the base class gets the
 * rows. convert() then reads the percentage at the row's adapter position and clamps it, and
 * headers bind nothing.
 */
package app.core.feature.rentafen.adapter;

import android.widget.TextView;

import com.chad.library.adapter.base.BaseSectionQuickAdapter;
import com.chad.library.adapter.base.viewholder.BaseViewHolder;
import com.hb.devices.bo.jump.JumpItemBean;
import com.brirenia.control.customview.CustomProgressTextView;
import com.brirenia.elsadex.rentafen.R;

import app.bluetooth.prompt.CommonUtil;
import app.bluetooth.prompt.StringUtils;
import rentafen.model.JumpItemRow;

import java.util.ArrayList;
import java.util.Collection;
import java.util.List;

/**
 * Section adapter for jump-rope rows. Bar percentages are worked out in setList() before the rows are
 * handed to the base class.
 */
public class JumpProgressAdapter extends BaseSectionQuickAdapter<JumpItemRow, BaseViewHolder> {

    /**
     * One entry per row, read by adapter position. It stays null until setList() receives a non-empty
     * list.
     */
    public ArrayList<Float> progressPercents;

    public JumpProgressAdapter(int jumpLayout, int titleLayout, List<JumpItemRow> datas) {
        super(titleLayout, datas);
        // -100: 普通（非标题）条目类型
        this.addItemType(-100, jumpLayout);
    }

    @Override
    public void convert(BaseViewHolder v, JumpItemRow item) {
        JumpItemBean jump = item.jumpItem;
        int duration = jump.durations;
        int position = v.getAdapterPosition();
        TextView nthText = v.getView(R.id.tv_jump_progress_value);
        TextView ratioText = v.getView(R.id.tv_jump_progress_percent_value);
        TextView durationText = v.getView(R.id.tv_jump_progress_duration);
        CustomProgressTextView progressText = v.getView(R.id.pb_jump_progress_percent);
        // A single row shows 0 as its rank; otherwise the rank is the adapter position plus one.
        if (getData().size() == 1) {
            nthText.setText("0");
        } else {
            nthText.setText(String.valueOf(position+ 1));
        }
        ratioText.setText(String.valueOf(jump.skipCount));
        durationText.setText(StringUtils.formatDuration(duration));
        if (CommonUtil.isNotEmptyList(this.progressPercents)) {
            // progressPercents is built in the same order as the rows given to setList(), so the
            // adapter position picks this row's value.
            float percent = (float) this.progressPercents.get(position);
            // The cap 90.90909 is 100 / 1.1, the most a count equal to the maximum can reach.
            // Capped bars are fully opaque, other positive bars half opaque, and zero or negative
            // values become 0 at full opacity.
            if (percent >= 90.9){
                progressText.setAlpha(1f);
                percent = 90.90909f;
            } else if (percent > 0){
                progressText.setAlpha(0.5f);
            } else {
                progressText.setAlpha(1f);
                percent = 0f;
            }
            progressText.setProgress(percent);
        } else {
            progressText.setAlpha(1f);
        }
    }

    @Override
    public void convertHeader(BaseViewHolder helper, JumpItemRow item) {
        // 标题项不绑定数据
    }

    @Override
    public void setList(Collection data) {
        List<JumpItemRow> rows = (List<JumpItemRow>) data;
        // For an empty or null list progressPercents is not rebuilt and keeps any earlier values.
        if (CommonUtil.isNotEmptyList(rows)) {
            List<Float> temp = new ArrayList<>();
            for (int index = 0; index < rows.size(); index++) {
                JumpItemRow row = rows.get(index);
                JumpItemBean jump = row.jumpItem;
                // The row's itemType field carries the maximum skip count that scales the bar;
                // zero or less leaves the percentage at 0.
                int maxSkip = row.itemType;
                float percent = 0.0f;
                if (maxSkip > 0) {
                    // Example: 50 skips against a maximum of 100 gives 50 * 100 / 110 ≈ 45.45.
                    percent = (jump.skipCount + 0.0f) * 100.0f / (maxSkip * 1.1f);
                }
                temp.add(percent);
            }
            this.progressPercents = new ArrayList<>();
            for (int k = 0; k < temp.size(); k++) {
                float l = temp.get(k);
                this.progressPercents.add(l);
            }

        }
        // The rows go to the base class only after the percentages exist, so the binds it triggers
        // can read them.
        super.setList(data);
    }
}
