/*
 * Tests the APK tab, the installed-apps screen and the collection screen against two apps
 * installed into Robolectric's package manager, each backed by a 2048-byte file used as its APK.
 * Much of the work runs on background threads. waitFor therefore idles the main looper while it
 * polls, and waitForStarted polls without idling when a main-thread step has to stay queued. click
 * advances the main looper's clock until the fast-click guard lets a tap through. row lays a
 * RecyclerView out at a large fixed size so the wanted position has a view holder. Collection and
 * export state are reached through AeCollectManager and AeExporter getInstance.
 */
package flc.ast.apk;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.app.AppOpsManager;
import android.app.Application;
import android.app.Dialog;
import android.content.Intent;
import android.content.pm.ApplicationInfo;
import android.content.pm.PackageInfo;
import android.os.Looper;
import android.view.View;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import com.blankj.utilcode.util.Utils;
import com.stark.apkextract.lib.model.AeCollectManager;
import com.stark.apkextract.lib.model.AeExporter;
import com.stark.apkextract.lib.model.AeUtil;

import org.junit.Before;
import org.junit.Rule;
import org.junit.Test;
import org.junit.rules.TemporaryFolder;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowEnvironment;
import org.robolectric.shadows.ShadowToast;

import java.io.File;
import java.io.FileOutputStream;
import java.time.Duration;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;
import java.util.function.BooleanSupplier;
import java.util.function.Supplier;

import flc.ast.HomeActivity;
import flc.ast.R;
import flc.ast.activity.CollectApkFileActivity;
import flc.ast.activity.LocalApkFileActivity;
import flc.ast.databinding.ActivityCollectApkFileBinding;
import flc.ast.databinding.FragmentApkBinding;
import flc.ast.fragment.ApkFragment;

import stark.common.basic.utils.FastClickUtil;

/** The APK tab, the installed apps and the collection, and their rules. */
@RunWith(RobolectricTestRunner.class)
public class ApkScreensTest {
    /**
     * The package names of the two apps that every test installs.
     */
    private static final String NOTES = "com.example.notes";
    private static final String MAPS = "com.example.maps";

    @Rule
    public TemporaryFolder tmp = new TemporaryFolder();

    private Application app;

    @Before
    public void installApps() throws Exception {
        app = RuntimeEnvironment.getApplication();
        // Hands the application to the utility library before the screens use its helpers.
        Utils.init(app);
        install(NOTES, "Notes");
        install(MAPS, "Maps");
        // A directory name based on nanoTime gives each test its own external storage, so exports
        // from other tests stay out of view.
        ShadowEnvironment.setExternalStorageDirectory(ShadowEnvironment.addExternalDir("sdcard" + System.nanoTime()).toPath());
    }

