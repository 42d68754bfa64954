// Stand-in for the stark framework's empty-space row provider (the framework is not served): a
// blank row of a given height in dp, of its own item type.
package stark.common.basic.adaptermutil;

import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.RecyclerView;

import com.chad.library.adapter.base.provider.BaseItemProvider;
import com.chad.library.adapter.base.viewholder.BaseViewHolder;

public class StkEmptyProvider<T> extends BaseItemProvider<T> {
    /** The item type of the blank rows. */
    public static final int TYPE_EMPTY = -100;
    private final int heightDp;

    public StkEmptyProvider(int heightDp) {
        this.heightDp = heightDp;
    }

    @Override
    public int getItemViewType() {
        return TYPE_EMPTY;
    }

    @Override
    public int getLayoutId() {
        return 0;
    }

    @NonNull
    @Override
    public BaseViewHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
        View space = new View(parent.getContext());
        int height = Math.round(heightDp * parent.getResources().getDisplayMetrics().density);
        space.setLayoutParams(new RecyclerView.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, height));
        return new BaseViewHolder(space);
    }

    @Override
    public void convert(@NonNull BaseViewHolder holder, T item) {
    }
}
