/*
 * Tests HomeActivity's four tabs, its terms consent dialog and how it reacts to a finished
 * receive. consentDialog looks for a showing AlertDialog among the dialogs that ShadowDialog has
 * recorded, and ShadowDialog.reset clears that record so a second launch can be checked on its
 * own. Agreeing hides the dialog and keeps the activity, disagreeing finishes it, and a later
 * launch after agreeing shows no dialog. The receive test stores a record and sends the "send"
 * broadcast while the activity is stopped, then checks the records tab on resume.
 */
package flc.ast;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Dialog;
import android.content.DialogInterface;
import android.content.Intent;
import android.os.Bundle;
import android.os.Looper;

import androidx.appcompat.app.AlertDialog;
import androidx.fragment.app.Fragment;
import androidx.recyclerview.widget.RecyclerView;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.shadows.ShadowDialog;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;

import flc.ast.adapter.TabAdapter;
import flc.ast.bean.ChildBean;
import flc.ast.bean.SendBean;
import flc.ast.fragment.ApkFragment;
import flc.ast.fragment.HomeFragment;
import flc.ast.fragment.MineFragment;
import flc.ast.fragment.RecordFragment;
import flc.ast.manager.ReceiveRecordManager;

/** The start, its four tabs and the terms consent. */
@RunWith(RobolectricTestRunner.class)
public class HomeActivityTest {

    @Test
    public void firstStartAsksConsentOnceAndShowsTheTabs() {
        HomeActivity activity = Robolectric.buildActivity(HomeActivity.class).setup().get();
        // The fragments are listed in tab order: home, APK, records, mine.
        List<Fragment> tabs = activity.getSupportFragmentManager().getFragments();
        assertEquals(4, tabs.size());
        assertTrue(tabs.get(0) instanceof HomeFragment && tabs.get(1) instanceof ApkFragment
                && tabs.get(2) instanceof RecordFragment && tabs.get(3) instanceof MineFragment);
        // Only the first tab is visible at start.
        assertTrue(tabs.get(0).isVisible());

        AlertDialog consent = consentDialog();
        assertTrue(consent.isShowing());
        consent.getButton(DialogInterface.BUTTON_POSITIVE).performClick();
        // Idling runs the work that the button click queued, including the dismissal.
        shadowOf(Looper.getMainLooper()).idle();
        assertFalse(consent.isShowing());
        assertFalse(activity.isFinishing());

        activity.findViewById(R.id.tvTabRecord).performClick();
        assertTrue(tabs.get(2).isVisible());
        assertFalse(tabs.get(0).isVisible());

        // Clears the recorded dialogs so the lookup below sees only what the next launch shows.
        ShadowDialog.reset();
        Robolectric.buildActivity(HomeActivity.class).setup();
        // The agreement from the first launch carries over, so the second launch asks nothing.
        assertNull(consentDialog());
    }

    @Test
    public void disagreeLeavesTheApp() {
        ActivityController<HomeActivity> controller = Robolectric.buildActivity(HomeActivity.class).setup();
        consentDialog().getButton(DialogInterface.BUTTON_NEGATIVE).performClick();
        shadowOf(Looper.getMainLooper()).idle();
        assertTrue(controller.get().isFinishing());
    }

    @Test
    public void finishedReceiveShowsTheRecordsReceivePage() {
        ActivityController<HomeActivity> controller = Robolectric.buildActivity(HomeActivity.class).setup();
        HomeActivity activity = controller.get();
        // As on a phone: the home screen is stopped under the scan screen when the receive ends.
        controller.pause().saveInstanceState(new Bundle()).stop();
        SendBean received = new SendBean();
        received.setBeans(new ArrayList<>(Arrays.asList(new ChildBean("Ann", "555"))));
        // The record is stored before the broadcast, so the records page can list it once it is
        // shown.
        new ReceiveRecordManager().add(received);
        // A "send" broadcast with type true stands for a finished receive; it arrives while the
        // activity is stopped, and the checks below come after the restart.
        activity.sendBroadcast(new Intent("send").putExtra("type", true));
        shadowOf(Looper.getMainLooper()).idle();
        controller.restart().resume();
        // Index 2 is the records tab.
        assertTrue(activity.getSupportFragmentManager().getFragments().get(2).isVisible());
        RecyclerView tabs = activity.findViewById(R.id.rvTab);
        // Position 1 in the rvTab list is the receive page; rvRecord then lists the single record
        // stored above.
        assertEquals(1, ((TabAdapter) tabs.getAdapter()).selectedPosition);
        RecyclerView records = activity.findViewById(R.id.rvRecord);
        assertEquals(1, records.getAdapter().getItemCount());
    }

    private static AlertDialog consentDialog() {
        // Returns the first AlertDialog that is still showing, or null when none is.
        for (Dialog dialog : ShadowDialog.getShownDialogs()) {
            if (dialog instanceof AlertDialog && dialog.isShowing()) {
                return (AlertDialog) dialog;
            }
        }
        return null;
    }
}
