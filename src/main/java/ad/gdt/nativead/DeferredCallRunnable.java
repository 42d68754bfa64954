/*
 * Packs a holder, context, mode and flag into a Runnable. Running it passes them to
 * handleDeferredCall and, only if that returns without throwing, reports this class name to
 * AdTaskExecutor.onTaskFinished.
 */
package ad.gdt.nativead;

import android.content.Context;

public final class DeferredCallRunnable implements Runnable {
    public final AbstractAdHolder holder;
    public final Context context;
    public final int mode;
    public final boolean forceFlag;

    public DeferredCallRunnable(AbstractAdHolder holder, Context context, int mode, boolean forceFlag) {
        this.holder = holder;
        this.context = context;
        this.mode = mode;
        this.forceFlag = forceFlag;
    }

    @Override
    public final void run() {
        holder.handleDeferredCall(context, mode, forceFlag);
        AdTaskExecutor.onTaskFinished(context, DeferredCallRunnable.class.getName());
    }
}
