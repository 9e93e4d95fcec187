package app.binding;

import android.view.View;

import androidx.databinding.ViewDataBinding;

/**
 * Holds final references to a recycler list and three text views, which a subclass supplies at
 * construction.
 */
public abstract class RecycleListBaseBinding extends ViewDataBinding {

  // views
  public final android.widget.TextView backText;
  public final stark.common.basic.view.container.StkRecycleView recycleList;
  public final android.widget.TextView startText;
  public final android.widget.TextView noDataText;

  /**
   * The list is the first parameter here although it is the second field. Callers must therefore
   * follow parameter order, not field order, when passing views.
   */
  public RecycleListBaseBinding(Object _bindingComponent, View _root, int _localFieldCount
    , stark.common.basic.view.container.StkRecycleView recycleList
    , android.widget.TextView backText
    , android.widget.TextView noDataText
    , android.widget.TextView startText
    ) {
    super(_bindingComponent, _root, _localFieldCount);
    this.backText = backText;
    this.recycleList = recycleList;
    this.startText = startText;
    this.noDataText = noDataText;
  }

}
