/*
 * Shows one headline article, found by the integer id in the launch intent, together with an
 * extended-reading list and a list of random businesses. onResume asks the presenter for the
 * details each time the screen comes back, and for the two side lists only while they are still
 * empty. setHeadlineDetails stores the result in mDetailsBean, and every later click handler reads
 * and changes that bean. Praise and collect update the bean and the views at the moment the
 * request is sent. Sharing first fetches share info, lets the user pick a target, downloads the
 * share image and then hands it to the WeChat share call.
 */
package com.i479630588.gvj.home;

import android.content.Context;
import android.content.Intent;
import android.graphics.Bitmap;
import android.graphics.drawable.Drawable;
import android.os.Bundle;
import android.view.View;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;
import butterknife.OnClick;

import cc.shinichi.library.ImagePreview;

import com.blankj.utilcode.util.ActivityUtils;
import com.blankj.utilcode.util.LogUtils;
import com.blankj.utilcode.util.ToastUtils;
import com.bumptech.glide.Glide;
import com.bumptech.glide.request.target.SimpleTarget;
import com.bumptech.glide.request.transition.Transition;
import com.i479630588.gvj.R;
import com.i479630588.gvj.base.BaseActivity;
import com.i479630588.gvj.bean.BusinessBean;
import com.i479630588.gvj.bean.HeadlineDetailsBean;
import com.i479630588.gvj.bean.HeadlinesBean;
import com.i479630588.gvj.bean.ShareBean;
import com.i479630588.gvj.home.adapter.BusinessAdapter;
import com.i479630588.gvj.home.adapter.ExtendReadAdapter;
import com.i479630588.gvj.home.presenter.HeadlineDetailsContract;
import com.i479630588.gvj.home.presenter.HeadlineDetailsModel;
import com.i479630588.gvj.home.presenter.HeadlineDetailsPresenter;
import com.i479630588.gvj.main.WebViewActivity;
import com.i479630588.gvj.view.DrawableTextView;
import com.jpay.wxpay.JShare;
import com.kongzue.dialog.v3.ShareDialog;
import com.zzhoujay.richtext.RichText;

import java.util.ArrayList;
import java.util.List;

public class HeadlineDetailsActivity extends BaseActivity<HeadlineDetailsContract.Presenter> implements HeadlineDetailsContract.View {
    @BindView(R.id.tvTitle)
    TextView tvTitle;
    @BindView(R.id.tvTag)
    TextView tvTag;
    @BindView(R.id.tvTime)
    TextView tvTime;
    @BindView(R.id.tvReadNumber)
    TextView tvReadNumber;
    @BindView(R.id.tvAnchor)
    TextView tvAnchor;
    @BindView(R.id.tvContent)
    TextView tvContent;
    @BindView(R.id.rvHeadline)
    RecyclerView rvHeadline;
    @BindView(R.id.rvBusiness)
    RecyclerView rvBusiness;
    @BindView(R.id.tvPraise)
    DrawableTextView tvPraise;
    @BindView(R.id.tvCollect)
    DrawableTextView tvCollect;
    @BindView(R.id.tvPraiseNumber)
    TextView tvPraiseNumber;
    private BusinessAdapter businessAdapter;
    private ExtendReadAdapter extendReadAdapter;
    /**
     * Holds the last loaded details. It stays null until the first setHeadlineDetails call, so
     * comment, praise and collect clicks do nothing before then.
     */
    private HeadlineDetailsBean mDetailsBean;
    /**
     * Falls back to 0 when the launch intent carries no id; the same id is sent to every presenter
     * request.
     */
    private int mDetailsId;

    @Override
    protected void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setActivityTitle("万商头条");
        viewUnderLine.setVisibility(View.VISIBLE);
        extendReadAdapter = new ExtendReadAdapter();
        rvHeadline.setLayoutManager(new LinearLayoutManager(this));
        rvHeadline.setAdapter(extendReadAdapter);
        businessAdapter = new BusinessAdapter();
        rvBusiness.setLayoutManager(new LinearLayoutManager(this));
        rvBusiness.setAdapter(businessAdapter);

