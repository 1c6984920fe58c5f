/*
 * Throttled click that opens the weight record history screen for the fragment's account. It first
 * clears the fragment's resumed flag and copies the account uid into
 * WeightTabFragment.currentUserId. It then passes the account bean and the fragment's currentUid
 * as extras.
 */
package app.activity.chart;

import android.content.Intent;

import app.bluetooth.prompt.ThrottledClickListener;
import com.brirenia.elsadex.activitydata.activity.WeightRecordHistoryActivity;

public class OpenHistoryTask extends ThrottledClickListener {
    public final WeightDayNewFragment owner;

    public OpenHistoryTask(WeightDayNewFragment fragment) {
        this.owner = fragment;
    }

    @Override
    public void onThrottledClick() {
        this.owner.resumed = false;
        WeightTabFragment.currentUserId = this.owner.account.uid;
        Intent sleepDetailIntent = new Intent(this.owner.getContext(), WeightRecordHistoryActivity.class);
        sleepDetailIntent.putExtra("ACCOUNT_BEAN", this.owner.account);
        sleepDetailIntent.putExtra("uid", this.owner.currentUid);
        this.owner.startActivity(sleepDetailIntent);
    }
}
