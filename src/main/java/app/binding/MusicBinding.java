/*
 * Binds a music list screen with the same shape as the other list screens: an StkLinearLayout
 * root, a bottom StkLinearLayout bar, a StkRecycleView and five TextViews, all passed to
 * MusicBaseBinding. Views are found by id into an 8-slot array and cast, and then the binding is
 * flagged dirty and a rebind is requested. executeBindings only clears the flag.
 */
package app.binding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.TextView;

import androidx.databinding.ViewDataBinding;

import stark.common.basic.view.container.StkLinearLayout;
import stark.common.basic.view.container.StkRecycleView;

import wech.hjzs.plnq.R;

public class MusicBinding extends MusicBaseBinding {

    /**
     * The root takes slot 0, so tvMusicBack starts at slot 1 and tvMusicDelete ends at slot 7.
     */
    public static final SparseIntArray viewIds = new SparseIntArray();

    static {
        viewIds.put(R.id.tvMusicBack, 1);
        viewIds.put(R.id.tvMusicCancel, 2);
        viewIds.put(R.id.tvMusicManage, 3);
        viewIds.put(R.id.rvMusicList, 4);
        viewIds.put(R.id.tvMusicNoData, 5);
        viewIds.put(R.id.llMusicBottom, 6);
        viewIds.put(R.id.tvMusicDelete, 7);
    }

    public MusicBinding(androidx.databinding.DataBindingComponent bindingComponent, View root) {
        // The length is the highest slot plus one: 7 + 1 = 8.
        this(bindingComponent, root, ViewDataBinding.mapBindings(bindingComponent, root, 8, null, viewIds));
    }
    private MusicBinding(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // Arguments go in the base constructor's order: bottom bar (6), list (4), back (1), cancel
        // (2), delete (7), manage (3) and no-data (5). An id missing from the layout passes null
        // for that field.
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
        // Links the root view to this binding.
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
        // Does nothing but reset the flag, so the list and labels are filled by the screen's own
        // code.
        synchronized(this) {
            mDirtyFlags = 0;
        }
    }
    // dirty flag
    public long mDirtyFlags = 0xffffffffffffffffL;
}
