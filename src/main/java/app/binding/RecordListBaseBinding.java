package app.binding;

/**
 * Views set once in the constructor. The two lists share a type and the four labels are all
 * TextViews, so only the caller's argument order decides which view each field holds.
 */
public abstract class RecordListBaseBinding extends androidx.databinding.ViewDataBinding {

    @androidx.annotation.NonNull
    public final stark.common.basic.view.container.StkRecycleView leftList;
    @androidx.annotation.NonNull
    public final stark.common.basic.view.container.StkRecycleView rightList;

    @androidx.annotation.NonNull
    public final android.widget.TextView firstLabel;
    @androidx.annotation.NonNull
    public final android.widget.TextView secondLabel;
    @androidx.annotation.NonNull
    public final android.widget.TextView thirdLabel;
    @androidx.annotation.NonNull
    public final android.widget.TextView fourthLabel;

    public RecordListBaseBinding(Object _bindingComponent, android.view.View _root, int _localFieldCount
        , stark.common.basic.view.container.StkLinearLayout recordLayout
        , stark.common.basic.view.container.StkRecycleView leftList
        , stark.common.basic.view.container.StkRecycleView rightList
        , android.widget.TextView firstLabel
        , android.widget.TextView secondLabel
        , android.widget.TextView thirdLabel
            , android.widget.TextView fourthLabel
    ) {
        super(_bindingComponent, _root, _localFieldCount);
        this.leftList = leftList;
        this.rightList = rightList;

        this.firstLabel = firstLabel;
        this.secondLabel = secondLabel;
        this.thirdLabel = thirdLabel;
        this.fourthLabel = fourthLabel;
    }


}
