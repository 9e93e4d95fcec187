/*
 * Shows the device's audio files in a list and lets the user play, inspect or delete them. Loading
 * starts only after the storage write permission is granted. A background task then fills the
 * adapter, and the empty view shows on denial or when nothing is found. Tapping Manage enters edit
 * mode, where taps toggle each AudioBean's selected flag and add or remove its path in listPath;
 * those flags, listPath, isEdit and isAll must change together. Delete asks for confirmation in a
 * bottom dialog, removes every path in listPath, leaves edit mode and reloads the list.
 */
package flc.ast.activity;

import android.Manifest;
import android.app.Dialog;
import android.content.Intent;
import android.net.Uri;
import android.util.DisplayMetrics;
import android.view.Gravity;
import android.view.LayoutInflater;
import android.view.View;
import android.view.Window;
import android.view.WindowManager;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.recyclerview.widget.LinearLayoutManager;

import com.blankj.utilcode.util.ConvertUtils;
import com.blankj.utilcode.util.FileUtils;
import com.blankj.utilcode.util.PermissionUtils;
import com.blankj.utilcode.util.TimeUtils;
import com.blankj.utilcode.util.ToastUtils;
import com.chad.library.adapter.base.BaseQuickAdapter;

import io.reactivex.rxjava3.core.ObservableEmitter;

import flc.ast.BaseAc;

import app.filepick.adapter.MusicAdapter;

import app.binding.MusicBaseBinding;

import java.util.ArrayList;
import java.util.List;

import stark.common.basic.media.MediaLoader;
import stark.common.basic.media.bean.AudioBean;
import stark.common.basic.utils.RxUtil;

import wech.hjzs.plnq.R;

public class MusicActivity extends BaseAc<MusicBaseBinding> {

    /**
     * Shared by all the click callbacks; its selectMode flag is kept equal to isEdit.
     */
    private MusicAdapter musicAdapter;
    private Dialog myDeleteDialog;
    private Dialog myInfoDialog;
    private TextView infoName;
    private TextView infoPosition;
    private TextView infoSize;
    private TextView infoDate;
    /**
     * True while selection is active; it decides whether a tap toggles a row or opens the preview
     * and info actions.
     */
    private boolean isEdit = false;
    /**
     * Whether every row is selected; it picks the Manage button label and the direction of the
     * next select-all press.
     */
    private boolean isAll = false;
    /**
     * Paths of the selected rows and the only input deleteFile reads; it must stay in step with
     * each AudioBean's selected flag.
     */
    private List<String> listPath = new ArrayList<>();

    @Override
    public int onCreate() {
        return R.layout.activity_music;
    }

    @Override
    public void initData() {
        getPermission();
    }

