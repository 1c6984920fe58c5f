/*
 * Opens WeightRecordActivity for a tapped weight row and sends the row's SectionItem as the
 * "entity" extra. Section headers do nothing.
 */
package app.activity.chart;

import android.content.Intent;
import android.view.View;

import com.brirenia.elsadex.activitydata.activity.WeightRecordActivity;

import java.util.List;

import app.model.item.SectionItem;

public class WeightItemClickListener implements com.chad.library.adapter.base.listener.OnItemClickListener {
    public final WeightDayFragment fragment;

    public WeightItemClickListener(WeightDayFragment fragment) {
        this.fragment = fragment;
    }

    @Override
    public void onItemClick(com.chad.library.adapter.base.BaseQuickAdapter<?, ?> adapter, View view, int position) {
        // position indexes the fragment's own adapter data. putExtra requires SectionItem to be
        // Serializable or Parcelable.
        List<SectionItem> itemList = fragment.adapter.getData();
        if (itemList.get(position).isHeader)
            return;
        Intent intent = new Intent(fragment.getContext(), WeightRecordActivity.class);
        intent.putExtra("entity", itemList.get(position));
        fragment.startActivity(intent);
    }
}
