/*
 * Follows the park list from a toPark event into one park's details and back, in a single ordered
 * test. It checks the label colours, the certification badge, the detail fields and the 3-image
 * banner, and collecting a park. It also checks dialing the park's number and choosing a map app,
 * which is only offered once one is installed. It ends with sharing and a page-2 park that has no
 * phone number.
 */
package com.i479630588.gvj.home;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;
import android.content.pm.PackageInfo;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.core.content.ContextCompat;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewpager.widget.ViewPager;

import com.i479630588.gvj.Device;
import com.i479630588.gvj.R;
import com.jpay.wxpay.JShare;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.annotation.Config;
import org.robolectric.annotation.GraphicsMode;

@RunWith(RobolectricTestRunner.class)
@GraphicsMode(GraphicsMode.Mode.NATIVE)
@Config(qualifiers = "w411dp-h891dp")
public class ParksTest {

    @Test
    public void theParksShowLabelsAndBadgeAndTheirDetailsContactLocateAndShare() throws Exception {
        Device device = Device.signIn(1).steps("event toPark {}");
        // The colours are read from the app's resources, so the check follows whatever those
        // resources hold.
        int blue = ContextCompat.getColor(device.top(), R.color.c_007aff), orange = ContextCompat.getColor(device.top(), R.color.c_fe973d);
        assertEquals(blue, ((TextView) device.find("省级")).getCurrentTextColor());
        assertEquals(orange, ((TextView) device.find("生物医药")).getCurrentTextColor());
        RecyclerView list = (RecyclerView) device.find("mRecyclerView");
        // Only the first park row shows ivCertification; the second hides it with GONE, so it
        // takes no space.
        assertEquals(View.VISIBLE, list.getChildAt(0).findViewById(R.id.ivCertification).getVisibility());
        assertEquals(View.GONE, list.getChildAt(1).findViewById(R.id.ivCertification).getVisibility());

        device.steps("tap 滨江科技园");
        String screen = device.screen();
        assertTrue(screen, screen.contains("tvName: 滨江科技园\n省级\n生物医药\n现代物流") && screen.contains("tvArea: 3.0\n平方公里")
                && screen.contains("tvLocation: 杭州市高新区创新路10号"));
        // The first child of mBanner is a ViewPager, whose adapter holds the 3 images.
        assertEquals(3, ((ViewPager) ((ViewGroup) device.find("mBanner")).getChildAt(0)).getAdapter().getCount());
        assertTrue(device.find("ivCertification").isShown());
        device.steps("tap tvCollect");
        assertEquals("收藏成功", Device.toast());

        device.steps("tap tvContactPark");
        device.tap("呼叫0571-88000001");
        // Robolectric records each started activity; the next one is the dial intent, which
        // carries the number as a tel: URI and opens the dialer without placing a call.
        Intent dial = shadowOf(RuntimeEnvironment.getApplication()).getNextStartedActivity();
        assertEquals(Intent.ACTION_DIAL, dial.getAction());
        assertEquals("tel:0571-88000001", dial.getDataString());

        device.steps("tap tvLocation");
        // With no navigation app installed, the tap only shows a toast; installing a map package
        // through the shadow package manager makes the next tap offer that app.
        assertEquals("没有找到可用的导航应用", Device.toast());
        PackageInfo map = new PackageInfo();
        map.packageName = "com.autonavi.minimap";
        shadowOf(RuntimeEnvironment.getApplication().getPackageManager()).installPackage(map);
        device.steps("tap tvLocation");
        assertTrue(device.screen().contains("高德地图"));

        device.steps("back", "tap tvShare", "tap 微信");
        assertEquals("微信: 滨江科技园 | 园区资讯，尽在掌握 | https://m.app.example/download", JShare.requests.get(JShare.requests.size() - 1));

        // the last park, on page 2, has no number
        device.steps("back", "pull up");
        list = (RecyclerView) device.find("mRecyclerView");
        list.scrollToPosition(list.getAdapter().getItemCount() - 1);
        device.settle();
        device.steps("tap 两江数字园", "tap tvContactPark");
        // A park without a number shows a toast and opens no contact dialog.
        assertEquals("当前暂无联系电话", Device.toast());
        assertTrue(device.dialogs().isEmpty());
    }
}
