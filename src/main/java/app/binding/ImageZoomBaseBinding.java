package app.binding;

import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.databinding.ViewDataBinding;

import com.stark.imgedit.view.imagezoom.ImageViewTouch;

/**
 * Holds a zoomable image, a plain image and a text view, which subclasses pass to the constructor
 * in that order.
 */
public abstract class ImageZoomBaseBinding extends ViewDataBinding {

    // views
    public final ImageViewTouch zoomImage;
    public final ImageView image;
    public final TextView text;

    public ImageZoomBaseBinding(Object _bindingComponent, View _root, int _localFieldCount
        , ImageViewTouch zoomImage
        , android.widget.ImageView image
        , android.widget.TextView text
        ) {
        super(_bindingComponent, _root, _localFieldCount);
        this.zoomImage = zoomImage;
        this.image = image;
        this.text = text;
    }
}
