package bean;

/**
 * One file of an album.
 */
public class AlbumItem {

    public String path;
    public boolean selected;

    public AlbumItem(String path, boolean selected) {
        this.path = path;
        this.selected = selected;
    }
}
