/*
 * Styles the step detail tabs. It highlights the selected tab's background, clears the tab being
 * left, and switches two separator views according to the position of the chosen tab.
 */
package activitydata.listeners;

import android.graphics.drawable.Drawable;
import android.view.View;

import com.google.android.material.tabs.TabLayout;
import com.brirenia.elsadex.activitydata.R;
import com.brirenia.elsadex.activitydata.activity.StepsDetailActivity;

public class StepsDetailTabListener implements TabLayout.OnTabSelectedListener {

    public final StepsDetailActivity activity;

    public StepsDetailTabListener(StepsDetailActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onTabSelected(TabLayout.Tab tab) {
        // The matching null background in onTabUnselected keeps the highlight on the current tab
        // only.
        androidx.core.view.ViewCompat.setBackground(tab.view, activity.getResources().getDrawable(R.drawable.tab_indicator_bg_shape_s));
        int index = tab.getPosition();
        // Position 0 shows only the second view, position 1 hides both, and every other position
        // shows only the first. For example, index 2 makes the first view visible.
        if (index == 0) {
            activity.stepsDetailBinding.firstView.setVisibility(View.GONE);
            activity.stepsDetailBinding.secondView.setVisibility(View.VISIBLE);
        } else if (index == 1) {
            activity.stepsDetailBinding.firstView.setVisibility(View.GONE);
            activity.stepsDetailBinding.secondView.setVisibility(View.GONE);
        } else {
            activity.stepsDetailBinding.firstView.setVisibility(View.VISIBLE);
            activity.stepsDetailBinding.secondView.setVisibility(View.GONE);
        }
    }

    @Override
    public void onTabUnselected(TabLayout.Tab tab) {
        // Clearing the background undoes the highlight applied when the tab was selected.
        androidx.core.view.ViewCompat.setBackground((View) tab.view, (Drawable) null);
    }

    @Override
    public void onTabReselected(TabLayout.Tab tab) {}

}
