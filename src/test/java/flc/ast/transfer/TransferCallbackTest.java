/*
 * Connects TransferableReceiveManager to TransferableSendManager over loopback and logs every
 * callback both ends get as a string. A single list comparison then checks order, counts and
 * thread. The sender serves two files and a contact list. Each thread-sensitive callback appends "
 * off main" when it runs on another thread, so a delivery off the main looper shows in the failed
 * assertion. TransferTestData.waitFor idles the main looper, which lets callbacks posted there
 * run.
 */
package flc.ast.transfer;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotEquals;
import static org.junit.Assert.assertTrue;

import android.net.Uri;
import android.os.Looper;

import androidx.annotation.NonNull;

import com.stark.file.transfer.core.FileInfo;
import com.stark.file.transfer.core.TfContactInfo;
import com.stark.file.transfer.core.Transferable;
import com.stark.file.transfer.core.TransferableReceiveManager;
import com.stark.file.transfer.core.TransferableSendManager;

import java.io.File;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;

import org.junit.After;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

import stark.common.basic.bean.ContactInfo;
import stark.common.basic.constant.FileType;

/** The managers' protocol: what each end is told, in which order, on which thread. */
@RunWith(RobolectricTestRunner.class)
public class TransferCallbackTest {

    @After
    public void tearDown() {
        TransferableSendManager.getInstance().clear();
    }

    @Test
    public void countFirstThenEachItemThenItsCountOnTheMainThread() throws Exception {
        File photo = TransferTestData.file("photo.jpg", 3000);
        File app = TransferTestData.file("app.apk", 70000);
        List<Transferable> items = Arrays.asList(
                new FileInfo("photo.jpg", Uri.fromFile(photo).toString(), FileType.IMAGE, photo.length()),
                new FileInfo("app.apk", Uri.fromFile(app).toString(), FileType.APK, app.length()),
                new TfContactInfo(TransferTestData.contacts("Ann", "123", "Bob", "456")));
        List<String> sender = new ArrayList<>();
        List<String> receiver = new ArrayList<>();
        List<FileInfo> files = new ArrayList<>();
        // The main looper's thread, against which each callback compares its own thread.
        Thread main = Looper.getMainLooper().getThread();

        TransferableSendManager send = TransferableSendManager.getInstance();
        send.setTransferables(items);
        // The send listener is registered inside the first-client callback. That puts "first
        // client" first and the per-item counts after it.
        send.createServerSocket(() -> {
            sender.add("first client" + (Thread.currentThread() == main ? "" : " off main"));
            send.setSendListener((total, count) -> sender.add(count + "/" + total));
        });
        TransferableReceiveManager receive = TransferableReceiveManager.getInstance();
        // The listener is set before connectSender so the total count can reach it.
        receive.setListener(new TransferableReceiveManager.IReceiveListener() {
            @Override
            public void onGetTotalReceiveCount(int total) {
                receiver.add("total " + total + (Thread.currentThread() == main ? "" : " off main"));
            }

            @Override
            public void onReceivedTransferable(@NonNull Transferable t) {
                if (t instanceof FileInfo) {
                    FileInfo info = (FileInfo) t;
                    files.add(info);
                    receiver.add(info.getFileName() + " " + info.getFileType() + " " + info.getSize());
                } else {
                    StringBuilder sb = new StringBuilder("contacts");
                    for (ContactInfo c : ((TfContactInfo) t).getContactInfoList()) {
                        sb.append(' ').append(c.getName()).append(':').append(c.getPhone());
                    }
                    receiver.add(sb.toString());
                }
            }

            @Override
            public void onCompleteCount(int total, int completeCount) {
                receiver.add(completeCount + "/" + total);
            }
        });
        receive.connectSender("127.0.0.1");
        // 4 sender entries are the first client plus three counts. 7 receiver entries are the
        // total, three items and three counts.
        TransferTestData.waitFor(() -> sender.size() == 4 && receiver.size() == 7);

        assertEquals(Arrays.asList("first client", "1/3", "2/3", "3/3"), sender);
        // The receiver hears the total first, then each item followed at once by its running
        // count, in the order the items were set.
        assertEquals(Arrays.asList("total 3", "photo.jpg IMAGE 3000", "1/3", "app.apk APK 70000", "2/3",
                "contacts Ann:123 Bob:456", "3/3"), receiver);
        // the received FileInfo points at the saved copy, not at the sent file
        File saved = new File(Uri.parse(files.get(1).getUriStr()).getPath());
        assertNotEquals(app, saved);
        // A different file, yet byte for byte the same 70,000 bytes.
        assertTrue(TransferTestData.sameBytes(app, saved));
    }
}
