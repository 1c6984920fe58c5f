package app.rx.action;

import app.clockdial.cloud.DeviceHelper;
import r.b.e_2;
import r.b.f_2;

/**
 * Callback extends Action, so it goes to runAction like any other action.
 */
public final class CompletableCallback implements f_2 {
    public final Callback callback;

    public CompletableCallback(Callback callback) {
        this.callback = callback;
    }

    @Override
    public void a(e_2 emitter) throws Exception {
        // If this throws, onComplete is skipped and the exception leaves a().
        DeviceHelper.runAction(callback);
        emitter.onComplete();
    }
}
