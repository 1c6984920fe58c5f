/*
 * Shows stress history in day, week and month tabs backed by three fragments on one pager, plus a
 * description text and an underlined link that opens a help dialog. onCreate takes the typed
 * binding, registers with EventBus and reads an optional "time" extra for the fragments. It then
 * builds the title, the tabs, the description text and the click handler, in that order. Tab
 * selection switches the page, toggles two dividers and has the pager reset its height for that
 * page. A returning activity result posts a PlaceholderBean on EventBus, and onDestroy unregisters
 * and drops the binding.
 */
package com.brirenia.elsadex.activitydata.activity;

import android.content.Intent;
import android.graphics.Paint;
import android.os.Bundle;
import android.view.View;

import androidx.annotation.Nullable;
import androidx.core.view.ViewCompat;
import androidx.fragment.app.Fragment;

import com.google.android.material.tabs.TabLayout;
import com.hb.devices.bo.SleepInfoDayBean;
import com.brirenia.control.customview.MyFragmentPagerAdapter;
import com.brirenia.control.ui.BaseActivity;
import com.brirenia.elsadex.activitydata.R;
import com.brirenia.elsadex.activitydata.databinding.ActivityStressBinding;
import com.brirenia.elsadex.activitydata.fragment.StressDayFragment;
import com.brirenia.elsadex.activitydata.fragment.StressMonthFragment;
import com.brirenia.elsadex.activitydata.fragment.StressWeekFragment;
import com.brirenia.elsadex.activitydata.view.TabItemDetailView;

import app.event.TimeHoursChangeEvent;
import lib.common.base.log.EventTracker;
import app.log.Logger;
import lib.app.common.util.HelpDialogHelper;
import lib.app.common.util.OnSingleClickListener;
import lib.app.common.util.ListUtils;
import lib.common.feature.HelpPageType;
import app.data.model.PlaceholderBean;

import java.util.ArrayList;
import java.util.List;

import me.jessyan.autosize.internal.CustomAdapt;

import org.greenrobot.eventbus.EventBus;
import org.greenrobot.eventbus.Subscribe;
import org.greenrobot.eventbus.ThreadMode;

/**
 * Stress
 */
public class StressActivity extends BaseActivity implements CustomAdapt {
    /**
     * Set to false by updateHasData when the day at currentIndex reports a total time of zero.
     */
    private boolean hasData = false;
    private List<SleepInfoDayBean> sleepInfoList = new ArrayList<>();

    private int selectedPosition;

    /**
     * Stays empty unless the intent carries a "time" extra; all three fragments receive it.
     */
    private String time = "";

    /**
     * Index into sleepInfoList that is read when the hour format changes; it must be within bounds
     * at that moment.
     */
    private int currentIndex;

    @Override
    public int getLayoutId() {
        return R.layout.activity_stress;
    }

    @Override
    public boolean useDataBinding() {
        return true;
    }

    /**
     * Typed view of the base class's binding; all setup methods read it, so they may run only
     * after onCreate assigns it and before onDestroy clears it.
     */
    private ActivityStressBinding binding;

    @Override
    public void onActivityResult(int requestCode, int resultCode, @Nullable Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        Logger.debug("onSetRegularSleepTimeEvent", "onActivityResult");
        // Subscribers to PlaceholderBean are notified after every activity result, whatever the
        // request or result code.
        EventBus.getDefault().post(new PlaceholderBean());
    }

