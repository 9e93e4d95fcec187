/*
 * Lets the user pick media that a scanner has grouped, and returns the chosen file paths to the
 * caller. Once the storage permission is granted, getData loads media on a background thread and
 * turns each entry into its path. FileGroupScanner then groups the paths, and the groups are shown
 * in the list. Group clicks and per-item checks both rebuild listPath from the selected flags in
 * the adapter's groups, so after each change listPath matches those flags. The start button
 * returns listPath as the "ListPath" extra with RESULT_OK and closes the screen.
 */
package flc.ast.activity;

import android.Manifest;
import android.app.Activity;
import android.content.Intent;
import android.view.View;

import androidx.recyclerview.widget.LinearLayoutManager;

import com.blankj.utilcode.util.ToastUtils;
import com.blankj.utilcode.util.PermissionUtils;
import com.stark.picselect.entity.SelectMediaEntity;

import flc.ast.BaseAc;

import com.stark.picselect.MediaSelector;

import io.reactivex.rxjava3.core.ObservableEmitter;

import app.filepick.adapter.ImgAndVideoAdapter;

import bean.MediaGroup;
import bean.MediaItem;

import app.binding.RecycleListBaseBinding;

import helper.FileGroupScanner;

import java.io.Serializable;
import java.util.ArrayList;
import java.util.List;

import stark.common.basic.utils.RxUtil;

import wech.hjzs.plnq.R;

import com.chad.library.adapter.base.BaseQuickAdapter;

public class ImportFileActivity extends BaseAc<RecycleListBaseBinding> {

    /**
     * Holds the path of every checked MediaItem across all groups. It is cleared and rebuilt after
     * each selection change, never patched, and it is what the start button hands back.
     */
    private List<String> listPath = new ArrayList<>();
    private ImgAndVideoAdapter allAdapter;

    /**
     * Shows a progress dialog and runs the media query and grouping in RxUtil's background
     * callback. The list is filled in accept, which also dismisses the dialog.
     */
    private void getData() {
        showDialog(getString(R.string.get_data_ing));
        RxUtil.create(new RxUtil.Callback<List<MediaGroup>>() {
            @Override
            public void doBackground(ObservableEmitter<List<MediaGroup>> emitter) {
                ArrayList<SelectMediaEntity> media = MediaSelector.selectMedia(mContext, 3);
                ArrayList<String> tempPaths = new ArrayList<>();

                // 把 SelectMediaEntity 的 path 转成 String
                for (SelectMediaEntity entity : media) {
                    tempPaths.add(entity.getPath());
                }

                // 调用扫描器
                List<MediaGroup> list = FileGroupScanner.scan(tempPaths);

                // One grouped result is emitted per load, and accept receives it.
                emitter.onNext(list);
            }

            @Override
            public void accept(List<MediaGroup> list) {
                dismissDialog();

                // A null or empty group list hides the list and shows the no-data text instead.
                if (null != list && list.size() > 0) {
                    allAdapter.setList(list);
                    mDataBinding.recycleList.setVisibility(View.VISIBLE);
                    mDataBinding.noDataText.setVisibility(View.GONE);
                } else {
                    mDataBinding.recycleList.setVisibility(View.GONE);
                    mDataBinding.noDataText.setVisibility(View.VISIBLE);
                }
            }
        });
    }
    private void getPermission() {
        PermissionUtils request = PermissionUtils.permission(Manifest.permission.WRITE_EXTERNAL_STORAGE);
        request.callback(new PermissionUtils.SingleCallback() {
            @Override
            public void callback(boolean isAllGranted, List<String> granted, List<String> deniedForever, List<String> denied) {
                // On denial both the list and the no-data text are hidden, so the screen stays
                // blank and no scan runs.
                if (!isAllGranted) {
                    mDataBinding.recycleList.setVisibility(View.GONE);
                    mDataBinding.noDataText.setVisibility(View.GONE);
                } else {
                    getData();
                }
            }
        });
        request.request();
    }

    @Override
    public void initData() {
        getPermission();
    }

    @Override
    public int onCreate() {
        return R.layout.activity_import_file;
    }

    @Override
    public void initView() {
        mDataBinding.backText.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                finish();
            }
        });
        // Clicks go to onClickCallback, which acts only when the clicked view's id is
        // tvImportFileStart.
        mDataBinding.startText.setOnClickListener(this);

        mDataBinding.recycleList.setLayoutManager(new LinearLayoutManager(mContext, LinearLayoutManager.VERTICAL, false));
        allAdapter = new ImgAndVideoAdapter();
        mDataBinding.recycleList.setAdapter(allAdapter);

        allAdapter.setOnItemClickListener(this);

        // In select mode the adapter reports single-item checks through listener. The path
        // argument is ignored and the whole selection is recounted from the group items.
        allAdapter.selectMode = true;
        allAdapter.listener = new ImgAndVideoAdapter.PathSelectListener() {
            @Override
            public void onPathSelected(String path) {
                listPath.clear();

                // 遍历所有 MediaGroup
                for (MediaGroup group : allAdapter.getValidData()) {
                    for (MediaItem item : group.items) {
                        // 保存所有勾选文件的路径
                        if (item.selected) {
                            listPath.add(item.path);
                        }
                    }
                }

                // The label is import_def2 followed by the count and a closing parenthesis. For
                // example, 4 checked files append "4)".
                mDataBinding.startText.setText(getString(R.string.import_def2) + listPath.size() + ")");
            }
        };
    }

    @Override
    public void onClickCallback(View v) {
        if (v.getId() == R.id.tvImportFileStart) {
            // An empty selection only shows a toast and keeps the screen open.
            if (listPath.size() == 0) {
                ToastUtils.showShort(R.string.please_import_file);
            } else {
                Intent intent = new Intent();
                // The ArrayList of paths is passed as a Serializable extra under the key
                // "ListPath", which the caller must read with the same key.
                intent.putExtra("ListPath", (Serializable) listPath);
                setResult(Activity.RESULT_OK, intent);
                finish();
            }
        }
    }

    @Override
    public void onItemClickCallback(BaseQuickAdapter<?, ?> adapter, View view, int position) {
        // Toggles a whole group. The group's own flag sets the direction and every item is forced
        // to match it. For a group whose flag is false with 1 of its 3 items checked, one click
        // checks all 3 and the next click unchecks all 3.
        if (allAdapter.getItem(position).selected) {
            allAdapter.getItem(position).selected = false;
            for (MediaItem item : allAdapter.getItem(position).items) {
                item.selected = false;
            }
        } else {
            allAdapter.getItem(position).selected = true;
            for (MediaItem item : allAdapter.getItem(position).items) {
                item.selected = true;
            }
        }

        allAdapter.notifyItemChanged(position);

        // 保存最新的结果
        listPath.clear();
        // Recounts every group, not only the clicked one, so checks made in other groups stay in
        // the result.
        for (MediaGroup group : allAdapter.getValidData()) {
            for (MediaItem item : group.items) {
                if (item.selected) {
                    listPath.add(item.path);
                }
            }
        }

        mDataBinding.startText.setText(getString(R.string.import_def2) + listPath.size() + ")");
    }

}
