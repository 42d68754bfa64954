/*
 * Queries media through MediaQuery with the fragment's context and type code 2 in the background,
 * then shows the count on HomeFragment's video label.
 */
package app.ui.callback;

import flc.ast.R;
import flc.ast.fragment.HomeFragment;

import io.reactivex.rxjava3.core.ObservableEmitter;

import java.util.List;

import stark.common.basic.utils.RxUtil;

import media.MediaQuery;
import com.blankj.utilcode.util.CollectionUtils;

public final class HomeVideoLoadCallback implements RxUtil.Callback {
    public final HomeFragment fragment;

    public HomeVideoLoadCallback(HomeFragment homeFragment) {
        this.fragment = homeFragment;
    }

    @Override
    public final void accept(Object obj) {
        List list = (List) obj;
        boolean empty = CollectionUtils.isEmpty(list);
        HomeFragment homeFragment = this.fragment;
        if (!empty) {
            // String concatenation: a 4-item list shows "4" followed by the app_bar_item text; an
            // empty result shows apk_none_install.
            homeFragment.mDataBinding.tvVideoCount.setText(list.size() + homeFragment.getString(R.string.app_bar_item));
        } else {
            homeFragment.mDataBinding.tvVideoCount.setText(R.string.apk_none_install);
        }
        // The dialog is dismissed after the label is set, in both branches.
        homeFragment.dismissDialog();
    }

    @Override
    public final void doBackground(ObservableEmitter observableEmitter) {
        observableEmitter.onNext(MediaQuery.query(this.fragment.mContext, 2));
    }
}
