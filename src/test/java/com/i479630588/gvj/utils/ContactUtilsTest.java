/*
 * Checks that ContactUtils.getAllContacts returns only contacts that have both a name and a
 * number.
 */
package com.i479630588.gvj.utils;

import static org.junit.Assert.assertEquals;

import android.provider.ContactsContract;

import com.i479630588.gvj.DeviceContacts;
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

    @Test
    public void returnsTheContactsWithANameAndANumber() {
        // the device's address book: 王芳 with a number, 刘洋 without one, and a number without a name
        Robolectric.setupContentProvider(DeviceContacts.class, ContactsContract.AUTHORITY);
        List<String> found = new ArrayList<>();
        for (MyContacts contact : ContactUtils.getAllContacts(RuntimeEnvironment.getApplication())) {
            found.add(contact.user_name + " " + contact.phone);
        }
        // Of the three entries, only the contact with both a name and a number survives.
        assertEquals("[王芳 13800138000]", found.toString());
    }
}
