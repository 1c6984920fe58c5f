/*
 * Shows a one-day activity summary. onCreate takes the typed binding from the base class and sets
 * the title, then requests activity data, and the callback hands the result to the summary view.
 * The callback reads the binding field when it fires, and onDestroy sets that field to null.
 */
package com.brirenia.elsadex.activitydata.activity;

import android.content.Intent;
import android.os.Bundle;

import androidx.annotation.Nullable;

import com.hb.devices.bo.HbActivityBean;
import com.hb.devices.bo.SleepInfoDayBean;
import com.brirenia.control.ui.BaseActivity;
import com.brirenia.elsadex.activitydata.R;
import com.brirenia.elsadex.activitydata.databinding.ActivityDailySummaryBinding;

import app.callback.ResultCallback;
import lib.data.core.manager.ActivityDataRequester;

import java.util.ArrayList;
import java.util.List;

import org.greenrobot.eventbus.EventBus;

public class DailySummaryActivity extends BaseActivity {
    private int unusedIndex;
    private int unusedCount;
    private List<SleepInfoDayBean> sleepInfoList = new ArrayList<>();

    @Override
    public int getLayoutId() {
        return R.layout.activity_daily_summary;
    }

    @Override
    public boolean useDataBinding() {
        return true;
    }

    /**
     * Assigned from the base class's binding in onCreate and set to null in onDestroy.
     */
    private ActivityDailySummaryBinding binding;

    @Override
    public void onActivityResult(int requestCode, int resultCode, @Nullable Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
    }

    @Override
    public void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        if(null != super.binding) {
            binding = (ActivityDailySummaryBinding)super.binding;
        }
        initView();
        // The request starts after initView, so the title is already set before any data arrives.
        loadActivityData();
        initListeners();
    }

    private void initView() {
        setupTitleBar();
        initTabs();
    }

    private void setupTitleBar() {
        getTitleLayout().setIsHaveLine(false);
        this.setTitle(getString(R.string.normal_activity));
    }

    private void loadActivityData() {
        ActivityDataRequester.requestActivityData(new ResultCallback<HbActivityBean>() {
            @Override
            public void onResult(HbActivityBean result) {
               // The whole bean is passed to the summary view, which decides what to display from
               // it.
               binding.dailySummaryView.setActivityBean(result);
            }
        });
    }

    @Override
    public String getPageName() {
       return "静息心率详情";
    }

    @Override
    public void onDestroy() {
        super.onDestroy();
        // Unregisters only if this instance was registered, which nothing in this class does.
        if (EventBus.getDefault().isRegistered(this)) EventBus.getDefault().unregister(this);
        binding = null;
    }

    private void initTabs() {}

    private void initListeners() {}

}
