/*
 * Answers contact queries with fixed rows for tests: any URI starting with the phone content URI
 * gets contact-id and number rows for the one contact its selection names, every other URI gets
 * the id and display name of all rows. Inserts, updates and deletes change nothing.
 */
package com.i479630588.gvj;

import android.content.ContentProvider;
import android.content.ContentValues;
import android.database.Cursor;
import android.database.MatrixCursor;
import android.net.Uri;
import android.provider.ContactsContract;

/**
 * The device's contacts for the harness (Device.boot() registers it for ContactsContract's authority): answers the
 * contacts and the phone numbers of one contact ("contact_id=N") from the rows below. Read-only.
 */
public class DeviceContacts extends ContentProvider {

    /** id, display name, phone number (null: none). */
    public static final String[][] CONTACTS = {
            {"1", "王芳", "138-0013 8000"},
            {"2", "刘洋", null},
            {"3", null, "13900139000"},
    };

    @Override
    public boolean onCreate() {
        // Returning true reports the provider as loaded.
        return true;
    }

    @Override
    public Cursor query(Uri uri, String[] projection, String selection, String[] selectionArgs, String sortOrder) {
        // A string prefix match, so phone URIs with extra path segments are also treated as phone
        // queries.
        boolean phones = uri.toString().startsWith(ContactsContract.CommonDataKinds.Phone.CONTENT_URI.toString());
        MatrixCursor cursor = phones
                ? new MatrixCursor(new String[]{ContactsContract.CommonDataKinds.Phone.CONTACT_ID, ContactsContract.CommonDataKinds.Phone.NUMBER})
                : new MatrixCursor(new String[]{ContactsContract.Contacts._ID, ContactsContract.Contacts.DISPLAY_NAME});
        for (String[] contact : CONTACTS) {
            if (!phones) {
                // Every contact is listed, including one with a null display name; projection,
                // selection and sortOrder are not applied here.
                cursor.addRow(new Object[]{contact[0], contact[1]});
            } else if (contact[2] != null && (ContactsContract.CommonDataKinds.Phone.CONTACT_ID + "=" + contact[0]).equals(selection)) {
                cursor.addRow(new Object[]{contact[0], contact[2]});
            }
        }
        return cursor;
    }

    @Override
    public String getType(Uri uri) {
        // No MIME type is reported for any URI.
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
