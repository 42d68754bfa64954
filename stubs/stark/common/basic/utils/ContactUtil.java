// Stand-in for the stark framework's ContactUtil (the framework is not served): reads the phone
// book through the ContentResolver (needs READ_CONTACTS).
package stark.common.basic.utils;

import android.database.Cursor;
import android.provider.ContactsContract;

import com.blankj.utilcode.util.Utils;

import java.util.ArrayList;
import java.util.List;

import stark.common.basic.bean.ContactInfo;

public class ContactUtil {

    /** Every phone number of the phone book with its contact's name, sorted by name. */
    public static List<ContactInfo> getAllContact() {
        List<ContactInfo> contacts = new ArrayList<>();
        String[] projection = {
                ContactsContract.CommonDataKinds.Phone.DISPLAY_NAME,
                ContactsContract.CommonDataKinds.Phone.NUMBER
        };
        try (Cursor cursor = Utils.getApp().getContentResolver().query(
                ContactsContract.CommonDataKinds.Phone.CONTENT_URI, projection, null, null,
                ContactsContract.CommonDataKinds.Phone.DISPLAY_NAME + " ASC")) {
            if (cursor == null) {
                return contacts;
            }
            int nameColumn = cursor.getColumnIndexOrThrow(ContactsContract.CommonDataKinds.Phone.DISPLAY_NAME);
            int numberColumn = cursor.getColumnIndexOrThrow(ContactsContract.CommonDataKinds.Phone.NUMBER);
            while (cursor.moveToNext()) {
                ContactInfo contact = new ContactInfo();
                contact.setName(cursor.getString(nameColumn));
                contact.setPhone(cursor.getString(numberColumn));
                contacts.add(contact);
            }
        }
        return contacts;
    }
}
