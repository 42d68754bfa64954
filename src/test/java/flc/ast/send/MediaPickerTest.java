/*
 * Drives the picture and video pickers against media rows added in setUp. It then checks four
 * things: the send label, the saved send record, the total handed to FileSendShowQrActivity and
 * which activity was started. setUp first installs DeviceData for MediaStore's authority, then
 * empties PrefsStore, then adds three pictures over two dates and one video. openPictures waits
 * until the album adapter has grouped the pictures into two date rows, so each picture test starts
 * from the same grid.
 */
package flc.ast.send;

import android.graphics.Bitmap;
import android.provider.MediaStore;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.viewholder.BaseViewHolder;

import org.junit.Before;
import org.junit.Rule;
import org.junit.Test;
import org.junit.rules.TemporaryFolder;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.annotation.GraphicsMode;
import org.robolectric.shadows.ShadowToast;

import java.io.File;
import java.io.FileOutputStream;
import java.util.List;

import app.adapter.DurationCallback;
import app.common.PrefsStore;
import flc.ast.R;
import flc.ast.activity.FileSendShowQrActivity;
import flc.ast.activity.PictureActivity;
import flc.ast.activity.VideoActivity;
import flc.ast.adapter.AlbumAdapter;
import flc.ast.bean.MyImgAndVideoBean;
import flc.ast.bean.SendBean;
import flc.ast.manager.SendRecordManager;
import media.MediaFileBean;

import static flc.ast.send.DeviceData.started;
import static flc.ast.send.DeviceData.waitFor;
import static flc.ast.send.DeviceData.click;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;

/** Pictures and videos from the media store, grouped by date, selected and sent. */
@RunWith(RobolectricTestRunner.class)
public class MediaPickerTest {
    /**
     * One day in milliseconds (86,400,000), used to backdate a file by whole days.
     */
    private static final long DAY = 24L * 3600 * 1000;

    /**
     * JUnit gives each test a fresh directory for the media files and deletes it after the test.
     */
    @Rule
    public TemporaryFolder tmp = new TemporaryFolder();

    @Before
    public void setUp() throws Exception {
        // Runs before any addMedia call, because the rows that follow are added under this
        // authority's content URIs.
        DeviceData.install(MediaStore.AUTHORITY);
        // commit() writes synchronously, so the store is already empty when the activity starts.
        // The record counts asserted later assume this empty start.
        PrefsStore.instance.prefs.edit().clear().commit();
        long today = System.currentTimeMillis();
        // two pictures of one date, one of an earlier date
        addMedia(MediaStore.Images.Media.EXTERNAL_CONTENT_URI, "a.jpg", 100, today);
        addMedia(MediaStore.Images.Media.EXTERNAL_CONTENT_URI, "b.jpg", 200, today);
        // c.jpg is dated today minus 259,200,000 ms, so it lands in a date row of its own, after
        // today's row.
        addMedia(MediaStore.Images.Media.EXTERNAL_CONTENT_URI, "c.jpg", 300, today - 3 * DAY);
        // Added under the video URI. The picture tests never count it: select all there gives
        // three.
        addMedia(MediaStore.Video.Media.EXTERNAL_CONTENT_URI, "v.mp4", 1000, today);
    }

    private void addMedia(android.net.Uri uri, String name, int size, long modified) throws Exception {
        // Stores in the DATA column the path that makeFile returns for this name, byte size and
        // modified time under the temp root.
        DeviceData.addRow(uri, MediaStore.MediaColumns.DATA, DeviceData.makeFile(tmp.getRoot(), name, size, modified));
    }

    private PictureActivity openPictures() throws Exception {
        // visible() attaches the window so the RecyclerView lays out its rows; row() needs those
        // view holders.
        PictureActivity activity = Robolectric.buildActivity(PictureActivity.class).setup().visible().get();
        // Two date rows means today's pair and the backdated c.jpg have both been grouped.
        waitFor(() -> PictureActivity.getAlbumAdapter(activity).getData().size() == 2);
        return activity;
    }

    private static String label(PictureActivity activity) {
        return activity.mDataBinding.tvSend.getText().toString();
    }

    private static View row(PictureActivity activity, int position) {
        // findViewHolderForAdapterPosition returns null for a row that is not laid out, so this
        // would throw on an off-screen position.
        return activity.mDataBinding.rvAlbum.findViewHolderForAdapterPosition(position).itemView;
    }

    @Test
    public void sendsTheDateTappedAndRecordsIt() throws Exception {
        PictureActivity activity = openPictures();
        // Row 0 is today's date, holding a.jpg and b.jpg.
        assertEquals(2, PictureActivity.getAlbumAdapter(activity).getItem(0).getList().size());

        // A tap on a date row selects every file in it, so the label counts two.
        click(row(activity, 0));
        assertEquals("Send (2)", label(activity));
        // Sending the two selected pictures gives 100 + 200 = 300 bytes. Hence the record reads "2
        // items, 300B", the QR screen's total is 300, and type 1 is what pictures are recorded as.
        click(activity.mDataBinding.tvSend);

        List<SendBean> records = new SendRecordManager().getCollectList();
        assertEquals(1, records.size());
        assertEquals(1, records.get(0).getType());
        assertEquals("2 items, 300B", records.get(0).getDesc());
        assertEquals(300, FileSendShowQrActivity.sTotalSize);
        assertEquals(FileSendShowQrActivity.class.getName(), started(activity));
    }

