package lib.core.common.event;

/**
 * Posted when the signed-in account's status was read again from the server; active tells that it
 * is now activated (AccountStatus.isActive).
 */
public class AccountStatusEvent {
    public boolean active;
}
