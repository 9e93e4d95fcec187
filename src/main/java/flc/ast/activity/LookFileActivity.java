/*
 * Browses the files directly inside the directory held in the static lookPath, and lets the user
 * view file details, open a file in another app, or select and delete files. After the storage
 * permission is granted, getData rebuilds listShow from the directory and hands it to
 * DocumentAdapter. The manage button switches to edit mode, where item clicks toggle selected
 * flags and keep listPath in step. The delete and info dialogs are built once in initView and
 * reused. Confirming a delete removes the selected files in the background, then leaves edit mode
 * and reloads the directory.
 */
package flc.ast.activity;

import android.Manifest;
import android.app.Dialog;
import android.content.Intent;
import android.content.pm.ResolveInfo;
import android.net.Uri;
import android.text.TextUtils;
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

import app.filepick.adapter.DocumentAdapter;

import bean.DocumentBean;

import app.binding.ActivityLookFileBinding;

import java.io.File;
import java.io.FileInputStream;
import java.io.FileNotFoundException;
import java.io.IOException;
import java.util.ArrayList;
import java.util.List;

import stark.common.basic.utils.RxUtil;
import stark.common.basic.utils.UriUtil;

import wech.hjzs.plnq.R;

public class LookFileActivity extends BaseAc<ActivityLookFileBinding> {

    /**
     * Rebuilt by getData on each load, and trimmed after a delete before that reload.
     */
    private List<DocumentBean> listShow = new ArrayList<>();    // 数据展示集合
    /**
     * True while in edit mode. Item clicks then toggle selection instead of opening info or
     * preview, and manageText acts as select-all.
     */
    private boolean isEdit = false;
    /**
     * Set by a select-all press, and recomputed by isAllSel when single clicks reach or leave a
     * full selection.
     */
    private boolean isAll = false;
    /**
     * Must stay in step with the adapter's selected flags, because deleteFile removes exactly
     * these paths.
     */
    private List<String> listPath = new ArrayList<>();  // 被勾选文件的路径集合
    private Dialog myDeleteDialog;  // 删除提示弹窗
    private Dialog myInfoDialog;    // 文档信息弹窗
    private TextView infoName;
    private TextView infoPosition;
    private TextView infoSize;
    private TextView infoDate;
    private DocumentAdapter documentAdapter;
    /**
     * The directory to browse. It is static and read in initData and getData, so it must be set
     * before this screen starts.
     */
    public static String lookPath = "";

    /**
     * Returns to normal mode. It unchecks every item, empties listPath, resets isAll, hides the
     * cancel button and bottom bar, and restores the manage label.
     */
    private void cancelEdit() {
        listPath.clear();
        isAll = false;
        List<DocumentBean> items = documentAdapter.getValidData();
        for (DocumentBean item : items) {
            item.selected = false;
        }
        isEdit = false;
        documentAdapter.selectMode = false;
        documentAdapter.notifyDataSetChanged();
        mDataBinding.manageText.setText(R.string.manage);
        mDataBinding.backText.setVisibility(View.VISIBLE);
        mDataBinding.cancelText.setVisibility(View.GONE);
        mDataBinding.bottomLayout.setVisibility(View.GONE);
    }

    /**
     * Builds the delete confirmation dialog once, anchored to the bottom at 90% of screen width
     * and raised 50 pixels. Both of its buttons route to onClickCallback.
     */
    private void deleteDialog() {
        myDeleteDialog = new Dialog(mContext, R.style.DialogStyle);
        View inflate = LayoutInflater.from(mContext).inflate(R.layout.dialog_delete, null);
        myDeleteDialog.setContentView(inflate);
        Window window = myDeleteDialog.getWindow();
        window.setGravity(Gravity.BOTTOM);
        DisplayMetrics dm = getResources().getDisplayMetrics();
        WindowManager.LayoutParams attributes = window.getAttributes();
        attributes.width = (int) (dm.widthPixels * 0.9);
        attributes.y = 50;
        window.setAttributes(attributes);

        ImageView ivDialogDeleteCancel = inflate.findViewById(R.id.ivDialogDeleteCancel);
        ImageView ivDialogDeleteRight = inflate.findViewById(R.id.ivDialogDeleteRight);

        ivDialogDeleteCancel.setOnClickListener(this);
        ivDialogDeleteRight.setOnClickListener(this);
    }

