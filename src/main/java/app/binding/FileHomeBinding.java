/*
 * Binds the file home screen: an StkNestedScrollView root that holds a progress ring, four
 * ImageViews and thirteen TextViews, all handed to FileHomeBaseBinding as its fields. The public
 * constructor finds views by id into a 19-slot array. The private one casts each slot, passes it
 * up in the base constructor's order, and then marks the binding dirty and requests a rebind.
 * executeBindings only resets the dirty flag, because nothing here writes to the views.
 */
package app.binding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.databinding.ViewDataBinding;

import stark.common.basic.view.CircularProgressView;
import stark.common.basic.view.container.StkNestedScrollView;

import wech.hjzs.plnq.R;

public class FileHomeBinding extends FileHomeBaseBinding {

    /**
     * Each id gets its own slot from 1 to 18. Slot 0 is the root, which is found without an id
     * entry.
     */
    public static final SparseIntArray viewIds = new SparseIntArray();

    static {
        viewIds.put(R.id.ivMyLine, 1);
        viewIds.put(R.id.tvFileDateWeekYear, 2);
        viewIds.put(R.id.ivFileIcon, 3);
        viewIds.put(R.id.tvFileName, 4);
        viewIds.put(R.id.tvFileMode, 5);
        viewIds.put(R.id.cpv, 6);
        viewIds.put(R.id.tvFileMemoryNum, 7);
        viewIds.put(R.id.tvFileMemoryText, 8);
        viewIds.put(R.id.tvFilePicture, 9);
        viewIds.put(R.id.tvFilePictureNum, 10);
        viewIds.put(R.id.tvFileVideo, 11);
        viewIds.put(R.id.tvFileVideoNum, 12);
        viewIds.put(R.id.tvFileMusic, 13);
        viewIds.put(R.id.tvFileMusicNum, 14);
        viewIds.put(R.id.tvFileFile, 15);
        viewIds.put(R.id.tvFileFileNum, 16);
        viewIds.put(R.id.ivFilePhoneAlbum, 17);
        viewIds.put(R.id.ivFilePrivacyAlbum, 18);
    }

    public FileHomeBinding(androidx.databinding.DataBindingComponent bindingComponent, View root) {
        // 19 is the highest slot, 18, plus one. A new view needs both a viewIds entry and a larger
        // length, or the array has no slot for it.
        this(bindingComponent, root, ViewDataBinding.mapBindings(bindingComponent, root, 19, null, viewIds));
    }
    private FileHomeBinding(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // Arguments follow the base constructor's parameter order, not slot order: slot 6 (cpv)
        // comes first, then slots 3, 17, 18 and 1. A view of another type under one of these ids
        // throws ClassCastException here, and an id missing from the layout leaves its slot, and
        // so its field, null.
        super(bindingComponent, root, 0
            , (CircularProgressView) bindings[6]
            , (ImageView) bindings[3]
            , (ImageView) bindings[17]
            , (ImageView) bindings[18]
            , (ImageView) bindings[1]
            , (TextView) bindings[2]
            , (TextView) bindings[15]
            , (TextView) bindings[16]
            , (TextView) bindings[7]
            , (TextView) bindings[8]
            , (TextView) bindings[5]
            , (TextView) bindings[13]
            , (TextView) bindings[14]
            , (TextView) bindings[4]
            , (TextView) bindings[9]
            , (TextView) bindings[10]
            , (TextView) bindings[11]
            , (TextView) bindings[12]
            );
        ((StkNestedScrollView) bindings[0]).setTag(null);
        // Stores this binding on the root view so it can be found from that view later.
        setRootTag(root);
        // Sets the same value that invalidateAll sets. While the flag is non-zero,
        // hasPendingBindings returns true, and that lasts until executeBindings sets it to 0.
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
