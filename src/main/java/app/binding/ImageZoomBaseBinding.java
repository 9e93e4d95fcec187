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
        , ImageViewTouch book0
        , android.widget.ImageView book1
        , android.widget.TextView book2
        ) {
        super(_bindingComponent, _root, _localFieldCount);
        this.zoomImage = book0;
        this.image = book1;
        this.text = book2;
    }
}
