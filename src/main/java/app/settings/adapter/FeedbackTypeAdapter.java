package app.settings.adapter;

import com.chad.library.adapter.base.viewholder.BaseViewHolder;
import com.brirenia.common.net.response.FeedbackTypeBean;
import com.brirenia.elsadex.settings.R;

import app.bluetooth.prompt.CommonUtil;
import app.device.ui.model.SectionItem;
import j.f.a.b.a.e_2;
import j.f.a.b.a.h.c;

import java.util.List;

public class FeedbackTypeAdapter extends e_2 {

    public FeedbackTypeAdapter(int headerResId, int layoutResId, List<SectionItem> data) {
        super(layoutResId, data);
        a(-100, headerResId);
    }

    @Override
    public void a(BaseViewHolder helper, Object item) {
        SectionItem sectionItem = (SectionItem) item;
        FeedbackTypeBean feedbackTypeBean = (FeedbackTypeBean) sectionItem.data;
        helper.setText(R.id.tv_feedback_points_desc, feedbackTypeBean.name);
        // Here the hidden flag marks the selected feedback type: true shows the filled circle.
        helper.setImageResource(R.id.iv_feedback_points_check, sectionItem.hidden ? R.drawable.ic_selected_circle : R.drawable.ic_no_selected_circle);
    }

    /**
     * Returns the first row with hidden set, so only one is reported even if several are set.
     * Returns -1 for an empty list or when none is set.
     */
    public int getSelectedPosition() {
        List<SectionItem> data = this.a_4;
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
    public void a(BaseViewHolder helper, c item) {

    }
}
