/*
 * Presents dynamic consumption data as three tabbed pages, for day, week and month, in a ViewPager
 * tied to a TabLayout. The titles are matched to the fragments by list position. The first tab is
 * selected and given the selected background in code, and DynamicConsumptionTabListener takes over
 * for later tab changes. CustomAdapt makes AutoSize size the layout against a 667dp screen height
 * rather than the width.
 */
package com.brirenia.elsadex.activitydata.activity;

import android.os.Bundle;

import androidx.fragment.app.Fragment;

import com.brirenia.control.ui.BaseActivity;
import com.brirenia.elsadex.activitydata.R;

import androidx.core.view.ViewCompat;

import app.control.widget.FragmentTabAdapter;
import activitydata.listeners.DynamicConsumptionTabListener;
import app.activitydata.binding.DynamicConsumeBinding;
import app.activity.chart.DynamicConsumptionDayFragment;
import app.activity.chart.DynamicConsumptionMonthFragment;
import app.activity.chart.DynamicConsumptionWeekFragment;

import java.util.ArrayList;

import me.jessyan.autosize.internal.CustomAdapt;

public class DynamicConsumptionActivity extends BaseActivity implements CustomAdapt {

    public DynamicConsumeBinding dynamicConsumptionBinding;

    @Override
    public int getLayoutId() {
        return R.layout.activity_dynamic_consumption;
    }


    @Override
    public boolean useDataBinding() {
        return true;
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        if (binding != null) {
            dynamicConsumptionBinding = (DynamicConsumeBinding) binding;
        }
        setTitle(getString(R.string.dynamic_consumption_tittle));

        ArrayList<Fragment> fragmentList = new ArrayList<>();
        fragmentList.add(new DynamicConsumptionDayFragment());
        fragmentList.add(new DynamicConsumptionWeekFragment());
        fragmentList.add(new DynamicConsumptionMonthFragment());

        // With three pages, a limit of 2 keeps every fragment alive from any position, so their
        // state survives tab switches.
        dynamicConsumptionBinding.pager.setOffscreenPageLimit(2);

        ArrayList<String> strList = new ArrayList<>();
        strList.add(getString(R.string.day));
        strList.add(getString(R.string.week));
        strList.add(getString(R.string.month));


        // The adapter receives the fragment list and the title list together, and the tab text
        // comes from strList by index.
        FragmentTabAdapter mAdapter = new FragmentTabAdapter(getSupportFragmentManager(), fragmentList, strList);
        dynamicConsumptionBinding.pager.setAdapter(mAdapter);
        dynamicConsumptionBinding.tabLayout.setupWithViewPager(dynamicConsumptionBinding.pager);
        dynamicConsumptionBinding.tabLayout.getTabAt(0).select();
        // Has to come after setupWithViewPager, which creates the tab views that this call styles.
        ViewCompat.setBackground(dynamicConsumptionBinding.tabLayout.getTabAt(0).view, getResources().getDrawable(R.drawable.tab_indicator_bg_shape_s));
        dynamicConsumptionBinding.tabLayout.addOnTabSelectedListener(new DynamicConsumptionTabListener(this));


    }


    @Override
    public String getPageName() {
        return "动态消耗详情";
    }

    @Override
    public float getSizeInDp() {
        // Design height in dp for AutoSize, because isBaseOnWidth returns false.
        return 667;
    }

    @Override
    public boolean isBaseOnWidth() {
        return false;
    }
}
