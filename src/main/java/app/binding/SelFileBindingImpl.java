/*
 * Resolves the SelFile layout's three views by id into SelFileBaseBinding and carries the
 * dirty-flag state the data-binding runtime polls. The constructor and invalidateAll set the flag
 * and call requestRebind, whose scheduled pass reaches executeBindings and clears it;
 * hasPendingBindings reads it under the instance lock.
 */
package app.binding;

import wech.hjzs.plnq.R;

public class SelFileBindingImpl extends app.binding.SelFileBaseBinding {

    public static final android.util.SparseIntArray viewIdMap = new android.util.SparseIntArray();

    static {
        viewIdMap.put(R.id.tvSelFileBack, 1);
        viewIdMap.put(R.id.rvSelFileList, 2);
        viewIdMap.put(R.id.tvSelFileNoData, 3);
    }

    public SelFileBindingImpl(@androidx.annotation.Nullable androidx.databinding.DataBindingComponent bindingComponent, @androidx.annotation.NonNull android.view.View root) {
        // Four slots: root at 0, back text at 1, list at 2, no-data text at 3; the constructor
        // passes them as 2, 1, 3 to match the base parameter order.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 4, null, viewIdMap));
    }
    private SelFileBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, android.view.View root, Object[] bindings) {
        super(bindingComponent, root, 0
            , (stark.common.basic.view.container.StkRecycleView) bindings[2]
            , (android.widget.TextView) bindings[1]
            , (android.widget.TextView) bindings[3]
            );
        ((stark.common.basic.view.container.StkLinearLayout) bindings[0]).setTag(null);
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
    public boolean setVariable(int variableId, @androidx.annotation.Nullable Object variable)  {
        boolean variableSet = true;
            return variableSet;
    }

    @Override
    public boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        return false;
    }

    /**
     * Clears the flag and writes to no view, since this binding holds no values; afterwards
     * hasPendingBindings returns false until invalidateAll sets the flag again.
     */
    @Override
    public void executeBindings() {
        synchronized(this) {
            mDirtyFlags = 0;
        }
    }
    // dirty flag
    public  long mDirtyFlags = 0xffffffffffffffffL;
}
