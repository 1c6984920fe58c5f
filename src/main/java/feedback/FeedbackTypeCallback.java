/*
 * Receives the server's feedback type list, reports it to a caller and saves it locally. A network
 * failure forwards its code, and a missing or empty feedback_tags array becomes onFail(-1).
 * Otherwise the caller gets the converted list only when its size differs from the cached list
 * given at construction. The new types are then written through FeedbackTypeInsertAction, even
 * when no caller is set.
 */
package feedback;

import app.callback2.ResultCallback;

import app.clockdial.cloud.DeviceHelper;

import com.brirenia.common.net.response.FeedbackTypeBean;
import com.brirenia.common.net.response.FeedbackTypeResult;

import feedback.service.action.FeedbackDbManager;
import feedback.service.action.FeedbackTypeDbManager;
import feedback.service.action.FeedbackTypeInsertAction;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;

public final class FeedbackTypeCallback implements ResultCallback {
    public final ResultCallback callback;
    /**
     * Types already delivered from local storage; may be null.
     */
    public final List cachedTypes;
    public final int type;

    public FeedbackTypeCallback(ResultCallback callback, List cachedTypes, int type) {
        this.callback = callback;
        this.cachedTypes = cachedTypes;
        this.type = type;
    }

    @Override
    public void onFail(int code) {
        ResultCallback cb = callback;
        if (cb != null) cb.onFail(code);
    }

    @Override
    public void onSuccess(Object obj) {
        FeedbackTypeResult feedbackResult = (FeedbackTypeResult) obj;
        // Null and empty replies are treated alike, so no types are saved in either case.
        if (feedbackResult == null || feedbackResult.feedback_tags == null || feedbackResult.feedback_tags.length <= 0) {
            ResultCallback cb = callback;
            if (cb != null) cb.onFail(-1);
            return;
        }
        ArrayList<FeedbackTypeBean> newTypes = new ArrayList<>(Arrays.asList(feedbackResult.feedback_tags));
        if (callback != null) {
            List existing = cachedTypes;
            // Example: a cache of 5 and a reply of 5 send nothing, even if the names differ; a
            // reply of 6 is delivered.
            if (existing == null || existing.size() != newTypes.size()) {
                callback.onSuccess(DeviceHelper.convertFeedbackTypes(newTypes, type));
            }
        }
        FeedbackTypeDbManager typeDbManager = FeedbackTypeDbManager.getInstance();
        TypeNoOpCallback insertCallback = new TypeNoOpCallback(FeedbackTypeCallback.this);
        // The insert result is ignored by TypeNoOpCallback.
        DeviceHelper.execute(FeedbackDbManager.class, new FeedbackTypeInsertAction(typeDbManager, newTypes, insertCallback));
    }
}
