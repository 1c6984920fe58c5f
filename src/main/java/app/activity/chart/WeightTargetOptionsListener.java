/*
 * Applies a picked energy target for DynamicConsumptionDayFragment. It shows the value and, when
 * the selected day is today, shows how much remains. It then saves the value to the account as the
 * activity target with type 4.
 */
package app.activity.chart;

import android.view.View;

import com.brirenia.common.net.request.AccountTargetBean;
import com.brirenia.elsadex.activitydata.R;

import java.util.ArrayList;

import app.account.AccountManager;
import app.account2.AccountUtil;
import app.bluetooth.prompt.CommonUtil;
import app.bluetooth.prompt.StringUtils;
import app.log.Logger;
import app.util.AppUtils;
import app.picker.listener.OnOptionsSelectListener;

public class WeightTargetOptionsListener implements OnOptionsSelectListener {
    public final DynamicConsumptionDayFragment owner;

    public WeightTargetOptionsListener(DynamicConsumptionDayFragment owner) {
        this.owner = owner;
    }

    @Override
    public void onOptionsSelect(int options1, int options2, int options3, View view) {
        Logger.logInfo("onOptionsSelect options1:" + options1, false);
        // The row index picks an entry from CommonUtil.tenStepList(), which must return an
        // ArrayList of Integer for this cast to succeed.
        int selectedValue = (Integer) ((ArrayList) CommonUtil.tenStepList()).get(options1);
        this.owner.binding.secondText.setText(StringUtils.formatNumber(selectedValue));

        if (CommonUtil.isSameDayMillis(owner.selectedDate, System.currentTimeMillis())) {
            String formatString = owner.getString(R.string.weight_tag_message2);
            // For example, a target of 500 with 320 already consumed shows 180 with the
            // thousand_cal_unit string. A remaining amount of 0 or less shows the reached message.
            int remaining = selectedValue - owner.totalValue;
            if (remaining > 0) {
                owner.binding.firstText.setText(String.format(formatString, new Object[]{AppUtils.concatStringInt("", remaining), owner.getString(R.string.thousand_cal_unit)}));
            } else {
                owner.binding.firstText.setText(owner.getContext().getString(R.string.weight_tag_message3));
            }
        } else {
            // On any day other than today the message is hidden.
            owner.binding.firstText.setVisibility(View.GONE);
        }

        // The shared targetInfo is changed in place, so any other reader of AccountUtil.targetInfo
        // sees the new activity value at once.
        AccountTargetBean targetInfo = AccountUtil.targetInfo;
        targetInfo.activity = selectedValue;
        AccountManager.setStepCountTarget(targetInfo, 4, null);
    }
}