    /**
     * Shows a progress dialog, deletes the files in doBackground, and updates the list and the
     * toast in accept.
     */
    private void deleteFile() {
        showDialog(getString(R.string.delete_ing));
        RxUtil.create(new RxUtil.Callback<Boolean>() {
            @Override
            public void doBackground(ObservableEmitter<Boolean> emitter) {
                // Only the paths checked at confirm time are deleted. listPath is not cleared
                // until accept calls cancelEdit. The result tells whether every one went.
                boolean deleted = true;
                for (int i = 0; i < listPath.size(); i++) {
                    // The &= keeps false once any deletion fails, so 3 paths with one failure emit
                    // false.
                    deleted &= FileUtils.delete(listPath.get(i));
                }
                emitter.onNext(deleted);
            }

            @Override
            public void accept(Boolean aBoolean) {
                dismissDialog();
                // With listShow [a, b, c] and listPath [a, b], a is removed and i becomes -1. The
                // next pass then checks b at index 0 and removes it too, leaving [c].
                for (int i = 0; i < listShow.size(); i++) {
                    for (int j = 0; j < listPath.size(); j++) {
                        if (listShow.get(i).path.equals(listPath.get(j))) {
                            listShow.remove(i);
                            // 移除后下标回退，继续检查移到当前位置的元素
                            i--;
                            break;
                        }
                    }
                }
                documentAdapter.setList(listShow);
                // The success toast appears only when every deletion reported true.
                ToastUtils.showShort(aBoolean ? R.string.delete_suc : R.string.delete_fail);
                cancelEdit();
                // cancelEdit runs first, so the reload starts with no selection and an empty
                // listPath.
                getData();
            }
        });
    }

    /**
     * Reads only the top level of lookPath, with no subfolders, on the calling thread. Each file
     * becomes an unselected DocumentBean carrying its content uri, size and mapped MIME type.
     */
    private void getData() {
        // 重新读取目录前清空旧数据，避免重复显示
        listShow.clear();
        File file = FileUtils.getFileByPath(lookPath);
        List<File> files = FileUtils.listFilesInDir(file, false);
        if (files.size() > 0) {
            for (File f : files) {
                String name = f.getName();
                String allPath = f.getPath();
                String uri = UriUtil.path2Uri(mContext, f.getPath()).toString();
                // The size is read by opening the file, so an unreadable file shows 0 bytes.
                long size = getFileSize(f);
                // A file with an unlisted suffix gets an empty type, and preview later ignores it.
                String type = getType(f.getPath());
                DocumentBean document = new DocumentBean(name, allPath, uri, size, type, false);
                listShow.add(document);
            }
        }
        // An empty directory hides the list and shows the no-data text.
        if (listShow.size() > 0) {
            documentAdapter.setList(listShow);
            mDataBinding.recycleList.setVisibility(View.VISIBLE);
            mDataBinding.noDataText.setVisibility(View.GONE);
        } else {
            mDataBinding.recycleList.setVisibility(View.GONE);
            mDataBinding.noDataText.setVisibility(View.VISIBLE);
        }
    }

    /**
     * 得到文件的大小
     *
     * @param file 传入一个文件
     * @return 返回这个文件的大小，读取失败时返回 0
     */
    private long getFileSize(File file) {
        // An existing file reports its channel size. A missing file or any read error yields 0
        // without throwing.
        long totalSize = 0;
        if (file.exists()) {
            // 创建输入流
            try (FileInputStream fis = new FileInputStream(file)) {
                // 得到文件的大小
                totalSize = fis.getChannel().size();
            } catch (FileNotFoundException e) {
                e.printStackTrace();
            } catch (IOException e) {
                e.printStackTrace();
            }
        }
        return totalSize;
    }

    private void getPermission() {
        PermissionUtils request = PermissionUtils.permission(new String[]{Manifest.permission.WRITE_EXTERNAL_STORAGE});
        request.callback(new PermissionUtils.SingleCallback() {
            @Override
            public void callback(boolean isAllGranted, List<String> granted, List<String> deniedForever, List<String> denied) {
                // On denial the list is hidden, the no-data text is shown, and getData is not
                // called.
                if (!isAllGranted) {
                    mDataBinding.recycleList.setVisibility(View.GONE);
                    mDataBinding.noDataText.setVisibility(View.VISIBLE);
                } else {
                    getData();
                }
            }
        });
        request.request();
    }

