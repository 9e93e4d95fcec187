/*
 * Lets the user replace the stored password after answering a saved security question. The values
 * are kept through SPUtil under the keys isHavePassword, myProblem, myAnswer and myPassword. The
 * update row opens a bottom dialog only when isHavePassword is true. The dialog's confirm button
 * runs a chain of checks and writes the new password only when all of them pass. The dialog and
 * its fields are built once in initView and reused each time it opens.
 */
package flc.ast.activity;

import android.app.Dialog;
import android.text.TextUtils;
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

import flc.ast.BaseAc;

import app.binding.PassManageBaseBinding;

import stark.common.basic.utils.SPUtil;

import wech.hjzs.plnq.R;

public class PassManageActivity extends BaseAc<PassManageBaseBinding> {

    private Dialog myForgetPasswordDialog;
    private EditText dialogForgetAnswer;
    private EditText dialogForgetPass;
    private EditText dialogForgetPassAgain;

    @Override
    public int onCreate() {
        return R.layout.activity_pass_manage;
    }

    @Override
    public void initData() {

    }

    @Override
    public void initView() {
        mDataBinding.backView.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                finish();
            }
        });
        mDataBinding.upDateLayout.setOnClickListener(this);

        forgetPasswordDialog();
    }

    @Override
    public void onClickCallback(View v) {
        switch (v.getId()) {
            case R.id.llPassManageUpDate:
                // With no password set there is nothing to update, so the user is pointed to the
                // privacy settings instead of the dialog opening.
                if (!SPUtil.getBoolean(mContext, "isHavePassword", false)) {
                    ToastUtils.showShort(R.string.please_goto_privacy_set_pw);
                } else {
                    // The fields are wiped on every opening so text from an earlier attempt is not
                    // reused.
                    dialogForgetAnswer.setText("");
                    dialogForgetPass.setText("");
                    dialogForgetPassAgain.setText("");
                    myForgetPasswordDialog.show();
                }
                break;
            case R.id.ivDialogForgetCancel:
                myForgetPasswordDialog.dismiss();
                break;
            case R.id.ivDialogForgetRight:
                // Checks run in a fixed order, and the first failure shows its own message and
                // returns. The order is: answer present, new password at least 6 characters,
                // repeat at least 6 characters, both equal, answer matching myAnswer. For example,
                // "12345" fails at the length check before the answer is ever compared.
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
                // Only myPassword is replaced; the stored question and answer stay as they were.
                SPUtil.putString(mContext, "myPassword", dialogForgetPass.getText().toString());
                ToastUtils.showShort(R.string.update_password_suc);
                myForgetPasswordDialog.dismiss();
                break;
        }
    }

    private void forgetPasswordDialog() {
        myForgetPasswordDialog = new Dialog(mContext, R.style.DialogStyle);
        View inflate = LayoutInflater.from(mContext).inflate(R.layout.dialog_forget_password, null);
        myForgetPasswordDialog.setContentView(inflate);
        // The dialog is not cancelable, so the back key and outside taps leave it open. Only the
        // cancel button or a successful confirm closes it.
        myForgetPasswordDialog.setCancelable(false);
        Window window = myForgetPasswordDialog.getWindow();
        window.setGravity(Gravity.BOTTOM);
        DisplayMetrics metrics = getResources().getDisplayMetrics();
        WindowManager.LayoutParams lp = window.getAttributes();
        lp.width = (int) (metrics.widthPixels * 0.9);
        lp.y = 50;
        window.setAttributes(lp);

        ImageView ivDialogForgetCancel = inflate.findViewById(R.id.ivDialogForgetCancel);
        ImageView ivDialogForgetRight = inflate.findViewById(R.id.ivDialogForgetRight);
        ivDialogForgetCancel.setOnClickListener(this);
        ivDialogForgetRight.setOnClickListener(this);

        TextView dialogForgetProblem = inflate.findViewById(R.id.tvDialogForgetProblem);
        // The question text is read once, when the dialog is built, so it shows the stored value
        // from that moment.
        dialogForgetProblem.setText(SPUtil.getString(mContext, "myProblem", ""));
        dialogForgetAnswer = inflate.findViewById(R.id.etDialogForgetAnswer);
        dialogForgetPass = inflate.findViewById(R.id.etDialogForgetPassword);
        dialogForgetPassAgain = inflate.findViewById(R.id.etDialogForgetAgain);
    }
}
