/*
 * Checks two service screens. Enterprise services open from a toCompany event as a 2-column grid;
 * their details show a read count, a call dialog, an appointment form checked field by field, and
 * sharing, and a service can also be opened by ComID. Preferred services open from a toService
 * event as a 5-column grid of 6 entries whose rows open web pages.
 */
package com.i479630588.gvj.home;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertTrue;

import android.widget.ImageView;

import androidx.recyclerview.widget.GridLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.i479630588.gvj.Device;
import com.i479630588.gvj.main.WebViewActivity;
import com.jpay.wxpay.JShare;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.annotation.Config;
import org.robolectric.annotation.GraphicsMode;

@RunWith(RobolectricTestRunner.class)
@GraphicsMode(GraphicsMode.Mode.NATIVE)
@Config(qualifiers = "w411dp-h891dp")
public class ServicesTest {

    @Test
    public void enterpriseServicesOpenDetailsThatCallShareAndTakeAppointments() throws Exception {
        Device device = Device.signIn(1).steps("event toCompany {}");
        assertNotNull(((ImageView) device.find("ivBg")).getDrawable());
        assertEquals(2, ((GridLayoutManager) ((RecyclerView) device.find("mRecyclerView")).getLayoutManager()).getSpanCount());

        device.steps("tap 高企认定辅导服务");
        String screen = device.screen();
        assertTrue(screen, screen.contains("tvTitle: 高企认定辅导服务") && screen.contains("tvReadNumber: 18阅读")
                && screen.contains("tvContent: 高企认定辅导，专业团队一对一服务。"));
        device.steps("tap tvCall");
        // tvCall opens a dialog offering to call the service's number.
        assertTrue(device.screen().contains("呼叫400-800-0007"));

        device.steps("back", "tap tvSubscribe", "tap btnSubmit");
        assertEquals("请输入你的姓名", Device.toast());
        // The fields are checked in order: the name first, then the mobile number, which fails
        // with 123.
        device.steps("type etName 张三", "type etMobile 123", "tap btnSubmit");
        assertEquals("请输入正确的手机号码", Device.toast());
        device.steps("type etMobile 13912345678", "tap btnSubmit");
        // A valid name and 13912345678 submit the appointment and close the form dialog.
        assertEquals("预约成功，我们会尽快与您联系", Device.toast());
        assertTrue(device.dialogs().isEmpty());

        device.steps("tap tvShare", "tap 微信");
        assertEquals("微信: 高企认定辅导服务 | 园区资讯，尽在掌握 | https://m.app.example/download", JShare.requests.get(JShare.requests.size() - 1));
        // Two backs leave the details and the list, and the toComdet event then opens ComID 8
        // directly.
        device.steps("back", "back", "event toComdet {\"ComID\":8}");
        assertTrue(device.screen().contains("tvTitle: 专利申报服务"));
    }

    @Test
    public void preferredServicesOpenTheirLinks() throws Exception {
        Device device = Device.signIn(1).steps("event toService {}");
        RecyclerView list = (RecyclerView) device.find("mRecyclerView");
        assertEquals(5, ((GridLayoutManager) list.getLayoutManager()).getSpanCount());
        // 6 entries in 5 spans fill one row and start a second.
        assertEquals(6, list.getAdapter().getItemCount());
        device.steps("tap 商标申请");
        assertTrue(device.top() instanceof WebViewActivity);
        assertTrue(device.screen().contains("web page: https://m.app.example/service/3"));
    }
}
