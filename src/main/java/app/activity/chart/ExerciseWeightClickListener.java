/*
 * On click, selects in DynamicConsumptionDayFragment's targetPicker the option that matches a
 * calorie estimate based on the account's weight and gender.
 */
package app.activity.chart;

import android.view.View;

import java.util.List;

import app.account.AccountManager;
import app.account2.AccountUtil;
import app.bluetooth.prompt.CommonUtil;

public class ExerciseWeightClickListener implements View.OnClickListener {
    public final DynamicConsumptionDayFragment holder;
    public final List weights;

    public ExerciseWeightClickListener(DynamicConsumptionDayFragment holder, List weights) {
        this.holder = holder;
        this.weights = weights;
    }
    @Override
    public void onClick(View v) {
        AccountManager.getInstance();
        float w = AccountUtil.accountBean.weight;
        AccountManager.getInstance();
        int g = AccountUtil.accountBean.gender;
        // A gender value of 2 is passed as true.
        int calorieEstimate= CommonUtil.calorieEstimate(w,g == 2);
        int indexIdx = 0;
        // Scans from the end for the last option that is not above the estimate: weights [100,
        // 200, 300] with an estimate of 250 select index 1. If none qualifies, index 0 is kept,
        // and every element must be an Integer.
        for (int i = weights.size() - 1; i >=0 ; i--) {
            if((Integer)weights.get(i) <= calorieEstimate){
                indexIdx = i;
                break;
            }
        }
        holder.targetPicker.setSelectOptions(indexIdx);
    }
}
