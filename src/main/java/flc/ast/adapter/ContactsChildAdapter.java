/*
 * Multi-provider list of ChildBean entries with the same two providers as ContactsAdapter, but
 * passing 1 to ContactItemProvider; its flags are public and not read here.
 */
package flc.ast.adapter;

import app.adapter.ContactItemProvider;

import flc.ast.bean.ChildBean;

import stark.common.basic.adaptermutil.StkEmptyProvider;
import stark.common.basic.adaptermutil.StkProviderMultiAdapter;

public class ContactsChildAdapter extends StkProviderMultiAdapter<ChildBean> {

    public int selectedPosition;
    public boolean allSelected;
    public boolean editMode;

    public ContactsChildAdapter() {
        addItemProvider(new StkEmptyProvider<>(84));
        addItemProvider(new ContactItemProvider(this, 1));
    }
}
