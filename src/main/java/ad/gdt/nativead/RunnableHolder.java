package ad.gdt.nativead;

/**
 * A task handed to a renamed thread.
 */
public final class RunnableHolder {
    /**
     * Final, so a holder always carries the task it was built with.
     */
    public final Runnable task;

    public RunnableHolder(Runnable task) {
        this.task = task;
    }
}
