/*
 * Binds a transfer-record list screen: an StkLinearLayout root, a bottom StkLinearLayout bar, a
 * StkRecycleView and seven TextViews (back, cancel, manage, get, send, no-data and delete), passed
 * to TranRecordBaseBinding. The views are found into a 10-slot array and cast. Then the binding is
 * flagged dirty and a rebind is requested, while executeBindings only clears the flag.
 */
package app.binding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.TextView;

import androidx.databinding.ViewDataBinding;

import stark.common.basic.view.container.StkLinearLayout;
import stark.common.basic.view.container.StkRecycleView;

import wech.hjzs.plnq.R;

public class TranRecordBinding extends TranRecordBaseBinding {

    /**
     * Ids take slots 1 to 9, and slot 0 stays with the root.
     */
    public static final SparseIntArray viewIds = new SparseIntArray();

    static {
        viewIds.put(R.id.tvTranRecordBack, 1);
        viewIds.put(R.id.tvTranRecordCancel, 2);
        viewIds.put(R.id.tvTranRecordManage, 3);
        viewIds.put(R.id.tvTranRecordGet, 4);
        viewIds.put(R.id.tvTranRecordSend, 5);
        viewIds.put(R.id.rvTranRecordList, 6);
        viewIds.put(R.id.tvTranRecordNoData, 7);
        viewIds.put(R.id.llTranRecordBottom, 8);
        viewIds.put(R.id.tvTranRecordDelete, 9);
    }

    public TranRecordBinding(androidx.databinding.DataBindingComponent bindingComponent, View root) {
        // 10 is the highest slot, 9, plus one. A new view needs both an entry and a larger length.
        this(bindingComponent, root, ViewDataBinding.mapBindings(bindingComponent, root, 10, null, viewIds));
    }
    private TranRecordBinding(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // The base constructor's order is the bottom bar (8), the list (6), then back (1), cancel
        // (2), delete (9), get (4), manage (3), no-data (7) and send (5). A wrong TextView slot
        // still compiles but wires the wrong view.
        super(bindingComponent, root, 0
            , (StkLinearLayout) bindings[8]
            , (StkRecycleView) bindings[6]
            , (TextView) bindings[1]
            , (TextView) bindings[2]
            , (TextView) bindings[9]
            , (TextView) bindings[4]
            , (TextView) bindings[3]
            , (TextView) bindings[7]
            , (TextView) bindings[5]
            );
        ((StkLinearLayout) bindings[0]).setTag(null);
        // Stores this binding on the root view.
        setRootTag(root);
        // Uses the same value as invalidateAll. hasPendingBindings stays true until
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
        // Only resets the flag; the list and labels are filled by the screen's own code.
        synchronized(this) {
            mDirtyFlags = 0;
        }
    }
    // dirty flag
    public long mDirtyFlags = 0xffffffffffffffffL;
}
