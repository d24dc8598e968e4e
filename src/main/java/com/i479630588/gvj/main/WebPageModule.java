/*
 * Hosts the H5 pages inside an ExternalActivity and bridges them to native features. Each named
 * Html5EventListener registered in onCreate turns a page event into a native action such as
 * payment, chat, navigation, image picking or reading contacts, and sendEventToHtml5 carries the
 * results back to the page. Chat depends on shared state: getRongToken fetches a RongCloud token
 * once an app token is stored, connectRongCloud opens the connection, and isConnectRongCloud gates
 * the chat events until the local database opens. Image picking is split across two calls: upImage
 * stores mImageType and opens the picker, and onActivityResult later sends the chosen paths
 * together with that type. A push payload in the launching intent is forwarded to the page as the
 * last step of onCreate.
 */
package com.i479630588.gvj.main;

import android.content.Intent;
import android.net.Uri;
import android.os.Bundle;
import android.text.TextUtils;

import com.blankj.utilcode.util.ActivityUtils;
import com.blankj.utilcode.util.GsonUtils;
import com.blankj.utilcode.util.LogUtils;
import com.blankj.utilcode.util.PermissionUtils;
import com.blankj.utilcode.util.StringUtils;
import com.blankj.utilcode.util.ThreadUtils;
import com.blankj.utilcode.util.ToastUtils;
import com.i479630588.gvj.R;
import com.i479630588.gvj.api.ApiResponse;
import com.i479630588.gvj.api.NetWorkManager;
import com.i479630588.gvj.api.RxSchedulers;
import com.i479630588.gvj.bean.ApiImageBean;
import com.i479630588.gvj.bean.BannerClassroomBean;
import com.i479630588.gvj.bean.CloudClassEventBean;
import com.i479630588.gvj.bean.ExtraBean;
import com.i479630588.gvj.bean.GroupInfoResponse;
import com.i479630588.gvj.bean.JpushNotifyBean;
import com.i479630588.gvj.bean.MyContacts;
import com.i479630588.gvj.bean.OpServiceEventBean;
import com.i479630588.gvj.bean.RongTokenBean;
import com.i479630588.gvj.bean.UploadContacts;
import com.i479630588.gvj.bean.UserInfoBean;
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
import com.i479630588.gvj.utils.ContactUtils;
import com.i479630588.gvj.utils.PictureSelectUtils;
import com.i479630588.gvj.view.PermissionHintPopJ;
import com.jpay.alipay.JPay;
import com.luck.picture.lib.PictureSelector;
import com.luck.picture.lib.config.PictureMimeType;
import com.luck.picture.lib.entity.LocalMedia;
import com.lxj.xpopup.XPopup;
import com.lxj.xpopup.core.BasePopupView;
import com.lxj.xpopup.enums.PopupAnimation;
import com.uzmap.pkg.openapi.ExternalActivity;
import com.uzmap.pkg.openapi.Html5EventListener;
import com.uzmap.pkg.openapi.WebViewProvider;

import io.reactivex.Observer;
import io.reactivex.disposables.Disposable;
import io.reactivex.schedulers.Schedulers;
import io.rong.imkit.RongIM;
import io.rong.imlib.RongIMClient;
import io.rong.imlib.model.Conversation;
import io.rong.imlib.model.Group;
import io.rong.imlib.model.UserInfo;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

import org.json.JSONException;
import org.json.JSONObject;

/**
 * H5页面
 */
public class WebPageModule extends ExternalActivity {
    /**
     * Request code that upImage passes to the picker and onActivityResult checks, so results from
     * other requests are ignored.
     */
    public static final int REQUEST_IMAGE = 200;
    /**
     * Type string from the latest upImage event, sent back unchanged in receiveImg; a second
     * upImage before the picker returns overwrites it, and both results then carry the newer type.
     */
    private String mImageType = "";
    /**
     * Becomes true only in onDatabaseOpened and false on a connection error; while it is false the
     * three chat events show a "server initialising" toast instead of opening chat.
     */
    private boolean isConnectRongCloud = false;
    /**
     * Popup shown by the first getLoaction handler, kept so that clsLoaction can close it later;
     * null whenever no such popup is open.
     */
    private BasePopupView popView = null;


