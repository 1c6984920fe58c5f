/*
 * Styles the tabs of the dynamic-consumption screen. onTabSelected gives the chosen tab the
 * tab_indicator_bg_shape_s background and onTabUnselected removes it, so one tab is highlighted at
 * a time. Position 0 shows only dividerRight, position 1 hides both dividers, and any higher
 * position shows only dividerLeft.
 */
package activitydata.listeners;

import android.graphics.drawable.Drawable;
import android.view.View;

import com.google.android.material.tabs.TabLayout;
import com.brirenia.elsadex.activitydata.R;
import com.brirenia.elsadex.activitydata.activity.DynamicConsumptionActivity;

/**
 * 动态消耗
 */
public class DynamicConsumptionTabListener implements TabLayout.OnTabSelectedListener {

    private final DynamicConsumptionActivity activity;

    public DynamicConsumptionTabListener(DynamicConsumptionActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onTabSelected(TabLayout.Tab tab) {
        androidx.core.view.ViewCompat.setBackground(tab.view, activity.getResources().getDrawable(R.drawable.tab_indicator_bg_shape_s));
        // Positions above 1 all fall to the default case, so a fourth tab would be styled like the
        // third.
        switch (tab.getPosition()) {
            case 0:
                activity.dynamicConsumptionBinding.dividerLeft.setVisibility(View.GONE);
                activity.dynamicConsumptionBinding.dividerRight.setVisibility(View.VISIBLE);
                break;
            case 1:
                activity.dynamicConsumptionBinding.dividerLeft.setVisibility(View.GONE);
                activity.dynamicConsumptionBinding.dividerRight.setVisibility(View.GONE);
                break;
            default:
                activity.dynamicConsumptionBinding.dividerLeft.setVisibility(View.VISIBLE);
                activity.dynamicConsumptionBinding.dividerRight.setVisibility(View.GONE);
                break;
        }
    }

    @Override
    public void onTabUnselected(TabLayout.Tab tab) {
        androidx.core.view.ViewCompat.setBackground((View) tab.view, (Drawable) null);
    }

    /**
     * Nothing changes on reselect, since the tab already has its background.
     */
    @Override
    public void onTabReselected(TabLayout.Tab tab) {

    }
}
