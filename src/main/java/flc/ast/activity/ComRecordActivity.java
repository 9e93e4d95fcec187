/*
 * Shows the files kept in one of two storage folders, one for compressed output and one for
 * decompressed output, and lets the user preview, share, rename, inspect or delete them. The flag
 * isCompress picks the folder. getRecord reloads the list from that folder after each tab switch
 * and after each rename or delete. Manage mode puts the adapter into selection mode, gathers
 * chosen paths in listPath and deletes them in one batch. Tapping an item's info icon records
 * selPath for single-file actions. Four dialogs are built once in initView and reused, with their
 * buttons routed into the same onClickCallback dispatcher.
 */
package flc.ast.activity;

import android.app.Dialog;
import android.content.Intent;
import android.content.pm.PackageManager;
import android.content.pm.ResolveInfo;
import android.graphics.Color;
import android.net.Uri;
import android.text.TextUtils;
import android.util.DisplayMetrics;
import android.view.Gravity;
import android.view.LayoutInflater;
import android.view.View;
import android.view.Window;
import android.view.WindowManager;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.core.content.FileProvider;
import androidx.recyclerview.widget.LinearLayoutManager;

import com.blankj.utilcode.util.ConvertUtils;
import com.blankj.utilcode.util.FileUtils;
import com.blankj.utilcode.util.PathUtils;
import com.blankj.utilcode.util.TimeUtils;
import com.blankj.utilcode.util.ToastUtils;
import com.chad.library.adapter.base.BaseQuickAdapter;

import app.filepick.adapter.ComRecordAdapter;
import bean.FileBean;
import app.binding.ComRecordBaseBinding;
import io.reactivex.rxjava3.core.ObservableEmitter;

import flc.ast.BaseAc;

import java.io.File;
import java.io.FileInputStream;
import java.io.FileNotFoundException;
import java.io.IOException;
import java.util.ArrayList;
import java.util.List;

import stark.common.basic.utils.RxUtil;
import stark.common.basic.utils.UriUtil;

import wech.hjzs.plnq.R;

public class ComRecordActivity extends BaseAc<ComRecordBaseBinding> {


    private ComRecordAdapter recordAdapter;
    /**
     * Backing list for the adapter; getRecord clears and refills this same list object rather than
     * replacing it.
     */
    private List<FileBean> listShow = new ArrayList<>();
    /**
     * True when the last getRecord found at least one file; the manage button does nothing while
     * it is false.
     */
    private boolean isHaveData = false;
    /**
     * Static, so the chosen tab outlives this activity instance; initData reads it to reopen the
     * same tab, and renameFile uses it to decide whether .zip is appended.
     */
    public static boolean isCompress = false;
    /**
     * True while selection mode is on; tab switches are ignored, and item taps toggle selection
     * instead of opening files.
     */
    private boolean isEdit = false;
    /**
     * Tracks whether every item is selected; flipped by the manage button in selection mode and
     * recomputed by isAllSel after single taps.
     */
    private boolean isAll = false;
    /**
     * Paths of the selected items, consumed by the batch delete; emptied when selection mode
     * starts, on every select-all toggle before refilling, and when it ends.
     */
    private List<String> listPath = new ArrayList<>();
    private Dialog myFileEditDialog, myInfoDialog, myRenameDialog, myDeleteDialog;
    /**
     * Path of the item whose info icon was last tapped; the info, share, rename and single delete
     * actions all act on it.
     */
    private String selPath = "";
    private EditText renameText;
    private TextView infoName, infoPosition, infoSize, infoDate;
    /**
     * Chooses which delete runs when the delete dialog is confirmed: true for the listPath batch,
     * false for selPath alone.
     */
    private boolean isMore = false;


    @Override
    public int onCreate() {
        return R.layout.activity_com_record;
    }

