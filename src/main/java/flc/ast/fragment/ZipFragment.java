/*
 * Runs the zip tab: initData writes today's weekday and year once, and onClickCallback sets
 * SelFileActivity's or ComRecordActivity's static mode flags before opening that screen.
 */
package flc.ast.fragment;

import android.view.View;

import app.binding.ZipRecordBaseBinding;

import flc.ast.activity.ComRecordActivity;
import flc.ast.activity.SelFileActivity;

import java.text.SimpleDateFormat;
import java.util.Date;
import java.util.Locale;

import stark.common.basic.base.BaseNoModelFragment;

import wech.hjzs.plnq.R;

/**
 * The zip tab: compress or decompress a file picked in SelFileActivity, and the compress records.
 */
public class ZipFragment extends BaseNoModelFragment<ZipRecordBaseBinding> {

    @Override
    public int onCreate() {
        return R.layout.fragment_zip;
    }

    @Override
    public void initView() {
        mDataBinding.compressLayout.setOnClickListener(this);
        mDataBinding.disCompressLayout.setOnClickListener(this);
        mDataBinding.recordIcon.setOnClickListener(this);
    }

    @Override
    public void initData() {
        // Set once when the view is set up, not on resume, with Locale.CHINA so the weekday prints
        // in Chinese.
        mDataBinding.dateView.setText(new SimpleDateFormat("EEEE  yyyy年", Locale.CHINA).format(new Date()));
    }

    @Override
    public void onClickCallback(View v) {
        switch (v.getId()) {
            case R.id.rlZipCompress:
                // Both flags are static and keep the last values any caller left, so each case
                // sets isAgain and isCompress again before the start; compress and decompress
                // differ only in isCompress.
                SelFileActivity.isAgain = false;
                SelFileActivity.isCompress = true;
                startActivity(SelFileActivity.class);
                break;
            case R.id.rlZipDisCompress:
                SelFileActivity.isAgain = false;
                SelFileActivity.isCompress = false;
                startActivity(SelFileActivity.class);
                break;
            case R.id.ivZipRecord:
                ComRecordActivity.isCompress = true;
                startActivity(ComRecordActivity.class);
                break;
        }
    }
}
