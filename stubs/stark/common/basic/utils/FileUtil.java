// Stand-in for the maker's file helper (not served): new unique file paths under the shared storage root.
package stark.common.basic.utils;

import com.blankj.utilcode.util.PathUtils;

import java.io.File;
import java.text.SimpleDateFormat;
import java.util.Date;
import java.util.Locale;

public class FileUtil {

    /**
     * A path that names no file yet, in folder dir (e.g. "/MyCompress") under the shared storage
     * root, named after the current time and ending in suffix (e.g. ".zip"). The folder is created.
     */
    public static String generateFilePath(String dir, String suffix) {
        File folder = new File(PathUtils.getExternalStoragePath() + dir);
        folder.mkdirs();
        String name = new SimpleDateFormat("yyyyMMdd_HHmmss", Locale.US).format(new Date());
        File file = new File(folder, name + suffix);
        for (int i = 1; file.exists(); i++) {
            file = new File(folder, name + "_" + i + suffix);
        }
        return file.getPath();
    }
}
