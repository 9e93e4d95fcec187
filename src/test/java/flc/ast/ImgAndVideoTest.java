/*
 * Covers the screen that lists pictures or videos grouped by day, chosen by the static isVideo
 * flag that open sets before building it. Files go into MediaStore through Phone with ages
 * relative to NOON, so ages under a day land in today's group and multiples of DAY in older ones.
 * The tests open previews from grid cells, delete through the confirm dialog, and tick whole
 * groups in manage mode. Ticked groups are deleted or added to a regular or privacy album stored
 * with SPUtil. The last test checks that a denied storage permission is not asked for again on
 * resume.
 */
package flc.ast;

import static flc.ast.Phone.DAY;
import static flc.ast.Phone.cell;
import static flc.ast.Phone.dialog;
import static flc.ast.Phone.row;
import static flc.ast.Phone.tap;
import static flc.ast.Phone.text;
import static flc.ast.Phone.toast;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.Manifest;
import android.content.Intent;
import android.content.pm.PackageManager;
import android.widget.ImageView;
import android.widget.TextView;
import android.widget.VideoView;

import androidx.recyclerview.widget.RecyclerView;

import app.filepick.adapter.ImgAndVideoAdapter;
import bean.Album;
import bean.AlbumItem;

import com.blankj.utilcode.util.TimeUtils;
import com.blankj.utilcode.util.UtilsTransActivity;
import com.google.gson.reflect.TypeToken;

import flc.ast.activity.AlbumLibActivity;
import flc.ast.activity.ImgAndVideoActivity;
import flc.ast.activity.PreviewImgActivity;
import flc.ast.activity.PreviewVideoActivity;

import java.util.ArrayList;
import java.util.Arrays;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.annotation.GraphicsMode;

import stark.common.basic.utils.SPUtil;
import wech.hjzs.plnq.R;

/** Job 8: pictures and videos grouped by day, their previews, deleting, adding to the albums. */
@RunWith(RobolectricTestRunner.class)
@GraphicsMode(GraphicsMode.Mode.LEGACY)
public class ImgAndVideoTest {

    /**
     * Kept so a test can pause and resume the same screen, which makes it reload from MediaStore.
     */
    private ActivityController<ImgAndVideoActivity> screen;
    /**
     * The outer list, with one row per day; each row holds a grid, rvImgAndVideoItemList, reached
     * through Phone.cell.
     */
    private RecyclerView groups;

    @Before
    public void mount() {
        Phone.mount();
    }

    /**
     * isVideo is static and read when the screen is created, so it must be set before
     * buildActivity. The method then waits until the outer list has exactly groupCount day rows.
     */
    private ImgAndVideoActivity open(boolean video, int groupCount) {
        ImgAndVideoActivity.isVideo = video;
        screen = Robolectric.buildActivity(ImgAndVideoActivity.class).setup();
        groups = screen.get().findViewById(R.id.rvImgAndVideoList);
        Phone.until(() -> groups.getAdapter().getItemCount() == groupCount);
        return screen.get();
    }

    /**
     * The number of files in the day group at that adapter position, read from the adapter's bean.
     */
    private int items(int group) {
        return ((ImgAndVideoAdapter) groups.getAdapter()).getItem(group).items.size();
    }

    @Test
    public void picturesGroupByDayPreviewDeletesAndManageDeletesAGroup() throws Exception {
        // a and b are 1 s and 2 s before noon, so both fall on today; c is three days older and
        // forms a second group.
        String today = Phone.picture("a.png", 1000);
        Phone.picture("b.png", 2000);
        String old = Phone.picture("c.png", 3 * DAY);
        ImgAndVideoActivity list = open(false, 2);
        assertEquals(text(R.string.picture), ((TextView) list.findViewById(R.id.tvImgAndVideoBack)).getText().toString());
        // Today's group is row 0, and its header is the date as yyyy/MM/dd, two spaces, and the
        // file count in brackets.
        assertEquals(TimeUtils.millis2String(Phone.NOON, "yyyy/MM/dd") + "  (2)",
                ((TextView) row(groups, 0).findViewById(R.id.tvImgAndVideoItemDate)).getText().toString());

        // The first cell of today's group opens a.png, the newer of the two.
        cell(groups, 0, 0).performClick();
        PreviewImgActivity preview = Phone.next(list, PreviewImgActivity.class).get();
        assertEquals(today, PreviewImgActivity.imgPath);
        tap(preview, R.id.tvPreviewImgDelete);
        tap(dialog(), R.id.ivDialogDeleteRight);
        // A confirmed delete finishes the preview, and MediaStore must no longer list the file.
        Phone.until(preview::isFinishing);
        assertEquals(text(R.string.delete_suc), toast());
        assertFalse(Phone.known(today));
        // Pausing and resuming reloads the list, after which today's group holds only b.
        screen.pause().resume();
        Phone.until(() -> items(0) == 1);

        tap(list, R.id.tvImgAndVideoManage);
        // With nothing ticked, both delete and add are refused with their own toasts.
        tap(list, R.id.tvImgAndVideoDelete);
        assertEquals(text(R.string.please_sel_delete_file), toast());
        tap(list, R.id.tvImgAndVideoAdd);
        assertEquals(text(R.string.please_sel_add_file), toast());
        // In manage mode, clicking a group row ticks the whole group; row 1 is the older group,
        // holding only c.
        row(groups, 1).performClick();
        tap(list, R.id.tvImgAndVideoDelete);
        tap(dialog(), R.id.ivDialogDeleteRight);
        // Deleting a group's only file removes its day row.
        Phone.until(() -> groups.getAdapter().getItemCount() == 1);
        assertFalse(Phone.known(old));
    }

