package random;

import java.security.SecureRandom;

/**
 * One SecureRandom shared by the packet builder.
 */
public final class SecureRandomHolder {

    /**
     * The field is public, and get() returns this same instance.
     */
    public static final SecureRandom random = new SecureRandom();

    private SecureRandomHolder() {
    }

    public static SecureRandom get() {
        return random;
    }
}
