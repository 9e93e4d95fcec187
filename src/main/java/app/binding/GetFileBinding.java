/*
 * Binds the get-file layout, whose root is a StkNestedScrollView. The static table assigns six
 * view ids to slots 1 to 6, and mapBindings fills a seven-slot array from the root. The private
 * constructor then casts each slot to its view type for GetFileBaseBinding. No data is bound, so
 * the class only tracks whether a rebind is pending.
 */
package app.binding;

import android.view.View;

import androidx.databinding.DataBindingComponent;

import wech.hjzs.plnq.R;

public class GetFileBinding extends GetFileBaseBinding {

  public static final android.util.SparseIntArray sViewsWithIds = new android.util.SparseIntArray();
  static {
    sViewsWithIds.put(R.id.tvGetFileBack, 1);
    sViewsWithIds.put(R.id.gifView, 2);
    sViewsWithIds.put(R.id.tvGetFileSbNum, 3);
    sViewsWithIds.put(R.id.sbGetFile, 4);
    sViewsWithIds.put(R.id.tvSendFileState, 5);
    sViewsWithIds.put(R.id.ivGetFileComp, 6);
  }

  public GetFileBinding(DataBindingComponent bindingComponent, View root) {
    this(bindingComponent, root, mapBindings(bindingComponent, root, 7, null, sViewsWithIds));
  }
  private GetFileBinding(DataBindingComponent bindingComponent, View root, Object[] bindings) {
    super(bindingComponent, root, 0
        , (pl.droidsonroids.gif.GifImageView) bindings[2]
        , (android.widget.ImageView) bindings[6]
        , (android.widget.SeekBar) bindings[4]
        , (android.widget.TextView) bindings[1]
        , (android.widget.TextView) bindings[3]
        , (android.widget.TextView) bindings[5]
        );
    ((stark.common.basic.view.container.StkNestedScrollView) bindings[0]).setTag(null);
    // Links the root view back to this binding so the binding can later be looked up from the
    // view. This is done after the view's previous tag was cleared just before.
    setRootTag(root);
    // Starts the binding with the dirty flag at 1 and a rebind requested. This overwrites the
    // all-ones value from the field initializer.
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
