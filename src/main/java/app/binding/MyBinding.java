/*
 * Binds a profile screen with an StkNestedScrollView root that holds a progress ring, eight
 * ImageViews and seven TextViews, all passed to MyBaseBinding as its fields. The views are found
 * by id into a 17-slot array, cast and passed up, and then the binding is marked dirty and a
 * rebind is requested. Because nothing is bound to a variable, executeBindings only resets the
 * flag, and the screen must set dates, name, memory figures and icons itself.
 */
package app.binding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.databinding.ViewDataBinding;

import stark.common.basic.view.CircularProgressView;
import stark.common.basic.view.container.StkNestedScrollView;

import wech.hjzs.plnq.R;

public class MyBinding extends MyBaseBinding {

    /**
     * Slot 0 is the root, so the ids here start at slot 1 and end at slot 16. Each id needs a slot
     * of its own.
     */
    public static final SparseIntArray viewIds = new SparseIntArray();

    static {
        viewIds.put(R.id.tvMyDateDay, 1);
        viewIds.put(R.id.tvMyDateMoon, 2);
        viewIds.put(R.id.ivMyLine, 3);
        viewIds.put(R.id.tvMyDateWeekYear, 4);
        viewIds.put(R.id.ivMyIcon, 5);
        viewIds.put(R.id.tvMyName, 6);
        viewIds.put(R.id.tvMyMode, 7);
        viewIds.put(R.id.cpv, 8);
        viewIds.put(R.id.tvMyMemoryNum, 9);
        viewIds.put(R.id.tvMyMemoryText, 10);
        viewIds.put(R.id.ivMySettings, 11);
        viewIds.put(R.id.ivMyStorage, 12);
        viewIds.put(R.id.ivMyPassManage, 13);
        viewIds.put(R.id.ivMyOpinion, 14);
        viewIds.put(R.id.ivMyPrivacy, 15);
        viewIds.put(R.id.ivMyAbout, 16);
    }

    public MyBinding(androidx.databinding.DataBindingComponent bindingComponent, View root) {
        // The length 17 is the highest slot, 16, plus one. A new view needs both an entry above
        // and a larger length.
        this(bindingComponent, root, ViewDataBinding.mapBindings(bindingComponent, root, 17, null, viewIds));
    }
    private MyBinding(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // The base constructor's order is not the slot order: the ring (slot 8) comes first, then
        // the images in slots 16, 5, 3, 14, 13, 15, 11 and 12, then the texts in slots 1, 2, 4, 9,
        // 10, 7 and 6. A mismatched view type throws ClassCastException, and a missing id gives a
        // null field.
        super(bindingComponent, root, 0
            , (CircularProgressView) bindings[8]
            , (ImageView) bindings[16]
            , (ImageView) bindings[5]
            , (ImageView) bindings[3]
            , (ImageView) bindings[14]
            , (ImageView) bindings[13]
            , (ImageView) bindings[15]
            , (ImageView) bindings[11]
            , (ImageView) bindings[12]
            , (TextView) bindings[1]
            , (TextView) bindings[2]
            , (TextView) bindings[4]
            , (TextView) bindings[9]
            , (TextView) bindings[10]
            , (TextView) bindings[7]
            , (TextView) bindings[6]
            );
        ((StkNestedScrollView) bindings[0]).setTag(null);
        // Saves this binding on the root so it can be retrieved from the view.
        setRootTag(root);
        // While the flag is 1, hasPendingBindings reports true. It reports false only after
        // executeBindings sets the flag to 0.
        synchronized(this) {
            mDirtyFlags = 0x1L;
        }
        requestRebind();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                mDirtyFlags = 0x1L;
        }
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized(this) {
            if (mDirtyFlags != 0) {
                return true;
            }
        }
        return false;
    }

    @Override
    public boolean setVariable(int variableId, Object variable)  {
        boolean variableSet = true;
            return variableSet;
    }

    @Override
    public boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        return false;
    }

    @Override
    public void executeBindings() {
        synchronized(this) {
            mDirtyFlags = 0;
        }
    }
    // dirty flag
    public long mDirtyFlags = 0xffffffffffffffffL;
}
