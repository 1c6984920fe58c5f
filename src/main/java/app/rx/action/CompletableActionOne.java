package app.rx.action;

import app.clockdial.cloud.DeviceHelper;
import io.reactivex.ObservableEmitter;
import io.reactivex.ObservableOnSubscribe;

/**
 * Runs the action inside subscribe() and then signals completion on the emitter.
 */
public final class CompletableActionOne implements ObservableOnSubscribe {
    public final Action action;

    public CompletableActionOne(Action action) {
        this.action = action;
    }

    @Override
    public void subscribe(ObservableEmitter emitter) throws Exception {
        // If runAction throws, onComplete is never reached and the exception leaves subscribe().
        DeviceHelper.runAction(action);
        emitter.onComplete();
    }
}
