package activitydata.listeners;

import java.util.List;

import app.callback.ResultCallback;
import com.brirenia.elsadex.activitydata.activity.NotHandleDataActivity;

/**
 * Hands the ids the upload-state filter kept to the delete step as an array.
 */
public class NotHandleDataFilterCallback implements ResultCallback {
    public final NotHandleDataActivity activity;
    public final ResultCallback<String[]> callback;

    public NotHandleDataFilterCallback(NotHandleDataActivity activity, ResultCallback<String[]> callback) {
        this.activity = activity;
        this.callback = callback;
    }

    @Override
    public void onResult(Object result) {
        List<String> ids = (List<String>) result;
        callback.onResult(ids.toArray(new String[0]));
    }
}
