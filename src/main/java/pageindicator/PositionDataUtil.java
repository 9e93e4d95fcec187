/*
 * Returns the position data for a title index. An index inside the list gets that entry. An index
 * outside it gets a new entry made by shifting the first or last entry sideways by whole entry
 * widths, with top and bottom copied unchanged.
 */
package pageindicator;

import android.annotation.TargetApi;
import android.os.Build;

import java.util.List;

import net.lucode.hackware.magicindicator.buildins.commonnavigator.model.PositionData;

@TargetApi(Build.VERSION_CODES.HONEYCOMB)
public class PositionDataUtil {
    public static PositionData extrapolatePositionData(List<PositionData> positionDataList, int index) {
        // An in-range index returns the list's own object, not a copy.
        if (index >= 0 && index <= positionDataList.size() - 1) {
            return positionDataList.get(index);
        }
        PositionData result = new PositionData();
        PositionData referenceData;
        // An empty list makes either branch throw IndexOutOfBoundsException.
        if (index < 0) {
            referenceData = positionDataList.get(0);
        } else {
            referenceData = positionDataList.get(positionDataList.size() - 1);
            // index becomes the step count past the last entry; e.g. size 3 and index 5 give 3. A
            // negative index is used as is, counting steps before the first entry.
            index -= positionDataList.size() - 1;
        }
        // Example: reference left 200, right 300 (width 100) and 3 steps give left 500 and right
        // 600; content edges shift by the same amount.
        result.mLeft = referenceData.mLeft + referenceData.width() * index;
        result.mTop = referenceData.mTop;
        result.mRight = referenceData.mRight + referenceData.width() * index;
        result.mBottom = referenceData.mBottom;
        result.mContentLeft = referenceData.mContentLeft + referenceData.width() * index;
        result.mContentTop = referenceData.mContentTop;
        result.mContentRight = referenceData.mContentRight + referenceData.width() * index;
        result.mContentBottom = referenceData.mContentBottom;
        return result;
    }
}
