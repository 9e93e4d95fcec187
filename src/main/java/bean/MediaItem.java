package bean;

/**
 * One picture or video of a MediaGroup.
 */
public class MediaItem {

    public String path;
    public boolean selected;

    public MediaItem(String path, boolean selected) {
        this.path = path;
        this.selected = selected;
    }
}
