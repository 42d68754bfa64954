// Stand-in for the stark "more" library's about-list adapter (the library is not served): its rows
// are drawn by the project's ContactItemProvider in its about branch.
package com.stark.more.about;

import com.stark.more.entity.AboutItem;

import app.adapter.ContactItemProvider;

import stark.common.basic.adaptermutil.StkProviderMultiAdapter;

public class DefAboutItemAdapter extends StkProviderMultiAdapter<AboutItem> {

    public DefAboutItemAdapter() {
        addItemProvider(new ContactItemProvider(this, 3));
    }

    /** The number of about rows, without header or empty rows. */
    public int getRealDataCount() {
        return getData().size();
    }
}
