/*
 * Lists the device's images or videos, chosen by the static isVideo, as groups built by
 * FileGroupScanner. The user can select groups to delete or to add to an album. onResume asks for
 * storage permission and, once it is granted, getData loads the groups into ImgAndVideoAdapter.
 * Tapping Manage enters edit mode, where group taps, item selections reported by the adapter and
 * the select-all button all keep isAll in step with the group flags. Delete and Add first gather
 * the selected item paths into listPath, then confirm through one of two bottom dialogs whose
 * buttons come back through onClickCallback.
 */
package flc.ast.activity;

import android.Manifest;
import android.app.Dialog;
import android.util.DisplayMetrics;
import android.view.Gravity;
import android.view.LayoutInflater;
import android.view.View;
import android.view.Window;
import android.view.WindowManager;
import android.widget.ImageView;

import androidx.recyclerview.widget.LinearLayoutManager;

import com.blankj.utilcode.util.PermissionUtils;
import com.blankj.utilcode.util.ToastUtils;
import com.stark.picselect.entity.SelectMediaEntity;

import flc.ast.BaseAc;

import app.filepick.adapter.ImgAndVideoAdapter;

import bean.MediaGroup;
import bean.MediaItem;

import app.binding.ImgAndVideoBaseBinding;

import helper.FileGroupScanner;

import com.stark.picselect.MediaSelector;

import com.chad.library.adapter.base.BaseQuickAdapter;

import io.reactivex.rxjava3.core.ObservableEmitter;

import java.util.ArrayList;
import java.util.List;

import stark.common.basic.utils.RxUtil;
import stark.common.basic.utils.UriUtil;

import wech.hjzs.plnq.R;

public class ImgAndVideoActivity extends BaseAc<ImgAndVideoBaseBinding> {

    private ImgAndVideoAdapter allAdapter;
    private Dialog myAddDialog;
    private Dialog myDeleteDialog;
    /**
     * True while selection mode is on; it decides whether taps select groups or open a preview.
     */
    private boolean isEdit = false;
    /**
     * Whether every group is selected; it switches the Manage button text between select all and
     * select none.
     */
    private boolean isAll = false;
    private boolean isDenied = false;
    /**
     * Paths of the selected items, rebuilt on each Delete or Add press. The same list object, not
     * a copy, is handed to AlbumLibActivity, so the next clear also empties the list that screen
     * was given.
     */
    private List<String> listPath = new ArrayList<>();
    /**
     * Must be set before this screen starts, because it picks the title, the media type queried by
     * getData and which preview screen opens.
     */
    public static boolean isVideo = false;

    @Override
    public int onCreate() {
        return R.layout.activity_img_and_video;
    }

    /**
     * Builds the add dialog once. It sits at the bottom of the screen, 50 pixels above the edge,
     * at 90% of the screen width (for example 972 of 1080 pixels). Its album and privacy buttons
     * are handled in onClickCallback.
     */
    private void addDialog() {
        myAddDialog = new Dialog(mContext, R.style.DialogStyle);
        View inflate = LayoutInflater.from(mContext).inflate(R.layout.dialog_add, null);
        myAddDialog.setContentView(inflate);
        Window window = myAddDialog.getWindow();
        window.setGravity(Gravity.BOTTOM);
        DisplayMetrics display = getResources().getDisplayMetrics();
        WindowManager.LayoutParams params = window.getAttributes();
        params.width = (int) (display.widthPixels * 0.9);
        params.y = 50;
        window.setAttributes(params);

        ImageView ivDialogAddAlbum = inflate.findViewById(R.id.ivDialogAddAlbum);
        ImageView ivDialogAddPrivacy = inflate.findViewById(R.id.ivDialogAddPrivacy);
        ivDialogAddAlbum.setOnClickListener(this);
        ivDialogAddPrivacy.setOnClickListener(this);
    }

