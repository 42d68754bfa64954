/*
 * Unlike the other bindings, this one is concrete: it holds the mine tab's two text entries and
 * implements each binding hook as a no-op. Its constructor takes a plain Object component.
 */
package flc.ast.databinding;

import android.view.View;
import android.widget.TextView;

import androidx.databinding.ViewDataBinding;

/**
 * The mine tab's two entries; the layout binds no variables.
 */
public class FragmentMineBinding extends ViewDataBinding {
    public final TextView tvAbout;
    public final TextView tvContactUs;

    /**
     * Positional: tvAbout comes first and tvContactUs second, and both are TextViews.
     */
    public FragmentMineBinding(Object bindingComponent, View root, TextView tvAbout, TextView tvContactUs) {
        // Zero local fields, so nothing is observed.
        super(bindingComponent, root, 0);
        this.tvAbout = tvAbout;
        this.tvContactUs = tvContactUs;
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        return false;
    }

    @Override
    public boolean setVariable(int variableId, Object value) {
        // Reports any variable as handled while storing nothing.
        return true;
    }

    @Override
    protected void executeBindings() {
    }

    @Override
    public void invalidateAll() {
    }

    @Override
    public boolean hasPendingBindings() {
        // Always false, because nothing can be pending.
        return false;
    }
}
