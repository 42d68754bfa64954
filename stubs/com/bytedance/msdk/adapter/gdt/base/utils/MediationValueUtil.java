// Stand-in for the mediation host's value helpers (the host SDK is not served).
package com.bytedance.msdk.adapter.gdt.base.utils;

public final class MediationValueUtil {
    private MediationValueUtil() {
    }

    /** The value when it is of the class, else the default. */
    public static <T> T objectValue(Object value, Class<T> cls, T def) {
        return cls.isInstance(value) ? cls.cast(value) : def;
    }

    /** The value a call gives back when it has none: zero or false for the boxed types. */
    public static Object checkClassType(Class cls) {
        if (cls == Boolean.class || cls == boolean.class) {
            return false;
        } else if (cls == Integer.class || cls == int.class) {
            return 0;
        } else if (cls == Long.class || cls == long.class) {
            return 0L;
        } else if (cls == Double.class || cls == double.class) {
            return 0d;
        } else if (cls == Float.class || cls == float.class) {
            return 0f;
        }
        return null;
    }
}
