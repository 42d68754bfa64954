package app.misc;

import static org.junit.Assert.assertTrue;

import com.stark.more.about.DefAboutActivity;

import flc.ast.R;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;

/** J25: a dispatcher created and clicked the way its screen does it. */
@RunWith(RobolectricTestRunner.class)
public class DispatchGlueTest {

    @Test
    public void aboutBackClickGoesThroughTheDispatcher() {
        DefAboutActivity activity = Robolectric.buildActivity(DefAboutActivity.class).setup().get();
        activity.findViewById(R.id.tvAboutBack).performClick();
        assertTrue(activity.isFinishing());
    }
}
