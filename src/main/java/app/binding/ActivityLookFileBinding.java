package app.binding;

import android.view.View;
import android.widget.TextView;

import androidx.databinding.ViewDataBinding;

import stark.common.basic.view.container.StkLinearLayout;
import stark.common.basic.view.container.StkRecycleView;

/**
 * Holds the folder view's views under the names LookFileActivity uses: cancelText is the bottom
 * bar, deleteText the cancel text (clicked, shown while editing), manageText the delete text and
 * selectAllText the manage text.
 */
public abstract class ActivityLookFileBinding extends ViewDataBinding {

    // views
    public final StkLinearLayout cancelText;
    public final StkRecycleView recycleList;
    public final TextView backText;
    public final TextView deleteText;
    public final TextView manageText;
    public final TextView selectAllText;
    public final TextView noDataText;

    public ActivityLookFileBinding(Object _bindingComponent, View _root, int _localFieldCount
        , StkLinearLayout cancelText
        , StkRecycleView recycleList
        , TextView backText
        , TextView deleteText
        , TextView manageText
        , TextView selectAllText
        , TextView noDataText
        ) {
        super(_bindingComponent, _root, _localFieldCount);
        this.cancelText = cancelText;
        this.recycleList = recycleList;
        this.backText = backText;
        this.deleteText = deleteText;
        this.manageText = manageText;
        this.selectAllText = selectAllText;
        this.noDataText = noDataText;
    }
}
