/*
 * Robolectric tests showing that AppActivity sends a chosen installed app only while the stored
 * running total plus the selection stays within 3. setUp clears the preferences and installs a
 * fake package backed by a 500-byte file. pickNotes opens the picker, waits for the app list to
 * load and selects that package. Each test seeds the counter, taps send, then checks the launch,
 * the counter and the send record.
 */
package flc.ast.send;

import android.content.pm.ApplicationInfo;
import android.content.pm.PackageInfo;

import org.robolectric.RuntimeEnvironment;

import org.junit.Before;
import org.junit.Rule;
import org.junit.Test;
import org.junit.rules.TemporaryFolder;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;

import java.util.List;

import app.common.PrefsStore;
import flc.ast.activity.AppActivity;
import flc.ast.activity.FileSendShowQrActivity;
import flc.ast.adapter.ApkAdapter;
import flc.ast.bean.ApkBean;
import flc.ast.bean.SendBean;
import flc.ast.manager.SendRecordManager;

import static flc.ast.send.DeviceData.started;
import static flc.ast.send.DeviceData.waitFor;
import static flc.ast.send.DeviceData.click;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

/** Installed apps are sent while the selection fits the free number of 3 apps in total. */
@RunWith(RobolectricTestRunner.class)
public class AppSendQuotaTest {
    /**
     * Preference holding how many apps were sent so far. A stored 2 plus 1 picked gives 3, which
     * is allowed. A stored 3 plus 1 gives 4, which is refused.
     */
    private static final String KEY = "key_send_apk_total_num";

    @Rule
    public TemporaryFolder tmp = new TemporaryFolder();

    @Before
    public void setUp() throws Exception {
        PrefsStore.instance.prefs.edit().clear().commit();
        PackageInfo info = new PackageInfo();
        info.packageName = "com.example.notes";
        info.versionName = "1.0";
        info.applicationInfo = new ApplicationInfo();
        info.applicationInfo.packageName = info.packageName;
        // The 500-byte source file is what makes the record description read 1 items, 500B.
        info.applicationInfo.sourceDir = DeviceData.makeFile(tmp.getRoot(), "notes.apk", 500, 0);
        info.applicationInfo.publicSourceDir = info.applicationInfo.sourceDir;
        shadowOf(RuntimeEnvironment.getApplication().getPackageManager()).installPackage(info);
    }

    /** Opens the app picker and taps the test's app. */
    private AppActivity pickNotes() throws Exception {
        AppActivity activity = Robolectric.buildActivity(AppActivity.class).setup().get();
        ApkAdapter adapter = AppActivity.getApkAdapter(activity);
        waitFor(() -> !adapter.getData().isEmpty());
        List<ApkBean> apps = adapter.getData();
        // Stays -1 if the package is not listed. If it were listed twice, the last match would
        // win.
        int position = -1;
        for (int i = 0; i < apps.size(); i++) {
            if (apps.get(i).pkgName.equals("com.example.notes")) {
                position = i;
            }
        }
        activity.onItemClick(adapter, activity.mDataBinding.rvApp, position);
        assertEquals("Send (1)", activity.mDataBinding.tvAppSend.getText().toString());
        return activity;
    }

    @Test
    public void sendsWithinTheFreeNumber() throws Exception {
        PrefsStore.instance.prefs.edit().putInt(KEY, 2).commit();
        AppActivity activity = pickNotes();

        click(activity.mDataBinding.tvAppSend);

        assertEquals(FileSendShowQrActivity.class.getName(), started(activity));
        // The one app sent raises the counter from 2 to 3.
        assertEquals(3, PrefsStore.instance.prefs.getInt(KEY, 0));
        SendBean record = new SendRecordManager().getCollectList().get(0);
        assertEquals(4, record.getType());
        // Type 4 marks an app record. Its path holds the package name, not the file path of the
        // apk.
        assertEquals("com.example.notes", record.getBeans().get(0).getPath());
        assertEquals("1 items, 500B", record.getDesc());
    }

    @Test
    public void oneAppPastTheFreeNumberIsNotSent() throws Exception {
        PrefsStore.instance.prefs.edit().putInt(KEY, 3).commit();
        AppActivity activity = pickNotes();

        click(activity.mDataBinding.tvAppSend);

        // A refused send starts no screen, leaves the counter at 3 and writes no record.
        assertNull(started(activity));
        assertEquals(3, PrefsStore.instance.prefs.getInt(KEY, 0));
        assertTrue(new SendRecordManager().getCollectList().isEmpty());
    }
}
