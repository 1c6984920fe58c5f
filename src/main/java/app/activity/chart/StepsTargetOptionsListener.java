/*
 * Applies a newly picked target for HourlyActivityDayFragment. It shows the value and, when the
 * selected day is today, updates the remaining-target message. It then saves the value to the
 * account as the standing target.
 */
package app.activity.chart;

import android.view.View;

import com.brirenia.common.net.request.AccountTargetBean;
import com.brirenia.elsadex.activitydata.R;

import app.account.AccountManager;
import app.account2.AccountUtil;
import app.bluetooth.prompt.CommonUtil;
import app.bluetooth.prompt.StringUtils;
import app.log.Logger;
import app.util.AppUtils;
import app.picker.listener.OnOptionsSelectListener;

public class StepsTargetOptionsListener implements OnOptionsSelectListener {
    public final HourlyActivityDayFragment owner;

    public StepsTargetOptionsListener(HourlyActivityDayFragment owner) {
        this.owner = owner;
    }

    @Override
    public void onOptionsSelect(int options1, int options2, int options3, View view) {
        Logger.logInfo("onOptionsSelect options1:" + options1, false);
        // Picker rows map to targets starting at 6, so row 0 gives 6 and row 4 gives 10.
        int target = (options1 * 1) + 6;
        this.owner.binding.dynamicConsumeValue.setText(StringUtils.formatNumber(target));
        
        if (CommonUtil.isSameDayMillis(owner.selectedDate, System.currentTimeMillis())) {
            String formatString = owner.getString(R.string.weight_tag_message2);
            // For example, a target of 8 with a totalValue of 5 shows 3 with the small_hour unit.
            // A total at or above the target shows the reached message instead.
            int remaining = target - owner.totalValue;
            if (remaining > 0) {
                owner.binding.dynamicConsumeUnit.setText(String.format(formatString, new Object[]{AppUtils.concatStringInt("", remaining), owner.getString(R.string.small_hour)}));
            } else {
                owner.binding.dynamicConsumeUnit.setText(owner.getContext().getString(R.string.weight_tag_message3));
            }
            owner.binding.dynamicConsumeUnit.setVisibility(View.VISIBLE);
        } else {
            owner.binding.dynamicConsumeUnit.setVisibility(View.GONE);
        }

        // The shared AccountUtil.targetInfo object is changed in place and then sent with type 3.
        AccountTargetBean targetInfo = AccountUtil.targetInfo;
        targetInfo.standing = target;
        AccountManager.setStepCountTarget(targetInfo, 3, null);
    }
}
