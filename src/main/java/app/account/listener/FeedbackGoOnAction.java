package app.account.listener;

import android.content.Intent;

import app.bluetooth.prompt.ThrottledClickListener;
import app.clockdial.cloud.DeviceHelper;
import app.device.ui.model.DeviceItem;

import com.brirenia.elsadex.settings.account.activity.FeedbackGoOnActivity;
import com.brirenia.elsadex.settings.account.activity.FeedbackHelpOnAPPActivity;

/**
 * 反馈帮助页点击：打开继续反馈页面
 */
public class FeedbackGoOnAction extends ThrottledClickListener {
    public final FeedbackHelpOnAPPActivity activity;

    public FeedbackGoOnAction(FeedbackHelpOnAPPActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onThrottledClick() {
        // A newly constructed DeviceItem is sent as source_bean. No fields are set on it here.
        DeviceItem item = new DeviceItem();
        Intent intent = new Intent(activity, FeedbackGoOnActivity.class);
        intent.putExtra("source_bean", item);
        DeviceHelper.startActivity(activity, intent);
    }
}
