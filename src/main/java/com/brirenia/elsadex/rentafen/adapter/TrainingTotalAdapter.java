/*
 * Lists training totals, one row per TotalBean, with a title, a styled value and a styled
 * secondary line. Items are added to the adapter's own list at construction and can only be
 * cleared afterwards. Every row uses the same layout, and titleWidth, when positive, fixes the
 * width of the title column on each bind.
 */
package com.brirenia.elsadex.rentafen.adapter;

import android.content.Context;
import android.text.SpannableString;
import android.view.LayoutInflater;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.databinding.DataBindingUtil;
import androidx.recyclerview.widget.RecyclerView;

import com.brirenia.elsadex.rentafen.R;
import com.brirenia.elsadex.rentafen.databinding.ItemTrainingTotalBinding;

import java.util.ArrayList;
import java.util.List;

public class TrainingTotalAdapter extends RecyclerView.Adapter<RecyclerView.ViewHolder> {

    private List<TotalBean> items = new ArrayList<>();
    private Context context;

    private LayoutInflater inflater;

    /**
     * Title column width in pixels, truncated to int when applied; 0, as left by the context-only
     * constructor, keeps the layout's own width.
     */
    private float titleWidth;

    public TrainingTotalAdapter(Context context, float titleWidth, List<TotalBean> beans) {
        this.context = context;
        this.titleWidth = titleWidth;
        init(beans);
        inflater = LayoutInflater.from(context);
    }

    public TrainingTotalAdapter(Context context) {
        this.context = context;
        init(null);
        inflater = LayoutInflater.from(context);
    }

    private void init(List<TotalBean> beans) {
        if (beans != null) {
            // Adds the beans to the adapter's own list, so adding to or removing from the caller's
            // list afterwards does not change the rows.
            this.items.addAll(beans);
        }
    }

    public void clearData() {
        items.clear();
        notifyDataSetChanged();
    }

    @Override
    public int getItemViewType(int position) {
        // Each position gets its own view type, so a holder is only recycled for the same
        // position; onCreateViewHolder ignores the type and always inflates the same layout.
        return position;
    }

    @Override
    public int getItemCount() {
        return items.size();
    }

    @Override
    public void onBindViewHolder(@NonNull RecyclerView.ViewHolder holder, final int position) {

        if (holder instanceof TrainingTotalViewHolder) {
            TotalBean item = items.get(position);
            TrainingTotalViewHolder itemViewHolder = (TrainingTotalViewHolder) holder;

            itemViewHolder.binding.nameText.setText(item.title);
            ViewGroup.LayoutParams layoutParams = itemViewHolder.binding.nameText.getLayoutParams();
            if (titleWidth > 0) {
                // The width is only changed when the view already has layout params to edit.
                if (layoutParams != null) {
                    layoutParams.width = (int) titleWidth;
                    itemViewHolder.binding.nameText.setLayoutParams(layoutParams);
                }
            }
            itemViewHolder.binding.contentText.setText(item.valueText);
            itemViewHolder.binding.contentAvgText.setText(item.subText);

        }

    }

    @NonNull
    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(@NonNull ViewGroup viewGroup, int position) {
        RecyclerView.ViewHolder viewHolder = null;

        ItemTrainingTotalBinding binding = DataBindingUtil.inflate(inflater, R.layout.item_training_total, viewGroup, false);
        viewHolder = new TrainingTotalViewHolder(binding);

        return viewHolder;
    }

    public class TrainingTotalViewHolder extends RecyclerView.ViewHolder {
        public ItemTrainingTotalBinding binding;

        public TrainingTotalViewHolder(ItemTrainingTotalBinding binding) {
            super(binding.getRoot());
            this.binding = binding;
        }
    }

    public static class TotalBean {
        /**
         * title defaults to empty text, while valueText and subText stay null until set.
         */
        public String title = "";
        public SpannableString valueText;
        public SpannableString subText;
    }
}
