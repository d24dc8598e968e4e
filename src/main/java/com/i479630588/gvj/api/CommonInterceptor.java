/*
 * Adds common headers to every outgoing request and inspects each successful reply for an
 * expired-login code without altering what the caller receives. intercept rewrites the request,
 * passes it down the chain, then scans the response body; when the JSON field respCode equals
 * "401" it shows a toast and broadcasts the go-home message on the main thread.
 */
package com.i479630588.gvj.api;

import android.os.Build;
import android.webkit.WebSettings;

import com.blankj.utilcode.util.ToastUtils;
import com.blankj.utilcode.util.UiMessageUtils;
import com.i479630588.gvj.base.MyApplication;
import com.i479630588.gvj.constant.AppConstant;
import com.i479630588.gvj.utils.AppUtils;

import io.reactivex.Observable;
import io.reactivex.android.schedulers.AndroidSchedulers;

import java.io.IOException;
import java.nio.charset.Charset;

import okhttp3.Interceptor;
import okhttp3.MediaType;
import okhttp3.Request;
import okhttp3.Response;
import okhttp3.ResponseBody;

import okio.Buffer;
import okio.BufferedSource;

import org.json.JSONException;
import org.json.JSONObject;

/**
 * 处理公共请求及返回消息<br>
 * 1、添加User-Agent、Content-Type及token请求头<br>
 * 2、登录失效后提示并发送消息<br>
 */
public class CommonInterceptor implements Interceptor {

    /**
     * The method is synchronized and holds the lock across chain.proceed, so requests passing
     * through one instance of this interceptor run one at a time.
     */
    @Override
    public synchronized Response intercept(Chain chain) throws IOException {
        Request newRequest = rebuildRequest(chain.request());
        Response response = chain.proceed(newRequest);
        return rebuildResponse(response);
    }

    /**
     * 处理请求<br>
     * 添加User-Agent<br>
     *
     * @param og 原始请求
     * @return 新请求
     * @throws IOException
     */
    private Request rebuildRequest(Request og) throws IOException {
        // The old User-Agent is removed before the new one is added so only one is sent;
        // Content-Type is appended, while header() replaces any token header already present.
        return og.newBuilder()
                .removeHeader("User-Agent")
                .addHeader("User-Agent", getUserAgent())
                .addHeader("Content-Type", "application/json")
                .header("token", AppUtils.getToken())
                .build();
    }

    private static String getUserAgent() {
        String userAgent;
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.JELLY_BEAN_MR1) {
            try {
                // Fetching the WebView default agent can throw, in which case the JVM's http.agent
                // property is used instead.
                userAgent = WebSettings.getDefaultUserAgent(MyApplication.get());
            } catch (Exception e) {
                userAgent = System.getProperty("http.agent");
            }
        } else {
            userAgent = System.getProperty("http.agent");
        }
        StringBuilder sb = new StringBuilder();
        // 非可打印ASCII字符转义为\\uXXXX，避免请求头非法字符
        for (int i = 0, length = userAgent.length(); i < length; i++) {
            char c = userAgent.charAt(i);
            // For example é (0xE9) becomes a backslash followed by u00e9, while A (0x41) is kept
            // as it is.
            if (c <= '\u001F' || c >= '\u007F') {
                sb.append(String.format("\\u%04x", (int) c));
            } else {
                sb.append(c);
            }
        }
        return sb.toString();
    }


    /**
     * 处理消息<br>
     * 登录失效处理
     *
     * @param og 原始响应
     * @return 新的响应
     */
    private Response rebuildResponse(Response og) {
        try {
            if (og.isSuccessful()) {
                ResponseBody responseBody = og.body();
                if (responseBody != null) {
                    BufferedSource source = responseBody.source();
                    // Requesting Long.MAX_VALUE buffers the whole body, and reading from a clone
                    // leaves the original buffer intact so the caller can still read the full body
                    // after this check.
                    source.request(Long.MAX_VALUE);
                    Buffer buffer = source.buffer();

                    Charset charset = Charset.defaultCharset();
                    MediaType contentType = responseBody.contentType();
                    if (contentType != null) {
                        charset = contentType.charset(charset);
                    }
                    Buffer copy = buffer.clone();
                    String json = copy.readString(charset);

                    // A body that is not a JSON object throws JSONException, which is caught
                    // below, so such replies pass through untouched; a missing respCode gives an
                    // empty string and never matches.
                    JSONObject data = new JSONObject(json);
                    String status = data.optString("respCode");
                    checkToken(status);
                }
            }
        } catch (IOException e) {
            e.printStackTrace();
        } catch (JSONException e) {
            e.printStackTrace();
        }
        return og;
    }

    /**
     * 登录失效时提示并发送消息1000
     */
    private void checkToken(String status) {
        // intercept runs on an OkHttp thread, so the toast and the go-home message are moved to the
        // main thread.
        Observable.just("401".equals(status))   //token过期
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(b -> {
                    if (b) {
                        ToastUtils.showShort("您尚未登录或登录已过期");
                        UiMessageUtils.getInstance().send(AppConstant.GO_TO_HOME_ACTION);
                    }
                });
    }

}
