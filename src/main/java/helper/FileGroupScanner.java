package helper;

import com.blankj.utilcode.util.TimeUtils;

import java.io.File;
import java.util.ArrayList;
import java.util.Collections;
import java.util.Comparator;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Map;

import bean.MediaGroup;
import bean.MediaItem;

/**
 * Groups file paths into MediaGroups by the date the file was last modified, newest first; the
 * group title is that date (yyyy/MM/dd). Paths of missing files are left out.
 */
public class FileGroupScanner {

    public static List<MediaGroup> scan(List<String> paths) {
        List<File> files = new ArrayList<>();
        for (String path : paths) {
            File file = new File(path);
            if (file.exists()) files.add(file);
        }
        Collections.sort(files, new Comparator<File>() {
            @Override
            public int compare(File f1, File f2) {
                return Long.compare(f2.lastModified(), f1.lastModified());
            }
        });
        Map<String, MediaGroup> groups = new LinkedHashMap<>();
        for (File file : files) {
            String date = TimeUtils.millis2String(file.lastModified(), "yyyy/MM/dd");
            MediaGroup group = groups.get(date);
            if (group == null) {
                group = new MediaGroup(date, new ArrayList<>(), false);
                groups.put(date, group);
            }
            group.items.add(new MediaItem(file.getPath(), false));
        }
        return new ArrayList<>(groups.values());
    }
}