    @Override
    public void initView() {
        mDataBinding.ivMusicBack.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                finish();
            }
        });
        mDataBinding.tvMusicCancel.setOnClickListener(this);
        mDataBinding.tvMusicManage.setOnClickListener(this);
        mDataBinding.tvMusicDelete.setOnClickListener(this);

        mDataBinding.rvMusicList.setLayoutManager(new LinearLayoutManager(mContext, LinearLayoutManager.VERTICAL, false));
        musicAdapter = new MusicAdapter();
        mDataBinding.rvMusicList.setAdapter(musicAdapter);
        // Clicks on these two child views reach onItemClickCallback through the child-click
        // listener, the same as whole-row clicks.
        musicAdapter.addChildClickViewIds(R.id.llMusicItemPreview, R.id.ivMusicItemInfo);
        musicAdapter.setOnItemClickListener(this);
        musicAdapter.setOnItemChildClickListener(this);

        // Both dialogs are built once here, so the click cases that show or dismiss them rely on
        // initView having run first.
        deleteDialog();
        infoDialog();
    }

    @Override
    public void onClickCallback(View v) {
        switch (v.getId()) {
            case R.id.tvMusicCancel:
                cancelEdit();
                break;
            case R.id.tvMusicDelete:
                // Guards the empty selection, so the confirmation dialog appears only when there
                // is at least one path to delete.
                if (listPath.size() == 0) {
                    ToastUtils.showShort(R.string.please_sel_delete_file);
                    return;
                }
                myDeleteDialog.show();
                break;
            case R.id.tvMusicManage:
                // The path list is rebuilt from scratch on each press, so select-all cannot add a
                // path twice and select-none leaves it empty.
                listPath.clear();
                // The first press only enters edit mode; each later press flips between select-all
                // and select-none. With 3 rows and isAll false, a press selects all three, fills
                // listPath with their 3 paths and relabels the button as all_no_sel.
                if (isEdit) {
                    isAll = !isAll;
                    for (AudioBean audioBean : musicAdapter.getValidData()) {
                        audioBean.setSelected(isAll);
                        if (isAll) {
                            listPath.add(audioBean.getPath());
                        }
                    }
                    musicAdapter.notifyDataSetChanged();
                    mDataBinding.tvMusicManage.setText(isAll ? R.string.all_no_sel : R.string.all_sel);
                } else {
                    isEdit = true;
                    musicAdapter.selectMode = true;
                    musicAdapter.notifyDataSetChanged();
                    mDataBinding.tvMusicManage.setText(R.string.all_sel);
                    mDataBinding.ivMusicBack.setVisibility(View.GONE);
                    mDataBinding.tvMusicCancel.setVisibility(View.VISIBLE);
                    mDataBinding.musicEditBar.setVisibility(View.VISIBLE);
                }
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

    @Override
    public void onItemClickCallback(BaseQuickAdapter<?, ?> adapter, View view, int position) {
        // Row clicks and child clicks both arrive here. In edit mode any tap toggles the row;
        // outside it only the preview and info child views act.
        if (isEdit) {
            if (musicAdapter.getItem(position).isSelected()) {
                musicAdapter.getItem(position).setSelected(false);
                // remove(Object) drops the first matching path string, not the element at that index.
                listPath.remove(musicAdapter.getItem(position).getPath());
            } else {
                musicAdapter.getItem(position).setSelected(true);
                listPath.add(musicAdapter.getItem(position).getPath());
            }
            musicAdapter.notifyItemChanged(position);
            // Recounts after each toggle, so selecting the last unselected row by hand sets isAll
            // and the label just as select-all does.
            isAllSel();
        } else {
            switch (view.getId()) {
                case R.id.llMusicItemPreview:
                    Uri uri = Uri.parse(musicAdapter.getItem(position).getUri());
                    Intent intent = new Intent(Intent.ACTION_VIEW, uri);
                    intent.setDataAndType(uri, "audio/*");
                    startActivity(intent);
                    break;
                case R.id.ivMusicItemInfo:
                    setInfo(musicAdapter.getItem(position));
                    break;
            }
        }
    }

    //取消编辑
    private void cancelEdit() {
        // Returns every piece of selection state to its idle value and restores the normal
        // toolbar; deleteFile also calls this after a delete finishes.
        listPath.clear();
        isAll = false;
        for (AudioBean audioBean : musicAdapter.getValidData()) {
            audioBean.setSelected(false);
        }
        isEdit = false;
        musicAdapter.selectMode = false;
        musicAdapter.notifyDataSetChanged();
        mDataBinding.tvMusicManage.setText(R.string.manage);
        mDataBinding.ivMusicBack.setVisibility(View.VISIBLE);
        mDataBinding.tvMusicCancel.setVisibility(View.GONE);
        mDataBinding.musicEditBar.setVisibility(View.GONE);
    }

    //是否全选
    private void isAllSel() {
        // Compares counts only. With 5 rows and 5 selected paths, isAll becomes true and the
        // button offers all_no_sel; with 4, it reverts to all_sel.
        if (listPath.size() == musicAdapter.getValidData().size()) {
            isAll = true;
            mDataBinding.tvMusicManage.setText(R.string.all_no_sel);
        } else {
            isAll = false;
            mDataBinding.tvMusicManage.setText(R.string.all_sel);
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
        // The dialog spans 90% of the screen width, for example 972 px on a 1080 px screen, and
        // sits 50 px up from the bottom edge because its gravity is BOTTOM.
        lp.width = (int) (metrics.widthPixels * 0.9);
        lp.y = 50;
        window.setAttributes(lp);

        ImageView ivDialogDeleteCancel = inflate.findViewById(R.id.ivDialogDeleteCancel);
        ImageView ivDialogDeleteRight = inflate.findViewById(R.id.ivDialogDeleteRight);
        // Both buttons route to onClickCallback, where the confirm case dismisses the dialog
        // before starting the delete.
        ivDialogDeleteCancel.setOnClickListener(this);
        ivDialogDeleteRight.setOnClickListener(this);
    }

    private void infoDialog() {
        myInfoDialog = new Dialog(mContext, R.style.DialogStyle);
        View inflate = LayoutInflater.from(mContext).inflate(R.layout.dialog_info, null);
        myInfoDialog.setContentView(inflate);
        Window window = myInfoDialog.getWindow();
        window.setGravity(Gravity.BOTTOM);
        DisplayMetrics metrics = getResources().getDisplayMetrics();
        WindowManager.LayoutParams lp = window.getAttributes();
        lp.width = (int) (metrics.widthPixels * 0.9);
        lp.y = 50;
        window.setAttributes(lp);

        // The four text views are kept in fields so setInfo can refill the same dialog for each
        // row instead of inflating a new one.
        infoName = inflate.findViewById(R.id.tvDialogInfoName);
        infoPosition = inflate.findViewById(R.id.tvDialogInfoPosition);
        infoSize = inflate.findViewById(R.id.tvDialogInfoSize);
        infoDate = inflate.findViewById(R.id.tvDialogInfoDate);
    }

    private void getPermission() {
        String[] permissions = new String[]{Manifest.permission.WRITE_EXTERNAL_STORAGE};
        PermissionUtils permissionUtils = PermissionUtils.permission(permissions);
        permissionUtils.callback(new PermissionUtils.SingleCallback() {
            @Override
            public void callback(boolean isAllGranted, List<String> granted, List<String> deniedForever, List<String> denied) {
                // On refusal nothing is loaded and only the empty view shows; the list stays
                // hidden until the permission is requested again.
                if (!isAllGranted) {
                    mDataBinding.rvMusicList.setVisibility(View.GONE);
                    mDataBinding.musicEmptyView.setVisibility(View.VISIBLE);

                } else {
                    getData();
                }
            }
        });
        permissionUtils.request();
    }

    private void getData() {
        RxUtil.create(new RxUtil.Callback<List<AudioBean>>() {
            @Override
            public void doBackground(ObservableEmitter<List<AudioBean>> emitter) {
                // MediaLoader.loadAudio supplies the list, and accept receives it and swaps it
                // into the adapter.
                emitter.onNext(MediaLoader.loadAudio());
            }

            @Override
            public void accept(List<AudioBean> audioBeans) {
                // The result replaces the adapter data, so deleted files leave the list.
                if (audioBeans.size() > 0) {
                    musicAdapter.setList(audioBeans);
                    mDataBinding.rvMusicList.setVisibility(View.VISIBLE);
                    mDataBinding.musicEmptyView.setVisibility(View.GONE);
                } else {
                    // Setting the empty list here as well clears rows left from an earlier load
                    // before the empty view appears.
                    musicAdapter.setList(audioBeans);
                    mDataBinding.rvMusicList.setVisibility(View.GONE);
                    mDataBinding.musicEmptyView.setVisibility(View.VISIBLE);
                }
            }
        });
    }

    private void setInfo(AudioBean audioBean) {
        infoName.setText(audioBean.getName());
        infoPosition.setText(audioBean.getPath());
        // Builds a readable size with one decimal, followed by the raw byte count. For example,
        // 1536 bytes gives roughly 1.5KB, then "(1536" and the byte_text string.
        String fileSize = ConvertUtils.byte2FitMemorySize(audioBean.getSize(), 1);
        String size = "(" + audioBean.getSize() + getString(R.string.byte_text);
        infoSize.setText(fileSize + " " + size);
        // The date comes from the file's last-modified time on disk, not from the AudioBean.
        long time = FileUtils.getFileLastModified(audioBean.getPath());
        String yearData = TimeUtils.millis2String(time, "yyyy年MM月dd日");
        // Chooses the morning or afternoon label, then appends a 24-hour HH:mm time, so 15:30
        // shows as the afternoon label followed by 15:30.
        String timePeriod = TimeUtils.isPm(time) ? getString(R.string.afternoon) : getString(R.string.morning);
        String timeData = TimeUtils.millis2String(time, "HH:mm");
        infoDate.setText(yearData + " " + timePeriod + timeData);
        myInfoDialog.show();
    }

    private void deleteFile() {
        // Shows a progress dialog, which accept dismisses once the background work emits its
        // result.
        showDialog(getString(R.string.delete_ing));
        RxUtil.create(new RxUtil.Callback<Boolean>() {

            @Override
            public void doBackground(ObservableEmitter<Boolean> emitter) {
                // Every selected path is processed before a result is emitted, so accept runs
                // once, after the whole batch, with whether every file went.
                boolean deleted = true;
                for (int i = 0; i < listPath.size(); i++) {
                    // &= does not short-circuit. With three paths where the second fails, all
                    // three deletes are still attempted and the result is false.
                    deleted &= FileUtils.delete(listPath.get(i));
                }
                emitter.onNext(deleted);
            }

            @Override
            public void accept(Boolean result) {
                dismissDialog();
                ToastUtils.showShort(result ? R.string.delete_suc : R.string.delete_fail);
                // cancelEdit clears listPath, so it must run only after the loop above has read
                // every path; getData then drops the deleted files from the list.
                cancelEdit();
                getData();
            }
        });
    }
}
