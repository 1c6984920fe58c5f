package app.account.listener;

import android.view.View;

import com.hb.devices.cache.StepTools;
import com.brirenia.elsadex.settings.R;
import com.brirenia.elsadex.settings.account.activity.CheckStrideActivity;

import app.picker.listener.OnOptionsSelectListener;
import app.util.AppUtils;

/**
 * Applies a walk stride picked on runPicker (whose index, runIndex, follows the walk record): shows
 * it on the walk row, stores its index in runIndex, then saves and refreshes.
 */
public class CheckStrideLengthSelectListener implements OnOptionsSelectListener {
    public final CheckStrideActivity activity;
    public final String unit;
    public final boolean useCentimeters;

    public CheckStrideLengthSelectListener(CheckStrideActivity activity, String unit, boolean useCentimeters) {

        this.activity = activity;
        this.unit = unit;
        this.useCentimeters = useCentimeters;
    }

    @Override
    public void onOptionsSelect(int options1, int option2, int options3, View v) {
        // The display uses the value as picked, truncated to an int, before any conversion.
        float walkValue = activity.runValues.get(options1);
        AppUtils.appendAndShow(new StringBuilder().append((int) walkValue).append(" "), unit, activity.binding.inputStrideWalk);
        activity.binding.inputStrideWalkType.setText(activity.getString(R.string.manual_input));
        activity.binding.inputStrideWalkType.setVisibility(View.VISIBLE);
        activity.runIndex = options1;
        // When useCentimeters is set, the stored value is multiplied by 2.54, so 30 becomes 76.2.
        if (useCentimeters) {
            walkValue = (float) (walkValue * 2.54);
        }
        // Stored as the walk stride (type 1). Saving comes before the refresh.
        StepTools.setStepLength(activity.account.uid, walkValue, 1, 2);
        activity.saveStepLengths();
        CheckStrideActivity.refreshStepLengths(activity);
    }
}
