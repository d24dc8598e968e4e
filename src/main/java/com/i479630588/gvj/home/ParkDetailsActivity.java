/*
 * Shows one park's details, loaded by the id passed in the launch intent. onCreate requests the
 * details, and setParkDetails fills the banner, texts, tags and rich content, then stores the
 * bean. The click handlers for collect, contact and location read that stored bean. Share first
 * fetches share info from the presenter. setShareInfo then offers two targets, and share loads the
 * share image before handing everything to JShare.
 */
package com.i479630588.gvj.home;

import android.content.Context;
import android.content.Intent;
import android.graphics.Bitmap;
import android.graphics.drawable.Drawable;
import android.os.Bundle;
import android.text.TextUtils;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.core.content.ContextCompat;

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
import com.donkingliang.labels.LabelsView;
import com.i479630588.gvj.R;
import com.i479630588.gvj.base.BaseActivity;
import com.i479630588.gvj.base.MyBannerAdapter;
import com.i479630588.gvj.bean.BannerBean;
import com.i479630588.gvj.bean.ParkDetailsBean;
import com.i479630588.gvj.bean.ShareBean;
import com.i479630588.gvj.bean.TagBean;
import com.i479630588.gvj.home.presenter.ParkDetailsContract;
import com.i479630588.gvj.home.presenter.ParkDetailsModel;
import com.i479630588.gvj.home.presenter.ParkDetailsPresenter;
import com.i479630588.gvj.main.WebViewActivity;
import com.i479630588.gvj.utils.MapUtils;
import com.i479630588.gvj.view.DrawableTextView;
import com.jpay.wxpay.JShare;
import com.kongzue.dialog.v3.BottomMenu;
import com.kongzue.dialog.v3.ShareDialog;
import com.stx.xhb.androidx.XBanner;
import com.zzhoujay.richtext.RichText;

import java.util.ArrayList;
import java.util.List;

/**
 * 园区详情
 */
public class ParkDetailsActivity extends BaseActivity<ParkDetailsContract.Presenter> implements ParkDetailsContract.View {

    @BindView(R.id.mBanner)
    XBanner mBanner;
    @BindView(R.id.tvName)
    TextView tvName;
    @BindView(R.id.ivCertification)
    ImageView ivCertification;
    @BindView(R.id.mLabelsView)
    LabelsView mLabelsView;
    @BindView(R.id.tvArea)
    TextView tvArea;
    @BindView(R.id.tvLocation)
    DrawableTextView tvLocation;
    @BindView(R.id.tvContent)
    TextView tvContent;
    @BindView(R.id.tvCollect)
    DrawableTextView tvCollect;

    /**
     * Read from the "id" extra, 0 if absent. It is reused for the collect, cancel-collect and
     * share requests.
     */
    private int mDetailsId;
    /**
     * Null until setParkDetails runs. Taps on collect, contact or location before then do nothing.
     */
    private ParkDetailsBean mDetailsBean;

