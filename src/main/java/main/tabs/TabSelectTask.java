/*
 * Selects the first tab through selectTab, resuming its fragment and moving the pager there.
 */
package main.tabs;

public class TabSelectTask implements Runnable {

    public final MainTabController controller;

    public TabSelectTask(MainTabController controller) {
        this.controller = controller;
    }

    @Override
    public void run() {
        MainTabController.selectTab(controller, 0);
    }
}