    /**
     * The resource id the drawable was created from, so the play button's icon can be compared
     * with drawables.
     */
    private static int icon(ImageView view) {
        return shadowOf(view.getDrawable()).getCreatedFromResId();
    }

    @Test
    public void videoPreviewPlaysPausesAndDeletes() throws Exception {
        String video = Phone.video("v.mp4", 1000);
        ImgAndVideoActivity list = open(true, 1);
        assertEquals(text(R.string.video), ((TextView) list.findViewById(R.id.tvImgAndVideoBack)).getText().toString());
        cell(groups, 0, 0).performClick();
        PreviewVideoActivity preview = Phone.next(list, PreviewVideoActivity.class).get();
        assertEquals(video, PreviewVideoActivity.videoPath);
        VideoView player = preview.findViewById(R.id.videoView);
        ImageView play = preview.findViewById(R.id.ivPreviewVideoPlay);
        // The button toggles: the first tap plays and shows azant, the second pauses and shows
        // abof.
        tap(preview, R.id.ivPreviewVideoPlay);
        assertTrue(player.isPlaying());
        assertEquals(R.drawable.azant, icon(play));
        tap(preview, R.id.ivPreviewVideoPlay);
        assertFalse(player.isPlaying());
        assertEquals(R.drawable.abof, icon(play));

        tap(preview, R.id.tvPreviewVideoDelete);
        tap(dialog(), R.id.ivDialogDeleteRight);
        Phone.until(preview::isFinishing);
        assertFalse(Phone.known(video));
    }

    /**
     * Builds a stored album holding the single unticked item PATH, with its items in a mutable
     * ArrayList.
     */
    private static Album album(boolean privacy, String name, String path) {
        return new Album(name, privacy, name, new ArrayList<>(Arrays.asList(new AlbumItem(path, false))));
    }

    /** Manage mode, one group ticked, added through the add dialog's button WHERE into the one album listed. */
    private void addFirstGroup(int where) {
        // Works on the screen already opened, whose group 0 is today's.
        ImgAndVideoActivity list = screen.get();
        tap(list, R.id.tvImgAndVideoManage);
        row(groups, 0).performClick();
        tap(list, R.id.tvImgAndVideoAdd);
        tap(dialog(), where);
        AlbumLibActivity lib = Phone.next(list, AlbumLibActivity.class).get();
        RecyclerView albums = lib.findViewById(R.id.rvAlbumLibList);
        // Two albums are stored, one of each kind, and the list shows only one, so the add dialog
        // button chosen decides which album appears.
        assertEquals(1, albums.getAdapter().getItemCount());
        row(albums, 0).performClick();
        android.view.View close = dialog().findViewById(R.id.ivDialogComClose);
        // The result dialog's close button starts disabled and is enabled by the screen's 500 ms
        // handler. Phone.later must run before a click can close the dialog and finish the library
        // screen.
        assertFalse(close.isEnabled());
        Phone.later();
        close.performClick();
        assertTrue(lib.isFinishing());
    }

    @Test
    public void aGroupGoesIntoAnAlbumAndIntoThePrivacyAlbum() throws Exception {
        // added is today and kept is two days older, so group 0 holds only added.
        String added = Phone.picture("a.png", 1000);
        String kept = Phone.picture("k.png", 2 * DAY);
        // Stored with the list's generic type so both entries read back as Album; each album
        // already holds kept.
        SPUtil.putObject(Phone.app(), Arrays.asList(album(false, "Trip", kept), album(true, "Secret", kept)),
                new TypeToken<java.util.List<Album>>() {
                }.getType());
        open(false, 2);
        addFirstGroup(R.id.ivDialogAddAlbum);
        // The added path comes before the path the album already held, and the privacy album is
        // untouched.
        assertEquals(Arrays.asList(added, kept), AlbumTest.paths(AlbumTest.albums().get(0)));
        assertEquals(Arrays.asList(kept), AlbumTest.paths(AlbumTest.albums().get(1)));
        // The second run goes through the privacy button, so only the privacy album gains the
        // added path.
        addFirstGroup(R.id.ivDialogAddPrivacy);
        assertEquals(Arrays.asList(added, kept), AlbumTest.paths(AlbumTest.albums().get(1)));
    }

    @Test
    public void aDeniedPermissionIsNotAskedForAgainOnResume() {
        // With write permission denied, setup asks for it through utilcode's UtilsTransActivity,
        // whose intent is read next.
        shadowOf(Phone.app()).denyPermissions(Manifest.permission.WRITE_EXTERNAL_STORAGE);
        ImgAndVideoActivity.isVideo = false;
        screen = Robolectric.buildActivity(ImgAndVideoActivity.class).setup();
        Intent ask = shadowOf(Phone.app()).getNextStartedActivity();
        // That asking screen is run with the captured intent and answered with a denial for
        // request code 1, after which it finishes.
        UtilsTransActivity asking = Robolectric.buildActivity(UtilsTransActivity.class, ask).setup().get();
        asking.onRequestPermissionsResult(1, new String[]{Manifest.permission.WRITE_EXTERNAL_STORAGE},
                new int[]{PackageManager.PERMISSION_DENIED});
        assertTrue(asking.isFinishing());
        shadowOf(Phone.app()).clearNextStartedActivities(); // the system's own permission screen
        // Resuming must not ask again: nothing new is started.
        screen.pause().resume();
        assertNull(shadowOf(Phone.app()).getNextStartedActivity());
    }
}
