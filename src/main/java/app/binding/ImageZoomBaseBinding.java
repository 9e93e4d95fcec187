package app.binding;

import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.databinding.ViewDataBinding;

import com.stark.imgedit.view.imagezoom.ImageViewTouch;

/**
 * Holds a zoomable image, the back button and the delete text, which subclasses pass to the constructor
 * in that order.
 */
public abstract class ImageZoomBaseBinding extends ViewDataBinding {

    // views
    public final ImageViewTouch zoomImage;
    public final ImageView backButton;
    public final TextView deleteView;

    public ImageZoomBaseBinding(Object _bindingComponent, View _root, int _localFieldCount
        , ImageViewTouch zoomImage
        , android.widget.ImageView backButton
        , android.widget.TextView deleteView
        ) {
        super(_bindingComponent, _root, _localFieldCount);
        this.zoomImage = zoomImage;
        this.backButton = backButton;
        this.deleteView = deleteView;
    }
}
