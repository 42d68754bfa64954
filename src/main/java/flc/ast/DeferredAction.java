package flc.ast;

/**
 * An action run later, when a posted runnable comes up.
 */
public interface DeferredAction {
    void perform();
}
