/*
 * Pager adapter that serves fragments from a given list by position, so the page count is that
 * list's size. Tab labels come from a parallel title list at the same index.
 */
package com.java.onebuy.Adapter.NPalaceNomination;

import android.support.v4.app.Fragment;
import android.support.v4.app.FragmentManager;
import android.support.v4.app.FragmentPagerAdapter;

import java.util.List;

/**
 * ViewPager 的页面：fragments 按顺序一页一个，titles 与之对应作为标签文字（可为 null，不显示标签）
 */
public class TabFragmentAdapter extends FragmentPagerAdapter {

    private List<Fragment> fragments;
    private List<String> titles;

    public TabFragmentAdapter(FragmentManager fm, List<Fragment> fragments, List<String> titles) {
        super(fm);
        this.fragments = fragments;
        this.titles = titles;
    }

    @Override
    public Fragment getItem(int position) {
        return fragments.get(position);
    }

    @Override
    public int getCount() {
        return fragments.size();
    }

    @Override
    public CharSequence getPageTitle(int position) {
        // With titles null every page has no label. Otherwise titles must hold at least as many
        // entries as fragments, or get throws IndexOutOfBoundsException for the later pages.
        return titles == null ? null : titles.get(position);
    }
}
