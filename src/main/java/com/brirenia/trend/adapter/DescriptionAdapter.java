/*
 * Lists title-and-description rows in a RecyclerView. It fills itself at construction from two
 * parallel string-array resources and binds each row through ItemDescriptionBinding. The
 * constructor keeps the context and an inflater, then loadDescriptions builds the list. setData
 * can later replace that list with any list the caller supplies.
 */
package com.brirenia.trend.adapter;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.databinding.DataBindingUtil;
import androidx.recyclerview.widget.RecyclerView;

import com.brirenia.elsadex.theme.R;
import com.brirenia.trend.databinding.ItemDescriptionBinding;

import app.trend.common.data.TrendDescriptionItem;

import java.util.ArrayList;
import java.util.List;

public class DescriptionAdapter extends RecyclerView.Adapter<RecyclerView.ViewHolder> {
    private List<TrendDescriptionItem> items = new ArrayList<>();
    private Context context;
    private LayoutInflater inflater;

    public DescriptionAdapter(Context context){
        this.context = context;
        inflater = LayoutInflater.from(context);
        // Runs after context and inflater are set, because loading reads resources through the
        // context; the adapter therefore already has rows before it is attached to a list.
        loadDescriptions();
    }

    private void loadDescriptions() {
        if (null != items) {
            items.clear();
        }
        // Titles come from the first array and descriptions from the second; only the number of
        // titles decides how many rows exist.
        String[] degrees = context.getResources().getStringArray(R.array.sleep_duration_reference_text_arr);
        String[] descriptions = context.getResources().getStringArray(R.array.sleep_duration_reference_text_arr2);
        if (degrees != null && degrees.length > 0) {
            for (String item : degrees) {
                TrendDescriptionItem bean = new TrendDescriptionItem();
                bean.setTitle(item);
                // Each row starts with an empty description, so a title without a matching entry
                // still binds an empty string.
                bean.setDescription("");
                items.add(bean);
            }
            // Each title takes the description at the same index, if there is one
            for (int index = 0; index < items.size(); index++) {
                TrendDescriptionItem bean = items.get(index);
                // Example: 4 titles and 3 descriptions give 4 rows, and the fourth keeps its empty
                // description; descriptions beyond the title count are never read.
                if (index <descriptions.length) {
                    bean.setDescription(descriptions[index]);
                }
            }
        }
    }

    public void setData(List<TrendDescriptionItem> source){
        // Clears first, so a null source leaves the list empty rather than keeping the resource
        // rows, and then every row is redrawn.
        items.clear();
        if (source != null) {
            items.addAll(source);
        }
        notifyDataSetChanged();
    }

    public int getCount(){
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
            // Concatenating with an empty string hands setText a String whatever type the getters
            // return.
            viewHolder.binding.txtSleepFeelTitle.setText("" + item.getTitle());
            viewHolder.binding.txtSleepFeelText.setText("" + item.getDescription());
        }
    }


    @NonNull
    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
        ItemDescriptionBinding binding = DataBindingUtil.inflate(inflater, com.brirenia.trend.R.layout.item_description, parent, false);
        DescriptionViewHolder viewHolder = new DescriptionViewHolder(binding);
        return viewHolder;
    }

    @Override
    public int getItemViewType(int position) {
        return position;
    }

    public class DescriptionViewHolder extends RecyclerView.ViewHolder {
        public ItemDescriptionBinding binding;

        public DescriptionViewHolder(ItemDescriptionBinding binding) {
            super(binding.getRoot());
            this.binding = binding;
        }
    }
}
