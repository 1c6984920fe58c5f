/*
 * Shows one card per weekly sleep statistic: the title with its day count, and inside it a
 * horizontal list of sleep-status chips drawn by a nested SleepStatusAdapter. Before building that
 * list, each bind estimates how many rows the chips need by adding their measured widths against
 * availableWidth. For that reason setAvailableWidth has to be called before rows are bound; at the
 * default 0, every chip after the first opens a new row, up to the cap of four. Data comes in
 * through the constructor or updateItems, and updateItems redraws the whole list.
 */
package com.brirenia.elsadex.activitydata.adapter;

import android.content.Context;
import android.graphics.Paint;
import android.graphics.Rect;
import android.view.LayoutInflater;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.databinding.DataBindingUtil;
import androidx.recyclerview.widget.RecyclerView;
import androidx.recyclerview.widget.StaggeredGridLayoutManager;

import com.brirenia.elsadex.activitydata.R;
import com.brirenia.elsadex.activitydata.databinding.ItemSleepStatisticsBinding;

import shared.core.sleep.bean.SleepStatusBean;
import shared.core.sleep.bean.SleepStatisticsBean;
import app.common.util.LogUtils;
import app.bluetooth.prompt.ui.DisplayUtils;

import java.util.ArrayList;
import java.util.List;

/**
 * 一周睡眠状态统计
 */
public class SleepWeekStatisticsAdapter extends RecyclerView.Adapter<RecyclerView.ViewHolder> {
    /**
     * Used for string lookups and handed to every nested SleepStatusAdapter.
     */
    private Context context;
    private List<SleepStatisticsBean> items = new ArrayList<>();
    private LayoutInflater inflater;
    /**
     * Width of the card area in pixels, set by the caller; 56dp is taken off it when binding.
     */
    private float availableWidth = 0;
    private int count = 0;

    public SleepWeekStatisticsAdapter(Context context, List<SleepStatisticsBean> sleepInfoBeans){
        this.context = context;
        init(sleepInfoBeans);
        inflater = LayoutInflater.from(context);
    }
    public SleepWeekStatisticsAdapter(Context context){
        this.context = context;
        init(null);
        inflater = LayoutInflater.from(context);
    }

    /**
     * Estimated on-screen width of one chip: the text measured with a fresh Paint at 14sp, plus
     * 24dp of padding.
     */
    private float measureTextWidth(String text){
        Paint textPaint=new Paint();
        textPaint.setTextSize(DisplayUtils.sp2px(14));
        Rect rect=new Rect();
        textPaint.getTextBounds(text,0,text.length(),rect);
        return textPaint.measureText(text)+DisplayUtils.dp2px(24);
    }

    /**
     * A null list leaves items empty; otherwise the given beans are copied into it.
     */
    private void init(List<SleepStatisticsBean> beans){
        if (beans != null){
            items.clear();
            items.addAll(beans);
        }
    }

    /**
     * Replaces the contents; null or an empty list just clears them, and the whole list is redrawn
     * in every case.
     */
    public void updateItems(List<? extends SleepStatisticsBean> beans){
        items.clear();
        if (beans != null && beans.size() > 0){
            items.addAll(beans);
        }
        notifyDataSetChanged();
    }

    public void setAvailableWidth(float availableWidth){
        this.availableWidth = availableWidth;
    }


    public int getCount(){
        return count;
    }

    /**
     * Returning the position makes every row its own view type, so RecyclerView only reuses a
     * holder for the same position.
     */
    @Override
    public int getItemViewType(int position) {
        return position;
    }

    @Override
    public int getItemCount() {
        return items.size();
    }

    @Override
    public void onBindViewHolder(@NonNull RecyclerView.ViewHolder holder, final int position) {
        if(holder instanceof SleepStatisticsViewHolder) {
            final SleepStatisticsBean bean = items.get(position);
            // Singular day text when days is exactly 1, plural otherwise.
            String dayText = bean.days == 1? context.getString(R.string.sleep_diary_statistics_day):context.getString(R.string.sleep_diary_statistics_days);
            String countText = context.getString(R.string.count1);
            SleepStatisticsViewHolder sleepStatisticsViewHolder = ((SleepStatisticsViewHolder) holder);
            // Room left for chips once 56dp is set aside.
            float realAvailableWidth = availableWidth-DisplayUtils.dp2px(56);
            sleepStatisticsViewHolder.binding.txtSleepItemTitle.setText(bean.title+"("+bean.days+" "+dayText+")");
            float curentSpace = 0;
            int spanCount = 1;
            // Greedy wrap: widths are summed until the running total passes the room left, then a
            // new row starts holding just the current chip. The second check stops a lone chip
            // wider than the room from adding a row by itself. Example with 300px of room and
            // three 120px chips: totals run 120, 240, then 360, which passes 300, so spanCount
            // becomes 2 and the total restarts at 120.
            for (SleepStatusBean sleepBean : bean.statusList) {
                String text = sleepBean.getName() + "(" + sleepBean.getCount() + countText + ")";
                curentSpace = curentSpace+measureTextWidth(text);
                if (curentSpace > realAvailableWidth && curentSpace > measureTextWidth(text)){
                    spanCount++;
                    curentSpace = measureTextWidth(text);
                }
            }
            // At most four rows; any further chips continue sideways in the scrolling list.
            if (spanCount > 4){
                spanCount = 4;
            }
            LogUtils.log("SleepWeekStatisticsAdapter:"+realAvailableWidth+"::"+curentSpace+"::"+spanCount);
            // With HORIZONTAL orientation the span count is the number of rows.
            StaggeredGridLayoutManager layoutManager = new StaggeredGridLayoutManager(spanCount,RecyclerView.HORIZONTAL);
            // A new nested adapter and layout manager are built on every bind, with chip clicks
            // turned off.
            SleepStatusAdapter sleepStatusAdapter = new SleepStatusAdapter(context,true,true,bean.statusList);
            sleepStatusAdapter.setClickable(false);
            sleepStatisticsViewHolder.binding.rclSleepItem.setAdapter(sleepStatusAdapter);
            sleepStatisticsViewHolder.binding.rclSleepItem.setLayoutManager(layoutManager);
        }
    }

    @NonNull
    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
        // The same item layout is inflated whatever the view type.
        ItemSleepStatisticsBinding itemSleepStatisticsBinding = (ItemSleepStatisticsBinding) DataBindingUtil.inflate(inflater, R.layout.item_sleep_statistics, parent, false);
        return new SleepStatisticsViewHolder(itemSleepStatisticsBinding);
    }

    public class SleepStatisticsViewHolder extends RecyclerView.ViewHolder{
        public ItemSleepStatisticsBinding binding;
        public SleepStatisticsViewHolder(ItemSleepStatisticsBinding binding) {
            super(binding.getRoot());
            this.binding = binding;
        }
    }

}
