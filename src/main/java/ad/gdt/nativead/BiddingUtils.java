package ad.gdt.nativead;

import com.bytedance.msdk.adapter.gdt.base.config.MediationViewBinder;

import java.util.function.Function;

/**
 * Reads the host's bidding and view-binder values.
 */
public final class BiddingUtils {
    private BiddingUtils() {
    }

    /**
     * The host's view binder is a function that gives the id of a view by its field name; no
     * function gives no binder.
     */
    public static MediationViewBinder toViewBinder(Function function) {
        if (function == null) {
            return null;
        }
        MediationViewBinder binder = new MediationViewBinder();
        // A missing or non-numeric entry leaves -1 in the binder field instead of failing.
        binder.mediaViewId = toInt(function.apply("mediaViewId"));
        binder.callToActionId = toInt(function.apply("callToActionId"));
        return binder;
    }

    /** A number or numeric text as an int; -1 when the value is absent or not a number. */
    public static int toInt(Object value) {
        if (value instanceof Number) {
            return ((Number) value).intValue();
        }
        if (value instanceof String) {
            try {
                // Surrounding spaces are trimmed: " 42 " gives 42, "4.2" gives -1. A Double 4.9
                // above gives 4 by truncation.
                return Integer.parseInt(((String) value).trim());
            } catch (NumberFormatException e) {
                return -1;
            }
        }
        return -1;
    }

    /**
     * An absent or non-numeric reason comes back as -1.
     */
    public static int parseLoseReason(Object value) {
        return toInt(value);
    }
}