    /**
     * Registers every page event handler before the push payload is forwarded. The first
     * getRongToken call covers an app token already stored, and SetToken covers a token the page
     * supplies later.
     */
    @Override
    public void onCreate(Bundle savedInstanceState) {

        super.onCreate(savedInstanceState);
        //通信
        getRongToken();
        //接受token
        addHtml5EventListener(new Html5EventListener("SetToken") {
            @Override
            public void onReceive(WebViewProvider webViewProvider, Object o) {
                try {
                    // The page sends the app token under "state"; after storing it, getRongToken
                    // runs again so that chat connects with the new token without reopening the
                    // screen.
                    JSONObject object = new JSONObject(o.toString());
                    AppUtils.setToken(object.optString("state"));
                    getRongToken();
                } catch (JSONException e) {
                    e.printStackTrace();
                }
            }
        });

        //支付宝支付
        addHtml5EventListener(new Html5EventListener("AliPay") {
            @Override
            public void onReceive(WebViewProvider webViewProvider, Object o) {
                try {
                    JSONObject object = new JSONObject(o.toString());
                    // Starts an Alipay payment with the page's orderInfo string. On success the
                    // page gets a paySuccess event with no data; on error or cancel only a toast
                    // is shown and nothing is sent back.
                    JPay.getIntance(WebPageModule.this).toAliPay(object.optString("orderInfo"), new JPay.AliPayListener() {
                        @Override
                        public void onPaySuccess() {
                            sendEventToHtml5("paySuccess", null);
                        }

                        @Override
                        public void onPayError(int i, String s) {
                            ToastUtils.showShort(s);
                        }

                        @Override
                        public void onPayCancel() {
                            ToastUtils.showShort("您取消了支付");
                        }
                    });
                } catch (JSONException e) {
                    e.printStackTrace();
                }
            }
        });

        //获取uid
        addHtml5EventListener(new Html5EventListener("SetUid") {
            @Override
            public void onReceive(WebViewProvider webViewProvider, Object o) {
                try {
                    JSONObject object = new JSONObject(o.toString());
                    // optInt yields 0 when "uid" is missing or not a number, so that is what gets
                    // stored.
                    AppUtils.setUid(object.optInt("uid"));
                } catch (JSONException e) {
                    e.printStackTrace();
                }
            }
        });
        //聊天
        addHtml5EventListener(new Html5EventListener("iosChat") {
            @Override
            public void onReceive(WebViewProvider webViewProvider, Object o) {
                try {
                    // Opens a private chat whose target is the page's userID, with an empty title
                    // and chanceID passed in the bundle extras; with no connection yet, only a
                    // toast is shown.
                    if (isConnectRongCloud) {
                        JSONObject object = new JSONObject(o.toString());
                        Conversation.ConversationType conversationType = Conversation.ConversationType.PRIVATE;
                        String conversationID = object.optString("userID");
                        Bundle bundle = new Bundle();
                        bundle.putString("chanceID", object.optString("chanceID"));
                        RongIM.getInstance().startConversation(WebPageModule.this, conversationType, conversationID, "", bundle);
                    } else {
                        ToastUtils.showShort("聊天服务器初始化中...");
                    }
                } catch (JSONException e) {
                    e.printStackTrace();
                    LogUtils.d(e.getMessage());
                }
            }
        });
        //群聊
        addHtml5EventListener(new Html5EventListener("iosGroupChat") {
            @Override
            public void onReceive(WebViewProvider webViewProvider, Object o) {
                // Same connection guard as the private chat; the group list screen is opened only
                // after the chat database has opened.
                if (isConnectRongCloud) {
                    ActivityUtils.startActivity(GroupChatListActivity.class);
                } else {
                    ToastUtils.showShort("聊天服务器初始化中...");
                }
            }
        });
        //私聊列表
        addHtml5EventListener(new Html5EventListener("gotoMsglist") {
            @Override
            public void onReceive(WebViewProvider webViewProvider, Object o) {
                if (isConnectRongCloud) {
                    // Names the private and group conversation types for the list screen to show,
                    // each passed with the flag false.
                    Map<String,Boolean> map = new HashMap<>();
                    map.put(Conversation.ConversationType.PRIVATE.getName(),false);
                    map.put(Conversation.ConversationType.GROUP.getName(),false);
                    RongIM.getInstance().startConversationList(WebPageModule.this,map);
                } else {
                    ToastUtils.showShort("聊天服务器初始化中...");
                }
            }
        });
        //资讯列表
        addHtml5EventListener(new Html5EventListener("toTou") {
            @Override
            public void onReceive(WebViewProvider webViewProvider, Object o) {
                ActivityUtils.startActivity(HeadlinesActivity.class);
            }
        });
        //云课堂列表
        addHtml5EventListener(new Html5EventListener("toClass") {
            @Override
            public void onReceive(WebViewProvider webViewProvider, Object o) {
                ActivityUtils.startActivity(CloudClassroomActivity.class);
            }
        });
        //定位
        addHtml5EventListener(new Html5EventListener("getLoaction") {
            @Override
            public void onReceive(WebViewProvider webViewProvider, Object o) {
                // This handler only shows the permission hint popup and stores it in popView; it
                // asks for no permission, and a later clsLoaction event closes it.
                PermissionHintPopJ hintPopup = new PermissionHintPopJ(WebPageModule.this);
                hintPopup.setHint(StringUtils.getString(R.string.app_name) + "需要获取定位权限，\n用于定位您当前所在城市，\n拒绝定位权限将影响app正常使用");
                popView = new XPopup.Builder(WebPageModule.this).popupAnimation(PopupAnimation.ScaleAlphaFromCenter)
                        .isCenterHorizontal(true).hasShadowBg(false).offsetY(200).asCustom(hintPopup).show();
            }
        });
        //定位关闭
        addHtml5EventListener(new Html5EventListener("clsLoaction") {
            @Override
            public void onReceive(WebViewProvider webViewProvider, Object o) {
                // The null check turns a clsLoaction with no open popup into a no-op, and clearing
                // popView stops a repeated event from dismissing the same popup twice.
                if (popView != null) {
                    popView.dismiss();
                    popView.destroy();
                    popView = null;
                }
            }
        });
        //定位
        addHtml5EventListener(new Html5EventListener("getLoaction") {
            // Registered under the same event name as the handler above. This one keeps its popup
            // in a local variable, asks for the LOCATION permission group, and closes the popup
            // whether the request is granted or denied.
            @Override
            public void onReceive(WebViewProvider webViewProvider,final Object o) {
                PermissionHintPopJ hintPopup = new PermissionHintPopJ(WebPageModule.this);
                hintPopup.setHint(StringUtils.getString(R.string.app_name) + "需要获取定位权限，用于定位您当前所在城市，拒绝定位权限将影响app正常使用");
                final BasePopupView view = new XPopup.Builder(WebPageModule.this).popupAnimation(PopupAnimation.ScaleAlphaFromCenter).offsetY(200).asCustom(hintPopup).show();
                PermissionUtils.permission("LOCATION").callback(new PermissionUtils.SimpleCallback() {
                    @Override
                    public void onGranted() {
                        view.dismiss();
                    }

                    @Override
                    public void onDenied() {
                        view.dismiss();
                        ToastUtils.showShort("不打开权限，无法正常使用");
                    }
                }).request();
            }
        });
        //到售后服务
        addHtml5EventListener(new Html5EventListener("toService") {
            @Override
            public void onReceive(WebViewProvider webViewProvider, Object o) {
                ActivityUtils.startActivity(OptimizingServiceActivity.class);
            }
        });
        //到园区服务
        addHtml5EventListener(new Html5EventListener("toPark") {
            @Override
            public void onReceive(WebViewProvider webViewProvider, Object o) {
                ActivityUtils.startActivity(ParkListActivity.class);
            }
        });
        //到企业服务
        addHtml5EventListener(new Html5EventListener("toCompany") {
            @Override
            public void onReceive(WebViewProvider webViewProvider, Object o) {
                ActivityUtils.startActivity(EnterpriseServiceActivity.class);
            }
        });
        //售后服务详情
        addHtml5EventListener(new Html5EventListener("toServicedet") {
            @Override
            public void onReceive(WebViewProvider webViewProvider, Object o) {
                try {
                    // Gson parsing plus the nested getServiceDet call; a malformed payload or a
                    // missing serviceDet object throws, is caught by the broad catch and is only
                    // printed, so no page opens.
                    OpServiceEventBean serviceEventBean = GsonUtils.fromJson(o.toString(), OpServiceEventBean.class);
                    WebViewActivity.start(WebPageModule.this, serviceEventBean.getServiceDet().getUrl_link());
                } catch (Exception e) {
                    e.printStackTrace();
                }
            }
        });
        //企业服务详情
        addHtml5EventListener(new Html5EventListener("toComdet") {
            @Override
            public void onReceive(WebViewProvider webViewProvider, Object o) {
                try {
                    JSONObject object = new JSONObject(o.toString());
                    // ComID defaults to 0 when it is absent, and the details screen is still
                    // opened with that id.
                    int id = object.optInt("ComID", 0);
                    EnterpriseServiceDetailsActivity.start(WebPageModule.this, id);
                } catch (JSONException e) {
                    e.printStackTrace();
                }
            }
        });
        //资讯详情
        addHtml5EventListener(new Html5EventListener("toToudet") {
            @Override
            public void onReceive(WebViewProvider webViewProvider, Object o) {
                try {
                    JSONObject object = new JSONObject(o.toString());
                    // TouID defaults to 0 when it is absent, so the headline details screen opens
                    // with id 0.
                    int id = object.optInt("TouID", 0);
                    HeadlineDetailsActivity.start(WebPageModule.this, id);
                } catch (JSONException e) {
                    e.printStackTrace();
                }
            }
        });
        //云课堂详情
        addHtml5EventListener(new Html5EventListener("toClassdet") {
            @Override
            public void onReceive(WebViewProvider webViewProvider, Object o) {
                try {
                    CloudClassEventBean classroomBean = GsonUtils.fromJson(o.toString(), CloudClassEventBean.class);
                    // The list event carries video and title directly on classDet, whereas the
                    // banner variant below reads both from the nested classroom_info object.
                    CloudClassroomDetailsActivity.start(WebPageModule.this, classroomBean.getClassDet().getId(),
                            classroomBean.getClassDet().getCoverimage(), classroomBean.getClassDet().getVideo(),
                            classroomBean.getClassDet().getClassroom_title());
                } catch (Exception e) {
                    e.printStackTrace();
                }
            }
        });
        //云课堂轮播图详情
        addHtml5EventListener(new Html5EventListener("toClassdet2") {
            @Override
            public void onReceive(WebViewProvider webViewProvider, Object o) {
                try {
                    // Any missing nested object throws inside the call chain and is caught below,
                    // so no details screen opens.
                    BannerClassroomBean classroomBean = GsonUtils.fromJson(o.toString(), BannerClassroomBean.class);
                    CloudClassroomDetailsActivity.start(WebPageModule.this, classroomBean.getClassDet().getId(),
                            classroomBean.getClassDet().getCoverimage(), classroomBean.getClassDet().getClassroom_info().getVideo(),
                            classroomBean.getClassDet().getClassroom_info().getClassroom_title());
                } catch (Exception e) {
                    e.printStackTrace();
                }
            }
        });
        //图片
        addHtml5EventListener(new Html5EventListener("upImage") {
            @Override
            public void onReceive(WebViewProvider webViewProvider, Object o) {
                try {
                    JSONObject object = new JSONObject(o.toString());
                    // limit defaults to 1 and is passed as the picker maximum with a minimum of 1;
                    // type defaults to an empty string and is kept for onActivityResult.
                    int limit = object.optInt("limit", 1);
                    mImageType = object.optString("type", "");
                    PictureSelectUtils.selectMultiPicture(WebPageModule.this, PictureMimeType.ofImage(),
                            1, limit, REQUEST_IMAGE, false);
                } catch (JSONException e) {
                    e.printStackTrace();
                }
            }
        });
        //手机通讯录
        addHtml5EventListener(new Html5EventListener("getPhones") {
            @Override
            public void onReceive(WebViewProvider webViewProvider, final Object o) {
                // After the CONTACTS permission is granted, contacts are read on an IO thread and
                // then sent to the page. Denial, cancellation and failure send nothing back.
                PermissionUtils.permission("CONTACTS").callback(new PermissionUtils.SimpleCallback() {
                    @Override
                    public void onGranted() {
                        ThreadUtils.executeByIo(new ThreadUtils.Task<JSONObject>() {
                            @Override
                            public JSONObject doInBackground() throws Throwable {
                                JSONObject jsonObject = null;
                                try {
                                    JSONObject object = new JSONObject(o.toString());
                                    // type defaults to "save" and travels with the contact list
                                    // inside UploadContacts.
                                    String type = object.optString("type","save");
                                    ArrayList<MyContacts> allContacts = ContactUtils.getAllContacts(WebPageModule.this);
                                    // The bean is serialised with Gson and parsed again into a
                                    // JSONObject, because sendEventToHtml5 is given a JSONObject;
                                    // a parse failure leaves the result null.
                                    jsonObject = new JSONObject(GsonUtils.toJson(new UploadContacts(allContacts,type)));
                                } catch (JSONException e) {
                                    e.printStackTrace();
                                }
                                return jsonObject;
                            }

                            @Override
                            public void onSuccess(JSONObject result) {
                                // A null result from a failed parse is dropped, so receiveContacts
                                // fires only with real data.
                                if (result != null)
                                sendEventToHtml5("receiveContacts", result);
                            }

                            @Override
                            public void onCancel() {

                            }

                            @Override
                            public void onFail(Throwable t) {

                            }
                        });
                    }

                    @Override
                    public void onDenied() {

                    }
                }).request();
            }
        });
        //我的收藏
        addHtml5EventListener(new Html5EventListener("toMyCollect") {
            @Override
            public void onReceive(WebViewProvider webViewProvider, Object o) {
                ActivityUtils.startActivity(MyCollectionActivity.class);
            }
        });
        // Runs last, after every handler has been registered.
        openJPushMessage();
    }

