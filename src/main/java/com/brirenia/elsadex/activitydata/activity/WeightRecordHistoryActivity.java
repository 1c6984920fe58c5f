/*
 * Lists a member's weight history in a sectioned, pull-to-refresh list. onCreate builds an empty
 * WeightDayAdapter and attaches refresh and load-more listeners. It reads the account uid and bean
 * from the intent and creates WeightHistoryPageCallback as the target for query results, and each
 * resume triggers a refresh. Weight-assignment events and TimeHoursChangeEvent re-run
 * CommonUtils.queryWeightDetail with the current uid, page size and timestamp.
 */
package com.brirenia.elsadex.activitydata.activity;

import android.content.Intent;
import android.os.Bundle;

import androidx.databinding.ViewDataBinding;
import androidx.recyclerview.widget.LinearLayoutManager;

import com.brirenia.common.net.request.AccountBean;
import com.brirenia.control.customview.smartrefresh.SmartRefreshLayout;
import com.brirenia.control.customview.smartrefresh.header.CustomHeader;
import com.brirenia.control.ui.BaseActivity;
import com.brirenia.elsadex.activitydata.R;

import app.event.TimeHoursChangeEvent;
import app.log.Logger;
import activitydata.adapter.WeightDayAdapter;
import app.activitydata.binding.WeightRecordHistoryBinding;
import app.data.model.SleepDataHolder;
import activitydata.listeners.WeightHistoryItemClickListener;
import activitydata.listeners.WeightHistoryLoadMoreListener;
import activitydata.listeners.WeightHistoryRefreshListener;
import activitydata.listeners.WeightHistoryPageCallback;
import app.model.item.SectionItem;
import app.device.util.CommonUtils;
import app.bean.weight.WeightingItem;
import app.callback.IndexedCallback;

import java.util.ArrayList;
import java.util.List;

import org.greenrobot.eventbus.EventBus;
import org.greenrobot.eventbus.Subscribe;
import org.greenrobot.eventbus.ThreadMode;

public class WeightRecordHistoryActivity extends BaseActivity {
    /**
     * Receives the query results and is set to null on destroy.
     */
    public IndexedCallback<List<WeightingItem>> resultCallback;
    /**
     * Paging state passed to queryWeightDetail: timestamp starts at 0, and a page size of 20 is
     * sent with each query.
     */
    public long timestamp = 0l;
    public int pageIndex = 0;
    public int pageSize = 20;
    public boolean loading, initialized;
    public WeightDayAdapter adapter;
    public String accountUid;
    public AccountBean account;
    public WeightRecordHistoryBinding binding;

    @Override
    public int getLayoutId() {
        return R.layout.activity_weight_record_history;
    }

    @Override
    public boolean useDataBinding() {
        return true;
    }

    @Override
    public String getPageName() {
        return null;
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        ViewDataBinding viewDataBinding = super.binding;
        if (viewDataBinding != null) {
            binding = (WeightRecordHistoryBinding) viewDataBinding;

        }

        // Guarded because EventBus throws when the same subscriber registers twice.
        if (!EventBus.getDefault().isRegistered(this)) {
            EventBus.getDefault().register(this);
        }
        setTitle(getString(R.string.history_record));
        // The adapter starts with an empty list and is given one layout for items and another for
        // headers.
        adapter = new WeightDayAdapter(this, R.layout.weight_day_item_new, R.layout.weight_day_item_header, new ArrayList<SectionItem>());
        binding.recyclerView.setAdapter(adapter);
        LinearLayoutManager layoutManager = new LinearLayoutManager(this);
        layoutManager.setOrientation(LinearLayoutManager.VERTICAL);
        binding.recyclerView.setLayoutManager(layoutManager);
        binding.refreshLayout.setRefreshHeader(new CustomHeader(this));
        binding.refreshLayout.setHeaderHeight(40.0F);
        binding.refreshLayout.setOnRefreshListener(new WeightHistoryRefreshListener(this));
        final SmartRefreshLayout refreshLayout = binding.refreshLayout;
        refreshLayout.setEnableLoadMore(true);
        refreshLayout.setOnLoadMoreListener(new WeightHistoryLoadMoreListener(this));
        Intent intent = getIntent();
        // The uid and account are read after the listeners exist but before onResume starts the
        // first refresh, so they are already set by then.
        accountUid = intent.getStringExtra("uid");
        account = intent.getParcelableExtra("ACCOUNT_BEAN");
        resultCallback = new WeightHistoryPageCallback(this);
        adapter.setOnItemClickListener(new WeightHistoryItemClickListener(this));
    }

    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onAssignWeightForAccountEvent(SleepDataHolder holder) {
        // Null events are ignored; any other SleepDataHolder event reloads using the current
        // paging state.
        if (holder != null) {
            Logger.logInfo("WeightRecordHistoryActivity333---WeightRecordActivity---- " + accountUid + ":::" + pageSize + "::::" + timestamp, false);
            CommonUtils.queryWeightDetail(accountUid, pageSize, timestamp, resultCallback);
        }
    }

    @Override
    public void onDestroy() {
        super.onDestroy();
        // Any later query then passes a null callback, while a query already started keeps the
        // callback object it was handed.
        resultCallback = null;
        if (EventBus.getDefault().isRegistered(this)) {
            EventBus.getDefault().unregister(this);
        }
    }

    @Override
    public void onResume() {
        super.onResume();
        // Runs on every resume, including the first one after onCreate, so the list is refreshed
        // each time the activity comes back to the foreground.
        binding.refreshLayout.autoRefresh();
    }

    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onTimeHoursChangeEvent(TimeHoursChangeEvent event) {
        // Re-queries with unchanged paging state when the event arrives.
        CommonUtils.queryWeightDetail(accountUid, pageSize, timestamp, resultCallback);
    }
}