    /**
     * The suffix is matched case-insensitively, so "Report.DOCX" gives "application/msword". Any
     * other suffix gives an empty string.
     */
    private String getType(String filePath) {
        String suffixName = FileUtils.getFileExtension(filePath);
        if (suffixName.equalsIgnoreCase("pdf")) {
            return "application/pdf";
        } else if (suffixName.equalsIgnoreCase("ppt") || suffixName.equalsIgnoreCase("pptx")) {
            return "application/vnd.ms-powerpoint";
        } else if (suffixName.equalsIgnoreCase("txt")) {
            return "text/plain";
        } else if (suffixName.equalsIgnoreCase("doc") || suffixName.equalsIgnoreCase("docx")) {
            return "application/msword";
        } else if (suffixName.equalsIgnoreCase("xls") || suffixName.equalsIgnoreCase("xlsx")) {
            return "application/vnd.ms-excel";
        } else if (suffixName.equalsIgnoreCase("rar")) {
            return "application/rar";
        } else if (suffixName.equalsIgnoreCase("zip")) {
            return "application/zip";
        }
        return "";
    }

    // 通过其他应用打开文档 uri为文档路径
    private void gotoPreviewDoc(String uri, String type) {
        // A file with no mapped type is ignored without a toast.
        if (TextUtils.isEmpty(type)) {
            return;
        }
        Intent intent = new Intent(Intent.ACTION_VIEW);
        intent.setType(type);
        // The lookup checks that some app views the mapped type; the intent that is started
        // carries the uri, the same type and a read grant.
        List<ResolveInfo> list = getPackageManager().queryIntentActivities(intent, 0);
        if (list == null || list.isEmpty()) {
            ToastUtils.showShort(R.string.no_preveiw_app);
            return;
        }
        Intent openIntent = new Intent(Intent.ACTION_VIEW);
        openIntent.setDataAndType(Uri.parse(uri), type);
        openIntent.addFlags(Intent.FLAG_GRANT_READ_URI_PERMISSION);
        startActivity(openIntent);
    }

    /**
     * Built once like the delete dialog. Its four text views are kept in fields so setInfo can
     * fill them each time the dialog opens.
     */
    private void infoDialog() {
        myInfoDialog = new Dialog(mContext, R.style.DialogStyle);
        View inflate = LayoutInflater.from(mContext).inflate(R.layout.dialog_info, null);
        myInfoDialog.setContentView(inflate);
        Window window = myInfoDialog.getWindow();
        window.setGravity(Gravity.BOTTOM);
        DisplayMetrics dm = getResources().getDisplayMetrics();
        WindowManager.LayoutParams attributes = window.getAttributes();
        attributes.width = (int) (dm.widthPixels * 0.9);
        attributes.y = 50;
        window.setAttributes(attributes);

        infoName = inflate.findViewById(R.id.tvDialogInfoName);
        infoPosition = inflate.findViewById(R.id.tvDialogInfoPosition);
        infoSize = inflate.findViewById(R.id.tvDialogInfoSize);
        infoDate = inflate.findViewById(R.id.tvDialogInfoDate);
    }

    /**
     * Recomputes isAll after a single toggle by comparing counts. For example, 3 paths for 3
     * documents sets isAll and shows all_no_sel, while 2 of 3 shows all_sel. This relies on
     * listPath holding no duplicates.
     */
    private void isAllSel() {
        if (listPath.size() == documentAdapter.getValidData().size()) {
            isAll = true;
            mDataBinding.manageText.setText(R.string.all_no_sel);
        } else {
            isAll = false;
            mDataBinding.manageText.setText(R.string.all_sel);
        }
    }

    private void setInfo(DocumentBean documentBean) {
        infoName.setText(documentBean.name);
        infoPosition.setText(documentBean.path);

        // Shows a size rounded to one decimal place, then the exact byte count after an opening
        // parenthesis and the byte_text string.
        String fileSize = ConvertUtils.byte2FitMemorySize(documentBean.size, 1);
        String byteCount = "(" + documentBean.size + getString(R.string.byte_text);
        infoSize.setText(fileSize + " " + byteCount);

        // The date is read from the file when the dialog opens, not taken from the bean. isPm
        // picks the morning or afternoon label, which is placed before a 24-hour HH:mm time.
        long longDate = FileUtils.getFileLastModified(documentBean.path);
        String ymd = TimeUtils.millis2String(longDate, "yyyy年MM月dd日");
        String amPm = getString(TimeUtils.isPm(longDate) ? R.string.afternoon : R.string.morning);
        String hm = TimeUtils.millis2String(longDate, "HH:mm");
        infoDate.setText(ymd + " " + amPm + hm);
        myInfoDialog.show();
    }

    @Override
    public void initData() {
        // The header shows the last path segment of lookPath, which must already be set.
        mDataBinding.backText.setText(FileUtils.getFileName(lookPath));
        getPermission();
    }

