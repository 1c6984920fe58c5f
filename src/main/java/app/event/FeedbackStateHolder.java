package app.event;

import io.reactivex.ObservableEmitter;
import io.reactivex.ObservableOnSubscribe;

/**
 * The source of an Observable built with Observable.create(holder): it keeps the emitter of its
 * subscription, so the owner can push values into the stream through emitter.onNext.
 */
public class FeedbackStateHolder<T> implements ObservableOnSubscribe<T> {
    public ObservableEmitter<T> emitter;

    @Override
    public void subscribe(ObservableEmitter<T> emitter) {
        this.emitter = emitter;
    }
}
