/*
 * Robolectric tests of HomeActivity's records tab: newest-first listing, opening a file item, edit
 * mode with select and delete, and MIME lookup by file extension. clearRecords empties both record
 * stores before each test. The test then seeds records through the managers and calls
 * openRecordsTab, which builds HomeActivity, switches to the records tab and takes the
 * RecordFragment. The helpers read rows and nested item views straight from the fragment's
 * binding. idle has to follow taps that post work to the main looper, or the adapter and the
 * nested lists still show the old state.
 */
package flc.ast.record;

import static org.junit.Assert.assertEquals;
import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;
import android.os.Looper;
import android.view.View;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import com.chad.library.adapter.base.viewholder.BaseDataBindingHolder;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowToast;

import java.io.File;
import java.io.FileOutputStream;
import java.io.IOException;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;

import app.common.MultiTypeHandler;
import flc.ast.HomeActivity;
import flc.ast.R;
import flc.ast.adapter.RecordAdapter;
import flc.ast.bean.ChildBean;
import flc.ast.bean.SendBean;
import flc.ast.databinding.ItemRvRecordStyleBinding;
import flc.ast.fragment.RecordFragment;
import flc.ast.manager.ReceiveRecordManager;
import flc.ast.manager.SendRecordManager;

/** The records tab of HomeActivity, and its rules. */
@RunWith(RobolectricTestRunner.class)
public class RecordTabTest {

    /**
     * Set only by openRecordsTab, so every test must open the tab before it touches activity or
     * fragment.
     */
    private HomeActivity activity;
    private RecordFragment fragment;

    @Before
    public void clearRecords() {
        // Both stores are emptied so a test sees only the records it adds itself.
        new SendRecordManager().delAll();
        new ReceiveRecordManager().delAll();
    }

    @Test
    public void recordsNewestFirstOpenDeleteAndReload() throws IOException {
        String first = file("a.jpg");
        String second = file("b.jpg");
        // Two send records: a type 1 record with two image files, then a type 5 record with one
        // contact. The one with the later creation time should be listed at row 0.
        new SendRecordManager().add(record(1, "2026/01/01 10:00", new ChildBean(first), new ChildBean(second)));
        new SendRecordManager().add(record(5, "2026/01/02 09:30", new ChildBean("Ann", "555")));
        openRecordsTab();
        assertEquals(2, shown().size());
        assertEquals("2026/01/02 09:30", row(0).timeText.getText().toString());
        assertEquals("2026/01/01 10:00", row(1).timeText.getText().toString());

        // item(1, 0) is the first image of the older record. Outside edit mode, tapping it
        // launches ACTION_VIEW with a type taken from the .jpg extension.
        item(1, 0).performClick();
        Intent opened = shadowOf(RuntimeEnvironment.getApplication()).getNextStartedActivity();
        assertEquals(Intent.ACTION_VIEW, opened.getAction());
        assertEquals("image/jpeg", opened.getType());

        fragment.mDataBinding.editView.performClick();
        assertEquals(View.VISIBLE, activity.findViewById(R.id.llEditBar).getVisibility());
        // Lets the edit-mode change reach the nested item lists. The same item tapped again is
        // then checked instead of opened, as the paths assertion further down confirms.
        idle();
        item(1, 0).performClick();
        activity.findViewById(R.id.tvEditDelete).performClick();
        assertEquals(View.GONE, activity.findViewById(R.id.llEditBar).getVisibility());

        // Leaving the tab and coming back shows the stored state after the delete. Both records
        // remain, because only the checked child item was removed.
        activity.findViewById(R.id.tvTabHome).performClick();
        activity.findViewById(R.id.tvTabRecord).performClick();
        idle();
        assertEquals(2, shown().size());
        // The older record now lists only the second file. The contact record at row 0 still holds
        // its number.
        assertEquals(Arrays.asList(second), paths(shown().get(1)));
        assertEquals("555", shown().get(0).getBeans().get(0).getTell());
    }

    @Test
    public void mimeTypeByExtension() {
        MultiTypeHandler opener = MultiTypeHandler.getInstance();
        assertEquals("image/jpeg", opener.getMimeType(new File("/sdcard/Photo.JPG")));
        assertEquals("*/*", opener.getMimeType(new File("/sdcard/notes.xyz")));
        assertEquals("*/*", opener.getMimeType(new File("/sdcard/README")));
    }

