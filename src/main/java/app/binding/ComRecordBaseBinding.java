/*
 * Stores final references to the nine views of the ComRecord layout: a bottom layout, a recycler
 * list and seven TextViews. A subclass resolves them from the inflated tree and passes them once
 * to the constructor; nothing reassigns them afterwards.
 */
package app.binding;

public abstract class ComRecordBaseBinding extends androidx.databinding.ViewDataBinding {

    @androidx.annotation.NonNull
    public final stark.common.basic.view.container.StkLinearLayout bottomLayout;
    @androidx.annotation.NonNull
    public final stark.common.basic.view.container.StkRecycleView fileList;

    @androidx.annotation.NonNull
    public final android.widget.TextView backView;
    @androidx.annotation.NonNull
    public final android.widget.TextView cancelView;
    @androidx.annotation.NonNull
    public final android.widget.TextView comView;
    @androidx.annotation.NonNull
    public final android.widget.TextView deleteView;
    @androidx.annotation.NonNull
    public final android.widget.TextView disComView;
    @androidx.annotation.NonNull
    public final android.widget.TextView manageView;
    @androidx.annotation.NonNull
    public final android.widget.TextView noDataView;

    /**
     * Seven TextView parameters sit in a row, so their position is the only thing tying each one
     * to its field; comView and disComView swapped at the call site, for example, would compile
     * and silently exchange the two views.
     */
    public ComRecordBaseBinding(Object _bindingComponent, android.view.View _root, int _localFieldCount
        , stark.common.basic.view.container.StkLinearLayout bottomLayout
        , stark.common.basic.view.container.StkRecycleView fileList
        , android.widget.TextView backView
        , android.widget.TextView cancelView
        , android.widget.TextView comView
        , android.widget.TextView deleteView
        , android.widget.TextView disComView
        , android.widget.TextView manageView
            , android.widget.TextView noDataView
    ) {
        super(_bindingComponent, _root, _localFieldCount);
        this.bottomLayout = bottomLayout;
        this.fileList = fileList;

        this.backView = backView;
        this.cancelView = cancelView;
        this.comView = comView;
        this.deleteView = deleteView;
        this.disComView = disComView;
        this.manageView = manageView;
        this.noDataView = noDataView;
    }


}
