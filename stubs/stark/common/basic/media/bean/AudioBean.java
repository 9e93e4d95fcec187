// Stand-in for the maker's audio entry (not served): an audio file found on the shared storage, with a selection flag.
package stark.common.basic.media.bean;

import stark.common.basic.media.MediaInfo;

public class AudioBean extends MediaInfo {

    private boolean selected;

    public AudioBean(MediaInfo info) {
        super(info.getPath(), info.getUri(), info.getSize());
    }

    public boolean isSelected() {
        return selected;
    }

    public void setSelected(boolean selected) {
        this.selected = selected;
    }
}
