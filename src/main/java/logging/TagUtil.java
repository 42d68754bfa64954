package logging;

/**
 * Log tag helper: the simple name of the calling class.
 */
public final class TagUtil {

    private TagUtil() {
    }

    public static String getTag() {
        // Index 1 is the method that called getTag. Calling it through another helper returns that
        // helper's name, e.g. "com.a.Foo" becomes "Foo".
        String name = new Throwable().getStackTrace()[1].getClassName();
        return name.substring(name.lastIndexOf('.') + 1);
    }
}
