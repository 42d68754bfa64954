// Stand-in for the stark framework's single-span row provider (the framework is not served): a
// blank cell of a given size in dp that fills one grid span, of its own item type.
package stark.common.basic.adaptermutil;

import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.RecyclerView;

import com.chad.library.adapter.base.provider.BaseItemProvider;
import com.chad.library.adapter.base.viewholder.BaseViewHolder;

public class StkSingleSpanProvider<T> extends BaseItemProvider<T> {
    /** The item type of the single-span cells. */
    public static final int TYPE_SINGLE_SPAN = -101;
    private final int sizeDp;

    public StkSingleSpanProvider(int sizeDp) {
        this.sizeDp = sizeDp;
    }

    @Override
    public int getItemViewType() {
        return TYPE_SINGLE_SPAN;
    }

    @Override
    public int getLayoutId() {
        return 0;
    }

    @NonNull
    @Override
    public BaseViewHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
        View cell = new View(parent.getContext());
        int size = Math.round(sizeDp * parent.getResources().getDisplayMetrics().density);
        cell.setLayoutParams(new RecyclerView.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, size));
        return new BaseViewHolder(cell);
    }

    @Override
    public void convert(@NonNull BaseViewHolder holder, T item) {
    }
}
