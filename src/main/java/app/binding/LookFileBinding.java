/*
 * Binds a file list screen to ActivityLookFileBinding: an StkLinearLayout root, a bottom
 * StkLinearLayout bar, a StkRecycleView and five TextViews (back, cancel, manage, no-data and
 * delete). The views are found by id into an 8-slot array, cast and passed up, and then the
 * binding is marked dirty and a rebind is requested. executeBindings only clears that mark,
 * because no variables are bound.
 */
package app.binding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.TextView;

import androidx.databinding.ViewDataBinding;

import stark.common.basic.view.container.StkLinearLayout;
import stark.common.basic.view.container.StkRecycleView;

import wech.hjzs.plnq.R;

public class LookFileBinding extends ActivityLookFileBinding {

    /**
     * Ids map to slots 1 to 7, and slot 0 is the root.
     */
    public static final SparseIntArray viewIds = new SparseIntArray();

    static {
        viewIds.put(R.id.tvLookFileBack, 1);
        viewIds.put(R.id.tvLookFileCancel, 2);
        viewIds.put(R.id.tvLookFileManage, 3);
        viewIds.put(R.id.rvLookFileList, 4);
        viewIds.put(R.id.tvLookFileNoData, 5);
        viewIds.put(R.id.llLookFileBottom, 6);
        viewIds.put(R.id.tvLookFileDelete, 7);
    }

    public LookFileBinding(androidx.databinding.DataBindingComponent bindingComponent, View root) {
        // 8 is one more than the highest slot, 7. A new id needs both a new entry and a larger
        // count.
        this(bindingComponent, root, ViewDataBinding.mapBindings(bindingComponent, root, 8, null, viewIds));
    }
    private LookFileBinding(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // The base constructor takes the bottom bar (slot 6) first, then the list (4), then back
        // (1), cancel (2), delete (7), manage (3) and no-data (5). Swapping two TextView slots
        // still compiles but wires the wrong view to the field.
        super(bindingComponent, root, 0
            , (StkLinearLayout) bindings[6]
            , (StkRecycleView) bindings[4]
            , (TextView) bindings[1]
            , (TextView) bindings[2]
            , (TextView) bindings[7]
            , (TextView) bindings[3]
            , (TextView) bindings[5]
            );
        ((StkLinearLayout) bindings[0]).setTag(null);
        // Attaches this binding to the root view.
        setRootTag(root);
        // A non-zero flag makes hasPendingBindings return true until executeBindings sets it to 0.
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
