package androidx.lifecycle;

/**
 * ProcessLifecycleOwner's delayed pause, which the library keeps package-private: the app moves to
 * paused, then to stopped, unless an activity resumed in between.
 */
public final class ProcessLifecycleAccess {

    private ProcessLifecycleAccess() {
    }

    public static void dispatchDelayedPause(ProcessLifecycleOwner owner) {
        // Pause goes before stop, in lifecycle order. Each call does nothing if an activity
        // resumed meanwhile.
        owner.dispatchPauseIfNeeded();
        owner.dispatchStopIfNeeded();
    }
}
