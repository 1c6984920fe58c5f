package app.event;

/**
 * Posted when the account's daily targets change; target is the target that changed.
 */
public class AccountEvent {
    public int target;

    public AccountEvent(int target) {
        this.target = target;
    }
}
