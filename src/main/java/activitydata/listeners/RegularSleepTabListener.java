/*
 * Styles the regular-sleep tabs and switches the panels below them. The selected tab gets the
 * tab_indicator_bg_shape_s background, which onTabUnselected removes again. Position 0 hides the
 * description and set-time layouts and refreshes the activity's UI. Position 1 and every higher
 * position show both layouts and hide testLayout; they differ only in which divider is visible.
 * The view pager is then resized for the new position.
 */
package activitydata.listeners;

import android.graphics.drawable.Drawable;
import android.view.View;

import com.google.android.material.tabs.TabLayout;
import com.brirenia.elsadex.activitydata.R;
import com.brirenia.elsadex.activitydata.activity.RegularSleepActivity;

/**
 * 规律作息标签切换
 */
public class RegularSleepTabListener implements TabLayout.OnTabSelectedListener {

    private final RegularSleepActivity activity;

    public RegularSleepTabListener(RegularSleepActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onTabSelected(TabLayout.Tab tab) {
        androidx.core.view.ViewCompat.setBackground(tab.view, activity.getResources().getDrawable(R.drawable.tab_indicator_bg_shape_s));
        switch (tab.getPosition()) {
            // testLayout is not touched here, so it keeps its current visibility unless refreshUi
            // changes it.
            case 0:
                activity.binding.funDescLayout.setVisibility(View.GONE);
                activity.binding.verticalDivider1.setVisibility(View.GONE);
                activity.binding.verticalDivider2.setVisibility(View.VISIBLE);
                activity.binding.actvToSetLayout.setVisibility(View.GONE);
                activity.refreshUi();
                break;
            case 1:
                activity.binding.funDescLayout.setVisibility(View.VISIBLE);
                activity.binding.verticalDivider1.setVisibility(View.GONE);
                activity.binding.verticalDivider2.setVisibility(View.GONE);
                activity.binding.testLayout.setVisibility(View.GONE);
                activity.binding.actvToSetLayout.setVisibility(View.VISIBLE);
                break;
            default:
                activity.binding.funDescLayout.setVisibility(View.VISIBLE);
                activity.binding.verticalDivider1.setVisibility(View.VISIBLE);
                activity.binding.verticalDivider2.setVisibility(View.GONE);
                activity.binding.testLayout.setVisibility(View.GONE);
                activity.binding.actvToSetLayout.setVisibility(View.VISIBLE);
                break;
        }

        // Runs for every position, after the layouts have changed visibility.
        activity.binding.viewPager.resetHeight(tab.getPosition());
    }

    @Override
    public void onTabUnselected(TabLayout.Tab tab) {
        androidx.core.view.ViewCompat.setBackground((View) tab.view, (Drawable) null);
    }

    /**
     * Reselecting does not refresh the data or resize the pager.
     */
    @Override
    public void onTabReselected(TabLayout.Tab tab) {

    }
}
