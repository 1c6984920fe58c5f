package app.core.base.feedback;

import app.callback2.ResultCallback;
import app.log.Logger;
import com.brirenia.common.net.response.FeedbackTypeBean;

import java.util.List;

/**
 * Receives the feedback types loaded when the help page opens. The load only fills the local
 * store for the feedback screen, so the result is just logged.
 */
public class FeedbackLoadCallback implements ResultCallback<List<FeedbackTypeBean>> {
    @Override
    public void onSuccess(List<FeedbackTypeBean> types) {
        Logger.logInfo("feedback types loaded:" + (types != null ? types.size() : 0), false);
    }
}
