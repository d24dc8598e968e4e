/*
 * Shows the business-detail web page in an ExternalActivity and links two page events to native
 * code. The "upImage" event stores the requested type and opens an image picker. When the picker
 * returns, onActivityResult builds a path list, pairs it with that type and sends it back to the
 * page as "receiveImg". The "iosChat" event opens a private chat and carries chanceID in a bundle.
 */
package com.i479630588.gvj.bean;

import android.content.Context;
import android.content.Intent;
import android.os.Bundle;

import com.blankj.utilcode.util.ActivityUtils;
import com.blankj.utilcode.util.GsonUtils;
import com.blankj.utilcode.util.LogUtils;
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

/**
  @描述 商机详情
 */
public class BusinessDetailsActivity extends ExternalActivity {

    /**
     * Shared between the upImage handler and onActivityResult: it is set when the page asks for
     * images and sent back with the result, so it stays "" if a result arrives before any request.
     */
    private String mImageType = "";
    /**
     * Request code passed to the picker and checked in onActivityResult; results carrying any
     * other code are ignored here.
     */
    public static final int REQUEST_IMAGE = 200;

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        addHtml5EventListener(new Html5EventListener("upImage") {
            @Override
            public void onReceive(WebViewProvider webViewProvider, Object o) {
                try {
                    JSONObject jsonObject = new JSONObject(o.toString());
                    // Both keys are optional: limit falls back to 1 and type to "", so a payload
                    // of {} still opens the picker with a limit of 1.
                    int limit = jsonObject.optInt("limit", 1);
                    mImageType = jsonObject.optString("type", "");
                    PictureSelectUtils.selectMultiPicture(BusinessDetailsActivity.this, PictureMimeType.ofImage()
                            , 1, limit, REQUEST_IMAGE, false);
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
                    Conversation.ConversationType conversationType = Conversation.ConversationType.PRIVATE;
                    // optString returns "" for a missing userID or chanceID, so the chat still
                    // starts with empty values instead of failing.
                    String userId = jsonObject.optString("userID");
                    Bundle bundle = new Bundle();
                    String chanceID = jsonObject.optString("chanceID");
                    bundle.putString("chanceID", chanceID);
                    RongIM.getInstance().startConversation(BusinessDetailsActivity.this, conversationType, userId, "", bundle);
                } catch (JSONException e) {
                    e.printStackTrace();
                    LogUtils.d(e.getMessage());
                }
            }
        });
    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        if (resultCode == RESULT_OK && requestCode == REQUEST_IMAGE) {
            List<LocalMedia> localMedias = PictureSelector.obtainMultipleResult(data);
            List<String> list = new ArrayList<>();
            // For each picked item the compressed path wins over the cropped path, which wins over
            // the original; for example, an image that was both cropped and compressed reports its
            // compressed path.
            for (LocalMedia localMedia : localMedias) {
                String path = "";
                if (localMedia.isCompressed()) {
                    path = localMedia.getCompressPath();
                } else if (localMedia.isCut()) {
                    path = localMedia.getCutPath();
                } else {
                    path = localMedia.getPath();
                }
                list.add(path);
            }
            try {
                // Goes to a Gson string and back into a JSONObject because sendEventToHtml5 is
                // given a JSONObject.
                JSONObject jsonObject = new JSONObject(GsonUtils.toJson(new ApiImageBean(list, mImageType)));
                LogUtils.d(jsonObject.toString());
                sendEventToHtml5("receiveImg", jsonObject);
            } catch (JSONException e) {
                e.printStackTrace();
            }
        }
    }

    /**
     * 开始
     *
     * @param context
     * @param opId    商机id
     * @param userid  当前id
     */
    public static void start(Context context, int opId, int userid) {
        // Puts op_id and userid into the intent next to startUrl, which names the bundled page to
        // open.
        Intent intent = new Intent(context, BusinessDetailsActivity.class);
        intent.putExtra("op_id", opId);
        intent.putExtra("userid", userid);
        intent.putExtra("startUrl", "file:///android_asset/widget/html/business/business_detail.html");
        ActivityUtils.startActivity(intent);
    }
}
