/*
 * Binds a list screen with an StkLinearLayout root, a StkRecycleView and three TextViews (back,
 * start and no-data), passing them to RecycleListBaseBinding. Views are found into a 5-slot array
 * and cast. After that the binding is marked dirty and a rebind is requested. executeBindings only
 * clears the flag.
 */
package app.binding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.TextView;

import androidx.databinding.ViewDataBinding;

import stark.common.basic.view.container.StkLinearLayout;
import stark.common.basic.view.container.StkRecycleView;

import wech.hjzs.plnq.R;

public class ImportFileBinding extends RecycleListBaseBinding {

    /**
     * Slots start at 1 because slot 0 holds the root layout.
     */
    public static final SparseIntArray viewIds = new SparseIntArray();

    static {
        viewIds.put(R.id.tvImportFileBack, 1);
        viewIds.put(R.id.tvImportFileStart, 2);
        viewIds.put(R.id.rvImportFileList, 3);
        viewIds.put(R.id.tvImportFileNoData, 4);
    }

    public ImportFileBinding(androidx.databinding.DataBindingComponent bindingComponent, View root) {
        // 5 is the highest slot, 4, plus one.
        this(bindingComponent, root, ViewDataBinding.mapBindings(bindingComponent, root, 5, null, viewIds));
    }
    private ImportFileBinding(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // The order is the base constructor's, not the slots': the list (slot 3) comes first, then
        // back (1), no-data (4) and start (2). A view of another type throws ClassCastException.
        super(bindingComponent, root, 0
            , (StkRecycleView) bindings[3]
            , (TextView) bindings[1]
            , (TextView) bindings[4]
            , (TextView) bindings[2]
            );
        ((StkLinearLayout) bindings[0]).setTag(null);
        // Keeps this binding on the root so a later lookup from the view finds it.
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
        // Only resets the flag to 0; the list and texts are filled elsewhere.
        synchronized(this) {
            mDirtyFlags = 0;
        }
    }
    // dirty flag
    public long mDirtyFlags = 0xffffffffffffffffL;
}
