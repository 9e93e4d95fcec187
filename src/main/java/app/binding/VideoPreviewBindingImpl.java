/*
 * Binds the video-preview layout to VideoPreviewBaseBinding by collecting four views through
 * viewIdMap and mapBindings and casting them into the base fields, then runs a dirty-flag cycle
 * for a binding with no variables.
 */
package app.binding;

import wech.hjzs.plnq.R;

public class VideoPreviewBindingImpl extends app.binding.VideoPreviewBaseBinding {

    public static final android.util.SparseIntArray viewIdMap = new android.util.SparseIntArray();

    static {
        viewIdMap.put(R.id.ivPreviewVideoBack, 1);
        viewIdMap.put(R.id.tvPreviewVideoDelete, 2);
        viewIdMap.put(R.id.videoView, 3);
        viewIdMap.put(R.id.ivPreviewVideoPlay, 4);
    }

    public VideoPreviewBindingImpl(@androidx.annotation.Nullable androidx.databinding.DataBindingComponent bindingComponent, @androidx.annotation.NonNull android.view.View root) {
        // Five slots: the root at 0 and the four ids; R.id.ivPreviewVideoPlay is slot 4, passed
        // second as playButton.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 5, null, viewIdMap));
    }
    private VideoPreviewBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, android.view.View root, Object[] bindings) {
        // Slot order and argument order differ; slot 3 holds the VideoView yet goes last, so a new
        // view needs an entry both in viewIdMap and at the right place in this list.
        super(bindingComponent, root, 0
            , (android.widget.ImageView) bindings[1]
            , (android.widget.ImageView) bindings[4]
            , (android.widget.TextView) bindings[2]
            , (android.widget.VideoView) bindings[3]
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

    @Override
    public boolean setVariable(int variableId, @androidx.annotation.Nullable Object variable)  {
        boolean variableSet = true;
            return variableSet;
    }

    /**
     * Returns false because zero local fields were passed to super, so no observable changes are
     * routed here.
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
