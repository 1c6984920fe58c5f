package lib.app.feature.activitydata.listener;

import android.view.View;

import androidx.annotation.NonNull;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.listener.OnItemClickListener;
import com.brirenia.elsadex.activitydata.activity.NotHandleDataActivity;

import java.util.List;

import app.bluetooth.prompt.CommonUtil;
import app.model.item.SectionItem;

/**
 * A tap on a pending record checks or unchecks it; headers are not records. The give-account
 * button is enabled while something is checked.
 */
public class NotHandleDataItemClickListener implements OnItemClickListener {
    public final NotHandleDataActivity activity;

    public NotHandleDataItemClickListener(NotHandleDataActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onItemClick(@NonNull BaseQuickAdapter<?, ?> adapter, @NonNull View view, int position) {
        List<SectionItem> data = activity.adapter.getData();
        SectionItem item = data.get(position);
        if (item.isHeader) {
            return;
        }
        item.isSelected = !item.isSelected;
        activity.adapter.notifyItemChanged(position);
        activity.notHandleDataBinding.giveAccountButton.setEnabled(!CommonUtil.isEmptyList(activity.adapter.getSelectedItems()));
    }
}
