package app.module.feature.activitydata.listener;

import android.graphics.drawable.Drawable;
import android.view.View;

import androidx.core.view.ViewCompat;

import com.google.android.material.tabs.TabLayout;
import com.brirenia.elsadex.activitydata.R;
import com.brirenia.elsadex.activitydata.activity.WeightActivity;

/**
 * The selected day/week/month/year tab gets the highlight background, and the dividers next to it
 * are hidden.
 */
public class WeightTabListener implements TabLayout.OnTabSelectedListener {
    public final WeightActivity activity;

    public WeightTabListener(WeightActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onTabSelected(TabLayout.Tab tab) {
        ViewCompat.setBackground(tab.view, activity.getResources().getDrawable(R.drawable.tab_indicator_bg_shape_s));
        int position = tab.getPosition();
        activity.weightBinding.divider1.setVisibility(position <= 1 ? View.GONE : View.VISIBLE);
        activity.weightBinding.divider2.setVisibility(position == 1 || position == 2 ? View.GONE : View.VISIBLE);
        activity.weightBinding.divider3.setVisibility(position >= 2 ? View.GONE : View.VISIBLE);
    }

    @Override
    public void onTabUnselected(TabLayout.Tab tab) {
        ViewCompat.setBackground(tab.view, (Drawable) null);
    }

    @Override
    public void onTabReselected(TabLayout.Tab tab) {
    }
}
