/*
 * Tests the zip tab on real files in Robolectric's external storage. It covers compressing
 * documents picked from MediaStore into MyCompress and decompressing an archive into
 * MyDisCompress/<name>. It also covers the records screen's share, info, rename and delete, and
 * browsing an extracted folder. Some tests go from the home screen and follow started intents with
 * Phone.next. Others set a screen's static fields (zipPath, isCom, isCompress, lookPath) and build
 * it directly. Results that appear later are awaited with Phone.waitFor, and rows are found by
 * their visible text.
 */
package flc.ast;

import static flc.ast.Phone.dialog;
import static flc.ast.Phone.next;
import static flc.ast.Phone.tap;
import static flc.ast.Phone.toast;
import static flc.ast.Phone.waitFor;
import static org.junit.Assert.assertArrayEquals;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.Manifest;
import android.app.Activity;
import android.app.Dialog;
import android.content.ComponentName;
import android.content.Intent;
import android.content.IntentFilter;
import android.net.Uri;
import android.os.Environment;
import android.provider.MediaStore;
import android.view.View;
import android.widget.TextView;

import androidx.core.content.FileProvider;
import androidx.recyclerview.widget.RecyclerView;

import com.blankj.utilcode.util.PathUtils;

import flc.ast.activity.ComRecordActivity;
import flc.ast.activity.CompressActivity;
import flc.ast.activity.LookFileActivity;
import flc.ast.activity.SelFileActivity;

import java.io.ByteArrayOutputStream;
import java.io.File;
import java.io.InputStream;
import java.nio.charset.StandardCharsets;
import java.nio.file.Files;
import java.nio.file.Path;
import java.nio.file.Paths;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.Collections;
import java.util.List;
import java.util.Map;
import java.util.zip.ZipEntry;
import java.util.zip.ZipFile;
import java.util.zip.ZipOutputStream;
import java.util.stream.Stream;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowEnvironment;
import org.robolectric.shadows.ShadowPackageManager;
import org.robolectric.shadows.ShadowToast;
import org.robolectric.util.ReflectionHelpers;

import wech.hjzs.plnq.R;

/** Jobs 11 to 13: compress, decompress, the compress records and an extracted folder, on real files. */
@RunWith(RobolectricTestRunner.class)
public class ZipJobsTest {

    /**
     * The external storage root, read after storage is mounted; MyCompress and MyDisCompress are
     * created under it.
     */
    private File root;

    @Before
    public void setUp() {
        // Storage is mounted and write permission granted before each test, ahead of any screen
        // that writes.
        ShadowEnvironment.setExternalStorageState(Environment.MEDIA_MOUNTED);
        shadowOf(RuntimeEnvironment.getApplication()).grantPermissions(Manifest.permission.WRITE_EXTERNAL_STORAGE);
        root = new File(PathUtils.getExternalStoragePath());
        // FileProvider keeps the roots of the first test's storage statically; each test has its own
        ((Map<?, ?>) ReflectionHelpers.getStaticField(FileProvider.class, "sCache")).clear();
    }

    /** A file as MediaStore lists it: a row in folder dir ("Documents/"), bytes written to its _data path. */
    private File media(String dir, String name, byte[] bytes) throws Exception {
        // Uses the MediaStore Files external URI, so both document and archive rows reach the
        // pickers; returns the written file.
        return Phone.media(MediaStore.Files.getContentUri("external"), dir, name, bytes);
    }

    /** Rows whose job has ended (the row reads 100%). */
    private static int done(Activity compress) {
        // Counts only rows laid out in the 1080 by 1920 area whose subtree has a TextView reading
        // exactly "100%"; rows off screen are not counted.
        RecyclerView rv = list(compress, R.id.rvCompressList);
        int n = 0;
        for (int i = 0; i < rv.getChildCount(); i++) {
            n += hasText(rv.getChildAt(i), "100%") ? 1 : 0;
        }
        return n;
    }

    private static RecyclerView list(Activity activity, int id) {
        RecyclerView rv = activity.findViewById(id);
        // Measures and lays out the list at a fixed exact size, so visible rows exist as children;
        // without layout, getChildCount would be 0.
        rv.measure(View.MeasureSpec.makeMeasureSpec(1080, View.MeasureSpec.EXACTLY), View.MeasureSpec.makeMeasureSpec(1920, View.MeasureSpec.EXACTLY));
        rv.layout(0, 0, 1080, 1920);
        return rv;
    }

