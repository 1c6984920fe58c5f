/*
 * Opens the weight record screen for a tapped history row. It passes along the row's section item
 * and the current account, and skips header rows.
 */
package activitydata.listeners;

import android.content.Intent;
import android.view.View;

import app.clockdial.cloud.DeviceHelper;
import app.model.item.SectionItem;
import com.brirenia.elsadex.activitydata.activity.WeightRecordHistoryActivity;
import com.brirenia.elsadex.activitydata.activity.WeightRecordNewActivity;

import java.util.List;

public class WeightHistoryItemClickListener implements com.chad.library.adapter.base.listener.OnItemClickListener {
    public final WeightRecordHistoryActivity activity;

    public WeightHistoryItemClickListener(WeightRecordHistoryActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onItemClick(com.chad.library.adapter.base.BaseQuickAdapter<?, ?> adapter, View view, int position) {
        // Rows are read from the activity's adapter rather than the adapter argument, so the
        // position must index that list.
        List<SectionItem> data = activity.adapter.getData();
        // Header rows only group records and have no record to open.
        if (data.get(position).isHeader) return;
        Intent intent = new Intent(activity, WeightRecordNewActivity.class);
        // Extras are sent under the keys "entity" and "ACCOUNT_BEAN", which the target screen must
        // read under the same names.
        intent.putExtra("entity", data.get(position));
        intent.putExtra("ACCOUNT_BEAN", activity.account);
        DeviceHelper.startActivity(activity, intent);
    }
}
