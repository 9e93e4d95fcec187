/*
 * Drives the document and music screens under Robolectric against files inserted into MediaStore
 * through Phone. It checks each list's row count, the info dialog's lines, the intent sent to view
 * a file in another app, and deleting several files at once. Each test inserts files, builds the
 * screen, and waits with shown until the adapter holds the expected count. It then finds rows by
 * their displayed file name with rowOf, and clicks views inside them. Every file is inserted with
 * an age of 60000 ms, so info can expect each date line to read 11:59 today.
 */
package flc.ast;

import static flc.ast.Phone.dialog;
import static flc.ast.Phone.row;
import static flc.ast.Phone.tap;
import static flc.ast.Phone.text;
import static flc.ast.Phone.toast;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.app.Dialog;
import android.content.ComponentName;
import android.content.Intent;
import android.content.IntentFilter;
import android.content.pm.ActivityInfo;
import android.content.pm.ResolveInfo;
import android.provider.MediaStore;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import com.blankj.utilcode.util.TimeUtils;

import flc.ast.activity.DocumentActivity;
import flc.ast.activity.MusicActivity;

import java.io.File;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;

import wech.hjzs.plnq.R;

/** Jobs 9 and 10: documents and music on the phone, their info, opening elsewhere, deleting several. */
@RunWith(RobolectricTestRunner.class)
public class DocumentMusicTest {

    @Before
    public void mount() throws Exception {
        // This must run before any screen is built: it points utilcodex at the test app, mounts
        // shared storage and grants the storage permissions the screens' queries need.
        Phone.mount();
        // The picture has age 0 and sits in DCIM, so the exact counts passed to shown also prove
        // that both lists leave it out.
        Phone.picture("a.png", 0); // on the phone too, but neither a document nor music
    }

    /**
     * List loading ends off the main thread, so right after setup the list may have no adapter or
     * a partial one. Phone.until re-checks for up to 5 s and fails with "timed out" if the count
     * never matches exactly.
     */
    private static RecyclerView shown(Activity screen, int list, int count) {
        RecyclerView rv = screen.findViewById(list);
        Phone.until(() -> rv.getAdapter() != null && rv.getAdapter().getItemCount() == count);
        return rv;
    }

    /** The row of the file at PATH (MediaStore sorts rows inserted in one second either way). */
    private static android.view.View rowOf(RecyclerView list, String path, int nameId) {
        // Rows are matched by the name alone, because that is all the name view shows; the first
        // row whose text equals it wins.
        String name = new File(path).getName();
        for (int i = 0; i < list.getAdapter().getItemCount(); i++) {
            // row asserts that a view holder exists at the position, so it fails if the list has
            // not laid out that row.
            if (((TextView) row(list, i).findViewById(nameId)).getText().toString().equals(name)) {
                return row(list, i);
            }
        }
        // The scan went over every adapter position without a match.
        throw new AssertionError(name + " not listed");
    }

    /** Shows the info dialog of NAME's row and checks its name, path, size and date lines. */
    private static void info(RecyclerView list, int nameId, int infoId, String path, int size) {
        // The click goes to the row's info icon, not the row itself; idle lets the dialog appear
        // before dialog() takes the latest one.
        rowOf(list, path, nameId).findViewById(infoId).performClick();
        Phone.idle();
        Dialog info = dialog();
        assertEquals(new File(path).getName(), ((TextView) info.findViewById(R.id.tvDialogInfoName)).getText().toString());
        assertEquals(path, ((TextView) info.findViewById(R.id.tvDialogInfoPosition)).getText().toString());
        // Only "(" + byte count + the byte unit string must appear, e.g. "(2048" followed by the
        // localized unit, so any rounded size shown before it is not checked.
        assertTrue(((TextView) info.findViewById(R.id.tvDialogInfoSize)).getText().toString().contains("(" + size + text(R.string.byte_text)));
        String date = ((TextView) info.findViewById(R.id.tvDialogInfoDate)).getText().toString();
        // put dated the file NOON - 60000, which is 11:59 today. The line must therefore start
        // with today's date as yyyy年MM月dd日 and end with 11:59; the date text doubles as the
        // failure message.
        assertTrue(date, date.startsWith(TimeUtils.millis2String(Phone.NOON - 60000, "yyyy年MM月dd日")) && date.endsWith("11:59"));
    }

