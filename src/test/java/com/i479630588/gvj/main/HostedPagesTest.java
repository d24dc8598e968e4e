/*
 * Drives the app through the Device harness under Robolectric to check the screens the home page
 * opens beyond its own events: a chat user's home page, a business detail page, a group member's
 * person page, the web view for links, and the push receiver's log line. Most tests start from
 * home(), which signs in before any chat event is sent. event() and tap() each settle the device
 * and return the activity then on top, so a test follows the app by reading each new top.
 * picksImagesAndChats repeats the upImage and iosChat checks on each hosted page it is given.
 */
package com.i479630588.gvj.main;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertSame;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.app.Application;
import android.content.Intent;
import android.os.Looper;
import android.util.Pair;
import android.webkit.WebView;
import android.widget.ImageButton;

import androidx.appcompat.widget.Toolbar;
import androidx.recyclerview.widget.RecyclerView;

import com.blankj.utilcode.util.LogUtils;
import com.i479630588.gvj.Device;
import com.i479630588.gvj.R;
import com.i479630588.gvj.home.adapter.BusinessAdapter;
import com.i479630588.gvj.bean.BusinessBean;
import com.i479630588.gvj.bean.BusinessDetailsActivity;
import com.i479630588.gvj.bean.PersonDetailActivity;
import com.uzmap.pkg.openapi.ExternalActivity;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.annotation.Config;
import org.robolectric.shadows.ShadowLog;

import cn.jpush.android.service.JPushMessageReceiver;

import java.util.List;

/** The other APICloud pages, WebViewActivity and push. */
@RunWith(RobolectricTestRunner.class)
@Config(qualifiers = "w411dp-h891dp")
public class HostedPagesTest {
    /**
     * JUnit builds a new instance for every test method, so each test gets its own Device from
     * Device.boot().
     */
    private final Application app = RuntimeEnvironment.getApplication();
    private final Device device = Device.boot();

    /** The home page as the app opens it, signed in as user 1. */
    private WebPageModule home() throws Exception {
        // tvAccept accepts the splash agreement and opens the home page. SetUid and SetToken then
        // sign in as uid 1 with token-1. WebPageModuleTest shows that SetToken is what connects
        // the chat, so chat events sent after this open screens instead of the waiting toast.
        device.launch().steps("tap tvAccept", "event SetUid {\"uid\":1}", "event SetToken {\"state\":\"token-1\"}");
        return (WebPageModule) device.top();
    }

    /**
     * The cast needs an ExternalActivity on top. After settling, the returned top is the screen
     * the event opened, or the same page when it opened nothing.
     */
    private Activity event(String name, String json) throws Exception {
        ((ExternalActivity) device.top()).dispatchHtml5Event(name, json);
        device.settle();
        return device.top();
    }

    /**
     * Same settle-then-read pattern as event(). The key is matched by Device.tap, and here it is
     * either a view id name such as tvUserName or a visible text.
     */
    private Activity tap(String key) throws Exception {
        device.tap(key);
        device.settle();
        return device.top();
    }

    /** The page's upImage and iosChat events: the picked paths come back, the chat opens with the chance. */
    private void picksImagesAndChats(ExternalActivity page) throws Exception {
        // The first upImage is backed out of without a pick. Only the second one picks a file,
        // which is why exactly one sent event is expected.
        event("upImage", "{\"limit\":2,\"type\":\"card\"}");
        device.step(new String[]{"back"});
        device.settle();
        event("upImage", "{\"limit\":2,\"type\":\"card\"}");
        device.step(new String[]{"pick", "/sdcard/DCIM/c.jpg"});
        device.settle();
        List<Pair<String, String>> sent = page.getSentEvents();
        assertEquals(1, sent.size());
        // The reply pairs the event name receiveImg with JSON holding the picked paths, each slash
        // written as \/, and the request's type "card" echoed back.
        assertEquals(Pair.create("receiveImg", "{\"paths\":[\"\\/sdcard\\/DCIM\\/c.jpg\"],\"type\":\"card\"}"), sent.get(0));
        Activity chat = event("iosChat", "{\"userID\":\"3\",\"chanceID\":\"9\"}");
        assertEquals("rong://com.i479630588.gvj/conversation/private?targetId=3&title=", chat.getIntent().getDataString());
        assertEquals("9", chat.getIntent().getStringExtra("chanceID"));
    }

    @Test
    public void aChatsUserNameOpensTheirHomePage() throws Exception {
        home();
        event("iosChat", "{\"userID\":\"2\"}");
        // Tapping the user name on the chat opened by iosChat gives HomePageActivity with the chat
        // user's id as a string extra, "2".
        HomePageActivity page = (HomePageActivity) tap("tvUserName");
        assertEquals("2", page.getIntent().getStringExtra("uid"));
        assertEquals("file:///android_asset/widget/html/member/homepage.html", page.getIntent().getStringExtra("startUrl"));
        picksImagesAndChats(page);
    }

