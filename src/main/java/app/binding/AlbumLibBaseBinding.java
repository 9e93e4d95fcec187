/*
 * Keeps final references to the four views of an album-library screen, set once by a subclass
 * through the constructor; the arguments are positional, and backView and noDataView share the
 * TextView type, so swapping them compiles but binds the wrong view.
 */
package app.binding;

public abstract class AlbumLibBaseBinding extends androidx.databinding.ViewDataBinding {

    @androidx.annotation.NonNull
    public final android.widget.ImageView addButton;
    @androidx.annotation.NonNull
    public final stark.common.basic.view.container.StkRecycleView fileList;

    @androidx.annotation.NonNull
    public final android.widget.TextView backView;
    @androidx.annotation.NonNull
    public final android.widget.TextView noDataView;

    public AlbumLibBaseBinding(Object _bindingComponent, android.view.View _root, int _localFieldCount
        , android.widget.ImageView addButton
        , stark.common.basic.view.container.StkRecycleView fileList
        , android.widget.TextView backView
            , android.widget.TextView noDataView
    ) {
        super(_bindingComponent, _root, _localFieldCount);
        this.addButton = addButton;
        this.fileList = fileList;

        this.backView = backView;
        this.noDataView = noDataView;
    }


}
