package core.app.common.event;

import io.reactivex.ObservableEmitter;
import io.reactivex.ObservableOnSubscribe;

/**
 * Source of an Observable whose values are pushed by hand: once subscribed, getSubject() is the
 * emitter to call onNext on. Before the subscription it is null.
 */
public class SignalSubject<T> implements ObservableOnSubscribe<T> {

    private ObservableEmitter<T> emitter;

    @Override
    public void subscribe(ObservableEmitter<T> emitter) {
        this.emitter = emitter;
    }

    public ObservableEmitter<T> getSubject() {
        return emitter;
    }
}
