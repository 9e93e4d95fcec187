/*
 * Checks two parts of the page indicator under Robolectric. First, PositionDataUtil returns list
 * items that are in range and extrapolates items beyond either end by repeating the edge item's
 * width. Second, MagicIndicatorPageListener forwards pager selections and scrolls to a
 * CommonPagerNavigator, and its title views record each callback in one shared list. The second
 * test depends on order: it attaches the navigator, then a ViewPager, then changes the scroll
 * state. It clears the log between stages, so each assertion sees only the calls of its own stage.
 */
package pageindicator;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertSame;

import android.content.Context;
import android.view.View;

import androidx.viewpager.widget.ViewPager;

import net.lucode.hackware.magicindicator.MagicIndicator;
import net.lucode.hackware.magicindicator.buildins.commonnavigator.CommonPagerNavigator;
import net.lucode.hackware.magicindicator.buildins.commonnavigator.model.PositionData;
import net.lucode.hackware.magicindicator.buildins.commonnavigator.titles.PagerTitleView;

import java.util.ArrayList;
import java.util.List;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

/** PositionDataUtil past both ends; pager callbacks reach the navigator's title views. */
@RunWith(RobolectricTestRunner.class)
public class PageIndicatorTest {

    /**
     * Top and bottom are fixed at 5 and 45, and the content is inset by 10 on each side, so the
     * tests can check that extrapolated items keep these offsets.
     */
    private static PositionData data(int left, int right) {
        PositionData d = new PositionData();
        d.mLeft = left;
        d.mRight = right;
        d.mTop = 5;
        d.mBottom = 45;
        d.mContentLeft = left + 10;
        d.mContentRight = right - 10;
        return d;
    }

    @Test
    public void extrapolatesPastBothEndsByWholeWidths() {
        List<PositionData> list = new ArrayList<>();
        list.add(data(0, 80));
        list.add(data(80, 200));
        list.add(data(200, 300));
        list.add(data(300, 400));
        // Index 2 lies within the four items, so the very same object comes back.
        assertSame(list.get(2), PositionDataUtil.extrapolatePositionData(list, 2));

        // Index 5 is two steps past the last index, 3, whose item spans 300 to 400 and so is 100
        // wide. Left is 300 + 2 * 100 = 500 and right is 600, and the content keeps its inset of
        // 10.
        PositionData after = PositionDataUtil.extrapolatePositionData(list, 5);
        assertEquals(500, after.mLeft);
        assertEquals(600, after.mRight);
        assertEquals(510, after.mContentLeft);
        assertEquals(590, after.mContentRight);
        assertEquals(5, after.mTop);
        assertEquals(45, after.mBottom);

        // Index -2 is two steps before the first item, which spans 0 to 80 and so is 80 wide. Left
        // is 0 - 2 * 80 = -160, right is -80, and the content runs from -150 to -90.
        PositionData before = PositionDataUtil.extrapolatePositionData(list, -2);
        assertEquals(-160, before.mLeft);
        assertEquals(-80, before.mRight);
        assertEquals(-150, before.mContentLeft);
        assertEquals(-90, before.mContentRight);
        assertEquals(45, before.mBottom);
    }

    /** A title view that writes down each call it gets. */
    static class Title extends View implements PagerTitleView {
        /**
         * All four titles share this list, so the assertions also check the order of calls across
         * views.
         */
        final List<String> calls;

        Title(Context context, List<String> calls) {
            super(context);
            this.calls = calls;
        }

        @Override
        public void onEnter(int index, int currentIndex) {
            calls.add("enter " + index + "/" + currentIndex);
        }

        @Override
        public void onLeave(int index, int currentIndex, float leavePercent, boolean leftToRight) {
            calls.add("leave " + index + "/" + currentIndex + " " + leavePercent + " " + leftToRight);
        }

        @Override
        public void onEnterProgress(int index, int currentIndex, float enterPercent, boolean leftToRight) {
            calls.add("enterProgress " + index + "/" + currentIndex + " " + enterPercent + " " + leftToRight);
        }

        @Override
        public void onLeaveFinish(int index, int currentIndex) {
            calls.add("leaveFinish " + index + "/" + currentIndex);
        }
    }

    @Test
    public void pagerCallbacksReachTheTitleViews() {
        Context context = RuntimeEnvironment.getApplication();
        List<String> calls = new ArrayList<>();
        CommonPagerNavigator navigator = new CommonPagerNavigator(context);
        for (int i = 0; i < 4; i++) {
            navigator.titleContainer.addView(new Title(context, calls));
        }
        MagicIndicator indicator = new MagicIndicator(context);
        MagicIndicatorPageListener listener = new MagicIndicatorPageListener(indicator);
        listener.onPageSelected(1); // no navigator yet: ignored
        assertEquals(0, calls.size());
        // The navigator is set on the indicator after the listener is built, and calls made after
        // that reach it.
        indicator.mNavigator = navigator;

        listener.onPageSelected(1);
        // Selecting page 1 enters page 1 and finishes the leave of page 0.
        assertEquals(List.of("enter 1/1", "leaveFinish 0/1"), calls);
        assertEquals(true, navigator.pageHelper.enteredPages.get(1));
        // The default of true in this lookup makes the false result prove that page 0 was
        // explicitly marked as not entered.
        assertEquals(false, navigator.pageHelper.enteredPages.get(0, true));

        // Settling (not dragging): page 1 is not the last index (0), so its leave is dropped, and
        // page 2 is no neighbour of it, so its progress is skipped too.
        calls.clear();
        listener.onPageScrolled(1, 0.25f, 25);
        assertEquals(0, calls.size());

        // Without a ViewPager the dragging state is not recorded: still dropped.
        listener.onPageScrollStateChanged(ViewPager.SCROLL_STATE_DRAGGING);
        listener.onPageScrolled(1, 0.25f, 25);
        assertEquals(0, calls.size());

        navigator.viewPager = new ViewPager(context);
        // The dragging state has to be sent again, because the earlier one arrived before the
        // ViewPager existed and was not recorded.
        listener.onPageScrollStateChanged(ViewPager.SCROLL_STATE_DRAGGING);
        listener.onPageScrolled(1, 0.25f, 25);
        assertEquals(List.of("leave 1/1 0.25 true", "enterProgress 2/1 0.25 true"), calls);
        assertEquals(0.75f, navigator.pageHelper.leavingProgress.get(1), 0f);
        // Dragging a quarter from page 1 stores 1 - 0.25 = 0.75 for page 1 and 0.25 for the
        // incoming page 2.
        assertEquals(0.25f, navigator.pageHelper.leavingProgress.get(2), 0f);

        // Settling again: the last index (0) leaves; its neighbour 1 follows.
        calls.clear();
        listener.onPageScrollStateChanged(ViewPager.SCROLL_STATE_SETTLING);
        listener.onPageScrolled(0, 0.5f, 50);
        assertEquals(List.of("leave 0/1 0.5 true", "enterProgress 1/1 0.5 true"), calls);

        // A position past the titles reaches no view and throws nothing.
        calls.clear();
        listener.onPageSelected(7);
        // Page 1, the one selected before, still gets its leaveFinish with 7 as the current index.
        assertEquals(List.of("leaveFinish 1/7"), calls);
    }
}
