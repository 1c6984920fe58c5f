package app.event;

/**
 * Posted when a home tab is tapped again: tabIndex is the tab, refreshCurrent is true when it was
 * already the current one (a second tap asks the page to refresh).
 */
public class TabRefreshEvent {
    public int tabIndex;
    public boolean refreshCurrent;

    public int getTabIndex() {
        return tabIndex;
    }

    public boolean isRefresh() {
        return refreshCurrent;
    }
}
