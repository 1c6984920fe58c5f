/*
 * Shows blood oxygen history in day, week and month tabs, each backed by its own fragment on one
 * shared pager. onCreate takes the typed binding from the base class, registers with EventBus and
 * reads an optional "time" extra. Only after that does it build the title and tabs, because every
 * fragment is constructed with that time. Tab selection moves the pager and toggles two divider
 * views, and onDestroy unregisters and drops the binding. Screen scaling uses height, through
 * CustomAdapt, with a 667 dp design size.
 */
package com.brirenia.elsadex.activitydata.activity;

import android.content.Intent;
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
import com.brirenia.elsadex.activitydata.databinding.ActivityBloodOxygenBinding;
import com.brirenia.elsadex.activitydata.fragment.BloodOxygenDayFragment;
import com.brirenia.elsadex.activitydata.fragment.BloodOxygenMonthFragment;
import com.brirenia.elsadex.activitydata.fragment.BloodOxygenWeekFragment;
import com.brirenia.elsadex.activitydata.view.TabItemDetailView;

import app.event.TimeHoursChangeEvent;
import lib.app.common.util.ListUtils;

import java.util.ArrayList;
import java.util.List;

import me.jessyan.autosize.internal.CustomAdapt;

import org.greenrobot.eventbus.EventBus;
import org.greenrobot.eventbus.Subscribe;
import org.greenrobot.eventbus.ThreadMode;

/**
 * 血氧
 */
public class BloodOxygenActivity extends BaseActivity implements CustomAdapt {
    /**
     * Set to false by updateHasData when the day at currentIndex has a total time of zero.
     */
    private boolean hasData = false;
    /**
     * Starts empty; onTimeHoursChangeEvent reads from it only when it is not empty.
     */
    private List<SleepInfoDayBean> sleepInfoList = new ArrayList<>();

    private int selectedPosition;

    /**
     * This empty default is what each fragment receives when the intent has no "time" extra.
     */
    private String time = "";

    /**
     * Index into sleepInfoList that is read on a time-format change; it must be within the list's
     * bounds when that event arrives.
     */
    private int currentIndex;

    @Override
    public int getLayoutId() {
        return R.layout.activity_blood_oxygen;
    }

    @Override
    public boolean useDataBinding() {
        return true;
    }

    /**
     * Typed view of the base class's binding, assigned in onCreate and cleared in onDestroy; every
     * UI method here reads it, so they may only run between those two points.
     */
    private ActivityBloodOxygenBinding binding;

    @Override
    public void onActivityResult(int requestCode, int resultCode, @Nullable Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
    }

