/*
 * Gives the picture and video list screen typed, final references to its list, its edit bar and
 * six texts, all assigned once in the constructor.
 */
package app.binding;

import android.view.View;
import android.widget.TextView;

import androidx.databinding.ViewDataBinding;

import stark.common.basic.view.container.StkLinearLayout;
import stark.common.basic.view.container.StkRecycleView;

/**
 * Holds the picture and video list views. The back text is the title, and the bottom layout is
 * the edit bar.
 */
public abstract class ImgAndVideoBaseBinding extends ViewDataBinding {

    // views
    public final StkLinearLayout llImgAndVideoEdit;
    public final StkRecycleView rvImgAndVideoList;
    public final TextView tvImgAndVideoAdd;
    public final TextView tvImgAndVideoTitle;
    public final TextView tvImgAndVideoCancel;
    public final TextView tvImgAndVideoDelete;
    public final TextView tvImgAndVideoManage;
    public final TextView tvImgAndVideoNoData;

    /**
     * Eight views arrive by position. After the list, the six TextViews run add, title, cancel,
     * delete, manage, no-data, and a subclass that shifts one still compiles but wires it under
     * the wrong name.
     */
    public ImgAndVideoBaseBinding(Object _bindingComponent, View _root, int _localFieldCount
        , StkLinearLayout llImgAndVideoEdit
        , StkRecycleView rvImgAndVideoList
        , TextView tvImgAndVideoAdd
        , TextView tvImgAndVideoTitle
        , TextView tvImgAndVideoCancel
        , TextView tvImgAndVideoDelete
        , TextView tvImgAndVideoManage
        , TextView tvImgAndVideoNoData
        ) {
        super(_bindingComponent, _root, _localFieldCount);
        this.llImgAndVideoEdit = llImgAndVideoEdit;
        this.rvImgAndVideoList = rvImgAndVideoList;
        this.tvImgAndVideoAdd = tvImgAndVideoAdd;
        this.tvImgAndVideoTitle = tvImgAndVideoTitle;
        this.tvImgAndVideoCancel = tvImgAndVideoCancel;
        this.tvImgAndVideoDelete = tvImgAndVideoDelete;
        this.tvImgAndVideoManage = tvImgAndVideoManage;
        this.tvImgAndVideoNoData = tvImgAndVideoNoData;
    }
}
