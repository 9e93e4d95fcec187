/*
 * Holds typed references to the folder view's list, bottom bar and action texts as final fields,
 * each set once when a subclass constructs it.
 */
package app.binding;

import android.view.View;
import android.widget.TextView;

import androidx.databinding.ViewDataBinding;

import stark.common.basic.view.container.StkLinearLayout;
import stark.common.basic.view.container.StkRecycleView;

/**
 * Holds the folder view's views: the bottom bar, the list, and its back, cancel, delete, manage and
 * no-data texts.
 */
public abstract class ActivityLookFileBinding extends ViewDataBinding {

    // views
    public final StkLinearLayout bottomLayout;
    public final StkRecycleView recycleList;
    public final TextView backText;
    public final TextView cancelText;
    public final TextView deleteText;
    public final TextView manageText;
    public final TextView noDataText;

    /**
     * Views arrive by position, and the five TextViews share one type. A subclass call with back,
     * cancel or delete out of order therefore compiles, but leaves a field pointing at the wrong
     * view.
     */
    public ActivityLookFileBinding(Object _bindingComponent, View _root, int _localFieldCount
        , StkLinearLayout bottomLayout
        , StkRecycleView recycleList
        , TextView backText
        , TextView cancelText
        , TextView deleteText
        , TextView manageText
        , TextView noDataText
        ) {
        super(_bindingComponent, _root, _localFieldCount);
        this.bottomLayout = bottomLayout;
        this.recycleList = recycleList;
        this.backText = backText;
        this.cancelText = cancelText;
        this.deleteText = deleteText;
        this.manageText = manageText;
        this.noDataText = noDataText;
    }
}
