/*
 * Shows transfer history stored with SPUtil as a List<RecordGroup>, filtered by the static isSend
 * flag: type 2 records on the send tab, type 1 on the receive tab. getRecord reloads and filters
 * the list after every tab switch and every delete. Edit mode, entered through the manage button,
 * sets selected flags on groups, FileItems and ContactInfos. deleteRecord reads those flags,
 * removes the matching entries from the stored list, writes it back, then leaves edit mode and
 * reloads. Outside edit mode, the record callback opens an image or video preview chosen by file
 * extension.
 */
package flc.ast.activity;

import android.graphics.Color;
import android.text.TextUtils;
import android.view.View;

import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.blankj.utilcode.util.ToastUtils;

import app.binding.TranRecordBaseBinding;
import app.filepick.adapter.TranRecordGroupAdapter;

import com.blankj.utilcode.util.FileUtils;

import flc.ast.BaseAc;
import flc.ast.HomeActivity;

import bean.FileItem;
import bean.RecordGroup;

import com.google.gson.reflect.TypeToken;

import com.chad.library.adapter.base.BaseQuickAdapter;

import java.lang.reflect.Type;
import java.util.ArrayList;
import java.util.List;

import stark.common.basic.bean.ContactInfo;
import stark.common.basic.utils.SPUtil;

import wech.hjzs.plnq.R;

public class TranRecordActivity extends BaseAc<TranRecordBaseBinding> {

    private TranRecordGroupAdapter recordAdapter;
    /**
     * Records of the current tab only; getRecord clears and refills it.
     */
    private List<RecordGroup> listShow = new ArrayList<>();
    /**
     * Set by getRecord; manage is ignored while it is false, so edit mode cannot open on an empty
     * list.
     */
    private boolean isHaveData = false;
    /**
     * While true, row taps select records instead of previewing, and the tab buttons are ignored.
     */
    private boolean isEdit = false;
    private boolean isAll = false;
    /**
     * Static, so it outlives the activity and decides which tab initData opens; true means the
     * send tab, type 2.
     */
    public static boolean isSend;


    /**
     * Clears every selected flag on groups, files and contacts, turns off the adapter's select
     * mode and restores the normal toolbar. It runs from the cancel button and after each delete.
     */
    private void cancelEdit() {
        isAll = false;
        for (RecordGroup dataBean : recordAdapter.getValidData()) {
            dataBean.selected = false;
            for (FileItem itemsBean : dataBean.fileItems) {
                itemsBean.selected = false;
            }
            for (ContactInfo contact : dataBean.contacts){
                contact.setSelected(false);
            }
        }
        isEdit = false;
        recordAdapter.selectMode = false;
        recordAdapter.notifyDataSetChanged();
        mDataBinding.manageText.setText(R.string.manage);
        mDataBinding.backText.setVisibility(View.VISIBLE);
        mDataBinding.cancelText.setVisibility(View.GONE);
        mDataBinding.editLayout.setVisibility(View.GONE);
    }

    private void clickGetBtn() {
        // isSend must change before getRecord runs, because getRecord filters by it; the two tab
        // labels swap colors and highlight.
        isSend = false;
        mDataBinding.getText.setTextColor(Color.parseColor("#FFFFFF"));
        mDataBinding.sendText.setTextColor(Color.parseColor("#818181"));
        mDataBinding.getText.setBackgroundResource(R.drawable.axuanzeyt);
        mDataBinding.sendText.setBackground(null);
        getRecord();
    }

    private void clickSendBtn() {
        // Mirror of clickGetBtn for the send tab.
        isSend = true;
        mDataBinding.getText.setTextColor(Color.parseColor("#818181"));
        mDataBinding.sendText.setTextColor(Color.parseColor("#FFFFFF"));
        mDataBinding.getText.setBackground(null);
        mDataBinding.sendText.setBackgroundResource(R.drawable.axuanzeyt);
        getRecord();
    }

