/*
 * Binds the image-and-video list screen. The eight view ids in the static table become slots 1 to
 * 8 of a nine-slot array, and the private constructor casts and reorders them for
 * ImgAndVideoBaseBinding. With no variables or observed fields, the only state is mDirtyFlags,
 * guarded by this object's lock.
 */
package app.binding;

import android.view.View;

import androidx.databinding.DataBindingComponent;

import wech.hjzs.plnq.R;

public class ImgAndVideoBinding extends ImgAndVideoBaseBinding {

  public static final android.util.SparseIntArray sViewsWithIds = new android.util.SparseIntArray();
  static {
    sViewsWithIds.put(R.id.tvImgAndVideoBack, 1);
    sViewsWithIds.put(R.id.tvImgAndVideoCancel, 2);
    sViewsWithIds.put(R.id.tvImgAndVideoManage, 3);
    sViewsWithIds.put(R.id.rvImgAndVideoList, 4);
    sViewsWithIds.put(R.id.tvImgAndVideoNoData, 5);
    sViewsWithIds.put(R.id.llImgAndVideoBottom, 6);
    sViewsWithIds.put(R.id.tvImgAndVideoAdd, 7);
    sViewsWithIds.put(R.id.tvImgAndVideoDelete, 8);
  }

  public ImgAndVideoBinding(DataBindingComponent bindingComponent, View root) {
    this(bindingComponent, root, mapBindings(bindingComponent, root, 9, null, sViewsWithIds));
  }
  private ImgAndVideoBinding(DataBindingComponent bindingComponent, View root, Object[] bindings) {
    // Arguments are ordered by view kind, then by name. The bottom bar (slot 6) and the list (slot
    // 4) come first, followed by the texts add (7), back (1), cancel (2), delete (8), manage (3)
    // and no-data (5).
    super(bindingComponent, root, 0
        , (stark.common.basic.view.container.StkLinearLayout) bindings[6]
        , (stark.common.basic.view.container.StkRecycleView) bindings[4]
        , (android.widget.TextView) bindings[7]
        , (android.widget.TextView) bindings[1]
        , (android.widget.TextView) bindings[2]
        , (android.widget.TextView) bindings[8]
        , (android.widget.TextView) bindings[3]
        , (android.widget.TextView) bindings[5]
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

  /**
   * Returns true from construction until executeBindings has run, and again after each
   * invalidateAll.
   */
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
