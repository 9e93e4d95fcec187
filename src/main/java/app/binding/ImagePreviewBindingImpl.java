/*
 * Binds the image-preview layout to ImageZoomBaseBinding: mapBindings fills four slots using
 * viewIdMap, and the private constructor hands the ImageViewTouch, the back ImageView and the
 * delete TextView to the superclass in that order. The rest repeats the cycle of a binding with no
 * variables: mark dirty, request a rebind, clear on execute.
 */
package app.binding;

import wech.hjzs.plnq.R;

public class ImagePreviewBindingImpl extends app.binding.ImageZoomBaseBinding {

    public static final android.util.SparseIntArray viewIdMap = new android.util.SparseIntArray();

    static {
        viewIdMap.put(R.id.ivPreviewImgBack, 1);
        viewIdMap.put(R.id.tvPreviewImgDelete, 2);
        viewIdMap.put(R.id.imageViewTouch, 3);
    }

    public ImagePreviewBindingImpl(@androidx.annotation.Nullable androidx.databinding.DataBindingComponent bindingComponent, @androidx.annotation.NonNull android.view.View root) {
        // Four slots: the StkLinearLayout root at 0, then R.id.ivPreviewImgBack,
        // R.id.tvPreviewImgDelete and R.id.imageViewTouch at 1, 2 and 3.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 4, null, viewIdMap));
    }
    private ImagePreviewBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, android.view.View root, Object[] bindings) {
        super(bindingComponent, root, 0
            , (com.stark.imgedit.view.imagezoom.ImageViewTouch) bindings[3]
            , (android.widget.ImageView) bindings[1]
            , (android.widget.TextView) bindings[2]
            );
        ((stark.common.basic.view.container.StkLinearLayout) bindings[0]).setTag(null);
        // Tags the root with this binding so the data-binding library can return the same binding
        // later when given that view.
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
