/*
 * Opens NotHandleDataActivity from a WeightDayFragment. It overrides ThrottledClickListener's
 * onThrottledClick hook, building the intent with the fragment's context and starting it through
 * the fragment.
 */
package app.activity.chart;

import android.content.Intent;

import com.brirenia.elsadex.activitydata.activity.NotHandleDataActivity;

import app.bluetooth.prompt.ThrottledClickListener;

public class NotHandleClickListener extends ThrottledClickListener {
    public final WeightDayFragment fragment;

    public NotHandleClickListener(WeightDayFragment fragment) {
        super();
        this.fragment = fragment;
    }

    @Override
    public void onThrottledClick() {
        Intent intent = new Intent(fragment.getContext(), NotHandleDataActivity.class);
        fragment.startActivity(intent);
    }
}