    /** Clicks child view id in the row showing text (a file name). */
    private static void clickRow(Activity activity, int listId, String text, int id) {
        // Checks laid-out rows in order. The first row containing the exact text gets its child id
        // clicked; if none does, an AssertionError is thrown.
        RecyclerView rv = list(activity, listId);
        for (int i = 0; i < rv.getChildCount(); i++) {
            View row = rv.getChildAt(i);
            if (hasText(row, text)) {
                row.findViewById(id).performClick();
                return;
            }
        }
        throw new AssertionError("no row " + text);
    }

    private static boolean hasText(View v, String text) {
        if (v instanceof TextView) {
            // contentEquals compares whole text, so "a.pdf" does not match "a.pdf.zip" or a longer
            // label.
            return text.contentEquals(((TextView) v).getText());
        }
        // Searches child views depth first until one matches.
        if (v instanceof android.view.ViewGroup) {
            for (int i = 0; i < ((android.view.ViewGroup) v).getChildCount(); i++) {
                if (hasText(((android.view.ViewGroup) v).getChildAt(i), text)) return true;
            }
        }
        return false;
    }

    private static int count(Activity activity, int listId) {
        // Counts from the adapter, including rows not laid out.
        return ((RecyclerView) activity.findViewById(listId)).getAdapter().getItemCount();
    }

    private HomeActivity zipTab() {
        // Each call builds a new home screen and switches it to the zip tab.
        HomeActivity home = Robolectric.buildActivity(HomeActivity.class).setup().get();
        tap(home, R.id.llZip);
        return home;
    }

    private static byte[] entry(File zip, String name) throws Exception {
        // Reads one entry fully into memory; the archive and the stream are both closed by
        // try-with-resources.
        try (ZipFile z = new ZipFile(zip); InputStream in = z.getInputStream(z.getEntry(name))) {
            ByteArrayOutputStream out = new ByteArrayOutputStream();
            in.transferTo(out);
            return out.toByteArray();
        }
    }

    @Test
    public void compressOneThenAnotherThenFinishOpensRecords() throws Exception {
        // c.txt is seeded but not listed, so the picker must show just the pdf and the docx (two
        // rows).
        byte[] first = "first document".getBytes(StandardCharsets.UTF_8);
        byte[] second = "second document, longer".getBytes(StandardCharsets.UTF_8);
        File a = media("Documents/", "a.pdf", first);
        File b = media("Documents/", "b.docx", second);
        media("Documents/", "c.txt", "not listed".getBytes(StandardCharsets.UTF_8));

        HomeActivity home = zipTab();
        tap(home, R.id.rlZipCompress);
        SelFileActivity sel = next(home, SelFileActivity.class).get();
        waitFor(() -> count(sel, R.id.rvSelFileList) == 2);
        clickRow(sel, R.id.rvSelFileList, a.getName(), R.id.llDocumentItemPreview);
        // Picking a row finishes the picker, which has started the compress screen.
        assertTrue(sel.isFinishing());
        CompressActivity compress = next(sel, CompressActivity.class).get();
        File out = new File(root, "MyCompress");
        // finish does nothing until the row reaches 100
        tap(compress, R.id.ivCompressComp);
        // Finish before the row reaches 100% starts nothing.
        assertNull(shadowOf(compress).getNextStartedActivity());
        waitFor(() -> done(compress) == 1);
        // One archive exists in MyCompress, with a.pdf stored under its own name and original
        // bytes.
        assertEquals(1, out.list().length);
        File zipA = out.listFiles()[0];
        assertArrayEquals(first, entry(zipA, a.getName()));

        // continue: the picker hands the second document back, and it is compressed after the first
        tap(compress, R.id.ivCompressKeep);
        // Continue opens the picker for a result. The test builds the picker from that intent,
        // picks b, and returns its result (FilePath set to b's path) via receiveResult, as the
        // system would.
        Intent pick = shadowOf(compress).getNextStartedActivityForResult().intent;
        SelFileActivity again = Robolectric.buildActivity(SelFileActivity.class, pick).setup().get();
        waitFor(() -> count(again, R.id.rvSelFileList) == 2);
        clickRow(again, R.id.rvSelFileList, b.getName(), R.id.llDocumentItemPreview);
        assertTrue(again.isFinishing());
        Intent picked = shadowOf(again).getResultIntent();
        assertEquals(b.getPath(), picked.getStringExtra("FilePath"));
        shadowOf(compress).receiveResult(pick, Activity.RESULT_OK, picked);
        waitFor(() -> done(compress) == 2);
        assertEquals(2, out.list().length);
        // The new archive is whichever file is not the first one.
        File zipB = Arrays.stream(out.listFiles()).filter(f -> !f.equals(zipA)).findFirst().get();
        assertArrayEquals(second, entry(zipB, b.getName()));

        tap(compress, R.id.ivCompressComp);
        // With every row at 100%, finish closes the compress screen and opens the records on the
        // compress tab. That tab's label is white and lists both archives.
        assertTrue(compress.isFinishing());
        ComRecordActivity records = next(compress, ComRecordActivity.class).get();
        assertEquals(2, count(records, R.id.rvComRecordList));
        assertEquals(0xFFFFFFFF, ((TextView) records.findViewById(R.id.tvComRecordCom)).getCurrentTextColor());
    }

