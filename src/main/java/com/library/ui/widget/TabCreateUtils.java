/*
 * Builds MagicIndicator tab bars that are not linked to a ViewPager. Each bar is a CommonNavigator
 * whose TitleAdapter makes color-changing title views, plus either a rounded line or a drawable as
 * the selection indicator. Tapping a title tells the MagicIndicator that its page was selected,
 * which moves the indicator and the title states, and then calls the listener with the index. show
 * attaches the navigator and selects the starting index; selection changes only through
 * onPageSelected calls, never through scroll state.
 */
package com.library.ui.widget;

import android.content.Context;
import android.graphics.Canvas;
import android.graphics.drawable.Drawable;
import android.util.TypedValue;
import android.view.View;

import net.lucode.hackware.magicindicator.MagicIndicator;
import net.lucode.hackware.magicindicator.buildins.commonnavigator.CommonNavigator;
import net.lucode.hackware.magicindicator.buildins.commonnavigator.abs.CommonNavigatorAdapter;
import net.lucode.hackware.magicindicator.buildins.commonnavigator.abs.IPagerIndicator;
import net.lucode.hackware.magicindicator.buildins.commonnavigator.abs.IPagerTitleView;
import net.lucode.hackware.magicindicator.buildins.commonnavigator.indicators.LinePagerIndicator;
import net.lucode.hackware.magicindicator.buildins.commonnavigator.model.PositionData;
import net.lucode.hackware.magicindicator.buildins.commonnavigator.titles.ColorTransitionPagerTitleView;

import java.util.Collections;
import java.util.List;

/**
 * 不带 ViewPager 的标签栏：点击标题时选中它并回调 onTitleClick(index)
 */
public class TabCreateUtils {

    /**
     * Called after the indicator has already moved to the tapped index, so the listener sees the
     * new selection in place.
     */
    public interface onTitleClickListener {
        void onTitleClick(int index);
    }

    /**
     * 标题下为一条圆角线
     *
     * @param lineWidth    线宽，px
     * @param lineHeight   线高，px
     * @param textSize     未选中的字号，sp
     * @param selectedSize 选中的字号，sp
     * @param adjustMode   true 时各标题平分宽度
     */
    public static void setTabWithoutViewPager(Context context, final MagicIndicator magicIndicator, final String[] titles,
                                              final onTitleClickListener listener, int selectedIndex,
                                              final int normalColor, final int selectedColor,
                                              final int lineWidth, final int lineHeight,
                                              final int textSize, final int selectedSize, boolean adjustMode) {
        CommonNavigator navigator = new CommonNavigator(context);
        // Adjust mode spreads the titles across the indicator's width instead of letting them
        // scroll at their natural widths.
        navigator.setAdjustMode(adjustMode);
        navigator.setAdapter(new TitleAdapter(magicIndicator, titles, listener, normalColor, selectedColor, textSize, selectedSize) {
            @Override
            public IPagerIndicator getIndicator(Context context) {
                LinePagerIndicator indicator = new LinePagerIndicator(context);
                // MODE_EXACTLY draws the line at exactly lineWidth pixels, centered under the
                // title, whatever the title's text width.
                indicator.setMode(LinePagerIndicator.MODE_EXACTLY);
                indicator.setLineWidth(lineWidth);
                indicator.setLineHeight(lineHeight);
                // A radius of half the height makes the ends fully round; a 6 px line gets radius
                // 3.
                indicator.setRoundRadius(lineHeight / 2f);
                // The line takes the selected title color, so the line matches the active text.
                indicator.setColors(selectedColor);
                return indicator;
            }
        });
        show(magicIndicator, navigator, selectedIndex);
    }

    /**
     * 标题下为 drawable，宽 lineWidth（px），高为 drawable 的固有高度
     */
    public static void setTabWithoutViewPager(Context context, final MagicIndicator magicIndicator, final String[] titles,
                                              final onTitleClickListener listener, int selectedIndex,
                                              int normalColor, int selectedColor,
                                              final int lineWidth, final Drawable indicatorDrawable) {
        CommonNavigator navigator = new CommonNavigator(context);
        // This variant always spreads the titles evenly.
        navigator.setAdjustMode(true);
        // Passing 0 for both sizes makes TitleAdapter leave the font size unchanged in both
        // states.
        navigator.setAdapter(new TitleAdapter(magicIndicator, titles, listener, normalColor, selectedColor, 0, 0) {
            @Override
            public IPagerIndicator getIndicator(Context context) {
                // The navigator calls this when it builds its layout; a null drawable gives an
                // indicator that draws nothing.
                return new DrawableIndicator(context, indicatorDrawable, lineWidth);
            }
        });
        show(magicIndicator, navigator, selectedIndex);
    }

