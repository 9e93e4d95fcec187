/*
 * Binds the album-library layout: mapBindings fills a five-slot array using viewIdMap, the private
 * constructor casts slots 1 to 4 into the base fields, and a dirty flag tracks whether a rebind is
 * pending. With no variables or observed fields, executeBindings only clears that flag.
 */
package app.binding;

import wech.hjzs.plnq.R;

public class AlbumLibBindingImpl extends app.binding.AlbumLibBaseBinding {

    public static final android.util.SparseIntArray viewIdMap = new android.util.SparseIntArray();

    static {
        viewIdMap.put(R.id.tvAlbumLibBack, 1);
        viewIdMap.put(R.id.ivAlbumLibAdd, 2);
        viewIdMap.put(R.id.rvAlbumLibList, 3);
        viewIdMap.put(R.id.tvAlbumLibNoData, 4);
    }

    public AlbumLibBindingImpl(@androidx.annotation.Nullable androidx.databinding.DataBindingComponent bindingComponent, @androidx.annotation.NonNull android.view.View root) {
        // Size 5 is the root at index 0 plus four mapped ids, so R.id.rvAlbumLibList in slot 3
        // becomes fileList, the second base argument.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 5, null, viewIdMap));
    }
    private AlbumLibBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, android.view.View root, Object[] bindings) {
        super(bindingComponent, root, 0
            , (android.widget.ImageView) bindings[2]
            , (stark.common.basic.view.container.StkRecycleView) bindings[3]
            , (android.widget.TextView) bindings[1]
            , (android.widget.TextView) bindings[4]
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

    /**
     * Accepts any id and value, keeps nothing, and reports true.
     */
    @Override
    public boolean setVariable(int variableId, @androidx.annotation.Nullable Object variable)  {
        boolean variableSet = true;
            return variableSet;
    }

    /**
     * The zero passed to super as the local field count means no observable fields are registered,
     * so there is nothing to react to and this reports no change.
     */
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
