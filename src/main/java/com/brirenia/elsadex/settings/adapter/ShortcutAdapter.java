/*
 * Shows a list of choosable entries mixed with non-selectable title rows, where tapping an entry
 * below the top moves it to row 0 as the current choice. getItemViewType picks a title or item
 * holder from each bean's canSelect flag, and onCreateViewHolder inflates the matching layout.
 * onBindViewHolder binds the row and, for item rows, installs a tap handler. The handler reorders
 * the adapter's own list, updates the selected and hasNext flags, notifies RecyclerView and
 * reports the new choice to the optional ChooseListener.
 */
package com.brirenia.elsadex.settings.adapter;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.databinding.DataBindingUtil;
import androidx.recyclerview.widget.RecyclerView;

import com.hb.devices.bo.set.CustomChooseBean;
import com.brirenia.elsadex.settings.R;
import com.brirenia.elsadex.settings.databinding.ItemCustomChooseBinding;

import java.util.ArrayList;
import java.util.List;

public class ShortcutAdapter extends RecyclerView.Adapter<RecyclerView.ViewHolder> {
    private final static int TYPE_CUSTOM = 1;
    private final static int TYPE_TITLE = 2;

    private Context context;
    private LayoutInflater inflater;
    private List<CustomChooseBean> beans = new ArrayList<>();
    /**
     * Time of the last accepted tap. Every row shares it, so the 500 ms guard throttles taps
     * across the whole list, not per row.
     */
    private long lastClickTime = 0;
    private ChooseListener chooseListener;

    public ShortcutAdapter(Context context, List<CustomChooseBean> beans, ChooseListener chooseListener) {
        this.context = context;
        // init copies the given beans into the adapter's own list, so reordering never changes the
        // caller's list. The bean objects are shared, though, and their selected and hasNext flags
        // change in place.
        init(beans);
        inflater = LayoutInflater.from(context);
        this.chooseListener = chooseListener;
    }

    /**
     * Starts with an empty list and no listener, so taps still reorder rows but nobody is told.
     */
    public ShortcutAdapter(Context context) {
        this.context = context;
        init(null);
        inflater = LayoutInflater.from(context);
    }

    private void init(List<CustomChooseBean> beans) {
        if (beans != null) {
            this.beans.clear();
            this.beans.addAll(beans);
        }
    }

    @Override
    public int getItemCount() {
        return beans.size();
    }

    @Override
    public int getItemViewType(int position) {
        // Beans that cannot be selected render as title rows, which get no tap handler.
        if (!beans.get(position).canSelect) return TYPE_TITLE;
        return TYPE_CUSTOM;
    }

    @Override
    public void onBindViewHolder(@NonNull RecyclerView.ViewHolder holder, final int position) {
        if (holder instanceof ItemViewHolder) {
            ItemViewHolder itemViewHolder = ((ItemViewHolder) holder);
            itemViewHolder.binding.setCustomChoose(beans.get(position));
            itemViewHolder.binding.listItem.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View view) {
                    // ignore clicks that follow within 500 ms
                    if (System.currentTimeMillis() - lastClickTime > 500) {
                        lastClickTime = System.currentTimeMillis();
                        // Row 0 holds the current choice, so tapping it does nothing.
                        if (position > 0) {
                            CustomChooseBean last = beans.get(0);
                            last.selected = false;
                            last.hasNext = true;
                            CustomChooseBean selected = beans.get(position);
                            selected.selected = true;
                            selected.hasNext = true;
                            // Moves the tapped bean to the front and the old front bean to index
                            // 1. For [A, B, C, D] tapped at 2, set gives [C, B, C, D], remove
                            // gives [C, B, D] and add gives [C, A, B, D].
                            beans.set(0, selected);
                            beans.remove(position);
                            beans.add(1, last);
                            // With two beans, tapping row 1 gives [B, A], and A, just set true, is
                            // reset here to false as the last row.
                            beans.get(beans.size() - 1).hasNext = false;
                            notifyItemMoved(position, 0);
                            // Math.min(position, 0) is 0 here and the count is position + 1, so
                            // rows 0 through position rebind; tapping row 3 refreshes rows 0 to 3.
                            notifyItemRangeChanged(Math.min(position, 0), Math.abs(position - 1) + 2);
                            // The listener runs after reordering, with the chosen bean already at
                            // row 0.
                            if (chooseListener != null) chooseListener.onBeanSelected(selected);
                        }
                    }
                }
            });
        } else if (holder instanceof TitleViewHolder) {
            ((TitleViewHolder) holder).titleView.setText(beans.get(position).title);
        }
    }

    @NonNull
    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
        RecyclerView.ViewHolder viewHolder = null;
        if (viewType == TYPE_CUSTOM) {
            ItemCustomChooseBinding binding = DataBindingUtil.inflate(inflater, R.layout.item_custom_choose, parent, false);
            ItemViewHolder holder = new ItemViewHolder(binding);
            viewHolder = holder;
        } else {
            View itemView = inflater.inflate(R.layout.item_shortcut_title, null);
            TitleViewHolder holder = new TitleViewHolder(itemView);
            viewHolder = holder;
        }
        return viewHolder;
    }

    public class ItemViewHolder extends RecyclerView.ViewHolder {
        public ItemCustomChooseBinding binding;

        public ItemViewHolder(ItemCustomChooseBinding binding) {
            super(binding.getRoot());
            this.binding = binding;

        }

    }

    public class TitleViewHolder extends RecyclerView.ViewHolder {

        public TextView titleView;
        public View itemView;

        public TitleViewHolder(View itemView) {
            super(itemView);
            this.itemView = itemView;
            titleView = itemView.findViewById(R.id.txt_title);
        }

    }

    public interface ChooseListener {
        void onBeanSelected(CustomChooseBean bean);
    }

}
