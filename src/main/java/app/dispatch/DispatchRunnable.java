package app.dispatch;

import camera.SurfaceTask;

import android.util.Log;

import androidx.appcompat.widget.Toolbar;
import androidx.camera.core.CameraSelector;
import androidx.camera.core.ImageAnalysis;
import androidx.camera.core.Preview;
import androidx.camera.core.impl.CameraStateRegistry;
import androidx.camera.core.impl.DeferrableSurfaces;
import androidx.camera.lifecycle.ProcessCameraProvider;
import androidx.constraintlayout.helper.widget.Carousel;
import androidx.lifecycle.LifecycleOwner;
import androidx.lifecycle.ProcessLifecycleOwner;

import com.chad.library.adapter.base.module.BaseLoadMoreModule;
import com.king.zxing.f_2;
import com.king.zxing.h_2;
import com.lxj.xpopup.impl.InputConfirmPopupView;
import com.lxj.xpopup.util.XPopupUtils;
import com.stark.apkextract.lib.ui.AeSearchActivity;

import flc.ast.DeferredAction;

import io.reactivex.rxjava3.android.MainThreadDisposable;
import io.reactivex.rxjava3.disposables.Disposable;

import java.util.concurrent.Executors;

import logging.LogHelper;

/**
 * Runs one of several deferred actions on its target; the tag picks which one.
 */
public final class DispatchRunnable implements Runnable {

    /**
     * Selects the branch in run(); each tag expects target to be a particular type, and a mismatch
     * throws ClassCastException when run.
     */
    public final int tag;
    public final Object target;

    public DispatchRunnable(Object target, int tag) {
        this.tag = tag;
        this.target = target;
    }

    /**
     * The flag is ignored; this constructor always sets tag 10, so target is performed as a
     * DeferredAction.
     */
    public DispatchRunnable(DeferredAction target, boolean flag) {
        this.tag = 10;
        this.target = target;
    }

    @Override
    public final void run() {

        // Any tag outside 0 to 11 falls to the default branch, which casts target to
        // AeSearchActivity.
        switch (this.tag) {
            case 0:
                BaseLoadMoreModule.a((BaseLoadMoreModule) target);
                break;
            case 1:
                ((MainThreadDisposable) target).onDispose();
                break;
            case 2:
                ((Toolbar) target).invalidateMenu();
                break;
            case 3:
                ((CameraStateRegistry.OnOpenAvailableListener) target).onOpenAvailable();
                break;
            case 4:
                DeferrableSurfaces.d((SurfaceTask) target);
                break;
            case 5:
                Carousel.a((Carousel) target);
                break;
            case 6:
                ProcessLifecycleOwner.a((ProcessLifecycleOwner) target);
                break;
            case 7: {
                // Tag 7 binds a camera preview and an image analyzer to the helper's lifecycle
                // owner.
                h_2 captureHelper = (h_2) this.target;

                try {
                    // Preview
                    Preview preview = new Preview.Builder().build();
                    // An empty builder adds no lens filter, so the selector does not pick a front
                    // or back camera.
                    CameraSelector cameraSelector = new CameraSelector.Builder().build();

                    // Connect the preview use case to the previewView
                    preview.setSurfaceProvider(captureHelper.d.getSurfaceProvider());
                    // Each run creates a new single-thread executor for the analyzer.
                    ImageAnalysis imageAnalysis = new ImageAnalysis.Builder()
                            .setOutputImageFormat(1)
                            .setBackpressureStrategy(0)
                            .build();

                    // The analyzer can then be assigned to the instance
                    imageAnalysis.setAnalyzer(Executors.newSingleThreadExecutor(), new f_2(captureHelper));

                    // Must unbind the use-cases before rebinding them
                    if (captureHelper.f != null) {
                        ((ProcessCameraProvider) captureHelper.e.get()).unbindAll();
                    }

                    // A variable number of use-cases can be passed here
                    captureHelper.f = ((ProcessCameraProvider) captureHelper.e.get()).bindToLifecycle(
                            (LifecycleOwner) captureHelper.c_3, cameraSelector, preview, imageAnalysis);
                } catch (Exception e) {
                    // Any failure while binding is only logged, so run() still returns normally
                    // and the camera stays unbound.
                    Log.e(LogHelper.getTag(), Log.getStackTraceString(e));
                }
            }
            // The break sits outside the case block but still ends case 7.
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
