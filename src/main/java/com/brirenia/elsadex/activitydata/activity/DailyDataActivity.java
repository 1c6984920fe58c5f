/*
 * Hosts a single ActivityDataFragment in the fl_daily_data container and sets the status bar color
 * to the main background. The fragment is looked up before it is created, so a fragment restored
 * by the FragmentManager after recreation is reused and a second copy is not stacked in the same
 * container.
 */
package com.brirenia.elsadex.activitydata.activity;

import android.os.Bundle;

import androidx.fragment.app.FragmentManager;

import com.brirenia.control.ui.BaseActivity;
import com.brirenia.elsadex.activitydata.R;

import androidx.fragment.app.FragmentTransaction;

import app.core.common.util.ui.StatusBarHelper;
import app.activity.chart.ActivityDataFragment;

public class DailyDataActivity extends BaseActivity {

    public ActivityDataFragment dailyDataFragment;


    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        this.setContentView(R.layout.activity_daily_data);
        StatusBarHelper.setStatusBarColor(this, getColor(R.color.bg_main));
        getIntent();
        FragmentManager supportFragmentManager = getSupportFragmentManager();
        if (dailyDataFragment == null) {
            // After a configuration change the FragmentManager has already re-attached the
            // previous fragment, and it is found here by container id.
            dailyDataFragment = (ActivityDataFragment) supportFragmentManager.findFragmentById(R.id.fl_daily_data);
        }
        // A new fragment is created only when the field is unset and none was restored.
        if (dailyDataFragment == null) {
            dailyDataFragment = new ActivityDataFragment(false);
            FragmentTransaction fragmentTx = supportFragmentManager.beginTransaction();
            fragmentTx.add(R.id.fl_daily_data, dailyDataFragment);
            // commit is asynchronous, so the fragment is attached after onCreate returns rather
            // than at this line.
            fragmentTx.commit();
        }
    }


    @Override
    public void onDestroy() {
        super.onDestroy();
    }

    @Override
    public String getPageName() {
        return null;
    }
}
