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
    public final ImageViewTouch ivPreviewImg;
    public final ImageView ivPreviewImgBack;
    public final TextView tvPreviewImgDelete;

    public ImageZoomBaseBinding(Object _bindingComponent, View _root, int _localFieldCount
        , ImageViewTouch ivPreviewImg
        , android.widget.ImageView ivPreviewImgBack
        , android.widget.TextView tvPreviewImgDelete
        ) {
        super(_bindingComponent, _root, _localFieldCount);
        this.ivPreviewImg = ivPreviewImg;
        this.ivPreviewImgBack = ivPreviewImgBack;
        this.tvPreviewImgDelete = tvPreviewImgDelete;
    }
}
