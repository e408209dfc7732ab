/* Stand-in of MagicIndicator (net.lucode.hackware.magicindicator), which no registry serves: a tab
   title. onEnter/onLeave follow a scroll towards or away from its page (percent 0..1);
   onSelected/onDeselected tell where the pages came to rest. */
package net.lucode.hackware.magicindicator.buildins.commonnavigator.abs;

public interface IPagerTitleView {

    void onSelected(int index, int totalCount);

    void onDeselected(int index, int totalCount);

    void onLeave(int index, int totalCount, float leavePercent, boolean leftToRight);

    void onEnter(int index, int totalCount, float enterPercent, boolean leftToRight);
}
