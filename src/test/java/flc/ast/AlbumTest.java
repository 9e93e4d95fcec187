/*
 * Drives the album feature end to end under Robolectric: it creates an album through the create
 * dialog and the import screen, then in the details screen previews, renames, imports more, moves
 * pictures out and deletes the last one. After each step it checks both the screen and the album
 * list stored through SPUtil, which albums() reads back, with Phone supplying the taps, dialogs,
 * toasts and waits.
 */
package flc.ast;

import static flc.ast.Phone.cell;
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
import android.view.View;
import android.widget.EditText;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import app.filepick.adapter.ImgAndVideoAdapter;
import bean.Album;
import bean.AlbumItem;

import com.google.gson.reflect.TypeToken;

import flc.ast.activity.AlbumDetailsActivity;
import flc.ast.activity.AlbumLibActivity;
import flc.ast.activity.ImportFileActivity;
import flc.ast.activity.PreviewImgActivity;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;
import java.util.function.Consumer;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.annotation.GraphicsMode;
import org.robolectric.shadows.ShadowActivity;

import stark.common.basic.utils.SPUtil;
import wech.hjzs.plnq.R;

/** Job 6: the phone album, from creating one out of imported pictures to deleting its last picture. */
@RunWith(RobolectricTestRunner.class)
@GraphicsMode(GraphicsMode.Mode.LEGACY)
public class AlbumTest {

    static List<Album> albums() {
        // Deserializes the SPUtil-stored album list; the anonymous TypeToken subclass carries the
        // generic List<Album> type that a plain class literal would lose.
        return (List<Album>) SPUtil.getObject(Phone.app(), new TypeToken<List<Album>>() {
        }.getType());
    }

    static List<String> paths(Album album) {
        List<String> paths = new ArrayList<>();
        for (AlbumItem item : album.items) {
            paths.add(item.path);
        }
        return paths;
    }

    private static int groupsShown(Activity activity, int list) {
        return ((RecyclerView) activity.findViewById(list)).getAdapter().getItemCount();
    }

    /** Runs the import screen FROM started: CHOOSE taps there, then import hands the paths back. */
    private static void importFiles(Activity from, Consumer<RecyclerView> choose) {
        // Takes the request FROM made for a result and checks it targets ImportFileActivity before
        // running that screen with the same intent.
        ShadowActivity.IntentForResult request = shadowOf(from).getNextStartedActivityForResult();
        assertEquals(ImportFileActivity.class.getName(), request.intent.getComponent().getClassName());
        ImportFileActivity importer = Robolectric.buildActivity(ImportFileActivity.class, request.intent).setup().get();
        RecyclerView list = importer.findViewById(R.id.rvImportFileList);
        // Waits until the import list is visible, since its rows can only be tapped once shown.
        Phone.until(() -> list.getVisibility() == View.VISIBLE);
        choose.accept(list);
        tap(importer, R.id.tvImportFileStart);
        assertTrue(importer.isFinishing());
        // Hands the importer's result code and data back to FROM as if the system delivered it,
        // then idles so FROM handles the returned paths.
        shadowOf(from).receiveResult(request.intent, shadowOf(importer).getResultCode(), shadowOf(importer).getResultIntent());
        Phone.idle();
    }

