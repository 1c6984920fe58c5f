/*
 * A pager adapter that serves fragments and titles by position from two lists passed in, and keeps
 * every visited page instead of destroying it.
 */
package com.brirenia.control.customview;

import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentManager;
import androidx.fragment.app.FragmentPagerAdapter;

import java.util.List;

public class MyFragmentPagerAdapter extends FragmentPagerAdapter {
    private List<Fragment> fragments;
    /**
     * Indexed by the same position as fragments, so it needs at least as many entries; when it is
     * null, the default title is used.
     */
    private List<String> titles;

    public MyFragmentPagerAdapter(@NonNull FragmentManager fm, List<Fragment> fragmentDatas, List<String> tittles) {
        this(fm);
        this.fragments = fragmentDatas;
        this.titles = tittles;
    }

    /**
     * Leaves both lists null, so the pager shows no pages.
     */
    public MyFragmentPagerAdapter(@NonNull FragmentManager fm) {
        super(fm);
    }

    @Override
    public int getCount() {
        return fragments != null ? fragments.size() : 0 ;
    }

    @NonNull
    @Override
    public Fragment getItem(int position) {
        // An out-of-range position throws from List.get.
        return fragments != null ? fragments.get(position) : null;
    }

    @Nullable
    @Override
    public CharSequence getPageTitle(int position) {
        return titles != null ? titles.get(position) : super.getPageTitle(position);
    }

    @Override
    public void destroyItem(@NonNull ViewGroup container, int position, @NonNull Object object) {
        // Intentionally does not call super, so pages are never destroyed
    }
}
