/*
 * Checks how WebPageModule answers the HTML5 events its page dispatches. The chat events wait
 * until SetToken connects RongIM. Navigation events open screens with extras read from the event
 * JSON. Malformed JSON opens nothing. upImage, getPhones, getLoaction and AliPay either send a
 * result back or tell the user why not. Replies are read from getSentEvents as (name, JSON) pairs,
 * and lastSent returns the newest. Each test starts from home(), which disconnects RongIM first,
 * because RongIM.getInstance() is shared across tests in one JVM.
 */
package com.i479630588.gvj.main;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotSame;
import static org.junit.Assert.assertSame;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.Manifest;
import android.app.Activity;
import android.app.Application;
import android.content.Intent;
import android.content.res.Configuration;
import android.util.Pair;
import android.widget.TextView;

import com.i479630588.gvj.Device;
import com.i479630588.gvj.R;
import com.i479630588.gvj.home.CloudClassroomActivity;
import com.i479630588.gvj.home.CloudClassroomDetailsActivity;
import com.i479630588.gvj.home.EnterpriseServiceActivity;
import com.i479630588.gvj.home.EnterpriseServiceDetailsActivity;
import com.i479630588.gvj.home.GroupChatListActivity;
import com.i479630588.gvj.home.HeadlineDetailsActivity;
import com.i479630588.gvj.home.HeadlinesActivity;
import com.i479630588.gvj.home.OptimizingServiceActivity;
import com.i479630588.gvj.home.ParkListActivity;
import com.i479630588.gvj.mine.MyCollectionActivity;
import com.i479630588.gvj.utils.AppUtils;
import com.luck.picture.lib.PictureSelectorActivity;
import com.luck.picture.lib.config.PictureSelectionConfig;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.annotation.Config;
import org.robolectric.shadows.ShadowProcess;
import org.robolectric.shadows.ShadowToast;

import io.rong.imkit.RongIM;
import io.rong.imkit.model.UIConversation;
import io.rong.imlib.model.Conversation;

import java.util.Arrays;
import java.util.List;

@RunWith(RobolectricTestRunner.class)
@Config(qualifiers = "w411dp-h891dp")
public class WebPageModuleTest {
    private final Application app = RuntimeEnvironment.getApplication();
    private final Device device = Device.boot();

    /** The home page as the app opens it: the agreement accepted on the splash, the chat not connected yet. */
    private WebPageModule home() throws Exception {
        // Disconnecting makes the chat state known at the start.
        // setTokenConnectsTheChatWhichTheChatEventsWaitFor expects the waiting toast for every
        // chat event before SetToken.
        RongIM.getInstance().disconnect();
        device.launch().steps("tap tvAccept");
        return (WebPageModule) device.top();
    }

    /**
     * Dispatches to the given page instead of the top activity, then returns the top after
     * settling. That top is the opened screen, or the page itself.
     */
    private Activity event(WebPageModule page, String name, String json) throws Exception {
        page.dispatchHtml5Event(name, json);
        device.settle();
        return device.top();
    }

    /**
     * Returns null when nothing was sent. A test that reads .first on it then throws instead of
     * failing an assert.
     */
    private static Pair<String, String> lastSent(WebPageModule page) {
        List<Pair<String, String>> sent = page.getSentEvents();
        return sent.isEmpty() ? null : sent.get(sent.size() - 1);
    }

