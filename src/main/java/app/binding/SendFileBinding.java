/*
 * Binds the send-file layout, whose root is a StkNestedScrollView. Six view ids fill slots 1 to 6
 * of a seven-slot array from mapBindings, and the private constructor casts each slot to its type
 * for SendFileBaseBinding. No data is bound, so the methods only manage a dirty flag that
 * schedules and records rebinds.
 */
package app.binding;

import android.view.View;

import androidx.databinding.DataBindingComponent;

import wech.hjzs.plnq.R;

public class SendFileBinding extends SendFileBaseBinding {

  public static final android.util.SparseIntArray sViewsWithIds = new android.util.SparseIntArray();
  static {
    sViewsWithIds.put(R.id.tvSendFileBack, 1);
    sViewsWithIds.put(R.id.gifView, 2);
    sViewsWithIds.put(R.id.tvSendFIleSbNum, 3);
    sViewsWithIds.put(R.id.sbSendFile, 4);
    sViewsWithIds.put(R.id.tvSendFileState, 5);
    sViewsWithIds.put(R.id.ivSendFileComp, 6);
  }

  public SendFileBinding(DataBindingComponent bindingComponent, View root) {
    this(bindingComponent, root, mapBindings(bindingComponent, root, 7, null, sViewsWithIds));
  }
  private SendFileBinding(DataBindingComponent bindingComponent, View root, Object[] bindings) {
    // Slot 3, the seek-bar number text, is passed before slot 1, the back text, because the
    // superclass orders its text views by name.
    super(bindingComponent, root, 0
        , (pl.droidsonroids.gif.GifImageView) bindings[2]
        , (android.widget.ImageView) bindings[6]
        , (android.widget.SeekBar) bindings[4]
        , (android.widget.TextView) bindings[3]
        , (android.widget.TextView) bindings[1]
        , (android.widget.TextView) bindings[5]
        );
    ((stark.common.basic.view.container.StkNestedScrollView) bindings[0]).setTag(null);
    setRootTag(root);
    invalidateAll();
  }

  @Override
  public void invalidateAll() {
    synchronized(this) {
          mDirtyFlags = 0x1L;
    }
    // Asks the binding framework to run executeBindings later rather than at once. Here, that run
    // only resets the flag.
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
