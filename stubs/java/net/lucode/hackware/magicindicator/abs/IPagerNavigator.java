/* Stand-in of MagicIndicator (net.lucode.hackware.magicindicator), which no registry serves: what a
   MagicIndicator shows, fed with the pages' scrolling. */
package net.lucode.hackware.magicindicator.abs;

public interface IPagerNavigator {

    /** The navigator was set on a MagicIndicator: it builds its views. */
    void onAttachToMagicIndicator();

    void onPageScrolled(int position, float positionOffset, int positionOffsetPixels);

    void onPageSelected(int position);

    void onPageScrollStateChanged(int state);
}
