/*
 * Holds a single mutable flag, enabled, which starts false.
 */
package app.settings;

public final class Settings {

    public boolean enabled = false;
}
