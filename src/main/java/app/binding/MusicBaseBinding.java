/*
 * Gives the music list screen typed, final references to its list, edit bar and action texts,
 * assigned once in the constructor.
 */
package app.binding;

import android.view.View;
import android.widget.TextView;

import androidx.databinding.ViewDataBinding;

import stark.common.basic.view.container.StkLinearLayout;
import stark.common.basic.view.container.StkRecycleView;

/**
 * Holds the music list views: edit bar, list, then back, cancel, delete, manage and empty texts.
 */
public abstract class MusicBaseBinding extends ViewDataBinding {

    // views
    public final StkLinearLayout musicEditBar;
    public final StkRecycleView rvMusicList;
    public final TextView ivMusicBack;
    public final TextView tvMusicCancel;
    public final TextView tvMusicDelete;
    public final TextView tvMusicManage;
    public final TextView musicEmptyView;

    /**
     * ivMusicBack is a TextView despite its prefix, so ImageView calls on it will not compile.
     * Because all five texts share one type, the subclass call must keep their positions exactly.
     */
    public MusicBaseBinding(Object _bindingComponent, View _root, int _localFieldCount
        , StkLinearLayout musicEditBar
        , StkRecycleView rvMusicList
        , TextView ivMusicBack
        , TextView tvMusicCancel
        , TextView tvMusicDelete
        , TextView tvMusicManage
        , TextView musicEmptyView
        ) {
        super(_bindingComponent, _root, _localFieldCount);
        this.musicEditBar = musicEditBar;
        this.rvMusicList = rvMusicList;
        this.ivMusicBack = ivMusicBack;
        this.tvMusicCancel = tvMusicCancel;
        this.tvMusicDelete = tvMusicDelete;
        this.tvMusicManage = tvMusicManage;
        this.musicEmptyView = musicEmptyView;
    }
}
