package callback;

/**
 * Marker of DispatchCallback, the callback group that serves camera, about-page and stat events.
 * No caller reads a member of it.
 */
public interface Callback {
}
