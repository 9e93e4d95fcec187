/*
 * Runs the transfer tab: clicks on the three icons reach onClickCallback, where send opens a
 * three-item chooser and receive and records open their screens directly, and each resume refills
 * the shared header through TabInfo.show.
 */
package flc.ast.fragment;

import android.view.View;

import androidx.appcompat.app.AlertDialog;

import app.binding.TransferRecordBaseBinding;

import flc.ast.activity.ScanQrActivity;
import flc.ast.activity.SendContactsActivity;
import flc.ast.activity.SendPicVideoActivity;
import flc.ast.activity.TranRecordActivity;

import stark.common.basic.base.BaseNoModelFragment;

import wech.hjzs.plnq.R;

/**
 * The transfer tab: send (a choice of pictures, videos or contacts), receive by scanning the
 * sender's QR code, and the transfer records. The Bluetooth, Wi-Fi and GPS icons are only icons.
 */
public class TransferFragment extends BaseNoModelFragment<TransferRecordBaseBinding> {

    @Override
    public int onCreate() {
        return R.layout.fragment_transfer;
    }

    @Override
    public void initView() {
        mDataBinding.ivTranSend.setOnClickListener(this);
        mDataBinding.ivTranReceive.setOnClickListener(this);
        mDataBinding.ivTranRecord.setOnClickListener(this);
    }

    @Override
    public void initData() {

    }

    @Override
    public void onResume() {
        super.onResume();
        // Called on every resume so the saved avatar and name and the current storage use are
        // fresh whenever the tab comes back.
        TabInfo.show(mContext, mDataBinding.tvTranDateDay, mDataBinding.tvTranDateMoon, mDataBinding.tvTranDateWeekYear,
                mDataBinding.ivTranIcon, mDataBinding.tvTranName, mDataBinding.tvTranMode, mDataBinding.cpv,
                mDataBinding.tvTranMemoryNum, mDataBinding.tvTranMemoryText);
    }

    @Override
    public void onClickCallback(View v) {
        switch (v.getId()) {
            case R.id.ivTranSend:
                String[] kinds = {getString(R.string.send_picture), getString(R.string.send_video), getString(R.string.send_contacts)};
                new AlertDialog.Builder(mContext).setItems(kinds, (dialog, which) -> {
                    // which is the chosen row of kinds: 0 picture, 1 video, 2 contacts, and
                    // contacts has its own screen.
                    if (which == 2) {
                        startActivity(SendContactsActivity.class);
                    } else {
                        // Pictures and videos share SendPicVideoActivity, and the kind goes there
                        // in the static isVideo flag rather than in the intent, so it is set
                        // before the start: row 0 gives false, row 1 true.
                        SendPicVideoActivity.isVideo = which == 1;
                        startActivity(SendPicVideoActivity.class);
                    }
                }).show();
                break;
            case R.id.ivTranReceive:
                startActivity(ScanQrActivity.class);
                break;
            case R.id.ivTranRecord:
                startActivity(TranRecordActivity.class);
                break;
        }
    }
}
