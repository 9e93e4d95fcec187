/*
 * Holds typed, final references to the transfer record screen's list, its edit bar and its texts,
 * each assigned once in the constructor.
 */
package app.binding;

import android.view.View;
import android.widget.TextView;

import androidx.databinding.ViewDataBinding;

import stark.common.basic.view.container.StkLinearLayout;
import stark.common.basic.view.container.StkRecycleView;

/**
 * Holds the transfer record views: edit bar, list, then back, cancel, delete, received, manage,
 * empty and sent texts.
 */
public abstract class TranRecordBaseBinding extends ViewDataBinding {

    // views
    public final StkLinearLayout editLayout;
    public final StkRecycleView recordList;
    public final TextView backText;
    public final TextView cancelText;
    public final TextView deleteText;
    public final TextView getText;
    public final TextView manageText;
    public final TextView emptyText;
    public final TextView sendText;

    /**
     * Nine views arrive by position. After the list come seven TextViews in the order back,
     * cancel, delete, get, manage, empty, send, so getText sits between delete and manage. A
     * subclass call that deviates still compiles and wires views under the wrong names.
     */
    public TranRecordBaseBinding(Object _bindingComponent, View _root, int _localFieldCount
        , StkLinearLayout editLayout
        , StkRecycleView recordList
        , TextView backText
        , TextView cancelText
        , TextView deleteText
        , TextView getText
        , TextView manageText
        , TextView emptyText
        , TextView sendText
        ) {
        super(_bindingComponent, _root, _localFieldCount);
        this.editLayout = editLayout;
        this.recordList = recordList;
        this.backText = backText;
        this.cancelText = cancelText;
        this.deleteText = deleteText;
        this.getText = getText;
        this.manageText = manageText;
        this.emptyText = emptyText;
        this.sendText = sendText;
    }
}
