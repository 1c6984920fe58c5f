/*
 * Shows hourly activity in three tabs, day, week and month, each a chart fragment built around the
 * same view pager from the data binding. onCreate casts the base class's binding, builds the
 * fragments and their titles in matching order, attaches them through a FragmentTabAdapter and
 * links the tab strip to the pager. AndroidAutoSize scales the screen against a 667 dp height.
 */
package com.brirenia.elsadex.activitydata.activity;

import android.os.Bundle;

import androidx.fragment.app.Fragment;

import com.brirenia.control.ui.BaseActivity;
import com.brirenia.elsadex.activitydata.R;

import androidx.core.view.ViewCompat;

import app.control.widget.FragmentTabAdapter;
import app.activitydata.binding.HourlyActivityDetailBinding;
import app.activity.chart.HourlyActivityDayFragment;
import app.activity.chart.HourlyActivityMonthFragment;
import app.activity.chart.HourlyActivityWeekFragment;
import lib.app.feature.activitydata.listener.HourlyActivityTabListener;

import java.util.ArrayList;

import me.jessyan.autosize.internal.CustomAdapt;

public class HourlyActivityDetailActivity extends BaseActivity implements CustomAdapt {

    public HourlyActivityDetailBinding hourlyDetailBinding;

    @Override
    public int getLayoutId() {
        return R.layout.activity_hourly_activity_detail;
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        if (binding != null) {
            hourlyDetailBinding = (HourlyActivityDetailBinding) binding;
        }
        setTitle(getString(R.string.hourly_activity));
        ArrayList<Fragment> fragmentList = new ArrayList<>();
        // The pager comes from the binding, so this depends on useDataBinding returning true;
        // without a binding hourlyDetailBinding is still null here.
        fragmentList.add(new HourlyActivityDayFragment(hourlyDetailBinding.viewPager));
        fragmentList.add(new HourlyActivityWeekFragment(hourlyDetailBinding.viewPager));
        fragmentList.add(new HourlyActivityMonthFragment(hourlyDetailBinding.viewPager));
        ArrayList<String> list = new ArrayList<>();
        list.add(getString(R.string.day));
        list.add(getString(R.string.week));
        list.add(getString(R.string.month));

        // With three pages a limit of 2 keeps every fragment alive: from page 0 both pages 1 and 2
        // are within reach, and likewise from page 2.
        hourlyDetailBinding.viewPager.setOffscreenPageLimit(2);
        FragmentTabAdapter fragmentTabAdapter = new FragmentTabAdapter(getSupportFragmentManager(), fragmentList, list);
        hourlyDetailBinding.viewPager.setAdapter(fragmentTabAdapter);
        hourlyDetailBinding.tabLayout.setupWithViewPager(hourlyDetailBinding.viewPager);
        // Day is selected and highlighted before the listener is attached, so the listener only
        // handles later tab changes.
        hourlyDetailBinding.tabLayout.getTabAt(0).select();
        ViewCompat.setBackground(hourlyDetailBinding.tabLayout.getTabAt(0).view, getResources().getDrawable(R.drawable.tab_indicator_bg_shape_s));
        hourlyDetailBinding.tabLayout.addOnTabSelectedListener(new HourlyActivityTabListener(this));
        // Height is reset for index 0, the same page the selected tab shows.
        hourlyDetailBinding.viewPager.resetHeight(0);

    }

    @Override
    public String getPageName() {
        return "活跃小时详情";
    }

    @Override
    public boolean useDataBinding() {
        return true;
    }

    @Override
    public float getSizeInDp() {
        return 667;
    }

    @Override
    public boolean isBaseOnWidth() {
        return false;
    }
}
