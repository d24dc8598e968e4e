package com.i479630588.gvj.utils;

import static org.junit.Assert.assertEquals;

import android.content.ContentProvider;
import android.content.ContentValues;
import android.database.Cursor;
import android.database.MatrixCursor;
import android.net.Uri;
import android.provider.ContactsContract;
import android.provider.ContactsContract.CommonDataKinds.Phone;

import com.i479630588.gvj.bean.MyContacts;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

import java.util.ArrayList;
import java.util.List;

@RunWith(RobolectricTestRunner.class)
public class ContactUtilsTest {

    /** The phone's address book: 张三 with a number, 李四 without one, and a number without a name. */
    public static class AddressBook extends ContentProvider {
        @Override
        public Cursor query(Uri uri, String[] projection, String selection, String[] selectionArgs, String sortOrder) {
            if (uri.toString().startsWith(Phone.CONTENT_URI.toString())) {
                MatrixCursor phones = new MatrixCursor(new String[]{Phone.NUMBER});
                if (selection.equals(Phone.CONTACT_ID + "=1")) {
                    phones.addRow(new Object[]{"138 0000-0001"});
                } else if (selection.equals(Phone.CONTACT_ID + "=3")) {
                    phones.addRow(new Object[]{"13800000003"});
                }
                return phones;
            }
            MatrixCursor contacts = new MatrixCursor(new String[]{ContactsContract.Contacts._ID, ContactsContract.Contacts.DISPLAY_NAME});
            contacts.addRow(new Object[]{1, "张三"});
            contacts.addRow(new Object[]{2, "李四"});
            contacts.addRow(new Object[]{3, null});
            return contacts;
        }

        @Override
        public boolean onCreate() {
            return true;
        }

        @Override
        public String getType(Uri uri) {
            return null;
        }

        @Override
        public Uri insert(Uri uri, ContentValues values) {
            return null;
        }

        @Override
        public int delete(Uri uri, String selection, String[] selectionArgs) {
            return 0;
        }

        @Override
        public int update(Uri uri, ContentValues values, String selection, String[] selectionArgs) {
            return 0;
        }
    }

    @Test
    public void returnsTheContactsWithANameAndANumber() {
        Robolectric.setupContentProvider(AddressBook.class, ContactsContract.AUTHORITY);
        List<String> found = new ArrayList<>();
        for (MyContacts contact : ContactUtils.getAllContacts(RuntimeEnvironment.getApplication())) {
            found.add(contact.user_name + " " + contact.phone);
        }
        assertEquals("[张三 13800000001]", found.toString());
    }
}
