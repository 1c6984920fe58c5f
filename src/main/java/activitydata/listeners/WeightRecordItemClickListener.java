/*
 * Opens the weight detail screen for a tapped metric row. It sends the metric's name, its row
 * position as the type, its real value and the current account.
 */
package activitydata.listeners;

import android.content.Intent;
import android.view.View;

import app.clockdial.cloud.DeviceHelper;
import com.brirenia.elsadex.activitydata.activity.WeightDetailActivity;
import com.brirenia.elsadex.activitydata.activity.WeightRecordNewActivity;

public class WeightRecordItemClickListener implements com.chad.library.adapter.base.listener.OnItemClickListener {
    public final WeightRecordNewActivity activity;

    public WeightRecordItemClickListener(WeightRecordNewActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onItemClick(com.chad.library.adapter.base.BaseQuickAdapter<?, ?> adapter, View view, int position) {
        activity.detailAdapter.getRealVal(position);
        Intent intent = new Intent(activity, WeightDetailActivity.class);
        // The row position is sent as the type, so the row order in the detail adapter decides
        // which metric the detail screen shows.
        intent.putExtra("TYPE_NAME", activity.detailAdapter.getName(position));
        intent.putExtra("TYPE", position);
        intent.putExtra("VALUE", activity.detailAdapter.getRealVal(position));
        intent.putExtra("ACCOUNT_BEAN", activity.account);
        // Name and value are both read from the activity's detail adapter, not from the adapter
        // argument.
        DeviceHelper.startActivity(activity, intent);
    }
}
