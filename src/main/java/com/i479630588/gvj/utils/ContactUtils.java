/*
 * Reads the device contacts into MyContacts entries. It walks every contact row and runs a second
 * query for that contact's phone rows. A contact is kept only when both its display name and a
 * phone number are non-empty. Each phone cursor is closed before the next contact is read, and the
 * outer cursor is closed at the end.
 */
package com.i479630588.gvj.utils;

import android.content.Context;
import android.database.Cursor;
import android.provider.ContactsContract;
import android.text.TextUtils;

import com.i479630588.gvj.bean.MyContacts;

import java.util.ArrayList;

// 读取联系人
public class ContactUtils {
    public static ArrayList<MyContacts> getAllContacts(Context context) {
        ArrayList<MyContacts> myContactsArrayList = new ArrayList<>();

        // 查询系统所有联系人
        Cursor cursor = context.getContentResolver()
                .query(ContactsContract.Contacts.CONTENT_URI, null, null, null, null);
        // 循环读取每一个联系人
        while (cursor.moveToNext()) {
            MyContacts myContacts = new MyContacts();

            // 得到联系人ID
            String contact_id = cursor.getString(cursor.getColumnIndex(ContactsContract.Contacts._ID));

            // 查询每位联系人的姓名
            myContacts.user_name = cursor.getString(cursor.getColumnIndex(ContactsContract.Contacts.DISPLAY_NAME));

            // 得到联系人的电话
            Cursor phoneCursor = context.getContentResolver().query(ContactsContract.CommonDataKinds.Phone.CONTENT_URI, null,
                    ContactsContract.CommonDataKinds.Phone.CONTACT_ID + "=" + contact_id, null, null);

            // 循环读取每个联系人的电话号码
            while (phoneCursor.moveToNext()) {
                // When a contact has several numbers, each row overwrites the last, so only the
                // final number is kept. Dashes and spaces are stripped, so "138-1234 5678" becomes
                // "13812345678".
                myContacts.phone = phoneCursor.getString(phoneCursor.getColumnIndex(ContactsContract.CommonDataKinds.Phone.NUMBER))
                        .replace("-", "").replace(" ", "");
            }

            // Contacts with no name or no phone row are left out of the result.
            if (!TextUtils.isEmpty(myContacts.user_name) && !TextUtils.isEmpty(myContacts.phone)) {
                myContactsArrayList.add(myContacts);
            }
            phoneCursor.close();
        }
        cursor.close();

        return myContactsArrayList;
    }
}
