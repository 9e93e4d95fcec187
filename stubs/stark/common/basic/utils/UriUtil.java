// Stand-in for the maker's uri helper (not served): a file path as the MediaStore uri of that file, else as the app's FileProvider uri.
package stark.common.basic.utils;

import android.content.ContentUris;
import android.content.Context;
import android.database.Cursor;
import android.net.Uri;
import android.provider.MediaStore;

import androidx.core.content.FileProvider;

import java.io.File;

public class UriUtil {

    public static Uri path2Uri(Context context, String path) {
        Uri files = MediaStore.Files.getContentUri("external");
        Cursor cursor = context.getContentResolver().query(files, new String[]{MediaStore.Files.FileColumns._ID},
                MediaStore.Files.FileColumns.DATA + "=?", new String[]{path}, null);
        if (cursor != null) {
            try {
                if (cursor.moveToFirst()) {
                    return ContentUris.withAppendedId(files, cursor.getLong(0));
                }
            } finally {
                cursor.close();
            }
        }
        return FileProvider.getUriForFile(context, context.getPackageName() + ".provider", new File(path));
    }
}
