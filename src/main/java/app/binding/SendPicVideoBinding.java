/*
 * Binds the send-picture-and-video screen. Seven view ids map to slots 1 to 7, and mapBindings
 * fills an eight-slot array. The private constructor casts and reorders these views for
 * SendPicVideoBaseBinding. No variables are bound, so the class keeps only the dirty flag, read
 * and written under its own lock.
 */
package app.binding;

import android.view.View;

import androidx.databinding.DataBindingComponent;

import wech.hjzs.plnq.R;

public class SendPicVideoBinding extends SendPicVideoBaseBinding {

  public static final android.util.SparseIntArray sViewsWithIds = new android.util.SparseIntArray();
  static {
    sViewsWithIds.put(R.id.tvSendPicVideoBack, 1);
    sViewsWithIds.put(R.id.tvSendPicVideoManage, 2);
    sViewsWithIds.put(R.id.rvSendPicVideoList, 3);
    sViewsWithIds.put(R.id.tvSendPicVideoNoData, 4);
    sViewsWithIds.put(R.id.llSendPicVideoBottom, 5);
    // rvSendSelList sits in slot 6 and rvSendPicVideoList in slot 3. Both are StkRecycleView, so a
    // swapped index would still compile.
    sViewsWithIds.put(R.id.rvSendSelList, 6);
    sViewsWithIds.put(R.id.tvSendPicVideoStart, 7);
  }

  public SendPicVideoBinding(DataBindingComponent bindingComponent, View root) {
    // Eight slots cover the root slot plus the seven mapped ids.
    this(bindingComponent, root, mapBindings(bindingComponent, root, 8, null, sViewsWithIds));
  }
  private SendPicVideoBinding(DataBindingComponent bindingComponent, View root, Object[] bindings) {
    super(bindingComponent, root, 0
        , (stark.common.basic.view.container.StkLinearLayout) bindings[5]
        , (stark.common.basic.view.container.StkRecycleView) bindings[3]
        , (stark.common.basic.view.container.StkRecycleView) bindings[6]
        , (android.widget.TextView) bindings[1]
        , (android.widget.TextView) bindings[2]
        , (android.widget.TextView) bindings[4]
        , (android.widget.TextView) bindings[7]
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

  /**
   * Only clears the flag under the lock. There are no expressions to evaluate, so no view changes
   * here.
   */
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
