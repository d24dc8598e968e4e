/*
 * Shows one enterprise service, whose id arrives as the "id" intent extra set by start, and offers
 * calling, booking and sharing it. onCreate asks the presenter for details. setServiceDetails
 * fills in the title, read count and rich-text body, and keeps the service phone for the call
 * button. The share button first fetches share info, then a share dialog picks WeChat friends or
 * moments, and the share image is downloaded before the web link is sent. Booking opens a form
 * dialog that checks the name and phone before the presenter submits them.
 */
package com.i479630588.gvj.home;

import android.content.Context;
import android.content.Intent;
import android.graphics.Bitmap;
import android.graphics.drawable.Drawable;
import android.os.Bundle;
import android.text.TextUtils;
import android.view.View;
import android.widget.EditText;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.OnClick;

import cc.shinichi.library.ImagePreview;

import com.blankj.utilcode.util.ActivityUtils;
import com.blankj.utilcode.util.LogUtils;
import com.blankj.utilcode.util.PhoneUtils;
import com.blankj.utilcode.util.ToastUtils;
import com.bumptech.glide.Glide;
import com.bumptech.glide.request.target.SimpleTarget;
import com.bumptech.glide.request.transition.Transition;
import com.i479630588.gvj.R;
import com.i479630588.gvj.base.BaseActivity;
import com.i479630588.gvj.bean.ServiceDetailsBean;
import com.i479630588.gvj.bean.ShareBean;
import com.i479630588.gvj.home.presenter.EnterpriseServiceDetailsContract;
import com.i479630588.gvj.home.presenter.EnterpriseServiceDetailsModel;
import com.i479630588.gvj.home.presenter.EnterpriseServiceDetailsPresenter;
import com.i479630588.gvj.main.WebViewActivity;
import com.i479630588.gvj.utils.AppUtils;
import com.jpay.wxpay.JShare;
import com.kongzue.dialog.v3.BottomMenu;
import com.kongzue.dialog.v3.CustomDialog;
import com.kongzue.dialog.v3.ShareDialog;
import com.scwang.smart.refresh.layout.SmartRefreshLayout;
import com.zzhoujay.richtext.RichText;

import java.util.ArrayList;
import java.util.List;

