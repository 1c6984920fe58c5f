/*
 * Binds detail rows of a training into a three-line item view showing value, tip and unit, with
 * headers left blank. A value with no digit switches the top text to the default typeface. A value
 * with digits gets back the typeface the view first had, kept in the view's tag, so recycled views
 * can restore it.
 */
package app.core.feature.rentafen.adapter;

import android.graphics.Typeface;

import com.chad.library.adapter.base.BaseSectionQuickAdapter;
import com.chad.library.adapter.base.viewholder.BaseViewHolder;
import com.brirenia.elsadex.rentafen.R;
import com.brirenia.elsadex.rentafen.ui.TrainingItemView;

import app.bluetooth.prompt.StringUtils;
import rentafen.model.RankedRow;

import java.util.List;

public class TrainingDetailAdapter extends BaseSectionQuickAdapter<RankedRow, BaseViewHolder> {

    public TrainingDetailAdapter(int detailLayout, int titleLayout, List<RankedRow> data) {
        super(titleLayout, data);
        // -100: 普通（非标题）条目类型
        this.addItemType(-100, detailLayout);
    }

    @Override
    public void convert(BaseViewHolder helper, RankedRow row) {
        TrainingItemView trainingItemView = helper.getView(R.id.tiv_item_training_detail);
        String value = row.label;
        String tip = row.detail;
        String unit = row.extra;
        // 不含数字的文本使用默认字体
        boolean hasDigit = false;
        // An empty or null value counts as having no digit and so also gets the default typeface.
        if (!StringUtils.isEmpty(value)) {
            int length = value.length();
            for (int i = 0; i < length; i++) {
                if (Character.isDigit(value.charAt(i))) {
                    hasDigit = true;
                    break;
                }
            }
        }
        // Only the first bind saves the layout's typeface. Later binds must not overwrite it,
        // since by then the view may be showing the default typeface.
        if (trainingItemView.topText.getTag(R.id.tiv_item_training_detail) == null) {
            trainingItemView.topText.setTag(R.id.tiv_item_training_detail, trainingItemView.topText.getTypeface());
        }
        if (!hasDigit) {
            trainingItemView.topText.setTypeface(Typeface.DEFAULT);
        } else {
            // Restores the saved typeface in case this recycled view was last bound to a
            // digit-free value.
            trainingItemView.topText.setTypeface((Typeface) trainingItemView.topText.getTag(R.id.tiv_item_training_detail));
        }
        trainingItemView.topText.setText(value);
        trainingItemView.centerText.setText(tip);
        trainingItemView.bottomText.setText(unit);
    }

    @Override
    public void convertHeader(BaseViewHolder helper, RankedRow row) {
        // 标题项不绑定数据
    }
}
