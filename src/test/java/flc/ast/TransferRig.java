package flc.ast;

import static org.junit.Assert.assertNotNull;
import static org.robolectric.Shadows.shadowOf;

import android.Manifest;
import android.app.Activity;
import android.content.ContentProvider;
import android.content.ContentValues;
import android.content.Intent;
import android.database.Cursor;
import android.database.MatrixCursor;
import android.graphics.Bitmap;
import android.graphics.drawable.BitmapDrawable;
import android.net.Uri;
import android.os.Environment;
import android.os.Looper;
import android.provider.ContactsContract;
import android.view.View;
import android.widget.ImageView;
import android.widget.ListView;
import android.widget.TextView;

import androidx.appcompat.app.AlertDialog;
import androidx.recyclerview.widget.RecyclerView;

import bean.RecordGroup;

import com.google.gson.reflect.TypeToken;

import flc.ast.activity.GetFileActivity;
import flc.ast.activity.GetQrActivity;
import flc.ast.activity.ScanQrActivity;
import flc.ast.activity.SendFileActivity;

import java.util.ArrayList;
import java.util.List;

import org.robolectric.Robolectric;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowEnvironment;

import stark.common.basic.utils.SPUtil;
import wech.hjzs.plnq.R;

/** Shared setup of the transfer tests: media rows, a contacts provider, screens built and destroyed, a QR scanned. */
class TransferRig {

    /** The host's contacts: rows {id, name, number} that the provider below serves. */
    static final List<Object[]> contacts = new ArrayList<>();
    private final List<ActivityController<?>> built = new ArrayList<>();
    private final List<Intent> seen = new ArrayList<>();

    /** ContactsContract's provider (the host's part; Robolectric has none). */
    public static class Contacts extends ContentProvider {
        @Override public boolean onCreate() { return true; }
        @Override public Cursor query(Uri uri, String[] projection, String s, String[] a, String o) {
            MatrixCursor c = new MatrixCursor(projection);
            for (Object[] row : contacts) c.addRow(row);
            return c;
        }
        @Override public String getType(Uri uri) { return null; }
        @Override public Uri insert(Uri uri, ContentValues v) { return null; }
        @Override public int delete(Uri uri, String s, String[] a) { return 0; }
        @Override public int update(Uri uri, ContentValues v, String s, String[] a) { return 0; }
    }

    TransferRig() {
        ShadowEnvironment.setExternalStorageState(Environment.MEDIA_MOUNTED);
        shadowOf(RuntimeEnvironment.getApplication()).grantPermissions(Manifest.permission.WRITE_EXTERNAL_STORAGE,
                Manifest.permission.READ_CONTACTS, Manifest.permission.WRITE_CONTACTS);
        contacts.clear();
        Robolectric.setupContentProvider(Contacts.class, ContactsContract.AUTHORITY);
    }

    /** Picks item which of the latest dialog's list (the transfer tab's send choice). */
    static void pick(int which) {
        ListView list = ((AlertDialog) ShadowDialog.getLatestDialog()).getListView();
        list.performItemClick(list.getAdapter().getView(which, null, list), which, which);
        shadowOf(Looper.getMainLooper()).idle();
    }

    /** The list laid out, so its rows (and their nested lists) are children. */
    static RecyclerView rows(View root, int id) {
        RecyclerView rv = root.findViewById(id);
        rv.measure(View.MeasureSpec.makeMeasureSpec(1080, View.MeasureSpec.EXACTLY), View.MeasureSpec.makeMeasureSpec(1920, View.MeasureSpec.AT_MOST));
        rv.layout(0, 0, 1080, rv.getMeasuredHeight());
        return rv;
    }

    static RecyclerView rows(Activity activity, int id) {
        return rows(activity.getWindow().getDecorView(), id);
    }

    static String text(Activity activity, int id) {
        return ((TextView) activity.findViewById(id)).getText().toString();
    }

    @SuppressWarnings("unchecked")
    static List<RecordGroup> records() {
        List<RecordGroup> list = (List<RecordGroup>) SPUtil.getObject(RuntimeEnvironment.getApplication(), new TypeToken<List<RecordGroup>>() {}.getType());
        return list == null ? new ArrayList<>() : list;
    }

    <T extends Activity> T build(Class<T> type, Intent intent) {
        ActivityController<T> controller = Robolectric.buildActivity(type, intent).setup();
        built.add(controller);
        return controller.get();
    }

    /** Started screens are recorded for the whole app (newest first): the newest of type, removed, or null. */
    private Intent started(Class<?> type) {
        int end = seen.size();
        for (Intent i; (i = shadowOf(RuntimeEnvironment.getApplication()).getNextStartedActivity()) != null; ) seen.add(end, i);
        for (int i = seen.size() - 1; i >= 0; i--) {
            if (type.getName().equals(seen.get(i).getComponent().getClassName())) return seen.remove(i);
        }
        return null;
    }

    /** The screen of type that the program started (from the given screen). */
    <T extends Activity> T next(Activity from, Class<T> type) {
        Intent intent = started(type);
        assertNotNull(type.getSimpleName() + " not started from " + from.getClass().getSimpleName(), intent);
        return build(type, intent);
    }

    /** The QR code the sender's page shows. */
    static Bitmap qrCode(GetQrActivity qr) {
        return ((BitmapDrawable) ((ImageView) qr.findViewById(R.id.ivQrImg)).getDrawable()).getBitmap();
    }

    /** A receiver scans the sender's QR code; returns the receive screen once all arrived (100%). */
    GetFileActivity receive(GetQrActivity qr, ScanQrActivity scan) throws Exception {
        scan.onFrame(qrCode(qr));
        GetFileActivity get = next(scan, GetFileActivity.class);
        Phone.waitFor(() -> text(get, R.id.tvGetFileSbNum).equals("100%"));
        return get;
    }

    /** The whole transfer from the send screen's start button: QR, a receiver scans it, the sender's progress reaches 100%. */
    SendFileActivity send(Activity picker, int start) throws Exception {
        Phone.tap(picker, start);
        GetQrActivity qr = next(picker, GetQrActivity.class);
        receive(qr, build(ScanQrActivity.class, null));
        Intent[] sendScreen = new Intent[1];
        Phone.waitFor(() -> (sendScreen[0] = started(SendFileActivity.class)) != null);
        SendFileActivity send = build(SendFileActivity.class, sendScreen[0]);
        Phone.waitFor(() -> text(send, R.id.tvSendFIleSbNum).equals("100%"));
        return send;
    }

    /** Closes every screen built, so a sender's port closes. */
    void destroy() {
        for (ActivityController<?> c : built) c.pause().stop().destroy();
        shadowOf(Looper.getMainLooper()).idle();
    }
}
