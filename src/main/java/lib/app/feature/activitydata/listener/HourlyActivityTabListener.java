package lib.app.feature.activitydata.listener;

import android.graphics.drawable.Drawable;
import android.view.View;

import androidx.core.view.ViewCompat;

import com.google.android.material.tabs.TabLayout;
import com.brirenia.elsadex.activitydata.R;
import com.brirenia.elsadex.activitydata.activity.HourlyActivityDetailActivity;

/**
 * The selected day/week/month tab of the hourly activity screen gets the highlight background, the
 * dividers beside it are hidden and the pager takes the height of the selected page.
 */
public class HourlyActivityTabListener implements TabLayout.OnTabSelectedListener {
    public final HourlyActivityDetailActivity activity;

    public HourlyActivityTabListener(HourlyActivityDetailActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onTabSelected(TabLayout.Tab tab) {
        ViewCompat.setBackground(tab.view, activity.getResources().getDrawable(R.drawable.tab_indicator_bg_shape_s));
        int index = tab.getPosition();
        activity.hourlyDetailBinding.divider1.setVisibility(index == 2 ? View.VISIBLE : View.GONE);
        activity.hourlyDetailBinding.divider2.setVisibility(index == 0 ? View.VISIBLE : View.GONE);
        activity.hourlyDetailBinding.viewPager.resetHeight(index);
    }

    @Override
    public void onTabUnselected(TabLayout.Tab tab) {
        ViewCompat.setBackground(tab.view, (Drawable) null);
    }

    @Override
    public void onTabReselected(TabLayout.Tab tab) {
    }
}
