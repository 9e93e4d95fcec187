/*
 * Runs the my tab: the three icons send their clicks to this fragment's onClickCallback, which
 * opens the settings, storage or password screen by the clicked view's id, and each resume refills
 * the shared header and storage views through TabInfo.show.
 */
package flc.ast.fragment;

import android.view.View;

import app.binding.MyBaseBinding;

import flc.ast.SettingsActivity;
import flc.ast.activity.PassManageActivity;
import flc.ast.activity.StorageActivity;

import stark.common.basic.base.BaseNoModelFragment;

import wech.hjzs.plnq.R;

/**
 * The my tab: the phone's summary and the settings, storage and password management screens.
 * Opinion, privacy and about have no screen and stay icons.
 */
public class MyFragment extends BaseNoModelFragment<MyBaseBinding> {

    @Override
    public int onCreate() {
        return R.layout.fragment_my;
    }

    @Override
    public void initView() {
        mDataBinding.ivMySettings.setOnClickListener(this);
        mDataBinding.ivMyStorage.setOnClickListener(this);
        mDataBinding.ivMyPassManage.setOnClickListener(this);
    }

    @Override
    public void initData() {

    }

    @Override
    public void onResume() {
        super.onResume();
        // Refilled on every resume rather than once in initData, so an avatar or name saved on the
        // settings screen and the current storage use show when the user comes back to this tab.
        TabInfo.show(mContext, mDataBinding.tvMyDateDay, mDataBinding.tvMyDateMoon, mDataBinding.tvMyDateWeekYear,
                mDataBinding.ivMyIcon, mDataBinding.tvMyName, mDataBinding.tvMyMode, mDataBinding.cpv,
                mDataBinding.tvMyMemoryNum, mDataBinding.tvMyMemoryText);
    }

    @Override
    public void onClickCallback(View v) {
        switch (v.getId()) {
            case R.id.ivMySettings:
                startActivity(SettingsActivity.class);
                break;
            case R.id.ivMyStorage:
                startActivity(StorageActivity.class);
                break;
            case R.id.ivMyPassManage:
                startActivity(PassManageActivity.class);
                break;
        }
    }
}
