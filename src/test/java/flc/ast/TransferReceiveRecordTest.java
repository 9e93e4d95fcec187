/*
 * Tests the receiving side and the transfer records screen. The receive test stands up a sender by
 * giving TransferableSendManager one picture and building GetQrActivity. It then goes from the
 * home screen's receive button to ScanQrActivity, feeds it the sender's QR code, and checks the
 * saved copy and the single stored group. The records test seeds three groups through SPUtil and
 * covers the received and sent tabs, deleting one file, deleting a whole group, and opening
 * previews. The other tests check that a receive screen left early stores nothing, and that a
 * nameless contact shows its number.
 */
package flc.ast;

import static flc.ast.Phone.media;
import static flc.ast.Phone.png;
import static flc.ast.Phone.tap;
import static flc.ast.TransferRig.records;
import static flc.ast.TransferRig.rows;
import static flc.ast.TransferRig.text;
import static org.junit.Assert.assertArrayEquals;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Application;
import android.graphics.Bitmap;
import android.provider.MediaStore;
import android.view.View;
import android.widget.TextView;
import android.widget.ProgressBar;

import androidx.recyclerview.widget.RecyclerView;

import bean.FileItem;
import bean.RecordGroup;

import com.google.gson.reflect.TypeToken;
import com.stark.file.transfer.core.FileInfo;
import com.stark.file.transfer.core.Transferable;
import com.stark.file.transfer.core.TransferableSendManager;

import flc.ast.activity.GetFileActivity;
import flc.ast.activity.GetQrActivity;
import flc.ast.activity.PreviewImgActivity;
import flc.ast.activity.PreviewVideoActivity;
import flc.ast.activity.ScanQrActivity;
import flc.ast.activity.TranRecordActivity;

import java.io.DataOutputStream;
import java.io.File;
import java.lang.reflect.Field;
import java.net.InetAddress;
import java.net.ServerSocket;
import java.net.Socket;
import java.nio.file.Files;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.Collections;
import java.util.List;

import org.junit.After;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.annotation.GraphicsMode;

import stark.common.basic.bean.ContactInfo;
import stark.common.basic.constant.FileType;
import stark.common.basic.utils.SPUtil;
import stark.common.basic.utils.UriUtil;
import wech.hjzs.plnq.R;

/** Jobs 3 and 4: receive by scanning a sender's QR code; the transfer records. */
@RunWith(RobolectricTestRunner.class)
@GraphicsMode(GraphicsMode.Mode.NATIVE)
public class TransferReceiveRecordTest {

    /**
     * A new rig per test: it mounts storage, grants storage and contacts permissions, clears the
     * shared contact rows and registers the contacts provider.
     */
    private final TransferRig rig = new TransferRig();
    private final Application app = RuntimeEnvironment.getApplication();

    @After
    public void tearDown() {
        // Destroys every screen the rig built, so the sender's listening port is closed before the
        // next test.
        rig.destroy();
    }

    @Test
    public void receiveScannedSendersPictures() throws Exception {
        // The same bytes are written as a MediaStore image here and compared with the received
        // file at the end.
        byte[] bytes = png(6);
        File picture = media(MediaStore.Images.Media.EXTERNAL_CONTENT_URI, "DCIM/", "r.png", bytes);
        // a sender showing its QR code (its side is the send tests' part)
        List<Transferable> items = new ArrayList<>();
        // The sender offers the picture by content URI, with its type and byte length, through the
        // TransferableSendManager singleton that the QR page then serves.
        items.add(new FileInfo("r.png", UriUtil.path2Uri(app, picture.getPath()).toString(), FileType.IMAGE, bytes.length));
        TransferableSendManager.getInstance().setTransferables(items);
        GetQrActivity sender = rig.build(GetQrActivity.class, null);

        HomeActivity home = rig.build(HomeActivity.class, null);
        tap(home, R.id.ivTranReceive);
        ScanQrActivity scan = rig.next(home, ScanQrActivity.class);
        // a frame without a readable QR code changes nothing
        scan.onFrame(Bitmap.createBitmap(200, 200, Bitmap.Config.ARGB_8888));
        assertNull(shadowOf(scan).getNextStartedActivity());

        // Feeds the sender's QR bitmap to the scanner, builds the receive screen it started, and
        // waits until that screen reads 100%.
        GetFileActivity get = rig.receive(sender, scan);
        assertEquals(100, ((ProgressBar) get.findViewById(R.id.sbGetFile)).getProgress());
        assertEquals(app.getString(R.string.get_suc), text(get, R.id.tvSendFileState));
        List<RecordGroup> groups = records();
        assertEquals(1, groups.size());
        // Type 1 marks a received group; the seeded data below uses 2 for a sent one.
        assertEquals(1, groups.get(0).type);
        File saved = new File(groups.get(0).fileItems.get(0).path);
        // The copy lands under the app's external files directory with the original bytes.
        assertTrue(saved.getPath().startsWith(app.getExternalFilesDir(null).getPath()));
        assertArrayEquals(bytes, Files.readAllBytes(saved.toPath()));
        // When it is done, the receive screen starts the records screen, which lists the one
        // group.
        TranRecordActivity received = rig.next(get, TranRecordActivity.class);
        assertEquals(1, ((RecyclerView) received.findViewById(R.id.rvTranRecordList)).getAdapter().getItemCount());
    }