    /**
     * Wires the header buttons and the list, then builds the four dialogs once so later handlers
     * only show and dismiss them.
     */
    @Override
    public void initView() {
        mDataBinding.backView.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                finish();
            }
        });
        // These buttons go to onClickCallback with this activity as listener; only the back button
        // finishes directly.
        mDataBinding.cancelView.setOnClickListener(this);
        mDataBinding.manageView.setOnClickListener(this);
        mDataBinding.comView.setOnClickListener(this);
        mDataBinding.disComView.setOnClickListener(this);
        mDataBinding.deleteView.setOnClickListener(this);
        mDataBinding.fileList.setLayoutManager(new LinearLayoutManager(mContext, LinearLayoutManager.VERTICAL, false));
        recordAdapter = new ComRecordAdapter();
        mDataBinding.fileList.setAdapter(recordAdapter);
        // Only these two child views report child clicks; onItemClickCallback tells them apart by
        // view id.
        recordAdapter.addChildClickViewIds(R.id.llComRecordItemPreview, R.id.ivComRecordItemInfo);
        recordAdapter.setOnItemClickListener(this);
        recordAdapter.setOnItemChildClickListener(this);
        fileEditDialog();
        infoDialog();
        renameDialog();
        deleteDialog();


    }


    /**
     * Restores the tab saved in the static isCompress; either branch also loads that tab's file
     * list.
     */
    @Override
    public void initData() {
        if (isCompress) {
            clickComBtn();
        } else {
            clickDisComBtn();
        }
    }


    /**
     * isCompress is set before getRecord because getRecord reads it to choose the folder.
     */
    private void clickComBtn() {
        isCompress = true;
        mDataBinding.comView.setTextColor(Color.parseColor("#FFFFFF"));
        mDataBinding.disComView.setTextColor(Color.parseColor("#818181"));
        mDataBinding.comView.setBackgroundResource(R.drawable.axuanzeyt);
        mDataBinding.disComView.setBackground(null);
        getRecord();
    }


    private void clickDisComBtn() {
        isCompress = false;
        mDataBinding.comView.setTextColor(Color.parseColor("#818181"));
        mDataBinding.disComView.setTextColor(Color.parseColor("#FFFFFF"));
        mDataBinding.comView.setBackground(null);
        mDataBinding.disComView.setBackgroundResource(R.drawable.axuanzeyt);
        getRecord();
    }

    /**
     * Rebuilds listShow from a non-recursive listing of the current folder, each file becoming an
     * unselected FileBean with its size text. With files, the adapter is refreshed and the list
     * shown; with none, the empty view replaces the list and isHaveData turns false.
     */
    private void getRecord() {
        listShow.clear();
        // compressed and decompressed files are kept in separate folders
        List<File> files = FileUtils.listFilesInDir(FileUtils.getFileByPath(PathUtils.getExternalStoragePath() + (isCompress ? "/MyCompress" : "/MyDisCompress")), false);
        if (files.size() > 0) {
            for (File file : files) {
                FileBean fileBean = new FileBean(file.getName(), file.getPath(), FileUtils.getSize(file.getPath()), false);
                listShow.add(fileBean);
            }
        }
        if (listShow.size() > 0) {
            isHaveData = true;
            recordAdapter.setList(listShow);
            mDataBinding.fileList.setVisibility(View.VISIBLE);
            mDataBinding.noDataView.setVisibility(View.GONE);
        } else {
            isHaveData = false;
            mDataBinding.fileList.setVisibility(View.GONE);
            mDataBinding.noDataView.setVisibility(View.VISIBLE);
        }
    }

    /**
     * Dispatches clicks by view id, covering the header and bottom buttons and the buttons inside
     * the edit, rename and delete dialogs.
     */
    @Override
    public void onClickCallback(View view) {
        switch (view.getId()) {
            case R.id.tvComRecordCom:
                // Tab switches are ignored while selecting, so listShow is never reloaded under an
                // active selection.
                if (isEdit) {
                    return;
                }
                clickComBtn();
                break;
            case R.id.tvComRecordDisCom:
                if (isEdit) {
                    return;
                }
                clickDisComBtn();
                break;
            case R.id.tvComRecordManage:
                if (!isHaveData) {
                    return;
                }
                // listPath is rebuilt from scratch here. Entering selection mode starts it empty,
                // and a select-all toggle either refills it with every path or leaves it empty.
                listPath.clear();
                if (isEdit) {
                    // in edit mode this button toggles select-all
                    isAll = !isAll;
                    // Each adapter item gets the same flag, and only selected ones add their path.
                    for (FileBean fileBean : recordAdapter.getValidData()) {
                        fileBean.isSelected = isAll;
                        if (fileBean.isSelected) {
                            listPath.add(fileBean.path);
                        }
                    }
                    recordAdapter.notifyDataSetChanged();
                    mDataBinding.manageView.setText(isAll ? R.string.all_no_sel : R.string.all_sel);
                } else {
                    // The first press enters selection mode: cancel replaces the back button, the
                    // bottom bar with delete appears, and the adapter redraws in select mode.
                    isEdit = true;
                    mDataBinding.manageView.setText(R.string.all_sel);
                    recordAdapter.selectMode = true;
                    mDataBinding.backView.setVisibility(View.GONE);
                    mDataBinding.cancelView.setVisibility(View.VISIBLE);
                    mDataBinding.bottomLayout.setVisibility(View.VISIBLE);
                    recordAdapter.notifyDataSetChanged();
                }
                break;
            case R.id.tvComRecordCancel:
                cancelEdit();
                break;
            case R.id.tvComRecordDelete:
                // Batch delete needs at least one selected path; otherwise only a toast is shown.
                if (listPath.size() == 0) {
                    ToastUtils.showShort(R.string.please_sel_delete_file);
                    return;
                }
                isMore = true;
                myDeleteDialog.show();
                break;
            case R.id.ivDialogFileEditInfo:
                myFileEditDialog.dismiss();
                setInfo();
                break;
            case R.id.ivDialogFileEditShare:
                myFileEditDialog.dismiss();
                shareFile();
                break;
            case R.id.ivDialogFileEditRename:
                myFileEditDialog.dismiss();
                // The field is cleared each time so an earlier entry never carries over.
                renameText.setText("");
                myRenameDialog.show();
                break;
            case R.id.ivDialogFileEditDel:
                myFileEditDialog.dismiss();
                isMore = false;
                myDeleteDialog.show();
                break;
            case R.id.ivDialogRenameCancel:
                myRenameDialog.dismiss();
                break;
            case R.id.ivDialogRenameRight:
                String name = renameText.getText().toString();
                // An empty name only shows a toast and leaves the dialog open.
                if (TextUtils.isEmpty(name)) {
                    ToastUtils.showShort(R.string.please_input_album_name);
                    return;
                }
                myRenameDialog.dismiss();
                renameFile(name);
                break;
            case R.id.ivDialogDeleteCancel:
                myDeleteDialog.dismiss();
                break;
            case R.id.ivDialogDeleteRight:
                myDeleteDialog.dismiss();
                // isMore was set when the dialog opened: true from the bottom bar, false from the
                // item's action dialog.
                if (isMore) {
                    deleteMoreFile();
                } else {
                    deleteOneFile();
                }
                break;
        }
    }

    /**
     * Renames selPath in the background. In the compressed tab the typed name gets .zip appended,
     * so entering report gives report.zip; decompressed files take the name exactly as typed. True
     * is emitted whatever rename returns, and the callback leaves selection mode and reloads the
     * list so the new name shows.
     */
    private void renameFile(String name) {
        showDialog(getString(R.string.rename_ing));
        RxUtil.create(new RxUtil.Callback<Boolean>() {
            @Override
            public void doBackground(ObservableEmitter<Boolean> emitter) {
                if (isCompress) {
                    FileUtils.rename(selPath, name + ".zip");
                } else {
                    FileUtils.rename(selPath, name);
                }
                emitter.onNext(true);
            }

            @Override
            public void accept(Boolean aBoolean) {
                dismissDialog();
                cancelEdit();
                getRecord();
            }
        });
    }

    /**
     * Deletes the single file at selPath, then resets selection mode and reloads the folder.
     */
    private void deleteOneFile() {
        showDialog(getString(R.string.delete_ing));
        RxUtil.create(new RxUtil.Callback<Boolean>() {
            @Override
            public void doBackground(ObservableEmitter<Boolean> emitter) {
                FileUtils.delete(selPath);
                emitter.onNext(true);
            }

            @Override
            public void accept(Boolean aBoolean) {
                dismissDialog();
                cancelEdit();
                getRecord();
            }
        });
    }

    /**
     * Deletes every path in listPath. cancelEdit in the callback clears listPath only after the
     * loop has run, and getRecord then drops the removed files from view.
     */
    private void deleteMoreFile() {
        showDialog(getString(R.string.delete_ing));
        RxUtil.create(new RxUtil.Callback<Boolean>() {
            @Override
            public void doBackground(ObservableEmitter<Boolean> emitter) {
                for (int i = 0; i < listPath.size(); i++) {
                    FileUtils.delete(listPath.get(i));
                }
                emitter.onNext(true);
            }

            @Override
            public void accept(Boolean aBoolean) {
                dismissDialog();
                cancelEdit();
                getRecord();
            }
        });
    }


    /**
     * In selection mode a tap toggles the item's isSelected flag, adds or removes its path, and
     * lets isAllSel update the select-all label. Otherwise the tapped view decides: the info icon
     * opens the action dialog for that file, and the preview area opens the file.
     */
    @Override
    public void onItemClickCallback(BaseQuickAdapter<?, ?> adapter, View view, int position) {
        if (isEdit) {
            if (recordAdapter.getItem(position).isSelected) {
                recordAdapter.getItem(position).isSelected = false;
                listPath.remove(recordAdapter.getItem(position).path);
            } else {
                recordAdapter.getItem(position).isSelected = true;
                listPath.add(recordAdapter.getItem(position).path);
            }
            recordAdapter.notifyItemChanged(position);
            isAllSel();
        } else {
            switch (view.getId()) {
                case R.id.ivComRecordItemInfo:
                    selPath = recordAdapter.getItem(position).path;
                    myFileEditDialog.show();
                    break;
                case R.id.llComRecordItemPreview:
                    // Compressed files go to an outside viewer chosen by MIME type. Decompressed
                    // ones open in LookFileActivity, which gets the path through the static
                    // lookPath, so it is set before the start.
                    if (isCompress) {
                        String path = recordAdapter.getItem(position).path;
                        gotoPreviewDoc(UriUtil.path2Uri(mContext, path).toString(), getType(path));
                    } else {
                        LookFileActivity.lookPath = recordAdapter.getItem(position).path;
                        startActivity(LookFileActivity.class);
                    }
                    break;
            }
        }
    }


    /**
     * Bottom-anchored action sheet for the file in selPath. Its width is 90% of the screen, so a
     * 1080 px display gives 972 px, and y lifts it 50 px above the bottom edge.
     */
    private void fileEditDialog() {
        myFileEditDialog = new Dialog(mContext, R.style.DialogStyle);
        View inflate = LayoutInflater.from(mContext).inflate(R.layout.dialog_file_edit, null);
        myFileEditDialog.setContentView(inflate);
        Window window = myFileEditDialog.getWindow();
        window.setGravity(Gravity.BOTTOM);
        DisplayMetrics displayMetrics = getResources().getDisplayMetrics();
        WindowManager.LayoutParams lp = window.getAttributes();
        lp.width = (int) (displayMetrics.widthPixels * 0.9);
        lp.y = 50;
        window.setAttributes(lp);
        ImageView ivDialogFileEditInfo = inflate.findViewById(R.id.ivDialogFileEditInfo);
        ImageView ivDialogFileEditShare = inflate.findViewById(R.id.ivDialogFileEditShare);
        ImageView ivDialogFileEditRename = inflate.findViewById(R.id.ivDialogFileEditRename);
        ImageView ivDialogFileEditDel = inflate.findViewById(R.id.ivDialogFileEditDel);
        ivDialogFileEditInfo.setOnClickListener(this);
        ivDialogFileEditShare.setOnClickListener(this);
        ivDialogFileEditRename.setOnClickListener(this);
        ivDialogFileEditDel.setOnClickListener(this);
    }

    /**
     * Same placement as the action sheet. Only the four text views are kept, and setInfo fills
     * them before each show; no buttons are wired here.
     */
    private void infoDialog() {
        myInfoDialog = new Dialog(mContext, R.style.DialogStyle);
        View inflate = LayoutInflater.from(mContext).inflate(R.layout.dialog_info, null);
        myInfoDialog.setContentView(inflate);
        Window window = myInfoDialog.getWindow();
        window.setGravity(Gravity.BOTTOM);
        DisplayMetrics displayMetrics = getResources().getDisplayMetrics();
        WindowManager.LayoutParams lp = window.getAttributes();
        lp.width = (int) (displayMetrics.widthPixels * 0.9);
        lp.y = 50;
        window.setAttributes(lp);
        infoName = inflate.findViewById(R.id.tvDialogInfoName);
        infoPosition = inflate.findViewById(R.id.tvDialogInfoPosition);
        infoSize = inflate.findViewById(R.id.tvDialogInfoSize);
        infoDate = inflate.findViewById(R.id.tvDialogInfoDate);
    }


    /**
     * Centered dialog holding the rename field; its two buttons go to onClickCallback, where
     * confirm rejects an empty name.
     */
    private void renameDialog() {
        myRenameDialog = new Dialog(mContext, R.style.DialogStyle);
        View view = LayoutInflater.from(mContext).inflate(R.layout.dialog_rename, null);
        myRenameDialog.setContentView(view);
        Window window = myRenameDialog.getWindow();
        window.setGravity(Gravity.CENTER);
        DisplayMetrics displayMetrics = getResources().getDisplayMetrics();
        WindowManager.LayoutParams lp = window.getAttributes();
        lp.width = (int) (displayMetrics.widthPixels * 0.9);
        window.setAttributes(lp);
        renameText = view.findViewById(R.id.etDialogRenameText);
        renameText.setHint(R.string.please_input_file_name);
        ImageView cancel = view.findViewById(R.id.ivDialogRenameCancel);
        ImageView confirm = view.findViewById(R.id.ivDialogRenameRight);
        cancel.setOnClickListener(this);
        confirm.setOnClickListener(this);
    }

    /**
     * Confirm dialog shared by single and batch delete; isMore, set before each show, tells
     * onClickCallback which one to run.
     */
    private void deleteDialog() {
        myDeleteDialog = new Dialog(mContext, R.style.DialogStyle);
        View view = LayoutInflater.from(mContext).inflate(R.layout.dialog_delete, null);
        myDeleteDialog.setContentView(view);
        Window window = myDeleteDialog.getWindow();
        window.setGravity(Gravity.BOTTOM);
        DisplayMetrics displayMetrics = getResources().getDisplayMetrics();
        WindowManager.LayoutParams lp = window.getAttributes();
        lp.width = (int) (displayMetrics.widthPixels * 0.9);
        lp.y = 50;
        window.setAttributes(lp);
        ImageView cancel = view.findViewById(R.id.ivDialogDeleteCancel);
        ImageView confirm = view.findViewById(R.id.ivDialogDeleteRight);
        cancel.setOnClickListener(this);
        confirm.setOnClickListener(this);
    }

    /**
     * Leaves selection mode and resets all of its state: clears listPath and every item's flag,
     * restores the manage label and back button, and hides the bottom bar. Every rename and delete
     * also calls it, so a finished action leaves no old selection behind.
     */
    private void cancelEdit() {
        listPath.clear();
        isAll = false;
        for (FileBean fileBean : recordAdapter.getValidData()) {
            fileBean.isSelected = isAll;
        }
        isEdit = false;
        mDataBinding.manageView.setText(R.string.manage);
        recordAdapter.selectMode = false;
        mDataBinding.backView.setVisibility(View.VISIBLE);
        mDataBinding.cancelView.setVisibility(View.GONE);
        mDataBinding.bottomLayout.setVisibility(View.GONE);
        recordAdapter.notifyDataSetChanged();
    }

    /**
     * Compares the selected count with the item count: with 3 items, 3 selected sets isAll and
     * shows the deselect-all label, while 2 selected clears it.
     */
    private void isAllSel() {
        if (listPath.size() == recordAdapter.getValidData().size()) {
            isAll = true;
            mDataBinding.manageView.setText(R.string.all_no_sel);
        } else {
            isAll = false;
            mDataBinding.manageView.setText(R.string.all_sel);
        }
    }


    /**
     * Fills and shows the info dialog for selPath. Compressed files show a one-decimal readable
     * size followed by the raw byte count from getFileSize; decompressed entries use the
     * FileUtils.getSize text instead. The date is the formatted day, a morning or afternoon word,
     * then 24-hour time, so a change at 14:05 shows the afternoon word before 14:05.
     */
    private void setInfo() {
        String fileName = FileUtils.getFileName(selPath);
        infoName.setText(fileName);
        infoPosition.setText(selPath);
        if (isCompress) {
            File file = FileUtils.getFileByPath(selPath);
            long length = getFileSize(file);
            String fileSize = ConvertUtils.byte2FitMemorySize(length, 1);
            String byteCount = "(" + length + getString(R.string.byte_text);
            infoSize.setText(fileSize + " " + byteCount);
        } else {
            String fileSize = FileUtils.getSize(selPath);
            infoSize.setText(fileSize);
        }
        long date = FileUtils.getFileLastModified(selPath);
        String formatTime = TimeUtils.millis2String(date, "yyyy年MM月dd日");
        String amPm = getString(TimeUtils.isPm(date) ? R.string.afternoon : R.string.morning);
        String formatTimeHM = TimeUtils.millis2String(date, "HH:mm");
        infoDate.setText(formatTime + " " + amPm + formatTimeHM);
        myInfoDialog.show();
    }

    /**
     * Reads the byte length through the file's channel. It returns 0 when the file is missing or
     * when opening or reading fails, and try-with-resources closes the stream either way.
     */
    private long getFileSize(File file) {
        long size = 0;
        if (file.exists()) {
            try (FileInputStream fis = new FileInputStream(file)) {
                size = fis.getChannel().size();
            } catch (FileNotFoundException e) {
                e.printStackTrace();
            } catch (IOException e) {
                e.printStackTrace();
            }
        }
        return size;
    }

    /**
     * Sends selPath through a chooser as a one-item multiple send. The content URI comes from
     * FileProvider with the package name plus .provider as authority; this must match a provider
     * declared in the manifest, or getUriForFile throws.
     */
    private void shareFile() {
        Intent intent = new Intent(Intent.ACTION_SEND_MULTIPLE);
        intent.setType("*/*");
        ArrayList<Uri> uris = new ArrayList<>();
        File file = new File(selPath);
        uris.add(FileProvider.getUriForFile(mContext, mContext.getPackageName() + ".provider", file));
        intent.putParcelableArrayListExtra(Intent.EXTRA_STREAM, uris);
        startActivity(Intent.createChooser(intent, "Share files"));
    }

    /**
     * Maps the extension, ignoring case, to a MIME type for the outside viewer. Newer Office
     * extensions share the older types, so report.DOCX gives application/msword, and any unlisted
     * extension yields an empty string.
     */
    private String getType(String path) {
        String type = "";
        String fileExtension = FileUtils.getFileExtension(path);
        if (fileExtension.equalsIgnoreCase("pdf")) {
            type = "application/pdf";
        } else if (fileExtension.equalsIgnoreCase("ppt") || fileExtension.equalsIgnoreCase("pptx")) {
            type = "application/vnd.ms-powerpoint";
        } else if (fileExtension.equalsIgnoreCase("txt")) {
            type = "text/plain";
        } else if (fileExtension.equalsIgnoreCase("doc") || fileExtension.equalsIgnoreCase("docx")) {
            type = "application/msword";
        } else if (fileExtension.equalsIgnoreCase("xls") || fileExtension.equalsIgnoreCase("xlsx")) {
            type = "application/vnd.ms-excel";
        } else if (fileExtension.equalsIgnoreCase("rar")) {
            type = "application/rar";
        } else if (fileExtension.equalsIgnoreCase("zip")) {
            type = "application/zip";
        }
        return type;
    }

    /**
     * Opens path, a URI string, in another app. An empty type returns with no message. Next, an
     * ACTION_VIEW intent carrying only the type asks the package manager whether any activity
     * handles it, and if none does a toast is shown. The real intent adds the URI and a read grant
     * so the receiving app can open it.
     */
    private void gotoPreviewDoc(String path, String type) {
        if (TextUtils.isEmpty(type)) {
            return;
        }
        Intent openFile = new Intent(Intent.ACTION_VIEW);
        openFile.setType(type);
        PackageManager packageManager = getPackageManager();
        List<ResolveInfo> activities = packageManager.queryIntentActivities(openFile, 0);
        if (activities == null || activities.isEmpty()) {
            ToastUtils.showShort(R.string.no_preveiw_app);
            return;
        }
        Intent intent = new Intent(Intent.ACTION_VIEW);
        intent.setDataAndType(Uri.parse(path), type);
        intent.addFlags(Intent.FLAG_GRANT_READ_URI_PERMISSION);
        startActivity(intent);
    }


}
