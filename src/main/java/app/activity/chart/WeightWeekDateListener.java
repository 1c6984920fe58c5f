/*
 * Stores a changed date as the weight week fragment's selectedDate, then calls requestWeightData,
 * so the request reads the new date.
 */
package app.activity.chart;

import com.brirenia.control.customview.LeftRightPlusMinusView;

import java.util.Date;

 public class WeightWeekDateListener implements LeftRightPlusMinusView.DateCallback {
     public final WeightActivityWeekFragment owner;

     public WeightWeekDateListener(WeightActivityWeekFragment fragment) {
         this.owner = fragment;
     }

     @Override
     public void onDateChanged(Date newDate, int viewId) {
         owner.selectedDate = newDate;
         owner.requestWeightData();
     }
}
