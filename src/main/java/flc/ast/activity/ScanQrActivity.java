/*
 * Takes the server address that the base scanning activity decodes and opens GetFileActivity with
 * it; the back icon closes the screen.
 */
package flc.ast.activity;

import android.content.Intent;
import android.view.View;

import com.stark.file.transfer.base.BaseReceiveScanQrActivity1;

import wech.hjzs.plnq.R;

/**
 * 接收扫描二维码
 */
public class ScanQrActivity extends BaseReceiveScanQrActivity1 {

    @Override
    public int getLayoutId() {
        return R.layout.activity_scan_qr;
    }

    @Override
    public void goFileReceiveActivity(String serverIp) {
        // The static field is set before startActivity, so the address is already in place when
        // GetFileActivity starts.
        GetFileActivity.serverIp = serverIp;
        startActivity(new Intent(this, GetFileActivity.class));
    }

    @Override
    public void initUI() {
        super.initUI();
        findViewById(R.id.ivScanQrBack).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                finish();
            }
        });
    }
}
