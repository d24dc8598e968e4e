/*
 * Tests the chat screens built on RongIM: a private chat from an iosChat event, group chats from
 * the group list, conversations started by type through RongIM, the conversation list, and a group
 * chat resuming after the host has changed. text reads a TextView by id. quitListeners uses
 * reflection on UiMessageUtils to count the listeners registered for
 * GroupDetailActivity.QUIT_GROUP, so a test can see that a closed chat removes the listener it
 * added.
 */
package com.i479630588.gvj.main;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;

import android.os.Bundle;
import android.util.SparseArray;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import com.blankj.utilcode.util.UiMessageUtils;
import com.i479630588.gvj.Device;
import com.i479630588.gvj.R;
import com.i479630588.gvj.api.NetWorkManager;
import com.uzmap.pkg.openapi.ExternalActivity;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.annotation.Config;
import org.robolectric.util.ReflectionHelpers;

import java.util.List;

import io.rong.imkit.RongIM;
import io.rong.imlib.model.Conversation;

@RunWith(RobolectricTestRunner.class)
@Config(qualifiers = "w411dp-h891dp")
public class ChatTest {

    private static String text(Device device, String id) {
        return ((TextView) device.find(id)).getText().toString();
    }

    private static int quitListeners() {
        // mListenersSpecific is the private SparseArray of listener lists keyed by message id,
        // read here by reflection.
        SparseArray<List<?>> byId = ReflectionHelpers.getField(UiMessageUtils.getInstance(), "mListenersSpecific");
        List<?> listeners = byId.get(GroupDetailActivity.QUIT_GROUP);
        // A missing entry means no listener was added for that id, so it counts as 0.
        return listeners == null ? 0 : listeners.size();
    }

    @Test
    public void privateChatShowsTheUserTheFirstMessageAndWhatIsSent() throws Exception {
        Device device = Device.signIn(1);
        device.steps("event iosChat {\"userID\":\"2\",\"chanceID\":\"1\"}");
        assertEquals("李娜", text(device, "tvUserName"));
        assertEquals("启航贸易  市场总监", text(device, "tvDesc"));
        // The event's chanceID fills the input with a first message ready to send.
        assertEquals("您好，我们有货架资源，想和您聊聊。", text(device, "rc_edit_text"));
        // ivMore is hidden in a private chat.
        assertEquals(View.GONE, device.top().findViewById(R.id.ivMore).getVisibility());

        device.steps("tap rc_send");
        // Sent messages show with the prefix 我：.
        assertTrue(device.screen().contains("我：您好，我们有货架资源，想和您聊聊。"));

        device.steps("tap tvUserName");
        assertEquals(HomePageActivity.class, device.top().getClass());
        device.steps("back");
        device.steps("tap 举报");
        device.steps("tap 确定");
        // Confirming the 举报 dialog ends with 举报成功 on screen.
        assertTrue(device.screen(), device.screen().contains("举报成功"));
    }

    @Test
    public void groupChatTakesItsNameFromTheServerAndADissolvedOneHidesMore() throws Exception {
        Device device = Device.signIn(1);
        device.steps("event iosGroupChat {}");
        // Counted before a chat opens, so it can be compared with the count after back.
        int quitListeners = quitListeners();
        device.steps("tap 展会筹备群");
        // A dissolved group shows （已解散） after its name and hides the 更多 button.
        assertEquals("展会筹备群（已解散）", text(device, "tvUserName"));
        assertFalse(device.top().findViewById(R.id.ivMore).isShown());
        device.steps("back");
        assertEquals("a closed chat no longer listens for the group's quit", quitListeners, quitListeners());

        device.steps("tap 园区交流群");
        assertEquals(View.GONE, device.top().findViewById(R.id.tvDesc).getVisibility());
        device.steps("tap tvUserName");
        assertEquals("the group's name opens no user's page", SingleChatActivity.class, device.top().getClass());
        device.steps("tap 更多");
        assertEquals(GroupDetailActivity.class, device.top().getClass());
    }

    /** The type in the URI decides: private shows the user with company and office, group the group with 更多. */
    @Test
    public void theConversationTypeInTheUriDecidesPrivateOrGroup() throws Exception {
        Device device = Device.signIn(1);
        RongIM.getInstance().startConversation(device.top(), Conversation.ConversationType.PRIVATE, "3", "", new Bundle());
        // settle lets the chat load the user's details before the name is read.
        device.settle();
        assertEquals("王强", text(device, "tvUserName"));
        assertTrue(device.top().findViewById(R.id.tvDesc).isShown());
        device.steps("back");
        RongIM.getInstance().startConversation(device.top(), Conversation.ConversationType.GROUP, "1001", "");
        device.settle();
        assertEquals("园区交流群", text(device, "tvUserName"));
        assertTrue(device.top().findViewById(R.id.ivMore).isShown());
    }

    @Test
    public void conversationListOpensAPrivateChatAndAGroupChatOnlyForAMember() throws Exception {
        Device device = Device.signIn(1);
        ExternalActivity page = (ExternalActivity) device.top();
        // Two sent messages and one received in group 1002 fill the conversation list, and the
        // page is sent a MsgNotRead event.
        RongIM.getInstance().sendMessage(Conversation.ConversationType.PRIVATE, "4", "在吗");
        RongIM.getInstance().sendMessage(Conversation.ConversationType.GROUP, "1001", "开会");
        RongIM.getInstance().receiveMessage(Conversation.ConversationType.GROUP, "1002", "3", "欢迎");
        device.settle();
        assertTrue(page.getSentEvents().toString().contains("MsgNotRead"));

        device.steps("event gotoMsglist {}");
        assertEquals(ConversationListActivity.class, device.top().getClass());
        device.steps("tap 赵敏");
        assertEquals("赵敏", text(device, "tvUserName"));
        device.steps("back");

        device.steps("tap 物流合作群");
        assertEquals(ConversationListActivity.class, device.top().getClass());
        // Tapping 物流合作群 keeps the list open and shows this toast, because user 1 is not in that
        // group.
        assertEquals("您已不在该群聊中", device.toast());
        device.steps("tap 园区交流群");
        assertEquals("园区交流群", text(device, "tvUserName"));
        assertTrue(device.screen().contains("我：开会"));
    }

    /** A request that fails when the group chat resumes shows its error and adds no second conversation. */
    @Test
    public void aTransportErrorInTheGroupChatAddsNoSecondConversation() throws Exception {
        Device device = Device.signIn(1);
        device.steps("event iosGroupChat {}");
        device.steps("tap 园区交流群");
        device.steps("tap 更多");
        // The host is changed while the details are open, so the request made when the chat
        // resumes goes to port 9; the toast is expected to name that host.
        System.setProperty("gvj.host", "http://127.0.0.1:9");
        NetWorkManager.getInstance().init();
        device.steps("back");
        assertEquals(SingleChatActivity.class, device.top().getClass());
        // flContainer must still hold a single conversation view after the failed request.
        assertEquals(1, ((ViewGroup) device.top().findViewById(R.id.flContainer)).getChildCount());
        assertTrue(device.toast(), device.toast().contains("127.0.0.1"));
    }
}
