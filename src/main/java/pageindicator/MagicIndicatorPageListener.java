/*
 * Forwards a ViewPager's page events to a MagicIndicator's navigator, which it casts to
 * CommonPagerNavigator. Selection and scroll offsets go to the navigator itself. Scroll-state
 * changes go into the navigator's IndicatorPageHelper, which reads the state to decide which leave
 * and progress events to pass on. Until the indicator has a navigator, every event is ignored.
 */
package pageindicator;

import androidx.viewpager.widget.ViewPager;

import net.lucode.hackware.magicindicator.abs.IPagerNavigator;
import net.lucode.hackware.magicindicator.buildins.commonnavigator.CommonPagerNavigator;
import net.lucode.hackware.magicindicator.MagicIndicator;

public final class MagicIndicatorPageListener implements ViewPager.OnPageChangeListener {

    public MagicIndicatorPageListener(MagicIndicator indicator) {
        this.indicator = indicator;
    }

    public final MagicIndicator indicator;

    @Override
    public void onPageSelected(int position) {
        IPagerNavigator iPagerNavigator = indicator.mNavigator;
        // The cast throws ClassCastException if the indicator holds another IPagerNavigator
        // implementation.
        if (iPagerNavigator != null) {
            ((CommonPagerNavigator) iPagerNavigator).onPageSelected(position);
        }
    }

    @Override
    public void onPageScrolled(int position, float positionOffset, int positionOffsetPixels) {
        IPagerNavigator iPagerNavigator = indicator.mNavigator;
        if (iPagerNavigator != null) {
            ((CommonPagerNavigator) iPagerNavigator).onPageScrolled(position, positionOffset, positionOffsetPixels);
        }
    }

    @Override
    public void onPageScrollStateChanged(int state) {
        IPagerNavigator iPagerNavigator = indicator.mNavigator;
        if (iPagerNavigator != null) {
            CommonPagerNavigator navigator = (CommonPagerNavigator) iPagerNavigator;
            // The scroll state is recorded only while the navigator has a ViewPager attached.
            if (navigator.viewPager != null) {
                navigator.pageHelper.scrollState = state;
            }
        }
    }
}
