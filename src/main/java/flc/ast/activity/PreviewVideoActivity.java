/*
 * Plays one video in a VideoView and can delete it after confirmation. The path and isRecord come
 * through static fields set before launch, as in the image preview. One play button toggles start
 * and pause and swaps its drawable; the video finishing or the delete dialog opening returns it to
 * the abof image. Deletion runs through the content resolver and then closes the screen.
 */
package flc.ast.activity;

import android.app.Dialog;
import android.media.MediaPlayer;
import android.text.TextUtils;
import android.util.DisplayMetrics;
import android.view.Gravity;
import android.view.LayoutInflater;
import android.view.View;
import android.view.Window;
import android.view.WindowManager;
import android.widget.ImageView;

import com.blankj.utilcode.util.ToastUtils;

import flc.ast.BaseAc;

import app.binding.VideoPreviewBaseBinding;

import io.reactivex.rxjava3.core.ObservableEmitter;

import stark.common.basic.utils.RxUtil;
import stark.common.basic.utils.UriUtil;

import wech.hjzs.plnq.R;

public class PreviewVideoActivity extends BaseAc<VideoPreviewBaseBinding> {

    /**
     * Must be set before launch; an empty value stops initData before the player is given a
     * source.
     */
    public static String videoPath = "";
    private Dialog myDeleteDialog;
    /**
     * When true, the delete view is hidden, so the video can only be played.
     */
    public static boolean isRecord;

    @Override
    public int onCreate() {
        return R.layout.activity_preview_video;
    }

    @Override
    public void initData() {
        if (TextUtils.isEmpty(videoPath)) {
            return;
        }
        mDataBinding.deleteView.setVisibility(isRecord ? View.GONE : View.VISIBLE);
        mDataBinding.videoView.setVideoPath(videoPath);
        // Seeking to 1 ms puts a frame on screen before playback starts, instead of an empty view.
        mDataBinding.videoView.seekTo(1);
        //添加播放器监听
        mDataBinding.videoView.setOnCompletionListener(new MediaPlayer.OnCompletionListener() {
            @Override
            public void onCompletion(MediaPlayer mp) {
                mDataBinding.playButton.setImageResource(R.drawable.abof);
                // Rewinds to the same 1 ms frame so the next play press starts from the beginning.
                mp.seekTo(1);
            }
        });
    }

    @Override
    public void initView() {
        mDataBinding.backButton.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                finish();
            }
        });
        mDataBinding.deleteView.setOnClickListener(this);
        mDataBinding.playButton.setOnClickListener(this);

        deleteDialog();
    }

    @Override
    public void onClickCallback(View v) {
        switch (v.getId()) {
            case R.id.ivDialogDeleteCancel:
                myDeleteDialog.dismiss();
                break;
            case R.id.ivDialogDeleteRight:
                myDeleteDialog.dismiss();
                deleteFile();
                break;
            case R.id.tvPreviewVideoDelete:
                // Playback is paused before the dialog shows so the video does not keep playing
                // behind it, and the button drawable is reset to match.
                if (mDataBinding.videoView.isPlaying()) {
                    mDataBinding.playButton.setImageResource(R.drawable.abof);
                    mDataBinding.videoView.pause();
                }
                myDeleteDialog.show();
                break;
            case R.id.ivPreviewVideoPlay:
                // The drawable follows the player: abof whenever it is stopped or paused, azant
                // while it plays.
                if (mDataBinding.videoView.isPlaying()) {
                    mDataBinding.playButton.setImageResource(R.drawable.abof);
                    mDataBinding.videoView.pause();
                } else {
                    mDataBinding.playButton.setImageResource(R.drawable.azant);
                    mDataBinding.videoView.start();
                }
                break;
        }
    }

    private void deleteDialog() {
        myDeleteDialog = new Dialog(mContext, R.style.DialogStyle);
        View inflate = LayoutInflater.from(mContext).inflate(R.layout.dialog_delete, null);
        myDeleteDialog.setContentView(inflate);
        Window window = myDeleteDialog.getWindow();
        window.setGravity(Gravity.BOTTOM);
        DisplayMetrics metrics = getResources().getDisplayMetrics();
        WindowManager.LayoutParams lp = window.getAttributes();
        lp.width = (int) (metrics.widthPixels * 0.9);
        lp.y = 50;
        window.setAttributes(lp);

        ImageView ivDialogDeleteCancel = inflate.findViewById(R.id.ivDialogDeleteCancel);
        ImageView ivDialogDeleteRight = inflate.findViewById(R.id.ivDialogDeleteRight);
        ivDialogDeleteCancel.setOnClickListener(this);
        ivDialogDeleteRight.setOnClickListener(this);
    }

    private void deleteFile() {
        showDialog(getString(R.string.delete_ing));
        RxUtil.create(new RxUtil.Callback<Boolean>() {
            @Override
            public void doBackground(ObservableEmitter<Boolean> emitter) {
                // The path is mapped to a content URI, and that row is removed through the content
                // resolver before the result is emitted.
                mContext.getContentResolver().delete(UriUtil.path2Uri(mContext, videoPath),
                        null,
                        null);
                emitter.onNext(Boolean.TRUE);
            }

            @Override
            public void accept(Boolean result) {
                dismissDialog();
                ToastUtils.showShort(R.string.delete_suc);
                finish();
            }
        });
    }
}
