/*
 * Checks the login AppUtils stores, the masked mobile it derives, and its phone-number rule.
 */
package com.i479630588.gvj.utils;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;

import com.google.gson.Gson;
import com.i479630588.gvj.bean.UserInfoBean;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

@RunWith(RobolectricTestRunner.class)
public class AppUtilsTest {

    @Test
    public void loginIsSavedAndClearedAndTheMobileIsMasked() {
        // Gson fills UserInfoBean from JSON, as a login reply would.
        UserInfoBean user = new Gson().fromJson("{\"user_id\": 3, \"token\": \"token-3\", \"username\": \"wangqiang\","
                + " \"mobile\": \"13800000003\", \"avatar\": \"http://127.0.0.1/img/u3.png\"}", UserInfoBean.class);
        AppUtils.setLogin(true, user);
        assertTrue(AppUtils.isLogin());
        assertEquals(3, AppUtils.getUid());
        assertEquals("token-3", AppUtils.getToken());
        // The mobile keeps its first three and last four digits: 13800000003 becomes 138****0003.
        assertEquals("138****0003", AppUtils.getUMobile());
        assertEquals("wangqiang", AppUtils.getUName());

        // Clearing the token alone signs out. isLogin turns false, the mobile reads empty and uid
        // reads -1.
        AppUtils.setToken("");
        assertFalse(AppUtils.isLogin());
        assertEquals("", AppUtils.getUMobile());
        assertEquals(-1, AppUtils.getUid());
    }

    @Test
    public void phoneRuleTakesElevenDigitsOfTheListedRanges() {
        assertTrue(AppUtils.isPhone("13812345678"));
        assertTrue(AppUtils.isPhone("19912345678"));
        // Ten digits fail on length. The 12 prefix fails even with eleven digits, because it is
        // outside the accepted ranges.
        assertFalse(AppUtils.isPhone("1381234567"));
        assertFalse(AppUtils.isPhone("12812345678"));
    }
}
