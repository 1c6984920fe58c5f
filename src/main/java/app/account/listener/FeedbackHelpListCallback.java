package app.account.listener;

import app.callback.ResultCallback;

import com.brirenia.elsadex.settings.account.activity.FeedbackHelpOnAPPActivity;

import java.util.List;

/**
 * 反馈帮助页第一个列表的结果回调
 */
public class FeedbackHelpListCallback implements ResultCallback {
    public final FeedbackHelpOnAPPActivity activity;

    public FeedbackHelpListCallback(FeedbackHelpOnAPPActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onResult(Object obj) {
        // Only the first list argument is filled; the second is passed as null.
        List deviceTypes = (List) obj;
        FeedbackHelpOnAPPActivity.updateDeviceLists(activity, deviceTypes, null);
    }
}
