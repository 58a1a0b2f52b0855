/*
 * Pager adapter holding fragments and optional titles in two parallel lists filled by addFragment
 * or addFragmentWithTitle. clear empties both and advances baseId, so fragments added afterwards
 * get item ids FragmentPagerAdapter has not used before. getItemPosition returns POSITION_NONE, so
 * the pager drops its existing pages and asks again on every notifyDataSetChanged.
 */
package com.solritec.read.adapter;

import android.view.ViewGroup;

import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentManager;
import androidx.fragment.app.FragmentPagerAdapter;

import java.util.ArrayList;
import java.util.List;

public class TabAdapter extends FragmentPagerAdapter {
    private List<Fragment> fragments = new ArrayList<>();
    private List<String> titles = new ArrayList<>();
    /**
     * Total pages removed by all earlier clears; for example, after clearing three tabs, new tabs
     * get ids 3, 4 and so on.
     */
    private long baseId = 0;

    public TabAdapter(FragmentManager fm) {
        super(fm);
    }

    public void addFragment(Fragment f) {
        // Adds no title; since getPageTitle indexes titles by page position, mixing this with
        // addFragmentWithTitle shifts titles against fragments.
        fragments.add(f);
    }

    public void addFragmentWithTitle(Fragment f, String title) {
        fragments.add(f);
        titles.add(title);
    }

    public void clear() {
        // Counted before the lists are emptied so the next ids start past the old ones.
        baseId += fragments.size();
        titles.clear();
        fragments.clear();
        notifyDataSetChanged();
    }

    @Override
    public int getCount() {
        return fragments.size();
    }

    @Override
    public Fragment getItem(int position) {
        return fragments.get(position);
    }

    @Override
    public CharSequence getPageTitle(int position) {
        return titles.get(position);
    }
    @Override
    public Object instantiateItem(ViewGroup container, int position) {
        return super.instantiateItem(container, position);
    }

    @Override
    public long getItemId(int position) {
        // The id is the position offset past every id used before the last clear.
        return baseId + position;
    }

    @Override
    public int getItemPosition(Object object) {

        return POSITION_NONE;

    }
}
