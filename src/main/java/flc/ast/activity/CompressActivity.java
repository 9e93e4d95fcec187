/*
 * Shows a queue of files to zip or unzip, one row each, and works through it one job at a time.
 * The static zipPath and isCom pick the first file and the mode when the screen opens. initData
 * lists that file and starts it, and each job calls startNext once its row reaches 100, which runs
 * the row after position. Files picked later through SelFileActivity (request 1003) are appended,
 * and start at once only if the queue is idle. position marks the running row, and isCompCom is
 * true only while no job runs, which also gates the finish button.
 */
package flc.ast.activity;

import android.content.Intent;
import android.os.Handler;
import android.text.TextUtils;
import android.view.View;

import androidx.recyclerview.widget.LinearLayoutManager;

import com.blankj.utilcode.util.FileUtils;
import com.blankj.utilcode.util.PathUtils;
import com.blankj.utilcode.util.StringUtils;
import com.blankj.utilcode.util.ZipUtils;
import com.chad.library.adapter.base.BaseQuickAdapter;

import io.reactivex.rxjava3.core.ObservableEmitter;

import flc.ast.BaseAc;

import app.filepick.adapter.CompressAdapter;

import bean.CompressBean;

import app.binding.ImageListBaseBinding;

import java.io.File;
import java.io.IOException;
import java.util.ArrayList;
import java.util.List;
import java.util.Random;

import stark.common.basic.utils.FileUtil;
import stark.common.basic.utils.RxUtil;

import wech.hjzs.plnq.R;

public class CompressActivity extends BaseAc<ImageListBaseBinding> {

    CompressAdapter compressAdapter;
    /**
     * Backing rows for the screen; position and the index of a deleted row both refer to indexes
     * in this list.
     */
    private List<CompressBean> listShow = new ArrayList<>();
    /**
     * Index in listShow of the row whose job is running or last ran; startNext moves it forward,
     * and row deletion shifts it back so it keeps pointing at the same row.
     */
    int position = 0;

    /**
     * Path of the first file; when it is empty, initData lists nothing and starts no job.
     */
    public static String zipPath = "";

    /**
     * Mode for the whole screen: true zips with compress, false extracts with disCompress; it is
     * also handed to SelFileActivity and ComRecordActivity.
     */
    public static boolean isCom;

    /**
     * Starts false, so the finish tap does nothing until a job has completed and the queue is
     * empty.
     */
    boolean isCompCom = false;

    /**
     * Runs off the main thread and reports to the row at index position when it starts, held by
     * its bean, so deleting rows meanwhile moves no report. The boolean result is not read in
     * accept; the row always ends at 100.
     */
    final void compress(String srcFileString) {
        CompressBean bean = compressAdapter.getItem(position);
        RxUtil.create(new RxUtil.Callback<Boolean>() {
            @Override
            public void doBackground(ObservableEmitter<Boolean> emitter) {
                boolean success = false;
                // The output path is taken from FileUtil for the /MyCompress folder with a .zip
                // extension, outside the try, so a failed zip still reaches onNext.
                String zipFileString = FileUtil.generateFilePath("/MyCompress", ".zip");
                try {
                    File srcFile = FileUtils.getFileByPath(srcFileString);
                    File zipFile = FileUtils.getFileByPath(zipFileString);
                    // zipFile runs only when both paths resolve to File objects; otherwise success
                    // stays false.
                    if (srcFile != null && zipFile != null) {
                        success = ZipUtils.zipFile(srcFile, zipFile, null);
                    }
                } catch (IOException e) {
                    e.printStackTrace();
                }
                // Emits exactly once whether or not zipping threw, so accept runs and the queue
                // advances.
                emitter.onNext(success);
            }

            @Override
            public void accept(Boolean result) {
                // Progress first jumps to a value from 60 to 90, then the delayed runnable sets
                // 100 a second later; the queue moves on only at that point.
                bean.progress = getRandom(90, 60);
                // indexOf finds the bean's current row, since rows may have been removed after the
                // job began.
                compressAdapter.notifyItemChanged(listShow.indexOf(bean));
                // Handler() binds the runnable to the looper of the thread running accept.
                new Handler().postDelayed(new Runnable() {
                    @Override
                    public void run() {
                        bean.progress = 100;
                        compressAdapter.notifyItemChanged(listShow.indexOf(bean));
                        // Starts the next queued file; with none left, isCompCom enables the
                        // finish button and lets the next pick start at once.
                        startNext();
                    }
                }, 1000);
            }
        });
    }

    /**
     * Extracts the archive at srcFileString into a folder named after it, then reports to its row
     * and advances the queue the same way compress does.
     */
    final void disCompress(String srcFileString) {
        File srcFile = FileUtils.getFileByPath(srcFileString);
        // 解压目录名取压缩包去掉扩展名后的文件名
        String fileName;
        if (StringUtils.isSpace(srcFileString)) {
            fileName = "";
        } else {
            // For /sdcard/a/b.zip, lastSep is 9 and lastPoi is 11, so fileName is b; for /x.y/z
            // the dot lies before the last separator, so the whole last segment z is kept.
            int lastPoi = srcFileString.lastIndexOf('.');
            int lastSep = srcFileString.lastIndexOf(File.separator);
            if (lastSep == -1) {
                fileName = lastPoi == -1 ? srcFileString : srcFileString.substring(0, lastPoi);
            } else if (lastPoi != -1 && lastSep <= lastPoi) {
                fileName = srcFileString.substring(lastSep + 1, lastPoi);
            } else {
                fileName = srcFileString.substring(lastSep + 1);
            }
        }
        // For /sdcard/a/b.zip this is the external storage path plus /MyDisCompress/b.
        String destDirPath = PathUtils.getExternalStoragePath() + "/MyDisCompress" + "/" + fileName;
        CompressBean bean = compressAdapter.getItem(position);
        RxUtil.create(new RxUtil.Callback<String>() {
            @Override
            public void doBackground(ObservableEmitter<String> emitter) {
                try {
                    ZipUtils.unzipFile(srcFile.getPath(), destDirPath);
                } catch (IOException e) {
                    e.printStackTrace();
                }
                // Emits an empty string even when unzipping fails, so the row still reaches 100
                // and startNext runs.
                emitter.onNext("");
            }

            @Override
            public void accept(String s) {
                bean.progress = getRandom(90, 60);
                compressAdapter.notifyItemChanged(listShow.indexOf(bean));
                new Handler().postDelayed(new Runnable() {
                    @Override
                    public void run() {
                        bean.progress = 100;
                        compressAdapter.notifyItemChanged(listShow.indexOf(bean));
                        startNext();
                    }
                }, 1000);
            }
        });
    }