    @Test
    public void apkTabShowsCountsExportsAndOpensTheScreens() {
        // One app is collected before the screen opens, so the collect count reads 1.
        AeCollectManager.getInstance().addPackageName(NOTES);
        HomeActivity home = Robolectric.buildActivity(HomeActivity.class).setup().get();
        home.findViewById(R.id.tvTabApk).performClick();
        ApkFragment fragment = (ApkFragment) home.getSupportFragmentManager().getFragments().get(1);
        FragmentApkBinding binding = (FragmentApkBinding) fragment.mDataBinding;
        // The expected count is read from AeUtil rather than fixed at two.
        int installed = AeUtil.getNoSystemInstalledPackageNames().size();
        // The count loads in the background; its label is the number followed by the app_bar_item
        // text.
        waitFor(() -> binding.tvAppCount.getText().toString().equals(installed + app.getString(R.string.app_bar_item)));
        assertEquals("1" + app.getString(R.string.apk_next_index), binding.tvCollectCount.getText().toString());
        // Nothing has been exported yet, so the empty image shows.
        assertEquals(View.VISIBLE, binding.ivExportedEmpty.getVisibility());

        // export returns true once the file is written; the idle lets the tab refresh its exported
        // list.
        assertTrue(AeExporter.getInstance().export(MAPS));
        idle();
        assertEquals(1, binding.rvExportedApp.getAdapter().getItemCount());
        assertEquals(View.GONE, binding.ivExportedEmpty.getVisibility());

        // The row's menu: import installs the exported file.
        click(row(binding.rvExportedApp, 0).findViewById(R.id.ivExportedAppMore));
        // getCirclePop gives the popup that the row's menu tap opened.
        ApkFragment.getCirclePop(fragment).getContentView().findViewById(R.id.tvImportApk).performClick();
        Intent install = shadowOf(home).getNextStartedActivity();
        // The install intent carries the APK MIME type and points at the exported file's name.
        assertEquals("application/vnd.android.package-archive", install.getType());
        assertTrue(install.getData().toString().endsWith(AeExporter.getExportFileName(MAPS)));

        // Share offers the exported file, also once its app is uninstalled.
        shadowOf(app.getPackageManager()).deletePackage(MAPS);
        click(row(binding.rvExportedApp, 0).findViewById(R.id.ivExportedAppMore));
        ApkFragment.getCirclePop(fragment).getContentView().findViewById(R.id.tvShareApk).performClick();
        // Share first shows a dialog; its positive button goes on to the chooser.
        click(((android.app.AlertDialog) ShadowDialog.getLatestDialog()).getButton(Dialog.BUTTON_POSITIVE));
        // The started activity is a chooser that holds the send intent in EXTRA_INTENT.
        Intent send = next(home).getParcelableExtra(Intent.EXTRA_INTENT);
        assertTrue(send.getParcelableExtra(Intent.EXTRA_STREAM).toString().endsWith(AeExporter.getExportFileName(MAPS)));

        // The installed tab is the shown one, so its first tap opens the installed apps; the
        // collection tab opens on its second tap.
        click(binding.flInstalledTab);
        assertEquals(LocalApkFileActivity.class.getName(), next(home).getComponent().getClassName());
        click(binding.ivExportedAppClock);
        assertNull(shadowOf(home).getNextStartedActivity());
        click(binding.ivExportedAppClock);
        assertEquals(CollectApkFileActivity.class.getName(), next(home).getComponent().getClassName());
    }

    @Test
    public void deletingAnInstalledAppRemovesItsRowOnceItIsGone() throws Exception {
        // The permission is granted so the screen may hand the uninstall to the system.
        shadowOf(app).grantPermissions(android.Manifest.permission.REQUEST_DELETE_PACKAGES);
        LocalApkFileActivity activity = openInstalledApps();
        // The row count before deletion, used for the minus-one check.
        int before = LocalApkFileActivity.getApkAdapter(activity).getItemCount();
        Dialog detail = openDetail(activity, MAPS);
        // The detail dialog's name line is the package-name label followed by the package.
        assertEquals(app.getString(R.string.str_package_name) + MAPS,
                ((TextView) detail.findViewById(R.id.tvCopyName)).getText().toString());

        click(detail.findViewById(R.id.llCopy));
        idle();
        // Not click(): the main thread's queue must wait until the host has uninstalled it.
        ShadowDialog.getLatestDialog().findViewById(R.id.ivDeleteConfirm).performClick();
        // The system's uninstaller is asked; the package goes once the host uninstalls it.
        Intent uninstall = waitForStarted();
        assertEquals(Intent.ACTION_DELETE, uninstall.getAction());
        assertEquals("package:" + MAPS, uninstall.getDataString());
        // The shadow deletion plays the system's uninstall; the screen has to notice it and drop
        // the row.
        shadowOf(app.getPackageManager()).deletePackage(MAPS);
        // Polls, idling each time, until the list holds exactly one row fewer.
        waitFor(() -> LocalApkFileActivity.getApkAdapter(activity).getItemCount() == before - 1);
        assertFalse(LocalApkFileActivity.getApkAdapter(activity).getData().contains(MAPS));
    }