    @Override
    public void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // The cast happens only when the base class created a binding, which useDataBinding
        // returning true asks it to do.
        if(null != super.binding) {
            binding = (ActivityBloodOxygenBinding)super.binding;
        }
        //订阅
        if (!EventBus.getDefault().isRegistered(this)) {
            // EventBus throws if the same subscriber registers twice, so registration is guarded
            // by isRegistered.
            EventBus.getDefault().register(this);
        }
        Bundle extras = getIntent().getExtras();
        if(extras != null && extras.containsKey("time")) {
            // Bundle.getString returns null when the key maps to null, so in that case time
            // becomes null rather than empty.
            time = extras.getString("time");
        }
        // initView must run after time is read, because setupTabs passes time to each fragment.
        initView();
        loadData();
        initListeners();
    }

    private void initView() {
        setupTitleBar();
        setupTabs();
    }

    private void setupTitleBar() {
        getTitleLayout().setIsHaveLine(false);
        this.setTitle(getString(R.string.health_18));
    }

    private void setupTabs() {
        // Each fragment gets the shared pager. The day, week, month order here must match both the
        // tab order and the titles in tabList, because pager position and tab position are used
        // interchangeably.
        BloodOxygenDayFragment dayFragment = new BloodOxygenDayFragment(time);
        dayFragment.setViewPager(binding.regularSleepPager);
        BloodOxygenWeekFragment weekFragment = new BloodOxygenWeekFragment(time);
        weekFragment.setViewPager(binding.regularSleepPager);
        BloodOxygenMonthFragment monthFragment = new BloodOxygenMonthFragment(time);
        monthFragment.setViewPager(binding.regularSleepPager);

        ArrayList<Fragment> list = new ArrayList<>();
        list.add(dayFragment);
        list.add(weekFragment);
        list.add(monthFragment);
        ArrayList<String> tabList = new ArrayList<>();
        tabList.add(getString(R.string.day));
        tabList.add(getString(R.string.week));
        tabList.add(getString(R.string.month));

        // Clearing the tabs first keeps the count at three if this runs again on the same views.
        binding.regularSleepTabs.removeAllTabs();
        // The default indicator is removed, and each TabItemDetailView shows selection with the
        // selector drawable, a grey normal colour and a highlight colour.
        binding.regularSleepTabs.setSelectedTabIndicator(null);
        binding.regularSleepTabs.addTab(binding.regularSleepTabs.newTab().setCustomView(
                new TabItemDetailView(this, R.string.day,
                        R.drawable.selector_red,
                        R.color.color_999999,
                        R.color.color_FF3E0D)));

        binding.regularSleepTabs.addTab(binding.regularSleepTabs.newTab().setCustomView(
                new TabItemDetailView(this, R.string.week,
                        R.drawable.selector_red,
                        R.color.color_999999,
                        R.color.color_FF3E0D)));

        binding.regularSleepTabs.addTab(binding.regularSleepTabs.newTab().setCustomView(
                new TabItemDetailView(this, R.string.month,
                        R.drawable.selector_red,
                        R.color.color_999999,
                        R.color.color_FF3E0D)));

        // With three pages, a limit of 2 keeps every page alive: from page 0, pages 1 and 2 are
        // both within two positions.
        binding.regularSleepPager.setOffscreenPageLimit(2);
        MyFragmentPagerAdapter fragmentPagerAdapter = new MyFragmentPagerAdapter(getSupportFragmentManager(), list, tabList);
        binding.regularSleepPager.setAdapter(fragmentPagerAdapter);
        //默认选择天
        binding.regularSleepTabs.getTabAt(0).select();


        // The listener is added only after tab 0 was selected, so that first selection does not
        // run onTabSelected and the dividers keep their layout-defined visibility.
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
            }

            @Override
            public void onTabUnselected(TabLayout.Tab tab) {
                // Removes the background from the tab that lost selection.
                ViewCompat.setBackground(tab.view, null);
            }

            @Override
            public void onTabReselected(TabLayout.Tab tab) {

            }
        });

    }

    @Override
    public String getPageName() {
       return "血氧";
    }

    @Override
    public void onDestroy() {
        super.onDestroy();
        // Pairs with the registration in onCreate; the binding is nulled afterwards, so nothing
        // may use it once the activity is destroyed.
        if (EventBus.getDefault().isRegistered(this)) EventBus.getDefault().unregister(this);
        binding = null;
    }

    /**
     * Delivered on the main thread; with an empty list nothing happens, otherwise the day at
     * currentIndex is checked.
     */
    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onTimeHoursChangeEvent(TimeHoursChangeEvent event) {
        if (!ListUtils.isEmpty(sleepInfoList)) {
           updateHasData(sleepInfoList.get(currentIndex));
        }
    }

    private void updateHasData(SleepInfoDayBean dayData) {
        // Only a zero total time changes hasData; a non-zero value leaves it as it was.
        if (dayData.totalTime == 0) {
            hasData = false;
           }
    }

    private void loadData() {}
    private void initListeners() {}


    @Override
    public float getSizeInDp() {
        // Because isBaseOnWidth returns false, this 667 dp value serves as the design height for
        // scaling.
        return 667.0F;
    }

    @Override
    public boolean isBaseOnWidth() {
        return false;
    }
}
