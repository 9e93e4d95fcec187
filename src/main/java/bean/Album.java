package bean;

import java.util.List;

/**
 * A phone or privacy album, stored as a list through SPUtil.
 */
public class Album {

    public String id;
    public boolean privacy;
    public String name;
    public List<AlbumItem> items;

    public Album(String id, boolean privacy, String name, List<AlbumItem> items) {
        this.id = id;
        this.privacy = privacy;
        this.name = name;
        this.items = items;
    }
}
