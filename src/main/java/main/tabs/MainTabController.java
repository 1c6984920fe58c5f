/*
 * Drives the main screen's tab bar and view pager and ties app-wide startup and shutdown to that
 * screen. The constructor resets global flags, registers a locale-change receiver and refreshes
 * device state, and it starts a database inspection service when the server switch is enabled.
 * setupTabs rebuilds the TabLayout from tabItems and routes selections to selectTab, which resumes
 * the page's fragment and moves the pager. release undoes the constructor's registrations. Unless
 * background work must keep running, it also ends every task and kills the process.
 */
package main.tabs;

import android.app.ActivityManager;
import android.content.Context;
import android.content.Intent;
import android.content.IntentFilter;
import android.os.Handler;
import android.os.Looper;
import android.util.Log;

import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentActivity;
import androidx.viewpager.widget.ViewPager;

import app.account.AccountManager;
import app.account.HealthSyncManager;
import app.device.connect.ConnectPresenter;
import app.device.BaseDeviceApi;
import app.device2.DeviceManager;
import app.event.TabRefreshEvent;
import app.log.Logger;
import app.main.tabs.MainTab;
import app.main.tabs.MainTabAdapter;
import app.scale.cache.ScaleDeviceCache;
import app.util.AppUtils;

import com.google.android.material.tabs.TabLayout;
import com.brirenia.common.services.ForegroundService;
import com.brirenia.common.services.LocationService;
import com.brirenia.elsadex.ElsadexInfo;
import com.brirenia.elsadex.settings.broadcast.LocaleChangeReceiver;
import com.brirenia.elsadex.ui.tab.TabItemView;
import com.tencent.mmkv.MMKV;

import app.control.stack.ActivityStack;

import pl.com.salsoft.sqlitestudioremote.SQLiteStudioService;

import org.greenrobot.eventbus.EventBus;


import java.util.LinkedList;
import java.util.List;

public class MainTabController {

    /**
     * Written only by the reselect handler, which compares against the old value before
     * overwriting it.
     */
    public int currentTab = 0;

    /**
     * Indexed by the same position as pagerAdapter.tabs in selectTab, so both lists must keep the
     * same order and length.
     */
    public List<TabItemView> tabItems = new LinkedList<>();

    public List<MainTab> tabs = new LinkedList<>();

    public FragmentActivity activity;
    /**
     * A view pager that containing home tab fragments
     */
    public ViewPager viewPager;

    public TabLayout tabLayout;

    public MainTabAdapter pagerAdapter;

    /**
     * Passed to the pager adapter: the main screen was opened with the "refresh" extra.
     */
    public boolean refresh;

    /**
     * Runs posts on the main thread; release removes all of its pending callbacks and messages.
     */
    public Handler handler = new Handler(Looper.getMainLooper());

    public LocaleChangeReceiver localeReceiver = null;

    /**
     * Construction time in epoch milliseconds; -1 only before the constructor runs.
     */
    public long startTime = -1;

    public boolean initialized;

    public boolean debugEnabled = ElsadexInfo.serverSwitchEnabled;

    public MainTabController(FragmentActivity activity) {
        this.activity = activity;

        startTime = System.currentTimeMillis();
        // pendingInit is checked again in release, where a true value keeps the process alive.
        ElsadexInfo.pendingInit = false;

        ElsadexInfo.dataReady = false;

        HealthSyncManager.getInstance().isStopped = false;

        localeReceiver = new LocaleChangeReceiver();
        IntentFilter localeFilter = new IntentFilter();
        localeFilter.addAction(Intent.ACTION_LOCALE_CHANGED);
        // Registered on the activity, so release must unregister it on the same activity. Nulling
        // it there stops a second release from unregistering twice.
        this.activity.registerReceiver(localeReceiver, localeFilter);

        DeviceManager.getInstance();
        // Only the static secondaryDevice is read here; when it is null the refresh is skipped.
        BaseDeviceApi deviceClient = DeviceManager.secondaryDevice;
        if (deviceClient != null) {
            deviceClient.refresh();
        }
        ConnectPresenter.syncBindDevice();

        if (debugEnabled) {
            // 初始化数据库工具
            SQLiteStudioService.instance().start(this.activity.getApplicationContext());
            Logger.logInfo("db测试工具----------------", false);
        }
    }

