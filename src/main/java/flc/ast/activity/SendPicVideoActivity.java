/*
 * Lets the user pick images or videos to send, choosing between them by the static isVideo flag,
 * and hands the choice to the transfer layer. On start it asks for the storage write permission.
 * Only when that is granted does getData load media in the background, group it with
 * FileGroupScanner and show it in allAdapter. Selection flags live on the MediaGroup and MediaItem
 * objects, and each change ends in getSelNum, which rebuilds listPath, the chip list in
 * dataAdapter and the send button count. Sending builds FileInfo entries from listPath, passes
 * them to TransferableSendManager, saves a FileItem list with SPUtil, then opens GetQrActivity.
 */
package flc.ast.activity;

import android.content.Intent;
import android.view.View;

import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.blankj.utilcode.util.PermissionUtils;
import com.blankj.utilcode.util.ToastUtils;
import com.stark.file.transfer.core.FileInfo;
import com.stark.file.transfer.core.Transferable;
import com.stark.file.transfer.core.TransferableSendManager;
import com.stark.picselect.entity.SelectMediaEntity;

import app.binding.SendPicVideoBaseBinding;
import app.filepick.adapter.AddData2Adapter;
import app.filepick.adapter.ImgAndVideoAdapter;

import io.reactivex.rxjava3.core.ObservableEmitter;

import flc.ast.BaseAc;

import bean.FileItem;
import bean.MediaGroup;
import bean.MediaItem;

import com.google.gson.reflect.TypeToken;

import com.stark.picselect.MediaSelector;

import com.blankj.utilcode.util.FileUtils;

import helper.FileGroupScanner;

import com.chad.library.adapter.base.BaseQuickAdapter;

import java.io.File;
import java.io.FileInputStream;
import java.io.IOException;
import java.lang.reflect.Type;
import java.util.ArrayList;
import java.util.List;

import stark.common.basic.constant.FileType;
import stark.common.basic.utils.RxUtil;
import stark.common.basic.utils.SPUtil;
import stark.common.basic.utils.UriUtil;

import wech.hjzs.plnq.R;

public class SendPicVideoActivity extends BaseAc<SendPicVideoBaseBinding> {

    /**
     * Static, so a caller sets it before starting this activity, and it keeps its last value
     * across launches. True passes media type 2 to MediaSelector and tags files FileType.VIDEO;
     * false passes 1 and FileType.IMAGE.
     */
    public static boolean isVideo;
    private ImgAndVideoAdapter allAdapter;
    private AddData2Adapter dataAdapter;
    /**
     * Paths of every selected MediaItem. getSelNum clears and refills it, sendFile reads it, and
     * the start button refuses to send while it is empty.
     */
    private List<String> listPath = new ArrayList<>();
    /**
     * True when every group is flagged selected; it decides whether the manage button selects or
     * clears everything.
     */
    private boolean isAll = false;

    /**
     * Shows a progress dialog, then queries and groups the media in doBackground and hands the
     * groups to accept, which dismisses the dialog. A null or empty result shows the no-data text
     * instead of the list.
     */
    private void getData() {
        showDialog(getString(R.string.get_data_ing));

        RxUtil.create(new RxUtil.Callback<List<MediaGroup>>() {
            @Override
            public void doBackground(ObservableEmitter<List<MediaGroup>> emitter) {
                ArrayList<String> paths = new ArrayList<>();
                ArrayList<SelectMediaEntity> selectedMediaFiles = MediaSelector.selectMedia(mContext, isVideo ? 2 : 1);
                for (SelectMediaEntity mediaFile : selectedMediaFiles) {
                    paths.add(mediaFile.getPath());
                }
                // Only one onNext is emitted, so accept runs once per getData call.
                emitter.onNext(FileGroupScanner.scan(paths));
            }

            @Override
            public void accept(List<MediaGroup> dataBeans) {
                dismissDialog();
                if (dataBeans != null && dataBeans.size() > 0) {
                    allAdapter.setList(dataBeans);
                    mDataBinding.rvSendPicVideoList.setVisibility(View.VISIBLE);
                    mDataBinding.tvSendPicVideoNoData.setVisibility(View.GONE);
                } else {
                    mDataBinding.rvSendPicVideoList.setVisibility(View.GONE);
                    mDataBinding.tvSendPicVideoNoData.setVisibility(View.VISIBLE);
                }
            }
        });
    }