    @Test
    public void createOpenPreviewRenameImportMoveOutDelete() throws Exception {
        Phone.mount();
        String a = Phone.picture("a.png", 1000);
        String b = Phone.picture("b.png", 2000);
        // These static flags keep their values between tests in one run, so they are reset before
        // the screen starts.
        AlbumLibActivity.isAdd = false;
        AlbumLibActivity.isPrivacy = false;
        ActivityController<AlbumLibActivity> libScreen = Robolectric.buildActivity(AlbumLibActivity.class).setup();
        AlbumLibActivity lib = libScreen.get();
        assertEquals(View.VISIBLE, lib.findViewById(R.id.tvAlbumLibNoData).getVisibility());

        tap(lib, R.id.ivAlbumLibAdd);
        Dialog create = dialog();
        // Confirming with an empty name gives the name toast first; with a name but no picture the
        // import toast follows.
        tap(create, R.id.ivDialogCreateRight);
        assertEquals(text(R.string.please_input_album_name), toast());
        ((EditText) create.findViewById(R.id.etDialogCreateText)).setText("Trip");
        tap(create, R.id.ivDialogCreateRight);
        assertEquals(text(R.string.please_import_file), toast());
        // Row 0 of the dialog list opens the import screen; choosing row 0 there selects both
        // pictures, so the start button reads import_def2 followed by 2).
        row(create.findViewById(R.id.rvDialogCreateList), 0).performClick();
        importFiles(lib, list -> {
            row(list, 0).performClick();
            assertEquals(text(R.string.import_def2) + "2)", ((TextView) list.getRootView().findViewById(R.id.tvImportFileStart)).getText().toString());
        });
        assertEquals(3, ((RecyclerView) create.findViewById(R.id.rvDialogCreateList)).getAdapter().getItemCount());
        tap(create, R.id.ivDialogCreateRight);
        assertFalse(create.isShowing());
        Phone.later();
        // The stored album keeps the import order, a then b, and the list screen shows it only
        // after a pause and resume reloads it.
        assertEquals(Arrays.asList(a, b), paths(albums().get(0)));
        libScreen.pause().resume();
        assertEquals(1, groupsShown(lib, R.id.rvAlbumLibList));

        ActivityController<AlbumDetailsActivity> detailsScreen = Phone.next(lib, AlbumDetailsActivity.class);
        AlbumDetailsActivity details = detailsScreen.get();
        RecyclerView groups = details.findViewById(R.id.rvAlbumDetailsList);
        Phone.until(() -> groupsShown(details, R.id.rvAlbumDetailsList) == 1);
        assertEquals("Trip", ((TextView) details.findViewById(R.id.tvAlbumDetailsName)).getText().toString());
        cell(groups, 0, 0).performClick();
        Phone.next(details, PreviewImgActivity.class);
        // Cell 0 of group 0 is a, so the preview gets a's path through the static imgPath.
        assertEquals(a, PreviewImgActivity.imgPath);
        detailsScreen.pause().resume();
        // After returning from the preview, the first item must no longer be marked selected.
        Phone.until(() -> !((ImgAndVideoAdapter) groups.getAdapter()).getItem(0).items.get(0).selected);

        tap(details, R.id.ivAlbumDetailsRename);
        Dialog rename = dialog();
        ((EditText) rename.findViewById(R.id.etDialogRenameText)).setText("Holiday");
        tap(rename, R.id.ivDialogRenameRight);
        assertEquals("Holiday", ((TextView) details.findViewById(R.id.tvAlbumDetailsName)).getText().toString());
        assertEquals("Holiday", albums().get(0).name);

        String c = Phone.picture("c.png", 0);
        tap(details, R.id.ivAlbumDetailsImport);
        importFiles(details, list -> cell(list, 0, 0).performClick());
        assertEquals(Arrays.asList(a, b, c), paths(albums().get(0)));
        Phone.until(() -> ((ImgAndVideoAdapter) groups.getAdapter()).getItem(0).items.size() == 3);

        // shown newest first (c, a, b): moving c and b out takes two items stored apart from their shown order
        tap(details, R.id.tvAlbumDetailsManage);
        cell(groups, 0, 0).performClick();
        cell(groups, 0, 2).performClick();
        tap(details, R.id.tvAlbumDetailsMove);
        Phone.later();
        // Only a stays in the album, while Phone.known still finds b and c, so moving out does not
        // delete those files.
        assertEquals(Arrays.asList(a), paths(albums().get(0)));
        assertTrue(Phone.known(b) && Phone.known(c));
        Phone.until(() -> ((ImgAndVideoAdapter) groups.getAdapter()).getItem(0).items.size() == 1);

        tap(details, R.id.tvAlbumDetailsManage);
        // Manage mode then delete with nothing selected: confirming gives please_sel_delete_file,
        // and the same dialog is confirmed again once a cell is picked.
        tap(details, R.id.tvAlbumDetailsDelete);
        Dialog confirm = dialog();
        tap(confirm, R.id.ivDialogDeleteRight);
        assertEquals(text(R.string.please_sel_delete_file), toast());
        cell(groups, 0, 0).performClick();
        tap(confirm, R.id.ivDialogDeleteRight);
        Phone.until(details::isFinishing);
        assertEquals(text(R.string.delete_suc), toast());
        // Deleting the album's last picture leaves a no longer found by Phone.known, finishes the
        // details screen and leaves no stored albums.
        assertFalse(Phone.known(a));
        assertTrue(albums().isEmpty());
    }
}
