package app.binding;

import android.view.View;

import androidx.databinding.ViewDataBinding;

/**
 * Holds final references to two recycler views and four text views, passed once by a subclass at
 * construction.
 */
public abstract class SendPicVideoBaseBinding extends ViewDataBinding {

  // views
  public final stark.common.basic.view.container.StkRecycleView rvSendPicVideoList;
  public final stark.common.basic.view.container.StkRecycleView rvSendSelList;
  public final android.widget.TextView tvSendPicVideoBack;
  public final android.widget.TextView tvSendPicVideoManage;
  public final android.widget.TextView tvSendPicVideoNoData;
  public final android.widget.TextView tvSendPicVideoStart;

  /**
   * The layout comes first, followed by the six views in alphabetical order of their fields.
   * SendPicVideoBinding passes slot 5 as the layout and slot 6 (rvSendSelList) as the third
   * argument.
   */
  public SendPicVideoBaseBinding(Object _bindingComponent, View _root, int _localFieldCount
    , stark.common.basic.view.container.StkLinearLayout layout
    , stark.common.basic.view.container.StkRecycleView rvSendPicVideoList
    , stark.common.basic.view.container.StkRecycleView rvSendSelList
    , android.widget.TextView tvSendPicVideoBack
    , android.widget.TextView tvSendPicVideoManage
    , android.widget.TextView tvSendPicVideoNoData
    , android.widget.TextView tvSendPicVideoStart
    ) {
    super(_bindingComponent, _root, _localFieldCount);
    // Each field is final, so the references set here stay fixed for the life of the binding.
    this.rvSendPicVideoList = rvSendPicVideoList;
    this.rvSendSelList = rvSendSelList;
    this.tvSendPicVideoBack = tvSendPicVideoBack;
    this.tvSendPicVideoManage = tvSendPicVideoManage;
    this.tvSendPicVideoNoData = tvSendPicVideoNoData;
    this.tvSendPicVideoStart = tvSendPicVideoStart;
  }

}
