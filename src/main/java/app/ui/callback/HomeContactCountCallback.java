/*
 * Reads all contacts through ContactUtil in the background and shows how many there are on
 * HomeFragment's contact label. accept never calls dismissDialog.
 */
package app.ui.callback;

import flc.ast.R;
import flc.ast.fragment.HomeFragment;

import io.reactivex.rxjava3.core.ObservableEmitter;

import java.util.List;

import stark.common.basic.utils.ContactUtil;
import stark.common.basic.utils.RxUtil;
import com.blankj.utilcode.util.CollectionUtils;

public final class HomeContactCountCallback implements RxUtil.Callback {
    public final HomeFragment fragment;

    public HomeContactCountCallback(HomeFragment homeFragment) {
        this.fragment = homeFragment;
    }

    @Override
    public final void accept(Object obj) {
        List list = (List) obj;
        boolean empty = CollectionUtils.isEmpty(list);
        HomeFragment homeFragment = this.fragment;
        // Shows size plus a suffix, or the none string when CollectionUtils.isEmpty returned true.
        if (!empty) {
            // String concatenation: a 3-item list shows "3" followed by the app_bar_item text.
            homeFragment.mDataBinding.tvContactCount.setText(list.size() + homeFragment.getString(R.string.app_bar_item));
            return;
        }
        homeFragment.mDataBinding.tvContactCount.setText(R.string.apk_none_install);
    }

    @Override
    public final void doBackground(ObservableEmitter observableEmitter) {
        // The whole list is emitted; accept uses only its size.
        observableEmitter.onNext(ContactUtil.getAllContact());
    }
}