    @Test
    public void collectedAppsShowAndGoWhenRemovedOrUncollected() {
        AeCollectManager.getInstance().addPackageName(NOTES);
        AeCollectManager.getInstance().addPackageName(MAPS);
        CollectApkFileActivity activity = Robolectric.buildActivity(CollectApkFileActivity.class).setup().get();
        ActivityCollectApkFileBinding binding = activity.mDataBinding;
        idle();
        // The two collected apps give two rows once the background load has finished.
        assertEquals(2, binding.rvApk.getAdapter().getItemCount());

        click(binding.btnEditEntry);
        assertEquals(View.VISIBLE, binding.layoutEditBottom.getVisibility());
        // In edit mode a row tap selects the row instead of opening it.
        click(row(binding.rvApk, 0));
        // The label reads collect_sel_apk followed by the selected count and ")", here "1)".
        assertEquals(app.getString(R.string.collect_sel_apk) + "1)", binding.tvAction.getText().toString());
        click(binding.tvAction);
        // Only MAPS is left, so the selected row 0 held NOTES, the first app collected.
        assertEquals(Arrays.asList(MAPS), AeCollectManager.getInstance().getCollectPackageNames());
        assertEquals(1, binding.rvApk.getAdapter().getItemCount());
        assertEquals(View.GONE, binding.layoutEditBottom.getVisibility());

        // Uncollecting in the detail dialog reloads the list: the collection is empty now.
        click(row(binding.rvApk, 0).findViewById(R.id.btn_edit_entry));
        Dialog detail = ShadowDialog.getLatestDialog();
        click(detail.findViewById(R.id.llCollect));
        // Uncollecting closes the dialog as well.
        assertFalse(detail.isShowing());
        assertTrue(AeCollectManager.getInstance().getCollectPackageNames().isEmpty());
        assertEquals(View.VISIBLE, binding.layoutEmpty.getVisibility());
    }

    @Test
    public void shareIsFreeOnceThenTheBillingAnswersUnpaid() throws Exception {
        LocalApkFileActivity activity = openInstalledApps();
        click(openDetail(activity, MAPS).findViewById(R.id.llShare));
        // The first share goes straight to the system chooser.
        Intent chooser = waitForStarted();
        assertEquals(Intent.ACTION_CHOOSER, chooser.getAction());
        Intent send = chooser.getParcelableExtra(Intent.EXTRA_INTENT);
        assertEquals(Intent.ACTION_SEND, send.getAction());

        // A second share starts nothing, even after idling, once the free use is spent.
        click(openDetail(activity, MAPS).findViewById(R.id.llShare));
        idle();
        assertNull(shadowOf(app).getNextStartedActivity());
    }

    @Test
    public void exportOfAnExistingFileAsksToReplaceIt() throws Exception {
        // The export is made first, so both screens find a file that already exists.
        assertTrue(AeExporter.getInstance().export(MAPS));
        File export = new File(AeExporter.getExportRootDir(), AeExporter.getExportFileName(MAPS));
        LocalApkFileActivity activity = openInstalledApps();
        // The same replace-or-cancel flow is run from the installed list here and from the
        // collection below.
        replaceOrCancel(() -> openDetail(activity, MAPS), export);

        AeCollectManager.getInstance().addPackageName(MAPS);
        CollectApkFileActivity collection = Robolectric.buildActivity(CollectApkFileActivity.class).setup().get();
        replaceOrCancel(() -> {
            click(row(collection.mDataBinding.rvApk, 0).findViewById(R.id.btn_edit_entry));
            return ShadowDialog.getLatestDialog();
        }, export);
    }

