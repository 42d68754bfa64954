package flc.ast;

import android.app.Application;
import android.app.ProgressDialog;
import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.blankj.utilcode.util.Utils;
import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.listener.OnItemChildClickListener;
import com.chad.library.adapter.base.listener.OnItemClickListener;

import stark.common.basic.base.BaseActivity1;
import stark.common.basic.event.EventStatProxy;

/**
 * The app's activity base: binds the layout that onCreate() names, then runs initView and
 * initData. View clicks end in onClickCallback, list row and row-child clicks in
 * onItemClickCallback. It also holds the loading dialog.
 */
public abstract class BaseAc<DB extends ViewDataBinding> extends BaseActivity1
        implements OnItemClickListener, OnItemChildClickListener {

    /**
     * Bound in onCreate, so it is null before that and set when initView runs.
     */
    public DB mDataBinding;
    /**
     * The activity itself, set in onCreate.
     */
    public Context mContext;
    private ProgressDialog loadingDialog;

    /** The layout id of the screen. */
    protected abstract int onCreate();

    /** Sets up the views (after the layout is bound). */
    protected abstract void initView();

    /** Starts loading the data (after initView). */
    protected abstract void initData();

    @Override
    protected void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // No Application class in the app sets up utilcode, so its first screen does.
        Utils.init((Application) getApplicationContext());
        mContext = this;
        // The binding must exist before initView and initData, which read mDataBinding.
        mDataBinding = DataBindingUtil.setContentView(this, onCreate());
        initView();
        initData();
    }

    @Override
    protected void onDestroy() {
        // The dialog is dismissed before super.onDestroy so a shown dialog does not outlive the
        // activity's window.
        dismissDialog();
        super.onDestroy();
    }

    @Override
    public void onItemClick(@NonNull BaseQuickAdapter<?, ?> adapter, @NonNull View view, int position) {
        // Row clicks and row-child clicks both go to onItemClickCallback. Subclasses tell them
        // apart by view.
        onItemClickCallback(adapter, view, position);
    }

    /** A click on a child view of a row; view.getId() tells which. */
    @Override
    public void onItemChildClick(@NonNull BaseQuickAdapter<?, ?> adapter, @NonNull View view, int position) {
        onItemClickCallback(adapter, view, position);
    }

    /** A row click or a row's child-view click of a list this screen listens to. */
    public void onItemClickCallback(@NonNull BaseQuickAdapter<?, ?> adapter, @NonNull View view, int position) {
    }

    /** Shows the loading dialog with the message (updates it when already shown). */
    public void showDialog(String msg) {
        if (loadingDialog == null) {
            loadingDialog = new ProgressDialog(this);
            // Not cancelable, so the user cannot back out of it. Only dismissDialog hides it.
            loadingDialog.setCancelable(false);
        }
        loadingDialog.setMessage(msg);
        // Calling again while shown only changes the message, so repeated calls never stack
        // dialogs.
        if (!loadingDialog.isShowing()) {
            loadingDialog.show();
        }
    }

    /** Hides the loading dialog if it is shown. */
    public void dismissDialog() {
        if (loadingDialog != null && loadingDialog.isShowing()) {
            loadingDialog.dismiss();
        }
    }

    /**
     * Starts the given screen with no extras.
     */
    public void startActivity(Class<?> activityClass) {
        startActivity(new Intent(this, activityClass));
    }

    /** Puts the screen's first event view (an ad banner) into the container. */
    protected void getStartEvent1(ViewGroup container) {
        EventStatProxy.getInstance().statEvent1(this, container);
    }
}
