/*
 * Runs each listed screen under Robolectric, clicks its back view and checks that the screen is
 * finishing, or, for TranRecordActivity, that HomeActivity is the next started activity. The
 * parameter rows supply a simple class name and a back-view id, the constructor keeps them, and
 * the test resolves the class by name. Before each run, static fields that the screens read are
 * filled with small files in the app cache directory. After each run those fields are cleared, so
 * one screen's input does not carry into the next run.
 */
package flc.ast.activity;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.Intent;
import android.graphics.Bitmap;
import android.os.Environment;
import android.os.Looper;

import bean.Album;

import java.io.File;
import java.io.FileOutputStream;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.Collection;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.ParameterizedRobolectricTestRunner;
import org.robolectric.Robolectric;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowEnvironment;

import flc.ast.HomeActivity;
import wech.hjzs.plnq.R;

/**
 * Every screen opens and closes through its back view without an exception. TranRecordActivity's
 * back view opens the launcher instead (first commit: it is not finished there).
 */
@RunWith(ParameterizedRobolectricTestRunner.class)
public class ActivityBackTest {

    /**
     * Each row becomes one test instance, and the label "{0}" is the screen's class name, so a
     * failure report names the screen.
     */
    @ParameterizedRobolectricTestRunner.Parameters(name = "{0}")
    public static Collection<Object[]> screens() {
        return Arrays.asList(new Object[][]{
                {"AlbumDetailsActivity", R.id.llAlbumDetailsBack},
                {"AlbumLibActivity", R.id.tvAlbumLibBack},
                {"ComRecordActivity", R.id.tvComRecordBack},
                {"CompressActivity", R.id.tvCompressBack},
                {"DocumentActivity", R.id.tvDocuBack},
                {"GetFileActivity", R.id.tvGetFileBack},
                {"GetQrActivity", R.id.tvQrBack},
                {"ImgAndVideoActivity", R.id.tvImgAndVideoBack},
                {"ImportFileActivity", R.id.tvImportFileBack},
                {"LookFileActivity", R.id.tvLookFileBack},
                {"MusicActivity", R.id.tvMusicBack},
                {"PassManageActivity", R.id.tvPassManageBack},
                {"PreviewImgActivity", R.id.ivPreviewImgBack},
                {"PreviewVideoActivity", R.id.ivPreviewVideoBack},
                {"ScanQrActivity", R.id.ivScanQrBack},
                {"SelFileActivity", R.id.tvSelFileBack},
                {"SendContactsActivity", R.id.tvSendContactsBack},
                {"SendFileActivity", R.id.tvSendFileBack},
                {"SendPicVideoActivity", R.id.tvSendPicVideoBack},
                {"StorageActivity", R.id.tvStorageBack},
                {"TranRecordActivity", R.id.tvTranRecordBack},
                {"SettingsActivity", R.id.tvSettingsBack},
        });
    }

    /**
     * Simple class name: it is looked up in flc.ast.activity, except SettingsActivity, which is
     * looked up in flc.ast.
     */
    private final String name;
    private final int backId;

    public ActivityBackTest(String name, int backId) {
        this.name = name;
        this.backId = backId;
    }

    /**
     * With null bytes it writes a 4x4 ARGB_8888 bitmap as PNG at quality 100, so the image path
     * names a decodable picture; otherwise it writes the bytes as given. The stream is closed
     * before the file is returned, and an existing file of that name is overwritten.
     */
    private static File write(File dir, String name, byte[] bytes) throws Exception {
        File file = new File(dir, name);
        try (FileOutputStream out = new FileOutputStream(file)) {
            if (bytes == null) {
                Bitmap.createBitmap(4, 4, Bitmap.Config.ARGB_8888).compress(Bitmap.CompressFormat.PNG, 100, out);
            } else {
                out.write(bytes);
            }
        }
        return file;
    }

    /** The static input the callers set before starting these screens. */
    @Before
    public void staticInput() throws Exception {
        // Any screen that checks the external storage state finds it mounted.
        ShadowEnvironment.setExternalStorageState(Environment.MEDIA_MOUNTED);
        File dir = RuntimeEnvironment.getApplication().getCacheDir();
        AlbumDetailsActivity.myBean = new Album("1", false, "album", new ArrayList<>());
        // The compress screen gets a path to an existing small text file, with isCom set to true.
        CompressActivity.zipPath = write(dir, "t.txt", "text".getBytes()).getPath();
        CompressActivity.isCom = true;
        PreviewImgActivity.imgPath = write(dir, "p.png", null).getPath();
        // The video screen gets an existing file made of sixteen zero bytes.
        PreviewVideoActivity.videoPath = write(dir, "v.mp4", new byte[16]).getPath();
        // The cache directory itself, which by now holds the three files written above.
        LookFileActivity.lookPath = dir.getPath();
    }

    /**
     * These are static fields, so without this reset their values would stay set for any later
     * test in the same run.
     */
    @After
    public void clearStaticInput() {
        AlbumDetailsActivity.myBean = null;
        CompressActivity.zipPath = "";
        PreviewImgActivity.imgPath = "";
        PreviewVideoActivity.videoPath = "";
        LookFileActivity.lookPath = "";
    }

    @Test
    public void opensAndClosesThroughItsBackView() throws Exception {
        String pkg = name.equals("SettingsActivity") ? "flc.ast." : "flc.ast.activity.";
        @SuppressWarnings("unchecked")
        Class<? extends Activity> type = (Class<? extends Activity>) Class.forName(pkg + name);
        // setup() takes the activity through create, start, resume and visible.
        Activity activity = Robolectric.buildActivity(type).setup().get();
        // Runs work that was posted during startup before the back view is clicked.
        shadowOf(Looper.getMainLooper()).idle();
        activity.findViewById(backId).performClick();
        // Runs whatever the click handler posted, so a finish or a startActivity has happened
        // before the checks.
        shadowOf(Looper.getMainLooper()).idle();
        if (type == TranRecordActivity.class) {
            // getNextStartedActivity returns the intent the activity started, and the assertion
            // compares its component class with HomeActivity.
            Intent next = shadowOf(activity).getNextStartedActivity();
            assertEquals(HomeActivity.class.getName(), next.getComponent().getClassName());
        } else {
            assertTrue(name + " is not finishing", activity.isFinishing());
        }
    }
}
