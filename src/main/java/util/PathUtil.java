package util;

import java.io.File;
import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Locale;
import java.util.Map;

import flc.ast.bean.MyImgAndVideoBean;
import media.MediaFileBean;

/**
 * Groups media paths into the picker's date rows.
 */
public final class PathUtil {

    private PathUtil() {
    }

    /**
     * One row per date the files were last modified, in the order the dates first appear; each
     * row holds its files, unselected.
     */
    public static List<MyImgAndVideoBean> joinPaths(List<String> paths) {
        // The day is taken in the default locale and time zone. A new format is made per call,
        // since SimpleDateFormat is not thread-safe.
        SimpleDateFormat format = new SimpleDateFormat("yyyy-MM-dd", Locale.getDefault());
        // LinkedHashMap keeps dates in first-seen order, and each list keeps the paths' order. An
        // empty list gives no rows.
        Map<String, List<MediaFileBean>> byDate = new LinkedHashMap<>();
        for (String path : paths) {
            // lastModified is 0 for a missing file, so such paths group under the epoch's day.
            String date = format.format(new File(path).lastModified());
            List<MediaFileBean> files = byDate.get(date);
            if (files == null) {
                files = new ArrayList<>();
                byDate.put(date, files);
            }
            files.add(new MediaFileBean(path));
        }
        List<MyImgAndVideoBean> rows = new ArrayList<>();
        for (Map.Entry<String, List<MediaFileBean>> entry : byDate.entrySet()) {
            rows.add(new MyImgAndVideoBean(entry.getKey(), entry.getValue(), false));
        }
        return rows;
    }
}
