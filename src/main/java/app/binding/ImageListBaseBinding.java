package app.binding;

/**
 * Four views, each set once in the constructor. completeImage and keepImage share a type, so
 * swapping them at the call site compiles but binds the wrong view.
 */
public abstract class ImageListBaseBinding extends androidx.databinding.ViewDataBinding {

    @androidx.annotation.NonNull
    public final android.widget.ImageView completeImage;
    @androidx.annotation.NonNull
    public final android.widget.ImageView keepImage;
    @androidx.annotation.NonNull
    public final stark.common.basic.view.container.StkRecycleView itemList;

    @androidx.annotation.NonNull
    public final android.widget.TextView backText;

    public ImageListBaseBinding(Object _bindingComponent, android.view.View _root, int _localFieldCount
        , android.widget.ImageView completeImage
        , android.widget.ImageView keepImage
        , stark.common.basic.view.container.StkRecycleView itemList
            , android.widget.TextView backText
    ) {
        super(_bindingComponent, _root, _localFieldCount);
        this.completeImage = completeImage;
        this.keepImage = keepImage;
        this.itemList = itemList;

        this.backText = backText;
    }


}
