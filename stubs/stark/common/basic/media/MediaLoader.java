// Stand-in for the stark framework's MediaLoader (the framework is not served): reads the audio
// files of the device's media store through the ContentResolver.
package stark.common.basic.media;

import android.database.Cursor;
import android.provider.MediaStore;

import com.blankj.utilcode.util.Utils;

import java.util.ArrayList;
import java.util.List;

import stark.common.basic.media.bean.AudioBean;

public class MediaLoader {

    /** The audio files of the media store, newest first; rows without a path are left out. */
    public static List<AudioBean> loadAudio() {
        List<AudioBean> audios = new ArrayList<>();
        String[] projection = {MediaStore.Audio.Media.DATA};
        try (Cursor cursor = Utils.getApp().getContentResolver().query(
                MediaStore.Audio.Media.EXTERNAL_CONTENT_URI, projection, null, null,
                MediaStore.Audio.Media.DATE_ADDED + " DESC")) {
            if (cursor == null) {
                return audios;
            }
            int pathColumn = cursor.getColumnIndexOrThrow(MediaStore.Audio.Media.DATA);
            while (cursor.moveToNext()) {
                String path = cursor.getString(pathColumn);
                if (path != null && !path.isEmpty()) {
                    audios.add(new AudioBean(path));
                }
            }
        }
        return audios;
    }
}
