/*
 * Binds the password-management screen: an StkLinearLayout root, a back TextView and an inner
 * StkLinearLayout, passed to PassManageBaseBinding. The views are found into a 3-slot array and
 * cast, and then the binding is flagged dirty and a rebind is requested. executeBindings only
 * clears the flag.
 */
package app.binding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.TextView;

import androidx.databinding.ViewDataBinding;

import stark.common.basic.view.container.StkLinearLayout;

import wech.hjzs.plnq.R;

public class PassManageBinding extends PassManageBaseBinding {

    /**
     * tvPassManageBack takes slot 1 and llPassManageUpDate takes slot 2, because slot 0 is the
     * root.
     */
    public static final SparseIntArray viewIds = new SparseIntArray();

    static {
        viewIds.put(R.id.tvPassManageBack, 1);
        viewIds.put(R.id.llPassManageUpDate, 2);
    }

    public PassManageBinding(androidx.databinding.DataBindingComponent bindingComponent, View root) {
        // The length 3 is the highest slot, 2, plus one.
        this(bindingComponent, root, ViewDataBinding.mapBindings(bindingComponent, root, 3, null, viewIds));
    }
    private PassManageBinding(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // The base constructor takes the layout (slot 2) before the back view (slot 1). Because
        // the two types differ, swapping them fails the cast at run time.
        super(bindingComponent, root, 0
            , (StkLinearLayout) bindings[2]
            , (TextView) bindings[1]
            );
        ((StkLinearLayout) bindings[0]).setTag(null);
        // Attaches this binding to the root view.
        setRootTag(root);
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
        // Only resets the flag; no view is written.
        synchronized(this) {
            mDirtyFlags = 0;
        }
    }
    // dirty flag
    public long mDirtyFlags = 0xffffffffffffffffL;
}
