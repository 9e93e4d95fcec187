/*
 * Binds the storage layout. Four text-view ids map to slots 1 to 4, and mapBindings fills five
 * slots. The private constructor passes the views to StorageBaseBinding in its parameter order.
 * The layout binds no data, so only the dirty flag changes.
 */
package app.binding;

import android.view.View;

import androidx.databinding.DataBindingComponent;

import wech.hjzs.plnq.R;

public class StorageBinding extends StorageBaseBinding {

  public static final android.util.SparseIntArray sViewsWithIds = new android.util.SparseIntArray();
  static {
    sViewsWithIds.put(R.id.tvStorageBack, 1);
    sViewsWithIds.put(R.id.tvStoragePicture, 2);
    sViewsWithIds.put(R.id.tvStorageVideo, 3);
    // tvStorageContacts takes the last slot, 4, yet it is passed to the superclass before the
    // picture and video texts in slots 2 and 3.
    sViewsWithIds.put(R.id.tvStorageContacts, 4);
  }

  public StorageBinding(DataBindingComponent bindingComponent, View root) {
    this(bindingComponent, root, mapBindings(bindingComponent, root, 5, null, sViewsWithIds));
  }
  private StorageBinding(DataBindingComponent bindingComponent, View root, Object[] bindings) {
    super(bindingComponent, root, 0
        , (android.widget.TextView) bindings[1]
        , (android.widget.TextView) bindings[4]
        , (android.widget.TextView) bindings[2]
        , (android.widget.TextView) bindings[3]
        );
    ((stark.common.basic.view.container.StkLinearLayout) bindings[0]).setTag(null);
    setRootTag(root);
    invalidateAll();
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
  public boolean setVariable(int variableId, Object variable) {
    boolean variableSet = true;
      return variableSet;
  }

  @Override
  public void executeBindings() {
    synchronized(this) {
      mDirtyFlags = 0;
    }
  }

  /**
   * No observable fields are registered, since the local field count passed to the superclass is
   * 0. Every change report therefore returns false and triggers no rebind.
   */
  @Override
  public boolean onFieldChange(int localFieldId, Object object, int fieldId) {
    return false;
  }
  // dirty flag
  public  long mDirtyFlags = 0xffffffffffffffffL;
}
