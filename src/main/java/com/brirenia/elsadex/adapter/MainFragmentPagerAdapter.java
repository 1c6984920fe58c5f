/*
 * Supplies ViewPager pages for an ordered list of MainTabType values. Each tab's fragment is
 * created on first request and cached in a field, so later requests reuse it. A position goes
 * through tabTypes to a tab type, and that type's ordinal picks the fragment. forceShowVerify is
 * fixed at construction and passed to the health card and weight fragments. To rebuild pages, call
 * removeFragments before clearFragmentRefs, because removal reads the cached fields that clearing
 * sets to null.
 */
package com.brirenia.elsadex.adapter;

import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentManager;
import androidx.fragment.app.FragmentPagerAdapter;
import androidx.fragment.app.FragmentTransaction;

import com.brirenia.honfit.healthcard.HealthCardFragment;
import com.brirenia.elsadex.activitydata.fragment.WeightFragment;
import com.brirenia.elsadex.rentafen.fragment.RentaFenFragment;
import com.brirenia.elsadex.settings.account.fragment.UserInfoFragment;
import com.brirenia.elsadex.settings.devices.fragment.DeviceMainFragment;

import java.util.LinkedList;
import java.util.List;

public class MainFragmentPagerAdapter extends FragmentPagerAdapter {

    /**
     * Kept so removeFragments can run its own removal transaction on the same manager the pager
     * uses.
     */
    private FragmentManager fragmentManager;

    private HealthCardFragment healthCardFragment;

    private DeviceMainFragment deviceFragment;

    private UserInfoFragment userInfoFragment;
    private WeightFragment weightFragment;
    private RentaFenFragment rentaFenFragment;
    private boolean forceShowVerify = false;

    private List<MainTabType> tabTypes = new LinkedList<>();


    public MainFragmentPagerAdapter(@NonNull FragmentManager fm, List<MainTabType> tabs, boolean showVerify) {
        super(fm);
        fragmentManager = fm;
        forceShowVerify = showVerify;
        // The caller's list object itself is stored, not copied, so getCount and every position
        // lookup follow any later change to that list.
        tabTypes = tabs;
    }

    private Fragment getFragmentAt(int position) {
        return getFragment(tabTypes.get(position));
    }


    public void removeFragments() {
        FragmentTransaction ft = fragmentManager.beginTransaction();
        try {
            if (deviceFragment != null) {
                ft.remove(deviceFragment);
            }
            if (healthCardFragment != null) {
                ft.remove(healthCardFragment);
            }
            if (userInfoFragment != null) {
                ft.remove(userInfoFragment);
            }
            if (weightFragment != null) {
                ft.remove(weightFragment);
            }
        } catch (Exception e){
        } finally {
            // Runs in finally, so whatever removals were queued are committed even if one of them
            // threw. executePendingTransactions then applies them at once rather than on a later
            // frame.
            ft.commitAllowingStateLoss();
            fragmentManager.executePendingTransactions();
        }
    }

    public void clearFragmentRefs() {
        deviceFragment = null;
        healthCardFragment = null;
        userInfoFragment = null;
        weightFragment = null;
    }

    public Fragment getFragment(MainTabType tabType) {
        // Dispatch is by enum position: 0 OVERVIEW, 2 DEVICE, 4 WEIGHT, 5 SETUP, so reordering
        // MainTabType changes which fragment a tab gets. For example, tabs [OVERVIEW, WEIGHT] at
        // position 1 give ordinal 4 and the cached weight fragment.
        int index = tabType.ordinal();
        switch (index){
            case 0:
                if (healthCardFragment == null) {
                    healthCardFragment = new HealthCardFragment(forceShowVerify);
                }
                return healthCardFragment;
            case 2:
                if (deviceFragment == null) {
                    deviceFragment = new DeviceMainFragment();
                }
                return deviceFragment;

            case 4:
                if (weightFragment == null) {
                    weightFragment = new WeightFragment(true, forceShowVerify);
                }

                return weightFragment;

            case 5:
                if (userInfoFragment == null) {
                    userInfoFragment = new UserInfoFragment();
                }
                return userInfoFragment;
        }
        // ACTIVITY, TRAIN or any other ordinal gets a fresh empty Fragment on every call, and it
        // is never cached.
        return new Fragment();
    }

    @Override
    public int getCount() {
        return tabTypes.size();
    }

    @NonNull
    @Override
    public Fragment getItem(int position) {
        return getFragmentAt(position);
    }

    @Override
    public long getItemId(int position) {
        // The ordinal, not the position, becomes the id the base adapter uses to find an already
        // added fragment, so a tab keeps its fragment when its position moves.
        return tabTypes.get(position).ordinal();
    }

    @Override
    public void destroyItem(@NonNull ViewGroup container, int position, @NonNull Object object) {
        // Fragments are kept alive; nothing is destroyed here.
    }

    @Override
    public int getItemPosition(@NonNull Object object) {
        // Marks every page as changed, so notifyDataSetChanged makes the ViewPager ask for all
        // items again.
        return POSITION_NONE;
    }

}
