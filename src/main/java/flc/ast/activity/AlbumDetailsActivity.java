/*
 * Shows the media files of one stored album, grouped by FileGroupScanner, and lets the user rename
 * the album, import files, and, in an edit mode, remove selected files from the album or delete
 * them from the device. Albums are kept through SPUtil as one List<Album>, and every change reads
 * that whole list, edits the entry whose id equals myBean.id, and writes the list back. getData
 * rebuilds the groups from the stored paths on a background thread and runs on every resume and
 * after each import, move or delete. The fields isEdit and isAll drive the manage button's label
 * and which bars are visible, and cancelEdit resets them.
 */
package flc.ast.activity;

import android.app.Dialog;
import android.content.Intent;
import android.os.Handler;
import android.text.TextUtils;
import android.util.DisplayMetrics;
import android.view.Gravity;
import android.view.LayoutInflater;
import android.view.View;
import android.view.Window;
import android.view.WindowManager;
import android.widget.EditText;
import android.widget.ImageView;

import androidx.recyclerview.widget.LinearLayoutManager;

import com.blankj.utilcode.util.ToastUtils;

import com.blankj.utilcode.util.ImageUtils;

import flc.ast.BaseAc;

import app.filepick.adapter.ImgAndVideoAdapter;

import bean.Album;
import bean.AlbumItem;
import bean.MediaGroup;
import bean.MediaItem;

import app.binding.AlbumDetailsBaseBinding;

import io.reactivex.rxjava3.core.ObservableEmitter;

import com.google.gson.reflect.TypeToken;

import helper.FileGroupScanner;

import com.chad.library.adapter.base.BaseQuickAdapter;

import java.util.ArrayList;
import java.util.LinkedHashSet;
import java.util.List;

import stark.common.basic.utils.RxUtil;
import stark.common.basic.utils.SPUtil;
import stark.common.basic.utils.UriUtil;

import wech.hjzs.plnq.R;

public class AlbumDetailsActivity extends BaseAc<AlbumDetailsBaseBinding> {
    /**
     * Album shown by this screen, set by the launching code before it starts; its id is the key
     * matched against the stored album list on every read and write.
     */
    public static Album myBean;
    /**
     * True while selection mode is on; item clicks only toggle selection while it holds.
     */
    private boolean isEdit = false;
    /**
     * True when every valid group is selected; the manage button uses it to choose between
     * selecting all and clearing all.
     */
    private boolean isAll = false;
    private ImgAndVideoAdapter albumAdapter;
    private Dialog myDeleteDialog;
    private Dialog myRenameDialog;
    /**
     * Paths of the selected items, collected by the move and delete handlers; moveAlbum and
     * deleteFile read it, so it must be filled before either is called.
     */
    private List<String> listPath = new ArrayList<>();
    /**
     * Text field of the rename dialog, found in renameDialog and pre-filled with the current name
     * before each show.
     */
    private EditText renameAlbum;

    @Override
    public int onCreate() {
        return R.layout.activity_album_details;
    }