    /**
     * Reads the length through the file channel. It returns 0 when the file is missing or opening
     * or sizing it throws, so a failed size is sent as 0 rather than stopping sendFile.
     */
    private long getFileSize(File file) {
        long size = 0;
        if (file.exists()) {
            FileInputStream fis = null;
            try {
                fis = new FileInputStream(file);
                size = fis.getChannel().size();
            } catch (java.io.FileNotFoundException e) {
                e.printStackTrace();
            } catch (IOException e) {
                e.printStackTrace();
            } finally {
                if (fis != null) {
                    try {
                        fis.close();
                    } catch (IOException e) {
                        e.printStackTrace();
                    }
                }
            }
        }
        return size;
    }

    /**
     * Refusal hides both the list and the no-data text, leaving the screen empty. Media loads only
     * when every requested permission is granted.
     */
    private void getPermission() {
        PermissionUtils permission = PermissionUtils.permission(new String[]{"android.permission.WRITE_EXTERNAL_STORAGE"});
        permission.callback(new PermissionUtils.SingleCallback() {
            @Override
            public void callback(boolean isAllGranted, List<String> granted, List<String> deniedForever, List<String> denied) {
                if (!isAllGranted) {
                    mDataBinding.rvSendPicVideoList.setVisibility(View.GONE);
                    mDataBinding.tvSendPicVideoNoData.setVisibility(View.GONE);
                } else {
                    getData();
                }
            }
        });
        permission.request();
    }

    /**
     * Recomputes all derived selection state from the adapter's flags. isAll starts true and turns
     * false at the first unselected group, so with group A selected and B not, the label ends as
     * all_sel. listPath is then rebuilt from every selected item whatever its group flag says. For
     * example, two selected items give a start label of send_def2 followed by 2 and a closing
     * parenthesis.
     */
    private void getSelNum() {
        isAll = true;
        mDataBinding.tvSendPicVideoManage.setText(R.string.all_no_sel);
        List<MediaGroup> dataBeans = allAdapter.getValidData();
        for (MediaGroup groupBean : dataBeans) {
            if (!groupBean.selected) {
                isAll = false;
                mDataBinding.tvSendPicVideoManage.setText(R.string.all_sel);
            }
        }

        listPath.clear();
        for (MediaGroup groupBean : allAdapter.getValidData()) {
            for (MediaItem itemsBean : groupBean.items) {
                if (itemsBean.selected) {
                    listPath.add(itemsBean.path);
                }
            }
        }
        dataAdapter.setList(listPath);
        mDataBinding.tvSendPicVideoStart.setText(getString(R.string.send_def2) + listPath.size() + ")");
    }

    /**
     * Each path becomes a FileInfo with its file name, a Uri string from UriUtil, a type taken
     * from isVideo, and its size from getFileSize.
     */
    private void sendFile() {
        List<Transferable> sendList = new ArrayList<>();
        for (String path : listPath) {
            sendList.add(new FileInfo(FileUtils.getFileName(path), UriUtil.path2Uri(mContext, path).toString(), isVideo ? FileType.VIDEO : FileType.IMAGE, getFileSize(FileUtils.getFileByPath(path))));
        }
        // The batch reaches the shared send manager instance before the QR screen is started.
        TransferableSendManager.getInstance().setTransferables(sendList);

        // A matching FileItem list, every entry unselected, is saved under a Gson TypeToken so
        // that the generic element type is kept for serialization.
        List<FileItem> listRecord = new ArrayList<>();
        for (String path : listPath) {
            listRecord.add(new FileItem(path, false));
        }
        Type type = new TypeToken<List<FileItem>>() {}.getType();
        SPUtil.putObject(mContext, listRecord, type);

        startActivity(new Intent(mContext, GetQrActivity.class));
    }



    @Override
    public int onCreate() {
        return R.layout.activity_send_pic_video;
    }

    @Override
    public void initData() {
        mDataBinding.tvSendPicVideoBack.setText(isVideo ? R.string.send_video : R.string.send_picture);
        // Loading starts only through the permission callback, never directly from here.
        getPermission();
    }

