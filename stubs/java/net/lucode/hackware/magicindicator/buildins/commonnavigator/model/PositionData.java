/* Stand-in of MagicIndicator (net.lucode.hackware.magicindicator), which no registry serves: where a
   tab title sits in the navigator (its bounds and its text's), for the indicator to draw under. */
package net.lucode.hackware.magicindicator.buildins.commonnavigator.model;

public class PositionData {
    public int mLeft;
    public int mRight;
    public int mContentLeft;
    public int mContentRight;

    public int width() {
        return mRight - mLeft;
    }

    public int horizontalCenter() {
        return mLeft + width() / 2;
    }
}