    /**
     * Collects three lists from the displayed data: selected groups, selected FileItems and
     * selected contacts. The stored list is then read fresh from SPUtil, so matches are made by
     * value rather than by object: recordKey for groups, path for files, id for contacts. Files
     * and contacts are removed only from records of the current tab's type.
     */
    private void deleteRecord() {
        // isDel counts selected files and contacts only, so a selected group with neither does not
        // allow a delete.
        if (!isDel()) {
            ToastUtils.showShort(R.string.please_sel_delete_record);
            return;
        }
        showDialog(getString(R.string.delete_ing));

        List<RecordGroup> groupBeans = new ArrayList<>();
        for (int i = 0; i < recordAdapter.getValidData().size(); i++) {
            if (recordAdapter.getValidData().get(i).selected) {
                groupBeans.add(recordAdapter.getValidData().get(i));
            }
        }

        List<FileItem> itemsBeans = new ArrayList<>();
        for (int i = 0; i < recordAdapter.getValidData().size(); i++) {
            List<FileItem> list = recordAdapter.getValidData().get(i).fileItems;
            for (int j = 0; j < list.size(); j++) {
                if (list.get(j).selected) {
                    itemsBeans.add(list.get(j));
                }
            }
        }

        List<ContactInfo> contacts = new ArrayList<>();
        for (int i = 0; i < recordAdapter.getValidData().size(); i++) {
            List<ContactInfo> list = recordAdapter.getValidData().get(i).contacts;
            for (int j = 0; j < list.size(); j++) {
                if (list.get(j).isSelected()) {
                    contacts.add(list.get(j));
                }
            }
        }

        Type type = new TypeToken<List<RecordGroup>>() {}.getType();
        List<RecordGroup> listRecord = (List<RecordGroup>) SPUtil.getObject(mContext, type);
        // When the stored list is null or empty, nothing is written, but the dialog still closes
        // and edit mode ends.
        if (listRecord != null && listRecord.size() > 0) {
            // Compares each stored group's recordKey with the selected groups and removes the
            // stored entry on a match.
            for (int i = 0; i < listRecord.size(); i++) {
                for (int j = 0; j < groupBeans.size(); j++) {
                    if (listRecord.get(i).recordKey.equals(groupBeans.get(j).recordKey)){
                        listRecord.remove(i);
                    }
                }
            }

            // After a removal, step back so the element shifted into this index is checked as well
            for (int i = 0; i < listRecord.size(); i++) {
                // With stored paths [a, b, c] and a and b selected: a is removed at j 0, j drops
                // to -1 and rises back to 0 where b now sits, so b goes too and only c is left.
                if (isSend) {
                    if (listRecord.get(i).type == 2) {
                        List<FileItem> recordsBeans = listRecord.get(i).fileItems;
                        for (int j = 0; j < recordsBeans.size(); j++) {
                            for (int k = 0; k < itemsBeans.size(); k++) {
                                if (recordsBeans.get(j).path.equals(itemsBeans.get(k).path)) {
                                    recordsBeans.remove(j);
                                    j--;
                                    break;
                                }
                            }
                        }
                    }
                } else {
                    if (listRecord.get(i).type == 1) {
                        List<FileItem> recordsBeans = listRecord.get(i).fileItems;
                        for (int j = 0; j < recordsBeans.size(); j++) {
                            for (int k = 0; k < itemsBeans.size(); k++) {
                                if (recordsBeans.get(j).path.equals(itemsBeans.get(k).path)) {
                                    recordsBeans.remove(j);
                                    j--;
                                    break;
                                }
                            }
                        }
                    }
                }
            }

            // Contacts get the same step-back removal, keyed on getId and limited to the current
            // tab's type.
            for (int i = 0; i < listRecord.size(); i++) {
                if (isSend) {
                    if (listRecord.get(i).type == 2) {
                        List<ContactInfo> listContacts = listRecord.get(i).contacts;
                        for (int j = 0; j < listContacts.size(); j++) {
                            for (int k = 0; k < contacts.size(); k++) {
                                if (listContacts.get(j).getId() == contacts.get(k).getId()){
                                    listContacts.remove(j);
                                    j--;
                                    break;
                                }
                            }
                        }
                    }
                } else {
                    if (listRecord.get(i).type == 1) {
                        List<ContactInfo> listContacts = listRecord.get(i).contacts;
                        for (int j = 0; j < listContacts.size(); j++) {
                            for (int k = 0; k < contacts.size(); k++) {
                                if (listContacts.get(j).getId() == contacts.get(k).getId()){
                                    listContacts.remove(j);
                                    j--;
                                    break;
                                }
                            }
                        }
                    }
                }
            }

            // The trimmed list replaces the stored one under the same type token, so the next
            // getRecord reads it.
            SPUtil.putObject(mContext, listRecord, type);
        }

        dismissDialog();
        // cancelEdit clears the flags and leaves edit mode before getRecord refills the adapter
        // from the saved list.
        cancelEdit();
        getRecord();
    }

