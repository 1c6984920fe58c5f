/*
 * Pager adapter that serves fragments and tab titles from two caller-supplied lists kept by
 * reference and indexed by the same position. A null fragments list gives zero pages, and a null
 * titles list gives no titles.
 */
package app.control.widget;

import android.view.ViewGroup;

import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentManager;

import androidx.fragment.app.FragmentPagerAdapter;

import java.util.List;

/**
 * FragmentTabAdapter
 */
public class FragmentTabAdapter extends FragmentPagerAdapter {

    public List<Fragment> fragments;
    public List<String> titles;

    public FragmentTabAdapter(FragmentManager fm, List<Fragment> fragments, List<String> titles) {
        super(fm);
        this.fragments = fragments;
        this.titles = titles;
    }

    @Override
    public Fragment getItem(int arg0) {
        if (fragments != null) {
            Fragment fragment = fragments.get(arg0);
            return fragment;
        }
        return null;
    }

    @Override
    public int getCount() {
        if (fragments != null) {
            return fragments.size();
        }
        return 0;
    }

    @Override
    public CharSequence getPageTitle(int position) {
        // Titles are looked up by the fragment's position, so a titles list shorter than the
        // fragments list throws IndexOutOfBoundsException.
        if (titles != null) {
            return titles.get(position);
        }
        return null;
    }

    /**
     * The empty body skips the superclass detach, so fragments leaving the pager stay attached in
     * the FragmentManager.
     */
    @Override
    public void destroyItem(ViewGroup container, int position, Object object) {
    }
}
