/*
 * Declares one no-argument, no-result callback method, call.
 */
package app.adapter;

public interface ItemCallback {

    void call();
}
