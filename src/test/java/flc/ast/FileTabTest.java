/*
 * Exercises the home screen's file tab and the privacy album's password dialogs, with state kept
 * in SPUtil preferences and ShadowStatFs. The setup stores an avatar index, a user name and
 * storage stats, builds HomeActivity and taps the file tab, so every test starts on that fragment.
 * One test reads the header and storage text, then follows each shortcut through opens, which
 * turns the started intent back into a class. The other two go through the set-password dialog,
 * then the input and forgot dialogs, checking toasts, stored keys and that the privacy album
 * finally opens.
 */
package flc.ast;

import static flc.ast.Phone.dialog;
import static flc.ast.Phone.tap;
import static flc.ast.Phone.text;
import static flc.ast.Phone.toast;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.app.Dialog;
import android.graphics.Color;
import android.os.Build;
import android.os.Environment;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.TextView;

import com.blankj.utilcode.util.TimeUtils;

import flc.ast.activity.AlbumLibActivity;
import flc.ast.activity.DocumentActivity;
import flc.ast.activity.ImgAndVideoActivity;
import flc.ast.activity.MusicActivity;

import java.text.SimpleDateFormat;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowStatFs;

import stark.common.basic.utils.SPUtil;
import wech.hjzs.plnq.R;

/** Job 5 (the file tab and its shortcuts) and job 7 (the privacy album's password dialogs). */
@RunWith(RobolectricTestRunner.class)
public class FileTabTest {

    /**
     * Built fresh for each test in openFileTab, already showing the file tab.
     */
    private HomeActivity home;

    @Before
    public void openFileTab() {
        Phone.mount();
        // The test expects avatar index 2 to be drawn from drawable aaa3.
        SPUtil.putInt(Phone.app(), "MyHead", 2);
        SPUtil.putString(Phone.app(), "MyName", "Ann");
        // 100 blocks of 4 KB, 25 free: 300KB of 400KB used.
        ShadowStatFs.registerStats(Environment.getDataDirectory(), 100, 25, 25);
        // setup runs the activity through create, start and resume, so the tab bar is on screen
        // before llFile is tapped.
        home = Robolectric.buildActivity(HomeActivity.class).setup().get();
        tap(home, R.id.llFile);
    }

    private String shown(int id) {
        return ((TextView) home.findViewById(id)).getText().toString();
    }

    /**
     * If nothing was started, getNextStartedActivity gives null and getComponent throws, which
     * fails the test.
     */
    private Class<?> opens(int id) throws Exception {
        tap(home, id);
        return Class.forName(shadowOf(home).getNextStartedActivity().getComponent().getClassName());
    }

    @Test
    public void showsThePhoneAndOpensEachShortcut() throws Exception {
        // The date line must end with two spaces and the current year, and must not start with a
        // space.
        assertTrue(shown(R.id.tvFileDateWeekYear).endsWith("  " + TimeUtils.getNowString(new SimpleDateFormat("yyyy年"))));
        assertFalse(shown(R.id.tvFileDateWeekYear).startsWith(" "));
        ImageView avatar = home.findViewById(R.id.ivFileIcon);
        assertEquals(R.drawable.aaa3, shadowOf(avatar.getDrawable()).getCreatedFromResId());
        assertEquals("Ann", shown(R.id.tvFileName));
        assertEquals(text(R.string.phone_model) + " " + Build.MODEL, shown(R.id.tvFileMode));
        // ShadowStatFs counts 4096-byte blocks: 75 of the 100 blocks are used, giving 75, and 75 ×
        // 4 KB = 300KB of 100 × 4 KB = 400KB.
        assertEquals("75", shown(R.id.tvFileMemoryNum));
        assertEquals("300KB/400KB", shown(R.id.tvFileMemoryText));

        // Each shortcut sets a static flag on its target before starting it. Because the picture
        // tap leaves isVideo false, the video tap then proves it sets isVideo to true itself.
        assertEquals(AlbumLibActivity.class, opens(R.id.ivFilePhoneAlbum));
        assertFalse(AlbumLibActivity.isPrivacy);
        assertEquals(ImgAndVideoActivity.class, opens(R.id.tvFilePicture));
        assertFalse(ImgAndVideoActivity.isVideo);
        assertEquals(ImgAndVideoActivity.class, opens(R.id.tvFileVideo));
        assertTrue(ImgAndVideoActivity.isVideo);
        assertEquals(DocumentActivity.class, opens(R.id.tvFileFile));
        assertEquals(MusicActivity.class, opens(R.id.tvFileMusic));
    }

    private static void type(Dialog dialog, int id, String s) {
        ((EditText) dialog.findViewById(id)).setText(s);
    }

