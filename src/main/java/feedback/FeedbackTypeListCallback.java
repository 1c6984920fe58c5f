/*
 * Receives the locally stored feedback types, delivers them at once when there are any, then
 * always asks the server for the list. The local list goes to FeedbackTypeCallback, so the server
 * reply is delivered only if its size differs.
 */
package feedback;

import app.clockdial.cloud.DeviceHelper;
import app.callback.ResultCallback;

import com.brirenia.common.net.request.AccountHttp;

import java.util.List;

public final class FeedbackTypeListCallback implements ResultCallback {
    public final app.callback2.ResultCallback callback;
    public final int type;

    public FeedbackTypeListCallback(app.callback2.ResultCallback callback, int type) {
        this.callback = callback;
        this.type = type;
    }

    @Override
    public void onResult(Object obj) {
        List list = (List) obj;
        // A null or empty local list delivers nothing here, and any non-empty server list is then
        // delivered.
        if (list != null && list.size() > 0) {
            if (callback != null) {
                callback.onSuccess(DeviceHelper.convertFeedbackTypes(list, type));
            }
        }
        int type1 = type;
        app.callback2.ResultCallback pendingTypeCallback = callback;
        AccountHttp.getInstance().feedbackTypeList(new FeedbackTypeCallback(pendingTypeCallback, list, type1));
    }
}
