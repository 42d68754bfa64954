/*
 * Robolectric tests that pick audio files and contacts, tap send, and check the send record, the
 * transfer queue and the launched QR screen. setUp installs DeviceData under the media and
 * contacts authorities, which also drops rows left by earlier tests, and clears the preferences.
 * Each test adds provider rows, builds the picker, and waits until its adapter holds the expected
 * rows. It then selects, taps send with click, and reads the newest record.
 */
package flc.ast.send;

import android.provider.ContactsContract;
import android.provider.MediaStore;

import org.junit.Before;
import org.junit.Rule;
import org.junit.Test;
import org.junit.rules.TemporaryFolder;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.util.ReflectionHelpers;

import com.stark.file.transfer.core.TfContactInfo;
import com.stark.file.transfer.core.TransferableSendManager;

import java.util.List;

import app.common.PrefsStore;
import flc.ast.activity.AudioActivity;
import flc.ast.activity.ContactActivity;
import flc.ast.activity.FileSendShowQrActivity;
import flc.ast.adapter.AudioAdapter;
import flc.ast.adapter.ContactsAdapter;
import flc.ast.bean.SendBean;
import flc.ast.manager.SendRecordManager;

import static flc.ast.send.DeviceData.started;
import static flc.ast.send.DeviceData.waitFor;
import static flc.ast.send.DeviceData.click;
import static org.junit.Assert.assertEquals;

/** Audio files and contacts picked and sent. */
@RunWith(RobolectricTestRunner.class)
public class AudioContactSendTest {
    @Rule
    public TemporaryFolder tmp = new TemporaryFolder();

    @Before
    public void setUp() {
        DeviceData.install(MediaStore.AUTHORITY, ContactsContract.AUTHORITY);
        PrefsStore.instance.prefs.edit().clear().commit();
    }

    @Test
    public void sendsTheTappedAudioFile() throws Exception {
        // Two files of 700 and 900 bytes, both last modified at time 0.
        DeviceData.addAudio(DeviceData.makeFile(tmp.getRoot(), "one.mp3", 700, 0));
        DeviceData.addAudio(DeviceData.makeFile(tmp.getRoot(), "two.mp3", 900, 0));
        AudioActivity activity = Robolectric.buildActivity(AudioActivity.class).setup().get();
        AudioAdapter adapter = AudioActivity.getAudioAdapter(activity);
        waitFor(() -> adapter.getData().size() == 2);

        // The record's path is compared with adapter item 1, so the test holds whatever order the
        // adapter sorts the two files in.
        activity.onItemClick(adapter, activity.mDataBinding.rvAudio, 1);
        assertEquals("Send (1)", activity.mDataBinding.tvAppSend.getText().toString());
        click(activity.mDataBinding.tvAppSend);

        SendBean record = new SendRecordManager().getCollectList().get(0);
        // Type 3 marks an audio record.
        assertEquals(3, record.getType());
        assertEquals(adapter.getItem(1).getPath(), record.getBeans().get(0).getPath());
        assertEquals(FileSendShowQrActivity.class.getName(), started(activity));
    }

    @Test
    public void sendsAllContactsWithANameAndAPhone() throws Exception {
        // Of four contacts, the one with a blank name and the one with a null phone are dropped.
        // That leaves Ann and Dee, so the adapter holds 2.
        DeviceData.addContact("Ann", "555-0101");
        DeviceData.addContact("", "555-0102");
        DeviceData.addContact("Cid", null);
        DeviceData.addContact("Dee", "555-0104");
        ContactActivity activity = Robolectric.buildActivity(ContactActivity.class).setup().get();
        ContactsAdapter adapter = ContactActivity.getContactsAdapter(activity);
        waitFor(() -> !adapter.getData().isEmpty());
        assertEquals(2, adapter.getData().size());

        // click moves the clock ahead 2 seconds before tapping, so this tap and the send tap right
        // after it are not merged by a double-tap guard.
        click(activity.mDataBinding.btnSelectAll);
        assertEquals("Send (2)", activity.mDataBinding.tvSend.getText().toString());
        click(activity.mDataBinding.tvSend);

        SendBean record = new SendRecordManager().getCollectList().get(0);
        assertEquals(5, record.getType());
        // Index 1 is Dee, so the record keeps the adapter's order: Ann, then Dee.
        assertEquals("Dee", record.getBeans().get(1).getName());
        assertEquals("555-0104", record.getBeans().get(1).getTell());
        // one transfer item holds both contacts; names are no files, so no size is sent
        List<?> queued = ReflectionHelpers.getField(TransferableSendManager.getInstance(), "mTransferables");
        assertEquals(1, queued.size());
        assertEquals(2, ((TfContactInfo) queued.get(0)).getContactInfoList().size());
        // The static totals show nothing was sized or timed for a contacts send.
        assertEquals(0, FileSendShowQrActivity.sTotalSize);
        assertEquals(0, FileSendShowQrActivity.sSpendTime);
        assertEquals(FileSendShowQrActivity.class.getName(), started(activity));
    }
}
