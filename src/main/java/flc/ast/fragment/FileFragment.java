/*
 * Drives the file home page: initData builds a weekday-and-year line once, setPhoneInfo refreshes
 * avatar, nickname, model and internal storage use on every onResume, and page buttons open the
 * album, picture, video, document and music screens. A private album sits behind a six-character
 * password kept through SPUtil under the keys isHavePassword, myPassword, myProblem and myAnswer.
 * initView creates the set, input and forget dialogs once and keeps them in fields.
 * onClickCallback then serves the page buttons and all dialog controls: it shows the set dialog
 * while no password exists and the input dialog after one does. From the input dialog, the forget
 * dialog can replace the password once the stored answer matches.
 */
package flc.ast.fragment;

import android.annotation.SuppressLint;
import android.app.Dialog;
import android.graphics.Color;
import android.os.Handler;
import android.os.StatFs;
import android.text.Editable;
import android.text.TextUtils;
import android.text.TextWatcher;
import android.util.DisplayMetrics;
import android.view.Gravity;
import android.view.LayoutInflater;
import android.view.View;
import android.view.Window;
import android.view.WindowManager;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.TextView;

import com.blankj.utilcode.util.ToastUtils;

import com.blankj.utilcode.util.ConvertUtils;
import com.blankj.utilcode.util.TimeUtils;

import flc.ast.activity.AlbumLibActivity;
import flc.ast.activity.DocumentActivity;
import flc.ast.activity.ImgAndVideoActivity;
import flc.ast.activity.MusicActivity;

import app.binding.FileHomeBaseBinding;

import java.text.SimpleDateFormat;

import stark.common.basic.base.BaseNoModelFragment;
import stark.common.basic.device.DeviceInfoUtil;
import stark.common.basic.device.StorageUtil;
import stark.common.basic.utils.SPUtil;

import wech.hjzs.plnq.R;

public class FileFragment extends BaseNoModelFragment<FileHomeBaseBinding> {

    /**
     * Six slots that mirror the hidden password field as asterisks; they are assigned only in
     * inputPasswordDialog, so clearView and the watcher depend on initView having run.
     */
    private TextView dialogInputPassNum1, dialogInputPassNum2, dialogInputPassNum3, dialogInputPassNum4, dialogInputPassNum5, dialogInputPassNum6;

    /**
     * Each dialog is built once in initView and reused; clicks only reset its fields and call show
     * or dismiss.
     */
    private Dialog myInputPasswordDialog, mySetPasswordDialog, myForgetPasswordDialog;
    /**
     * Edit fields taken from the three dialog layouts; onClickCallback reads them when validating
     * input.
     */
    private EditText dialogInputPass, dialogSetPass, dialogSetPassAgain, dialogSetAnswer, dialogForgetAnswer, dialogForgetPass, dialogForgetPassAgain;

    /**
     * Filled in initView with three localized questions; position indexes into it.
     */
    private String[] securityQuestions;
    /**
     * Index of the question shown in the set dialog, always 0 to 2; it keeps its value between
     * openings, so a reopened set dialog shows the last chosen question.
     */
    private int position = 0;

    /**
     * dialogSetProblem shows securityQuestions[position]; dialogForgetProblem shows the stored
     * myProblem text.
     */
    private TextView dialogSetProblem, dialogForgetProblem;

    /**
     * Blanks every slot; the watcher calls it before redrawing, so deleting a character also
     * removes the asterisk it left behind.
     */
    private void clearView() {
        dialogInputPassNum1.setText("");
        dialogInputPassNum2.setText("");
        dialogInputPassNum3.setText("");
        dialogInputPassNum4.setText("");
        dialogInputPassNum5.setText("");
        dialogInputPassNum6.setText("");
    }

