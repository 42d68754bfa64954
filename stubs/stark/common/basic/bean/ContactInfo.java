// Stand-in for the stark framework's ContactInfo (the framework is not served): one phone-book
// entry (name and number) with its selection mark in the contact list.
package stark.common.basic.bean;

public class ContactInfo extends BaseBean {
    private String name;
    private String phone;
    private boolean selected;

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
