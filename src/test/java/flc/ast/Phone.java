package flc.ast;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.Manifest;
import android.app.Activity;
import android.app.Application;
import android.app.Dialog;
import android.content.ContentResolver;
import android.content.ContentValues;
import android.content.Intent;
import android.database.Cursor;
import android.graphics.Bitmap;
import android.net.Uri;
import android.os.Environment;
import android.os.Looper;
import android.provider.MediaStore;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;
import android.widget.Toast;

import androidx.recyclerview.widget.RecyclerView;

import java.io.ByteArrayOutputStream;
import java.io.File;
import java.io.FileOutputStream;
import java.io.IOException;
import java.time.Duration;
import java.time.LocalDate;
import java.time.ZoneId;
import java.util.function.BooleanSupplier;

import org.robolectric.Robolectric;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowEnvironment;
import org.robolectric.shadows.ShadowToast;

/** The tests' phone: mounted shared storage, files MediaStore knows, taps, waits, toasts. */
final class Phone {

    static final long DAY = 24 * 3600 * 1000L;
    /** Today at noon: files dated from it group by day the same way whatever the hour of the run. */
    static final long NOON = LocalDate.now().atTime(12, 0).atZone(ZoneId.systemDefault()).toInstant().toEpochMilli();

    private Phone() {
    }

    static Application app() {
        return RuntimeEnvironment.getApplication();
    }

    /** Points utilcodex at this test's app, mounts shared storage and grants the storage permission. */
    static void mount() {
        com.blankj.utilcode.util.Utils.init(app());
        ShadowEnvironment.setExternalStorageState(Environment.MEDIA_MOUNTED);
        shadowOf(app()).grantPermissions(Manifest.permission.WRITE_EXTERNAL_STORAGE, Manifest.permission.READ_EXTERNAL_STORAGE);
    }

    /** Inserts NAME under DIR into COLLECTION, writes BYTES to the row's file, dated NOON - AGE; returns its path. */
    static String put(Uri collection, String dir, String name, byte[] bytes, long age) throws IOException {
        File file = media(collection, dir, name, bytes);
        file.setLastModified(NOON - age);
        return file.getPath();
    }

    /** Inserts NAME under DIR into COLLECTION and writes BYTES to the row's file (MediaStore may rename it). */
    static File media(Uri collection, String dir, String name, byte[] bytes) throws IOException {
        ContentValues values = new ContentValues();
        values.put(MediaStore.MediaColumns.DISPLAY_NAME, name);
        values.put(MediaStore.MediaColumns.RELATIVE_PATH, dir);
        values.put(MediaStore.MediaColumns.SIZE, bytes.length);
        ContentResolver resolver = app().getContentResolver();
        Uri uri = resolver.insert(collection, values);
        assertNotNull(uri);
        String path;
        try (Cursor cursor = resolver.query(uri, new String[]{MediaStore.MediaColumns.DATA}, null, null, null)) {
            assertTrue(cursor.moveToFirst());
            path = cursor.getString(0);
        }
        File file = new File(path);
        file.getParentFile().mkdirs();
        try (FileOutputStream out = new FileOutputStream(file)) {
            out.write(bytes);
        }
        return file;
    }

    /** A real PNG of size n x n. */
    static byte[] png(int n) {
        ByteArrayOutputStream out = new ByteArrayOutputStream();
        Bitmap.createBitmap(n, n, Bitmap.Config.ARGB_8888).compress(Bitmap.CompressFormat.PNG, 100, out);
        return out.toByteArray();
    }

    static String picture(String name, long age) throws IOException {
        return put(MediaStore.Images.Media.EXTERNAL_CONTENT_URI, "DCIM/", name, png(4), age);
    }

    static String video(String name, long age) throws IOException {
        return put(MediaStore.Video.Media.EXTERNAL_CONTENT_URI, "Movies/", name, new byte[64], age);
    }

    /** Whether MediaStore still lists PATH. */
    static boolean known(String path) {
        try (Cursor cursor = app().getContentResolver().query(MediaStore.Files.getContentUri("external"), null,
                MediaStore.MediaColumns.DATA + "=?", new String[]{path}, null)) {
            return cursor.getCount() > 0;
        }
    }

    static void idle() {
        shadowOf(Looper.getMainLooper()).idle();
    }

    /** Runs the main looper until COND holds (background work lands there), for at most 5 s. */
    static void until(BooleanSupplier cond) {
        for (int i = 0; i < 250; i++) {
            idle();
            if (cond.getAsBoolean()) {
                return;
            }
            try {
                Thread.sleep(20);
            } catch (InterruptedException e) {
                throw new AssertionError(e);
            }
        }
        throw new AssertionError("timed out");
    }

    /** Runs the main looper and its clock (50 ms a step, so delayed work lands too) until DONE holds, for at most 5 s. */
    static void waitFor(BooleanSupplier done) throws InterruptedException {
        boolean ok = done.getAsBoolean();
        for (int i = 0; i < 250 && !ok; i++) {
            Thread.sleep(20);
            shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(50));
            ok = done.getAsBoolean();
        }
        assertTrue(ok);
    }

    /** Lets the screens' 500 ms handlers run. */
    static void later() {
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(600));
    }

    /** The latest toast's text (utilcodex shows it in its own view). */
    static String toast() {
        idle();
        Toast toast = ShadowToast.getLatestToast();
        return toast == null ? null : ((TextView) toast.getView().findViewById(android.R.id.message)).getText().toString();
    }

    static String text(int res) {
        return app().getString(res);
    }

    static Dialog dialog() {
        return ShadowDialog.getLatestDialog();
    }

    static void tap(Dialog dialog, int id) {
        dialog.findViewById(id).performClick();
        idle();
    }

    static void tap(Activity activity, int id) {
        activity.findViewById(id).performClick();
        idle();
    }

    /** The row at POSITION of the list, laid out. */
    static View row(RecyclerView list, int position) {
        idle();
        RecyclerView.ViewHolder holder = list.findViewHolderForAdapterPosition(position);
        assertNotNull("row " + position, holder);
        return holder.itemView;
    }

    /** The grid cell at CELL of the group row at GROUP. */
    static View cell(RecyclerView groups, int group, int cell) {
        return row((RecyclerView) ((ViewGroup) row(groups, group)).findViewById(wech.hjzs.plnq.R.id.rvImgAndVideoItemList), cell);
    }

    /** Asserts that FROM started TYPE and brings that screen up with the same intent. */
    static <T extends Activity> ActivityController<T> next(Activity from, Class<T> type) {
        Intent intent = shadowOf(from).getNextStartedActivity();
        assertNotNull("nothing started", intent);
        assertEquals(type.getName(), intent.getComponent().getClassName());
        return Robolectric.buildActivity(type, intent).setup();
    }
}
