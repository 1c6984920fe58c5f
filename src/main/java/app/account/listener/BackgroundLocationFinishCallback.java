package app.account.listener;

import com.brirenia.elsadex.settings.account.activity.RequestBackgroundLocationActivity;

/**
 * 后台定位权限页的计时回调：收到计时结果后关闭页面。
 */
public class BackgroundLocationFinishCallback implements io.reactivex.functions.Consumer {
    public final RequestBackgroundLocationActivity activity;

    public BackgroundLocationFinishCallback(RequestBackgroundLocationActivity activity) {
        this.activity = activity;
    }

    @Override
    public void accept(Object obj) throws Exception {
        Long tick = (Long) obj;
        activity.finish();
    }
}
