/*
 * Shows a storage screen whose picture, video and contacts labels are blanked on load, with a back
 * label that closes it.
 */
package flc.ast.activity;

import android.view.View;

import app.binding.StorageBaseBinding;

import flc.ast.BaseAc;

import wech.hjzs.plnq.R;

public class StorageActivity extends BaseAc<StorageBaseBinding> {
    @Override
    public int onCreate() {
        return R.layout.activity_storage;
    }

    @Override
    public void initData() {
        mDataBinding.pictureText.setText("");
        mDataBinding.videoText.setText("");
        mDataBinding.contactsText.setText("");
    }

    @Override
    public void initView() {
        mDataBinding.backText.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                finish();
            }
        });
    }
}