    @Test
    public void decompressIntoItsFolderThenBrowseAndDeleteExtractedFiles() throws Exception {
        ByteArrayOutputStream bytes = new ByteArrayOutputStream();
        // The archive holds a directory entry, a file inside it, and a top-level file; each
        // putNextEntry closes the entry before it.
        try (ZipOutputStream zos = new ZipOutputStream(bytes)) {
            zos.putNextEntry(new ZipEntry("docs/"));
            zos.putNextEntry(new ZipEntry("docs/x.txt"));
            zos.write("inner".getBytes(StandardCharsets.UTF_8));
            zos.putNextEntry(new ZipEntry("y.pdf"));
            zos.write("top".getBytes(StandardCharsets.UTF_8));
        }
        File zip = media("Download/", "pack.zip", bytes.toByteArray());
        // The archive name without ".zip" names the extraction folder and its record.
        String pack = zip.getName().replace(".zip", "");
        // A plain pdf the decompress picker must not list; only the archive appears.
        media("Documents/", "a.pdf", "not an archive".getBytes(StandardCharsets.UTF_8));

        HomeActivity home = zipTab();
        tap(home, R.id.rlZipDisCompress);
        SelFileActivity sel = next(home, SelFileActivity.class).get();
        waitFor(() -> count(sel, R.id.rvSelFileList) == 1);
        clickRow(sel, R.id.rvSelFileList, zip.getName(), R.id.llDocumentItemPreview);
        CompressActivity compress = next(sel, CompressActivity.class).get();
        // Extraction goes to MyDisCompress/pack and keeps the docs subfolder.
        File dest = new File(root, "MyDisCompress/" + pack);
        waitFor(() -> done(compress) == 1);
        assertEquals("inner", new String(Files.readAllBytes(new File(dest, "docs/x.txt").toPath()), StandardCharsets.UTF_8));

        tap(compress, R.id.ivCompressComp);
        ComRecordActivity records = next(compress, ComRecordActivity.class).get();
        // The records open on the decompress tab (white label) with one folder. Its preview opens
        // LookFileActivity, titled pack and listing two items.
        assertEquals(0xFFFFFFFF, ((TextView) records.findViewById(R.id.tvComRecordDisCom)).getCurrentTextColor());
        assertEquals(1, count(records, R.id.rvComRecordList));
        clickRow(records, R.id.rvComRecordList, pack, R.id.llComRecordItemPreview);
        LookFileActivity look = next(records, LookFileActivity.class).get();
        assertEquals(pack, ((TextView) look.findViewById(R.id.tvLookFileBack)).getText().toString());
        assertEquals(2, count(look, R.id.rvLookFileList));

        clickRow(look, R.id.rvLookFileList, "y.pdf", R.id.ivDocumentItemInfo);
        Dialog info = ShadowDialog.getLatestDialog();
        assertTrue(info.isShowing());
        // The info dialog's position field is the extracted file's full path.
        assertEquals(new File(dest, "y.pdf").getPath(), ((TextView) info.findViewById(R.id.tvDialogInfoPosition)).getText().toString());
        info.dismiss();

        // manage: delete with nothing picked only warns; then pick one and delete it
        tap(look, R.id.tvLookFileManage);
        assertEquals(View.VISIBLE, look.findViewById(R.id.llLookFileBottom).getVisibility());
        // Counting toasts shows that this delete raised a new toast, rather than reading an
        // earlier one.
        int toasts = ShadowToast.shownToastCount();
        tap(look, R.id.tvLookFileDelete);
        assertEquals(toasts + 1, ShadowToast.shownToastCount());
        assertEquals(look.getString(R.string.please_sel_delete_file), toast());
        // In manage mode, tapping the row selects y.pdf. Delete plus confirm removes it from disk,
        // keeps docs/x.txt, and hides the bottom bar.
        clickRow(look, R.id.rvLookFileList, "y.pdf", R.id.llDocumentItemPreview);
        tap(look, R.id.tvLookFileDelete);
        tap(dialog(), R.id.ivDialogDeleteRight);
        waitFor(() -> !new File(dest, "y.pdf").exists() && count(look, R.id.rvLookFileList) == 1);
        assertTrue(new File(dest, "docs/x.txt").exists());
        assertEquals(View.GONE, look.findViewById(R.id.llLookFileBottom).getVisibility());
    }

