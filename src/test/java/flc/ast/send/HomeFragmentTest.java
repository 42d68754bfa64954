/*
 * Robolectric tests of HomeFragment inside a plain AppCompatActivity. The fragment counts images,
 * video, audio, contacts and installed apps, and opens a picker only when the matching permission
 * is granted. setUp seeds DeviceData with two images, one video, one audio file and three
 * contacts, then adds the fragment. The counts are filled in later, so the test waits until all
 * five labels have text.
 */
package flc.ast.send;

import android.Manifest;
import android.provider.ContactsContract;
import android.provider.MediaStore;

import androidx.appcompat.app.AppCompatActivity;
import org.robolectric.RuntimeEnvironment;

import com.stark.apkextract.lib.model.AeUtil;

import org.junit.Before;
import org.junit.Rule;
import org.junit.Test;
import org.junit.rules.TemporaryFolder;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;

import flc.ast.R;
import flc.ast.activity.PictureActivity;
import flc.ast.databinding.FragmentHomeBinding;
import flc.ast.fragment.HomeFragment;

import static flc.ast.send.DeviceData.started;
import static flc.ast.send.DeviceData.waitFor;
import static flc.ast.send.DeviceData.click;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

/** The home tab counts the phone's data and opens a picker once its permission is granted. */
@RunWith(RobolectricTestRunner.class)
public class HomeFragmentTest {
    @Rule
    public TemporaryFolder tmp = new TemporaryFolder();

    private AppCompatActivity host;
    private HomeFragment home;

    @Before
    public void setUp() throws Exception {
        DeviceData.install(MediaStore.AUTHORITY, ContactsContract.AUTHORITY);
        for (String name : new String[]{"a.jpg", "b.jpg"}) {
            DeviceData.addRow(MediaStore.Images.Media.EXTERNAL_CONTENT_URI, MediaStore.MediaColumns.DATA,
                    DeviceData.makeFile(tmp.getRoot(), name, 10, System.currentTimeMillis()));
        }
        DeviceData.addRow(MediaStore.Video.Media.EXTERNAL_CONTENT_URI, MediaStore.MediaColumns.DATA,
                DeviceData.makeFile(tmp.getRoot(), "v.mp4", 10, System.currentTimeMillis()));
        DeviceData.addAudio(DeviceData.makeFile(tmp.getRoot(), "song.mp3", 10, System.currentTimeMillis()));
        DeviceData.addContact("Ann", "555-0101");
        DeviceData.addContact("Bob", "555-0102");
        DeviceData.addContact("Cid", "555-0103");

        host = Robolectric.buildActivity(AppCompatActivity.class).setup().get();
        home = new HomeFragment();
        // commitNow runs the transaction at once, so home.mDataBinding exists when setUp returns.
        host.getSupportFragmentManager().beginTransaction().add(android.R.id.content, home).commitNow();
    }

    @Test
    public void countsThePhonesDataAndOpensThePictures() throws Exception {
        FragmentHomeBinding b = home.mDataBinding;
        // Each count label stays empty until its load posts back. waitFor idles the main looper
        // until all five have text, or until 500 rounds have passed.
        waitFor(() -> b.tvImageCount.length() > 0 && b.tvVideoCount.length() > 0 && b.tvAudioCount.length() > 0
                && b.tvContactCount.length() > 0 && b.tvAppCount.length() > 0);
        String items = home.getString(R.string.app_bar_item);
        // Each label is the number followed by the app_bar_item string, so the two images give 2
        // plus that suffix.
        assertEquals("2" + items, b.tvImageCount.getText().toString());
        assertEquals("1" + items, b.tvVideoCount.getText().toString());
        assertEquals("1" + items, b.tvAudioCount.getText().toString());
        assertEquals("3" + items, b.tvContactCount.getText().toString());
        // The app count is compared with AeUtil's list of non-system packages rather than a fixed
        // number.
        assertEquals(AeUtil.getNoSystemInstalledPackageNames().size() + items, b.tvAppCount.getText().toString());

        // The permission is granted before the tap. That tap then opens PictureActivity.
        shadowOf(RuntimeEnvironment.getApplication()).grantPermissions(Manifest.permission.READ_EXTERNAL_STORAGE);
        click(b.llImage);
        assertEquals(PictureActivity.class.getName(), started(host));
    }

    @Test
    public void deniedPermissionStaysHome() throws Exception {
        // With READ_CONTACTS denied, tapping the contacts entry starts nothing and the fragment
        // stays resumed.
        shadowOf(RuntimeEnvironment.getApplication()).denyPermissions(Manifest.permission.READ_CONTACTS);
        click(home.mDataBinding.llContact);

        assertNull(started(host));
        assertTrue(home.isResumed());
    }
}