    /**
     * Keeps only stored records of the current tab's type, shows the list or the empty text, and
     * notes in isHaveData whether anything is shown. With nothing to show, the adapter is not
     * updated, so old rows stay in it while the list view is hidden.
     */
    private void getRecord() {
        listShow.clear();
        Type type = new TypeToken<List<RecordGroup>>() {}.getType();
        List<RecordGroup> listRecord = (List<RecordGroup>) SPUtil.getObject(mContext, type);
        if (listRecord != null && listRecord.size() > 0) {
            for (RecordGroup record : listRecord) {
                if (isSend) {
                    if (record.type == 2) {
                        listShow.add(record);
                    }
                } else {
                    if (record.type == 1) {
                        listShow.add(record);
                    }
                }
            }
        }

        if (listShow.size() > 0) {
            isHaveData = true;
            recordAdapter.setList(listShow);
            mDataBinding.recordList.setVisibility(View.VISIBLE);
            mDataBinding.emptyText.setVisibility(View.GONE);
        } else {
            isHaveData = false;
            mDataBinding.recordList.setVisibility(View.GONE);
            mDataBinding.emptyText.setVisibility(View.VISIBLE);
        }
    }

    /**
     * Each break leaves only the inner loop; the result is true once any file or contact in any
     * displayed group is selected.
     */
    private boolean isDel() {
        boolean isSelect = false;
        for (RecordGroup dataBean : recordAdapter.getValidData()) {
            for (FileItem itemsBean : dataBean.fileItems) {
                if (itemsBean.selected) {
                    isSelect = true;
                    break;
                }
            }
            for (ContactInfo contact: dataBean.contacts) {
                if (contact.isSelected()) {
                    isSelect = true;
                    break;
                }
            }
        }
        return isSelect;
    }

    /**
     * Any letter case counts: photo.JPG is an image, while clip.mp4 or anim.gif go to the video
     * preview.
     */
    private boolean isImage(String path) {
        String extension = FileUtils.getFileExtension(path);
        return extension.equalsIgnoreCase("png") ||
                extension.equalsIgnoreCase("jpg") ||
                extension.equalsIgnoreCase("jpeg");
    }


    @Override
    public int onCreate() {
        return R.layout.activity_tran_record;
    }

    @Override
    public void initData() {
        // Opens on whichever tab isSend last held, which also loads that tab's records.
        if (isSend) {
            clickSendBtn();
        } else {
            clickGetBtn();
        }
    }