    @Test
    public void recordsShareRenameInfoAndDelete() throws Exception {
        // Each archive's content is its own name, so one.zip is 7 bytes, which the info dialog
        // shows as "(7".
        File com = new File(root, "MyCompress");
        com.mkdirs();
        for (String name : new String[]{"one.zip", "two.zip", "three.zip"}) {
            Files.write(new File(com, name).toPath(), name.getBytes(StandardCharsets.UTF_8));
        }
        HomeActivity home = zipTab();
        tap(home, R.id.ivZipRecord);
        ComRecordActivity rec = next(home, ComRecordActivity.class).get();
        // All three written archives are listed on the opening tab.
        assertEquals(3, count(rec, R.id.rvComRecordList));

        // the decompress tab is empty: manage mode can't start there
        tap(rec, R.id.tvComRecordDisCom);
        // The decompress tab has nothing, so no-data shows and manage does not bring up the bottom
        // bar.
        assertEquals(View.VISIBLE, rec.findViewById(R.id.tvComRecordNoData).getVisibility());
        tap(rec, R.id.tvComRecordManage);
        assertEquals(View.GONE, rec.findViewById(R.id.llComRecordBottom).getVisibility());
        tap(rec, R.id.tvComRecordCom);
        assertEquals(3, count(rec, R.id.rvComRecordList));

        // share through the FileProvider
        clickRow(rec, R.id.rvComRecordList, "one.zip", R.id.ivComRecordItemInfo);
        tap(dialog(), R.id.ivDialogFileEditShare);
        // Share starts a chooser wrapping a send intent. Its first stream is a content URI of the
        // app's FileProvider whose path is the provider's "external" root plus the path under the
        // storage root.
        Intent chooser = shadowOf(rec).getNextStartedActivity();
        assertEquals(Intent.ACTION_CHOOSER, chooser.getAction());
        Intent send = chooser.getParcelableExtra(Intent.EXTRA_INTENT);
        ArrayList<Uri> streams = send.getParcelableArrayListExtra(Intent.EXTRA_STREAM);
        assertEquals("wech.hjzs.plnq.provider", streams.get(0).getAuthority());
        assertEquals("/external/MyCompress/one.zip", streams.get(0).getPath());

        // info
        clickRow(rec, R.id.rvComRecordList, "one.zip", R.id.ivComRecordItemInfo);
        tap(dialog(), R.id.ivDialogFileEditInfo);
        Dialog info = ShadowDialog.getLatestDialog();
        assertEquals("one.zip", ((TextView) info.findViewById(R.id.tvDialogInfoName)).getText().toString());
        assertTrue(((TextView) info.findViewById(R.id.tvDialogInfoSize)).getText().toString().contains("(7"));
        info.dismiss();

        // rename: an empty name keeps the dialog and warns; a name keeps .zip on this tab
        clickRow(rec, R.id.rvComRecordList, "one.zip", R.id.ivComRecordItemInfo);
        tap(dialog(), R.id.ivDialogFileEditRename);
        Dialog rename = ShadowDialog.getLatestDialog();
        // Confirm with an empty field shows a toast and leaves the rename dialog open.
        tap(dialog(), R.id.ivDialogRenameRight);
        assertTrue(rename.isShowing());
        assertEquals(rec.getString(R.string.please_input_album_name), toast());
        ((TextView) rename.findViewById(R.id.etDialogRenameText)).setText("first");
        // Entering "first" renames one.zip to first.zip, keeping the extension on this tab; the
        // old file disappears and the list updates.
        tap(dialog(), R.id.ivDialogRenameRight);
        waitFor(() -> new File(com, "first.zip").exists());
        assertFalse(new File(com, "one.zip").exists());
        waitFor(() -> hasText(list(rec, R.id.rvComRecordList), "first.zip"));

        // delete one
        clickRow(rec, R.id.rvComRecordList, "two.zip", R.id.ivComRecordItemInfo);
        // A single delete goes through the row's edit dialog, then the confirm dialog.
        tap(dialog(), R.id.ivDialogFileEditDel);
        tap(dialog(), R.id.ivDialogDeleteRight);
        waitFor(() -> count(rec, R.id.rvComRecordList) == 2);
        assertFalse(new File(com, "two.zip").exists());

        // multi-delete: nothing picked only warns; select all deletes the rest
        tap(rec, R.id.tvComRecordManage);
        // Manage shows the bottom bar, and deleting with nothing picked warns. A second tap on
        // manage selects all; confirming then empties MyCompress, shows no-data and hides the bar.
        assertEquals(View.VISIBLE, rec.findViewById(R.id.llComRecordBottom).getVisibility());
        tap(rec, R.id.tvComRecordDelete);
        assertEquals(rec.getString(R.string.please_sel_delete_file), toast());
        tap(rec, R.id.tvComRecordManage);
        tap(rec, R.id.tvComRecordDelete);
        tap(dialog(), R.id.ivDialogDeleteRight);
        waitFor(() -> com.list().length == 0);
        waitFor(() -> rec.findViewById(R.id.tvComRecordNoData).getVisibility() == View.VISIBLE);
        assertEquals(View.GONE, rec.findViewById(R.id.llComRecordBottom).getVisibility());
    }