    @Test
    public void setTokenConnectsTheChatWhichTheChatEventsWaitFor() throws Exception {
        WebPageModule page = home();
        for (String name : new String[]{"iosChat", "iosGroupChat", "gotoMsglist"}) {
            // ShadowToast.reset clears the previous toast, so Device.toast reads only this event's
            // toast. Each of the three chat events stays on the page and only toasts.
            ShadowToast.reset();
            assertSame(name, page, event(page, name, "{\"userID\":\"2\"}"));
            assertEquals("聊天服务器初始化中...", Device.toast());
        }

        event(page, "SetUid", "{\"uid\":1}");
        event(page, "SetToken", "{\"state\":\"token-1\"}");
        assertEquals(1, AppUtils.getUid());
        assertEquals("token-1", AppUtils.getToken());
        // A current RongIM user being set shows the connect ran with token-1, after AppUtils
        // stored uid 1 and the token.
        assertEquals("chat-token-1", RongIM.getCurrentUserId());

        Activity chat = event(page, "iosChat", "{\"userID\":\"2\",\"chanceID\":\"7\"}");
        assertEquals("rong://com.i479630588.gvj/conversation/private?targetId=2&title=", chat.getIntent().getDataString());
        assertEquals("7", chat.getIntent().getStringExtra("chanceID"));
        // Each opened screen is finished and settled so the next event finds the page on top
        // again.
        chat.finish();
        device.settle();
        Activity groups = event(page, "iosGroupChat", "{}");
        assertTrue(groups instanceof GroupChatListActivity);
        groups.finish();
        device.settle();
        // Sent without settling and read with peekNextStartedActivity, so the conversation-list
        // intent is inspected as started. Its URI turns both the private and group flags off.
        page.dispatchHtml5Event("gotoMsglist", "{}");
        Intent list = shadowOf(app).peekNextStartedActivity();
        assertEquals("rong://com.i479630588.gvj/conversationlist?private=false&group=false", list.getDataString());
    }

    @Test
    public void theChatsUnreadCountReachesThePage() throws Exception {
        WebPageModule page = home();
        RongIM rong = RongIM.getInstance();
        // Clears unread state for every conversation of every type, so the page's first report
        // after connecting is clearnotread.
        for (UIConversation c : rong.getConversationList(Arrays.asList(Conversation.ConversationType.values()))) {
            rong.clearMessagesUnreadStatus(c.getConversationType(), c.getConversationTargetId());
        }
        // Connecting sends clearnotread. A received private message sends MsgNotRead. Clearing
        // that conversation sends clearnotread again. Only the event names are checked.
        event(page, "SetToken", "{\"state\":\"token-1\"}");
        assertEquals("clearnotread", lastSent(page).first);
        rong.receiveMessage(Conversation.ConversationType.PRIVATE, "88", "88", "在吗");
        assertEquals("MsgNotRead", lastSent(page).first);
        rong.clearMessagesUnreadStatus(Conversation.ConversationType.PRIVATE, "88");
        assertEquals("clearnotread", lastSent(page).first);
    }

    @Test
    public void pageEventsOpenTheirScreensWithTheEventsValues() throws Exception {
        WebPageModule page = home();
        // Each row holds an event name, its JSON and the activity it must open.
        Object[][] screens = {
                {"toTou", "{}", HeadlinesActivity.class}, {"toClass", "{}", CloudClassroomActivity.class},
                {"toService", "{}", OptimizingServiceActivity.class}, {"toPark", "{}", ParkListActivity.class},
                {"toCompany", "{}", EnterpriseServiceActivity.class}, {"toMyCollect", "{}", MyCollectionActivity.class},
                {"toServicedet", "{\"ServiceDet\":{\"id\":1,\"url_link\":\"https://m.app.example/service/1\"}}", WebViewActivity.class},
                {"toComdet", "{\"ComID\":2}", EnterpriseServiceDetailsActivity.class},
                {"toToudet", "{\"TouID\":3}", HeadlineDetailsActivity.class},
                {"toClassdet", "{\"ClassDet\":{\"id\":4,\"coverimage\":\"c.jpg\",\"video\":\"v.mp4\",\"classroom_title\":\"课\"}}",
                        CloudClassroomDetailsActivity.class},
                {"toClassdet2", "{\"ClassDet\":{\"id\":5,\"coverimage\":\"b.jpg\",\"classroom_info\":{\"video\":\"w.mp4\",\"classroom_title\":\"轮播\"}}}",
                        CloudClassroomDetailsActivity.class},
        };
        StringBuilder extras = new StringBuilder();
        // The loop appends the url, id, image, video and title extras for each screen into one
        // string, so a single assert covers every screen. An absent string extra appends "null"
        // and an id read as absent appends 0.
        for (Object[] screen : screens) {
            Activity opened = event(page, (String) screen[0], (String) screen[1]);
            assertSame((String) screen[0], screen[2], opened.getClass());
            Intent intent = opened.getIntent();
            extras.append(intent.getStringExtra("url")).append(intent.getIntExtra("id", 0)).append(intent.getStringExtra("image"))
                    .append(intent.getStringExtra("video")).append(intent.getStringExtra("title")).append(';');
            opened.finish();
            device.settle();
        }
        // The six list screens give "null0nullnullnull;" each. toServicedet gives its url_link and
        // then id 0, so the text reads .../service/10. toClassdet takes video and title from
        // ClassDet itself, while toClassdet2 takes them from ClassDet.classroom_info. Both take id
        // and coverimage as id and image.
        assertEquals("null0nullnullnull;".repeat(6) + "https://m.app.example/service/10nullnullnull;null2nullnullnull;"
                + "null3nullnullnull;null4c.jpgv.mp4课;null5b.jpgw.mp4轮播;", extras.toString());
    }

