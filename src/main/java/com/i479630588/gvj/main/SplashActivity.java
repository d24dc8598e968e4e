/*
 * Decides what happens at app launch based on whether the user has accepted the agreement. On
 * first run it shows a dialog containing the agreement text and two tappable links, which open in
 * WebViewActivity. Accepting initializes the SDKs, records acceptance and opens WebPageModule.
 * Refusing ends the process. Once acceptance is stored, later launches skip the dialog and forward
 * straight to WebPageModule. On this path, SDK setup runs only from the accept button.
 */
package com.i479630588.gvj.main;

import android.os.Bundle;
import android.text.style.ClickableSpan;
import android.view.View;
import android.widget.TextView;

import com.blankj.utilcode.util.ActivityUtils;
import com.blankj.utilcode.util.SpanUtils;
import com.blankj.utilcode.util.StringUtils;
import com.i479630588.gvj.R;
import com.i479630588.gvj.base.BaseActivity;
import com.i479630588.gvj.base.BasePresenter;
import com.i479630588.gvj.base.MyApplication;
import com.i479630588.gvj.utils.AppUtils;
import com.kongzue.dialog.v3.CustomDialog;

public class SplashActivity extends BaseActivity {

    @Override
    protected int getContentView() {
        return R.layout.activity_splash;
    }

    @Override
    protected BasePresenter createPresenter() {
        // This screen uses no presenter, so it returns null.
        return null;
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        hideBaseToolBar();
        if (!AppUtils.hasAcceptAgreement()) {
            // The trailing setCancelable(false) stops back presses or outside taps from closing
            // the dialog, so the user must choose accept or refuse.
            CustomDialog.show(this, R.layout.dialog_accept_agreement, (dialog, dialogView) -> {
                TextView tvContent1 = dialogView.findViewById(R.id.tvContent1);
                TextView tvAccept = dialogView.findViewById(R.id.tvAccept);
                TextView tvRefuse = dialogView.findViewById(R.id.tvRefuse);
                // With SpanUtils, each setClickSpan applies to the segment appended just before
                // it. Only the two bracketed agreement titles become tappable, and each opens its
                // own page.
                SpanUtils.with(tvContent1)
                        .append("在使用")
                        .append(StringUtils.getString(R.string.app_name))
                        .append("服务前，请您先阅读并同意")
                        .append("《用户协议》")
                        .setClickSpan(new ClickableSpan() {
                            @Override
                            public void onClick(View widget) {
                                WebViewActivity.start(SplashActivity.this, "https://m.app.example/index/download/register_agreement");
                            }
                        })
                        .append(" 和 ")
                        .append("《隐私政策》")
                        .setClickSpan(new ClickableSpan() {
                            @Override
                            public void onClick(View widget) {
                                WebViewActivity.start(SplashActivity.this, "https://m.app.example/index/download/privacy_agreement");
                            }
                        })
                        .append("，我们将严格按照上述协议为您提供服务，保证您的信息安全~")
                        .create();
                tvAccept.setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View v) {
                        // SDK setup comes before the acceptance flag is saved and before
                        // WebPageModule starts.
                        MyApplication.get().initSDKs();
                        AppUtils.setHasAcceptAgreement();
                        ActivityUtils.startActivity(WebPageModule.class);
                        // Back from the main screen leaves the app instead of returning here.
                        dialog.doDismiss();
                        finish();
                    }
                });
                // Refusing the agreement terminates the app
                tvRefuse.setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View v) {
                        android.os.Process.killProcess(android.os.Process.myPid());
                    }
                });
            }).setCancelable(false);
        } else {
            // This branch does not call initSDKs. Finishing right after forwarding keeps the
            // splash screen off the back stack.
            ActivityUtils.startActivity(WebPageModule.class);
            finish();
        }
    }
}
