/*
 * Observer that ignores subscription, items and errors and calls Callback.complete when the source
 * completes. A null callback is allowed, and an error ends the stream without complete being
 * called.
 */
package app.rx.action;

import io.reactivex.Observer;
import io.reactivex.disposables.Disposable;

public final class ObserverCallback implements Observer<Object> {
    public final Callback callback;

    public ObserverCallback(Callback callback) {
        this.callback = callback;
    }

    @Override
    public void onSubscribe(Disposable disposable) {

    }

    @Override
    public void onNext(Object o) {
    }

    @Override
    public void onError(Throwable throwable) {

    }

    @Override
    public void onComplete() {
        if (callback != null) {
            callback.complete();
        }
    }
}
