package app.account.listener;

import android.view.View;

import com.hb.devices.cache.StepTools;
import com.brirenia.elsadex.settings.R;
import com.brirenia.elsadex.settings.account.activity.CheckStrideActivity;

import app.picker.listener.OnOptionsSelectListener;
import app.util.AppUtils;

/**
 * Applies a run stride picked on walkPicker (whose index, walkIndex, follows the run record): shows
 * it on the run row, stores its index in walkIndex, then saves and refreshes.
 */
public class CheckStrideManualSelectListener implements OnOptionsSelectListener {
    public final CheckStrideActivity activity;
    public final String unit;
    public final boolean useCentimeters;

    public CheckStrideManualSelectListener(CheckStrideActivity activity, String unit, boolean useCentimeters) {

        this.activity = activity;
        this.unit = unit;
        this.useCentimeters = useCentimeters;
    }

    @Override
    public void onOptionsSelect(int options1, int option2, int options3, View v) {
        // The display uses the value as picked, truncated to an int, before any conversion.
        float walkValue = activity.walkValues.get(options1);
        AppUtils.appendAndShow(new StringBuilder().append((int) walkValue).append(" "), unit, activity.binding.inputStrideRun);
        activity.binding.inputStrideRunType.setText(activity.getString(R.string.manual_input));
        activity.binding.inputStrideRunType.setVisibility(View.VISIBLE);
        activity.walkIndex = options1;
        // When useCentimeters is set, the stored value is multiplied by 2.54, so 30 becomes 76.2.
        if (useCentimeters) {
            walkValue = (float) (walkValue * 2.54);
        }
        // Stored as the run stride (type 2). Saving comes before the refresh.
        StepTools.setStepLength(activity.account.uid, walkValue, 2, 2);
        activity.saveStepLengths();
        CheckStrideActivity.refreshStepLengths(activity);
    }
}
