/*
 * Binds a QR screen: an StkNestedScrollView root, a back TextView, a device-name TextView and a QR
 * ImageView, all passed to QrBaseBinding. The views are found by id into a 4-slot array, cast and
 * passed up. Then the binding is marked dirty and a rebind is requested, but executeBindings only
 * clears the mark, so the QR image and name are set elsewhere.
 */
package app.binding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.databinding.ViewDataBinding;

import stark.common.basic.view.container.StkNestedScrollView;

import wech.hjzs.plnq.R;

public class QrBinding extends QrBaseBinding {

    /**
     * Slot 0 is the root, so these ids take slots 1 to 3.
     */
    public static final SparseIntArray viewIds = new SparseIntArray();

    static {
        viewIds.put(R.id.tvQrBack, 1);
        viewIds.put(R.id.tvQrDeviceName, 2);
        viewIds.put(R.id.ivQrImg, 3);
    }

    public QrBinding(androidx.databinding.DataBindingComponent bindingComponent, View root) {
        // 4 is the highest slot, 3, plus one.
        this(bindingComponent, root, ViewDataBinding.mapBindings(bindingComponent, root, 4, null, viewIds));
    }
    private QrBinding(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // The base order is the image (slot 3), then back (1), then device name (2). Swapping back
        // and name still compiles but mixes up the two fields.
        super(bindingComponent, root, 0
            , (ImageView) bindings[3]
            , (TextView) bindings[1]
            , (TextView) bindings[2]
            );
        ((StkNestedScrollView) bindings[0]).setTag(null);
        // Lets the root view hand back this binding later.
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
        synchronized(this) {
            mDirtyFlags = 0;
        }
    }
    // dirty flag
    public long mDirtyFlags = 0xffffffffffffffffL;
}
