// Stand-in for the maker's contacts helper (not served): every phone number in ContactsContract with its contact's name.
package stark.common.basic.utils;

import android.content.ContentResolver;
import android.database.Cursor;
import android.provider.ContactsContract;

import com.blankj.utilcode.util.Utils;

import java.util.ArrayList;
import java.util.List;

import stark.common.basic.bean.ContactInfo;

public class ContactUtil {

    /**
     * One entry per phone number (its id is the number's row id), in the order the contacts
     * provider gives them. Needs READ_CONTACTS.
     */
    public static List<ContactInfo> getAllContact() {
        List<ContactInfo> list = new ArrayList<>();
        ContentResolver resolver = Utils.getApp().getContentResolver();
        String[] projection = {ContactsContract.CommonDataKinds.Phone._ID,
                ContactsContract.CommonDataKinds.Phone.DISPLAY_NAME,
                ContactsContract.CommonDataKinds.Phone.NUMBER};
        Cursor cursor = resolver.query(ContactsContract.CommonDataKinds.Phone.CONTENT_URI, projection, null, null, null);
        if (cursor == null) {
            return list;
        }
        try {
            while (cursor.moveToNext()) {
                ContactInfo info = new ContactInfo();
                info.setId(cursor.getLong(0));
                info.setName(cursor.getString(1));
                info.setPhone(cursor.getString(2));
                list.add(info);
            }
        } finally {
            cursor.close();
        }
        return list;
    }
}
