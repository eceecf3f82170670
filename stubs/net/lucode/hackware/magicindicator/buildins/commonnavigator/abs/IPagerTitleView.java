// Stand-in for MagicIndicator: net.lucode.hackware.magicindicator.buildins.commonnavigator.abs.IPagerTitleView.
package net.lucode.hackware.magicindicator.buildins.commonnavigator.abs;

/** A tab title of a CommonNavigator (a View): told when it is selected, entered or left. */
public interface IPagerTitleView {
    void onSelected(int index, int totalCount);

    void onDeselected(int index, int totalCount);

    /** The pager scrolls away from this title; leavePercent goes from 0 to 1. */
    void onLeave(int index, int totalCount, float leavePercent, boolean leftToRight);

    /** The pager scrolls towards this title; enterPercent goes from 0 to 1. */
    void onEnter(int index, int totalCount, float enterPercent, boolean leftToRight);
}
