/*
 * Binds the send-contacts screen. A static table maps seven ids to slots, and mapBindings fills an
 * eight-slot array. The private constructor passes those views, including two recycler views, in
 * RecordListBaseBinding's parameter order. Nothing is bound to data, so the class only tracks a
 * dirty flag under its own lock.
 */
package app.binding;

import android.view.View;

import androidx.databinding.DataBindingComponent;

import wech.hjzs.plnq.R;

public class SendContactsBinding extends RecordListBaseBinding {

  public static final android.util.SparseIntArray sViewsWithIds = new android.util.SparseIntArray();
  static {
    sViewsWithIds.put(R.id.tvSendContactsBack, 1);
    sViewsWithIds.put(R.id.tvSendContactsManage, 2);
    sViewsWithIds.put(R.id.rvSendContactsList, 3);
    sViewsWithIds.put(R.id.rvLetterList, 4);
    sViewsWithIds.put(R.id.tvSendContactsNoData, 5);
    // This screen's bottom bar uses the id llSendPicVideoBottom, which also appears in
    // SendPicVideoBinding's table. Each binding has its own table and array, so the two slot
    // numbers do not interfere.
    sViewsWithIds.put(R.id.llSendPicVideoBottom, 6);
    sViewsWithIds.put(R.id.tvSendContactsStart, 7);
  }

  public SendContactsBinding(DataBindingComponent bindingComponent, View root) {
    this(bindingComponent, root, mapBindings(bindingComponent, root, 8, null, sViewsWithIds));
  }
  private SendContactsBinding(DataBindingComponent bindingComponent, View root, Object[] bindings) {
    // The letter list in slot 4 is passed before the contacts list in slot 3. Both are
    // StkRecycleView, so swapping these two casts would still compile but would give each field
    // the other list.
    super(bindingComponent, root, 0
        , (stark.common.basic.view.container.StkLinearLayout) bindings[6]
        , (stark.common.basic.view.container.StkRecycleView) bindings[4]
        , (stark.common.basic.view.container.StkRecycleView) bindings[3]
        , (android.widget.TextView) bindings[1]
        , (android.widget.TextView) bindings[2]
        , (android.widget.TextView) bindings[5]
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
