package app.binding;

import android.view.View;

import androidx.databinding.ViewDataBinding;

/**
 * Holds final references to four text views, set once by a subclass at construction.
 */
public abstract class StorageBaseBinding extends ViewDataBinding {

  // views
  public final android.widget.TextView backText;
  public final android.widget.TextView contactsText;
  public final android.widget.TextView pictureText;
  public final android.widget.TextView videoText;

  /**
   * Parameters follow field-name order, so StorageBinding passes slot 4, the contacts text, as the
   * second argument.
   */
  public StorageBaseBinding(Object _bindingComponent, View _root, int _localFieldCount
    , android.widget.TextView backText
    , android.widget.TextView contactsText
    , android.widget.TextView pictureText
    , android.widget.TextView videoText
    ) {
    super(_bindingComponent, _root, _localFieldCount);
    this.backText = backText;
    this.contactsText = contactsText;
    this.pictureText = pictureText;
    this.videoText = videoText;
  }

}
