// Stand-in for the stark framework's provider list adapter (the framework is not served): a BRVAH
// provider adapter whose data rows are drawn by the provider of type 1.
package stark.common.basic.adaptermutil;

import androidx.annotation.NonNull;

import com.chad.library.adapter.base.BaseProviderMultiAdapter;

import java.util.ArrayList;
import java.util.List;

public class StkProviderMultiAdapter<T> extends BaseProviderMultiAdapter<T> {
    /** The item type of data rows. */
    public static final int TYPE_DATA = 1;

    public StkProviderMultiAdapter() {
        super(null);
    }

    @Override
    protected int getItemType(@NonNull List<? extends T> data, int position) {
        return TYPE_DATA;
    }

    /** The data rows (null entries left out). */
    public List<T> getValidData() {
        List<T> valid = new ArrayList<>();
        for (T item : getData()) {
            if (item != null) {
                valid.add(item);
            }
        }
        return valid;
    }
}