    @Override
    public void initView() {
        mDataBinding.tvSendPicVideoBack.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                finish();
            }
        });
        // Manage and start clicks go to onClickCallback, and taps on either adapter go to
        // onItemClickCallback, with this activity as the listener.
        mDataBinding.tvSendPicVideoManage.setOnClickListener(this);
        mDataBinding.tvSendPicVideoStart.setOnClickListener(this);
        mDataBinding.rvSendPicVideoList.setLayoutManager(new LinearLayoutManager(mContext, RecyclerView.VERTICAL, false));
        allAdapter = new ImgAndVideoAdapter();
        mDataBinding.rvSendPicVideoList.setAdapter(allAdapter);
        allAdapter.setOnItemClickListener(this);
        allAdapter.selectMode = true;
        // Whenever the adapter reports a path selection, getSelNum recomputes everything; the
        // reported path itself is not used.
        allAdapter.listener = new ImgAndVideoAdapter.PathSelectListener() {
            @Override
            public void onPathSelected(String imgPath) {
                getSelNum();
            }
        };

        // Horizontal strip of the selected paths; tapping an entry deselects it.
        mDataBinding.rvSendSelList.setLayoutManager(new LinearLayoutManager(mContext, RecyclerView.HORIZONTAL, false));
        dataAdapter = new AddData2Adapter();
        mDataBinding.rvSendSelList.setAdapter(dataAdapter);
        dataAdapter.setOnItemClickListener(this);
    }

    @Override
    public void onClickCallback(View v) {
        switch (v.getId()) {
            case R.id.tvSendPicVideoManage:
                // Toggles isAll and writes it onto every group and item before redrawing.
                // getSelNum then recomputes isAll from the flags, so with no groups at all it ends
                // true and the label reads all_no_sel.
                isAll = !isAll;
                List<MediaGroup> dataBeans = allAdapter.getValidData();
                for (MediaGroup groupBean : dataBeans) {
                    groupBean.selected = isAll;
                    for (MediaItem itemBean : groupBean.items) {
                        itemBean.selected = isAll;
                    }
                }
                allAdapter.notifyDataSetChanged();
                mDataBinding.tvSendPicVideoManage.setText(isAll ? R.string.all_no_sel : R.string.all_sel);
                getSelNum();
                break;
            case R.id.tvSendPicVideoStart:
                // With nothing selected, the press only shows a toast.
                if (listPath.size() == 0) {
                    ToastUtils.showShort(R.string.please_sel_send_pic_video);
                    return;
                }
                sendFile();
                break;
        }
    }

    @Override
    public void onItemClickCallback(BaseQuickAdapter<?, ?> adapter, View view, int position) {
        if (adapter == allAdapter) {
            // The group's own flag decides the toggle, and the new value is copied onto every
            // item, so a partly selected group becomes fully selected or fully cleared.
            if (allAdapter.getItem(position).selected) {
                allAdapter.getItem(position).selected = false;
                for (MediaItem itemBean : allAdapter.getItem(position).items) {
                    itemBean.selected = false;
                }
            } else {
                allAdapter.getItem(position).selected = true;
                for (MediaItem itemBean : allAdapter.getItem(position).items) {
                    itemBean.selected = true;
                }
            }
            allAdapter.notifyItemChanged(position);
        } else if (adapter == dataAdapter) {
            // Clears every item carrying the tapped path, plus the group holding it, because that
            // group is no longer fully selected. Equal paths in several groups are all cleared.
            List<MediaGroup> dataBeans = allAdapter.getValidData();
            for (MediaGroup groupBean : dataBeans) {
                for (MediaItem itemsBean : groupBean.items) {
                    if (itemsBean.path.equals(dataAdapter.getItem(position))) {
                        itemsBean.selected = false;
                        groupBean.selected = false;
                    }
                }
            }
            allAdapter.notifyDataSetChanged();
            listPath.remove(dataAdapter.getItem(position));
            dataAdapter.setList(listPath);
        }
        // Both branches end here, so listPath, the chips and the counts are rebuilt from the
        // flags.
        getSelNum();
    }


}
