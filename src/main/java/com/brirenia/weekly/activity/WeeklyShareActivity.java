/*
 * Shows the weekly report as a share preview. onCreate takes the typed layout binding from the
 * base activity, sets the title, shows the medal section, requests the report and wires the share
 * button. The fetched report is stored in the inherited weeklyReport field, and the base class's
 * updateViews redraws the page, reaching each comparison row through getWeekItemView. Tapping
 * share records an event and passes the scroll view's content to ShareUtils.
 */
package com.brirenia.weekly.activity;

import android.graphics.Color;
import android.os.Bundle;
import android.view.View;

import androidx.databinding.ViewDataBinding;

import com.hb.devices.bo.weeklyreport.WeeklyReportTotalBean;
import com.brirenia.trend.R;
import com.brirenia.trend.databinding.ActivityWeeklyShareBinding;
import com.brirenia.weekly.view.DrawableTopLeftTextView;

import core.common.base.share.ShareUtils;
import lib.common.base.log.EventTracker;
import app.callback.ResultCallback;
import lib.app.common.util.ErrorLogger;
import lib.data.store.repository.WeeklyDataRepository;

/**
 * 周报分享预览界面
 */
public class WeeklyShareActivity extends BaseWeeklyActivity {


    private ActivityWeeklyShareBinding binding;

    /**
     * The fetch is asynchronous: the report arrives in the callback after onCreate has returned,
     * so nothing here waits for it.
     */
    private void loadWeeklyReport() {
        WeeklyDataRepository.fetchWeeklyReport(new ResultCallback<WeeklyReportTotalBean>() {
            @Override
            public void onResult(WeeklyReportTotalBean  result) {
                ErrorLogger.log("周报获取数据", result);
                // Assigned before updateViews so the refresh sees the new report.
                weeklyReport = result;
                updateViews();
            }

        });
    }

    private void bindShareButton() {
        binding.btSharePreview.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                EventTracker.trackEvent("APP分享周报");
                // Passes the scroll view's first child, which is its whole content rather than
                // only the visible part, together with a fixed parsed color.
                ShareUtils.shareView(WeeklyShareActivity.this, binding.weeklyShareLayout.rootScrollView.getChildAt(0), Color.parseColor("#010101"));
            }
        });
    }

    @Override
    public int getLayoutId() {
        return R.layout.activity_weekly_share;
    }

    @Override
    public void initView() {
        super.initView();
        getTitleLayout().setTitle(getString(R.string.preview));

        // The medal title and list are made visible here, so this preview always shows them.
        binding.weeklyShareLayout.medalTitle.setVisibility(View.VISIBLE);
        binding.weeklyShareLayout.weeklyMedalList.setVisibility(View.VISIBLE);
    }

    /**
     * Maps a row index from 0 to 11 to one comparison row of the shared layout. Any other value
     * returns null, so callers must handle null.
     */
    @Override
    public DrawableTopLeftTextView getWeekItemView(int type) {
        if (type == 0){
            return binding.weeklyShareLayout.activityOverLastWeek;
        }else if(type == 1){
            return binding.weeklyShareLayout.stepsOverLastWeek;
        }else if(type == 2){
            return binding.weeklyShareLayout.workoutOverLastWeek;
        }else if(type == 3){
            return binding.weeklyShareLayout.hourlyActivityOverLastWeek;
        }else if(type == 4){
            return binding.weeklyShareLayout.disOverLastWeek;
        }else if(type == 5){
            return binding.weeklyShareLayout.dynamicOverLastWeek;
        }else if(type == 6){
            return binding.weeklyShareLayout.bmpOverLastWeek;
        }else if(type == 7){
            return binding.weeklyShareLayout.regularSleepLastWeek;
        }else if(type == 8){
            return binding.weeklyShareLayout.timesRentaFenLastWeek;
        }else if(type == 9){
            return binding.weeklyShareLayout.durationRentaFenLastWeek;
        }else if(type == 10){
            return binding.weeklyShareLayout.dynamicRentaFenLastWeek;
        }else if(type == 11){
            return binding.weeklyShareLayout.regularWeightLastWeek;
        }
        return null;
    }
    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // The typed binding must be set before initView, which reads it through
        // binding.weeklyShareLayout.
        if (super.binding != null) {
            binding = (ActivityWeeklyShareBinding) super.binding;
        }
        initView();
        // The report is requested before the share button is wired, so a tap can come before the
        // data has loaded.
        loadWeeklyReport();
        bindShareButton();
    }
    @Override
    public String getPageName() {
        return "周报主界面";
    }
}