    @Override
    public void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        if(null != super.binding) {
            binding = (ActivityStressBinding)super.binding;
        }
        //订阅
        if (!EventBus.getDefault().isRegistered(this)) {
            // EventBus throws if the same subscriber registers twice, hence the isRegistered
            // guard.
            EventBus.getDefault().register(this);
        }
        Bundle extras = getIntent().getExtras();
        if(extras != null && extras.containsKey("time")) {
            time = extras.getString("time");
        }
        // time must already be read here, because setupTabs passes it to each fragment.
        initView();
        setupHeartText();
        setupInstructionClick();
    }

    private void initView() {
        setupTitleBar();
        setupTabs();
    }

    private void setupTitleBar() {
        getTitleLayout().setIsHaveLine(false);
        this.setTitle(getString(R.string.health_15));
    }

    private void setupTabs() {
        // Day, week and month fragments are created in the same order as the tabs and the titles
        // in tabList, so tab position and pager position stay aligned.
        StressDayFragment dayFragment = new StressDayFragment(time);
        dayFragment.setViewPager(binding.regularSleepPager);
        StressWeekFragment weekFragment = new StressWeekFragment(time);
        weekFragment.setViewPager(binding.regularSleepPager);
        StressMonthFragment monthFragment = new StressMonthFragment(time);
        monthFragment.setViewPager(binding.regularSleepPager);

        ArrayList<Fragment> list = new ArrayList<>();
        list.add(dayFragment);
        list.add(weekFragment);
        list.add(monthFragment);
        ArrayList<String> tabList = new ArrayList<>();
        tabList.add(getString(R.string.day));
        tabList.add(getString(R.string.week));
        tabList.add(getString(R.string.month));

        // Removing existing tabs first keeps exactly three tabs if this runs again on the same
        // views.
        binding.regularSleepTabs.removeAllTabs();
        // With no indicator, each TabItemDetailView shows selection through its selector drawable
        // and its grey and highlight colours.
        binding.regularSleepTabs.setSelectedTabIndicator(null);
        binding.regularSleepTabs.addTab(binding.regularSleepTabs.newTab().setCustomView(
                new TabItemDetailView(this, R.string.day,
                        R.drawable.selector_sleep,
                        R.color.color_999999,
                        R.color.arc_progress_color1)));

        binding.regularSleepTabs.addTab(binding.regularSleepTabs.newTab().setCustomView(
                new TabItemDetailView(this, R.string.week,
                        R.drawable.selector_sleep,
                        R.color.color_999999,
                        R.color.arc_progress_color1)));

        binding.regularSleepTabs.addTab(binding.regularSleepTabs.newTab().setCustomView(
                new TabItemDetailView(this, R.string.month,
                        R.drawable.selector_sleep,
                        R.color.color_999999,
                        R.color.arc_progress_color1)));

        // With three pages, a limit of 2 keeps every fragment alive while the user switches tabs.
        binding.regularSleepPager.setOffscreenPageLimit(2);
        MyFragmentPagerAdapter fragmentPagerAdapter = new MyFragmentPagerAdapter(getSupportFragmentManager(), list, tabList);
        binding.regularSleepPager.setAdapter(fragmentPagerAdapter);
        //默认选择天
        binding.regularSleepTabs.getTabAt(0).select();


        // Added only after tab 0 was selected, so that first selection does not run onTabSelected.
        binding.regularSleepTabs.addOnTabSelectedListener(new TabLayout.OnTabSelectedListener() {
            @Override
            public void onTabSelected(TabLayout.Tab tab) {
                int item = tab.getPosition();
                binding.regularSleepPager.setCurrentItem(item);
                // Example: position 0 hides divider 1 and shows divider 2, position 1 hides both,
                // and position 2 shows only divider 1.
                if(item == 0){
                    binding.verticalDivider1.setVisibility(View.GONE);
                    binding.verticalDivider2.setVisibility(View.VISIBLE);
                }else if(item ==1){
                    binding.verticalDivider1.setVisibility(View.GONE);
                    binding.verticalDivider2.setVisibility(View.GONE);
                }else {
                    binding.verticalDivider1.setVisibility(View.VISIBLE);
                    binding.verticalDivider2.setVisibility(View.GONE);
                }
                // The pager is given the newly shown position so it can fit its height to that
                // page.
                binding.regularSleepPager.resetHeight(item);
            }

            @Override
            public void onTabUnselected(TabLayout.Tab tab) {
                // Clears the background of the tab that lost selection.
                ViewCompat.setBackground(tab.view, null);
            }

            @Override
            public void onTabReselected(TabLayout.Tab tab) {

            }
        });

    }

    /**
     * 设置心率描述
     */
    private void setupHeartText() {
        String heartDesc = getString(R.string.heart_all_day_function);
        // Shows the all-day function description from resources in the tip text view.
        binding.funDescTipText.setText(heartDesc);
        // setFlags replaces the whole flag set with Paint.UNDERLINE_TEXT_FLAG. Anti-aliasing
        // is therefore switched back on afterwards, and the two calls must stay in this order.
        binding.funDescReferenceText.getPaint().setFlags(Paint.UNDERLINE_TEXT_FLAG);
        binding.funDescReferenceText.getPaint().setAntiAlias(true);
    }

    /**
     * 设置心率说明
     */
    private void setupInstructionClick(){
        // A click records a tracking event and opens the all-day heart rate help page, titled with
        // the function-instructions string.
        binding.funDescReferenceText.setOnClickListener(new OnSingleClickListener() {
            @Override
            public void onSingleClick() {
                EventTracker.trackEvent("APP首页全天心率说明");
                HelpDialogHelper.showHelpDialog(StressActivity.this, HelpPageType.ALL_DAY_HEART_RATE, getString(R.string.function_instructions));
            }
        });
    }

    @Override
    public String getPageName() {
       return "压力详情";
    }

    @Override
    public void onDestroy() {
        super.onDestroy();
        // Pairs with the registration in onCreate; the binding is nulled afterwards, so nothing
        // may use it once the activity is destroyed.
        if (EventBus.getDefault().isRegistered(this)) EventBus.getDefault().unregister(this);
        binding = null;
    }

    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onTimeHoursChangeEvent(TimeHoursChangeEvent event) {
        if (!ListUtils.isEmpty(sleepInfoList)) {
           updateHasData(sleepInfoList.get(currentIndex));
        }
    }

    private void updateHasData(SleepInfoDayBean dayData) {
        // Only a zero total time changes hasData; any other value leaves the flag unchanged.
        if (dayData.totalTime == 0) {
            hasData = false;
           }
    }

    @Override
    public float getSizeInDp() {
        // Because isBaseOnWidth returns false, the scaling library treats 667 dp as the design
        // height.
        return 667.0F;
    }

    @Override
    public boolean isBaseOnWidth() {
        return false;
    }

}
