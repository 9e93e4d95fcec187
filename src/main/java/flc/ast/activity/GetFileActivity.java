/*
 * Receives files and contacts from the sender at serverIp and shows the progress. initData
 * connects through the shared TransferableReceiveManager and installs a listener. Each received
 * item becomes either a local file path or a list of contacts, and both are collected. When the
 * completed count reaches the total, the collection is saved as a new record group and the record
 * screen is opened. isComp, set at that moment, decides whether the bottom button goes home or
 * cancels the transfer, and onDestroy detaches the listener.
 */
package flc.ast.activity;

import android.net.Uri;
import android.text.TextUtils;
import android.util.Log;
import android.view.View;

import com.blankj.utilcode.util.Utils;
import com.stark.file.transfer.core.FileInfo;
import com.stark.file.transfer.core.TfContactInfo;
import com.stark.file.transfer.core.Transferable;
import com.stark.file.transfer.core.TransferableReceiveManager;
import com.stark.file.transfer.core.TransferableSendManager;
import com.stark.file.transfer.core.TransferableType;

import com.blankj.utilcode.util.FileIOUtils;
import com.blankj.utilcode.util.TimeUtils;
import com.blankj.utilcode.util.UriUtils;

import flc.ast.BaseAc;
import flc.ast.HomeActivity;

import bean.FileItem;
import bean.RecordGroup;

import app.binding.GetFileBaseBinding;

import com.google.gson.reflect.TypeToken;

import java.io.File;
import java.io.IOException;
import java.io.InputStream;
import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.List;

import stark.common.basic.bean.ContactInfo;
import stark.common.basic.utils.SPUtil;
import stark.common.basic.utils.WiFiUtil;

import wech.hjzs.plnq.R;

public class GetFileActivity extends BaseAc<GetFileBaseBinding> {

    /**
     * Sender address used by initData; it must be set before this activity starts, since
     * connectSender is called with it on creation.
     */
    public static String serverIp = "";
    /**
     * True only after the completed count reaches the total; onClickCallback uses it to choose
     * between going home and cancelling.
     */
    private boolean isComp = false;
    private List<RecordGroup> listSave = new ArrayList<>();
    private List<FileItem> receivedFiles = new ArrayList<>();
    private List<ContactInfo> receivedContacts = new ArrayList<>();

    @Override
    public int onCreate() {
        return R.layout.activity_get_file;
    }

    /**
     * Builds one RecordGroup from the current time, formatted as yyyy/MM/dd HH:mm, and the
     * collected files and contacts. It then reads the stored RecordGroup list through SPUtil and
     * writes it back with the new group appended. If nothing is stored yet, or the stored list is
     * empty, listSave alone is written.
     */
    private void saveRecord() {
        listSave.add(new RecordGroup(TimeUtils.getNowString(new SimpleDateFormat("yyyy/MM/dd HH:mm")), 1, receivedFiles, receivedContacts, false));
        List<RecordGroup> list = (List<RecordGroup>) SPUtil.getObject(mContext, new TypeToken<List<RecordGroup>>() {
        }.getType());
        if (list != null && list.size() > 0) {
            list.addAll(listSave);
            SPUtil.putObject(mContext, list, new TypeToken<List<RecordGroup>>() {
            }.getType());
        } else {
            SPUtil.putObject(mContext, listSave, new TypeToken<List<RecordGroup>>() {
            }.getType());
        }
    }

