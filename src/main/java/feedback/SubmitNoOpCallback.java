/*
 * Receives the result of deleting a submitted feedback record and ignores it; the constructor
 * argument is not kept.
 */
package feedback;

import app.callback.ResultCallback;

public class SubmitNoOpCallback implements ResultCallback {
    public SubmitNoOpCallback(FeedbackSubmitCallback submitter) { }
    @Override public void onResult(Object obj) { Boolean ok = (Boolean) obj; /* no-op */ }
}
