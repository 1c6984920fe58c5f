package shared.core.feature.settings.family.event;

/**
 * Posted after the family changed; needsReload asks for the family to be read from the server again
 * instead of only from the stored copy.
 */
public class FamilyRefreshEvent {
    public boolean needsReload;

    public FamilyRefreshEvent() {
    }

    public FamilyRefreshEvent(boolean needsReload) {
        this.needsReload = needsReload;
    }
}
