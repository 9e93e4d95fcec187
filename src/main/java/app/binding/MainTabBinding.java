/*
 * Binds the main screen: a fragment host plus four tabs, each a layout holding an icon and a
 * label. mapBindings fills fourteen slots using the static table, and the private constructor
 * passes thirteen views to MainBaseBinding. No data is bound, so invalidateAll, hasPendingBindings
 * and executeBindings only set, test and clear one dirty bit.
 */
package app.binding;

import android.view.View;

import androidx.databinding.DataBindingComponent;

import wech.hjzs.plnq.R;

public class MainTabBinding extends MainBaseBinding {

  public static final android.util.SparseIntArray sViewsWithIds = new android.util.SparseIntArray();
  static {
    // Slot 1 is the fragment frame. Each tab then takes three consecutive slots in the order
    // container, icon, label: Tran 2–4, File 5–7, Zip 8–10 and My 11–13.
    sViewsWithIds.put(R.id.fragContent, 1);
    sViewsWithIds.put(R.id.llTran, 2);
    sViewsWithIds.put(R.id.ivTran, 3);
    sViewsWithIds.put(R.id.tvTran, 4);
    sViewsWithIds.put(R.id.llFile, 5);
    sViewsWithIds.put(R.id.ivFile, 6);
    sViewsWithIds.put(R.id.tvFile, 7);
    sViewsWithIds.put(R.id.llZip, 8);
    sViewsWithIds.put(R.id.ivZip, 9);
    sViewsWithIds.put(R.id.tvZip, 10);
    sViewsWithIds.put(R.id.llMy, 11);
    sViewsWithIds.put(R.id.ivMy, 12);
    sViewsWithIds.put(R.id.tvMy, 13);
  }

  public MainTabBinding(DataBindingComponent bindingComponent, View root) {
    this(bindingComponent, root, mapBindings(bindingComponent, root, 14, null, sViewsWithIds));
  }
  private MainTabBinding(DataBindingComponent bindingComponent, View root, Object[] bindings) {
    // Views are grouped by kind, and within each kind ordered File, My, Tran, Zip. So slot 6
    // (ivFile) is passed before slot 3 (ivTran), even though Tran holds the lower slots.
    super(bindingComponent, root, 0
        , (stark.common.basic.view.container.StkFrameLayout) bindings[1]
        , (android.widget.ImageView) bindings[6]
        , (android.widget.ImageView) bindings[12]
        , (android.widget.ImageView) bindings[3]
        , (android.widget.ImageView) bindings[9]
        , (stark.common.basic.view.container.StkLinearLayout) bindings[5]
        , (stark.common.basic.view.container.StkLinearLayout) bindings[11]
        , (stark.common.basic.view.container.StkLinearLayout) bindings[2]
        , (stark.common.basic.view.container.StkLinearLayout) bindings[8]
        , (android.widget.TextView) bindings[7]
        , (android.widget.TextView) bindings[13]
        , (android.widget.TextView) bindings[4]
        , (android.widget.TextView) bindings[10]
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