        mDetailsId = getIntent().getIntExtra("id", 0);
    }

    @Override
    protected void onResume() {
        super.onResume();
        // The details are fetched again on each resume, so counts and like or collect flags
        // changed on another screen show up when the user returns. The side lists are fetched only
        // while empty, so they load once unless a previous result came back empty.
        mPresenter.getHeadlineDetails(mDetailsId);
        if (extendReadAdapter.getData().isEmpty()) mPresenter.getExtendReadList(mDetailsId);
        if (businessAdapter.getData().isEmpty()) mPresenter.getRandomBusinessList(mDetailsId);
    }


    @Override
    protected int getContentView() {
        return R.layout.activity_headline_details;
    }

    @Override
    protected HeadlineDetailsContract.Presenter createPresenter() {
        return new HeadlineDetailsPresenter(this, new HeadlineDetailsModel());
    }

    @Override
    public void setHeadlineDetails(HeadlineDetailsBean result) {
        mDetailsBean = result;
        // The content is rendered as rich text into tvContent. Tapping an image opens a preview of
        // all image urls starting at the tapped index, with the download button hidden. Tapping a
        // link opens it in WebViewActivity, and returning true marks the click as handled.
        RichText.from(result.getContent())
                .imageClick((imageUrls, position) -> ImagePreview.getInstance()
                        .setContext(this)
                        .setImageList(imageUrls)
                        .setIndex(position)
                        .setShowDownButton(false)
                        .start())
                .urlClick(url -> {
                    WebViewActivity.start(this, url);

                    return true;
                })
                .into(tvContent);
        tvTitle.setText(result.getConsult_title());
        tvTag.setText(result.getKind_info().getName());
        tvAnchor.setText("万商谷");
        // Counts go into fixed phrases; a like_num of 12 shows as 12 followed by the praise
        // suffix.
        tvPraiseNumber.setText(String.format("%s人点赞", result.getLike_num()));
        tvReadNumber.setText(String.format("%s阅读量", result.getRead_sum()));
        tvTime.setText(result.getReleasetime_text());

        // A flag value of 1 means the user has liked or collected the article; any other value
        // leaves the icon unselected.
        tvPraise.setSelected(result.getIs_like() == 1);
        tvCollect.setSelected(result.getIs_collect() == 1);
    }

    @OnClick({R.id.tvPraise, R.id.tvCollect, R.id.tvRandom, R.id.tvInput, R.id.tvComment, R.id.tvShare})
    public void onViewClicked(View view) {
        switch (view.getId()) {
            case R.id.tvRandom:
                // Each tap asks for a new random business list, which replaces the current one
                // through setBusinessList.
                mPresenter.getRandomBusinessList(mDetailsId);
                break;
            case R.id.tvInput:
                // Three nulls mean a top-level comment on the headline rather than a reply to
                // another comment.
                if (mDetailsBean != null) sendComment(null, null, null);
                break;
            case R.id.tvComment:
                if (mDetailsBean != null) CommentActivity.start(this, mDetailsBean);
                break;
            case R.id.tvCollect:
                // The toggle is optimistic: the request is sent, the local flag flips and the icon
                // updates right away without waiting for the outcome. onCollectResult only shows a
                // toast, so the displayed state stays flipped even if the request fails, until the
                // next resume reloads the details.
                if (mDetailsBean != null) {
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
            case R.id.tvPraise:
                // The like count moves with the flag. With like_num 5 and is_like 0, a tap calls
                // addPraise, sets is_like to 1 and like_num to 6, and the label shows 6. A second
                // tap calls cancelPraise and goes back to 5.
                if (mDetailsBean != null) {
                    if (mDetailsBean.getIs_like() == 1) {
                        mPresenter.cancelPraise(mDetailsId);
                        mDetailsBean.setIs_like(0);
                        mDetailsBean.setLike_num(mDetailsBean.getLike_num() - 1);
                    } else {
                        mPresenter.addPraise(mDetailsId);
                        mDetailsBean.setIs_like(1);
                        mDetailsBean.setLike_num(mDetailsBean.getLike_num() + 1);
                    }
                    tvPraise.setSelected(mDetailsBean.getIs_like() == 1);
                    tvPraiseNumber.setText(String.format("%s人点赞", mDetailsBean.getLike_num()));
                }
                break;
            case R.id.tvShare:
                mPresenter.getShareInfo(mDetailsId);
                break;
        }
    }

    /**
     * Built on first use and then reused, so the draft state and callback stay with one dialog for
     * the life of this screen.
     */
    private SendCommentDialog mCommentDialog;

    private void sendComment(Integer replyId, Integer replyUserId, String replyNickName) {
        if (mCommentDialog == null) {
            // The callback opens the full comment list for the loaded headline.
            mCommentDialog = new SendCommentDialog(this, () -> CommentActivity.start(this, mDetailsBean));
        }
        // Called before each show so the dialog always targets this headline and the given reply
        // target.
        mCommentDialog.setData(mDetailsId, replyId, replyUserId, replyNickName);
        mCommentDialog.show();
    }

    @Override
    public void setExtendReadList(List<HeadlinesBean> list) {
        extendReadAdapter.setList(list);
    }

    @Override
    public void setBusinessList(List<BusinessBean> list) {
        businessAdapter.setList(list);
    }

    @Override
    public void setShareInfo(ShareBean result) {
        // Items are listed in a fixed order: index 0 is the chat share and index 1 is the moments
        // share, which is why the callback passes index == 1 as the moments flag.
        List<ShareDialog.Item> items = new ArrayList<>();
        items.add(new ShareDialog.Item(this, R.drawable.ic_wechat_share, "微信"));
        items.add(new ShareDialog.Item(this, R.drawable.ic_friend_circle_share, "朋友圈"));

        ShareDialog.show(this, items, (dialog, index, sItem) -> {
            share(result, index == 1);
            return false;
        });
    }

    @Override
    public void onCollectResult(String result) {
        ToastUtils.showShort(result);
    }

    @Override
    public void onPraiseResult(String result) {
        ToastUtils.showShort(result);
    }

    private void share(ShareBean shareBean, boolean isWechatMoments) {
        // The loading indicator stays up until Glide either delivers the bitmap or fails, and both
        // paths hide it.
        showLoading("");
        Glide.with(this)
                .asBitmap()
                .load(shareBean.getShare_img())
                .into(new SimpleTarget<Bitmap>() {
                    @Override
                    public void onResourceReady(@NonNull Bitmap resource, @Nullable Transition<? super Bitmap> transition) {
                        hideLoading();

                        // The share sends the download url as the web link, the title and content
                        // as text, and the loaded bitmap as the image. A cancel does nothing and
                        // an error is only logged.
                        JShare.getInstance(HeadlineDetailsActivity.this)
                                .shareWeb("YOUR_WECHAT_APP_ID",
                                        isWechatMoments, shareBean.getDownload_url(),
                                        shareBean.getShare_title(), shareBean.getShare_content(),
                                        resource, new JShare.WxShareListener() {
                                    @Override
                                    public void onShareCancel() {

                                    }

                                    @Override
                                    public void onShareError(int code, String msg) {
                                        LogUtils.d(msg);
                                    }
                                });
                    }

                    @Override
                    public void onLoadFailed(@Nullable Drawable errorDrawable) {
                        // If the image cannot load, the share is dropped quietly; only the loading
                        // indicator is cleared.
                        super.onLoadFailed(errorDrawable);
                        hideLoading();
                    }
                });
    }


    /**
     * Puts the headline id under the key onCreate reads.
     */
    public static void start(Context context, int id) {
        Intent intent = new Intent(context, HeadlineDetailsActivity.class);
        intent.putExtra("id", id);
        ActivityUtils.startActivity(intent);
    }
}
