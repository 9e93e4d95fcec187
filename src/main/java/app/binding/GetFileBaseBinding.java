/*
 * Holds final references to six views: a GIF view, an image view, a seek bar and three text views.
 * A subclass finds these views and passes them in once at construction.
 */
package app.binding;

import android.view.View;

import androidx.databinding.ViewDataBinding;

public abstract class GetFileBaseBinding extends ViewDataBinding {

  // views
  public final pl.droidsonroids.gif.GifImageView gifView;
  public final android.widget.ImageView ivGetFileComp;
  public final android.widget.SeekBar sbGetFile;
  public final android.widget.TextView tvGetFileBack;
  public final android.widget.TextView tvGetFileSbNum;
  public final android.widget.TextView tvSendFileState;

  /**
   * Parameters follow the field names alphabetically. GetFileBinding therefore passes slot 2 (the
   * GIF view) first and slot 5 (tvSendFileState) last.
   */
  public GetFileBaseBinding(Object _bindingComponent, View _root, int _localFieldCount
    , pl.droidsonroids.gif.GifImageView gifView
    , android.widget.ImageView ivGetFileComp
    , android.widget.SeekBar sbGetFile
    , android.widget.TextView tvGetFileBack
    , android.widget.TextView tvGetFileSbNum
    , android.widget.TextView tvSendFileState
    ) {
    super(_bindingComponent, _root, _localFieldCount);
    this.gifView = gifView;
    this.ivGetFileComp = ivGetFileComp;
    this.sbGetFile = sbGetFile;
    this.tvGetFileBack = tvGetFileBack;
    this.tvGetFileSbNum = tvGetFileSbNum;
    this.tvSendFileState = tvSendFileState;
  }

}
