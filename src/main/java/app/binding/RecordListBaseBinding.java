package app.binding;

/**
 * Views set once in the constructor. The two lists share a type and the four labels are all
 * TextViews, so only the caller's argument order decides which view each field holds.
 */
public abstract class RecordListBaseBinding extends androidx.databinding.ViewDataBinding {

    @androidx.annotation.NonNull
    public final stark.common.basic.view.container.StkRecycleView letterList;
    @androidx.annotation.NonNull
    public final stark.common.basic.view.container.StkRecycleView contactList;

    @androidx.annotation.NonNull
    public final android.widget.TextView backText;
    @androidx.annotation.NonNull
    public final android.widget.TextView manageText;
    @androidx.annotation.NonNull
    public final android.widget.TextView noDataText;
    @androidx.annotation.NonNull
    public final android.widget.TextView startText;

    public RecordListBaseBinding(Object _bindingComponent, android.view.View _root, int _localFieldCount
        , stark.common.basic.view.container.StkLinearLayout bottomLayout
        , stark.common.basic.view.container.StkRecycleView letterList
        , stark.common.basic.view.container.StkRecycleView contactList
        , android.widget.TextView backText
        , android.widget.TextView manageText
        , android.widget.TextView noDataText
            , android.widget.TextView startText
    ) {
        super(_bindingComponent, _root, _localFieldCount);
        this.letterList = letterList;
        this.contactList = contactList;

        this.backText = backText;
        this.manageText = manageText;
        this.noDataText = noDataText;
        this.startText = startText;
    }


}
