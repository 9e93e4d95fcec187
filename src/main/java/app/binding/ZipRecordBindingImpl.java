/*
 * Binds the ZipRecord layout, rooted in an StkNestedScrollView, to ZipRecordBaseBinding:
 * mapBindings fills six slots using viewIdMap and the private constructor casts them into the base
 * fields. No variables or observed fields exist, so the rest only keeps the dirty flag that the
 * data-binding runtime checks.
 */
package app.binding;

import wech.hjzs.plnq.R;

public class ZipRecordBindingImpl extends app.binding.ZipRecordBaseBinding {

    public static final android.util.SparseIntArray viewIdMap = new android.util.SparseIntArray();

    static {
        viewIdMap.put(R.id.ivMyLine, 1);
        viewIdMap.put(R.id.tvZipDateWeekYear, 2);
        viewIdMap.put(R.id.ivZipRecord, 3);
        viewIdMap.put(R.id.rlZipCompress, 4);
        viewIdMap.put(R.id.rlZipDisCompress, 5);
    }

    public ZipRecordBindingImpl(@androidx.annotation.Nullable androidx.databinding.DataBindingComponent bindingComponent, @androidx.annotation.NonNull android.view.View root) {
        // Six slots are the root plus five ids; R.id.rlZipDisCompress in slot 5 becomes
        // disCompressLayout, the fourth base argument.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 6, null, viewIdMap));
    }
    private ZipRecordBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, android.view.View root, Object[] bindings) {
        super(bindingComponent, root, 0
            , (android.widget.ImageView) bindings[1]
            , (android.widget.ImageView) bindings[3]
            , (stark.common.basic.view.container.StkRelativeLayout) bindings[4]
            , (stark.common.basic.view.container.StkRelativeLayout) bindings[5]
            , (android.widget.TextView) bindings[2]
            );
        ((stark.common.basic.view.container.StkNestedScrollView) bindings[0]).setTag(null);
        setRootTag(root);
        // Replaces the all-ones value from the field initializer, which runs only after super(...)
        // returns, with 0x1.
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

    /**
     * Accepts any id and value, stores nothing, and returns true.
     */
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
     * Clears the flag under the lock; nothing is written to any view, so after this
     * hasPendingBindings returns false.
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
