/*
 * Lists documents found on the device and lets the user preview one in another app, view its
 * details, or select several and delete them. initData asks for WRITE_EXTERNAL_STORAGE and runs
 * getData only on grant; getData loads media in the background and rebuilds listShow. Each
 * DocumentBean's selected flag is kept in step with listPath, the paths to delete, while isEdit
 * switches row taps between selection and the preview or info actions. deleteFile removes every
 * path in listPath off the main thread, then cancelEdit resets selection and getData reloads. Both
 * dialogs are built once in initView and reused.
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

import app.binding.ActivityDocumentBinding;

import java.util.ArrayList;
import java.util.List;

import stark.common.basic.media.MediaInfo;
import stark.common.basic.media.MediaLoader;
import stark.common.basic.utils.RxUtil;

import wech.hjzs.plnq.R;

public class DocumentActivity extends BaseAc<ActivityDocumentBinding> {

    /**
     * Bottom confirm dialog opened by the delete button; its two buttons route to onClickCallback.
     */
    private Dialog myDeleteDialog;
    /**
     * Bottom details dialog, filled by setInfo each time it opens.
     */
    private Dialog myInfoDialog;

    /**
     * Text views inside myInfoDialog, looked up once in infoDialog, so setInfo must run after it.
     */
    private TextView infoName;
    private TextView infoPosition;
    private TextView infoSize;
    private TextView infoDate;


    private DocumentAdapter documentAdapter;

    /**
     * Rows handed to the adapter; getData clears and refills it on every load.
     */
    private List<DocumentBean> listShow = new ArrayList<>();

    /**
     * isEdit turns row taps into selection toggles. isAll records whether, in edit mode, the
     * manage button now means deselect all.
     */
    private boolean isEdit = false;
    private boolean isAll = false;

    /**
     * Paths of the selected rows, the exact list deleteFile removes. A path is added when its bean
     * turns selected and removed when it turns unselected, so one row never adds its path twice.
     */
    private List<String> listPath = new ArrayList<>();

    @Override
    public int onCreate() {
        return R.layout.activity_document;
    }

    @Override
    public void initView() {
        mDataBinding.ivDocuBack.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                finish();
            }
        });
        mDataBinding.tvDocuCancel.setOnClickListener(this);
        mDataBinding.tvDocuManage.setOnClickListener(this);
        mDataBinding.tvDocuDelete.setOnClickListener(this);

        mDataBinding.rvDocuList.setLayoutManager(new LinearLayoutManager(mContext, LinearLayoutManager.VERTICAL, false));
        documentAdapter = new DocumentAdapter();
        mDataBinding.rvDocuList.setAdapter(documentAdapter);
        documentAdapter.addChildClickViewIds(R.id.llDocumentItemPreview, R.id.ivDocumentItemInfo);
        documentAdapter.setOnItemClickListener(this);
        documentAdapter.setOnItemChildClickListener(this);

        // Both dialogs are built before any click can open them.
        deleteDialog();
        infoDialog();
    }

    /**
     * Leaves selection mode: clears listPath, unselects every bean, hides the bottom bar and
     * cancel, and restores the back icon and the manage label. Runs on cancel and after every
     * delete.
     */
    private void cancelEdit(){
        listPath.clear();
        isAll = false;
        for (DocumentBean bean : documentAdapter.getValidData()){
            bean.selected = false;
        }
        isEdit = false;
        documentAdapter.selectMode = false;
        documentAdapter.notifyDataSetChanged();
        mDataBinding.tvDocuManage.setText(R.string.manage);
        mDataBinding.ivDocuBack.setVisibility(View.VISIBLE);
        mDataBinding.tvDocuCancel.setVisibility(View.GONE);
        mDataBinding.llDocuBottom.setVisibility(View.GONE);
    }

    /**
     * Compares counts: with 4 of 4 rows selected, isAll becomes true and the label reads deselect
     * all; with 3 of 4 it reads select all. This relies on listPath holding no duplicates.
     */
    private void isAllSel(){
        if (listPath.size() == documentAdapter.getValidData().size()){
            isAll = true;
            mDataBinding.tvDocuManage.setText(R.string.all_no_sel);
        }else{
            isAll = false;
            mDataBinding.tvDocuManage.setText(R.string.all_sel);
        }
    }

    private void deleteDialog(){
        myDeleteDialog = new Dialog(mContext, R.style.DialogStyle);
        View inflate = LayoutInflater.from(mContext).inflate(R.layout.dialog_delete, null);
        myDeleteDialog.setContentView(inflate);
        Window dialogWindow = myDeleteDialog.getWindow();
        dialogWindow.setGravity(Gravity.BOTTOM);
        DisplayMetrics d = getResources().getDisplayMetrics(); // 获取屏幕宽、高用
        android.view.WindowManager.LayoutParams p = dialogWindow.getAttributes(); // 获取对话框当前的参数值
        p.width = (int) (d.widthPixels * 0.9); // 宽度设置为屏幕的0.9
        // With bottom gravity, y = 50 lifts the dialog 50 pixels off the bottom of the screen.
        p.y = 50;
        dialogWindow.setAttributes(p);
        ImageView cancel = inflate.findViewById(R.id.ivDialogDeleteCancel);
        ImageView right = inflate.findViewById(R.id.ivDialogDeleteRight);


        // The activity is the click listener, so confirm and cancel taps land in onClickCallback.
        cancel.setOnClickListener(this);
        right.setOnClickListener(this);
    }


    private void infoDialog(){
        myInfoDialog = new Dialog(mContext, R.style.DialogStyle);
        View inflate = LayoutInflater.from(mContext).inflate(R.layout.dialog_info, null);
        myInfoDialog.setContentView(inflate);
        Window dialogWindow = myInfoDialog.getWindow();
        dialogWindow.setGravity(Gravity.BOTTOM);
        DisplayMetrics d = getResources().getDisplayMetrics(); // 获取屏幕宽、高用
        android.view.WindowManager.LayoutParams p = dialogWindow.getAttributes(); // 获取对话框当前的参数值
        p.width = (int) (d.widthPixels * 0.9); // 宽度设置为屏幕的0.9
        p.y = 50;
        dialogWindow.setAttributes(p);

        infoName = inflate.findViewById(R.id.tvDialogInfoName);
        infoPosition = inflate.findViewById(R.id.tvDialogInfoPosition);
        infoSize = inflate.findViewById(R.id.tvDialogInfoSize);
        infoDate = inflate.findViewById(R.id.tvDialogInfoDate);
    }

    /**
     * Fills the info dialog and shows it. The size line joins a readable size from
     * byte2FitMemorySize with the raw byte count. The date line joins a year-month-day string, the
     * period label and HH:mm.
     */
    private void setInfo(DocumentBean documentBean){
        infoName.setText(documentBean.name);
        infoPosition.setText(documentBean.path);
        String fileSize = ConvertUtils.byte2FitMemorySize(documentBean.size, 1);
        String size = "(" + documentBean.size + getString(R.string.byte_text);
        infoSize.setText(fileSize + " " + size);
        // The modified time is read from the file at path when the dialog opens; it is not stored
        // in the bean.
        long modifiedTime = FileUtils.getFileLastModified(documentBean.path);
        String dateString = TimeUtils.millis2String(modifiedTime, "yyyy年MM月dd日");
        // Chooses the morning or afternoon label from modifiedTime, as is the HH:mm value after it.
        String timePeriod = getString(TimeUtils.isPm(modifiedTime) ? R.string.afternoon : R.string.morning);
        String hourMinute = TimeUtils.millis2String(modifiedTime, "HH:mm");
        infoDate.setText(dateString + " " + timePeriod + hourMinute);
        myInfoDialog.show();
    }

    private void gotoPreviewDoc(String path, String mimeType){
        // getType returns an empty mimeType for extensions it does not map, so those files never
        // open.
        if (TextUtils.isEmpty(mimeType)) {
            return;
        }
        // This intent carries only the type and is used to check that some installed app handles
        // mimeType before the real intent is sent.
        Intent intent = new Intent(Intent.ACTION_VIEW);
        intent.setType(mimeType);
        List<ResolveInfo> apps = getPackageManager()
                .queryIntentActivities(intent, 0);
        // 如果找不到适合打开该文档的应用，则提示用户
        if (apps == null || apps.isEmpty()) {
            ToastUtils.showShort(R.string.no_preveiw_app);
            return;
        }
        // path here is the bean's uri string, not its file path, parsed back into a Uri.
        Uri uri = Uri.parse(path);
        Intent viewIntent = new Intent(Intent.ACTION_VIEW);
        viewIntent.setDataAndType(uri, mimeType);
        // Grants the chosen viewer read access to the uri.
        viewIntent.addFlags(Intent.FLAG_GRANT_READ_URI_PERMISSION);
        startActivity(viewIntent);
    }

    @Override
    public void initData() {
        getPermission();
    }


    private void getPermission(){
        String[] requestPerms = {Manifest.permission.WRITE_EXTERNAL_STORAGE};
        // On denial the empty-state view shows and nothing loads; on grant getData runs.
        PermissionUtils permHelper = PermissionUtils.permission(requestPerms);
        permHelper.callback(new PermissionUtils.SingleCallback() {
            @Override
            public void callback(boolean allGranted, List<String> grantedList, List<String> deniedForeverList, List<String> deniedList) {
                if (!allGranted) {
                    mDataBinding.rvDocuList.setVisibility(View.GONE);
                    mDataBinding.tvDocuNoData.setVisibility(View.VISIBLE);
                } else {
                    getData();
                }
            }
        });
        permHelper.request();
    }

    private void getData(){
        // These type filters are passed unchanged to MediaLoader.loadDoc.
        List<String> types = new ArrayList<>();
        types.add("application/doc");
        types.add("application/docx");
        types.add("application/xls");
        types.add("application/xlsx");
        types.add("application/ppt");
        types.add("application/pptx");
        types.add("application/pdf");
        types.add("application/txt");
        types.add("application/rar");
        types.add("application/zip");

        // Clearing here, before the background load starts, keeps a reload from appending to the
        // old rows.
        listShow.clear();
        RxUtil.create(new RxUtil.Callback<List<MediaInfo>>() {
            @Override
            public void doBackground(ObservableEmitter<List<MediaInfo>> emitter) {
                emitter.onNext(MediaLoader.loadDoc(types));
            }

            @Override
            public void accept(List<MediaInfo> data) {
                if (data.size() > 0) {
                    for (MediaInfo mediaInfo : data) {
                        // Each row starts unselected and carries the preview MIME type derived
                        // from its file extension.
                        listShow.add(new DocumentBean(mediaInfo.getName(), mediaInfo.getPath(), mediaInfo.getUri(), mediaInfo.getSize(), getType(mediaInfo.getPath()), false));
                    }
                }
                // Both branches call setList, so an empty result still clears old rows from the
                // adapter; only the visibility differs.
                if (listShow.size() > 0) {
                    documentAdapter.setList(listShow);
                    mDataBinding.rvDocuList.setVisibility(View.VISIBLE);
                    mDataBinding.tvDocuNoData.setVisibility(View.GONE);
                } else {
                    documentAdapter.setList(listShow);
                    mDataBinding.rvDocuList.setVisibility(View.GONE);
                    mDataBinding.tvDocuNoData.setVisibility(View.VISIBLE);
                }
            }
        });
    }

    /**
     * Maps the extension, ignoring case, to the type used by gotoPreviewDoc. pptx, docx and xlsx
     * share the MIME type of their older format, and any other extension returns an empty string.
     */
    private String getType(String path) {
        String s = "";
        String extension = FileUtils.getFileExtension(path);
        if (extension.equalsIgnoreCase("pdf")) {
            s = "application/pdf";
        } else if (extension.equalsIgnoreCase("ppt") || extension.equalsIgnoreCase("pptx")) {
            s = "application/vnd.ms-powerpoint";
        } else if (extension.equalsIgnoreCase("txt")) {
            s = "text/plain";
        } else if (extension.equalsIgnoreCase("doc") || extension.equalsIgnoreCase("docx")) {
            s = "application/msword";
        } else if (extension.equalsIgnoreCase("xls") || extension.equalsIgnoreCase("xlsx")) {
            s = "application/vnd.ms-excel";
        } else if (extension.equalsIgnoreCase("rar")) {
            s = "application/rar";
        } else if (extension.equalsIgnoreCase("zip")) {
            s = "application/zip";
        }
        return s;
    }



    private void deleteFile(){
        showDialog(getString(R.string.delete_ing));
        RxUtil.create(new RxUtil.Callback<Boolean>() {
            @Override
            public void doBackground(ObservableEmitter<Boolean> emitter) {
                boolean deleted = true;
                for (int i = 0; i < listPath.size(); i++) {
                    // &= keeps the loop going after a failure while making the result false. For
                    // example, deleting three paths where the second fails still tries the third
                    // and reports false.
                    deleted &= FileUtils.delete(listPath.get(i));
                }
                emitter.onNext(deleted);
            }

            @Override
            public void accept(Boolean result) {
                dismissDialog();
                ToastUtils.showShort(result ? R.string.delete_suc : R.string.delete_fail);
                // cancelEdit empties listPath only after the deletes have run, then getData
                // reloads so removed files disappear.
                cancelEdit();
                getData();
            }
        });
    }

    @Override
    public void onItemClickCallback(BaseQuickAdapter<?, ?> adapter, View view, int position) {
        // In edit mode any tap, on the row or on either child view, toggles selection; listPath is
        // updated by path so it matches the flag.
        if (isEdit) {
            if (documentAdapter.getItem(position).selected) {
                documentAdapter.getItem(position).selected = false;
                listPath.remove(documentAdapter.getItem(position).path);
            } else {
                documentAdapter.getItem(position).selected = true;
                listPath.add(documentAdapter.getItem(position).path);
            }
            documentAdapter.notifyItemChanged(position);
            isAllSel();
        }else {
            // Outside edit mode only the info and preview children act; any other view id falls
            // through the switch.
            switch (view.getId()){
                case R.id.ivDocumentItemInfo:
                    setInfo(documentAdapter.getItem(position));
                    break;
                case R.id.llDocumentItemPreview:
                    // Passes the bean's uri, not its path, along with the type from getType.
                    gotoPreviewDoc(documentAdapter.getItem(position).uri, documentAdapter.getItem(position).type);
                    break;
            }
        }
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
            case R.id.tvDocuManage:
                // listPath is emptied on every manage tap, so select all can add every path
                // without duplicates and deselect leaves it empty.
                listPath.clear();
                if (!isEdit) {
                    isEdit = true;
                    documentAdapter.selectMode = true;
                    documentAdapter.notifyDataSetChanged();
                    mDataBinding.tvDocuManage.setText(R.string.all_sel);
                    mDataBinding.ivDocuBack.setVisibility(View.GONE);
                    mDataBinding.tvDocuCancel.setVisibility(View.VISIBLE);
                    mDataBinding.llDocuBottom.setVisibility(View.VISIBLE);
                } else {
                    // Example: with 2 of 5 selected, isAll is false, so this tap selects all 5 and
                    // listPath holds 5 paths; the next tap clears them all.
                    isAll = !isAll;
                    for (DocumentBean bean : documentAdapter.getValidData()) {
                        bean.selected = isAll;
                        if (isAll) {
                            listPath.add(bean.path);
                        }
                    }
                    documentAdapter.notifyDataSetChanged();
                    mDataBinding.tvDocuManage.setText(isAll ? R.string.all_no_sel : R.string.all_sel);
                }
                break;
            case R.id.tvDocuDelete:
                // The confirm dialog opens only when at least one row is selected.
                if (listPath.size() == 0) {
                    ToastUtils.showShort(R.string.please_sel_delete_file);
                    return;
                }
                myDeleteDialog.show();
                break;
            case R.id.tvDocuCancel:
                cancelEdit();
                break;
        }
    }
}
