/*
 * RecyclerView adapter for sleep status tags where each row toggles its own selection, so several
 * rows can be selected at once. The row layout is chosen from showBottom when a holder is created:
 * item_sleep_feel_state goes to CountStateViewHolder and item_sleep_feel_state1 to
 * SingleStateViewHolder. Binding colors each row from the item's type and selection and can append
 * its count. When clickable is set, a tap toggles the item, redraws the list and reports the
 * position to the optional listener.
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
import com.brirenia.elsadex.activitydata.databinding.ItemSleepFeelState1Binding;
import com.brirenia.elsadex.activitydata.databinding.ItemSleepFeelStateBinding;

import app.common.base.text.TextHelper;
import lib.app.sleep.bean.SleepFeelItem;
import internal.app.feature.health.listener.SleepItemClickListener;

import java.util.ArrayList;
import java.util.List;

public class SleepStatusAdapter extends RecyclerView.Adapter<RecyclerView.ViewHolder> {

    private Context context;
    private LayoutInflater inflater;
    private List<SleepFeelItem> beans = new ArrayList<>();
    /**
     * When true, titles are followed by the item's count and a unit string in parentheses.
     */
    private boolean showCount = false;
    /**
     * Read inside the click handlers at tap time, so it takes effect without a rebind.
     */
    private boolean clickable = true;
    private int count = 0;
    private SleepItemClickListener listener;
    /**
     * Only read in onCreateViewHolder; setShowBottom does not notify, so only holders created
     * after the change use the new layout.
     */
    private boolean showBottom = true;


    public SleepStatusAdapter(Context context, List<SleepFeelItem> beans) {
        this.context = context;
        init(beans);
        this.inflater = LayoutInflater.from(context);
    }

    /**
     * The only constructor that sets showCount and showBottom; the others keep showCount false and
     * showBottom true.
     */
    public SleepStatusAdapter(Context context, boolean isShowCount, boolean showBottom, List<SleepFeelItem> beans) {
        this.context = context;
        this.showCount = isShowCount;
        this.showBottom = showBottom;
        init(beans);
        this.inflater = LayoutInflater.from(context);
    }

    public SleepStatusAdapter(Context context) {
        this.context = context;
        init(null);
        this.inflater = LayoutInflater.from(context);
    }

    /**
     * Keeps references to the caller's SleepFeelItem objects, so selection toggles are visible on
     * them; null leaves the list empty.
     */
    private void init(List<SleepFeelItem> beans) {
        if (null != beans) {
            this.beans.clear();
            this.beans.addAll(beans);
        }
    }

    public boolean isShowBottom() {
        return showBottom;
    }

    public void setBeans(List<SleepFeelItem> beans) {
        this.beans.clear();
        if (null != beans) {
            this.beans.addAll(beans);
        }
        notifyDataSetChanged();
    }

    public void setClickable(boolean isClick) {
        this.clickable = isClick;
    }

    public void setListener(SleepItemClickListener listener) {
        this.listener = listener;
    }

    public void setShowBottom(boolean showBottom) {
        this.showBottom = showBottom;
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
        // Holders of any other class are left unbound; onCreateViewHolder creates only these two
        // kinds.
        if (holder instanceof CountStateViewHolder || holder instanceof SingleStateViewHolder) {
            // Unit text for counts; this local hides the count field inside this method.
            String count = context.getString(R.string.count1);
            final SleepFeelItem item = beans.get(position);
            // Type 1 gets the first selector and color_32D74B text, any other type the second
            // selector and arc_progress_color3.
            int state = item.getType();
            int colorRes = R.color.color_32D74B;
            if (holder instanceof CountStateViewHolder) {
                CountStateViewHolder viewHolder = (CountStateViewHolder) holder;
                if (state == 1) {
                    viewHolder.binding.layoutContent.setBackgroundResource(R.drawable.sleep_feel_selector);
                    colorRes = R.color.color_32D74B;
                } else {
                    viewHolder.binding.layoutContent.setBackgroundResource(R.drawable.sleep_feel_selector2);
                    colorRes = R.color.arc_progress_color3;
                }
                String string = item.getTitle();
                // With a title T, count 3 and unit string U this builds "T(3 U)"; the single
                // layout below builds "T(3U)" without the space.
                if (showCount) {
                    string = TextHelper.builder(string, "(").append(item.getCount()).append(" ").append(count)
                            .append(")")
                            .toString();
                }
                viewHolder.binding.txtSleepFeelTitle.setText(string);
                // The selected state drives the selector background, and selected rows use
                // _xpopup_content_color for their text instead of the type color.
                viewHolder.binding.layoutContent.setSelected(item.isSelected());
                if (item.isSelected()) {
                    viewHolder.binding.txtSleepFeelTitle.setTextColor(context.getColor(R.color._xpopup_content_color));
                } else {

                    viewHolder.binding.txtSleepFeelTitle.setTextColor(context.getColor(colorRes));
                }

                viewHolder.binding.layoutContent.setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View v) {
                        if (!clickable) {
                            return;
                        }
                        // Toggles only this item, then redraws every row and reports the bind-time
                        // position.
                        boolean selected = item.isSelected();
                        item.setSelected(!selected);
                        notifyDataSetChanged();
                        if (null != listener) {
                            listener.onItemClick(position);
                        }
                    }
                });
            } else {
                SingleStateViewHolder viewHolder = (SingleStateViewHolder) holder;
                if (state == 1) {
                    viewHolder.binding.layoutContent.setBackgroundResource(R.drawable.sleep_feel_selector);
                    colorRes = R.color.color_32D74B;
                } else {
                    viewHolder.binding.layoutContent.setBackgroundResource(R.drawable.sleep_feel_selector2);
                    colorRes = R.color.arc_progress_color3;
                }
                String string = item.getTitle();
                // Same as the count layout but with no space between count and unit.
                if (showCount) {
                    string =
                            TextHelper.builder(string, "(").append(item.getCount()).append(count).append(")").toString();
                }
                viewHolder.binding.titleText.setText(string);
                viewHolder.binding.layoutContent.setSelected(item.isSelected());
                if (item.isSelected()) {
                    viewHolder.binding.titleText.setTextColor(context.getColor(R.color._xpopup_content_color));
                } else {

                    viewHolder.binding.titleText.setTextColor(context.getColor(colorRes));
                }

                // Same toggle behaviour as the count layout's handler.
                viewHolder.binding.layoutContent.setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View v) {
                        if (!clickable) {
                            return;
                        }
                        boolean selected = item.isSelected();
                        item.setSelected(!selected);
                        notifyDataSetChanged();
                        if (null != listener) {
                            listener.onItemClick(position);
                        }
                    }
                });
            }


        }
    }

    @NonNull
    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
        // Because getItemViewType returns the position, a holder is created per position and keeps
        // the layout chosen at that moment.
        if (showBottom) {
            ItemSleepFeelStateBinding viewDataBinding =
                    DataBindingUtil.inflate(inflater, R.layout.item_sleep_feel_state, parent, false);
            return new CountStateViewHolder(viewDataBinding);
        } else {
            ItemSleepFeelState1Binding viewDataBinding =
                    DataBindingUtil.inflate(inflater, R.layout.item_sleep_feel_state1, parent, false);
            return new SingleStateViewHolder(viewDataBinding);
        }
    }

    @Override
    public int getItemViewType(int position) {
        return position;
    }


    public class CountStateViewHolder extends RecyclerView.ViewHolder {
        public ItemSleepFeelStateBinding binding;

        public CountStateViewHolder(ItemSleepFeelStateBinding binding) {
            super(binding.getRoot());
            this.binding = binding;
        }
    }

    public class SingleStateViewHolder extends RecyclerView.ViewHolder {
        public ItemSleepFeelState1Binding binding;

        public SingleStateViewHolder(ItemSleepFeelState1Binding binding) {
            super(binding.getRoot());
            this.binding = binding;
        }
    }
}
