/*
 * Styles the all-day heart rate tabs. It puts a highlight background on the selected tab and
 * clears it from the one being left. It shows or hides two dividers according to the tab position,
 * and tells the pager to resize itself for that tab.
 */
package activitydata.listeners;

import android.graphics.drawable.Drawable;
import android.view.View;

import com.google.android.material.tabs.TabLayout;
import com.brirenia.elsadex.activitydata.R;
import com.brirenia.elsadex.activitydata.activity.HeartAllDayActivity;

public class HeartAllDayTabListener implements TabLayout.OnTabSelectedListener {

    public final HeartAllDayActivity activity;

    public HeartAllDayTabListener(HeartAllDayActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onTabSelected(TabLayout.Tab tab) {
        // The unselect callback removes this background again, so only the current tab carries it.
        androidx.core.view.ViewCompat.setBackground(tab.view, activity.getResources().getDrawable(R.drawable.tab_indicator_bg_shape_s));
        int index = tab.getPosition();
        // Position 0 shows only the second divider, position 1 hides both, and any other position
        // shows only the first. For example, selecting the third tab (index 2) falls to the last
        // branch.
        if (index == 0) {
            activity.heartAllDayBinding.dividerOne.setVisibility(View.GONE);
            activity.heartAllDayBinding.dividerTwo.setVisibility(View.VISIBLE);
        } else if (index == 1) {
            activity.heartAllDayBinding.dividerOne.setVisibility(View.GONE);
            activity.heartAllDayBinding.dividerTwo.setVisibility(View.GONE);
        } else {
            activity.heartAllDayBinding.dividerOne.setVisibility(View.VISIBLE);
            activity.heartAllDayBinding.dividerTwo.setVisibility(View.GONE);
        }
        // Called after the dividers are updated, so that the pager's height matches the page for
        // the newly selected index.
        activity.heartAllDayBinding.regularSleepPager.resetHeight(index);
    }

    @Override
    public void onTabUnselected(TabLayout.Tab tab) {
        // Passing null clears the background set in onTabSelected.
        androidx.core.view.ViewCompat.setBackground((View) tab.view, (Drawable) null);
    }

    @Override
    public void onTabReselected(TabLayout.Tab tab) {}
}
