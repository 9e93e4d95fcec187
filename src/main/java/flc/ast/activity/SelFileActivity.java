/*
 * Lists documents found on the device once storage permission is granted, and lets the user either
 * view a file's details in a bottom dialog or pick it. The static isCompress flag chooses which
 * MIME types MediaLoader is queried for. The static isAgain flag chooses whether a picked file
 * goes back to the calling screen or is handed to CompressActivity. Loading runs in the background
 * through RxUtil, and results become DocumentBean rows in listShow before the adapter shows them.
 * The info dialog is built once in initView and refilled by setInfo on each info click.
 */
package flc.ast.activity;

import android.app.Dialog;
import android.content.Intent;
import android.util.DisplayMetrics;
import android.view.Gravity;
import android.view.LayoutInflater;
import android.view.View;
import android.view.Window;
import android.view.WindowManager;
import android.widget.TextView;

import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.blankj.utilcode.util.ConvertUtils;
import com.blankj.utilcode.util.FileUtils;
import com.blankj.utilcode.util.PermissionUtils;
import com.blankj.utilcode.util.TimeUtils;
import com.chad.library.adapter.base.BaseQuickAdapter;

import app.filepick.adapter.DocumentAdapter;

import bean.DocumentBean;

import app.binding.SelFileBaseBinding;

import flc.ast.BaseAc;

import java.util.ArrayList;
import java.util.List;

import io.reactivex.rxjava3.core.ObservableEmitter;

import stark.common.basic.media.MediaInfo;
import stark.common.basic.media.MediaLoader;
import stark.common.basic.utils.RxUtil;

import wech.hjzs.plnq.R;

public class SelFileActivity extends BaseAc<SelFileBaseBinding> {

    /**
     * Static, so it keeps its value across instances. When true, a picked file is returned as an
     * activity result instead of opening CompressActivity.
     */
    public static boolean isAgain = false;

    /**
     * Static switch read by getData and copied into CompressActivity.isCom. True queries the
     * office and PDF types; false queries rar and zip.
     */
    public static boolean isCompress = false;

    /**
     * Backing list for the adapter. getData clears it first so that a reload does not duplicate
     * rows.
     */
    private List<DocumentBean> listShow = new ArrayList<>();
    private DocumentAdapter documentAdapter;

    /**
     * One dialog is reused for every info click, and its four TextViews are looked up only once,
     * in infoDialog.
     */
    private Dialog myInfoDialog;
    private TextView infoName;
    private TextView infoPosition;
    private TextView infoSize;
    private TextView infoDate;

    @Override
    public int onCreate() {
        return R.layout.activity_sel_file;
    }

