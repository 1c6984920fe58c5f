/*
 * Throttled click handler that opens WeightRecordHistoryActivity for the fragment's uid, passed as
 * the "uid" extra. The uid is read at click time, not when the listener is built.
 */
package app.activity.chart;

import android.content.Intent;

import com.brirenia.elsadex.activitydata.activity.WeightRecordHistoryActivity;

import app.bluetooth.prompt.ThrottledClickListener;

public class OpenWeightHistoryClick extends ThrottledClickListener {
    public final WeightDayFragment fragment;

    public OpenWeightHistoryClick(WeightDayFragment weightDayFragment) {
        this.fragment = weightDayFragment;
    }


    @Override
    public void onThrottledClick() {
        Intent intent = new Intent(this.fragment.getContext(), WeightRecordHistoryActivity.class);
        intent.putExtra("uid", this.fragment.uid);
        this.fragment.startActivity(intent);
    }
}
