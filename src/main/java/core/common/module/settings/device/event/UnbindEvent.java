package core.common.module.settings.device.event;

/**
 * The device was unbound (isBind false) or bound again.
 */
public class UnbindEvent {
    private final boolean bind;

    public UnbindEvent(boolean bind) {
        this.bind = bind;
    }

    public boolean isBind() {
        return bind;
    }
}
