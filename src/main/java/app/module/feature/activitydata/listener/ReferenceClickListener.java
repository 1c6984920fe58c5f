package app.module.feature.activitydata.listener;

import com.brirenia.elsadex.activitydata.activity.WeightDetailActivity;

import app.bluetooth.prompt.ThrottledClickListener;
import app.clockdial.cloud.DeviceHelper;

/**
 * Opens the reference page of the shown body-composition value.
 */
public class ReferenceClickListener extends ThrottledClickListener {
    public final WeightDetailActivity activity;

    public ReferenceClickListener(WeightDetailActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onThrottledClick() {
        DeviceHelper.openWebPage(activity, activity.referenceUrl, activity.weightDetailBinding.descTitleText.getText().toString());
    }
}
