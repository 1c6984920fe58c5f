package app.module.feature.activitydata.listener;

import android.view.View;

import com.brirenia.elsadex.activitydata.activity.WeightMeasuringActivity;

/**
 * The title's back arrow leaves the measuring screen the way the back key does.
 */
public class WeightMeasuringBackListener implements View.OnClickListener {
    public final WeightMeasuringActivity activity;

    public WeightMeasuringBackListener(WeightMeasuringActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onClick(View v) {
        activity.onBackPressed();
    }
}
