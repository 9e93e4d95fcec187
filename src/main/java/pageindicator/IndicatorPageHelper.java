/*
 * Tracks which page titles of a CommonPagerNavigator are entering or leaving and forwards each
 * event to the PagerTitleView at that index in the navigator's title container. enteredPages
 * records whether a position last got onEnter or onLeaveFinish. leavingProgress keeps the latest
 * progress per position so onEnterProgress can skip updates that are not needed. scrollState is
 * written in by MagicIndicatorPageListener. onLeaveFinish also scrolls the title strip so that
 * title comes into view.
 */
package pageindicator;

import android.util.SparseArray;
import android.util.SparseBooleanArray;
import android.view.View;
import android.widget.LinearLayout;

import androidx.viewpager.widget.ViewPager;

import net.lucode.hackware.magicindicator.buildins.commonnavigator.CommonPagerNavigator;
import net.lucode.hackware.magicindicator.buildins.commonnavigator.model.PositionData;
import net.lucode.hackware.magicindicator.buildins.commonnavigator.titles.PagerTitleView;

public class IndicatorPageHelper {
    /**
     * The navigator whose title views this helper drives.
     */
    public CommonPagerNavigator navigator;
    /**
     * Compared with event positions: onLeave always passes for this index, and onEnterProgress
     * passes for its neighbours lastIndex - 1 and lastIndex + 1.
     */
    public int lastIndex;
    public int currentIndex;
    /**
     * Holds a ViewPager.SCROLL_STATE_* value; while it is SCROLL_STATE_DRAGGING every leave and
     * progress event is forwarded.
     */
    public int scrollState;
    /**
     * The position at this index always gets onEnterProgress updates.
     */
    public int pivotIndex;
    public float scrollOffset;
    /**
     * True after onEnter for a position, false after onLeaveFinish.
     */
    public SparseBooleanArray enteredPages = new SparseBooleanArray();
    /**
     * Per position, the value last stored by onLeave or onEnterProgress; onEnterProgress skips a
     * neighbour of lastIndex whose stored value is exactly 1.
     */
    public SparseArray<Float> leavingProgress = new SparseArray<>();
    /**
     * When true, every onLeave and onEnterProgress call is forwarded and no auto-scroll happens in
     * onLeaveFinish.
     */
    public boolean followTouch;

    /**
     * Both maps are cleared, so no entered or progress state from the previous selection carries
     * over; lastIndex and pivotIndex keep their values.
     */
    public void resetState(int curIndex) {
        currentIndex = curIndex;
        enteredPages.clear();
        leavingProgress.clear();
    }

    public final void onEnter(int position) {
        if (navigator != null) {
            LinearLayout titleContainer = navigator.titleContainer;
            if (titleContainer != null) {
                // getChildAt gives null for an index outside the container, the instanceof check
                // then fails, and only the map entry is recorded.
                View child = titleContainer.getChildAt(position);
                if (child instanceof PagerTitleView) {
                    ((PagerTitleView) child).onEnter(position, currentIndex);
                }
            }
        }
        enteredPages.put(position, true);
    }

    public final void onLeave(int position, float animationProgress, boolean leftToRight, boolean scrolling) {
        // Outside touch-follow mode, leave events are forwarded only for lastIndex, while
        // dragging, or when the caller says it is scrolling.
        if (followTouch || position == lastIndex || scrollState == ViewPager.SCROLL_STATE_DRAGGING || scrolling) {
            if (navigator != null) {
                LinearLayout titleContainer = navigator.titleContainer;
                if (titleContainer != null) {
                    View child = titleContainer.getChildAt(position);
                    if (child instanceof PagerTitleView) {
                        ((PagerTitleView) child).onLeave(position, currentIndex, animationProgress, leftToRight);
                    }
                }
            }
            // Stores the remaining part of the animation; e.g. progress 0.25 stores 0.75.
            leavingProgress.put(position, 1 - animationProgress);
        }
    }

    public final void onEnterProgress(int position, float animationProgress, boolean leftToRight, boolean scrolling) {
        // The early return applies only when not following touch, not at pivotIndex and not
        // dragging.
        if (!followTouch && position != pivotIndex && scrollState != ViewPager.SCROLL_STATE_DRAGGING) {
            // Example: when not scrolling, position lastIndex + 2 is skipped, and lastIndex + 1 is
            // skipped only if its stored value is exactly 1.
            if ((position != lastIndex - 1 && position != lastIndex + 1 || leavingProgress.get(position, 0f) == 1) && !scrolling) {
                return;
            }
        }
        if (navigator != null) {
            LinearLayout titleContainer = navigator.titleContainer;
            if (titleContainer != null) {
                View child = titleContainer.getChildAt(position);
                if (child instanceof PagerTitleView) {
                    ((PagerTitleView) child).onEnterProgress(position, currentIndex, animationProgress, leftToRight);
                }
            }
        }
        // Unlike onLeave, the raw progress is stored.
        leavingProgress.put(position, animationProgress);
    }

    public final void onLeaveFinish(int position) {
        if (navigator != null) {
            CommonPagerNavigator host = navigator;
            LinearLayout titleContainer = host.titleContainer;
            if (titleContainer != null) {
                View child = titleContainer.getChildAt(position);
                if (child instanceof PagerTitleView) {
                    ((PagerTitleView) child).onLeaveFinish(position, currentIndex);
                }
                // Scroll the title strip so the title at this position is in view
                if (!host.adjustMode && !host.followTouch && host.scrollView != null && host.positionDataList.size() > 0) {
                    // Clamps to the last entry; e.g. with 5 entries position 7 uses entry 4.
                    int index = Math.min(host.positionDataList.size() - 1, position);
                    PositionData data = host.positionDataList.get(index);
                    if (host.pivotScroll) {
                        // Puts the title's centre at scrollPivotX of the scroll view's width; e.g.
                        // centre 300, width 400, pivot 0.5 gives scrollX 100.
                        float scrollX = data.horizontalCenter() - host.scrollView.getWidth() * host.scrollPivotX;
                        if (host.smoothScroll) {
                            host.scrollView.smoothScrollTo((int) scrollX, 0);
                        } else {
                            host.scrollView.scrollTo((int) scrollX, 0);
                        }
                    } else {
                        // Without pivot scrolling, the strip moves only as far as needed: to the
                        // title's left edge if that is scrolled past, or just enough to show its
                        // right edge.
                        int currentScrollX = host.scrollView.getScrollX();
                        int left = data.mLeft;
                        if (currentScrollX > left) {
                            if (host.smoothScroll) {
                                host.scrollView.smoothScrollTo(left, 0);
                            } else {
                                host.scrollView.scrollTo(left, 0);
                            }
                        } else {
                            // Example: navigator width 400, scrollX 0 and title right edge 520
                            // scroll the strip to 120.
                            int visibleRight = host.getWidth() + host.scrollView.getScrollX();
                            int right = data.mRight;
                            if (visibleRight < right) {
                                if (host.smoothScroll) {
                                    host.scrollView.smoothScrollTo(right - host.getWidth(), 0);
                                } else {
                                    host.scrollView.scrollTo(right - host.getWidth(), 0);
                                }
                            }
                        }
                    }
                }
            }
        }
        // Marks the position as no longer entered.
        enteredPages.put(position, false);
    }
}
