/*
 * Throttled click that opens NotHandleDataActivity from WeightDayNewFragment.
 */
package app.activity.chart;

import android.content.Intent;

import com.brirenia.elsadex.activitydata.activity.NotHandleDataActivity;

import app.bluetooth.prompt.ThrottledClickListener;

/**
 * 将没有处理的数据进行展示。
 */
public class OpenUnhandledDataAction extends ThrottledClickListener {
    public final WeightDayNewFragment owner;

    public OpenUnhandledDataAction(WeightDayNewFragment owner) {
        this.owner = owner;
    }

    @Override
    public void onThrottledClick() {
        // Before the activity starts, clears the owner's resumed flag and stores the account uid
        // in the static WeightTabFragment.currentUserId.
        owner.resumed = false;
        WeightTabFragment.currentUserId = owner.account.uid;
        Intent intent = new Intent(owner.getContext(), NotHandleDataActivity.class);
        owner.startActivity(intent);
    }
}
