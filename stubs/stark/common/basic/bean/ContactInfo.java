// Stand-in for the maker's contact bean (not served): one phone number of a contact: its id, the contact's name, the number, and a selection flag.
package stark.common.basic.bean;

public class ContactInfo {

    private long id;
    private String name;
    private String phone;
    private boolean selected;

    public long getId() {
        return id;
    }

    public void setId(long id) {
        this.id = id;
    }

    public String getName() {
        return name;
    }

    public void setName(String name) {
        this.name = name;
    }

    public String getPhone() {
        return phone;
    }

    public void setPhone(String phone) {
        this.phone = phone;
    }

    public boolean isSelected() {
        return selected;
    }

    public void setSelected(boolean selected) {
        this.selected = selected;
    }
}
