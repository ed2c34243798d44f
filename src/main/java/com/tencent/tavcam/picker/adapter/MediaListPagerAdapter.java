/*
 * Serves a fixed list of media list fragments to a view pager, taking each page's title from its
 * fragment.
 */
package com.tencent.tavcam.picker.adapter;

import androidx.annotation.Nullable;
import androidx.fragment.app.FragmentManager;
import androidx.fragment.app.FragmentPagerAdapter;

import com.tencent.tavcam.picker.fragment.MediaListFragment;

import java.util.List;

public class MediaListPagerAdapter extends FragmentPagerAdapter {

    /**
     * The caller's list is kept rather than copied, so changing it changes the page count.
     */
    private final List<MediaListFragment> mFragments;

    public MediaListPagerAdapter(FragmentManager fm, List<MediaListFragment> fragments) {
        super(fm);
        mFragments = fragments;
    }

    @Override
    public int getCount() {
        return mFragments.size();
    }

    @Nullable
    @Override
    public CharSequence getPageTitle(int position) {
        return mFragments.get(position).getTitle();
    }

    @Override
    public MediaListFragment getItem(int position) {
        // Positions past the end return null instead of throwing.
        if (mFragments.size() > position) {
            return mFragments.get(position);
        }
        return null;
    }
}
