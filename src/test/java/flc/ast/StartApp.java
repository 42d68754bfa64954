/*
 * Launches HomeActivity and prints the visible, non-empty texts of its window and of any dialog
 * that is showing. It then draws both into a 720x1280 PNG. Native graphics mode makes the Canvas
 * calls produce real pixels. The dialog is drawn over a translucent dark layer, 40 px in from each
 * side and centred vertically.
 */
package flc.ast;

import android.app.Dialog;
import android.graphics.Bitmap;
import android.graphics.Canvas;
import android.graphics.Color;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.annotation.GraphicsMode;
import org.robolectric.shadows.ShadowDialog;

import java.io.FileOutputStream;

/**
 * The start command (see README): launches HomeActivity under Robolectric, prints the texts of its
 * first screen and writes target/start-screen.png. Left out of the test run; run with -Dtest=StartApp.
 */
@RunWith(RobolectricTestRunner.class)
@GraphicsMode(GraphicsMode.Mode.NATIVE)
public class StartApp {

    @Test
    public void start() throws Exception {
        HomeActivity activity = Robolectric.buildActivity(HomeActivity.class).setup().get();
        View root = activity.getWindow().getDecorView();
        System.out.println("== " + activity.getClass().getSimpleName());
        printTexts(root);
        View dialogRoot = null;
        // If several dialogs are showing, the last one in the list is the one drawn.
        for (Dialog dialog : ShadowDialog.getShownDialogs()) {
            if (dialog.isShowing()) {
                dialogRoot = dialog.getWindow().getDecorView();
            }
        }
        if (dialogRoot != null) {
            System.out.println("== dialog");
            printTexts(dialogRoot);
        }
        int w = 720, h = 1280;
        Bitmap bitmap = Bitmap.createBitmap(w, h, Bitmap.Config.ARGB_8888);
        Canvas canvas = new Canvas(bitmap);
        canvas.drawColor(Color.WHITE);
        // The decor view is measured and laid out by hand at exactly the bitmap size before it is
        // drawn.
        layout(root, w, h, View.MeasureSpec.EXACTLY);
        root.draw(canvas);
        if (dialogRoot != null) {
            // A translucent black fill dims the screen that lies under the dialog.
            canvas.drawColor(0x99000000);
            // The dialog gets exactly 640 px of width and at most 1280 px of height, so its height
            // follows its content.
            layout(dialogRoot, w - 80, h, View.MeasureSpec.AT_MOST);
            // Vertical centring: a dialog 400 px tall is drawn at y = (1280 - 400) / 2 = 440, and
            // x = 40 leaves 40 px on each side of its 640 px.
            canvas.translate(40, (h - dialogRoot.getMeasuredHeight()) / 2f);
            dialogRoot.draw(canvas);
        }
        // The target directory must already exist, or FileOutputStream throws.
        try (FileOutputStream out = new FileOutputStream("target/start-screen.png")) {
            bitmap.compress(Bitmap.CompressFormat.PNG, 100, out);
        }
        System.out.println("== wrote target/start-screen.png");
    }

    private static void layout(View view, int w, int h, int heightMode) {
        // The width is always exact; the caller chooses the height mode.
        view.measure(View.MeasureSpec.makeMeasureSpec(w, View.MeasureSpec.EXACTLY),
                View.MeasureSpec.makeMeasureSpec(h, heightMode));
        view.layout(0, 0, view.getMeasuredWidth(), view.getMeasuredHeight());
    }

    private static void printTexts(View view) {
        // A view that is invisible or gone is skipped along with its whole subtree.
        if (view.getVisibility() != View.VISIBLE) {
            return;
        }
        if (view instanceof TextView && ((TextView) view).getText().length() > 0) {
            System.out.println(((TextView) view).getText());
        }
        if (view instanceof ViewGroup) {
            ViewGroup group = (ViewGroup) view;
            for (int i = 0; i < group.getChildCount(); i++) {
                printTexts(group.getChildAt(i));
            }
        }
    }
}
