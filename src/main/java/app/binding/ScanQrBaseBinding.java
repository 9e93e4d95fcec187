/*
 * Gives the QR-scanning screen typed access to its back and torch buttons, its SurfaceView, its
 * title and the zxing ViewfinderView, all filled in by a subclass that resolves them from the
 * layout.
 */
package app.binding;

/**
 * Views of the scan layout, each final and set once in the constructor.
 */
public abstract class ScanQrBaseBinding extends androidx.databinding.ViewDataBinding {

    @androidx.annotation.NonNull
    public final android.widget.ImageView backButton;
    @androidx.annotation.NonNull
    public final android.widget.ImageView torchButton;
    @androidx.annotation.NonNull
    public final android.view.SurfaceView surfaceView;
    @androidx.annotation.NonNull
    public final android.widget.TextView titleView;
    @androidx.annotation.NonNull
    public final com.king.zxing.ViewfinderView viewfinderView;

    /**
     * backButton and torchButton are both ImageViews, so only argument position keeps them apart;
     * a subclass passing them reversed would still compile.
     */
    public ScanQrBaseBinding(Object _bindingComponent, android.view.View _root, int _localFieldCount
        , android.widget.ImageView backButton
        , android.widget.ImageView torchButton
        , android.view.SurfaceView surfaceView
        , android.widget.TextView titleView
        , com.king.zxing.ViewfinderView viewfinderView
    ) {
        super(_bindingComponent, _root, _localFieldCount);
        this.backButton = backButton;
        this.torchButton = torchButton;
        this.surfaceView = surfaceView;
        this.titleView = titleView;
        this.viewfinderView = viewfinderView;
    }


}