    @Override
    public void initView() {
        mDataBinding.backView.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                finish();
            }
        });
        mDataBinding.fileList.setLayoutManager(new LinearLayoutManager(mContext, RecyclerView.VERTICAL, false));
        documentAdapter = new DocumentAdapter();
        mDataBinding.fileList.setAdapter(documentAdapter);
        // Registering these child ids routes taps on the preview area and on the info icon to
        // onItemClickCallback, carrying the tapped view's id.
        documentAdapter.addChildClickViewIds(R.id.llDocumentItemPreview, R.id.ivDocumentItemInfo);
        documentAdapter.setOnItemClickListener(this);
        documentAdapter.setOnItemChildClickListener(this);

        // Built here so that setInfo only has to fill in the text and show it, without inflating
        // the layout again.
        infoDialog();
    }

    @Override
    public void initData() {
        // Data loads only from the permission callback, so nothing is queried before storage
        // access is granted.
        getPermission();
    }

    private void getData() {
        List<String> types = new ArrayList<>();
        // These type strings are the filter passed to MediaLoader.loadDoc. getType produces
        // strings from the same family for each row.
        if (isCompress) {
            types.add("application/doc");
            types.add("application/docx");
            types.add("application/xls");
            types.add("application/xlsx");
            types.add("application/ppt");
            types.add("application/pptx");
            types.add("application/pdf");
        } else {
            types.add("application/rar");
            types.add("application/zip");
        }
        listShow.clear();
        RxUtil.create(new RxUtil.Callback<List<MediaInfo>>() {
            @Override
            public void accept(List<MediaInfo> list) {
                if (list.size() > 0) {
                    for (MediaInfo mediaInfo : list) {
                        listShow.add(new DocumentBean(mediaInfo.getName(), mediaInfo.getPath(), mediaInfo.getUri(), mediaInfo.getSize(), getType(mediaInfo.getPath()), false));
                    }
                }
                // An empty result swaps the list for the no-data view rather than showing an empty
                // list.
                if (listShow.size() > 0) {
                    documentAdapter.setList(listShow);
                    mDataBinding.fileList.setVisibility(View.VISIBLE);
                    mDataBinding.noDataView.setVisibility(View.GONE);
                } else {
                    mDataBinding.fileList.setVisibility(View.GONE);
                    mDataBinding.noDataView.setVisibility(View.VISIBLE);
                }
            }

            @Override
            public void doBackground(ObservableEmitter<List<MediaInfo>> emitter) {
                // Runs off the main thread. The emitted list arrives in accept above, which is
                // where the views are updated.
                List<MediaInfo> mediaInfoList = MediaLoader.loadDoc(types);
                emitter.onNext(mediaInfoList);
            }
        });
    }

    private void getPermission() {
        String[] permissions = {"android.permission.WRITE_EXTERNAL_STORAGE"};
        PermissionUtils permissionUtils = PermissionUtils.permission(permissions);
        permissionUtils.callback(new PermissionUtils.SingleCallback() {
            @Override
            public void callback(boolean isAllGranted, List<String> granted, List<String> deniedForever, List<String> denied) {
                // Any refusal leaves the list hidden and the empty view shown, and the permission
                // is not requested again.
                if (isAllGranted) {
                    getData();
                } else {
                    mDataBinding.fileList.setVisibility(View.GONE);
                    mDataBinding.noDataView.setVisibility(View.VISIBLE);
                }
            }
        });
        permissionUtils.request();
    }

    // Maps a file extension to the type string shown in the document list
    private String getType(String path) {
        // Example: "/a/b/Report.DOCX" yields the extension "DOCX", which matches
        // case-insensitively and returns "application/doc". Both forms of ppt, doc and xls fold
        // into one string each, and any unlisted extension returns "".
        String type = FileUtils.getFileExtension(path);
        if (type.equalsIgnoreCase("pdf")) {
            return "application/pdf";
        } else if (type.equalsIgnoreCase("ppt") || type.equalsIgnoreCase("pptx")) {
            return "application/ppt";
        } else if (type.equalsIgnoreCase("txt")) {
            return "application/txt";
        } else if (type.equalsIgnoreCase("doc") || type.equalsIgnoreCase("docx")) {
            return "application/doc";
        } else if (type.equalsIgnoreCase("xls") || type.equalsIgnoreCase("xlsx")) {
            return "application/xls";
        } else if (type.equalsIgnoreCase("rar")) {
            return "application/rar";
        } else if (type.equalsIgnoreCase("zip")) {
            return "application/zip";
        } else {
            return "";
        }
    }

    private void infoDialog() {
        myInfoDialog = new Dialog(mContext, R.style.DialogStyle);
        View infoView = LayoutInflater.from(mContext).inflate(R.layout.dialog_info, null);
        myInfoDialog.setContentView(infoView);
        Window window = myInfoDialog.getWindow();
        window.setGravity(Gravity.BOTTOM);
        DisplayMetrics dm = getResources().getDisplayMetrics();
        WindowManager.LayoutParams params = window.getAttributes();
        // The dialog spans 90% of the screen width, so a 1080 px screen gives 972 px. With BOTTOM
        // gravity, y = 50 lifts it off the bottom edge.
        params.width = (int) (dm.widthPixels * 0.9);
        params.y = 50;
        window.setAttributes(params);

        infoName = infoView.findViewById(R.id.tvDialogInfoName);
        infoPosition = infoView.findViewById(R.id.tvDialogInfoPosition);
        infoSize = infoView.findViewById(R.id.tvDialogInfoSize);
        infoDate = infoView.findViewById(R.id.tvDialogInfoDate);
    }

    private void setInfo(DocumentBean info) {
        infoName.setText(info.name);
        infoPosition.setText(info.path);
        // Shows the size in a fitting unit rounded to one decimal place, then the raw byte count
        // followed by the localized byte label.
        infoSize.setText(ConvertUtils.byte2FitMemorySize(info.size, 1) + " " + "(" + info.size + getString(R.string.byte_text));
        // The date is read from the file on disk at click time, not taken from the bean.
        long lastModified = FileUtils.getFileLastModified(info.path);
        String date = TimeUtils.millis2String(lastModified, "yyyy年MM月dd日");
        // The morning or afternoon label comes from string resources, while the clock time itself
        // uses the 24-hour HH:mm pattern.
        String amPm = TimeUtils.isPm(lastModified) ? getString(R.string.afternoon) : getString(R.string.morning);
        String time = TimeUtils.millis2String(lastModified, "HH:mm");
        infoDate.setText(date + " " + amPm + time);
        myInfoDialog.show();
    }

    @Override
    public void onItemClickCallback(BaseQuickAdapter<?, ?> adapter, View view, int position) {
        // Only the two registered child ids are handled. A click on a view with any other id does
        // nothing.
        switch (view.getId()) {
            case R.id.ivDocumentItemInfo:
                setInfo(documentAdapter.getItem(position));
                break;
            case R.id.llDocumentItemPreview:
                if (isAgain) {
                    Intent intent = new Intent();
                    intent.putExtra("FilePath", documentAdapter.getItem(position).path);
                    // The caller reads the path under the "FilePath" key.
                    setResult(RESULT_OK, intent);
                } else {
                    // CompressActivity reads the mode and the path from its static fields, so both
                    // must be set before it starts.
                    CompressActivity.isCom = isCompress;
                    CompressActivity.zipPath = documentAdapter.getItem(position).path;
                    startActivity(CompressActivity.class);
                }
                // Both branches close this picker, so the user must reopen it to choose another
                // file.
                finish();
                break;
        }
    }
}
