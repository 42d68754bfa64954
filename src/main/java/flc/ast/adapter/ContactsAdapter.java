/*
 * Multi-provider list of ContactInfo items that registers an empty provider, then a
 * ContactItemProvider given this adapter and 0.
 */
package flc.ast.adapter;

import app.adapter.ContactItemProvider;

import java.util.List;

import stark.common.basic.adaptermutil.StkEmptyProvider;
import stark.common.basic.adaptermutil.StkProviderMultiAdapter;
import stark.common.basic.bean.ContactInfo;

public class ContactsAdapter extends StkProviderMultiAdapter<ContactInfo> {

    public ContactsAdapter() {
        addItemProvider(new StkEmptyProvider<>(84));
        addItemProvider(new ContactItemProvider(this, 0));
    }

    /**
     * These public fields are not read anywhere in this class.
     */
    public List contactList;

    public int checkedPosition;
}
