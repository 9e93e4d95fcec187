/*
 * Resolves the ComRecord layout's views by id, passes them to ComRecordBaseBinding, and keeps the
 * dirty-flag cycle the data-binding runtime expects. Construction and invalidateAll mark the
 * binding dirty and ask for a rebind; executeBindings clears the flag without touching any view,
 * and hasPendingBindings reports whether that has happened yet.
 */
package app.binding;

import wech.hjzs.plnq.R;

public class ComRecordBindingImpl extends app.binding.ComRecordBaseBinding {

    public static final android.util.SparseIntArray viewIdMap = new android.util.SparseIntArray();

    static {
        viewIdMap.put(R.id.tvComRecordBack, 1);
        viewIdMap.put(R.id.tvComRecordCancel, 2);
        viewIdMap.put(R.id.tvComRecordManage, 3);
        viewIdMap.put(R.id.tvComRecordCom, 4);
        viewIdMap.put(R.id.tvComRecordDisCom, 5);
        viewIdMap.put(R.id.rvComRecordList, 6);
        viewIdMap.put(R.id.tvComRecordNoData, 7);
        viewIdMap.put(R.id.llComRecordBottom, 8);
        viewIdMap.put(R.id.tvComRecordDelete, 9);
    }

    public ComRecordBindingImpl(@androidx.annotation.Nullable androidx.databinding.DataBindingComponent bindingComponent, @androidx.annotation.NonNull android.view.View root) {
        // Ten slots hold the root at index 0 and the nine ids from viewIdMap;
        // R.id.llComRecordBottom sits at 8 and becomes bottomLayout, the first base argument.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 10, null, viewIdMap));
    }
    private ComRecordBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, android.view.View root, Object[] bindings) {
        super(bindingComponent, root, 0
            , (stark.common.basic.view.container.StkLinearLayout) bindings[8]
            , (stark.common.basic.view.container.StkRecycleView) bindings[6]
            , (android.widget.TextView) bindings[1]
            , (android.widget.TextView) bindings[2]
            , (android.widget.TextView) bindings[4]
            , (android.widget.TextView) bindings[9]
            , (android.widget.TextView) bindings[5]
            , (android.widget.TextView) bindings[3]
            , (android.widget.TextView) bindings[7]
            );
        ((stark.common.basic.view.container.StkLinearLayout) bindings[0]).setTag(null);
        setRootTag(root);
        // mDirtyFlags starts as all ones from its initializer, which runs after super(...)
        // returns; this block overwrites it with 0x1, the only nonzero value this class ever
        // writes.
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

    /**
     * Reads the flag under the same instance lock the writers use, so a value set by invalidateAll
     * on another thread is visible here.
     */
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

    @Override
    public void executeBindings() {
        synchronized(this) {
            mDirtyFlags = 0;
        }
    }
    // dirty flag
    public  long mDirtyFlags = 0xffffffffffffffffL;
}
