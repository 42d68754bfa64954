/*
 * Wraps the holder's buildResult call in a Callable, so that a Future can carry its result back.
 */
package ad.gdt.nativead;

import java.util.concurrent.Callable;

public final class ResultCallable implements Callable {
    public final ExpressAdHolder holder;

    public ResultCallable(ExpressAdHolder holder) {
        this.holder = holder;
    }

    @Override
    public Object call() {
        return holder.buildResult();
    }
}