    @Test
    public void deleteWithNothingCheckedKeepsAll() throws IOException {
        new SendRecordManager().add(record(3, "2026/01/01 10:00", new ChildBean(file("a.mp3"))));
        openRecordsTab();
        fragment.mDataBinding.editView.performClick();
        activity.findViewById(R.id.tvEditDelete).performClick();
        // With nothing checked, delete shows no_select_data. The store keeps its one record and
        // the edit bar stays open.
        assertEquals(activity.getString(R.string.no_select_data), latestToastText());
        assertEquals(1, new SendRecordManager().getCollectList().size());
        assertEquals(View.VISIBLE, activity.findViewById(R.id.llEditBar).getVisibility());
    }

    @Test
    public void selectAllThenDeleteEmptiesTheReceiveTab() throws IOException {
        new SendRecordManager().add(record(3, "2026/01/01 10:00", new ChildBean(file("a.mp3"))));
        new ReceiveRecordManager().add(record(4, "2026/01/03 08:00",
                new ChildBean(file("x.apk")), new ChildBean(file("y.apk"))));
        openRecordsTab();
        // Position 1 of rvTab switches the list to received records. The list should then show the
        // type 4 receive record instead of the type 3 send record.
        fragment.mDataBinding.rvTab.findViewHolderForAdapterPosition(1).itemView.performClick();
        assertEquals(4, shown().get(0).getType());

        fragment.mDataBinding.editView.performClick();
        activity.findViewById(R.id.tvEditSelectAll).performClick();
        activity.findViewById(R.id.tvEditDelete).performClick();
        // Select all covers only the receive list that is shown. Deleting empties the receive
        // store and shows the empty view, while the send store keeps its record.
        assertEquals(View.VISIBLE, fragment.mDataBinding.emptyView.getVisibility());
        assertEquals(0, new ReceiveRecordManager().getCollectList().size());
        assertEquals(1, new SendRecordManager().getCollectList().size());
    }

    @Test
    public void emptyReceiveTabOffersNoEdit() throws IOException {
        new SendRecordManager().add(record(3, "2026/01/01 10:00", new ChildBean(file("a.mp3"))));
        openRecordsTab();
        // The receive store is empty in this test. Entering edit mode is refused with
        // no_data_hint, and the edit bar stays hidden.
        fragment.mDataBinding.rvTab.findViewHolderForAdapterPosition(1).itemView.performClick();
        fragment.mDataBinding.editView.performClick();
        assertEquals(activity.getString(R.string.no_data_hint), latestToastText());
        assertEquals(View.GONE, activity.findViewById(R.id.llEditBar).getVisibility());
    }

    private void openRecordsTab() {
        activity = Robolectric.buildActivity(HomeActivity.class).setup().get();
        activity.findViewById(R.id.tvTabRecord).performClick();
        // Index 2 is taken as the records fragment, which depends on the order HomeActivity adds
        // its fragments.
        fragment = (RecordFragment) activity.getSupportFragmentManager().getFragments().get(2);
        idle();
    }

    private static void idle() {
        shadowOf(Looper.getMainLooper()).idle();
    }

    private List<SendBean> shown() {
        return ((RecordAdapter) fragment.mDataBinding.rvRecord.getAdapter()).getData();
    }

    @SuppressWarnings("unchecked")
    private ItemRvRecordStyleBinding row(int position) {
        RecyclerView.ViewHolder holder = fragment.mDataBinding.rvRecord.findViewHolderForAdapterPosition(position);
        return ((BaseDataBindingHolder<ItemRvRecordStyleBinding>) holder).getDataBinding();
    }

    /** The view of item childPosition inside the record row at position. */
    private View item(int position, int childPosition) {
        return row(position).listView.findViewHolderForAdapterPosition(childPosition).itemView;
    }

    private static List<String> paths(SendBean bean) {
        List<String> paths = new ArrayList<>();
        for (ChildBean child : bean.getBeans()) {
            paths.add(child.getPath());
        }
        return paths;
    }

    private static String file(String name) throws IOException {
        File file = new File(RuntimeEnvironment.getApplication().getFilesDir(), name);
        try (FileOutputStream out = new FileOutputStream(file)) {
            // 64 zero bytes give the file some content. Records use only its path, and its
            // extension decides the MIME type.
            out.write(new byte[64]);
        }
        return file.getPath();
    }

    private static SendBean record(int type, String time, ChildBean... items) {
        SendBean bean = new SendBean();
        bean.setType(type);
        bean.setCreateTime(time);
        bean.setDesc(items.length + " files");
        bean.setBeans(new ArrayList<>(Arrays.asList(items)));
        return bean;
    }

    /** The text of the latest toast: utilcode's toasts carry it in their own view. */
    private static String latestToastText() {
        return ((TextView) ShadowToast.getLatestToast().getView().findViewById(android.R.id.message)).getText().toString();
    }
}
