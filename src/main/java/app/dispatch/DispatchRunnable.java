/*
 * Runs a deferred action on a stored target, with the action chosen by an integer tag. Each case
 * casts target to the type its tag needs, so tag and target must be paired by the creator or run()
 * throws ClassCastException. The second constructor fixes the tag at 10 for a DeferredAction. Any
 * tag below 0 or above 11 falls to the search-activity case.
 */
package app.dispatch;

import com.google.common.util.concurrent.ListenableFuture;

import androidx.appcompat.widget.Toolbar;
import androidx.camera.core.impl.CameraStateRegistry;
import androidx.constraintlayout.helper.widget.Carousel;
import androidx.lifecycle.ProcessLifecycleAccess;
import androidx.lifecycle.ProcessLifecycleOwner;

import com.chad.library.adapter.base.module.BaseLoadMoreModule;
import com.king.zxing.DefaultCameraScan;
import com.lxj.xpopup.impl.InputConfirmPopupView;
import com.lxj.xpopup.util.XPopupUtils;
import com.stark.apkextract.lib.ui.AeSearchActivity;

import flc.ast.DeferredAction;

import io.reactivex.rxjava3.android.MainThreadDisposable;
import io.reactivex.rxjava3.disposables.Disposable;

/**
 * Runs one of several deferred actions on its target; the tag picks which one.
 */
public final class DispatchRunnable implements Runnable {

    public final int tag;
    public final Object target;

    /**
     * Accepts any tag, including ones with no case of their own, which then need an
     * AeSearchActivity target.
     */
    public DispatchRunnable(Object target, int tag) {
        this.tag = tag;
        this.target = target;
    }

    /**
     * This form always gives tag 10, so run() calls perform() on the action.
     */
    public DispatchRunnable(DeferredAction target, boolean flag) {
        this.tag = 10;
        this.target = target;
    }

    @Override
    public final void run() {

        switch (this.tag) {
            case 0:
                ((BaseLoadMoreModule) target).loadMoreToLoading();
                break;
            case 1:
                ((MainThreadDisposable) target).dispose();
                break;
            // The toolbar's context is cast straight to an Activity, so the toolbar must have been
            // created with an Activity context.
            case 2:
                ((android.app.Activity) ((Toolbar) target).getContext()).invalidateOptionsMenu();
                break;
            case 3:
                ((CameraStateRegistry.OnOpenAvailableListener) target).onOpenAvailable();
                break;
            // Cancels with interruption allowed, so a task already running may see its thread
            // interrupted.
            case 4:
                ((ListenableFuture) target).cancel(true);
                break;
            case 5:
                ((Carousel) target).refresh();
                break;
            case 6:
                ProcessLifecycleAccess.dispatchDelayedPause((ProcessLifecycleOwner) target);
                break;
            case 7: {
                ((DefaultCameraScan) this.target).startCamera();
            }
            break;
            case 8:
                InputConfirmPopupView.a((InputConfirmPopupView) target);
                break;
            case 9:
                XPopupUtils.a((Runnable) target);
                break;
            case 10:
                ((DeferredAction) target).perform();
                break;
            case 11:
                ((Disposable) target).dispose();
                break;
            default:
                AeSearchActivity.onDeferredRun((AeSearchActivity) target);
                break;
        }
    }
}
