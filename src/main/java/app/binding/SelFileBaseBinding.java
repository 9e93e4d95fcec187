/*
 * Keeps final references to a file list, a back TextView and a no-data TextView, set once by the
 * constructor; the two TextView arguments are positional, so reversing them compiles but swaps the
 * views.
 */
package app.binding;

public abstract class SelFileBaseBinding extends androidx.databinding.ViewDataBinding {

    @androidx.annotation.NonNull
    public final stark.common.basic.view.container.StkRecycleView fileList;

    @androidx.annotation.NonNull
    public final android.widget.TextView backView;
    @androidx.annotation.NonNull
    public final android.widget.TextView noDataView;

    public SelFileBaseBinding(Object _bindingComponent, android.view.View _root, int _localFieldCount
        , stark.common.basic.view.container.StkRecycleView fileList
        , android.widget.TextView backView
            , android.widget.TextView noDataView
    ) {
        super(_bindingComponent, _root, _localFieldCount);
        this.fileList = fileList;

        this.backView = backView;
        this.noDataView = noDataView;
    }


}
