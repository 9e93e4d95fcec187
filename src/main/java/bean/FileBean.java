package bean;

/**
 * A compress record file; extra is the text shown after its date.
 */
public class FileBean {

    public String name;
    public String path;
    public String extra;
    public boolean isSelected;

    public FileBean(String name, String path, String extra, boolean isSelected) {
        this.name = name;
        this.path = path;
        this.extra = extra;
        this.isSelected = isSelected;
    }
}
