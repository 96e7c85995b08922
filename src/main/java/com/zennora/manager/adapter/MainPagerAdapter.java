/*
 * Feeds a FragmentStatePagerAdapter from caller-owned fragment and title lists kept by reference.
 * The fragment list alone sets the page count, so the titles list needs an entry for every page,
 * and a null fragment list means no pages.
 */
package com.zennora.manager.adapter;

import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentManager;
import androidx.fragment.app.FragmentStatePagerAdapter;

import java.util.List;

public class MainPagerAdapter extends FragmentStatePagerAdapter {

    public List<Fragment> fragments;

    public List<String> titles;

    public MainPagerAdapter(FragmentManager fm, List<Fragment> fragments, List<String> titles) {
        super(fm);
        this.fragments = fragments;
        this.titles = titles;
    }

    @Override
    public int getCount() {
        return fragments == null ? 0 : fragments.size();
    }

    @Override
    public Fragment getItem(int position) {
        return fragments == null ? null : fragments.get(position);
    }

    @Override
    public CharSequence getPageTitle(int position) {
        // A null titles list gives pages without titles rather than failing.
        return titles == null ? null : titles.get(position);
    }

}