    @Test
    @GraphicsMode(GraphicsMode.Mode.NATIVE)
    public void pictureCellsShowNoVideoLength() throws Exception {
        for (String name : new String[]{"a.jpg", "b.jpg"}) {
            // NATIVE graphics mode makes Bitmap.compress write real PNG bytes, replacing the files
            // that setUp made under the same names.
            try (FileOutputStream out = new FileOutputStream(new File(tmp.getRoot(), name))) {
                Bitmap.createBitmap(4, 4, Bitmap.Config.ARGB_8888).compress(Bitmap.CompressFormat.PNG, 100, out);
            }
        }
        PictureActivity activity = openPictures();
        // The inner grid of today's row, whose two cells are a.jpg and b.jpg.
        RecyclerView grid = row(activity, 0).findViewById(R.id.rvImgList);
        for (int i = 0; i < 2; i++) {
            View cell = grid.findViewHolderForAdapterPosition(i).itemView;
            // A picture cell must keep its duration text hidden; only video cells show a length.
            assertEquals(View.GONE, cell.findViewById(R.id.tv_duration).getVisibility());
        }
    }

    @Test
    public void fileTapInsideADateTogglesOnlyThatFile() throws Exception {
        PictureActivity activity = openPictures();
        // Row 1 is the earlier date, which holds c.jpg alone.
        RecyclerView grid = row(activity, 1).findViewById(R.id.rvImgList);
        BaseQuickAdapter<?, ?> files = (BaseQuickAdapter<?, ?>) grid.getAdapter();

        // Calls the inner adapter's click listener directly with position 0, which is c.jpg.
        files.getOnItemClickListener().onItemClick(files, grid, 0);
        assertEquals("Send (1)", label(activity));
        // the earlier date holds one picture, so that row is now whole and selected
        assertTrue(PictureActivity.getAlbumAdapter(activity).getItem(1).isSelect());
        // The same tap again deselects the file, showing that a file tap toggles rather than only
        // selects.
        files.getOnItemClickListener().onItemClick(files, grid, 0);
        assertEquals("Send (0)", label(activity));
    }

    @Test
    public void selectAllThenNone() throws Exception {
        PictureActivity activity = openPictures();
        View selectAll = activity.mDataBinding.tvSelectAll;

        // Selects all three pictures across both date rows.
        click(selectAll);
        assertEquals("Send (3)", label(activity));
        assertTrue(activity.mDataBinding.ivSelectAll.isSelected());
        // A second click clears every row as well as the count.
        click(selectAll);
        assertEquals("Send (0)", label(activity));
        for (MyImgAndVideoBean bean : PictureActivity.getAlbumAdapter(activity).getData()) {
            assertEquals(false, bean.isSelect());
        }
    }

    @Test
    public void sendingNothingOnlyShowsTheHint() throws Exception {
        PictureActivity activity = openPictures();
        // Nothing is selected, so sending must stop at a toast: no record is saved and no activity
        // is started.
        click(activity.mDataBinding.tvSend);

        assertEquals(1, ShadowToast.shownToastCount());
        assertTrue(new SendRecordManager().getCollectList().isEmpty());
        assertNull(started(activity));
    }

    @Test
    public void sendsAllVideos() throws Exception {
        VideoActivity activity = Robolectric.buildActivity(VideoActivity.class).setup().visible().get();
        AlbumAdapter albums = VideoActivity.getAlbumAdapter(activity);
        // The lone video makes a single date row.
        waitFor(() -> albums.getData().size() == 1);

        click(activity.mDataBinding.llSelectAll);
        // One video of 1000 bytes gives type 2 and "1 files, 1000B". The wording differs from the
        // pictures' "items".
        click(activity.mDataBinding.tvConfirm);

        SendBean record = new SendRecordManager().getCollectList().get(0);
        assertEquals(2, record.getType());
        assertEquals("1 files, 1000B", record.getDesc());
        assertEquals(FileSendShowQrActivity.class.getName(), started(activity));
    }

    @Test
    public void lateLengthOfAnEarlierVideoLeavesTheReboundCell() {
        // An item_media cell inflated without a parent, shared by both callbacks below.
        BaseViewHolder cell = new BaseViewHolder(LayoutInflater.from(RuntimeEnvironment.getApplication()).inflate(R.layout.item_media, null));
        // Built first for one.mp4, but it answers only later.
        DurationCallback earlier = new DurationCallback(new MediaFileBean("one.mp4"), cell);
        // The cell is rebound to two.mp4 and receives that video's length first.
        new DurationCallback(new MediaFileBean("two.mp4"), cell).accept("00:02");
        earlier.accept("00:01");
        // The late "00:01" for one.mp4 must leave the cell at "00:02", the length of the file it
        // now shows.
        assertEquals("00:02", ((TextView) cell.getView(R.id.tv_duration)).getText().toString());
    }
}
