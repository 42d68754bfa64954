package flc.ast.transfer;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;

import android.net.Uri;

import androidx.appcompat.app.AppCompatActivity;

import com.stark.file.transfer.core.FileInfo;
import com.stark.file.transfer.core.TransferableSendManager;

import java.io.File;
import java.util.Arrays;
import java.util.List;

import org.junit.After;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;

import flc.ast.bean.SendBean;
import flc.ast.dialog.ReceiverProgressDialog;
import flc.ast.manager.ReceiveRecordManager;
import stark.common.basic.constant.FileType;

/** The receive record of a batch of files of several types. */
@RunWith(RobolectricTestRunner.class)
public class ReceiveRecordTest {

    @After
    public void tearDown() {
        TransferableSendManager.getInstance().clear();
    }

    @Test
    public void filesBatchIsRecordedUnderTheLastFilesTypeWithCountAndSize() throws Exception {
        // The two files come to 1024 + 3072 = 4096 bytes, which the record shows as "4KB".
        File photo = TransferTestData.file("a.png", 1024);
        File song = TransferTestData.file("b.mp3", 3072);
        TransferableSendManager send = TransferableSendManager.getInstance();
        send.setTransferables(Arrays.asList(
                new FileInfo("a.png", Uri.fromFile(photo).toString(), FileType.IMAGE, 1024),
                new FileInfo("b.mp3", Uri.fromFile(song).toString(), FileType.AUDIO, 3072)));
        // The server socket is opened before the dialog is shown, so there is a listener to
        // connect to. The client callback is left empty.
        send.createServerSocket(() -> { });
        AppCompatActivity host = Robolectric.buildActivity(AppCompatActivity.class).setup().get();
        ReceiverProgressDialog dialog = new ReceiverProgressDialog(host);
        // The address is set before show().
        dialog.serverIp = "127.0.0.1";
        dialog.show();
        TransferTestData.waitFor(() -> dialog.hasSuccess);

        List<SendBean> records = new ReceiveRecordManager().getCollectList();
        // Takes the last record, because the list may already hold earlier entries.
        SendBean record = records.get(records.size() - 1);
        // b.mp3 (AUDIO) is the last file, and the record's type is expected to be 3.
        assertEquals(3, record.getType());
        assertEquals("2 items, 4KB", record.getDesc());
        assertEquals(2, record.getBeans().size());
        assertEquals("b.mp3", new File(record.getBeans().get(1).getPath()).getName());
    }

    @Test
    public void backClosesTheDialogWhenTheSenderCannotBeReached() {
        AppCompatActivity host = Robolectric.buildActivity(AppCompatActivity.class).setup().get();
        ReceiverProgressDialog dialog = new ReceiverProgressDialog(host);
        dialog.serverIp = "127.0.0.1";
        dialog.show();
        // No server socket is opened in this test, so the dialog has no sender. Back must still
        // dismiss it.
        dialog.onBackPressed();
        assertFalse(dialog.isShowing());
    }
}
