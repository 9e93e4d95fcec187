/*
 * Gives the my tab typed, final references to its storage gauge, menu icons and profile, date and
 * memory texts, set once when a subclass constructs it.
 */
package app.binding;

import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.databinding.ViewDataBinding;

import stark.common.basic.view.CircularProgressView;

/**
 * Holds the my tab views, named after their ids. Subclasses pass the progress view, then the
 * image views, then the text views.
 */
public abstract class MyBaseBinding extends ViewDataBinding {

    // views
    public final CircularProgressView cpv;
    public final ImageView ivMyAbout;
    public final ImageView ivMyIcon;
    public final ImageView ivMyLine;
    public final ImageView ivMyOpinion;
    public final ImageView ivMyPassManage;
    public final ImageView ivMyPrivacy;
    public final ImageView ivMySettings;
    public final ImageView ivMyStorage;
    /**
     * The date is spread over three separate texts, tvMyDateDay, tvMyDateMoon and
     * tvMyDateWeekYear, so each must be set on its own.
     */
    public final TextView tvMyDateDay;
    public final TextView tvMyDateMoon;
    public final TextView tvMyDateWeekYear;
    public final TextView tvMyMemoryNum;
    public final TextView tvMyMemoryText;
    public final TextView tvMyMode;
    public final TextView tvMyName;

    /**
     * Sixteen views arrive by position: one progress view, eight ImageViews in alphabetical id
     * order, then seven TextViews, also alphabetical. Nothing checks the order within a run of one
     * type, so swapping ivMyAbout and ivMyIcon in a subclass call silently swaps the two fields.
     */
    public MyBaseBinding(Object _bindingComponent, View _root, int _localFieldCount
        , CircularProgressView cpv
        , ImageView ivMyAbout
        , ImageView ivMyIcon
        , ImageView ivMyLine
        , ImageView ivMyOpinion
        , ImageView ivMyPassManage
        , ImageView ivMyPrivacy
        , ImageView ivMySettings
        , ImageView ivMyStorage
        , TextView tvMyDateDay
        , TextView tvMyDateMoon
        , TextView tvMyDateWeekYear
        , TextView tvMyMemoryNum
        , TextView tvMyMemoryText
        , TextView tvMyMode
        , TextView tvMyName
        ) {
        super(_bindingComponent, _root, _localFieldCount);
        this.cpv = cpv;
        this.ivMyAbout = ivMyAbout;
        this.ivMyIcon = ivMyIcon;
        this.ivMyLine = ivMyLine;
        this.ivMyOpinion = ivMyOpinion;
        this.ivMyPassManage = ivMyPassManage;
        this.ivMyPrivacy = ivMyPrivacy;
        this.ivMySettings = ivMySettings;
        this.ivMyStorage = ivMyStorage;
        this.tvMyDateDay = tvMyDateDay;
        this.tvMyDateMoon = tvMyDateMoon;
        this.tvMyDateWeekYear = tvMyDateWeekYear;
        this.tvMyMemoryNum = tvMyMemoryNum;
        this.tvMyMemoryText = tvMyMemoryText;
        this.tvMyMode = tvMyMode;
        this.tvMyName = tvMyName;
    }
}
