/*
 * Returns the file path of every picture or video in the media store, newest modified first, each
 * wrapped in a SelectMediaEntity.
 */
package media;

import android.content.Context;
import android.database.Cursor;
import android.net.Uri;
import android.provider.MediaStore;

import com.stark.picselect.entity.SelectMediaEntity;

import java.util.ArrayList;
import java.util.List;

/**
 * Reads the phone's media store. Kind 1 is pictures, 2 is videos; newest first.
 */
public final class MediaQuery {

    private MediaQuery() {
    }

    public static List<SelectMediaEntity> query(Context context, int kind) {
        // Only kind 2 selects videos; any other value, not just 1, falls back to pictures.
        Uri uri = kind == 2 ? MediaStore.Video.Media.EXTERNAL_CONTENT_URI
                : MediaStore.Images.Media.EXTERNAL_CONTENT_URI;
        List<SelectMediaEntity> list = new ArrayList<>();
        Cursor cursor = context.getContentResolver().query(uri,
                new String[]{MediaStore.MediaColumns.DATA}, null, null,
                MediaStore.MediaColumns.DATE_MODIFIED + " DESC");
        // A null cursor gives an empty list rather than an exception.
        if (cursor == null) {
            return list;
        }
        try {
            // Only the DATA column is requested; getColumnIndexOrThrow throws
            // IllegalArgumentException if it is absent.
            int column = cursor.getColumnIndexOrThrow(MediaStore.MediaColumns.DATA);
            while (cursor.moveToNext()) {
                list.add(new SelectMediaEntity(cursor.getString(column)));
            }
        } finally {
            // The finally block closes the cursor even when reading a row throws.
            cursor.close();
        }
        return list;
    }
}
