// Stand-in for the stark framework's data-binding list adapter (the framework is not served): a
// BRVAH adapter whose rows are data-binding holders of the row layout.
package stark.common.basic.adapter;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.viewholder.BaseDataBindingHolder;

public class BaseDBRVAdapter<T, DB extends ViewDataBinding> extends BaseQuickAdapter<T, BaseDataBindingHolder<DB>> {
    private final int variableId;

    /** Rows of layoutResId; the item goes to the binding variable variableId (0: none). */
    public BaseDBRVAdapter(int layoutResId, int variableId) {
        super(layoutResId, null);
        this.variableId = variableId;
    }

    /** Inflates the row through data binding; the holder then finds the binding on the root. */
    @NonNull
    @Override
    protected BaseDataBindingHolder<DB> createBaseViewHolder(@NonNull ViewGroup parent, int layoutResId) {
        DB binding = DataBindingUtil.inflate(LayoutInflater.from(parent.getContext()), layoutResId, parent, false);
        View root = binding.getRoot();
        root.setTag(androidx.databinding.library.R.id.dataBinding, binding);
        return new BaseDataBindingHolder<>(root);
    }

    /** Binds the item to the row; subclasses fill the row's views after calling this. */
    @Override
    protected void convert(@NonNull BaseDataBindingHolder<DB> holder, T item) {
        DB binding = holder.getDataBinding();
        if (binding == null) {
            return;
        }
        if (variableId != 0) {
            binding.setVariable(variableId, item);
        }
        binding.executePendingBindings();
    }
}
