/*
 * Shows the QR screen of a file-transfer flow on top of a base fragment from a transfer library.
 * It gives the base class the ImageView for the code through getShowQrCodeView and opens
 * SendFileActivity from goFileSendActivity. initData wires the back button and labels the device
 * with the saved nickname or the device name.
 */
package flc.ast.fragment;

import android.text.TextUtils;
import android.view.View;
import android.widget.ImageView;

import com.stark.file.transfer.base.BaseSendShowQrFragment1;

import flc.ast.activity.SendFileActivity;

import app.binding.QrBaseBinding;

import stark.common.basic.device.DeviceInfoUtil;
import stark.common.basic.utils.SPUtil;

import wech.hjzs.plnq.R;

public class GetQrFragment extends BaseSendShowQrFragment1<QrBaseBinding> {/*接收qr*/

    @Override
    public void initData() {
        mDataBinding.backView.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // Back finishes the whole host activity rather than only removing this fragment.
                getActivity().finish();
            }
        });

        // An empty nickname falls back to the device name, the same rule FileFragment applies.
        String myName = SPUtil.getString(mContext, "MyName", "");
        if (TextUtils.isEmpty(myName)) {
            mDataBinding.deviceNameView.setText(getString(R.string.my_device_text) + " " + DeviceInfoUtil.getDeviceDevice());
        } else {
            mDataBinding.deviceNameView.setText(getString(R.string.my_device_text) + " " + myName);
        }
    }

    @Override
    public int getPageType() {
        return 6;
    }

    @Override
    public int onCreate() {
        return R.layout.fragment_get_qr;
    }

    @Override
    public ImageView getShowQrCodeView() {
        return mDataBinding.qrImage;
    }

    @Override
    public void goFileSendActivity() {
        startActivity(SendFileActivity.class);
    }
}
