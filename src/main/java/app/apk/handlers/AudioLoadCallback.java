/*
 * Loads audio through MediaLoader in the background. accept then closes the loading dialog, shows
 * either the audio list or the empty text, and hands the result to the audio adapter.
 */
package app.apk.handlers;

import android.view.View;

import flc.ast.R;
import flc.ast.activity.AudioActivity;

import io.reactivex.rxjava3.core.ObservableEmitter;

import java.util.List;

import stark.common.basic.media.MediaLoader;
import stark.common.basic.utils.RxUtil;

public final class AudioLoadCallback implements RxUtil.Callback {
    public final AudioActivity activity;
    public AudioLoadCallback(AudioActivity activity) {
        this.activity = activity;
    }

    @Override
    public final void accept(Object _audios) {
        List audios = (List) _audios;
        AudioActivity activity = this.activity;

        activity.dismissDialog();
        // A null or empty result takes the else branch, which also sets the empty text to the
        // no_video string.
        if (!(audios == null || audios.size() == 0)) {
            activity.mDataBinding.rvAudio.setVisibility(View.VISIBLE);
            activity.mDataBinding.tvAudioEmpty.setVisibility(View.GONE);
        } else {
            activity.mDataBinding.rvAudio.setVisibility(View.GONE);
            activity.mDataBinding.tvAudioEmpty.setVisibility(View.VISIBLE);
            activity.mDataBinding.tvAudioEmpty.setText(R.string.no_video);
        }

        // The adapter receives the result in both branches, so an empty load replaces earlier
        // rows; nothing is set when the adapter is null.
        if (AudioActivity.getAudioAdapter(activity) != null) {
            AudioActivity.getAudioAdapter(activity).setNewInstance(audios);
        }
    }

    @Override
    public final void doBackground(ObservableEmitter emitter) {
        emitter.onNext(MediaLoader.loadAudio());
    }
}
