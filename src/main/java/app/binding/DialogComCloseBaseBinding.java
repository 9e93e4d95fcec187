package app.binding;

import android.view.View;
import android.widget.ImageView;

import androidx.databinding.ViewDataBinding;

/**
 * Holds the close icon of the dialog shown once an album is added.
 */
public abstract class DialogComCloseBaseBinding extends ViewDataBinding {

    // views
    public final ImageView ivDialogComClose;

    public DialogComCloseBaseBinding(Object _bindingComponent, View _root, int _localFieldCount
        , ImageView ivDialogComClose
        ) {
        super(_bindingComponent, _root, _localFieldCount);
        this.ivDialogComClose = ivDialogComClose;
    }
}
