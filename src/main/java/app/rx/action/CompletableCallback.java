package app.rx.action;

import app.clockdial.cloud.DeviceHelper;
import io.reactivex.ObservableEmitter;
import io.reactivex.ObservableOnSubscribe;

/**
 * Callback extends Action, so it goes to runAction like any other action.
 */
public final class CompletableCallback implements ObservableOnSubscribe {
    public final Callback callback;

    public CompletableCallback(Callback callback) {
        this.callback = callback;
    }

    @Override
    public void subscribe(ObservableEmitter emitter) throws Exception {
        // If this throws, onComplete is skipped and the exception leaves subscribe().
        DeviceHelper.runAction(callback);
        emitter.onComplete();
    }
}
