/*
 * Continues the feedback flow: on a throttled click it passes the device item this screen received
 * to the feedback submit screen, then closes the current screen with a slide transition.
 */
package app.account.listener;

import android.content.Intent;

import app.bluetooth.prompt.ThrottledClickListener;
import app.clockdial.cloud.DeviceHelper;
import app.device.ui.model.DeviceItem;
import com.brirenia.elsadex.settings.R;
import com.brirenia.elsadex.settings.account.activity.FeedbackGoOnActivity;
import com.brirenia.elsadex.settings.account.activity.FeedbackSubmitActivity;

public class FeedbackGoOnTask extends ThrottledClickListener {
    public final FeedbackGoOnActivity activity;

    public FeedbackGoOnTask(final FeedbackGoOnActivity activity) {
        super();
        this.activity = activity;
    }

    @Override
    public void onThrottledClick() {
        // The device item comes from the launching intent's source_bean extra; when that extra is
        // absent the click does nothing and the screen stays open.
        DeviceItem deviceItem = (DeviceItem) activity.getIntent().getSerializableExtra("source_bean");
        if(deviceItem != null) {
            Intent intent = new Intent(activity, FeedbackSubmitActivity.class);
            intent.putExtra("source_bean", deviceItem);
            DeviceHelper.launch(activity, intent);
            activity.finish();
            // The transition is set right after finish, so the slide animation applies to this
            // screen's exit.
            activity.overridePendingTransition(R.anim.move_right_in_activity, R.anim.move_left_out_activity);
        }
    }
}
