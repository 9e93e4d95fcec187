/*
 * Lets the user pick phone contacts and send them, once the read and write contacts permissions
 * are granted. Contacts are loaded and sorted in the background, shown in one list, and a side
 * list of letters scrolls that list to the first matching name. Selection is tracked in two
 * places: each ContactInfo's selected flag drives the display, and listInfo holds what will be
 * sent. The isAll flag and both button labels are recomputed from listInfo. Sending wraps listInfo
 * for TransferableSendManager, stores it with SPUtil and opens GetQrActivity.
 */
package flc.ast.activity;

import android.annotation.SuppressLint;
import android.content.Intent;
import android.view.View;

import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.blankj.utilcode.util.PermissionUtils;
import com.blankj.utilcode.util.ToastUtils;
import com.stark.file.transfer.core.TfContactInfo;
import com.stark.file.transfer.core.Transferable;
import com.stark.file.transfer.core.TransferableSendManager;

import app.filepick.adapter.ContactAdapter;
import app.filepick.adapter.LetterAdapter;

import bean.LetterBean;

import app.binding.RecordListBaseBinding;

import flc.ast.BaseAc;

import java.util.ArrayList;
import java.util.Collections;
import java.util.Comparator;
import java.util.List;

import com.chad.library.adapter.base.BaseQuickAdapter;

import com.google.gson.reflect.TypeToken;

import io.reactivex.rxjava3.core.ObservableEmitter;

import stark.common.basic.bean.ContactInfo;
import stark.common.basic.utils.ContactUtil;
import stark.common.basic.utils.RxUtil;
import stark.common.basic.utils.SPUtil;

import util.LetterConstants;
import util.PinyinUtil;

import wech.hjzs.plnq.R;

public class SendContactsActivity extends BaseAc<RecordListBaseBinding> {

    private ContactAdapter contactAdapter;
    /**
     * Contacts chosen for sending, in the order they were chosen. The click handlers keep it in
     * step with each item's selected flag.
     */
    private List<ContactInfo> listInfo = new ArrayList<>();
    /**
     * Whether every contact is selected. The manage button toggles it, and isAllSel recomputes it
     * after single taps.
     */
    private boolean isAll = false;
    private LetterAdapter letterAdapter;
    /**
     * Index of the highlighted letter, kept so that the next letter tap can clear that highlight.
     */
    private int oldPosition = 0;

    @Override
    public int onCreate() {
        return R.layout.activity_send_contacts;
    }

