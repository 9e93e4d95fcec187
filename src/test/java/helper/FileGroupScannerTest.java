/*
 * Checks FileGroupScanner.scan on four paths: three real files with last-modified times set by a
 * helper, and one path that is never created. The expected result is two groups titled with dates
 * such as "2024/03/05", newest group first and newest file first within a group, with the missing
 * path dropped and no group or item selected.
 */
package helper;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;

import bean.MediaGroup;

import java.io.File;
import java.util.ArrayList;
import java.util.Calendar;
import java.util.List;

import org.junit.Rule;
import org.junit.Test;
import org.junit.rules.TemporaryFolder;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

/** Paths grouped by the file's last-modified date, newest group and file first, missing paths left out. */
@RunWith(RobolectricTestRunner.class)
public class FileGroupScannerTest {

    @Rule
    public TemporaryFolder folder = new TemporaryFolder();

    private String file(String name, int year, int month, int day, int hour) throws Exception {
        File file = folder.newFile(name);
        Calendar calendar = Calendar.getInstance();
        // clear() zeroes the seconds and milliseconds, so each time is exact to the hour; months
        // are zero-based, hence month - 1. Local time is used.
        calendar.clear();
        calendar.set(year, month - 1, day, hour, 0);
        file.setLastModified(calendar.getTimeInMillis());
        return file.getPath();
    }

    @Test
    public void groupsByDateNewestFirstAndDropsMissingPaths() throws Exception {
        List<String> paths = new ArrayList<>();
        String oldOne = file("old.jpg", 2023, 12, 31, 23);
        String morning = file("morning.jpg", 2024, 3, 5, 8);
        // This file is never created, so scan must leave it out.
        String missing = new File(folder.getRoot(), "gone.jpg").getPath();
        String evening = file("evening.mp4", 2024, 3, 5, 20);
        // Paths go in oldest first, with morning before evening, so the newest-first order of the
        // result must come from the scanner's sorting.
        paths.add(oldOne);
        paths.add(morning);
        paths.add(missing);
        paths.add(evening);

        List<MediaGroup> groups = FileGroupScanner.scan(paths);
        assertEquals(2, groups.size());
        assertEquals("2024/03/05", groups.get(0).title);
        assertEquals(2, groups.get(0).items.size());
        assertEquals(evening, groups.get(0).items.get(0).path);
        assertEquals(morning, groups.get(0).items.get(1).path);
        assertEquals("2023/12/31", groups.get(1).title);
        assertEquals(oldOne, groups.get(1).items.get(0).path);
        assertFalse(groups.get(0).selected || groups.get(0).items.get(0).selected);
    }
}
