/*
 * Holds final references to six views named for a send-contacts screen, two recycler lists and
 * four TextViews, each assigned once in the constructor.
 */
package app.binding;

public abstract class RecordListBaseBinding extends androidx.databinding.ViewDataBinding {

    @androidx.annotation.NonNull
    public final stark.common.basic.view.container.StkRecycleView rvSendContactsLetter;
    @androidx.annotation.NonNull
    public final stark.common.basic.view.container.StkRecycleView rvSendContactsList;

    /**
     * Typed as a TextView despite its iv prefix, so code that treats it as an ImageView will not
     * compile.
     */
    @androidx.annotation.NonNull
    public final android.widget.TextView ivSendContactsBack;
    @androidx.annotation.NonNull
    public final android.widget.TextView tvSendContactsManage;
    @androidx.annotation.NonNull
    public final android.widget.TextView tvSendContactsNoData;
    @androidx.annotation.NonNull
    public final android.widget.TextView tvSendContactsStart;

    /**
     * Parameters are positional; the two StkRecycleView arguments share a type, as do the four
     * TextViews, so the call site must keep this order or the letter and list views trade places
     * without a compile error.
     */
    public RecordListBaseBinding(Object _bindingComponent, android.view.View _root, int _localFieldCount
        , stark.common.basic.view.container.StkLinearLayout bottomLayout
        , stark.common.basic.view.container.StkRecycleView rvSendContactsLetter
        , stark.common.basic.view.container.StkRecycleView rvSendContactsList
        , android.widget.TextView ivSendContactsBack
        , android.widget.TextView tvSendContactsManage
        , android.widget.TextView tvSendContactsNoData
            , android.widget.TextView tvSendContactsStart
    ) {
        super(_bindingComponent, _root, _localFieldCount);
        this.rvSendContactsLetter = rvSendContactsLetter;
        this.rvSendContactsList = rvSendContactsList;

        this.ivSendContactsBack = ivSendContactsBack;
        this.tvSendContactsManage = tvSendContactsManage;
        this.tvSendContactsNoData = tvSendContactsNoData;
        this.tvSendContactsStart = tvSendContactsStart;
    }


}
