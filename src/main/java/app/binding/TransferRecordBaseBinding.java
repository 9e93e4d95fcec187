/*
 * Gives the transfer tab typed, final references to its storage gauge, its icons and its profile,
 * date and memory texts. Every field is set once when a subclass constructs it and is never
 * replaced.
 */
package app.binding;

import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.databinding.ViewDataBinding;

import stark.common.basic.view.CircularProgressView;

/**
 * Holds the transfer tab views, named after their ids. Subclasses pass the progress view, then
 * the image views, then the text views.
 */
public abstract class TransferRecordBaseBinding extends ViewDataBinding {

    // views
    public final CircularProgressView cpv;
    /**
     * Named ivMyLine though it lives on the transfer tab's binding; it is a separate field from
     * the one of the same name in MyBaseBinding.
     */
    public final ImageView ivMyLine;
    public final ImageView ivTranBluetooth;
    public final ImageView ivTranGps;
    public final ImageView ivTranIcon;
    public final ImageView ivTranReceive;
    public final ImageView ivTranRecord;
    public final ImageView ivTranSend;
    public final ImageView ivTranWifi;
    public final TextView tvTranDateDay;
    public final TextView tvTranDateMoon;
    public final TextView tvTranDateWeekYear;
    public final TextView tvTranMemoryNum;
    public final TextView tvTranMemoryText;
    public final TextView tvTranMode;
    public final TextView tvTranName;

    /**
     * Sixteen views arrive by position: one progress view, eight ImageViews in alphabetical id
     * order, then seven TextViews, also alphabetical. Because the runs share one type, a
     * misordered subclass call compiles and leaves fields such as ivTranSend and ivTranRecord
     * pointing at each other's views.
     */
    public TransferRecordBaseBinding(Object _bindingComponent, View _root, int _localFieldCount
        , CircularProgressView cpv
        , ImageView ivMyLine
        , ImageView ivTranBluetooth
        , ImageView ivTranGps
        , ImageView ivTranIcon
        , ImageView ivTranReceive
        , ImageView ivTranRecord
        , ImageView ivTranSend
        , ImageView ivTranWifi
        , TextView tvTranDateDay
        , TextView tvTranDateMoon
        , TextView tvTranDateWeekYear
        , TextView tvTranMemoryNum
        , TextView tvTranMemoryText
        , TextView tvTranMode
        , TextView tvTranName
        ) {
        super(_bindingComponent, _root, _localFieldCount);
        this.cpv = cpv;
        this.ivMyLine = ivMyLine;
        this.ivTranBluetooth = ivTranBluetooth;
        this.ivTranGps = ivTranGps;
        this.ivTranIcon = ivTranIcon;
        this.ivTranReceive = ivTranReceive;
        this.ivTranRecord = ivTranRecord;
        this.ivTranSend = ivTranSend;
        this.ivTranWifi = ivTranWifi;
        this.tvTranDateDay = tvTranDateDay;
        this.tvTranDateMoon = tvTranDateMoon;
        this.tvTranDateWeekYear = tvTranDateWeekYear;
        this.tvTranMemoryNum = tvTranMemoryNum;
        this.tvTranMemoryText = tvTranMemoryText;
        this.tvTranMode = tvTranMode;
        this.tvTranName = tvTranName;
    }
}
