/*
 * Shows a GetQrFragment, added once in initView into the flContainer view of activity_get_qr;
 * there is no data to load.
 */
package flc.ast.activity;

import com.blankj.utilcode.util.FragmentUtils;

import flc.ast.BaseAc;
import flc.ast.fragment.GetQrFragment;

import app.binding.ContainerBaseBinding;

import wech.hjzs.plnq.R;

public class GetQrActivity extends BaseAc<ContainerBaseBinding> {

    @Override
    public int onCreate() {
        return R.layout.activity_get_qr;
    }

    @Override
    public void initView() {
        FragmentUtils.add(getSupportFragmentManager(), new GetQrFragment(), R.id.flContainer);
    }

    @Override
    public void initData() {

    }
}
