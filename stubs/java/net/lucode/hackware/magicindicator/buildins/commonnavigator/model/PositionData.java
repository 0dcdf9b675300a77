// Stand-in for MagicIndicator: only the members this app calls.
package net.lucode.hackware.magicindicator.buildins.commonnavigator.model;

/**
 * Where a title sits in the navigator, in pixels.
 */
public class PositionData {
    public int mLeft;
    public int mTop;
    public int mRight;
    public int mBottom;

    public int width() {
        return mRight - mLeft;
    }

    public int horizontalCenter() {
        return mLeft + width() / 2;
    }
}
