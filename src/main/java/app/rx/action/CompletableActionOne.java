package app.rx.action;

import app.clockdial.cloud.DeviceHelper;
import r.b.e_2;
import r.b.f_2;

/**
 * Runs the action inside a() and then signals completion on the emitter.
 */
public final class CompletableActionOne implements f_2 {
    public final Action action;

    public CompletableActionOne(Action action) {
        this.action = action;
    }

    @Override
    public void a(e_2 emitter) throws Exception {
        // If runAction throws, onComplete is never reached and the exception leaves a().
        DeviceHelper.runAction(action);
        emitter.onComplete();
    }
}