    public static void selectTab(MainTabController controller, int position) {
        MainTabAdapter pagerAdapter = controller.pagerAdapter;
        // The adapter supplies the fragment for the tab at this position, and its onResume is
        // called directly before the pager moves.
        Fragment currentFragment = pagerAdapter.createFragment(pagerAdapter.tabs.get(position));
        currentFragment.onResume();

        // Passing false switches pages without the smooth-scroll animation.
        controller.viewPager.setCurrentItem(position, false);
        // A position outside tabItems throws here, after the pager has already moved.
        TabItemView tabItem = controller.tabItems.get(position);
        tabItem.setSelected(true);
    }

    public final void setupTabs() {
        AppUtils.setBoolFlag("主页tab适配---tabCount---> ", tabLayout.getTabCount(), false);
        // Clearing the tabs and the listeners first lets setupTabs run again without duplicate
        // tabs or duplicate selection handlers.
        tabLayout.removeAllTabs();

        // Disable tab indicator
        tabLayout.setSelectedTabIndicator(null);

        tabLayout.clearOnTabSelectedListeners();

        for (TabItemView tabItem : tabItems) {
            TabLayout.Tab tab = tabLayout.newTab().setCustomView(tabItem);
            tabLayout.addTab(tab);
        }

        tabLayout.addOnTabSelectedListener(new TabLayout.OnTabSelectedListener() {
            @Override
            public void onTabSelected(TabLayout.Tab tab) {
                int index = tab.getPosition();
                AppUtils.setBoolFlag("tab页切换了---onTabSelected--->", index, false);

                selectTab(MainTabController.this, index);

            }

            @Override
            public void onTabUnselected(TabLayout.Tab tab) {
            }

            @Override
            public void onTabReselected(TabLayout.Tab tab) {
                int position = tab.getPosition();

                AppUtils.setBoolFlag("tab页切换了---onTabReselected---> ", position, false);
                // Only the first tab posts a refresh event on reselect. With currentTab 0 a
                // reselect sends refreshCurrent true; if currentTab was left at 2 by an earlier
                // reselect, it sends false.
                if (position == 0) {
                    TabRefreshEvent tabRefreshEvent = new TabRefreshEvent();
                    tabRefreshEvent.tabIndex = position;
                    if (position == currentTab) {
                        // 是否表示是同一页面二次响应
                        tabRefreshEvent.refreshCurrent = true;
                    } else {
                        tabRefreshEvent.refreshCurrent = false;
                    }

                    EventBus.getDefault().post(tabRefreshEvent);
                }
                currentTab = position;
            }
        });
    }

    public void release() {
        if (pagerAdapter != null) {
            // Drops the adapter's fragment references so they are not held after the screen goes
            // away.
            pagerAdapter.deviceFragment = null;
            pagerAdapter.overviewFragment = null;
            pagerAdapter.weightFragment = null;
            pagerAdapter.settingsFragment = null;
        }

        if (localeReceiver != null) {
            activity.unregisterReceiver(localeReceiver);
            localeReceiver = null;
        }
        handler.removeCallbacksAndMessages(null);
        ScaleDeviceCache.saveWeightAccount("");

        // 停止数据库ui可视化工具服务
        SQLiteStudioService.instance().stop();
        SQLiteStudioService.instance().onDestroy();

        // The notify_run_background preference counts as true when it was never stored.
        boolean activeFlag = ForegroundService.shouldRunAlways
                && MMKV.defaultMMKV().getBoolean("notify_run_background", true);
        // The process survives only if it must run in the background, the location service is
        // running or initialization is pending. In that case only the registrations above are
        // undone.
        if (!(activeFlag // 应用常驻不释放
                // GPS定位，GPS运动不释放
                || LocationService.running
                || ElsadexInfo.pendingInit)) {
            // 退出时间
            MMKV.defaultMMKV().putLong("exit_app_time", System.currentTimeMillis());
            AccountManager.getInstance().reset();

            HealthSyncManager.getInstance().isStopped = true;

            ActivityStack.getInstance().finishAll();

            ElsadexInfo.dataReady = false;

            // Every task of the app is finished and removed from the recents list before the
            // process kills itself.
            ActivityManager am = (ActivityManager) activity.getSystemService(Context.ACTIVITY_SERVICE);
            List<ActivityManager.AppTask> appTaskList = am.getAppTasks();
            for (ActivityManager.AppTask appTask : appTaskList) {
                appTask.finishAndRemoveTask();
            }
            android.os.Process.killProcess(android.os.Process.myPid());
            System.exit(0);
        }
    }
}