    /**
     * Uses the same placement as addDialog; cancel only dismisses the dialog, while the confirm
     * button runs deleteFile.
     */
    private void deleteDialog() {
        myDeleteDialog = new Dialog(mContext, R.style.DialogStyle);
        View inflate = LayoutInflater.from(mContext).inflate(R.layout.dialog_delete, null);
        myDeleteDialog.setContentView(inflate);
        Window window = myDeleteDialog.getWindow();
        window.setGravity(Gravity.BOTTOM);
        DisplayMetrics display = getResources().getDisplayMetrics();
        WindowManager.LayoutParams params = window.getAttributes();
        params.width = (int) (display.widthPixels * 0.9);
        params.y = 50;
        window.setAttributes(params);

        ImageView ivDialogDeleteCancel = inflate.findViewById(R.id.ivDialogDeleteCancel);
        ImageView ivDialogDeleteRight = inflate.findViewById(R.id.ivDialogDeleteRight);
        ivDialogDeleteCancel.setOnClickListener(this);
        ivDialogDeleteRight.setOnClickListener(this);
    }

    @Override
    public void initData() {
        mDataBinding.tvImgAndVideoTitle.setText(isVideo ? R.string.video : R.string.picture);
    }

    @Override
    public void initView() {
        // The title doubles as a back button outside edit mode; edit mode hides it.
        mDataBinding.tvImgAndVideoTitle.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                finish();
            }
        });
        mDataBinding.tvImgAndVideoCancel.setOnClickListener(this);
        mDataBinding.tvImgAndVideoManage.setOnClickListener(this);
        mDataBinding.tvImgAndVideoAdd.setOnClickListener(this);
        mDataBinding.tvImgAndVideoDelete.setOnClickListener(this);
        mDataBinding.rvImgAndVideoList.setLayoutManager(new LinearLayoutManager(mContext, LinearLayoutManager.VERTICAL, false));
        allAdapter = new ImgAndVideoAdapter();
        mDataBinding.rvImgAndVideoList.setAdapter(allAdapter);
        allAdapter.setOnItemClickListener(this);
        // Called by the adapter with an item path. In edit mode it only recomputes isAll: the
        // value starts as true and any unselected group turns it false, so with three groups of
        // which one is unselected the button reads select all. Outside edit mode it opens the
        // image or video preview for that path.
        allAdapter.listener = new ImgAndVideoAdapter.PathSelectListener() {
            @Override
            public void onPathSelected(String path) {
                if (isEdit) {
                    isAll = true;
                    mDataBinding.tvImgAndVideoManage.setText(R.string.all_no_sel);
                    List<MediaGroup> list = allAdapter.getValidData();
                    for (MediaGroup mediaGroup : list) {
                        if (!mediaGroup.selected) {
                            isAll = false;
                            mDataBinding.tvImgAndVideoManage.setText(R.string.all_sel);
                        }
                    }
                } else {
                    if (isVideo) {
                        PreviewVideoActivity.isRecord = false;
                        PreviewVideoActivity.videoPath = path;
                        startActivity(PreviewVideoActivity.class);
                    } else {
                        PreviewImgActivity.isRecord = false;
                        PreviewImgActivity.imgPath = path;
                        startActivity(PreviewImgActivity.class);
                    }
                }
            }
        };

        // Both dialogs are built once here and reused by every Delete and Add press.
        addDialog();
        deleteDialog();
    }

    @Override
    public void onClickCallback(View v) {
        switch (v.getId()) {
            case R.id.tvImgAndVideoManage:
                // The first press only enters edit mode; later presses flip isAll and push it to
                // every group and every item inside it.
                if (isEdit) {
                    isAll = !isAll;
                    List<MediaGroup> list = allAdapter.getValidData();
                    for (MediaGroup mediaGroup : list) {
                        mediaGroup.selected = isAll;
                        List<MediaItem> mediaItems = mediaGroup.items;
                        for (MediaItem item : mediaItems) {
                            item.selected = isAll;
                        }
                    }
                    allAdapter.notifyDataSetChanged();
                    mDataBinding.tvImgAndVideoManage.setText(isAll ? R.string.all_no_sel : R.string.all_sel);
                } else {
                    isEdit = true;
                    allAdapter.selectMode = true;
                    allAdapter.notifyDataSetChanged();
                    mDataBinding.tvImgAndVideoManage.setText(R.string.all_sel);
                    mDataBinding.tvImgAndVideoTitle.setVisibility(View.GONE);
                    mDataBinding.tvImgAndVideoCancel.setVisibility(View.VISIBLE);
                    mDataBinding.llImgAndVideoEdit.setVisibility(View.VISIBLE);
                }
                break;
            case R.id.tvImgAndVideoCancel:
                cancelEdit();
                break;
            // Delete and Add gather the same set: items whose own flag is set, whether or not
            // their group is selected. An empty set shows a toast, and no dialog opens.
            case R.id.tvImgAndVideoDelete:
                listPath.clear();
                for (MediaGroup mediaGroup : allAdapter.getValidData()) {
                    List<MediaItem> mediaItems = mediaGroup.items;
                    for (MediaItem item : mediaItems) {
                        if (item.selected) {
                            listPath.add(item.path);
                        }
                    }
                }

                if (listPath.size() == 0) {
                    ToastUtils.showShort(R.string.please_sel_delete_file);
                    return;
                }
                myDeleteDialog.show();
                break;
            case R.id.tvImgAndVideoAdd:
                listPath.clear();
                for (MediaGroup mediaGroup : allAdapter.getValidData()) {
                    List<MediaItem> mediaItems = mediaGroup.items;
                    for (MediaItem item : mediaItems) {
                        if (item.selected) {
                            listPath.add(item.path);
                        }
                    }
                }

                if (listPath.size() == 0) {
                    ToastUtils.showShort(R.string.please_sel_add_file);
                    return;
                }
                myAddDialog.show();
                break;
            case R.id.ivDialogAddAlbum:
                myAddDialog.dismiss();
                // The statics are set before AlbumLibActivity starts. cancelEdit then clears the
                // item flags but leaves listPath as it was handed over.
                AlbumLibActivity.isAdd = true;
                AlbumLibActivity.isPrivacy = false;
                AlbumLibActivity.listPath = listPath;
                startActivity(AlbumLibActivity.class);
                cancelEdit();
                break;
            case R.id.ivDialogAddPrivacy:
                myAddDialog.dismiss();
                AlbumLibActivity.isAdd = true;
                AlbumLibActivity.isPrivacy = true;
                AlbumLibActivity.listPath = listPath;
                startActivity(AlbumLibActivity.class);
                cancelEdit();
                break;
            case R.id.ivDialogDeleteCancel:
                myDeleteDialog.dismiss();
                break;
            case R.id.ivDialogDeleteRight:
                myDeleteDialog.dismiss();
                deleteFile();
                break;
        }
    }

    /**
     * Leaves edit mode by clearing every group and item flag and resetting isAll. It also restores
     * the title, the Manage text and the hidden edit bar, and leaves listPath untouched.
     */
    private void cancelEdit() {
        isAll = false;
        for (MediaGroup mediaGroup : allAdapter.getValidData()) {
            mediaGroup.selected = false;
            List<MediaItem> mediaItems = mediaGroup.items;
            for (MediaItem item : mediaItems) {
                item.selected = false;
            }
        }
        isEdit = false;
        allAdapter.selectMode = false;
        allAdapter.notifyDataSetChanged();
        mDataBinding.tvImgAndVideoManage.setText(R.string.manage);
        mDataBinding.tvImgAndVideoTitle.setVisibility(View.VISIBLE);
        mDataBinding.tvImgAndVideoCancel.setVisibility(View.GONE);
        mDataBinding.llImgAndVideoEdit.setVisibility(View.GONE);
    }

    /**
     * Shows a progress dialog and deletes each collected path through the content resolver, using
     * the uri from UriUtil.path2Uri. Then accept hides the dialog, shows a toast and reloads the
     * list with getData so the deleted items disappear.
     */
    private void deleteFile() {
        showDialog(getString(R.string.delete_ing));

        RxUtil.create(new RxUtil.Callback<Boolean>() {
            @Override
            public void doBackground(ObservableEmitter<Boolean> emitter) {
                for (int i = 0; i < listPath.size(); i++) {
                    mContext.getContentResolver().delete(UriUtil.path2Uri(mContext, listPath.get(i)), null, null);
                }
                emitter.onNext(Boolean.TRUE);
            }

            @Override
            public void accept(Boolean result) {
                dismissDialog();
                ToastUtils.showShort(R.string.delete_suc);
                getData();
            }
        });
    }

    @Override
    public void onResume() {
        super.onResume();
        // Checked on every resume, so the list reloads after returning from preview or the album
        // screen. Once denied it is asked again only when the screen is opened anew.
        if (!isDenied) {
            getPermission();
        }
    }

    private void getPermission() {
        PermissionUtils permissionUtils = PermissionUtils.permission(Manifest.permission.WRITE_EXTERNAL_STORAGE);
        permissionUtils.callback(new PermissionUtils.SingleCallback() {
            @Override
            public void callback(boolean isAllGranted, List<String> granted, List<String> deniedForever, List<String> denied) {
                if (!isAllGranted) {
                    // Both the list and the empty view are hidden, so the screen shows neither
                    // data nor the no-data message.
                    isDenied = true;
                    mDataBinding.rvImgAndVideoList.setVisibility(View.GONE);
                    mDataBinding.tvImgAndVideoNoData.setVisibility(View.GONE);
                } else {
                    getData();
                }
            }
        });
        permissionUtils.request();
    }

    /**
     * Gets the paths of all images or videos from MediaSelector and groups them with
     * FileGroupScanner. The groups go to accept, which shows either the list or the no-data view.
     */
    private void getData() {
        RxUtil.create(new RxUtil.Callback<List<MediaGroup>>() {
            @Override
            public void doBackground(ObservableEmitter<List<MediaGroup>> emitter) {
                final ArrayList<String> list = new ArrayList<>();
                // media type: 2 for videos, 1 for images
                ArrayList<SelectMediaEntity> media = MediaSelector.selectMedia(mContext, isVideo ? 2 : 1);
                for (SelectMediaEntity selectMediaEntity : media) {
                    list.add(selectMediaEntity.getPath());
                }

                emitter.onNext(FileGroupScanner.scan(list));
            }

            @Override
            public void accept(List<MediaGroup> list) {
                if (list != null && list.size() > 0) {
                    allAdapter.setList(list);
                    mDataBinding.rvImgAndVideoList.setVisibility(View.VISIBLE);
                    mDataBinding.tvImgAndVideoNoData.setVisibility(View.GONE);
                } else {
                    // setList also runs on an empty result, so the previous groups are replaced
                    // even when nothing is found.
                    allAdapter.setList(list);
                    mDataBinding.rvImgAndVideoList.setVisibility(View.GONE);
                    mDataBinding.tvImgAndVideoNoData.setVisibility(View.VISIBLE);
                }
            }
        });
    }

    @Override
    public void onItemClickCallback(BaseQuickAdapter<?, ?> adapter, View view, int position) {
        // Group taps matter only in edit mode. A tap toggles the group and copies its new flag to
        // every item in it, so a selected group of five items becomes unselected along with all
        // five. isAll is then recomputed the same way as in the path listener.
        if (isEdit) {
            if (allAdapter.getItem(position).selected) {
                allAdapter.getItem(position).selected = false;
                List<MediaItem> mediaItems = allAdapter.getItem(position).items;
                for (MediaItem item : mediaItems) {
                    item.selected = false;
                }
            } else {
                allAdapter.getItem(position).selected = true;
                List<MediaItem> mediaItems = allAdapter.getItem(position).items;
                for (MediaItem item : mediaItems) {
                    item.selected = true;
                }
            }
            allAdapter.notifyItemChanged(position);
            isAll = true;
            mDataBinding.tvImgAndVideoManage.setText(R.string.all_no_sel);
            List<MediaGroup> list = allAdapter.getValidData();
            for (MediaGroup mediaGroup : list) {
                if (!mediaGroup.selected) {
                    isAll = false;
                    mDataBinding.tvImgAndVideoManage.setText(R.string.all_sel);
                }
            }
        }
    }
}
