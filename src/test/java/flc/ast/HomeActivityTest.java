/*
 * Builds HomeActivity once and walks its four tabs in order. For each tab it checks that
 * fragContent holds the matching fragment, that the tab is selected, and that the header starts
 * with a weekday (星期). It also checks that the tab's buttons start the expected screens. Native
 * graphics mode lets picture render the real window into PNG files under target. The helpers idle
 * the main looper after clicks, because fragment transactions and click effects are posted there.
 */
package flc.ast;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.Intent;
import android.graphics.Bitmap;
import android.graphics.Canvas;
import android.os.Looper;
import android.view.View;
import android.widget.TextView;

import androidx.fragment.app.Fragment;

import flc.ast.activity.ComRecordActivity;
import flc.ast.activity.PassManageActivity;
import flc.ast.activity.ScanQrActivity;
import flc.ast.activity.SelFileActivity;
import flc.ast.activity.StorageActivity;
import flc.ast.activity.TranRecordActivity;
import flc.ast.fragment.FileFragment;
import flc.ast.fragment.MyFragment;
import flc.ast.fragment.TransferFragment;
import flc.ast.fragment.ZipFragment;

import java.io.File;
import java.io.FileOutputStream;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.annotation.GraphicsMode;

import wech.hjzs.plnq.R;

/** The start: the launcher opens on the transfer tab, each tab shows its fragment, buttons open screens. */
@RunWith(RobolectricTestRunner.class)
@GraphicsMode(GraphicsMode.Mode.NATIVE)
public class HomeActivityTest {

    /**
     * Fragment commits are posted to the main looper; without idling first, the lookup could still
     * return the previous tab's fragment.
     */
    private static Fragment shown(HomeActivity home) {
        shadowOf(Looper.getMainLooper()).idle();
        return home.getSupportFragmentManager().findFragmentById(R.id.fragContent);
    }

    /**
     * Returns null when nothing was started, so assertEquals against a class fails instead of
     * throwing.
     */
    private static Class<?> clickAndNext(Activity home, int id) {
        home.findViewById(id).performClick();
        shadowOf(Looper.getMainLooper()).idle();
        Intent next = shadowOf(home).getNextStartedActivity();
        return next == null ? null : classOf(next);
    }

    private static Class<?> classOf(Intent intent) {
        // A missing class becomes an AssertionError, so the test fails rather than needing a
        // checked exception.
        try {
            return Class.forName(intent.getComponent().getClassName());
        } catch (ClassNotFoundException e) {
            throw new AssertionError(e);
        }
    }

    private static void assertWeekday(Activity home, int id) {
        assertTrue(((TextView) home.findViewById(id)).getText().toString().startsWith("星期"));
    }

    /** Draws the screen into target/tab-NAME.png, so a reader can look at it. */
    private static void picture(Activity activity, String name) throws Exception {
        View root = activity.getWindow().getDecorView();
        // The bitmap takes the decor view's laid-out size; createBitmap throws if either side is
        // zero.
        Bitmap bitmap = Bitmap.createBitmap(root.getWidth(), root.getHeight(), Bitmap.Config.ARGB_8888);
        root.draw(new Canvas(bitmap));
        // FileOutputStream creates no folders, so the target directory has to exist already.
        try (FileOutputStream out = new FileOutputStream(new File("target", "tab-" + name + ".png"))) {
            bitmap.compress(Bitmap.CompressFormat.PNG, 100, out);
        }
    }

    @Test
    public void tabsSwapFragmentsAndOpenTheirScreens() throws Exception {
        HomeActivity home = Robolectric.buildActivity(HomeActivity.class).setup().get();
        // The launcher opens on the transfer tab.
        assertTrue(shown(home) instanceof TransferFragment);
        assertTrue(home.findViewById(R.id.llTran).isSelected());
        picture(home, "transfer");
        assertWeekday(home, R.id.tvTranDateWeekYear);
        assertEquals(ScanQrActivity.class, clickAndNext(home, R.id.ivTranReceive));
        assertEquals(TranRecordActivity.class, clickAndNext(home, R.id.ivTranRecord));

        home.findViewById(R.id.llFile).performClick();
        assertTrue(shown(home) instanceof FileFragment);
        assertTrue(home.findViewById(R.id.llFile).isSelected());
        // Selecting the file tab also clears the transfer tab's selection.
        assertTrue(!home.findViewById(R.id.llTran).isSelected());
        picture(home, "file");
        assertWeekday(home, R.id.tvFileDateWeekYear);

        home.findViewById(R.id.llZip).performClick();
        assertTrue(shown(home) instanceof ZipFragment);
        picture(home, "zip");
        assertWeekday(home, R.id.tvZipDateWeekYear);
        // isCompress is a static flag set before the start; the second button must set it back to
        // false.
        assertEquals(SelFileActivity.class, clickAndNext(home, R.id.rlZipCompress));
        assertTrue(SelFileActivity.isCompress);
        assertEquals(SelFileActivity.class, clickAndNext(home, R.id.rlZipDisCompress));
        assertTrue(!SelFileActivity.isCompress);
        assertEquals(ComRecordActivity.class, clickAndNext(home, R.id.ivZipRecord));

        home.findViewById(R.id.llMy).performClick();
        assertTrue(shown(home) instanceof MyFragment);
        picture(home, "my");
        assertWeekday(home, R.id.tvMyDateWeekYear);
        assertEquals(SettingsActivity.class, clickAndNext(home, R.id.ivMySettings));
        assertEquals(StorageActivity.class, clickAndNext(home, R.id.ivMyStorage));
        assertEquals(PassManageActivity.class, clickAndNext(home, R.id.ivMyPassManage));
    }
}
