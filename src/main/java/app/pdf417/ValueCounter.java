/*
 * Counts how often each int value is seen and reports the values tied for the highest count.
 */
package app.pdf417;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.Map;
import java.util.Set;

public final class ValueCounter {

    public final HashMap counts = new HashMap();

    public ValueCounter() {
    }

    /**
     * All ties are kept, in HashMap iteration order: counting 3, 5, 3, 5, 7 yields 3 and 5. With
     * nothing counted, the result is empty.
     */
    public int[] mostFrequent() {
        ArrayList arrayList = new ArrayList();
        int maxCount = -1;
        for (Map.Entry entry : (Set<Map.Entry>) this.counts.entrySet()) {
            if (((Integer) entry.getValue()).intValue() > maxCount) {
                maxCount = ((Integer) entry.getValue()).intValue();
                arrayList.clear();
                arrayList.add(entry.getKey());
            } else if (((Integer) entry.getValue()).intValue() == maxCount) {
                arrayList.add(entry.getKey());
            }
        }
        return com.google.zxing.pdf417.PDF417Common.toIntArray(arrayList);
    }

    public void increment(int value) {
        // The int is boxed, so lookups match by Integer value.
        Integer num = (Integer) this.counts.get(value);
        if (num == null) {
            num = 0;
        }
        this.counts.put(value, Integer.valueOf(num.intValue() + 1));
    }
}
