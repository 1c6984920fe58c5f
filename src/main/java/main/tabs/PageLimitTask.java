/*
 * Sets the pager's offscreen page limit to the tab count, so each tab's page stays alive.
 */
package main.tabs;

public class PageLimitTask implements Runnable {

    public final MainTabController controller;

    public PageLimitTask(MainTabController controller) {
        this.controller = controller;
    }

    @Override
    public void run() {
        controller.viewPager.setOffscreenPageLimit(controller.tabs.size());
    }

}
