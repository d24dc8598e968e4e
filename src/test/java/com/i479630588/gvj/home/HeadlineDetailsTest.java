/*
 * Walks through a headline's details from a toToudet event. An unknown id gives the server's
 * message. Headline 1 then shows its fields, opens the image preview and the original link, takes
 * a praise, a collection and a comment, shares to 朋友圈, and swaps its related list. Coming back
 * from the comment page reloads the details, which checks that the praise and the collection were
 * stored and not only drawn.
 */
package com.i479630588.gvj.home;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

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
public class HeadlineDetailsTest {

    @Test
    public void theDetailsShowTheHeadlineAndTheirControlsReachTheServer() throws Exception {
        Device device = Device.signIn(1).steps("event toToudet {\"TouID\":99}");
        assertEquals("内容不存在", Device.toast()); // the server's message for a headline it does not have
        device.steps("back", "event toToudet {\"TouID\":1}");
        String screen = device.screen();
        assertTrue(screen, screen.contains("tvTitle: 新一轮减税政策发布") && screen.contains("tvTag: 政策")
                && screen.contains("tvTime: 2023-05-27") && screen.contains("tvReadNumber: 108阅读量")
                && screen.contains("tvPraiseNumber: 1人点赞") && screen.contains("tvTitle: 小微企业贷款贴息"));

        // the image in the content opens the preview, its link the web page
        device.steps("tap \uFFFC");
        assertEquals(1, device.dialogs().size());
        device.steps("back", "tap 查看原文");
        assertTrue(device.top() instanceof WebViewActivity);
        assertTrue(device.screen().contains("web page: https://m.app.example/news/1"));

        // praise and collect show at once
        device.steps("back", "tap tvPraise", "tap tvCollect");
        screen = device.screen();
        // A praise raises the count from 1人点赞 to 2人点赞 without a reload.
        assertTrue(screen, screen.contains("tvPraise: [selected]") && screen.contains("2人点赞") && screen.contains("tvCollect: [selected]"));

        device.steps("tap tvInput", "tap btnSend");
        // Sending an empty input is refused with a toast; a comment that is sent opens
        // CommentActivity with that comment listed.
        assertEquals("请输入评论内容", Device.toast());
        device.steps("type etContent 很有帮助", "tap btnSend");
        assertTrue(device.top() instanceof CommentActivity);
        assertTrue(device.screen().contains("tvContent: 很有帮助"));

        // back on the details, which load again: the server kept the praise and the collection
        device.steps("back");
        screen = device.screen();
        assertTrue(screen, screen.contains("tvPraise: [selected]") && screen.contains("2人点赞") && screen.contains("tvCollect: [selected]"));

        device.steps("tap tvShare", "tap 朋友圈");
        // After the channel name, the share text joins the title, a tagline and the download link
        // with " | ".
        assertEquals("朋友圈: 新一轮减税政策发布 | 园区资讯，尽在掌握 | https://m.app.example/download",
                JShare.requests.get(JShare.requests.size() - 1));

        device.steps("scroll down", "tap tvRandom");
        // tvRandom swaps the related headlines, and the list holds 3 rows afterwards.
        assertEquals(3, ((RecyclerView) device.find("rvBusiness")).getAdapter().getItemCount());
        device.steps("tap 小微企业贷款贴息");
        assertTrue(device.screen().contains("tvTitle: 小微企业贷款贴息"));
        device.steps("tap tvComment");
        // The comments opened now belong to 小微企业贷款贴息, as its own comment shows.
        assertTrue(device.screen().contains("tvContent: 利息能省不少"));
    }
}