    @Test
    public void documentsListShowInfoOpenElsewhereAndDeleteSeveral() throws Exception {
        // put returns the path MediaStore gave the row, which may differ from the name asked for,
        // and the info dialog must show exactly that path.
        String pdf = Phone.put(MediaStore.Files.getContentUri("external"), "Documents/", "report.pdf", new byte[2048], 60000);
        String txt = Phone.put(MediaStore.Files.getContentUri("external"), "Documents/", "notes.txt", new byte[10], 60000);
        Activity docs = Robolectric.buildActivity(DocumentActivity.class).setup().get();
        // Two rows: the two documents, without the picture from mount.
        RecyclerView list = shown(docs, R.id.rvDocuList, 2);
        info(list, R.id.tvDocumentItemName, R.id.ivDocumentItemInfo, pdf, 2048);

        // No activity handles application/pdf yet, so the tap only raises the no-preview toast and
        // starts nothing.
        rowOf(list, pdf, R.id.tvDocumentItemName).findViewById(R.id.llDocumentItemPreview).performClick();
        assertEquals(text(R.string.no_preveiw_app), toast());
        ResolveInfo reader = new ResolveInfo();
        reader.activityInfo = new ActivityInfo();
        reader.activityInfo.packageName = "reader";
        reader.activityInfo.name = "Reader";
        // Registering a handler for ACTION_VIEW of application/pdf makes the same tap start an
        // activity, which the next lines read back.
        shadowOf(docs.getPackageManager()).addResolveInfoForIntent(new Intent(Intent.ACTION_VIEW).setType("application/pdf"), reader);
        rowOf(list, pdf, R.id.tvDocumentItemName).findViewById(R.id.llDocumentItemPreview).performClick();
        Intent open = shadowOf(docs).getNextStartedActivity();
        assertEquals(Intent.ACTION_VIEW, open.getAction());
        // The file is passed as a MediaStore content URI, not as a file path.
        assertTrue(open.getData().toString().startsWith("content://media/"));

        // Manage mode first; deleting with nothing ticked is refused with a toast.
        tap(docs, R.id.tvDocuManage);
        tap(docs, R.id.tvDocuDelete);
        assertEquals(text(R.string.please_sel_delete_file), toast());
        rowOf(list, pdf, R.id.tvDocumentItemName).performClick();
        rowOf(list, txt, R.id.tvDocumentItemName).performClick();
        // With both rows ticked, the manage button's text switches to all_no_sel.
        assertEquals(text(R.string.all_no_sel), ((TextView) docs.findViewById(R.id.tvDocuManage)).getText().toString());
        tap(docs, R.id.tvDocuDelete);
        tap(dialog(), R.id.ivDialogDeleteRight);
        // The list is hidden once it is empty, and the delete finishes in the background, so the
        // test waits on visibility.
        Phone.until(() -> list.getVisibility() != android.view.View.VISIBLE);
        // Both files must be gone from disk, not just from the list.
        assertFalse(new File(pdf).exists() || new File(txt).exists());
    }

    @Test
    public void aWordDocumentOpensInAnAppForWordFiles() throws Exception {
        String doc = Phone.put(MediaStore.Files.getContentUri("external"), "Documents/", "letter.docx", new byte[10], 60000);
        Activity docs = Robolectric.buildActivity(DocumentActivity.class).setup().get();
        RecyclerView list = shown(docs, R.id.rvDocuList, 1);
        // The activity is declared with an intent filter for ACTION_VIEW, type application/msword
        // and the DEFAULT category, so an implicit view intent of that type resolves to it.
        ComponentName writer = new ComponentName("writer", "writer.Writer");
        IntentFilter word = new IntentFilter(Intent.ACTION_VIEW);
        word.addDataType("application/msword");
        word.addCategory(Intent.CATEGORY_DEFAULT);
        shadowOf(docs.getPackageManager()).addActivityIfNotPresent(writer);
        shadowOf(docs.getPackageManager()).addIntentFilterForActivity(writer, word);
        rowOf(list, doc, R.id.tvDocumentItemName).findViewById(R.id.llDocumentItemPreview).performClick();
        Intent view = shadowOf(docs).getNextStartedActivity();
        assertEquals(Intent.ACTION_VIEW, view.getAction());
        // The screen must send the .docx file as application/msword, the type the filter declares.
        assertEquals("application/msword", view.getType());
    }

    @Test
    public void musicListShowInfoPlayElsewhereAndDeleteAll() throws Exception {
        String song = Phone.put(MediaStore.Audio.Media.EXTERNAL_CONTENT_URI, "Music/", "song.mp3", new byte[3000], 60000);
        Phone.put(MediaStore.Audio.Media.EXTERNAL_CONTENT_URI, "Music/", "tune.mp3", new byte[30], 60000);
        Activity music = Robolectric.buildActivity(MusicActivity.class).setup().get();
        RecyclerView list = shown(music, R.id.rvMusicList, 2);
        info(list, R.id.tvMusicItemName, R.id.ivMusicItemInfo, song, 3000);

        // No handler is registered here, unlike the pdf case, yet a started intent is recorded.
        rowOf(list, song, R.id.tvMusicItemName).findViewById(R.id.llMusicItemPreview).performClick();
        Intent play = shadowOf(music).getNextStartedActivity();
        assertEquals(Intent.ACTION_VIEW, play.getAction());
        assertEquals("audio/*", play.getType());

        // After the second tap on manage, the button reads all_no_sel, the same text the document
        // test shows once every row is ticked.
        tap(music, R.id.tvMusicManage);
        tap(music, R.id.tvMusicManage);
        assertEquals(text(R.string.all_no_sel), ((TextView) music.findViewById(R.id.tvMusicManage)).getText().toString());
        tap(music, R.id.tvMusicDelete);
        tap(dialog(), R.id.ivDialogDeleteRight);
        // The hidden list shows that both rows were deleted; only the song's file is also checked
        // on disk.
        Phone.until(() -> list.getVisibility() != android.view.View.VISIBLE);
        assertFalse(new File(song).exists());
    }
}
