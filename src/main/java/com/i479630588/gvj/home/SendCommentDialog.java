/*
 * A bottom-sheet dialog for writing a comment, or a reply when a reply target is given. A caller
 * sets the topic and optional reply target through setData and then shows it, which opens the
 * keyboard. Send checks the trimmed text and passes it to the presenter. On success the dialog
 * dismisses, clears the draft and notifies the CommentListener.
 */
package com.i479630588.gvj.home;

import android.app.Activity;
import android.content.Context;
import android.text.TextUtils;
import android.widget.EditText;

import androidx.annotation.NonNull;

import butterknife.BindView;
import butterknife.OnClick;

import com.blankj.utilcode.util.KeyboardUtils;
import com.blankj.utilcode.util.ObjectUtils;
import com.blankj.utilcode.util.ToastUtils;
import com.i479630588.gvj.R;
import com.i479630588.gvj.home.presenter.SendCommentContract;
import com.i479630588.gvj.home.presenter.SendCommentModel;
import com.i479630588.gvj.home.presenter.SendCommentPresenter;
import com.i479630588.gvj.view.BaseBottomSheetDialog;

public class SendCommentDialog extends BaseBottomSheetDialog<SendCommentContract.Presenter> implements SendCommentContract.View {

    @BindView(R.id.etContent)
    EditText etContent;

    /**
     * tid is the target id sent with each comment.
     */
    private int tid;
    /**
     * The reply ids are boxed, so they can be null. They are sent to the presenter unchanged.
     */
    private Integer replyId;
    private Integer replyUserId;
    private CommentListener commentListener;

    public SendCommentDialog(@NonNull Context context, CommentListener commentListener) {
        super(context);
        this.commentListener = commentListener;
        // Both cancel and dismiss hide the keyboard. The cast requires mContext to be an Activity.
        setOnCancelListener(dialog -> KeyboardUtils.hideSoftInputByToggle((Activity) mContext));
        setOnDismissListener(dialog -> KeyboardUtils.hideSoftInputByToggle((Activity) mContext));
    }

    /**
     * The saved ids are compared before they are overwritten, so order matters here. Reopening for
     * reply 5 keeps the draft, while switching to reply 7 clears it. A changed tid alone does not
     * clear the draft.
     */
    public void setData(int tid, Integer replyId, Integer replyUserId, String replyNickName) {
        if (!ObjectUtils.equals(this.replyId, replyId) || !ObjectUtils.equals(this.replyUserId, replyUserId)) {
            etContent.setText(""); // 清空输入框
        }
        // The hint names the person being replied to, or falls back to a plain comment prompt when
        // there is no name.
        etContent.setHint(replyNickName != null ? "回复\t" + replyNickName : "写评论");

        this.tid = tid;
        this.replyId = replyId;
        this.replyUserId = replyUserId;
    }

    @Override
    protected int getContentView() {
        return R.layout.dialog_send_comment;
    }

    @Override
    protected int getPeekHeight() {
        // Returns a dimension resource id, not a pixel count.
        return R.dimen.dp160;
    }

    @Override
    protected SendCommentContract.Presenter createPresenter() {
        return new SendCommentPresenter(this, new SendCommentModel());
    }

    @OnClick(R.id.btnSend)
    public void onViewClicked() {
        // Trimmed, so input made only of whitespace is rejected as empty.
        String content = etContent.getText().toString().trim();
        if (TextUtils.isEmpty(content)) {
            ToastUtils.showShort("请输入评论内容");
            return;
        }
        mPresenter.sendComment(tid, content, replyId, replyUserId);
    }

    @Override
    public void sendCommentSuccess(String message) {
        // Dismissing also hides the keyboard through the dismiss listener. The draft is cleared so
        // the next open starts empty.
        dismiss();
        ToastUtils.showShort(message);
        etContent.setText("");
        if (commentListener != null) {
            commentListener.onCommentSuccess();
        }
    }

    @Override
    public void show() {
        super.show();
        // The keyboard is requested after super.show, once the input field is on screen.
        KeyboardUtils.showSoftInput(etContent);
    }

    public interface CommentListener {

        void onCommentSuccess();
    }
}
