/*
 * RecyclerView adapter for choosing a sleep feeling from a short list, each row an icon and a
 * title. Icons are picked by row position, selected rows are drawn opaque and the rest faded, and
 * a tap leaves at most one item selected before the optional SleepItemClickListener is told. Taps
 * do nothing while edit mode is off.
 */
package com.brirenia.elsadex.activitydata.adapter;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.databinding.DataBindingUtil;
import androidx.recyclerview.widget.RecyclerView;

import com.brirenia.elsadex.activitydata.R;
import com.brirenia.elsadex.activitydata.databinding.ItemSleepFeelBinding;

import lib.app.sleep.bean.SleepFeelItem;
import internal.app.feature.health.listener.SleepItemClickListener;

import java.util.ArrayList;
import java.util.List;

public class SleepFeelAdapter extends RecyclerView.Adapter<RecyclerView.ViewHolder> {

    private Context context;
    private LayoutInflater inflater;
    private List<SleepFeelItem> beans = new ArrayList<>();
    /**
     * Checked inside the click handler at tap time, so changing it needs no rebind.
     */
    private boolean editMode = true;
    private int count = 0;
    private SleepItemClickListener listener;

    public SleepFeelAdapter(Context context) {
        this.context = context;
        init(null);
        this.inflater = LayoutInflater.from(context);
    }

    public SleepFeelAdapter(Context context, List<SleepFeelItem> beans) {
        this.context = context;
        init(beans);
        this.inflater = LayoutInflater.from(context);
    }

    /**
     * Copies the references into this adapter's own list, so the SleepFeelItem objects stay shared
     * with the caller and their selection changes are visible to it; null keeps the list empty.
     */
    private void init(List<SleepFeelItem> beans) {
        if (null != beans) {
            this.beans.clear();
            this.beans.addAll(beans);
        }
    }

    /**
     * Replaces all rows and redraws; null clears the list.
     */
    public void setBeans(List<SleepFeelItem> beans) {
        this.beans.clear();
        if (null != beans) {
            this.beans.addAll(beans);
        }
        notifyDataSetChanged();
    }

    public void setEditMode(boolean isEdit) {
        this.editMode = isEdit;
    }

    public void setListener(SleepItemClickListener listener) {
        this.listener = listener;
    }

    public int getCount() {
        return count;
    }

    @Override
    public int getItemCount() {
        return beans.size();
    }

    @Override
    public void onBindViewHolder(@NonNull RecyclerView.ViewHolder holder, int position) {
        if (holder instanceof SleepFeelViewHolder) {
            SleepFeelViewHolder viewHolder = (SleepFeelViewHolder) holder;
            // Copy of the bind-time position that the click handler reports to the listener.
            int p = position;
            SleepFeelItem item = beans.get(position);
            // Row 0 shows the good icon, row 1 calm, and every later row bad, whatever the item
            // holds.
            if(position==0){
                viewHolder.binding.iconImage.setImageResource(R.mipmap.img_emo_good);
            }else if(position==1){
                viewHolder.binding.iconImage.setImageResource(R.mipmap.img_emo_calm);
            }else{
                viewHolder.binding.iconImage.setImageResource(R.mipmap.img_emo_bad);
            }

            boolean selected = item.isSelected();
            // Selected rows are fully opaque, others drawn at 60 percent alpha.
            viewHolder.binding.titleText.setAlpha(selected ? 1 : 0.6f);
            viewHolder.binding.iconImage.setAlpha(selected ? 1 : 0.6f);

            // Single choice: selecting one feeling clears all others
            viewHolder.binding.iconImage.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    if (!editMode) {
                        return;
                    }
                    // The prior state is read before clearing, so tapping the item that is already
                    // selected ends with nothing selected, while tapping another item leaves only
                    // that item selected.
                    boolean selected = item.isSelected();
                    for (SleepFeelItem bean : beans) {
                        bean.setSelected(false);
                    }
                    item.setSelected(!selected);
                    // Full refresh, because clearing the other items can change any row's alpha.
                    notifyDataSetChanged();
                    if (null != listener) {
                        listener.onItemClick(p);
                    }
                }
            });
            viewHolder.binding.titleText.setText(beans.get(position).getTitle());
        }
    }

    @NonNull
    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
        ItemSleepFeelBinding viewDataBinding =
                DataBindingUtil.inflate(inflater, R.layout.item_sleep_feel, parent, false);
        return new SleepFeelViewHolder(viewDataBinding);
    }

    /**
     * Every row gets its own view type, so holders are not shared between positions.
     */
    @Override
    public int getItemViewType(int position) {
        return position;
    }


    public class SleepFeelViewHolder extends RecyclerView.ViewHolder {
        public ItemSleepFeelBinding binding;

        public SleepFeelViewHolder(ItemSleepFeelBinding binding) {
            super(binding.getRoot());
            this.binding = binding;
        }
    }
}
