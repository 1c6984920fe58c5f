package app.rx.action;

import app.clockdial.cloud.DeviceHelper;
import r.b.e_2;
import r.b.f_2;

/**
 * Runs the action and then signals completion on the emitter.
 */
public final class CompletableActionFour implements f_2 {
    public final Action action;

    public CompletableActionFour(Action action) {
        this.action = action;
    }

    @Override
    public void a(e_2 emitter) throws Exception {
        // Completion is signalled only after runAction returns without throwing.
        DeviceHelper.runAction(action);
        emitter.onComplete();
    }
}
