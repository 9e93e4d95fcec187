package bean;

import java.util.List;

/**
 * Pictures or videos of one date; title is the date the list shows.
 */
public class MediaGroup {

    public String title;
    public List<MediaItem> items;
    public boolean selected;

    public MediaGroup(String title, List<MediaItem> items, boolean selected) {
        this.title = title;
        this.items = items;
        this.selected = selected;
    }
}
