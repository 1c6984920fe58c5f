/*
 * Applies a loaded list of sleep records to RegularSleepDayFragment. It stores the list as
 * sleepDays, resets the selection, refreshes the list, and shows or hides the switch buttons and
 * layouts. It then writes the summed sleep time as hours and minutes and shows record 0 through
 * updateSleepDay. Nothing happens when the fragment is not attached.
 */
package app.activity.chart;

import android.view.View;

import com.hb.devices.bo.SleepInfoDayBean;
import com.brirenia.control.customview.LoadingLayout;

import java.util.ArrayList;
import java.util.List;

import app.bluetooth.prompt.CommonUtil;
import app.callback.ResultCallback;

public class SleepResultCallback implements ResultCallback<List<SleepInfoDayBean>> {
    public final RegularSleepDayFragment fragment;

    public SleepResultCallback(RegularSleepDayFragment fragment2) {
        this.fragment = fragment2;
    }

    @Override
    public void onResult(List<SleepInfoDayBean> callback) {
        List<SleepInfoDayBean> list = callback;
        // Results can arrive after the fragment is detached; then no field or view is touched.
        if (this.fragment.isAdded()) {
            this.fragment.sleepDays = list;
            this.fragment.selectedIndex = 0;
            // refreshSleepList runs before the empty-result substitution below, so it sees the
            // list as received.
            RegularSleepDayFragment.refreshSleepList(this.fragment);
            int totalMinutes;
            if (!CommonUtil.isEmptyList(list)) {
                // switching between records only makes sense with more than one
                if (list.size() != 1 && list.size() != 0) {
                    this.fragment.binding.previousButton.setVisibility(View.VISIBLE);
                    this.fragment.binding.nextButton.setVisibility(View.VISIBLE);
                } else {
                    this.fragment.binding.previousButton.setVisibility(View.GONE);
                    this.fragment.binding.nextButton.setVisibility(View.GONE);
                }
                totalMinutes = 0;
                // Null records are skipped. totalTime is summed as minutes, matching the hours and
                // minutes split below.
                for (int i = 0; i < list.size(); i++) {
                    SleepInfoDayBean sleepInfoDayBean = list.get(i);
                    if (sleepInfoDayBean != null) {
                        totalMinutes += sleepInfoDayBean.totalTime;
                    }
                }
                if (list.size() > 0) {
                    this.fragment.binding.dataLayout.setVisibility(View.VISIBLE);
                    this.fragment.binding.detailLayout.setVisibility(View.VISIBLE);
                    LoadingLayout loadingLayout = this.fragment.binding.loadingLayout;
                    loadingLayout.showState(loadingLayout.content);
                } else {
                    this.fragment.binding.dataLayout.setVisibility(View.GONE);
                    this.fragment.binding.detailLayout.setVisibility(View.GONE);
                    LoadingLayout loadingLayout = this.fragment.binding.loadingLayout;
                    loadingLayout.showState(loadingLayout.empty);
                }
            } else {
                // An empty result gets one blank record so that sleepDays.get(0) below always has
                // an element. It is added to a new list that replaces the one just assigned.
                this.fragment.sleepDays = new ArrayList<>();
                this.fragment.sleepDays.add(new SleepInfoDayBean());
                this.fragment.binding.dataLayout.setVisibility(View.GONE);
                this.fragment.binding.detailLayout.setVisibility(View.GONE);
                LoadingLayout loadingLayout = this.fragment.binding.loadingLayout;
                loadingLayout.showState(loadingLayout.empty);
                totalMinutes = 0;
            }
            // Under an hour, only the minutes show. Otherwise 135 gives 2 hours and 15 minutes,
            // and 120 gives 2 hours with the minute views hidden.
            if (totalMinutes < 60) {
                this.fragment.binding.hoursText.setVisibility(View.GONE);
                this.fragment.binding.hoursUnitText.setVisibility(View.GONE);
                this.fragment.binding.minutesText.setText(String.valueOf(totalMinutes));
                this.fragment.binding.minutesText.setVisibility(View.VISIBLE);
                this.fragment.binding.minutesUnitText.setVisibility(View.VISIBLE);
            } else {
                this.fragment.binding.hoursText.setVisibility(View.VISIBLE);
                this.fragment.binding.hoursUnitText.setVisibility(View.VISIBLE);
                this.fragment.binding.minutesText.setVisibility(View.VISIBLE);
                this.fragment.binding.minutesUnitText.setVisibility(View.VISIBLE);
                this.fragment.binding.hoursText.setText(String.valueOf(totalMinutes / 60));
                int minutes = totalMinutes % 60;
                this.fragment.binding.minutesText.setText(String.valueOf(minutes));
                if (minutes == 0) {
                    this.fragment.binding.minutesText.setVisibility(View.GONE);
                    this.fragment.binding.minutesUnitText.setVisibility(View.GONE);
                }
            }
            // Index 0 matches selectedIndex, which was reset above.
            this.fragment.updateSleepDay(this.fragment.sleepDays.get(0));
        }
    }
}
