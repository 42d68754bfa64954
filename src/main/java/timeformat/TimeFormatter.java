package timeformat;

import java.text.SimpleDateFormat;
import java.util.HashMap;
import java.util.Locale;
import java.util.Map;

/**
 * Per-thread date formats by pattern, since SimpleDateFormat is not thread-safe.
 */
public class TimeFormatter extends ThreadLocal<Map<String, SimpleDateFormat>> {

    @Override
    protected Map<String, SimpleDateFormat> initialValue() {
        return new HashMap<>();
    }

    /** This thread's format for the pattern. */
    public SimpleDateFormat forPattern(String pattern) {
        Map<String, SimpleDateFormat> formats = get();
        SimpleDateFormat format = formats.get(pattern);
        if (format == null) {
            format = new SimpleDateFormat(pattern, Locale.getDefault());
            formats.put(pattern, format);
        }
        return format;
    }
}
