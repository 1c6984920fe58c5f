package app.account.listener;

import app.callback.ResultCallback;

import com.brirenia.elsadex.settings.account.activity.FeedbackHelpOnAPPActivity;

import java.util.List;

/**
 * 反馈帮助页第二个列表的结果回调
 */
public class FeedbackHelpSecondListCallback implements ResultCallback {
    public final FeedbackHelpOnAPPActivity activity;

    public FeedbackHelpSecondListCallback(FeedbackHelpOnAPPActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onResult(Object obj) {
        // Only the second list argument is filled; the first is passed as null.
        List deviceNames = (List) obj;
        FeedbackHelpOnAPPActivity.updateDeviceLists(activity, null, deviceNames);
    }
}