    /**
     * Wraps each path in an unselected FileItem, in the order given; no arguments give an empty
     * list.
     */
    private static List<FileItem> files(String... paths) {
        List<FileItem> list = new ArrayList<>();
        for (String path : paths) list.add(new FileItem(path, false));
        return list;
    }

    /**
     * Counts from the adapter, so all groups on the current tab count, laid out or not.
     */
    private static int shown(TranRecordActivity records) {
        return ((RecyclerView) records.findViewById(R.id.rvTranRecordList)).getAdapter().getItemCount();
    }

    /**
     * Reads back from SPUtil on each call, so the result reflects deletions already saved.
     */
    private static List<String> stored(int group) {
        List<String> paths = new ArrayList<>();
        for (FileItem item : records().get(group).fileItems) paths.add(item.path);
        return paths;
    }

    @Test
    public void recordsTabsOpenAndDelete() throws Exception {
        // v.mp4 is in the first received group and in the sent group, so deleting it must touch
        // only the group it was picked from.
        String a = "/r/a.png", v = "/r/v.mp4", c = "/r/c.jpg";
        List<RecordGroup> saved = new ArrayList<>(Arrays.asList(
                new RecordGroup("2024/05/01 10:00", 1, files(a, v), new ArrayList<>(), false),
                new RecordGroup("2024/05/02 11:00", 2, files(v), new ArrayList<>(), false),
                new RecordGroup("2024/05/03 12:00", 1, files(c), new ArrayList<>(), false)));
        // The groups are stored before the home screen is built. isSend = false opens the records
        // screen on the received tab, which holds the two type-1 groups.
        SPUtil.putObject(app, saved, new TypeToken<List<RecordGroup>>() {}.getType());
        HomeActivity home = rig.build(HomeActivity.class, null);
        TranRecordActivity.isSend = false;
        tap(home, R.id.ivTranRecord);
        TranRecordActivity rec = rig.next(home, TranRecordActivity.class);
        // Two received groups show, then one sent group, then two again.
        assertEquals(2, shown(rec));
        tap(rec, R.id.tvTranRecordSend);
        assertEquals(1, shown(rec));
        tap(rec, R.id.tvTranRecordGet);
        assertEquals(2, shown(rec));

        // manage: deleting nothing only shows a toast
        tap(rec, R.id.tvTranRecordManage);
        // In manage mode with nothing selected, delete only shows a toast, and all three stored
        // groups remain.
        tap(rec, R.id.tvTranRecordDelete);
        assertEquals(app.getString(R.string.please_sel_delete_record), Phone.toast());
        assertEquals(3, records().size());

        // one file: v.mp4 goes from the received group only, the sent group keeps its v.mp4
        rows(rows(rec, R.id.rvTranRecordList).getChildAt(0), R.id.rvTranRecordItemList1).getChildAt(1).performClick();
        // The row clicked was child 1 of the first group's file list, v.mp4. Group 0 keeps only
        // a.png, while the sent group still holds its v.mp4, and both received groups still show.
        tap(rec, R.id.tvTranRecordDelete);
        assertEquals(Collections.singletonList(a), stored(0));
        assertEquals(Collections.singletonList(v), stored(1));
        assertEquals(2, shown(rec));

        // one group: the second received group goes whole
        tap(rec, R.id.tvTranRecordManage);
        // The second row is the received group with c.jpg. Selecting the row takes the whole
        // group, leaving the received [a.png] and the sent group (type 2).
        rows(rec, R.id.rvTranRecordList).getChildAt(1).performClick();
        tap(rec, R.id.tvTranRecordDelete);
        assertEquals(2, records().size());
        assertEquals(Collections.singletonList(a), stored(0));
        assertEquals(2, records().get(1).type);
        assertEquals(1, shown(rec));

        // open the received picture; on the sent tab, the video
        rows(rows(rec, R.id.rvTranRecordList).getChildAt(0), R.id.rvTranRecordItemList1).getChildAt(0).performClick();
        // Tapping a.png starts the image preview, which gets its path through the static imgPath.
        rig.next(rec, PreviewImgActivity.class);
        assertEquals(a, PreviewImgActivity.imgPath);
        tap(rec, R.id.tvTranRecordSend);
        // On the sent tab, the only group's first file is v.mp4, which opens the video preview
        // with videoPath set.
        rows(rows(rec, R.id.rvTranRecordList).getChildAt(0), R.id.rvTranRecordItemList1).getChildAt(0).performClick();
        rig.next(rec, PreviewVideoActivity.class);
        assertEquals(v, PreviewVideoActivity.videoPath);
    }

