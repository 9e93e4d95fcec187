/*
 * Holds a QR screen's image view, back view and device-name view. The constructor fills these
 * three final fields after the ViewDataBinding super call, in the order it receives them.
 */
package app.binding;

import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.databinding.ViewDataBinding;

public abstract class QrBaseBinding extends ViewDataBinding {

    // views
    public final ImageView qrImage;
    public final TextView backView;
    public final TextView deviceNameView;

    public QrBaseBinding(Object _bindingComponent, View _root, int _localFieldCount
        , android.widget.ImageView qrImage
        , android.widget.TextView backView
        , android.widget.TextView deviceNameView
        ) {
        super(_bindingComponent, _root, _localFieldCount);
        this.qrImage = qrImage;
        this.backView = backView;
        this.deviceNameView = deviceNameView;
    }
}
