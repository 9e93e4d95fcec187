/*
 * Holds typed references to the document list layout's views as final fields, each set once when a
 * subclass passes them to the constructor.
 */
package app.binding;

import android.view.View;
import android.widget.TextView;

import androidx.databinding.ViewDataBinding;

import stark.common.basic.view.container.StkLinearLayout;
import stark.common.basic.view.container.StkRecycleView;

/**
 * Holds the document list views: bottom bar, list, then back, cancel, delete, manage and empty texts.
 */
public abstract class ActivityDocumentBinding extends ViewDataBinding {

    // views
    public final StkLinearLayout llDocuBottom;
    public final StkRecycleView rvDocuList;
    public final TextView ivDocuBack;
    public final TextView tvDocuCancel;
    public final TextView tvDocuDelete;
    public final TextView tvDocuManage;
    public final TextView tvDocuNoData;

    /**
     * Arguments are matched by position, not by name. Five TextViews in a row mean a subclass call
     * that swaps two still compiles but wires, for example, the delete text into tvDocuCancel.
     */
    public ActivityDocumentBinding(Object _bindingComponent, View _root, int _localFieldCount
        , StkLinearLayout llDocuBottom
        , StkRecycleView rvDocuList
        , TextView ivDocuBack
        , TextView tvDocuCancel
        , TextView tvDocuDelete
        , TextView tvDocuManage
        , TextView tvDocuNoData
        ) {
        super(_bindingComponent, _root, _localFieldCount);
        this.llDocuBottom = llDocuBottom;
        this.rvDocuList = rvDocuList;
        this.ivDocuBack = ivDocuBack;
        this.tvDocuCancel = tvDocuCancel;
        this.tvDocuDelete = tvDocuDelete;
        this.tvDocuManage = tvDocuManage;
        this.tvDocuNoData = tvDocuNoData;
    }
}