    @Test
    public void leftReceiveScreenTakesNoLateCalls() throws Exception {
        // A real loopback server socket on a port the system picks (port 0) plays the sender.
        try (ServerSocket sender = new ServerSocket(0, 1, InetAddress.getByName("127.0.0.1"))) {
            // The receive screen takes the sender's address from the static serverIp, as
            // host:port.
            GetFileActivity.serverIp = "127.0.0.1:" + sender.getLocalPort();
            ActivityController<GetFileActivity> get = Robolectric.buildActivity(GetFileActivity.class).setup();
            // The screen is backed out of and fully destroyed before the connection is even
            // accepted, so everything the transfer reports arrives after the screen is gone.
            tap(get.get(), R.id.tvGetFileBack);
            get.pause().stop().destroy();
            try (Socket s = sender.accept()) {
                // the sender then says it has nothing to send, which completes the transfer at once
                Field magic = Class.forName("com.stark.file.transfer.core.Wire").getDeclaredField("MAGIC");
                magic.setAccessible(true);
                DataOutputStream out = new DataOutputStream(s.getOutputStream());
                out.writeInt(magic.getInt(null));
                out.writeInt(0);
                out.flush();
                // A read of -1 shows the receiver closed the connection after the empty header.
                assertEquals(-1, s.getInputStream().read());
            }
        }
        // Runs what the transfer posted to the main thread; the gone screen must store no record
        // and start no screen.
        Phone.idle();
        assertTrue(records().isEmpty());
        assertNull(shadowOf(app).getNextStartedActivity());
    }

    @Test
    public void recordOfAContactWithoutNameShowsItsNumber() {
        // A contact with only a phone number, in a received group that has no files.
        ContactInfo numberOnly = new ContactInfo();
        numberOnly.setPhone("10086");
        List<RecordGroup> saved = new ArrayList<>();
        saved.add(new RecordGroup("2024/05/01 10:00", 1, files(), new ArrayList<>(Collections.singletonList(numberOnly)), false));
        SPUtil.putObject(app, saved, new TypeToken<List<RecordGroup>>() {}.getType());
        TranRecordActivity.isSend = false;
        TranRecordActivity rec = rig.build(TranRecordActivity.class, null);
        // Contacts sit in the row's second nested list, and the number field of the nameless
        // contact shows its phone number.
        View row = rows(rows(rec, R.id.rvTranRecordList).getChildAt(0), R.id.rvTranRecordItemList2).getChildAt(0);
        assertEquals("10086", ((TextView) row.findViewById(R.id.tvTRI2ItemNumber)).getText().toString());
    }
}
