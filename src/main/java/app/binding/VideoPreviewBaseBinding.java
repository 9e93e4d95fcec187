/*
 * Holds final references to the video-preview screen's back and play buttons, its delete TextView
 * and its VideoView, assigned once by the constructor from a subclass; backButton and playButton
 * share a type, so their argument order must be kept.
 */
package app.binding;

public abstract class VideoPreviewBaseBinding extends androidx.databinding.ViewDataBinding {

    @androidx.annotation.NonNull
    public final android.widget.ImageView backButton;
    @androidx.annotation.NonNull
    public final android.widget.ImageView playButton;
    @androidx.annotation.NonNull
    public final android.widget.TextView deleteView;
    @androidx.annotation.NonNull
    public final android.widget.VideoView videoView;

    public VideoPreviewBaseBinding(Object _bindingComponent, android.view.View _root, int _localFieldCount
        , android.widget.ImageView backButton
        , android.widget.ImageView playButton
        , android.widget.TextView deleteView
        , android.widget.VideoView videoView
    ) {
        super(_bindingComponent, _root, _localFieldCount);
        this.backButton = backButton;
        this.playButton = playButton;
        this.deleteView = deleteView;
        this.videoView = videoView;
    }


}
