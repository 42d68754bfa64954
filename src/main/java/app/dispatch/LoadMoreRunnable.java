package app.dispatch;

import androidx.recyclerview.widget.RecyclerView;

import com.chad.library.adapter.base.module.BaseLoadMoreModule;

/**
 * Runs one of two load-more actions; the constructor used sets the tag.
 */
public final class LoadMoreRunnable implements Runnable {

    public final int tag;
    public final RecyclerView.LayoutManager layoutManager;
    public final BaseLoadMoreModule loadMoreModule;

    /**
     * Argument order chooses the tag: module first gives tag 0 (the linear-layout check).
     */
    public LoadMoreRunnable(BaseLoadMoreModule loadMoreModule, RecyclerView.LayoutManager layoutManager) {
        this.tag = 0;
        this.loadMoreModule = loadMoreModule;
        this.layoutManager = layoutManager;
    }

    /**
     * Layout manager first gives tag 1 (the staggered-grid check).
     */
    public LoadMoreRunnable(RecyclerView.LayoutManager layoutManager, BaseLoadMoreModule loadMoreModule) {
        this.tag = 1;
        this.layoutManager = layoutManager;
        this.loadMoreModule = loadMoreModule;
    }

    @Override
    public final void run() {

        // Both branches run the module's public check, which picks the layout manager's case
        // itself.
        switch (tag) {
            case 0:
                this.loadMoreModule.checkDisableLoadMoreIfNotFullPage();
                break;
            default:
                this.loadMoreModule.checkDisableLoadMoreIfNotFullPage();
        }
    }
}
