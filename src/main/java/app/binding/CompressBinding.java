/*
 * Binds the compress screen's layout. A static id table lets mapBindings collect the back text,
 * the list and two image views into array slots, and the private constructor hands them to
 * ImageListBaseBinding. No variables or observable fields are bound, so the only state is the
 * dirty flag: invalidateAll sets it and executeBindings clears it.
 */
package app.binding;

import android.view.View;

import androidx.databinding.DataBindingComponent;

import wech.hjzs.plnq.R;

public class CompressBinding extends ImageListBaseBinding {

  /**
   * Maps each view id to its slot in the bindings array. Slot 0 is the root, so four ids need an
   * array of five.
   */
  public static final android.util.SparseIntArray sViewsWithIds = new android.util.SparseIntArray();
  static {
    sViewsWithIds.put(R.id.tvCompressBack, 1);
    sViewsWithIds.put(R.id.rvCompressList, 2);
    sViewsWithIds.put(R.id.ivCompressKeep, 3);
    sViewsWithIds.put(R.id.ivCompressComp, 4);
  }

  public CompressBinding(DataBindingComponent bindingComponent, View root) {
    this(bindingComponent, root, mapBindings(bindingComponent, root, 5, null, sViewsWithIds));
  }
  private CompressBinding(DataBindingComponent bindingComponent, View root, Object[] bindings) {
    // Arguments go in the superclass's parameter order, not slot order: slot 4 (ivCompressComp)
    // comes first and slot 1 (the back text) comes last.
    super(bindingComponent, root, 0
        , (android.widget.ImageView) bindings[4]
        , (android.widget.ImageView) bindings[3]
        , (stark.common.basic.view.container.StkRecycleView) bindings[2]
        , (android.widget.TextView) bindings[1]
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

  @Override
  public boolean onFieldChange(int localFieldId, Object object, int fieldId) {
    return false;
  }
  // dirty flag
  public  long mDirtyFlags = 0xffffffffffffffffL;
}
