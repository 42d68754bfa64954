/*
 * Queries media through MediaQuery with the fragment's context and type code 1 in the background,
 * then shows the count on HomeFragment's image label.
 */
package app.ui.callback;

import flc.ast.R;
import flc.ast.fragment.HomeFragment;

import io.reactivex.rxjava3.core.ObservableEmitter;

import java.util.List;

import stark.common.basic.utils.RxUtil;

import media.MediaQuery;
import com.blankj.utilcode.util.CollectionUtils;

public final class HomeImageLoadCallback implements RxUtil.Callback {
    public final HomeFragment fragment;

    public HomeImageLoadCallback(HomeFragment homeFragment) {
        this.fragment = homeFragment;
    }

    @Override
    public final void accept(Object obj) {
        List list = (List) obj;
        HomeFragment homeFragment = this.fragment;
        homeFragment.dismissDialog();
        // Shows size plus a suffix, or the none string when CollectionUtils.isEmpty returns true. The dialog is
        // dismissed first.
        if (!CollectionUtils.isEmpty(list)) {
            // String concatenation: a 7-item list shows "7" followed by the app_bar_item text.
            homeFragment.mDataBinding.tvImageCount.setText(list.size() + homeFragment.getString(R.string.app_bar_item));
            return;
        }
        homeFragment.mDataBinding.tvImageCount.setText(R.string.apk_none_install);
    }

    @Override
    public final void doBackground(ObservableEmitter observableEmitter) {
        // The fragment's mContext is read when the background step runs, not at construction.
        observableEmitter.onNext(MediaQuery.query(this.fragment.mContext, 1));
    }
}