    @Test
    public void malformedEventsOpenNothingAndKeepThePageUp() throws Exception {
        WebPageModule page = home();
        for (String name : new String[]{"SetToken", "SetUid", "AliPay", "toServicedet", "toComdet", "toToudet", "toClassdet",
                "toClassdet2", "upImage"}) {
            // Every event that parses JSON is sent text that is not JSON. The page must stay on
            // top.
            assertSame(name, page, event(page, name, "not json"));
        }
        // Valid JSON missing ClassDet, or with a null ServiceDet, also opens nothing.
        assertSame(page, event(page, "toClassdet", "{}"));
        assertSame(page, event(page, "toServicedet", "{\"ServiceDet\":null}"));
        assertEquals("", AppUtils.getToken());
        // The token stays empty and uid stays -1, the signed-out values AppUtilsTest also shows.
        // No reply reaches the page.
        assertEquals(-1, AppUtils.getUid());
        assertTrue(page.getSentEvents().isEmpty());
    }

    @Test
    public void upImageSendsThePickedPathsBackWithTheType() throws Exception {
        WebPageModule page = home();
        // limit 3 becomes the picker's maxSelectNum. The two picked paths come back in one
        // receiveImg reply with the requested type.
        Activity picker = event(page, "upImage", "{\"limit\":3,\"type\":\"avatar\"}");
        assertTrue(picker instanceof PictureSelectorActivity);
        assertEquals(3, PictureSelectionConfig.getInstance().maxSelectNum);
        device.step(new String[]{"pick", "/sdcard/DCIM/a.jpg", "/sdcard/DCIM/b.jpg"});
        device.settle();
        assertSame(page, device.top());
        assertEquals(Pair.create("receiveImg", "{\"paths\":[\"\\/sdcard\\/DCIM\\/a.jpg\",\"\\/sdcard\\/DCIM\\/b.jpg\"],\"type\":\"avatar\"}"),
                lastSent(page));

        event(page, "upImage", "{}");
        // With no limit in the JSON, maxSelectNum is 1. Backing out of the picker sends nothing,
        // so the count stays at the earlier single reply.
        assertEquals(1, PictureSelectionConfig.getInstance().maxSelectNum);
        device.step(new String[]{"back"});
        device.settle();
        assertSame(page, device.top());
        assertEquals(1, page.getSentEvents().size());
    }

    @Test
    public void getPhonesSendsTheContactsWithANameAndANumber() throws Exception {
        WebPageModule page = home();
        // The reply lists the one contact that has both a name and a number, the same one
        // ContactUtilsTest reads, with type "save".
        event(page, "getPhones", "{}");
        assertEquals(Pair.create("receiveContacts", "{\"contacts\":[{\"phone\":\"13800138000\",\"user_name\":\"王芳\"}],\"type\":\"save\"}"),
                lastSent(page));
    }

