/*
 * Binds the document list screen. mapBindings fills eight slots using the static id table, and the
 * private constructor passes seven of them to ActivityDocumentBinding as typed views. The layout
 * binds no variables, so the only state is the dirty flag, which invalidateAll sets to 1 and
 * executeBindings resets to 0.
 */
package app.binding;

import android.view.View;

import androidx.databinding.DataBindingComponent;

import wech.hjzs.plnq.R;

public class DocuBinding extends ActivityDocumentBinding {

  public static final android.util.SparseIntArray sViewsWithIds = new android.util.SparseIntArray();
  static {
    sViewsWithIds.put(R.id.tvDocuBack, 1);
    sViewsWithIds.put(R.id.tvDocuCancel, 2);
    sViewsWithIds.put(R.id.tvDocuManage, 3);
    sViewsWithIds.put(R.id.rvDocuList, 4);
    sViewsWithIds.put(R.id.tvDocuNoData, 5);
    sViewsWithIds.put(R.id.llDocuBottom, 6);
    sViewsWithIds.put(R.id.tvDocuDelete, 7);
  }

  public DocuBinding(DataBindingComponent bindingComponent, View root) {
    // Eight slots hold the root at 0 plus the seven ids mapped above. Adding an id to the table
    // means raising this count as well.
    this(bindingComponent, root, mapBindings(bindingComponent, root, 8, null, sViewsWithIds));
  }
  private DocuBinding(DataBindingComponent bindingComponent, View root, Object[] bindings) {
    // Slot order differs from argument order: the bottom bar in slot 6 is passed first, and the
    // no-data text in slot 5 is passed last.
    super(bindingComponent, root, 0
        , (stark.common.basic.view.container.StkLinearLayout) bindings[6]
        , (stark.common.basic.view.container.StkRecycleView) bindings[4]
        , (android.widget.TextView) bindings[1]
        , (android.widget.TextView) bindings[2]
        , (android.widget.TextView) bindings[7]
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
