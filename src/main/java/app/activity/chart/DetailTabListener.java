/*
 * Restyles the weight detail tabs as the selection moves. The selected tab gets an indicator
 * background, and the dividers beside it are hidden. The view pager's background and height follow
 * the selected position. Unselecting a tab removes its background, so only the selected tab keeps
 * the indicator.
 */
package app.activity.chart;

import android.graphics.drawable.Drawable;
import android.view.View;

import com.google.android.material.tabs.TabLayout;
import com.brirenia.elsadex.activitydata.R;

public class DetailTabListener implements TabLayout.OnTabSelectedListener {

    public final WeightTabFragment fragment;

    public DetailTabListener(WeightTabFragment fragment) {
        this.fragment = fragment;
    }

    @Override
    public void onTabSelected(TabLayout.Tab tab) {
        Drawable tabBg = fragment.getResources().getDrawable(R.drawable.tab_indicator_bg_shape_s);
        androidx.core.view.ViewCompat.setBackground(tab.view, tabBg);
        // Position p hides the dividers numbered p and p+1 where they exist: 0 hides one, 1 hides
        // one and two, and 2 hides two and three. Only position 0 gives the pager a transparent
        // background; every other position uses the content background.
        switch (tab.getPosition()) {
            case 0:
                fragment.binding.dividerOne.setVisibility(View.GONE);
                fragment.binding.dividerTwo.setVisibility(View.VISIBLE);
                fragment.binding.dividerThree.setVisibility(View.VISIBLE);
                fragment.binding.weightViewPager.setBackgroundColor(fragment.getContext().getColor(R.color.transparent_bg_color));
                break;
            case 1:
                fragment.binding.weightViewPager.setBackgroundColor(fragment.getContext().getColor(R.color.bg_content));
                fragment.binding.dividerOne.setVisibility(View.GONE);
                fragment.binding.dividerTwo.setVisibility(View.GONE);
                fragment.binding.dividerThree.setVisibility(View.VISIBLE);
                break;
            case 2:
                fragment.binding.weightViewPager.setBackgroundColor(fragment.getContext().getColor(R.color.bg_content));
                fragment.binding.dividerOne.setVisibility(View.VISIBLE);
                fragment.binding.dividerTwo.setVisibility(View.GONE);
                fragment.binding.dividerThree.setVisibility(View.GONE);
                break;
            // Any position from 3 up falls here and hides only divider three.
            default:
                fragment.binding.weightViewPager.setBackgroundColor(fragment.getContext().getColor(R.color.bg_content));
                fragment.binding.dividerOne.setVisibility(View.VISIBLE);
                fragment.binding.dividerTwo.setVisibility(View.VISIBLE);
                fragment.binding.dividerThree.setVisibility(View.GONE);
                break;

        }
        // Runs after the divider and background changes, for every position including the default.
        fragment.binding.weightViewPager.resetHeight(tab.getPosition());
    }

    @Override
    public void onTabUnselected(TabLayout.Tab tab) {
        androidx.core.view.ViewCompat.setBackground(tab.view, (Drawable) null);
    }

    /**
     * Reselecting a tab changes nothing, so the styling from its last selection stays.
     */
    @Override
    public void onTabReselected(TabLayout.Tab tab) {

    }
}
