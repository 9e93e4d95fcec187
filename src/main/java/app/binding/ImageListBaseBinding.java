package app.binding;

/**
 * Four views, each set once in the constructor. firstImage and secondImage share a type, so
 * swapping them at the call site compiles but binds the wrong view.
 */
public abstract class ImageListBaseBinding extends androidx.databinding.ViewDataBinding {

    @androidx.annotation.NonNull
    public final android.widget.ImageView firstImage;
    @androidx.annotation.NonNull
    public final android.widget.ImageView secondImage;
    @androidx.annotation.NonNull
    public final stark.common.basic.view.container.StkRecycleView itemList;

    @androidx.annotation.NonNull
    public final android.widget.TextView emptyView;

    public ImageListBaseBinding(Object _bindingComponent, android.view.View _root, int _localFieldCount
        , android.widget.ImageView firstImage
        , android.widget.ImageView secondImage
        , stark.common.basic.view.container.StkRecycleView itemList
            , android.widget.TextView emptyView
    ) {
        super(_bindingComponent, _root, _localFieldCount);
        this.firstImage = firstImage;
        this.secondImage = secondImage;
        this.itemList = itemList;

        this.emptyView = emptyView;
    }


}
