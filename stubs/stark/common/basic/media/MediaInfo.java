// Stand-in for the maker's media entry (not served): one file found on the shared storage, with its name, path, uri and size.
package stark.common.basic.media;

import java.io.File;

public class MediaInfo {

    private String name;
    private String path;
    private String uri;
    private long size;

    public MediaInfo(String path, String uri, long size) {
        this.name = new File(path).getName();
        this.path = path;
        this.uri = uri;
        this.size = size;
    }

    public String getName() {
        return name;
    }

    public String getPath() {
        return path;
    }

    public String getUri() {
        return uri;
    }

    public long getSize() {
        return size;
    }
}