    /**
     * Builds the forget dialog at the bottom of the screen, raised 50 pixels by the y offset and
     * sized to 90% of the screen width, for example 972 pixels on a 1080-pixel screen. It is not
     * cancelable, so it closes only through its cancel icon or a successful reset.
     */
    private void forgetPasswordDialog() {
        myForgetPasswordDialog = new Dialog(mContext, R.style.DialogStyle);
        View inflate = LayoutInflater.from(mContext).inflate(R.layout.dialog_forget_password, null);
        myForgetPasswordDialog.setContentView(inflate);
        myForgetPasswordDialog.setCancelable(false);
        Window window = myForgetPasswordDialog.getWindow();
        window.setGravity(Gravity.BOTTOM);
        DisplayMetrics d = getResources().getDisplayMetrics();
        WindowManager.LayoutParams p = window.getAttributes();
        p.width = (int) (d.widthPixels * 0.9); // 宽度为屏幕宽度的90%
        p.y = 50;
        window.setAttributes(p);

        ImageView ivDialogForgetCancel = inflate.findViewById(R.id.ivDialogForgetCancel);
        ImageView ivDialogForgetRight = inflate.findViewById(R.id.ivDialogForgetRight);
        // The fragment itself is the listener; both icon ids are handled in onClickCallback.
        ivDialogForgetCancel.setOnClickListener(this);
        ivDialogForgetRight.setOnClickListener(this);

        dialogForgetProblem = inflate.findViewById(R.id.tvDialogForgetProblem);
        dialogForgetAnswer = inflate.findViewById(R.id.etDialogForgetAnswer);
        dialogForgetPass = inflate.findViewById(R.id.etDialogForgetPassword);
        dialogForgetPassAgain = inflate.findViewById(R.id.etDialogForgetAgain);
    }

    /**
     * Maps the weekday label from TimeUtils to a localized string. Any other input returns an
     * empty string, so the date line then shows only the year.
     */
    private String getWeek(String week) {
        String weekRes = "";
        if (week.equals("周一")) {
            weekRes = getString(R.string.week1);
        } else if (week.equals("周二")) {
            weekRes = getString(R.string.week2);
        } else if (week.equals("周三")) {
            weekRes = getString(R.string.week3);
        } else if (week.equals("周四")) {
            weekRes = getString(R.string.week4);
        } else if (week.equals("周五")) {
            weekRes = getString(R.string.week5);
        } else if (week.equals("周六")) {
            weekRes = getString(R.string.week6);
        } else if (week.equals("周日")) {
            weekRes = getString(R.string.week7);
        }
        return weekRes;
    }

    /**
     * Builds the centered, cancelable dialog that holds the hidden password field and the six
     * asterisk slots, and attaches the watcher that checks the entry.
     */
    private void inputPasswordDialog() {
        myInputPasswordDialog = new Dialog(mContext, R.style.DialogStyle);
        View inflate = LayoutInflater.from(mContext).inflate(R.layout.dialog_input_password, null);
        myInputPasswordDialog.setContentView(inflate);
        myInputPasswordDialog.setCancelable(true);
        Window window = myInputPasswordDialog.getWindow();
        window.setGravity(Gravity.CENTER);
        DisplayMetrics d = getResources().getDisplayMetrics();
        WindowManager.LayoutParams p = window.getAttributes();
        p.width = (int) (d.widthPixels * 0.9); // 宽度为屏幕宽度的90%
        window.setAttributes(p);

        TextView tvDialogInputForget = inflate.findViewById(R.id.tvDialogInputForget);
        tvDialogInputForget.setOnClickListener(this);
        dialogInputPass = inflate.findViewById(R.id.etDialogInputPassword);
        dialogInputPassNum1 = inflate.findViewById(R.id.tvDialogInputNum1);
        dialogInputPassNum2 = inflate.findViewById(R.id.tvDialogInputNum2);
        dialogInputPassNum3 = inflate.findViewById(R.id.tvDialogInputNum3);
        dialogInputPassNum4 = inflate.findViewById(R.id.tvDialogInputNum4);
        dialogInputPassNum5 = inflate.findViewById(R.id.tvDialogInputNum5);
        dialogInputPassNum6 = inflate.findViewById(R.id.tvDialogInputNum6);
        // Redraws from the total length s.length() rather than the count of changed characters, so
        // a paste of several characters jumps straight to the matching number of asterisks. For
        // example, typing a fourth character gives length 4: clearView runs, then slots 1 to 4 get
        // an asterisk. Lengths above six fall to the default branch and leave the slots as they
        // are.
        dialogInputPass.addTextChangedListener(new TextWatcher() { /*输入密码*/
            @Override
            public void beforeTextChanged(CharSequence s, int start, int count, int after) {

            }

            @Override
            public void onTextChanged(CharSequence s, int start, int before, int count) {
                switch (s.length()) {
                    case 0:
                        clearView();
                        break;
                    case 1:
                        clearView();
                        dialogInputPassNum1.setText("*");
                        break;
                    case 2:
                        clearView();
                        dialogInputPassNum1.setText("*");
                        dialogInputPassNum2.setText("*");
                        break;
                    case 3:
                        clearView();
                        dialogInputPassNum1.setText("*");
                        dialogInputPassNum2.setText("*");
                        dialogInputPassNum3.setText("*");
                        break;
                    case 4:
                        clearView();
                        dialogInputPassNum1.setText("*");
                        dialogInputPassNum2.setText("*");
                        dialogInputPassNum3.setText("*");
                        dialogInputPassNum4.setText("*");
                        break;
                    case 5:
                        clearView();
                        dialogInputPassNum1.setText("*");
                        dialogInputPassNum2.setText("*");
                        dialogInputPassNum3.setText("*");
                        dialogInputPassNum4.setText("*");
                        dialogInputPassNum5.setText("*");
                        break;
                    case 6:
                        clearView();
                        dialogInputPassNum1.setText("*");
                        dialogInputPassNum2.setText("*");
                        dialogInputPassNum3.setText("*");
                        dialogInputPassNum4.setText("*");
                        dialogInputPassNum5.setText("*");
                        dialogInputPassNum6.setText("*");
                        // The stored password is checked only when the length reaches exactly six.
                        isPasswordRight(s.toString());
                        break;
                    default:
                        break;
                }
            }

            @Override
            public void afterTextChanged(Editable s) {

            }
        });
    }

