/*
 * Exposes the home screen's tab bar, and the frame that tab content is placed in, as final typed
 * fields filled once at construction.
 */
package app.binding;

import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.databinding.ViewDataBinding;

import stark.common.basic.view.container.StkFrameLayout;
import stark.common.basic.view.container.StkLinearLayout;

/**
 * Holds the main tab views: the content frame, then the four icons, layouts and labels, each
 * group in file, my, transfer, zip order.
 */
public abstract class MainBaseBinding extends ViewDataBinding {

    // views
    public final StkFrameLayout fragContent;
    public final ImageView ivFile;
    public final ImageView ivMy;
    public final ImageView ivTran;
    public final ImageView ivZip;
    /**
     * The ll layouts are the tappable areas: HomeActivity listens on these and toggles their
     * selected state, not that of the icons or labels.
     */
    public final StkLinearLayout llFile;
    public final StkLinearLayout llMy;
    public final StkLinearLayout llTran;
    public final StkLinearLayout llZip;
    public final TextView tvFile;
    public final TextView tvMy;
    public final TextView tvTran;
    public final TextView tvZip;

    /**
     * Each group is ordered file, my, transfer, zip, which differs from the order HomeActivity
     * numbers its tabs (transfer, file, zip, my). A subclass must follow this parameter order, not
     * the screen order.
     */
    public MainBaseBinding(Object _bindingComponent, View _root, int _localFieldCount
        , StkFrameLayout fragContent
        , ImageView ivFile
        , ImageView ivMy
        , ImageView ivTran
        , ImageView ivZip
        , StkLinearLayout llFile
        , StkLinearLayout llMy
        , StkLinearLayout llTran
        , StkLinearLayout llZip
        , TextView tvFile
        , TextView tvMy
        , TextView tvTran
        , TextView tvZip
        ) {
        super(_bindingComponent, _root, _localFieldCount);
        this.fragContent = fragContent;
        this.ivFile = ivFile;
        this.ivMy = ivMy;
        this.ivTran = ivTran;
        this.ivZip = ivZip;
        this.llFile = llFile;
        this.llMy = llMy;
        this.llTran = llTran;
        this.llZip = llZip;
        this.tvFile = tvFile;
        this.tvMy = tvMy;
        this.tvTran = tvTran;
        this.tvZip = tvZip;
    }
}
