// Stand-in for the APK-extract library's AeExporter: copies an installed app's APK into the export folder.
package com.stark.apkextract.lib.model;

import android.os.Environment;
import android.os.Handler;
import android.os.Looper;

import java.io.File;
import java.io.FileInputStream;
import java.io.FileOutputStream;
import java.io.IOException;
import java.io.InputStream;
import java.io.OutputStream;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;

/**
 * Exports go to one folder on the shared storage, one file per package named after it. The list
 * of exports is that folder's content, so it is kept across restarts. Listeners are told on the
 * main thread.
 */
public final class AeExporter {
    private static final String FOLDER = "ApkExport";
    private static final String SUFFIX = ".apk";
    private static AeExporter sInstance;

    private final List<AeExportListener> mListeners = new ArrayList<>();

    private AeExporter() {
    }

    public static synchronized AeExporter getInstance() {
        if (sInstance == null) {
            sInstance = new AeExporter();
        }
        return sInstance;
    }

    public static String getExportRootDir() {
        return new File(Environment.getExternalStorageDirectory(), FOLDER).getAbsolutePath();
    }

    public static String getExportFileName(String packageName) {
        return packageName + SUFFIX;
    }

    private static File getExportFile(String packageName) {
        return new File(getExportRootDir(), getExportFileName(packageName));
    }

    public boolean isExportExist(String packageName) {
        return getExportFile(packageName).isFile();
    }

    /** The exports in the folder, oldest first. */
    public List<AeExportInfo> getExportInfos() {
        List<AeExportInfo> infos = new ArrayList<>();
        File[] files = new File(getExportRootDir()).listFiles();
        if (files == null) {
            return infos;
        }
        Arrays.sort(files, (f1, f2) -> Long.compare(f1.lastModified(), f2.lastModified()));
        for (File file : files) {
            String name = file.getName();
            if (file.isFile() && name.endsWith(SUFFIX)) {
                infos.add(new AeExportInfo(name.substring(0, name.length() - SUFFIX.length()), file.getAbsolutePath()));
            }
        }
        return infos;
    }

    /**
     * Copies the installed APK of the package into the export folder. An earlier export of the
     * package is replaced: listeners hear of its deletion, then of the new one. Returns false when
     * the package or its file is missing or the copy fails.
     */
    public Boolean export(String packageName) {
        File apk = AeUtil.getInstalledApkFile(packageName);
        if (apk == null || !apk.isFile()) {
            return false;
        }
        File target = getExportFile(packageName);
        AeExportInfo info = new AeExportInfo(packageName, target.getAbsolutePath());
        if (target.exists()) {
            if (!target.delete()) {
                return false;
            }
            notifyListeners(info, false);
        }
        File dir = target.getParentFile();
        if (!dir.isDirectory() && !dir.mkdirs()) {
            return false;
        }
        try (InputStream in = new FileInputStream(apk); OutputStream out = new FileOutputStream(target)) {
            byte[] buffer = new byte[8192];
            int len;
            while ((len = in.read(buffer)) != -1) {
                out.write(buffer, 0, len);
            }
        } catch (IOException e) {
            e.printStackTrace();
            target.delete();
            return false;
        }
        notifyListeners(info, true);
        return true;
    }

    public synchronized void addListener(AeExportListener listener) {
        if (!mListeners.contains(listener)) {
            mListeners.add(listener);
        }
    }

    public synchronized void delListener(AeExportListener listener) {
        mListeners.remove(listener);
    }

    private void notifyListeners(AeExportInfo info, boolean added) {
        new Handler(Looper.getMainLooper()).post(() -> {
            List<AeExportListener> listeners;
            synchronized (this) {
                listeners = new ArrayList<>(mListeners);
            }
            for (AeExportListener listener : listeners) {
                if (added) {
                    listener.onAddExportInfo(info);
                } else {
                    listener.onDelExportInfo(info);
                }
            }
        });
    }
}
