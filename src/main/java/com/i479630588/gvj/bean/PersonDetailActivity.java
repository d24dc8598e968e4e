/*
 * Opens a member home page in an ExternalActivity. start sets mypage to 1 when uid equals
 * AppUtils.getUid() and to 0 otherwise; for example, uid 12 gives 1 only when getUid() also
 * returns 12.
 */
package com.i479630588.gvj.bean;

import android.content.Context;
import android.content.Intent;

import com.blankj.utilcode.util.ActivityUtils;
import com.i479630588.gvj.utils.AppUtils;
import com.uzmap.pkg.openapi.ExternalActivity;

public class PersonDetailActivity extends ExternalActivity {

    public static void start(Context context, int uid) {
        Intent intent = new Intent(context, PersonDetailActivity.class);
        intent.putExtra("mypage", uid == AppUtils.getUid() ? 1 : 0);
        intent.putExtra("uid", uid);
        intent.putExtra("startUrl", "file:///android_asset/widget/html/member/homepage_frame.html");
        ActivityUtils.startActivity(intent);
    }
}
