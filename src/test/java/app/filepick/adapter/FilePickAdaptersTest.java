/*
 * Tests the pick-list adapters by binding them in a real RecyclerView under Robolectric and
 * reading the row views: letter headers in ContactAdapter, the group check mark in
 * ImgAndVideoAdapter, the icon per extension in CompressAdapter, and that a late duration result
 * is not written into a row or cell now showing another file. The helpers bind, layout, row and
 * resId serve all the tests.
 */
package app.filepick.adapter;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.graphics.Bitmap;
import android.media.MediaMetadataRetriever;
import android.os.Looper;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.appcompat.app.AppCompatActivity;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import bean.CompressBean;
import bean.FileItem;
import bean.MediaGroup;
import bean.MediaItem;

import com.chad.library.adapter.base.viewholder.BaseViewHolder;

import io.reactivex.rxjava3.plugins.RxJavaPlugins;
import io.reactivex.rxjava3.schedulers.Schedulers;

import java.io.File;
import java.io.FileOutputStream;
import java.util.ArrayList;
import java.util.List;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.annotation.GraphicsMode;
import org.robolectric.shadows.ShadowMediaMetadataRetriever;

import stark.common.basic.bean.ContactInfo;
import wech.hjzs.plnq.R;

/** The pick lists' rules: contact letter headers, a group's check mark, the compress row icon. */
@RunWith(RobolectricTestRunner.class)
public class FilePickAdaptersTest {

    /** Binds the adapter in a RecyclerView of an activity, laid out tall enough for every row. */
    private static RecyclerView bind(RecyclerView.Adapter<?> adapter) {
        AppCompatActivity activity = Robolectric.buildActivity(AppCompatActivity.class).setup().get();
        RecyclerView list = new RecyclerView(activity);
        list.setLayoutManager(new LinearLayoutManager(activity));
        list.setAdapter(adapter);
        activity.setContentView(list);
        layout(list);
        return list;
    }

    private static void layout(View view) {
        // Idles the main looper first so work posted by the adapter, such as update notifications,
        // runs before the measure.
        shadowOf(Looper.getMainLooper()).idle();
        // A 20000-pixel-tall exact size keeps every row on screen, so
        // findViewHolderForAdapterPosition finds a holder for each position instead of null.
        view.measure(View.MeasureSpec.makeMeasureSpec(1080, View.MeasureSpec.EXACTLY),
                View.MeasureSpec.makeMeasureSpec(20000, View.MeasureSpec.EXACTLY));
        view.layout(0, 0, 1080, 20000);
    }

    private static View row(RecyclerView list, int position) {
        return list.findViewHolderForAdapterPosition(position).itemView;
    }

    private static int resId(ImageView view) {
        // Reads back which drawable resource the image view was given, so icons can be compared by
        // R.drawable id.
        return shadowOf(view.getDrawable()).getCreatedFromResId();
    }

    private static ContactInfo contact(String name) {
        ContactInfo info = new ContactInfo();
        info.setName(name);
        info.setPhone("10086");
        return info;
    }

    @Test
    public void contactLetterShowsOnlyWhereTheInitialChanges() {
        ContactAdapter adapter = new ContactAdapter();
        List<ContactInfo> data = new ArrayList<>();
        data.add(contact("王小明"));
        data.add(contact("吴刚"));
        data.add(contact("李雷"));
        data.add(contact("Lucy"));
        adapter.setList(data);
        RecyclerView list = bind(adapter);

        // 王 and 吴 both begin with W, 李 and Lucy with L; the letter is shown only on the first row
        // of each run and hidden on the next.
        String[] letters = {"W", "W", "L", "L"};
        int[] shown = {View.VISIBLE, View.GONE, View.VISIBLE, View.GONE};
        for (int i = 0; i < 4; i++) {
            TextView letter = row(list, i).findViewById(R.id.tvContactItemLetter);
            assertEquals("row " + i, letters[i], letter.getText().toString());
            assertEquals("row " + i, shown[i], letter.getVisibility());
        }
        // The first name field shows only the name's first character.
        assertEquals("王", ((TextView) row(list, 0).findViewById(R.id.tvContactItemName1)).getText().toString());
    }

    private static String png(String name) throws Exception {
        File file = new File(RuntimeEnvironment.getApplication().getCacheDir(), name);
        try (FileOutputStream out = new FileOutputStream(file)) {
            // A real 4 by 4 PNG on disk so the grid cells have a decodable picture to load.
            Bitmap.createBitmap(4, 4, Bitmap.Config.ARGB_8888).compress(Bitmap.CompressFormat.PNG, 100, out);
        }
        return file.getPath();
    }