    private static void show(MagicIndicator magicIndicator, CommonNavigator navigator, int selectedIndex) {
        // The navigator is attached before the selection, since the indicator passes
        // onPageSelected on to the navigator it holds.
        magicIndicator.setNavigator(navigator);
        magicIndicator.onPageSelected(selectedIndex);
    }

    /**
     * Abstract, so each setTabWithoutViewPager variant supplies only getIndicator, while titles,
     * colors, sizes and click handling are shared.
     */
    private abstract static class TitleAdapter extends CommonNavigatorAdapter {

        private final MagicIndicator magicIndicator;
        private final String[] titles;
        private final onTitleClickListener listener;
        private final int normalColor;
        private final int selectedColor;
        private final int textSize;
        private final int selectedSize;

        /**
         * textSize 与 selectedSize 为 0 时不改字号
         */
        TitleAdapter(MagicIndicator magicIndicator, String[] titles, onTitleClickListener listener,
                     int normalColor, int selectedColor, int textSize, int selectedSize) {
            this.magicIndicator = magicIndicator;
            this.titles = titles;
            this.listener = listener;
            this.normalColor = normalColor;
            this.selectedColor = selectedColor;
            this.textSize = textSize;
            this.selectedSize = selectedSize;
        }

        @Override
        public int getCount() {
            // A null titles array gives an empty bar.
            return titles == null ? 0 : titles.length;
        }

        @Override
        public IPagerTitleView getTitleView(Context context, final int index) {
            ColorTransitionPagerTitleView titleView = new ColorTransitionPagerTitleView(context) {
                @Override
                public void onSelected(int index, int totalCount) {
                    // Switches to selectedSize when the title gains selection; a size of 0 keeps
                    // the current font size.
                    if (selectedSize > 0) {
                        setTextSize(TypedValue.COMPLEX_UNIT_SP, selectedSize);
                    }
                }

                @Override
                public void onDeselected(int index, int totalCount) {
                    if (textSize > 0) {
                        setTextSize(TypedValue.COMPLEX_UNIT_SP, textSize);
                    }
                }
            };
            titleView.setNormalColor(normalColor);
            titleView.setSelectedColor(selectedColor);
            // The navigator asks only for indexes below getCount, so index is a valid titles
            // index.
            titleView.setText(titles[index]);
            titleView.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    // The indicator state moves first and the listener runs after; tapping the
                    // current title calls the listener again.
                    magicIndicator.onPageSelected(index);
                    if (listener != null) {
                        listener.onTitleClick(index);
                    }
                }
            });
            return titleView;
        }
    }

    /**
     * 当前标题下居中画一个 drawable
     */
    private static class DrawableIndicator extends View implements IPagerIndicator {

        private final Drawable drawable;
        private final int width;
        /**
         * Starts empty, so onDraw draws nothing until the navigator provides the title positions
         * whose horizontal centers place the drawable.
         */
        private List<PositionData> positions = Collections.emptyList();
        /**
         * Index of the title under which the drawable is drawn. Scroll offsets are not used, so
         * the drawable jumps between titles rather than sliding.
         */
        private int position;

        DrawableIndicator(Context context, Drawable drawable, int width) {
            super(context);
            this.drawable = drawable;
            this.width = width;
        }

        @Override
        public void onPageScrolled(int position, float positionOffset, int positionOffsetPixels) {
            this.position = position;
            invalidate();
        }

        @Override
        public void onPageSelected(int position) {
            // A selection is handled as a scroll with zero offset.
            onPageScrolled(position, 0f, 0);
        }

        @Override
        public void onPageScrollStateChanged(int state) {
        }

        @Override
        public void onPositionDataProvide(List<PositionData> dataList) {
            positions = dataList;
            invalidate();
        }

        @Override
        protected void onDraw(Canvas canvas) {
            // Skips drawing for a null drawable or for a position with no position data, as before
            // onPositionDataProvide has run.
            if (drawable == null || position < 0 || position >= positions.size()) {
                return;
            }
            int center = positions.get(position).horizontalCenter();
            // Without an intrinsic height, as with a color drawable, the height falls back to a
            // tenth of the view's height.
            int height = drawable.getIntrinsicHeight() > 0 ? drawable.getIntrinsicHeight() : getHeight() / 10;
            // Centers width on the title and sits on the bottom edge. Center 200, width 40, view
            // height 60 and drawable height 6 give left 180, top 54, right 220 and bottom 60.
            drawable.setBounds(center - width / 2, getHeight() - height, center + width / 2, getHeight());
            drawable.draw(canvas);
        }
    }
}