    /**
     * 极光推送功能
     */
    private void openJPushMessage() {
        // The "param" extra holds JSON for an ExtraBean; a missing or empty extra means no push
        // payload, and nothing is sent.
        String param = getIntent().getStringExtra("param");
        if (!TextUtils.isEmpty(param)) {
            JpushNotifyBean pushNotifyBean = new JpushNotifyBean();
            pushNotifyBean.appParam = new JpushNotifyBean.AppParam();
            pushNotifyBean.appParam.ajpush = new JpushNotifyBean.AppParam.Ajpush();
            // The extra is wrapped as appParam.ajpush.extra, so the page receives
            // {"appParam":{"ajpush":{"extra":{...}}}}.
            pushNotifyBean.appParam.ajpush.extra = GsonUtils.fromJson(param, ExtraBean.class);
            try {
                JSONObject object = new JSONObject(GsonUtils.toJson(pushNotifyBean));
                LogUtils.d(object.toString());
                sendEventToHtml5("appintent", object);
            } catch (JSONException e) {
                e.printStackTrace();
            }
        }
    }

    /**
     * 获取融云token
     */
    private void getRongToken() {
        // A token request is made only when an app token is stored. A failed request, or a
        // response that is not successful, is ignored, so isConnectRongCloud keeps its current
        // value.
        if (!TextUtils.isEmpty(AppUtils.getToken())) {
            NetWorkManager.getRequest().getRongCloudToken()
                    .compose(RxSchedulers.applySchedulers())
                    .subscribe(new Observer<ApiResponse<RongTokenBean>>() {
                        @Override
                        public void onSubscribe(Disposable d) {
                        }

                        @Override
                        public void onNext(ApiResponse<RongTokenBean> response) {
                            if (response.isSuccess()) {
                                RongTokenBean tokenBean = response.getData();
                                connectRongCloud(tokenBean.getToken());
                            }
                        }

                        @Override
                        public void onError(Throwable e) {

                        }

                        @Override
                        public void onComplete() {

                        }
                    });
        }
    }