    @Override
    public void initView() {
        mDataBinding.ivSendContactsBack.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                finish();
            }
        });
        mDataBinding.tvSendContactsManage.setOnClickListener(this);
        mDataBinding.tvSendContactsStart.setOnClickListener(this);
        mDataBinding.rvSendContactsList.setLayoutManager(new LinearLayoutManager(mContext, RecyclerView.VERTICAL, false));
        contactAdapter = new ContactAdapter();
        mDataBinding.rvSendContactsList.setAdapter(contactAdapter);
        contactAdapter.setOnItemClickListener(this);
        mDataBinding.rvSendContactsLetter.setLayoutManager(new LinearLayoutManager(mContext, RecyclerView.VERTICAL, false));
        letterAdapter = new LetterAdapter();
        mDataBinding.rvSendContactsLetter.setAdapter(letterAdapter);
        letterAdapter.setOnItemClickListener(this);
    }

    @Override
    public void initData() {
        List<LetterBean> list = new ArrayList<>();
        for (String letter : LetterConstants.LETTERS) {
            list.add(new LetterBean(letter, false));
        }
        // Highlights the first letter at start, which matches oldPosition's initial value of 0.
        list.get(0).selected = true;
        letterAdapter.setList(list);
        // Contacts load only after the permissions come back granted.
        getPermission();
    }

    private void getData() {
        RxUtil.create(new RxUtil.Callback<List<ContactInfo>>() {
            @Override
            public void accept(List<ContactInfo> contactInfoList) {
                if (contactInfoList.size() > 0) {
                    contactAdapter.setList(contactInfoList);
                    mDataBinding.rvSendContactsList.setVisibility(View.VISIBLE);
                    mDataBinding.tvSendContactsNoData.setVisibility(View.GONE);
                } else {
                    mDataBinding.rvSendContactsList.setVisibility(View.GONE);
                    mDataBinding.tvSendContactsNoData.setVisibility(View.VISIBLE);
                }
            }

            // The lint warning is suppressed because this runs only from the granted-permission
            // callback.
            @SuppressLint("MissingPermission")
            @Override
            public void doBackground(ObservableEmitter<List<ContactInfo>> emitter) {
                List<ContactInfo> list = ContactUtil.getAllContact();
                // Sort contacts by the pinyin of the first character of their names
                Collections.sort(list, new Comparator<ContactInfo>() {
                    @Override
                    public int compare(ContactInfo info1, ContactInfo info2) {
                        // Only the first character counts. Collections.sort is stable, so names
                        // whose first characters have equal pinyin keep the order ContactUtil
                        // returned them in.
                        return PinyinUtil.toPinyin(info1.getName().charAt(0) + "").compareTo(PinyinUtil.toPinyin(info2.getName().charAt(0) + ""));
                    }
                });
                emitter.onNext(list);
            }
        });
    }

    private void getPermission() {
        String[] permissions = {"android.permission.READ_CONTACTS", "android.permission.WRITE_CONTACTS"};
        PermissionUtils permissionUtils = PermissionUtils.permission(permissions);
        permissionUtils.callback(new PermissionUtils.SingleCallback() {
            @Override
            public void callback(boolean isAllGranted, List<String> granted, List<String> deniedForever, List<String> denied) {
                if (isAllGranted) {
                    getData();
                } else {
                    mDataBinding.rvSendContactsList.setVisibility(View.GONE);
                    mDataBinding.tvSendContactsNoData.setVisibility(View.GONE);
                }
            }
        });
        permissionUtils.request();
    }

    @Override
    public void onClickCallback(View v) {
        switch (v.getId()) {
            case R.id.tvSendContactsManage:
                // listInfo is rebuilt from scratch, so after the toggle it holds either every
                // loaded contact or none.
                listInfo.clear();
                isAll = !isAll;
                for (ContactInfo contactInfo : contactAdapter.getValidData()) {
                    contactInfo.setSelected(isAll);
                    if (isAll) {
                        listInfo.add(contactInfo);
                    }
                }
                contactAdapter.notifyDataSetChanged();
                mDataBinding.tvSendContactsManage.setText(isAll ? R.string.all_no_sel : R.string.all_sel);
                // The button label shows the count. With three contacts selected, for example, it
                // reads the send_def2 text followed by "3)".
                mDataBinding.tvSendContactsStart.setText(getString(R.string.send_def2) + listInfo.size() + ")");
                break;
            case R.id.tvSendContactsStart:
                // Sending with nothing selected is refused with a toast.
                if (listInfo.size() == 0) {
                    ToastUtils.showShort(R.string.please_sel_send_contacts);
                    return;
                }
                sendFile();
                break;
        }
    }

    @Override
    public void onItemClickCallback(BaseQuickAdapter<?, ?> adapter, View view, int position) {
        if (adapter == contactAdapter) {
            if (contactAdapter.getItem(position).isSelected()) {
                contactAdapter.getItem(position).setSelected(false);
                // remove drops the first element of listInfo that is equal to this item.
                listInfo.remove(contactAdapter.getItem(position));
            } else {
                contactAdapter.getItem(position).setSelected(true);
                listInfo.add(contactAdapter.getItem(position));
            }
            contactAdapter.notifyItemChanged(position);
            // Keeps isAll and both labels in line with the new selection count.
            isAllSel();
        } else if (adapter == letterAdapter) {
            // The previous letter is unhighlighted before the new one is highlighted, and each row
            // is refreshed on its own rather than the whole list.
            letterAdapter.getItem(oldPosition).selected = false;
            letterAdapter.notifyItemChanged(oldPosition);
            oldPosition = position;
            letterAdapter.getItem(position).selected = true;
            letterAdapter.notifyItemChanged(position);
            // Scroll to the first contact whose name starts with the chosen letter
            for (int i = 0; i < contactAdapter.getValidData().size(); i++) {
                // The whole pinyin string of a contact's first character must equal the tapped
                // letter, ignoring case. If no contact matches, the list does not scroll.
                if (PinyinUtil.toPinyin(contactAdapter.getItem(i).getName().charAt(0) + "").equalsIgnoreCase(letterAdapter.getItem(position).letter)) {
                    mDataBinding.rvSendContactsList.smoothScrollToPosition(i);
                    break;
                }
            }
        }
    }

    private void isAllSel() {
        // Whether everything is selected is judged only by comparing the size of listInfo with the
        // size of the adapter's data.
        if (listInfo.size() == contactAdapter.getValidData().size()) {
            isAll = true;
            mDataBinding.tvSendContactsManage.setText(R.string.all_no_sel);
        } else {
            isAll = false;
            mDataBinding.tvSendContactsManage.setText(R.string.all_sel);
        }
        mDataBinding.tvSendContactsStart.setText(getString(R.string.send_def2) + listInfo.size() + ")");
    }

    private void sendFile() {
        ArrayList<Transferable> transferables = new ArrayList<>();
        // All the chosen contacts travel together as a single Transferable.
        transferables.add(new TfContactInfo(listInfo));
        TransferableSendManager.getInstance().setTransferables(transferables);
        // Stored under the List<ContactInfo> type so that saveRecord in SendFileActivity can read
        // it back into the transfer history.
        SPUtil.putObject(mContext, listInfo, new TypeToken<List<ContactInfo>>() {
        }.getType());
        startActivity(new Intent(mContext, GetQrActivity.class));
    }
}
