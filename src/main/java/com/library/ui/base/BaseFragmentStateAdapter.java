/*
 * Feeds ViewPager2 from a fixed list of fragments that the caller supplies: a page's position is
 * its index in the list, and the page count is the list's size.
 */
package com.library.ui.base;

import androidx.annotation.NonNull;
import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentActivity;
import androidx.viewpager2.adapter.FragmentStateAdapter;

import java.util.List;

/**
 * ViewPager2 的页面：一个 Fragment 一页。titles 由页面上方的标签栏显示，这里不用。
 */
public class BaseFragmentStateAdapter extends FragmentStateAdapter {

    private final List<Fragment> mFragments;

    /**
     * titles is accepted but never stored, and the list is kept by reference.
     */
    public BaseFragmentStateAdapter(@NonNull FragmentActivity activity, List<Fragment> fragments, String[] titles) {
        super(activity);
        this.mFragments = fragments;
    }

    @NonNull
    @Override
    public Fragment createFragment(int position) {
        // Returns the list's own instance, and position must be below getItemCount.
        return mFragments.get(position);
    }

    @Override
    public int getItemCount() {
        // A null list gives zero pages instead of an exception.
        return mFragments == null ? 0 : mFragments.size();
    }
}
