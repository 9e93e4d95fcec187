/*
 * Finds the album-details views by id in an inflated layout, hands them to
 * AlbumDetailsBaseBinding, and runs the data-binding dirty-flag cycle for a binding with no
 * variables. viewIdMap tells mapBindings which array slot each id fills, and the private
 * constructor casts those slots into the base fields. The flag is set on construction and by
 * invalidateAll, cleared by executeBindings, and read by hasPendingBindings.
 */
package app.binding;

import wech.hjzs.plnq.R;

public class AlbumDetailsBindingImpl extends app.binding.AlbumDetailsBaseBinding {

    /**
     * Maps a view id to its slot in the bindings array; slot 0 is kept for the root, so the ids
     * use 1 through 10.
     */
    public static final android.util.SparseIntArray viewIdMap = new android.util.SparseIntArray();

    static {
        viewIdMap.put(R.id.llAlbumDetailsBack, 1);
        viewIdMap.put(R.id.tvAlbumDetailsName, 2);
        viewIdMap.put(R.id.ivAlbumDetailsRename, 3);
        viewIdMap.put(R.id.tvAlbumDetailsCancel, 4);
        viewIdMap.put(R.id.tvAlbumDetailsManage, 5);
        viewIdMap.put(R.id.rvAlbumDetailsList, 6);
        viewIdMap.put(R.id.ivAlbumDetailsImport, 7);
        viewIdMap.put(R.id.llAlbumDetailsBottom, 8);
        viewIdMap.put(R.id.tvAlbumDetailsMove, 9);
        viewIdMap.put(R.id.tvAlbumDetailsDelete, 10);
    }

    public AlbumDetailsBindingImpl(@androidx.annotation.Nullable androidx.databinding.DataBindingComponent bindingComponent, @androidx.annotation.NonNull android.view.View root) {
        // The array length 11 covers the root at index 0 plus the ten mapped ids; for example
        // R.id.ivAlbumDetailsImport lands in bindings[7], which the constructor passes first, as
        // importButton.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 11, null, viewIdMap));
    }
    private AlbumDetailsBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, android.view.View root, Object[] bindings) {
        super(bindingComponent, root, 0
            , (android.widget.ImageView) bindings[7]
            , (android.widget.ImageView) bindings[3]
            , (stark.common.basic.view.container.StkLinearLayout) bindings[1]
            , (stark.common.basic.view.container.StkLinearLayout) bindings[8]
            , (stark.common.basic.view.container.StkRecycleView) bindings[6]
            , (android.widget.TextView) bindings[4]
            , (android.widget.TextView) bindings[10]
            , (android.widget.TextView) bindings[5]
            , (android.widget.TextView) bindings[9]
            , (android.widget.TextView) bindings[2]
            );
        ((stark.common.basic.view.container.StkLinearLayout) bindings[0]).setTag(null);
        setRootTag(root);
        // Field initializers run only after super(...) returns, so the all-ones starting value of
        // mDirtyFlags is replaced here by 0x1 before requestRebind schedules the first pass.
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

    @Override
    public void executeBindings() {
        synchronized(this) {
            mDirtyFlags = 0;
        }
    }
    // dirty flag
    public  long mDirtyFlags = 0xffffffffffffffffL;
}