    @Override
    public void initData() {
        mDataBinding.gifView.setImageResource(R.drawable.fsdh);

        // listSave is cleared here but receivedFiles and receivedContacts are not, so anything
        // still in them goes into the next saved group.
        listSave.clear();
        isComp = false;
        mDataBinding.tvGetFileSbNum.setText("0%");
        mDataBinding.tvSendFileState.setText(R.string.get_ing);
        mDataBinding.ivGetFileComp.setImageResource(R.drawable.aquxiaofasong);
        TransferableReceiveManager tfRecvMgr = TransferableReceiveManager.getInstance();
        tfRecvMgr.connectSender(serverIp);
        tfRecvMgr.setListener(new TransferableReceiveManager.IReceiveListener() {
            @Override
            public void onGetTotalReceiveCount(int count) {

            }

            @Override
            public void onCompleteCount(int total, int cur) {
                // Multiplying by 1.0f forces float division: cur 3 of total 4 gives 0.75, so 75.
                // With plain int division, 3 / 4 would be 0 and the bar would stay at 0 until the
                // last item.
                int progress = (int) (cur * 1.0f / total * 100);
                mDataBinding.sbGetFile.setProgress(progress);
                mDataBinding.tvGetFileSbNum.setText(progress + "%");
                // Only the final completion marks the transfer done, saves the record once and
                // opens the record screen, with TranRecordActivity.isSend cleared before the
                // start.
                if (cur == total) {
                    isComp = true;
                    mDataBinding.tvSendFileState.setText(R.string.get_suc);
                    mDataBinding.ivGetFileComp.setImageResource(R.drawable.awanchengjies);
                    saveRecord();
                    TranRecordActivity.isSend = false;
                    startActivity(TranRecordActivity.class);
                }
            }

            @Override
            public void onReceivedTransferable(Transferable ts) {
                TransferableType type = ts.getTransferType();
                if (type == TransferableType.FILE) {
                    FileInfo fileInfo = (FileInfo) ts;
                    // Files with no uri string are skipped and never reach receivedFiles.
                    if (TextUtils.isEmpty(fileInfo.getUriStr())) return;
                    Uri uri = Uri.parse(fileInfo.getUriStr());
                    File file = null;
                    if (uri != null) {
                        // Prefers a file that already exists behind the uri; only when none is
                        // found is the content copied into the cache below.
                        file = UriUtils.uri2FileNoCacheCopy(uri);
                        if (file == null) {
                            // No local file behind the uri: copy its content into the cache directory
                            Log.d("UriUtils", "copyUri2Cache() called");
                            InputStream stream = null;
                            try {
                                stream = Utils.getApp().getContentResolver().openInputStream(uri);
                                // Named by the current millisecond and a unique tail, so two copies
                                // in the same millisecond never share one name.
                                file = File.createTempFile("" + System.currentTimeMillis(), "", Utils.getApp().getCacheDir());
                                FileIOUtils.writeFileFromIS(file.getAbsolutePath(), stream);
                            } catch (IOException e) {
                                e.printStackTrace();
                            } finally {
                                if (stream != null) {
                                    try {
                                        stream.close();
                                    } catch (IOException e) {
                                        e.printStackTrace();
                                    }
                                }
                            }
                        }
                    }

                    // file stays null when the uri could not be resolved, or when opening the
                    // stream or creating the temp file threw; in those cases nothing is recorded.
                    if (file != null) {
                        receivedFiles.add(new FileItem(file.getPath(), false));
                    }
                } else if (type == TransferableType.CONTACT) {
                    TfContactInfo tfContactInfo = (TfContactInfo) ts;
                    List<ContactInfo> contactInfos = tfContactInfo.getContactInfoList();
                    // Each received contact is reset to unselected before it joins
                    // receivedContacts, so none arrive preselected.
                    for (ContactInfo contact : contactInfos) {
                        contact.setSelected(false);
                    }
                    receivedContacts.addAll(contactInfos);
                }
            }
        });
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        // The receive manager is a shared instance, so the listener is cleared to stop callbacks
        // from reaching this activity and its bindings after it is destroyed.
        TransferableReceiveManager.getInstance().setListener(null);
    }

    @Override
    public void initView() {
        mDataBinding.tvGetFileBack.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                finish();
            }
        });
        // This activity is passed as the click listener, so the tap is handled in onClickCallback.
        mDataBinding.ivGetFileComp.setOnClickListener(this);
    }

    @Override
    public void onClickCallback(View v) {
        // Before completion the button cancels the transfer by closing the hotspot, clearing the
        // send manager and leaving; after completion it goes to the home screen.
        if (v.getId() == R.id.ivGetFileComp) {
            if (isComp) {
                startActivity(HomeActivity.class);
            } else {
                WiFiUtil.closeHotSpot();
                TransferableSendManager.getInstance().clear();
                finish();
            }
        }
    }
}
