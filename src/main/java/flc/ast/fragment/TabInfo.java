/*
 * Fills one tab's header from the clock, the saved MyHead and MyName settings, the device info and
 * the internal storage figures; both tabs call show from onResume with their own views, and
 * nothing is kept between calls.
 */
package flc.ast.fragment;

import android.content.Context;
import android.os.StatFs;
import android.text.TextUtils;
import android.widget.ImageView;
import android.widget.TextView;

import com.blankj.utilcode.util.ConvertUtils;

import java.text.SimpleDateFormat;
import java.util.Date;
import java.util.Locale;

import stark.common.basic.device.DeviceInfoUtil;
import stark.common.basic.device.StorageUtil;
import stark.common.basic.utils.SPUtil;
import stark.common.basic.view.CircularProgressView;

import wech.hjzs.plnq.R;

/**
 * Fills the date, avatar, name, model and storage views that the transfer and my tabs share; the
 * avatar and name are the ones the settings screen saves as MyHead and MyName.
 */
public final class TabInfo {

    /** The six avatars, indexed by the MyHead setting. */
    public static final int[] HEADS = {R.drawable.aaa1, R.drawable.aaa2, R.drawable.aaa3, R.drawable.aaa4, R.drawable.aaa5, R.drawable.aaa6};

    static void show(Context context, TextView day, TextView moon, TextView weekYear, ImageView head, TextView name,
                     TextView model, CircularProgressView progress, TextView percent, TextView storage) {
        Date now = new Date();
        day.setText(new SimpleDateFormat("dd").format(now));
        moon.setText(new SimpleDateFormat("MM月").format(now));
        // Locale.CHINA makes the weekday print in Chinese whatever the device language, while day
        // and month use the default locale.
        weekYear.setText(new SimpleDateFormat("EEEE  yyyy年", Locale.CHINA).format(now));
        int myHead = SPUtil.getInt(context, "MyHead", 0);
        // A saved index outside 0 to 5 leaves the view's current image in place instead of
        // indexing past HEADS.
        if (myHead >= 0 && myHead < HEADS.length) {
            head.setImageResource(HEADS[myHead]);
        }
        String myName = SPUtil.getString(context, "MyName", "");
        name.setText(TextUtils.isEmpty(myName) ? DeviceInfoUtil.getDeviceDevice() : myName);
        model.setText(context.getString(R.string.phone_model) + " " + DeviceInfoUtil.getDeviceModel());
        StatFs memory = StorageUtil.getInternalMemory();
        long used = memory.getTotalBytes() - memory.getAvailableBytes();
        // Percentage used, truncated: with 64 GB total and 16 GB available, used is 48 GB and
        // used100 is 75, and the same number drives both the text and the progress ring.
        int used100 = (int) (used * 100.0F / memory.getTotalBytes());
        percent.setText(used100 + "");
        progress.setProgress(used100, 1000L);
        storage.setText(ConvertUtils.byte2FitMemorySize(used, 0) + "/" + ConvertUtils.byte2FitMemorySize(memory.getTotalBytes(), 0));
    }
}