    @Test
    public void setPasswordRefusesShortMismatchedAndUnanswered() {
        // isHavePassword is unset, so the privacy album first shows the set-password dialog, with
        // you_name as the default question.
        tap(home, R.id.ivFilePrivacyAlbum);
        Dialog set = dialog();
        assertTrue(set.isShowing());
        assertEquals(text(R.string.you_name), ((TextView) set.findViewById(R.id.tvDialogSetProblem)).getText().toString());
        // One tap on the switch changes the question; the stored problem checked at the end is
        // you_birthday.
        tap(set, R.id.ivDialogSetSwitch);
        // The checks run in this order: six digits, then both entries equal, then an answer. Each
        // refusal only toasts and leaves the dialog open.
        type(set, R.id.etDialogSetPassword, "12345");
        tap(set, R.id.ivDialogSetRight);
        assertEquals(text(R.string.please_input_6_password), toast());
        type(set, R.id.etDialogSetPassword, "123456");
        type(set, R.id.etDialogSetAgain, "123465");
        tap(set, R.id.ivDialogSetRight);
        assertEquals(text(R.string.two_password_no_equest), toast());
        type(set, R.id.etDialogSetAgain, "123456");
        tap(set, R.id.ivDialogSetRight);
        assertEquals(text(R.string.please_input_password_answer), toast());
        // A refused attempt stores nothing.
        assertFalse(SPUtil.getBoolean(Phone.app(), "isHavePassword", false));
        type(set, R.id.etDialogSetAnswer, "May");
        tap(set, R.id.ivDialogSetRight);
        assertEquals(text(R.string.set_password_suc), toast());
        assertFalse(set.isShowing());
        // On success the password and the chosen question are saved and the dialog closes.
        assertEquals("123456", SPUtil.getString(Phone.app(), "myPassword", ""));
        assertEquals(text(R.string.you_birthday), SPUtil.getString(Phone.app(), "myProblem", ""));
    }

    private void enter(Dialog input, String password) {
        type(input, R.id.etDialogInputPassword, password);
        Phone.idle();
    }

    @Test
    public void wrongPasswordClearsRightOneOpensForgotSetsNew() {
        // An existing password with question and answer makes the album tap open the input dialog
        // instead.
        SPUtil.putBoolean(Phone.app(), "isHavePassword", true);
        SPUtil.putString(Phone.app(), "myPassword", "123456");
        SPUtil.putString(Phone.app(), "myProblem", text(R.string.you_school));
        SPUtil.putString(Phone.app(), "myAnswer", "Oak");
        tap(home, R.id.ivFilePrivacyAlbum);
        Dialog input = dialog();
        // Typing six digits triggers the check by itself, with no confirm button; enter idles so
        // that check runs.
        enter(input, "654321");
        TextView star = input.findViewById(R.id.tvDialogInputNum6);
        // After a wrong entry the sixth box shows a red star until a delayed handler runs. later
        // advances the clock 600 ms, after which the boxes and field are empty and the text is
        // black again.
        assertEquals("*", star.getText().toString());
        assertEquals(Color.parseColor("#FF5151"), star.getCurrentTextColor());
        Phone.later();
        assertEquals("", star.getText().toString());
        assertEquals(Color.BLACK, star.getCurrentTextColor());
        assertEquals("", ((TextView) input.findViewById(R.id.etDialogInputPassword)).getText().toString());
        assertTrue(input.isShowing());

        // The forgot dialog shows the stored question; a wrong answer is refused with answer_def
        // even though both new passwords match.
        tap(input, R.id.tvDialogInputForget);
        Dialog forget = dialog();
        assertEquals(text(R.string.you_school), ((TextView) forget.findViewById(R.id.tvDialogForgetProblem)).getText().toString());
        type(forget, R.id.etDialogForgetAnswer, "Elm");
        type(forget, R.id.etDialogForgetPassword, "654321");
        type(forget, R.id.etDialogForgetAgain, "654321");
        tap(forget, R.id.ivDialogForgetRight);
        assertEquals(text(R.string.answer_def), toast());
        type(forget, R.id.etDialogForgetAnswer, "Oak");
        // The right answer stores the new password and closes the dialog.
        tap(forget, R.id.ivDialogForgetRight);
        assertEquals(text(R.string.update_password_suc), toast());
        assertFalse(forget.isShowing());

        // The test types into the same input dialog object, so it relies on the screen showing
        // that instance again; the new password 654321 must open the album.
        tap(home, R.id.ivFilePrivacyAlbum);
        enter(input, "654321");
        assertFalse(input.isShowing());
        // Phone.next checks that the started intent targets AlbumLibActivity and builds it; its
        // header then reads privacy_album.
        Activity lib = Phone.next(home, AlbumLibActivity.class).get();
        assertTrue(AlbumLibActivity.isPrivacy);
        assertEquals(text(R.string.privacy_album), ((TextView) lib.findViewById(R.id.tvAlbumLibBack)).getText().toString());
    }
}
