package com.brirenia.control.ui;

import android.text.TextUtils;

import androidx.fragment.app.Fragment;

import app.log.Analytics;

/**
 * Fragment的封装: each page names itself for the analytics screen report, as BaseActivity does.
 */
public abstract class BaseFragment extends Fragment {

    public abstract String getScreenName();

    /**
     * Called by MainActivity on the overview tab when the app comes back to the front after a while.
     */
    public void refreshData() {
    }

    @Override
    public void onResume() {
        super.onResume();
        if (!TextUtils.isEmpty(getScreenName())) {
            Analytics.setCurrentScreen(getActivity(), getScreenName());
        }
    }
}
