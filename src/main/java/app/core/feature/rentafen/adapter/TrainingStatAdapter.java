/*
 * Binds training statistic rows, each showing a value, tip and unit, with headers left blank. The
 * value text gets a font loaded from the app assets.
 */
package app.core.feature.rentafen.adapter;

import android.content.Context;
import android.widget.TextView;

import com.chad.library.adapter.base.BaseSectionQuickAdapter;
import com.chad.library.adapter.base.viewholder.BaseViewHolder;
import com.brirenia.elsadex.rentafen.R;

import io.github.inflationx.calligraphy3.TypefaceUtils;
import rentafen.model.TextRow;

import java.util.List;

public class TrainingStatAdapter extends BaseSectionQuickAdapter<TextRow, BaseViewHolder> {

    public TrainingStatAdapter(int statLayout, int titleLayout, List<TextRow> data) {
        super(titleLayout, data);
        // -100: 普通（非标题）条目类型
        this.addItemType(-100, statLayout);
    }

    @Override
    public void convert(BaseViewHolder helper, TextRow statText) {
        TextView amountText = helper.getView(R.id.tv_item_train_stat_value);
        helper.setText(R.id.tv_item_train_stat_value, statText.label);
        Context context = getContext();
        // The font is set on every bind rather than once per view, so each bound row gets it.
        amountText.setTypeface(TypefaceUtils.load(context.getAssets(), "fonts/Fitdockfont-Regular.ttf"));
        helper.setText(R.id.tv_item_train_stat_tip, statText.detail);
        helper.setText(R.id.tv_item_train_stat_unit, statText.extra);
    }

    @Override
    public void convertHeader(BaseViewHolder helper, TextRow statText) {
        // 标题项不绑定数据
    }
}
