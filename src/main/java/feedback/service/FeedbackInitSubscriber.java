/*
 * Rx observer that starts a background load of stored feedback records not yet uploaded each time
 * it receives a value, handing the result to a new PendingFeedbackCheckCallback; the Long value
 * itself is ignored. onSubscribe keeps its subscription in the static
 * FeedbackTypeLoader.subscription field, and errors and completion do nothing.
 */
package feedback.service;

import app.clockdial.cloud.DeviceHelper;
import feedback.PendingFeedbackCheckCallback;
import feedback.service.action.FeedbackDbManager;
import feedback.service.action.FeedbackUnuploadedLoader;
import io.reactivex.Observer;
import io.reactivex.disposables.Disposable;

public final class FeedbackInitSubscriber implements Observer<Long> {

    @Override
    public void onSubscribe(Disposable d) {
        // A null disposable leaves whatever subscription was stored before in place.
        if (d != null)
            FeedbackTypeLoader.subscription = d;
    }

    @Override
    public void onNext(Long aLong) {
        FeedbackDbManager manager = FeedbackDbManager.getInstance();
        PendingFeedbackCheckCallback callback = new PendingFeedbackCheckCallback();
        DeviceHelper.execute(FeedbackDbManager.class, new FeedbackUnuploadedLoader(manager, callback));
    }

    @Override
    public void onError(Throwable e) {

    }

    @Override
    public void onComplete() {

    }
}