    /**
     * Asks to export over the emptied export file: Replace writes it anew, Cancel keeps it. Each
     * ask is an export's one free use, so the uses are cleared before it.
     */
    private void replaceOrCancel(Supplier<Dialog> detail, File export) throws Exception {
        // The export is truncated to 0 bytes, so a real rewrite shows as its length going back to
        // 2048, the size of the installed APK file.
        new FileOutputStream(export).close();
        app.getSharedPreferences("stk_user_sys_event", 0).edit().clear().commit();
        click(detail.get().findViewById(R.id.llMarket));
        Dialog ask = ShadowDialog.getLatestDialog();
        // The expected tip is formatted with the export file name and the export directory.
        String tip = app.getString(R.string.ae_export_exists_tip, AeExporter.getExportFileName(MAPS),
                AeExporter.getExportRootDir());
        assertTrue(ask.isShowing());
        assertTrue(texts(ask.getWindow().getDecorView()).contains(tip));
        // The toast count is taken before Replace, so the wait ends when the export reports back
        // with a new toast.
        int toasts = ShadowToast.shownToastCount();
        click(button(ask, app.getString(R.string.replace)));
        waitFor(() -> ShadowToast.shownToastCount() > toasts);
        assertEquals(2048, export.length());

        new FileOutputStream(export).close();
        app.getSharedPreferences("stk_user_sys_event", 0).edit().clear().commit();
        click(detail.get().findViewById(R.id.llMarket));
        click(button(ShadowDialog.getLatestDialog(), app.getString(R.string.cancel)));
        // The sleep and the idle give any background export time to run, so the length of 0 shows
        // that nothing was written.
        Thread.sleep(300);
        idle();
        assertEquals(0, export.length());
    }

    @Test
    public void exportWithoutFilesAccessOpensItsSettingsPageOnly() {
        // Setting MODE_ERRORED for managing external storage makes the app appear to have no
        // all-files access.
        shadowOf(app.getSystemService(AppOpsManager.class)).setMode(AppOpsManager.OPSTR_MANAGE_EXTERNAL_STORAGE,
                app.getApplicationInfo().uid, app.getPackageName(), AppOpsManager.MODE_ERRORED);
        LocalApkFileActivity activity = openInstalledApps();
        click(openDetail(activity, MAPS).findViewById(R.id.llMarket));
        idle();
        Intent settings = next(activity);
        assertEquals(android.provider.Settings.ACTION_MANAGE_APP_ALL_FILES_ACCESS_PERMISSION, settings.getAction());
        // No export file was written.
        assertFalse(AeExporter.getInstance().isExportExist(MAPS));
    }

    @Test
    public void removeWithNothingSelectedKeepsTheCollection() {
        AeCollectManager.getInstance().addPackageName(NOTES);
        CollectApkFileActivity activity = Robolectric.buildActivity(CollectApkFileActivity.class).setup().get();
        idle();
        click(activity.mDataBinding.btnEditEntry);
        click(activity.mDataBinding.tvAction);
        // With nothing selected, the remove action keeps the collection and leaves edit mode on.
        assertEquals(Arrays.asList(NOTES), AeCollectManager.getInstance().getCollectPackageNames());
        assertEquals(View.VISIBLE, activity.mDataBinding.layoutEditBottom.getVisibility());
    }

    private void install(String pkg, String label) throws Exception {
        // A file of 2048 zero bytes stands as the package's source APK.
        File apk = tmp.newFile(pkg + ".apk");
        try (FileOutputStream out = new FileOutputStream(apk)) {
            out.write(new byte[2048]);
        }
        PackageInfo info = new PackageInfo();
        info.packageName = pkg;
        info.versionName = "1.0";
        info.applicationInfo = new ApplicationInfo();
        info.applicationInfo.packageName = pkg;
        info.applicationInfo.nonLocalizedLabel = label;
        info.applicationInfo.sourceDir = apk.getAbsolutePath();
        info.applicationInfo.publicSourceDir = apk.getAbsolutePath();
        // The shadow package manager now lists the package as installed.
        shadowOf(app.getPackageManager()).installPackage(info);
    }

    private LocalApkFileActivity openInstalledApps() {
        LocalApkFileActivity activity = Robolectric.buildActivity(LocalApkFileActivity.class).setup().get();
        // The list loads in the background; the screen is returned only once MAPS appears.
        waitFor(() -> LocalApkFileActivity.getApkAdapter(activity).getData().contains(MAPS));
        return activity;
    }

