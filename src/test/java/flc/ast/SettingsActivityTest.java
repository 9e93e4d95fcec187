/*
 * Checks that a profile edited on the settings screen reaches the other screens. Before any edit,
 * the home screen's file tab shows Build.DEVICE and avatar aaa1, and the QR page's label ends with
 * that name. The settings dialog then picks the fourth of six avatars and a padded nickname. After
 * the home screen is paused and resumed, the file tab and a newly built QR page show the trimmed
 * name and avatar aaa4.
 */
package flc.ast;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Dialog;
import android.os.Build;
import android.os.Looper;
import android.view.View;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import flc.ast.activity.GetQrActivity;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.shadows.ShadowDialog;

import wech.hjzs.plnq.R;

/** Job 14: the avatar and nickname picked in settings reach the file tab and the QR page. */
@RunWith(RobolectricTestRunner.class)
public class SettingsActivityTest {

    /**
     * Drains queued main-looper work before reading, so text set by posted callbacks is already in
     * place; every text read in this class goes through here.
     */
    private static String text(View root, int id) {
        shadowOf(Looper.getMainLooper()).idle();
        return ((TextView) root.findViewById(id)).getText().toString();
    }

    /**
     * Avatars are compared by the resource id Robolectric records when a drawable is created from
     * a resource, not by pixels.
     */
    private static int avatar(View root, int id) {
        return shadowOf(((ImageView) root.findViewById(id)).getDrawable()).getCreatedFromResId();
    }

    /**
     * A fresh QR page is built on each call, so it reads the profile as it is now. It is destroyed
     * before returning so its server does not outlive the call.
     */
    private static String qrName() {
        ActivityController<GetQrActivity> qr = Robolectric.buildActivity(GetQrActivity.class).setup();
        String name = text(qr.get().getWindow().getDecorView(), R.id.tvQrDeviceName);
        qr.destroy(); // stops its server
        return name;
    }

    @Test
    public void chosenAvatarAndNicknameReachFileTabAndQrPage() {
        ActivityController<HomeActivity> controller = Robolectric.buildActivity(HomeActivity.class).setup();
        View home = controller.get().getWindow().getDecorView();
        home.findViewById(R.id.llFile).performClick();
        assertEquals(Build.DEVICE, text(home, R.id.tvFileName));
        assertEquals(R.drawable.aaa1, avatar(home, R.id.ivFileIcon));
        // Only the suffix is checked: the label is some prefix, a space, then the name.
        assertTrue(qrName().endsWith(" " + Build.DEVICE));

        SettingsActivity settings = Robolectric.buildActivity(SettingsActivity.class).setup().get();
        assertEquals(Build.DEVICE, text(settings.getWindow().getDecorView(), R.id.tvSettingsDeviceName));
        settings.findViewById(R.id.ivSettingsHead).performClick();
        Dialog dialog = ShadowDialog.getLatestDialog();
        assertTrue(dialog.isShowing());
        RecyclerView heads = dialog.findViewById(R.id.rvDialogHead);
        shadowOf(Looper.getMainLooper()).idle();
        // Six avatar rows exist once the looper has run; child 3 is the fourth avatar, which
        // matches aaa4 below.
        assertEquals(6, heads.getChildCount());
        heads.getChildAt(3).performClick();
        shadowOf(Looper.getMainLooper()).idle();
        // Exactly one selection marker may show, on row 3; the message names the row that fails.
        for (int i = 0; i < 6; i++) {
            View sel = heads.getChildAt(i).findViewById(R.id.ivHeadItemSel);
            assertEquals("row " + i, i == 3, sel.getVisibility() == View.VISIBLE);
        }
        ((EditText) dialog.findViewById(R.id.etDialogName)).setText(" Tom ");
        dialog.findViewById(R.id.tvDialogConfirm).performClick();
        assertFalse(dialog.isShowing());
        assertEquals("Tom", text(settings.getWindow().getDecorView(), R.id.tvSettingsDeviceName));
        assertEquals(R.drawable.aaa4, avatar(settings.getWindow().getDecorView(), R.id.ivSettingsHead));

        // The home screen is only paused and resumed, not rebuilt, so its resume alone must pick
        // up the new profile.
        controller.pause().resume();
        assertEquals("Tom", text(home, R.id.tvFileName));
        assertEquals(R.drawable.aaa4, avatar(home, R.id.ivFileIcon));
        assertTrue(qrName().endsWith(" Tom"));
    }
}
