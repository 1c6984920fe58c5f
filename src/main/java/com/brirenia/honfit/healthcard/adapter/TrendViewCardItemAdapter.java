/*
 * Feeds a RecyclerView of trend summaries for a health card, showing each trend's icon, name,
 * current value, unit and colour, plus an unread marker. Sleep trends get an extra minute value
 * and unit, and a sleep trend with no positive value is shown as 0 minutes. Tapping a trend
 * records an event and opens a weekly or monthly detail screen, depending on its unlock status. An
 * empty list shows one placeholder row that opens the trend list through ARouter. The Context
 * comes from the parent in onCreateViewHolder, and resetTrendData replaces the data and redraws.
 */
package com.brirenia.honfit.healthcard.adapter;

import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.databinding.DataBindingUtil;
import androidx.recyclerview.widget.RecyclerView;

import com.alibaba.android.arouter.launcher.ARouter;
import com.hb.devices.po.trend.TrendTypeEnum;
import com.brirenia.datamining.trend.bean.TrendMainBean;
import com.brirenia.datamining.trend.bean.UnLockTypeEnum;
import com.brirenia.honfit.healthcard.databinding.ItemTrendviewBinding;
import com.brirenia.trend.R;
import com.brirenia.trend.activity.TrendDetailMonthlyActivity;
import com.brirenia.trend.activity.TrendDetailWeeklyActivity;

import lib.common.base.log.EventTracker;
import lib.app.common.util.OnSingleClickListener;
import core.app.trend.helper.TrendDisplayUtils;

import java.util.ArrayList;
import java.util.List;

public class TrendViewCardItemAdapter extends RecyclerView.Adapter<RecyclerView.ViewHolder> {

    private static final int TYPE_ITEM = 1;
    private static final int TYPE_NO_DATA = 3;
    /**
     * Adapter-owned copy of the trends; init only refills it, so the field is never null.
     */
    private List<TrendMainBean> beans = new ArrayList<>();
    /**
     * Null until the first onCreateViewHolder call; binding and clicks use it.
     */
    private Context context;

    public TrendViewCardItemAdapter(List<TrendMainBean> beans) {
        init(beans);
    }

    /**
     * A null list keeps the current trends; any other list replaces them with a copy.
     */
    private void init(List<TrendMainBean> beans) {
        if (beans != null) {
            this.beans.clear();
            this.beans.addAll(beans);
        }
    }

    /**
     * Real trend count, 0 when empty, while getItemCount reports 1 for the placeholder.
     */
    public int getDataSize() {
        if (beans != null) {
            return beans.size();
        } else {
            return 0;
        }
    }

    @Override
    public int getItemCount() {
        // TYPE_ITEM is 1, so an empty list yields exactly one placeholder row.
        return beans.size() == 0 ? TYPE_ITEM : beans.size();
    }

    @Override
    public int getItemViewType(int position) {
        // Every position shares one type when there is data, so the placeholder type appears only
        // for the single empty row.
        return beans.size() == 0 ? TYPE_NO_DATA : TYPE_ITEM;
    }

