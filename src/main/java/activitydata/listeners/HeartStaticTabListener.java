/*
 * Styles the resting heart rate tabs. It highlights the selected tab's background and clears the
 * tab being left. It updates the single divider and has the pager resize itself for the chosen
 * tab.
 */
package activitydata.listeners;

import android.graphics.drawable.Drawable;
import android.view.View;

import com.google.android.material.tabs.TabLayout;
import com.brirenia.elsadex.activitydata.R;
import com.brirenia.elsadex.activitydata.activity.HeartStaticActivity;

public class HeartStaticTabListener implements TabLayout.OnTabSelectedListener {

    public final HeartStaticActivity activity;

    public HeartStaticTabListener(HeartStaticActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onTabSelected(TabLayout.Tab tab) {
        // The highlight is removed again in onTabUnselected, so at most the current tab carries
        // it.
        androidx.core.view.ViewCompat.setBackground(tab.view, activity.getResources().getDrawable(R.drawable.tab_indicator_bg_shape_s));
        int index = tab.getPosition();
        // Positions 0 and 1 both hide the divider. Any other position leaves the divider's
        // visibility as it was.
        if (index == 0) {
            activity.heartStaticBinding.divider.setVisibility(View.GONE);
        } else if (index == 1) {
            activity.heartStaticBinding.divider.setVisibility(View.GONE);
        }
        // Runs for every position, so the pager's height follows the selected tab even when the
        // divider is left unchanged.
        activity.heartStaticBinding.pager.resetHeight(index);
    }

    @Override
    public void onTabUnselected(TabLayout.Tab tab) {
        // Clearing the background undoes the highlight applied on selection.
        androidx.core.view.ViewCompat.setBackground((View) tab.view, (Drawable) null);
    }

    @Override
    public void onTabReselected(TabLayout.Tab tab) {}
}
