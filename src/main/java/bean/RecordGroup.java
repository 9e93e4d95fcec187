package bean;

import stark.common.basic.bean.ContactInfo;

import java.util.List;

import util.IdUtil;

/**
 * One transfer: its key, date, type (1 received, 2 sent), files and contacts; stored through SPUtil.
 */
public class RecordGroup {

    public String recordKey;
    public String date;
    public int type;
    public List<FileItem> fileItems;
    public List<ContactInfo> contacts;
    public boolean selected;

    public RecordGroup(String date, int type, List<FileItem> fileItems, List<ContactInfo> contacts, boolean selected) {
        this.recordKey = IdUtil.newId();
        this.date = date;
        this.type = type;
        this.fileItems = fileItems;
        this.contacts = contacts;
        this.selected = selected;
    }
}
