/*
 * Shows one image full screen and can delete it after confirmation. Callers pass the path and the
 * isRecord flag through static fields set before this activity starts, so the values persist until
 * the next caller overwrites them. Deletion goes through the content resolver in a background
 * callback and then closes the screen.
 */
package flc.ast.activity;

import android.app.Dialog;
import android.text.TextUtils;
import android.util.DisplayMetrics;
import android.view.Gravity;
import android.view.LayoutInflater;
import android.view.View;
import android.view.Window;
import android.view.WindowManager;
import android.widget.ImageView;

import com.blankj.utilcode.util.ToastUtils;
import com.bumptech.glide.Glide;

import flc.ast.BaseAc;

import app.binding.ImageZoomBaseBinding;

import io.reactivex.rxjava3.core.ObservableEmitter;

import stark.common.basic.utils.RxUtil;
import stark.common.basic.utils.UriUtil;

import wech.hjzs.plnq.R;

public class PreviewImgActivity extends BaseAc<ImageZoomBaseBinding> {

    /**
     * Read in initData and deleteFile; an empty value leaves the screen blank.
     */
    public static String imgPath = "";
    private Dialog myDeleteDialog;
    /**
     * When true, the delete button is hidden, so the image can only be viewed.
     */
    public static boolean isRecord;

    @Override
    public int onCreate() {
        return R.layout.activity_preview_img;
    }

    @Override
    public void initData() {
        // With no path, the method returns before the visibility line, so the delete button keeps
        // its layout default.
        if (TextUtils.isEmpty(imgPath)) {
            return;
        }
        Glide.with(this).load(imgPath).into(mDataBinding.ivPreviewImg);
        mDataBinding.tvPreviewImgDelete.setVisibility(isRecord ? View.GONE : View.VISIBLE);
    }

    @Override
    public void initView() {
        mDataBinding.ivPreviewImgBack.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                finish();
            }
        });
        mDataBinding.tvPreviewImgDelete.setOnClickListener(this);
        deleteDialog();
    }

    @Override
    public void onClickCallback(View v) {
        switch (v.getId()) {
            case R.id.ivDialogDeleteCancel:
                myDeleteDialog.dismiss();
                break;
            case R.id.ivDialogDeleteRight:
                myDeleteDialog.dismiss();
                deleteFile();
                break;
            case R.id.tvPreviewImgDelete:
                myDeleteDialog.show();
                break;
        }
    }

    private void deleteDialog() {
        myDeleteDialog = new Dialog(mContext, R.style.DialogStyle);
        View inflate = LayoutInflater.from(mContext).inflate(R.layout.dialog_delete, null);
        myDeleteDialog.setContentView(inflate);
        Window window = myDeleteDialog.getWindow();
        window.setGravity(Gravity.BOTTOM);
        DisplayMetrics metrics = getResources().getDisplayMetrics();
        WindowManager.LayoutParams lp = window.getAttributes();
        lp.width = (int) (metrics.widthPixels * 0.9);
        lp.y = 50;
        window.setAttributes(lp);

        ImageView ivDialogDeleteCancel = inflate.findViewById(R.id.ivDialogDeleteCancel);
        ImageView ivDialogDeleteRight = inflate.findViewById(R.id.ivDialogDeleteRight);
        ivDialogDeleteCancel.setOnClickListener(this);
        ivDialogDeleteRight.setOnClickListener(this);
    }

    private void deleteFile() {
        showDialog(getString(R.string.delete_ing));
        RxUtil.create(new RxUtil.Callback<Boolean>() {
            @Override
            public void doBackground(ObservableEmitter<Boolean> emitter) {
                // The path is mapped to a content URI and that row is deleted; the null selection
                // arguments add no extra filter.
                mContext.getContentResolver().delete(UriUtil.path2Uri(mContext, imgPath),
                        null,
                        null);
                emitter.onNext(Boolean.TRUE);
            }

            @Override
            public void accept(Boolean result) {
                dismissDialog();
                // After the progress dialog is dismissed, the message shows and the screen closes,
                // returning to the caller.
                ToastUtils.showShort(R.string.delete_suc);
                finish();
            }
        });
    }
}
