// Stand-in for MagicIndicator's common navigator (not served): a scrollable strip of title views that the page helper tells of page changes.
package net.lucode.hackware.magicindicator.buildins.commonnavigator;

import android.content.Context;
import android.widget.FrameLayout;
import android.widget.HorizontalScrollView;
import android.widget.LinearLayout;

import androidx.viewpager.widget.ViewPager;

import net.lucode.hackware.magicindicator.abs.IPagerNavigator;
import net.lucode.hackware.magicindicator.buildins.commonnavigator.model.PositionData;

import java.util.ArrayList;
import java.util.List;

import pageindicator.IndicatorPageHelper;

public class CommonPagerNavigator extends FrameLayout implements IPagerNavigator {

    public HorizontalScrollView scrollView;
    public LinearLayout titleContainer;
    /**
     * One entry per title, in strip coordinates.
     */
    public List<PositionData> positionDataList = new ArrayList<>();
    public IndicatorPageHelper pageHelper = new IndicatorPageHelper();
    public ViewPager viewPager;
    public boolean adjustMode;
    public boolean followTouch;
    public boolean pivotScroll;
    public boolean smoothScroll;
    public float scrollPivotX = 0.5f;

    public CommonPagerNavigator(Context context) {
        super(context);
        scrollView = new HorizontalScrollView(context);
        titleContainer = new LinearLayout(context);
        scrollView.addView(titleContainer);
        addView(scrollView);
        pageHelper.navigator = this;
    }

    /**
     * The selected page enters; the page selected before it finishes leaving.
     */
    public void onPageSelected(int position) {
        int last = pageHelper.currentIndex;
        pageHelper.lastIndex = last;
        pageHelper.currentIndex = position;
        pageHelper.onEnter(position);
        if (last != position) {
            pageHelper.onLeaveFinish(last);
        }
    }

    /**
     * While page position scrolls towards the next one, it leaves and the next enters by the offset.
     */
    public void onPageScrolled(int position, float positionOffset, int positionOffsetPixels) {
        if (positionOffset > 0) {
            pageHelper.onLeave(position, positionOffset, true, false);
            pageHelper.onEnterProgress(position + 1, positionOffset, true, false);
        }
    }
}
