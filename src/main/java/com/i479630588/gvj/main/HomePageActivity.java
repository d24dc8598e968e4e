/*
 * Hosts a bundled HTML5 member homepage inside an ExternalActivity web container and answers two
 * events from the page. "upImage" opens the picture picker and remembers the requested image type.
 * onActivityResult later sends the chosen file paths, with that type, back to the page as
 * "receiveImg". "iosChat" opens a private RongIM conversation with the named user and carries a
 * chanceID along.
 */
package com.i479630588.gvj.main;

import android.content.Context;
import android.content.Intent;
import android.os.Bundle;

import com.blankj.utilcode.util.ActivityUtils;
import com.blankj.utilcode.util.GsonUtils;
import com.blankj.utilcode.util.LogUtils;
import com.i479630588.gvj.bean.ApiImageBean;
import com.i479630588.gvj.utils.PictureSelectUtils;
import com.luck.picture.lib.PictureSelector;
import com.luck.picture.lib.config.PictureMimeType;
import com.luck.picture.lib.entity.LocalMedia;
import com.uzmap.pkg.openapi.ExternalActivity;
import com.uzmap.pkg.openapi.Html5EventListener;
import com.uzmap.pkg.openapi.WebViewProvider;

import io.rong.imkit.RongIM;
import io.rong.imlib.model.Conversation;

import java.util.ArrayList;
import java.util.List;

import org.json.JSONException;
import org.json.JSONObject;

public class HomePageActivity extends ExternalActivity {

    /**
     * Type sent by the page with its latest upImage event and echoed back with the result; a
     * second request before the first result arrives replaces it.
     */
    private String mImageType = "";

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        addHtml5EventListener(new Html5EventListener("upImage") {
            @Override
            public void onReceive(WebViewProvider webViewProvider, Object o) {
                try {
                    JSONObject jsonObject = new JSONObject(o.toString());
                    // Missing keys fall back to a limit of 1 and an empty type, e.g.
                    // {"limit":3,"type":"avatar"} passes 3 to the picker helper and keeps
                    // "avatar".
                    int limit = jsonObject.optInt("limit", 1);
                    mImageType = jsonObject.optString("type", "");
                    // The picker's result comes back to onActivityResult under REQUEST_IMAGE.
                    PictureSelectUtils.selectMultiPicture(HomePageActivity.this, PictureMimeType.ofImage(), 1, limit, REQUEST_IMAGE, false);
                } catch (JSONException e) {
                    e.printStackTrace();
                }
            }
        });

        addHtml5EventListener(new Html5EventListener("iosChat") {
            @Override
            public void onReceive(WebViewProvider webViewProvider, Object o) {
                try {
                    JSONObject jsonObject = new JSONObject(o.toString());
                    Conversation.ConversationType type = Conversation.ConversationType.PRIVATE;
                    // optString yields an empty string when userID is absent.
                    String TargetId = jsonObject.optString("userID");
                    Bundle bundle = new Bundle();
                    // chanceID is stored under the same key that SingleChatActivity reads from its
                    // extras to start a prefilled chat.
                    bundle.putString("chanceID",jsonObject.optString("chanceID"));
                    RongIM.getInstance().startConversation(HomePageActivity.this, type, TargetId,"",bundle);
                } catch (JSONException e) {
                    e.printStackTrace();
                    LogUtils.d(e.getMessage());
                }
            }
        });
    }

    public static final int REQUEST_IMAGE = 200;

    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // Cancelled pickers and other request codes are ignored.
        if (resultCode == RESULT_OK) {
            if (requestCode == REQUEST_IMAGE) {
                List<LocalMedia> selectList = PictureSelector.obtainMultipleResult(data);
                List<String> paths = new ArrayList<>();
                for (LocalMedia localMedia : selectList) {
                    String path;
                    // The compressed file wins, then the cropped one, then the original, so each
                    // entry is the most processed version that exists.
                    if (localMedia.isCompressed()) {
                        path = localMedia.getCompressPath();
                    } else if (localMedia.isCut()) {
                        path = localMedia.getCutPath();
                    } else {
                        path = localMedia.getPath();
                    }
                    paths.add(path);
                }
                try {
                    // The bean is serialized with Gson and parsed back into a JSONObject so it can
                    // be passed to sendEventToHtml5.
                    JSONObject jsonObject = new JSONObject(GsonUtils.toJson(new ApiImageBean(paths, mImageType)));
                    LogUtils.d(jsonObject.toString());
                    sendEventToHtml5("receiveImg", jsonObject);
                } catch (JSONException e) {
                    e.printStackTrace();
                }
            }
        }
    }

    public static void start(Context context, String uid) {
        Intent intent = new Intent(context, HomePageActivity.class);
        intent.putExtra("uid", uid);
        // Points the container at the bundled homepage.html asset; uid travels as its own extra.
        intent.putExtra("startUrl", "file:///android_asset/widget/html/member/homepage.html");
        ActivityUtils.startActivity(intent);
    }
}