    @Test
    public void groupCheckMarkFollowsItsItems() throws Exception {
        ImgAndVideoAdapter adapter = new ImgAndVideoAdapter();
        adapter.selectMode = true;
        List<String> reported = new ArrayList<>();
        // Records each path the adapter reports on a cell click, in click order.
        adapter.listener = reported::add;
        List<MediaItem> items = new ArrayList<>();
        items.add(new MediaItem(png("a.png"), false));
        items.add(new MediaItem(png("b.png"), false));
        MediaGroup group = new MediaGroup("2024/05/01", items, false);
        List<MediaGroup> groups = new ArrayList<>();
        groups.add(group);
        adapter.setList(groups);
        RecyclerView list = bind(adapter);
        View groupRow = row(list, 0);
        ImageView check = groupRow.findViewById(R.id.ivImgAndVideoItemSel);
        RecyclerView grid = groupRow.findViewById(R.id.rvImgAndVideoItemList);
        assertEquals(View.VISIBLE, check.getVisibility());
        // With neither item selected the group shows the unselected mark, aweixzp.
        assertEquals(R.drawable.aweixzp, resId(check));

        // One of two items selected leaves the group unselected; the second makes it selected and
        // switches the mark to axzp, and unselecting either clears it again.
        row(grid, 0).performClick();
        assertFalse(group.selected);
        assertEquals(R.drawable.aweixzp, resId(check));
        // Re-laying out lets the updated rows rebind before the next cell is clicked.
        layout(list);
        row(grid, 1).performClick();
        assertTrue(group.selected);
        assertTrue(items.get(0).selected && items.get(1).selected);
        assertEquals(R.drawable.axzp, resId(check));
        layout(list);
        row(grid, 0).performClick();
        assertFalse(items.get(0).selected);
        assertFalse(group.selected);
        assertEquals(R.drawable.aweixzp, resId(check));
        // The listener gets one call per click, including the one that unselects, so a's path
        // appears twice.
        assertEquals(List.of(items.get(0).path, items.get(1).path, items.get(0).path), reported);
    }

    @Test
    public void compressRowIconFollowsTheExtension() {
        // The extension match ignores case, as c.PDF shows; 7z and a name with no extension both
        // fall back to the generic awenjianbao icon.
        String[] names = {"a.zip", "b.rar", "c.PDF", "d.docx", "e.xls", "f.pptx", "g.txt", "h.7z", "noext"};
        int[] icons = {R.drawable.azif, R.drawable.arar, R.drawable.apdf, R.drawable.adoc, R.drawable.axcl,
                R.drawable.appt, R.drawable.atxt, R.drawable.awenjianbao, R.drawable.awenjianbao};
        CompressAdapter adapter = new CompressAdapter();
        List<CompressBean> rows = new ArrayList<>();
        for (String name : names) {
            rows.add(new CompressBean(name, "1KB", "/sdcard/" + name, 100));
        }
        adapter.setList(rows);
        RecyclerView list = bind(adapter);
        for (int i = 0; i < names.length; i++) {
            assertEquals(names[i], icons[i], resId(row(list, i).findViewById(R.id.ivCompressItemImg)));
        }
    }

    @Test
    public void lateDurationSkipsARowReboundToAnotherFile() {
        View row = View.inflate(RuntimeEnvironment.getApplication(), R.layout.item_tran_record_item1, null);
        TextView length = row.findViewById(R.id.tvTRI1ItemLength);
        BaseViewHolder holder = new BaseViewHolder(row);
        // Both callbacks target the same holder; the one for b is made later, standing for the
        // holder's rebind to b, and a's value arriving afterwards must not overwrite b's 00:07.
        DurationLoadCallback late = new DurationLoadCallback(null, new FileItem("/r/a.mp4", false), holder);
        new DurationLoadCallback(null, new FileItem("/r/b.mp4", false), holder).accept("00:07");
        late.accept("01:00");
        assertEquals("00:07", length.getText().toString());
    }

    @Test
    @GraphicsMode(GraphicsMode.Mode.NATIVE) // a path that is no picture reads as none
    public void aLateVideoLengthSkipsACellReusedForAnotherVideo() {
        List<Runnable> background = new ArrayList<>();
        // Every io-scheduled task is queued in background instead of run, so the test decides when
        // and in which order the length reads finish.
        RxJavaPlugins.setIoSchedulerHandler(io -> Schedulers.from(background::add));
        try {
            // The shadow retriever returns these durations in milliseconds: 5000 for a and 65000
            // for b.
            ShadowMediaMetadataRetriever.addMetadata("/sdcard/a.mp4", MediaMetadataRetriever.METADATA_KEY_DURATION, "5000");
            ShadowMediaMetadataRetriever.addMetadata("/sdcard/b.mp4", MediaMetadataRetriever.METADATA_KEY_DURATION, "65000");
            VideoItemAdapter adapter = new VideoItemAdapter();
            adapter.setList(new ArrayList<>(List.of(new MediaItem("/sdcard/a.mp4", false), new MediaItem("/sdcard/b.mp4", false))));
            RecyclerView list = bind(adapter);
            BaseViewHolder cell = (BaseViewHolder) list.findViewHolderForAdapterPosition(0);
            adapter.onBindViewHolder(cell, 1); // the cell is reused for b before a's length is read
            // Running the queue backwards finishes b's read before a's, the order in which a late
            // result could overwrite the cell.
            for (int i = background.size() - 1; i >= 0; i--) {
                background.get(i).run(); // b's read ends first, a's last
            }
            shadowOf(Looper.getMainLooper()).idle();
            // The cell keeps b's length: 65000 ms is 1 minute 5 seconds, and a's result was
            // dropped.
            assertEquals("01:05", ((TextView) cell.itemView.findViewById(R.id.tvIAVIItemLength)).getText().toString());
        } finally {
            // Restores the default io scheduler so later tests in the same run do not queue their
            // work here.
            RxJavaPlugins.reset();
        }
    }
}
