// Stand-in for the stark framework's data-binding fragment base (the framework is not served):
// binds the layout that onCreate() names, then runs initView and initData; clicks pass the stat
// step to onClickCallback, list-item clicks go to onItemClickCallback; a loading dialog.
package stark.common.basic.base;

import android.app.Application;
import android.app.ProgressDialog;
import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;
import androidx.fragment.app.Fragment;

import com.blankj.utilcode.util.Utils;
import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.listener.OnItemChildClickListener;
import com.chad.library.adapter.base.listener.OnItemClickListener;

import app.upload.DispatchCallback;

public abstract class BaseNoModelFragment<DB extends ViewDataBinding> extends Fragment
        implements View.OnClickListener, OnItemClickListener, OnItemChildClickListener {

    public DB mDataBinding;
    public Context mContext;
    private ProgressDialog loadingDialog;

    /** The layout id of the fragment. */
    protected abstract int onCreate();

    /** Sets up the views (after the layout is bound). */
    protected abstract void initView();

    /** Starts loading the data (after initView). */
    protected abstract void initData();

    /** The page type for stats and ads (0: none). */
    protected int getPageType() {
        return 0;
    }

    @Override
    public void onAttach(@NonNull Context context) {
        super.onAttach(context);
        mContext = context;
        Utils.init((Application) context.getApplicationContext());
    }

    @Nullable
    @Override
    public View onCreateView(@NonNull LayoutInflater inflater, @Nullable ViewGroup container,
                             @Nullable Bundle savedInstanceState) {
        mDataBinding = DataBindingUtil.inflate(inflater, onCreate(), container, false);
        return mDataBinding.getRoot();
    }

    @Override
    public void onViewCreated(@NonNull View view, @Nullable Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);
        initView();
        initData();
    }

    @Override
    public void onDestroyView() {
        dismissDialog();
        super.onDestroyView();
    }

    /**
     * Clicks the subclass does not handle itself pass the stat step (DispatchCallback tag 0), which
     * ends in onClickCallback.
     */
    @Override
    public void onClick(View v) {
        new DispatchCallback(0, this, v).onStatOKCb();
    }

    public void onClickCallback(View v) {
    }

    @Override
    public void onItemClick(@NonNull BaseQuickAdapter<?, ?> adapter, @NonNull View view, int position) {
        onItemClickCallback(adapter, view, position);
    }

    /** A click on a child view of a row; view.getId() tells which. */
    @Override
    public void onItemChildClick(@NonNull BaseQuickAdapter<?, ?> adapter, @NonNull View view, int position) {
        onItemClickCallback(adapter, view, position);
    }

    /** A row click or a row's child-view click of a list this fragment listens to. */
    public void onItemClickCallback(@NonNull BaseQuickAdapter<?, ?> adapter, @NonNull View view, int position) {
    }

    /** Shows the loading dialog with the message (updates it when already shown). */
    public void showDialog(String msg) {
        if (loadingDialog == null) {
            loadingDialog = new ProgressDialog(requireActivity());
            loadingDialog.setCancelable(false);
        }
        loadingDialog.setMessage(msg);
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

    public void startActivity(Class<?> activityClass) {
        startActivity(new Intent(requireContext(), activityClass));
    }

    /** The stat/ad step before a click is over: the click goes on. */
    public static void onStatEventOk(BaseNoModelFragment<?> fragment, View v) {
        fragment.onClickCallback(v);
    }
}
