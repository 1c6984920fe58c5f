/*
 * RecyclerView adapter that shows title and description pairs, each row bound through
 * ItemDescriptionItemBinding. The constructor fills the list at once from two string-array
 * resources, and setData can later replace the whole list and refresh the view.
 */
package com.brirenia.elsadex.activitydata.adapter;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.databinding.DataBindingUtil;
import androidx.recyclerview.widget.RecyclerView;

import com.brirenia.elsadex.activitydata.R;
import com.brirenia.elsadex.activitydata.databinding.ItemDescriptionItemBinding;

import app.trend.common.data.TrendDescriptionItem;

import java.util.ArrayList;
import java.util.List;

public class DescriptionAdapter extends RecyclerView.Adapter<RecyclerView.ViewHolder> {

    private Context context;
    private LayoutInflater inflater;
    private List<TrendDescriptionItem> items = new ArrayList<>();

    public DescriptionAdapter(Context context) {
        this.context = context;
        this.inflater = LayoutInflater.from(context);
        loadData();
    }

    /**
     * Pairs titles with descriptions by index: every title gets a row, and descriptions beyond the
     * title count are ignored. For example, four titles and three descriptions give four rows, the
     * last with an empty description.
     */
    private void loadData() {
        if (null != items) {
            items.clear();
        }
        String[] title = context.getResources().getStringArray(R.array.sleep_duration_reference_text_arr);
        String[] feels = context.getResources()
                .getStringArray(R.array.sleep_duration_reference_text_arr2);
        // An empty title array leaves the list empty, and feels is then never read.
        if (null != title && title.length > 0) {
            for (String titleText : title) {
                TrendDescriptionItem bean = new TrendDescriptionItem();
                bean.setTitle(titleText);
                bean.setDescription("");
                items.add(bean);
            }
            for (int i = 0; i < items.size(); ++i) {
                TrendDescriptionItem bean = items.get(i);

                if (i < feels.length) {
                    bean.setDescription(feels[i]);
                }
            }
        }
    }

    /**
     * Replaces the resource-loaded rows; a null list clears all rows.
     */
    public void setData(List<TrendDescriptionItem> beans) {
        items.clear();
        if (null != beans) {
            items.addAll(beans);
        }
        notifyDataSetChanged();
    }


    /**
     * Returns the same row count as getItemCount.
     */
    public int getCount() {
        return items.size();
    }

    @Override
    public int getItemCount() {
        return items.size();
    }

    @Override
    public void onBindViewHolder(@NonNull RecyclerView.ViewHolder holder, int position) {

        if (holder instanceof DescriptionViewHolder) {
            DescriptionViewHolder viewHolder = (DescriptionViewHolder) holder;
            TrendDescriptionItem item = items.get(position);
            // Concatenating with the empty string turns a null title or description into the text
            // "null".
            viewHolder.binding.sleepFeelTitle.setText("" + item.getTitle());
            viewHolder.binding.sleepFeelText.setText("" + item.getDescription());
        }
    }

    @NonNull
    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
        ItemDescriptionItemBinding viewDataBinding =
                DataBindingUtil.inflate(inflater, R.layout.item_description_item, parent, false);
        return new DescriptionViewHolder(viewDataBinding);
    }

    /**
     * Using the position as the view type gives every row its own type, so holders are never
     * reused between positions; onCreateViewHolder ignores the type and always inflates the same
     * layout.
     */
    @Override
    public int getItemViewType(int position) {
        return position;
    }


    public class DescriptionViewHolder extends RecyclerView.ViewHolder {
        public ItemDescriptionItemBinding binding;

        public DescriptionViewHolder(ItemDescriptionItemBinding binding) {
            super(binding.getRoot());
            this.binding = binding;
        }
    }
}
