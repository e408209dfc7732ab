/*
 * Pages a ViewPager over a caller-supplied list of RecyclerViews, one per page. instantiateItem
 * and destroyItem add and remove the page view on the stored ViewPager rather than on the
 * container argument. The page object returned is the view itself, which is why isViewFromObject
 * compares by identity. The recyclerView field only holds the last page instantiated.
 */
package com.library.ui.adapter;

import android.view.View;
import android.view.ViewGroup;

import androidx.recyclerview.widget.RecyclerView;
import androidx.viewpager.widget.PagerAdapter;
import androidx.viewpager.widget.ViewPager;

import java.util.ArrayList;

public class GoodsDetailsRecommendPagerAdapter extends PagerAdapter {
    private ArrayList<RecyclerView> mList;
    private RecyclerView recyclerView;
    private ViewPager viewPager;

    public GoodsDetailsRecommendPagerAdapter(ArrayList<RecyclerView> list, ViewPager viewPager) {
        this.mList = list;
        this.viewPager = viewPager;
    }

    @Override
    public int getCount() {
        return mList.isEmpty() ? 0 : mList.size();
    }

    @Override
    public void destroyItem(ViewGroup container, int position, Object object) {
        viewPager.removeView(mList.get(position));
    }

    @Override
    public Object instantiateItem(ViewGroup container, int position) {
        recyclerView = mList.get(position);
        viewPager.addView(recyclerView);
        return recyclerView;
    }

    @Override
    public boolean isViewFromObject(View view, Object object) {
        return view == object;
    }
}
