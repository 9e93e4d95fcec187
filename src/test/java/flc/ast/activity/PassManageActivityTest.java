/*
 * Drives the home screen's file tab and the password management screen to check that the privacy
 * album password can be reset by answering the security question. fileTabWithPassword sets
 * password 123456 with answer "Ann" through the set dialog. resetDialog opens the forget dialog on
 * a new PassManageActivity, confirm fills it in and returns the toast text, and
 * enterPrivacyPassword types into the input dialog and returns the activity that was started. The
 * password is shared between the two screens, so it must be set before the reset dialog can open.
 */
package flc.ast.activity;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.app.Dialog;
import android.content.Intent;
import android.os.Looper;
import android.widget.EditText;
import android.widget.TextView;

import flc.ast.HomeActivity;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowToast;

import wech.hjzs.plnq.R;

/** Job 16: the privacy album password is replaced by answering the security question. */
@RunWith(RobolectricTestRunner.class)
public class PassManageActivityTest {

    /**
     * Idles the main looper first so a toast posted from a click is shown before the latest one is
     * read.
     */
    private static String toast() {
        shadowOf(Looper.getMainLooper()).idle();
        // ToastUtils shows its text in a view of its own, not through Toast.setText
        TextView message = ShadowToast.getLatestToast().getView().findViewById(android.R.id.message);
        return message.getText().toString();
    }

    /**
     * Expected texts come from resources, so the assertions match whatever string the app itself
     * shows.
     */
    private static String string(int id) {
        return RuntimeEnvironment.getApplication().getString(id);
    }

    private static void type(Dialog dialog, int id, String text) {
        ((EditText) dialog.findViewById(id)).setText(text);
    }

    /** The file tab, where the privacy album's password is set to 123456 with the answer "Ann". */
    private static HomeActivity fileTabWithPassword() {
        // Clicking llFile switches to the file tab, and idling lets that tab settle before its
        // privacy album icon is clicked.
        HomeActivity home = Robolectric.buildActivity(HomeActivity.class).setup().get();
        home.findViewById(R.id.llFile).performClick();
        shadowOf(Looper.getMainLooper()).idle();
        home.findViewById(R.id.ivFilePrivacyAlbum).performClick();
        // With no password stored yet, clicking the privacy album opens the set-password dialog.
        Dialog set = ShadowDialog.getLatestDialog();
        type(set, R.id.etDialogSetPassword, "123456");
        type(set, R.id.etDialogSetAgain, "123456");
        type(set, R.id.etDialogSetAnswer, "Ann");
        set.findViewById(R.id.ivDialogSetRight).performClick();
        // The success toast shows the password was accepted before either test goes on.
        assertEquals(string(R.string.set_password_suc), toast());
        return home;
    }

    /** Opens the reset dialog of a new password management screen. */
    private static Dialog resetDialog() {
        PassManageActivity manage = Robolectric.buildActivity(PassManageActivity.class).setup().get();
        // With a password stored, this click opens the forget dialog; without one, it only shows a
        // toast (see withoutPasswordOnlyItsToast).
        manage.findViewById(R.id.llPassManageUpDate).performClick();
        return ShadowDialog.getLatestDialog();
    }

    private static String confirm(Dialog dialog, String answer, String pass, String again) {
        type(dialog, R.id.etDialogForgetAnswer, answer);
        type(dialog, R.id.etDialogForgetPassword, pass);
        type(dialog, R.id.etDialogForgetAgain, again);
        dialog.findViewById(R.id.ivDialogForgetRight).performClick();
        return toast();
    }

    private static Intent enterPrivacyPassword(Activity home, String password) {
        home.findViewById(R.id.ivFilePrivacyAlbum).performClick();
        // No button is clicked: the test only types and idles, so a matching password has to take
        // effect from the typed text alone.
        type(ShadowDialog.getLatestDialog(), R.id.etDialogInputPassword, password);
        shadowOf(Looper.getMainLooper()).idle();
        // Returns null when nothing was started.
        return shadowOf(home).getNextStartedActivity();
    }

    @Test
    public void withoutPasswordOnlyItsToast() {
        PassManageActivity manage = Robolectric.buildActivity(PassManageActivity.class).setup().get();
        manage.findViewById(R.id.llPassManageUpDate).performClick();
        assertEquals(string(R.string.please_goto_privacy_set_pw), toast());
        // No dialog was shown at any point in this test, so the latest dialog is null.
        assertNull(ShadowDialog.getLatestDialog());
    }

    @Test
    public void rightAnswerReplacesPasswordThatOpensPrivacyAlbum() {
        HomeActivity home = fileTabWithPassword();
        Dialog dialog = resetDialog();
        assertTrue(dialog.isShowing());
        // The question shown is the you_name resource text, and "Ann" was the answer given for it.
        assertEquals(string(R.string.you_name), ((TextView) dialog.findViewById(R.id.tvDialogForgetProblem)).getText().toString());
        assertEquals(string(R.string.update_password_suc), confirm(dialog, "Ann", "654321", "654321"));
        assertFalse(dialog.isShowing());

        // The old password no longer starts any activity.
        assertNull(enterPrivacyPassword(home, "123456"));
        Intent album = enterPrivacyPassword(home, "654321");
        assertEquals(AlbumLibActivity.class.getName(), album.getComponent().getClassName());
        // Entering through the privacy path sets the static isPrivacy flag on AlbumLibActivity.
        assertTrue(AlbumLibActivity.isPrivacy);
    }

    @Test
    public void wrongAnswerShortOrMismatchedPasswordShowToastsAndKeepIt() {
        HomeActivity home = fileTabWithPassword();
        Dialog dialog = resetDialog();
        // Each call makes one input invalid: a wrong answer first, then a five-digit password,
        // then a second entry that differs, and each call returns its own toast.
        assertEquals(string(R.string.answer_def), confirm(dialog, "Bob", "654321", "654321"));
        assertEquals(string(R.string.please_input_6_password), confirm(dialog, "Ann", "65432", "65432"));
        assertEquals(string(R.string.two_password_no_equest), confirm(dialog, "Ann", "654321", "654320"));
        assertTrue(dialog.isShowing());
        // After the failed attempts the original password 123456 still opens the album.
        assertEquals(AlbumLibActivity.class.getName(), enterPrivacyPassword(home, "123456").getComponent().getClassName());
    }
}