    /**
     * Compares the entry with myPassword, read with an empty default. On a match it closes the
     * dialog and starts AlbumLibActivity after setting the static flags isAdd false and isPrivacy
     * true. On a mismatch it recolours the six slots, then resets input, slots and colour 500 ms
     * later so the user can type again.
     */
    private void isPasswordRight(String s) {
        String rightPass = SPUtil.getString(mContext, "myPassword", "");
        if (s.equals(rightPass)) { /*输入私密密码*/
            myInputPasswordDialog.dismiss();
            AlbumLibActivity.isAdd = false;
            AlbumLibActivity.isPrivacy = true;
            startActivity(AlbumLibActivity.class);
        } else {
            dialogInputPassNum1.setTextColor(Color.parseColor("#FF5151"));
            dialogInputPassNum2.setTextColor(Color.parseColor("#FF5151"));
            dialogInputPassNum3.setTextColor(Color.parseColor("#FF5151"));
            dialogInputPassNum4.setTextColor(Color.parseColor("#FF5151"));
            dialogInputPassNum5.setTextColor(Color.parseColor("#FF5151"));
            dialogInputPassNum6.setTextColor(Color.parseColor("#FF5151"));

            // The no-argument Handler posts to the looper of the current thread, here the thread
            // running the text watcher.
            new Handler().postDelayed(new Runnable() {
                @Override
                public void run() {
                    // Emptying the field fires onTextChanged with length 0, which already runs
                    // clearView; the slot resets below blank the same views again.
                    dialogInputPass.setText("");
                    dialogInputPassNum1.setText("");
                    dialogInputPassNum2.setText("");
                    dialogInputPassNum3.setText("");
                    dialogInputPassNum4.setText("");
                    dialogInputPassNum5.setText("");
                    dialogInputPassNum6.setText("");
                    dialogInputPassNum1.setTextColor(Color.parseColor("#000000"));
                    dialogInputPassNum2.setTextColor(Color.parseColor("#000000"));
                    dialogInputPassNum3.setTextColor(Color.parseColor("#000000"));
                    dialogInputPassNum4.setTextColor(Color.parseColor("#000000"));
                    dialogInputPassNum5.setTextColor(Color.parseColor("#000000"));
                    dialogInputPassNum6.setTextColor(Color.parseColor("#000000"));
                }
            }, 500);
        }
    }

