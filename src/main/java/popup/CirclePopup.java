package popup;

import android.content.Context;
import android.graphics.Color;
import android.graphics.drawable.ColorDrawable;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.PopupWindow;

import flc.ast.R;

/**
 * The menu popup of an exported app (share, import). The caller sets the fields, then apply()
 * builds the window around the content view; a width or height that is not a fixed size
 * (wrap content) becomes the measured size of the content, so the caller can place the popup by it.
 */
public class CirclePopup {
    public int width;
    public int height;
    public float dimAlpha;
    public boolean applied;
    public Context context;
    public View contentView;
    public PopupWindow popupWindow;
    public View anchorView;

    public void apply() {
        // The default menu is inflated only when no content view was set, and only once.
        if (contentView == null) {
            // Its own content: the two menu rows tvShareApk and tvImportApk.
            contentView = LayoutInflater.from(context).inflate(R.layout.popup_exported_app_menu, null);
        }
        // Zero or less means wrap content. For example, width 300 with height 0 keeps 300 and
        // measures only the height.
        if (width <= 0 || height <= 0) {
            // Unspecified specs let the content take its natural size.
            contentView.measure(View.MeasureSpec.UNSPECIFIED, View.MeasureSpec.UNSPECIFIED);
            if (width <= 0) {
                width = contentView.getMeasuredWidth();
            }
            if (height <= 0) {
                height = contentView.getMeasuredHeight();
            }
        }
        if (popupWindow == null) {
            // The window is focusable, and the transparent background together with
            // outside-touchable lets a tap outside close it.
            popupWindow = new PopupWindow(contentView, width, height, true);
            popupWindow.setBackgroundDrawable(new ColorDrawable(Color.TRANSPARENT));
            popupWindow.setOutsideTouchable(true);
        } else {
            // A later apply only resizes the window; the content view and background stay as they
            // were.
            popupWindow.setWidth(width);
            popupWindow.setHeight(height);
        }
    }

    public View getContentView() {
        return contentView;
    }
}
