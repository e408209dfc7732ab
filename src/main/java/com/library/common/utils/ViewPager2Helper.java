/*
 * Connects a MagicIndicator to a ViewPager2 by registering a page change callback. The callback
 * passes each scroll, selection and scroll-state event to the indicator unchanged. Each call adds
 * another callback, and none is removed here.
 */
package com.library.common.utils;

import androidx.viewpager2.widget.ViewPager2;

import net.lucode.hackware.magicindicator.MagicIndicator;

/**
 * DESC：让 MagicIndicator 跟随 ViewPager2 翻页（ViewPagerHelper.bind 的 ViewPager2 版）
 */
public class ViewPager2Helper {

    public static void bind2(final MagicIndicator magicIndicator, ViewPager2 viewPager) {
        viewPager.registerOnPageChangeCallback(new ViewPager2.OnPageChangeCallback() {
            @Override
            public void onPageScrolled(int position, float positionOffset, int positionOffsetPixels) {
                magicIndicator.onPageScrolled(position, positionOffset, positionOffsetPixels);
            }

            @Override
            public void onPageSelected(int position) {
                magicIndicator.onPageSelected(position);
            }

            @Override
            public void onPageScrollStateChanged(int state) {
                magicIndicator.onPageScrollStateChanged(state);
            }
        });
    }
}
