/*
 * Shows distance statistics as three tabbed pages for day, week and month, backed by a ViewPager
 * and a TabLayout. The fragment list and the title list are matched by index, so they must stay
 * the same length and order. CheckDistanceTabListener handles tab changes after the first tab is
 * preselected and given the selected background. Through CustomAdapt, AutoSize scales this screen
 * by height against a 667dp design size.
 */
package com.brirenia.elsadex.activitydata.activity;

import android.os.Bundle;

import androidx.fragment.app.Fragment;

import com.brirenia.control.ui.BaseActivity;
import com.brirenia.elsadex.activitydata.R;

import androidx.core.view.ViewCompat;

import app.control.widget.FragmentTabAdapter;
import app.activitydata.binding.CheckDistanceBinding;
import app.activity.chart.CheckDistanceDayFragment;
import app.activity.chart.CheckDistanceMonthFragment;
import app.activity.chart.DistanceWeekFragment;
import activitydata.listeners.CheckDistanceTabListener;

import java.util.ArrayList;

import me.jessyan.autosize.internal.CustomAdapt;

public class CheckDistanceActivity extends BaseActivity implements CustomAdapt {
    public CheckDistanceBinding distanceBinding;


    @Override
    public int getLayoutId(){
        return R.layout.activity_check_distance;
    }


    @Override
    public boolean useDataBinding() {
        return true;
    }


    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        if (this.binding != null) {
            distanceBinding = (CheckDistanceBinding) this.binding;
        }
        setTitle(getString(R.string.acvt_distance));
        ArrayList<Fragment> fragmentList = new ArrayList<>();
        fragmentList.add(new CheckDistanceDayFragment());
        fragmentList.add(new DistanceWeekFragment());
        fragmentList.add(new CheckDistanceMonthFragment());

        ArrayList<String> titles = new ArrayList<>();
        titles.add(getString(R.string.day));
        titles.add(getString(R.string.week));
        titles.add(getString(R.string.month));


        // A limit of 2 keeps both neighbours of any page alive, so none of the three fragments is
        // destroyed while the user switches tabs.
        distanceBinding.viewPager.setOffscreenPageLimit(2);
        FragmentTabAdapter tabAdapter = new FragmentTabAdapter(getSupportFragmentManager(), fragmentList, titles);
        distanceBinding.viewPager.setAdapter(tabAdapter);
        // setupWithViewPager rebuilds the tabs from the adapter's titles, so styling of tab 0 has
        // to come after this call.
        distanceBinding.tabLayout.setupWithViewPager(distanceBinding.viewPager);
        distanceBinding.tabLayout.getTabAt(0).select();
        // Only tab 0 receives the selected background here; tabs chosen later are styled by the
        // listener.
        ViewCompat.setBackground(distanceBinding.tabLayout.getTabAt(0).view, getResources().getDrawable(R.drawable.tab_indicator_bg_shape_s));
        distanceBinding.tabLayout.addOnTabSelectedListener(new CheckDistanceTabListener(this));


    }


    @Override
    public String getPageName() {
        return "距离详情";
    }

    @Override
    public float getSizeInDp() {
        // The design size AutoSize scales against; because isBaseOnWidth returns false, it is read
        // as the screen height in dp.
        return 667;
    }

    @Override
    public boolean isBaseOnWidth() {
        return false;
    }
}
