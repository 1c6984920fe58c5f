/*
 * Applies a step target chosen in the picker: it shows the target, stores it in the shared
 * AccountUtil.targetInfo, and saves it through AccountManager with the fragment's pairListener. It
 * then updates today's remaining-steps tag and records the index so the picker can reopen on it.
 */
package app.activity.chart;

import android.view.View;

import app.account.AccountManager;
import app.account2.AccountUtil;
import app.bluetooth.prompt.CommonUtil;
import app.bluetooth.prompt.StringUtils;
import app.picker.listener.OnOptionsSelectListener;
import com.brirenia.elsadex.activitydata.R;

public class StepCountPickerListener implements OnOptionsSelectListener {
    public final StepsDetailDayFragment owner;

    public StepCountPickerListener(StepsDetailDayFragment fragment) {
        this.owner = fragment;
    }

    @Override
    public void onOptionsSelect(int index1, int index2, int index3, View v) {
        // Only the first wheel index is used, and it indexes stepTargets.
        this.owner.binding.targetText.setText(StringUtils.formatInt(this.owner.stepTargets.get(index1).intValue()));
        // targetInfo is shared state; the save call below sends this updated object with type 5.
        AccountUtil.targetInfo.stepCount = this.owner.stepTargets.get(index1).intValue();
        AccountManager.setStepCountTarget(AccountUtil.targetInfo, 5, this.owner.pairListener);
        // The remaining-steps tag shows only on today's page. A target of 8000 with 5300 walked
        // shows 2700; reaching or passing the target shows weight_tag_message3.
        if (CommonUtil.isSameDayMillis(this.owner.selectedDate, System.currentTimeMillis())) {
            String tagStr = this.owner.getString(R.string.weight_tag_message2);
            int target = this.owner.stepTargets.get(index1).intValue();
            int int1 = target - this.owner.totalSteps;
            if (int1 > 0) {
                this.owner.binding.titleText.setText(String.format(tagStr, new Object[]{StringUtils.formatInt(int1), this.owner.getString(R.string.step_unit)}));
            } else {
                this.owner.binding.titleText.setText(this.owner.getContext().getString(R.string.weight_tag_message3));
            }
            this.owner.binding.titleText.setVisibility(View.VISIBLE);
        } else {
            this.owner.binding.titleText.setVisibility(View.GONE);
        }
        // ChartTabClickListener reads this index to reopen the picker on this choice.
        this.owner.selectedTargetIndex = index1;
    }
}