    /**
     * 链接融云
     */
    private void connectRongCloud(String token) {
        // Any earlier connection is closed first, so a later SetToken event reconnects with the
        // newly fetched token.
        RongIM.getInstance().disconnect();
        RongIM.connect(token, new RongIMClient.ConnectCallback() {
            @Override
            public void onSuccess(String userId) {
                LogUtils.d("onSuccess     " + userId);
            }

            @Override
            public void onError(RongIMClient.ConnectionErrorCode errorCode) {
                isConnectRongCloud = false;
                // A token the server rejects as incorrect triggers a fresh token request, which
                // calls this method again; any other error is only logged.
                if (errorCode.equals(RongIMClient.ConnectionErrorCode.RC_CONN_TOKEN_INCORRECT)) {
                    getRongToken();
                } else {
                    LogUtils.d("聊天初始化失败");
                }
            }

            @Override
            public void onDatabaseOpened(RongIMClient.DatabaseOpenStatus databaseOpenStatus) {
                LogUtils.d("onDatabaseOpened--");
                // Chat is marked ready once the local database opens, not in onSuccess, and the
                // chat events check this flag.
                isConnectRongCloud = true;
            }
        });

        // The provider returns null at once and starts getUser; the fetched name and avatar reach
        // RongIM later through refreshUserInfoCache, and the true flag asks RongIM to cache them.
        RongIM.setUserInfoProvider(userId -> {
            getUser(userId);
            return null;
        }, true);

        // Same pattern as the user provider: returns null now and fills the group cache
        // asynchronously through getGroupInfo.
        RongIM.setGroupInfoProvider(groupId -> {
            getGroupInfo(groupId);
            return null;
        }, true);

        RongIM.getInstance().addUnReadMessageCountChangedObserver(count -> {
            // Counts unread messages across private and group chats. For example, a count of 3
            // sends MsgNotRead and a count of 0 sends clearnotread, each with an empty JSON
            // object.
            sendEventToHtml5(count > 0 ? "MsgNotRead" : "clearnotread", new JSONObject());
        }, Conversation.ConversationType.PRIVATE, Conversation.ConversationType.GROUP);
    }

