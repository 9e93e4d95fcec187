// Stand-in for MagicIndicator's title view contract (not served): a title in the navigator's strip told of its page entering and leaving.
package net.lucode.hackware.magicindicator.buildins.commonnavigator.titles;

public interface PagerTitleView {

    void onEnter(int index, int currentIndex);

    void onLeave(int index, int currentIndex, float leavePercent, boolean leftToRight);

    void onEnterProgress(int index, int currentIndex, float enterPercent, boolean leftToRight);

    void onLeaveFinish(int index, int currentIndex);
}
