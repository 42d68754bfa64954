/*
 * Loads audio entries via MediaLoader.loadAudio in the background and shows how many there are on
 * HomeFragment's audio label.
 */
package app.ui.callback;

import flc.ast.R;
import flc.ast.fragment.HomeFragment;

import io.reactivex.rxjava3.core.ObservableEmitter;

import java.util.List;

import stark.common.basic.media.MediaLoader;
import stark.common.basic.utils.RxUtil;
import com.blankj.utilcode.util.CollectionUtils;

public final class HomeAudioCountCallback implements RxUtil.Callback {
    public final HomeFragment fragment;

    public HomeAudioCountCallback(HomeFragment homeFragment) {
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
            // String concatenation: a 12-item list shows "12" followed by the app_bar_item text.
            homeFragment.mDataBinding.tvAudioCount.setText(list.size() + homeFragment.getString(R.string.app_bar_item));
            return;
        }
        homeFragment.mDataBinding.tvAudioCount.setText(R.string.apk_none_install);
    }

    @Override
    public final void doBackground(ObservableEmitter observableEmitter) {
        // The whole list is emitted; accept uses only its size.
        observableEmitter.onNext(MediaLoader.loadAudio());
    }
}