    @Override
    public void onBindViewHolder(@NonNull RecyclerView.ViewHolder holder, final int position) {
        if (holder instanceof CommonItemViewHolder) {
            final CommonItemViewHolder commonHolder = (CommonItemViewHolder) holder;
            final TrendMainBean trainBean = beans.get(position);
            commonHolder.binding.setTrendviewbean(trainBean);
            commonHolder.binding.ivTrendviewImg.setImageResource(TrendDisplayUtils.getTrendIcon(trainBean));
            commonHolder.binding.tvTrendviewName.setText(TrendDisplayUtils.getTrendName(context, trainBean.trendType));
            commonHolder.binding.tvTrendviewUnit.setText(TrendDisplayUtils.getTrendUnit(context, trainBean));
            commonHolder.binding.tvTrendviewMileage.setText(TrendDisplayUtils.formatTrendValue(trainBean, trainBean.currentValue));
            commonHolder.binding.tvTrendviewUnit.setTextColor(TrendDisplayUtils.getTrendColor(context, trainBean));
            commonHolder.binding.tvTrendviewMileage.setTextColor(TrendDisplayUtils.getTrendColor(context, trainBean));
            // The minute views are shown and filled for sleep and hidden for every other type,
            // because recycled rows may still carry the other state.
            if (trainBean.trendType == TrendTypeEnum.sleep) {
                commonHolder.binding.tvMinute.setVisibility(View.VISIBLE);
                commonHolder.binding.tvMinute.setText(TrendDisplayUtils.formatMinuteValue(trainBean, trainBean.currentValue));
                commonHolder.binding.tvMinute.setTextColor(TrendDisplayUtils.getTrendColor(context, trainBean));
                commonHolder.binding.tvMinuteUnit.setVisibility(View.VISIBLE);
                commonHolder.binding.tvMinuteUnit.setTextColor(TrendDisplayUtils.getTrendColor(context, trainBean));
                // Example: a sleep trend with currentValue 0 hides both minute views and shows 0
                // with the minute unit in place of the formatted value.
                if (trainBean.currentValue <= 0.0f) {
                    commonHolder.binding.tvMinute.setVisibility(View.GONE);
                    commonHolder.binding.tvMinuteUnit.setVisibility(View.GONE);
                    commonHolder.binding.tvTrendviewMileage.setText("0");
                    commonHolder.binding.tvTrendviewUnit.setText(context.getString(R.string.minute));
                }
            } else {
                commonHolder.binding.tvMinute.setVisibility(View.GONE);
                commonHolder.binding.tvMinuteUnit.setVisibility(View.GONE);
            }
            // The marker shows unless hasRead is exactly 1, so any other value counts as unread.
            if (trainBean.hasRead == 1) {
                commonHolder.binding.trendItemHot.setVisibility(View.GONE);
            } else {
                commonHolder.binding.trendItemHot.setVisibility(View.VISIBLE);
            }
            commonHolder.binding.layoutContent.setOnClickListener(new OnSingleClickListener() {
                @Override
                public void onSingleClick() {
                    // The event carries the trend type's command value as its parameter.
                    EventTracker.trackEventWithParams("APP首页趋势", "类型", "" + trainBean.trendType.getCommand());
                    Intent intent;
                    // Not-unlocked and week-unlocked trends open the weekly detail; every other
                    // unlock status opens the monthly one. The trend is passed as a Parcelable
                    // under intent_extra.
                    if (trainBean.unLockStatus == UnLockTypeEnum.NOT_UNLOCK || trainBean.unLockStatus == UnLockTypeEnum.WEEK_UNLOCK) {
                        intent = new Intent(context, TrendDetailWeeklyActivity.class);
                    } else {
                        intent = new Intent(context, TrendDetailMonthlyActivity.class);
                    }
                    Bundle bundle = new Bundle();
                    bundle.putParcelable("intent_extra", trainBean);
                    intent.putExtras(bundle);
                    context.startActivity(intent);
                }
            });
        }
        // The placeholder's click is set at bind time; it records an event, then opens the trend
        // list with a slide transition.
        if (holder instanceof ItemNoDataHolder) {
            ((ItemNoDataHolder) holder).view.setOnClickListener(new OnSingleClickListener() {
                @Override
                public void onSingleClick() {
                    EventTracker.trackEvent("APP首页趋势更多");
                    ARouter.getInstance().build("/TrendAnalyze/TrendListActivity").withTransition(com.brirenia.common.R.anim.move_right_in_activity, com.brirenia.common.R.anim.move_left_out_activity).navigation(context);
                }
            });
        }
    }

    @NonNull
    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
        context = parent.getContext();
        if (viewType == TYPE_NO_DATA) {
            View view = LayoutInflater.from(this.context).inflate(com.brirenia.honfit.healthcard.R.layout.adapter_card_trendview_item_empty, parent, false);
            return new ItemNoDataHolder(view);
        } else {
            ItemTrendviewBinding binding = DataBindingUtil.inflate(LayoutInflater.from(context), com.brirenia.honfit.healthcard.R.layout.item_trendview, parent, false);
            return new CommonItemViewHolder(binding);
        }
    }

    public class CommonItemViewHolder extends RecyclerView.ViewHolder {
        public ItemTrendviewBinding binding;

        public CommonItemViewHolder(ItemTrendviewBinding binding) {
            super(binding.getRoot());
            this.binding = binding;
        }
    }

    public class ItemNoDataHolder extends RecyclerView.ViewHolder {
        public View view;

        public ItemNoDataHolder(@NonNull View itemView) {
            super(itemView);
            view = itemView;
        }
    }

    /**
     * A null list keeps the old trends but still redraws all rows.
     */
    public void resetTrendData(List<TrendMainBean> beans) {
        init(beans);
        notifyDataSetChanged();
    }

}
