/*
 * Implements several unrelated callback interfaces over one stored target and extra object. This
 * lets a single class act as a CameraX future resolver, a config option matcher, an about-list
 * item listener or a stat callback. Each method casts target and extra to the types it needs, so
 * the creator must supply the pair suited to the interface it will be used as. Only onStatOKCb
 * reads the tag.
 */
package app.upload;

import android.view.View;

import androidx.camera.camera2.interop.CaptureRequestOptions;
import androidx.camera.core.CameraX;
import androidx.camera.core.impl.Config;
import androidx.camera.core.impl.utils.futures.Futures;
import androidx.camera.lifecycle.ProcessCameraProvider;
import androidx.concurrent.futures.CallbackToFutureAdapter;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.listener.OnItemClickListener;
import com.stark.more.about.DefAboutActivity;
import com.stark.more.about.DefAboutItemAdapter;

import stark.common.basic.base.BaseActivity1;
import stark.common.basic.base.BaseNoModelFragment;
import stark.common.basic.event.IEventStat;

import callback.Callback;

/**
 * Forwards several callback kinds to their target and extra object;
 * onStatOKCb picks the target by tag.
 */
public final class DispatchCallback
        implements Callback, 
        Config.OptionMatcher, 
        CallbackToFutureAdapter.Resolver,
        OnItemClickListener, 
        IEventStat.IStatEventCallback {
    
    /**
     * Only onStatOKCb reads it: 4 selects the activity handler, and any other value selects the
     * fragment handler.
     */
    public final int tag;
    public final Object target;
    public final Object extra;
    
    public DispatchCallback(int tag, Object target, Object extra) {
        this.tag = tag;
        this.target = target;
        this.extra = extra;
    }

    /**
     * Needs extra to be a CameraX; the completer follows its initialization.
     */
    @Override
    public Object attachCompleter(CallbackToFutureAdapter.Completer completer) {
        // The completer succeeds or fails as the CameraX initialization future does.
        Futures.propagate(((CameraX) this.extra).getInitializeFuture(), completer);
        // The returned string is used only as the future's descriptive tag.
        return "ProcessCameraProvider-initializeCameraX";
    }

    @Override
    public void onItemClick(BaseQuickAdapter adapter, View view, int position) {
        // target must be the about activity and extra its item adapter; both are passed on with
        // the clicked position.
        DefAboutActivity.onAboutItemClick((DefAboutActivity) this.target, (DefAboutItemAdapter) this.extra, adapter, view, position);
    }

    @Override
    public boolean onOptionMatched(Config.Option option) {
        ((CaptureRequestOptions.Builder) this.target).getMutableConfig().insertOption(option, ((Config) extra).getOptionPriority(option), ((Config) extra).retrieveOption(option));
        // Returning true keeps the option walk going, so every matched option is copied into the
        // builder with its priority and value taken from extra.
        return true;
    }

    @Override
    public void onStatOKCb() {
        switch (tag) {
            case 4:
                BaseActivity1.onStatEventOk((BaseActivity1) this.target, (View) extra);
                break;
            default:
                BaseNoModelFragment.onStatEventOk((BaseNoModelFragment) this.target, (View) extra);
        }
    }
}
