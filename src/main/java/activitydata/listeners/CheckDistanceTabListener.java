/*
 * Styles the tabs of the distance-check screen. The selected tab gets the tab_indicator_bg_shape_s
 * background and the unselected one loses it, so one tab is highlighted at a time. Position 0
 * shows only divider2, position 1 hides both dividers, and every other position shows only
 * divider1.
 */
package activitydata.listeners;

import android.graphics.drawable.Drawable;
import android.view.View;

import com.google.android.material.tabs.TabLayout;
import com.brirenia.elsadex.activitydata.R;
import com.brirenia.elsadex.activitydata.activity.CheckDistanceActivity;

/**
 * 检测距离
 */
public class CheckDistanceTabListener implements TabLayout.OnTabSelectedListener {

    private final CheckDistanceActivity activity;

    public CheckDistanceTabListener(CheckDistanceActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onTabSelected(TabLayout.Tab tab) {
        androidx.core.view.ViewCompat.setBackground(tab.view, activity.getResources().getDrawable(R.drawable.tab_indicator_bg_shape_s));
        switch (tab.getPosition()) {
            case 0:
                activity.distanceBinding.divider1.setVisibility(View.GONE);
                activity.distanceBinding.divider2.setVisibility(View.VISIBLE);
                break;
            case 1:
                activity.distanceBinding.divider1.setVisibility(View.GONE);
                activity.distanceBinding.divider2.setVisibility(View.GONE);
                break;
            default:
                activity.distanceBinding.divider1.setVisibility(View.VISIBLE);
                activity.distanceBinding.divider2.setVisibility(View.GONE);
                break;
        }
    }

    /**
     * Clearing the background here, together with setting it in onTabSelected, leaves exactly one
     * highlighted tab.
     */
    @Override
    public void onTabUnselected(TabLayout.Tab tab) {
        androidx.core.view.ViewCompat.setBackground((View) tab.view, (Drawable) null);
    }

    /**
     * Reselecting leaves the background and the dividers as they are.
     */
    @Override
    public void onTabReselected(TabLayout.Tab tab) {

    }
}