    @Override
    public void initView() {
        mDataBinding.backText.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // Back starts HomeActivity instead of finishing, just as onBackPressed does.
                startActivity(HomeActivity.class);
            }
        });
        mDataBinding.cancelText.setOnClickListener(this);
        mDataBinding.manageText.setOnClickListener(this);
        mDataBinding.getText.setOnClickListener(this);
        mDataBinding.sendText.setOnClickListener(this);
        mDataBinding.deleteText.setOnClickListener(this);
        mDataBinding.recordList.setLayoutManager(new LinearLayoutManager(mContext, RecyclerView.VERTICAL, false));
        recordAdapter = new TranRecordGroupAdapter();
        mDataBinding.recordList.setAdapter(recordAdapter);
        recordAdapter.setOnItemClickListener(this);
        // In edit mode the callback only recomputes isAll and the manage label, with any
        // unselected group turning isAll false. Outside edit mode an empty path is ignored.
        // Otherwise the path goes through the preview activity's static fields, with isRecord set
        // before that activity starts.
        recordAdapter.itemClickListener = new TranRecordGroupAdapter.OnRecordSelectListener() {

            @Override
            public void onRecordSelected(String path) {
                if (isEdit) {
                    isAll = true;
                    mDataBinding.manageText.setText(R.string.all_no_sel);
                    for (RecordGroup dataBean : recordAdapter.getValidData()) {
                        if (!dataBean.selected) {
                            isAll = false;
                            mDataBinding.manageText.setText(R.string.all_sel);
                        }
                    }
                } else {
                    if (TextUtils.isEmpty(path)) {
                        return;
                    }
                    // Skip to preview page for preview
                    // 跳转预览页面进行预览
                    if (isImage(path)) {
                        PreviewImgActivity.isRecord = true;
                        PreviewImgActivity.imgPath = path;
                        startActivity(PreviewImgActivity.class);
                    } else {
                        PreviewVideoActivity.isRecord = true;
                        PreviewVideoActivity.videoPath = path;
                        startActivity(PreviewVideoActivity.class);
                    }
                }
            }
        };
    }

    @Override
    public void onBackPressed() {
        // System back also goes to HomeActivity rather than the previous screen.
        startActivity(HomeActivity.class);
    }

    @Override
    public void onClickCallback(View v) {
        switch (v.getId()) {
            case R.id.tvTranRecordCancel:
                cancelEdit();
                break;
            case R.id.tvTranRecordManage:
                // Without data the press does nothing. The first press enters edit mode and shows
                // the cancel and delete bar; later presses toggle select-all across groups, files
                // and contacts.
                if (!isHaveData) {
                    return;
                }
                if (isEdit) {
                    isAll = !isAll;
                    for (RecordGroup dataBean : recordAdapter.getValidData()) {
                        dataBean.selected = isAll;
                        for (FileItem itemsBean : dataBean.fileItems) {
                            itemsBean.selected = isAll;
                        }
                        for (ContactInfo contact : dataBean.contacts) {
                            contact.setSelected(isAll);
                        }
                    }
                    recordAdapter.notifyDataSetChanged();
                    mDataBinding.manageText.setText(isAll ? R.string.all_no_sel : R.string.all_sel);
                } else {
                    isEdit = true;
                    recordAdapter.selectMode = true;
                    recordAdapter.notifyDataSetChanged();
                    mDataBinding.manageText.setText(R.string.all_sel);
                    mDataBinding.backText.setVisibility(View.GONE);
                    mDataBinding.cancelText.setVisibility(View.VISIBLE);
                    mDataBinding.editLayout.setVisibility(View.VISIBLE);
                }
                break;
            case R.id.tvTranRecordGet:
                // Tab switches are blocked during edit mode, so the selection flags stay tied to
                // the tab being edited.
                if (isEdit) {
                    return;
                }
                clickGetBtn();
                break;
            case R.id.tvTranRecordSend:
                if (isEdit) {
                    return;
                }
                clickSendBtn();
                break;
            case R.id.tvTranRecordDelete:
                deleteRecord();
                break;
        }
    }


    @Override
    public void onItemClickCallback(BaseQuickAdapter<?, ?> adapter, View view, int position) {
        // Only edit mode reacts. The group's flag is toggled, the new value is copied to all its
        // files and contacts, and only that row is redrawn; the manage label is not touched here.
        if (isEdit) {
            if (recordAdapter.getItem(position).selected) {
                recordAdapter.getItem(position).selected = false;
                for (FileItem itemsBean : recordAdapter.getItem(position).fileItems) {
                    itemsBean.selected = false;
                }
                for (ContactInfo contact : recordAdapter.getItem(position).contacts) {
                    contact.setSelected(false);
                }
            } else {
                recordAdapter.getItem(position).selected = true;
                for (FileItem itemsBean : recordAdapter.getItem(position).fileItems) {
                    itemsBean.selected = true;
                }
                for (ContactInfo contact : recordAdapter.getItem(position).contacts) {
                    contact.setSelected(true);
                }
            }
            recordAdapter.notifyItemChanged(position);
        }
    }

}