    /**
     * Builds the first-time password dialog, bottom-aligned, raised 50 pixels and 90% of the
     * screen width. It is not cancelable. Its switch icon cycles the security question, and its
     * cancel and confirm icons are handled in onClickCallback.
     */
    private void setPasswordDialog() {
        mySetPasswordDialog = new Dialog(mContext, R.style.DialogStyle);
        View inflate = LayoutInflater.from(mContext).inflate(R.layout.dialog_set_password, null);
        mySetPasswordDialog.setContentView(inflate);
        mySetPasswordDialog.setCancelable(false);
        Window window = mySetPasswordDialog.getWindow();
        window.setGravity(Gravity.BOTTOM);
        DisplayMetrics d = getResources().getDisplayMetrics();
        WindowManager.LayoutParams p = window.getAttributes();
        p.width = (int) (d.widthPixels * 0.9); // 宽度为屏幕宽度的90%
        p.y = 50;
        window.setAttributes(p);

        ImageView ivDialogSetSwitch = inflate.findViewById(R.id.ivDialogSetSwitch);
        ImageView ivDialogSetCancel = inflate.findViewById(R.id.ivDialogSetCancel);
        ImageView ivDialogSetRight = inflate.findViewById(R.id.ivDialogSetRight);
        ivDialogSetSwitch.setOnClickListener(this);
        ivDialogSetCancel.setOnClickListener(this);
        ivDialogSetRight.setOnClickListener(this);

        dialogSetPass = inflate.findViewById(R.id.etDialogSetPassword);
        dialogSetPassAgain = inflate.findViewById(R.id.etDialogSetAgain);
        dialogSetProblem = inflate.findViewById(R.id.tvDialogSetProblem);
        dialogSetAnswer = inflate.findViewById(R.id.etDialogSetAnswer);

    }

    /**
     * Reloads the profile and storage figures from SPUtil and the device. It runs from onResume,
     * so values saved while the page was hidden show up when the user returns.
     */
    private void setPhoneInfo() {
        /*设置头像*/
        int myHead = SPUtil.getInt(mContext, "MyHead", 0);
        // MyHead defaults to 0, the first avatar; any value outside 0 to 5 leaves the current
        // image unchanged.
        switch (myHead) {
            case 0:
                mDataBinding.avatarView.setImageResource(R.drawable.aaa1);
                break;
            case 1:
                mDataBinding.avatarView.setImageResource(R.drawable.aaa2);
                break;
            case 2:
                mDataBinding.avatarView.setImageResource(R.drawable.aaa3);
                break;
            case 3:
                mDataBinding.avatarView.setImageResource(R.drawable.aaa4);
                break;
            case 4:
                mDataBinding.avatarView.setImageResource(R.drawable.aaa5);
                break;
            case 5:
                mDataBinding.avatarView.setImageResource(R.drawable.aaa6);
                break;
        }
        /*设置昵称*/
        String myName = SPUtil.getString(mContext, "MyName", "");
        // A missing or empty nickname falls back to the device name reported by DeviceInfoUtil.
        if (TextUtils.isEmpty(myName)) {
            mDataBinding.nameView.setText(DeviceInfoUtil.getDeviceDevice());
        } else {
            mDataBinding.nameView.setText(myName);
        }

        mDataBinding.modelView.setText(getString(R.string.phone_model) + " " + DeviceInfoUtil.getDeviceModel());

        /*设置手机内存*/
        StatFs internalMemory = StorageUtil.getInternalMemory();
        // Used space is total bytes minus bytes still available.
        long useSpace = internalMemory.getTotalBytes() - internalMemory.getAvailableBytes();
        long totalSpace = internalMemory.getTotalBytes();
        // The ratio is computed in float and then truncated. For example, 64 GB total with 16 GB
        // available gives 48 × 100 / 64 = 75.0, shown as 75. Using 100.0F keeps the division from
        // becoming an integer division that would round down to 0. A total of zero gives 0/0,
        // which is NaN and casts to 0.
        int percent = (int) ((internalMemory.getTotalBytes() - internalMemory.getAvailableBytes()) * 100.0F / internalMemory.getTotalBytes());
        mDataBinding.percentView.setText(percent + "");
        mDataBinding.storageProgress.setProgress(percent, 1000L);
        // byte2FitMemorySize picks a unit that suits each byte count and shows zero decimal
        // places; the label reads used over total.
        mDataBinding.storageView.setText(ConvertUtils.byte2FitMemorySize(useSpace, 0) + "/" + ConvertUtils.byte2FitMemorySize(totalSpace, 0));
    }

