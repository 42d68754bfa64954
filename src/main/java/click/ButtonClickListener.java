package click;

/**
 * A dialog's confirm button (DeleteDialog): execute() runs the confirmed action.
 */
public interface ButtonClickListener {

    /**
     * Takes no arguments, so the listener itself holds what the action works on.
     */
    void execute();
}
