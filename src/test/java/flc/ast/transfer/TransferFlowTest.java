/*
 * Runs the whole hand-off in one process: FileSendShowQrActivity renders a QR for the selection,
 * and that bitmap is fed to FileScanQrActivity as a camera frame. setUp points the device address
 * at loopback, gives each MediaPlayer a 200 ms clip with no prepare delay, and collects every
 * player created. The tests check the sound and vibration on a scan, the received files' bytes,
 * and the receive record. They also check that a QR holding no address opens nothing.
 */
package flc.ast.transfer;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;

import android.content.Context;
import android.graphics.Bitmap;
import android.graphics.drawable.BitmapDrawable;
import android.media.MediaPlayer;
import android.net.Uri;
import android.os.Vibrator;
import android.widget.ImageView;

import com.stark.file.transfer.core.FileInfo;
import com.stark.file.transfer.core.TfContactInfo;
import com.stark.file.transfer.core.Transferable;
import com.stark.file.transfer.core.TransferableSendManager;

import java.io.File;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowMediaPlayer;

import flc.ast.R;
import flc.ast.activity.FileScanQrActivity;
import flc.ast.activity.FileSendShowQrActivity;
import flc.ast.bean.SendBean;
import flc.ast.manager.ReceiveRecordManager;
import qrcode.QrCodeUtil;
import stark.common.basic.constant.FileType;

/** A selection goes from the QR screen to a scan of that screen's QR. */
@RunWith(RobolectricTestRunner.class)
public class TransferFlowTest {

    /**
     * JUnit builds a new instance per test, so this list starts empty each time and get(0) is that
     * test's first player.
     */
    private final List<MediaPlayer> players = new ArrayList<>();

    @Before
    public void setUp() {
        TransferTestData.pointDeviceAtLoopback();
        // MediaInfo(200, 0): a duration of 200 ms and no preparation delay.
        ShadowMediaPlayer.setMediaInfoProvider(source -> new ShadowMediaPlayer.MediaInfo(200, 0));
        // Every MediaPlayer created is collected, so a test can read the state of the scan sound's
        // player.
        ShadowMediaPlayer.setCreateListener((player, shadow) -> players.add(player));
    }

    @After
    public void tearDown() {
        TransferableSendManager.getInstance().clear();
    }

    @Test
    public void selectionArrivesAndBothScreensClose() throws Exception {
        File photo = TransferTestData.file("photo.jpg", 4000);
        File clip = TransferTestData.file("clip.mp4", 150000);
        List<Transferable> items = Arrays.asList(
                new FileInfo("photo.jpg", Uri.fromFile(photo).toString(), FileType.IMAGE, photo.length()),
                new FileInfo("clip.mp4", Uri.fromFile(clip).toString(), FileType.VIDEO, clip.length()),
                new TfContactInfo(TransferTestData.contacts("Ann", "123")));
        // The selection is set before the sender activity is built.
        TransferableSendManager.getInstance().setTransferables(items);
        ActivityController<FileSendShowQrActivity> sending = Robolectric.buildActivity(FileSendShowQrActivity.class).setup();
        FileSendShowQrActivity sender = sending.get();
        ImageView qrView = sender.findViewById(R.id.ivQrCode);
        // Reads the QR bitmap back from the ImageView, whose drawable must be a BitmapDrawable.
        Bitmap qr = ((BitmapDrawable) qrView.getDrawable()).getBitmap();

        FileScanQrActivity receiver = Robolectric.buildActivity(FileScanQrActivity.class).setup().get();
        // The scan screen decodes the QR from this frame and starts receiving from the address in
        // it.
        receiver.onCameraFrame(qr);
        // A started player and a running vibrator show that the scan was accepted.
        assertEquals(ShadowMediaPlayer.State.STARTED, shadowState(players.get(0)));
        assertTrue(shadowVibrator().isVibrating());
        // Both screens finishing marks the transfer as done.
        TransferTestData.waitFor(() -> sender.isFinishing() && receiver.isFinishing());

        // Received files land in the app's external "receive" directory under their sent names.
        File dir = RuntimeEnvironment.getApplication().getExternalFilesDir("receive");
        assertTrue(TransferTestData.sameBytes(photo, new File(dir, "photo.jpg")));
        assertTrue(TransferTestData.sameBytes(clip, new File(dir, "clip.mp4")));
        // the contact list came last, so the record holds the contacts (type 5)
        List<SendBean> records = new ReceiveRecordManager().getCollectList();
        SendBean record = records.get(records.size() - 1);
        assertEquals(5, record.getType());
        // One contact carries no file bytes, hence "1 items, 0B".
        assertEquals("1 items, 0B", record.getDesc());
        assertEquals("Ann", record.getBeans().get(0).getName());
        assertEquals("123", record.getBeans().get(0).getTell());
        // Destroys the sender activity that this test built.
        sending.destroy();
    }

    @Test
    public void scanOfTextThatIsNoAddressOpensNothing() {
        FileScanQrActivity receiver = Robolectric.buildActivity(FileScanQrActivity.class).setup().get();
        // A 300 px QR holding text that is no address.
        receiver.onCameraFrame(QrCodeUtil.createQrCodeBitmap(300, "invalid_ip"));
        assertNull(ShadowDialog.getLatestDialog());
        // The scan sound's player exists but stays PREPARED, meaning the sound was not played.
        assertEquals(ShadowMediaPlayer.State.PREPARED, shadowState(players.get(0)));
        assertFalse(shadowVibrator().isVibrating());
        assertFalse(receiver.isFinishing());
    }

    private static ShadowMediaPlayer.State shadowState(MediaPlayer player) {
        // Robolectric's shadow tracks the player's state machine.
        return org.robolectric.Shadows.shadowOf(player).getState();
    }

    private static org.robolectric.shadows.ShadowVibrator shadowVibrator() {
        Context context = RuntimeEnvironment.getApplication();
        // The shadow of the app's system vibrator, which records whether vibration is running.
        return org.robolectric.Shadows.shadowOf((Vibrator) context.getSystemService(Context.VIBRATOR_SERVICE));
    }
}
