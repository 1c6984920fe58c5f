package app.fit.module.rentafen.handlers;

import android.view.View;

import com.brirenia.elsadex.rentafen.activity.TrainStatActivity;
import com.google.android.material.tabs.TabLayout;

import rentafen.databinding.TrainStatBaseBinding;

/**
 * Week/month tabs of the training statistics: the mask image under the selected tab shows, the
 * other one hides.
 */
public class TrainStatTabListener implements TabLayout.OnTabSelectedListener {
    public final TrainStatActivity activity;

    public TrainStatTabListener(TrainStatActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onTabSelected(TabLayout.Tab tab) {
        TrainStatBaseBinding binding = activity.statBinding;
        if (binding == null) {
            return;
        }
        boolean week = tab.getPosition() == 0;
        binding.ivTlMaskTrainStatWeek.setVisibility(week ? View.VISIBLE : View.INVISIBLE);
        binding.ivTlMaskTrainStatMonth.setVisibility(week ? View.INVISIBLE : View.VISIBLE);
    }

    @Override
    public void onTabUnselected(TabLayout.Tab tab) {
    }

    @Override
    public void onTabReselected(TabLayout.Tab tab) {
    }
}