    @Override
    public void initData() {
        // The year pattern carries a literal suffix character after the four digits.
        SimpleDateFormat simpleDateFormat = new SimpleDateFormat("yyyy" + "年");
        String year = TimeUtils.getNowString(simpleDateFormat);/*今天 年*/
        // getChineseWeek yields the label that getWeek maps to a localized name; the date line is
        // weekday, two spaces, then year.
        String week = TimeUtils.getChineseWeek(TimeUtils.getNowMills());/*今日星期*/
        mDataBinding.dateView.setText(getWeek(week) + "  " + year);
    }

    /**
     * Must run before any click, because onClickCallback dereferences the dialog and view fields
     * that the three builders assign.
     */
    @Override
    public void initView() {
        mDataBinding.phoneAlbumView.setOnClickListener(this);
        mDataBinding.privacyAlbumView.setOnClickListener(this);
        mDataBinding.fileView.setOnClickListener(this);
        mDataBinding.musicView.setOnClickListener(this);
        mDataBinding.pictureView.setOnClickListener(this);
        mDataBinding.videoView.setOnClickListener(this);

        securityQuestions = new String[]{getString(R.string.you_name), getString(R.string.you_birthday), getString(R.string.you_school)};

        // The three builders set separate fields, so their order does not matter.
        setPasswordDialog();//第一次设置私密相册密码弹框
        inputPasswordDialog();//第二次输入私密密码弹框
        forgetPasswordDialog();//忘记密码弹框
    }

    @Override
    public int getPageType() {
        return 2;
    }

    @Override
    public int onCreate() {
        return R.layout.fragment_file;
    }