    /** A plain file NAME in the storage root. */
    private File file(String name) throws Exception {
        // The file's content is its own name.
        File f = new File(root, name);
        Files.write(f.toPath(), name.getBytes(StandardCharsets.UTF_8));
        return f;
    }

    /** The compress screen as the picker starts it, on FIRST. */
    private static CompressActivity compressing(File first) {
        // Sets the statics the picker would set, so the built screen starts compressing first;
        // isCom true selects compression over extraction.
        CompressActivity.zipPath = first.getPath();
        CompressActivity.isCom = true;
        return Robolectric.buildActivity(CompressActivity.class).setup().get();
    }

    /** Continue: the picker hands F back. */
    private static void pick(CompressActivity compress, File f) {
        // Skips the picker screen: the result intent carries only the FilePath extra, which is
        // what the compress screen reads.
        tap(compress, R.id.ivCompressKeep);
        Intent pick = shadowOf(compress).getNextStartedActivityForResult().intent;
        shadowOf(compress).receiveResult(pick, Activity.RESULT_OK, new Intent().putExtra("FilePath", f.getPath()));
    }

    private int zips() {
        // list() returns null while MyCompress does not exist, which counts as 0.
        String[] names = new File(root, "MyCompress").list();
        return names == null ? 0 : names.length;
    }

    /** The file zipped in each archive of MyCompress, sorted. */
    private List<String> zipped() throws Exception {
        List<String> names = new ArrayList<>();
        for (File zip : new File(root, "MyCompress").listFiles()) {
            try (ZipFile z = new ZipFile(zip)) {
                // Each archive holds one file, so the first entry names it; sorting makes archive
                // order irrelevant.
                names.add(z.entries().nextElement().getName());
            }
        }
        Collections.sort(names);
        return names;
    }

    @Test
    public void filesPickedDuringAJobRunInTurn() throws Exception {
        File a = file("a.pdf"), b = file("b.pdf"), c = file("c.pdf");
        // a starts at once. b, picked while a runs, must follow it, and c runs after b; each
        // yields its own archive.
        CompressActivity compress = compressing(a);
        pick(compress, b);
        waitFor(() -> done(compress) == 2);
        pick(compress, c);
        waitFor(() -> done(compress) == 3);
        assertEquals(Arrays.asList("a.pdf", "b.pdf", "c.pdf"), zipped());
    }

