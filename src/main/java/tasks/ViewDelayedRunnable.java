package tasks;

import android.view.View;

/**
 * Posted after a click disabled a view; running it enables the view again. type 22 is the only
 * kind created (ApkFragmentClickListener, the H5 pay window's buttons).
 */
public final class ViewDelayedRunnable implements Runnable {

    public final View view;
    public final int type;

    public ViewDelayedRunnable(View view, int type) {
        this.view = view;
        this.type = type;
    }

    @Override
    public void run() {
        // This only re-enables the view and never reads type. A view that is already enabled stays
        // enabled.
        view.setEnabled(true);
    }
}
