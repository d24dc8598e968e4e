/*
 * Shows a comment list in which each row can hold a nested list of replies drawn by
 * CommentChildAdapter. A like on a comment or reply is sent through CommentCallback.onClickPraise,
 * then flipped on the bean and redrawn with a payload refresh that touches only the like count and
 * state. Reply taps go to onClickComment with the parent comment id, plus the target user when
 * replying to a reply. Each CommentBean's expand flag decides whether its replies are cut to the
 * first three.
 */
package com.i479630588.gvj.home.adapter;

import android.view.View;

import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.blankj.utilcode.util.ObjectUtils;
import com.blankj.utilcode.util.TimeUtils;
import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.listener.OnItemChildClickListener;
import com.chad.library.adapter.base.viewholder.BaseViewHolder;
import com.i479630588.gvj.R;
import com.i479630588.gvj.bean.CommentBean;
import com.i479630588.gvj.bean.CommentChildBean;
import com.i479630588.gvj.utils.GlideUtils;

import java.util.ArrayList;
import java.util.List;

public class CommentAdapter extends BaseQuickAdapter<CommentBean, BaseViewHolder> implements OnItemChildClickListener {
    /**
     * Receives like and reply actions; it is used without a null check, so it must be non-null
     * before any click.
     */
    private CommentCallback commentCallback;

    public CommentAdapter(CommentCallback commentCallback) {
        super(R.layout.item_comment_list);
        this.commentCallback = commentCallback;
        addChildClickViewIds(R.id.tvPraiseNumber, R.id.tvReply);
        setOnItemChildClickListener(this);
    }

    public interface CommentCallback {
        void onClickPraise(boolean isPraise, int commentId);

        /**
         * touser and touserNickname are null when replying to the top-level comment itself.
         */
        void onClickComment(Integer commentId, Integer touser, String touserNickname);
    }

    @Override
    protected void convert(BaseViewHolder holder, CommentBean commentBean) {
        CommentBean.UserInfoBean userInfoBean = commentBean.getUser_info();
        GlideUtils.loadImage(getContext(), userInfoBean.getAvatar(), holder.getView(R.id.ivHeader));
        holder.getView(R.id.tvPraiseNumber).setSelected(commentBean.getIs_like() == 1);
        holder.setText(R.id.tvUserName, userInfoBean.getNickname())
                .setText(R.id.tvTime, TimeUtils.millis2String(commentBean.getCreatetime() * 1000L, "MM.dd HH:mm"))
                .setText(R.id.tvPraiseNumber, commentBean.getLike_list() + "")
                .setText(R.id.tvContent, commentBean.getContent());
        List<CommentChildBean> childBeans = commentBean.getChild_list();
        if (!ObjectUtils.isEmpty(childBeans)) {
            holder.getView(R.id.clChild).setVisibility(View.VISIBLE);
            // "more" is shown only while more than three replies are collapsed
            holder.setGone(R.id.tvMoreChild, !(childBeans.size() >= 4 && !commentBean.isExpand()));
            RecyclerView rvChild = holder.getView(R.id.mChildRecyclerView);
            // The child adapter and its listener are made once per row view and kept across
            // rebinds; only the list data changes on each bind.
            if (rvChild.getAdapter() == null) {
                rvChild.setLayoutManager(new LinearLayoutManager(getContext()));
                CommentChildAdapter commentChildAdapter = new CommentChildAdapter();
                commentChildAdapter.setOnItemChildClickListener((adapter, view, position) -> {
                    CommentChildBean bean = commentChildAdapter.getItem(position);
                    switch (view.getId()) {
                        case R.id.tvChildPraiseNumber:
                            // Sends the requested new state first, then flips the local count:
                            // liked with 5 becomes unliked with 4, and unliked with 5 becomes
                            // liked with 6.
                            commentCallback.onClickPraise(bean.getIs_like() != 1, bean.getId());
                            if (bean.getIs_like() == 1) {
                                bean.setLike_list(bean.getLike_list() - 1);
                                bean.setIs_like(0);
                            } else {
                                bean.setLike_list(bean.getLike_list() + 1);
                                bean.setIs_like(1);
                            }
                            // The true payload routes to CommentChildAdapter's payload convert,
                            // which redraws only the like view.
                            commentChildAdapter.notifyItemChanged(position, true);
                            break;
                        case R.id.tvChildReply:
                            // The row's current comment: the row view may have been recycled since
                            // this listener was made.
                            commentCallback.onClickComment(getItem(holder.getAdapterPosition() - getHeaderLayoutCount()).getId(), bean.getUser_id(), bean.getUser_info().getNickname());
                            break;
                    }
                });
                rvChild.setAdapter(commentChildAdapter);
            }
            if (!commentBean.isExpand()) {
                // Copies up to the first three replies into a new list rather than handing over
                // the sublist view: 5 replies show items 0 to 2, and 2 replies show both.
                ArrayList<CommentChildBean> tempBeans = new ArrayList<>(childBeans.subList(0, Math.min(3, childBeans.size())));
                ((CommentChildAdapter) rvChild.getAdapter()).setList(tempBeans);
            } else {
                ((CommentChildAdapter) rvChild.getAdapter()).setList(childBeans);
            }
            // Set again on each bind so the click expands this row's current comment; setting
            // expand also keeps the comment open when the row is rebound later.
            holder.getView(R.id.tvMoreChild).setOnClickListener(v -> {
                commentBean.setExpand(true);
                holder.getView(R.id.tvMoreChild).setVisibility(View.GONE);
                ((CommentChildAdapter) rvChild.getAdapter()).setList(childBeans);
            });
        } else {
            // Rows without replies hide the whole child block, including any list left over from a
            // recycled row.
            holder.getView(R.id.clChild).setVisibility(View.GONE);
        }
    }

    @Override
    protected void convert(BaseViewHolder holder, CommentBean item, List<?> payloads) {
        // Only the like state and count are redrawn; the text and replies stay as they were bound.
        super.convert(holder, item, payloads);
        holder.getView(R.id.tvPraiseNumber).setSelected(item.getIs_like() == 1);
        holder.setText(R.id.tvPraiseNumber, item.getLike_list() + "");
    }

    @Override
    public void onItemChildClick(BaseQuickAdapter<?, ?> adapter, View view, int position) {
        CommentBean commentBean = getItem(position);
        switch (view.getId()) {
            case R.id.tvPraiseNumber:
                // Same flip as for replies: the callback gets the wanted state before the bean
                // changes.
                commentCallback.onClickPraise(commentBean.getIs_like() != 1, commentBean.getId());
                if (commentBean.getIs_like() == 1) {
                    commentBean.setLike_list(commentBean.getLike_list() - 1);
                    commentBean.setIs_like(0);
                } else {
                    commentBean.setLike_list(commentBean.getLike_list() + 1);
                    commentBean.setIs_like(1);
                }
                notifyItemChanged(position, true);
                break;
            case R.id.tvReply:
                // Null user fields mark a reply to the comment itself rather than to one of its
                // replies.
                commentCallback.onClickComment(commentBean.getId(), null, null);
                break;
        }
    }
}
