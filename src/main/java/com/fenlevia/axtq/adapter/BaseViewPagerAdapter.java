package com.fenlevia.axtq.adapter;

import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentManager;
import androidx.fragment.app.FragmentPagerAdapter;

import com.fenlevia.axtq.base.BaseFragment;

import java.util.List;

/**
 * Pager adapter over a fixed list of fragments, with optional tab titles.
 * Uses the legacy super(fm) (BEHAVIOR_SET_USER_VISIBLE_HINT): BaseFragment's lazy loading relies
 * on setUserVisibleHint being called.
 */
public class BaseViewPagerAdapter extends FragmentPagerAdapter {

    private List<BaseFragment> list;
    private String[] titles;

    public BaseViewPagerAdapter(FragmentManager fm, List<BaseFragment> list) {
        this(fm, list, null);
    }

    @SuppressWarnings("deprecation")
    public BaseViewPagerAdapter(FragmentManager fm, List<BaseFragment> list, String[] titles) {
        super(fm);
        this.list = list;
        this.titles = titles;
    }

    @Override
    public Fragment getItem(int position) {
        return list.get(position);
    }

    @Override
    public int getCount() {
        return list == null ? 0 : list.size();
    }

    @Override
    public CharSequence getPageTitle(int position) {
        if (titles != null && position < titles.length) {
            return titles[position];
        }
        return null;
    }
}
