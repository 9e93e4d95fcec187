/*
 * Holds typed references to the file tab's storage gauge, avatar, album entries and label texts.
 * Every field is final, so each is set once in the constructor and never replaced.
 */
package app.binding;

import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.databinding.ViewDataBinding;

import stark.common.basic.view.CircularProgressView;

/**
 * Holds the file tab views that FileFragment reads; subclasses pass all eighteen in this order,
 * grouped by type. The line and the count texts are taken but not kept.
 */
public abstract class FileHomeBaseBinding extends ViewDataBinding {

    // views
    public final CircularProgressView storageProgress;
    public final ImageView avatarView;
    public final ImageView phoneAlbumView;
    public final ImageView privacyAlbumView;
    public final TextView dateView;
    public final TextView fileView;
    public final TextView percentView;
    public final TextView storageView;
    public final TextView modelView;
    public final TextView musicView;
    public final TextView nameView;
    public final TextView pictureView;
    public final TextView videoView;

    /**
     * With eighteen parameters and long runs of TextViews, an argument shifted by one still
     * compiles. For example, passing fileNumView where fileView belongs leaves fileView pointing
     * at the count text, so subclasses must keep this exact order.
     */
    public FileHomeBaseBinding(Object _bindingComponent, View _root, int _localFieldCount
        , CircularProgressView storageProgress
        , ImageView avatarView
        , ImageView phoneAlbumView
        , ImageView privacyAlbumView
        , ImageView lineView
        , TextView dateView
        , TextView fileView
        , TextView fileNumView
        , TextView percentView
        , TextView storageView
        , TextView modelView
        , TextView musicView
        , TextView musicNumView
        , TextView nameView
        , TextView pictureView
        , TextView pictureNumView
        , TextView videoView
        , TextView videoNumView
        ) {
        // The five unused parameters are still part of the signature, so dropping one here means
        // changing every subclass call as well.
        super(_bindingComponent, _root, _localFieldCount);
        this.storageProgress = storageProgress;
        this.avatarView = avatarView;
        this.phoneAlbumView = phoneAlbumView;
        this.privacyAlbumView = privacyAlbumView;
        this.dateView = dateView;
        this.fileView = fileView;
        this.percentView = percentView;
        this.storageView = storageView;
        this.modelView = modelView;
        this.musicView = musicView;
        this.nameView = nameView;
        this.pictureView = pictureView;
        this.videoView = videoView;
    }
}
