/*
 * Ignores the result of saving feedback types; the constructor argument is discarded.
 */
package feedback;

import app.callback.ResultCallback;

public class TypeNoOpCallback implements ResultCallback {
    public TypeNoOpCallback(FeedbackTypeCallback typeCallback) { }
    @Override public void onResult(Object obj) { Boolean ok = (Boolean) obj; /* no-op */ }
}
