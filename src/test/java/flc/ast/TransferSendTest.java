/*
 * Tests sending from the home screen's transfer tab, where send-dialog choices 0, 1 and 2 open the
 * picture, video and contacts pickers. Each test seeds MediaStore or contact rows and checks the
 * picker's count label and select-all toggle. It then calls TransferRig.send, which taps start,
 * follows the QR page, lets a scanner receive everything and waits for the send screen's 100%.
 * Afterwards the store must hold the receiver's group (type 1) and then the sender's (type 2) with
 * the chosen items. The sender must end on the records screen's sent tab.
 */
package flc.ast;

import static flc.ast.Phone.media;
import static flc.ast.Phone.png;
import static flc.ast.Phone.tap;
import static flc.ast.Phone.waitFor;
import static flc.ast.TransferRig.pick;
import static flc.ast.TransferRig.records;
import static flc.ast.TransferRig.rows;
import static flc.ast.TransferRig.text;
import static org.junit.Assert.assertArrayEquals;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Application;
import android.graphics.Color;
import android.provider.MediaStore;
import android.view.View;
import android.widget.TextView;

import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import bean.FileItem;
import bean.RecordGroup;

import flc.ast.activity.SendContactsActivity;
import flc.ast.activity.SendFileActivity;
import flc.ast.activity.SendPicVideoActivity;
import flc.ast.activity.TranRecordActivity;

import java.io.File;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;

import org.junit.After;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.annotation.GraphicsMode;

import stark.common.basic.bean.ContactInfo;
import wech.hjzs.plnq.R;

/** Jobs 1 and 2: send pictures, videos and contacts from the transfer tab to a receiver that scans the QR code. */
@RunWith(RobolectricTestRunner.class)
@GraphicsMode(GraphicsMode.Mode.NATIVE)
public class TransferSendTest {

    /**
     * A new rig per test, with mounted storage, granted permissions and an empty contacts
     * provider.
     */
    private final TransferRig rig = new TransferRig();
    private final Application app = RuntimeEnvironment.getApplication();

    @After
    public void tearDown() {
        // Closes every screen built, so the QR page's port does not carry over to the next test.
        rig.destroy();
    }

    /** The send screen the transfer tab's send dialog opens for choice which, once its list shows. */
    private <T extends android.app.Activity> T sendScreen(int which, Class<T> type, int listId) throws Exception {
        // Builds the home screen, taps send, picks dialog item which, and builds the screen that
        // choice started. It waits until the list's adapter has an item, because rows appear only
        // after the picker loads them.
        HomeActivity home = rig.build(HomeActivity.class, null);
        tap(home, R.id.ivTranSend);
        pick(which);
        T screen = rig.next(home, type);
        waitFor(() -> ((RecyclerView) screen.findViewById(listId)).getAdapter().getItemCount() > 0);
        return screen;
    }

    private String sendLabel(int n) {
        // The start label is the send_def2 text, the count, then ")"; for example, sendLabel(2) is
        // send_def2 followed by "2)".
        return app.getString(R.string.send_def2) + n + ")";
    }

    /** The sent group (type 2), the last one stored; the receiver stored its group (type 1) before it. */
    private static RecordGroup sentGroup() {
        // Receiver and sender run in one process and share the SPUtil store, so one transfer
        // leaves two groups: the receiver's at index 0 and the sender's at index 1.
        List<RecordGroup> groups = records();
        assertEquals(2, groups.size());
        assertEquals(1, groups.get(0).type);
        assertEquals(2, groups.get(1).type);
        return groups.get(1);
    }

    private static String[] paths(List<FileItem> items) {
        String[] paths = new String[items.size()];
        for (int i = 0; i < paths.length; i++) paths[i] = items.get(i).path;
        // Sorting makes the check ignore the order in which a group stores its files; the expected
        // arrays are given in path order.
        Arrays.sort(paths);
        return paths;
    }

    /** Sender ends on the records screen's sent tab, showing its one group. */
    private void assertSentRecordShown(SendFileActivity send) {
        // The state text reads get_suc when done. The records screen it starts shows its sent tab
        // label in white and lists one group.
        assertEquals(app.getString(R.string.get_suc), text(send, R.id.tvSendFileState));
        TranRecordActivity records = rig.next(send, TranRecordActivity.class);
        assertEquals(Color.WHITE, ((TextView) records.findViewById(R.id.tvTranRecordSend)).getCurrentTextColor());
        assertEquals(1, ((RecyclerView) records.findViewById(R.id.rvTranRecordList)).getAdapter().getItemCount());
    }

