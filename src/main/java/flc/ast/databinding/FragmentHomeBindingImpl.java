/*
 * Makes the home tab's binding concrete by passing all views to FragmentHomeBinding and stubbing
 * the binding hooks. No variable is stored and no observable is watched. As a result, a rebind
 * never changes any view.
 */
package flc.ast.databinding;

import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.databinding.DataBindingComponent;

/**
 * The home tab's binding; it binds no variables, so only the views are held.
 */
public class FragmentHomeBindingImpl extends FragmentHomeBinding {

    /**
     * The argument order must match the super constructor's exactly, because the values are
     * forwarded unchanged.
     */
    public FragmentHomeBindingImpl(DataBindingComponent _bindingComponent, View root,
            LinearLayout llApp, LinearLayout llAudio, LinearLayout llContact, LinearLayout llImage,
            LinearLayout llVideo, TextView tvAppCount, TextView tvAudioCount, TextView tvContactCount,
            TextView tvImageCount, TextView tvReceive, TextView tvVideoCount) {
        super(_bindingComponent, root, llApp, llAudio, llContact, llImage, llVideo, tvAppCount,
                tvAudioCount, tvContactCount, tvImageCount, tvReceive, tvVideoCount);
    }

    @Override
    public void invalidateAll() {
        // Asks the base class for a rebind; since executeBindings is empty, the rebind runs but
        // updates nothing.
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        // Returns false every time, because no variable or field can become dirty.
        return false;
    }

    @Override
    public boolean setVariable(int variableId, Object variable) {
        // Claims every variable id as accepted, yet keeps none of the values.
        return true;
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // With zero local fields there is nothing to observe, so no change is ever reported.
        return false;
    }

    @Override
    protected void executeBindings() {
    }
}
