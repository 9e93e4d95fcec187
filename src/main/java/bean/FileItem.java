package bean;

/**
 * A sent or received file of a transfer record, stored through SPUtil.
 */
public class FileItem {

    public String path;
    public boolean selected;

    public FileItem(String path, boolean selected) {
        this.path = path;
        this.selected = selected;
    }
}