    @Test
    public void sendTwoPicturesPickedOneByOne() throws Exception {
        // Two pictures and a video are seeded; the picture picker must list only the two pictures.
        File a = media(MediaStore.Images.Media.EXTERNAL_CONTENT_URI, "DCIM/", "a.png", png(8));
        File b = media(MediaStore.Images.Media.EXTERNAL_CONTENT_URI, "DCIM/", "b.png", png(9));
        media(MediaStore.Video.Media.EXTERNAL_CONTENT_URI, "Movies/", "v.mp4", new byte[]{1, 2, 3});
        SendPicVideoActivity pics = sendScreen(0, SendPicVideoActivity.class, R.id.rvSendPicVideoList);
        assertEquals(app.getString(R.string.send_picture), text(pics, R.id.tvSendPicVideoBack));

        // nothing selected: a toast, nothing sent
        tap(pics, R.id.tvSendPicVideoStart);
        assertEquals(app.getString(R.string.please_sel_send_pic_video), Phone.toast());
        // Start with nothing selected shows a toast and opens no screen.
        assertNull(shadowOf(pics).getNextStartedActivity());

        // The picker's first row holds a nested grid; both lists are laid out so their children
        // exist.
        RecyclerView grid = rows(rows(pics, R.id.rvSendPicVideoList).getChildAt(0), R.id.rvImgAndVideoItemList);
        assertEquals("the video isn't listed", 2, grid.getChildCount());
        grid.getChildAt(0).performClick();
        // Each tap raises the count in the start label. The manage label reads all_sel while not
        // everything is picked, and all_no_sel once both are.
        assertEquals(sendLabel(1), text(pics, R.id.tvSendPicVideoStart));
        assertEquals(app.getString(R.string.all_sel), text(pics, R.id.tvSendPicVideoManage));
        grid.getChildAt(1).performClick();
        assertEquals(sendLabel(2), text(pics, R.id.tvSendPicVideoStart));
        assertEquals(app.getString(R.string.all_no_sel), text(pics, R.id.tvSendPicVideoManage));

        SendFileActivity send = rig.send(pics, R.id.tvSendPicVideoStart);
        // The sent group holds exactly the two picked MediaStore files.
        assertArrayEquals(new String[]{a.getPath(), b.getPath()}, paths(sentGroup().fileItems));
        assertSentRecordShown(send);
    }

    @Test
    public void sendAllVideos() throws Exception {
        File v1 = media(MediaStore.Video.Media.EXTERNAL_CONTENT_URI, "Movies/", "v1.mp4", new byte[]{1, 2, 3});
        File v2 = media(MediaStore.Video.Media.EXTERNAL_CONTENT_URI, "Movies/", "v2.mp4", new byte[]{4, 5});
        // A picture is seeded too; it must not be among the sent files.
        media(MediaStore.Images.Media.EXTERNAL_CONTENT_URI, "DCIM/", "p.png", png(4));
        SendPicVideoActivity videos = sendScreen(1, SendPicVideoActivity.class, R.id.rvSendPicVideoList);
        assertEquals(app.getString(R.string.send_video), text(videos, R.id.tvSendPicVideoBack));

        // Manage toggles select-all: the first tap picks both videos (2), the second clears them
        // (0), and the third picks both again before sending.
        tap(videos, R.id.tvSendPicVideoManage);
        assertEquals(sendLabel(2), text(videos, R.id.tvSendPicVideoStart));
        tap(videos, R.id.tvSendPicVideoManage);
        assertEquals(sendLabel(0), text(videos, R.id.tvSendPicVideoStart));
        tap(videos, R.id.tvSendPicVideoManage);

        SendFileActivity send = rig.send(videos, R.id.tvSendPicVideoStart);
        assertArrayEquals(new String[]{v1.getPath(), v2.getPath()}, paths(sentGroup().fileItems));
        assertSentRecordShown(send);
    }

    private static String name(RecyclerView list, int row) {
        return ((TextView) list.getLayoutManager().findViewByPosition(row).findViewById(R.id.tvContactItemName)).getText().toString();
    }

