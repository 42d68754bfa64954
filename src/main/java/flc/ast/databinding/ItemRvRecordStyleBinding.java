/*
 * Abstract binding for a record row that stores a StkRecycleView and two TextViews as public final
 * fields, assigned as list, title and time by position, and passes 0 local fields to
 * ViewDataBinding so no observable field is tracked.
 */
package flc.ast.databinding;

import android.view.View;
import android.widget.TextView;

import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

import stark.common.basic.view.container.StkRecycleView;

public abstract class ItemRvRecordStyleBinding extends ViewDataBinding {
    public final StkRecycleView listView;
    public final TextView titleText;
    public final TextView timeText;

    public ItemRvRecordStyleBinding(DataBindingComponent _bindingComponent, View _root, 
        StkRecycleView srv, TextView tv0, TextView tv1) {
        // Casting to Object uses ViewDataBinding's Object-typed component parameter.
        super((Object) _bindingComponent, _root, 0);
        this.listView = srv;
        this.titleText = tv0;
        this.timeText = tv1;
    }
}
