/*
 * Shows paged comments for one headline and a bar to like, collect, comment on or share it. start
 * passes the headline as a serialized extra; onCreate keeps it, takes its id for paging and sets
 * the like and collect icons. Comment likes and replies come from the adapter's callback. The
 * bar's like and collect buttons flip the headline's local flags while the presenter sends the
 * request. Sharing fetches share info, lets the user pick a target, loads the share image with
 * Glide and then hands it to the WeChat share call. New comments go through one reused
 * SendCommentDialog.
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

import butterknife.BindView;
import butterknife.OnClick;

import com.blankj.utilcode.util.ActivityUtils;
import com.blankj.utilcode.util.LogUtils;
import com.blankj.utilcode.util.ToastUtils;
import com.bumptech.glide.Glide;
import com.bumptech.glide.request.target.SimpleTarget;
import com.bumptech.glide.request.transition.Transition;
import com.chad.library.adapter.base.BaseQuickAdapter;
import com.i479630588.gvj.R;
import com.i479630588.gvj.base.BaseListActivity;
import com.i479630588.gvj.bean.CommentBean;
import com.i479630588.gvj.bean.HeadlineDetailsBean;
import com.i479630588.gvj.bean.ShareBean;
import com.i479630588.gvj.constant.AppConstant;
import com.i479630588.gvj.home.adapter.CommentAdapter;
import com.i479630588.gvj.home.presenter.CommentContract;
import com.i479630588.gvj.home.presenter.CommentModel;
import com.i479630588.gvj.home.presenter.CommentPresenter;
import com.i479630588.gvj.view.DrawableTextView;
import com.jpay.wxpay.JShare;
import com.kongzue.dialog.v3.ShareDialog;

import java.util.ArrayList;
import java.util.List;

/**
 * 评论列表
 */
public class CommentActivity extends BaseListActivity<CommentContract.Presenter> implements CommentContract.View, CommentAdapter.CommentCallback {
    @BindView(R.id.tvCollect)
    DrawableTextView tvCollect;
    @BindView(R.id.tvPraise)
    DrawableTextView tvPraise;

    /**
     * May be null if the "bean" extra is missing. Then mDetailsId stays 0, and every bar button
     * except share does nothing.
     */
    private HeadlineDetailsBean mDetailsBean;
    /**
     * Created on first use and reused for every later comment and reply.
     */
    private SendCommentDialog mCommentDialog;
    private int mDetailsId;

    @Override
    protected int getContentView() {
        return R.layout.activity_comment;
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setActivityTitle("评论");
        mDetailsBean = (HeadlineDetailsBean) getIntent().getSerializableExtra("bean");
        if (mDetailsBean != null) {
            mDetailsId = mDetailsBean.getId();
            // A flag value of 1 means liked or collected; any other value shows the icon
            // unselected.
            tvPraise.setSelected(mDetailsBean.getIs_like() == 1);
            tvCollect.setSelected(mDetailsBean.getIs_collect() == 1);
        }
    }

    @Override
    protected BaseQuickAdapter getAdapter() {
        return new CommentAdapter(this);
    }


    @Override
    protected View generateEmptyView() {
        View emptyView = View.inflate(this, R.layout.empty_data, null);
        TextView tvEmpty = emptyView.findViewById(R.id.tv_empty_text);
        tvEmpty.setText("暂无评论");
        return emptyView;
    }

    @Override
    protected void getData(int pageIndex) {
        mPresenter.getCommentList(pageIndex, mDetailsId);
    }

    @Override
    protected CommentContract.Presenter createPresenter() {
        return new CommentPresenter(this, new CommentModel());
    }

    @Override
    public void onClickPraise(boolean isAdd, int refId) {
        if (isAdd) {
            // "headcomments" targets a comment's like, while the bar's like button uses
            // "headlines" for the headline itself.
            mPresenter.addPraise(refId, "headcomments");
        } else {
            mPresenter.cancelPraise(refId, "headcomments");
        }
    }

    @Override
    public void onClickComment(Integer pid, Integer replyUid, String placeholder) {
        // The placeholder travels as the replyNickName argument of sendComment into the dialog.
        sendComment(pid, replyUid, placeholder);
    }

