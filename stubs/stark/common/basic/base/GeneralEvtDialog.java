// Stand-in for the stark framework's general two-button dialog (the framework is not served): a
// title, a text and a left and a right button; a button closes the dialog, then runs its listener.
package stark.common.basic.base;

import android.app.Dialog;
import android.content.Context;
import android.graphics.Typeface;
import android.view.View;
import android.view.Window;
import android.widget.Button;
import android.widget.LinearLayout;
import android.widget.TextView;

public class GeneralEvtDialog extends Dialog {

    private GeneralEvtDialog(Builder builder) {
        super(builder.context);
        requestWindowFeature(Window.FEATURE_NO_TITLE);
        Context context = builder.context;
        int pad = Math.round(16 * context.getResources().getDisplayMetrics().density);

        LinearLayout root = new LinearLayout(context);
        root.setOrientation(LinearLayout.VERTICAL);
        root.setPadding(pad, pad, pad, pad / 2);

        TextView title = new TextView(context);
        title.setText(builder.title);
        title.setTypeface(Typeface.DEFAULT_BOLD);
        title.setTextSize(18);
        root.addView(title);

        TextView content = new TextView(context);
        content.setText(builder.content);
        content.setPadding(0, pad / 2, 0, pad / 2);
        root.addView(content);

        LinearLayout buttons = new LinearLayout(context);
        buttons.setOrientation(LinearLayout.HORIZONTAL);
        buttons.addView(button(context,
                builder.leftBtnText != null ? builder.leftBtnText : context.getString(android.R.string.cancel),
                builder.leftBtnListener), new LinearLayout.LayoutParams(0, -2, 1f));
        Button right = button(context,
                builder.rightBtnText != null ? builder.rightBtnText : context.getString(android.R.string.ok),
                builder.rightBtnListener);
        if (builder.rightBtnTextColor != null) {
            right.setTextColor(builder.rightBtnTextColor);
        }
        buttons.addView(right, new LinearLayout.LayoutParams(0, -2, 1f));
        root.addView(buttons);
        setContentView(root);
    }

    private Button button(Context context, String text, View.OnClickListener listener) {
        Button button = new Button(context);
        button.setText(text);
        button.setOnClickListener(v -> {
            dismiss();
            if (listener != null) {
                listener.onClick(v);
            }
        });
        return button;
    }

    /** Collects the dialog's texts and listeners; build() makes the dialog. */
    public static class Builder {
        private final Context context;
        private String title;
        private String content;
        private String leftBtnText;
        private String rightBtnText;
        private Integer rightBtnTextColor;
        private View.OnClickListener leftBtnListener;
        private View.OnClickListener rightBtnListener;

        public Builder(Context context) {
            this.context = context;
        }

        public Builder title(String title) {
            this.title = title;
            return this;
        }

        public Builder content(String content) {
            this.content = content;
            return this;
        }

        /** The left button's text (default: cancel). */
        public Builder leftBtnText(String text) {
            this.leftBtnText = text;
            return this;
        }

        public Builder leftBtnListener(View.OnClickListener listener) {
            this.leftBtnListener = listener;
            return this;
        }

        /** The right button's text (default: OK). */
        public Builder rightBtnText(String text) {
            this.rightBtnText = text;
            return this;
        }

        public Builder rightBtnTextColor(int color) {
            this.rightBtnTextColor = color;
            return this;
        }

        public Builder rightBtnListener(View.OnClickListener listener) {
            this.rightBtnListener = listener;
            return this;
        }

        public GeneralEvtDialog build() {
            return new GeneralEvtDialog(this);
        }
    }
}