    @Test
    public void deletingRowsDuringAJobKeepsTheQueue() throws Exception {
        File a = file("a.pdf"), b = file("b.pdf"), c = file("c.pdf");
        // a's row is deleted while it runs, and b's row once it is earlier in the list. Each
        // deletion leaves the queued work going: archives grow 2 then 3, while only the rows left
        // stay on screen.
        CompressActivity compress = compressing(a);
        pick(compress, b);
        // the running row, then an earlier row
        clickRow(compress, R.id.rvCompressList, "a.pdf", R.id.ivCompressItemDel);
        waitFor(() -> zips() == 2 && done(compress) == 1);
        pick(compress, c);
        clickRow(compress, R.id.rvCompressList, "b.pdf", R.id.ivCompressItemDel);
        waitFor(() -> zips() == 3 && done(compress) == 1 && count(compress, R.id.rvCompressList) == 1);
        assertEquals(Arrays.asList("a.pdf", "b.pdf", "c.pdf"), zipped());
    }

    /** An installed app that views TYPE. */
    private static void viewer(String type) throws Exception {
        // Registers an activity with an ACTION_VIEW, DEFAULT and MIME-type filter, so a view
        // intent of that type resolves to it.
        ComponentName viewer = new ComponentName("some.viewer", "some.viewer.ViewActivity");
        ShadowPackageManager pm = shadowOf(RuntimeEnvironment.getApplication().getPackageManager());
        pm.addActivityIfNotPresent(viewer);
        IntentFilter filter = new IntentFilter(Intent.ACTION_VIEW);
        filter.addCategory(Intent.CATEGORY_DEFAULT);
        filter.addDataType(type);
        pm.addIntentFilterForActivity(viewer, filter);
    }

    private static void assertViewerMayRead(Activity from, String type) {
        Intent view = shadowOf(from).getNextStartedActivity();
        assertEquals(type, view.getType());
        // The intent carries exactly that MIME type and grants the viewer read access to its URI.
        assertTrue((view.getFlags() & Intent.FLAG_GRANT_READ_URI_PERMISSION) != 0);
    }

    @Test
    public void previewingAZipRecordGivesTheViewerItsTypeAndRead() throws Exception {
        File com = new File(root, "MyCompress");
        com.mkdirs();
        // Eight zero bytes; only the .zip name matters for the type.
        Files.write(new File(com, "one.zip").toPath(), new byte[8]);
        viewer("application/zip");
        // The static isCompress opens the records screen on the compress tab.
        ComRecordActivity.isCompress = true;
        ComRecordActivity rec = Robolectric.buildActivity(ComRecordActivity.class).setup().get();
        clickRow(rec, R.id.rvComRecordList, "one.zip", R.id.llComRecordItemPreview);
        assertViewerMayRead(rec, "application/zip");
    }

    /** An extracted folder with FILES, open. */
    private LookFileActivity look(String... files) throws Exception {
        File dir = new File(root, "MyDisCompress/pack");
        dir.mkdirs();
        for (String name : files) {
            Files.write(new File(dir, name).toPath(), name.getBytes(StandardCharsets.UTF_8));
        }
        // The static lookPath points the screen at the folder before it is built.
        LookFileActivity.lookPath = dir.getPath();
        return Robolectric.buildActivity(LookFileActivity.class).setup().get();
    }

    @Test
    public void previewingAnExtractedDocumentFindsAWordViewer() throws Exception {
        // Only a msword viewer exists, so a .doc must be sent as application/msword.
        viewer("application/msword");
        LookFileActivity look = look("x.doc");
        clickRow(look, R.id.rvLookFileList, "x.doc", R.id.llDocumentItemPreview);
        assertViewerMayRead(look, "application/msword");
    }

    @Test
    public void listingAnExtractedFolderLeavesNoFileOpen() throws Exception {
        LookFileActivity look = look("x.doc", "y.pdf", "z.txt");
        assertEquals(3, count(look, R.id.rvLookFileList));
        Path dir = Paths.get(LookFileActivity.lookPath);
        // Lists this process's open file descriptors through /proc/self/fd and counts those linked
        // into the folder; after listing, none may remain. Links that cannot be read count as not
        // matching.
        try (Stream<Path> fds = Files.list(Paths.get("/proc/self/fd"))) {
            assertEquals(0, fds.filter(fd -> {
                try {
                    return Files.readSymbolicLink(fd).startsWith(dir);
                } catch (Exception e) {
                    return false;
                }
            }).count());
        }
    }
}
