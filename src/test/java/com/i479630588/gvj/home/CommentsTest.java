/*
 * Exercises the headline comment page reached from a toToudet event with TouID 1: replies folded
 * behind 查看更多回复, replying, praising, paging through 12 comments, and the page's praise, collect
 * and share bar. The second test checks that a reply lands under the comment now shown in its row
 * after a new comment has shifted the list. The third points NetWorkManager at an unused port and
 * checks that a failed refresh stops the spinner without showing the empty-list text.
 */
package com.i479630588.gvj.home;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertThrows;
import static org.junit.Assert.assertTrue;

import android.widget.EditText;

import androidx.recyclerview.widget.RecyclerView;

import com.i479630588.gvj.Device;
import com.i479630588.gvj.api.NetWorkManager;
import com.jpay.wxpay.JShare;
import com.scwang.smart.refresh.layout.SmartRefreshLayout;
import com.scwang.smart.refresh.layout.constant.RefreshState;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.annotation.Config;
import org.robolectric.annotation.GraphicsMode;

@RunWith(RobolectricTestRunner.class)
@GraphicsMode(GraphicsMode.Mode.NATIVE)
@Config(qualifiers = "w411dp-h891dp")
public class CommentsTest {

    @Test
    public void theCommentsPageWithRepliesTakePraiseAndAnswers() throws Exception {
        Device device = Device.signIn(1).steps("event toToudet {\"TouID\":1}", "tap tvComment");
        String screen = device.screen();
        // Only the first replies show at first; 一起研究 stays hidden until more replies are
        // requested.
        assertTrue(screen, screen.contains("tvContent: 政策很及时") && screen.contains("tvUserName: 张伟 回复 李娜")
                && screen.contains("tvContent: 谢谢分享") && !screen.contains("一起研究"));
        device.steps("tap 查看更多回复");
        screen = device.screen();
        assertTrue(screen, screen.contains("tvContent: 一起研究") && !screen.contains("查看更多回复"));

        device.steps("tap tvChildReply");
        // Tapping a child reply's reply button sets the input hint to 回复, then a tab, then the
        // name being answered.
        assertEquals("回复\t李娜", ((EditText) device.find("etContent")).getHint().toString());
        device.steps("type etContent 同意", "tap btnSend");
        assertEquals("评论成功", Device.toast());
        device.steps("tap tvPraiseNumber", "tap tvChildPraiseNumber");
        screen = device.screen();
        // Both counters read 2 and are selected straight after the taps, before any reload.
        assertTrue(screen, screen.contains("tvPraiseNumber: [selected] 2") && screen.contains("tvChildPraiseNumber: [selected] 2"));

        // loaded again: the server has the reply and both praises
        device.steps("pull down", "tap 查看更多回复");
        screen = device.screen();
        assertTrue(screen, screen.contains("tvContent: 同意") && screen.contains("tvPraiseNumber: [selected] 2")
                && screen.contains("tvChildPraiseNumber: [selected] 2"));

        // 12 comments: the last two come with page 2, which is the last
        device.steps("pull up");
        RecyclerView list = (RecyclerView) device.find("mRecyclerView");
        // Scrolls to the last adapter position so that its row is laid out before the screen is
        // read.
        list.scrollToPosition(list.getAdapter().getItemCount() - 1);
        device.settle();
        assertTrue(device.screen().contains("tvContent: 有没有线下咨询"));
        // A further load-more on the last page is expected to make steps throw
        // IllegalStateException; that is how the test shows no further page is offered.
        assertThrows(IllegalStateException.class, () -> device.steps("pull up"));
        // a comment sent reloads page 1, after which the next page loads again
        device.steps("tap tvInput", "type etContent 好", "tap btnSend", "pull up");

        device.steps("tap tvPraise", "tap tvCollect", "tap tvShare", "tap 微信");
        screen = device.screen();
        assertTrue(screen, screen.contains("tvPraise: [selected]") && screen.contains("tvCollect: [selected]"));
        // JShare.requests records each share request; the last entry starts with the channel name,
        // a colon and the headline's title.
        assertTrue(JShare.requests.get(JShare.requests.size() - 1).startsWith("微信: 新一轮减税政策发布"));
    }

    /** A new comment moves the others down a row: a reply in the second row answers the comment shown there. */
    @Test
    public void aReplyInARowThatNowShowsAnotherCommentAnswersThatComment() throws Exception {
        Device device = Device.signIn(1).steps("event toToudet {\"TouID\":1}", "tap tvComment",
                "tap tvInput", "type etContent 顶", "tap btnSend", "tap tvChildReply", "type etContent 回得好", "tap btnSend",
                "tap 查看更多回复");
        String screen = device.screen();
        int reply = screen.indexOf("tvContent: 回得好"), next = screen.indexOf("tvContent: 收藏了，慢慢看");
        // reply > 0 means the reply was found; next < 0 allows 收藏了，慢慢看 to be off screen. Otherwise
        // the reply must come first, e.g. reply at 120 and next at 300 passes, while next at 80
        // fails.
        assertTrue(screen, reply > 0 && (next < 0 || reply < next));
    }

    @Test
    public void aFailedLoadStopsTheSpinnerAndSaysWhy() throws Exception {
        Device device = Device.signIn(1).steps("event toToudet {\"TouID\":1}", "tap tvComment");
        System.setProperty("gvj.host", "http://127.0.0.1:1"); // nothing answers there
        NetWorkManager.getInstance().init();
        device.steps("pull down");
        // RefreshState.None means the pull-down spinner stopped even though the request got no
        // answer.
        assertEquals(RefreshState.None, ((SmartRefreshLayout) device.find("mSmartRefreshLayout")).getState());
        assertTrue(Device.toast(), Device.toast().contains("127.0.0.1"));
        // A failed load must not be shown as an empty list.
        assertFalse(device.screen().contains("暂无评论"));
    }
}
