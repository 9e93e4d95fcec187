package app.binding;

import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.databinding.ViewDataBinding;

/**
 * Holds three views, which subclasses must pass in parameter order: image, back text, device name
 * text.
 */
public abstract class QrBaseBinding extends ViewDataBinding {

    // views
    public final ImageView qrImage;
    public final TextView backView;
    public final TextView deviceNameView;

    public QrBaseBinding(Object _bindingComponent, View _root, int _localFieldCount
        , android.widget.ImageView book0
        , android.widget.TextView book1
        , android.widget.TextView book2
        ) {
        super(_bindingComponent, _root, _localFieldCount);
        this.qrImage = book0;
        this.backView = book1;
        this.deviceNameView = book2;
    }
}