    @Override
    public void initView() {
        // Back closes the screen directly instead of going through onClickCallback.
        mDataBinding.backLayout.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                finish();
            }
        });
        // These buttons, and the dialog buttons wired later, are routed through onClickCallback,
        // which tells them apart by view id.
        mDataBinding.renameButton.setOnClickListener(this);
        mDataBinding.cancelView.setOnClickListener(this);
        mDataBinding.manageView.setOnClickListener(this);
        mDataBinding.moveView.setOnClickListener(this);
        mDataBinding.deleteView.setOnClickListener(this);
        mDataBinding.importButton.setOnClickListener(this);
        mDataBinding.fileList.setLayoutManager(new LinearLayoutManager(mContext, LinearLayoutManager.VERTICAL, false));
        albumAdapter = new ImgAndVideoAdapter();
        mDataBinding.fileList.setAdapter(albumAdapter);
        albumAdapter.setOnItemClickListener(this);
        // In edit mode a selection only recomputes isAll and the button label; outside it the path
        // is opened in the image or video preview.
        albumAdapter.listener = new ImgAndVideoAdapter.PathSelectListener() {
            @Override
            public void onPathSelected(String path) {
                if (isEdit) {
                    // isAll starts true and any unselected group clears it, so with three groups
                    // and one unselected the label ends on all_sel.
                    isAll = true;
                    mDataBinding.manageView.setText(R.string.all_no_sel);
                    for (MediaGroup group : albumAdapter.getValidData()) {
                        if (!group.selected) {
                            isAll = false;
                            mDataBinding.manageView.setText(R.string.all_sel);
                        }
                    }
                } else {
                    // Anything ImageUtils does not recognise as an image goes to the video
                    // preview; the static fields are set before the start so the preview reads
                    // them.
                    if (ImageUtils.isImage(path)) {
                        PreviewImgActivity.isRecord = false;
                        PreviewImgActivity.imgPath = path;
                        startActivity(PreviewImgActivity.class);
                    } else {
                        PreviewVideoActivity.isRecord = false;
                        PreviewVideoActivity.videoPath = path;
                        startActivity(PreviewVideoActivity.class);
                    }
                }
            }
        };
        // Both dialogs are built once here and reused on every show.
        deleteDialog();
        renameDialog();
    }

    @Override
    public void initData() {
        // With no album set, the title is left unset.
        if (myBean == null)
            return;
        mDataBinding.nameView.setText(myBean.name);
    }

    /**
     * Sets the new name on each stored album with this id and writes the list back; the title
     * changes even when no stored list exists, in which case nothing is saved.
     */
    private void renameAlbum(String name) {
        List<Album> list = (List<Album>) SPUtil.getObject(mContext, new TypeToken<List<Album>>() {
        }.getType());
        if (list != null && list.size() > 0) {
            for (Album album : list) {
                if (album.id.equals(myBean.id)) {
                    album.name = name;
                }
            }
            SPUtil.putObject(mContext, list, new TypeToken<List<Album>>() {
            }.getType());
        }
        mDataBinding.nameView.setText(name);
    }

    private void renameDialog() {
        myRenameDialog = new Dialog(mContext, R.style.DialogStyle);
        View view = LayoutInflater.from(mContext).inflate(R.layout.dialog_rename, null);
        myRenameDialog.setContentView(view);
        Window window = myRenameDialog.getWindow();
        window.setGravity(Gravity.CENTER);
        DisplayMetrics dm = getResources().getDisplayMetrics();
        WindowManager.LayoutParams lp = window.getAttributes();
        // Dialog width is 90% of the screen width, for example 972 px on a 1080 px wide screen.
        lp.width = (int) (dm.widthPixels * 0.9);
        window.setAttributes(lp);
        renameAlbum = view.findViewById(R.id.etDialogRenameText);
        ImageView cancelImg = view.findViewById(R.id.ivDialogRenameCancel);
        ImageView rightImg = view.findViewById(R.id.ivDialogRenameRight);
        cancelImg.setOnClickListener(this);
        rightImg.setOnClickListener(this);
    }

    private void deleteDialog() {
        myDeleteDialog = new Dialog(mContext, R.style.DialogStyle);
        View view = LayoutInflater.from(mContext).inflate(R.layout.dialog_delete, null);
        myDeleteDialog.setContentView(view);
        Window window = myDeleteDialog.getWindow();
        // Anchored at the bottom; with bottom gravity, lp.y of 50 lifts the dialog 50 px above the
        // bottom edge.
        window.setGravity(Gravity.BOTTOM);
        DisplayMetrics dm = getResources().getDisplayMetrics();
        WindowManager.LayoutParams lp = window.getAttributes();
        lp.width = (int) (dm.widthPixels * 0.9);
        lp.y = 50;
        window.setAttributes(lp);
        ImageView cancelImg = view.findViewById(R.id.ivDialogDeleteCancel);
        ImageView rightImg = view.findViewById(R.id.ivDialogDeleteRight);
        cancelImg.setOnClickListener(this);
        rightImg.setOnClickListener(this);
    }

    @Override
    public void onItemClickCallback(BaseQuickAdapter<?, ?> adapter, View view, int position) {
        if (isEdit) {
            if (albumAdapter.getItem(position).selected) {
                albumAdapter.getItem(position).selected = false;
                for (MediaItem item : albumAdapter.getItem(position).items) {
                    item.selected = false;
                }
            } else {
                albumAdapter.getItem(position).selected = true;
                for (MediaItem item : albumAdapter.getItem(position).items) {
                    item.selected = true;
                }
            }
            albumAdapter.notifyItemChanged(position);
            isAll = true;
            mDataBinding.manageView.setText(R.string.all_no_sel);
            for (MediaGroup bean : albumAdapter.getValidData()) {
                if (!bean.selected) {
                    isAll = false;
                    mDataBinding.manageView.setText(R.string.all_sel);
                }
            }
        }
    }

    @Override
    public void onClickCallback(View v) {
        int id = v.getId();
        if (id == R.id.ivAlbumDetailsRename) {
            //重命名
            String name = mDataBinding.nameView.getText().toString();
            // The dialog is pre-filled with the name currently shown in the title.
            renameAlbum.setText(name);
            myRenameDialog.show();
        } else if (id == R.id.tvAlbumDetailsCancel) {
            //取消
            cancelEdit();
        } else if (id == R.id.tvAlbumDetailsManage) {
            // The first press enters edit mode; later presses flip isAll and apply it to every
            // group and item, so the label always names what the next press will do.
            if (isEdit) {
                isAll = !isAll;
                for (MediaGroup group : albumAdapter.getValidData()) {
                    group.selected = isAll;
                    for (MediaItem item : group.items) {
                        item.selected = isAll;
                    }
                }
                albumAdapter.notifyDataSetChanged();
                mDataBinding.manageView.setText(isAll ? R.string.all_no_sel : R.string.all_sel);
            } else {
                // Entering edit mode swaps the back and import controls for the cancel button and
                // the bottom action bar.
                isEdit = true;
                albumAdapter.selectMode = true;
                albumAdapter.notifyDataSetChanged();
                mDataBinding.manageView.setText(R.string.all_sel);
                mDataBinding.backLayout.setVisibility(View.GONE);
                mDataBinding.cancelView.setVisibility(View.VISIBLE);
                mDataBinding.bottomLayout.setVisibility(View.VISIBLE);
                mDataBinding.importButton.setVisibility(View.GONE);
            }
        } else if (id == R.id.tvAlbumDetailsMove) {
            //移动
            //1.筛选出选中的文件
            listPath.clear();
            // Selection is read from the item flags, not the group flags, so only individually
            // selected files are collected.
            for (MediaGroup group : albumAdapter.getValidData()) {
                for (MediaItem item : group.items) {
                    if (item.selected) {
                        listPath.add(item.path);
                    }
                }
            }
            //2.判断数量
            if (listPath.size() == 0) {
                ToastUtils.showShort(R.string.please_sel_move_file);
                return;
            }
            // Moving only drops these paths from the stored album; the files stay on the device.
            moveAlbum();
        } else if (id == R.id.tvAlbumDetailsDelete) {
            //删除
            myDeleteDialog.show();
        } else if (id == R.id.ivAlbumDetailsImport) {
            //导入
            startActivityForResult(new Intent(AlbumDetailsActivity.this, ImportFileActivity.class), 1002);
        } else if (id == R.id.ivDialogRenameCancel) {
            myRenameDialog.dismiss();
        } else if (id == R.id.ivDialogRenameRight) {
            String content = renameAlbum.getText().toString();
            // TextUtils.isEmpty checks length only, so a name of spaces is accepted.
            if (TextUtils.isEmpty(content)) {
                ToastUtils.showShort(R.string.please_input_album_name);
                return;
            }
            myRenameDialog.dismiss();
            renameAlbum(content);
        } else if (id == R.id.ivDialogDeleteCancel) {
            myDeleteDialog.dismiss();
        } else if (id == R.id.ivDialogDeleteRight) {
            //1.筛选出选中的文件
            listPath.clear();
            // The selection is collected again on confirm, since it may have changed after the
            // dialog opened.
            for (MediaGroup group : albumAdapter.getValidData()) {
                for (MediaItem item : group.items) {
                    if (item.selected) {
                        listPath.add(item.path);
                    }
                }
            }
            //2.判断数量
            if (listPath.size() == 0) {
                ToastUtils.showShort(R.string.please_sel_delete_file);
                return;
            }
            myDeleteDialog.dismiss();
            deleteFile();
        }
    }

    /**
     * Deletes each selected file through the content resolver in the background, then calls
     * moveAlbum to drop the same paths from the stored album and reloads; moveAlbum schedules a
     * reload of its own as well.
     */
    private void deleteFile() {
        showDialog(getString(R.string.delete_ing));
        RxUtil.create(new RxUtil.Callback<Boolean>() {
            @Override
            public void doBackground(ObservableEmitter<Boolean> emitter) {
                for (int i = 0; i < listPath.size(); i++) {
                    // The number of rows deleted is not checked, so a path that matches nothing is
                    // passed over quietly.
                    mContext.getContentResolver().delete(UriUtil.path2Uri(mContext, listPath.get(i)), null, null);
                }
                emitter.onNext(true);
            }

            @Override
            public void accept(Boolean aBoolean) {
                moveAlbum();
                dismissDialog();
                ToastUtils.showShort(R.string.delete_suc);
                getData();
            }
        });
    }

    /**
     * Removes from the matching stored album every item whose path is in listPath, writes the list
     * back, and after 500 ms closes the progress dialog, leaves edit mode and reloads.
     */
    private void moveAlbum() {
        showDialog(getString(R.string.move_file_ing));
        List<Album> list = (List<Album>) SPUtil.getObject(mContext, new TypeToken<List<Album>>() {
        }.getType());
        if (list != null && list.size() > 0) {
            for (int i = 0; i < list.size(); i++) {
                if (list.get(i).id.equals(myBean.id)) {
                    for (int j = 0; j < list.get(i).items.size(); j++) {
                        for (int k = 0; k < listPath.size(); k++) {
                            if (list.get(i).items.get(j).path.equals(listPath.get(k))) {
                                // Stepping j back after the removal keeps the item that moved into
                                // slot j from being skipped: with items a, b, c and listPath a, b,
                                // a is removed, j returns to 0, b is removed, and c stays.
                                list.get(i).items.remove(j--);
                                // Once a path matches, the rest of listPath need not be checked
                                // for this item.
                                break;
                            }
                        }
                    }
                }
            }
            SPUtil.putObject(mContext, list, new TypeToken<List<Album>>() {
            }.getType());
            new Handler().postDelayed(new Runnable() {
                @Override
                public void run() {
                    dismissDialog();
                    cancelEdit();
                    getData();
                }
            }, 500);
        }
    }

    /**
     * Clears every selection flag, leaves edit mode and restores the normal bars; also runs after
     * each move.
     */
    private void cancelEdit() {
        isAll = false;
        for (MediaGroup bean : albumAdapter.getValidData()) {
            bean.selected = false;
            for (MediaItem item : bean.items) {
                item.selected = false;
            }
        }
        isEdit = false;
        albumAdapter.selectMode = false;
        albumAdapter.notifyDataSetChanged();
        mDataBinding.manageView.setText(R.string.manage);
        mDataBinding.backLayout.setVisibility(View.VISIBLE);
        mDataBinding.cancelView.setVisibility(View.GONE);
        mDataBinding.bottomLayout.setVisibility(View.GONE);
        mDataBinding.importButton.setVisibility(View.VISIBLE);
    }

    @Override
    public void onResume() {
        super.onResume();
        // Reloading on every resume, the first start included, keeps the list in step with storage
        // each time the screen comes back.
        getData();
    }

    /**
     * In the background, collects the stored paths of this album and groups them with
     * FileGroupScanner; on the result it shows the groups, or, when none come back, removes the
     * album from storage and closes the screen.
     */
    private void getData() {
        showDialog(getString(R.string.get_data_ing));
        RxUtil.create(new RxUtil.Callback<List<MediaGroup>>() {
            @Override
            public void doBackground(ObservableEmitter<List<MediaGroup>> emitter) {
                // This local list shadows the field of the same name, so loading never touches the
                // paths selected for a move or delete.
                List<String> listPath = new ArrayList<>();
                List<Album> list = (List<Album>) SPUtil.getObject(mContext, new TypeToken<List<Album>>() {
                }.getType());
                if (list != null && list.size() > 0) {
                    for (Album bean : list) {
                        if (bean.id.equals(myBean.id)) {
                            for (AlbumItem item : bean.items) {
                                listPath.add(item.path);
                            }
                        }
                    }
                }
                List<MediaGroup> listBean = FileGroupScanner.scan(listPath);
                emitter.onNext(listBean);
            }

            @Override
            public void accept(List<MediaGroup> groups) {
                dismissDialog();
                if (groups != null && groups.size() > 0) {
                    albumAdapter.setList(groups);
                    mDataBinding.fileList.setVisibility(View.VISIBLE);
                    mDataBinding.importButton.setVisibility(View.VISIBLE);
                } else {
                    List<Album> list = (List<Album>) SPUtil.getObject(mContext, new TypeToken<List<Album>>() {
                    }.getType());
                    if (list != null && list.size() > 0) {
                        for (int i = 0; i < list.size(); i++) {
                            if (list.get(i).id.equals(myBean.id)) {
                                // An album that yields no groups, for example after all its files
                                // were moved or deleted, is dropped from the stored list.
                                list.remove(i);
                            }
                        }
                        SPUtil.putObject(mContext, list, new TypeToken<List<Album>>() {
                        }.getType());
                        // The screen closes only inside the branch where a stored list was found.
                        finish();
                    }
                }
            }
        });
    }

    @Override
    public void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        if (resultCode == RESULT_OK) {
            if (requestCode == 1002) {
                List<String> listPath = (List<String>) data.getSerializableExtra("ListPath");
                // A missing or empty result returns without saving or reloading.
                if (listPath == null || listPath.size() <= 0) return;
                List<AlbumItem> listBean = new ArrayList<>();
                for (String s : listPath) {
                    listBean.add(new AlbumItem(s, false));
                }
                List<Album> list = (List<Album>) SPUtil.getObject(mContext, new TypeToken<List<Album>>() {
                }.getType());
                if (list != null && list.size() > 0) {
                    for (Album album : list) {
                        if (album.id.equals(myBean.id)) {
                            album.items.addAll(listBean);

                            List<String> paths = new ArrayList<>();
                            for (AlbumItem item : album.items) {
                                paths.add(item.path);
                            }
                            // LinkedHashSet keeps the first copy of each path in its original
                            // order: existing a, b plus imported b, c gives a, b, b, c and then a,
                            // b, c.
                            LinkedHashSet<String> hashSet = new LinkedHashSet<>(paths);
                            ArrayList<String> listWithoutDuplicates = new ArrayList<>(hashSet);
                            List<AlbumItem> items = new ArrayList<>();
                            for (String s : listWithoutDuplicates) {
                                // Items are rebuilt from the paths alone, so each one comes back
                                // unselected.
                                items.add(new AlbumItem(s, false));
                            }
                            album.items = items;
                        }
                    }
                    SPUtil.putObject(mContext, list, new TypeToken<List<Album>>() {
                    }.getType());
                }
                getData();
            }
        }
    }
}
