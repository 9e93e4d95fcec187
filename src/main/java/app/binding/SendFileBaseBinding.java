package app.binding;

import android.view.View;

import androidx.databinding.ViewDataBinding;

/**
 * Holds final references to a GIF view, an image view, a seek bar and three text views, each given
 * once by a subclass at construction.
 */
public abstract class SendFileBaseBinding extends ViewDataBinding {

  // views
  public final pl.droidsonroids.gif.GifImageView gifView;
  public final android.widget.ImageView ivSendFileComp;
  public final android.widget.SeekBar sbSendFile;
  public final android.widget.TextView tvSendFIleSbNum;
  public final android.widget.TextView tvSendFileBack;
  public final android.widget.TextView tvSendFileState;

  /**
   * Parameters run in alphabetical order of the field names. To match, SendFileBinding passes slot
   * 3 (tvSendFIleSbNum) before slot 1 (tvSendFileBack).
   */
  public SendFileBaseBinding(Object _bindingComponent, View _root, int _localFieldCount
    , pl.droidsonroids.gif.GifImageView gifView
    , android.widget.ImageView ivSendFileComp
    , android.widget.SeekBar sbSendFile
    , android.widget.TextView tvSendFIleSbNum
    , android.widget.TextView tvSendFileBack
    , android.widget.TextView tvSendFileState
    ) {
    super(_bindingComponent, _root, _localFieldCount);
    this.gifView = gifView;
    this.ivSendFileComp = ivSendFileComp;
    this.sbSendFile = sbSendFile;
    this.tvSendFIleSbNum = tvSendFIleSbNum;
    this.tvSendFileBack = tvSendFileBack;
    this.tvSendFileState = tvSendFileState;
  }

}
