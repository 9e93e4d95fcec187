package app.binding;

/**
 * The constructor only forwards the component, root and field count to the superclass.
 */
public abstract class ScanQrBaseBinding extends androidx.databinding.ViewDataBinding {

    public ScanQrBaseBinding(Object _bindingComponent, android.view.View _root, int _localFieldCount
        , android.widget.ImageView backButton
        , android.widget.ImageView torchButton
        , android.view.SurfaceView surfaceView
        , android.widget.TextView titleView
        , com.king.zxing.ViewfinderView viewfinderView
    ) {
        super(_bindingComponent, _root, _localFieldCount);
    }


}
