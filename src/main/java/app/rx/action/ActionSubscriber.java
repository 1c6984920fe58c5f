/*
 * RxJava Observer of Long values that does nothing on subscription, items or errors. It passes its
 * Action to DeviceHelper.runAction once the source completes, so a stream that errors never runs
 * it.
 */
package app.rx.action;

import app.clockdial.cloud.DeviceHelper;
import io.reactivex.Observer;
import io.reactivex.disposables.Disposable;

public final class ActionSubscriber implements Observer<Long> {
    public final Action action;

    public ActionSubscriber(Action action) {
        this.action = action;
    }

    @Override
    public void onSubscribe(Disposable d) {
    }

    @Override
    public void onNext(Long aLong) {
    }

    @Override
    public void onError(Throwable e) {
    }

    @Override
    public void onComplete() {
        DeviceHelper.runAction(action);
    }
}
