/*
 * Robolectric tests that drive HomeActivity's mine tab and the about screen. They check which
 * activity each tap launches and how the about list draws its row dividers. nextStarted takes
 * launches from the application's shadow one at a time, in launch order. layout has to run before
 * any view holder is looked up by position.
 */
package flc.ast.mine;

import static org.junit.Assert.assertEquals;
import static org.robolectric.Shadows.shadowOf;

import android.app.Application;
import android.content.Intent;
import android.os.Looper;
import android.view.View;

import androidx.recyclerview.widget.RecyclerView;

import com.stark.more.about.DefAboutActivity;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

import flc.ast.HomeActivity;
import flc.ast.R;
import flc.ast.activity.ContactUsActivity;

import stark.common.basic.base.BaseWebviewActivity;

/** The mine tab's entries and the about list. */
@RunWith(RobolectricTestRunner.class)
public class MineTabTest {

    @Test
    public void entriesOpenTheirScreensAndAnAboutItemItsPage() {
        HomeActivity home = Robolectric.buildActivity(HomeActivity.class).setup().get();
        home.findViewById(R.id.tvTabMine).performClick();
        home.findViewById(R.id.tvContactUs).performClick();
        assertEquals(ContactUsActivity.class.getName(), nextStarted().getComponent().getClassName());
        home.findViewById(R.id.tvAbout).performClick();
        assertEquals(DefAboutActivity.class.getName(), nextStarted().getComponent().getClassName());

        // Robolectric only records the launch intent and does not start the activity, so the about
        // screen is built separately here.
        DefAboutActivity about = Robolectric.buildActivity(DefAboutActivity.class).setup().get();
        RecyclerView list = about.findViewById(R.id.rvAbout);
        layout(list);
        // Position 1 is the second about row. Tapping it should open the web view activity, with
        // the terms asset passed as a file URL in EXTRA_URL.
        list.findViewHolderForAdapterPosition(1).itemView.performClick();
        Intent page = nextStarted();
        assertEquals(BaseWebviewActivity.class.getName(), page.getComponent().getClassName());
        assertEquals("file:///android_asset/terms.html", page.getStringExtra(BaseWebviewActivity.EXTRA_URL));
    }

    @Test
    public void onlyTheLastAboutRowHidesItsDivider() {
        DefAboutActivity about = Robolectric.buildActivity(DefAboutActivity.class).setup().get();
        RecyclerView list = about.findViewById(R.id.rvAbout);
        layout(list);
        assertEquals(View.VISIBLE, list.findViewHolderForAdapterPosition(0).itemView.findViewById(R.id.v_line).getVisibility());
        assertEquals(View.INVISIBLE, list.findViewHolderForAdapterPosition(1).itemView.findViewById(R.id.v_line).getVisibility());
    }

    private static void layout(View view) {
        // Idling first runs work posted to the main looper. Measuring at an exact 720x1280 and
        // then laying out gives the RecyclerView a size. Without a size it binds no rows, and
        // findViewHolderForAdapterPosition returns null.
        shadowOf(Looper.getMainLooper()).idle();
        view.measure(View.MeasureSpec.makeMeasureSpec(720, View.MeasureSpec.EXACTLY),
                View.MeasureSpec.makeMeasureSpec(1280, View.MeasureSpec.EXACTLY));
        view.layout(0, 0, 720, 1280);
    }

    private static Intent nextStarted() {
        return shadowOf((Application) RuntimeEnvironment.getApplication()).getNextStartedActivity();
    }
}