    @SuppressLint({"NonConstantResourceId", "UseCompatLoadingForDrawables"})
    @Override
    public void onClickCallback(View view) {
        // One dispatcher serves the page buttons and every dialog control; it switches on the view
        // id.
        switch (view.getId()) {
            case R.id.ivFilePhoneAlbum:
                // The phone album opens AlbumLibActivity with both static flags false, while the
                // privacy path sets isPrivacy true.
                AlbumLibActivity.isAdd = false;
                AlbumLibActivity.isPrivacy = false;
                startActivity(AlbumLibActivity.class);
                break;
            case R.id.ivFilePrivacyAlbum:/*输入密码*/
                // Only a successful set-password confirm writes this flag; the false default sends
                // a first-time user to the set dialog.
                boolean isHavePassword = SPUtil.getBoolean(mContext, "isHavePassword", false);

                if (isHavePassword) {//已设置过密码
                    // Clearing the field empties the slots through the watcher, so the dialog
                    // always reopens blank.
                    dialogInputPass.setText("");
                    myInputPasswordDialog.show();
                } else {
                    // Shows the question at the current position before the dialog appears.
                    dialogSetProblem.setText(securityQuestions[position]);
                    mySetPasswordDialog.show();
                }
                break;
            case R.id.ivDialogSetSwitch:/*设置密码问题*/
                // Steps 0 → 1 → 2 → 0, matching the three entries in securityQuestions.
                if (position == 0) {
                    position += 1;
                } else if (position == 1) {
                    position += 1;
                } else if (position == 2) {
                    position = 0;
                }
                dialogSetProblem.setText(securityQuestions[position]);
                break;
            case R.id.ivDialogSetCancel:/*取消*/
                mySetPasswordDialog.dismiss();
                break;
            case R.id.tvDialogInputForget:/*忘记密码*/
                // Closes the input dialog, loads the stored question text and clears the answer
                // and both password fields before showing the reset dialog.
                myInputPasswordDialog.dismiss();
                dialogForgetProblem.setText(SPUtil.getString(mContext, "myProblem", ""));
                dialogForgetAnswer.setText("");
                dialogForgetPass.setText("");
                dialogForgetPassAgain.setText("");
                myForgetPasswordDialog.show();
                break;
            case R.id.ivDialogForgetCancel:/*忘记密码取消*/
                myForgetPasswordDialog.dismiss();
                break;
            case R.id.ivDialogForgetRight:/*忘记密码设置*/
                // Checks run in this order: answer present, new password at least six characters,
                // repeat at least six, both equal, then the answer equal to the stored myAnswer.
                // The first check that fails shows a toast and returns with the dialog still open.
                if (TextUtils.isEmpty(dialogForgetAnswer.getText().toString())) {
                    ToastUtils.showShort(R.string.please_input_password_answer);
                    return;
                }
                if (TextUtils.isEmpty(dialogForgetPass.getText().toString()) || dialogForgetPass.getText().length() < 6) {
                    ToastUtils.showShort(R.string.please_input_6_password);
                    return;
                }
                if (TextUtils.isEmpty(dialogForgetPassAgain.getText().toString()) || dialogForgetPassAgain.getText().length() < 6) {
                    ToastUtils.showShort(R.string.again_input_6_password);
                    return;
                }
                if (!dialogForgetPass.getText().toString().equals(dialogForgetPassAgain.getText().toString())) {
                    ToastUtils.showShort(R.string.two_password_no_equest);
                    return;
                }
                if (!dialogForgetAnswer.getText().toString().equals(SPUtil.getString(mContext, "myAnswer", ""))) {
                    ToastUtils.showShort(R.string.answer_def);
                    return;
                }

                // Only myPassword is rewritten; the stored question, answer and isHavePassword
                // flag stay as they were.
                SPUtil.putString(mContext, "myPassword", dialogForgetPass.getText().toString());
                ToastUtils.showShort(R.string.update_password_suc);
                myForgetPasswordDialog.dismiss();
                break;
            case R.id.ivDialogSetRight:/*设置密码*/
                // The field takes at most six characters, so this asks for exactly six.
                if (TextUtils.isEmpty(dialogSetPass.getText().toString()) || dialogSetPass.getText().length() < 6) {
                    ToastUtils.showShort(R.string.please_input_6_password);
                    return;
                }
                // The set dialog checks both passwords before the answer, the reverse of the order
                // the forget dialog uses.
                if (TextUtils.isEmpty(dialogSetPassAgain.getText().toString()) || dialogSetPassAgain.getText().length() < 6) {
                    ToastUtils.showShort(R.string.please_right_new_password);
                    return;
                }
                if (!dialogSetPass.getText().toString().equals(dialogSetPassAgain.getText().toString())) {
                    ToastUtils.showShort(R.string.two_password_no_equest);
                    return;
                }
                if (TextUtils.isEmpty(dialogSetAnswer.getText().toString())) {
                    ToastUtils.showShort(R.string.please_input_password_answer);
                    return;
                }

                // All four keys are written only after every check passes. The flag makes later
                // privacy clicks open the input dialog instead of this one.
                SPUtil.putBoolean(mContext, "isHavePassword", true);

                SPUtil.putString(mContext, "myPassword", dialogSetPass.getText().toString());
                // Stores the question text itself rather than the index, so the forget dialog can
                // show it directly.
                SPUtil.putString(mContext, "myProblem", securityQuestions[position]);
                SPUtil.putString(mContext, "myAnswer", dialogSetAnswer.getText().toString());
                ToastUtils.showShort(R.string.set_password_suc);
                mySetPasswordDialog.dismiss();
                break;
            case R.id.tvFilePicture:/*图片*/
                // The static isVideo flag is set before each start to choose between picture and
                // video mode.
                ImgAndVideoActivity.isVideo = false;
                startActivity(ImgAndVideoActivity.class);
                break;
            case R.id.tvFileVideo:/*视频*/
                ImgAndVideoActivity.isVideo = true;
                startActivity(ImgAndVideoActivity.class);
                break;
            case R.id.tvFileFile:/*文档*/
                startActivity(DocumentActivity.class);
                break;
            case R.id.tvFileMusic:/*音乐*/
                startActivity(MusicActivity.class);
                break;
        }
    }

    /**
     * Refreshing here rather than in initView keeps the profile and storage figures current on
     * every return to the page.
     */
    @Override
    public void onResume() {
        super.onResume();
        setPhoneInfo();
    }
}
