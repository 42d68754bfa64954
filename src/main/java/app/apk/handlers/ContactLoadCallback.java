/*
 * Loads all contacts in the background, drops entries missing a name or phone, and shows the rest
 * on ContactActivity. accept edits the emitted list in place, then chooses between showing the
 * list and showing the empty text. It closes the loading dialog last on every path.
 */
package app.apk.handlers;

import android.text.TextUtils;
import android.view.View;
import com.blankj.utilcode.util.CollectionUtils;

import flc.ast.activity.ContactActivity;

import io.reactivex.rxjava3.core.ObservableEmitter;

import java.util.List;

import stark.common.basic.bean.ContactInfo;
import stark.common.basic.utils.ContactUtil;
import stark.common.basic.utils.RxUtil;

public final class ContactLoadCallback implements RxUtil.Callback {
    public final ContactActivity activity;
    public ContactLoadCallback(ContactActivity activity) {
        this.activity = activity;
    }

    @Override
    public final void accept(Object _contacts) {
        List<ContactInfo> contacts = (List<ContactInfo>) _contacts;
        ContactActivity activity = this.activity;

        if (!(contacts == null || contacts.size() == 0)) {
            // Entries are removed from the same list being walked. With A, then B lacking a phone,
            // then C: index 1 removes B, the decrement and the loop step bring i back to 1, and C
            // is checked there.
            for (int i = 0; i < contacts.size(); i++) {
                ContactInfo info = contacts.get(i);
                if (TextUtils.isEmpty(info.getName())
                        || TextUtils.isEmpty(info.getPhone())) {
                    contacts.remove(i);
                    // stay on this index, the next contact has moved into it
                    i--;
                }
            }

            // Checked again because filtering can empty a list that started non-empty.
            if (!CollectionUtils.isEmpty(contacts)) {
                activity.mDataBinding.tvContactEmpty.setVisibility(View.GONE);
                activity.mDataBinding.rvContact.setVisibility(View.VISIBLE);

                // setNewInstance runs before checkedPosition is set, and notifyDataSetChanged then
                // redraws the rows using the new value.
                ContactActivity.getContactsAdapter(activity).setNewInstance(contacts);
                // checkedPosition is taken after filtering, so 4 kept contacts give 3.
                ContactActivity.getContactsAdapter(activity).checkedPosition = contacts.size() - 1;
                ContactActivity.getContactsAdapter(activity).notifyDataSetChanged();
            } else {
                activity.mDataBinding.tvContactEmpty.setVisibility(View.VISIBLE);
                activity.mDataBinding.rvContact.setVisibility(View.GONE);
            }
        } else {
            // A null or empty load shows the empty text without touching the adapter.
            activity.mDataBinding.tvContactEmpty.setVisibility(View.VISIBLE);
            activity.mDataBinding.rvContact.setVisibility(View.GONE);
        }
        activity.dismissDialog();
    }

    @Override
    public final void doBackground(ObservableEmitter emitter) {
        emitter.onNext(ContactUtil.getAllContact());
    }
}
