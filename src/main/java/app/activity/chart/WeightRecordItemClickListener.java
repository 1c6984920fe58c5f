/*
 * Opens WeightRecordNewActivity for a tapped weight record row, passing the SectionItem and the
 * fragment's account as Intent extras.
 */
package app.activity.chart;

import android.content.Intent;
import android.view.View;

import com.brirenia.elsadex.activitydata.activity.WeightRecordNewActivity;

import java.util.List;

import app.model.item.SectionItem;
import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.listener.OnItemClickListener;

public class WeightRecordItemClickListener implements OnItemClickListener {
    public final WeightDayNewFragment owner;

    public WeightRecordItemClickListener(WeightDayNewFragment owner) {
        this.owner = owner;
    }

    @Override
    public void onItemClick(BaseQuickAdapter<?, ?> baseQuickAdapter, View view, int position) {
        WeightDayNewFragment fragment = this.owner;
        // resumed is cleared on every tap, including taps on header rows, before any activity is
        // started.
        fragment.resumed = false;
        List<SectionItem> itemList = fragment.weightAdapter.getData();
        // Header rows are section titles and open nothing.
        if (!itemList.get(position).isHeader) {
            // The static currentUserId is set to the account uid before launching, so code that
            // reads it sees the user of the tapped record.
            WeightTabFragment.currentUserId = this.owner.account.uid;
            Intent intent = new Intent(this.owner.getContext(), WeightRecordNewActivity.class);
            // putExtra accepts these objects only if they are Serializable or Parcelable.
            intent.putExtra("entity", itemList.get(position));
            intent.putExtra("ACCOUNT_BEAN", this.owner.account);
            this.owner.startActivity(intent);
        }
    }
}
