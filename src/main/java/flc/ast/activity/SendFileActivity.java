/*
 * Shows progress while TransferableSendManager sends the queued items; on completion it writes a
 * history entry and opens TranRecordActivity. The send listener is registered in initData and
 * removed in onDestroy, so progress updates reach this screen only while it exists. saveRecord
 * merges the file and contact lists stored in SPUtil into one RecordGroup, appends that group to
 * the stored history, and then saves empty file and contact lists. The single button cancels the
 * transfer while sending, and goes home once the transfer is complete.
 */
package flc.ast.activity;

import android.view.View;

import com.stark.file.transfer.core.TransferableSendManager;

import bean.FileItem;
import bean.RecordGroup;

import app.binding.SendFileBaseBinding;

import flc.ast.BaseAc;
import flc.ast.HomeActivity;

import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.List;

import com.google.gson.reflect.TypeToken;

import stark.common.basic.bean.ContactInfo;
import stark.common.basic.utils.SPUtil;
import stark.common.basic.utils.WiFiUtil;

import com.blankj.utilcode.util.TimeUtils;

import wech.hjzs.plnq.R;

public class SendFileActivity extends BaseAc<SendFileBaseBinding> {

    /**
     * Set only when completeCount reaches totalCount, and it decides what the button does.
     */
    private boolean isComp = false;

    @Override
    public int onCreate() {
        return R.layout.activity_send_file;
    }

    @Override
    public void initView() {
        mDataBinding.tvSendFileBack.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                finish();
            }
        });
        mDataBinding.ivSendFileComp.setOnClickListener(this);
    }

    @Override
    public void initData() {
        mDataBinding.gifView.setImageResource(R.drawable.fsdh);
        isComp = false;
        mDataBinding.tvSendFIleSbNum.setText("0%");
        mDataBinding.tvSendFileState.setText(R.string.send_ing);
        mDataBinding.ivSendFileComp.setImageResource(R.drawable.aquxiaofasong);
        TransferableSendManager.getInstance().setSendListener(new TransferableSendManager.ISendListener() {
            @Override
            public void onCompleteCount(int totalCount, int completeCount) {
                // The percentage is truncated toward zero. For example, 3 of 4 gives 0.75 × 100 =
                // 75, and 1 of 3 gives 33.
                int process = (int) (completeCount * 1.0f / totalCount * 100);
                mDataBinding.tvSendFIleSbNum.setText(process + "%");
                mDataBinding.sbSendFile.setProgress(process);
                if (completeCount == totalCount) {
                    isComp = true;
                    mDataBinding.tvSendFileState.setText(R.string.get_suc);
                    mDataBinding.ivSendFileComp.setImageResource(R.drawable.awanchencs);
                    //显示历史记录
                    saveRecord();
                    // Set as a static field before TranRecordActivity starts, so it is already in
                    // place when that screen reads it.
                    TranRecordActivity.isSend = true;
                    startActivity(TranRecordActivity.class);
                }
            }
        });
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        // Detaching the listener means the manager no longer holds this finished activity.
        TransferableSendManager.getInstance().setSendListener(null);
    }

    private void saveRecord() {
        List<FileItem> fileItems = new ArrayList<>();
        //添加文件历史
        List<FileItem> listFile = (List<FileItem>) SPUtil.getObject(mContext, new TypeToken<List<FileItem>>() {
        }.getType());
        // A null or empty saved list adds nothing to the record.
        if (listFile != null && listFile.size() > 0) {
            fileItems.addAll(listFile);
        }
        List<ContactInfo> listCon = new ArrayList<>();
        //添加通讯录历史
        List<ContactInfo> listInfo = (List<ContactInfo>) SPUtil.getObject(mContext, new TypeToken<List<ContactInfo>>() {
        }.getType());
        if (listInfo != null && listInfo.size() > 0) {
            for (ContactInfo contactInfo : listInfo) {
                // Clears the selection flags left over from the contact picker before the contacts
                // are stored in history.
                contactInfo.setSelected(false);
            }
            listCon.addAll(listInfo);
        }
        //数据整合
        List<RecordGroup> group = new ArrayList<>();
        group.add(new RecordGroup(TimeUtils.getNowString(new SimpleDateFormat("yyyy/MM/dd HH:mm")), 2, fileItems, listCon, false));
        //保存数据
        List<RecordGroup> records = (List<RecordGroup>) SPUtil.getObject(mContext, new TypeToken<List<RecordGroup>>() {
        }.getType());
        // Appends to the existing history so older entries are kept, with the new group at the
        // end.
        if (records != null && records.size() > 0) {
            records.addAll(group);
            SPUtil.putObject(mContext, records, new TypeToken<List<RecordGroup>>() {
            }.getType());
        } else {
            SPUtil.putObject(mContext, group, new TypeToken<List<RecordGroup>>() {
            }.getType());
        }
        //数据源清空
        fileItems.clear();
        // Saving empty lists under the same types resets the pending selections, so the next
        // record does not repeat them.
        SPUtil.putObject(mContext, fileItems, new TypeToken<List<FileItem>>() {
        }.getType());
        listCon.clear();
        SPUtil.putObject(mContext, listCon, new TypeToken<List<ContactInfo>>() {
        }.getType());
    }

    @Override
    public void onClickCallback(View v) {
        switch (v.getId()) {
            case R.id.ivSendFileComp:
                if (isComp) {
                    startActivity(HomeActivity.class);
                } else {
                    // Cancelling closes the hotspot and clears the queued items before leaving the
                    // screen.
                    WiFiUtil.closeHotSpot();
                    TransferableSendManager.getInstance().clear();
                    finish();
                }
                break;
        }
    }
}
