package shared.core.feature.settings.family.event;

/**
 * Posted after a member account was created, offering to log in to it (accountId is its uid).
 */
public class FamilyLoginEvent {
    public String accountId;
    public String nickName;
}