    @OnClick({R.id.tvInput, R.id.tvPraise, R.id.tvCollect, R.id.tvComment, R.id.tvShare})
    public void onViewClicked(View view) {
        switch (view.getId()) {
            case R.id.tvInput:
            // Both the input field and the comment button start a top-level comment, with null pid
            // and replyUid.
            case R.id.tvComment:
                if (mDetailsBean != null) sendComment(null, null, null);
                break;
            case R.id.tvPraise:
                if (mDetailsBean != null) {
                    // The local flag flips as soon as the request is issued, without waiting for
                    // onPraiseResult, and the icon's state is read back from that flag.
                    if (mDetailsBean.getIs_like() == 1) {
                        mPresenter.cancelPraise(mDetailsId, "headlines");
                        mDetailsBean.setIs_like(0);
                    } else {
                        mPresenter.addPraise(mDetailsId, "headlines");
                        mDetailsBean.setIs_like(1);
                    }
                    tvPraise.setSelected(mDetailsBean.getIs_like() == 1);
                }
                break;
            case R.id.tvCollect:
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
            case R.id.tvShare:
                // Share only needs the id, so it does not check mDetailsBean.
                mPresenter.getShareInfo(mDetailsId);
                break;
        }
    }


    private void sendComment(Integer pid, Integer replyUid, String replyNickName) {
        if (mCommentDialog == null) {
            // The dialog's callback reloads from page 1 through getData.
            mCommentDialog = new SendCommentDialog(this, () -> getData(1));
        }
        // Reset before every show, so the reused dialog targets the current reply. A reply passes
        // the comment's pid, the reply uid and the placeholder; a top-level comment passes three
        // nulls.
        mCommentDialog.setData(mDetailsId, pid, replyUid, replyNickName);
        mCommentDialog.show();
    }

    @Override
    public void setCommentList(List<CommentBean> list, int page, boolean isLast, int total) {
        // The total count is not used; only the page data and the last-page flag go to the base
        // list.
        setData(list, page, isLast);
    }

    @Override
    public void setShareInfo(ShareBean bean) {
        List<ShareDialog.Item> items = new ArrayList<>();
        items.add(new ShareDialog.Item(this, R.drawable.ic_wechat_share, "微信"));
        items.add(new ShareDialog.Item(this, R.drawable.ic_friend_circle_share, "朋友圈"));
        ShareDialog.show(this, items, (dialog, which, item) -> {
            // Positions follow the item order above: picking "微信" gives which 0 and shares to a
            // chat, while "朋友圈" gives which 1 and shares to Moments.
            share(bean, which == 1);
            return false;
        });
    }

    @Override
    public void onCollectResult(String msg) {
        ToastUtils.showShort(msg);
    }

    @Override
    public void onPraiseResult(String msg) {
        ToastUtils.showShort(msg);
    }

    /**
     * 微信分享
     */
    private void share(ShareBean bean, boolean isCircle) {
        // Loading stays visible while Glide fetches the share image, and is hidden in both the
        // ready and the failed callback.
        showLoading("");
        Glide.with(this).asBitmap().load(bean.getShare_img()).into(new SimpleTarget<Bitmap>() {
            @Override
            public void onResourceReady(@NonNull Bitmap resource, @Nullable Transition<? super Bitmap> transition) {
                hideLoading();
                // Shares a web page with the download url, title, description and the loaded
                // bitmap as its thumbnail, using the WeChat app id. Errors are only logged.
                JShare.getInstance(CommentActivity.this).shareWeb(
                        AppConstant.WECHAT_APPID,
                        isCircle,
                        bean.getDownload_url(),
                        bean.getShare_title(),
                        bean.getShare_content(),
                        resource,
                        new JShare.WxShareListener() {
                            @Override
                            public void onShareError(int errorCode, String errorMsg) {
                                LogUtils.d(errorMsg);
                            }

                            @Override
                            public void onShareCancel() {

                            }
                        });
            }

            @Override
            public void onLoadFailed(@Nullable Drawable errorDrawable) {
                // If the image fails to load, no share happens and only the loading indicator is
                // removed.
                super.onLoadFailed(errorDrawable);
                hideLoading();
            }
        });
    }

    /**
     * The bean travels as a Serializable extra under "bean", which onCreate casts back to
     * HeadlineDetailsBean.
     */
    public static void start(Context context, HeadlineDetailsBean detailsBean) {
        Intent intent = new Intent(context, CommentActivity.class);
        intent.putExtra("bean", detailsBean);
        ActivityUtils.startActivity(intent);
    }
}
