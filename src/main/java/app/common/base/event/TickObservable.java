package app.common.base.event;

import io.reactivex.ObservableEmitter;
import io.reactivex.ObservableOnSubscribe;

/**
 * The source of an Observable that others feed by hand: it keeps the emitter of its subscriber.
 */
public class TickObservable<T> implements ObservableOnSubscribe<T> {
    private ObservableEmitter<T> emitter;

    @Override
    public void subscribe(ObservableEmitter<T> emitter) {
        this.emitter = emitter;
    }

    public ObservableEmitter<T> getEmitter() {
        return emitter;
    }
}
