/*
 * Queues one action on an express ad holder's view, chosen by the int given at construction, so
 * that render, destroy or a win report can run later on an executor.
 */
package ad.gdt.nativead;

public final class ExpressViewTask implements Runnable {
    public final int action;
    public final ExpressAdHolder holder;

    public ExpressViewTask(ExpressAdHolder holder, int action) {
        this.action = action;
        this.holder = holder;
    }

    @Override
    public final void run() {
        // 0 renders, 1 destroys, anything else reports a bidding win
        switch (action) {
            case 0:
                if (holder.expressView != null) {
                    holder.expressView.render();
                    return;
                }
                return;
            case 1:
                if (holder.expressView != null) {
                    holder.expressView.destroy();
                    return;
                }
                return;
            default:
                // The cpm is truncated by the int cast, so a cpm of 12.9 is sent as 12.
                holder.expressView.sendWinNotification((int) holder.getCpm());
                return;
        }
    }
}
