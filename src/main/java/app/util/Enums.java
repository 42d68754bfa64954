package app.util;

/**
 * Helper for enums kept as ints: a constant is stored as its ordinal plus one.
 */
public final class Enums {

    private Enums() {
    }

    /**
     * Returns the ordinal of a constant stored as ordinal + 1, e.g. 1 gives 0.
     */
    public static int ordinal(int value) {
        // No range check is made, so a stored 0 gives -1.
        return value - 1;
    }
}