//              服务详情
public class EnterpriseServiceDetailsActivity extends BaseActivity<EnterpriseServiceDetailsContract.Presenter>
        implements EnterpriseServiceDetailsContract.View {

    @BindView(R.id.mSmartRefreshLayout)
    SmartRefreshLayout mSmartRefreshLayout;
    @BindView(R.id.tvContent)
    TextView tvContent;             // 内容
    @BindView(R.id.tvTitle)
    TextView tvTitle;               // 标题
    @BindView(R.id.tvAnchor)
    TextView tvAnchor;              // 发布者
    @BindView(R.id.tvReadNumber)
    TextView tvReadNumber;          // 阅读

    private String mServicePhone;   // 服务号码
    /**
     * Kept for the share and booking requests made after the details load.
     */
    private int mServiceId;         // 服务ID

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setActivityTitle("企业服务");
        // A missing extra gives id 0, which is still sent to the presenter.
        mServiceId = getIntent().getIntExtra("id", 0);
        mPresenter.getServiceDetails(mServiceId);
    }

    @Override
    protected EnterpriseServiceDetailsContract.Presenter createPresenter() {
        return new EnterpriseServiceDetailsPresenter(this, new EnterpriseServiceDetailsModel());
    }

    @Override
    protected int getContentView() {
        return R.layout.activity_enterprise_service_details;
    }

    public static void start(Context context, int id) {
        Intent intent = new Intent(context, EnterpriseServiceDetailsActivity.class);
        intent.putExtra("id", id);
        // The context is used only to build the intent; ActivityUtils starts it.
        ActivityUtils.startActivity(intent);
    }

    @OnClick({R.id.tvSubscribe, R.id.tvCall, R.id.tvShare})
    public void onViewClicked(View view) {
        switch (view.getId()) {
            case R.id.tvCall:
                // mServicePhone stays null until the details arrive, so an early tap shows the
                // no-phone toast.
                if (!TextUtils.isEmpty(mServicePhone)) {
                    String title = "呼叫" + mServicePhone;
                    // The menu has one entry, so any selection dials. PhoneUtils.dial opens the
                    // dialer with the number filled in rather than placing the call.
                    BottomMenu.show(this, new String[]{title}, (text, index) -> PhoneUtils.dial(mServicePhone));
                } else {
                    ToastUtils.showShort("当前暂无联系电话");
                }
                break;
            case R.id.tvShare:
                mPresenter.getShareInfo(mServiceId);
                break;
            case R.id.tvSubscribe:
                showSubDialog();
                break;
        }
    }

    // 预约服务
    private void showSubDialog() {
        CustomDialog.show(this, R.layout.dialog_subscribe_service, (dialog, v) -> {
            EditText etName = v.findViewById(R.id.etName);
            EditText etMobile = v.findViewById(R.id.etMobile);
            View ivClose = v.findViewById(R.id.ivClose);
            View btnSubmit = v.findViewById(R.id.btnSubmit);
            ivClose.setOnClickListener(v1 -> dialog.doDismiss());
            btnSubmit.setOnClickListener(v1 -> {
                String name = etName.getText().toString().trim();
                String mobile = etMobile.getText().toString().trim();
                // Invalid input only shows a toast and leaves the dialog open with what was typed;
                // the dialog closes only after a valid submit.
                if (TextUtils.isEmpty(name)) {
                    ToastUtils.showShort("请输入你的姓名");
                } else if (!AppUtils.isPhone(mobile)) {
                    ToastUtils.showShort("请输入正确的手机号码");
                } else {
                    mPresenter.submitServiceSub(mServiceId, name, mobile);
                    dialog.doDismiss();
                }
            });
        });
    }

    @Override
    public void setServiceDetails(ServiceDetailsBean bean) {
        mServicePhone = bean.getService_phone();
        tvTitle.setText(bean.getService_title());
        tvAnchor.setText("示例平台");
        // The read count is formatted as a string, e.g. 120 becomes 120阅读.
        tvReadNumber.setText(String.format("%s阅读", bean.getRead_sum()));
        // The body is rendered as rich text. Tapping an image opens a preview of all body images,
        // starting at the tapped one, with downloading hidden. Tapping a link opens it in
        // WebViewActivity.
        RichText.from(bean.getContent())
                .imageClick((imageUrls, position) -> {
                    ImagePreview.getInstance()
                            .setContext(this)
                            .setImageList(imageUrls)
                            .setIndex(position)
                            .setShowDownButton(false)
                            .start();
                }).urlClick(s -> {
                    WebViewActivity.start(this, s);
                    // Returning true marks the link as handled, so RichText takes no action of its
                    // own.
                    return true;
                }).into(tvContent);
    }

    @Override
    public void submitSuccess(String text) {
        ToastUtils.showShort(text);
    }

    @Override
    public void setShareInfo(ShareBean bean) {
        List<ShareDialog.Item> items = new ArrayList<>();
        items.add(new ShareDialog.Item(this, R.drawable.ic_wechat_share, "微信"));
        items.add(new ShareDialog.Item(this, R.drawable.ic_friend_circle_share, "朋友圈"));
        ShareDialog.show(this, items,
                (dialog, index, item) -> {
                    // Index 0 is the WeChat item and index 1 the moments item, so only the second
                    // shares to moments.
                    share(bean, index == 1);
                    return false;
                });
    }

    // 分享
    private void share(ShareBean bean, boolean isCircle) {
        // The loading indicator covers the image download and is hidden on both success and
        // failure.
        showLoading("");
        Glide.with(this)
                .asBitmap()
                .load(bean.getShare_img())
                .into(new SimpleTarget<Bitmap>() {
                    @Override
                    public void onResourceReady(Bitmap resource, Transition<? super Bitmap> transition) {
                        hideLoading();
                        // The downloaded bitmap is passed as the share thumbnail, along with the
                        // download link, title and text from the share info.
                        JShare.getInstance(EnterpriseServiceDetailsActivity.this)
                                .shareWeb("YOUR_WECHAT_APP_ID", isCircle, bean.getDownload_url(),
                                        bean.getShare_title(), bean.getShare_content(),
                                        resource,
                                        new JShare.WxShareListener() {
                                            @Override
                                            public void onShareError(int errorCode, String errorMsg) {
                                                // Share errors are only logged; the user gets no
                                                // message, and cancelling does nothing.
                                                LogUtils.d(errorMsg);
                                            }

                                            @Override
                                            public void onShareCancel() {

                                            }
                                        });
                    }

                    @Override
                    public void onLoadFailed(Drawable errorDrawable) {
                        super.onLoadFailed(errorDrawable);
                        // If the image fails to load, nothing is shared; the user only sees the
                        // loading indicator go away.
                        hideLoading();
                    }
                });
    }

}
