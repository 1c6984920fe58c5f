/*
 * Handles a pick from the exercise-target picker. The chosen index becomes a target value that is
 * shown on the fragment and saved to the account. When the fragment's selected date is today, a
 * line also shows what remains against totalMinutes.
 */
package app.activity.chart;

import android.view.View;
import android.widget.TextView;

import com.brirenia.common.net.request.AccountTargetBean;
import com.brirenia.elsadex.activitydata.R;

import app.picker.listener.OnOptionsSelectListener;

import app.bluetooth.prompt.CommonUtil;
import app.bluetooth.prompt.StringUtils;
import app.util.AppUtils;
import app.account.AccountManager;
import app.account2.AccountUtil;

public class ExerciseTargetPickListener implements OnOptionsSelectListener {
    public final ExerciseDayFragment fragment;

    public ExerciseTargetPickListener(ExerciseDayFragment exerciseDayFragment) {
        this.fragment = exerciseDayFragment;
    }

    @Override
    public void onOptionsSelect(int options1, int options2, int options3, View v) {
        // The index maps to the value in steps of 10: options1 0 gives 10 and 5 gives 60. options2
        // and options3 are ignored.
        int target = (options1 * 10) + 10;
        this.fragment.binding.detailNums.setText(StringUtils.intToString(target));
        if (CommonUtil.isSameDayMillis(this.fragment.selectedDate, System.currentTimeMillis())) {
            String msg = this.fragment.getString(R.string.weight_tag_message2);
            // Shows the shortfall only while it is positive. A target of 60 with totalMinutes 45
            // fills weight_tag_message2 with "15" and the step_unit string. A target at or below
            // totalMinutes shows weight_tag_message3 instead.
            if (target - this.fragment.totalMinutes > 0) {
                TextView textView = this.fragment.binding.detailTarget;
                String format = String.format(msg, new Object[]{AppUtils.concatStringInt("", target - this.fragment.totalMinutes), this.fragment.getString(R.string.step_unit)});

                textView.setText(format);
            } else {
                this.fragment.binding.detailTarget.setText(this.fragment.getContext().getString(R.string.weight_tag_message3));
            }
            this.fragment.binding.detailTarget.setVisibility(View.VISIBLE);
        } else {
            this.fragment.binding.detailTarget.setVisibility(View.GONE);
        }
        // The cached AccountUtil.targetInfo object is changed in place, so it must be non-null. It
        // is then sent with 2 and no callback.
        AccountTargetBean bean = AccountUtil.targetInfo;
        bean.exercise = target;

        AccountManager.setStepCountTarget(bean, 2, null);
    }
}
