package app.module.feature.activitydata.listener;

import android.view.View;

import com.brirenia.elsadex.activitydata.activity.StepsDetailActivity;

/**
 * The title's back arrow leaves the steps detail the way the back key does.
 */
public class StepsDetailBackListener implements View.OnClickListener {
    public final StepsDetailActivity activity;

    public StepsDetailBackListener(StepsDetailActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onClick(View v) {
        activity.onBackPressed();
    }
}
