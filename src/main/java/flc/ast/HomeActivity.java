/*
 * Hosts the four main tabs in one activity and shows one at a time.
 */
package flc.ast;

import android.view.View;

import androidx.fragment.app.Fragment;

import app.binding.MainBaseBinding;

import flc.ast.fragment.FileFragment;
import flc.ast.fragment.MyFragment;
import flc.ast.fragment.TransferFragment;
import flc.ast.fragment.ZipFragment;

import wech.hjzs.plnq.R;

/**
 * The launcher: four tabs (transfer, file, zip, my) swap their fragments in fragContent. A tab's
 * layout is selected while it is on, so its icon and label show it.
 */
public class HomeActivity extends BaseAc<MainBaseBinding> {

    /**
     * The four fragments are created once with the activity and reused. The array index is the tab
     * number that onClickCallback passes to showTab, from 0 for transfer to 3 for my.
     */
    private final Fragment[] fragments = {new TransferFragment(), new FileFragment(), new ZipFragment(), new MyFragment()};

    @Override
    public int onCreate() {
        return R.layout.activity_home;
    }

    @Override
    public void initView() {
        mDataBinding.llTran.setOnClickListener(this);
        mDataBinding.llFile.setOnClickListener(this);
        mDataBinding.llZip.setOnClickListener(this);
        mDataBinding.llMy.setOnClickListener(this);
        // The transfer tab is the one shown first.
        showTab(0);
    }

    @Override
    public void initData() {

    }

    @Override
    public void onClickCallback(View v) {
        switch (v.getId()) {
            case R.id.llTran:
                showTab(0);
                break;
            case R.id.llFile:
                showTab(1);
                break;
            case R.id.llZip:
                showTab(2);
                break;
            case R.id.llMy:
                showTab(3);
                break;
        }
    }

    /**
     * Marks only the chosen layout as selected, then replaces whatever is in fragContent with that
     * tab's fragment; commit() applies the change asynchronously. An index outside 0 to 3 throws
     * when the array is read, after the selected states have already changed.
     */
    private void showTab(int index) {
        mDataBinding.llTran.setSelected(index == 0);
        mDataBinding.llFile.setSelected(index == 1);
        mDataBinding.llZip.setSelected(index == 2);
        mDataBinding.llMy.setSelected(index == 3);
        getSupportFragmentManager().beginTransaction().replace(R.id.fragContent, fragments[index]).commit();
    }
}
