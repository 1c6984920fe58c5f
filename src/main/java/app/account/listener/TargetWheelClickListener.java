/*
 * Click handler that preselects the activity picker on a listed value no higher than a calorie
 * estimate from the cached account's weight and gender.
 */
package app.account.listener;

import android.view.View;

import com.brirenia.elsadex.settings.account.activity.TargetActivity;

import app.bluetooth.prompt.CommonUtil;
import app.account.cache.AccountCache;

import java.util.List;

public class TargetWheelClickListener implements View.OnClickListener {

    public final List<Integer> values;
    public final TargetActivity activity;

    public TargetWheelClickListener(TargetActivity activity, List<Integer> values) {

        this.activity = activity;
        this.values = values;
    }

    @Override
    public void onClick(View v) {
        float weightShow = AccountCache.accountInfo.weight;
        int gender = AccountCache.accountInfo.gender;
        int idx = 0;
        int cal = CommonUtil.calorieEstimate(weightShow, gender == 2);
        // Scans from the end and stops at the first value not above the estimate, so ascending
        // values give the closest lower entry. If every value exceeds it, idx stays 0. Gender 2 is
        // passed as true.
        for (int i = values.size() - 1; i >= 0; i--) {
            if (values.get(i) <= cal) {
                idx = i;
                break;
            }
        }
        activity.activityPicker.setSelectOptions(idx);
    }
}
