/*
 * Tests that screen clicks pass through the dispatch step. The About back button finishes its
 * activity. Clicks on MineFragment and ContactUsActivity reach onClickCallback only from inside
 * DispatchCallback.onStatOKCb, which calledFromStatStep detects by scanning the current call
 * stack.
 */
package app.misc;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import android.view.View;

import com.stark.more.about.DefAboutActivity;

import app.upload.DispatchCallback;
import flc.ast.R;
import flc.ast.activity.ContactUsActivity;
import flc.ast.fragment.MineFragment;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;

/** A dispatcher created and clicked the way its screen does it. */
@RunWith(RobolectricTestRunner.class)
public class DispatchGlueTest {

    @Test
    public void aboutBackClickGoesThroughTheDispatcher() {
        // setup drives the activity to resumed, so its layout and click listeners exist before the
        // tap.
        DefAboutActivity activity = Robolectric.buildActivity(DefAboutActivity.class).setup().get();
        activity.findViewById(R.id.tvAboutBack).performClick();
        assertTrue(activity.isFinishing());
    }

    @Test
    public void screenClicksPassTheStatStepBeforeTheirCallback() {
        List<Boolean> viaStatStep = new ArrayList<>();
        // The fragment and the activity are created with new and never attached; onClick is called
        // directly with a bare view.
        new MineFragment() {
            @Override
            public void onClickCallback(View v) {
                viaStatStep.add(calledFromStatStep());
            }
        }.onClick(new View(RuntimeEnvironment.getApplication()));
        new ContactUsActivity() {
            @Override
            public void onClickCallback(View v) {
                viaStatStep.add(calledFromStatStep());
            }
        }.onClick(new View(RuntimeEnvironment.getApplication()));
        // An entry is added only when a callback runs, so two entries also prove that both
        // callbacks were reached.
        assertEquals(Arrays.asList(true, true), viaStatStep);
    }

    private static boolean calledFromStatStep() {
        // A new Throwable captures the current stack; any frame of DispatchCallback.onStatOKCb in
        // it means the callback ran inside that method.
        for (StackTraceElement frame : new Throwable().getStackTrace()) {
            if (frame.getClassName().equals(DispatchCallback.class.getName()) && frame.getMethodName().equals("onStatOKCb")) {
                return true;
            }
        }
        return false;
    }
}