    @Override
    public int onCreate() {
        return R.layout.activity_look_file;
    }

    @Override
    public void initView() {
        mDataBinding.backText.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                finish();
            }
        });
        mDataBinding.cancelText.setOnClickListener(this);
        mDataBinding.manageText.setOnClickListener(this);
        mDataBinding.deleteText.setOnClickListener(this);

        mDataBinding.recycleList.setLayoutManager(new LinearLayoutManager(mContext, LinearLayoutManager.VERTICAL, false));
        documentAdapter = new DocumentAdapter();
        mDataBinding.recycleList.setAdapter(documentAdapter);
        // Only these two child views report clicks. Their ids are the ones onItemClickCallback
        // checks in normal mode.
        documentAdapter.addChildClickViewIds(R.id.llDocumentItemPreview, R.id.ivDocumentItemInfo);
        documentAdapter.setOnItemClickListener(this);
        documentAdapter.setOnItemChildClickListener(this);

        // Both dialogs are created here once. onClickCallback and setInfo expect them to exist.
        deleteDialog();
        infoDialog();
    }

    @Override
    public void onClickCallback(View v) {
        switch (v.getId()) {
            case R.id.ivDialogDeleteCancel: // 删除提示弹窗 --> 取消删除
                myDeleteDialog.dismiss();
                break;
            case R.id.ivDialogDeleteRight:  // 删除提示弹窗 --> 确认删除
                myDeleteDialog.dismiss();
                deleteFile();
                break;
            case R.id.tvLookFileCancel: // 取消编辑
                cancelEdit();
                break;
            case R.id.tvLookFileDelete: // 删除（弹出删除提示）
                // Delete needs at least one checked file. Otherwise a toast asks for a selection
                // and the dialog stays closed.
                if (listPath.size() != 0) {
                    myDeleteDialog.show();
                } else {
                    ToastUtils.showShort(R.string.please_sel_delete_file);
                }
                break;
            case R.id.tvLookFileManage: // 管理/全选
                // Cleared in both branches: entering edit mode starts with nothing selected, and
                // select-all rebuilds the list fully below.
                listPath.clear();
                if (isEdit) {   // 全选
                    // The toggle follows isAll, not the current checks. With 2 of 3 checked, isAll
                    // is false, so one press checks all 3 and the next unchecks all of them and
                    // leaves listPath empty.
                    isAll = !isAll;
                    List<DocumentBean> items = documentAdapter.getValidData();
                    for (DocumentBean item : items) {
                        item.selected = isAll;
                        if (isAll) {
                            listPath.add(item.path);
                        }
                    }
                    documentAdapter.notifyDataSetChanged();
                    mDataBinding.manageText.setText(isAll ? R.string.all_no_sel : R.string.all_sel);
                } else {    // 管理
                    isEdit = true;
                    documentAdapter.selectMode = true;
                    documentAdapter.notifyDataSetChanged();
                    mDataBinding.manageText.setText(R.string.all_sel);
                    mDataBinding.backText.setVisibility(View.GONE);
                    mDataBinding.cancelText.setVisibility(View.VISIBLE);
                    mDataBinding.bottomLayout.setVisibility(View.VISIBLE);
                }
                break;
        }
    }

    @Override
    public void onItemClickCallback(BaseQuickAdapter<?, ?> adapter, View view, int position) {
        // In edit mode every click updates the flag and listPath together, then isAllSel refreshes
        // the label.
        if (isEdit) {   // 处于编辑状态下，点击的文档将被标识勾选
            if (documentAdapter.getItem(position).selected) {
                documentAdapter.getItem(position).selected = false;
                listPath.remove(documentAdapter.getItem(position).path);
            } else {
                documentAdapter.getItem(position).selected = true;
                listPath.add(documentAdapter.getItem(position).path);
            }
            documentAdapter.notifyItemChanged(position);
            isAllSel();
        } else { // 没有处于编辑状态下，点击文档图标进入文档
            // In normal mode the clicked view's id picks the action, and any other id does
            // nothing.
            switch (view.getId()) {
                case R.id.ivDocumentItemInfo:   // 点击文档信息图标，打开文档信息弹窗
                    setInfo(documentAdapter.getItem(position));
                    break;
                case R.id.llDocumentItemPreview:// 点击文档名字预览，通过其他应用打开该文档
                    gotoPreviewDoc(documentAdapter.getItem(position).uri, documentAdapter.getItem(position).type);
                    break;
            }
        }
    }

}