    @Override
    protected void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setActivityTitle("园区直通车");
        mDetailsId = getIntent().getIntExtra("id", 0);
        mPresenter.getParkDetails(mDetailsId);
    }

    @Override
    protected int getContentView() {
        return R.layout.activity_park_details;
    }

    @Override
    protected ParkDetailsContract.Presenter createPresenter() {
        return new ParkDetailsPresenter(this, new ParkDetailsModel());
    }

    @OnClick({R.id.tvCollect, R.id.tvContactPark, R.id.tvLocation, R.id.tvShare})
    public void onViewClicked(View view) {
        switch (view.getId()) {
            case R.id.tvCollect:
                if (mDetailsBean != null) {
                    // Toggles optimistically: the local flag and the selected state flip right
                    // away. onCollectResult only shows the server's message and does not revert
                    // the flag.
                    if (mDetailsBean.getIs_collect() == 1) {
                        mPresenter.cancelCollect(mDetailsId);
                        mDetailsBean.setIs_collect(0);
                    } else {
                        mPresenter.addCollect(mDetailsId);
                        mDetailsBean.setIs_collect(1);
                    }
                    tvCollect.setSelected(mDetailsBean.getIs_collect() == 1);
                }
                break;
            case R.id.tvContactPark:
                if (mDetailsBean != null) {
                    String phone = mDetailsBean.getPhone();
                    if (!TextUtils.isEmpty(phone)) {
                        // A one-item menu, so picking it dials the park's number.
                        BottomMenu.show(this, new String[]{"呼叫" + phone}, (text, index) -> PhoneUtils.dial(phone));
                    } else {
                        ToastUtils.showShort("当前暂无联系电话");
                    }
                }
                break;
            case R.id.tvLocation:
                if (mDetailsBean != null) {
                    MapUtils.openNavigationAPP(this, mDetailsBean.getPark_title(), mDetailsBean.getAddress(), mDetailsBean.getLat(), mDetailsBean.getLng());
                }
                break;
            case R.id.tvShare:
                // Share info is fetched again on every tap, and the answer arrives in
                // setShareInfo.
                mPresenter.getShareInfo(mDetailsId);
                break;
        }
    }

    @Override
    public void setParkDetails(ParkDetailsBean detailsBean) {
        mDetailsBean = detailsBean;
        mBanner.loadImage(new MyBannerAdapter());
        // The image field holds comma-separated entries. For example, "a.jpg,b.jpg" gives two
        // banner items.
        String[] images = TextUtils.split(detailsBean.getGatherimages(), ",");
        List<BannerBean> bannerBeanList = new ArrayList<>();
        for (String image : images) {
            bannerBeanList.add(new BannerBean(image));
        }
        mBanner.setBannerData(bannerBeanList);
        tvName.setText(detailsBean.getPark_title());
        tvLocation.setText(detailsBean.getAddress());
        ivCertification.setVisibility(detailsBean.getIs_approve() == 1 ? View.VISIBLE : View.GONE);
        // Strips the unit text. For example, "12平方公里" is shown as "12".
        tvArea.setText(detailsBean.getArea().replace("平方公里", ""));
        tvCollect.setSelected(detailsBean.getIs_collect() == 1);
        List<TagBean> tagBeans = new ArrayList<>();
        // Aptitude tags are added first, which the index check below relies on.
        tagBeans.addAll(detailsBean.getAptitude_tags_text());
        tagBeans.addAll(detailsBean.getIndustry_tags_text());
        mLabelsView.setLabels(tagBeans, (view, index, label) -> {
            // With 2 aptitude and 3 industry tags, indexes 0–1 get the blue style and 2–4 the
            // orange one.
            boolean isAptitudeTag = index < detailsBean.getAptitude_tags_text().size();
            if (isAptitudeTag) {
                view.setTextColor(ContextCompat.getColor(this, R.color.c_007aff));
                view.setBackgroundColor(ContextCompat.getColor(this, R.color.c_007aff_alpha10));
            } else {
                view.setTextColor(ContextCompat.getColor(this, R.color.c_fe973d));
                view.setBackgroundColor(ContextCompat.getColor(this, R.color.c_fe973d_alpha10));
            }
            return label.getTag_title();
        });

        // Renders the HTML-like content. Tapping an image opens the previewer at that image
        // without a download button. Tapping a link opens it in WebViewActivity and returns true
        // to mark the click as handled.
        RichText.from(detailsBean.getContent())
                .imageClick((urlList, position) -> ImagePreview
                        .getInstance()
                        .setContext(this)
                        .setImageList(urlList)
                        .setIndex(position)
                        .setShowDownButton(false)
                        .start())
                .urlClick(url -> {
                    WebViewActivity.start(this, url);
                    return true;
                })
                .into(tvContent);
    }

    @Override
    public void setShareInfo(ShareBean shareBean) {
        List<ShareDialog.Item> items = new ArrayList<>();
        items.add(new ShareDialog.Item(this, R.drawable.ic_wechat_share, "微信"));
        items.add(new ShareDialog.Item(this, R.drawable.ic_friend_circle_share, "朋友圈"));
        ShareDialog.show(this, items, (dialog, index, item) -> {
            // Item order sets the target: index 0 is a WeChat chat, and index 1 is Moments, which
            // sets shareCircle.
            share(shareBean, index == 1);
            return false;
        });
    }

    @Override
    public void onCollectResult(String msg) {
        ToastUtils.showShort(msg);
    }

    /**
     * Shows a loading indicator while Glide fetches the share image as a bitmap. The bitmap then
     * goes with the download URL, title and content to JShare.shareWeb. If the image fails to
     * load, only the indicator is hidden and nothing is shared.
     */
    private void share(ShareBean bean, boolean shareCircle) {
        showLoading("");
        Glide.with(this)
                .asBitmap()
                .load(bean.getShare_img())
                .into(new SimpleTarget<Bitmap>() {
                    @Override
                    public void onResourceReady(@NonNull Bitmap resource, @Nullable Transition<? super Bitmap> transition) {
                        hideLoading();
                        JShare.getInstance(ParkDetailsActivity.this)
                                .shareWeb("YOUR_WECHAT_APP_ID", shareCircle, bean.getDownload_url(), bean.getShare_title(), bean.getShare_content(), resource, new JShare.WxShareListener() {
                                    @Override
                                    public void onShareError(int errcode, String msg) {
                                        // Share errors are only logged, not shown to the user.
                                        LogUtils.d(msg);
                                    }

                                    @Override
                                    public void onShareCancel() {

                                    }
                                });
                    }

                    @Override
                    public void onLoadFailed(@Nullable Drawable errorDrawable) {
                        super.onLoadFailed(errorDrawable);
                        hideLoading();
                    }
                });
    }

    /**
     * The "id" extra set here is the one onCreate reads back.
     */
    public static void start(Context context, int id) {
        Intent intent = new Intent(context, ParkDetailsActivity.class);
        intent.putExtra("id", id);
        ActivityUtils.startActivity(intent);
    }
}
