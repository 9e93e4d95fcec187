package bean;

/**
 * One row of the compress screen: name, formatted size, path and progress (0 to 100).
 */
public class CompressBean {

    public String name;
    public String size;
    public String path;
    public int progress;

    public CompressBean(String name, String size, String path, int progress) {
        this.name = name;
        this.size = size;
        this.path = path;
        this.progress = progress;
    }
}
