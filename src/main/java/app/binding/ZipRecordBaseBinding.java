/*
 * Keeps final references to five views of the ZipRecord layout, two ImageViews, two
 * StkRelativeLayouts and a date TextView, each set once by the constructor.
 */
package app.binding;

public abstract class ZipRecordBaseBinding extends androidx.databinding.ViewDataBinding {

    @androidx.annotation.NonNull
    public final android.widget.ImageView lineView;
    @androidx.annotation.NonNull
    public final android.widget.ImageView recordIcon;
    @androidx.annotation.NonNull
    public final stark.common.basic.view.container.StkRelativeLayout compressLayout;
    @androidx.annotation.NonNull
    public final stark.common.basic.view.container.StkRelativeLayout disCompressLayout;

    @androidx.annotation.NonNull
    public final android.widget.TextView dateView;

    /**
     * lineView and recordIcon share ImageView, and compressLayout and disCompressLayout share
     * StkRelativeLayout, so each pair is told apart only by argument position; swapping either
     * pair compiles but binds the wrong views.
     */
    public ZipRecordBaseBinding(Object _bindingComponent, android.view.View _root, int _localFieldCount
        , android.widget.ImageView lineView
        , android.widget.ImageView recordIcon
        , stark.common.basic.view.container.StkRelativeLayout compressLayout
        , stark.common.basic.view.container.StkRelativeLayout disCompressLayout
        , android.widget.TextView dateView
    ) {
        super(_bindingComponent, _root, _localFieldCount);
        this.lineView = lineView;
        this.recordIcon = recordIcon;
        this.compressLayout = compressLayout;
        this.disCompressLayout = disCompressLayout;
        this.dateView = dateView;
    }


}
