/*
 * Supplies the home screen pager with one fragment per entry of the tab list given at
 * construction. getItem looks up the tab at a position and createFragment turns it into a page:
 * overview, weight, device and setup tabs get a fragment that is cached in a field on first
 * request, and any other tab gets a new empty Fragment. destroyItem is empty, so the base class
 * never removes a page, and getItemPosition reports every item as changed.
 */
package app.main.tabs;

import android.view.ViewGroup;

import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentManager;

import androidx.fragment.app.FragmentPagerAdapter;

import app.homecard.HealthCardFragment;
import app.device.info.DeviceMainFragment;
import app.activity.chart.WeightTabFragment;
import settings.account.fragment.SettingsFragment;

import java.util.LinkedList;
import java.util.List;

/*
 * Description:  适配主页tab的adapter
 **/
public class MainTabAdapter extends FragmentPagerAdapter {

    public FragmentManager fm;
    public HealthCardFragment overviewFragment;
    public WeightTabFragment weightFragment;
    public DeviceMainFragment deviceFragment;
    public SettingsFragment settingsFragment;



    public boolean useCompactMode = false;
    /**
     * The constructor replaces this list, and getCount and getItem read it, so page positions
     * follow its order exactly.
     */
    public List<MainTab> tabs = new LinkedList<>();

    public MainTabAdapter(FragmentManager fm, List<MainTab> tabs, boolean useCompactMode) {
        super(fm);
        this.fm = fm;
        this.useCompactMode = useCompactMode;
        this.tabs = tabs;
    }

    /**
     * Each cached fragment reads useCompactMode only when it is first built, so changing the flag
     * later does not rebuild a fragment that already exists.
     */
    public Fragment createFragment(MainTab mainTab) {
        switch (mainTab) {
            case OVERVIEW:
                if (overviewFragment == null) {
                    overviewFragment = new HealthCardFragment(useCompactMode);
                }
                return overviewFragment;
            case WEIGHT:
                if (weightFragment == null) {
                    weightFragment = new WeightTabFragment(true, useCompactMode);
                }
                return weightFragment;
            case DEVICE:
                if (deviceFragment == null) {
                    deviceFragment = new DeviceMainFragment();
                }
                return deviceFragment;
            case SETUP:
                if (settingsFragment == null) {
                    settingsFragment = new SettingsFragment();
                }
                return settingsFragment;
            default:
                break;
        }
        // ACTIVITY, TRAIN and any other unhandled tab reach this line and get a new, uncached
        // Fragment on every call.
        return new Fragment();
    }

    // 不销毁页面
    @Override
    public void destroyItem(ViewGroup container, int position, Object object) {
    }

    @Override
    public Fragment getItem(int position) {
        return createFragment(tabs.get(position));
    }

    @Override
    public int getCount() {
        return tabs.size();
    }

    /**
     * Returning this for every object makes a data-set change treat all pages as moved or removed.
     */
    @Override
    public int getItemPosition(Object object) {
        // POSITION_NONE
        return -2;
    }
}