    @Test
    public void aBusinessRowOpensItsDetailPage() throws Exception {
        home();
        event("toToudet", "{\"TouID\":1}");
        // The adapter's first row is read directly, so its content text can be tapped and its id
        // and users_id compared with the extras the detail page receives.
        BusinessBean row = ((BusinessAdapter) ((RecyclerView) device.top().findViewById(R.id.rvBusiness)).getAdapter()).getItem(0);
        BusinessDetailsActivity page = (BusinessDetailsActivity) tap(row.getContent());
        // getIntExtra defaults to 0 here, so an absent extra would only pass if the row's id were
        // 0.
        assertEquals(row.getId(), page.getIntent().getIntExtra("op_id", 0));
        assertEquals(row.getUsers_id(), page.getIntent().getIntExtra("userid", 0));
        assertEquals("file:///android_asset/widget/html/business/business_detail.html", page.getIntent().getStringExtra("startUrl"));
        picksImagesAndChats(page);
    }

    @Test
    public void aGroupMemberOpensTheirPersonPage() throws Exception {
        home();
        // iosGroupChat opens the group list. Tapping a group and then ivMore lists its members.
        event("iosGroupChat", "{}");
        tap("园区交流群");
        tap("ivMore");
        Activity other = tap("李娜");
        assertEquals(2, other.getIntent().getIntExtra("uid", 0));
        // The default is -1, so the assert tells an absent mypage apart from 0. A member other
        // than the signed-in user gets mypage 0.
        assertEquals(0, other.getIntent().getIntExtra("mypage", -1));
        // Finishing and settling returns to the member list, so the next member can be tapped.
        other.finish();
        device.settle();
        // This entry is read as the signed-in user's own (mine). It gets mypage 1 and the
        // homepage_frame start URL instead of homepage.
        PersonDetailActivity mine = (PersonDetailActivity) tap("张伟");
        assertEquals(1, mine.getIntent().getIntExtra("mypage", -1));
        assertEquals("file:///android_asset/widget/html/member/homepage_frame.html", mine.getIntent().getStringExtra("startUrl"));
    }

    @Test
    public void linksOpenInTheWebViewWithThePagesTitleAndBack() throws Exception {
        // The device is not signed in here. The agreement dialog's link text on the splash is
        // tapped directly.
        device.launch();
        Activity agreement = tap("《隐私政策》");
        // The WebView is taken as the first child of the flWeb container.
        WebView web = (WebView) ((android.view.ViewGroup) agreement.findViewById(R.id.flWeb)).getChildAt(0);
        assertEquals("https://m.app.example/index/download/privacy_agreement", shadowOf(web).getLastLoadedUrl());
        // Two titles arrive in turn. The toolbar must end up showing only the second one.
        shadowOf(web).getWebChromeClient().onReceivedTitle(web, "隐私政策");
        shadowOf(web).getWebChromeClient().onReceivedTitle(web, "隐私政策（更新）");
        device.settle();
        String screen = device.screen();
        // The screen dump lists texts one per line. The shorter title is a prefix of the longer
        // one, so the newline is what shows the shorter title is no longer a line of its own.
        assertTrue(screen, screen.contains("隐私政策（更新）\n") && !screen.contains("隐私政策\n"));
        Toolbar bar = agreement.findViewById(R.id.mBaseTooBar);
        // The toolbar's navigation button is an ImageButton child. Clicking every ImageButton acts
        // as the back arrow, which must return to the splash.
        for (int i = 0; i < bar.getChildCount(); i++) {
            if (bar.getChildAt(i) instanceof ImageButton) bar.getChildAt(i).performClick();
        }
        device.settle();
        assertSame(SplashActivity.class, device.top().getClass());

        tap("tvAccept");
        event("toToudet", "{\"TouID\":1}");
        // The headline detail opened by toToudet has a link text that opens WebViewActivity, with
        // the article address in the url extra.
        Activity link = tap("查看原文");
        assertSame(WebViewActivity.class, link.getClass());
        assertEquals("https://m.app.example/news/1", link.getIntent().getStringExtra("url"));
    }

    @Test
    public void aPushedCustomMessageIsLogged() {
        LogUtils.getConfig().setLogSwitch(true); // a debug build: the app turns its log off
        app.sendBroadcast(new Intent(JPushMessageReceiver.ACTION_MESSAGE).addCategory(app.getPackageName())
                .putExtra("title", "园区通知").putExtra("message", "报名开始"));
        // The broadcast is delivered through the main looper. Idling runs it before the logs are
        // read.
        shadowOf(Looper.getMainLooper()).idle();
        boolean logged = false;
        // The whole log is scanned, because other lines may come before the receiver's. The
        // expected text is the opening of the CustomMessage string with its title and message.
        for (ShadowLog.LogItem item : ShadowLog.getLogs()) {
            logged |= item.msg.contains("CustomMessage{title='园区通知', message='报名开始'");
        }
        assertTrue(logged);
    }
}
