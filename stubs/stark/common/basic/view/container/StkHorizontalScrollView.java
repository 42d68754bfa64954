// Stand-in for the stark framework's StkHorizontalScrollView (the framework is not served).
package stark.common.basic.view.container;

import android.content.Context;
import android.util.AttributeSet;
import android.widget.HorizontalScrollView;

public class StkHorizontalScrollView extends HorizontalScrollView {

    public StkHorizontalScrollView(Context context) {
        super(context);
    }

    public StkHorizontalScrollView(Context context, AttributeSet attrs) {
        super(context, attrs);
    }
}
