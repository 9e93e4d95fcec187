/*
 * Binds the scan layout, rooted in an StkRelativeLayout, to ScanQrBaseBinding: viewIdMap places
 * five ids in slots 1 to 5, mapBindings collects them from the inflated tree, and the private
 * constructor casts each slot to its field's type. No variables exist, so the rebind cycle only
 * raises and clears a dirty flag.
 */
package app.binding;

import wech.hjzs.plnq.R;

public class ScanQrBindingImpl extends app.binding.ScanQrBaseBinding {

    public static final android.util.SparseIntArray viewIdMap = new android.util.SparseIntArray();

    static {
        viewIdMap.put(R.id.surfaceView, 1);
        viewIdMap.put(R.id.viewfinderView, 2);
        viewIdMap.put(R.id.ivScanQrBack, 3);
        viewIdMap.put(R.id.ivTorch, 4);
        viewIdMap.put(R.id.tvTitle, 5);
    }

    public ScanQrBindingImpl(@androidx.annotation.Nullable androidx.databinding.DataBindingComponent bindingComponent, @androidx.annotation.NonNull android.view.View root) {
        // Six slots cover the root plus five ids; R.id.ivTorch maps to 4, which the constructor
        // passes second, as torchButton.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 6, null, viewIdMap));
    }
    private ScanQrBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, android.view.View root, Object[] bindings) {
        // Each cast throws ClassCastException if the view found at that id has another type, for
        // example a plain View where a ViewfinderView is expected.
        super(bindingComponent, root, 0
            , (android.widget.ImageView) bindings[3]
            , (android.widget.ImageView) bindings[4]
            , (android.view.SurfaceView) bindings[1]
            , (android.widget.TextView) bindings[5]
            , (com.king.zxing.ViewfinderView) bindings[2]
            );
        ((stark.common.basic.view.container.StkRelativeLayout) bindings[0]).setTag(null);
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

    @Override
    public void executeBindings() {
        synchronized(this) {
            mDirtyFlags = 0;
        }
    }
    // dirty flag
    public  long mDirtyFlags = 0xffffffffffffffffL;
}
