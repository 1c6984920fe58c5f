/*
 * RxJava Observer of Long values that ignores subscription, items and errors. It runs its Action
 * through DeviceHelper.runAction only when the source completes, so an error skips the action.
 */
package app.rx.action;

import app.clockdial.cloud.DeviceHelper;
import io.reactivex.Observer;
import io.reactivex.disposables.Disposable;

public final class ActionObserver implements Observer<Long> {
    public final Action action;

    public ActionObserver(Action action) {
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
