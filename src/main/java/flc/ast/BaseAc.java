/*
 * Gives every screen one fixed start-up order: bind the layout, then initView, then initData, with
 * the binding typed to the subclass's own class. Screens pass this as their click and adapter
 * listener and override only the callbacks they need, since the defaults do nothing.
 */
package flc.ast;

import android.app.Activity;
import android.app.ProgressDialog;
import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.view.View;

import androidx.annotation.NonNull;
import androidx.appcompat.app.AppCompatActivity;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.listener.OnItemChildClickListener;
import com.chad.library.adapter.base.listener.OnItemClickListener;

/**
 * The activities' base: binds the layout that onCreate() names, then runs initView() and initData().
 * It is the click listener that screens pass as this; item clicks and item-child clicks both reach
 * onItemClickCallback.
 */
public abstract class BaseAc<B extends ViewDataBinding> extends AppCompatActivity
        implements View.OnClickListener, OnItemClickListener, OnItemChildClickListener {

    protected Context mContext;
    protected B mDataBinding;
    private ProgressDialog mDialog;

    /**
     * Returns the layout resource id to bind. It overloads the lifecycle onCreate(Bundle) by name
     * only and is called once from it.
     */
    public abstract int onCreate();

    public abstract void initView();

    public abstract void initData();

    /**
     * mContext is set before binding so initView can already use it. initView runs before
     * initData, so listeners and adapters exist by the time data is loaded.
     */
    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        mContext = this;
        mDataBinding = DataBindingUtil.setContentView(this, onCreate());
        initView();
        initData();
    }

    public void onClickCallback(View v) {
    }

    public void onItemClickCallback(BaseQuickAdapter<?, ?> adapter, View view, int position) {
    }

    @Override
    public void onClick(View v) {
        onClickCallback(v);
    }

    @Override
    public void onItemClick(@NonNull BaseQuickAdapter<?, ?> adapter, @NonNull View view, int position) {
        onItemClickCallback(adapter, view, position);
    }

    /**
     * Child clicks reach the same callback as whole-item clicks, so an override that cares must
     * tell them apart by view.getId().
     */
    @Override
    public void onItemChildClick(@NonNull BaseQuickAdapter adapter, @NonNull View view, int position) {
        onItemClickCallback(adapter, view, position);
    }

    /**
     * One ProgressDialog is created on first use and reused afterwards. It is not cancelable, so
     * it stays on screen until dismissDialog() is called.
     */
    public void showDialog(String message) {
        if (mDialog == null) {
            mDialog = new ProgressDialog(this);
            mDialog.setCancelable(false);
        }
        mDialog.setMessage(message);
        mDialog.show();
    }

    /**
     * Does nothing if showDialog() was never called.
     */
    public void dismissDialog() {
        if (mDialog != null) {
            mDialog.dismiss();
        }
    }

    public void startActivity(Class<? extends Activity> cls) {
        startActivity(new Intent(this, cls));
    }
}