    /** Runs the row after position, the next one queued, or marks the screen idle. */
    private void startNext() {
        // With three rows and position 1, the check is 1 + 1 < 3, so row 2 starts next; at
        // position 2 the queue is done and isCompCom turns true.
        isCompCom = position + 1 >= listShow.size();
        if (!isCompCom) {
            position++;
            // The static isCom is read again at each step, so every row in the queue uses the same
            // operation.
            if (isCom) {
                compress(listShow.get(position).path);
            } else {
                disCompress(listShow.get(position).path);
            }
        }
    }

    /**
     * Returns a value from min to max. nextInt(max) is 0 to max-1, and the modulo folds it into 0 to
     * max-min. For (90, 60), i=75 gives 75 % 31 = 13, so the result is 73.
     */
    private int getRandom(int max, int min) {
        Random random = new Random();
        int i = random.nextInt(max);
        return (i % (max - min + 1)) + min;
    }

    @Override
    public int onCreate() {
        return R.layout.activity_compress;
    }

    @Override
    public void initView() {
        mDataBinding.backText.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                finish();
            }
        });

        mDataBinding.keepImage.setOnClickListener(this);
        mDataBinding.completeImage.setOnClickListener(this);

        mDataBinding.itemList.setLayoutManager(new LinearLayoutManager(mContext, LinearLayoutManager.VERTICAL, false));
        compressAdapter = new CompressAdapter();
        mDataBinding.itemList.setAdapter(compressAdapter);
        compressAdapter.addChildClickViewIds(R.id.ivCompressItemDel);
        compressAdapter.setOnItemClickListener(this);
        compressAdapter.setOnItemChildClickListener(this);
    }

    @Override
    public void initData() {
        if (TextUtils.isEmpty(zipPath)) {
            return;
        }
        position = 0;
        // Initial progress is a value from 20 to 50, shown before any work begins.
        listShow.add(new CompressBean(FileUtils.getFileName(zipPath), FileUtils.getSize(zipPath), zipPath, getRandom(50, 20)));
        compressAdapter.setNewInstance(listShow);
        // Sets the title and finish icon for the mode, then starts the first job at row 0.
        if (isCom) {
            mDataBinding.backText.setText(R.string.compress_title1);
            mDataBinding.completeImage.setImageResource(R.drawable.awanchengyas);
            compress(zipPath);
        } else {
            mDataBinding.backText.setText(R.string.compress_title2);
            mDataBinding.completeImage.setImageResource(R.drawable.awcjy);
            disCompress(zipPath);
        }
    }

    @Override
    public void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // Only a picker result under request 1003 with RESULT_OK adds a row; a missing or empty
        // FilePath is ignored.
        if (resultCode == RESULT_OK && requestCode == 1003) {
            String path = data.getStringExtra("FilePath");
            if (path == null) return;
            if (TextUtils.isEmpty(path)) {
                return;
            }
            // A new file is always listed. It is processed here if the previous job has finished,
            // else startNext runs it when the jobs before it end.
            listShow.add(new CompressBean(FileUtils.getFileName(path), FileUtils.getSize(path), path, getRandom(50, 20)));
            compressAdapter.setList(listShow);

            if (isCompCom) {
                isCompCom = false;
                // position moves to the row just added only after the previous one reaches 100,
                // so only one job runs at a time.
                position = listShow.size() - 1;
                if (isCom) {
                    compress(path);
                } else {
                    disCompress(path);
                }
            }
        }
    }

    @Override
    public void onItemClickCallback(BaseQuickAdapter<?, ?> adapter, View view, int position) {
        switch (view.getId()) {
            case R.id.ivCompressItemDel:
                listShow.remove(position);
                // A deletion at or before position decrements it. Example: rows A, B, C with B
                // running at 1; deleting B sets position to 0, so startNext's position + 1 picks
                // C, which has slid into index 1.
                if (position <= this.position) this.position--;
                compressAdapter.setList(listShow);
                compressAdapter.notifyDataSetChanged();
                break;
        }
    }


    @Override
    public void onClickCallback(View v) {
        switch (v.getId()) {
            case R.id.ivCompressKeep:
                //继续压缩
                SelFileActivity.isAgain = true;
                // Sets SelFileActivity's static isAgain and isCompress to this screen's mode
                // before opening it for a result under code 1003.
                SelFileActivity.isCompress = isCom;
                startActivityForResult(new Intent(this, SelFileActivity.class), 1003);
                break;
            case R.id.ivCompressComp:
                //完成
                if (!isCompCom) return;
                ComRecordActivity.isCompress = isCom;
                startActivity(ComRecordActivity.class);
                finish();
                break;
        }
    }
}
