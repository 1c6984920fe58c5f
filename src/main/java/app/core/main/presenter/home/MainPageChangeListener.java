package app.core.main.presenter.home;

import com.google.android.material.tabs.TabLayout;

import main.tabs.MainTabController;

/**
 * Keeps the main screen's tab bar on the page the pager shows: a swipe to another page selects its
 * tab.
 */
public class MainPageChangeListener extends TabLayout.TabLayoutOnPageChangeListener {

    public MainPageChangeListener(MainTabController controller) {
        super(controller.tabLayout);
    }
}
