/*
 * Shows the saved avatar and name, and edits both through one dialog built once in initView.
 * myHead holds the pending avatar pick while the dialog is open; it is reread from SPUtil on each
 * opening and written back only on confirm.
 */
package flc.ast;

import android.app.Dialog;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.EditText;

import androidx.recyclerview.widget.GridLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import app.binding.SettingsBaseBinding;
import app.filepick.adapter.HeadAdapter;

import bean.HeadBean;

import com.chad.library.adapter.base.BaseQuickAdapter;

import flc.ast.fragment.TabInfo;

import java.util.ArrayList;
import java.util.List;

import stark.common.basic.device.DeviceInfoUtil;
import stark.common.basic.utils.SPUtil;

import wech.hjzs.plnq.R;

/**
 * Settings: the avatar, one of six saved as MyHead (0 to 5), and the nickname saved as MyName, which
 * the file tab and the QR page read. Both are picked in one dialog.
 */
public class SettingsActivity extends BaseAc<SettingsBaseBinding> {

    private Dialog mySettingsDialog;
    private HeadAdapter headAdapter;
    private EditText dialogName;
    /**
     * An index into TabInfo.HEADS. Every read of HEADS with it relies on it staying within that
     * array.
     */
    private int myHead;

    @Override
    public int onCreate() {
        return R.layout.activity_settings;
    }

    @Override
    public void initView() {
        mDataBinding.tvSettingsBack.setOnClickListener(this);
        mDataBinding.ivSettingsHead.setOnClickListener(this);
        mDataBinding.ivSettingsSwitch.setOnClickListener(this);
        mDataBinding.tvSettingsDeviceName.setOnClickListener(this);

        // The dialog and its adapter are made once here and reused on every opening. The dialog's
        // cancel and confirm buttons also use this activity as listener, so their ids are handled
        // in onClickCallback.
        mySettingsDialog = new Dialog(mContext, R.style.DialogStyle);
        View view = LayoutInflater.from(mContext).inflate(R.layout.dialog_settings, null);
        mySettingsDialog.setContentView(view);
        RecyclerView headList = view.findViewById(R.id.rvDialogHead);
        headList.setLayoutManager(new GridLayoutManager(mContext, 3));
        headAdapter = new HeadAdapter();
        headList.setAdapter(headAdapter);
        // Avatar taps reach onItemClickCallback through BaseAc.onItemClick.
        headAdapter.setOnItemClickListener(this);
        dialogName = view.findViewById(R.id.etDialogName);
        view.findViewById(R.id.tvDialogCancel).setOnClickListener(this);
        view.findViewById(R.id.tvDialogConfirm).setOnClickListener(this);
    }

    @Override
    public void initData() {
        myHead = SPUtil.getInt(mContext, "MyHead", 0);
        mDataBinding.ivSettingsHead.setImageResource(TabInfo.HEADS[myHead]);
        String myName = SPUtil.getString(mContext, "MyName", "");
        // An empty saved name, including the default when none is stored, shows the DeviceInfoUtil
        // device name instead; the stored value itself stays empty.
        mDataBinding.tvSettingsDeviceName.setText(TextUtils.isEmpty(myName) ? DeviceInfoUtil.getDeviceDevice() : myName);
    }

    /**
     * Rebuilds the whole list so only the HeadBean at myHead is marked selected. For example,
     * after tapping position 2, only the third avatar shows as chosen.
     */
    private void showHeads() {
        List<HeadBean> list = new ArrayList<>();
        for (int i = 0; i < TabInfo.HEADS.length; i++) {
            list.add(new HeadBean(TabInfo.HEADS[i], i == myHead));
        }
        headAdapter.setList(list);
    }

    @Override
    public void onClickCallback(View v) {
        switch (v.getId()) {
            case R.id.tvSettingsBack:
                finish();
                break;
            case R.id.ivSettingsHead:
            case R.id.ivSettingsSwitch:
            case R.id.tvSettingsDeviceName:
                // Rereading the saved values discards a pick made in a dialog that was later
                // cancelled, so each opening starts from what is stored.
                myHead = SPUtil.getInt(mContext, "MyHead", 0);
                showHeads();
                dialogName.setText(SPUtil.getString(mContext, "MyName", ""));
                mySettingsDialog.show();
                break;
            case R.id.tvDialogCancel:
                mySettingsDialog.dismiss();
                break;
            case R.id.tvDialogConfirm:
                // Only confirm writes. The name is trimmed first, so a name of only spaces is
                // saved as empty and the screen falls back to the device name.
                SPUtil.putInt(mContext, "MyHead", myHead);
                SPUtil.putString(mContext, "MyName", dialogName.getText().toString().trim());
                mySettingsDialog.dismiss();
                // initData reloads both saved values and refreshes the avatar and name views on
                // this screen.
                initData();
                break;
        }
    }

    @Override
    public void onItemClickCallback(BaseQuickAdapter<?, ?> adapter, View view, int position) {
        // The adapter position equals the index into TabInfo.HEADS, because showHeads adds the
        // avatars in array order. The pick stays in memory until confirm saves it.
        myHead = position;
        showHeads();
    }
}
