package ad.gdt.nativead;

import android.content.Context;
import android.os.Handler;
import android.os.Looper;

import java.util.concurrent.Callable;
import java.util.concurrent.ExecutorService;
import java.util.concurrent.Executors;
import java.util.concurrent.Future;
import java.util.concurrent.FutureTask;

import adlog.AdLogger;

/**
 * Where the ad adapters run their SDK calls: calls into the SDK run on the main thread (at once
 * when already there), bidding notices on a background thread. The adapter copies call the same
 * operations under two names each.
 */
public final class AdTaskExecutor {
    private static final Handler MAIN = new Handler(Looper.getMainLooper());
    /**
     * Daemon threads do not hold up process exit. The cached pool adds a thread per concurrent
     * notice and reuses idle ones.
     */
    private static final ExecutorService BACKGROUND = Executors.newCachedThreadPool(r -> {
        Thread thread = new Thread(r, "ad-task");
        thread.setDaemon(true);
        return thread;
    });

    private AdTaskExecutor() {
    }

    /** Runs an SDK call on the main thread. */
    public static void post(Runnable task) {
        // On the main thread the task has already finished when post returns. From any other
        // thread it runs later, in main-queue order.
        if (Looper.myLooper() == Looper.getMainLooper()) {
            task.run();
        } else {
            MAIN.post(task);
        }
    }

    public static void runTask(Runnable task) {
        post(task);
    }

    /** Reads a value from the SDK on the main thread; the caller waits on the future. */
    public static <T> Future<T> submit(Callable<T> task) {
        // FutureTask is itself a Runnable, so it goes through post. Called from the main thread,
        // the future is already done on return.
        FutureTask<T> future = new FutureTask<>(task);
        post(future);
        return future;
    }

    public static <T> Future<T> submitTask(Callable<T> task) {
        return submit(task);
    }

    /** Runs a bidding notice off the calling thread. */
    public static void execute(Runnable task) {
        BACKGROUND.execute(task);
    }

    public static void postTask(Runnable task) {
        execute(task);
    }

    /** Notes that a posted ad task has finished. */
    public static void onTaskFinished(Context context, String taskName) {
        AdLogger.log("ad task finished: " + taskName);
    }

    public static void reportTask(Context context, String taskName) {
        onTaskFinished(context, taskName);
    }
}
