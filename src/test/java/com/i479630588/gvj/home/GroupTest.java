/*
 * Covers the group screens: the group list from an iosGroupChat event, creating a group from
 * friends picked across two pages, and the details of group 1001 with renaming, quitting, inviting
 * and removing members. rows reads a RecyclerView's adapter count. loadMore pulls the next page
 * and scrolls to its end. details signs in as the given user and goes through the list, the group
 * and 更多 to GroupDetailActivity. The tile count in the details depends on who is signed in: 5 for
 * owner 1 and 4 for member 3.
 */
package com.i479630588.gvj.home;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;

import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import com.i479630588.gvj.Device;
import com.i479630588.gvj.bean.PersonDetailActivity;
import com.i479630588.gvj.main.GroupDetailActivity;
import com.scwang.smart.refresh.layout.SmartRefreshLayout;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.annotation.Config;

@RunWith(RobolectricTestRunner.class)
@Config(qualifiers = "w411dp-h891dp")
public class GroupTest {

    private static int rows(Device device, String list) {
        // Counts adapter items rather than laid-out views, so rows off screen count too.
        return ((RecyclerView) device.find(list)).getAdapter().getItemCount();
    }

    /** Pulls the list's next page in, as scrolling to its end does, and shows its end. */
    private static void loadMore(Device device) throws Exception {
        ((SmartRefreshLayout) device.find("mSmartRefreshLayout")).autoLoadMore();
        // settle lets the page request finish and the adapter grow before its count is read for
        // the scroll.
        device.settle();
        RecyclerView list = (RecyclerView) device.find("mRecyclerView");
        // Uses the count after loading, so with 13 rows position 12 is scrolled into view.
        list.scrollToPosition(list.getAdapter().getItemCount() - 1);
        device.settle();
    }

    /** Signed in as the user, the details of group 1001 (园区交流群, owner 1, members 1, 2, 3). */
    private static Device details(int uid) throws Exception {
        Device device = Device.signIn(uid);
        device.steps("event iosGroupChat {}");
        device.steps("tap 园区交流群");
        device.steps("tap 更多");
        // Asserting the exact class makes every caller stop early if 更多 did not open the details.
        assertEquals(GroupDetailActivity.class, device.top().getClass());
        return device;
    }

    @Test
    public void myGroupsListsTheServersGroupsAndCreatesOneFromTheSelectedFriends() throws Exception {
        Device device = Device.signIn(1);
        device.steps("event iosGroupChat {}");
        assertEquals(GroupChatListActivity.class, device.top().getClass());
        assertTrue(device.screen().contains("园区交流群\n") && device.screen().contains("展会筹备群"));
        assertFalse(device.screen().contains("物流合作群"));

        device.steps("tap 创建群聊");
        // The friend picker starts with one page of 10 rows; after loadMore it has 13, so 朱婷 from
        // page 2 can be picked.
        assertEquals(10, rows(device, "mRecyclerView"));
        device.steps("tap 创建");
        // Creating with nobody picked shows this toast and keeps the picker open.
        assertEquals("请选择至少一个有效用户", device.toast());
        assertEquals(CreateGroupActivity.class, device.top().getClass());

        device.steps("tap 李娜");
        loadMore(device);
        assertEquals(13, rows(device, "mRecyclerView"));
        device.steps("tap 朱婷");
        device.steps("tap 创建");
        // The new group's name lists 张伟 and then the two picked friends, joined with 、.
        assertEquals("张伟、李娜、朱婷", ((TextView) device.find("tvUserName")).getText().toString());
        device.steps("back");
        assertTrue(device.screen().contains("张伟、李娜、朱婷"));
    }

    @Test
    public void groupDetailsShowTheMembersRenameAndQuit() throws Exception {
        Device device = details(1);
        assertEquals("3 members, the add tile and the owner's remove tile", 5, rows(device, "recyclerView"));
        device.steps("tap 李娜");
        assertEquals(PersonDetailActivity.class, device.top().getClass());
        device.steps("back");

        device.steps("tap mevGroupName");
        // Types empty text into the field showing 园区交流群, which tests the empty-name rule: a toast
        // appears and the one dialog stays open.
        device.steps("type 园区交流群 ");
        device.steps("tap 确定");
        assertEquals("群名称不能为空", device.toast());
        assertEquals(1, device.dialogs().size());
        device.steps("back");
        device.steps("tap mevGroupName");
        device.steps("type 园区交流群 新名字");
        device.steps("tap 确定");
        // A valid name closes the dialog, and the details show the new name straight away.
        assertTrue(device.dialogs().isEmpty());
        assertTrue(device.screen().contains("新名字"));

        device.steps("tap 退出群聊");
        device.steps("tap 确定");
        assertEquals(GroupChatListActivity.class, device.top().getClass());
        assertFalse(device.screen().contains("新名字"));
    }

    @Test
    public void inviteAndRemoveReachTheServerWithTheSelectedMembers() throws Exception {
        Device device = details(1);
        // With 3 members, #4 is the add tile; after two invites there are 5 members, so #7 is the
        // remove tile.
        device.steps("tap ivAvatar#4");
        assertEquals("邀请好友", device.screen().split("\n")[0]);
        assertEquals(10, rows(device, "mRecyclerView"));
        device.steps("tap 邀请");
        assertEquals("请选择至少一个有效用户", device.toast());
        device.steps("tap 赵敏");
        loadMore(device);
        // The invite picker reaches 11 rows after page 2 loads, one more than the first page of
        // 10.
        assertEquals(11, rows(device, "mRecyclerView"));
        device.steps("tap 朱婷");
        device.steps("tap 邀请");
        assertEquals(GroupDetailActivity.class, device.top().getClass());
        assertTrue(device.screen().contains("赵敏") && device.screen().contains("朱婷"));

        device.steps("tap ivAvatar#7");
        // The remove picker lists the group's 5 members after the two invites.
        assertEquals(5, rows(device, "mRecyclerView"));
        device.steps("tap 移除");
        assertEquals("请选择至少一个有效用户", device.toast());
        device.steps("tap 李娜");
        device.steps("tap 赵敏");
        device.steps("tap 移除");
        assertEquals(GroupDetailActivity.class, device.top().getClass());
        assertFalse(device.screen().contains("李娜") || device.screen().contains("赵敏"));
        // Removing two of the five leaves 3 members plus the add and remove tiles, 5 in all.
        assertEquals(5, rows(device, "recyclerView"));
    }

    @Test
    public void onlyTheGroupsOwnerGetsTheRemoveTile() throws Exception {
        Device device = details(3);
        assertEquals("3 members and the add tile", 4, rows(device, "recyclerView"));
    }
}
