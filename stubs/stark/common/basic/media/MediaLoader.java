// Stand-in for the maker's media loader (not served): files on the phone's shared storage as MediaStore lists them, newest first.
package stark.common.basic.media;

import android.content.ContentUris;
import android.content.Context;
import android.database.Cursor;
import android.net.Uri;
import android.provider.MediaStore;

import com.blankj.utilcode.util.Utils;

import java.io.File;
import java.util.ArrayList;
import java.util.HashSet;
import java.util.List;
import java.util.Locale;
import java.util.Set;

import stark.common.basic.media.bean.AudioBean;

public class MediaLoader {

    /**
     * Decides by a file's name and MIME type (null when unknown) whether it is listed.
     */
    public interface Filter {
        boolean accept(String name, String mimeType);
    }

    /**
     * Documents whose extension is one of the given types' last part ("application/pdf" lists *.pdf).
     */
    public static List<MediaInfo> loadDoc(List<String> types) {
        Set<String> extensions = new HashSet<>();
        for (String type : types) {
            extensions.add(type.substring(type.lastIndexOf('/') + 1).toLowerCase(Locale.US));
        }
        return load(Utils.getApp(), (name, mimeType) -> {
            int dot = name.lastIndexOf('.');
            return dot >= 0 && extensions.contains(name.substring(dot + 1).toLowerCase(Locale.US));
        });
    }

    public static List<AudioBean> loadAudio() {
        List<AudioBean> list = new ArrayList<>();
        for (MediaInfo info : load(Utils.getApp(), (name, mimeType) -> mimeType != null && mimeType.startsWith("audio/"))) {
            list.add(new AudioBean(info));
        }
        return list;
    }

    public static List<MediaInfo> load(Context context, Filter filter) {
        Uri files = MediaStore.Files.getContentUri("external");
        String[] projection = {MediaStore.Files.FileColumns._ID, MediaStore.Files.FileColumns.DATA,
                MediaStore.Files.FileColumns.MIME_TYPE, MediaStore.Files.FileColumns.SIZE};
        Cursor cursor = context.getContentResolver().query(files, projection, null, null,
                MediaStore.Files.FileColumns.DATE_MODIFIED + " DESC");
        List<MediaInfo> list = new ArrayList<>();
        if (cursor == null) {
            return list;
        }
        try {
            while (cursor.moveToNext()) {
                String path = cursor.getString(1);
                if (path != null && new File(path).exists() && filter.accept(new File(path).getName(), cursor.getString(2))) {
                    list.add(new MediaInfo(path, ContentUris.withAppendedId(files, cursor.getLong(0)).toString(), cursor.getLong(3)));
                }
            }
        } finally {
            cursor.close();
        }
        return list;
    }
}