    /**
     * 获取用户信息
     */
    private void getUser(final String uid) {
        // Uses the shared schedulers like the token request. On success the avatar string is
        // parsed into a Uri and cached under the requested uid; errors are ignored, so that user
        // stays unknown to RongIM.
        NetWorkManager.getRequest().getUserInfo(uid)
                .compose(RxSchedulers.applySchedulers())
                .subscribe(new Observer<ApiResponse<UserInfoBean>>() {
                    @Override
                    public void onSubscribe(Disposable d) {
                    }

                    @Override
                    public void onNext(ApiResponse<UserInfoBean> response) {
                        if (response.isSuccess()) {
                            UserInfoBean infoBean = response.getData();
                            UserInfo userInfo = new UserInfo(uid, infoBean.getNickname(), Uri.parse(infoBean.getAvatar()));
                            RongIM.getInstance().refreshUserInfoCache(userInfo);
                        }
                    }

                    @Override
                    public void onError(Throwable e) {
                    }

                    @Override
                    public void onComplete() {
                    }
                });
    }

    /**
     * Both subscription and observation run on the IO scheduler, so the cache refresh happens off
     * the main thread. Responses with code -3 are handled the same as successful ones, and the
     * group is cached with its chat name and no portrait.
     */
    private void getGroupInfo(final String groupId) {
        NetWorkManager.getRequest().getGroupInfo(groupId)
                .subscribeOn(Schedulers.io())
                .observeOn(Schedulers.io())
                .subscribe(new Observer<ApiResponse<GroupInfoResponse>>() {
                    @Override
                    public void onSubscribe(Disposable d) {
                    }

                    @Override
                    public void onNext(ApiResponse<GroupInfoResponse> response) {
                        if (response.isSuccess() || response.getCode() == -3) {
                            GroupInfoResponse infoBean = response.getData();
                            Group group = new Group(groupId, infoBean.getChatName(), null);
                            RongIM.getInstance().refreshGroupInfoCache(group);
                        }
                    }

                    @Override
                    public void onError(Throwable e) {
                    }

                    @Override
                    public void onComplete() {
                    }
                });
    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // Both the OK result and the image request code are required, so a cancelled picker sends
        // nothing.
        if (resultCode == RESULT_OK && requestCode == REQUEST_IMAGE) {
            List<LocalMedia> selectList = PictureSelector.obtainMultipleResult(data);
            List<String> paths = new ArrayList<>();
            // For example, an image that is not compressed but was cropped contributes its cut
            // path; an image that is neither contributes its original path.
            for (LocalMedia localMedia : selectList) {
                //优先使用压缩后、其次裁剪后的图片路径
                paths.add(localMedia.isCompressed() ? localMedia.getCompressPath() : localMedia.isCut() ? localMedia.getCutPath() : localMedia.getPath());
            }
            try {
                // The paths and the stored mImageType are serialised together into the receiveImg
                // payload.
                JSONObject object = new JSONObject(GsonUtils.toJson(new ApiImageBean(paths, mImageType)));
                LogUtils.d(object.toString());
                sendEventToHtml5("receiveImg", object);
            } catch (JSONException e) {
                e.printStackTrace();
            }
        }
    }

    @Override
    protected void onDestroy() {
        // The RongIM connection is closed before the base teardown runs. The process is then
        // killed, which ends every other activity and background task in the app along with this
        // screen.
        RongIM.getInstance().disconnect();
        super.onDestroy();
        android.os.Process.killProcess(android.os.Process.myPid());
    }
}
