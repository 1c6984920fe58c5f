/*
 * Shows step data in three tabs (day, week and month), each a fragment in a ViewPager whose tabs
 * come from a TabLayout. The base activity inflates the layout and binding, and onCreate casts the
 * binding, builds the adapter from two parallel lists and wires the tab and back listeners. The
 * screen is scaled by height through AutoSize.
 */
package com.brirenia.elsadex.activitydata.activity;

import android.os.Bundle;

import androidx.databinding.ViewDataBinding;
import androidx.fragment.app.Fragment;

import com.brirenia.control.ui.BaseActivity;
import com.brirenia.elsadex.activitydata.R;

import androidx.core.view.ViewCompat;

import app.control.widget.FragmentTabAdapter;
import app.module.feature.activitydata.listener.StepsDetailBackListener;
import activitydata.listeners.StepsDetailTabListener;
import app.activitydata.binding.StepsDetailBase;
import app.activity.chart.StepsDetailDayFragment;
import app.activity.chart.StepsDetailMonthFragment;
import app.activity.chart.StepsWeekFragment;

import java.util.ArrayList;

import me.jessyan.autosize.internal.CustomAdapt;

public class StepsDetailActivity extends BaseActivity implements CustomAdapt {

    public StepsDetailBase stepsDetailBinding;

    @Override
    public int getLayoutId() {
        return R.layout.activity_steps_detail;
    }

    @Override
    public boolean useDataBinding() {
        return true;
    }

    @Override
    public boolean isBaseOnWidth() {
        // Returning false makes AutoSize scale this screen by height, using the 667 dp design
        // height from getSizeInDp.
        return false;
    }

    @Override
    public float getSizeInDp() {
        return 667f;
    }

    @Override
    public String getPageName() {
        return "步数详情";
    }

    @Override
    public boolean showTitleBar() {
        return true;
    }

    @Override
    public void onBackPressed() {
        // The result is set before finish() so the caller sees RESULT_OK. super.onBackPressed() is
        // not called.
        setResult(RESULT_OK);
        finish();
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        ViewDataBinding dataBinding = super.binding;
        if (dataBinding != null)
            this.stepsDetailBinding = (StepsDetailBase) dataBinding;
        setTitle(getString(R.string.steps_detail_tittle));

        // The fragment and title lists are parallel, so each fragment's index must match its tab
        // title's index.
        ArrayList<Fragment> fragments = new ArrayList<>();
        ArrayList<String> titles = new ArrayList<>();
        fragments.add(new StepsDetailDayFragment());
        fragments.add(new StepsWeekFragment());
        fragments.add(new StepsDetailMonthFragment());

        //默认标题
        titles.add(getString(R.string.day));
        titles.add(getString(R.string.week));
        titles.add(getString(R.string.month));
        FragmentTabAdapter fragmentTabAdapter = new FragmentTabAdapter(getSupportFragmentManager(), fragments, titles);

        // A limit of 2 with three pages keeps all three fragments alive, so switching tabs does
        // not recreate them.
        stepsDetailBinding.viewPager.setOffscreenPageLimit(2);
        stepsDetailBinding.viewPager.setAdapter(fragmentTabAdapter);
        stepsDetailBinding.tabLayout.setupWithViewPager(stepsDetailBinding.viewPager);

        // The first tab is selected and given the selected background by hand, because the
        // listener is added only afterwards and never sees this first selection.
        stepsDetailBinding.tabLayout.getTabAt(0).select();
        ViewCompat.setBackground(stepsDetailBinding.tabLayout.getTabAt(0).view, getResources().getDrawable(R.drawable.tab_indicator_bg_shape_s));

        stepsDetailBinding.tabLayout.addOnTabSelectedListener(new StepsDetailTabListener(this));
        setLeftClickListener(new StepsDetailBackListener(this));

    }
}
