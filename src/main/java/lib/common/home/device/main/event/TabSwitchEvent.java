package lib.common.home.device.main.event;

/**
 * The main screen switched to tab number tab.
 */
public class TabSwitchEvent {
    public int tab;

    public TabSwitchEvent(int tab) {
        this.tab = tab;
    }
}
