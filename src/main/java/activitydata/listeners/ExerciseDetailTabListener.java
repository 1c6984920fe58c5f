/*
 * Styles the tabs of the exercise-detail screen and resizes its pager. The chosen tab gets the
 * tab_indicator_bg_shape_s background and loses it again when unselected. Position 0 shows only
 * dividerRight, position 1 hides both dividers, and any other position shows only dividerLeft.
 */
package activitydata.listeners;

import android.graphics.drawable.Drawable;
import android.view.View;

import com.google.android.material.tabs.TabLayout;
import com.brirenia.elsadex.activitydata.R;
import com.brirenia.elsadex.activitydata.activity.ExerciseDetailActivity;

/**
 * 运动详情
 */
public class ExerciseDetailTabListener implements TabLayout.OnTabSelectedListener {

    private final ExerciseDetailActivity activity;

    public ExerciseDetailTabListener(ExerciseDetailActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onTabSelected(TabLayout.Tab tab) {
        androidx.core.view.ViewCompat.setBackground(tab.view, activity.getResources().getDrawable(R.drawable.tab_indicator_bg_shape_s));
        switch (tab.getPosition()) {
            case 0:
                activity.exerciseDetailBinding.dividerLeft.setVisibility(View.GONE);
                activity.exerciseDetailBinding.dividerRight.setVisibility(View.VISIBLE);
                break;
            case 1:
                activity.exerciseDetailBinding.dividerLeft.setVisibility(View.GONE);
                activity.exerciseDetailBinding.dividerRight.setVisibility(View.GONE);
                break;
            default:
                activity.exerciseDetailBinding.dividerLeft.setVisibility(View.VISIBLE);
                activity.exerciseDetailBinding.dividerRight.setVisibility(View.GONE);
                break;
        }

        // Runs after the dividers change, for every position; resetHeight receives the same index
        // the switch used.
        activity.exerciseDetailBinding.pager.resetHeight(tab.getPosition());
    }

    @Override
    public void onTabUnselected(TabLayout.Tab tab) {
        androidx.core.view.ViewCompat.setBackground((View) tab.view, (Drawable) null);
    }

    /**
     * Reselecting neither restyles the tab nor resizes the pager.
     */
    @Override
    public void onTabReselected(TabLayout.Tab tab) {

    }
}
