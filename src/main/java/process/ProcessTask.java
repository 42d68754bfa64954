package process;

/**
 * A task whose work is done by its runner.
 */
public final class ProcessTask implements Runnable {

    /** Does the work of a task. */
    public interface Runner {
        void run(ProcessTask task);
    }

    public final Runner runner;

    public ProcessTask(Runner runner) {
        this.runner = runner;
    }

    @Override
    public void run() {
        // The task passes itself, so the runner can read the task it is running.
        runner.run(this);
    }
}
