/*
 * Shows a vertical list of trend entries grouped into sections. It loads them once on creation and
 * reloads them whenever a RefreshTrendEvent arrives over EventBus. onCreate registers with
 * EventBus, builds the list with an empty adapter, starts the query and then attaches the item
 * click handler. The query callback is kept in a field so the event handler can reuse it to
 * replace the adapter's rows. Tapping an entry opens a weekly or monthly detail screen depending
 * on its unlock status, and the title bar's right image opens a function description page through
 * ARouter.
 */
package com.brirenia.trend.activity;

import android.content.Intent;
import android.os.Bundle;
import android.view.View;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.alibaba.android.arouter.facade.annotation.Route;
import com.alibaba.android.arouter.launcher.ARouter;
import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.listener.OnItemClickListener;
import com.brirenia.control.customview.HbTitleLayout;
import com.brirenia.control.ui.BaseActivity;
import com.brirenia.datamining.trend.bean.TrendMainBean;
import com.brirenia.datamining.trend.bean.UnLockTypeEnum;
import com.brirenia.trend.R;
import com.brirenia.trend.adapter.TrendQuickAdapter;

import lib.common.base.log.EventTracker;
import lib.app.common.util.OnSingleClickListener;
import core.app.data.trend.TrendProvider;
import core.app.data.trend.event.RefreshTrendEvent;
import core.app.trend.helper.TrendDisplayUtils;
import core.app.trend.helper.TrendSectionItem;
import app.callback.ResultCallback;

import java.util.ArrayList;
import java.util.List;

import org.greenrobot.eventbus.EventBus;
import org.greenrobot.eventbus.Subscribe;

@Route(path = "/TrendAnalyze/TrendListActivity")
public class TrendListActivity extends BaseActivity {

    private RecyclerView recyclerView;
    private TrendQuickAdapter adapter;
    /**
     * Assigned in loadTrendData and reused by onRefreshTrendEvent; while it is null, refresh
     * events are ignored.
     */
    private ResultCallback<List<TrendMainBean>> dataCallback;
    /**
     * Extra key and value handed to the function description page, so that page knows which
     * description to show.
     */
    public static final String FUNCTION_DESCRIPTION_KEY = "FUNCTION_DESCRIPTION_KEY";
    public static final String SLEEP_TREND_TYPE = "SLEEP_TREND_LIST";

    private void initView() {
        recyclerView = findViewById(R.id.rcv_trend_list);
        initTitleBar();
        LinearLayoutManager manager = new LinearLayoutManager(this);
        manager.setOrientation(RecyclerView.VERTICAL);
        recyclerView.setLayoutManager(manager);


        // Starts empty; loadTrendData fills it later by replacing the whole list with setList.
        List<TrendSectionItem> dataList = new ArrayList<>();
        // Two layouts are passed, one for ordinary rows and one for section headers.
        adapter = new TrendQuickAdapter(this, R.layout.trend_normal_item, R.layout.trend_header_item, dataList);
        recyclerView.setAdapter(adapter);


    }

    private void loadTrendData() {

        // The field is assigned while the argument is evaluated, so it is already stored before
        // queryTrendList runs; the same false flag is passed again on refresh.
        TrendProvider.queryTrendList(false, dataCallback = new ResultCallback<List<TrendMainBean>>() {
            @Override
            public void onResult(List<TrendMainBean> data) {
                // Converts the flat bean list into section items and replaces the adapter's
                // contents, so each result discards the previous rows.
                adapter.setList(TrendDisplayUtils.toSectionList(TrendListActivity.this, data));
            }
        });
    }

    private void initItemClickListener() {

        // Relies on the adapter created in initView, which is why onCreate calls initView first.
        adapter.setOnItemClickListener(new OnItemClickListener() {
            @Override
            public void onItemClick(@NonNull BaseQuickAdapter<?, ?> quickAdapter, @NonNull View view, int position) {
                TrendSectionItem item = adapter.getItem(position);
                // Items whose content is not a TrendMainBean fail the instanceof check below and
                // ignore the tap.
                Object obj = item.content;

                if (obj instanceof TrendMainBean) {
                    TrendMainBean trendsData = (TrendMainBean) obj;
                    // Logs an analytics event with the trend type's command before navigating.
                    EventTracker.logEvent("APP首页趋势", "类型", trendsData.trendType.getCommand());
                    // Locked and week-unlocked trends both open the weekly detail; any other
                    // status, such as MONTH_UNLOCK, opens the monthly detail.
                    if (trendsData.unLockStatus == UnLockTypeEnum.NOT_UNLOCK || trendsData.unLockStatus == UnLockTypeEnum.WEEK_UNLOCK) {

                        Intent intent = new Intent(TrendListActivity.this, TrendDetailWeeklyActivity.class);
                        Bundle bundle = new Bundle();
                        // Both detail screens receive the bean as a Parcelable under the same
                        // "intent_extra" key.
                        bundle.putParcelable("intent_extra", trendsData);
                        intent.putExtras(bundle);
                        startActivity(intent);

                    } else {
                        Intent intent = new Intent(TrendListActivity.this, TrendDetailMonthlyActivity.class);
                        Bundle bundle = new Bundle();
                        bundle.putParcelable("intent_extra", trendsData);
                        intent.putExtras(bundle);
                        startActivity(intent);
                    }

                }
            }
        });


    }

    private void initTitleBar() {
        setTitle(getString(R.string.trend));
        setTitleRightImage(R.mipmap.explanation);
        // getTitleLayout can return null, so the divider line is only enabled when a title layout
        // exists.
        HbTitleLayout tittleBar = getTitleLayout();
        if (tittleBar != null) {
            tittleBar.setIsHaveLine(true);
        }

        setRightImgClickListener(new OnSingleClickListener() {
            @Override
            public void onSingleClick() {
                // Opens the description page with slide animations and passes SLEEP_TREND_TYPE
                // under FUNCTION_DESCRIPTION_KEY.
                ARouter.getInstance().build("/activitydata/FunctionDescriptionActivity")
                        .withTransition(R.anim.move_right_in_activity, R.anim.move_left_out_activity)
                        .withString(FUNCTION_DESCRIPTION_KEY, SLEEP_TREND_TYPE)
                        .navigation(TrendListActivity.this);
            }
        });
    }

    @Override
    public int getLayoutId() {
        return R.layout.activity_trend_list;
    }

    @Override
    public boolean useDataBinding() {
        return false;
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // The guard keeps a second registration of the same activity from happening.
        if (!EventBus.getDefault().isRegistered(this)) {
            EventBus.getDefault().register(this);
        }

        // initView must come before loadTrendData and initItemClickListener, because both use the
        // adapter it creates.
        initView();
        loadTrendData();
        initItemClickListener();
    }

    @Override
    public void onDestroy() {
        super.onDestroy();

        // Unregistering stops refresh events from reaching the activity after it is destroyed.
        if (EventBus.getDefault().isRegistered(this)) {
            EventBus.getDefault().unregister(this);
        }

    }

    @Override
    public String getPageName() {
        return "趋势";
    }


    @Subscribe
    public void onRefreshTrendEvent(RefreshTrendEvent refreshTrendEvent) {
        // Reuses the stored callback, so refreshed results replace the adapter list exactly as the
        // first load did.
        if (dataCallback != null) {
            // 刷新全部数据
            TrendProvider.queryTrendList(false, dataCallback);
        }
    }
}