    /** Taps the detail button of the package's row and returns the detail dialog. */
    private Dialog openDetail(LocalApkFileActivity activity, String pkg) {
        List<String> names = LocalApkFileActivity.getApkAdapter(activity).getData();
        // indexOf gives the row position; a package that is not listed gives -1, which has no row.
        click(row(activity.mDataBinding.recycleView, names.indexOf(pkg)).findViewById(R.id.btn_edit_entry));
        return ShadowDialog.getLatestDialog();
    }

    private static View row(RecyclerView list, int position) {
        idle();
        // An exact 1080x20000 layout binds every row that fits, because
        // findViewHolderForAdapterPosition only finds rows that have been laid out.
        list.measure(View.MeasureSpec.makeMeasureSpec(1080, View.MeasureSpec.EXACTLY),
                View.MeasureSpec.makeMeasureSpec(20000, View.MeasureSpec.EXACTLY));
        list.layout(0, 0, 1080, 20000);
        // A position with no laid-out row gives null here, and the lookup throws.
        return list.findViewHolderForAdapterPosition(position).itemView;
    }

    /**
     * A tap once the fast-click guard lets taps through (its last tap may be another test's, on
     * that test's clock).
     */
    private static void click(View view) {
        // Each pass advances the main clock by one second and runs the tasks that come due, and
        // the loop ends once isFastClick returns false.
        do {
            shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(1));
        } while (FastClickUtil.isFastClick());
        view.performClick();
        // Idling runs whatever the tap queued on the main thread.
        idle();
    }

    private static Intent next(Activity activity) {
        // The application's shadow records the starts, which the other helpers also read from
        // there.
        return shadowOf(activity.getApplication()).getNextStartedActivity();
    }

    /**
     * Waits for the background work to start an activity and returns its intent; the main thread's
     * queue is left as it is meanwhile.
     */
    private Intent waitForStarted() throws InterruptedException {
        // Waits 5 seconds at most and then returns null instead of failing.
        long end = System.currentTimeMillis() + 5000;
        Intent started;
        while ((started = shadowOf(app).getNextStartedActivity()) == null && System.currentTimeMillis() < end) {
            Thread.sleep(10);
        }
        return started;
    }

    /** The dialog's button with the text (the framework's text search, narrowed to buttons). */
    private static View button(Dialog dialog, String text) {
        ArrayList<View> found = new ArrayList<>();
        // Every view matching the text is collected; the first Button among them is returned, or
        // null if there is none.
        dialog.getWindow().getDecorView().findViewsWithText(found, text, View.FIND_VIEWS_WITH_TEXT);
        for (View view : found) {
            if (view instanceof android.widget.Button) {
                return view;
            }
        }
        return null;
    }

    private static String texts(View view) {
        // A TextView's whole text is returned; a group joins its children's texts with newlines,
        // so contains() can match one view's full text.
        if (view instanceof TextView) {
            return ((TextView) view).getText().toString();
        }
        StringBuilder all = new StringBuilder();
        if (view instanceof android.view.ViewGroup) {
            android.view.ViewGroup group = (android.view.ViewGroup) view;
            for (int i = 0; i < group.getChildCount(); i++) {
                all.append(texts(group.getChildAt(i))).append('\n');
            }
        }
        return all.toString();
    }

    private static void idle() {
        shadowOf(Looper.getMainLooper()).idle();
    }

    private static void waitFor(BooleanSupplier condition) {
        // Waits 5 seconds at most: each pass idles the main looper and sleeps 10 ms, so that
        // main-thread tasks and background threads both advance; a timeout fails the test.
        long end = System.currentTimeMillis() + 5000;
        while (!condition.getAsBoolean()) {
            if (System.currentTimeMillis() > end) {
                throw new AssertionError("timed out");
            }
            idle();
            try {
                Thread.sleep(10);
            } catch (InterruptedException e) {
                throw new AssertionError(e);
            }
        }
    }
}
