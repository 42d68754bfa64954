/*
 * Runs one deferred ad or task operation, chosen by an action code fixed at construction, so a
 * single runnable type can be handed to a thread, handler or executor. The target and payload are
 * untyped, and each branch casts them to the types it expects, so a caller must pair the action
 * with matching objects or run() throws ClassCastException. The actions load an express ad, run a
 * task under a temporary thread name, run a task and then open a ConditionVariable, set an
 * activity's soft-input mode, hand an activity to a handler, attach a splash view, and show
 * interstitial or full-screen ads.
 */
package ad.gdt.nativead;

import android.app.Activity;
import android.content.Context;
import android.os.ConditionVariable;
import android.view.View;
import android.view.ViewGroup;
import android.view.ViewParent;
import android.view.Window;

import com.kwad.sdk.api.KsSplashScreenAd;
import com.qq.e.ads.LiteAbstractAD;
import com.qq.e.ads.interstitial2.UnifiedInterstitialAD;
import core.BaseTask;
import process.ProcessTask;
import ksad.ActivityAdHandler;
import ksad.SplashAdHolder;
import ksad.SplashViewListener;

public final class AdActionRunnable implements Runnable{
    /**
     * Selects the branch in run(): codes 0 to 6 have their own cases, and any other value falls
     * into the full-screen show branch.
     */
    public final int action;
    /**
     * Holds a Context, thread name, BaseTask, Activity or ViewGroup, depending on the action.
     */
    public final Object target;
    public final Object payload;

    /**
     * Arguments are taken in the order action, payload, target.
     */
    public AdActionRunnable(int action, Object payload, Object target) {
        this.action = action;
        this.payload = payload;
        this.target = target;
    }

    /**
     * Same result as the other constructor with the arguments in another order; the flag is
     * ignored.
     */
    public AdActionRunnable(Object target, Object payload, int action, boolean flag) {
        this.action = action;
        this.target = target;
        this.payload = payload;
    }

    @Override
    public final void run() {
        switch (this.action) {
            case 0:
                Context context = (Context) this.target;
                // loadAd receives the application context rather than the one given, while the
                // report below uses the context as passed.
                Context contextRef = context.getApplicationContext();
                GdtExpressAd expressAd = (GdtExpressAd) this.payload;
                expressAd.loadAd(contextRef);
                AdTaskExecutor.reportTask(context, AdActionRunnable.class.getName());
                break;
            case 1:
                Thread currentThread = Thread.currentThread();
                // The old name is saved so the finally block restores it even if the task throws,
                // leaving the thread's name as it was after the task.
                String oldName = currentThread.getName();
                currentThread.setName((String) this.target);
                try {
                    ProcessTask task = (ProcessTask) ((RunnableHolder) this.payload).task;
                    // The task is executed through its own runner, which receives the task itself.
                    task.runner.run(task);
                } finally {
                    currentThread.setName(oldName);
                }
                break;
            case 2:
                ConditionVariable conditionVariable =
                        (ConditionVariable)this.payload;
                try {
                    ((BaseTask) this.target).run();
                } finally {
                    // open() sits in finally so a thread blocked on this ConditionVariable is
                    // released even when the task throws.
                    conditionVariable.open();
                }
                break;
            case 3:
                // Returns right after a successful update; a null window falls through to break,
                // and any exception, including a failed cast, is swallowed.
                try {
                    Window window = ((Activity) this.target).getWindow();
                    if (window != null) {
                        window.setSoftInputMode(((Integer) this.payload).intValue());
                        return;
                    }
                } catch (Exception e) {
                    return;
                }
                break;
            case 4:
                final ActivityAdHandler activityAdHandler = (ActivityAdHandler) this.payload;
                activityAdHandler.handle((Activity) this.target);
                break;
            case 5:
                final SplashAdHolder splashAdHolder = (SplashAdHolder) this.payload;
                if (splashAdHolder.splashAd != null) {
                    KsSplashScreenAd splashScreenAd = splashAdHolder.splashAd;
                    ViewGroup viewGroup = (ViewGroup)this.target;
                    Context context1 = viewGroup.getContext();
                    if (splashScreenAd != null) {
                        View splashView = splashScreenAd.getView(context1, new SplashViewListener(splashAdHolder));
                        if (splashView != null) {
                            // A view that already has a parent is detached first, because
                            // ViewGroup.addView throws IllegalStateException for a view that is
                            // still attached elsewhere.
                            ViewParent parent = splashView.getParent();
                            if (parent instanceof ViewGroup) {
                                ((ViewGroup)parent).removeView(splashView);
                            }
                            splashView.setLayoutParams(new ViewGroup.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.MATCH_PARENT));
                            // The container is emptied so the splash view, sized to match the
                            // parent, becomes its only child.
                            viewGroup.removeAllViews();
                            viewGroup.addView(splashView);
                        }
                    }
                }
                break;
            case 6:
                InterstitialAdHolder holder = (InterstitialAdHolder)this.payload;
                Activity activity = (Activity) this.target;
                UnifiedInterstitialAD interstitialAd = holder.interstitialAd;
                // Nothing is shown when the holder has no interstitial ad yet.
                if (interstitialAd != null) {
                    interstitialAd.showFullScreenAD(activity);
                }
                break;
            default:
                // Under server bidding the bid price is set to the ad's own eCPM before showing;
                // nothing happens while liteAd is null.
                GdtExpressAd fullScreenAd = (GdtExpressAd) this.payload;
                Activity showActivity = (Activity) this.target;
                if (fullScreenAd.liteAd != null) {
                    if (fullScreenAd.adLoader.isServerBidding()) {
                        LiteAbstractAD liteAd = fullScreenAd.liteAd;
                        liteAd.setBidECPM(liteAd.getECPM());
                    }
                    fullScreenAd.liteAd.showAD(showActivity);
                }
                break;
        }
    }
}
