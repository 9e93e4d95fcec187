package app.binding;

import android.view.View;
import android.widget.FrameLayout;

import androidx.databinding.ViewDataBinding;

/**
 * Holds a layout whose root is the FrameLayout container that a fragment is added to.
 */
public abstract class ContainerBaseBinding extends ViewDataBinding {

    // views
    public final FrameLayout container;

    public ContainerBaseBinding(Object _bindingComponent, View _root, int _localFieldCount
        , FrameLayout container
        ) {
        super(_bindingComponent, _root, _localFieldCount);
        this.container = container;
    }
}
