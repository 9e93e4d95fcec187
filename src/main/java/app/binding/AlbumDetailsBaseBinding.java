/*
 * Holds typed, final references to the ten views of an album-details screen so callers can reach
 * them without repeated lookups. A concrete subclass finds the views in the inflated tree and
 * hands them to the one constructor, which stores each in its matching field and passes the root,
 * binding component and local field count on to ViewDataBinding. Nothing here reassigns a field
 * afterwards, so each reference is fixed for the life of the binding.
 */
package app.binding;

public abstract class AlbumDetailsBaseBinding extends androidx.databinding.ViewDataBinding {

    @androidx.annotation.NonNull
    public final android.widget.ImageView importButton;
    @androidx.annotation.NonNull
    public final android.widget.ImageView renameButton;
    @androidx.annotation.NonNull
    public final stark.common.basic.view.container.StkLinearLayout backLayout;
    @androidx.annotation.NonNull
    public final stark.common.basic.view.container.StkLinearLayout bottomLayout;
    @androidx.annotation.NonNull
    public final stark.common.basic.view.container.StkRecycleView fileList;

    @androidx.annotation.NonNull
    public final android.widget.TextView cancelView;
    @androidx.annotation.NonNull
    public final android.widget.TextView deleteView;
    @androidx.annotation.NonNull
    public final android.widget.TextView manageView;

    @androidx.annotation.NonNull
    public final android.widget.TextView moveView;

    @androidx.annotation.NonNull
    public final android.widget.TextView nameView;

    /**
     * Arguments are positional and several share a type (two ImageViews, two StkLinearLayouts,
     * five TextViews), so a swapped pair still compiles but points a field at the wrong view;
     * callers must keep this exact order.
     */
    public AlbumDetailsBaseBinding(Object _bindingComponent, android.view.View _root, int _localFieldCount
        , android.widget.ImageView importButton
        , android.widget.ImageView renameButton
        , stark.common.basic.view.container.StkLinearLayout backLayout
        , stark.common.basic.view.container.StkLinearLayout bottomLayout
        , stark.common.basic.view.container.StkRecycleView fileList
        , android.widget.TextView cancelView
        , android.widget.TextView deleteView
            , android.widget.TextView manageView
            , android.widget.TextView moveView
            , android.widget.TextView nameView
    ) {
        super(_bindingComponent, _root, _localFieldCount);
        this.importButton = importButton;
        this.renameButton = renameButton;
        this.backLayout = backLayout;
        this.bottomLayout = bottomLayout;
        this.fileList = fileList;

        this.cancelView = cancelView;
        this.deleteView = deleteView;
        this.manageView = manageView;
        this.moveView = moveView;
        this.nameView = nameView;
    }


}
