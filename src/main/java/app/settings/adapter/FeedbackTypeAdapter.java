/*
 * Binds a sectioned single-choice list of feedback types. Each row shows a FeedbackTypeBean name
 * with a check icon, and the SectionItem's hidden flag serves as the selected flag. Header rows
 * render nothing.
 */
package app.settings.adapter;

import com.chad.library.adapter.base.viewholder.BaseViewHolder;
import com.brirenia.common.net.response.FeedbackTypeBean;
import com.brirenia.elsadex.settings.R;

import app.bluetooth.prompt.CommonUtil;
import app.device.ui.model.SectionItem;
import com.chad.library.adapter.base.BaseSectionQuickAdapter;
import com.chad.library.adapter.base.entity.SectionEntity;

import java.util.List;

public class FeedbackTypeAdapter extends BaseSectionQuickAdapter {

    public FeedbackTypeAdapter(int headerResId, int layoutResId, List<SectionItem> data) {
        super(layoutResId, data);
        addItemType(-100, headerResId);
    }

    @Override
    public void convert(BaseViewHolder helper, Object item) {
        SectionItem sectionItem = (SectionItem) item;
        FeedbackTypeBean feedbackTypeBean = (FeedbackTypeBean) sectionItem.data;
        helper.setText(R.id.tv_feedback_points_desc, feedbackTypeBean.name);
        helper.setImageResource(R.id.iv_feedback_points_check, sectionItem.hidden ? R.drawable.ic_selected_circle : R.drawable.ic_no_selected_circle);
    }

    /**
     * Returns the position of the first item whose hidden flag is set, with headers counted.
     * Returns -1 for an empty list or when nothing is selected.
     */
    public int getSelectedPosition() {
        List<SectionItem> data = this.getData();
        if (!CommonUtil.isEmptyList(data)) {
            for (int i = 0; i < data.size(); i++) {
                SectionItem item = data.get(i);
                if (item.hidden) {
                    return i;
                }
            }
        }
        return -1;
    }

    @Override
    public void convertHeader(BaseViewHolder helper, SectionEntity item) {

    }
}
