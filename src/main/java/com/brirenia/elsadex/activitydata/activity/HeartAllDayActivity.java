/*
 * Shows all-day heart rate data in day, week and month tabs, with a function description and an
 * underlined reference link below. Every fragment is given the same pager through its viewPager
 * field before the adapter is built. The activity is registered with EventBus from onCreate until
 * onDestroy. Every activity result posts a PlaceholderBean event. TimeHoursChangeEvent is handled
 * only when sleepInfoList has entries. CustomAdapt makes AutoSize scale the layout against a 667dp
 * height.
 */
package com.brirenia.elsadex.activitydata.activity;

import android.content.Intent;
import android.graphics.Paint;
import android.os.Bundle;

import androidx.fragment.app.Fragment;

import com.hb.devices.bo.SleepInfoDayBean;
import com.brirenia.control.ui.BaseActivity;
import com.brirenia.elsadex.activitydata.R;

import androidx.core.view.ViewCompat;

import app.event.TimeHoursChangeEvent;
import app.log.Logger;
import app.bluetooth.prompt.CommonUtil;
import app.control.widget.FragmentTabAdapter;
import app.activitydata.binding.HeartAllDayActivityBinding;
import app.data.model.PlaceholderBean;
import app.activity.chart.HeartRateMonthFragment;
import app.activity.chart.AllDayHeartRateDayFragment;
import app.activity.chart.AllDayHeartRateWeekFragment;
import activitydata.listeners.HeartAllDayInstructionsAction;
import activitydata.listeners.HeartAllDayTabListener;

import java.util.ArrayList;
import java.util.List;

import me.jessyan.autosize.internal.CustomAdapt;

import org.greenrobot.eventbus.EventBus;
import org.greenrobot.eventbus.Subscribe;
import org.greenrobot.eventbus.ThreadMode;

public class HeartAllDayActivity extends BaseActivity implements CustomAdapt {

    public HeartAllDayActivityBinding heartAllDayBinding;

    /**
     * Starts empty, so the time-change handler does nothing until entries are added.
     */
    public List<SleepInfoDayBean> sleepInfoList = new ArrayList<>();

    @Override
    public int getLayoutId() {
        return R.layout.activity_heart_all_day;
    }

    @Override
    public boolean useDataBinding() {
        return true;
    }

    @Override
    public void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        Logger.logInfoWithTag("onSetRegularSleepTimeEvent", "onActivityResult", false);
        // A new PlaceholderBean is posted for every result, whatever the request or result code.
        EventBus.getDefault().post(new PlaceholderBean());
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        if (binding != null) {
            heartAllDayBinding = (HeartAllDayActivityBinding) binding;
        }
        // Guarded because EventBus throws when a subscriber is registered twice.
        if (!EventBus.getDefault().isRegistered(this)) {
            EventBus.getDefault().register(this);
        }
        setTitle(getString(R.string.heart_all_day));

        AllDayHeartRateDayFragment dayFragment = new AllDayHeartRateDayFragment();
        // The pager is assigned before the fragments are attached, so it is set when their
        // lifecycle starts.
        dayFragment.viewPager = heartAllDayBinding.regularSleepPager;

        AllDayHeartRateWeekFragment weekFragment = new AllDayHeartRateWeekFragment();
        weekFragment.viewPager = heartAllDayBinding.regularSleepPager;

        HeartRateMonthFragment monthFragment = new HeartRateMonthFragment();
        monthFragment.viewPager = heartAllDayBinding.regularSleepPager;

        ArrayList<Fragment> fragmentList = new ArrayList<>();
        fragmentList.add(dayFragment);
        fragmentList.add(weekFragment);
        fragmentList.add(monthFragment);

        ArrayList<String> titles = new ArrayList<>();
        titles.add(getString(R.string.day));
        titles.add(getString(R.string.week));
        titles.add(getString(R.string.month));


        // Keeps all three pages alive regardless of which tab is showing.
        heartAllDayBinding.regularSleepPager.setOffscreenPageLimit(2);
        FragmentTabAdapter tabAdapter = new FragmentTabAdapter(getSupportFragmentManager(), fragmentList, titles);
        heartAllDayBinding.regularSleepPager.setAdapter(tabAdapter);
        heartAllDayBinding.tabLayout.setupWithViewPager(heartAllDayBinding.regularSleepPager);
        heartAllDayBinding.tabLayout.getTabAt(0).select();
        // Styles the preselected first tab; HeartAllDayTabListener handles the tabs selected
        // afterwards.
        ViewCompat.setBackground(heartAllDayBinding.tabLayout.getTabAt(0).view, getResources().getDrawable(R.drawable.tab_indicator_bg_shape_s));
        heartAllDayBinding.tabLayout.addOnTabSelectedListener(new HeartAllDayTabListener(this));
        heartAllDayBinding.regularSleepPager.resetHeight(0);

        String instructions = getString(R.string.heart_all_day_function);
        heartAllDayBinding.funDescTipText.setText(instructions);
        heartAllDayBinding.funDescReferenceText.getPaint().setFlags(Paint.UNDERLINE_TEXT_FLAG);
        heartAllDayBinding.funDescReferenceText.getPaint().setAntiAlias(true);
        // Clicks on the underlined reference text go to HeartAllDayInstructionsAction, which
        // receives this activity.
        heartAllDayBinding.funDescReferenceText.setOnClickListener(new HeartAllDayInstructionsAction(this));

    }


    @Override
    public void onDestroy() {
        super.onDestroy();
        // The isRegistered check lets onDestroy run safely even if registration did not happen.
        if (EventBus.getDefault().isRegistered(this)) {
            EventBus.getDefault().unregister(this);
        }

        // Dropping the binding stops this field from keeping the view hierarchy after destruction.
        heartAllDayBinding = null;
    }

    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onTimeHoursChangeEvent(TimeHoursChangeEvent event) {
        // Only the first entry is read, and only when the list is non-empty, so an empty list
        // never throws here.
        if (!CommonUtil.isEmptyList(sleepInfoList)) {
            int totalTime = sleepInfoList.get(0).totalTime;
        }
    }

    @Override
    public float getSizeInDp() {
        // The 667dp design height used by AutoSize, because isBaseOnWidth returns false.
        return 667;
    }

    @Override
    public boolean isBaseOnWidth() {
        return false;
    }

    @Override
    public String getPageName() {
        return "全天心率详情";
    }
}
