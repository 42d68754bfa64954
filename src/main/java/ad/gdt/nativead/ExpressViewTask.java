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
                ExpressAdHolder holder = this.holder;
                if (holder.expressView != null) {
                    holder.expressView.render();
                    return;
                }
                return;
            case 1:
                ExpressAdHolder holder1 = this.holder;
                if (holder1.expressView != null) {
                    holder1.expressView.destroy();
                    return;
                }
                return;
            default:
                ExpressAdHolder holder2 = this.holder;
                // Unlike the other actions this does not check expressView for null; the cpm is
                // truncated to int.
                holder2.expressView.sendWinNotification((int) holder2.getCpm());
                return;
        }
    }
}
