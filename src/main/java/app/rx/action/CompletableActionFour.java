/*
 * ObservableOnSubscribe that runs the Action through DeviceHelper.runAction on the subscribing
 * thread, then signals completion without emitting any items.
 */
package app.rx.action;

import app.clockdial.cloud.DeviceHelper;
import io.reactivex.ObservableEmitter;
import io.reactivex.ObservableOnSubscribe;

public final class CompletableActionFour implements ObservableOnSubscribe {
    public final Action action;

    public CompletableActionFour(Action action) {
        this.action = action;
    }

    @Override
    public void subscribe(ObservableEmitter emitter) throws Exception {
        DeviceHelper.runAction(action);
        emitter.onComplete();
    }
}