    private static int letterShown(RecyclerView list, int row) {
        return list.getLayoutManager().findViewByPosition(row).findViewById(R.id.tvContactItemLetter).getVisibility();
    }

    @Test
    public void sendContactsSortedByPinyinWithLetterJump() throws Exception {
        // Ten names mix Chinese and Latin scripts. Row i gets id i + 1 and a number ending in i.
        String[] names = {"张三", "Bob", "李四", "安妮", "艾米", "陈七", "丁八", "方九", "高十", "黄一"};
        for (int i = 0; i < names.length; i++) TransferRig.contacts.add(new Object[]{i + 1, names[i], "1380000000" + i});
        SendContactsActivity screen = sendScreen(2, SendContactsActivity.class, R.id.rvSendContactsList);
        RecyclerView list = screen.findViewById(R.id.rvSendContactsList);
        List<String> sorted = new ArrayList<>();
        for (Object c : ((app.filepick.adapter.ContactAdapter) list.getAdapter()).getData()) sorted.add(((ContactInfo) c).getName());
        // The adapter orders contacts by initial letter, Latin and Chinese together: two under A,
        // Bob under B, then C, D, F, G, H, L and Z.
        assertEquals(Arrays.asList("安妮", "艾米", "Bob", "陈七", "丁八", "方九", "高十", "黄一", "李四", "张三"), sorted);
        // one letter header a run: A over the first row only, B again
        assertEquals("A", ((TextView) list.getChildAt(0).findViewById(R.id.tvContactItemLetter)).getText().toString());
        assertEquals(View.GONE, letterShown(list, 1));
        assertEquals(View.VISIBLE, letterShown(list, 2));

        tap(screen, R.id.tvSendContactsStart);
        // Start with no contact selected shows a toast and opens nothing.
        assertEquals(app.getString(R.string.please_sel_send_contacts), Phone.toast());
        assertNull(shadowOf(screen).getNextStartedActivity());
        // Manage selects all ten, then none. Tapping rows 0 and 2 then picks two, and the manage
        // label returns to all_sel.
        tap(screen, R.id.tvSendContactsManage);
        assertEquals(sendLabel(10), text(screen, R.id.tvSendContactsStart));
        tap(screen, R.id.tvSendContactsManage);
        assertEquals(sendLabel(0), text(screen, R.id.tvSendContactsStart));
        list.getChildAt(0).performClick();
        list.getChildAt(2).performClick();
        assertEquals(sendLabel(2), text(screen, R.id.tvSendContactsStart));
        assertEquals(app.getString(R.string.all_sel), text(screen, R.id.tvSendContactsManage));

        // letter L scrolls the list to 李四, off screen until then
        LinearLayoutManager lm = (LinearLayoutManager) list.getLayoutManager();
        // Before the jump, position 8 (李四) is below the visible range.
        assertTrue(lm.findLastVisibleItemPosition() < 8);
        RecyclerView letters = screen.findViewById(R.id.rvLetterList);
        // Child 11 of the letter strip is tapped as L. The list must scroll until position 8 is
        // fully visible; that letter turns green while child 0 stays grey.
        letters.getChildAt(11).performClick();
        waitFor(() -> lm.findFirstVisibleItemPosition() <= 8 && lm.findLastCompletelyVisibleItemPosition() >= 8);
        assertEquals("李四", name(list, 8));
        assertEquals(Color.parseColor("#00CE7F"), ((TextView) letters.getChildAt(11)).getCurrentTextColor());
        assertEquals(Color.parseColor("#B0B0B0"), ((TextView) letters.getChildAt(0)).getCurrentTextColor());

        SendFileActivity send = rig.send(screen, R.id.tvSendContactsStart);
        // Both the received and the sent group must hold exactly the two picked contacts, in list
        // order. 安妮 was row 3, so her stored number ends in 3.
        List<RecordGroup> groups = records();
        for (RecordGroup group : groups) {
            assertEquals(2, group.contacts.size());
            assertEquals("安妮", group.contacts.get(0).getName());
            assertEquals("Bob", group.contacts.get(1).getName());
        }
        assertEquals("13800000003", groups.get(0).contacts.get(0).getPhone());
        // Called only for its checks on the two groups' count and types.
        sentGroup();
        assertSentRecordShown(send);
    }
}
