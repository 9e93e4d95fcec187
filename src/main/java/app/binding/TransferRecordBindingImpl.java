/*
 * Binds a sixteen-view layout rooted in an StkNestedScrollView to TransferRecordBaseBinding.
 * viewIdMap gives each id a slot from 1 to 16, mapBindings fills a seventeen-slot array from the
 * inflated tree, and the private constructor casts each slot and passes it positionally to the
 * superclass. It has no variables, so its rebind cycle only sets and clears a dirty flag.
 */
package app.binding;

import wech.hjzs.plnq.R;

public class TransferRecordBindingImpl extends app.binding.TransferRecordBaseBinding {

    public static final android.util.SparseIntArray viewIdMap = new android.util.SparseIntArray();

    static {
        viewIdMap.put(R.id.tvTranDateDay, 1);
        viewIdMap.put(R.id.tvTranDateMoon, 2);
        viewIdMap.put(R.id.ivMyLine, 3);
        viewIdMap.put(R.id.tvTranDateWeekYear, 4);
        viewIdMap.put(R.id.ivTranRecord, 5);
        viewIdMap.put(R.id.ivTranIcon, 6);
        viewIdMap.put(R.id.tvTranName, 7);
        viewIdMap.put(R.id.tvTranMode, 8);
        viewIdMap.put(R.id.ivTranBluetooth, 9);
        viewIdMap.put(R.id.ivTranWifi, 10);
        viewIdMap.put(R.id.ivTranGps, 11);
        viewIdMap.put(R.id.cpv, 12);
        viewIdMap.put(R.id.tvTranMemoryNum, 13);
        viewIdMap.put(R.id.tvTranMemoryText, 14);
        viewIdMap.put(R.id.ivTranSend, 15);
        viewIdMap.put(R.id.ivTranReceive, 16);
    }

    public TransferRecordBindingImpl(@androidx.annotation.Nullable androidx.databinding.DataBindingComponent bindingComponent, @androidx.annotation.NonNull android.view.View root) {
        // Seventeen is the root at index 0 plus sixteen mapped ids; R.id.cpv sits in slot 12 and
        // is the first superclass argument, cast to CircularProgressView.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 17, null, viewIdMap));
    }
    private TransferRecordBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, android.view.View root, Object[] bindings) {
        // Arguments are grouped by type rather than by slot: the progress view, eight ImageViews,
        // then seven TextViews; slot 3 (R.id.ivMyLine) comes second and slot 7 (R.id.tvTranName)
        // comes last. Any change to the superclass parameter order needs the same change in this
        // list.
        super(bindingComponent, root, 0
            , (stark.common.basic.view.CircularProgressView) bindings[12]
            , (android.widget.ImageView) bindings[3]
            , (android.widget.ImageView) bindings[9]
            , (android.widget.ImageView) bindings[11]
            , (android.widget.ImageView) bindings[6]
            , (android.widget.ImageView) bindings[16]
            , (android.widget.ImageView) bindings[5]
            , (android.widget.ImageView) bindings[15]
            , (android.widget.ImageView) bindings[10]
            , (android.widget.TextView) bindings[1]
            , (android.widget.TextView) bindings[2]
            , (android.widget.TextView) bindings[4]
            , (android.widget.TextView) bindings[13]
            , (android.widget.TextView) bindings[14]
            , (android.widget.TextView) bindings[8]
            , (android.widget.TextView) bindings[7]
            );
        ((stark.common.basic.view.container.StkNestedScrollView) bindings[0]).setTag(null);
        setRootTag(root);
        synchronized(this) {
                mDirtyFlags = 0x1L;
        }
        requestRebind();
    }

    /**
     * Marks the binding dirty again and schedules a pass; with no bound values that pass only
     * clears the flag.
     */
    @Override
    public void invalidateAll() {
        synchronized(this) {
                mDirtyFlags = 0x1L;
        }
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized(this) {
            if (mDirtyFlags != 0) {
                return true;
            }
        }
        return false;
    }

    @Override
    public boolean setVariable(int variableId, @androidx.annotation.Nullable Object variable)  {
        boolean variableSet = true;
            return variableSet;
    }

    @Override
    public boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        return false;
    }

    @Override
    public void executeBindings() {
        synchronized(this) {
            mDirtyFlags = 0;
        }
    }
    // dirty flag
    public  long mDirtyFlags = 0xffffffffffffffffL;
}
