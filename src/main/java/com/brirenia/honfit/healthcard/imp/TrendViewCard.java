/*
 * Shows a trend card on the health home page: a nested list of trend entries, a more link and a
 * hot marker. The card is its own ResultCallback: the constructor, refreshData and each
 * RefreshTrendEvent from EventBus all query TrendProvider. onResult then loads the list into the
 * shared TrendViewCardItemAdapter. After each result or bind, updateMore asks TrendProvider
 * whether to show the hot marker and shows the more link only for a non-empty list. Views from the
 * bound holder are stored in fields so these async callbacks can update them.
 */
package com.brirenia.honfit.healthcard.imp;

import android.app.Activity;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.alibaba.android.arouter.launcher.ARouter;
import com.brirenia.control.customview.SpacesItemDecoration;
import com.brirenia.datamining.trend.bean.TrendMainBean;
import com.brirenia.honfit.healthcard.R;
import com.brirenia.honfit.healthcard.adapter.TrendViewCardItemAdapter;
import com.brirenia.honfit.healthcard.base.AbsHealthCard;

import app.callback.ResultCallback;
import lib.app.common.util.ErrorLogger;
import lib.common.base.log.EventTracker;
import lib.app.common.util.OnSingleClickListener;
import lib.app.common.util.DensityUtils;
import core.app.data.trend.TrendProvider;
import core.app.data.trend.event.RefreshTrendEvent;

import java.util.List;

import org.greenrobot.eventbus.EventBus;
import org.greenrobot.eventbus.Subscribe;

public class TrendViewCard extends AbsHealthCard implements ResultCallback<List<TrendMainBean>> {

    private static final String TAG = "TrendViewCard";

    /**
     * Adapter kept for the card's lifetime and reattached on each bind, so results that arrive
     * before binding still land in it.
     */
    private TrendViewCardItemAdapter mAdapter;
    private List<TrendMainBean> result;
    /**
     * Views of the last bound holder; null before the first bind, which updateMore checks before
     * touching them.
     */
    private TextView mTextView;
    private ImageView trend_hot;

    public TrendViewCard(Activity activity) {
        super(activity);
        mAdapter =new TrendViewCardItemAdapter(null);
        if (mAdapter != null){
            TrendProvider.queryTrendList(false, this);
        }
        // Needed for onRefreshTrend to receive RefreshTrendEvent posts.
        EventBus.getDefault().register(this);
    }

    @Override
    public String getTitle() {
        return activity.getString(R.string.trend);
    }

    @Override
    public RecyclerView.ViewHolder getViewHolder(@NonNull ViewGroup parent) {
        return new TrendViewItemHolder(layoutInflater.inflate(R.layout.layout_card_trend, parent, false));
    }


    @Override
    public void onBindViewHolder(@NonNull RecyclerView.ViewHolder holder) {
        if (holder instanceof TrendViewItemHolder){
            TrendViewItemHolder holder1 = (TrendViewItemHolder)holder;
            holder1.rcv_card_trendview.setLayoutManager(new LinearLayoutManager(activity));
            holder1.rcv_card_trendview.setAdapter(mAdapter);
            holder1.rcv_card_trendview.setNestedScrollingEnabled(false);
            // Only the first bind adds the 8 dp spacing, so rebinding the same holder does not
            // stack decorations.
            if (holder1.rcv_card_trendview.getItemDecorationCount() == 0) {
                SpacesItemDecoration rightItemDecoration = new SpacesItemDecoration(DensityUtils.dpToPx(8f), false);
                holder1.rcv_card_trendview.addItemDecoration(rightItemDecoration);
            }
            mTextView = holder1.tv_trendview_more;
            trend_hot = holder1.trend_hot;

            updateMore();
            //点击更多
            holder1.tv_trendview_more.setOnClickListener(new OnSingleClickListener() {
                @Override
                public void onSingleClick() {
                    EventTracker.onEvent("APP首页趋势更多");
                    // Logs an analytics event, then opens the trend list screen through its
                    // ARouter path with slide animations.
                    ARouter.getInstance().build("/TrendAnalyze/TrendListActivity").withTransition(com.brirenia.common.R.anim.move_right_in_activity, com.brirenia.common.R.anim.move_left_out_activity).navigation(activity);
                }
            });
        }
    }

    @Subscribe
    public void onRefreshTrend(RefreshTrendEvent event) {
        if(mAdapter != null){
            TrendProvider.queryTrendList(false, this);
        }
    }

    @Override
    public void refreshData(int position) {
        if(mAdapter != null){
            TrendProvider.queryTrendList(false, this);
        }
    }

    @Override
    public void onResult(List<TrendMainBean> result) {
        this.result = result;
        ErrorLogger.log(TAG, result);
        // A null result is stored and hides the more link, but the adapter is not touched.
        if (mAdapter != null && result != null) {
            mAdapter.resetTrendData(result);
        }
        updateMore();
    }

    private void updateMore(){
        // The hot-marker state comes back asynchronously; inside the callback, the Boolean
        // parameter shadows the list field named result.
        TrendProvider.requestTrendHot(false, new ResultCallback<Boolean>() {
            @Override
            public void onResult(Boolean result) {
                if(trend_hot != null){
                    if(result){
                        trend_hot.setVisibility(View.VISIBLE);
                    }else{
                        trend_hot.setVisibility(View.GONE);
                    }
                }
            }
        });
        // The more link's visibility is set right away from the stored list, without waiting for
        // the hot-marker answer.
        if (mTextView != null && result != null && result.size()>0) {
            mTextView.setVisibility(View.VISIBLE);
        } else if (mTextView != null){
            mTextView.setVisibility(View.GONE);
        }
    }


    public class TrendViewItemHolder extends RecyclerView.ViewHolder {
        public View view;
        public RecyclerView rcv_card_trendview;
        public TextView tv_trendview_more;
        public ImageView trend_hot;

        public TrendViewItemHolder(View view) {
            super(view);
            this.view = view;
            rcv_card_trendview = view.findViewById(R.id.rcv_card_trend_view);
            tv_trendview_more = view.findViewById(R.id.tv_trendview_more);
            trend_hot = view.findViewById(R.id.trend_hot);
        }
    }


}
