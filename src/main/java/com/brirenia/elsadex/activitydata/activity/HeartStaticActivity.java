/*
 * Shows resting heart rate in two tabs, a week chart and a month chart, paged by a data-bound view
 * pager under a tab strip. onCreate casts the base class's binding, hands the pager to both chart
 * fragments and attaches them through a FragmentTabAdapter with matching titles. An underlined
 * help link opens the instructions. Any activity result logs and posts a PlaceholderBean on the
 * default EventBus.
 */
package com.brirenia.elsadex.activitydata.activity;

import android.content.Intent;
import android.graphics.Paint;
import android.os.Bundle;

import androidx.fragment.app.Fragment;

import com.brirenia.control.ui.BaseActivity;
import com.brirenia.elsadex.activitydata.R;

import androidx.core.view.ViewCompat;

import app.log.Logger;
import app.control.widget.FragmentTabAdapter;
import app.activitydata.binding.TabPagerBinding;
import app.data.model.PlaceholderBean;
import app.activity.chart.HeartRateStaticFragment;
import app.activity.chart.HeartRateWeekFragment;
import activitydata.listeners.HeartStaticInstructionsAction;
import activitydata.listeners.HeartStaticTabListener;

import java.util.ArrayList;

import me.jessyan.autosize.internal.CustomAdapt;

import org.greenrobot.eventbus.EventBus;

public class HeartStaticActivity extends BaseActivity implements CustomAdapt {
    public TabPagerBinding heartStaticBinding;

    public HeartStaticActivity() {
        // the allocated list is never stored
        new ArrayList<>();
    }

    @Override
    public int getLayoutId() {
        return R.layout.activity_heart_static;
    }

    @Override
    public String getPageName() {
        return "静息心率详情";
    }

    @Override
    public boolean useDataBinding() {
        return true;
    }

    @Override
    public void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        Logger.logInfoWithTag("onSetRegularSleepTimeEvent","onActivityResult",false);
        EventBus.getDefault().post(new PlaceholderBean());
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // The cast runs only when a binding exists, but every later step uses heartStaticBinding, so the
        // layout must be data-bound (useDataBinding returns true).
        if (binding != null) {
            heartStaticBinding = (TabPagerBinding) binding;
        }
        setTitle(getString(R.string.heart_static));

        HeartRateWeekFragment heartRateWeekFragment = new HeartRateWeekFragment();
        // Both chart fragments receive the pager before the adapter is attached, so the reference
        // is set before their views are created.
        heartRateWeekFragment.viewPager = heartStaticBinding.pager;
        HeartRateStaticFragment heartRateStaticFragment = new HeartRateStaticFragment();
        heartRateStaticFragment.viewPager = heartStaticBinding.pager;

        ArrayList<Fragment> fragmentList = new ArrayList<>();
        fragmentList.add(heartRateWeekFragment);
        fragmentList.add(heartRateStaticFragment);
        // Titles pair with fragments by position, week for index 0 and month for index 1, so both
        // lists must keep the same order.
        ArrayList<String> list = new ArrayList<>();
        list.add(getString(R.string.week));
        list.add(getString(R.string.month));

        // With only two pages, a limit of 2 keeps both fragments alive, so switching tabs never
        // rebuilds a chart.
        heartStaticBinding.pager.setOffscreenPageLimit(2);
        FragmentTabAdapter fragmentTabAdapter = new FragmentTabAdapter(getSupportFragmentManager(), fragmentList, list);
        heartStaticBinding.pager.setAdapter(fragmentTabAdapter);
        heartStaticBinding.tabLayout.setupWithViewPager(heartStaticBinding.pager);
        // Tab 0 is selected and highlighted by hand because the listener is added only afterwards
        // and never sees this initial selection.
        heartStaticBinding.tabLayout.getTabAt(0).select();
        ViewCompat.setBackground(heartStaticBinding.tabLayout.getTabAt(0).view, getResources().getDrawable(R.drawable.tab_indicator_bg_shape_s));
        heartStaticBinding.tabLayout.addOnTabSelectedListener(new HeartStaticTabListener(this));
        heartStaticBinding.pager.resetHeight(0);

        String helpTitle = getString(R.string.heart_static_function);
        heartStaticBinding.secondText.setText(helpTitle);
        // setFlags replaces every paint flag with the underline flag, clearing anti-aliasing,
        // which the next line turns back on.
        heartStaticBinding.firstText.getPaint().setFlags(Paint.UNDERLINE_TEXT_FLAG);
        heartStaticBinding.firstText.getPaint().setAntiAlias(true);
        heartStaticBinding.firstText.setOnClickListener(new HeartStaticInstructionsAction(this));
    }

    @Override
    public void onDestroy() {
        super.onDestroy();
        if (EventBus.getDefault().isRegistered(this)) {
            EventBus.getDefault().unregister(this);
        }
        // Dropping the binding after destruction stops the activity from holding its views.
        heartStaticBinding = null;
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
