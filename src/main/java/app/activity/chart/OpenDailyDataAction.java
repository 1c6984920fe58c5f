/*
 * Throttled click that opens DailyDataActivity through the shared ActivityStack; the fragment
 * passed to the constructor is not kept.
 */
package app.activity.chart;

import com.brirenia.elsadex.activitydata.activity.DailyDataActivity;

import app.control.stack.ActivityStack;
import app.bluetooth.prompt.ThrottledClickListener;

public class OpenDailyDataAction extends ThrottledClickListener {
    public OpenDailyDataAction(ActivityDataFragment fragment) {
    }

    @Override
    public void onThrottledClick() {
        ActivityStack stack = ActivityStack.getInstance();
        stack.startActivity(DailyDataActivity.class);
    }
}
