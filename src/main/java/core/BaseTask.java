package core;

/**
 * A task run while another thread waits for it.
 */
public abstract class BaseTask implements Runnable {
}