    @Test
    public void getLoactionShowsTheHintAndAsksForTheLocationAndClsLoactionClosesIt() throws Exception {
        WebPageModule page = home();
        // getLoaction shows the location hint on the page and sends nothing yet. clsLoaction
        // removes the hint again.
        event(page, "getLoaction", "{}");
        assertTrue(device.screen(), device.screen().contains("需要获取定位权限"));
        assertTrue(page.getSentEvents().isEmpty());
        event(page, "clsLoaction", "{}");
        assertFalse(device.screen(), device.screen().contains("定位权限"));
    }

    @Test
    public void deniedPermissionsShowWhyAndSendNothing() throws Exception {
        WebPageModule page = home();
        // With these permissions denied, each event opens a permission request screen over the
        // page.
        shadowOf(app).denyPermissions(Manifest.permission.READ_CONTACTS, Manifest.permission.ACCESS_FINE_LOCATION,
                Manifest.permission.ACCESS_COARSE_LOCATION, Manifest.permission.CAMERA);
        String[][] asks = {{"upImage", "访问您的相机", "不打开权限，无法正常使用"}, {"getLoaction", "获取定位权限", "不打开权限，无法正常使用"},
                {"getPhones", null, null}};
        for (String[] ask : asks) {
            ShadowToast.reset();
            Activity asking = event(page, ask[0], "{}");
            assertNotSame(ask[0], page, asking);
            TextView hint = page.findViewById(R.id.tvHint);
            // For upImage and getLoaction, tvHint on the page must be shown and contain its
            // reason. For getPhones, ask[1] is null, so both sides are false and no hint is
            // needed.
            assertEquals(ask[0], ask[1] != null, ask[1] != null && hint.isShown() && hint.getText().toString().contains(ask[1]));
            // Empty permission and result arrays stand for a dismissed request with request code
            // 1. Afterwards the page is back on top, with the reason toast for the first two
            // events and no toast for getPhones.
            asking.onRequestPermissionsResult(1, new String[0], new int[0]);
            device.settle();
            assertSame(ask[0], page, device.top());
            assertEquals(ask[0], ask[2], Device.toast());
        }
        assertTrue(page.getSentEvents().isEmpty());
    }

    @Test
    public void aliPayTellsTheUserWhyTheOrderIsUnpaid() throws Exception {
        WebPageModule page = home();
        // An AliPay order only shows the toast. No payment result is sent back to the page.
        event(page, "AliPay", "{\"orderInfo\":\"order-1\"}");
        assertEquals("支付宝支付暂不可用，订单未支付", Device.toast());
        assertTrue(page.getSentEvents().isEmpty());
    }

    @Test
    public void turningThePhoneKeepsTheAppRunning() {
        // Built without Device. The landscape configurationChange must be handled without
        // Process.killProcess being called, which ShadowProcess.wasKilled records.
        ActivityController<WebPageModule> page = Robolectric.buildActivity(WebPageModule.class).setup();
        Configuration turned = new Configuration(app.getResources().getConfiguration());
        turned.orientation = Configuration.ORIENTATION_LANDSCAPE;
        page.configurationChange(turned);
        assertFalse(ShadowProcess.wasKilled(android.os.Process.myPid()));
    }

    @Test
    public void aNotificationsParamReachesThePageAsAppintent() throws Exception {
        // The param extra is handed to the page as appintent, nested under appParam.ajpush.extra.
        // For example, {"type":"news","id":12} becomes
        // {"appParam":{"ajpush":{"extra":{"type":"news","id":12}}}}.
        device.open(new Intent(app, WebPageModule.class).putExtra("param", "{\"type\":\"news\",\"id\":12}"));
        device.settle();
        assertEquals(Pair.create("appintent", "{\"appParam\":{\"ajpush\":{\"extra\":{\"type\":\"news\",\"id\":12}}}}"),
                lastSent((WebPageModule) device.top()));
    }
}
